/*
 * Binds a list of notification records to RecyclerView rows, showing title, message, date, an
 * optional image, an optional promo code, and an icon whose image and tint come from the item's
 * lob or, when that is empty, its notification type. The list is held by reference:
 * setNotifications swaps it, while removeNotification and insertNotification edit it in place and
 * mirror the change in a NotificationViewModel. Row taps reach the listener given at construction.
 * Each view holder keeps copies of its starting backgrounds so rows greyed as read can be restored
 * when recycled for an unread item.
 */
package com.zalritro.base.notification;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.base.R;
import com.zalritro.base.db.NotificationItemModel;
import com.zalritro.base.db.NotificationViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final String logTag = NotificationAdapter.class.getName();

    private Context context;
    /**
     * The caller's own list, not a copy; removeNotification and insertNotification change it
     * directly, and a null list fails in getItemCount.
     */
    private List<NotificationItemModel> notifications;
    private final NotificationClickListener listener;

    /**
     * Indexed in step with lobIcons: slots 0 to 7 follow the headerStrings order and slot 8 is the
     * fallback for an empty lob with a null or unknown type.
     */
    private int[] lobColors = {R.color.lob_1, R.color.lob_2, R.color.lob_3, R.color.lob_4,
            R.color.lob_5, R.color.lob_6, R.color.lob_7, R.color.lob_8, R.color.lob_9};

    private int[] lobIcons = {R.drawable.ic_flight, R.drawable.ic_hotel_icon,
            R.drawable.home_ic_home_stay_icon, R.drawable.home_ic_carbig, R.drawable.home_icn_activities,
            R.drawable.home_bus_icon, R.drawable.nav_drawer_train_status_icon, R.drawable.home_icn_holidays, R.drawable.ic_notifications};

    /**
     * Eight entries, one fewer than the icon and colour arrays, so no header match can pick the
     * fallback slot 8.
     */
    private int[] headerStrings = {R.string.flights_header, R.string.hotels_header, R.string.home_stay_header,
            R.string.car_header, R.string.activities_header, R.string.bus_header, R.string.train_header, R.string.holidays_header};

    public NotificationAdapter(Context context, List<NotificationItemModel> notifications, NotificationClickListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * Swaps the list reference and rebinds every visible row without item-level change events.
     */
    public void setNotifications(List<NotificationItemModel> notifications){
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    /**
     * mutate() gives the drawable its own state so the filter doesn't recolour other uses of the
     * same resource; SRC_IN keeps the drawable's alpha shape and fills it with desiredColor, a
     * colour value rather than a resource id.
     */
    public static Drawable getTintedDrawable(Context ctx, @DrawableRes int resId, int desiredColor) {
        Drawable drawable = ContextCompat.getDrawable(ctx, resId).mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(desiredColor,
                PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    /**
     * Returns a new drawable built from the source's constant state, or the source itself when it
     * is null or has no constant state.
     */
    private static Drawable copyOf(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) return drawable;
        return drawable.getConstantState().newDrawable();
    }

    /**
     * The toast is shown even when no clipboard service was found and nothing was copied.
     */
    public static void copyPromoCode(@NonNull Context ctx, String promoCode){
        copyToClipboard(ctx, promoCode);
        Toast.makeText(ctx, "Promo code copied to clipboard!",Toast.LENGTH_LONG).show();
    }

    @TargetApi(11)
    private static void copyToClipboard(@NonNull Context ctx, String text){
        ClipboardManager clpbrd = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("coupon code", text);
        if (null != clpbrd) clpbrd.setPrimaryClip(data);
    }

    @SuppressWarnings("deprecation")
    private static void copyToLegacyClipboard(@NonNull Context ctx, String text){
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) ctx
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (null !=clipboard)  clipboard. setText(text);
    }

    /**
     * Treats the value as seconds, multiplying by 1000 for Calendar, e.g. 86400 becomes 86400000
     * ms; the result is short month, day and four-digit year in the default locale and time zone.
     */
    private static CharSequence formatEpochSeconds(long epochSeconds){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochSeconds * 1000);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        return format.format(date);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Sets the row's content on each call, since holders are recycled: optional views are shown or
     * hidden explicitly and the row click listener is replaced, so the previously bound item
     * doesn't stay visible.
     */
    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, int position) {
        final NotificationItemModel item = notifications.get(position);
        Log.d("fklfklfklkflkfl",item.getNotificationType()+"///"+item.getOtherParams()+"//"+item.getLob());
        // TextUtils.isEmpty covers both null and empty URLs; otherwise PicassoUtils loads the
        // image into the same view.
        if(TextUtils.isEmpty(item.getImageUrl()))
            holder.getUrlImageView().setVisibility(View.GONE);
        else  {
            holder.getUrlImageView().setVisibility(View.VISIBLE);
            PicassoUtils.newInstance().loadImage(context, item.getImageUrl(),holder.getUrlImageView());
        }

        holder.getTitleView().setText(item.getTitle());
        holder.getDescriptionView().setText(item.getMessage());
        // Here the timestamp is taken as milliseconds, unlike the validity value, which
        // formatEpochSeconds treats as seconds.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        holder.getDateView().setText(format.format(new Date(item.getTimeStamp())));

        if(TextUtils.isEmpty(item.getPromoCode()))
            holder.getPromoCodeLayout().setVisibility(View.GONE);
        else {
            holder.getPromoCodeLayout().setVisibility(View.VISIBLE);
            holder.getPromoCodeView().setText(item.getPromoCode());

            if(TextUtils.isEmpty(item.getValidity()))
                holder.getValidityView().setVisibility(View.GONE);
            else {
                holder.getValidityView().setVisibility(View.VISIBLE);
                // Validity must be a decimal string of epoch seconds; any other text throws
                // NumberFormatException while binding.
                holder.getValidityView().setText(formatEpochSeconds(Long.valueOf(item.getValidity())));
            }

            holder.getCopyCodeView().setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the code from the item captured for this bind, so a recycled row
                    // copies its current item's code.
                    String code = item.getPromoCode();
                    copyPromoCode(v.getContext(),code);
                }
            });
        }

        // temp is the slot used for both lobIcons and lobColors; a non-empty lob that matches no
        // header leaves it at 0, the first slot.
        int temp=0;

        // index of the header matching the item's header, 0 if none matches
        for(int index = 0; index < headerStrings.length; index++){
            // A null lob never matches, since equalsIgnoreCase returns false for null, and each
            // header string is fetched from resources on every bind.
            if(context.getString(headerStrings[index]).equalsIgnoreCase(item.getLob())){
                temp = index;
                break;
            }
        }

        // An empty lob overrides the loop result: known types map to the header order, e.g.
        // OPEN_BUS_BE gives 5, selecting home_bus_icon and lob_6, while a null or unrecognised
        // type gives 8.
        if(TextUtils.isEmpty(item.getLob())){
            // no header given: pick the icon from the deep link action
            if(item.getNotificationType()!=null && item.getNotificationType().equalsIgnoreCase("OPEN_FLIGHT_BE") ){
                temp = 0;
            }else if(item.getNotificationType()!=null && item.getNotificationType().equalsIgnoreCase("OPEN_HOTEL_BE") ){
                temp = 1;
            }else if(item.getNotificationType()!=null && item.getNotificationType().equalsIgnoreCase("OPEN_HOMESTAYS_BE") ){
                temp = 2;
            }else if(item.getNotificationType()!=null && item.getNotificationType().equalsIgnoreCase("OPEN_CABS_BE") ){
                temp = 3;
            }else if(item.getNotificationType()!=null && item.getNotificationType().equalsIgnoreCase("OPEN_ACTIVITY_BE")){
                temp = 4;
            }else if(item.getNotificationType()!=null && item.getNotificationType().equalsIgnoreCase("OPEN_BUS_BE")){
                temp = 5;
            }else if(item.getNotificationType()!=null && item.getNotificationType().equalsIgnoreCase("OPEN_TRAIN_BE")){
                temp = 6;
            }else if(item.getNotificationType()!=null && item.getNotificationType().equalsIgnoreCase("OPEN_HOLIDAYS_PAGE")){
                temp = 7;
            }else{
                temp = 8;
            }
        }


        // The background belongs to the icon view and persists across binds; only shape, gradient
        // or colour backgrounds get tinted below, other kinds keep their look.
        Drawable background = holder.getLobIconView().getBackground();
        holder.getLobIconView().setImageDrawable(ContextCompat.getDrawable(context, lobIcons[temp]));



        if(background instanceof ShapeDrawable || background instanceof GradientDrawable
                || background instanceof ColorDrawable){
            // SRC_ATOP paints the lob colour only over the background's own pixels, and setting it
            // on every bind replaces the tint left by the previous item.
            background.setColorFilter(new PorterDuffColorFilter
                    (ContextCompat.getColor(context, lobColors[temp]), PorterDuff.Mode.SRC_ATOP));
        }
        // removeNotification reads this tag to find which record to delete from the view model.
        holder.itemView.setTag(item);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNotificationClick(item);
            }
        });

        // Both branches set all three backgrounds, so a recycled row never keeps the previous
        // item's read or unread look.
        if(item.isRead()){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_200));
            holder.foregroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_200));
            holder.getNotificationDataLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.grey_200));
        } else {
            // Fresh copies each time: setBackgroundColor above recolours a colour background in
            // place, which would turn the kept originals grey.
            ViewCompat.setBackground(holder.itemView, copyOf(holder.itemBackground));
            ViewCompat.setBackground(holder.foregroundLayout, copyOf(holder.foregroundBackground));
            ViewCompat.setBackground(holder.getNotificationDataLayout(), copyOf(holder.dataBackground));
        }

    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Removes the entry from the list before deleting, but the record deleted comes from the tag
     * of the holder still shown at pos, so that row must be visible, as
     * findViewHolderForAdapterPosition returns null otherwise. notifyItemRangeChanged then rebinds
     * rows from pos onward so their bound positions stay current; a pos outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeNotification(int pos, NotificationViewModel viewModel, RecyclerView recyclerView) {
        notifications.remove(pos);
        viewModel.delete((NotificationItemModel) recyclerView.findViewHolderForAdapterPosition(pos).itemView.getTag());
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, notifications.size());
    }

    /**
     * Writes the item to the shared list and the view model, then animates one insertion; position
     * must lie between 0 and the current size or add throws IndexOutOfBoundsException.
     */
    public void insertNotification(NotificationItemModel item, int position, NotificationViewModel viewModel) {
        notifications.add(position, item);
        viewModel.insert(item);
        notifyItemInserted(position);
    }

    /**
     * Looks up each row view once and keeps copies of the starting backgrounds for restoring
     * unread rows.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private ImageView urlImageView;
        private ImageView lobIconView;
        private TextView titleView;
        private TextView descriptionView;
        private LinearLayout promoCodeLayout;
        private TextView promoCodeView;
        private TextView copyCodeView;
        private TextView validityView;
        private TextView dateTextView;
        private RelativeLayout backgroundLayout;
        private RelativeLayout notificationDataLayout;
        private CardView cardView;
        public LinearLayout foregroundLayout;
        private Drawable itemBackground;
        private Drawable foregroundBackground;
        private Drawable dataBackground;

        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            urlImageView = itemView.findViewById(R.id.url_image_view);
            lobIconView = itemView.findViewById(R.id.iv_notification_lob_icon);
            titleView = itemView.findViewById(R.id.txt_title);
            descriptionView = itemView.findViewById(R.id.txt_description);
            promoCodeLayout = itemView.findViewById(R.id.view_promo_code_layout);
            promoCodeView = itemView.findViewById(R.id.txt_promo_code);
            copyCodeView = itemView.findViewById(R.id.txt_copy_code);
            validityView = itemView.findViewById(R.id.txt_code_validity);
            dateTextView = itemView.findViewById(R.id.tv_date);
            backgroundLayout = itemView.findViewById(R.id.view_background);
            foregroundLayout = itemView.findViewById(R.id.view_foreground);
            notificationDataLayout = itemView.findViewById(R.id.view_notificationdata);
            cardView = itemView.findViewById(R.id.card_view);
            // Copied here, before any bind can grey these views, so they keep the layout's unread
            // look; a missing background stays null, and restoring null clears the view's
            // background.
            itemBackground = copyOf(itemView.getBackground());
            foregroundBackground = copyOf(foregroundLayout.getBackground());
            dataBackground = copyOf(notificationDataLayout.getBackground());
        }

        @NonNull
        ImageView getLobIconView() {
            return lobIconView;
        }

        @NonNull
        TextView getCopyCodeView() {
            return copyCodeView;
        }

        @NonNull
        TextView getDateView() {
            return dateTextView;
        }

        @NonNull
        TextView getDescriptionView() {
            return descriptionView;
        }

        @NonNull
        LinearLayout getPromoCodeLayout() {
            return promoCodeLayout;
        }

        @NonNull
        TextView getPromoCodeView() {
            return promoCodeView;
        }

        @NonNull
        TextView getValidityView() {
            return validityView;
        }

        @NonNull
        TextView getTitleView() {
            return titleView;
        }

        @NonNull
        ImageView getUrlImageView() {
            return urlImageView;
        }

        @NonNull
        RelativeLayout getNotificationDataLayout() { return notificationDataLayout;}

    }

    /**
     * Receives the bound record each time its row is tapped.
     */
    public interface NotificationClickListener {
        void onNotificationClick(NotificationItemModel item);
    }
}

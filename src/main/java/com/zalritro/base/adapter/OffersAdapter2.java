/*
 * Shows promotional offers in a RecyclerView, each with an HTML-rendered title and subtitle, a
 * formatted end date, an image, a tap-to-copy promo code, a share button and a book-now button.
 * Binding wires the share button to compose a plain-text message and send it through a chooser. It
 * wires the book-now button to copy the promo code and route by a keyword in the booking engine to
 * a screen in the app. Taps on the image, title or subtitle go to the OnOfferClickListener given
 * at construction, with the item's adapter position and offer. Dates are formatted in the device's
 * default locale and time zone.
 */
package com.zalritro.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.landingpage.ActivitiesLandingPage;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.HolidaysWebviewActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity;
import com.zalritro.wearappcommon.domain.Offer;

import app.login.LoginEntryPoint;
import app.logging.DebugLog;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OffersAdapter2 extends RecyclerView.Adapter<OffersAdapter2.OfferViewHolder> {

    private Activity activity;
    private List<Offer> offers;

    private OnOfferClickListener listener;
    /**
     * Highest position animated so far by animateItem; -1 means none yet, so position 0 qualifies
     * on its first showing.
     */
    private int selectedPosition = -1;

    /**
     * Callback for taps on an offer's image, title or subtitle; when the adapter holds a null
     * listener those taps do nothing.
     */
    public interface OnOfferClickListener {
        void  onOfferSelected(int position, Offer offer);
    }

    public OffersAdapter2(Activity activity, List<Offer> offers, OnOfferClickListener listener) {
        this.activity = activity;
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(final OfferViewHolder holder, int position) {
        Offer offer = offers.get(position);

        Spanned title;
        Spanned subtitle;

        // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the single-argument
        // fromHtml instead.
        if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title = Html.fromHtml(offer.getTitle(), Html.FROM_HTML_MODE_LEGACY);
            subtitle = Html.fromHtml(offer.getSubTitle(), Html.FROM_HTML_MODE_LEGACY);
        }  else {
            title = Html.fromHtml(offer.getTitle());
            subtitle = Html.fromHtml(offer.getSubTitle());
        }


        // The end date goes through double into BigDecimal and is truncated to a long, dropping
        // any fraction; formatDate treats it as epoch milliseconds. For example, 1700000000000.7
        // becomes 1700000000000. A null end date makes doubleValue throw here during binding.
        BigDecimal endDouble = new BigDecimal(offer.getEndDate().doubleValue());
        BigInteger endInteger = endDouble.toBigInteger();
        Long endDate = endInteger.longValue();

        final String dateStr = formatDate(endDate);

        holder.getTitleView().setText(title);
        holder.getSubtitleView().setText(subtitle);
        // The visible text is the fixed prefix followed by the formatted end date, such as "Valid
        // till" plus a month, day and year in the default locale.
        holder.getValidityView().setText("Valid till " + dateStr);

        //set image bitmap
        PicassoUtils.newInstance().loadImage(activity,offer.getImgOfferListing(),holder.getImageView(),R.drawable.offer_base);

        // Kept in a final local so both the code-layout listener and the book-now listener use the
        // promo code of the offer bound at this position.
        final String promoCode = offer.getPromoCode();
        holder.getOfferCodeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // Tapping the code area always copies, even an empty code, and confirms with a
                // long toast.
                AppCommonUtils.copyDataToClipBoard(activity, promoCode);
                Toast.makeText(activity, "Coupon Code " + promoCode + " copied ", Toast.LENGTH_LONG).show();
            }
        });
        //if engine is unavailable for this offer, don't show book now.
        holder.getBookNowView().setVisibility(View.VISIBLE);
        // Recycled holders may still carry GONE from an earlier offer, which is why visibility is
        // set back to VISIBLE just before this check; an empty booking engine then hides book now.
        if(CommonUtils.isNullOrEmpty(offer.getBookingEngine()))
        {
            holder.getBookNowView().setVisibility(View.GONE);
        }

        // The share icon follows the same rule: it is hidden without a booking engine, because the
        // share text names that engine.
        if(CommonUtils.isNullOrEmpty(offer.getBookingEngine()))
        {
            holder.getShareIconView().setVisibility(View.GONE);
        }
        else{
            holder.getShareIconView().setVisibility(View.VISIBLE);
        }

        //share offer
        holder.getShareIconView().setTag(offer);
        // The listener reads the offer from the view's tag rather than the enclosing variable, so
        // it always shares the offer from this holder's latest bind.
        holder.getShareIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Offer offer = (Offer) v.getTag();
                BigDecimal endDouble = new BigDecimal(offer.getEndDate().doubleValue());
                BigInteger endInteger = endDouble.toBigInteger();
                Long endDate = endInteger.longValue();
                String validTill = formatDate(endDate);
                Spanned title;
                // If HTML parsing throws, title becomes null, and string concatenation then puts
                // the text "null" into the message.
                try {
                    if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        title = Html.fromHtml(offer.getTitle(), Html.FROM_HTML_MODE_LEGACY);
                    }  else {
                        title = Html.fromHtml(offer.getTitle());
                    }
                }catch(Exception e){
                    DebugLog.error(e.getMessage());
                    title = null;
                }

                String engine = offer.getBookingEngine();
                // Example: engine "Flights" and code "SAVE10" give "...offer on Flights." followed
                // directly by the title with no space, then " Use code: SAVE10.", the validity and
                // the app link. Without a promo code the code part is left out.
                String shareOffer = "Use Wayfarer app and get this offer on "+engine+"."+title;
                String promo = "";
                if(!CommonUtils.isNullOrEmpty(offer.getPromoCode())){
                    promo = " Use code: " + offer.getPromoCode() + ".";
                    shareOffer =shareOffer+promo;
                }
                shareOffer = shareOffer +" Valid till " + validTill +
                        ". Get app now https://wayfarer.example/get-app";

                shareOffer(shareOffer);
            }
        });

        //share offer end

        holder.getBookNowView().setTag(offer.getBookingEngine());
        // The landing URL goes under a second tag key, so the click handler can read both the
        // engine (default tag) and the URL from the clicked view.
        holder.getBookNowView().setTag(R.id.tv_book_now,offer.getLandingUrl());
        holder.getBookNowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All the routing runs inside the try, so any exception is only logged and the tap
                // goes no further.
                try {
                    Intent i = null;
                    // The promo code is copied before routing, so it is already on the clipboard
                    // on whichever screen opens.
                    if (!CommonUtils.isNullOrEmpty(promoCode))
                    {
                        AppCommonUtils.copyDataToClipBoard(activity, promoCode);
                        Toast.makeText(activity, "Coupon Code " + promoCode + " copied ", Toast.LENGTH_SHORT).show();
                    }
                    String target = v.getTag().toString();
                    String landingUrl = (String)v.getTag(R.id.tv_book_now);
                    if(target == null)
                        return;

                    // Matching is by substring on the lowercased engine, tested in this order, and
                    // the first match wins. "homestays" must be tested before "home", or it would
                    // match "home" and skip its extra setup. Example: "Homestays-Deals" lowercases
                    // to contain "homestays", so HomeActivity opens with viaHomeStay true.
                    if (target.toLowerCase().contains("homestays")) {
                        i = new Intent(activity, HomeActivity.class);
                        SharedPreferenceUtils.setViaWebViewActivityLobType("vill", activity);
                        i.putExtra("viaHomeStay", true);
                    } else if (target.toLowerCase().contains("home")) {
                        i = new Intent(activity, HomeActivity.class);
                    } else if (target.toLowerCase().contains("flights")) {
                        i = new Intent(activity, HomeActivity.class);
                    } else if (target.toLowerCase().contains("hotels")) {
                        i = new Intent(activity, ModulesActivity.class);
                        i.putExtra("fragment", "hotel");
                        SharedPreferenceUtils.setViaWebViewActivityLobType("hot", activity);
                    } else if (target.toLowerCase().contains("bus")) {
                        i = new Intent(activity, HomeActivity.class);
                        SharedPreferenceUtils.setViaWebViewActivityLobType("bus", activity);
                    } else if (target.toLowerCase().contains("train")) {
                        i = new Intent(activity, BookTrainTicketActivity.class);
                    } else if (target.toLowerCase().contains("holidays")) {
                        i = new Intent(activity, HolidaysWebviewActivity.class);
                        i.putExtra("url",landingUrl);
                    } else if (target.toLowerCase().contains("activities")) {
                        i = new Intent(activity, ActivitiesLandingPage.class);
                    }
                    else if (target.toLowerCase().contains("inviteandearn")) {
                        // Offline, no intent is built; an error message is shown instead and i
                        // stays null, so nothing starts.
                        if (LoginUtility.hasInternetConnection(activity)) {
                            i = new Intent(activity, ReferAndEarnLandingActivity.class);
                        } else {
                            AppCommonUtils.displayErrorMessage(activity,
                                    AppCommonUtils.getNetworkErrorMessage(activity, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                        }
                    }
                    else if (target.toLowerCase().contains("myecash")) {
                        // A guest user is sent to the login flow with an "ACTION" extra of
                        // "ecash". A signed-in user gets no intent, so for them the tap only
                        // copies the code.
                        String userId = SharedPreferenceForLogin.getCurrentUser(activity).getUserId();
                        if (userId.equals("guest")) {
                            Intent intent = new Intent();
                            intent.putExtra("ACTION", "ecash");

                            LoginNavigator mLoginNavigator = LoginNavigator.getInstance("Home Page");
                            mLoginNavigator.startLoginWithTarget(LoginEntryPoint.SETTINGS_LOGIN, activity, intent);
                        }
                    }else if (target.toLowerCase().contains("cabs")){
                        i = new Intent(activity, CabHomeActivity.class);
                    }else {
                        // Any engine that matches none of the keywords falls back to HomeActivity.
                        i = new Intent(activity, HomeActivity.class);
                    }
                    // i stays null only in the offline invite case and the myecash case. Every
                    // started screen gets FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the
                    // task receives the intent and the activities above it are finished.
                    if (i != null) {
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(i);
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });
    }

    /**
     * Formats with the pattern "MMM dd, yyyy" in the default locale and time zone, so the same
     * instant can show a different day on devices in different zones.
     */
    private String formatDate(long date) {
        final String OLD_FORMAT = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(date));
    }

    /**
     * Inflated against the parent with attachToRoot false, so the item keeps the layout params of
     * item_offer's root while RecyclerView attaches it itself.
     */
    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_offer, parent, false);

        return new OfferViewHolder(itemView);
    }

    /**
     * Slides a view in from the left only when its position exceeds every position animated
     * before. Because selectedPosition only grows, scrolling back to lower positions never replays
     * the animation.
     */
    private void animateItem(final View view, final int position) {
        //animate an item only the first time it is shown
        if (position > selectedPosition) {
            // Hidden first and made visible again in onAnimationEnd.
            view.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(activity,
                    android.R.anim.slide_in_left);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animation);
            selectedPosition = position;
        }
    }


    /**
     * Holds one item's views and serves as the click listener for the offer's image, title and
     * subtitle.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView titleView;
        private TextView subtitleView;
        private TextView validityView;

        private TextView bookNowView;

        private ImageView imageView;
        private TextView offerCodeView;
        private ImageView shareIconView;
        private LinearLayout offerCodeLayout;
        private CardView card;


        public OfferViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_offer_title);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_offer_subtitle);
            validityView = (TextView) itemView.findViewById(R.id.tv_offer_validity);
            bookNowView = (TextView) itemView.findViewById(R.id.tv_book_now);
            imageView = (ImageView) itemView.findViewById(R.id.iv_offer_image);
            offerCodeView = (TextView) itemView.findViewById(R.id.tv_offer_code);
            offerCodeLayout = (LinearLayout) itemView.findViewById(R.id.ll_offer_code);
            shareIconView = (ImageView) itemView.findViewById(R.id.iv_share_icon);

            // Only these three views route to onClick; the book-now, share and code views get
            // their own listeners at bind time.
            imageView.setOnClickListener(this);
            subtitleView.setOnClickListener(this);
            titleView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener == null)
                return;

            // The offer is looked up by the holder's current adapter position at tap time, not by
            // the position it was bound with.
            final int position = getAdapterPosition();
            listener.onOfferSelected(position, offers.get(position));
            card = (CardView) v.findViewById(R.id.card_view_offer_item);

        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getSubtitleView() {
            return subtitleView;
        }

        public TextView getValidityView() {
            return validityView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getBookNowView() {
            return bookNowView;
        }

        public ImageView getShareIconView() {
            return shareIconView;
        }

        public LinearLayout getOfferCodeLayout() {
            return offerCodeLayout;
        }
    }

    /**
     * Wraps the text in an ACTION_SEND plain-text intent and shows a system chooser titled "Share
     * Offer", so the user picks the receiving app.
     */
    public void shareOffer(String shareOffer) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, shareOffer);
        activity.startActivity(Intent.createChooser(share, "Share Offer"));

    }
}

/*
 * Binds hotel room offers to the rows of a RecyclerView on the select-room screen, in one of two
 * modes picked by the constructor used. In room mode each position shows a Rooms entry; when a
 * whole-property offer is also present, the last position is drawn as that property instead. In
 * entire-property mode each position shows one room of a whole property, with no price or booking
 * controls. Taps reach the caller through RoomClickListener, and they also write shared
 * preferences, analytics user properties and Omniture actions. Those tracking calls cast the
 * adapter's context to HotelSelectRoomActivity. Dialogs for cancellation policy, inclusions,
 * amenities and guarantees open from row taps.
 */
package com.zalritro.hotels.adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.GuaranteeInfosItem;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelImageSwitcherActivity;
import com.zalritro.hotels.activity.HotelSelectRoomActivity;
import com.zalritro.hotels.compound.views.GalaDinnerViewStrip;
import com.zalritro.hotels.compound.views.HotelListViewStrip;
import com.zalritro.hotels.domains.HotelEntireProperty;
import com.zalritro.hotels.domains.HotelEntirePropertyRooms;
import com.zalritro.hotels.domains.HotelEntirePropertyRoomsAmenities;
import com.zalritro.hotels.domains.HotelRoomTypeDetails;
import com.zalritro.hotels.domains.RoomAmenitiesAndDescription;
import com.zalritro.hotels.domains.Rooms;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every row uses the same inflated layout, and onBindViewHolder shows or hides its sections per
 * mode and per item. Because holders are recycled, most branches reset the visibility, tags and
 * listeners that another branch may have set.
 */
public class HotelSelectRoomAdapter extends RecyclerView.Adapter<HotelSelectRoomAdapter.RoomViewHolder> {

    /**
     * Room-mode data, left null in entire-property mode. When entireProperty is non-null, the item
     * at the last index is drawn as the property, but its Rooms entry is still read for the image
     * counter.
     */
    private ArrayList<Rooms> rooms;
    /**
     * Receives every row and book-button tap. It may be null, and each click handler checks for
     * that before calling it.
     */
    private RoomClickListener selectListener;

    /**
     * Whole-property offer shown as the last room-mode row; null means every position is a plain
     * room.
     */
    private HotelEntireProperty entireProperty;
    /**
     * Compared case-insensitively with "HomeStay" to hide the overview link and the rooms-left
     * count.
     */
    private String propertyType;
    private HotelListViewStrip taxStrip;
    /**
     * Only passed to the cancellation-penalty dialog variant.
     */
    private String searchId;

    private Context context;

    /**
     * One map shared by all the tap handlers. Each dispatch clears it first, so values from a
     * previous tap never leak into the next event.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * Set only by the first constructor. The second constructor leaves it false, so that adapter
     * always runs in room mode.
     */
    private boolean entirePropertyMode;
    /**
     * Entire-property mode data, left null in room mode; both getItemCount and binding index into
     * it directly.
     */
    private ArrayList<HotelEntirePropertyRooms> entireRooms;

    /**
     * Entire-property mode constructor. rooms, entireProperty and propertyType stay null here, so
     * room-only code paths depend on entirePropertyMode being true.
     */
    public HotelSelectRoomAdapter(Context mContext, ArrayList<HotelEntirePropertyRooms> entireRooms, boolean entirePropertyMode, RoomClickListener listener, String searchId) {

        this.entireRooms = entireRooms;
        this.context = mContext;
        this.selectListener = listener;
        this.entirePropertyMode = entirePropertyMode;
        this.searchId = searchId;

    }

    /**
     * Room-mode constructor. roomTypeList is changed but not kept by the adapter, so only the
     * caller sees the entry appended below.
     */
    public HotelSelectRoomAdapter(Context context, List<HotelRoomTypeDetails> roomTypeList, ArrayList<Rooms> rooms, String hotelType, HotelEntireProperty entireProperty, String searchId, RoomClickListener listener) {
        this.rooms = rooms;
        this.context = context;
        this.entireProperty = entireProperty;
        this.propertyType = hotelType;
        this.searchId = searchId;
        this.selectListener = listener;
        // A placeholder is an entry with a null name and a total price of 0f. Calling this again
        // with the same list therefore adds at most one. A null list is left alone, and an empty
        // list gets one placeholder.
        if (entireProperty != null) {             // Append a placeholder entry unless the last one already is one
            if (roomTypeList != null && roomTypeList.size() > 0) {
                HotelRoomTypeDetails lastDetails = roomTypeList.get(roomTypeList.size() - 1);
                if (lastDetails.getName() == null && lastDetails.getTotalRoomPrice() == 0f)
                    return;
            }
            if (roomTypeList != null)
                roomTypeList.add(new HotelRoomTypeDetails(null));
        }

    }

    /**
     * Used for rows whose cancellation-penalty list is non-empty. It expects the tapped view's tag
     * to hold that list, which binding sets on both the policy text and the icon. The dialog
     * helper also receives searchId.
     */
    private void showCancellationPolicyLatest(View v) {
        HotelCommonUtils.showMoreInclusionDialogLatest("Cancellation Policy", (ArrayList) v.getTag(), context, searchId);
        // The Omniture event is sent before the analytics user properties. Each has its own
        // failure handling, so an error in the second one does not undo the first.
        trackCancellationPolicy();

        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "hotels");
            analyticsParams.put("activity_name", "HotelSelectRoomActivity");
            analyticsParams.put("method_name", "Hotel Select Cancellation Policy Btn Click");
            analyticsParams.put("param1", "Cancellation policy");
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Same tracking as showCancellationPolicyLatest, but it opens the dialog helper without
     * searchId. Binding picks it for rows that only have the plain policy list.
     */
    private void showCancellationPolicy(View v) {
        HotelCommonUtils.showMoreInclusionDialog("Cancellation Policy", (ArrayList) v.getTag(), context);
        trackCancellationPolicy();

        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "hotels");
            analyticsParams.put("activity_name", "HotelSelectRoomActivity");
            analyticsParams.put("method_name", "Hotel Select Cancellation Policy Btn Click");
            analyticsParams.put("param1", "Cancellation policy");
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Writes the flag as the string "true" or "false". It uses the same rate-plan check on "26"
     * that shows weekendGatewayLayout during binding, and is called from both click handlers of a
     * bookable room.
     */
    private void storeWeekendFlag(Rooms roomItem) {
        if (!CommonUtils.isNullOrEmpty(roomItem.getRatePlanType()) && roomItem.getRatePlanType().equalsIgnoreCase("26"))
            HotelSharedPreferenceUtils.storeSelectRoomDetail("select_hotel_is_weekend", String.valueOf(true), context);
        else
            HotelSharedPreferenceUtils.storeSelectRoomDetail("select_hotel_is_weekend", String.valueOf(false), context);
    }

    /**
     * Does more than GONE: it zeroes the width and height in the view's layout params and requests
     * layout. It expects the view to already have layout params, which children inflated from XML
     * do.
     */
    private void hideView(final View view) {
        view.setVisibility(View.GONE);
        view.getLayoutParams().height = 0;
        view.getLayoutParams().width = 0;
        view.requestLayout();
    }


    /**
     * Looks up every child view once per inflated row so binding does not search the tree again.
     * The viewType argument plays no part in the lookups.
     */
    class RoomViewHolder extends RecyclerView.ViewHolder {
        private final TextView restrictedMsgText;
        private ImageView roomImage;
        private TextView roomNameText, roomNameTopText, inclusion1Text, inclusion2Text, viewAllInclusionText;
        private TextView roomsLeftText;
        private TextView roomOverviewText;
        /**
         * The overview text's colors as inflated. Binding restores them after a recycled row
         * turned the text grey for "no overview".
         */
        private ColorStateList roomOverviewTextColors;
        private TextView cancellationPolicyText;
        private ImageView cancellationPolicyIcon;
        private TextView strikePriceText;
        private TextView priceText;
        private Button bookNowButton;
        private LinearLayout inclusion1Layout, inclusion2Layout;
        private LinearLayout nonRefundInfoButton;
        private TextView maxGuestText;
        private LinearLayout entirePropertyTypeLayout;
        private LinearLayout roomTypeLayout;
        private LinearLayout entirePropertyAmenitiesLayout;
        private TextView propertyDetailText;
        private TextView roomTypeText;
        private View roomTypeDivider1, roomTypeDivider2;
        private LinearLayout priceLayout;
        private LinearLayout bottomLayout;
        private LinearLayout clickMainLayout;
        private HotelListViewStrip taxStripView;
        private GalaDinnerViewStrip vapStrip;
        private LinearLayout imageCountLayout;
        private TextView imageNumberText;
        private LinearLayout weekendGatewayLayout;
        private ImageView weekendInfoIcon;
        private ImageView payAtHotelIcon;
        private LinearLayout titleOverviewLayout;

        RoomViewHolder(View root, int viewType) {
            super(root);
            roomImage = root.findViewById(R.id.room_image_view);
            roomNameText = root.findViewById(R.id.room_name_txt_view);
            roomNameTopText = root.findViewById(R.id.room_name_txt_view_top);
            inclusion1Text = root.findViewById(R.id.inclusion_1_txt);
            inclusion2Text = root.findViewById(R.id.inclusion_2_txt);
            viewAllInclusionText = root.findViewById(R.id.view_all_inclusion_txt);
            roomsLeftText = root.findViewById(R.id.room_left_txt_view);
            roomOverviewText = root.findViewById(R.id.room_overview_txt_view);
            roomOverviewTextColors = roomOverviewText.getTextColors();
            cancellationPolicyText = root.findViewById(R.id.cancellation_policy_txt_view);
            cancellationPolicyIcon = root.findViewById(R.id.iv_cancellation_policy);
            strikePriceText = root.findViewById(R.id.strike_price_txt_view);
            priceText = root.findViewById(R.id.price_txt_view);
            bookNowButton = root.findViewById(R.id.book_now_button);
            inclusion1Layout = root.findViewById(R.id.inclusion_1_layout);
            inclusion2Layout = root.findViewById(R.id.inclusion_2_layout);
            nonRefundInfoButton = root.findViewById(R.id.nonrefundInfobutton);
            maxGuestText = root.findViewById(R.id.txt_max_guest);
            entirePropertyTypeLayout = root.findViewById(R.id.layout_entire_property_type);
            roomTypeLayout = root.findViewById(R.id.layout_room_type);
            entirePropertyAmenitiesLayout = root.findViewById(R.id.layout_entire_property_amenities);
            propertyDetailText = root.findViewById(R.id.txt_property_detail);
            roomTypeText = root.findViewById(R.id.txt_room_type);
            roomTypeDivider1 = root.findViewById(R.id.roomTypeViewId1);
            roomTypeDivider2 = root.findViewById(R.id.roomTypeViewId2);
            priceLayout = root.findViewById(R.id.layout_price);
            bottomLayout = root.findViewById(R.id.layout_bottom_view);
            clickMainLayout = root.findViewById(R.id.layout_click_main);
            taxStripView = root.findViewById(R.id.tax_strip);
            vapStrip = root.findViewById(R.id.vap_strip);
            restrictedMsgText = root.findViewById(R.id.tv_restricted_msg);
            imageCountLayout = root.findViewById(R.id.layout_image_count);
            imageNumberText = root.findViewById(R.id.txt_hotel_select_image_number);
            weekendGatewayLayout = root.findViewById(R.id.layout_weekend_gateway_room);
            weekendInfoIcon = root.findViewById(R.id.iv_weekend_info);
            payAtHotelIcon = root.findViewById(R.id.yatra_pay_at_hotel_imv);
            payAtHotelIcon = root.findViewById(R.id.yatra_pay_at_hotel_imv);
            titleOverviewLayout = root.findViewById(R.id.layout_title_and_overview);
        }
    }

    /**
     * room is a Rooms for room rows and a HotelEntireProperty for the property row. view is the
     * parent of the tapped view, and position is the adapter position stored in the tag keyed by
     * R.id.layout_main.
     */
    public interface RoomClickListener {
        void onRoomClick(Object room, View view, int position);
    }

    /**
     * Builds one line for the entire-property detail list: 12sp text with a 4-pixel bottom margin.
     * setMargins takes pixels, so the gap does not scale with screen density.
     */
    public TextView createDetailTextView() {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0, 0, 0, 4);
        textView.setTextSize(12f);
        textView.setLayoutParams(layoutParam);
        return textView;
    }

    /**
     * Inflated with no parent, so the layout root's own layout attributes are dropped. addView
     * then gives the row the container's default params.
     */
    public View createAmenityView(String amenityName) {
        View amenityView = LayoutInflater.from(context).inflate(R.layout.row_entire_property_rooms_amenities, null);
        TextView detailText = amenityView.findViewById(R.id.txt_amenities);
        detailText.setText(amenityName);
        return amenityView;
    }

    /**
     * i is the adapter position. It does nothing in entire-property mode, because rooms is null
     * there, or when the room at i has no gallery.
     */
    public void openImageSwitcher(int i) {


        if (rooms != null && rooms.get(i).getMultiRoomImages() != null && rooms.get(i).getMultiRoomImages().size() > 0) {

            int hotelDealImageSize = rooms.get(i).getMultiRoomImages().size();
            ArrayList<HotelImageDetails> imagesList = new ArrayList<>();

            // Copies each gallery entry field by field: url becomes the image URL, thumburl
            // becomes the target URL, and the caption is kept. For example, a room with 3 images
            // gives a 3-item list in the same order.
            for (int images = 0; images < hotelDealImageSize; images++) {
                HotelImageDetails hotelImageDetails = new HotelImageDetails();
                hotelImageDetails.setImageUrl(rooms.get(i).getMultiRoomImages().get(images).getUrl());
                hotelImageDetails.setTargetImageUrl(rooms.get(i).getMultiRoomImages().get(images).getThumburl());
                hotelImageDetails.setCaption(rooms.get(i).getMultiRoomImages().get(images).getCaption());
                imagesList.add(hotelImageDetails);
            }

            // Checked only after the list is built, so a null context just discards the work.
            if (context == null) {
                return;
            }

            // The image list travels through shared preferences rather than the intent. Only the
            // room's position goes in the extra "hotel_image_position", so storeHotelImageList
            // must run before the activity starts.
            Intent imageIntent = new Intent(context, HotelImageSwitcherActivity.class);
            HotelSharedPreferenceUtils.storeHotelImageList(imagesList, context);
            imageIntent.putExtra("hotel_image_position", i);
            context.startActivity(imageIntent);

        }
    }

    /**
     * Binds one row in either mode. The content description is set first in its own try. The main
     * body is then wrapped in a single try, so an exception anywhere leaves the row partly bound
     * and is only logged. The image counter and image tap handler at the end run for both modes.
     * Since holders are recycled, any view one branch changes has to be set again by every other
     * branch.
     */
    @Override
    public void onBindViewHolder(@NonNull final RoomViewHolder holder, int position) {
        // Kept in its own try; a failure is only logged and the binding below still runs. Only
        // the entire-property row gets this text; other rows have it cleared. The
        // text ends with the 1-based position and the item count run together; for example,
        // position 2 of 5 items adds "3of5".
        try {
            if (!entirePropertyMode && entireProperty != null && rooms.size() - 1 <= position)
                holder.clickMainLayout.
                        setContentDescription("Entire property: " + entireProperty.getName() + ", " + "Max guests: " + entireProperty.getMaxAdultOccupancy() + " adults, " + entireProperty.getMaxChildOccupancy() + " children, " + entireProperty.getRoomsCount() + " bedrooms, " + entireProperty.getNoOfBathroom() + " bathrooms, " + entireProperty.getBedsCount() + " beds, " + "Price: " + TextFormatter.formatPriceText(entireProperty.getTotalRoomPrice(), context) + (position + 1) + "of" + getItemCount());
            else
                holder.clickMainLayout.setContentDescription(null);

        } catch (Exception exception) {
            DebugLog.error(exception.toString());
        }
        try {

            // Only position 0 turns this layout on; nothing else in this method changes its
            // visibility.
            if (position == 0)
                holder.titleOverviewLayout.setVisibility(View.VISIBLE);

            if (!entirePropertyMode) {

                // i is 1 when a property row exists. With 4 rooms entries, rooms.size() - i is 3,
                // so position 3 is the property and positions 0 to 2 are plain rooms.
                int i = 0;
                if (entireProperty != null)
                    i = 1;

                // Nothing later in this method makes the overview text visible again.
                if (propertyType != null && propertyType.equalsIgnoreCase("HomeStay"))
                    holder.roomOverviewText.setVisibility(View.GONE);

                // rooms.get(position) is not called in this branch, so the Rooms entry at the
                // property's index is never bound as a room.
                if (rooms.size() - i <= position && entireProperty != null) {
                    holder.roomTypeText.setText("Entire Property");
                    holder.roomTypeText.setVisibility(View.VISIBLE);
                    holder.roomTypeDivider1.setVisibility(View.VISIBLE);
                    holder.roomTypeDivider2.setVisibility(View.VISIBLE);

                    holder.entirePropertyTypeLayout.setVisibility(View.VISIBLE);
                    holder.roomTypeLayout.setVisibility(View.GONE);




                    if (entireProperty != null) {

                        // Falls back to the default drawable when there is no image or the URL is
                        // empty. Loads go through PicassoUtils with the same drawable as
                        // placeholder and a 100 by 100 size.
                        if (entireProperty.getRoomImage() != null && !TextUtils.isEmpty(entireProperty.getRoomImage().getUrl()))
                            PicassoUtils.newInstance().loadImage(context, entireProperty.getRoomImage().getUrl(), holder.roomImage, R.drawable.hotel_default_small_image, 100, 100);
                        else
                            holder.roomImage.setImageResource(R.drawable.hotel_default_small_image);

                        holder.roomNameText.setText(entireProperty.getName());
                        holder.roomNameTopText.setText(entireProperty.getName());
                        // Cleared before adding, so a recycled row does not stack detail lines
                        // from its last binding.
                        holder.entirePropertyAmenitiesLayout.removeAllViews();
                        // The split wording is used when adult plus child occupancy is positive.
                        // For 2 adults and 1 child it reads "Max Guests: 2 Adults , 1 Child"; for
                        // 1 adult and 0 children it reads "Max Guests: 1 Adult , 0 Children".
                        // Otherwise the single total from getMaxGuestOccupency is shown.
                        if ((entireProperty.getMaxAdultOccupancy() + entireProperty.getMaxChildOccupancy()) > 0) {

                            String adultWord = " Adult", chieldWord = "Child";

                            if (entireProperty.getMaxAdultOccupancy() != 1)
                                adultWord = " Adults";
                            if (entireProperty.getMaxChildOccupancy() != 1) {
                                chieldWord = "Children";
                            }
                            TextView maxPerson = createDetailTextView();
                            maxPerson.setText("Max Guests: " + entireProperty.getMaxAdultOccupancy() + adultWord + " , " + entireProperty.getMaxChildOccupancy() + " " + chieldWord);
                            holder.entirePropertyAmenitiesLayout.addView(maxPerson);

                        } else {
                            TextView maxPerson = createDetailTextView();
                            maxPerson.setText("Max Guests: " + entireProperty.getMaxGuestOccupency());
                            holder.entirePropertyAmenitiesLayout.addView(maxPerson);
                        }

                        // Zero counts add no line. A count of 1 uses the singular label, and any
                        // other count the plural, for example "Bedrooms: 3".
                        if (entireProperty.getRoomsCount() != 0) {
                            TextView maxRoom = createDetailTextView();
                            if (entireProperty.getRoomsCount() == 1)
                                maxRoom.setText("Bedroom: " + entireProperty.getRoomsCount());
                            else
                                maxRoom.setText("Bedrooms: " + entireProperty.getRoomsCount());
                            holder.entirePropertyAmenitiesLayout.addView(maxRoom);
                        }

                        if (entireProperty.getNoOfBathroom() != 0) {
                            TextView maxBathrooms = createDetailTextView();
                            if (entireProperty.getNoOfBathroom() == 1)
                                maxBathrooms.setText("Bathroom: " + entireProperty.getNoOfBathroom());
                            else
                                maxBathrooms.setText("Bathrooms: " + entireProperty.getNoOfBathroom());
                            holder.entirePropertyAmenitiesLayout.addView(maxBathrooms);
                        }

                        if (entireProperty.getBedsCount() != 0) {
                            TextView maxBeds = createDetailTextView();
                            if (entireProperty.getBedsCount() == 1)
                                maxBeds.setText("Bed: " + entireProperty.getBedsCount());
                            else
                                maxBeds.setText("Beds: " + entireProperty.getBedsCount());
                            holder.entirePropertyAmenitiesLayout.addView(maxBeds);
                        }

                        // ORing the flag is idempotent, so binding the same holder many times
                        // keeps a single strike-through.
                        holder.strikePriceText.setPaintFlags(holder.strikePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        // The selling price is struck through only when it is positive and above
                        // the total. For example, 5000 over 4200 shows both prices; 4200 and 4200
                        // hides the struck price.
                        if (entireProperty.getSellingPrice() > 0 && entireProperty.getSellingPrice() > entireProperty.getTotalRoomPrice()) {
                            holder.strikePriceText.setVisibility(View.VISIBLE);
                            holder.strikePriceText.setText(TextFormatter.formatPriceText(entireProperty.getSellingPrice(), context));
                        } else
                            holder.strikePriceText.setVisibility(View.GONE);

                        holder.priceText.setText(TextFormatter.formatPriceText(entireProperty.getTotalRoomPrice(), context));
                        holder.maxGuestText.setVisibility(View.GONE);
                        holder.bookNowButton.setText("Book Property");

                        // This row uses the plain policy dialog, without the analytics and
                        // Omniture events that room rows send. A recycled room row's grey, tag and
                        // listener are undone here too.
                        holder.cancellationPolicyText.setBackgroundColor(Color.TRANSPARENT);
                        if (entireProperty.getCancellationPolicyArrayList() != null && entireProperty.getCancellationPolicyArrayList().size() > 0) {
                            holder.cancellationPolicyText.setTag(entireProperty.getCancellationPolicyArrayList());
                            holder.cancellationPolicyText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HotelCommonUtils.showMoreInclusionDialog("Cancellation Policy", (ArrayList) v.getTag(), context);
                                }
                            });
                        } else {
                            holder.cancellationPolicyText.setBackgroundColor(Color.parseColor("#EEEEEE"));
                            holder.cancellationPolicyText.setTag(null);
                            holder.cancellationPolicyText.setOnClickListener(null);
                        }

                        // The position goes under the R.id.layout_main key and the property under
                        // the plain tag. The listener reads both back from the tapped view, so it
                        // reports whatever this holder was last bound to.
                        holder.bookNowButton.setTag(R.id.layout_main, Integer.valueOf(position));
                        holder.bookNowButton.setTag(entireProperty);
                        holder.bookNowButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HotelEntireProperty room = (HotelEntireProperty) v.getTag();
                                int pos = (int) v.getTag(R.id.layout_main);
                                if (selectListener != null)
                                    selectListener.onRoomClick(room, (View) v.getParent(), pos);
                            }
                        });

                        // Tapping anywhere on the row does the same as the Book Property button,
                        // but passes the row's parent view instead of the button's.
                        holder.clickMainLayout.setTag(R.id.layout_main, Integer.valueOf(position));
                        holder.clickMainLayout.setTag(entireProperty);
                        holder.clickMainLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HotelEntireProperty room = (HotelEntireProperty) v.getTag();
                                int pos = (int) v.getTag(R.id.layout_main);
                                if (selectListener != null)
                                    selectListener.onRoomClick(room, (View) v.getParent(), pos);
                            }
                        });

                        // The tag holds the property's room list. The click casts context to
                        // HotelSelectRoomActivity; if the adapter is hosted elsewhere, the
                        // ClassCastException is caught and logged and nothing opens.
                        holder.propertyDetailText.setTag(entireProperty.getRoomsArrayList());
                        holder.propertyDetailText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try
                                {
                                    HotelSelectRoomActivity activity = (HotelSelectRoomActivity) context;
                                    if (activity != null)
                                    {
                                        activity.showEntirePropertyRooms((ArrayList) v.getTag());
                                    }
                                }
                                catch (Exception e)
                                {
                                    DebugLog.error(e.getMessage());
                                }

                            }
                        });

                    }
                } else {

                    // The section header is hidden for plain rooms, then shown as "Rooms" above
                    // the first one, but only when a property row will follow at the end.
                    holder.roomTypeText.setVisibility(View.GONE);
                    holder.roomTypeDivider1.setVisibility(View.GONE);
                    holder.roomTypeDivider2.setVisibility(View.GONE);
                    if (position == 0 && entireProperty != null) {
                        holder.roomTypeText.setText("Rooms");
                        holder.roomTypeText.setVisibility(View.VISIBLE);
                        holder.roomTypeDivider1.setVisibility(View.VISIBLE);
                        holder.roomTypeDivider2.setVisibility(View.VISIBLE);
                    }
                    holder.entirePropertyTypeLayout.setVisibility(View.GONE);
                    holder.roomTypeLayout.setVisibility(View.VISIBLE);
                    holder.vapStrip.setVisibility(View.GONE);
                    holder.taxStripView.setVisibility(View.GONE);
                    // Final so the pay-at-hotel and weekend click handlers below can read this
                    // room.
                    final Rooms room = rooms.get(position);

                    // Value-added offers strip
                    if (room.getVapList() != null && room.getVapList().size() > 0) {
                        holder.vapStrip.setVisibility(View.VISIBLE);

                        // The separator inside the strip is hidden. Offers are joined one per
                        // line, so ["A", "B"] shows as "A\nB".
                        final View view = holder.vapStrip.findViewById(R.id.gala_seprator);
                        view.setVisibility(View.GONE);
                        holder.vapStrip.setTvMandatoryGala(context.getString(R.string.today_deal));
                        holder.vapStrip.setIvGalaIcon(ContextCompat.getDrawable(context, R.drawable.ic_vap_offer));
                        holder.vapStrip.setGalaInfoText(StringUtils.join(room.getVapList(), "\n"));
                    } else {
                        // hideView zeroes the strip's size, and the VISIBLE branch above does not
                        // restore it.
                        hideView(holder.vapStrip);
                    }


                    try {


                        // The strip shows for every domestic search. For an international search
                        // it shows only if the room has a guarantee type, tax info, or an
                        // excluded-charges list. A failure while filling the strip is logged here
                        // and does not stop the rest of the binding.
                        if (!AppCommonsConstants2.IS_INTERNATIONAL || (room.getGuatanteeInfo() != null && room.getGuatanteeInfo().getType() != null) || (room.getTaxRelatedInfo() != null) || (room.getExtraCharges() != null && room.getExtraCharges().getBreakdown() != null && room.getExtraCharges().getBreakdown().getExcluded() != null)) {

                            holder.taxStripView.setVisibility(View.VISIBLE);

                            if (room.getTaxRelatedInfo() != null) {
                                holder.taxStripView.setTaxInfo(room.getTaxRelatedInfo().getTaxInfo());
                                holder.taxStripView.setTaxIncludedState(room.getTaxRelatedInfo().getTaxIncluded());
                            }

                            // Excluded charges are set only when the list is non-empty. As a
                            // result, the visibility call right after always receives false from
                            // isEmpty().
                            if (room.getExtraCharges() != null && room.getExtraCharges().getBreakdown().getExcluded() != null && room.getExtraCharges().getBreakdown().getExcluded() != null && !room.getExtraCharges().getBreakdown().getExcluded().isEmpty()) {
                                holder.taxStripView.setExcludedInfo(room.getExtraCharges().getBreakdown().getExcluded());
                                holder.taxStripView.setTaxExcludedVisibility(room.getExtraCharges().getBreakdown().getExcluded().isEmpty());
                            }


                        } else {
                            hideView(holder.taxStripView);
                        }

                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }

                    // The icon shows for pay-at-hotel guarantees. The book-now-pay-later drawable
                    // is used when the list resolves to GUARANTEE_REQUIRED, and the pay-at-hotel
                    // drawable otherwise.
                    if (GuaranteeType.isPayAtHotel(room.getGuaranteeItems())) {
                        holder.payAtHotelIcon.setVisibility(View.VISIBLE);
                        int resId = GuaranteeType.getGuaranteeTypeBasedOnList(room.getGuaranteeItems()) == GuaranteeType.GUARANTEE_REQUIRED ? R.drawable.ic_book_now_pay_later : R.drawable.ic_pay_at_hotel;
                        holder.payAtHotelIcon.setImageResource(resId);
                        holder.payAtHotelIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The item is looked up on tap, not at bind time. Its description
                                // is split on "|" into dialog lines, so "A|B" becomes two lines.
                                // The dialog title depends on whether the item's label matches
                                // GUARANTEE_REQUIRED.
                                GuaranteeInfosItem guaranteeInfosItem = GuaranteeType.getGuaranteeInfoItemBasedOnList(room.getGuaranteeItems());

                                if (guaranteeInfosItem != null && !guaranteeInfosItem.getDescription().isEmpty()) {
                                    if (guaranteeInfosItem.getGuaranteeType().getLabel().equalsIgnoreCase(GuaranteeType.GUARANTEE_REQUIRED.getLabel())) {
                                        HotelCommonUtils.showMoreInclusionDialog("Book Now, Pay Later", Arrays.asList(guaranteeInfosItem.getDescription().split("\\|")), context);
                                    } else {
                                        HotelCommonUtils.showMoreInclusionDialog("Pay at Hotel", Arrays.asList(guaranteeInfosItem.getDescription().split("\\|")), context);
                                    }
                                }

                            }
                        });
                    } else {
                        holder.payAtHotelIcon.setVisibility(View.GONE);
                    }

                    if (room.getRoomImage() != null && !TextUtils.isEmpty(room.getRoomImage().getUrl()))
                        PicassoUtils.newInstance().loadImage(context, room.getRoomImage().getUrl(), holder.roomImage, R.drawable.hotel_default_small_image, 100, 100);
                    else
                        holder.roomImage.setImageResource(R.drawable.hotel_default_small_image);

                    holder.maxGuestText.setVisibility(View.VISIBLE);

                    // When both counts are zero the line is hidden. Unlike the property row, there
                    // is no fallback to a total guest count.
                    if ((room.getMaxAdultOccupancy() + room.getMaxChildOccupancy()) == 0) {
                        holder.maxGuestText.setVisibility(View.GONE);
                    } else {
                        String adultWord = " Adult", chieldWord = "Child";

                        if (room.getMaxAdultOccupancy() != 1)
                            adultWord = " Adults";
                        if (room.getMaxChildOccupancy() != 1)
                            chieldWord = "Children";
                        holder.maxGuestText.setText("Max Guests: " + room.getMaxAdultOccupancy() + adultWord + " , " + room.getMaxChildOccupancy() + " " + chieldWord);

                    }

                    // Hidden first so a recycled weekend row does not leave the layout showing.
                    // The info icon opens the room's offers through showSpecialOffer only when the
                    // offer list is non-empty.
                    holder.weekendGatewayLayout.setVisibility(View.GONE);
                    if (!CommonUtils.isNullOrEmpty(room.getRatePlanType()) && room.getRatePlanType().equalsIgnoreCase("26")) {
                        holder.weekendGatewayLayout.setVisibility(View.VISIBLE);
                        if (room.getVapList() != null && room.getVapList().size() != 0) {
                            holder.weekendInfoIcon.setVisibility(View.VISIBLE);
                            holder.weekendInfoIcon.setTag(room.getVapList());
                            holder.weekendInfoIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HotelCommonUtils.showSpecialOffer(room.getVapList(), context, true);
                                }
                            });
                        } else {
                            holder.weekendInfoIcon.setVisibility(View.GONE);
                        }


                    }
                    // The two name views take different fields: getName for the lower text and
                    // getRoomName for the top text.
                    holder.roomNameText.setText(room.getName());
                    holder.roomNameTopText.setText(room.getRoomName());

                    // Both inclusion rows and the view-all link are made visible first, then cut
                    // back by count. With 0 inclusions both rows are hidden. With 1 the second row
                    // is hidden. With 2 the link is hidden. With 3 or more the link opens the full
                    // list.
                    holder.inclusion1Layout.setVisibility(View.VISIBLE);
                    holder.inclusion2Layout.setVisibility(View.VISIBLE);
                    holder.viewAllInclusionText.setVisibility(View.VISIBLE);
                    if (room.getInclusions() != null && room.getInclusions().size() > 0) {
                        holder.inclusion1Text.setText(room.getInclusions().get(0));
                        if (room.getInclusions().size() > 1) {
                            holder.inclusion2Text.setText(room.getInclusions().get(1));
                            if (room.getInclusions().size() > 2) {
                                holder.viewAllInclusionText.setTag(room.getInclusions());
                                holder.viewAllInclusionText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HotelCommonUtils.showMoreInclusionDialog("Inclusions", (List) v.getTag(), context);

                                        try
                                        {
                                            analyticsParams.clear();
                                            analyticsParams.put("prodcut_name", "hotels");
                                            analyticsParams.put("activity_name", "HotelSelectRoomActivity");
                                            analyticsParams.put("method_name", "Hotel Select Room View All Btn Click");
                                            analyticsParams.put("param1", "View All");
                                            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                                        }
                                        catch (Exception e)
                                        {
                                            DebugLog.error(e.getMessage());
                                        }


                                    }
                                });

                            } else {
                                holder.viewAllInclusionText.setVisibility(View.GONE);
                            }


                        } else {
                            holder.inclusion2Layout.setVisibility(View.GONE);
                        }

                    } else {
                        holder.inclusion1Layout.setVisibility(View.GONE);
                        holder.inclusion2Layout.setVisibility(View.GONE);
                    }

                    // Shown only for a known non-HomeStay property with more than one room left. A
                    // room with 3 left reads "3 rooms left"; a room with 1 left shows nothing, and
                    // so does a null propertyType.
                    holder.roomsLeftText.setVisibility(View.GONE);

                    if (propertyType != null && !propertyType.equalsIgnoreCase("HomeStay")) {

                        if (room.getRoomsLeft() > 1) {
                            holder.roomsLeftText.setVisibility(View.VISIBLE);
                            holder.roomsLeftText.setText(room.getRoomsLeft() + " rooms left");
                        }
                    }

                    holder.strikePriceText.setPaintFlags(holder.strikePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Same rule as the property row, using getStrikeOffPrice. A price of 0f or one
                    // not above the total hides the struck price.
                    if (room.getStrikeOffPrice() > 0f && room.getStrikeOffPrice() > room.getTotalRoomPrice()) {
                        holder.strikePriceText.setVisibility(View.VISIBLE);
                        holder.strikePriceText.setText(TextFormatter.formatPriceText(room.getStrikeOffPrice(), context));
                    } else
                        holder.strikePriceText.setVisibility(View.GONE);

                    holder.priceText.setText(TextFormatter.formatPriceText(room.getTotalRoomPrice(), context));

                    // The first entry is always the room description with an empty category, even
                    // when the description is null. showAmenitiesDialog skips entries whose name
                    // is null, so in that case the entry just doesn't appear. The grey set for a
                    // row without either is undone first, as the holder may be recycled.
                    holder.roomOverviewText.setBackgroundColor(Color.TRANSPARENT);
                    holder.roomOverviewText.setTextColor(holder.roomOverviewTextColors);
                    if ((room.getRoomDesc() != null && !room.getRoomDesc().isEmpty()) || !CommonUtils.isNullOrEmpty(room.getRoomAmenities())) {

                        List<RoomAmenitiesAndDescription> roomAmenitiesAndDescriptionList = new ArrayList<>();
                        RoomAmenitiesAndDescription roomAmenitiesAndDescription = new RoomAmenitiesAndDescription();
                        roomAmenitiesAndDescription.setRoomAmenitiesName(room.getRoomDesc());
                        roomAmenitiesAndDescription.setRoomAmenitiesCategory("");
                        roomAmenitiesAndDescriptionList.add(roomAmenitiesAndDescription);

                        if (!CommonUtils.isNullOrEmpty(room.getRoomAmenities()) && room.getRoomAmenities().size() > 0) {

                            for (int amenityIndex = 0; amenityIndex < room.getRoomAmenities().size(); amenityIndex++) {

                                HotelEntirePropertyRoomsAmenities hotelEntirePropertyRoomsAmenities = room.getRoomAmenities().get(amenityIndex);
                                RoomAmenitiesAndDescription roomAmenities = new RoomAmenitiesAndDescription();

                                // An amenity with a null name is still added, with a null name and
                                // no category, so the dialog skips it. It still counts toward the
                                // "of N" total in the dialog's descriptions.
                                if (hotelEntirePropertyRoomsAmenities != null && hotelEntirePropertyRoomsAmenities.getName() != null) {
                                    roomAmenities.setRoomAmenitiesName(hotelEntirePropertyRoomsAmenities.getName());

                                    if (hotelEntirePropertyRoomsAmenities.getCategory() != null) {
                                        roomAmenities.setRoomAmenitiesCategory(hotelEntirePropertyRoomsAmenities.getCategory());
                                    }


                                }

                                roomAmenitiesAndDescriptionList.add(roomAmenities);

                            }

                        }

                        holder.roomOverviewText.setTag(roomAmenitiesAndDescriptionList);
                        holder.roomOverviewText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag was built as an ArrayList, which is why this cast holds.
                                // showAmenitiesDialog returns without showing anything only if the
                                // list is empty, and it never is here.
                                ArrayList<RoomAmenitiesAndDescription> amenitiesArrayList = (ArrayList<RoomAmenitiesAndDescription>) v.getTag();

                                showAmenitiesDialog("Room Overview", amenitiesArrayList);
                                trackRoomOverview();

                                try
                                {
                                    analyticsParams.clear();
                                    analyticsParams.put("prodcut_name", "hotels");
                                    analyticsParams.put("activity_name", "HotelSelectRoomActivity");
                                    analyticsParams.put("method_name", "Hotel Select Room Overview Btn Click");
                                    analyticsParams.put("param1", "Room overview");
                                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                                }
                                catch (Exception exception)
                                {
                                    DebugLog.error(exception.getMessage());
                                }


                            }
                        });
                    } else {
                        holder.roomOverviewText.setBackgroundColor(Color.parseColor("#EEEEEE"));
                        holder.roomOverviewText.setTextColor(Color.parseColor("#999999"));
                        holder.roomOverviewText.setTag(null);
                        holder.roomOverviewText.setOnClickListener(null);
                    }
                    // Free cancellation with a date text renders as two lines through
                    // Html.fromHtml, with the date in grey. The info button's spoken label omits
                    // the date in both cases.
                    if (room.isFreeCancel()) {
                        if (TextUtils.isEmpty(room.getFreeCancellationDateText())) {
                            holder.cancellationPolicyText.setText("Free Cancellation");
                            holder.nonRefundInfoButton.setContentDescription("Free Cancellation" + " info button");
                        } else {
                            String ask = "Free Cancellation <br /><font color=\"#999999\">" + room.getFreeCancellationDateText() + "</font>";
                            holder.cancellationPolicyText.setText(Html.fromHtml(ask), TextView.BufferType.SPANNABLE);
                            holder.nonRefundInfoButton.setContentDescription("Free Cancellation" + " info button");
                        }

                    } else {
                        holder.cancellationPolicyText.setText("Non Refundable");
                        holder.nonRefundInfoButton.setContentDescription("Non Refundable" + " info button");
                    }

                    // The penalty list wins over the policy list and opens the dialog variant that
                    // also gets searchId. The text and the icon both carry the list as a tag
                    // because the shared handler reads it from whichever view was tapped. The grey
                    // background of a row without either list is undone first.
                    holder.cancellationPolicyText.setBackgroundColor(Color.TRANSPARENT);
                    if (room.getCancellationPenalty() != null && room.getCancellationPenalty().size() > 0) {
                        holder.cancellationPolicyText.setTag(room.getCancellationPenalty());
                        holder.cancellationPolicyIcon.setTag(room.getCancellationPenalty());
                        holder.cancellationPolicyText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCancellationPolicyLatest(v);
                            }
                        });

                        holder.cancellationPolicyIcon.setVisibility(View.VISIBLE);

                        holder.cancellationPolicyIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCancellationPolicyLatest(v);
                            }
                        });


                    } else if (room.getCancellationPolicyArrayList() != null && room.getCancellationPolicyArrayList().size() > 0) {
                        holder.cancellationPolicyText.setTag(room.getCancellationPolicyArrayList());
                        holder.cancellationPolicyIcon.setTag(room.getCancellationPolicyArrayList());
                        holder.cancellationPolicyText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCancellationPolicy(v);
                            }
                        });

                        holder.cancellationPolicyIcon.setVisibility(View.VISIBLE);

                        holder.cancellationPolicyIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCancellationPolicy(v);
                            }
                        });


                    } else {
                        holder.cancellationPolicyText.setBackgroundColor(Color.parseColor("#EEEEEE"));
                        holder.cancellationPolicyText.setTag(null);
                        holder.cancellationPolicyText.setOnClickListener(null);
                        holder.cancellationPolicyIcon.setVisibility(View.GONE);
                    }

                    // An unbookable room removes both click paths, so neither the button nor the
                    // row reaches selectListener. The restriction text is only replaced when the
                    // message is non-empty; otherwise the view keeps whatever text it already had.
                    if (!room.isBookable()) {

                        holder.restrictedMsgText.setVisibility(View.VISIBLE);

                        if (!CommonUtils.isNullOrEmpty(room.getRestrictedMsg())) {
                            holder.restrictedMsgText.setText(room.getRestrictedMsg());

                        }

                        holder.bookNowButton.setBackgroundResource(R.drawable.select_room_gray_layerlist);
                        holder.bookNowButton.setOnClickListener(null);
                        holder.clickMainLayout.setOnClickListener(null);


                    } else {
                        holder.restrictedMsgText.setVisibility(View.GONE);

                        holder.bookNowButton.setBackgroundResource(R.drawable.button_red_bg);
                        // The order inside the click matters. selectListener runs first, then the
                        // preferences are written, then Omniture. A listener that leaves the
                        // screen still gets these writes, because they run on the same call.
                        holder.bookNowButton.setTag(R.id.layout_main, Integer.valueOf(position));
                        holder.bookNowButton.setTag(room);
                        holder.bookNowButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Rooms room = (Rooms) v.getTag();
                                int pos = (int) v.getTag(R.id.layout_main);
                                if (selectListener != null)
                                    selectListener.onRoomClick(room, (View) v.getParent(), pos);

                                // Rank is 1-based, so position 0 is stored as "1". The click
                                // position label tells book-button taps ("Book Now") from row taps
                                // ("Image Click").
                                HotelSharedPreferenceUtils.storeSelectRoomDetail("select_hotel_rank", String.valueOf(pos + 1), context);
                                HotelSharedPreferenceUtils.storeSelectRoomDetail("select_hotel_click_position", "Book Now", context);


                                storeWeekendFlag(room);


                                // The fare difference is measured against rooms.get(0), whatever
                                // room sits first in the list, not against the lowest price found
                                // by scanning.
                                HotelOmnitureHelper.findSelectRoomCheapestFareDiff(rooms.get(0).getTotalRoomPrice(), room
                                        .getTotalRoomPrice(), context);

                                trackBookNow(room);

                            }
                        });

                        // Same sequence as the book button, but it records "Image Click" as the
                        // click position.
                        holder.clickMainLayout.setTag(R.id.layout_main, Integer.valueOf(position));
                        holder.clickMainLayout.setTag(room);
                        holder.clickMainLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Rooms room = (Rooms) v.getTag();
                                int pos = (int) v.getTag(R.id.layout_main);


                                if (selectListener != null)
                                    selectListener.onRoomClick(room, (View) v.getParent(), pos);

                                HotelSharedPreferenceUtils.storeSelectRoomDetail("select_hotel_rank", String.valueOf(pos + 1), context);
                                HotelSharedPreferenceUtils.storeSelectRoomDetail("select_hotel_click_position", "Image Click", context);

                                storeWeekendFlag(room);


                                HotelOmnitureHelper.findSelectRoomCheapestFareDiff(rooms.get(0).getTotalRoomPrice(), room
                                        .getTotalRoomPrice(), context);

                                trackBookNow(room);
                            }
                        });

                    }
                }


            } else {

                // Entire-property mode shows no price or bottom section. The header reads "Room N"
                // with N 1-based, so position 0 reads "Room 1". roomTypeText's visibility is not
                // set in this branch.
                HotelEntirePropertyRooms entirePropertyRooms = entireRooms.get(position);
                if (entirePropertyRooms != null) {


                    if (entirePropertyRooms.getRoomImage() != null && entirePropertyRooms.getRoomImage().getUrl() != null && !entirePropertyRooms.getRoomImage().getUrl().isEmpty())
                        PicassoUtils.newInstance().loadImage(context, entirePropertyRooms.getRoomImage().getUrl(), holder.roomImage, R.drawable.hotel_default_small_image, 100, 100);
                    else
                        holder.roomImage.setImageResource(R.drawable.hotel_default_small_image);


                    holder.entirePropertyTypeLayout.setVisibility(View.VISIBLE);
                    holder.roomTypeLayout.setVisibility(View.GONE);
                    holder.priceLayout.setVisibility(View.GONE);
                    holder.bottomLayout.setVisibility(View.GONE);
                    int roomNo = position + 1;
                    holder.roomTypeText.setText("Room " + roomNo);
                    holder.roomNameText.setText(entirePropertyRooms.getName());
                    holder.roomNameTopText.setText(entirePropertyRooms.getName());

                    if ((entirePropertyRooms.getMaxAdultOccupancy() + entirePropertyRooms.getMaxChildOccupancy()) > 0) {

                        String adultWord = " Adult", chieldWord = "Child";

                        if (entirePropertyRooms.getMaxAdultOccupancy() != 1)
                            adultWord = " Adults";
                        if (entirePropertyRooms.getMaxChildOccupancy() != 1)
                            chieldWord = "Children";
                        holder.maxGuestText.setText("Max Guests: " + entirePropertyRooms.getMaxAdultOccupancy() + adultWord + " , " + entirePropertyRooms.getMaxChildOccupancy() + " " + chieldWord);
                    } else {
                        holder.maxGuestText.setText("Max Guests: " + entirePropertyRooms.getMaxGuestOccupency());
                    }

                    holder.entirePropertyAmenitiesLayout.removeAllViews();

                    // Bed types are joined with ", " and no trailing separator, so ["King",
                    // "Twin"] gives "King, Twin" in one amenity row.
                    if (entirePropertyRooms.getBedsArrayList() != null && entirePropertyRooms.getBedsArrayList().size() > 0) {
                        String entireStayRoomsBeds = "";
                        for (int i = 0; i < entirePropertyRooms.getBedsArrayList().size(); i++) {
                            if (i == (entirePropertyRooms.getBedsArrayList().size() - 1))
                                entireStayRoomsBeds += entirePropertyRooms.getBedsArrayList().get(i).getBedType();
                            else
                                entireStayRoomsBeds += entirePropertyRooms.getBedsArrayList().get(i).getBedType() + ", ";
                        }
                        View ammenitiesView = createAmenityView(entireStayRoomsBeds);
                        holder.entirePropertyAmenitiesLayout.addView(ammenitiesView);
                    }


                    holder.propertyDetailText.setVisibility(View.GONE);
                    // The link is hidden first and shown only for more than two amenities. Its tap
                    // turns the tagged amenity objects into a list of names for the dialog.
                    if (entirePropertyRooms.getAmenitiesArrayList() != null && entirePropertyRooms.getAmenitiesArrayList().size() > 0) {
                        if (entirePropertyRooms.getAmenitiesArrayList().size() > 2) {
                            holder.propertyDetailText.setText("View All Amenities");
                            holder.propertyDetailText.setVisibility(View.VISIBLE);
                            holder.propertyDetailText.setTag(entirePropertyRooms.getAmenitiesArrayList());
                            holder.propertyDetailText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    ArrayList<String> amenitynameArrayList = new ArrayList<String>();
                                    ArrayList<HotelEntirePropertyRoomsAmenities> amenitiesArrayList = (ArrayList<HotelEntirePropertyRoomsAmenities>) v.getTag();
                                    for (int i = 0; i < amenitiesArrayList.size(); i++) {
                                        amenitynameArrayList.add(amenitiesArrayList.get(i).getName());
                                    }

                                    HotelCommonUtils.showMoreInclusionDialog("Amenities", amenitynameArrayList, context);

                                }
                            });
                        }
                        // iterator is the last index shown inline. A list of 1 gives 0, so one
                        // row. A list of 2 or more gives 1, so two rows. For example, 5 amenities
                        // show indices 0 and 1 plus the link.
                        int iterator = 0;
                        if (entirePropertyRooms.getAmenitiesArrayList().size() < 2)
                            iterator = entirePropertyRooms.getAmenitiesArrayList().size() - 1;
                        else
                            iterator = 1;

                        for (int i = 0; i <= iterator; i++) {
                            View ammenitiesView = createAmenityView(entirePropertyRooms.getAmenitiesArrayList().get(i).getName());
                            holder.entirePropertyAmenitiesLayout.addView(ammenitiesView);
                        }
                    }


                }
            }


            // The counter always starts at "1 of N", for example "1 of 6". It only shows in room
            // mode, and for the property row it reads the gallery of the Rooms entry at that
            // position.
            if (rooms != null && rooms.get(position).getMultiRoomImages() != null && rooms.get(position).getMultiRoomImages().size() > 0) {
                holder.imageCountLayout.setVisibility(View.VISIBLE);
                holder.imageNumberText.setText("1 of " + rooms.get(position).getMultiRoomImages().size());
            } else {
                holder.imageCountLayout.setVisibility(View.GONE);
            }

            // The position is kept in the image's tag so the shared handler opens the gallery of
            // the row it is currently bound to.
            holder.roomImage.setTag(Integer.valueOf(position));
            holder.roomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = (int) v.getTag();

                    openImageSwitcher(i);
                }
            });
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Returns entireRooms.size() in entire-property mode and 0 otherwise. onCreateViewHolder
     * inflates the same layout whatever value comes back.
     */
    @Override
    public int getItemViewType(int position) {
        if (entirePropertyMode) {
            return entireRooms.size();
        } else {
            if (position >= 0)
                rooms.size();
        }
        return 0;
    }

    /**
     * In room mode the count includes the slot at the last index that is drawn as the property.
     */
    @Override
    public int getItemCount() {
        if (entirePropertyMode)
            return entireRooms.size();
        return rooms.size();
    }

    /**
     * The row is inflated with the parent but not attached, so RecyclerView can attach it and
     * apply the parent's layout params.
     */
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_select_room_group, parent, false);
        return new RoomViewHolder(root, viewType);
    }

    /**
     * Runs from the dialog's show listener because getButton and the title view only exist once
     * the dialog is shown. The positive button is tinted with the app color, if it exists.
     */
    private void styleAlertTitle(Dialog dialog, String title, DialogInterface alert) {

        Button nbutton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        //set text color
        if (nbutton != null)
            nbutton.setTextColor(ContextCompat.getColor(context, R.color.yatra_blue_dark));


        // Make the title focusable and announce it as a heading
        int textViewId = context.getResources().getIdentifier("alertTitle", "id", "android");
        // getIdentifier returns 0 when the framework has no "alertTitle" id, and then no change is
        // made. From API 28 the title is marked as an accessibility heading; on older versions
        // only its content description is set.
        if (textViewId > 0) {
            TextView tv = dialog.findViewById(textViewId);
            if (tv != null) {
                tv.setFocusable(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    tv.setAccessibilityHeading(true);
                else
                    tv.setContentDescription(title);

            }


        }

    }

    /**
     * Replaces the map and action name on the object getOmnitureData returns, then sends it. A
     * context that is not HotelSelectRoomActivity, or a null data object, ends in the catch and is
     * only logged.
     */
    private void trackCancellationPolicy() {
        try {
            HotelSelectRoomActivity activity = (HotelSelectRoomActivity) context;
            if (activity != null) {
                OmniturePOJO omniturePOJO = activity.getOmnitureData();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("adobe.event.cancelpol", "1");
                omniturePOJO.setMap(map);
                omniturePOJO.setActionName("cancelation policy");
                com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, context);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Same pattern as trackCancellationPolicy, with the room-overview event key and action name.
     */
    private void trackRoomOverview(){

        try
        {
            HotelSelectRoomActivity activity = (HotelSelectRoomActivity) context;
            if (activity != null)
            {
                OmniturePOJO omniturePOJO = activity.getOmnitureData();
                HashMap<String, String> map  = new HashMap<String, String>();
                map.put("adobe.event.roomov","1");
                omniturePOJO.setMap(map);
                omniturePOJO.setActionName("room overview");
                com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO,context);
            }
        }
        catch (Exception exception)
        {
            DebugLog.error(exception.getMessage());
        }

    }

    /**
     * The map comes from the activity's per-room tracking data instead of a fixed event key, so
     * the action carries details of the booked room.
     */
    private void trackBookNow(Rooms room){
        try
        {
            HotelSelectRoomActivity activity = (HotelSelectRoomActivity) context;
            if (activity != null)
            {
                OmniturePOJO omniturePOJO = activity.getOmnitureData();
                omniturePOJO.setMap(activity.getRoomTrackingData(room));
                omniturePOJO.setActionName("Hotel Book Now");
                com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO,context);
            }
        }
        catch (Exception exception)
        {
            DebugLog.error(exception.getMessage());
        }

    }

    /**
     * Returns without showing anything for a null or empty list. Entries with a null name are
     * skipped. The spoken description counts from 1 over the whole list, skipped entries included,
     * with no spaces: the second of three entries named "Wifi" reads "Wifi2of3".
     */
    public void showAmenitiesDialog(String title, List<RoomAmenitiesAndDescription> amenitiesList) {

        if (amenitiesList == null || amenitiesList.size() <= 0)
            return;

        AlertDialog.Builder amenitiesDialogBuilder = new AlertDialog.Builder(context);
        amenitiesDialogBuilder.setTitle(title);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customLayout = inflater.inflate(R.layout.row_amenities_layout, null);
        LinearLayout amenitiesLinearLayout = customLayout.findViewById(R.id.layout_amenities);

        TextView tvBedType = customLayout.findViewById(R.id.txt_bed_type);

        for (int i = 0; i < amenitiesList.size(); i++) {

            if (amenitiesList.get(i).getRoomAmenitiesName() != null) {

                View customDialog = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
                TextView textView = customDialog.findViewById(R.id.txt_amenities);
                textView.setText(amenitiesList.get(i).getRoomAmenitiesName());
                textView.setContentDescription(amenitiesList.get(i).getRoomAmenitiesName() + (i + 1) + "of" + amenitiesList.size());
                amenitiesLinearLayout.addView(customDialog);

                // The bed-type line is driven by entries in the "bedType" category, and the last
                // one processed wins. An empty name hides the line. If the list has no such entry,
                // the line keeps the visibility set in its layout.
                if (amenitiesList.get(i) != null && amenitiesList.get(i).getRoomAmenitiesCategory() != null && amenitiesList.get(i).getRoomAmenitiesCategory().equalsIgnoreCase("bedType")) {

                    String bedType = amenitiesList.get(i).getRoomAmenitiesName();

                    if (!CommonUtils.isNullOrEmpty(bedType)) {
                        tvBedType.setVisibility(View.VISIBLE);
                        tvBedType.setText("Bed Type : " + bedType);

                    } else
                        tvBedType.setVisibility(View.GONE);
                }

            }


        }

        amenitiesDialogBuilder.setView(customLayout);
        amenitiesDialogBuilder
                .setPositiveButton("GOT IT",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                dialog.dismiss();
                            }
                        });

        // Tapping outside also closes the dialog, besides the GOT IT button. The title is styled
        // on show, not before, because the framework title view only exists then.
        Dialog dialog = amenitiesDialogBuilder.create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(dialog1 -> {
            styleAlertTitle(dialog, title, dialog1);
        });
        dialog.show();


    }


}

/*
 * Drives the room-selection list, where each outer row holds a nested RecyclerView backed by a
 * HotelSelectRoomAdapter. The constructor chooses one of two modes. In room-type mode each row
 * shows one room type's rooms and forwards room clicks to the SelectRoomListener. In property mode
 * each row shows a single entire-property room and forwards no clicks. Both the row count and
 * binding branch on usePropertyRooms, so only the list for the chosen mode is read. Helper methods
 * open room image galleries, show amenity and cancellation-policy dialogs, store a weekend flag in
 * shared preferences, and send analytics events through the hosting activity.
 */
package com.zalritro.hotels.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelImageSwitcherActivity;
import com.zalritro.hotels.activity.HotelSelectRoomActivity;
import com.zalritro.hotels.compound.views.GalaDinnerViewStrip;
import com.zalritro.hotels.compound.views.HotelListViewStrip;
import com.zalritro.hotels.domains.HotelEntireProperty;
import com.zalritro.hotels.domains.HotelEntirePropertyRooms;
import com.zalritro.hotels.domains.HotelRoomTypeDetails;
import com.zalritro.hotels.domains.MultiRoomImages;
import com.zalritro.hotels.domains.RoomAmenitiesAndDescription;
import com.zalritro.hotels.domains.Rooms;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.logging.DebugLog;

public class SelectRoomAdapter extends RecyclerView.Adapter<SelectRoomAdapter.RoomViewHolder> {

    private HotelListViewStrip listViewStrip;
    private Context context;
    /**
     * Room types for room-type mode; the first constructor may append an extra entry to this
     * caller-owned list.
     */
    private List<HotelRoomTypeDetails> roomTypes;
    /**
     * Rooms for property mode; each outer row binds one element of it.
     */
    private ArrayList<HotelEntirePropertyRooms> propertyRooms;
    /**
     * Receives room clicks from the nested adapters in room-type mode; when it is null, those
     * clicks go nowhere.
     */
    private SelectRoomListener listener;
    /**
     * A single parameter map reused by every analytics dispatch, so each sender clears it before
     * filling it.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();
    private HotelEntireProperty property;
    private String searchInfo;
    private String hotelId;


    /**
     * Selects property mode; it stays false for the first constructor, so that constructor always
     * builds a room-type adapter.
     */
    private boolean usePropertyRooms;


    /**
     * When a property is given, a HotelRoomTypeDetails(null) entry is appended to roomTypes, so
     * the list gains one extra row. If the list's last entry already has a null name and a zero
     * total price, nothing is appended. With a non-null property, roomTypes must also be non-null,
     * or the add throws.
     */
    public SelectRoomAdapter(Context context, List<HotelRoomTypeDetails> roomTypes, String searchInfo, HotelEntireProperty property, SelectRoomListener listener, String hotelId) {
        this.roomTypes = roomTypes;
        this.context = context;
        this.listener = listener;
        this.property = property;
        this.searchInfo = searchInfo;
        this.hotelId = hotelId;
        if (property != null) {
            if (roomTypes != null && roomTypes.size() > 0) {
                HotelRoomTypeDetails roomTypeDetails = roomTypes.get(roomTypes.size() - 1);
                if (roomTypeDetails.getName() == null && roomTypeDetails.getTotalRoomPrice() == 0) {
                    return;
                }
            }
            roomTypes.add(new HotelRoomTypeDetails(null));
        }
    }

    /**
     * usePropertyRooms must be true for this adapter to work, because roomTypes, property and
     * searchInfo stay null here.
     */
    public SelectRoomAdapter(Context context, ArrayList<HotelEntirePropertyRooms> propertyRooms, boolean usePropertyRooms, SelectRoomListener listener, String hotelId) {
        this.propertyRooms = propertyRooms;
        this.context = context;
        this.listener = listener;
        this.usePropertyRooms = usePropertyRooms;
        this.hotelId = hotelId;
    }

    /**
     * Collapses a view by setting it to GONE, zeroing the width and height in its layout params,
     * and requesting a layout, so it reserves no space. The view must already have layout params.
     */
    private void hide(View view) {
        view.setVisibility(View.GONE);
        view.getLayoutParams().height = 0;
        view.getLayoutParams().width = 0;
        view.requestLayout();

    }

    /**
     * Sends the cancellation-policy action through the hosting activity's analytics object. A
     * fresh map holding only the event key set to one replaces that object's map before dispatch.
     * The cast requires context to be a HotelSelectRoomActivity; any failure, including a
     * ClassCastException, is caught and only logged.
     */
    private void trackCancellationPolicyClick() {

        try {

            HotelSelectRoomActivity activity = (HotelSelectRoomActivity) context;
            if (activity != null) {
                OmniturePOJO omPojo = activity.getOmnitureData();
                HashMap<String, String> roomSpecificMap = new HashMap<String, String>();
                roomSpecificMap.put("adobe.event.cancelpol", "1");
                omPojo.setMap(roomSpecificMap);
                omPojo.setActionName("cancelation policy");
                CommonUtils.trackOmnitureActionData(omPojo, context);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Follows the same flow as the cancellation-policy tracker, with the room-overview event key
     * and action name.
     */
    private void trackRoomOverviewClick() {
        try {

            HotelSelectRoomActivity activity = (HotelSelectRoomActivity) context;
            if (activity != null) {
                OmniturePOJO omPojo = activity.getOmnitureData();
                HashMap<String, String> roomSpecificMap = new HashMap<String, String>();
                roomSpecificMap.put("adobe.event.roomov", "1");
                omPojo.setMap(roomSpecificMap);
                omPojo.setActionName("room overview");
                CommonUtils.trackOmnitureActionData(omPojo, context);
            }

        } catch (Exception e) {

            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Unlike the other two trackers, the map comes from the activity's tracking data for the given
     * room.
     */
    private void trackBookNowClick(Rooms room) {

        try {


            HotelSelectRoomActivity activity = (HotelSelectRoomActivity) context;
            if (activity != null) {
                OmniturePOJO omPojo = activity.getOmnitureData();
                omPojo.setMap(activity.getRoomTrackingData(room));
                omPojo.setActionName("Hotel Book Now");
                CommonUtils.trackOmnitureActionData(omPojo, context);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }


    }

    /**
     * Opens the cancellation-policy dialog variant that also takes the hotel id, then sends both
     * analytics events. The policy list is read from the clicked view's tag, so the tag must hold
     * an ArrayList before the click. A tag of any other type throws ClassCastException, and that
     * cast sits outside any try.
     */
    private void showCancellationPolicyLatest(View v) {
        String title = "Cancellation Policy";
        ArrayList policyList = (ArrayList) v.getTag();
        HotelCommonUtils.showMoreInclusionDialogLatest(title, policyList, context, hotelId);
        trackCancellationPolicyClick();
        try {
            // analyticsParams is a shared field, so it is cleared first to drop keys left by an
            // earlier dispatch.
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "hotels");
            analyticsParams.put("activity_name", "HotelSelectRoomActivity");
            analyticsParams.put("method_name", "Hotel Select Cancellation Policy Btn Click");
            analyticsParams.put("param1", "Cancellation policy");
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Works like showCancellationPolicyLatest but opens the other dialog helper, which is not
     * given the hotel id.
     */
    private void showCancellationPolicy(View v) {
        String title = "Cancellation Policy";
        ArrayList policyList = (ArrayList) v.getTag();
        HotelCommonUtils.showMoreInclusionDialog(title, policyList, context);
        trackCancellationPolicyClick();
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "hotels");
            analyticsParams.put("activity_name", "HotelSelectRoomActivity");
            analyticsParams.put("method_name", "Hotel Select Cancellation Policy Btn Click");
            analyticsParams.put("param1", "Cancellation policy");
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }


    }

    /**
     * Writes the weekend flag on every call, so a previous selection's value is always
     * overwritten. The value is true only when the rate plan type is the string 26, ignoring case;
     * a null or empty type stores false.
     */
    private void storeWeekendFlag(HotelRoomTypeDetails hotelRoomTypeDetails) {
        if (!com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(hotelRoomTypeDetails.getRatePlanType()) && hotelRoomTypeDetails.getRatePlanType().equalsIgnoreCase("26")) {
            HotelSharedPreferenceUtils.storeSelectRoomDetail("select_hotel_is_weekend", "true", context);
        } else
            HotelSharedPreferenceUtils.storeSelectRoomDetail("select_hotel_is_weekend", "false", context);
    }

    /**
     * Counts the list of the active mode; in property mode that gives one row per property room.
     */
    @Override
    public int getItemCount() {
        if (usePropertyRooms) {
            return propertyRooms.size();
        }
        return roomTypes.size();
    }

    /**
     * Every position gets the same type within a mode. Property mode returns the list size, and
     * room-type mode returns 0 on both branches, so all rows share one view pool and
     * onCreateViewHolder inflates the same layout either way.
     */
    @Override
    public int getItemViewType(int position) {
        if (usePropertyRooms) {
            return propertyRooms.size();
        } else {
            if (position >= 0 && position < roomTypes.size())
                return 0;

            else return 0;
        }
    }

    /**
     * Looks up all row views once per inflated row; onBindViewHolder uses only roomsRecyclerView,
     * which hosts the nested room list.
     */
    class RoomViewHolder extends RecyclerView.ViewHolder {
        private ImageView roomImageView;
        private TextView roomNameTextView;
        private LinearLayout entirePropertyAmenitiesLayout;
        private TextView propertyDetailTextView;
        private TextView roomTypeTextView;
        private View roomTypeDividerOne;
        private View roomTypeDividerTwo;
        private TextView inclusion1TextView;
        private TextView inclusion2TextView;
        private TextView viewAllInclusionTextView;
        private TextView maxGuestTextView;
        private TextView roomsLeftTextView;
        private TextView roomOverviewTextView;
        private TextView cancellationPolicyTextView;
        private ImageView cancellationPolicyIcon;
        private TextView strikePriceTextView;
        private TextView priceTextView;
        private Button bookNowButton;
        private LinearLayout inclusion1Layout;
        private LinearLayout inclusion2Layout;
        private LinearLayout entirePropertyTypeLayout;
        private LinearLayout roomTypeLayout;
        private LinearLayout priceLayout;
        private LinearLayout bottomLayout;
        private LinearLayout clickLayout;
        private HotelListViewStrip taxStrip;
        private GalaDinnerViewStrip vapStrip;
        private final TextView restrictedMsgTextView;
        private LinearLayout imageCountLayout;
        private TextView imageNumberTextView;
        private RecyclerView roomsRecyclerView;
        private HotelSelectRoomAdapter roomAdapter;
        private LinearLayout weekendGatewayLayout;
        private ImageView weekendInfoIcon;
        private ImageView payAtHotelIcon;

        RoomViewHolder(View itemView, int roomType) {
            super(itemView);

            roomImageView = (ImageView) itemView.findViewById(R.id.room_image_view);
            roomNameTextView = (TextView) itemView.findViewById(R.id.room_name_txt_view);

            inclusion1TextView = (TextView) itemView.findViewById(R.id.inclusion_1_txt);
            inclusion2TextView = (TextView) itemView.findViewById(R.id.inclusion_2_txt);
            viewAllInclusionTextView = (TextView) itemView.findViewById(R.id.view_all_inclusion_txt);
            roomsLeftTextView = (TextView) itemView.findViewById(R.id.room_left_txt_view);
            roomOverviewTextView = (TextView) itemView.findViewById(R.id.room_overview_txt_view);
            cancellationPolicyTextView = (TextView) itemView.findViewById(R.id.cancellation_policy_txt_view);
            cancellationPolicyIcon = (ImageView) itemView.findViewById(R.id.iv_cancellation_policy);
            strikePriceTextView = (TextView) itemView.findViewById(R.id.strike_price_txt_view);
            priceTextView = (TextView) itemView.findViewById(R.id.price_txt_view);
            bookNowButton = (Button) itemView.findViewById(R.id.book_now_button);
            inclusion1Layout = (LinearLayout) itemView.findViewById(R.id.inclusion_1_layout);
            inclusion2Layout = (LinearLayout) itemView.findViewById(R.id.inclusion_2_layout);
            maxGuestTextView = (TextView) itemView.findViewById(R.id.txt_max_guest);
            entirePropertyTypeLayout = (LinearLayout) itemView.findViewById(R.id.layout_entire_property_type);
            roomTypeLayout = (LinearLayout) itemView.findViewById(R.id.layout_room_type);
            entirePropertyAmenitiesLayout = (LinearLayout) itemView.findViewById(R.id.layout_entire_property_amenities);
            propertyDetailTextView = (TextView) itemView.findViewById(R.id.txt_property_detail);
            roomTypeTextView = (TextView) itemView.findViewById(R.id.txt_room_type);
            roomTypeDividerOne = itemView.findViewById(R.id.roomTypeViewId1);
            roomTypeDividerTwo = itemView.findViewById(R.id.roomTypeViewId2);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.layout_price);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.layout_bottom_view);
            clickLayout = (LinearLayout) itemView.findViewById(R.id.layout_click_main);
            taxStrip = (HotelListViewStrip) itemView.findViewById(R.id.tax_strip);
            vapStrip = (GalaDinnerViewStrip) itemView.findViewById(R.id.vap_strip);
            restrictedMsgTextView = (TextView) itemView.findViewById(R.id.tv_restricted_msg);
            imageCountLayout = (LinearLayout) itemView.findViewById(R.id.layout_image_count);
            imageNumberTextView = (TextView) itemView.findViewById(R.id.txt_hotel_select_image_number);
            weekendGatewayLayout = (LinearLayout) itemView.findViewById(R.id.layout_weekend_gateway_room);
            weekendInfoIcon = (ImageView) itemView.findViewById(R.id.iv_weekend_info);
            payAtHotelIcon = (ImageView) itemView.findViewById(R.id.yatra_pay_at_hotel_imv);
            roomsRecyclerView = (RecyclerView) itemView.findViewById(R.id.roomsRecyclerView);
        }
    }

    /**
     * Builds a wrap-content TextView at 12sp with a 4 pixel bottom margin; its LinearLayout params
     * suit only a LinearLayout parent.
     */
    public TextView createTextView() {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 4);
        tv.setTextSize(12.0f);
        tv.setLayoutParams(params);

        return tv;
    }

    /**
     * Inflates one amenity row without a parent and sets its text; the caller must add the
     * returned view to a container.
     */
    public View createAmenityView(String roomAmenitiesName) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_entire_property_rooms_amenities, null);
        TextView txtAmenities = (TextView) view.findViewById(R.id.txt_amenities);
        txtAmenities.setText(roomAmenitiesName);
        return view;
    }

    /**
     * Opens the image switcher for the room type at adapterPosition in room-type mode. Each
     * MultiRoomImages entry becomes a HotelImageDetails, and the list is passed through shared
     * preferences rather than the intent, which carries only adapterPosition under
     * hotel_image_position. Nothing happens when roomTypes is null or the room type has no images,
     * and adapterPosition must be within roomTypes.
     */
    public void openRoomImages(int adapterPosition) {
        if(roomTypes != null)
        {

            if ((roomTypes.get(adapterPosition).getMultiRoomImages() != null && roomTypes.get(adapterPosition).getMultiRoomImages().size() > 0)) {
                int noOfImages = roomTypes.get(adapterPosition).getMultiRoomImages().size();
                ArrayList<HotelImageDetails> imageDetailsList = new ArrayList<>();
                for (int i = 0; i < noOfImages; i++) {
                    HotelImageDetails imageDetails = new HotelImageDetails();
                    // Each image entry's url, thumbnail url and caption
                    // are copied in list order.
                    imageDetails.setImageUrl(roomTypes.get(adapterPosition).getMultiRoomImages().get(i).getUrl());
                    imageDetails.setTargetImageUrl(roomTypes.get(adapterPosition).getMultiRoomImages().get(i).getThumburl());
                    imageDetails.setCaption(roomTypes.get(adapterPosition).getMultiRoomImages().get(i).getCaption());
                    imageDetailsList.add(imageDetails);
                }

                // This check comes after the list is built, so a null context returns without
                // storing the images or starting the activity.
                if (context == null) {
                    return;
                }
                Intent intent = new Intent(context, HotelImageSwitcherActivity.class);
                HotelSharedPreferenceUtils.storeHotelImageList(imageDetailsList, context);
                intent.putExtra("hotel_image_position", adapterPosition);
                context.startActivity(intent);
            }

        }
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, int position) {
        try {
            // Entire-property mode: each row lists its own property room.
            if (usePropertyRooms) {
                holder.roomsRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                // Copying subList(position, position + 1) into a new list gives the nested adapter
                // exactly one room; for example, position 2 yields only the third property room.
                // The null listener means clicks in this mode are not forwarded.
                holder.roomsRecyclerView.setAdapter(new HotelSelectRoomAdapter(context, new ArrayList<>(propertyRooms.subList(position, position + 1)), true, null, hotelId));
                return;
            }
            HotelRoomTypeDetails roomType = roomTypes.get(position);

            // The nested adapter receives the whole roomTypes list plus this type's rooms, and its
            // click callback is relayed to the outer listener only when one was supplied.
            HotelSelectRoomAdapter roomAdapter = new HotelSelectRoomAdapter(context, roomTypes, roomType.getRooms(), searchInfo, property, hotelId, new HotelSelectRoomAdapter.RoomClickListener() {
                @Override
                public void onRoomClick(Object item, View view, int position) {
                    if (listener != null) {
                        listener.onItemClicked(item, view, position);
                    }
                }
            });
            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // shows the current position's rooms.
            holder.roomsRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.roomsRecyclerView.setAdapter(roomAdapter);
        } catch (Exception e) {
            // Binding errors are only logged, and the inner try keeps a failure while logging from
            // escaping onBindViewHolder.
            try {
                DebugLog.error(e.getMessage());
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        }

    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the RecyclerView's layout
        // params without adding the view, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_select_room, parent, false);
        RoomViewHolder viewHolder = new RoomViewHolder(view, viewType);
        return viewHolder;
    }

    /**
     * Callback for room clicks relayed from the nested adapters in room-type mode.
     */
    public interface SelectRoomListener {
        void onItemClicked(Object item, View view, int position);
    }

    /**
     * Shows a dialog, titled by amenities, that lists each inclusion's name and skips entries
     * whose name is null. An entry whose category is bedType, ignoring case, also sets the
     * bed-type line, and the last such entry decides it: a non-empty name shows the line and an
     * empty one hides it. A null or empty list shows no dialog.
     */
    public void showAmenitiesDialog(String amenities, List<RoomAmenitiesAndDescription> inclusionList) {
        if (inclusionList != null && inclusionList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(amenities);
            final LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.row_amenities_layout, null);
            LinearLayout amenitiesLayout = (LinearLayout) view.findViewById(R.id.layout_amenities);
            TextView bedTypeTextView = (TextView) view.findViewById(R.id.txt_bed_type);

            for (int i = 0; i < inclusionList.size(); i++) {
                if (inclusionList.get(i).getRoomAmenitiesName() != null) {
                    View amenitiesView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
                    TextView txtAmenities = (TextView) amenitiesView.findViewById(R.id.txt_amenities);
                    txtAmenities.setText(inclusionList.get(i).getRoomAmenitiesName());
                    amenitiesLayout.addView(amenitiesView);
                    if (inclusionList.get(i) != null && inclusionList.get(i).getRoomAmenitiesCategory() != null && inclusionList.get(i).getRoomAmenitiesCategory().equalsIgnoreCase("bedType")) {
                        String bedType = inclusionList.get(i).getRoomAmenitiesName();
                        if (!com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(bedType)) {
                            bedTypeTextView.setVisibility(View.VISIBLE);
                            bedTypeTextView.setText("Bed Type : " + bedType);
                        } else {
                            bedTypeTextView.setVisibility(View.GONE);
                        }

                    }
                }

            }

            builder.setView(view);
            // The single button only dismisses the dialog; as set below, touching outside it also
            // closes it.
            builder.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}

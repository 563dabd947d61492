/*
 * Fills an order-summary view with the order's travel type and pickup time, plus either the
 * outstation fields (return date, drop city, trip type) or the hourly rental package, and toggles
 * an expandable details section. The constructor looks up every view once from the given root,
 * starting with the details section and the special-request field hidden. handle() can then be
 * called for each order, using typed accessors that cast the stored order to the subtype each
 * branch needs.
 */
package com.zalritro.cars.handler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.models.HourlyOrder;
import com.zalritro.cars.cabs.models.OutstationOrder;
import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.rentals.models.CabOrder;

public class OrderDetailViewHandler {
    private final TextView pickupPlaceDetail;
    private LinearLayout orderMoreDetailsLayout, rentalPackageLayout,
            returnDateLayout, dropCityLayout, tripTypeLayout;
    private ImageView dropDownIcon;
    private TextView
            travelTypeDetail, pickupDateDetail,
            splRequestDetail, returnDateDetail, dropCityDetail, tripTypeDetail, rentalPackageDetail;
    private Order order;

    public OrderDetailViewHandler(View view) {
        orderMoreDetailsLayout = (LinearLayout)
                view.findViewById(R.id.orderMoreDetailsLayout);
        orderMoreDetailsLayout.setVisibility(View.GONE);

        pickupPlaceDetail = (TextView) view.findViewById(R.id.pickupPlaceDetail);
        dropDownIcon = (ImageView) view.findViewById(R.id.dropDownIcon);

        travelTypeDetail = (TextView) view.findViewById(R.id.travelTypeDetail);
        pickupDateDetail = (TextView) view.findViewById(R.id.pickupDateDetail);
        splRequestDetail = (TextView) view.findViewById(R.id.splRequestDetail);
        splRequestDetail.setVisibility(View.GONE);
        returnDateDetail = (TextView) view.findViewById(R.id.returnDateDetail);
        dropCityDetail = (TextView) view.findViewById(R.id.dropCityDetail);
        tripTypeDetail = (TextView) view.findViewById(R.id.tripTypeDetail);

        rentalPackageLayout =
                (LinearLayout) view.findViewById(R.id.rentalPackageLayout);

        rentalPackageDetail = (TextView) view.findViewById(R.id.rentalPackageDetail);
        returnDateLayout = (LinearLayout) view.findViewById(R.id.returnDateLayout);
        dropCityLayout = (LinearLayout) view.findViewById(R.id.dropCityLayout);
        tripTypeLayout = (LinearLayout) view.findViewById(R.id.tripTypeLayout);
    }

    public void handle(Order order, boolean showMoreDetails) {
        this.order = order;

        // Casts every order to CabOrder, so handle expects CabOrder instances and would throw
        // ClassCastException for any other Order.
        travelTypeDetail.setText(getCabOrder().getDisplayTravelType());
        pickupDateDetail.setText(getDisplayTimeDate(order.getStartTimeInMillis()));
        // Each branch only hides rows and nothing here makes them visible again, so rows hidden
        // for one order stay hidden for later orders shown on the same view. Orders that are
        // neither outstation nor hourly leave these fields as they were.
        if (OrderValidationHelper.isTravelTypeOutstation(order)) {
            returnDateDetail.setText(getDisplayDate(order.getEndTimeInMillis()));
            dropCityDetail.setText(getOutstationOrder().getEndPlace().getCity());
            tripTypeDetail.setText(getOutstationOrder().getDisplayTripType());

            rentalPackageLayout.setVisibility(View.GONE);
        } else if (OrderValidationHelper.isTravelTypeHourly(order)) {
            rentalPackageDetail.setText(getHourlyOrder().getHourlyPackage().getDisplayText());

            returnDateLayout.setVisibility(View.GONE);
            dropCityLayout.setVisibility(View.GONE);
            tripTypeLayout.setVisibility(View.GONE);
        }

        // A scaleY of -1 flips the drop-down arrow upside down to mark the expanded state, and 1
        // restores it.
        if (showMoreDetails) {
            orderMoreDetailsLayout.setVisibility(View.VISIBLE);
            dropDownIcon.setScaleY(-1);
        } else {
            orderMoreDetailsLayout.setVisibility(View.GONE);
            dropDownIcon.setScaleY(1);
        }
    }

    /**
     * A null end time shows "N/A"; otherwise the date is formatted with the date-only pattern.
     */
    private String getDisplayDate(Long endTimeInMillis) {
        if (endTimeInMillis == null) {
            return "N/A";
        }
        return CabConstants.DATE_FORMAT.format(endTimeInMillis);
    }

    /**
     * Static, so other code can use the same time-and-date pattern without an instance.
     */
    public static String getDisplayTimeDate(long startTimeInMillis) {
        return CabConstants.TIME_DATE_FORMAT.format(startTimeInMillis);
    }

    public CabOrder getCabOrder() {
        return ((CabOrder) order);
    }

    public HourlyOrder getHourlyOrder() {
        return ((HourlyOrder) order);
    }

    public OutstationOrder getOutstationOrder() {
        return ((OutstationOrder) order);
    }

}

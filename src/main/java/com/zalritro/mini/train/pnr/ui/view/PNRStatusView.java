/*
 * Shows a PNR status card. After inflation, onFinishInflate looks up the header, column header,
 * footer and container views once and wires the caution button. setData then stores the journey
 * info and rebuilds the container each time it is called, in a fixed order: header, column header,
 * one inflated row per passenger, footer. The caution button opens a popup with boarding date,
 * boarding point, reserved-up-to value and class, placed at the button's screen position; setData
 * must run before the button is tapped, because the popup reads the stored journey info. Closing
 * the popup hides the keyboard of the field passed to setData.
 */
package com.zalritro.mini.train.pnr.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.mini.train.pnr.R;
import com.zalritro.mini.train.pnr.model.JourneyInfo;
import com.zalritro.mini.train.pnr.model.PassengerStatus;
import com.zalritro.mini.train.pnr.util.CommonUtils2;
import com.zalritro.mini.train.pnr.util.DateUtil;

import java.util.List;

public class PNRStatusView extends CardView {

    private TextView trainNameView;
    private TextView trainNumberView;
    private LinearLayout container;
    private View headerLayout;
    private View columnHeaderLayout;
    private View footerView;
    private EditText inputField;
    private JourneyInfo journeyInfo;

    public PNRStatusView(Context context) {
        super(context);
    }

    public PNRStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a new popup on every tap from journeyInfo, so journeyInfo must already be set. The
     * boarding date is converted from dd-MM-yyyy to the weekday form EEE, dd-MMM. A date that
     * fails to parse comes back as null from reformatDateOrNull, and that null goes straight to
     * setText.
     */
    private void showPopup(Point location, View anchorView) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pnr_popup_overlay, null);


        TextView boardingDate = (TextView) inflate.findViewById(R.id.text_pnr_boarding_date);
        TextView boardingPoint = (TextView) inflate.findViewById(R.id.text_pnr_boarding_point);
        TextView upTo = (TextView) inflate.findViewById(R.id.text_pnr_reservation_upto);
        TextView trainClass = (TextView) inflate.findViewById(R.id.text_pnr_class);

        boardingDate.setText(DateUtil.reformatDateOrNull(journeyInfo.boardingDate.value,
                "dd-MM-yyyy", "EEE, dd-MMM"));
        boardingPoint.setText(journeyInfo.boardingPoint.value);
        upTo.setText(journeyInfo.reservedUpto.value);
        trainClass.setText(journeyInfo.reservationClass.value);

        final PopupWindow popup = new PopupWindow(getContext());
        popup.setContentView(inflate);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives the back key and, with the background drawable set below, a
        // touch outside closes it; either way the dismiss listener runs.
        popup.setFocusable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (inputField != null){
                    CommonUtils2.hideKeyboard(inputField);
                }
            }
        });

        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the content's natural
        // width, which has to be known before showing in order to work out the offset.
        inflate.measure(0, 0);
        int width = inflate.getMeasuredWidth();
        // shift left so the popup's right edge sits 36dp right of the anchor
        int x_offset = -(width - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics()));
        int y_offset = 0;

        // PopupWindow needs a non-null background to dismiss on outside touches on older platform
        // levels; an empty BitmapDrawable supplies one without drawing anything.
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Tapping anywhere on the popup content also closes it, which runs the dismiss listener
        // above.
        inflate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        // With NO_GRAVITY, x and y are absolute screen coordinates, matching the values from
        // getLocationOnScreen, so the popup's top lines up with the button's top.
        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, location.x + x_offset, location.y + y_offset);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist in the inflated child layout. The lookups happen once, and setData
        // later re-adds these same header, column header and footer instances on every call.
        container = (LinearLayout) findViewById(R.id.container);

        headerLayout = findViewById(R.id.layout_header);
        trainNameView = (TextView) findViewById(R.id.tv_train_name);
        trainNumberView = (TextView) findViewById(R.id.tv_train_number);
        columnHeaderLayout = findViewById(R.id.layout_column_header);
        footerView = (View) findViewById(R.id.tv_footer);

        View cautionButton = findViewById(R.id.btn_caution);
        cautionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's absolute screen position becomes the popup's origin before the
                // offsets in showPopup are applied.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                Point gravity = new Point(location[0], location[1]);
                showPopup(gravity, view);
                CommonUtils2.hideKeyboard(view);
            }
        });

    }

    /**
     * @param journeyInfo the journey information for display
     * @param data        the passenger statuses for display
     * @param EditTextRef the field whose keyboard is hidden when the popup closes
     */
    public void setData(@NonNull JourneyInfo journeyInfo,
                        @NonNull List<PassengerStatus> data, EditText EditTextRef) {

        // Keep reference of the passed view and info
        inputField = EditTextRef;
        // Stored for showPopup, which reads it each time the caution button is tapped.
        this.journeyInfo = journeyInfo;

        // Populate the header
        trainNameView.setText(journeyInfo.trainName.value);
        trainNumberView.setText(journeyInfo.trainNumber.value);

        // Add the headers to the layout
        container.removeAllViews();
        // Clearing first means each call replaces the previous list instead of appending to it;
        // the order of the addView calls sets the vertical order of the card.
        container.addView(headerLayout);
        container.addView(columnHeaderLayout);

        // Populate the passenger data
        for (int i = 0; i < data.size(); i++) {
            PassengerStatus passengerStatus = data.get(i);

            // A new row is inflated for each passenger, so N passengers give the container N + 3
            // children, counting the header, column header and footer.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.check_pnr_passenger_row_item, null);
            TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
            TextView tvDetails = (TextView) inflate.findViewById(R.id.tv_details);
            TextView tvStatus = (TextView) inflate.findViewById(R.id.tv_status);

            // Rows are labelled by 1-based position, not by any name taken from the data.
            tvName.setText("Passenger " + (i + 1));
            tvDetails.setText(passengerStatus.originalStatus);
            tvStatus.setText(passengerStatus.currentStatus);

            // Highlight even passengers
            if (i % 2 == 1) {
                // i % 2 == 1 picks the 0-based odd indexes, which are the even 1-based labels:
                // Passenger 2, Passenger 4 and so on get the grey background.
                inflate.setBackgroundResource(R.color.grey_500);
            }

            // Add to layout
            container.addView(inflate);
        }

        // Add the footer to the layout
        container.addView(footerView);
    }

}

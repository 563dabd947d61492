/*
 * Shows a train journey card. onFinishInflate binds the child views of the inflated layout and
 * wires the booking-policy button, and setData then fills those views from a JourneyDetail. The
 * rows for the PNR and chart status are hidden when their values are blank. The oneWay flag
 * chooses between showing the distance row and moving the star icon up under the train number.
 * setData writes straight into the bound fields, so onFinishInflate must have run first.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.JourneyDetail;
import com.zalritro.mini.appcommon.ui.dialogue.YatraDialogHelper;

import java.util.HashMap;

public class JourneyDetailsView extends CardView {
    private TextView trainNameView;
    private TextView trainNumberView;
    private TextView classNameView;
    private TextView quotaView;
    private TextView distanceView;
    private TextView distanceLabel;
    private TextView irctcPnrView;
    private TextView chargingStatusView;
    private ImageView distanceIcon;
    private ImageView starIcon;
    HashMap<String, Object> extras = new HashMap<>();

    /**
     * Kept for the dialog helper built in the booking-policy click handler.
     */
    private Context context;

    public JourneyDetailsView(Context context) {
        super(context);
        this.context = context;
    }

    public JourneyDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public JourneyDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        trainNameView = (TextView) findViewById(R.id.tv_train_name);
        trainNumberView = (TextView) findViewById(R.id.tv_train_number);
        distanceLabel = (TextView) findViewById(R.id.lb_distance);
        distanceView = (TextView) findViewById(R.id.tv_distance);
        classNameView = (TextView) findViewById(R.id.tv_class_name);
        quotaView = (TextView) findViewById(R.id.tv_quota);
        irctcPnrView = (TextView) findViewById(R.id.tv_irctc_pnr);
        chargingStatusView = (TextView) findViewById(R.id.tv_charging_status);
        distanceIcon = (ImageView) findViewById(R.id.imgDistance);
        starIcon = (ImageView) findViewById(R.id.imgStar);

        // Each tap builds a new YatraDialogHelper and asks it for the terms dialog; the layout
        // must contain btn_booking_policy or this line throws.
        findViewById(R.id.btn_booking_policy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                YatraDialogHelper dialogHelper = new YatraDialogHelper(context, true);
                dialogHelper.showTrainTermsDialog(true);
            }
        });
    }

    public void setData(JourneyDetail model, boolean oneWay) {
        trainNameView.setText(model.getTrainName());
        trainNumberView.setText(model.getTrainNumber());
        classNameView.setText(model.getPreferredClass());
        quotaView.setText(model.getQuota());


        // Containers hidden here are never made visible again, so if the view is reused, a row
        // stays hidden once any earlier call has hidden it.
        if (model.getIrctcPnr() != null && !model.getIrctcPnr().isEmpty()) {
            irctcPnrView.setText(model.getIrctcPnr());
        } else {
            findViewById(R.id.rel_irctc_pnr_container).setVisibility(GONE);
        }

        if (model.getChartingStatus() != null && !model.getChartingStatus().isEmpty()) {
            // Boolean.valueOf is true only for the text "true" in any case. Any other non-empty
            // value, such as "yes" or "1", shows the No string.
            if (Boolean.valueOf(model.getChartingStatus())) {
                chargingStatusView.setText(R.string.yes);
            } else {
                chargingStatusView.setText(R.string.no);
            }
        } else {
            findViewById(R.id.rel_chart_prepare_container).setVisibility(GONE);
        }


        // For a return journey the three distance views are hidden instead of filled.
        if (oneWay) {
            distanceView.setText(model.getDistance());
        } else {
            distanceView.setVisibility(GONE);
            distanceLabel.setVisibility(GONE);
            distanceIcon.setVisibility(GONE);

            // These new params replace the icon's params from the layout, so only the BELOW rule
            // and the top margin set here apply to it afterwards.
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.addRule(RelativeLayout.BELOW, R.id.tv_train_number);
            layout.setMargins(0, this.getResources().getDimensionPixelSize(R.dimen.margin_large), 0, 0);
            starIcon.setLayoutParams(layout);
        }


    }

}

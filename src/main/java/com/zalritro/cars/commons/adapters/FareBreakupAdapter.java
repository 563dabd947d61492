/*
 * Binds a list of Charge rows to fare-breakup list items, showing each charge's display name and
 * display value. Two helpers class each row as eCash or total fare. Those classes decide whether
 * the row shows a separator and whether the eCash icon appears, and the first row always gets a
 * separator. The list passed in, or set later, is read directly by getItemCount and
 * onBindViewHolder.
 */
package com.zalritro.cars.commons.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.Charge;

import java.util.List;

public class FareBreakupAdapter extends RecyclerView.Adapter<FareBreakupAdapter.FareBreakupViewHolder> {


    private List<Charge> fareDetailsList;
    private final Activity activity;


    public FareBreakupAdapter(Activity activity, List<Charge> fareDetailsList) {
        this.fareDetailsList = fareDetailsList;
        this.activity = activity;
    }

    /**
     * The name is checked first, and displayName is consulted only when name is null. So a charge
     * named "base_fare" with display name "eCash used" does not match. Matching ignores case:
     * "EcashDiscount" lowercases to "ecashdiscount" and matches.
     */
    private boolean isEcashComponent(Charge charge) {
        if (charge.getName() != null) {
            return charge.getName().toLowerCase().contains("ecash");
        } else if (charge.getDisplayName() != null) {
            return charge.getDisplayName().toLowerCase().contains("ecash");
        }
        return false;
    }

    /**
     * Unlike the eCash check, this is an exact, case-sensitive comparison. As before, displayName
     * is checked only when name is null.
     */
    private boolean isTotalFare(Charge charge) {
        if (charge.getName() != null) {
            return charge.getName().equals("total_amount");
        } else if (charge.getDisplayName() != null) {
            return charge.getDisplayName().equals("You Paid");
        }
        return false;
    }

    @Override
    public void onBindViewHolder(FareBreakupViewHolder holder, int position) {
        Charge charge = fareDetailsList.get(position);

        //Show separator for every fare break up with highlighted type
        if (position == 0 || isEcashComponent(charge) || isTotalFare(charge)) {
            holder.viewSeperator.setVisibility(View.VISIBLE);
        } else {
            holder.viewSeperator.setVisibility(View.GONE);
        }

        // Both visibilities are set in every branch because a recycled holder keeps the state of
        // the row it showed before.
        if (isEcashComponent(charge)) {
            holder.ecashIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ecashIcon.setVisibility(View.GONE);
        }


        holder.fareName.setText(charge.getDisplayName());
        holder.fareValue.setText(charge.getDisplayValue());

    }

    @Override
    public FareBreakupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shuttle_adapter_fare_breakup, parent, false);
        return new FareBreakupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fareDetailsList.size();
    }

    public void setFareDetailsList(List<Charge> fareDetailsList) {
        this.fareDetailsList = fareDetailsList;
    }

    public class FareBreakupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView fareName;
        private TextView fareValue;
        private final View viewSeperator;
        private final View ecashIcon;

        public FareBreakupViewHolder(View itemView) {
            super(itemView);

            fareName = (TextView) itemView.findViewById(R.id.fareName);
            fareValue = (TextView) itemView.findViewById(R.id.fareValue);

            viewSeperator = itemView.findViewById(R.id.viewSeperator);

            ecashIcon = itemView.findViewById(R.id.ecashIcon);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

    }
}

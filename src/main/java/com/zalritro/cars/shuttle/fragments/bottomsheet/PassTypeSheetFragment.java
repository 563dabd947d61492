/*
 * Shows a bottom sheet listing shuttle passes with a radio button per row, and checks the row
 * whose id matches the stored selected id. The caller builds it through newInstance, which hands
 * over the pass list and selected id by setter rather than through the arguments bundle.
 * initializeView wires a RecyclerView to the inner adapter, which reads the fragment's list for
 * each count and bind. Tapping a row or its radio button goes through onPassTypeChosen, which
 * reports the pass and its index to the host activity and then dismisses the sheet.
 */
package com.zalritro.cars.shuttle.fragments.bottomsheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BottomSheetDialogBaseFragment;
import com.zalritro.cars.shuttle.interfaces.OnItemSelectedListener;
import com.zalritro.cars.shuttle.models.ShuttlePass;

import java.util.List;

public class PassTypeSheetFragment extends BottomSheetDialogBaseFragment {

    private RecyclerView paymentOptionsList;
    private Long selectedDate;
    private List<ShuttlePass> passes;
    private OnItemSelectedListener onItemSelectedListener;
    private String shuttlePassIdSelected;

    /**
     * The list is kept by reference, not copied, and the adapter reads it on every bind. A sheet
     * rebuilt by the system has no list and closes itself.
     */
    public static PassTypeSheetFragment newInstance(List<ShuttlePass> passes, String shuttlePassIdSelected) {
        PassTypeSheetFragment passTypeSheetFragment = new PassTypeSheetFragment();
        passTypeSheetFragment.setPasses(passes);
        passTypeSheetFragment.setShuttlePassIdSelected(shuttlePassIdSelected);
        return passTypeSheetFragment;
    }

    @Override
    protected void initializeView(View view) {
        // A sheet rebuilt by the system has no passes, so it closes instead of listing none.
        if (passes == null) {
            dismissAllowingStateLoss();
            return;
        }
        paymentOptionsList = view.findViewById(R.id.paymentOptionsList);
        ((BaseActivity) getActivity()).initializeRecyclerView(paymentOptionsList);
        PassTypeSheetAdapter passTypeSheetAdapter = new PassTypeSheetAdapter(getActivity());
        paymentOptionsList.setAdapter(passTypeSheetAdapter);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnItemSelectedListener, or this cast throws
        // ClassCastException during attach.
        onItemSelectedListener = (OnItemSelectedListener) activity;
    }

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        selectedDate = bundle.getLong("selectedDate");
    }

    @Override
    protected int getLayout() {
        return R.layout.sheet_fragment_list_default;
    }

    public List<ShuttlePass> getPasses() {
        return passes;
    }

    public void setPasses(List<ShuttlePass> passes) {
        this.passes = passes;
    }

    public void setShuttlePassIdSelected(String shuttlePassIdSelected) {
        this.shuttlePassIdSelected = shuttlePassIdSelected;
    }


    public class PassTypeSheetAdapter extends RecyclerView.Adapter<PassTypeSheetAdapter.PassTypeSheetViewHolder> {

        private FragmentActivity activity;

        public PassTypeSheetAdapter(FragmentActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public PassTypeSheetAdapter.PassTypeSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_default_list_selectable, parent, false);
            return new PassTypeSheetAdapter.PassTypeSheetViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PassTypeSheetViewHolder holder, int position) {
            ShuttlePass pass = getPasses().get(position);
            holder.valueText.setText(pass.getDisplayName());
            // The else branch is needed because holders are recycled: without it a reused row
            // would keep the check from a pass bound earlier. A null selected id leaves every row
            // unchecked, and getId must not return null.
            if (pass.getId().equals(shuttlePassIdSelected)) {
                holder.selectRadioButton.setChecked(true);
            } else {
                holder.selectRadioButton.setChecked(false);

            }
            // The radio button takes its own clicks, so it needs a listener besides the row's;
            // this one uses the position captured at bind time, while the row listener reads
            // getAdapterPosition when tapped.
            holder.selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPassTypeChosen(position);
                }
            });
        }

        private void onPassTypeChosen(int position) {
            // The listener is told before the sheet is dismissed, and gets both the pass and its
            // list index.
            onItemSelectedListener.onObjectChosen(getPasses().get(position), position);
            dismiss();
        }

        @Override
        public int getItemCount() {
            // Counts the current size of the shared list, so the list must not be null here;
            // initializeView only sets the adapter when it isn't.
            return getPasses().size();
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public class PassTypeSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView valueText;
            private final RadioButton selectRadioButton;

            public PassTypeSheetViewHolder(@NonNull View itemView) {
                super(itemView);
                valueText = itemView.findViewById(R.id.valueText);
                selectRadioButton = itemView.findViewById(R.id.selectRadioButton);
                // Tapping anywhere on the row selects it, the same as tapping its radio button.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                onPassTypeChosen(getAdapterPosition());
            }
        }
    }
}

/*
 * Builds a non-cancelable AlertDialog titled "Fare Details" whose body is a FareBreakupFragment
 * showing the given charges in redeem eCash mode. All the building happens in the constructor, so
 * show and isShowing only act on the dialog made there. Pressing Close dismisses the dialog and
 * clears the reference. After that, show does nothing and isShowing returns false.
 */
package com.zalritro.cars.commons.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.shuttle.fragments.FareBreakupFragment;

import java.util.List;

public class PaymentFareBreakupDialog {

    private AlertDialog fareBreakupDialog;
    private FragmentActivity activity;
    private List<Charge> fareList;

    public PaymentFareBreakupDialog(FragmentActivity activity, List<Charge> fareList) {
        this.activity = activity;
        this.fareList = fareList;
        createDialog();

    }

    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View customView = activity.getLayoutInflater().inflate(R.layout.dialog_payment_fare_breakup, null);
        builder.setView(customView);
        // Back presses and outside touches do not close the dialog, so the Close button is the
        // only way out.
        builder.setCancelable(false);
        builder.setTitle("Fare Details");
        // Set up the buttons
        fareBreakupDialog = builder.create();
        fareBreakupDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fareBreakupDialog.dismiss();
                fareBreakupDialog = null;
            }
        });

        // The fragment gets the charge list, null as its second argument, and the redeem eCash
        // type. commitNow runs the transaction at once, so getView already returns the fragment's
        // view when it is moved into the dialog.
        FareBreakupFragment fareBreakupFragment = FareBreakupFragment.getInstance(fareList, null, FareBreakupFragment.ECASH_TYPE_REDEEM);
        // The container is in the dialog's own view, which the activity's fragment manager cannot
        // find, so the fragment is added without one and its view is placed there.
        activity.getSupportFragmentManager().beginTransaction().add(fareBreakupFragment, null).commitNow();
        ((ViewGroup) customView.findViewById(R.id.fareBreakupView)).addView(fareBreakupFragment.getView());

    }

    public void show() {
        // The field is null after Close, so a closed instance cannot be shown again.
        if (fareBreakupDialog != null) {
            fareBreakupDialog.show();
        }
    }

    public boolean isShowing() {
        if (fareBreakupDialog != null && fareBreakupDialog.isShowing()) {
            return true;
        }
        return false;
    }


}

/*
 * Builds a fare-details `AlertDialog` in the constructor: it inflates the fare breakup layout,
 * lets `FareBreakupViewNew` work on the inflated view, and fills the notes text from the
 * category's `FareDetails`. The dialog cannot be cancelled; its Close button dismisses it and sets
 * the field to null. After that, `show` does nothing and `isShowing` returns false, so showing the
 * fares again needs a new instance.
 */
package com.zalritro.cars.dialogs;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.models.FareDetails;
import com.zalritro.cars.cabs.models.VendorAvailableCategory;
import com.zalritro.cars.cabs.views.FareBreakupViewNew;

public class FareBreakupDialog {

    private final VendorAvailableCategory vendorAvailableCategory;
    private final FareDetails fareDetails;
    private final FragmentActivity activity;
    private AlertDialog fareBreakupDialog;

    public FareBreakupDialog(FragmentActivity activity, VendorAvailableCategory vendorAvailableCategory) {
        this.activity = activity;
        this.vendorAvailableCategory = vendorAvailableCategory;
        // `getFareDetails()` must be non-null, because `createDialog` reads its notes straight
        // after.
        this.fareDetails = vendorAvailableCategory.getFareDetails();

        createDialog();
    }

    private void createDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with a null root, so the layout is not attached here; `setView` places it in
        // the dialog.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_fare_breakup, null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setTitle("Fare Details");
        fareBreakupDialog = builder.create();
        fareBreakupDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        fareBreakupDialog.dismiss();
                        // Clearing the field makes later `show` calls do nothing and `isShowing`
                        // return false.
                        fareBreakupDialog = null;
                    }
                });

        new FareBreakupViewNew(activity, view, vendorAvailableCategory);
        // The notes are rendered as HTML only when present; otherwise the notes view keeps
        // whatever text the layout gives it.
        if (fareDetails.getNotes() != null)
            ((TextView) view.findViewById(R.id.notes)).setText(Html.fromHtml(fareDetails.getNotes()));
    }

    public void show() {
        if (fareBreakupDialog != null)
            fareBreakupDialog.show();
    }

    public boolean isShowing() {
        return fareBreakupDialog != null && fareBreakupDialog.isShowing();
    }
}

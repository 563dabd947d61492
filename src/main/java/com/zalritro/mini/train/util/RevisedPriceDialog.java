/*
 * Shows a one-button alert dialog with a custom body that displays the revised price string as
 * given; the OK button dismisses it.
 */
package com.zalritro.mini.train.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalritro.mini.train.R;

public class RevisedPriceDialog {

    /**
     * The context must be able to host a dialog, because the builder uses it both for the theme
     * and to inflate the body.
     */
    public static void show(String revisedPrice, Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.YatraDialogStyle);
        builder.setTitle(R.string.alert_dialog_title);

        View alertView = View.inflate(context, R.layout.dialog_revised_price, null);
        TextView revisedPriceText = (TextView) alertView.findViewById(R.id.tv_revised_price);
        revisedPriceText.setText(revisedPrice);
        builder.setView(alertView);

        builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
        // getButton only returns the button after show() has created the dialog's views, so the
        // size is applied afterwards. getDimension returns pixels, which is why COMPLEX_UNIT_PX is
        // used.
        alert.getButton(Dialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.text_size_regular));
    }
}

/*
 * Builds and immediately shows AlertDialogs: plain messages, a customised two-button prompt, a
 * fixed info notice, a GST notice whose text comes from Firebase Remote Config, and a
 * revised-price view. Every method follows the same order: configure an AlertDialog.Builder,
 * create and show the dialog, then resize the positive button's text from the text_size_regular
 * dimension. An instance holds only the context given to getInstance, and that context themes,
 * inflates and resolves resources for every dialog it shows.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalritro.appcommons.R;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

public class DialogUtility {

    private static DialogUtility sDialogUtility;

    /**
     * Context used for the builders, for inflation and for dimension lookups; it has to be able to
     * host a dialog window, such as an Activity context.
     */
    Context mContext;

    private DialogUtility(Context context) {

        mContext = context;
    }

    /**
     * Shows the message with a single close button whose null listener only dismisses, and returns
     * the shown dialog so callers can dismiss it or add listeners.
     */
    public AlertDialog showAlertDialog(final CharSequence message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext,
                R.style.MaxWidthDialogStyle);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(R.string.btn_close, null);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        // The button is fetched after show() because AlertDialog creates its button views only
        // when shown; the size is applied in pixels since getDimension already converts the
        // dimension to px.
        Button alertButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        alertButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.text_size_regular));
        return alert;
    }

    /**
     * Each part is added only when its text is non-empty, so an empty string leaves out the title,
     * the message or a button. Both buttons share one listener, which tells them apart by its
     * which argument (BUTTON_NEGATIVE or BUTTON_POSITIVE). Every text argument is dereferenced
     * through toString, so none may be null.
     */
    public AlertDialog showAlertDialogCustomized( CharSequence title,  CharSequence message,  CharSequence negTxt,  CharSequence posTxt,  OnClickListener onClickListener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext,
                R.style.YatraDialogStyle);
        if(!CommonUtils.isNullOrEmpty( title.toString())) {
            dialogBuilder.setTitle(title);
        }
        if(!CommonUtils.isNullOrEmpty(message.toString())){
            dialogBuilder.setMessage(message);
        }
        if(!CommonUtils.isNullOrEmpty(negTxt.toString())){
            dialogBuilder.setNegativeButton(negTxt, onClickListener);
        }
        if(!CommonUtils.isNullOrEmpty(posTxt.toString())){
            dialogBuilder.setPositiveButton(posTxt, onClickListener);
        }
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        Button alertButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        alertButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.text_size_regular));
        return alert;
    }

    public AlertDialog showAlertDialogForPanInfo() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext,
                R.style.MaxWidthDialogStyle);
        dialogBuilder.setTitle("PAN CARD INFO");
        dialogBuilder.setMessage("Pan card number of primary passenger is required for international travel as per RBI. Please ensure the primary passenger's first and last name mentioned above matches exactly with the name mentioned on the Pan card.");
        dialogBuilder.setPositiveButton(R.string.btn_ok, null);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        Button alertButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        alertButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.text_size_regular));
        return alert;
    }

    /**
     * Chooses the remote-config key: the SME variant is used only when the stored login marks an
     * SME user and the SME controller also reports an official account; otherwise the general key
     * is used.
     */
    public void showGSTDialogInfoText(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        String message = getMessageFromGTM("gst_dialog_info_text");
        if(SharedPreferenceForLogin.isSmeUser(mContext) && SMEController.getInstance().isSmeOfficial()){
            message = getMessageFromGTM("gst_dialog_info_text_sme");
        }
        // A missing remote value becomes an empty message rather than null.
        if(message == null){
            message = "";
        }
        dialogBuilder.setTitle("About GST");
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(R.string.btn_ok, null);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        Button alertButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        alertButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.text_size_regular));
        alert.show();
    }
    /**
     * Inflates the revised-price layout and puts the price string into its text view; the close
     * button's listener is empty, so a tap only dismisses the dialog.
     */
    public void showAlertDialog(String price, String fareTypeName) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setTitle(fareTypeName);
        View revisedPriceView = View.inflate(mContext, R.layout.dialog_revised_price, null);
        TextView tvRevisedPrice = (TextView)revisedPriceView.findViewById(R.id.tv_revised_price);
        tvRevisedPrice.setText(price);
        dialogBuilder.setView(revisedPriceView);
        dialogBuilder.setPositiveButton(R.string.btn_close,
                new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog alert = dialogBuilder.create();
        alert.show();
        Button alertButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        alertButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.text_size_regular));

    }

    /**
     * Works like the two-argument version but uses the custom dialog style and caller-supplied
     * button text.
     */
    public void showAlertDialog(String price, String fareTypeName,String buttonText) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext,
                R.style.YatraDialogStyle);
        dialogBuilder.setTitle(fareTypeName);
        View revisedPriceView = View.inflate(mContext,R.layout.dialog_revised_price,null);
        TextView tvRevisedPrice = (TextView)revisedPriceView.findViewById(R.id.tv_revised_price);
        tvRevisedPrice.setText(price);
        dialogBuilder.setView(revisedPriceView);
        dialogBuilder.setPositiveButton(buttonText,
                new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog alert = dialogBuilder.create();
        alert.show();
        Button alertButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        alertButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.text_size_regular));
    }
    /**
     * Creates a new instance on every call, so dialogs always use the context passed here.
     */
    public static DialogUtility getInstance(Context context) {

        return new DialogUtility(context);
    }
    
    /**
     * Looks the key up through the shared Remote Config wrapper; the result may be null, which
     * showGSTDialogInfoText turns into an empty string.
     */
    private String getMessageFromGTM(String gtmkey) {
        return FirebaseRemoteConfigSingleton.getTag(gtmkey);
    }

}

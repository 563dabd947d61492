/*
 * Builds and shows the add-or-update traveller form and, through a second instance of the same
 * class, a two-button confirmation prompt. showPassengerForm inflates the form and prefills it
 * from an existing passenger in update mode. In add mode it validates the input and sends an
 * addPax.htm GET request through YatraService, whose outcome goes to the caller's CallbackObject
 * under the given request code. showPassengerForm and showConfirmDialog both store their
 * AlertDialog in the one dialog field that show() and dismiss() act on, so an instance controls
 * only the last dialog it built. Confirm prompt clicks are reported through the ConfirmListener
 * given to setConfirmListener.
 */
package com.zalritro.mini.bus.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.model.TrainPassengerDetail;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.view.FloatingSpinner;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.SavedTravellerActivity;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.response.ResultResponse;
import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class PassengerDialog {
    private static final String TAG = "TravelDialog" ;
    private Context context ;
    /**
     * Set only when the context passed in is an Activity and null otherwise; both AlertDialog
     * builders are created with it.
     */
    private Activity activity ;
    private AlertDialog dialog;

    /**
     * Used as cancel-on-touch-outside for the form and as setCancelable for the confirm prompt.
     */
    private boolean cancelable =   true;
    HashMap<String, Object> params = new HashMap<>();
    public PassengerDialog(Context context,boolean cancelable) {
        this.context = context ;
        if(context instanceof  Activity){
            this.activity = (Activity)context ;
        }
        this.cancelable =  cancelable ;
    }

    /**
     * Does nothing when no dialog was built or it is already hidden, so the button handlers can
     * call it without checks.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * dialogMode 1 adds a traveller and 0 updates one. The context is cast to Activity and
     * FragmentActivity below, so it must be both or the cast throws ClassCastException.
     */
    public void showPassengerForm(int dialogMode, PassengerDetail updatedPax,
                                  CallbackObject callbackObject, RequestCodes requestCode,
                                  ArrayList<PassengerDetail> children, ArrayList<TrainPassengerDetail> passengerDetails,
                                  String currentClass)
    {

           // Update mode needs an existing passenger to prefill the form; without one nothing is
           // built or shown.
           if(dialogMode==0 && updatedPax==null)
               return;



        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.MaxWidthDialogStyle);
        View addPassengerForm = View.inflate(context, R.layout.dialog_add_or_delete_passenger, null);

        if (dialogMode == 1) {
            TextView tvMainHeading = addPassengerForm.findViewById(R.id.tv_dialog_title);
            tvMainHeading.setText(R.string.tv_add_newTraveler);
        }
        else if(dialogMode == 0){
            TextView tvMainHeading = addPassengerForm.findViewById(R.id.tv_dialog_title);
            tvMainHeading.setText(R.string.tv_update_travelerData);
        }

        FloatingSpinner spinnerNumber = (FloatingSpinner) addPassengerForm.findViewById(R.id.spinner_age);
        FloatingSpinner spinnerGender = (FloatingSpinner) addPassengerForm.findViewById(R.id.spinner_title);

        EditText et_fullName = (EditText) addPassengerForm.findViewById(R.id.et_full_name);

        Button add = (Button) addPassengerForm.findViewById(R.id.btn_positive);
        Button cancel = (Button) addPassengerForm.findViewById(R.id.btn_negative);
        ImageButton ibClose = (ImageButton) addPassengerForm.findViewById(R.id.image_button_delete_passenger);

        if(updatedPax!=null)
            spinnerNumber.setText(""+updatedPax.getAge());

        // Both spinners cast context to Activity, so a non-Activity context throws
        // ClassCastException here.
        spinnerNumber.setItems(Arrays.asList(context.getResources().getStringArray(R.array.Age_arrays)),(Activity)context);
        spinnerGender.setItems(Arrays.asList(context.getResources().getStringArray(R.array.title_arrays)),(Activity)context);

        spinnerGender.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha,R.color.black);
        spinnerNumber.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha,R.color.black);

        if(updatedPax!=null){
            spinnerGender.setText(updatedPax.getTitle());
            et_fullName.setText(updatedPax.getName());
        }



        // Any editor action, such as Done, hides the keyboard and drops focus; returning false
        // leaves the default action handling in place.
        et_fullName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CommonUtils2.hideKeyboard(et_fullName);
                et_fullName.clearFocus();
                return false;
            }
        });

        // Typed text passes CommonUtils2's alphabetic filter and a 16-character cap, so a name can
        // never be longer than 16 characters.
        et_fullName.setFilters(new InputFilter[]{CommonUtils2.alphabeticInputFilter(), CommonUtils2.maxLengthFilter(16)});

        spinnerGender.setOnSpinnerItemClickListener(new FloatingSpinner.SpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(AdapterView<?> parent, View view, int position, long id, FloatingSpinner spinner) {

            }
        });



        // The remove button appears only when editing; INVISIBLE keeps its layout space in add
        // mode.
        if (dialogMode == 1) {
            ibClose.setVisibility(View.INVISIBLE);
        } else {
            ibClose.setVisibility(View.VISIBLE);
        }

        add.setText(dialogMode == 1 ? R.string.btn_add_newTraveler : R.string.btn_submit);

        builder.setView(addPassengerForm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              CommonUtils2.hideKeyboard(cancel);

            // Validation, the request and dismissal all sit inside add mode; in update mode this
            // click only hides the keyboard.
            if (dialogMode == 1) {
                if(spinnerGender.getText().toString().isEmpty()) {
                    Toast.makeText(context, R.string.err_select_title, Toast.LENGTH_SHORT).show();
                    return;

                }


                if(et_fullName.getText().toString().isEmpty()) {
                    Toast.makeText(context, R.string.err_enter_name, Toast.LENGTH_SHORT).show();
                    return;

                }

                // The length counts untrimmed text: "ab " is 3 characters and passes, while the
                // name sent below is trimmed to "ab".
                if (et_fullName.getText().toString().length() < 3) {
                    Toast.makeText(context, R.string.err_paxName_length, Toast.LENGTH_SHORT).show();
                    return;
                }


                if(spinnerNumber.getText().toString().isEmpty()) {
                    Toast.makeText(context, R.string.err_select_age, Toast.LENGTH_SHORT).show();
                    return;

                }

                String title = spinnerGender.getText().toString();
                String name = et_fullName.getText().toString().trim();
                // Only the first space-separated token is kept, so an item such as "30 Yrs" gives
                // "30".
                String age = spinnerNumber.getText().toString().split(" ")[0];

                // When the host is SavedTravellerActivity, a passenger its isSavedPassenger check
                // reports as already saved is rejected before any request is built.
                if (context instanceof SavedTravellerActivity)
                {
                    PassengerDetail activePassenger = new PassengerDetail();
                    activePassenger.setTitle(title);
                    activePassenger.setName(name);
                    activePassenger.setAge(age);


                    if (((SavedTravellerActivity) context).isSavedPassenger(activePassenger))
                    {
                        Toast.makeText(context, R.string.err_pax_exists, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                com.zalritro.commonnetworking.commons.domains.Request request_Flight = new com.zalritro.commonnetworking.commons.domains.Request();
                HashMap<String, String> reqParams = new HashMap<String, String>();
                // One passenger is sent at index 0 with the stored SSO token and an empty last
                // name.
                reqParams.put("ssoToken", AppPreferences.getInstance(context).getSsoToken());

                reqParams.put("paxDetailsWO[0].title", title);
                reqParams.put("paxDetailsWO[0].firstName", name);
                reqParams.put("paxDetailsWO[0].lastName", "");
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);

                // Integer.valueOf throws NumberFormatException if the first token is not a number.
                // Birth year is current year minus age, always on 1 January: age 30 gives a dob
                // thirty years before the current year, written as yyyy-01-01.
                int ageValue = Integer.valueOf(spinnerNumber.getText().toString().split(" ")[0]);
                int dobyear = year - ageValue;

                Calendar gc = GregorianCalendar.getInstance();
                gc.set(dobyear, 0, 1);
                reqParams.put("paxDetailsWO[0].dob", dobyear + "-01-01");
                request_Flight.setRequestParams(reqParams);
                request_Flight.setRequestMethod(RequestMethod.GET);

                // The same passenger is handed to the host activity as pending before the request
                // goes out.
                if (context instanceof SavedTravellerActivity)
                {
                    PassengerDetail activePassenger = new PassengerDetail();
                    activePassenger.setTitle(title);
                    activePassenger.setName(name);
                    activePassenger.setAge(age);

                    ((SavedTravellerActivity) context).setPendingPassenger(activePassenger);
                }

                // The outcome reaches callbackObject under requestCode; the form closes right
                // after sending, without waiting for the reply.
                YatraService.sendRequestToServer(request_Flight, requestCode,
                        (FragmentActivity) context,
                        "addPax.htm", ResultResponse.class, callbackObject,true, ClientInfo.getInstance());



                dismiss();
            }
            }
        });
        // The remove button opens a separate PassengerDialog as a confirm prompt; inside its
        // ConfirmListener, dismiss() resolves to this outer instance and closes the form.
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.errorTagged("TravelDialog" , "onClick Listener !");
                PassengerDialog confirmDialog = new PassengerDialog(activity,  true);
                confirmDialog.setConfirmListener(new PassengerDialog.ConfirmListener() {
                    @Override
                    public void onNoClick() {
                        DebugLog.errorTagged("TravelDialog" , "onNoClick invoked !");
                        dismiss();
                    }

                    @Override
                    public void onYesClick() {
                        DebugLog.errorTagged("TravelDialog" , "onYesClick invoked !");
                    }
                });
                // By argument order the "no" string labels the positive button, which calls
                // onYesClick and only logs, and the "yes" string labels the negative button, which
                // calls onNoClick and closes the form.
                confirmDialog.showConfirmDialog(activity.getResources().getString(R.string.remove_traveller),
                        activity.getResources().getString(R.string.no),
                        activity.getResources().getString(R.string.yes), R.style.MaxWidthDialogStyle);
            }
        });



        // The dialog is created only after every listener is attached and is shown at once.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);

        show();
    }

    /**
     * Does nothing before a dialog is built or while it is already showing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Overwrites the dialog field, so on an instance that also shows the form, later show() and
     * dismiss() calls act on this prompt. Clicks are forwarded only when a listener was set.
     */
    public void showConfirmDialog(String message, String positiveText, String negativeText, int style) {
          AlertDialog.Builder builder = new AlertDialog.Builder(activity,style);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (listener != null) {
                    listener.onYesClick();
                }
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (listener != null) {
                    listener.onNoClick();
                }
            }
        });
        dialog = builder.create();
        dialog.setCancelable(cancelable);
        show();
        // AlertDialog buttons exist only after the dialog is shown, so the typefaces are set after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.NORMAL);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Stays null until setConfirmListener is called; then prompt buttons just close the prompt.
     */
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onYesClick();

        void onNoClick();
    }
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.listener = confirmListener;
    }

}

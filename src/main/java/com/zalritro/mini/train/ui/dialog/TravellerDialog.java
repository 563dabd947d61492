/*
 * Builds the train flow's dialogs: adding or editing a saved passenger, entering and checking a
 * railway user ID, and a yes/no confirmation. Each show method inflates a fresh view and stores
 * the result in the shared alertDialog field, so dismissDialog always closes whichever dialog was
 * built last. Outcomes leave through the ConfirmListener and IrctcIdListener set on the instance,
 * through the CallbackObject passed to the add request, or by starting another activity. The
 * passenger dialog validates title, name and age, then sends a GET request whose date of birth is
 * derived from the chosen age. The user ID dialog enables its button at three trimmed characters
 * and checks the ID against a pattern before passing it on.
 */
package com.zalritro.mini.train.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.model.TrainPassengerDetail;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.view.FloatingSpinner;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.ui.activity.IrctcGetPasswordActivity;
import com.zalritro.mini.train.ui.activity.TrainSavedTravellerActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.response.ResultResponse;
import appconfig.ClientInfo;

public class TravellerDialog {

    private static final String TAG = "YatraDialog";
    /**
     * One map reused by the reset-password tap; it is cleared before each fill so keys from an
     * earlier tap do not carry over.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    private Context context;
    private Activity activity;
    /**
     * Shared by every show method, so showing a second dialog from the same instance replaces the
     * reference to the first.
     */
    private AlertDialog alertDialog;
    private boolean cancelable = true;
    private ConfirmListener confirmListener;
    private IrctcIdListener irctcListener;
    private boolean resetPending = false;
    private boolean submitPending = false;

    /**
     * activity stays null unless context is an Activity. The builders use activity, while
     * inflation and resources use context.
     */
    public TravellerDialog(Context context, boolean cancelable) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.cancelable = cancelable;
    }

    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    // type 1 adds a new passenger, type 0 edits the given one
    public void showAddOrEditPassengerDialog(final int type, PassengerDetail passenger, CallbackObject onResult, RequestCodes requestCode) {
        // Edit mode needs a passenger to prefill from; add mode accepts null.
        if (type == 0 && passenger == null) {
            return;
        }
        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaxWidthDialogStyle);
        view = View.inflate(context, R.layout.dialog_add_or_delete_passenger, null);
        if (type == 1) {
            TextView heading = (TextView) view.findViewById(R.id.tv_dialog_title);
            heading.setText(R.string.tv_add_newTraveler);
        } else if (type == 0) {
            TextView heading = (TextView) view.findViewById(R.id.tv_dialog_title);
            heading.setText(R.string.tv_update_travelerData);
        }
        final FloatingSpinner spinner_age = (FloatingSpinner) view.findViewById(R.id.spinner_age);
        final FloatingSpinner spinner_title = (FloatingSpinner) view.findViewById(R.id.spinner_title);
        final EditText nameEditText = (EditText) view.findViewById(R.id.et_full_name);
        final Button positiveButton = (Button) view.findViewById(R.id.btn_positive);
        final Button negativeButton = (Button) view.findViewById(R.id.btn_negative);
        final ImageButton delete_icon = (ImageButton) view.findViewById(R.id.image_button_delete_passenger);
        // Age and, further down, title and name are prefilled only when a passenger is given, so
        // add mode starts empty.
        if (passenger != null) {
            spinner_age.setText(passenger.getAge() + "");
        }
        List<String> listAge = Arrays.asList(context.getResources().getStringArray(R.array.Age_arrays));
        // Casts context to Activity, so both spinners need this dialog to be created with an
        // Activity.
        spinner_age.setItems(listAge, (Activity) context);
        List<String> listTitle = Arrays.asList(context.getResources().getStringArray(R.array.title_arrays));

        spinner_title.setItems(listTitle, (Activity) context);
        spinner_title.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);
        spinner_age.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);

        if (passenger != null) {
            spinner_title.setText(passenger.getTitle());
            nameEditText.setText(passenger.getName());
        }

        nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CommonUtils2.hideKeyboard(nameEditText);
                nameEditText.clearFocus();
                return false;
            }
        });
        // Names are limited to letters and at most 16 characters by the two input filters.
        nameEditText.setFilters(new InputFilter[]{CommonUtils2.alphabeticInputFilter(), CommonUtils2.maxLengthFilter(16)});
        spinner_title.setOnSpinnerItemClickListener(new FloatingSpinner.SpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(AdapterView<?> parent, View view, int position, long id, FloatingSpinner floatingSpinner) {

            }
        });

        // INVISIBLE rather than GONE keeps the delete icon's space in the layout in add mode.
        if (type == 1) {
            delete_icon.setVisibility(View.INVISIBLE);
        } else {
            delete_icon.setVisibility(View.VISIBLE);
        }
        positiveButton.setText(type == 1 ? R.string.btn_add_newTraveler : R.string.btn_submit);
        builder.setView(view);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before any validation toast appears.
                CommonUtils2.hideKeyboard(negativeButton);
                switch (type) {
                    case 1:
                        DebugLog.debugTagged(TAG, "ADD");
                        // The checks run in order and the first failure shows a toast and keeps
                        // the dialog open. For example, the name "Al" passes the empty check but
                        // fails the three-character minimum.
                        if (spinner_title.getText().toString().isEmpty()) {
                            Toast.makeText(context, R.string.err_select_title, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (nameEditText.getText().toString().isEmpty()) {
                            Toast.makeText(context, R.string.err_enter_name, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (nameEditText.getText().toString().length() < 3) {
                            Toast.makeText(context, R.string.err_paxName_length, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (spinner_age.getText().toString().isEmpty()) {
                            Toast.makeText(context, R.string.err_select_age, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String title = spinner_title.getText().toString();
                        String name = nameEditText.getText().toString().trim();
                        // Keeps only the text before the first space of the age selection.
                        String age = spinner_age.getText().toString().split(" ")[0];

                        // The duplicate check runs only when the host is
                        // TrainSavedTravellerActivity, and it compares a passenger built from the
                        // same title, name and age.
                        if (context instanceof TrainSavedTravellerActivity) {
                            TrainPassengerDetail trainPassengerDetail = new TrainPassengerDetail();
                            PassengerDetail tempPassengerDetail = (PassengerDetail) trainPassengerDetail;
                            tempPassengerDetail.setTitle(title);
                            tempPassengerDetail.setName(name);
                            tempPassengerDetail.setAge(age);
                            if (((TrainSavedTravellerActivity) context).isSavedPassenger(tempPassengerDetail)) {
                                Toast.makeText(context, R.string.err_pax_exists, Toast.LENGTH_SHORT).show();
                                return;
                            }

                        }
                        // The whole name goes into firstName and lastName is sent empty.
                        Request request = new Request();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ssoToken", AppPreferences.getInstance(context).getSsoToken());
                        map.put("paxDetailsWO[0].title", title);
                        map.put("paxDetailsWO[0].firstName", name);
                        map.put("paxDetailsWO[0].lastName", "");
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);

                        // The birth year is the current calendar year minus the age. For example,
                        // age 30 in year Y gives a dob of (Y-30)-01-01. Integer.valueOf throws
                        // NumberFormatException if the first token is not numeric.
                        int calculatedYear = year - Integer.valueOf(spinner_age.getText().toString().split(" ")[0]);
                        Calendar gc = GregorianCalendar.getInstance();
                        gc.set(calculatedYear, 0, 01);
                        map.put("paxDetailsWO[0].dob", calculatedYear + "-01-01");
                        request.setRequestParams(map);
                        request.setRequestMethod(RequestMethod.GET);
                        // A fresh passenger with the same three fields is handed to the host as
                        // pending before the request is sent.
                        if (context instanceof TrainSavedTravellerActivity) {
                            TrainPassengerDetail trainPassengerDetail = new TrainPassengerDetail();
                            PassengerDetail tempPassengerDetail = (PassengerDetail) trainPassengerDetail;
                            tempPassengerDetail.setTitle(title);
                            tempPassengerDetail.setName(name);
                            tempPassengerDetail.setAge(age);
                            ((TrainSavedTravellerActivity) context).setPendingPassenger((TrainPassengerDetail) tempPassengerDetail);
                        }
                        // The response goes to onResult under requestCode. The dialog closes right
                        // away without waiting for it.
                        YatraService.sendRequestToServer(request, requestCode, (FragmentActivity) context, "addPax.htm", ResultResponse.class, onResult, true, ClientInfo.get());
                        dismissDialog();
                        break;
                    case 0:
                        DebugLog.debugTagged(TAG, "EDIT");
                        break;

                }
            }
        });
        delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.errorTagged(TAG, "onClick Listener !");
                // The confirmation uses a separate TravellerDialog so it does not overwrite this
                // instance's alertDialog. onNo calls this instance's dismissDialog, which closes
                // the passenger dialog as well.
                TravellerDialog dialog = new TravellerDialog(activity, true);
                dialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onNo() {
                        DebugLog.errorTagged(TAG, "onNoClick invoked !");
                        dismissDialog();
                    }

                    @Override
                    public void onYes() {
                        DebugLog.errorTagged(TAG, "onYesClick invoked !");

                    }
                });

                dialog.showConfirmDialog(activity.getResources().getString(R.string.remove_traveller), activity.getResources().getString(R.string.no), activity.getResources().getString(R.string.yes), R.style.MaxWidthDialogStyle);
            }
        });
        // Built only after all listeners are attached, and cancelable decides whether a touch
        // outside closes it.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(cancelable);
        showDialog();
    }

    /**
     * Does nothing before any dialog has been built or while one is already showing.
     */
    public void showDialog() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * The parameter shadows the field and applies only to this dialog's touch-outside behavior.
     */
    public void showIrctcLinkDialog(boolean cancelable) {
        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaxWidthDialogStyle);
        view = View.inflate(context, R.layout.dialog_irctc_linked_with_yatra, null);
        final Button positiveButton = (Button) view.findViewById(R.id.btn_positive);
        final TextView negativeButton = (TextView) view.findViewById(R.id.lb_reset_password);
        final EditText inputField = (EditText) view.findViewById(R.id.et_user_id);
        // Starts disabled and is re-enabled only by the first watcher.
        positiveButton.setEnabled(false);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed characters. For example, "  ab " trims to "ab" (length 2), so the
                // button stays disabled.
                if (editable.toString().trim().length() >= 3) {
                    positiveButton.setEnabled(true);
                } else {
                    positiveButton.setEnabled(false);
                }
            }
        });

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check for valid pattern
                CommonUtils2.hideKeyboard(inputField);
                if (inputField.getText().toString().isEmpty()) {
                    Toast.makeText(context.getApplicationContext(), com.zalritro.mini.appcommon.R.string.err_irctc_id_empty, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    String userId = inputField.getText().toString();
                    // The full string must start with a letter followed by 1 to 34 letters, digits
                    // or underscores, 2 to 35 characters in total. Leading, trailing and doubled
                    // underscores are rejected separately.
                    if (userId.matches("^[a-zA-Z][a-zA-Z0-9_]{1,34}") && !userId.startsWith("_") && !userId.endsWith("_") && !userId.contains("__")) {
                        // Passes the trimmed ID, so setIrctcListener must be called before the
                        // user can submit.
                        irctcListener.onIdSubmitted(inputField.getText().toString().trim());
                        dismissDialog();
                    } else {
                        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.error_irctc_invalid), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics dispatch is wrapped so that a failure only logs and the dialog still
                // goes on to open the password screen.
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "train_reset_password_home");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                CommonUtils2.hideKeyboard(inputField);
                // The dialog closes before navigating. The trimmed input, which may be empty, goes
                // along as the irctc_user_id extra.
                dismissDialog();
                Intent intent = new Intent(context, IrctcGetPasswordActivity.class);
                intent.putExtra("irctc_user_id", inputField.getText().toString().trim());
                context.startActivity(intent);
            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(cancelable);
        showDialog();
    }

    /**
     * positiveButtonText labels the button that fires onYes, and negativeButtonText the one that
     * fires onNo.
     */
    public void showConfirmDialog(String message, String positiveButtonText, String negativeButtonText, int style) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, style);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (confirmListener != null) {
                    confirmListener.onYes();
                }
            }
        });
        builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (confirmListener != null) {
                    confirmListener.onNo();
                }
            }
        });
        alertDialog = builder.create();
        // setCancelable covers the back key as well as touches outside, unlike the other dialogs,
        // which set only touch-outside behavior.
        alertDialog.setCancelable(cancelable);
        showDialog();

        // AlertDialog creates its buttons when it is shown, so their typefaces can only be reset
        // to normal after showDialog.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.NORMAL);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.NORMAL);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setIrctcListener(IrctcIdListener irctcIdListener) {
        this.irctcListener = irctcIdListener;
    }

    /**
     * Callbacks for showConfirmDialog's two buttons. Nothing is called if no listener was set.
     */
    public interface ConfirmListener {
        void onYes();

        void onNo();
    }

    /**
     * Receives the user ID dialog's result. onIdSubmitted gets the trimmed ID once it passes the
     * pattern check.
     */
    public interface IrctcIdListener {
        void onIdChanged(String text);

        void onIdSubmitted(String text);
    }
}

/*
 * Base fragment for login screens that combines form helpers with the networking callbacks. On
 * attach it finds a host, either a BaseLoginActivity or a matching fragment, and keeps it as the
 * action-bar, forgot-password and fragment-change listener. Results arrive through CallbackObject:
 * onResponse and onError unwrap a ResponseContainer and pass it, with the request's RequestCodes,
 * to the subclass's onServiceSuccess or onServiceError. onException instead shows a message chosen
 * by exception type. Subclasses supply the email field that setupEmailAutoComplete fills, and two
 * helpers show inline errors that clear as the user types.
 */
package com.zalritro.login.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.logging.DebugLog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.R;
import com.zalritro.login.activities.BaseLoginActivity;
import com.zalritro.login.activities.LoginFragmentHost;
import com.zalritro.login.services.LoginRequestObject;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.PermissionRequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public abstract class BaseLoginFragment extends Fragment implements CallbackObject {
    /**
     * When null, the account permission check is skipped; when set, setupEmailAutoComplete runs
     * only if canProceedWithAccountPermission returns true.
     */
    protected PermissionRequestManager permissionManager;
public HashMap<String, Object>params = new HashMap<>();
    ActionBarHeaderListener actionBarListener;
    ForgotPasswordClickListener forgotPasswordListener;
    FragmentChangeListener fragmentChangeListener;
    /**
     * The field that last got an error from showEditTextErrorMsg, so the next call can clear that
     * error first.
     */
    private EditText lastErrorField;
    /**
     * Maps each EditText to the watcher that showInputError installed on it, so a repeated call
     * can remove the old watcher.
     */
    private final HashMap<EditText, TextWatcher> inputErrorWatchers = new HashMap<>();
    /**
     * Set through setHostActivity, either by the owner before attach or by onAttach, which
     * searches only while this is still null.
     */
    LoginFragmentHost hostActivity;
    String pendingText;
    /**
     * Suggestions are the email IDs saved in login preferences plus the name of every account
     * whose type is com.google; being a Set, an address found in both appears once. Nothing
     * happens when the subclass returns no email view or the permission manager refuses.
     */
    public void setupEmailAutoComplete(){
       if ((permissionManager==null || permissionManager.canProceedWithAccountPermission(getActivity(),null)) && getEmailAutoComplete()!=null){

           final AutoCompleteTextView emailView = getEmailAutoComplete();
        Set<String> addedEmailIds = SharedPreferenceForLogin.getMemberEmailIds(getActivity());

        Account[] accounts = AccountManager.get(getActivity()).getAccounts();
        for (Account account : accounts) {
            if ("com.google".equalsIgnoreCase(account.type)) {
                addedEmailIds.add(account.name);
            }
        }
        String[] accountss = new String[addedEmailIds.size()];
        accountss = addedEmailIds.toArray(accountss);
        // A threshold of 1 shows matching suggestions after the first typed character.
        emailView.setThreshold(1);
        ArrayAdapter<String> uidadapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, accountss);
        emailView.setAdapter(uidadapter);

        // Picking a suggestion moves focus to the next focusable view below the field, or leaves
        // it where it is when there is none.
        emailView
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            TextView next = (TextView) emailView.focusSearch(View.FOCUS_DOWN);
                            if (next != null) {
                                next.requestFocus();
                            }
                        }
                    });

            }

    }

    /**
     * The same host object is stored under all three listener fields, so header changes,
     * forgot-password taps and fragment changes all reach it; a second call replaces all four
     * references.
     */
    public void setHostActivity(LoginFragmentHost activity) {
        this.hostActivity= activity;
        try {
            actionBarListener = activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ActionBarHeaderListener");
        }
        try {
            forgotPasswordListener = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ForgotPasswordClickListener");
        }
        try {
            fragmentChangeListener = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentChangeListener");
        }

    }

    /**
     * The message shows at once and then follows the field's content: emptying the field brings it
     * back, and typing text clears and disables it.
     */
    public void showInputError(final TextInputLayout layout, final String message) {
        layout.setErrorEnabled(true);
        layout.setError(message);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The error comes back whenever the trimmed text is empty, so "   " keeps it. A
                // later call replaces this watcher on the same field.
                if (TextUtils.isEmpty(editable.toString().trim()) || editable.toString().trim().length()<=0) {
                    layout.setErrorEnabled(true);
                    layout.setError(message);
                } else {
                    layout.setError(null);
                    layout.setErrorEnabled(false);
                }
            }
        };
        // HashMap.put returns the watcher stored earlier for this field, or null on the first
        // call, and that watcher is removed before the new one is added.
        layout.getEditText().removeTextChangedListener(inputErrorWatchers.put(layout.getEditText(), watcher));
        layout.getEditText().addTextChangedListener(watcher);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if(hostActivity==null) {
                if(getActivity() instanceof BaseLoginActivity){
                    setHostActivity((BaseLoginActivity) getActivity());
                }else {
                    List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof com.zalritro.login.activities.BaseLoginFragment) {
                            setHostActivity((com.zalritro.login.activities.BaseLoginFragment) fragment);
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception e){
            DebugLog.debug(e.toString());
        }
    }

    @Override
    public void onError(TaskResponse objResponse) throws JSONException {
        ResponseContainer errorobj = null;
        Gson gson = new Gson();
        if(objResponse.getResponseObject()!=null) {
            errorobj = gson.fromJson(objResponse.getResponseObject().toString(), ResponseContainer.class);
            // The request object is cast to LoginRequestObject to learn which call failed, so
            // requests using this fragment as callback need to carry one.
            onServiceError(errorobj, ((LoginRequestObject)objResponse.getRequestObject()).getRequestCodes());
        }
    }

    @Override
    public void onException(ExceptionResponse objException) {

        DebugLog.debugTagged("Exception occcured", objException.getExceptionType().name());
        // GENERAL maps to the network message, CONNECTION_TIME_OUT to the timeout one,
        // SOCKET_TIME_OUT to the socket timeout one, and any other type to the connectivity one.
        // Fragment.getString throws IllegalStateException once the fragment is detached, and the
        // empty catch drops that, so then no message shows.
        try {
            if (objException.getExceptionType() == ExceptionType.GENERAL) {
                LoginUtility.displayErrorMessage(getActivity(),
                        getString(R.string.network_errormessage), false);
            } else if (objException.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                LoginUtility.displayErrorMessage(getActivity(), getString(R.string.timeout_errormessage), false);
            } else if (objException.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                LoginUtility.displayErrorMessage(getActivity(), getString(R.string.socket_timeout_errormessage), false);
            } else {
                LoginUtility.displayErrorMessage(getActivity(),
                        getString(R.string.connectivity_errormessage), false);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onResponse(SuccessResponse objResponse) throws JSONException, IllegalStateException {
        if (objResponse.getPojObject() != null) {
            ResponseContainer responseContainer = (ResponseContainer) objResponse.getPojObject();
            if (responseContainer != null) {
                Log.d("team", "codes : " + responseContainer.getRequestCode());
                onServiceSuccess(responseContainer, ((LoginRequestObject)objResponse.getRequestObject()).getRequestCodes());
            }
        }
    }

    /**
     * Gets the container and the request's RequestCodes, so one fragment can tell apart the
     * several calls it makes.
     */
    public abstract void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes);

    public abstract void onServiceError(ResponseContainer errorobj, RequestCodes requestCodes);

    /**
     * May return null, in which case setupEmailAutoComplete does nothing.
     */
    public abstract AutoCompleteTextView getEmailAutoComplete();

    public interface ActionBarHeaderListener {
        public void onHeaderToggled(boolean shouldHide);

        public void onHeaderTitleChanged(String title);
    }

    public interface FragmentChangeListener {
        void onReplaceFragment(int containerViewId, Fragment fragment);
        void onSwapFragment(int containerViewId, Fragment fragment, FragmentManager fragmentManager, Fragment fragmentToShowHide);
        void onAddFragment(Fragment fragment);
        void onRemoveFragment(Fragment removeFragment);
    }
    public interface ForgotPasswordClickListener {
        void onForgotPasswordClick(String emailMoblie);
    }

    /**
     * Shakes the field, focuses it and sets errorStr, after clearing the error on the field this
     * helper marked last. Unlike showInputError, the watchers are not tracked, so each call adds
     * one more to the field.
     */
    public void showEditTextErrorMsg(final EditText editText, String errorStr) {
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        editText.startAnimation(shake);
        if (lastErrorField == null) {
            editText.requestFocus();
            editText.setError(errorStr);
        } else {
            lastErrorField.setError(null);
            editText.requestFocus();
            editText.setError(errorStr);
        }
        lastErrorField = editText;
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clears the error on this field once it has text.
                if (s.toString().length() > 0) {
                    editText.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}

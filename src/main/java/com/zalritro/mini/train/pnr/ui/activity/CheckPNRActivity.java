/*
 * Screen for looking up a PNR. The user types a 10-character number, or one arrives in the
 * pnr_number Intent extra, and a GET request with parameter pnrNo goes to the train server. The
 * reply fills PNRStatusView or an error panel. The field's length drives the Check button:
 * updatePnrInputState enables it at exactly 10 characters and greys it out otherwise.
 * fetchPnrStatus sends the request, and onServiceSuccess or onServiceError handle the outcome,
 * while showError and hideErrorLayout swap the error panel with the note that carries a web link.
 */
package com.zalritro.mini.train.pnr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.mini.train.pnr.R;
import com.zalritro.mini.train.pnr.model.JourneyInfo;
import com.zalritro.mini.train.pnr.model.PNRInfoResponse;
import com.zalritro.mini.train.pnr.model.PNRResponseContainer;
import com.zalritro.mini.train.pnr.ui.view.PNRStatusView;
import com.zalritro.mini.train.pnr.util.CommonUtils2;
import com.zalritro.mini.train.pnr.util.PnrApiHelper;
import com.zalritro.mini.appcommon.util.CommonUtils3;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.util.Arrays;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class CheckPNRActivity extends BaseActivity {
    private boolean inProgress = false;

    private EditText pnrEditText;
    private PNRStatusView pnrStatusView;
    private TextView importantMsgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and setupViews, since both look up views by
        // id.
        setContentView(R.layout.check_pnr);
        setupToolbar();
        setupViews();
    }

    /**
     * Finds the views, sets the note text, fills the field from the Intent if one is given and
     * wires every listener; it runs once, from onCreate.
     */
    private void setupViews() {
        pnrEditText = findViewById(R.id.et_check_pnr);
        pnrStatusView = findViewById(R.id.pnr_view);
        importantMsgView = findViewById(R.id.text_imp_msg);
        setImportantMessage();

        pnrEditText.setCursorVisible(true);

        // The extra is applied before the TextWatcher is added below, so setText here does not
        // trigger it, and updatePnrInputState has to be called by hand to style the button.
        if(getIntent() != null && getIntent().getStringExtra("pnr_number") != null){
            pnrEditText.setText(getIntent().getStringExtra("pnr_number"));

            // A prefilled value of exactly 10 characters is fetched at once with the cursor
            // hidden; any other length leaves the field focused with the keyboard requested for
            // editing.
            if(updatePnrInputState(pnrEditText.getText().toString())){
                fetchPnrStatus();
                pnrEditText.setCursorVisible(false);
            }
            else{
                pnrEditText.requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
        else {
            pnrEditText.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }


        findViewById(R.id.check_pnr_button_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a field of exactly 10 characters is looked up from this handler.
                if (pnrEditText.getText().toString().length() == 10) {
                    fetchPnrStatus();
                    pnrEditText.setCursorVisible(false);
                }
            }
        });

        // Taps on the background, the status view or the toolbar only close the keyboard for
        // whichever view has focus.
        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils2.hideKeyboard(getCurrentFocus());
            }
        });

        pnrStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils2.hideKeyboard(getCurrentFocus());
            }
        });

        findViewById(R.id.toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils2.hideKeyboard(getCurrentFocus());
            }
        });

        pnrEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the soft keyboard starts a lookup, and returning false lets the editor
                // still run its default action handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fetchPnrStatus();
                    pnrEditText.setCursorVisible(false);
                }
                return false;
            }
        });

        // Any touch makes the field editable again and shows the cursor hidden after a lookup;
        // returning false lets the EditText handle the touch as usual.
        pnrEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pnrEditText.setFocusableInTouchMode(true);
                pnrEditText.setCursorVisible(true);
                return false;
            }
        });

        pnrEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the button state and the error panel follow the
                // current length.
                updatePnrInputState(editable.toString());
            }
        });
    }

    /**
     * Returns true only at exactly 10 characters. Example: typing the tenth digit gives the button
     * the rounded background and makes it clickable; deleting one digit greys it, makes it
     * unclickable and hides any error still shown.
     */
    private boolean updatePnrInputState(String pnrNumber) {
        if(pnrNumber.length() == 10){
            findViewById(R.id.txtCheckPNR).setBackgroundResource(R.drawable.shape_rounded_right);
            findViewById(R.id.check_pnr_button_layout).setClickable(true);
            return true;
        }
        else {
            findViewById(R.id.txtCheckPNR).setBackgroundResource(R.color.grey_400);
            findViewById(R.id.check_pnr_button_layout).setClickable(false);
            if(findViewById(R.id.layout_error).getVisibility() == View.VISIBLE){
                hideErrorLayout();
            }
            return false;
        }
    }

    /**
     * Fills the error text with a fixed message, a space and a click-here label, where the space
     * and label together open the enquiry page through an ACTION_VIEW Intent. Example: a
     * 40-character message and a 10-character label give a span from 40 to 51.
     */
    private void setIrctcLinkText(TextView errorMsgView) {
        String linkif = getResources().getString(R.string.pnr_irctc_allow_us_msg);
        String linklin = " ";
        String linkn = getResources().getString(R.string.click_here);
        SpannableString ss = new SpannableString(linkif + linklin + linkn);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                try {
                    Uri uri = Uri.parse("http://www.indianrail.gov.in/pnr_Enq.html");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, linkif.length(), linkif.length() + linklin.length() + linkn.length(), 0);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.colorPrimary));
        ss.setSpan(foregroundColorSpan, linkif.length(), linkif.length() + linklin.length() + linkn.length(), 0);
        // LinkMovementMethod is what lets the ClickableSpan react to taps, and the transparent
        // highlight keeps a colored block from showing while the link is pressed.
        errorMsgView.setMovementMethod(LinkMovementMethod.getInstance());
        errorMsgView.setText(ss, TextView.BufferType.SPANNABLE);
        errorMsgView.setSelected(true);
        errorMsgView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Builds the note shown under the field: label, message, visit text, then the link, all
     * coloured and clickable only on the link part. Example: with the three prefixes totalling 50
     * characters, the span runs from index 50 to 85, one space plus the 34-character link text.
     */
    private void setImportantMessage() {
        String start = getResources().getString(R.string.note) + " ";
        String irctc = getResources().getString(R.string.pnr_irctc_allow_us_msg) + " ";
        String mid = getResources().getString(R.string.visit);
        String imp_link = "www.indianrail.gov.in/pnr_Enq.html";
        SpannableString ss = new SpannableString(start + irctc + mid + " " + imp_link);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                try {
                    Uri uri = Uri.parse("http://" + imp_link);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The span also covers the space in front of the link.
        ss.setSpan(clickableSpan, start.length() + irctc.length() + mid.length(), start.length() + irctc.length() + mid.length() + 1 + imp_link.length(), 0);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.colorPrimary));
        ss.setSpan(foregroundColorSpan, start.length() + irctc.length() + mid.length(), start.length() + irctc.length() + mid.length() + 1 + imp_link.length(), 0);
        importantMsgView.setMovementMethod(LinkMovementMethod.getInstance());
        importantMsgView.setText(ss, TextView.BufferType.SPANNABLE);
        importantMsgView.setSelected(true);
        importantMsgView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The toolbar lookup is null-checked, so a layout without one skips this setup; the back arrow
     * routes to onBackPressed.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (null != toolbar) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckPNRActivity.this.onBackPressed();
                }
            });
            toolbar.setTitle(R.string.lb_check_pnr);
        }
    }

    /**
     * Reads the field at call time and clears the keyboard and any old error first. Without
     * network or a base URL nothing is sent and the no-internet error shows instead.
     */
    private void fetchPnrStatus() {
        CommonUtils2.hideKeyboard(pnrEditText);
        hideErrorLayout();
        String pnrNumber = pnrEditText.getText().toString();

        // PNR status is asked of the train server without port ("trainNoPort"), as YatraService
        // routes getPnrStatus.
        String baseUrl = CommonUtils3.getBaseUrl("trainNoPort", this);


        if (CommonUtils2.isNetworkAvailable(this) && baseUrl != null) {
            // A GET with a single parameter, pnrNo, passed with the trains/ and getPnrStatus path
            // parts, request code REQUEST_CODES_ELEVEN and PNRResponseContainer as the type to
            // parse.
            Request pnrRequest = new Request();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pnrNo", pnrNumber);
            pnrRequest.setRequestParams(params);
            pnrRequest.setRequestMethod(RequestMethod.GET);

            PnrApiHelper.callPnrApi(pnrRequest,
                    RequestCodes.REQUEST_CODES_ELEVEN,
                    this,
                    baseUrl,
                    "trains/",
                    "getPnrStatus",
                    PNRResponseContainer.class,
                    this, true, ClientInfo.get());
        } else {
            showError(getString(R.string.err_internet),false);
        }
    }

    /**
     * Shows the error panel and hides the note. When isIrctcLink is true, errorMsg is not
     * displayed: setIrctcLinkText replaces the text with the fixed message and its link.
     */
    private void showError(String errorMsg,boolean isIrctcLink) {
        findViewById(R.id.layout_error).setVisibility(View.VISIBLE);
        TextView txtError = findViewById(R.id.txtError);
        if (isIrctcLink) {
            setIrctcLinkText(txtError);
        } else {
            txtError.setText(errorMsg);
        }
        importantMsgView.setVisibility(View.GONE);

    }

    /**
     * Reverse of showError; called before each lookup and whenever the input leaves exactly 10
     * characters.
     */
    private void hideErrorLayout() {
        findViewById(R.id.layout_error).setVisibility(View.GONE);
        importantMsgView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides any earlier result, then shows the server's message, falling back to the generic
     * unknown error when that message is empty; errors on this path never show the link.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer error, @NotNull RequestCodes requestCode) {
        DebugLog.infoTagged("onError", "error response");
        if (pnrStatusView.isShown()) {
            pnrStatusView.setVisibility(View.GONE);
        }

        if (error != null) {
            DebugLog.debugTagged("onError", error.toString());

            if (!error.getResMessage().isEmpty()) {
                showError(error.getResMessage(),false);
            } else {
                showError(getString(R.string.err_unknown),false);
            }

        } else {
            showError(getString(R.string.err_unknown),false);
        }
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer response, @NotNull RequestCodes requestCode) {

        // The cursor and keyboard are hidden 100 ms later, on a Handler bound to the current
        // thread, after this method has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pnrEditText.setCursorVisible(false);
                CommonUtils2.hideKeyboard(pnrEditText);
            }
        },100);

        // An earlier result is hidden before the reply is examined, so a failed lookup never
        // leaves old data on screen.
        if (pnrStatusView.isShown()) {
            pnrStatusView.setVisibility(View.GONE);
        }
        if (response != null) {
            DebugLog.debugTagged("onSuccess", response.toString());

            // The cast holds because the only request this activity sends asks for
            // PNRResponseContainer.
            PNRResponseContainer successResponse = (PNRResponseContainer) response;

            // Status code 00, in any letter case, marks success: the journey and the passenger
            // array, wrapped as a list, go to PNRStatusView together with the field. Every other
            // outcome shows the error panel with the link message.
            if (successResponse.statusCode.equalsIgnoreCase("00")) {
                PNRInfoResponse pnrInfoResponse = successResponse.response;
                JourneyInfo journeyInfo = pnrInfoResponse.journey;
                String trainNumber = journeyInfo.trainNumber.value;
                String trainName = journeyInfo.trainName.value;

                pnrStatusView.setData(journeyInfo, Arrays.asList(pnrInfoResponse.status), pnrEditText);
                pnrStatusView.setVisibility(View.VISIBLE);

            } else if (!successResponse.statusMessage.isEmpty()) {
                showError(successResponse.statusMessage,true);
            } else {
                showError(getString(R.string.err_no_response),true);
            }

        } else {
            showError(getString(R.string.err_no_response),true);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

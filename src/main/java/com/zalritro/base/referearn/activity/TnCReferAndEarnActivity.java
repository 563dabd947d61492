/*
 * Shows the refer-and-earn terms and conditions as a list of bullet views, loaded through
 * TncPresenter, which answers through onTncLoaded or showTncError. On success each term becomes an
 * inflated bullet row and the response is cached as JSON in shared preferences. The FAQ text also
 * becomes visible and opens FAQActivity. A missing terms list or a load error finishes the
 * activity with RESULT_FAILURE_CODE and a message under TNC_FAILURE_EXTRA. On tablets the screen
 * is locked to landscape.
 */
package com.zalritro.base.referearn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.referearn.model.TNCResponse;
import com.zalritro.base.referearn.presenter.TncPresenter;

import org.json.JSONObject;

import app.onboarding.TncView;

public class TnCReferAndEarnActivity extends AppCompatActivity implements TncView {

    private LinearLayout bulletsLayout;

    private TextView rightTextView;


    /**
     * Callers read the failure text from this extra when the result code equals
     * RESULT_FAILURE_CODE.
     */
    public static final String TNC_FAILURE_EXTRA = "T&C_FAILURE";

    public static int RESULT_FAILURE_CODE = 1212;
    private TncPresenter presenter;

    /**
     * Inflates one bullet row with no parent and sets its text; the caller adds the row to
     * bulletsLayout.
     */
    private View createBulletView(String message) {
        View bulliten = getLayoutInflater().inflate(R.layout.bulliten, null);
        TextView tv = (TextView) bulliten.findViewById(R.id.bulliten_message);
        tv.setText(message);
        return bulliten;
    }


    private void initViews() {
        TextView titlTV = (TextView) findViewById(R.id.tv_toolbar_text);
        titlTV.setText(getString(R.string.tnc_sort_form));

        ImageView backImg = (ImageView) findViewById(R.id.iv_back);

        bulletsLayout = (LinearLayout) findViewById(R.id.bullets_linear_layout);
        rightTextView = (TextView) findViewById(R.id.tv_right_text);
        rightTextView.setText(getString(R.string.faqs));

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Sets the content view and starts the fetch, so presenter must already exist; views are
     * looked up afterwards in initViews.
     */
    private void setupLayout() {

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        setContentView(R.layout.activity_tn_crefer_and_earn);

        presenter.fetchTnc(true,this);
    }



    /**
     * Serializes the response with Gson and stores it under "tnc_response" in the private
     * "TNC_FAQ_RESPONSE" preferences file, overwriting any earlier copy. apply writes the change
     * asynchronously.
     */
    public static void saveTncResponse(Context context, TNCResponse.Response tncResponse) {
        SharedPreferences preferences = context.getSharedPreferences("TNC_FAQ_RESPONSE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responseStr = new Gson().toJson(tncResponse);
        editor.putString("tnc_response", responseStr);
        editor.apply();

    }


    @Override
    public void onTncLoaded(TNCResponse.Response tncResponse,JSONObject jsonObject) {

        if(tncResponse.getTnc() != null) {
            for (String eachTnc : tncResponse.getTnc()) {
                bulletsLayout.addView(createBulletView(eachTnc));
            }
        } else {
            setResult(RESULT_FAILURE_CODE, new Intent().putExtra(TNC_FAILURE_EXTRA, getString(R.string.err_something_went_wrong)));
            finish();
        }

        rightTextView.setVisibility(View.VISIBLE);


        saveTncResponse(this,tncResponse);

        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TnCReferAndEarnActivity.this,FAQActivity.class));

            }
        });

    }




    @Override
    public void showTncError(String message) {
        setResult(RESULT_FAILURE_CODE, new Intent().putExtra(TNC_FAILURE_EXTRA, message));
        finish();
    }



    /**
     * The order matters: the orientation is requested first, the presenter is created before
     * setupLayout uses it, and initViews runs only after setupLayout has set the content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOrientation();
        presenter = new TncPresenter(this);
        setupLayout();
        initViews();

    }

    /**
     * Only tablets are forced to landscape; other devices keep their current orientation setting.
     */
    public void setScreenOrientation() {
        boolean isTablet = CommonUtils.isTablet(this);
        if (isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}

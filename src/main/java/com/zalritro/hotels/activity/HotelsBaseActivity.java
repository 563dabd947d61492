/*
 * Serves as the shared base for hotel screens built on the drawer activity. It marks hotels as the
 * current product on creation, sends analytics on resume and pause, and lends out an ORMLite
 * database helper that onDestroy releases. Service results from the superclass reach
 * onServiceError and onServiceSuccess. When the subclass's shouldShowErrorView allows it, these
 * fill the error panel with a variant whose Try again action hides the panel and calls
 * retryRequest. Subclasses supply onActivityResume and shouldShowErrorView, and may add a bottom
 * bar through inflateBottomBarStub.
 */
package com.zalritro.hotels.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import app.logging.DebugLog;

public abstract class HotelsBaseActivity extends BaseDrawerActivity implements View.OnTouchListener{

    /**
     * Panel fields filled by initErrorViews; every show method reads them, so they stay null until
     * that method has run.
     */
    private RelativeLayout errorContainer;
    private ImageView errorImage;
    private TextView errorText;
    private TextView error_subtext;
    private TextView errorCtaAction;

    /**
     * Hook run by each Try again action after the panel is hidden; here it does nothing, and being
     * package-private it can only be overridden by a subclass in this package.
     */
    void retryRequest() {
    }

    /**
     * Called from onResume before super.onResume, so subclass work runs ahead of the drawer
     * activity's own resume.
     */
    protected abstract void onActivityResume();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.infoTagged("HotelActivityName",this.toString());
        // Records hotels as the active product in a static shared field that common code can read.
        AllProductsInfo.currentProduct = AllProductsInfo.HOTELS.getProductType();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only if getHelper lent one out, and nulls the field so a later getHelper asks
        // OpenHelperManager again, keeping get and release calls paired.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Consulted by both service callbacks to decide whether the full-screen panel is shown.
     */
    protected abstract boolean shouldShowErrorView();

    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.infoTagged("HotelsBaseActivity", "Pausing data from HotelsBaseActivity");
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }


    @Override
    protected void onResume() {
        // Clears the inherited map first so keys from an earlier event are not sent with these
        // user properties; param1 carries the concrete subclass name.
        evtActions.clear();
        evtActions.put("prodcut_name","hotels");
        evtActions.put("activity_name","Hotel base page");
        evtActions.put("method_name","Hotel on Resume");
        evtActions.put("param1",this.getClass().getName());

        AnalyticsDispatcher.dispatchUserProperties(evtActions);
        onActivityResume();
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStarted(this);
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    public ORMDatabaseHelper getHelper() {
        // Lazy: the first call gets a helper from OpenHelperManager, and later calls reuse it
        // until onDestroy clears the field.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
        }
        return databaseHelper;
    }


    @Override
    public void onServiceError(final ResponseContainer container, final RequestCodes requestCode) {
        super.onServiceError(container, requestCode);
        // Cancelled requests show no message. For other requests, a null container gives the
        // null-response message and a timeout code gives the timeout message. Any other code shows
        // nothing here.
        if (!requestCode.equals(RequestCodes.REQUEST_CODE_CANCEL)) {
            if (container == null) {
                CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NULL_RESPONSE.getResponseValue()),
                        false);

            } else if (container.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                CommonUtils.displayErrorMessage(this,
                        AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), false);

            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_CANCEL)) {
        }

        // Chooses the panel by response code: no network, then timeout, otherwise the
        // null-response variant. This reads the container's code, so container must be non-null
        // here.
        if (shouldShowErrorView()) {
            if (container.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
                showNoNetworkError();
            } else if (container.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                showTimeoutError();
            } else {
                showNullResponseError();
            }
        }
    }



    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {
        super.onServiceSuccess(container, requestCode);
        // On success the null-response panel is still shown whenever shouldShowErrorView returns
        // true, so a subclass that has data must return false to keep it hidden.
        if (shouldShowErrorView()) {
            showNullResponseError();
        }
    }


    private void initErrorViews() {
        Log.d("team","inside container");
        errorContainer = (RelativeLayout) findViewById(R.id.error_container);
        // Inflates with attachToRoot false and then adds the view explicitly, so errorView is the
        // inflated root and its children are looked up on it.
        View errorView = LayoutInflater.from(this).inflate(R.layout.common_error_layout, errorContainer, false);
        Log.d("team","before crash");
        errorContainer.addView(errorView);
        Log.d("team","crash");

        errorImage = (ImageView) errorView.findViewById(R.id.iv_error_image);
        errorText = (TextView) errorView.findViewById(R.id.tv_error_text);
        error_subtext = (TextView) errorView.findViewById(R.id.tv_error_subtext);
        errorCtaAction = (TextView) errorView.findViewById(R.id.tv_cta);


        // Starts hidden; each show method makes it visible.
        errorContainer.setVisibility(View.GONE);
    }

    private void showNullResponseError() {
        errorContainer.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText(getString(R.string.deals_main_error_text));

        // Only this variant makes the button visible. showEmptyState hides it, and the timeout and
        // no-network variants leave its visibility as it was.
        errorCtaAction.setVisibility(View.VISIBLE);
        error_subtext.setText(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NULL_RESPONSE.getResponseValue()));
        errorCtaAction.setText("Try again");
        // Each call sets a fresh listener that replaces the earlier one; a click hides the panel
        // before retrying.
        errorCtaAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorContainer.setVisibility(View.GONE);
                retryRequest();
            }
        });
    }

    private void showTimeoutError() {
        errorContainer.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText(getString(R.string.deals_main_error_text));
        error_subtext.setText(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()));
        errorCtaAction.setText("Try again");
        errorCtaAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorContainer.setVisibility(View.GONE);
                retryRequest();
            }
        });
    }

    /**
     * Shows an empty-list message with no retry action, hiding the button.
     */
    private void showEmptyState() {
        errorContainer.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText("Oh! It looks empty");
        error_subtext.setText("Please check another time for exciting deals and offers");
        errorCtaAction.setVisibility(View.GONE);
    }

    private void showNoNetworkError() {
        errorContainer.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText(getString(R.string.deals_main_error_text));
        error_subtext.setText(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
        errorCtaAction.setText("Try again");
        errorCtaAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorContainer.setVisibility(View.GONE);
                retryRequest();
            }
        });
    }

    // this can be used to set accessibilityHeader of a header
    public void focusHeaderIcon(){
        // Takes the toolbar's first TextView child as the title; if none is found, nothing
        // changes.
        if(mActionBarToolbar!=null) {
        TextView title = null;
        for (int i = 0; i < mActionBarToolbar.getChildCount(); i++) {
            View view = mActionBarToolbar.getChildAt(i);
            if (view instanceof TextView) {
                title = (TextView) view;
                break;
            }
        }
        if (title != null) {
            // setAccessibilityHeading exists only from API 28 (P), so older versions skip it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                title.setAccessibilityHeading(true);
            }
        }
    }

    }

    public void inflateBottomBarStub(int layoutId) {
        ViewStub bottomBarViewStub = (ViewStub) findViewById(R.id.bottom_bar_view_stub);
        if (bottomBarViewStub != null) {
            bottomBarViewStub.setLayoutResource(layoutId);
            bottomBarViewStub.inflate();
        }
        // Pads the bottom of the content frame by the action bar height so content is not covered
        // by the bar. The padding is applied even when no stub was found.
        final int height = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_frame);
        frameLayout.setPadding(0, 0, 0, height);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so the touch is not consumed and the view's normal handling still runs.
        return false;
    }

    public void logEvent(String eventName, String eventCategory,String eventAction,String eventLabel){
    }

}

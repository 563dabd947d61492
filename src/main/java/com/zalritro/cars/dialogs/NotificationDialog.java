/*
 * Shows a server notification as a dialog fragment. getInstance stores the details as JSON in the
 * arguments, onCreate parses them back, initializeView finds the views, and setData fills in the
 * title, the button text and the HTML content of a WebView. The content stays hidden behind a
 * progress layout until MyBrowser reports the page has finished. About 1.5 seconds after that, the
 * main layout appears and showRatingBar chooses between an embedded rating fragment and the plain
 * close button. createDialog is a separate path that builds a plain AlertDialog from the same
 * details without using the fragment's views.
 */
package com.zalritro.cars.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.appcommons.fragments.AppRatingFragment;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BaseDialogFragment;
import com.zalritro.cars.models.NotificationDetails;
import com.zalritro.cars.utils.CabApplication;

public class NotificationDialog extends BaseDialogFragment implements AppRatingFragment.RatingListener2 {

    /**
     * Set only in onAttach, and only when the context is a FragmentActivity; createDialog builds
     * its AlertDialog on this activity.
     */
    private FragmentActivity activity;
    private LinearLayout positiveLayout;
    private WebView notificationWebView;
    private TextView notificationTitle;
    private LinearLayout progressBarLayout;
    private LinearLayout mainLayout;
    /**
     * Parsed in onCreate from the arguments, or replaced by createDialog; setData and
     * showRatingBar both read it.
     */
    private NotificationDetails notificationDetails;
    private TextView positiveButtonText;
    private AlertDialog.Builder builder;

    /**
     * Stores the details as Gson JSON under the "notificationDetails" key, the same key onCreate
     * reads back; because arguments survive fragment recreation, the details do too.
     */
    public static NotificationDialog getInstance(NotificationDetails notificationDetails) {
        NotificationDialog notificationDialog = new NotificationDialog();
        Bundle notificationBundle = new Bundle();
        Gson gson = new Gson();
        String notificationJson = gson.toJson(notificationDetails);
        notificationBundle.putString("notificationDetails", notificationJson);
        notificationDialog.setArguments(notificationBundle);
        return notificationDialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dialog_notification;
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);
        // The progress layout is visible and the main layout gone until MyBrowser.onPageFinished
        // swaps them, so the user never sees a half-loaded page.
        progressBarLayout = (LinearLayout) view.findViewById(R.id.progressBarLayout);
        progressBarLayout.setVisibility(View.VISIBLE);
        mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
        mainLayout.setVisibility(View.GONE);
        positiveLayout = (LinearLayout) view.findViewById(R.id.positiveLayout);
        positiveLayout.setOnClickListener(this);
        notificationTitle = (TextView) view.findViewById(R.id.notificationTitle);
        notificationWebView = (WebView) view.findViewById(R.id.notificationWebView);
        notificationWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        notificationWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // LOAD_NO_CACHE makes the WebView skip its cache; MyBrowser is the client whose
        // onPageFinished reveals the content.
        notificationWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        notificationWebView.setWebViewClient(new MyBrowser());

        positiveButtonText = (TextView) view.findViewById(R.id.positiveButtonText);
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored as BaseActivity; any other context leaves activity null.
        if (context instanceof FragmentActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the positive layout closes the dialog here; every click still goes to the base
        // handler first.
        if (v.getId() == R.id.positiveLayout) {
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gsonObject = new Gson();

        // Reads the JSON that getInstance wrote under the same key.
        String s = getArguments().getString("notificationDetails");

        notificationDetails = gsonObject.fromJson(s, NotificationDetails.class);
    }

    @Override
    protected void setData() {
        super.setData();
        // Title and button text keep the layout's defaults when the details leave them null.
        if (notificationDetails.getPrimaryActionText() != null) {
            positiveButtonText.setText(notificationDetails.getPrimaryActionText());
        }
        if (notificationDetails.getTitle() != null) {
            notificationTitle.setText(notificationDetails.getTitle());
        }
        // JavaScript stays off, and the HTML is loaded from a string with no base URL, so it
        // renders without scripts.
        notificationWebView.getSettings().setJavaScriptEnabled(false);
        notificationWebView.loadDataWithBaseURL(null, notificationDetails.getContent(), "text/html", "utf-8", null);

    }

    /**
     * Builds a standalone AlertDialog instead of showing this fragment. The content becomes styled
     * text through Html.fromHtml, and both buttons only cancel. The negative button is added only
     * when secondary action text is set. This also overwrites notificationDetails.
     */
    public AlertDialog createDialog(NotificationDetails notificationDetails, boolean isCancelableOnBack) {

        this.notificationDetails = notificationDetails;
        builder = new AlertDialog.Builder(activity);
        builder.setMessage(Html.fromHtml(notificationDetails.getContent()));
        builder.setCancelable(isCancelableOnBack);
        if (notificationDetails.getTitle() != null) {
            builder.setTitle(notificationDetails.getTitle());
        }
        builder.setPositiveButton(notificationDetails.getPrimaryActionText(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        if (notificationDetails.getSecondaryActionText() != null) {
            builder.setNegativeButton(
                    notificationDetails.getSecondaryActionText(),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
        }
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    /**
     * Shows the rating fragment only when no rating is stored (getAppRating returns 0) and the
     * details ask for one; the close button is then hidden and a touch on the rating area
     * dismisses the dialog. Otherwise the rating area is hidden and the close button shown.
     */
    private void showRatingBar() {
        if ((SharedPreferenceUtils.getAppRating(CabApplication.getAppContext()) == 0)
                && notificationDetails.isShowAppRating()) {
            getView().findViewById(R.id.rateLayout).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    NotificationDialog.this.dismiss();
                    return true;
                }
            });
            // Checking for an existing fragment in rateLayout keeps a repeated call, such as a
            // second page finish, from adding a second rating fragment.
            if (getChildFragmentManager().findFragmentById(R.id.rateLayout) == null) {
                getChildFragmentManager().beginTransaction().add(R.id.rateLayout, new AppRatingFragment())
                        .commit();
            }
            getView().findViewById(R.id.positiveButtonText).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.rateLayout).setVisibility(View.GONE);
            getView().findViewById(R.id.positiveButtonText).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRatingStarClicked() {
        this.dismiss();
    }

    /**
     * Keeps link navigation inside this WebView by loading each URL itself and returning true, and
     * reveals the content once a page finishes.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Waits 1500 ms after the page finishes; the getView() null check skips the update if
            // the dialog's view was destroyed during the wait.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() == null) {
                        return;
                    }
                    mainLayout.setVisibility(View.VISIBLE);
                    progressBarLayout.setVisibility(View.GONE);
                    showRatingBar();
                }
            }, 1500);
        }
    }
}

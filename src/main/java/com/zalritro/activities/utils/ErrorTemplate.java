/*
 * Drives an error panel inside a host layout: the constructor finds the title, message and action
 * text views within the given template view and hides the panel, and later calls fill its texts,
 * show or hide it, or offer a city-based action. Two static methods share one Snackbar field, so
 * the indefinite network-error bar shown by displayNetworkError can later be closed from anywhere
 * by dismissNetworkError. refreshVisibility ties the panel to a list, showing either the panel or
 * a content view.
 */
package com.zalritro.activities.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.zalritro.activities.R;
import com.zalritro.activities.SRP.ActivitiesMainActivity;
import com.zalritro.activities.SRP.filter.FilterPrefStorage;
import com.zalritro.activities.services.ServicesPrefStorage;

import java.util.List;

public class ErrorTemplate {
    private View template;
    private Context context;
    TextView errorTitle;
    TextView errorMessage;
    TextView errorAction;
    /**
     * Holds only the most recently made network snackbar; calling displayNetworkError again
     * replaces it, so dismissNetworkError can only close the latest one.
     */
    private static Snackbar snackbar;
    public ErrorTemplate(Context context, View template) {
        this.context = context;
        this.template = template;
        this.errorTitle = (TextView)template.findViewById(R.id.error_title);
        this.errorMessage = (TextView)template.findViewById(R.id.error_description);
        this.errorAction = (TextView)template.findViewById(R.id.error_action);
        // The panel starts hidden and becomes visible only through displayError, refreshVisibility
        // or setVisibility.
        template.setVisibility(View.GONE);
    }
    public static void dismissNetworkError() {
        // Stays null until displayNetworkError has run, so before that this call does nothing.
        if(snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    public static Snackbar displayNetworkError(Context context, View anchor) {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed, so callers must use
        // dismissNetworkError or the returned snackbar to remove it.
        snackbar = Snackbar.make(anchor, "Network error occurred!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.RED);

        View sbView = snackbar.getView();
        // snackbar_text is the message view inside the Snackbar's own layout, looked up here only
        // to recolour its text.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        return snackbar;
    }


    /**
     * When display is false, title and description are ignored and the previous texts stay in
     * place for the next show.
     */
    public void displayError(boolean display, String title, String description) {
        if(display) {
            this.errorTitle.setText(title);
            this.errorMessage.setText(description);
            template.setVisibility(View.VISIBLE);
        }
        else {
            template.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the panel and content view in turn: an empty list shows the panel and hides the view,
     * a non-empty list does the reverse. A null view changes only the panel; list itself must not
     * be null.
     */
    public void refreshVisibility(List list, View view) {
        template.setVisibility(list.isEmpty()? View.VISIBLE: View.GONE);
        if(view != null) {
            view.setVisibility(list.isEmpty()? View.GONE : View.VISIBLE);
        }

    }

    public void setErrorAction(View.OnClickListener onClickListener) {
        errorAction.setVisibility(View.VISIBLE);
        // The city name comes from stored preferences; when none is stored the action stays hidden
        // and the listener is not attached.
        String cityName = new ServicesPrefStorage(context).getCityName();

        if(cityName == null) {
            errorAction.setVisibility(View.GONE);
        }
        else {
            errorAction.setVisibility(View.VISIBLE);
            errorAction.setText("See all activities related to "+cityName);
            errorAction.setOnClickListener(onClickListener);
        }
    }

    public void setErrorMessage(String description) {
        errorMessage.setText(description);
        errorMessage.setClickable(false);
    }

    /**
     * Unlike the listener overload, the click behaviour is built in: it clears saved filter
     * preferences and opens ActivitiesMainActivity with cityId as the "cityId" extra. A null
     * cityName hides the action instead.
     */
    public void setErrorAction(String cityName, final Integer cityId) {
        if(cityName == null) {
            errorAction.setVisibility(View.GONE);
        }
        else {
            errorAction.setVisibility(View.VISIBLE);
            errorAction.setText("See all activities related to "+cityName);
            errorAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivitiesMainActivity.class);
                    intent.putExtra("cityId", cityId);
                    // Filters are reset before the activity starts, so the new screen opens
                    // without filters left over from an earlier search.
                    new FilterPrefStorage(context).resetFilterPreferences();
                    context.startActivity(intent);
                }
            });
        }
    }

    public void hideErrorAction() {
        errorAction.setVisibility(View.GONE);
    }

    public void setErrorTitle(String error_title) {
        errorTitle.setText(error_title);
    }

    public void setVisibility(int visible) {
        template.setVisibility(visible);
    }
}

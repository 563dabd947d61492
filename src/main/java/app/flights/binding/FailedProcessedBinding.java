/*
 * Binds the views of the air_failed_processed layout to typed fields: a LinearLayout root holding
 * one icon and five text views. Both inflate overloads end in bind, which looks up each child by
 * id and builds the instance only when all six are found. Because every reference is fixed at
 * construction, an instance stays tied to the one view tree it was bound from.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class FailedProcessedBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView confirmationMessageTextView;

    @NonNull
    public final TextView loginContinueTextView;

    @NonNull
    public final ImageView errorIconView;

    @NonNull
    public final TextView loginMessageTextView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView titleTextView;

    private FailedProcessedBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView confirmationMessageTextView,
            @NonNull TextView loginContinueTextView, @NonNull ImageView errorIconView,
            @NonNull TextView loginMessageTextView, @NonNull TextView messageTextView,
            @NonNull TextView titleTextView) {
        this.rootLayout = rootLayout;
        this.confirmationMessageTextView = confirmationMessageTextView;
        this.loginContinueTextView = loginContinueTextView;
        this.errorIconView = errorIconView;
        this.loginMessageTextView = loginMessageTextView;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FailedProcessedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailedProcessedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. With false it returns the inflated layout
        // root rather than the parent, so bind gets the right view, while a non-null parent can
        // still supply layout params.
        View root = inflater.inflate(R.layout.air_failed_processed, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FailedProcessedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break leaves this labeled block, skipping the constructor, and falls through to the
        // exception below with id still holding the failed lookup. Lookups run in the order
        // written, so if both the icon and the title are missing, only error_icon_id is reported.
        missingId: {
            id = R.id.confirmation_message_id;
            TextView confirmationMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmationMessageTextView == null) {
                break missingId;
            }

            id = R.id.create_booking_and_login_continue_booking_id;
            TextView loginContinueTextView = ViewBindings.findChildViewById(rootView, id);
            if (loginContinueTextView == null) {
                break missingId;
            }

            id = R.id.error_icon_id;
            ImageView errorIconView = ViewBindings.findChildViewById(rootView, id);
            if (errorIconView == null) {
                break missingId;
            }

            id = R.id.in_case_login_and_continue_message_id;
            TextView loginMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (loginMessageTextView == null) {
                break missingId;
            }

            id = R.id.message_id;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.title_message_id;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast expects the layout's root element to be a LinearLayout; any other root type
            // throws ClassCastException here instead of the missing-view exception.
            return new FailedProcessedBinding((LinearLayout) rootView, confirmationMessageTextView,
                    loginContinueTextView, errorIconView, loginMessageTextView, messageTextView,
                    titleTextView);
        }
        // getResourceName turns the numeric id into its full package:id/entry name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

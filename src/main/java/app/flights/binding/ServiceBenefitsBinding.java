/*
 * Binds the domestic_item_services layout: a LinearLayout root holding an icon, an inner
 * LinearLayout and an AutoResizeTextView for the benefit text. Both inflate overloads hand the
 * inflated root to bind, which needs all three children before it returns an instance.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.utils.AutoResizeTextView;
import com.zalritro.flights.R;

public final class ServiceBenefitsBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView benefitsIconView;

    /**
     * Separate from rootLayout. ViewBindings.findChildViewById skips the view it is given, so
     * llRoot has to be a descendant of the root and cannot be the root itself.
     */
    @NonNull
    public final LinearLayout rootContainer;

    /**
     * The custom text view from the shared utilities module; the lookup fails with
     * ClassCastException if the view with this id is of another type.
     */
    @NonNull
    public final AutoResizeTextView serviceBenefitsTextView;

    private ServiceBenefitsBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView benefitsIconView, @NonNull LinearLayout rootContainer,
            @NonNull AutoResizeTextView serviceBenefitsTextView) {
        this.rootLayout = rootLayout;
        this.benefitsIconView = benefitsIconView;
        this.rootContainer = rootContainer;
        this.serviceBenefitsTextView = serviceBenefitsTextView;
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
    public static ServiceBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceBenefitsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the item root even when a parent is supplied.
        // The parent must be non-null if attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.domestic_item_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceBenefitsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Three lookups run in the order written. If iv_benefits is absent, id stays at its value
        // and neither llRoot nor tv_service_benefits is looked up.
        missingId: {
            id = R.id.iv_benefits;
            ImageView benefitsIconView = ViewBindings.findChildViewById(rootView, id);
            if (benefitsIconView == null) {
                break missingId;
            }

            id = R.id.llRoot;
            LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.tv_service_benefits;
            AutoResizeTextView serviceBenefitsTextView = ViewBindings.findChildViewById(rootView, id);
            if (serviceBenefitsTextView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so the layout's root element must be of that type.
            return new ServiceBenefitsBinding((LinearLayout) rootView, benefitsIconView, rootContainer,
                    serviceBenefitsTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

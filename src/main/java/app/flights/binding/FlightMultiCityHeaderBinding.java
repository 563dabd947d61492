/*
 * Binds the custom toolbar header layout used for multi-city flights: a RelativeLayout root with
 * header and sub-header text, a Lottie dots animation, a LinearLayout container, traveller count
 * and class text, and two separator views. inflate and bind share one path, and bind requires all
 * eight children before it constructs the object. Callers read and change the views through the
 * public final fields; the class itself sets no text or visibility.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalritro.flights.R;

public final class FlightMultiCityHeaderBinding {

    /**
     * Typed as RelativeLayout, because bind casts the root view to that type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final TextView subHeaderTextView;

    /**
     * A LottieAnimationView from the Lottie library. Any animation has to be set and started by
     * the caller, since nothing here does it.
     */
    @NonNull
    public final LottieAnimationView dotsAnimationView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView travellerCountTextView;

    /**
     * Typed as plain View, so the lookup accepts whatever widget carries this id; only its
     * presence is checked.
     */
    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final TextView travellerClassTextView;

    private FlightMultiCityHeaderBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView headerTextView, @NonNull TextView subHeaderTextView,
            @NonNull LottieAnimationView dotsAnimationView,
            @NonNull LinearLayout headerLayout, @NonNull TextView travellerCountTextView,
            @NonNull View separatorOne, @NonNull View separatorTwo,
            @NonNull TextView travellerClassTextView) {
        this.rootLayout = rootLayout;
        this.headerTextView = headerTextView;
        this.subHeaderTextView = subHeaderTextView;
        this.dotsAnimationView = dotsAnimationView;
        this.headerLayout = headerLayout;
        this.travellerCountTextView = travellerCountTextView;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.travellerClassTextView = travellerClassTextView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FlightMultiCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the header detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightMultiCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so that it returns the header root, not the parent. A
        // non-null parent still shapes the layout params before the manual addView below.
        View root = inflater.inflate(R.layout.m_toolbar_custom_header_sub_header_view_multi_city, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightMultiCityHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Eight lookups run in the order written, and the first one to return null ends the block
        // with id set to that view's id. For example, if only seperator2 is absent, the first six
        // lookups succeed, id becomes the seperator2 id, and traveller_class_id is never checked.
        missingId: {
            id = R.id.app_header_textview_1;
            TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.app_subheader_textview;
            TextView subHeaderTextView = ViewBindings.findChildViewById(rootView, id);
            if (subHeaderTextView == null) {
                break missingId;
            }

            id = R.id.dots_animation_view;
            LottieAnimationView dotsAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (dotsAnimationView == null) {
                break missingId;
            }

            id = R.id.lin_lay_header;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.num_of_traveller_id;
            TextView travellerCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (travellerCountTextView == null) {
                break missingId;
            }

            id = R.id.seperator1;
            View separatorOne = ViewBindings.findChildViewById(rootView, id);
            if (separatorOne == null) {
                break missingId;
            }

            id = R.id.seperator2;
            View separatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (separatorTwo == null) {
                break missingId;
            }

            id = R.id.traveller_class_id;
            TextView travellerClassTextView = ViewBindings.findChildViewById(rootView, id);
            if (travellerClassTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout, even when
            // all eight children were found.
            return new FlightMultiCityHeaderBinding((RelativeLayout) rootView, headerTextView,
                    subHeaderTextView, dotsAnimationView, headerLayout, travellerCountTextView,
                    separatorOne, separatorTwo, travellerClassTextView);
        }
        // Resolves the failing id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

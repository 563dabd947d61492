/*
 * Binds the view_rt_sorting_options layout, a LinearLayout root holding one ViewPager named pager.
 * inflate creates the tree, and bind confirms the pager is present before wrapping root and pager
 * together.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.flights.R;

public final class RtSortingOptionsBinding {
    @NonNull
    public final ViewPager pager;
    @NonNull
    private final LinearLayout rootView;

    private RtSortingOptionsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    // Same root, typed as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RtSortingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RtSortingOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view passed to bind is always the inflated root, since the inflater is told not to
        // attach. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.view_rt_sorting_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RtSortingOptionsBinding bind(@NonNull View rootView) {
        int id = R.id.pager;
        ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            // The root is cast only once the pager is found, so a root of another type throws
            // ClassCastException here.
            return new RtSortingOptionsBinding((LinearLayout) rootView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

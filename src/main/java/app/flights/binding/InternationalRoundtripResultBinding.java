/*
 * Gives typed access to the views of the international_flight_roundtrip_frag_result_layout layout,
 * so callers don't repeat id lookups. The inflate methods build the view tree and pass its root to
 * bind. bind finds each of twenty required children by id and hands them, with the root, to the
 * private constructor. Callers may also call bind directly on a tree inflated elsewhere. Each
 * instance only keeps the references it was built with, and a missing child makes bind throw
 * instead of returning a partly filled binding.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;

/**
 * Every field is final and set once by the private constructor, so the only way to get an instance
 * is through bind or one of the inflate methods.
 */
public final class InternationalRoundtripResultBinding {
    /**
     * Typed as RelativeLayout because bind casts the given root to that type; getRoot and
     * getRootView both return this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View dimBackground;

    @NonNull
    public final TabLayout fareTabs;

    @NonNull
    public final LinearLayout includeEmptyView;

    @NonNull
    public final LinearLayout layoutHeader;

    /**
     * Bound from the id lineSeperatorViewTab, whose spelling differs from the field name, so
     * search for both spellings when renaming.
     */
    @NonNull
    public final View lineSeparatorViewTab;

    @NonNull
    public final ListView onewayResultsListview;

    @NonNull
    public final LinearLayout parentFirstLayout;

    /**
     * Bound from the id preloader_layout_internation_flight_roundtrip_srp rather than from an id
     * matching the field name.
     */
    @NonNull
    public final LinearLayout preloaderLayout;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Declared as SeekBar, so the layout's view with id results_progressbar must be a SeekBar or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final SeekBar resultsProgressbar;

    @NonNull
    public final CheckedTextView sortArrivaltimeButton;

    @NonNull
    public final LinearLayout sortArrivaltimeLinearlayout;

    @NonNull
    public final CheckedTextView sortDeparttimeButton;

    @NonNull
    public final LinearLayout sortDeparttimeLinearlayout;

    @NonNull
    public final CheckedTextView sortDurationButton;

    @NonNull
    public final LinearLayout sortDurationLinearlayout;

    @NonNull
    public final LinearLayout sortLinearlayout;

    @NonNull
    public final CheckedTextView sortPriceButton;

    @NonNull
    public final LinearLayout sortPriceLinearlayout;

    @NonNull
    public final FrameLayout tutorialFramelayout;

    private InternationalRoundtripResultBinding(@NonNull RelativeLayout rootView,
            @NonNull View dimBackground,
            @NonNull TabLayout fareTabs,
            @NonNull LinearLayout includeEmptyView,
            @NonNull LinearLayout layoutHeader,
            @NonNull View lineSeparatorViewTab,
            @NonNull ListView onewayResultsListview,
            @NonNull LinearLayout parentFirstLayout,
            @NonNull LinearLayout preloaderLayout,
            @NonNull LinearLayout progressLayout,
            @NonNull SeekBar resultsProgressbar,
            @NonNull CheckedTextView sortArrivaltimeButton,
            @NonNull LinearLayout sortArrivaltimeLinearlayout,
            @NonNull CheckedTextView sortDeparttimeButton,
            @NonNull LinearLayout sortDeparttimeLinearlayout,
            @NonNull CheckedTextView sortDurationButton,
            @NonNull LinearLayout sortDurationLinearlayout,
            @NonNull LinearLayout sortLinearlayout,
            @NonNull CheckedTextView sortPriceButton,
            @NonNull LinearLayout sortPriceLinearlayout,
            @NonNull FrameLayout tutorialFramelayout) {
        this.rootView = rootView;
        this.dimBackground = dimBackground;
        this.fareTabs = fareTabs;
        this.includeEmptyView = includeEmptyView;
        this.layoutHeader = layoutHeader;
        this.lineSeparatorViewTab = lineSeparatorViewTab;
        this.onewayResultsListview = onewayResultsListview;
        this.parentFirstLayout = parentFirstLayout;
        this.preloaderLayout = preloaderLayout;
        this.progressLayout = progressLayout;
        this.resultsProgressbar = resultsProgressbar;
        this.sortArrivaltimeButton = sortArrivaltimeButton;
        this.sortArrivaltimeLinearlayout = sortArrivaltimeLinearlayout;
        this.sortDeparttimeButton = sortDeparttimeButton;
        this.sortDeparttimeLinearlayout = sortDeparttimeLinearlayout;
        this.sortDurationButton = sortDurationButton;
        this.sortDurationLinearlayout = sortDurationLinearlayout;
        this.sortLinearlayout = sortLinearlayout;
        this.sortPriceButton = sortPriceButton;
        this.sortPriceLinearlayout = sortPriceLinearlayout;
        this.tutorialFramelayout = tutorialFramelayout;
    }

    /**
     * Returns the same object as getRootView, widened to View for callers that need only a generic
     * view.
     */
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's top element are not turned
     * into layout parameters, and nothing is attached.
     */
    @NonNull
    public static InternationalRoundtripResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternationalRoundtripResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a parent only supplies layout parameters and inflate
        // returns the layout's own root rather than the parent; attaching is done separately by
        // addView below.
        View root = inflater.inflate(R.layout.international_flight_roundtrip_frag_result_layout, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static InternationalRoundtripResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several ids are absent the error names the
            // earliest. For example, if both fareTabs and tutorial_framelayout are missing, the
            // message names fareTabs.
            id = R.id.dim_background;
            // Kept as a plain View, so any view class with this id is accepted.
            View dimBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dimBackground == null) {
                break missingId;
            }

            id = R.id.fareTabs;
            // The generic result is cast to TabLayout on assignment, so a child with this id but
            // another view class throws ClassCastException rather than the missing-view error.
            TabLayout fareTabs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fareTabs == null) {
                break missingId;
            }

            id = R.id.include_empty_view;
            LinearLayout includeEmptyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (includeEmptyView == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.lineSeperatorViewTab;
            View lineSeparatorViewTab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorViewTab == null) {
                break missingId;
            }

            id = R.id.oneway_results_listview;
            ListView onewayResultsListview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (onewayResultsListview == null) {
                break missingId;
            }

            id = R.id.parent_first_layout;
            LinearLayout parentFirstLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (parentFirstLayout == null) {
                break missingId;
            }

            id = R.id.preloader_layout_internation_flight_roundtrip_srp;
            LinearLayout preloaderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (preloaderLayout == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            LinearLayout progressLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.results_progressbar;
            // The same implicit cast applies here: the child must be a SeekBar, not merely some
            // kind of progress view.
            SeekBar resultsProgressbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (resultsProgressbar == null) {
                break missingId;
            }

            id = R.id.sort_arrivaltime_button;
            CheckedTextView sortArrivaltimeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortArrivaltimeButton == null) {
                break missingId;
            }

            id = R.id.sort_arrivaltime_linearlayout;
            LinearLayout sortArrivaltimeLinearlayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortArrivaltimeLinearlayout == null) {
                break missingId;
            }

            id = R.id.sort_departtime_button;
            CheckedTextView sortDeparttimeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortDeparttimeButton == null) {
                break missingId;
            }

            id = R.id.sort_departtime_linearlayout;
            LinearLayout sortDeparttimeLinearlayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortDeparttimeLinearlayout == null) {
                break missingId;
            }

            id = R.id.sort_duration_button;
            CheckedTextView sortDurationButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortDurationButton == null) {
                break missingId;
            }

            id = R.id.sort_duration_linearlayout;
            LinearLayout sortDurationLinearlayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortDurationLinearlayout == null) {
                break missingId;
            }

            id = R.id.sort_linearlayout;
            LinearLayout sortLinearlayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortLinearlayout == null) {
                break missingId;
            }

            id = R.id.sort_price_button;
            CheckedTextView sortPriceButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortPriceButton == null) {
                break missingId;
            }

            id = R.id.sort_price_linearlayout;
            LinearLayout sortPriceLinearlayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortPriceLinearlayout == null) {
                break missingId;
            }

            id = R.id.tutorial_framelayout;
            FrameLayout tutorialFramelayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tutorialFramelayout == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view. The root cast throws
            // ClassCastException if the layout's top element is not a RelativeLayout.
            return new InternationalRoundtripResultBinding((RelativeLayout) rootView, dimBackground,
                    fareTabs, includeEmptyView, layoutHeader, lineSeparatorViewTab,
                    onewayResultsListview, parentFirstLayout, preloaderLayout, progressLayout,
                    resultsProgressbar, sortArrivaltimeButton, sortArrivaltimeLinearlayout,
                    sortDeparttimeButton, sortDeparttimeLinearlayout, sortDurationButton,
                    sortDurationLinearlayout, sortLinearlayout, sortPriceButton,
                    sortPriceLinearlayout, tutorialFramelayout);
        }
        // id still holds the id whose lookup failed, and getResourceName turns it into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time, so a layout lacking a required view never yields a binding with a
        // null field that would break later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

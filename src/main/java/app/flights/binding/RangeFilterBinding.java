/*
 * Binds the range_filter_layout views to typed fields: a RelativeLayout root with a divider, a
 * custom RangeSeekBar, an AppCompatSeekBar, header and footer RelativeLayouts, label, min, max and
 * value texts, and four ticker texts. Both inflate overloads go through bind, which needs all
 * thirteen children and reports the first one that is missing. Because the two bars and their
 * labels are exposed as separate public fields, callers are the ones who choose which bar to use
 * and keep the texts in step with it.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.customviews.RangeSeekBar;
import com.zalritro.flights.R;

public final class RangeFilterBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Plain View, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Custom range bar from the app's shared components; bind only checks that it exists and is of
     * this type.
     */
    @NonNull
    public final RangeSeekBar rangeBar;

    /**
     * Typed as RelativeLayout even though its id names a linear layout; the view in the layout
     * must really be a RelativeLayout or the assignment from findChildViewById fails with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final TextView maxTextView;

    @NonNull
    public final TextView minTextView;

    @NonNull
    public final TextView valueTextView;

    /**
     * A second, single-thumb bar held next to rangeBar; both must be present in the layout for
     * bind to succeed.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView tickerOne;

    @NonNull
    public final TextView tickerTwo;

    /**
     * Bound from the ticker21 id, which is a separate view from ticker2.
     */
    @NonNull
    public final TextView tickerTwoOne;

    @NonNull
    public final TextView tickerThree;

    private RangeFilterBinding(@NonNull RelativeLayout rootLayout, @NonNull View divider,
            @NonNull RangeSeekBar rangeBar, @NonNull RelativeLayout footerLayout,
            @NonNull RelativeLayout headerLayout, @NonNull TextView labelTextView,
            @NonNull TextView maxTextView, @NonNull TextView minTextView,
            @NonNull TextView valueTextView, @NonNull AppCompatSeekBar seekBar,
            @NonNull TextView tickerOne, @NonNull TextView tickerTwo,
            @NonNull TextView tickerTwoOne, @NonNull TextView tickerThree) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.rangeBar = rangeBar;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.labelTextView = labelTextView;
        this.maxTextView = maxTextView;
        this.minTextView = minTextView;
        this.valueTextView = valueTextView;
        this.seekBar = seekBar;
        this.tickerOne = tickerOne;
        this.tickerTwo = tickerTwo;
        this.tickerTwoOne = tickerTwoOne;
        this.tickerThree = tickerThree;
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
    public static RangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the filter view is created detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RangeFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false so that the inflated root, not the parent, is handed to
        // bind. Attaching is done below only on request.
        View root = inflater.inflate(R.layout.range_filter_layout, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RangeFilterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The thirteen lookups run in the order written. If ticker21 is the only missing view, the
        // first eleven succeed, id is left as the ticker21 id, the break skips the constructor,
        // and ticker3 is never looked up. The exception then names ticker21.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.filter_range_bar;
            RangeSeekBar rangeBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeBar == null) {
                break missingId;
            }

            id = R.id.rangefilter_footer_linearlayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.rangefilter_header_relativelayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.rangefilter_label_textview;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.rangefilter_max_textview;
            TextView maxTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxTextView == null) {
                break missingId;
            }

            id = R.id.rangefilter_min_textview;
            TextView minTextView = ViewBindings.findChildViewById(rootView, id);
            if (minTextView == null) {
                break missingId;
            }

            id = R.id.rangefilter_value_textview;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            id = R.id.seekBar1;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.ticker1;
            TextView tickerOne = ViewBindings.findChildViewById(rootView, id);
            if (tickerOne == null) {
                break missingId;
            }

            id = R.id.ticker2;
            TextView tickerTwo = ViewBindings.findChildViewById(rootView, id);
            if (tickerTwo == null) {
                break missingId;
            }

            id = R.id.ticker21;
            TextView tickerTwoOne = ViewBindings.findChildViewById(rootView, id);
            if (tickerTwoOne == null) {
                break missingId;
            }

            id = R.id.ticker3;
            TextView tickerThree = ViewBindings.findChildViewById(rootView, id);
            if (tickerThree == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails here with
            // ClassCastException.
            return new RangeFilterBinding((RelativeLayout) rootView, divider, rangeBar, footerLayout,
                    headerLayout, labelTextView, maxTextView, minTextView, valueTextView, seekBar,
                    tickerOne, tickerTwo, tickerTwoOne, tickerThree);
        }
        // Converts the failing id to its package:id/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to every view of the international one-way result layout that other code
 * reads, so callers skip repeated id lookups. Either inflate overload builds the layout from
 * R.layout.international_flight_oneway_frag_result_layout and hands its root to bind. bind looks
 * up 44 child ids in a fixed order, casts each one to the class of its field, and passes them all
 * to the private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so a binding never exists with an unset field. getRoot and
 * getRootView both return the RelativeLayout the lookups started from.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalOnewayResultBinding {
    /**
     * The view bind was given; it is cast to RelativeLayout only after every child lookup has
     * succeeded, so a root of another class fails at that point with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The first id bind checks, so when several views are missing the error always names this one
     * first if it is among them.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CardView calendarView;

    /**
     * Typed as plain View, so bind applies no cast and any view class under R.id.dim_background is
     * accepted; the same holds for divider, dividerBottom and dividerTop below.
     */
    @NonNull
    public final View dimBackground;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    /**
     * Bound from R.id.dummy_text_id, whose name differs from the field's, so a search of the
     * layout for this view needs the id form.
     */
    @NonNull
    public final TextView dummyText;

    /**
     * Cast to the material TabLayout; a layout that puts a view of another class under
     * R.id.fareTabs makes bind throw ClassCastException, not the missing-view error.
     */
    @NonNull
    public final TabLayout fareTabs;

    @NonNull
    public final ConstraintLayout faresLayout;

    /**
     * Bound from the all-lowercase id R.id.graphfragment and held as a FrameLayout container; the
     * binding itself places nothing inside it.
     */
    @NonNull
    public final FrameLayout graphFragment;

    /**
     * Held as a LinearLayout, so the layout must use a LinearLayout or a subclass under
     * R.id.include_empty_view for the cast in bind to pass.
     */
    @NonNull
    public final LinearLayout includeEmptyView;

    /**
     * Declared as a RelativeLayout, not an image view, so only RelativeLayout members are
     * reachable through this field despite its name.
     */
    @NonNull
    public final RelativeLayout ivCalendar;

    @NonNull
    public final ImageView ivFilterIow;

    @NonNull
    public final ImageView ivSortIow;

    @NonNull
    public final RelativeLayout layoutFilterByIow;

    @NonNull
    public final LinearLayout layoutFilterSortIow;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final CardView layoutMonth;

    @NonNull
    public final RelativeLayout layoutSortByIow;

    /**
     * A TextView bound from R.id.numOfFlights; tvResultsCount further down is a different view
     * with a LinearLayout type.
     */
    @NonNull
    public final TextView numOfFlights;

    @NonNull
    public final CollapsingToolbarLayout parentFirstLayout;

    /**
     * Bound from the longer id R.id.preloader_layout_internation_flight_oneway_srp, which does not
     * match the field name.
     */
    @NonNull
    public final RelativeLayout preloaderLayout;

    @NonNull
    public final ProgressBar progressBarIow;

    /**
     * The binding only stores this RecyclerView; it sets no adapter or layout manager, so callers
     * must do that before the list can show rows.
     */
    @NonNull
    public final RecyclerView recyclerViewIow;

    /**
     * Each of the four sort CheckedTextViews has a separate LinearLayout field next to it; the
     * binding keeps no link between them and does not touch checked state.
     */
    @NonNull
    public final CheckedTextView sortArrivalTimeButton;

    @NonNull
    public final LinearLayout sortArrivalTimeLayout;

    @NonNull
    public final CheckedTextView sortDepartTimeButton;

    @NonNull
    public final LinearLayout sortDepartTimeLayout;

    @NonNull
    public final CheckedTextView sortDurationButton;

    @NonNull
    public final LinearLayout sortDurationLayout;

    @NonNull
    public final ConstraintLayout sortLayout;

    /**
     * Held as a ConstraintLayout even though its name and id speak of a linear layout, so
     * LinearLayout methods are not available on it.
     */
    @NonNull
    public final ConstraintLayout sortLinearLayout;

    @NonNull
    public final CheckedTextView sortPriceButton;

    @NonNull
    public final LinearLayout sortPriceLayout;

    @NonNull
    public final ConstraintLayout sortingConstraint;

    @NonNull
    public final HorizontalScrollView sortingScrollView;

    @NonNull
    public final FrameLayout tutorialFrameLayout;

    @NonNull
    public final TextView tvFilterBgIow;

    @NonNull
    public final TextView tvFilterNameIow;

    @NonNull
    public final TextView tvFilterValue;

    /**
     * Declared as a LinearLayout, not a TextView, so setText and other TextView members cannot be
     * called on it directly.
     */
    @NonNull
    public final LinearLayout tvResultsCount;

    @NonNull
    public final TextView tvSelectedMonth;

    @NonNull
    public final TextView tvSelectedYear;

    @NonNull
    public final TextView tvSortByIow;

    /**
     * Private, so instances come only from bind. Many parameters share a type (four Views, several
     * TextViews and LinearLayouts), so swapping two of them in the positional call in bind would
     * still compile and silently store the wrong views.
     */
    private InternationalOnewayResultBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CardView calendarView,
            @NonNull View dimBackground, @NonNull View divider, @NonNull View dividerBottom,
            @NonNull View dividerTop, @NonNull TextView dummyText, @NonNull TabLayout fareTabs,
            @NonNull ConstraintLayout faresLayout, @NonNull FrameLayout graphFragment,
            @NonNull LinearLayout includeEmptyView, @NonNull RelativeLayout ivCalendar,
            @NonNull ImageView ivFilterIow, @NonNull ImageView ivSortIow,
            @NonNull RelativeLayout layoutFilterByIow, @NonNull LinearLayout layoutFilterSortIow,
            @NonNull LinearLayout layoutHeader, @NonNull CardView layoutMonth,
            @NonNull RelativeLayout layoutSortByIow, @NonNull TextView numOfFlights,
            @NonNull CollapsingToolbarLayout parentFirstLayout,
            @NonNull RelativeLayout preloaderLayout, @NonNull ProgressBar progressBarIow,
            @NonNull RecyclerView recyclerViewIow, @NonNull CheckedTextView sortArrivalTimeButton,
            @NonNull LinearLayout sortArrivalTimeLayout,
            @NonNull CheckedTextView sortDepartTimeButton,
            @NonNull LinearLayout sortDepartTimeLayout, @NonNull CheckedTextView sortDurationButton,
            @NonNull LinearLayout sortDurationLayout, @NonNull ConstraintLayout sortLayout,
            @NonNull ConstraintLayout sortLinearLayout, @NonNull CheckedTextView sortPriceButton,
            @NonNull LinearLayout sortPriceLayout, @NonNull ConstraintLayout sortingConstraint,
            @NonNull HorizontalScrollView sortingScrollView,
            @NonNull FrameLayout tutorialFrameLayout, @NonNull TextView tvFilterBgIow,
            @NonNull TextView tvFilterNameIow, @NonNull TextView tvFilterValue,
            @NonNull LinearLayout tvResultsCount, @NonNull TextView tvSelectedMonth,
            @NonNull TextView tvSelectedYear, @NonNull TextView tvSortByIow) {
        // Each field is assigned exactly once here and is final, so a binding's references never
        // change after bind returns.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.calendarView = calendarView;
        this.dimBackground = dimBackground;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.dummyText = dummyText;
        this.fareTabs = fareTabs;
        this.faresLayout = faresLayout;
        this.graphFragment = graphFragment;
        this.includeEmptyView = includeEmptyView;
        this.ivCalendar = ivCalendar;
        this.ivFilterIow = ivFilterIow;
        this.ivSortIow = ivSortIow;
        this.layoutFilterByIow = layoutFilterByIow;
        this.layoutFilterSortIow = layoutFilterSortIow;
        this.layoutHeader = layoutHeader;
        this.layoutMonth = layoutMonth;
        this.layoutSortByIow = layoutSortByIow;
        this.numOfFlights = numOfFlights;
        this.parentFirstLayout = parentFirstLayout;
        this.preloaderLayout = preloaderLayout;
        this.progressBarIow = progressBarIow;
        this.recyclerViewIow = recyclerViewIow;
        this.sortArrivalTimeButton = sortArrivalTimeButton;
        this.sortArrivalTimeLayout = sortArrivalTimeLayout;
        this.sortDepartTimeButton = sortDepartTimeButton;
        this.sortDepartTimeLayout = sortDepartTimeLayout;
        this.sortDurationButton = sortDurationButton;
        this.sortDurationLayout = sortDurationLayout;
        this.sortLayout = sortLayout;
        this.sortLinearLayout = sortLinearLayout;
        this.sortPriceButton = sortPriceButton;
        this.sortPriceLayout = sortPriceLayout;
        this.sortingConstraint = sortingConstraint;
        this.sortingScrollView = sortingScrollView;
        this.tutorialFrameLayout = tutorialFrameLayout;
        this.tvFilterBgIow = tvFilterBgIow;
        this.tvFilterNameIow = tvFilterNameIow;
        this.tvFilterValue = tvFilterValue;
        this.tvResultsCount = tvResultsCount;
        this.tvSelectedMonth = tvSelectedMonth;
        this.tvSelectedYear = tvSelectedYear;
        this.tvSortByIow = tvSortByIow;
    }

    /**
     * Looks up each required view in turn inside the labeled block missingId. Before each lookup
     * id is set to the view's id, so when a lookup returns null the break leaves id holding
     * exactly the failing id. For example, if the layout lacks R.id.fareTabs, the first seven
     * lookups succeed, the eighth returns null, control jumps past the block, and the message
     * names the full resource name of fareTabs. Only when all lookups succeed does the return
     * inside the block run.
     */
    @NonNull
    public static InternationalOnewayResultBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it is still in scope, and holds the last id
        // tried, once a break jumps to the throw.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            // Each cast runs before its null check; casting null is allowed, but a non-null view
            // of the wrong class throws ClassCastException here instead of reaching the
            // missing-view message.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings2.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CardView calendarView = (CardView) ViewBindings2.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.dim_background;
            // No cast for the three divider-style views, since their fields are plain View.
            View dimBackground = ViewBindings2.findChildViewById(rootView, id);
            if (dimBackground == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings2.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings2.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings2.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dummy_text_id;
            TextView dummyText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (dummyText == null) {
                break missingId;
            }

            id = R.id.fareTabs;
            TabLayout fareTabs = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
            if (fareTabs == null) {
                break missingId;
            }

            id = R.id.faresLayout;
            ConstraintLayout faresLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
            if (faresLayout == null) {
                break missingId;
            }

            id = R.id.graphfragment;
            FrameLayout graphFragment = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
            if (graphFragment == null) {
                break missingId;
            }

            id = R.id.include_empty_view;
            LinearLayout includeEmptyView = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (includeEmptyView == null) {
                break missingId;
            }

            id = R.id.ivCalendar;
            RelativeLayout ivCalendar = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.iv_filter_iow;
            ImageView ivFilterIow = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (ivFilterIow == null) {
                break missingId;
            }

            id = R.id.iv_sort_iow;
            ImageView ivSortIow = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (ivSortIow == null) {
                break missingId;
            }

            id = R.id.layout_filter_by_iow;
            RelativeLayout layoutFilterByIow = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (layoutFilterByIow == null) {
                break missingId;
            }

            id = R.id.layout_filter_sort_iow;
            LinearLayout layoutFilterSortIow = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (layoutFilterSortIow == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layoutMonth;
            CardView layoutMonth = (CardView) ViewBindings2.findChildViewById(rootView, id);
            if (layoutMonth == null) {
                break missingId;
            }

            id = R.id.layout_sort_by_iow;
            RelativeLayout layoutSortByIow = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (layoutSortByIow == null) {
                break missingId;
            }

            id = R.id.numOfFlights;
            TextView numOfFlights = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (numOfFlights == null) {
                break missingId;
            }

            id = R.id.parent_first_layout;
            // Cast to the material CollapsingToolbarLayout; like the other casts, a mismatch here
            // surfaces as ClassCastException, not as a missing view.
            CollapsingToolbarLayout parentFirstLayout = (CollapsingToolbarLayout) ViewBindings2.findChildViewById(rootView, id);
            if (parentFirstLayout == null) {
                break missingId;
            }

            id = R.id.preloader_layout_internation_flight_oneway_srp;
            RelativeLayout preloaderLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (preloaderLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar_iow;
            ProgressBar progressBarIow = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
            if (progressBarIow == null) {
                break missingId;
            }

            id = R.id.recycler_view_iow;
            RecyclerView recyclerViewIow = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
            if (recyclerViewIow == null) {
                break missingId;
            }

            // The sort lookups alternate between a CheckedTextView id and its LinearLayout id, so
            // a layout missing both of a pair reports the button's id, which is tried first.
            id = R.id.sort_arrivaltime_button;
            CheckedTextView sortArrivalTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
            if (sortArrivalTimeButton == null) {
                break missingId;
            }

            id = R.id.sort_arrivaltime_linearlayout;
            LinearLayout sortArrivalTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (sortArrivalTimeLayout == null) {
                break missingId;
            }

            id = R.id.sort_departtime_button;
            CheckedTextView sortDepartTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
            if (sortDepartTimeButton == null) {
                break missingId;
            }

            id = R.id.sort_departtime_linearlayout;
            LinearLayout sortDepartTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (sortDepartTimeLayout == null) {
                break missingId;
            }

            id = R.id.sort_duration_button;
            CheckedTextView sortDurationButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
            if (sortDurationButton == null) {
                break missingId;
            }

            id = R.id.sort_duration_linearlayout;
            LinearLayout sortDurationLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (sortDurationLayout == null) {
                break missingId;
            }

            id = R.id.sortLayout;
            ConstraintLayout sortLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.sort_linearlayout;
            ConstraintLayout sortLinearLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
            if (sortLinearLayout == null) {
                break missingId;
            }

            id = R.id.sort_price_button;
            CheckedTextView sortPriceButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
            if (sortPriceButton == null) {
                break missingId;
            }

            id = R.id.sort_price_linearlayout;
            LinearLayout sortPriceLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (sortPriceLayout == null) {
                break missingId;
            }

            id = R.id.sortingConstraint;
            ConstraintLayout sortingConstraint = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
            if (sortingConstraint == null) {
                break missingId;
            }

            id = R.id.sortingScrollView;
            HorizontalScrollView sortingScrollView = (HorizontalScrollView) ViewBindings2.findChildViewById(rootView, id);
            if (sortingScrollView == null) {
                break missingId;
            }

            id = R.id.tutorial_framelayout;
            FrameLayout tutorialFrameLayout = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
            if (tutorialFrameLayout == null) {
                break missingId;
            }

            id = R.id.tv_filter_bg_iow;
            TextView tvFilterBgIow = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvFilterBgIow == null) {
                break missingId;
            }

            id = R.id.tv_filter_name_iow;
            TextView tvFilterNameIow = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvFilterNameIow == null) {
                break missingId;
            }

            id = R.id.tv_filter_value;
            TextView tvFilterValue = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvFilterValue == null) {
                break missingId;
            }

            // Although the name starts with tv, this lookup casts to LinearLayout; a TextView
            // under this id would make bind fail with ClassCastException.
            id = R.id.tvResultsCount;
            LinearLayout tvResultsCount = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (tvResultsCount == null) {
                break missingId;
            }

            id = R.id.tvSelectedMonth;
            TextView tvSelectedMonth = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvSelectedMonth == null) {
                break missingId;
            }

            id = R.id.tvSelectedYear;
            TextView tvSelectedYear = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvSelectedYear == null) {
                break missingId;
            }

            id = R.id.tv_sort_by_iow;
            TextView tvSortByIow = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvSortByIow == null) {
                break missingId;
            }

            // The argument list follows the constructor's parameter order one for one; the root is
            // cast to RelativeLayout only here, after all lookups have passed.
            return new InternationalOnewayResultBinding((RelativeLayout) rootView, appBarLayout,
                    calendarView, dimBackground, divider, dividerBottom, dividerTop, dummyText,
                    fareTabs, faresLayout, graphFragment, includeEmptyView, ivCalendar, ivFilterIow,
                    ivSortIow, layoutFilterByIow, layoutFilterSortIow, layoutHeader, layoutMonth,
                    layoutSortByIow, numOfFlights, parentFirstLayout, preloaderLayout, progressBarIow,
                    recyclerViewIow, sortArrivalTimeButton, sortArrivalTimeLayout, sortDepartTimeButton,
                    sortDepartTimeLayout, sortDurationButton, sortDurationLayout, sortLayout,
                    sortLinearLayout, sortPriceButton, sortPriceLayout, sortingConstraint,
                    sortingScrollView, tutorialFrameLayout, tvFilterBgIow, tvFilterNameIow,
                    tvFilterValue, tvResultsCount, tvSelectedMonth, tvSelectedYear, tvSortByIow);
        }
        // Reached only through a break, never from the return path; getResourceName turns the
        // stored id into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, so the @NonNull return of
        // bind holds for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InternationalOnewayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternationalOnewayResultBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false makes inflate
        // return the layout root itself, which bind needs as its starting view.
        View root = inflater.inflate(R.layout.international_flight_oneway_frag_result_layout, parent, false);
        // addView is called on parent, so parent must be non-null whenever attachToParent is true;
        // the root is attached before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a layout missing a required view throws even though the
        // root was already added to parent.
        return bind(root);
    }

    @NonNull
    public View getRootView() {
        // Delegates to getRoot, returning the same RelativeLayout widened to View.
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

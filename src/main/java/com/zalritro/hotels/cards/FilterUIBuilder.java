/*
 * Builds and refreshes the hotel filter screen's views: a price list with star and user rating
 * icon rows, an inclusions list, an amenities list and a locations list. Each list is a
 * RecyclerView backed by a MultiSelectRecyclerAdapter that toggles entries in a
 * MultiSelectFilter's active values and names, keeps an optional select-all CheckBox in step,
 * sends an analytics event and then reports the click through FilterItemClickCallbackListener. The
 * initialize*UI methods call buildFilterUI only when their cached view is missing, then attach the
 * filter data and callback to that view's adapter. Views, adapters, tints, the context and the
 * event map are all static and shared across calls. clearAllViews drops view references so the
 * next initialize call rebuilds them.
 */
package com.zalritro.hotels.cards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.dialog.utils.DividerItemDecoration;
import com.zalritro.hotels.domains.HotelFilterDetails;
import com.zalritro.hotels.domains.MultiSelectFilter;
import com.zalritro.hotels.domains.MultiSelectFilterItem;
import com.zalritro.hotels.domains.RatingFilter;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.logging.DebugLog;

/**
 * Static holder for the filter views. A panel built once is reused by later initialize calls until
 * clearAllViews or a missing adapter forces a rebuild, so callers should go through the initialize
 * methods rather than keeping their own references.
 */
@SuppressWarnings("unchecked")
public class FilterUIBuilder {
    /**
     * These codes serve three purposes. buildFilterUI uses them to pick a view (0 price-and-rating
     * panel, 1 inclusions list, 2 amenities list, 3 locations list). The adapter uses them as its
     * filter type (price and amenities 2, inclusions 1, locations 3). filterClickMark records the
     * last control clicked.
     */
    public static final int WORKING_ON_AMENITIES_R_INCLUSIONS_R_PRICE_FILTER = 0;
    public static final int WORKING_ON_STAR_RATING_FILTER = 1;
    public static final int WORKING_ON_TRIP_ADV_RATING_FILTER = 2;
    public static final int WORKING_ON_LOCATION_FILTER = 3;
    /**
     * Stays -1 until the first click. After that it is 3 after a locations row, 0 after any other
     * list row, 1 after a star icon and 2 after a user rating icon.
     */
    public static int filterClickMark = -1;
    /**
     * One payload map shared by every analytics event. Each sender clears it before filling it, so
     * keys from an earlier event are never sent with a later one.
     */
    protected static HashMap<String, Object> evtActions = new HashMap<>();
    private static RelativeLayout locationsFilterRelativeView;
    /**
     * Tints for checked and unchecked row check marks. onBindViewHolder writes them on every bind
     * and the row click handler reads them, so they are set before any row can be clicked.
     */
    private static ColorStateList checkedCheckTextView;
    private static ColorStateList uncheckedCheckedTextView;
    /**
     * Hotel count labels for each star and user rating icon. buildFilterUI sets them when it
     * builds the price-and-rating panel, and setStarAndUserRatingCount fills them. They stay null
     * until that panel exists.
     */
    private static TextView tv_lb_filter_star_count_1;
    private static TextView tv_lb_filter_star_count_2;
    private static TextView tv_lb_tripadv_filter_count_1;
    private static TextView tv_lb_filter_star_count_3;
    private static TextView tv_lb_tripadv_filter_count_2;
    private static TextView tv_lb_filter_star_count_4;
    private static TextView tv_lb_tripadv_filter_count_3;
    private static TextView tv_lb_filter_star_count_5;
    private static TextView tv_lb_tripadv_filter_count_4;
    private static TextView tv_lb_tripadv_filter_count_5;
    public static MultiSelectRecyclerAdapter locationsAdapter;
    static RecyclerView locationFilterRecyclerView;
    static RecyclerView inclusionFilterRecyclerView;
    public static MultiSelectRecyclerAdapter inclusionsAdapter;

    static RecyclerView amenitiesFilterRecyclerView;
    static RelativeLayout amenitiesFilterRelativeLayout;
    public static MultiSelectRecyclerAdapter amenitiesAdapter;
    /**
     * Icon rows of the star and user rating sections. setStarAndUserRatingCount gives them
     * TalkBack descriptions that include each row's count.
     */
    static LinearLayout parentStarRating1;
    static LinearLayout parentStarRating2;
    static LinearLayout parentStarRating3;
    static LinearLayout parentStarRating4;
    static LinearLayout parentStarRating5;
    static LinearLayout parentUserRating1;
    static LinearLayout parentUserRating2;
    static LinearLayout parentUserRating3;
    static LinearLayout parentUserRating4;
    static LinearLayout parentUserRating5;


    /**
     * Called after every change to a filter's active state. It receives the clicked row, the
     * clicked icon, or the select-all CheckBox when select-all or unselect-all changed the whole
     * list.
     */
    public interface FilterItemClickCallbackListener {
        void onFilterItemClick(View view);
    }



    /**
     * Shows the entries of one MultiSelectFilter as check rows and writes selections straight into
     * that filter's active values and names. An initialize method must set mFilterItems and
     * onFilterCheckCallback before the list binds rows or takes clicks. getItemCount returns 0
     * while mFilterItems is null, so no rows bind before that.
     */
    public static class MultiSelectRecyclerAdapter extends RecyclerView.Adapter<MultiSelectRecyclerAdapter.MultiSelectItemViewHolder> {
        MultiSelectFilter mFilterItems;
        int mFilterType;
        FilterItemClickCallbackListener onFilterCheckCallback;
        /**
         * May be null, as for the inclusions list. Every use checks for null first.
         */
        private final CheckBox mSelectAllCheckBox;

        /**
         * One handler shared by all rows of this adapter. The per-row listeners from
         * onBindViewHolder call it directly, so the view passed in must be the row's
         * CheckedTextView whose tag holds the filter value.
         */
        View.OnClickListener onCheckboxClickListener = new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // The tag holds the filter value, set in onBindViewHolder. The label of the
                // matching filter value is used as the active name.
                CheckedTextView v = (CheckedTextView) view;
                // A checked row is unchecked and its value and label leave the active sets. The
                // select-all box is cleared only when fewer than all values stay active. Example:
                // 3 values, all active, uncheck one → 2 ≠ 3, so select-all turns off. Its listener
                // then calls checkAndUnselectAll, which finds 3 ≠ 2 and does nothing, so the other
                // two stay selected.
                if (v.isChecked()) {
                    v.setCheckMarkTintList(getUncheckedTint());
                    v.setChecked(false);
                    mFilterItems.getActiveValues().remove((view.getTag()));
                    mFilterItems.getActiveNames().remove(getLabelForValue(view.getTag()));
                    if (getSelectAllCheckBox(MultiSelectRecyclerAdapter.this) != null) {
                        if (mFilterItems.getActiveValues().size() != mFilterItems.getFilterValues().size())
                            getSelectAllCheckBox(MultiSelectRecyclerAdapter.this).setChecked(false);
                    }
                    DebugLog.debug("removing filter name : " + ((CheckedTextView) view).getHint());
                } else {
                    // Checking the last unchecked row makes the sizes equal and ticks select-all.
                    // checkAndSelectAll then sees equal sizes and returns without rebuilding the
                    // sets, so no second callback fires.
                    v.setChecked(true);
                    v.setCheckMarkTintList(getCheckedTint());
                    mFilterItems.getActiveValues().add((String) view.getTag());
                    mFilterItems.getActiveNames().add(getLabelForValue(view.getTag()));
                    if (getSelectAllCheckBox(MultiSelectRecyclerAdapter.this) != null) {
                        if (mFilterItems.getActiveValues().size() == mFilterItems.getFilterValues().size())
                            getSelectAllCheckBox(MultiSelectRecyclerAdapter.this).setChecked(true);
                    }
                    DebugLog.debug("adding filter name : " + ((CheckedTextView) view).getHint());
                }

                // Location events are sent only while at least one name stays active, so
                // unchecking the last location sends nothing. Analytics failures are swallowed so
                // the callback below still runs.
                if (mFilterType == WORKING_ON_LOCATION_FILTER) {
                    try {
                        if (mFilterItems.getActiveNames() != null && !mFilterItems.getActiveNames().isEmpty()) {
                             evtActions.clear();
                            evtActions.put("prodcut_name", "hotels");
                            evtActions.put("activity_name", "hotel_filter_page");
                            evtActions.put("method_name", "Hotel Filter Hotel Locations Btn Click");
                            evtActions.put("param1", mFilterItems.getActiveNames().toString());
                            DebugLog.debug("GA filter names location : " + mFilterItems.getActiveNames().toString());
                            AnalyticsDispatcher.dispatchUserProperties(evtActions);
                        }
                    } catch (Exception e) {
                    }


                    filterClickMark = WORKING_ON_LOCATION_FILTER;
                } else {
                    try {
                        // filter type 2 is used by the amenities and price range lists
                        if (mFilterType == WORKING_ON_TRIP_ADV_RATING_FILTER) {
                            if (mFilterItems.getActiveNames() != null && !mFilterItems.getActiveNames().isEmpty()) {
                                 evtActions.clear();
                                evtActions.put("prodcut_name", "hotels");
                                evtActions.put("activity_name", "hotel_filter_page");
                                evtActions.put("method_name", "Hotel Filter Hotel Amenities Btn Click");
                                evtActions.put("param1", mFilterItems.getActiveNames().toString());
                                DebugLog.debug("GA filter names amenities : " + mFilterItems.getActiveNames().toString());
                                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                            }
                        } else if (mFilterType == WORKING_ON_STAR_RATING_FILTER) {
                            if (mFilterItems.getActiveNames() != null && !mFilterItems.getActiveNames().isEmpty()) {
                                 evtActions.clear();
                                evtActions.put("prodcut_name", "hotels");
                                evtActions.put("activity_name", "hotel_filter_page");
                                evtActions.put("method_name", "Hotel Filter Hotel Inclusions Btn Click");
                                evtActions.put("param1", mFilterItems.getActiveNames().toString());
                                DebugLog.debug("GA filter names inclusions : " + mFilterItems.getActiveNames().toString());
                                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                            }
                        }
                    } catch (Exception e) {

                    }

                    // Every list except locations sets the same mark, 0, whatever its filter type.
                    filterClickMark = WORKING_ON_AMENITIES_R_INCLUSIONS_R_PRICE_FILTER;
                }
                // The callback runs last, after the active sets and the select-all box are
                // updated, so the listener sees the new selection.
                onFilterCheckCallback.onFilterItemClick(view);
            }
        };


        /**
         * When there is a select-all box, its check changes go to checkAndSelectAll or
         * checkAndUnselectAll. Those methods check sizes first, so setChecked calls from the row
         * handler do not undo row selections.
         */
        public MultiSelectRecyclerAdapter(int filterType, CheckBox selectAllCheckBox) {
            this.mFilterType = filterType;
            mSelectAllCheckBox = selectAllCheckBox;
            if (mSelectAllCheckBox != null) {
                mSelectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            checkAndSelectAll();
                        } else {
                            checkAndUnselectAll();
                        }
                    }
                });
            }
        }


        /**
         * Acts only when not every value is active. It rebuilds both active sets in filter-list
         * order, so no value is added twice. Example: 5 values with 2 active → both sets cleared,
         * then 5 values and 5 labels added. notifyDataSetChanged rebinds every row so its check
         * mark follows the new sets. Requires mFilterItems to be set.
         */
        public void checkAndSelectAll() {
            if (mFilterItems.getFilterValues().size() != mFilterItems.getActiveValues().size()) {
                mFilterItems.getActiveNames().clear();
                mFilterItems.getActiveValues().clear();
                for (MultiSelectFilterItem item : mFilterItems.getFilterValues()) {
                    mFilterItems.addActiveValue(item.getFilterValue());
                    mFilterItems.addActiveName(item.getFilterLabel());
                }
                this.notifyDataSetChanged();
                onFilterCheckCallback.onFilterItemClick(mSelectAllCheckBox);
            }
        }

        /**
         * Clears both sets only when every value is active. When select-all turns off because a
         * single row was unchecked, the sizes already differ, so the other selections are kept.
         */
        public void checkAndUnselectAll() {
            if (mFilterItems.getFilterValues().size() == mFilterItems.getActiveValues().size()) {
                mFilterItems.getActiveValues().clear();
                mFilterItems.getActiveNames().clear();
                this.notifyDataSetChanged();
                onFilterCheckCallback.onFilterItemClick(mSelectAllCheckBox);
            }
        }

        /**
         * Inflates one row and attaches the shared handler to its CheckedTextView.
         * onBindViewHolder later replaces that listener with one that calls the same handler and
         * also updates the row's description.
         */
        @NotNull
        @Override
        public MultiSelectItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = layoutInflator.inflate(R.layout.row_checbox, parent, false);

            View chdtvClickChild = v.findViewById(R.id.row_filter_chdtv);
            chdtvClickChild.setOnClickListener(onCheckboxClickListener);
            return new MultiSelectItemViewHolder(v);
        }

        /**
         * Fills one row from the filter entry at this position. The visible label, the count, the
         * tag used by the click handler, the check state, the tints and the TalkBack descriptions
         * all come from the same entry, so the row and the active sets agree after every bind.
         */
        @Override
        public void onBindViewHolder(@NotNull MultiSelectItemViewHolder holder, final int position) {
            final CheckedTextView chdtvFiler = (CheckedTextView) holder.itemView.findViewById(R.id.row_filter_chdtv);

            // Colors are resolved from the context of the latest buildFilterUI call and stored in
            // the shared static tints, which the click handler reads.
            int unCheckedColor = ContextCompat.getColor(getAppContext(), R.color.dark_gray_color);
            int checkedColor = ContextCompat.getColor(getAppContext(), R.color.yatra_blue_new_color);

            setUncheckedTint(ColorStateList.valueOf(unCheckedColor));
            setCheckedTint(ColorStateList.valueOf(checkedColor));

            TextView labelTV = (TextView) holder.itemView.findViewById(R.id.labelTV);
            TextView countTV = (TextView) holder.itemView.findViewById(R.id.countTV);

            String label = (mFilterItems.getFilterValues().get(position).getFilterLabel());
            int count = mFilterItems.getFilterValues().get(position).getAuxHotelCount();
            String value = (mFilterItems.getFilterValues().get(position).getFilterValue());

            // Every "Rs." in the label is replaced with the rs_symbol string. Example: "Rs.500"
            // becomes that symbol followed by 500. The result is used for the visible text, the
            // content description and the row descriptions below.
            String TalkBackPrice=label.replace("Rs.", getAppContext().getString(R.string.rs_symbol));

            labelTV.setText(chdtvFiler.getContext().getString(R.string.lb_multi_select_filter_counter_txt, TalkBackPrice));
            // Example: a count of 12 shows as "(12)".
            countTV.setText("(" + count + ")");
            // The tag carries the filter value. The click handler uses it to add to or remove from
            // the active values and to find the matching label with getLabelForValue.
            chdtvFiler.setTag(value);
            //if active value contains this one
            if (mFilterItems.getActiveValues().contains(mFilterItems.getFilterValues().get(position).getFilterValue()) && chdtvFiler.isEnabled()) {
                // A row shows as checked only if its value is active and the view is enabled. A
                // disabled row shows unchecked even when its value is active.
                chdtvFiler.setChecked(true);
                chdtvFiler.setCheckMarkTintList(getCheckedTint());
                chdtvFiler.setContentDescription(TalkBackPrice);
            } else {
                chdtvFiler.setChecked(false);
                chdtvFiler.setCheckMarkTintList(getUncheckedTint());
                chdtvFiler.setContentDescription(TalkBackPrice);
            }

            // One-based position for the spoken description. Example: position 0 in a list of 4
            // yields "check" or "uncheck", the formatted price, then "1of out4".
            final int itemPosition=position+1;
           if(chdtvFiler.isChecked())
           {   holder.itemView.setContentDescription("check"+ AppCommonUtils.formatPriceRange(TalkBackPrice)+itemPosition+"of out"+getItemCount());

           }
           else
           {
               holder.itemView.setContentDescription("uncheck"+AppCommonUtils.formatPriceRange(TalkBackPrice)+itemPosition+"of out"+getItemCount());

           }


            // With TalkBack on, the CheckedTextView is hidden from accessibility so the whole row
            // is the focus target. Tapping the row runs the row click handler and refreshes the row
            // description.
            if (TalkBackUtils.isTalkBackEnabled(getAppContext())) {
                chdtvFiler.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The CheckedTextView is passed instead of the row because the shared
                        // handler casts its argument to CheckedTextView and reads the tag from it.
                        onCheckboxClickListener.onClick(chdtvFiler);
                        if(chdtvFiler.isChecked())
                        {   holder.itemView.setContentDescription("check"+AppCommonUtils.formatPriceRange(TalkBackPrice)+itemPosition+"of out"+getItemCount());

                        }
                        else
                        {
                            holder.itemView.setContentDescription("uncheck"+AppCommonUtils.formatPriceRange(TalkBackPrice)+itemPosition+"of out"+getItemCount());

                        }
                    }
                });
            }
            // Set on every bind so the closure refers to this holder and this position's text.
            // After a click the row description uses "checked" or "unchecked" rather than the
            // "check" or "uncheck" wording set at bind time.
            chdtvFiler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheckboxClickListener.onClick(v);
                    if (chdtvFiler.isChecked()) {
                        holder.itemView.setContentDescription("checked"+AppCommonUtils.formatPriceRange(TalkBackPrice)+itemPosition+"of out"+getItemCount());

                    } else {
                        holder.itemView.setContentDescription("unchecked"+AppCommonUtils.formatPriceRange(TalkBackPrice)+itemPosition+"of out"+getItemCount());

                    }
                }
            });

            if (mFilterItems.getActiveValues().contains(mFilterItems.getFilterValues().get(position).getFilterValue()) && chdtvFiler.isEnabled()) {
                chdtvFiler.setChecked(true);
            } else {
                chdtvFiler.setChecked(false);
            }
        }

        /**
         * Returns 0 for a missing filter, missing values or an empty list, and the value count
         * otherwise. The same number is the total used in the row descriptions.
         */
        @Override
        public int getItemCount() {
            if (mFilterItems == null || mFilterItems.getFilterValues() == null || mFilterItems.getFilterValues().size() == 0)
                return 0;
            else
                return mFilterItems.getFilterValues().size();
        }

        /**
         * Finds the label by a linear scan for the first entry whose value equals the tag. It
         * returns null for a null tag or no match, and that null is then added to or removed from
         * the active names.
         */
        private String getLabelForValue(Object value) {
            for (MultiSelectFilterItem item : mFilterItems.getFilterValues()) {
                if (value != null && value.equals(item.getFilterValue())) {
                    return item.getFilterLabel();
                }
            }
            return null;
        }

        /**
         * Static accessor that lets the anonymous click handler reach this adapter's select-all
         * box.
         */
        static CheckBox getSelectAllCheckBox(MultiSelectRecyclerAdapter adapter) {
            return adapter.mSelectAllCheckBox;
        }

        /**
         * Holds no view references, so onBindViewHolder looks the row's views up again on every
         * bind.
         */
        static class MultiSelectItemViewHolder extends RecyclerView.ViewHolder {
            public MultiSelectItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Returns the context saved by the latest buildFilterUI call. It is null until that method has
     * run once.
     */
    static Context getAppContext() {
        return mContext;
    }

    static ColorStateList getCheckedTint() {
        return checkedCheckTextView;
    }

    static ColorStateList getUncheckedTint() {
        return uncheckedCheckedTextView;
    }

    static void setCheckedTint(ColorStateList colorStateList) {
        checkedCheckTextView = colorStateList;
    }

    static void setUncheckedTint(ColorStateList colorStateList) {
        uncheckedCheckedTextView = colorStateList;
    }

    /////////////////////////
    ///////////////////////// Common to All
    /////////////////////////
    static boolean showStarRating = true;
    static View priceAndRatingFilterViewGrp;
    public static MultiSelectRecyclerAdapter priceRangeAdapter;
    static RecyclerView priceRangeFilterRecyclerView;
    private static Context mContext;

    // building filter base ui
    static View buildFilterUI(Context context, int whichFilterToBuild, ViewGroup filterContainer) {

        // The context is kept for adapter binds and for the TalkBack checks in
        // setStarAndUserRatingCount. Every layout is inflated with no parent, so the caller
        // decides where the returned view goes. filterContainer only supplies the context for the
        // layout managers.
        mContext = context;

// drawing divider between items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, true);

        // One divider decoration is created per call and added to the single list that the call
        // builds.
        switch (whichFilterToBuild) {
            case WORKING_ON_AMENITIES_R_INCLUSIONS_R_PRICE_FILTER:  // price and rating filter builder
                // Inflates the price panel and stores its rating rows and count labels in the
                // static fields, so later initialize calls and setStarAndUserRatingCount can reach
                // them without searching again.
                LayoutInflater inflaterPriceNRatingFilter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                priceAndRatingFilterViewGrp = inflaterPriceNRatingFilter.inflate(R.layout.layout_price_n_rating, null, false);
                final CheckBox checkBoxSelectAllPricePriceNRating = (CheckBox) priceAndRatingFilterViewGrp.findViewById(R.id.ctv_select_all);
                priceRangeFilterRecyclerView = (RecyclerView) priceAndRatingFilterViewGrp.findViewById(R.id.filter_items_rv);
                tv_lb_filter_star_count_1 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_filter_star_count_1);
                parentStarRating1 = priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_1);
                parentStarRating2 = priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_2);
                parentStarRating3 = priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_3);
                parentStarRating4 = priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_4);
                parentStarRating5 = priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_5);
                parentUserRating1 = priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_1);
                parentUserRating2 = priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_2);
                parentUserRating3 = priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_3);
                parentUserRating4 = priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_4);
                parentUserRating5 = priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_5);
                tv_lb_filter_star_count_2 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_filter_star_count_2);
                tv_lb_filter_star_count_3 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_filter_star_count_3);
                tv_lb_filter_star_count_4 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_filter_star_count_4);
                tv_lb_filter_star_count_5 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_filter_star_count_5);
                tv_lb_tripadv_filter_count_1 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_tripadv_filter_count_1);
                tv_lb_tripadv_filter_count_2 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_tripadv_filter_count_2);
                tv_lb_tripadv_filter_count_3 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_tripadv_filter_count_3);
                tv_lb_tripadv_filter_count_4 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_tripadv_filter_count_4);
                tv_lb_tripadv_filter_count_5 = priceAndRatingFilterViewGrp.findViewById(R.id.tv_lb_tripadv_filter_count_5);


                priceRangeFilterRecyclerView.setLayoutManager(new LinearLayoutManager(filterContainer.getContext(), RecyclerView.VERTICAL, false));
                // The price list uses filter type 2, so its clicks send the amenities event and
                // set filterClickMark to 0.
                priceRangeAdapter = new MultiSelectRecyclerAdapter(WORKING_ON_TRIP_ADV_RATING_FILTER, checkBoxSelectAllPricePriceNRating);
                priceRangeFilterRecyclerView.setAdapter(priceRangeAdapter);

                // Tapping the select-all text flips the CheckBox. The CheckBox listener set by the
                // adapter constructor then runs select-all or unselect-all.
                priceAndRatingFilterViewGrp.findViewById(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBoxSelectAllPricePriceNRating.setChecked(!checkBoxSelectAllPricePriceNRating.isChecked());
                    }
                });


                priceRangeFilterRecyclerView.addItemDecoration(dividerItemDecoration);
                return priceAndRatingFilterViewGrp;
            case WORKING_ON_STAR_RATING_FILTER: // inclusion filter builder
                LayoutInflater inflaterInclusionFilter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Here the inflated root is itself the RecyclerView, and there is no select-all
                // box, so the adapter gets null and skips select-all syncing.
                inclusionFilterRecyclerView = (RecyclerView) inflaterInclusionFilter.inflate(R.layout.layout_filter_recycler_stub, null, false);

                inclusionFilterRecyclerView.setLayoutManager(new LinearLayoutManager(filterContainer.getContext(), RecyclerView.VERTICAL, false));
                inclusionsAdapter = new MultiSelectRecyclerAdapter(WORKING_ON_STAR_RATING_FILTER, null);
                inclusionFilterRecyclerView.setAdapter(inclusionsAdapter);
                inclusionFilterRecyclerView.addItemDecoration(dividerItemDecoration);


                return inclusionFilterRecyclerView;
            case WORKING_ON_TRIP_ADV_RATING_FILTER: // amenities filter builder
                LayoutInflater inflaterAmenitiesFilter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The amenities layout wraps its list with a select-all box and label, wired the
                // same way as the price list.
                amenitiesFilterRelativeLayout = (RelativeLayout) inflaterAmenitiesFilter.inflate(R.layout.filter_container_stub, null, false);
                final CheckBox checkBoxSelectAllAmenities = (CheckBox) amenitiesFilterRelativeLayout.findViewById(R.id.ctv_select_all);
                amenitiesFilterRecyclerView = (RecyclerView) amenitiesFilterRelativeLayout.findViewById(R.id.filter_items_rv);
                amenitiesFilterRecyclerView.setLayoutManager(new LinearLayoutManager(filterContainer.getContext(), RecyclerView.VERTICAL, false));
                amenitiesAdapter = new MultiSelectRecyclerAdapter(WORKING_ON_TRIP_ADV_RATING_FILTER, checkBoxSelectAllAmenities);
                amenitiesFilterRecyclerView.setAdapter(amenitiesAdapter);

                amenitiesFilterRelativeLayout.findViewById(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBoxSelectAllAmenities.setChecked(!checkBoxSelectAllAmenities.isChecked());
                    }
                });

                amenitiesFilterRecyclerView.addItemDecoration(dividerItemDecoration);
                return amenitiesFilterRelativeLayout;
            case WORKING_ON_LOCATION_FILTER:
                LayoutInflater inflaterLocationFilter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The locations list uses the same container layout as amenities but its own
                // static references. Filter type 3 gives it the location analytics event and click
                // mark.
                locationsFilterRelativeView = (RelativeLayout) inflaterLocationFilter.inflate(R.layout.filter_container_stub, null, false);
                locationFilterRecyclerView = (RecyclerView) locationsFilterRelativeView.findViewById(R.id.filter_items_rv);
                final CheckBox locationsSelectAllCheckBox = (CheckBox) locationsFilterRelativeView.findViewById(R.id.ctv_select_all);
                locationFilterRecyclerView.setLayoutManager(new LinearLayoutManager(filterContainer.getContext(), RecyclerView.VERTICAL, false));
                locationsAdapter = new MultiSelectRecyclerAdapter(WORKING_ON_LOCATION_FILTER, locationsSelectAllCheckBox);
                locationFilterRecyclerView.setAdapter(locationsAdapter);
                locationsFilterRelativeView.findViewById(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationsSelectAllCheckBox.setChecked(!locationsSelectAllCheckBox.isChecked());
                    }
                });

                locationFilterRecyclerView.addItemDecoration(dividerItemDecoration);
                return locationsFilterRelativeView;
        }
        // Returned for codes outside 0–3. The initialize methods cast whatever comes back, so they
        // pass only valid codes.
        return null;
    }

    /**
     * Drops four view references so the next initialize call rebuilds each view. Adapters, tints,
     * the context and the other cached rows are left as they are.
     */
    public static void clearAllViews() {
        priceAndRatingFilterViewGrp = null;
        inclusionFilterRecyclerView = null;
        amenitiesFilterRecyclerView = null;
        locationFilterRecyclerView = null;
    }

    ///////////////////
    /////////////////// amenities view initializer
    ///////////////////
    @SuppressWarnings("")
    public static View initializeAmenitiesUI(ViewGroup filterContainer, MultiSelectFilter amenitysFilterItems, FilterItemClickCallbackListener clickListener) {
        // Rebuilds when the layout, the list or its adapter is missing. Otherwise the cached view
        // is reused, and only the filter data and callback on its adapter are replaced.
        if (amenitiesFilterRelativeLayout == null || amenitiesFilterRecyclerView == null || amenitiesFilterRecyclerView.getAdapter() == null) {
            amenitiesFilterRelativeLayout = (RelativeLayout) buildFilterUI(filterContainer.getContext(), WORKING_ON_TRIP_ADV_RATING_FILTER, filterContainer);
        }
        ((MultiSelectRecyclerAdapter) amenitiesFilterRecyclerView.getAdapter()).mFilterItems = amenitysFilterItems;
        ((MultiSelectRecyclerAdapter) amenitiesFilterRecyclerView.getAdapter()).onFilterCheckCallback = clickListener;
        return amenitiesFilterRelativeLayout;
    }


    ///////////////////
    /////////////////// inclusion view initializer
    ///////////////////
    @SuppressWarnings("")

    public static View initializeInclusionsUI(ViewGroup filterContainer, MultiSelectFilter inclusionsFilterItems, FilterItemClickCallbackListener clickListener) {
        // Rebuilds the inclusions list only when it or its adapter is missing, then points the
        // adapter at the new filter and callback.
        if (inclusionFilterRecyclerView == null || inclusionFilterRecyclerView.getAdapter() == null) {
            inclusionFilterRecyclerView = (RecyclerView) buildFilterUI(filterContainer.getContext(), WORKING_ON_STAR_RATING_FILTER, filterContainer);
        }
        ((MultiSelectRecyclerAdapter) inclusionFilterRecyclerView.getAdapter()).mFilterItems = inclusionsFilterItems;
        ((MultiSelectRecyclerAdapter) inclusionFilterRecyclerView.getAdapter()).onFilterCheckCallback = clickListener;
        return inclusionFilterRecyclerView;
    }


    ///////////////////
    /////////////////// location view initializer
    ///////////////////
    @SuppressLint("RestrictedApi")
    public static View initializeLocationsUI(ViewGroup filterContainer, MultiSelectFilter locationFilterItems, FilterItemClickCallbackListener clickListener) {
        // Same reuse rule for the locations container. Both the container and the list inside it
        // must still exist.
        if (locationsFilterRelativeView == null || locationFilterRecyclerView == null || locationFilterRecyclerView.getAdapter() == null) {
            locationsFilterRelativeView = (RelativeLayout) buildFilterUI(filterContainer.getContext(), WORKING_ON_LOCATION_FILTER, filterContainer);
        }
        ((MultiSelectRecyclerAdapter) locationFilterRecyclerView.getAdapter()).mFilterItems = locationFilterItems;
        ((MultiSelectRecyclerAdapter) locationFilterRecyclerView.getAdapter()).onFilterCheckCallback = clickListener;
        return locationsFilterRelativeView;
    }

    ////////////////////////////////
    ////////////////////////////////  initializer for price and rating view
    ////////////////////////////////
    public static View initializePriceNRatingUI(ViewGroup filterContainer, MultiSelectFilter priceRangeFitterItems, RatingFilter starRatingFilterItems,
                                                RatingFilter userRatingFilterItems, boolean showUserRating, FilterItemClickCallbackListener onFilterItemClickCallbackListener, HotelFilterDetails filterDetailsObj) {
        // Works in this order: build the panel if it is missing, fill the counts, set section
        // visibility, attach the price adapter data, seed and show the star state, wire the star
        // icons, then do the same for user rating and finally the price section. Listeners are set
        // again on every call, so each call replaces the closures over the rating filters passed
        // in.
        final FilterItemClickCallbackListener clickListener = onFilterItemClickCallbackListener;
        if (priceAndRatingFilterViewGrp == null) {
            priceAndRatingFilterViewGrp = buildFilterUI(filterContainer.getContext(), WORKING_ON_AMENITIES_R_INCLUSIONS_R_PRICE_FILTER, filterContainer);

        }
        // Count labels are filled from the full filter details before any state is shown. Nothing
        // changes if the details lack a star or user rating filter.
        setStarAndUserRatingCount(filterDetailsObj);

        if (showUserRating) {
            priceAndRatingFilterViewGrp.findViewById(R.id.filter_tripadvisor_rating_label).setVisibility(View.VISIBLE);
            priceAndRatingFilterViewGrp.findViewById(R.id.selected_trip_adv_rating_tv).setVisibility(View.VISIBLE);
            priceAndRatingFilterViewGrp.findViewById(R.id.ll_tripadv_rating_icons).setVisibility(View.VISIBLE);
        } else {
            priceAndRatingFilterViewGrp.findViewById(R.id.filter_tripadvisor_rating_label).setVisibility(View.GONE);
            priceAndRatingFilterViewGrp.findViewById(R.id.selected_trip_adv_rating_tv).setVisibility(View.GONE);
            priceAndRatingFilterViewGrp.findViewById(R.id.ll_tripadv_rating_icons).setVisibility(View.GONE);
        }

        // Follows the flag stored by showStarRatingView, so a call made before the panel existed
        // still applies here.
        if (!showStarRating) {
            priceAndRatingFilterViewGrp.findViewById(R.id.ll_star_icons).setVisibility(View.GONE);
            priceAndRatingFilterViewGrp.findViewById(R.id.filter_star_rating_label).setVisibility(View.GONE);

        } else {
            priceAndRatingFilterViewGrp.findViewById(R.id.ll_star_icons).setVisibility(View.VISIBLE);
            priceAndRatingFilterViewGrp.findViewById(R.id.filter_star_rating_label).setVisibility(View.VISIBLE);

        }
        ((MultiSelectRecyclerAdapter) priceRangeFilterRecyclerView.getAdapter()).mFilterItems = priceRangeFitterItems;
        ((MultiSelectRecyclerAdapter) priceRangeFilterRecyclerView.getAdapter()).onFilterCheckCallback = onFilterItemClickCallbackListener;


        final RatingFilter starRating = starRatingFilterItems;
        // A nonzero selRating replaces the whole active set with a new set holding only that
        // rating. Example: selRating 3 with active {2,5} becomes {3}, and the icons and summary
        // are redrawn to match.
        if (starRating != null && starRating.getSelRating() != 0) {
            Set<Integer> rating = new HashSet<Integer>();
            rating.add(starRating.getSelRating());
            starRating.setActiveVals(rating);
            ViewGroup parent = (ViewGroup) priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_1).getParent();
            updateStarRatingFilterUI(parent, starRatingFilterItems);
        }

        // Each star icon's tag must be a numeric string, or parseInt throws. Clicking toggles that
        // rating in the active set, and rating 1 toggles 0 along with it. Example: empty set,
        // click 1 → {1,0}. 0 has no icon of its own but counts toward the summary size, so this
        // shows the two-value summary.
        View.OnClickListener filterClickListener = new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {

                filterClickMark = WORKING_ON_STAR_RATING_FILTER; //Star Rating Filter

                int rating = 0;
                rating = Integer.parseInt((String) v.getTag());

                if (starRating != null) {
                    // The cast to Integer makes remove delete the element rather than treat the
                    // number as an index.
                    if (starRating.getActiveVals().contains(rating)) {
                        starRating.getActiveVals().remove((Integer) rating);
                        if (rating == 1) {
                            starRating.getActiveVals().remove((Integer) 0);
                        }
                    } else {
                        starRating.getActiveVals().add(rating);
                        if (rating == 1) {
                            starRating.getActiveVals().add((Integer) 0);
                        }
                    }

                    try {
                         evtActions.clear();
                        evtActions.put("prodcut_name", "hotels");
                        evtActions.put("activity_name", "hotel_filter_page");
                        evtActions.put("method_name", "Hotel Filter Star Rating Click");
                        // The event carries the whole active set after the toggle, not just the
                        // clicked rating.
                        evtActions.put("param1", starRating.getActiveVals().toString());
                        AnalyticsDispatcher.dispatchUserProperties(evtActions);
                    } catch (Exception e) {
                    }

                    // The icon's parent is the row holding all five icons, the same container that
                    // updateStarRatingFilterUI indexes by rating minus one.
                    refreshStarRatingUI((ViewGroup) v.getParent(), starRatingFilterItems);
                    clickListener.onFilterItemClick(v);
                }
            }
        };

        // One listener serves all five icons, and the tag tells them apart.
        priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_1).setOnClickListener(filterClickListener);
        priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_2).setOnClickListener(filterClickListener);
        priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_3).setOnClickListener(filterClickListener);
        priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_4).setOnClickListener(filterClickListener);
        priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_5).setOnClickListener(filterClickListener);


        // Redraws from whatever active set the filter already holds, so icons and summary are
        // right even when selRating is 0 and the seeding step above was skipped.
        if (starRatingFilterItems != null) {
            ViewGroup parent = (ViewGroup) priceAndRatingFilterViewGrp.findViewById(R.id.star_rating_1).getParent();
            updateStarRatingFilterUI(parent, starRatingFilterItems);
        }

        final RatingFilter userRating = userRatingFilterItems;
        // Same seeding rule as stars. A nonzero selected user rating becomes the only active
        // rating.
        if (userRating != null && userRating.getSelRating() != 0) {
            ViewGroup parent2 = (ViewGroup) priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_1).getParent();
            Set<Integer> rating = new HashSet<Integer>();

            rating.add(userRating.getSelRating());
            userRating.setActiveVals(rating);
            updateTripAdvRatingFilterUI(parent2, userRatingFilterItems);
        }


        // The click mark is set and the tag parsed before the null check. With no user rating
        // filter, the click changes only filterClickMark.
        View.OnClickListener tripAdvFilterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterClickMark = WORKING_ON_TRIP_ADV_RATING_FILTER; //Trip Advisor Rating Filter

                int rating = 0;
                rating = Integer.parseInt((String) v.getTag());

                if (userRating == null) {
                    return;
                }

                if (userRating.getActiveVals().contains(rating)) {
                    userRating.getActiveVals().remove((Integer) rating);

                    if (rating == 1) {
                        userRating.getActiveVals().remove((Integer) 0);
                    }

                } else {
                    userRating.getActiveVals().add(rating);

                    if (rating == 1) {
                        userRating.getActiveVals().add((Integer) 0);
                    }

                }

                try {
                     evtActions.clear();
                    evtActions.put("prodcut_name", "hotels");
                    evtActions.put("activity_name", "hotel_filter_page");
                    evtActions.put("method_name", "Hotel Filter TripAdvisor Rating Click");
                    // Unlike the star event, this one carries only the clicked rating.
                    evtActions.put("param1", rating + "");
                    AnalyticsDispatcher.dispatchUserProperties(evtActions);
                } catch (Exception e) {
                }

                // selRating becomes the clicked value whether that rating was just added or just
                // removed. The summary text follows selRating and is cleared when no rating is
                // active, while the selected icons follow the active set.
                userRating.setSelRating(rating);
                refreshTripAdvRatingUI((ViewGroup) v.getParent(), userRatingFilterItems);
                // updateTripAdvRatingFilterUI always writes summary text for a nonzero selRating,
                // so emptying the set would leave stale text. Example: active {4}, click 4 → set
                // empty, selRating 4, icons all deselected, summary set from other_rating with 4,
                // then blanked here.
                if (userRating.getActiveVals().isEmpty()) {
                    ((TextView) priceAndRatingFilterViewGrp.findViewById(R.id.selected_trip_adv_rating_tv)).setText("");
                }
                clickListener.onFilterItemClick(v);
            }
        };

        priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_1).setOnClickListener(tripAdvFilterClickListener);
        priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_2).setOnClickListener(tripAdvFilterClickListener);
        priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_3).setOnClickListener(tripAdvFilterClickListener);
        priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_4).setOnClickListener(tripAdvFilterClickListener);
        priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_5).setOnClickListener(tripAdvFilterClickListener);
        // Redraws the user rating icons from the current active set. This does nothing when
        // selRating is 0.
        if (userRatingFilterItems != null) {
            ViewGroup parent2 = (ViewGroup) priceAndRatingFilterViewGrp.findViewById(R.id.tripadv_rating_1).getParent();
            updateTripAdvRatingFilterUI(parent2, userRatingFilterItems);

        }

        // Hides the price label and list when there are no price values, and shows them otherwise.
        if (priceRangeFitterItems == null || priceRangeFitterItems.getFilterValues() == null || priceRangeFitterItems.getFilterValues().size() == 0) {
            priceAndRatingFilterViewGrp.findViewById(R.id.filter_price_label).setVisibility(View.GONE);
            priceAndRatingFilterViewGrp.findViewById(R.id.price_filter_container).setVisibility(View.GONE);
        } else {
            priceAndRatingFilterViewGrp.findViewById(R.id.filter_price_label).setVisibility(View.VISIBLE);
            priceAndRatingFilterViewGrp.findViewById(R.id.price_filter_container).setVisibility(View.VISIBLE);
        }

        return priceAndRatingFilterViewGrp;
    }

    /**
     * Looks for filters named "star rating" or "google rating", ignoring case, and writes the
     * hotel counts of entries 0–4 into the matching labels. A matching filter therefore needs at
     * least five values. With TalkBack on, each icon row also gets a description. Example: a
     * one-star count of 12 gives "1 star 1  of  5total count12". Labels are null until the price
     * panel exists, and then those writes are skipped.
     */
    private static void setStarAndUserRatingCount(HotelFilterDetails hotelFilters) {
        if (hotelFilters != null && hotelFilters.getMultiSelectFilterList() != null && !hotelFilters.getMultiSelectFilterList().isEmpty()) {
            for (MultiSelectFilter multiSelectFilter : hotelFilters.getMultiSelectFilterList()) {
                if (multiSelectFilter.getFilterName() != null)
                    switch (multiSelectFilter.getFilterName().toLowerCase()) {
                        case "star rating":
                            if (tv_lb_filter_star_count_1 != null) {
                                tv_lb_filter_star_count_1.setText(String.valueOf(multiSelectFilter.getFilterValues().get(0).getHotelsCount()));
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentStarRating1.setContentDescription("1 star "+ 1+""+" "+" of "+" "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(0).getHotelsCount()));
                                }
                            }
                            if (tv_lb_filter_star_count_2 != null) {
                                tv_lb_filter_star_count_2.setText(String.valueOf(multiSelectFilter.getFilterValues().get(1).getHotelsCount()));
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentStarRating2.setContentDescription("2 star "+ 2+""+" "+" of "+" "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(1).getHotelsCount()));
                                }

                            }
                            if (tv_lb_filter_star_count_3 != null) {
                                tv_lb_filter_star_count_3.setText(String.valueOf(multiSelectFilter.getFilterValues().get(2).getHotelsCount()));
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentStarRating3.setContentDescription("3 star "+ 3+""+" "+" of "+" "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(2).getHotelsCount()));
                                }
                            }
                            if (tv_lb_filter_star_count_4 != null) {
                                tv_lb_filter_star_count_4.setText(String.valueOf(multiSelectFilter.getFilterValues().get(3).getHotelsCount()));
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentStarRating4.setContentDescription("4 star "+ 4+""+" "+" of "+" "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(3).getHotelsCount()));
                                }
                            }
                            if (tv_lb_filter_star_count_5 != null) {
                                tv_lb_filter_star_count_5.setText(String.valueOf(multiSelectFilter.getFilterValues().get(4).getHotelsCount()));
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentStarRating5.setContentDescription("5 star "+ 5+""+" "+" of "+" "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(4).getHotelsCount()));
                                }
                            }
                            break;
                        // The user rating rows are filled in the same way, using the filter named
                        // "google rating".
                        case "google rating":
                            if (tv_lb_tripadv_filter_count_1 != null) {
                                tv_lb_tripadv_filter_count_1.setText(String.valueOf(multiSelectFilter.getFilterValues().get(0).getHotelsCount()));
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentUserRating1.setContentDescription("1 plus "+ 1+" of "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(0).getHotelsCount()));
                                }
                            }
                            if (tv_lb_tripadv_filter_count_2 != null) {
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentUserRating2.setContentDescription("2 plus "+ 2+" of "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(1).getHotelsCount()));
                                }
                                tv_lb_tripadv_filter_count_2.setText(String.valueOf(multiSelectFilter.getFilterValues().get(1).getHotelsCount()));
                            }
                            if (tv_lb_tripadv_filter_count_3 != null) {
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentUserRating3.setContentDescription("3 plus "+ 3+" of "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(2).getHotelsCount()));
                                }
                                tv_lb_tripadv_filter_count_3.setText(String.valueOf(multiSelectFilter.getFilterValues().get(2).getHotelsCount()));
                            }
                            if (tv_lb_tripadv_filter_count_4 != null) {
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentUserRating4.setContentDescription("4 plus "+ 4+" of "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(3).getHotelsCount()));
                                }
                                tv_lb_tripadv_filter_count_4.setText(String.valueOf(multiSelectFilter.getFilterValues().get(3).getHotelsCount()));

                            }
                            if (tv_lb_tripadv_filter_count_5 != null) {
                                if(TalkBackUtils.isTalkBackEnabled(mContext))
                                {
                                    parentUserRating5.setContentDescription("5 plus "+ 5+" of "+ 5 +"total count"+ String.valueOf(multiSelectFilter.getFilterValues().get(4).getHotelsCount()));
                                }
                                tv_lb_tripadv_filter_count_5.setText(String.valueOf(multiSelectFilter.getFilterValues().get(4).getHotelsCount()));
                            }
                            break;
                    }
            }
        }
    }

    /**
     * Applies at once if the panel exists, including the summary text view. The flag is stored
     * either way. initializePriceNRatingUI later reads it but toggles only the icons and the
     * label.
     */
    public static void showStarRatingView(boolean showRating) {
        if (priceAndRatingFilterViewGrp != null) {
            if (showRating) {
                priceAndRatingFilterViewGrp.findViewById(R.id.ll_star_icons).setVisibility(View.VISIBLE);
                priceAndRatingFilterViewGrp.findViewById(R.id.filter_star_rating_label).setVisibility(View.VISIBLE);
                priceAndRatingFilterViewGrp.findViewById(R.id.selected_star_rating_tv).setVisibility(View.VISIBLE);
            } else {
                priceAndRatingFilterViewGrp.findViewById(R.id.ll_star_icons).setVisibility(View.GONE);
                priceAndRatingFilterViewGrp.findViewById(R.id.filter_star_rating_label).setVisibility(View.GONE);
                priceAndRatingFilterViewGrp.findViewById(R.id.selected_star_rating_tv).setVisibility(View.GONE);

            }
        }
        showStarRating = showRating;
    }

    /**
     * Marks child i-1 of the container as selected when rating i is active, for i from 1 to
     * maxRating, so the container needs at least maxRating children. The summary depends on the
     * active set size: 0 gives zero_stars, 1 gives single_star with that value, 2 gives two_stars
     * with both values in iteration order, and more gives multiple_stars.
     */
    private static void updateStarRatingFilterUI(ViewGroup ratingCheckBoxContainer, RatingFilter mStarRatingFilter) {

        for (int i = 1; i <= mStarRatingFilter.getMaxRating(); i++) {
            View v3 = ratingCheckBoxContainer.getChildAt(i - 1);

            if (mStarRatingFilter.getActiveVals().contains(i))
                 v3.setSelected(true);
            else
                v3.setSelected(false);
        }

        Context ctx = ratingCheckBoxContainer.getContext();
        int mActiveRatingsCount = mStarRatingFilter.getActiveVals().size();
        if (mActiveRatingsCount == 0) {
            ((TextView) priceAndRatingFilterViewGrp.findViewById(R.id.selected_star_rating_tv)).setText(ctx.getResources().getString(R.string.zero_stars));
        } else if (mActiveRatingsCount == 1) {
            ((TextView) priceAndRatingFilterViewGrp.findViewById(R.id.selected_star_rating_tv)).setText(ctx.getResources().getString(R.string.single_star, mStarRatingFilter.getActiveVals().iterator().next()));
        } else if (mActiveRatingsCount == 2) {
            Iterator<Integer> mActiveStarRatings = mStarRatingFilter.getActiveVals().iterator();
            int starOne = mActiveStarRatings.next();
            int starTwo = mActiveStarRatings.next();
            ((TextView) priceAndRatingFilterViewGrp.findViewById(R.id.selected_star_rating_tv)).setText(ctx.getResources().getString(R.string.two_stars, starOne, starTwo));
        } else if (mActiveRatingsCount > 2) {
            ((TextView) priceAndRatingFilterViewGrp.findViewById(R.id.selected_star_rating_tv)).setText(ctx.getResources().getString(R.string.multiple_stars));
        }
    }

    /**
     * Does nothing when selRating is 0, so icons and text keep their last state. Otherwise icons
     * follow the active set and text follows selRating: 5 gives five_rating, 2–4 gives
     * other_rating with the number, 1 gives zero_or_one_rating, and values outside 0–5 leave the
     * text unchanged.
     */
    private static void updateTripAdvRatingFilterUI(ViewGroup ratingCheckBoxContainer, RatingFilter mTripAdvisorFilter) {

        int selectedRating = mTripAdvisorFilter.getSelRating();


        int childCount = ratingCheckBoxContainer.getChildCount();

        if (selectedRating != 0) {
            for (int i = 1; i <= mTripAdvisorFilter.getMaxRating(); i++) {
                View v3 = ratingCheckBoxContainer.getChildAt(i - 1);

                if (mTripAdvisorFilter.getActiveVals().contains(i)) {
                    v3.setSelected(true);

                } else {
                    v3.setSelected(false);
                }
            }

            Context ctx = ratingCheckBoxContainer.getContext();
            switch (selectedRating) {
                case 5:
                    ((TextView) priceAndRatingFilterViewGrp.findViewById(R.id.selected_trip_adv_rating_tv)).setText(ctx.getResources().getString(R.string.five_rating));
                    break;
                case 4:
                case 3:
                case 2:
                    ((TextView) priceAndRatingFilterViewGrp.findViewById(R.id.selected_trip_adv_rating_tv)).setText(ctx.getResources().getString(R.string.other_rating, selectedRating));
                    break;
                case 1:
                case 0:
                    ((TextView) priceAndRatingFilterViewGrp.findViewById(R.id.selected_trip_adv_rating_tv)).setText(ctx.getResources().getString(R.string.zero_or_one_rating));
                    break;
            }


        }

    }

    /**
     * Thin wrappers that the icon click handlers use to redraw a rating row after toggling its
     * active set.
     */
    static void refreshStarRatingUI(ViewGroup parent, RatingFilter starRatingFilter) {
        updateStarRatingFilterUI(parent, starRatingFilter);
    }

    static void refreshTripAdvRatingUI(ViewGroup parent, RatingFilter userRatingFilter) {
        updateTripAdvRatingFilterUI(parent, userRatingFilter);
    }


}

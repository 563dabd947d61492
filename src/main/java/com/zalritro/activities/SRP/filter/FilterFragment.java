/*
 * Shows a full-screen filter panel for search results: three sort buttons where only one can be
 * active, nine category toggles with a select-all button, and price-range checkboxes built from a
 * stored filter response. onCreateView hides the action bar, wires the views, restores saved state
 * from FilterPrefStorage, builds the price list and then snapshots the starting state, in that
 * order. Apply writes the current choices to storage, notifies the host activity and leaves the
 * screen. Reset clears storage and reloads the defaults, and close just leaves. User choices send
 * analytics events, and onStart sends a page-view record.
 */
package com.zalritro.activities.SRP.filter;

import static com.zalritro.activities.SRP.filter.FilterPrefStorage.FILTER_SORT_BY_ASCENDING;
import static com.zalritro.activities.SRP.filter.FilterPrefStorage.FILTER_SORT_BY_DESCENDING;
import static com.zalritro.activities.SRP.filter.FilterPrefStorage.FILTER_SORT_BY_DISABLED;
import static com.zalritro.activities.SRP.filter.FilterPrefStorage.FILTER_SORT_BY_ENABLED;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalritro.activities.R;
import com.zalritro.activities.widgets.ToggleImageButton;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.logging.DebugLog;

public class FilterFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = FilterFragment.class.getSimpleName();

    Button select_all_category;
    TextView sortByPriceTv;
    TextView sortByRatingTv;
    TextView sortByRecommendedTv;
    LinearLayout priceFilterContainer;

    /**
     * Filled in view order by initFilterViews and initPriceFilter, so index i of filter_price
     * lines up with index i of the response's price filter list.
     */
    ArrayList<ToggleImageButton> filter_categories = new ArrayList<ToggleImageButton>();
    ArrayList<CheckBox> filter_price = new ArrayList<CheckBox>();
    protected HashMap<String, Object> evtActions = new HashMap<>();
    /**
     * Hold the sort codes defined in FilterPrefStorage: 0 disabled, 1 ascending, 2 descending, and
     * 100 for the recommended toggle.
     */
    int sortByPriceValue = 0;
    int sortByRatingValue = 0;
    int sortByRecommendedValue = 0;
    /**
     * Drives the select-all button, which checks every category when false and unchecks every
     * category when true, flipping its own label each time.
     */
    boolean isSelectAll = true;
    ActionBar actionBar;
    FilterResponse filterResponse;
    FilterPrefStorage filterPrefStorage;
    /**
     * Snapshot of the stored response taken by setBackupData, written back by
     * saveFilterPreferenceOnBackPressed.
     */
    private FilterResponse mFilterResponseInitial;
    /**
     * Indexed by category number minus one, so category_1 maps to the first entry; it must keep at
     * least nine entries for the loop in initFilterViews.
     */
    private String[] filterCategoryNames = {"Adventure", "Luxury &amp; Romance", "Food", "Tours &amp; Sightseeing", "Transfers &amp; Transport", "Health &amp; Wellness", "Classes &amp; Workshops", "Events &amp; Shows", "Outdoor Fun"};
    OnFilterSubmitListener onFilterSubmitListener;
    private int mShotByPriceInitial;
    private int mShotByRecommendedInitial;
    private int mShotByRatingInitial;
    /**
     * Both lists are still empty when these arrays are created, so they start with length zero
     * until setBackupData replaces them with correctly sized copies.
     */
    boolean[] mCategoryFilterInitial = new boolean[filter_categories.size()];
    boolean[] mPriceRangeInitial = new boolean[filter_price.size()];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * Looks up every control in the inflated layout and attaches its listener; it must run before
     * loadFilterPreference, which reads these views.
     */
    private void initFilterViews(View view) {

        final Resources resources = getResources();
        final String packageName = getActivity().getPackageName();
        sortByPriceTv = (TextView) view.findViewById(R.id.sort_price);
        sortByRecommendedTv = (TextView)view.findViewById(R.id.sort_recommended);
        sortByRatingTv = (TextView) view.findViewById(R.id.sort_rating);

        sortByPriceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increment then modulo 3 cycles 0 to 1 (ascending), 1 to 2 (descending), and
                // 2 back to 0 (disabled).
                sortByPriceValue = ++sortByPriceValue % 3;
                // Clearing the other two sort values and redrawing all three keeps only one sort
                // active at a time.
                sortByRecommendedValue=0;
                sortByRatingValue=0;
                setUpSortByPrice(sortByPriceValue);
                setupSortByRecommended(sortByRecommendedValue);
                setUpSortByRating(sortByRatingValue);
            }
        });
        sortByRecommendedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recommended has no direction, so it toggles between 0 and 100, the enabled code.
                if(sortByRecommendedValue==0)
                {sortByRecommendedValue=100;}
                else{sortByRecommendedValue=0;}
                sortByPriceValue=0;
                sortByRatingValue=0;
                setUpSortByPrice(sortByPriceValue);
                setupSortByRecommended(sortByRecommendedValue);
                setUpSortByRating(sortByRatingValue);
            }
        });
        sortByRatingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles disabled -> descending -> ascending -> disabled
                switch (sortByRatingValue) {
                    case FILTER_SORT_BY_DISABLED: {
                        sortByRatingValue = FILTER_SORT_BY_DESCENDING;
                        break;
                    } case  FILTER_SORT_BY_DESCENDING: {
                        sortByRatingValue = FILTER_SORT_BY_ASCENDING;
                        break;
                    }
                    default: {
                        sortByRatingValue = FILTER_SORT_BY_DISABLED;
                        break;
                    }
                }
                // As with price, choosing a rating order turns off the other two sorts.
                sortByRecommendedValue=0;
                sortByPriceValue=0;
                setUpSortByPrice(sortByPriceValue);
                setupSortByRecommended(sortByRecommendedValue);
                setUpSortByRating(sortByRatingValue);
            }
        });

        // The toggles are found by resource name category_1 to category_9 instead of by fixed ids,
        // so the layout must declare all nine.
        for ( int i = 1; i <= 9; i++) {
            final ToggleImageButton tempRB = (ToggleImageButton)view.findViewById(resources.getIdentifier("category_" + i, "id", packageName));
            final int index = i;
            tempRB.setOnCheckedChangeListener(new ToggleImageButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ToggleImageButton buttonView, boolean isChecked) {
                    DebugLog.verboseTagged(TAG, "onCheckedChanged Category_"+index);


                    // Captured index runs from 1 to 9, so subtracting one gives the position in
                    // filterCategoryNames.
                    String categoryName = filterCategoryNames[index - 1];
                    evtActions.clear();
                    evtActions.put("prodcut_name", "activities");
                    evtActions.put("activity_name", "ActivityFiltersPage");
                    evtActions.put("method_name", "FiltersCategoryClick");
                    evtActions.put("FilterCategory", categoryName);
                    AnalyticsDispatcher.dispatchUserProperties(evtActions);
                }
            });
            filter_categories.add(tempRB);
        }
        select_all_category = (Button) view.findViewById(R.id.category_select_all);
        select_all_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelectAll) {
                    for(int i = 0; i < filter_categories.size(); i++)
                        filter_categories.get(i).setChecked(true);
                    isSelectAll = true;
                    select_all_category.setText("DESELECT ALL");
                } else {
                    for(int i = 0; i < filter_categories.size(); i++)
                        filter_categories.get(i).setChecked(false);
                    isSelectAll = false;
                    select_all_category.setText(" SELECT ALL ");
                }
            }
        });

        // Price checkboxes are added to this container later by initPriceFilter.
        priceFilterContainer = (LinearLayout) view.findViewById(R.id.price_filter_container);
    }

    /**
     * Redraws the sort buttons and category toggles from storage, then copies the stored sort
     * codes into the fields that the click handlers cycle from.
     */
    private void loadFilterPreference() {
        setUpSortByPrice(filterPrefStorage.getFilterSortPrice());
        setupSortByRecommended(filterPrefStorage.getFilterSortRecommended());
        setUpSortByRating(filterPrefStorage.getFilterSortRating());

        boolean[] categories = filterPrefStorage.getFilterCategories();

        for (int i = 0; i < filter_categories.size(); i++) {
            // An empty stored array means nothing was saved yet, so every category starts
            // unchecked; otherwise the stored array must have at least as many entries as there
            // are toggles.
            boolean state = false;
            if (categories.length != 0)
                state = categories[i];

            filter_categories.get(i).setChecked(state);
            DebugLog.verboseTagged(TAG, "LOADING CATEGORY, i=" + i + ", categories[i]=" + state);
        }

        // A single unchecked toggle is enough to offer SELECT ALL instead of DESELECT ALL.
        for (ToggleImageButton button: filter_categories) {
            if (!button.isChecked()) {
                isSelectAll = false;
                break;
            }
        }

        if (!isSelectAll)
            select_all_category.setText(" SELECT ALL ");
        else
            select_all_category.setText("DESELECT ALL");

        sortByPriceValue = filterPrefStorage.getFilterSortPrice();
        sortByRecommendedValue = filterPrefStorage.getFilterSortRecommended();
        sortByRatingValue = filterPrefStorage.getFilterSortRating();

    }

    /**
     * Wipes storage, unchecks every price box and clears the selected flag on each price range in
     * the response, then writes back zeroed sorts, unchecked categories and the response.
     */
    private void resetFilters() {
        filterPrefStorage.resetFilterPreferences();
        for (CheckBox priceFilter: filter_price) {
            priceFilter.setChecked(false);
        }

        boolean[] categories = new boolean[filter_categories.size()];
        boolean[] priceRange = new boolean[filter_price.size()];
        for (int i = 0; i < filter_categories.size(); i++)
            categories[i] = false;
        for (int i = 0; i < filter_price.size(); i++) {
            priceRange[i] = false;
            // The response's price list is indexed in step with filter_price, so it must hold at
            // least as many entries as there are checkboxes.
            filterResponse.getPriceFilterList().get(i).setIsSelected(false);
        }

        // Only the price field is zeroed here; loadFilterPreference below refreshes all three sort
        // fields from the just-saved zeros.
        sortByPriceValue = 0;

        filterPrefStorage.saveFilterPreference(0, 0, 0, categories, priceRange);
        // resetFilterPreferences cleared every key, the stored response included, so the response
        // has to be saved again or the price list would be lost on the next visit.
        filterPrefStorage.saveFilterResponse(filterResponse);

        loadFilterPreference();

    }

    /**
     * Called by the apply button: stores the sort codes and category toggles, marks each price
     * range's selected flag from its checkbox and saves the response.
     */
    private void saveFilterPreference() {
        boolean[] categories = new boolean[filter_categories.size()];
        boolean[] priceRange = new boolean[filter_price.size()];
        for (int i = 0; i < filter_categories.size(); i++)
            categories[i] = filter_categories.get(i).isChecked();
        for (int i = 0; i < filter_price.size(); i++) {
            // Checkbox states are kept on the response objects themselves, which initPriceFilter
            // reads back on the next visit.
            filterResponse.getPriceFilterList().get(i).setIsSelected(filter_price.get(i).isChecked());
        }

        filterPrefStorage.saveFilterPreference(sortByPriceValue, sortByRecommendedValue, sortByRatingValue, categories, priceRange);
        filterPrefStorage.saveFilterResponse(filterResponse);

        // The host activity is told first, so it can act on the freshly committed values before
        // the fragment is popped and the action bar it hid reappears.
        onFilterSubmitListener.onFilterSubmit();
        getActivity().onBackPressed();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * Records the state as loaded, so that saveFilterPreferenceOnBackPressed can put it back. It
     * must run after loadFilterPreference and initPriceFilter so the views already show the stored
     * values.
     */
    private void setBackupData() {
        mShotByPriceInitial = filterPrefStorage.getFilterSortPrice();
        mShotByRecommendedInitial = filterPrefStorage.getFilterSortRecommended();
        mShotByRatingInitial = filterPrefStorage.getFilterSortRating();
        mFilterResponseInitial = filterPrefStorage.getFilterResponse();
        mCategoryFilterInitial = new boolean[filter_categories.size()];
        mPriceRangeInitial = new boolean[filter_price.size()];
        if (filter_categories != null) {
            for (int i = 0; i < filter_categories.size(); i++)
                mCategoryFilterInitial[i] = filter_categories.get(i).isChecked();
        }
        // When no response was stored, initPriceFilter adds no checkboxes, so these loops run zero
        // times and the null snapshot response is never touched.
        if (filter_price != null) {
            for (int i = 0; i < filter_price.size(); i++)
                mPriceRangeInitial[i] = filter_price.get(i).isChecked();
            for (int i = 0; i < filter_price.size(); i++) {
                mFilterResponseInitial.getPriceFilterList().get(i).setIsSelected(filter_price.get(i).isChecked());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        sendOmnitureEvent();


    };

    /**
     * Builds a page-view record for the filter screen and hands it to the tracking helper; any
     * exception while reading the user or intent is logged and the event is dropped.
     */
    private void sendOmnitureEvent()
    {
        try
        {
            OmniturePOJO omniturePOJO = new OmniturePOJO();

            omniturePOJO.setPageName("yt:activity:generic:srp:filter");
            omniturePOJO.setLob("activity");
            // A user id equal to guest, in any case, reports guest status and an empty user id;
            // any other id is reported as logged-in with the id itself.
            String loginStatus = (SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest")) ? "guest" : "logged-in";
            omniturePOJO.setLoginStatus(loginStatus);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");

            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            String userId = (SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest")) ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
            omniturePOJO.setUserId(userId);
            omniturePOJO.setSiteSection("activity srp");
            omniturePOJO.setSiteSubsectionLevel1("generic activity");
            // The city sub-section is only set when the launching intent carries a cityName extra.
            if(getActivity().getIntent()!=null&&getActivity().getIntent().getStringExtra("cityName")!=null)
                omniturePOJO.setSiteSubsectionLevel2("activities in "+getActivity().getIntent().getStringExtra("cityName"));
            omniturePOJO.setSiteSubsectionLevel3("filter");

            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        }
        catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be an AppCompatActivity for this cast; the action bar is hidden while the
        // panel is open and shown again in saveFilterPreference.
        actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        View view = inflater.inflate(R.layout.filter_fragment, container, false);
        view.findViewById(R.id.filter_close).setOnClickListener(this);
        view.findViewById(R.id.apply_filters).setOnClickListener(this);
        view.findViewById(R.id.filter_reset).setOnClickListener(this);

        filterPrefStorage = new FilterPrefStorage(getContext());

        // The host activity must implement OnFilterSubmitListener or this cast throws a
        // ClassCastException.
        onFilterSubmitListener = (OnFilterSubmitListener) getActivity();

        // Order matters: views first, then stored state, then price boxes, then the snapshot of
        // what was loaded.
        initFilterViews(view);
        loadFilterPreference();
        initPriceFilter();
        setBackupData();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.filter_close) {
            evtActions.clear();
            evtActions.put("prodcut_name", "activities");
            evtActions.put("activity_name", "ActivityFiltersPage");
            evtActions.put("method_name", "CloseFiltersClick");
            AnalyticsDispatcher.dispatchUserProperties(evtActions);

            getActivity().onBackPressed();

        } else if (id == R.id.apply_filters) {
            evtActions.clear();
            evtActions.put("prodcut_name", "activities");
            evtActions.put("activity_name", "ActivityFiltersPage");
            evtActions.put("method_name", "ApplyFiltersClick");
            AnalyticsDispatcher.dispatchUserProperties(evtActions);

            saveFilterPreference();
        } else if (id == R.id.filter_reset) {
            evtActions.clear();
            evtActions.put("prodcut_name", "activities");
            evtActions.put("activity_name", "ActivityFiltersPage");
            evtActions.put("method_name", "ResetFiltersClick");
            AnalyticsDispatcher.dispatchUserProperties(evtActions);

            resetFilters();
        }
    }

    /**
     * Rewrites the sorts, categories, price ranges and response captured by setBackupData, so
     * anything reset or apply committed during this visit is replaced by the state the panel
     * opened with.
     */
    public void saveFilterPreferenceOnBackPressed(){
          filterPrefStorage.saveFilterPreference(mShotByPriceInitial, mShotByRecommendedInitial, mShotByRatingInitial, mCategoryFilterInitial,mPriceRangeInitial);
          filterPrefStorage.saveFilterResponse(mFilterResponseInitial);
    }

    /**
     * Also sets the filterResponse field, which reset and apply use; when nothing is stored the
     * method returns with no price boxes and the field left null.
     */
    public void initPriceFilter() {
        filterResponse = filterPrefStorage.getFilterResponse();
        if (filterResponse == null)
            return;

        List<FilterResponse.PriceFilter> priceFilterList = filterResponse.getPriceFilterList();
        for (FilterResponse.PriceFilter filter: priceFilterList) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.price_filter_checkbox, null);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.price_checkbox);
            // For example min 1500, max 25000 and count 12 give the label ₹1,500 - ₹25,000 (12);
            // Locale.US fixes the comma grouping whatever the device locale.
            String priceRangeText = "\u20b9" + NumberFormat.getNumberInstance(Locale.US).format(filter.getMinPrice()) + " - \u20b9" + NumberFormat.getNumberInstance(Locale.US).format(filter.getMaxPrice()) + " (" + filter.getCount() +")";
            checkBox.setText(priceRangeText);
            // The label is also kept as the tag so the listener can report which range was tapped.
            checkBox.setTag(priceRangeText);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String priceText = (String) buttonView.getTag();
                    evtActions.clear();
                    evtActions.put("prodcut_name", "activities");
                    evtActions.put("activity_name", "ActivityFiltersPage");
                    evtActions.put("method_name", "PriceRangeClick");
                    evtActions.put("PriceRange", priceText);
                    AnalyticsDispatcher.dispatchUserProperties(evtActions);
                }
            });

            filter_price.add(checkBox);
            priceFilterContainer.addView(view);
        }

        // Selections are restored after the listeners are attached, and CheckBox.setChecked fires
        // the listener on a state change, so each restored selected range also sends a
        // PriceRangeClick event.
        for (int i = 0; i < priceFilterList.size(); i++)
            filter_price.get(i).setChecked(priceFilterList.get(i).isSelected());
    }

    /**
     * Codes 1 and 2 show a white up or down arrow on an active background, 0 shows a disabled
     * background with no arrow; any other code leaves the background as it is and removes the
     * arrow.
     */
    private void setUpSortByPrice(int option) {
        Drawable img = null;
        switch (option) {
            case FILTER_SORT_BY_ASCENDING: {
                img = ContextCompat.getDrawable(getContext(), R.drawable.price_arrow_up);
                img.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                sortByPriceTv.setBackgroundResource(R.drawable.filter_sort_btn);
                break;
            } case FILTER_SORT_BY_DESCENDING: {
                img = ContextCompat.getDrawable(getContext(), R.drawable.price_arrow_down);
                img.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                sortByPriceTv.setBackgroundResource(R.drawable.filter_sort_btn);
                break;
            }
            case FILTER_SORT_BY_DISABLED: {
                sortByPriceTv.setBackgroundResource(R.drawable.filter_sort_btn_disabled);
                break;
            }
        }
        sortByPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }
    /**
     * Only 100 and 0 change the background; any other code leaves it as it is.
     */
    private void setupSortByRecommended(int option) {
        switch (option) {
            case FILTER_SORT_BY_ENABLED:{
                sortByRecommendedTv.setBackgroundResource(R.drawable.filter_sort_btn);
                break;
            } case FILTER_SORT_BY_DISABLED: {
                sortByRecommendedTv.setBackgroundResource(R.drawable.filter_sort_btn_disabled);
                break;
            }
        }
    }

    /**
     * Uses the same arrow images and codes as the price button.
     */
    private void setUpSortByRating(int option) {
        Drawable img = null;
        switch (option) {
            case FILTER_SORT_BY_ASCENDING: {
                img = ContextCompat.getDrawable(getContext(), R.drawable.price_arrow_up);
                img.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                sortByRatingTv.setBackgroundResource(R.drawable.filter_sort_btn);
                break;
            } case FILTER_SORT_BY_DESCENDING: {
                img = ContextCompat.getDrawable(getContext(), R.drawable.price_arrow_down);
                img.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                sortByRatingTv.setBackgroundResource(R.drawable.filter_sort_btn);
                break;
            }
            case FILTER_SORT_BY_DISABLED: {
                sortByRatingTv.setBackgroundResource(R.drawable.filter_sort_btn_disabled);
                break;
            }
        }
        sortByRatingTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }


    /**
     * Implemented by the host activity and called once the applied filters have been committed to
     * storage.
     */
    public interface OnFilterSubmitListener {
        public void onFilterSubmit();
    }
}

/*
 * Fills a list with one row per category item, showing its icon, name and a count such as "3
 * Activities". Rows with a zero count are greyed out and get no click handler. Tapping any other
 * row saves a filter where only that category is selected, sends the choice to analytics through
 * the shared evtActions map, and then opens ActivitiesMainActivity.
 */
package com.zalritro.activities.landingpage.categories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.activities.R;
import com.zalritro.activities.SRP.ActivitiesMainActivity;
import com.zalritro.activities.SRP.filter.FilterPrefStorage;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;
import java.util.List;

import app.logging.DebugLog;

public class ActivitiesCategoryAdapter extends ArrayAdapter<ActivitiesCategoryItem> {

    private static final String TAG = ActivitiesCategoryAdapter.class.getSimpleName();
    /**
     * One map is reused for every click and cleared first, so keys from an earlier tap never reach
     * the next dispatch.
     */
    protected HashMap<String, Object> evtActions = new HashMap();
    private LayoutInflater mInflater;
    /**
     * Kept because getContext is overridden to return it; both the started activity and
     * FilterPrefStorage use this context.
     */
    protected Context mContext;

    public ActivitiesCategoryAdapter(Context context, List<ActivitiesCategoryItem> items) {
        super(context, 0, items);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the disabled state and listener set below never
        // carry over from another position.
        View xmlItem = mInflater.inflate(R.layout.activities_category_item, parent, false);
        final ActivitiesCategoryItem item = getItem(position);
        ImageView categoryIcon = (ImageView) xmlItem.findViewById(R.id.category_image);
        categoryIcon.setImageResource(item.getCategory_image());
        TextView categoryName = (TextView) xmlItem.findViewById(R.id.category_name);
        categoryName.setText(item.getCategory_name());
        TextView categoryTotal = (TextView) xmlItem.findViewById(R.id.category_total);
        // The count is shown with a suffix, so a count of 3 reads "3 Activities".
        categoryTotal.setText(item.getCategory_count() + " Activities");
            // An empty category stays visible but gets no click listener, so tapping it does
            // nothing.
            if (item.getCategory_count() == 0) {
                xmlItem.setEnabled(false);
                xmlItem.setBackgroundColor(Color.parseColor("#f9dfdfdf"));
                categoryIcon.setImageResource(item.getCategoryDisabledImage());
                categoryName.setTextColor(Color.parseColor("#757575"));
            } else {
                xmlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String chosenCategory = item.getCategory_name();
                        // category codes start at 1, the stored flags at index 0
                        saveCategoryPreference(item.getCategory_code() - 1);
                        evtActions.clear();
                        evtActions.put("prodcut_name", "activities");
                        evtActions.put("activity_name", "Activity base page");
                        evtActions.put("method_name", "ActivityClick");
                        evtActions.put("ChosenActivity", chosenCategory);
                        AnalyticsDispatcher
                                .dispatchUserProperties(evtActions);
                        getContext().startActivity(new Intent(getContext(), ActivitiesMainActivity.class));
                    }
                });
            }

        return xmlItem;
    }

    /**
     * Builds a flag array as long as the adapter with only categoryId set; for example, 4 items
     * and categoryId 2 give [false, false, true, false], and an id outside 0 to count-1 leaves all
     * flags false.
     */
    public void saveCategoryPreference(int categoryId) {
        boolean categoryFlags[] = new boolean[getCount()];
        DebugLog.verboseTagged(TAG, "saving category for categoryId=" + categoryId);
        for (int i = 0; i < getCount(); i++) {
            if (i == categoryId) {
                categoryFlags[i] = true;
            } else {
                categoryFlags[i] = false;
            }
        }
        new FilterPrefStorage(getContext()).saveFilterCategories(categoryFlags);
    }

    /**
     * Returns the context given to the constructor, so clicks start activities and store
     * preferences with that exact context.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

}

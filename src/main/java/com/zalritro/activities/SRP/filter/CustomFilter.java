/*
 * Filters the activity list with a database query built from the saved filter preferences; the
 * text constraint is ignored. performFiltering builds a category query (non-empty name, OR of the
 * selected category codes) and an activity query (non-zero code, OR of the selected price ranges),
 * joins them, optionally orders by price or rating, and runs the query. publishResults then
 * refills the list shared with the adapter and notifies the adapter. As an android.widget.Filter,
 * the query step runs off the main thread and publishing runs on it.
 */
package com.zalritro.activities.SRP.filter;

import android.content.Context;
import android.widget.Filter;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.activities.SRP.ActivitiesListAdapter;
import com.zalritro.activities.SRP.ActivityItem;
import com.zalritro.activities.SRP.CategoryItem;
import com.zalritro.activities.storage.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.logging.DebugLog;

public class CustomFilter extends Filter {

    /**
     * The same list the adapter shows; publishResults empties and refills it in place instead of
     * replacing it.
     */
    List<ActivityItem> activityItemList;

    private static final String TAG = CustomFilter.class.getSimpleName();
    FilterPrefStorage filterPrefStorage;
    ActivitiesListAdapter activitiesListAdapter;
    Context context;
    DatabaseHelper databaseHelper;
    /**
     * Both query builders are rebuilt on every performFiltering call.
     */
    QueryBuilder<ActivityItem, Integer> activityQB;
    QueryBuilder<CategoryItem, Integer> categoryQB;


    public CustomFilter(List<ActivityItem> itemList, ActivitiesListAdapter adapter, Context context , DatabaseHelper databaseHelper)
    {
        activityItemList=itemList;
        activitiesListAdapter=adapter;
        this.context = context;
        this.databaseHelper = databaseHelper;
        filterPrefStorage = new FilterPrefStorage(context);
    }

    /**
     * Slot i of the saved boolean array stands for category code i+1. For [false, true, true] it
     * adds code = 2 and code = 3, counter becomes 2, or(2) merges those two clauses into one OR,
     * and and() joins that with the name clause already on the builder. For an empty array or no
     * selection, the passed Where comes back as is and all categories pass; a SQLException is only
     * logged.
     */
    private Where getCategoriesCondition(Where whereCondition){
        try {
            String fieldName = CategoryItem.CategoryCode;
            boolean[] selectedCategories = filterPrefStorage.getFilterCategories();
            int counter = 0;
            int length = selectedCategories.length;
            if(length==0){
                return whereCondition;
            }
            for (int i = 0 ; i < length; i++){
                if (selectedCategories[i]) {
                    whereCondition.eq(fieldName, i + 1);
                    counter++;
                }
            }
            if(counter==0){
                return whereCondition;
            }
            // OR the selected category clauses together, then AND with the existing condition
            Where whereExpression =  whereCondition.and(whereCondition, whereCondition.or(counter));
            return whereExpression;
        }catch (SQLException sqle){
            DebugLog.error(sqle.getMessage());
        }
        return whereCondition;
    }

    /**
     * Each selected price range adds activity_price BETWEEN min AND max; with 0–50 and 100–200
     * selected, or(2) gives (0–50 OR 100–200), ANDed with the activity_code clause. No stored
     * filter response, an empty list or no selection leaves price unrestricted.
     */
    private Where getPriceCondition(Where whereCondition){
        try {
            FilterResponse filterResponse = filterPrefStorage.getFilterResponse();
            if(filterResponse == null){
                return whereCondition;
            }
            List<FilterResponse.PriceFilter> priceList = filterResponse.getPriceFilterList();
            String fieldName = "activity_price";
            int counter = 0;
            int length = priceList.size();
            if(length==0){
                return whereCondition;
            }
            for (int i = 0 ; i < length; i++){
                if (priceList.get(i).isSelected()) {
                    whereCondition.between(fieldName, priceList.get(i).getMinPrice(), priceList.get(i).getMaxPrice());
                    counter++;
                }
            }
            if(counter==0){
                return whereCondition;
            }
            Where whereExpression =  whereCondition.and(whereCondition, whereCondition.or(counter));
            return whereExpression;
        }catch (SQLException sqle){
            DebugLog.error(sqle.getMessage());
        }
        return whereCondition;
    }

    private void printFilteredResult(List<ActivityItem> result){
        DebugLog.verboseTagged(TAG, "Start Printing Filtered Results-----------------------");
        for (ActivityItem activityItem:result){
            DebugLog.verboseTagged(TAG, activityItem.getActivityCode()+"------------------------");
            List<CategoryItem> categoryItemList = activityItem.getCategories();
            for (CategoryItem categoryItem:categoryItemList){
                DebugLog.verboseTagged(TAG, categoryItem.toString());
            }
        }
        DebugLog.verboseTagged(TAG, "End Printing Filter Results-----------------------");
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults oReturn = new FilterResults();
        List<ActivityItem> results = new ArrayList<ActivityItem>();

        try {
            categoryQB = databaseHelper.getActivityCategoryDao().queryBuilder().distinct();
            Where whereCategory = categoryQB.where();
            // Leaves out categories whose name is empty.
            whereCategory.ne(CategoryItem.CategoryName,"");
            Where categorySpecificWhere = getCategoriesCondition(whereCategory);
            categoryQB.setWhere(categorySpecificWhere);
            DebugLog.verboseTagged(TAG, "sql query category=" + whereCategory.getStatement());

            activityQB = databaseHelper.getActivityDao().queryBuilder().distinct();
            Where where = activityQB.where();
            where.ne("activity_code",0);
            Where priceSpecificWhere = getPriceCondition(where);
            activityQB.setWhere(priceSpecificWhere);
            DebugLog.verboseTagged(TAG, "sql query activity=" + where.getStatement());

            // Through the join, an activity is returned only if it has a category row that meets
            // categoryQB's conditions.
            activityQB.join(categoryQB);

            // sort value 0 means no sorting, 1 means ascending, anything else descending
            int sortByPrice = filterPrefStorage.getFilterSortPrice();
            // Sorting applies only while a filter is applied. Price takes precedence, and rating
            // is used only when the price sort is 0. For example, a price value of 2 orders by
            // activity_price descending and 1 orders ascending.
            int sortByRating = filterPrefStorage.getFilterSortRating();
            if(filterPrefStorage.isFilterApplied() && sortByPrice != 0){
                boolean isAscending = false;
                if(sortByPrice == 1){
                    isAscending = true;
                }
                activityQB.orderBy("activity_price", isAscending);
            } else if(filterPrefStorage.isFilterApplied() && sortByRating != 0){
                boolean isAscending = false;
                if(sortByRating == 1){
                    isAscending = true;
                }
                activityQB.orderBy("activity_rating", isAscending);
            }

            // If any step throws SQLException, results stays the empty list, so the filter reports
            // zero matches.
            results = activityQB.query();
            DebugLog.verboseTagged(TAG, "sql query 'category+activity' ="+activityQB.prepareStatementString());
        }catch (SQLException sqle){
            DebugLog.error(sqle.getMessage());
        }

        printFilteredResult(results);
        oReturn.values = results;
        oReturn.count = results.size();
        return oReturn;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Cleared first, so a zero-count result, including one from a failed query, empties the
        // displayed list.
        activityItemList.clear();
        if(results.count>0) {
            activityItemList.addAll((ArrayList<ActivityItem>) results.values);
        }
        activitiesListAdapter.notifyDataSetChanged();
    }
}

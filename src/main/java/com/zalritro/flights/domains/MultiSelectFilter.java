/*
 * Holds a multi-select flight filter, keyed by names such as "airlines", "airlineAlliance",
 * "layoverAirports" or "allFares", and builds its checkbox list. The full item list lives in
 * filterValuesOriginal, while filterValues is the shown list: the first three items when an
 * international filter is collapsed, otherwise all of them. activeValues holds the chosen values.
 * buildFilterView hands the same filterValues list and activeValues set to the adapter it creates,
 * so selection methods change them in place and then notify that adapter. Row taps and the
 * select-all box update activeValues and report to the FilterViewCallbackListener. A Parcel keeps
 * the full list and the selections.
 */
package com.zalritro.flights.domains;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.appcommons.utils.DividerItemDecoration;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.jetbrains.annotations.NotNull;

/**
 * Parcelable lets the filter survive in a Bundle. The Responsible request-code methods below
 * neither store nor return a code.
 */
public class MultiSelectFilter extends FlightFilter implements Responsible,Parcelable {

    /**
     * The shown list, not the full one. buildFilterView passes this same object to the adapter, so
     * refreshes must clear and refill it rather than replace it.
     */
    @SerializedName("filterValues")
    private List<MultiSelectFilterItem> filterValues;
    /**
     * The complete list of items. The collapsed view and the "view all" expansion are both rebuilt
     * from it.
     */
    private List<MultiSelectFilterItem> filterValuesOriginal;
    /**
     * The chosen filter values. It is a set, so adding a value twice keeps one copy, and the
     * TreeSet keeps values in sorted order. The adapters read this same object to decide each
     * row's checked state.
     */
    private TreeSet<String> activeValues = new TreeSet();

    /**
     * The transient view and adapter fields are skipped by Gson and exist only after
     * buildFilterView has run.
     */
    private transient RecyclerView airlinesListView;
    transient CheckBox selectAllCheckBox;
    private transient CompoundButton.OnCheckedChangeListener selectAllCheckedListener;
    private transient AirlinesAdapter airlinesAdapter;
    private transient LayoverAdapter layoverAdapter;
    private transient BookingTypeAdapter bookingTypeAdapter;
    transient ViewGroup multiSelectViewGrp;
    private transient TextView multi_select_header;
    private transient TextView view_all_tv;
    private transient View filter_interntational_layout;
    /**
     * Only read for international filters; isExpanded() treats every other filter as expanded. It
     * is not written to the parcel.
     */
    private boolean isExpanded;
    /**
     * How many items an international filter shows before the user taps "view all".
     */
    final int COLLAPPSED_ITEM_COUNT=3;
    /**
     * Set by buildFilterView and used by the click handlers and notifyAirlines, so those need the
     * view to have been built first.
     */
    private FilterViewCallbackListener filterViewCallbackListener;


    /**
     * Filled from the JSON key "isDomestic"; it is not written to or read from the parcel.
     */
    @SerializedName("isDomestic")
    private String isDomestic;

    /**
     * Reads fields in the order writeToParcel wrote them: name, full list, then selections.
     * Because the expanded flag is not parceled, a restored international filter with more than
     * three values starts collapsed.
     */
    private MultiSelectFilter(Parcel in) {
        super();
        this.filterName = in.readString();
        filterValues = new ArrayList<>();
        filterValuesOriginal= new ArrayList<>();
        in.readList(this.filterValues, MultiSelectFilterItem.class.getClassLoader());
        // Everything read goes into the full list first, so that getInitialFilterValues can cut
        // the collapsed view from it.
        filterValuesOriginal.addAll(filterValues);
        // copy so that filterValues never aliases filterValuesOriginal
        filterValues=new ArrayList<>(getInitialFilterValues());
        this.activeValues = new TreeSet<>();
        // The empty set above is replaced by the set that writeToParcel serialised; the cast
        // relies on a TreeSet having been written there.
        this.activeValues=(TreeSet<String>)in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor. The full list is
        // written when present, so collapsed filters keep every value.
        dest.writeString(this.filterName);
        // Example: an international filter with 8 airlines collapsed to 3 writes all 8, and the
        // constructor collapses them to 3 again on read.
        dest.writeList(this.filterValuesOriginal != null ? this.filterValuesOriginal : this.filterValues);
        dest.writeSerializable(this.activeValues);
    }

    public static final Parcelable.Creator<MultiSelectFilter> CREATOR = new Parcelable.Creator<MultiSelectFilter>() {
        public MultiSelectFilter createFromParcel(Parcel source) {
            return new MultiSelectFilter(source);
        }

        public MultiSelectFilter[] newArray(int size) {
            return new MultiSelectFilter[size];
        }
    };



    /**
     * No request code is kept, so this always returns null and the setter below ignores its
     * argument.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
    }


    /**
     * Returns a subList view backed by filterValuesOriginal when collapsing applies, so callers
     * copy it before changing either list. Example: 6 items on an international filter give items
     * 0 to 2; 2 items on any filter give the whole list.
     */
    private List<MultiSelectFilterItem> getInitialFilterValues(){
        if(isInternational() && isViewAllRequired()) {
            return filterValuesOriginal.subList(0, COLLAPPSED_ITEM_COUNT);
        }
        return filterValuesOriginal;
    }

    /**
     * Domestic filters never collapse, so they always count as expanded.
     */
    private boolean isExpanded(){
        if(isInternational()){
          return this.isExpanded;
        }
        return true;
    }

    private void setExpaned(boolean expanded){
        this.isExpanded=expanded;
    }

    /**
     * True only when an international filter has more than COLLAPPSED_ITEM_COUNT items. For
     * example, 4 items give true and 3 give false, and then no "view all" row is needed.
     */
    private boolean isViewAllRequired(){
        return  (isInternational() && (filterValuesOriginal.size()>COLLAPPSED_ITEM_COUNT));
    }

    /**
     * Rebuilds the shown list in place from the full list according to the expanded state. It then
     * notifies the one adapter matching filterName, using the same name tests as buildFilterView.
     */
    private void refreshFilterList(){
        filterValues.clear();
        if(!isExpanded()){
            filterValues.addAll(filterValuesOriginal.subList(0, COLLAPPSED_ITEM_COUNT));
        }else{
            filterValues.addAll(filterValuesOriginal);
        }
        if(filterName.equals("layoverAirports") && layoverAdapter != null){
            layoverAdapter.notifyDataSetChanged();
            return;
        }
        if(filterName.equalsIgnoreCase("allFares") && bookingTypeAdapter != null){
            bookingTypeAdapter.notifyDataSetChanged();
            return;
        }
        if(airlinesAdapter != null){
            airlinesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the international or the plain layout. It then wires one of three adapter setups by
     * filterName: layover airports, fares, or any other name (airlines and alliances). Each setup
     * connects row touches and the select-all box to the selection methods. The returned view is
     * also kept in multiSelectViewGrp.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public View buildFilterView(LayoutInflater inflater, FilterViewCallbackListener filterViewCallbackListener, Context fragmentActivity) {
        // Kept so that notifyAirlines can report to the host later.
        this.filterViewCallbackListener=filterViewCallbackListener;
        LinearLayout layoutView =null;
        if(isInternational()){
             layoutView = (LinearLayout) inflater.inflate(R.layout.multiselect_filter_layout_international, null);
             multi_select_header = (TextView) layoutView.findViewById(R.id.multi_select_header);
            // setAccessibilityHeading exists only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutView.setAccessibilityHeading(true);
            }
             filter_interntational_layout = layoutView.findViewById(R.id.filter_interntational_layout);
             view_all_tv = (TextView) filter_interntational_layout.findViewById(R.id.view_all_tv);
             // The "view all" row hides itself, marks the filter expanded and refills the shown
             // list with every item.
             if(isViewAllRequired()){
                 view_all_tv.setOnClickListener(new View.OnClickListener(){

                     @Override
                     public void onClick(View v) {
                         filter_interntational_layout.setVisibility(View.GONE);
                         setExpaned(true);
                         refreshFilterList();
                     }
                 });

             }else{
                 // With three or fewer items everything is already shown, so the "view all" row is
                 // hidden.
                 filter_interntational_layout.setVisibility(View.GONE);
             }

        }else{
             layoutView = (LinearLayout) inflater.inflate(R.layout.multiselect_filter_layout, null);
        }
        RelativeLayout select_all_layout = (RelativeLayout)layoutView.findViewById(R.id.rl_select_all);
        selectAllCheckBox = (CheckBox)layoutView.findViewById(R.id.ctv_select_all);
        airlinesListView = (RecyclerView) layoutView.findViewById(R.id.airlines_lv);
        // International lists get dividers and do not nest-scroll, so the outer container handles
        // scrolling.
        if(isInternational()){
            Drawable horizontalDivider = ContextCompat.getDrawable(fragmentActivity, R.drawable.item_decorator_drawable);
            DividerItemDecoration horizontalDecoration = new DividerItemDecoration(fragmentActivity, DividerItemDecoration.VERTICAL_LIST, false, horizontalDivider);
            airlinesListView.addItemDecoration(horizontalDecoration);
            airlinesListView.setNestedScrollingEnabled(false);
        }
        // The layover name is matched case-sensitively here and in refreshFilterList, while
        // "allFares" is matched ignoring case in both places.
        if(this.filterName.equals("layoverAirports")) {
            layoverAdapter = new LayoverAdapter(fragmentActivity, filterValues, activeValues,isInternational());
            airlinesListView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
            airlinesListView.setAdapter(layoverAdapter);
            if(isInternational() && multi_select_header!=null) {
                multi_select_header.setText(R.string.layover_airport_header);
                view_all_tv.setText(R.string.international_view_all_layover_airport);
            }
            // The touch position indexes filterValues, which is the list the adapter shows.
            // processRowItemClick toggles the row, and then the host is told the filter changed.
            airlinesListView.addOnItemTouchListener( new RecyclerItemClickListener(fragmentActivity, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    MultiSelectFilterItem airlineCode = filterValues.get(position);
                    processRowItemClick(null, view, position, 0L);
                    filterViewCallbackListener.onFilterViewCallback(view);
                }
            }));
            // The same listener object is kept in a field so processRowItemClick can detach and
            // reattach it around programmatic checks.
            selectAllCheckedListener = new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    processSelectAllClick(isChecked);
                    filterViewCallbackListener.onFilterViewCallback(buttonView);
                }
            };
            selectAllCheckBox.setOnCheckedChangeListener(selectAllCheckedListener);
            // Tapping anywhere on the select-all row flips the checkbox. setChecked then fires the
            // listener above only when the state actually changes.
            select_all_layout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    boolean isChecked= !selectAllCheckBox.isChecked();
                    selectAllCheckBox.setChecked(isChecked);
                }
            });
            multiSelectViewGrp = layoutView;
        }else if(this.filterName.equalsIgnoreCase("allFares")){
            // Fares get no select-all row. The listener below stays wired in case the box is
            // toggled in code.
            select_all_layout.setVisibility(View.GONE);
            bookingTypeAdapter = new BookingTypeAdapter(fragmentActivity, filterValues, activeValues,isInternational());
            airlinesListView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
            airlinesListView.setBackgroundColor(Color.WHITE);
            airlinesListView.setAdapter(bookingTypeAdapter);
            airlinesListView.addOnItemTouchListener( new RecyclerItemClickListener(fragmentActivity, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    MultiSelectFilterItem airlineCode = filterValues.get(position);
                    processRowItemClick(null, view, position, 0L);
                    filterViewCallbackListener.onFilterViewCallback(view);
                }
            }));
            selectAllCheckedListener = new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    processSelectAllClick(isChecked);
                    filterViewCallbackListener.onFilterViewCallback(buttonView);
                }
            };
            selectAllCheckBox.setOnCheckedChangeListener(selectAllCheckedListener);
            // Unlike the layover setup, a tap on this row does nothing; only the checkbox itself
            // toggles select-all.
            select_all_layout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                }
            });
            multiSelectViewGrp = layoutView;

        }else {
            airlinesAdapter = new AirlinesAdapter(fragmentActivity, filterValues, activeValues, filterName,isInternational());
            airlinesListView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
            airlinesListView.setAdapter(airlinesAdapter);
            if(isInternational()) {
                if(filterName.equals("airlines") && multi_select_header!=null && view_all_tv!=null) {
                    multi_select_header.setText(R.string.international_airline_header);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        multi_select_header.setAccessibilityHeading(true);
                    }
                    view_all_tv.setText(R.string.international_view_all_airlines);
                }
                else if(filterName.equals("airlineAlliance")){
                    if(multi_select_header!=null && view_all_tv!=null) {
                        multi_select_header.setText(R.string.international_alliance_header);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            multi_select_header.setAccessibilityHeading(true);
                        }
                        view_all_tv.setText(R.string.interntaional_view_all_alliance);
                    }
                }
            }

            airlinesListView.addOnItemTouchListener( new RecyclerItemClickListener(fragmentActivity, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    MultiSelectFilterItem airlineCode = filterValues.get(position);
                    // Touches reported past the adapter's item count are ignored.
                    if(position >= airlinesAdapter.getItemCount()) {
                        return;
                    }
                    processRowItemClick(null, view, position, 0L);
                    filterViewCallbackListener.onFilterViewCallback(view);
                }
            }));
            selectAllCheckedListener = new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    processSelectAllClick(isChecked);
                    filterViewCallbackListener.onFilterViewCallback(buttonView);
                }
            };
            selectAllCheckBox.setOnCheckedChangeListener(selectAllCheckedListener);
            // Row taps outside the checkbox are ignored here too.
            select_all_layout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                }
            });
            multiSelectViewGrp = layoutView;
        }
        return multiSelectViewGrp;
    }

    /**
     * Reads the tapped row's checkbox and takes the opposite of its current state as the new
     * state, so the change is applied through activeValues rather than the widget. Rows whose
     * value is null are left unchanged. After updating the set, every existing adapter is notified
     * so the rows redraw from activeValues.
     */
    private void processRowItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.ctv_filter_airline);
        String airlineCode = filterValues.get(position).getFilterValue();
        boolean isChecked = !checkBox.isChecked();
        if (airlineCode == null) {
            return;
        }
        if (isChecked) {
            addActiveValue(airlineCode);
            // Ticks select-all once the count of active values reaches the count of shown items,
            // and only while expanded, because a collapsed list shows just some items. Example: 5
            // shown, 4 active, tapping the fifth gives 5 == 5.
            if(isExpanded() && filterValues.size()== activeValues.size()){
                // The listener is removed first so that ticking the box does not run
                // processSelectAllClick and refill or clear the whole set.
                selectAllCheckBox.setOnCheckedChangeListener(null);
                selectAllCheckBox.setChecked(true);
                selectAllCheckBox.setOnCheckedChangeListener(selectAllCheckedListener);
            }
        } else {
            removeActiveValue(airlineCode);
            // Any unticked row means not everything is chosen, so select-all is cleared quietly,
            // again without its listener.
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setOnCheckedChangeListener(selectAllCheckedListener);
        }
        if (airlinesAdapter != null){
            airlinesAdapter.notifyDataSetChanged();
        }
        if (layoverAdapter != null){
            layoverAdapter.notifyDataSetChanged();
        }
        if (bookingTypeAdapter!= null){
            bookingTypeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A collapsed international list is expanded first so the bulk select covers every item.
     * Example: 8 airlines shown as 3, tick select-all, the list expands and all 8 values become
     * active. Unticking leaves the set empty.
     */
    private void processSelectAllClick(boolean isChecked) {
        if(isInternational() && !isExpanded()){
            filter_interntational_layout.setVisibility(View.GONE);
            setExpaned(true);
            refreshFilterList();
        }
        // The set is cleared in place, not replaced, because the adapters hold this same object.
        activeValues.clear();
        if (isChecked) {
            for (MultiSelectFilterItem currentFilterItem : filterValues) {
                activeValues.add(currentFilterItem.getFilterValue());
            }
        }

        if (airlinesAdapter != null){
            airlinesAdapter.notifyDataSetChanged();
        }
        if (layoverAdapter != null){
            layoverAdapter.notifyDataSetChanged();
        }
        if (bookingTypeAdapter!= null){
            bookingTypeAdapter.notifyDataSetChanged();
        }
    }

    private void removeActiveValue(String selectedValue) {
        activeValues.remove(selectedValue);
    }

    private void addActiveValue(String selectedValue) {
        activeValues.add(selectedValue);
    }

    /**
     * Empties the selections and unticks select-all. If the box was ticked, unticking it runs the
     * select-all listener, which clears again and calls the host callback. If it was already
     * unticked, no listener runs.
     */
    public void clearActiveValues() {
        if (activeValues != null){
            activeValues.clear();
        }
        if(selectAllCheckBox !=null) {
            selectAllCheckBox.setChecked(false);
        }
        if(airlinesAdapter !=null)
            airlinesAdapter.notifyDataSetChanged();
        if (layoverAdapter != null)
            layoverAdapter.notifyDataSetChanged();
        if (bookingTypeAdapter != null)
            bookingTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows airline and alliance rows. Each row's label, checked state, tint and spoken
     * description come from the shared item list and selection set.
     */
    private static class AirlinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Set<String> activeValues;
        Context context;
        List<MultiSelectFilterItem> objects;
        String filterName;
        boolean isInternational;
        public AirlinesAdapter(Context context, List<MultiSelectFilterItem> allAirlines, Set<String> activeAirlines, String filterName,boolean isInternational) {
            this.activeValues = activeAirlines;
            this.context = context;
            this.objects = allAirlines;
            this.filterName = filterName;
            this.isInternational=isInternational;
        }
        static class AirlineViewHolder extends RecyclerView.ViewHolder{
            ImageView imageView;
            CheckBox checkedTextView;
            TextView flightText;
            RelativeLayout all_select_filter_layout;

            public AirlineViewHolder(boolean isInternational,View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.airline_icon_image_view);
                checkedTextView = (CheckBox) itemView.findViewById(R.id.ctv_filter_airline);
                flightText = (TextView) itemView.findViewById(R.id.airline_text);
            }
        }

        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder mHolder, int position) {
            AirlineViewHolder holder = (AirlineViewHolder)mHolder;
            // One-based index for the spoken description. Example: the first of 5 rows reads
            // "checkbox 1 of 5".
            int postionToCompare = position + 1;
            MultiSelectFilterItem multiSelectFilterItem = objects.get(position);
            holder.flightText.setText(multiSelectFilterItem.getFilterLabel());
            // The widget state is always reset from the set, because recycled rows keep the
            // previous item's state.
            holder.checkedTextView.setChecked(activeValues.contains(multiSelectFilterItem.getFilterValue()));
            if(activeValues.contains(multiSelectFilterItem.getFilterValue())){
                holder.checkedTextView.setButtonTintList(ContextCompat.getColorStateList(context, R.color.new_red));
                holder.itemView.setContentDescription("Selected"+multiSelectFilterItem.getFilterLabel()+" checkbox "+postionToCompare+" of "+getItemCount());
            }else {
                holder.checkedTextView.setButtonTintList(ContextCompat.getColorStateList(context, R.color.fares_border));
                holder.itemView.setContentDescription("Select"+multiSelectFilterItem.getFilterLabel()+" checkbox "+postionToCompare+" of "+getItemCount());

            }
            // Alliance rows get a bundled icon chosen by value, ignoring case, and fall back to a
            // generic alliance icon. All other filters load an airline logo through
            // FlightCommonUtils using the value as the code.
            if (filterName.equals("airlineAlliance")) {
                String allianceName = multiSelectFilterItem.getFilterValue();
                if(allianceName.equalsIgnoreCase("oneworld alliance")) {
                    holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.oneworld));

                }else if(allianceName.equalsIgnoreCase("skyteam alliance")){
                    holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable. skyteamaogoalliance));
                }else if(allianceName.equalsIgnoreCase("star alliance")){
                    holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.staralliance));
                }else{
                    //default icon
                    holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.alliance));
                }
            }  else {
                FlightCommonUtils.getAirineLogoDrawable(multiSelectFilterItem.getFilterValue(), context, holder.imageView);

            }
        }

        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.multiselect_filter_listitem, parent, false);
            AirlineViewHolder vh = new AirlineViewHolder(isInternational,view);
            return vh;
        }

        @Override
        public int getItemCount() {
            return objects.size();
        }
    }

    /**
     * Shows layover airport rows as text with a checkbox; the icon is hidden and null items are
     * skipped.
     */
    private static class LayoverAdapter extends RecyclerView.Adapter<LayoverAdapter.AirlineViewHolder> {
        Set<String> activeValues;
        Context context;
        List<MultiSelectFilterItem> objects;
        boolean isInternational;

        public LayoverAdapter(Context context, List<MultiSelectFilterItem> allAirlines, Set<String> activeAirlines, boolean isInternational) {
            this.activeValues = activeAirlines;
            this.context = context;
            this.objects = allAirlines;
            this.isInternational=isInternational;
        }


        @Override
        public void onBindViewHolder(@NotNull AirlineViewHolder holder, int position) {
            MultiSelectFilterItem multiSelectFilterItem = objects.get(position);
            if (multiSelectFilterItem != null) {
                holder.checkedTextView.setChecked(activeValues.contains(multiSelectFilterItem.getFilterValue()));
                holder.imageView.setVisibility(View.GONE);
                holder.flightText.setText(multiSelectFilterItem.getFilterLabel());
                int currentIndex= position + 1;
               if(activeValues.contains(multiSelectFilterItem.getFilterValue())){
                   holder.checkedTextView.setButtonTintList(ContextCompat.getColorStateList(context, R.color.new_red));
                   holder.itemView.setContentDescription("Selected"+multiSelectFilterItem.getFilterLabel()+" checkbox "+currentIndex+" of "+getItemCount());
               }else {
                   holder.checkedTextView.setButtonTintList(ContextCompat.getColorStateList(context, R.color.fares_border));
                   holder.itemView.setContentDescription("Select"+multiSelectFilterItem.getFilterLabel() + " checkbox "+currentIndex+" of "+getItemCount());

               }
            }
        }

        @NotNull
        @Override
        public LayoverAdapter.AirlineViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.multiselect_filter_listitem, parent, false);
            LayoverAdapter.AirlineViewHolder vh = new LayoverAdapter.AirlineViewHolder(isInternational,view);
            return vh;
        }

        @Override
        public int getItemCount() {
            return objects.size();
        }

        static class AirlineViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            CheckBox checkedTextView;
            TextView flightText;

            public AirlineViewHolder(boolean isInternational, View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.airline_icon_image_view);
                checkedTextView = (CheckBox) itemView.findViewById(R.id.ctv_filter_airline);
                flightText = (TextView) itemView.findViewById(R.id.airline_text);
            }
        }

    }

    /**
     * Shows fare rows with a checkbox and no icon. Unlike the other adapters, it sets no spoken
     * description.
     */
    private static class BookingTypeAdapter extends RecyclerView.Adapter<BookingTypeAdapter.BookingTypeViewHolder> {
        Set<String> activeValues;
        Context context;
        List<MultiSelectFilterItem> objects;
        boolean isInternational;

        public BookingTypeAdapter(Context context, List<MultiSelectFilterItem> allAirlines, Set<String> activeAirlines, boolean isInternational) {
            this.activeValues = activeAirlines;
            this.context = context;
            this.objects = allAirlines;
            this.isInternational=isInternational;
        }


        @Override
        public void onBindViewHolder(BookingTypeViewHolder holder, int position) {
            MultiSelectFilterItem multiSelectFilterItem = objects.get(position);
            if (multiSelectFilterItem != null) {
                holder.flightText.setText(multiSelectFilterItem.getFilterLabel());
                if (activeValues.contains(multiSelectFilterItem.getFilterValue())) {
                    holder.checkedTextView.setChecked(true);
                    holder.checkedTextView.setButtonTintList(ContextCompat.getColorStateList(context, R.color.new_red));
                } else {
                    holder.checkedTextView.setChecked(false);
                    holder.checkedTextView.setButtonTintList(ContextCompat.getColorStateList(context, R.color.fares_border));
                }
                holder.imageView.setVisibility(View.GONE);

            }
        }

        @Override
        public BookingTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.multiselect_filter_listitem, parent, false);
            BookingTypeViewHolder vh = new BookingTypeViewHolder(isInternational,view);
            return vh;
        }

        @Override
        public int getItemCount() {
            return objects.size();
        }

        static class BookingTypeViewHolder extends RecyclerView.ViewHolder {
            CircularImageView imageView;
            CheckBox checkedTextView;
            TextView flightText;

            public BookingTypeViewHolder(boolean isInternational, View itemView) {
                super(itemView);
                imageView = (CircularImageView) itemView.findViewById(R.id.airline_icon_image_view);
                checkedTextView = (CheckBox) itemView.findViewById(R.id.ctv_filter_airline);
                flightText = (TextView) itemView.findViewById(R.id.airline_text);
            }
        }

    }

    /**
     * Any active value, even one not in the shown list, counts as applied.
     */
    @Override
    public boolean isFilterApplied() {
        return (activeValues.size() > 0 ? true : false);
    }

    /**
     * Does nothing before buildFilterView has run, since the checkbox is then null. If select-all
     * was ticked, unticking it runs its listener, which clears the set and notifies the host.
     * Otherwise the set is cleared here directly and the adapters are refreshed without calling
     * the host.
     */
    @Override
    public void resetFilter() {
         if(selectAllCheckBox != null){
        if(selectAllCheckBox.isChecked()) {
            selectAllCheckBox.setChecked(false);
        }else {
            selectAllCheckBox.setChecked(false);
            activeValues.clear();
            if (airlinesAdapter != null){
                airlinesAdapter.notifyDataSetChanged();
            }
            if (layoverAdapter != null){
                layoverAdapter.notifyDataSetChanged();
            }
            if (bookingTypeAdapter!= null){
                bookingTypeAdapter.notifyDataSetChanged();
            }
        }
    }
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    /**
     * Sorts the other filter's list by label, ignoring case, for example "delta", "Air India",
     * "british" become "Air India", "british", "delta". It then takes that list as the shown list,
     * keeps a full copy, and trims the shown list to the collapsed view. Earlier selections are
     * dropped.
     */
    public void initialiseMultiSelectFilter(MultiSelectFilter multiSelectFilter) {
        Collections.sort(multiSelectFilter.getFilterValues(), new Comparator<MultiSelectFilterItem>() {
            @Override
            public int compare(MultiSelectFilterItem lhs, MultiSelectFilterItem rhs) {
                return lhs.getFilterLabel().compareToIgnoreCase(rhs.getFilterLabel());
            }
        });
        // filterValues becomes the same list object as the argument's, so the clear and refill
        // below also change the argument's list.
        this.filterValues = multiSelectFilter.getFilterValues();
        filterValuesOriginal = new ArrayList<>();
        // The copy has to exist before the clear, because getInitialFilterValues reads from it.
        filterValuesOriginal.addAll(filterValues);
        filterValues.clear();
        filterValues.addAll(getInitialFilterValues());
        this.activeValues= new TreeSet();
        // Null filter values become empty strings for every item in the full list, including
        // items hidden while collapsed.
        for (int index = 0; index < this.filterValuesOriginal.size(); index++) {
            if (this.filterValuesOriginal.get(index).getFilterValue() == null)
                this.filterValuesOriginal.get(index).setFilterValue("");
        }
    }

    public List<MultiSelectFilterItem> getFilterValues() {
        return filterValues;
    }

    @Override
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Replaces the list reference; an adapter that was already built keeps the list it was given.
     */
    public void setFilterValues(List<MultiSelectFilterItem> filterValues) {
        this.filterValues = filterValues;
    }
    public TreeSet<String> getActiveValues() {
        return activeValues;
    }

    /**
     * Replaces the set reference; an adapter that was already built keeps reading the set it was
     * given.
     */
    public void setActiveValues(TreeSet<String> activeValues) {
        this.activeValues = activeValues;
    }

    /**
     * Refreshes only the airlines adapter, so layover and fare lists redraw at their next notify.
     */
    public void setActiveValue(String alliance) {
        activeValues.add(alliance);
        if(airlinesAdapter !=null)
            airlinesAdapter.notifyDataSetChanged();
    }

    /**
     * Marks a value active and redraws its row. The row is found by value, ignoring case, in the
     * shown list; if no row matches, position stays 0 and the first row is redrawn. Afterwards the
     * host is told, with a null view, which needs buildFilterView to have set the listener.
     */
    public void notifyAirlines(String airlines) {
        addActiveValue(airlines);
        int position=0;
        for (int i=0;i<filterValues.size();i++){
            if(airlines.equalsIgnoreCase(filterValues.get(i).getFilterValue())){
                position=i;
                break;
            }
        }
        if(airlinesAdapter !=null){
            airlinesAdapter.notifyItemRangeChanged(position,1);

        }

        filterViewCallbackListener.onFilterViewCallback(null);
    }

    /**
     * Prints only the shown list, so a collapsed filter lists just its first three items.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MultiSelectFilter{");
        sb.append("filterValues=").append(filterValues);
        sb.append('}');
        return sb.toString();
    }
}

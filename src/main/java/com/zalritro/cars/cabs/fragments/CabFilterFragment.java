/*
 * Shows a checklist of fare types followed by vendors and turns the ticked items into filtered
 * lists for registered observers. Checkboxes edit clones of the parent vendor and fare type lists,
 * so changes stay pending until applyChanges does three things: it copies each clone's selection
 * back to its parent, collects the selected items, and notifies observers and filterActions.
 * onReset clears every selection and then applies, which yields the full lists. resetView instead
 * copies parent selections onto the clones to drop unapplied edits. The parent lists survive
 * recreation as JSON in the saved state bundle.
 */
package com.zalritro.cars.cabs.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.cars.R;
import com.zalritro.cars.cabs.filter.FilterObserver;
import com.zalritro.cars.cabs.filter.FilterSubject;
import com.zalritro.cars.cabs.models.AdvPaymentType;
import com.zalritro.cars.cabs.models.FareType;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.commons.interfaces.FilterActions;
import com.zalritro.cars.commons.models.Vendor;
import com.zalritro.cars.utils.ImageDownloadUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CabFilterFragment extends BaseFragment implements FilterSubject {

	/**
	 * Notified in registration order; the same observer can be added more than once and is then
	 * called once per entry.
	 */
	private ArrayList<FilterObserver> observers = new ArrayList<FilterObserver>();
	/**
	 * Backing list for the adapter, holding fare type clones first and then vendor clones;
	 * getVendorsList refills this same instance.
	 */
	private final List<Object> objectList = new ArrayList<>();
	/**
	 * Copies of vendorsParentList that the checkboxes edit; selections reach the parents only
	 * through applyChanges or onVendorSetChanged.
	 */
	private List<Vendor> vendorsClonedList = new ArrayList<Vendor>();
	/**
	 * Result of the last applyChanges; this same instance is cleared and refilled each time and
	 * handed to observers.
	 */
	private List<Vendor> vendorsFilteredList = new ArrayList<Vendor>();

	/**
	 * Filled lazily with three fare types by getFareTypeParentList, or replaced from saved state
	 * in onCreate.
	 */
	private List<FareType> fareTypeParentList = new ArrayList<>();
	private List<FareType> fareTypeClonedList = new ArrayList<>();
	private List<FareType> fareTypeFilteredList = new ArrayList<>();
	private ListView vendorFilterList;
	private FilterAdapter filterAdapter;
	private DrawerLayout navigationDrawer;
	/**
	 * Set by any checkbox toggle; applyChanges reports onFilterApplied only while it is true, then
	 * clears it.
	 */
	private boolean stateChanged;
	@NotNull
	public FilterActions filterActions;
	/**
	 * Source vendors; must be assigned before initializeView builds the adapter, because
	 * getVendorsList iterates it.
	 */
	public List<Vendor> vendorsParentList;

	@Override
	protected int getLayout() {
		return R.layout.fragment_cab_filter;
	}

	private class FilterAdapter extends BaseAdapter {

		private final List<Object> objectList;
		/**
		 * Rows at these two positions show the section divider; both are computed once, in the
		 * constructor.
		 */
		private int FARE_HEADER_POSITION;
		private int VENDOR_HEADER_POSITION;

		public FilterAdapter(List<Object> objectList) {
			this.objectList = objectList;
			setHeaderPosition();
		}

		@Override
		public int getCount() {
			return objectList.size();
		}

		@Override
		public Object getItem(int position) {
			return objectList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Writes the new state onto the clone at that position; the parent objects are untouched
		 * until applyChanges.
		 */
		private void onCheckChange(int position, boolean isChecked) {
			Object object = objectList.get(position);
			if (object != null) {
				if (object instanceof Vendor) {
					((Vendor) object).setSelected(isChecked);
				} else if (object instanceof FareType) {
					((FareType) object).setSelected(isChecked);
				}
			}
		}

		// Fare types come first, the vendors follow them; each section starts with a divider.
		private void setHeaderPosition() {
			FARE_HEADER_POSITION = 0;
			// Example: 3 fare types and 5 vendors give 8 rows, so the vendor divider goes on row 8
			// - 5 = 3.
			VENDOR_HEADER_POSITION = objectList.size()
					- vendorsClonedList.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, so no earlier listener or checked state carries
			// over into it.
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.cab_adapter_filter, parent, false);

			ImageView vendorIcon = view.findViewById(R.id.vendorIcon);
			TextView vendorNameText = view.findViewById(R.id.vendorNameText);
			CheckBox vendorSelector = view.findViewById(R.id.vendorSelector);
			Object object = objectList.get(position);

			if (FARE_HEADER_POSITION == position
					|| VENDOR_HEADER_POSITION == position)
				view.findViewById(R.id.sectionDividerView).setVisibility(
						View.VISIBLE);
			else
				view.findViewById(R.id.sectionDividerView).setVisibility(
						View.GONE);

			if (object instanceof Vendor) {
				Vendor vendor = (Vendor) object;

				// Without a logo URL the icon is hidden; otherwise the image is loaded into it.
				if (vendor.getLogoUrl() == null)
					vendorIcon.setVisibility(View.GONE);
				else
					ImageDownloadUtils.loadImage(getActivity(),
							vendor.getLogoUrl(), vendorIcon);

				vendorNameText.setText(vendor.getDisplayName());
				vendorSelector.setChecked(vendor.isSelected());
			} else if (object instanceof FareType) {
				FareType fareType = (FareType) object;
				vendorNameText.setText(fareType.getDisplayName());
				vendorIcon.setVisibility(View.GONE);
				vendorSelector.setChecked(fareType.isSelected());
			}

			// Attached after setChecked, so setting the initial state does not mark the filter as
			// changed.
			vendorSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					onCheckChange(position, isChecked);
					setStateChanged(true);
				}
			});
			return view;
		}
	}

	/**
	 * Fare types are matched by display name and vendors by id; each lookup returns the first
	 * match, or null if none matches.
	 */
	private FareType getFareTypeClonedObject(FareType fareType) {
		for (FareType object : fareTypeClonedList) {
			if (object.getDisplayName().equals(fareType.getDisplayName()))
				return object;
		}
		return null;
	}

	private FareType getParentFareTypeObject(FareType fareType) {
		for (FareType object : fareTypeParentList) {
			if (object.getDisplayName().equals(fareType.getDisplayName()))
				return object;
		}
		return null;
	}

	private Vendor getVendorClonedObject(Vendor vendor) {
		for (Vendor object : vendorsClonedList) {
			if (object.getId().equals(vendor.getId()))
				return object;
		}
		return null;
	}

	/**
	 * Finds the vendor in vendorsParentList whose id equals the given vendor's id.
	 */
	private Vendor getParentFareTypeObject(Vendor vendor) {
		for (Vendor object : vendorsParentList) {
			if (object.getId().equals(vendor.getId()))
				return object;
		}
		return null;
	}

	/**
	 * Sets every fare type clone to isChecked and copies that state onto its parent at once,
	 * without waiting for applyChanges.
	 */
	private void onFareTypeSetChanged(boolean isChecked) {
		for (FareType fareType : fareTypeClonedList) {
			fareType.setSelected(isChecked);
			updateStatus(fareType, getParentFareTypeObject(fareType));
		}
	}

	/**
	 * With nothing selected, applyChanges falls back to the full vendor and fare type lists, so
	 * observers get everything. If a checkbox was toggled since the last apply, onFilterApplied
	 * fires before onFiltersReset.
	 */
	private void onReset() {
		onVendorSetChanged(false);
		onFareTypeSetChanged(false);
		filterAdapter.notifyDataSetChanged();
		closeDrawer();
		applyChanges();
		if (filterActions != null)
			filterActions.onFiltersReset();
	}

	/**
	 * Vendor counterpart of onFareTypeSetChanged: both clones and parents take isChecked.
	 */
	private void onVendorSetChanged(boolean isChecked) {
		for (Vendor vendor : vendorsClonedList) {
			vendor.setSelected(isChecked);
			updateStatus(vendor, getParentFareTypeObject(vendor));
		}
	}

	@Override
	protected void initializeView(View view) {
		vendorFilterList = (ListView) view.findViewById(R.id.vendorFilterList);
		// The adapter keeps the shared objectList, so later calls to getVendorsList change its
		// rows in place.
		filterAdapter = new FilterAdapter(getVendorsList());
		vendorFilterList.setAdapter(filterAdapter);
		// Both buttons are handled in onClick below.
		view.findViewById(R.id.applyChangesButton).setOnClickListener(this);
		view.findViewById(R.id.resetChangesButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		if (view.getId() == R.id.applyChangesButton)
			applyChanges();
		else if (view.getId() == R.id.resetChangesButton)
			onReset();
	}

	/**
	 * Copies the first argument's selection onto the second.
	 */
	private void updateStatus(Vendor cloneVendor, Vendor parentVendor) {
		parentVendor.setSelected(cloneVendor.isSelected());
	}

	/**
	 * Also copies the first argument's selection onto the second; applyChanges passes the clone
	 * first, and resetView passes the parent first.
	 */
	private void updateStatus(FareType parentFareType, FareType cloneFareType) {
		cloneFareType.setSelected(parentFareType.isSelected());
	}

	/**
	 * Requires setNavigationDrawer to have been called; the drawer is closed from the right edge.
	 */
	private void closeDrawer() {
		getNavigationDrawer().closeDrawer(Gravity.RIGHT);
	}

	/**
	 * Clone selections are pushed to the parents before filtering, so afterwards the parents hold
	 * the applied state.
	 */
	public void applyChanges() {
		closeDrawer();
		vendorsFilteredList.clear();

		for (Vendor vendor : vendorsClonedList) {
			updateStatus(vendor, getParentFareTypeObject(vendor));
			if (vendor.isSelected()) {
				vendorsFilteredList.add(vendor);
			}
		}
		
		// Nothing selected means no filtering: keep every vendor.
		if (vendorsFilteredList.isEmpty()) {
			vendorsFilteredList.addAll(vendorsClonedList);
		}

		fareTypeFilteredList.clear();
		for (FareType fareType : fareTypeClonedList) {
			updateStatus(fareType, getParentFareTypeObject(fareType));
			if (fareType.isSelected())
				fareTypeFilteredList.add(fareType);
		}
		
		// Fare types follow the same rule: ticking only PARTIAL yields one fare type, and ticking
		// none yields all three.
		if (fareTypeFilteredList.isEmpty()) {
			fareTypeFilteredList.addAll(fareTypeClonedList);
		}

		notifyObservers(vendorsFilteredList, fareTypeFilteredList);

		// Observers are notified on every call, but filterActions only when a checkbox changed
		// since the last apply.
		if (isStateChanged()) {
			setStateChanged(false);
			if (filterActions != null)
				filterActions.onFilterApplied();
		}
	}

	/**
	 * Rebuilds the clone list from the parents on every call, discarding earlier clones and any
	 * unapplied checks on them.
	 */
	public List<FareType> getFareTypeParentList() {

		if (fareTypeParentList.isEmpty()) {
			fareTypeParentList.add(new FareType(AdvPaymentType.ZERO.toString()));
			fareTypeParentList
					.add(new FareType(AdvPaymentType.PARTIAL.toString()));
			fareTypeParentList.add(new FareType(AdvPaymentType.FULL.toString()));
		}

		fareTypeClonedList.clear();
		for (FareType object : fareTypeParentList) {
			fareTypeClonedList.add(object.clone());
		}
		return fareTypeClonedList;
	}

	/**
	 * Refills objectList, which the adapter shares.
	 */
	public List<Object> getVendorsList() {
		objectList.clear();
		vendorsClonedList.clear();
		// Fare types go first; setHeaderPosition relies on the vendors being last.
		objectList.addAll(getFareTypeParentList());
		for (Vendor vendor : vendorsParentList) {
			vendorsClonedList.add(vendor.clone());
		}
		objectList.addAll(vendorsClonedList);
		return objectList;
	}

	public void notifyListView() {
		// Does nothing until initializeView has created the adapter.
		if(filterAdapter!=null){
		filterAdapter.notifyDataSetChanged();
		}
	}

	public DrawerLayout getNavigationDrawer() {
		return navigationDrawer;
	}

	public void setNavigationDrawer(DrawerLayout navigationDrawer) {
		this.navigationDrawer = navigationDrawer;
	}

	public void setStateChanged(boolean stateChanged) {
		this.stateChanged = stateChanged;
	}

	public boolean isStateChanged() {
		return stateChanged;
	}

	@Override
	public void registerObserver(FilterObserver o) {
		observers.add(o);
	}

	@Override
	public void removeObserver(FilterObserver o) {
		observers.remove(o);
	}

	/**
	 * Every observer receives the same list instances rather than copies made here.
	 */
	@Override
	public void notifyObservers(List<Vendor> vendorList,
			List<FareType> fareTypeList) {
		for (FilterObserver filterObserver : observers) {
			filterObserver.update(vendorList, fareTypeList);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only a recreated fragment has saved lists; a new one relies on vendorsParentList being
		// set from outside and on lazy fare type creation.
		if (savedInstanceState != null) {

			Type listType1 = new TypeToken<List<Vendor>>() {
			}.getType();
			Type listType2 = new TypeToken<List<FareType>>() {
			}.getType();

			vendorsParentList = new Gson().fromJson(
					savedInstanceState.getString("vendorsParentList"), listType1);
			fareTypeParentList = new Gson().fromJson(
					savedInstanceState.getString("fareTypeParentList"),
					listType2);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only the parent lists are saved, so unapplied checks on the clones are not kept across
		// recreation.
		Type listType1 = new TypeToken<List<Vendor>>() {
		}.getType();
		outState.putString("vendorsParentList",
				new Gson().toJson(vendorsParentList, listType1));

		Type listType2 = new TypeToken<List<FareType>>() {
		}.getType();
		outState.putString("fareTypeParentList",
				new Gson().toJson(fareTypeParentList, listType2));
	}

	/**
	 * Discards unapplied edits by copying each parent's selection onto its matching clone, then
	 * redraws the list.
	 */
	public void resetView() {

		for (Vendor vendor : vendorsParentList) {
			Vendor clonedVendor = getVendorClonedObject(vendor);
			updateStatus(vendor, clonedVendor);
		}

		for (FareType fareType : fareTypeParentList) {
			FareType clonedFareType = getFareTypeClonedObject(fareType);
			updateStatus(fareType, clonedFareType);
		}
		filterAdapter.notifyDataSetChanged();
	}
}

/*
 * Callback contract for receiving the vendors and fare types that remain after a filter is
 * applied.
 */
package com.zalritro.cars.cabs.filter;

import com.zalritro.cars.cabs.models.FareType;
import com.zalritro.cars.commons.models.Vendor;

import java.util.List;

public interface FilterObserver {
	public void update(List<Vendor> vendorList, List<FareType> fareTypeList);
}

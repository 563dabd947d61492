/*
 * Subject side of the filter observer pair: it keeps FilterObserver registrations and pushes the
 * current vendor and fare type lists to each of them.
 */
package com.zalritro.cars.cabs.filter;

import com.zalritro.cars.cabs.models.FareType;
import com.zalritro.cars.commons.models.Vendor;

import java.util.List;

public interface FilterSubject {
	public void registerObserver(FilterObserver o);

	public void removeObserver(FilterObserver o);

	public void notifyObservers(List<Vendor> vendorList,
			List<FareType> fareTypeList);
}

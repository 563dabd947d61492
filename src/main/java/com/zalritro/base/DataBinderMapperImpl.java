/*
 * Supplies this module's data-binding lookups: binding ids to names, layout tags to layout ids,
 * and the list of other modules' mappers returned by collectDependencies. Both layout tables are
 * empty, so getLayoutId returns 0 for every tag and neither getDataBinder overload ever creates a
 * binding; each returns null once its tag check passes. Only convertBrIdToString has real data, a
 * fixed table of 46 binding names.
 */
package com.zalritro.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty and never filled here, so get(layoutId) yields the SparseIntArray default of 0 for every
   * id and the tag checks below never throw.
   */
  private static final SparseIntArray bindingTagFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (bindingTagFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Every clause short-circuits to null; a missing or empty view array returns before view[0] is
    // read, so no index error occurs.
    if (view == null || view.length == 0 || bindingTagFlags.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags fall to 0 rather than throwing, because the map lookup returns null and the
    // ternary converts that.
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 45 are absent from the table, so SparseArray.get returns null and that null
    // is passed straight back.
    String tmpVal = BrIdHolder.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below; the list is built anew on each call, so
    // callers get fresh mapper instances every time.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalritro.ar.DataBinderMapperImpl());
    result.add(new com.zalritro.cars.DataBinderMapperImpl());
    result.add(new com.zalritro.exploretheworld.DataBinderMapperImpl());
    result.add(new com.zalritro.hotels.DataBinderMapperImpl());
    result.add(new com.zalritro.voucher.ecash.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdHolder {
    /**
     * Nested holder class, so the table is built by its static initializer only when
     * convertBrIdToString first touches it; keys run densely from 0, which maps to _all.
     */
    static final SparseArray<String> idToName = new SparseArray<String>(46);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "addEditFavoriteViewModel");
      idToName.put(2, "airportGooglePlaceSearchViewModel");
      idToName.put(3, "airportTransferHomeViewModel");
      idToName.put(4, "cancellationReasonDialogViewModel");
      idToName.put(5, "createOrderViewModel");
      idToName.put(6, "defaultPriceViewModel");
      idToName.put(7, "eCashDetailsDialogViewModel");
      idToName.put(8, "estimatedFareViewModel");
      idToName.put(9, "favoriteLocationsViewModel");
      idToName.put(10, "formatter");
      idToName.put(11, "fragment");
      idToName.put(12, "fragmentBookingDetailsViewModel");
      idToName.put(13, "fragmentOrderConfirmedViewModel");
      idToName.put(14, "googlePlaceSearchViewModel");
      idToName.put(15, "hintValueViewModel");
      idToName.put(16, "homeViewModel");
      idToName.put(17, "ongoingTripListSheetViewModel");
      idToName.put(18, "ongoingTripListViewModel");
      idToName.put(19, "ongoingTripViewModel");
      idToName.put(20, "order");
      idToName.put(21, "orderDetailsHeaderViewModel");
      idToName.put(22, "orderTrackViewModel");
      idToName.put(23, "p2pReviewViewModel");
      idToName.put(24, "paymentTypesViewModel");
      idToName.put(25, "productListViewModel");
      idToName.put(26, "productsAdapterItemViewModel");
      idToName.put(27, "productsListViewModel");
      idToName.put(28, "promoViewModel");
      idToName.put(29, "rentalBookingDetailsViewModel");
      idToName.put(30, "rentalHomeViewModel");
      idToName.put(31, "rentalReviewBookingViewModel");
      idToName.put(32, "rentalSRPFragmentViewModel");
      idToName.put(33, "rentalSRPViewModel");
      idToName.put(34, "rentalSrpListAdapterViewModel");
      idToName.put(35, "seatCountViewModel");
      idToName.put(36, "shouldShowTerms");
      idToName.put(37, "shuttleDetailViewmodel");
      idToName.put(38, "shuttleSrpRenewalDialogViewModel");
      idToName.put(39, "status");
      idToName.put(40, "suggestedLocationsViewModel");
      idToName.put(41, "surgeDialogViewModel");
      idToName.put(42, "toolbarTravelDetails");
      idToName.put(43, "upfrontFareViewModel");
      idToName.put(44, "vendorOneTimeDialogViewModel");
      idToName.put(45, "viewModel");
    }
  }

  private static class LayoutIdHolder {
    /**
     * Capacity 0 and no entries, which is why getLayoutId returns 0 for every tag.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}

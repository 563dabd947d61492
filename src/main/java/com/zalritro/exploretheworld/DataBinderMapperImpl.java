/*
 * Resolves this module's nineteen data-bound layouts in both directions. Given a layout resource
 * id and its inflated root view, it picks the matching binding class. Given a layout tag string,
 * it returns the layout id. The first direction goes in two stages: LAYOUT_ID_TO_CODE turns the
 * resource id into a small local code, and a switch on that code also checks the root view's tag.
 * The static tables are filled once during class initialization and only read afterwards. Layouts
 * not listed here yield null from getDataBinder and 0 from getLayoutId.
 */
package com.zalritro.exploretheworld;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.databinding.EtwBookingEngineFragmentBindingImpl;
import com.zalritro.exploretheworld.databinding.EtwHomeDataCustomViewBindingImpl;
import com.zalritro.exploretheworld.databinding.EtwHomeFragmentBindingImpl;
import com.zalritro.exploretheworld.databinding.EtwMonthCustomViewBindingImpl;
import com.zalritro.exploretheworld.databinding.EtwMonthFragmentBindingImpl;
import com.zalritro.exploretheworld.databinding.EtwPaxSelectionFragmentBindingImpl;
import com.zalritro.exploretheworld.databinding.EtwSrpDataCustomViewBindingImpl;
import com.zalritro.exploretheworld.databinding.EtwYearlyCustomViewBindingImpl;
import com.zalritro.exploretheworld.databinding.EtwYearlyFragmentBindingImpl;
import com.zalritro.exploretheworld.databinding.RowBookingEngineDataBindingImpl;
import com.zalritro.exploretheworld.databinding.RowErrorBindingImpl;
import com.zalritro.exploretheworld.databinding.RowEtwHeaderBindingImpl;
import com.zalritro.exploretheworld.databinding.RowHomeContentBindingImpl;
import com.zalritro.exploretheworld.databinding.RowLoadingsBindingImpl;
import com.zalritro.exploretheworld.databinding.RowMonthDatePriceBindingImpl;
import com.zalritro.exploretheworld.databinding.RowSrpDataBindingImpl;
import com.zalritro.exploretheworld.databinding.RowTabViewBindingImpl;
import com.zalritro.exploretheworld.databinding.RowYearlyBindingImpl;
import com.zalritro.exploretheworld.databinding.SrpViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 19 so that 0 stays free. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats any code not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ETWBOOKINGENGINEFRAGMENT = 1;

  private static final int LAYOUT_ETWHOMEDATACUSTOMVIEW = 2;

  private static final int LAYOUT_ETWHOMEFRAGMENT = 3;

  private static final int LAYOUT_ETWMONTHCUSTOMVIEW = 4;

  private static final int LAYOUT_ETWMONTHFRAGMENT = 5;

  private static final int LAYOUT_ETWPAXSELECTIONFRAGMENT = 6;

  private static final int LAYOUT_ETWSRPDATACUSTOMVIEW = 7;

  private static final int LAYOUT_ETWSRPDATAFRAGMENT = 8;

  private static final int LAYOUT_ETWYEARLYCUSTOMVIEW = 9;

  private static final int LAYOUT_ETWYEARLYFRAGMENT = 10;

  private static final int LAYOUT_ROWBOOKINGENGINEDATA = 11;

  private static final int LAYOUT_ROWERROR = 12;

  private static final int LAYOUT_ROWETWHEADER = 13;

  private static final int LAYOUT_ROWHOMECONTENT = 14;

  private static final int LAYOUT_ROWLOADINGS = 15;

  private static final int LAYOUT_ROWMONTHDATEPRICE = 16;

  private static final int LAYOUT_ROWSRPDATA = 17;

  private static final int LAYOUT_ROWTABVIEW = 18;

  private static final int LAYOUT_ROWYEARLY = 19;

  /**
   * Keyed by R.layout id and valued by the local code; the initial capacity of 19 matches the
   * nineteen puts in the static block below.
   */
  private static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(19);

  static {
    // Each layout gets exactly one code. Adding a layout needs a new constant, a put here, a case
    // in getDataBinder and a tag entry in LayoutIdLookup; without them the layout falls through to
    // null.
    LAYOUT_ID_TO_CODE.put(R.layout.etw_booking_engine_fragment, LAYOUT_ETWBOOKINGENGINEFRAGMENT);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_home_data_custom_view, LAYOUT_ETWHOMEDATACUSTOMVIEW);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_home_fragment, LAYOUT_ETWHOMEFRAGMENT);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_month_custom_view, LAYOUT_ETWMONTHCUSTOMVIEW);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_month_fragment, LAYOUT_ETWMONTHFRAGMENT);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_pax_selection_fragment, LAYOUT_ETWPAXSELECTIONFRAGMENT);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_srp_data_custom_view, LAYOUT_ETWSRPDATACUSTOMVIEW);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_srp_data_fragment, LAYOUT_ETWSRPDATAFRAGMENT);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_yearly_custom_view, LAYOUT_ETWYEARLYCUSTOMVIEW);
    LAYOUT_ID_TO_CODE.put(R.layout.etw_yearly_fragment, LAYOUT_ETWYEARLYFRAGMENT);
    LAYOUT_ID_TO_CODE.put(R.layout.row_booking_engine_data, LAYOUT_ROWBOOKINGENGINEDATA);
    LAYOUT_ID_TO_CODE.put(R.layout.row_error, LAYOUT_ROWERROR);
    LAYOUT_ID_TO_CODE.put(R.layout.row_etw_header, LAYOUT_ROWETWHEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.row_home_content, LAYOUT_ROWHOMECONTENT);
    LAYOUT_ID_TO_CODE.put(R.layout.row_loadings, LAYOUT_ROWLOADINGS);
    LAYOUT_ID_TO_CODE.put(R.layout.row_month_date_price, LAYOUT_ROWMONTHDATEPRICE);
    LAYOUT_ID_TO_CODE.put(R.layout.row_srp_data, LAYOUT_ROWSRPDATA);
    LAYOUT_ID_TO_CODE.put(R.layout.row_tab_view, LAYOUT_ROWTABVIEW);
    LAYOUT_ID_TO_CODE.put(R.layout.row_yearly, LAYOUT_ROWYEARLY);
  }

  /**
   * Returns a one-element list holding the baseAdapters mapper from the data binding library, the
   * only dependency this mapper names.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.row_error the table gives
   * 12 and the switch reaches LAYOUT_ROWERROR. A root tagged "layout/row_error_0" then yields a
   * new RowErrorBindingImpl, while any other tag throws IllegalArgumentException naming the
   * received value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id missing from the table comes back as 0, which skips the whole block and returns
    // null.
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root has no tag is a hard
      // error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control never leaves the switch normally
      // for a code from 1 to 19.
      switch(localizedLayoutId) {
        case  LAYOUT_ETWBOOKINGENGINEFRAGMENT: {
          // The literal goes on the left so equals is called on a String; a tag of another type
          // simply fails the match and reaches the throw.
          if ("layout/etw_booking_engine_fragment_0".equals(tag)) {
            return new EtwBookingEngineFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_booking_engine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ETWHOMEDATACUSTOMVIEW: {
          if ("layout/etw_home_data_custom_view_0".equals(tag)) {
            return new EtwHomeDataCustomViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_home_data_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ETWHOMEFRAGMENT: {
          if ("layout/etw_home_fragment_0".equals(tag)) {
            return new EtwHomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ETWMONTHCUSTOMVIEW: {
          if ("layout/etw_month_custom_view_0".equals(tag)) {
            return new EtwMonthCustomViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_month_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ETWMONTHFRAGMENT: {
          if ("layout/etw_month_fragment_0".equals(tag)) {
            return new EtwMonthFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_month_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ETWPAXSELECTIONFRAGMENT: {
          if ("layout/etw_pax_selection_fragment_0".equals(tag)) {
            return new EtwPaxSelectionFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_pax_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ETWSRPDATACUSTOMVIEW: {
          if ("layout/etw_srp_data_custom_view_0".equals(tag)) {
            return new EtwSrpDataCustomViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_srp_data_custom_view is invalid. Received: " + tag);
        }
        // Unlike the other cases, this one builds SrpViewBinding rather than a class named after
        // the layout, but the tag still has to match etw_srp_data_fragment.
        case  LAYOUT_ETWSRPDATAFRAGMENT: {
          if ("layout/etw_srp_data_fragment_0".equals(tag)) {
            return new SrpViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_srp_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ETWYEARLYCUSTOMVIEW: {
          if ("layout/etw_yearly_custom_view_0".equals(tag)) {
            return new EtwYearlyCustomViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_yearly_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ETWYEARLYFRAGMENT: {
          if ("layout/etw_yearly_fragment_0".equals(tag)) {
            return new EtwYearlyFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for etw_yearly_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBOOKINGENGINEDATA: {
          if ("layout/row_booking_engine_data_0".equals(tag)) {
            return new RowBookingEngineDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_booking_engine_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWERROR: {
          if ("layout/row_error_0".equals(tag)) {
            return new RowErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWETWHEADER: {
          if ("layout/row_etw_header_0".equals(tag)) {
            return new RowEtwHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_etw_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMECONTENT: {
          if ("layout/row_home_content_0".equals(tag)) {
            return new RowHomeContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLOADINGS: {
          if ("layout/row_loadings_0".equals(tag)) {
            return new RowLoadingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_loadings is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMONTHDATEPRICE: {
          if ("layout/row_month_date_price_0".equals(tag)) {
            return new RowMonthDatePriceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_month_date_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSRPDATA: {
          if ("layout/row_srp_data_0".equals(tag)) {
            return new RowSrpDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_srp_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTABVIEW: {
          if ("layout/row_tab_view_0".equals(tag)) {
            return new RowTabViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWYEARLY: {
          if ("layout/row_yearly_0".equals(tag)) {
            return new RowYearlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_yearly is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not among the nineteen keys of LAYOUT_ID_TO_CODE.
    return null;
  }

  /**
   * Inverse lookup from a layout tag string to its R.layout id; a null tag and an unknown tag both
   * give 0, which Android never uses as a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading LayoutIdLookup here is what first loads that holder class and runs its static block.
    Integer tmpVal = LayoutIdLookup.LAYOUT_TAGS.get(tag);
    // The null check guards the unboxing, since HashMap.get yields null for a tag that is not a
    // key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for unknown layouts. For a
   * known layout it only checks that views[0] carries a tag, throwing if not, and then also
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other roots in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 (BR2._all, BR2.viewModel) are registered; SparseArray.get returns null for any
    // other id.
    return BrIdLookup.BR_NAMES.get(localId);
  }

  /**
   * Holder class, so its table of binding variable names is built the first time
   * convertBrIdToString reads BR_NAMES, not when the outer mapper loads.
   */
  private static class BrIdLookup {
    static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);
    static {
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "viewModel");
    }
  }

  private static class LayoutIdLookup {
    /**
     * An initial capacity of 19 gives a HashMap table of 32 buckets and a resize threshold of 24
     * at the default 0.75 load factor, so the nineteen tag entries fit without rehashing.
     */
    static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(19);
    static {
      // Each tag ends in _0 and matches the string that getDataBinder compares against, so every
      // entry here must stay in step with its case there.
      LAYOUT_TAGS.put("layout/etw_booking_engine_fragment_0", R.layout.etw_booking_engine_fragment);
      LAYOUT_TAGS.put("layout/etw_home_data_custom_view_0", R.layout.etw_home_data_custom_view);
      LAYOUT_TAGS.put("layout/etw_home_fragment_0", R.layout.etw_home_fragment);
      LAYOUT_TAGS.put("layout/etw_month_custom_view_0", R.layout.etw_month_custom_view);
      LAYOUT_TAGS.put("layout/etw_month_fragment_0", R.layout.etw_month_fragment);
      LAYOUT_TAGS.put("layout/etw_pax_selection_fragment_0", R.layout.etw_pax_selection_fragment);
      LAYOUT_TAGS.put("layout/etw_srp_data_custom_view_0", R.layout.etw_srp_data_custom_view);
      LAYOUT_TAGS.put("layout/etw_srp_data_fragment_0", R.layout.etw_srp_data_fragment);
      LAYOUT_TAGS.put("layout/etw_yearly_custom_view_0", R.layout.etw_yearly_custom_view);
      LAYOUT_TAGS.put("layout/etw_yearly_fragment_0", R.layout.etw_yearly_fragment);
      LAYOUT_TAGS.put("layout/row_booking_engine_data_0", R.layout.row_booking_engine_data);
      LAYOUT_TAGS.put("layout/row_error_0", R.layout.row_error);
      LAYOUT_TAGS.put("layout/row_etw_header_0", R.layout.row_etw_header);
      LAYOUT_TAGS.put("layout/row_home_content_0", R.layout.row_home_content);
      LAYOUT_TAGS.put("layout/row_loadings_0", R.layout.row_loadings);
      LAYOUT_TAGS.put("layout/row_month_date_price_0", R.layout.row_month_date_price);
      LAYOUT_TAGS.put("layout/row_srp_data_0", R.layout.row_srp_data);
      LAYOUT_TAGS.put("layout/row_tab_view_0", R.layout.row_tab_view);
      LAYOUT_TAGS.put("layout/row_yearly_0", R.layout.row_yearly);
    }
  }
}

/*
 * Holds typed references to the views of hotel_search_fragment_layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes its root to bind, which looks up each
 * required child by id in a fixed order, then either builds the immutable holder or throws naming
 * the first absent id. Three included children are wrapped in their own holders by calling
 * HotelErrorBinding.bind, ModifySearchPayPerUseBinding.bind and NoHotelFoundBinding.bind on the
 * found view. loadingLOV is the root itself, not a looked-up child.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelSearchFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder produced by HotelErrorBinding.bind from the error_msg_view child, not the raw
   * view.
   */
  @NonNull
  public final HotelErrorBinding errorMsgView;

  @NonNull
  public final ModifySearchPayPerUseBinding footerModifySearchPayPerUse;

  @NonNull
  public final ImageView hotelBannerImg;

  @NonNull
  public final ListView hotelSearchResultListView;

  /**
   * Kept as a plain View; bind does not wrap this included child in a nested holder, unlike the
   * three others.
   */
  @NonNull
  public final View includeEmptyView;

  /**
   * Not a child: bind stores the root ConstraintLayout here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout loadingLOV;

  @NonNull
  public final RelativeLayout lytHotelSearchResultList;

  /**
   * A nested holder from NoHotelFoundBinding.bind, so its header and sub-header text views are
   * fields of that holder.
   */
  @NonNull
  public final NoHotelFoundBinding noHotelFound;

  @NonNull
  public final LinearLayout preloaderHotelList;

  @NonNull
  public final ImageView sortArrowIv1;

  @NonNull
  public final ImageView sortArrowIv2;

  @NonNull
  public final ImageView sortArrowIv3;

  @NonNull
  public final ImageView sortArrowIv4;

  @NonNull
  public final LinearLayout sortLinearlayout;

  @NonNull
  public final RelativeLayout sortPriceLayout;

  @NonNull
  public final RelativeLayout sortRatingLayout;

  @NonNull
  public final RelativeLayout sortRecommendedLayout;

  @NonNull
  public final RelativeLayout sortStarLayout;

  @NonNull
  public final TextView sortTv1;

  @NonNull
  public final TextView sortTv2;

  @NonNull
  public final TextView sortTv3;

  @NonNull
  public final TextView sortTv4;

  /**
   * Private; only bind calls it, after every lookup and nested bind has succeeded. The nested
   * holders are passed in, not the raw child views.
   */
  private HotelSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HotelErrorBinding errorMsgView,
      @NonNull ModifySearchPayPerUseBinding footerModifySearchPayPerUse,
      @NonNull ImageView hotelBannerImg, @NonNull ListView hotelSearchResultListView,
      @NonNull View includeEmptyView, @NonNull ConstraintLayout loadingLOV,
      @NonNull RelativeLayout lytHotelSearchResultList, @NonNull NoHotelFoundBinding noHotelFound,
      @NonNull LinearLayout preloaderHotelList, @NonNull ImageView sortArrowIv1,
      @NonNull ImageView sortArrowIv2, @NonNull ImageView sortArrowIv3,
      @NonNull ImageView sortArrowIv4, @NonNull LinearLayout sortLinearlayout,
      @NonNull RelativeLayout sortPriceLayout, @NonNull RelativeLayout sortRatingLayout,
      @NonNull RelativeLayout sortRecommendedLayout, @NonNull RelativeLayout sortStarLayout,
      @NonNull TextView sortTv1, @NonNull TextView sortTv2, @NonNull TextView sortTv3,
      @NonNull TextView sortTv4) {
    this.rootView = rootView;
    this.errorMsgView = errorMsgView;
    this.footerModifySearchPayPerUse = footerModifySearchPayPerUse;
    this.hotelBannerImg = hotelBannerImg;
    this.hotelSearchResultListView = hotelSearchResultListView;
    this.includeEmptyView = includeEmptyView;
    this.loadingLOV = loadingLOV;
    this.lytHotelSearchResultList = lytHotelSearchResultList;
    this.noHotelFound = noHotelFound;
    this.preloaderHotelList = preloaderHotelList;
    this.sortArrowIv1 = sortArrowIv1;
    this.sortArrowIv2 = sortArrowIv2;
    this.sortArrowIv3 = sortArrowIv3;
    this.sortArrowIv4 = sortArrowIv4;
    this.sortLinearlayout = sortLinearlayout;
    this.sortPriceLayout = sortPriceLayout;
    this.sortRatingLayout = sortRatingLayout;
    this.sortRecommendedLayout = sortRecommendedLayout;
    this.sortStarLayout = sortStarLayout;
    this.sortTv1 = sortTv1;
    this.sortTv2 = sortTv2;
    this.sortTv3 = sortTv3;
    this.sortTv4 = sortTv4;
  }

  /**
   * Returns the same root as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller must place the returned root into a container
   * itself.
   */
  @NonNull
  public static HotelSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and the addView below
    // does any attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hotel_search_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Plain lookups and nested binds are interleaved in field order, so nested holders may already
   * exist when a later lookup fails; they are then discarded along with the partial result. An
   * exception thrown inside a nested bind passes up unchanged, because only a null lookup breaks
   * out of the block.
   */
  @NonNull
  public static HotelSearchFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // id tracks the view being sought. If no_hotel_found were absent, id would hold
    // R.id.no_hotel_found at the break, after the six earlier lookups and the loadingLOV cast had
    // passed.
    missingId: {
      id = R.id.error_msg_view;
      View errorMsgView = ViewBindings2.findChildViewById(rootView, id);
      if (errorMsgView == null) {
        break missingId;
      }
      // The null check runs first, so the nested bind only ever receives a found view; what must
      // exist inside that view is left to HotelErrorBinding.bind.
      HotelErrorBinding errorMsgView1 = HotelErrorBinding.bind(errorMsgView);

      id = R.id.footer_modify_search_pay_per_use;
      View footerModifySearchPayPerUse = ViewBindings2.findChildViewById(rootView, id);
      if (footerModifySearchPayPerUse == null) {
        break missingId;
      }
      ModifySearchPayPerUseBinding footerModifySearchPayPerUse1 = ModifySearchPayPerUseBinding.bind(footerModifySearchPayPerUse);

      id = R.id.hotel_banner_img;
      ImageView hotelBannerImg = ViewBindings2.findChildViewById(rootView, id);
      if (hotelBannerImg == null) {
        break missingId;
      }

      id = R.id.hotel_search_result_list_view;
      ListView hotelSearchResultListView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelSearchResultListView == null) {
        break missingId;
      }

      id = R.id.include_empty_view;
      View includeEmptyView = ViewBindings2.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }

      // The root is reused without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout loadingLOV = (ConstraintLayout) rootView;

      id = R.id.lyt_hotel_search_result_list;
      RelativeLayout lytHotelSearchResultList = ViewBindings2.findChildViewById(rootView, id);
      if (lytHotelSearchResultList == null) {
        break missingId;
      }

      id = R.id.no_hotel_found;
      View noHotelFound = ViewBindings2.findChildViewById(rootView, id);
      if (noHotelFound == null) {
        break missingId;
      }
      // NoHotelFoundBinding.bind casts this child to LinearLayout and requires its header and
      // sub-header. A missing one throws from inside that call, naming the inner id rather than
      // no_hotel_found.
      NoHotelFoundBinding noHotelFound1 = NoHotelFoundBinding.bind(noHotelFound);

      id = R.id.preloader_hotel_list;
      LinearLayout preloaderHotelList = ViewBindings2.findChildViewById(rootView, id);
      if (preloaderHotelList == null) {
        break missingId;
      }

      id = R.id.sort_arrow_iv1;
      ImageView sortArrowIv1 = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrowIv1 == null) {
        break missingId;
      }

      id = R.id.sort_arrow_iv2;
      ImageView sortArrowIv2 = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrowIv2 == null) {
        break missingId;
      }

      id = R.id.sort_arrow_iv3;
      ImageView sortArrowIv3 = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrowIv3 == null) {
        break missingId;
      }

      id = R.id.sort_arrow_iv4;
      ImageView sortArrowIv4 = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrowIv4 == null) {
        break missingId;
      }

      id = R.id.sort_linearlayout;
      LinearLayout sortLinearlayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_price_layout;
      RelativeLayout sortPriceLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceLayout == null) {
        break missingId;
      }

      id = R.id.sort_rating_layout;
      RelativeLayout sortRatingLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortRatingLayout == null) {
        break missingId;
      }

      id = R.id.sort_recommended_layout;
      RelativeLayout sortRecommendedLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortRecommendedLayout == null) {
        break missingId;
      }

      id = R.id.sort_star_layout;
      RelativeLayout sortStarLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortStarLayout == null) {
        break missingId;
      }

      id = R.id.sort_tv1;
      TextView sortTv1 = ViewBindings2.findChildViewById(rootView, id);
      if (sortTv1 == null) {
        break missingId;
      }

      id = R.id.sort_tv2;
      TextView sortTv2 = ViewBindings2.findChildViewById(rootView, id);
      if (sortTv2 == null) {
        break missingId;
      }

      id = R.id.sort_tv3;
      TextView sortTv3 = ViewBindings2.findChildViewById(rootView, id);
      if (sortTv3 == null) {
        break missingId;
      }

      id = R.id.sort_tv4;
      TextView sortTv4 = ViewBindings2.findChildViewById(rootView, id);
      if (sortTv4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one child lookups returned non-null and all three nested
      // binds returned.
      return new HotelSearchFragmentBinding((ConstraintLayout) rootView, errorMsgView1,
          footerModifySearchPayPerUse1, hotelBannerImg, hotelSearchResultListView,
          includeEmptyView, loadingLOV, lytHotelSearchResultList, noHotelFound1, preloaderHotelList,
          sortArrowIv1, sortArrowIv2, sortArrowIv3, sortArrowIv4, sortLinearlayout,
          sortPriceLayout, sortRatingLayout, sortRecommendedLayout, sortStarLayout, sortTv1,
          sortTv2, sortTv3, sortTv4);
    }
    // Only a break reaches this; the message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

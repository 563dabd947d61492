/*
 * Holds typed references to the views of the price and rating filter layout, whose root is a
 * ScrollView, plus a nested binding for the price container. bind walks the tree and looks up each
 * required child by id in a fixed order. It either builds the binding with all of them or throws,
 * naming the first id it could not find. The inflate overloads inflate the layout resource,
 * optionally attach it to a parent, then hand the result to bind, so every instance passes through
 * bind's checks. The constructor is private, so bind is the only way to get an instance.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import com.zalritro.utilities.customviews.TintedImageView;

import util.ViewBindings2;

public final class PriceNRatingBinding {
  /**
   * Layout root, typed as ScrollView because bind casts the view it is given to that type; it is
   * exposed through getRoot and getRootView rather than as a public field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * These three label TextViews are looked up by the ids filter_price_label,
   * filter_star_rating_label and filter_tripadvisor_rating_label, in that order, before anything
   * else in bind.
   */
  @NonNull
  public final TextView filterPriceLabel;

  @NonNull
  public final TextView filterStarRatingLabel;

  @NonNull
  public final TextView filterTripadvisorRatingLabel;

  /**
   * ictvTripadv1 to ictvTripadv5 are ImageViews, each matched to the ictv_tripadv id with the same
   * suffix; in every group of five in this class, the suffix 1 to 5 on the field matches the
   * suffix on its id.
   */
  @NonNull
  public final ImageView ictvTripadv1;

  @NonNull
  public final ImageView ictvTripadv2;

  @NonNull
  public final ImageView ictvTripadv3;

  @NonNull
  public final ImageView ictvTripadv4;

  @NonNull
  public final ImageView ictvTripadv5;

  /**
   * These two LinearLayouts have the ids ll_star_icons and ll_tripadv_rating_icons; bind only
   * checks that they exist and can be cast to LinearLayout, not what children they hold.
   */
  @NonNull
  public final LinearLayout llStarIcons;

  @NonNull
  public final LinearLayout llTripadvRatingIcons;

  /**
   * Holds a nested binding rather than a View: bind finds price_filter_container and passes it to
   * FallbackListener.bind, so callers reach that part of the tree through this object.
   */
  @NonNull
  public final FallbackListener priceFilterContainer;

  /**
   * The two TextViews with ids selected_star_rating_tv and selected_trip_adv_rating_tv.
   */
  @NonNull
  public final TextView selectedStarRatingTv;

  @NonNull
  public final TextView selectedTripAdvRatingTv;

  /**
   * starLine1 to starLine5, like vLineTripadv1 to vLineTripadv5 further down, are plain View
   * fields because bind never casts them, so any view class in the layout is accepted under those
   * ids.
   */
  @NonNull
  public final View starLine1;

  @NonNull
  public final View starLine2;

  @NonNull
  public final View starLine3;

  @NonNull
  public final View starLine4;

  @NonNull
  public final View starLine5;

  /**
   * starRating1 to starRating5 and tripadvRating1 to tripadvRating5 are LinearLayouts; if the
   * layout puts a view of another class under one of these ids, bind fails with ClassCastException
   * rather than the missing-id error.
   */
  @NonNull
  public final LinearLayout starRating1;

  @NonNull
  public final LinearLayout starRating2;

  @NonNull
  public final LinearLayout starRating3;

  @NonNull
  public final LinearLayout starRating4;

  @NonNull
  public final LinearLayout starRating5;

  @NonNull
  public final LinearLayout tripadvRating1;

  @NonNull
  public final LinearLayout tripadvRating2;

  @NonNull
  public final LinearLayout tripadvRating3;

  @NonNull
  public final LinearLayout tripadvRating4;

  @NonNull
  public final LinearLayout tripadvRating5;

  /**
   * tvLbFilterStarCount, tvLbTripadv and tvLbTripadvFilterCount are three groups of five TextViews
   * each, bound to the ids with the same stem and numeric suffix.
   */
  @NonNull
  public final TextView tvLbFilterStarCount1;

  @NonNull
  public final TextView tvLbFilterStarCount2;

  @NonNull
  public final TextView tvLbFilterStarCount3;

  @NonNull
  public final TextView tvLbFilterStarCount4;

  @NonNull
  public final TextView tvLbFilterStarCount5;

  @NonNull
  public final TextView tvLbTripadv1;

  @NonNull
  public final TextView tvLbTripadv2;

  @NonNull
  public final TextView tvLbTripadv3;

  @NonNull
  public final TextView tvLbTripadv4;

  @NonNull
  public final TextView tvLbTripadv5;

  @NonNull
  public final TextView tvLbTripadvFilterCount1;

  @NonNull
  public final TextView tvLbTripadvFilterCount2;

  @NonNull
  public final TextView tvLbTripadvFilterCount3;

  @NonNull
  public final TextView tvLbTripadvFilterCount4;

  @NonNull
  public final TextView tvLbTripadvFilterCount5;

  /**
   * tvStar1 to tvStar5 are typed as the project's TintedImageView; bind casts to that class, so
   * the layout must declare it, or a subclass, under the tv_star ids.
   */
  @NonNull
  public final TintedImageView tvStar1;

  @NonNull
  public final TintedImageView tvStar2;

  @NonNull
  public final TintedImageView tvStar3;

  @NonNull
  public final TintedImageView tvStar4;

  @NonNull
  public final TintedImageView tvStar5;

  /**
   * tvStarLabel1 to tvStarLabel5 are TextViews bound to the tv_star_label ids.
   */
  @NonNull
  public final TextView tvStarLabel1;

  @NonNull
  public final TextView tvStarLabel2;

  @NonNull
  public final TextView tvStarLabel3;

  @NonNull
  public final TextView tvStarLabel4;

  @NonNull
  public final TextView tvStarLabel5;

  @NonNull
  public final View vLineTripadv1;

  @NonNull
  public final View vLineTripadv2;

  @NonNull
  public final View vLineTripadv3;

  @NonNull
  public final View vLineTripadv4;

  @NonNull
  public final View vLineTripadv5;

  /**
   * Takes one argument per field, in the same order as the fields are declared, and does no checks
   * of its own; it relies on bind to have rejected every missing view first. Many runs of
   * parameters share a type, so a pair swapped at the call site would still compile and would bind
   * the wrong views.
   */
  private PriceNRatingBinding(@NonNull ScrollView rootView, @NonNull TextView filterPriceLabel,
      @NonNull TextView filterStarRatingLabel, @NonNull TextView filterTripadvisorRatingLabel,
      @NonNull ImageView ictvTripadv1, @NonNull ImageView ictvTripadv2,
      @NonNull ImageView ictvTripadv3, @NonNull ImageView ictvTripadv4,
      @NonNull ImageView ictvTripadv5, @NonNull LinearLayout llStarIcons,
      @NonNull LinearLayout llTripadvRatingIcons, @NonNull FallbackListener priceFilterContainer,
      @NonNull TextView selectedStarRatingTv, @NonNull TextView selectedTripAdvRatingTv,
      @NonNull View starLine1, @NonNull View starLine2, @NonNull View starLine3,
      @NonNull View starLine4, @NonNull View starLine5, @NonNull LinearLayout starRating1,
      @NonNull LinearLayout starRating2, @NonNull LinearLayout starRating3,
      @NonNull LinearLayout starRating4, @NonNull LinearLayout starRating5,
      @NonNull LinearLayout tripadvRating1, @NonNull LinearLayout tripadvRating2,
      @NonNull LinearLayout tripadvRating3, @NonNull LinearLayout tripadvRating4,
      @NonNull LinearLayout tripadvRating5, @NonNull TextView tvLbFilterStarCount1,
      @NonNull TextView tvLbFilterStarCount2, @NonNull TextView tvLbFilterStarCount3,
      @NonNull TextView tvLbFilterStarCount4, @NonNull TextView tvLbFilterStarCount5,
      @NonNull TextView tvLbTripadv1, @NonNull TextView tvLbTripadv2,
      @NonNull TextView tvLbTripadv3, @NonNull TextView tvLbTripadv4,
      @NonNull TextView tvLbTripadv5, @NonNull TextView tvLbTripadvFilterCount1,
      @NonNull TextView tvLbTripadvFilterCount2, @NonNull TextView tvLbTripadvFilterCount3,
      @NonNull TextView tvLbTripadvFilterCount4, @NonNull TextView tvLbTripadvFilterCount5,
      @NonNull TintedImageView tvStar1, @NonNull TintedImageView tvStar2,
      @NonNull TintedImageView tvStar3, @NonNull TintedImageView tvStar4,
      @NonNull TintedImageView tvStar5, @NonNull TextView tvStarLabel1,
      @NonNull TextView tvStarLabel2, @NonNull TextView tvStarLabel3, @NonNull TextView tvStarLabel4,
      @NonNull TextView tvStarLabel5, @NonNull View vLineTripadv1, @NonNull View vLineTripadv2,
      @NonNull View vLineTripadv3, @NonNull View vLineTripadv4, @NonNull View vLineTripadv5) {
    // Plain assignments into final fields, so each reference is fixed for the lifetime of the
    // binding and always points into the tree bind was given.
    this.rootView = rootView;
    this.filterPriceLabel = filterPriceLabel;
    this.filterStarRatingLabel = filterStarRatingLabel;
    this.filterTripadvisorRatingLabel = filterTripadvisorRatingLabel;
    this.ictvTripadv1 = ictvTripadv1;
    this.ictvTripadv2 = ictvTripadv2;
    this.ictvTripadv3 = ictvTripadv3;
    this.ictvTripadv4 = ictvTripadv4;
    this.ictvTripadv5 = ictvTripadv5;
    this.llStarIcons = llStarIcons;
    this.llTripadvRatingIcons = llTripadvRatingIcons;
    this.priceFilterContainer = priceFilterContainer;
    this.selectedStarRatingTv = selectedStarRatingTv;
    this.selectedTripAdvRatingTv = selectedTripAdvRatingTv;
    this.starLine1 = starLine1;
    this.starLine2 = starLine2;
    this.starLine3 = starLine3;
    this.starLine4 = starLine4;
    this.starLine5 = starLine5;
    this.starRating1 = starRating1;
    this.starRating2 = starRating2;
    this.starRating3 = starRating3;
    this.starRating4 = starRating4;
    this.starRating5 = starRating5;
    this.tripadvRating1 = tripadvRating1;
    this.tripadvRating2 = tripadvRating2;
    this.tripadvRating3 = tripadvRating3;
    this.tripadvRating4 = tripadvRating4;
    this.tripadvRating5 = tripadvRating5;
    this.tvLbFilterStarCount1 = tvLbFilterStarCount1;
    this.tvLbFilterStarCount2 = tvLbFilterStarCount2;
    this.tvLbFilterStarCount3 = tvLbFilterStarCount3;
    this.tvLbFilterStarCount4 = tvLbFilterStarCount4;
    this.tvLbFilterStarCount5 = tvLbFilterStarCount5;
    this.tvLbTripadv1 = tvLbTripadv1;
    this.tvLbTripadv2 = tvLbTripadv2;
    this.tvLbTripadv3 = tvLbTripadv3;
    this.tvLbTripadv4 = tvLbTripadv4;
    this.tvLbTripadv5 = tvLbTripadv5;
    this.tvLbTripadvFilterCount1 = tvLbTripadvFilterCount1;
    this.tvLbTripadvFilterCount2 = tvLbTripadvFilterCount2;
    this.tvLbTripadvFilterCount3 = tvLbTripadvFilterCount3;
    this.tvLbTripadvFilterCount4 = tvLbTripadvFilterCount4;
    this.tvLbTripadvFilterCount5 = tvLbTripadvFilterCount5;
    this.tvStar1 = tvStar1;
    this.tvStar2 = tvStar2;
    this.tvStar3 = tvStar3;
    this.tvStar4 = tvStar4;
    this.tvStar5 = tvStar5;
    this.tvStarLabel1 = tvStarLabel1;
    this.tvStarLabel2 = tvStarLabel2;
    this.tvStarLabel3 = tvStarLabel3;
    this.tvStarLabel4 = tvStarLabel4;
    this.tvStarLabel5 = tvStarLabel5;
    this.vLineTripadv1 = vLineTripadv1;
    this.vLineTripadv2 = vLineTripadv2;
    this.vLineTripadv3 = vLineTripadv3;
    this.vLineTripadv4 = vLineTripadv4;
    this.vLineTripadv5 = vLineTripadv5;
  }

  /**
   * Delegates to getRoot, so both accessors return the same ScrollView instance.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the view originally passed to bind (or inflated by inflate), cast to ScrollView.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from an already inflated tree; rootView must be a ScrollView whose tree
   * contains every id listed below. Each lookup goes through ViewBindings2.findChildViewById, and
   * a null result counts as missing. On the first null, the method stops looking and throws, so
   * callers never receive a partly bound object.
   */
  @NonNull
  public static PriceNRatingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it still holds the id of the failed lookup after
    // a break leaves the block; the code after the block reads it to build the error message.
    int id;
    // Each break missingId below jumps past the successful return straight to the error path.
    // Falling out of this block is therefore only possible through a break, never after all
    // lookups have succeeded.
    missingId: {
      id = R.id.filter_price_label;
      // The cast is applied to the lookup result before the null check; a null passes the cast
      // unchanged, while a view of the wrong class throws ClassCastException here instead of
      // reaching the missing-id error.
      TextView filterPriceLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterPriceLabel == null) {
        break missingId;
      }

      id = R.id.filter_star_rating_label;
      TextView filterStarRatingLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterStarRatingLabel == null) {
        break missingId;
      }

      id = R.id.filter_tripadvisor_rating_label;
      TextView filterTripadvisorRatingLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTripadvisorRatingLabel == null) {
        break missingId;
      }

      id = R.id.ictv_tripadv_1;
      ImageView ictvTripadv1 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ictvTripadv1 == null) {
        break missingId;
      }

      id = R.id.ictv_tripadv_2;
      ImageView ictvTripadv2 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ictvTripadv2 == null) {
        break missingId;
      }

      id = R.id.ictv_tripadv_3;
      ImageView ictvTripadv3 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ictvTripadv3 == null) {
        break missingId;
      }

      id = R.id.ictv_tripadv_4;
      ImageView ictvTripadv4 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ictvTripadv4 == null) {
        break missingId;
      }

      id = R.id.ictv_tripadv_5;
      ImageView ictvTripadv5 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ictvTripadv5 == null) {
        break missingId;
      }

      id = R.id.ll_star_icons;
      LinearLayout llStarIcons = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llStarIcons == null) {
        break missingId;
      }

      id = R.id.ll_tripadv_rating_icons;
      LinearLayout llTripadvRatingIcons = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llTripadvRatingIcons == null) {
        break missingId;
      }

      id = R.id.price_filter_container;
      // Kept as an untyped View because it is not stored directly; it is wrapped into a nested
      // binding just below.
      View priceFilterContainer = ViewBindings2.findChildViewById(rootView, id);
      if (priceFilterContainer == null) {
        break missingId;
      }
      // The nested binding is given the container view itself, not rootView. It is built as soon
      // as the container is found, so it already exists when a later lookup fails; in that case it
      // is simply dropped along with the other locals.
      FallbackListener binding_priceFilterContainer = FallbackListener.bind(priceFilterContainer);

      id = R.id.selected_star_rating_tv;
      TextView selectedStarRatingTv = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (selectedStarRatingTv == null) {
        break missingId;
      }

      id = R.id.selected_trip_adv_rating_tv;
      TextView selectedTripAdvRatingTv = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (selectedTripAdvRatingTv == null) {
        break missingId;
      }

      // Unlike the typed lookups, this result is not cast, so the only check on starLine1 to
      // starLine5 is that the id resolves to some view.
      id = R.id.star_line_1;
      View starLine1 = ViewBindings2.findChildViewById(rootView, id);
      if (starLine1 == null) {
        break missingId;
      }

      id = R.id.star_line_2;
      View starLine2 = ViewBindings2.findChildViewById(rootView, id);
      if (starLine2 == null) {
        break missingId;
      }

      id = R.id.star_line_3;
      View starLine3 = ViewBindings2.findChildViewById(rootView, id);
      if (starLine3 == null) {
        break missingId;
      }

      id = R.id.star_line_4;
      View starLine4 = ViewBindings2.findChildViewById(rootView, id);
      if (starLine4 == null) {
        break missingId;
      }

      id = R.id.star_line_5;
      View starLine5 = ViewBindings2.findChildViewById(rootView, id);
      if (starLine5 == null) {
        break missingId;
      }

      id = R.id.star_rating_1;
      LinearLayout starRating1 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (starRating1 == null) {
        break missingId;
      }

      id = R.id.star_rating_2;
      LinearLayout starRating2 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (starRating2 == null) {
        break missingId;
      }

      id = R.id.star_rating_3;
      LinearLayout starRating3 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (starRating3 == null) {
        break missingId;
      }

      id = R.id.star_rating_4;
      LinearLayout starRating4 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (starRating4 == null) {
        break missingId;
      }

      id = R.id.star_rating_5;
      LinearLayout starRating5 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (starRating5 == null) {
        break missingId;
      }

      id = R.id.tripadv_rating_1;
      LinearLayout tripadvRating1 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tripadvRating1 == null) {
        break missingId;
      }

      id = R.id.tripadv_rating_2;
      LinearLayout tripadvRating2 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tripadvRating2 == null) {
        break missingId;
      }

      id = R.id.tripadv_rating_3;
      LinearLayout tripadvRating3 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tripadvRating3 == null) {
        break missingId;
      }

      id = R.id.tripadv_rating_4;
      LinearLayout tripadvRating4 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tripadvRating4 == null) {
        break missingId;
      }

      id = R.id.tripadv_rating_5;
      LinearLayout tripadvRating5 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tripadvRating5 == null) {
        break missingId;
      }

      id = R.id.tv_lb_filter_star_count_1;
      TextView tvLbFilterStarCount1 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbFilterStarCount1 == null) {
        break missingId;
      }

      id = R.id.tv_lb_filter_star_count_2;
      TextView tvLbFilterStarCount2 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbFilterStarCount2 == null) {
        break missingId;
      }

      id = R.id.tv_lb_filter_star_count_3;
      TextView tvLbFilterStarCount3 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbFilterStarCount3 == null) {
        break missingId;
      }

      id = R.id.tv_lb_filter_star_count_4;
      TextView tvLbFilterStarCount4 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbFilterStarCount4 == null) {
        break missingId;
      }

      id = R.id.tv_lb_filter_star_count_5;
      TextView tvLbFilterStarCount5 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbFilterStarCount5 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_1;
      TextView tvLbTripadv1 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv1 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_2;
      TextView tvLbTripadv2 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv2 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_3;
      TextView tvLbTripadv3 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv3 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_4;
      TextView tvLbTripadv4 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv4 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_5;
      TextView tvLbTripadv5 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv5 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_1;
      TextView tvLbTripadvFilterCount1 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount1 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_2;
      TextView tvLbTripadvFilterCount2 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount2 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_3;
      TextView tvLbTripadvFilterCount3 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount3 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_4;
      TextView tvLbTripadvFilterCount4 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount4 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_5;
      TextView tvLbTripadvFilterCount5 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount5 == null) {
        break missingId;
      }

      id = R.id.tv_star_1;
      // Cast to TintedImageView; the same rule applies to tv_star_2 through tv_star_5.
      TintedImageView tvStar1 = (TintedImageView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_star_2;
      TintedImageView tvStar2 = (TintedImageView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_star_3;
      TintedImageView tvStar3 = (TintedImageView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStar3 == null) {
        break missingId;
      }

      id = R.id.tv_star_4;
      TintedImageView tvStar4 = (TintedImageView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStar4 == null) {
        break missingId;
      }

      id = R.id.tv_star_5;
      TintedImageView tvStar5 = (TintedImageView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStar5 == null) {
        break missingId;
      }

      id = R.id.tv_star_label_1;
      TextView tvStarLabel1 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStarLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_star_label_2;
      TextView tvStarLabel2 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStarLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_star_label_3;
      TextView tvStarLabel3 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStarLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_star_label_4;
      TextView tvStarLabel4 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStarLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_star_label_5;
      TextView tvStarLabel5 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStarLabel5 == null) {
        break missingId;
      }

      // The vLineTripadv lookups are the last checks; once vLineTripadv5 passes, every required
      // view has been found.
      id = R.id.v_line_tripadv_1;
      View vLineTripadv1 = ViewBindings2.findChildViewById(rootView, id);
      if (vLineTripadv1 == null) {
        break missingId;
      }

      id = R.id.v_line_tripadv_2;
      View vLineTripadv2 = ViewBindings2.findChildViewById(rootView, id);
      if (vLineTripadv2 == null) {
        break missingId;
      }

      id = R.id.v_line_tripadv_3;
      View vLineTripadv3 = ViewBindings2.findChildViewById(rootView, id);
      if (vLineTripadv3 == null) {
        break missingId;
      }

      id = R.id.v_line_tripadv_4;
      View vLineTripadv4 = ViewBindings2.findChildViewById(rootView, id);
      if (vLineTripadv4 == null) {
        break missingId;
      }

      id = R.id.v_line_tripadv_5;
      View vLineTripadv5 = ViewBindings2.findChildViewById(rootView, id);
      if (vLineTripadv5 == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every lookup has succeeded, so a root of another
      // class fails with ClassCastException only when all child ids are present. The arguments
      // must stay in the constructor's parameter order.
      return new PriceNRatingBinding((ScrollView) rootView, filterPriceLabel,
          filterStarRatingLabel, filterTripadvisorRatingLabel, ictvTripadv1, ictvTripadv2,
          ictvTripadv3, ictvTripadv4, ictvTripadv5, llStarIcons, llTripadvRatingIcons,
          binding_priceFilterContainer, selectedStarRatingTv, selectedTripAdvRatingTv, starLine1,
          starLine2, starLine3, starLine4, starLine5, starRating1, starRating2, starRating3,
          starRating4, starRating5, tripadvRating1, tripadvRating2, tripadvRating3, tripadvRating4,
          tripadvRating5, tvLbFilterStarCount1, tvLbFilterStarCount2, tvLbFilterStarCount3,
          tvLbFilterStarCount4, tvLbFilterStarCount5, tvLbTripadv1, tvLbTripadv2, tvLbTripadv3,
          tvLbTripadv4, tvLbTripadv5, tvLbTripadvFilterCount1, tvLbTripadvFilterCount2,
          tvLbTripadvFilterCount3, tvLbTripadvFilterCount4, tvLbTripadvFilterCount5, tvStar1, tvStar2,
          tvStar3, tvStar4, tvStar5, tvStarLabel1, tvStarLabel2, tvStarLabel3, tvStarLabel4,
          tvStarLabel5, vLineTripadv1, vLineTripadv2, vLineTripadv3, vLineTripadv4, vLineTripadv5);
    }
    // At this point id holds the id of the first lookup that returned null. For example, if
    // tv_star_3 is absent, the lookups for tv_star_4 onward never run and id is R.id.tv_star_3.
    // getResourceName turns it into the full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a layout that lacks any
    // required view fails at bind time rather than leaving a null field for later code to trip
    // over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater does not create
   * layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static PriceNRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null, but it must be non-null whenever attachToParent is true, since it is then
   * dereferenced to add the root.
   */
  @NonNull
  public static PriceNRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself rather than
    // the parent. Passing parent still lets LayoutInflater generate layout params for the root
    // that match the parent's type.
    View root = inflater.inflate(R.layout.layout_price_n_rating, parent, false);
    // Attaching by hand, after the inflate call, keeps root pointing at the inflated ScrollView
    // whether or not it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same checks as a tree bound directly, so a layout
    // missing a required id fails here with the named-id error.
    return bind(root);
  }
}

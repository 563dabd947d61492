/*
 * Wraps the inflated sustainability section, a RelativeLayout holding a carbon-emission checkbox,
 * a logo, a nested RelativeLayout, a RecyclerView and header, title, description and view-more
 * texts. Both inflate overloads end in bind, which resolves eight children by ID in order and
 * throws a NullPointerException naming the first one it cannot find. The constructor is private,
 * so instances come only from bind after every lookup has succeeded.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlySustainLayoutBinding {
  /**
   * The bound root itself, distinct from parentLayout, which is a child found by ID inside it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox carbonEmissionCheckBox;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView flySustainList;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewMoreText;

  private FlySustainLayoutBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox carbonEmissionCheckBox, @NonNull ImageView logoImage,
      @NonNull RelativeLayout parentLayout, @NonNull RecyclerView flySustainList,
      @NonNull TextView descriptionText, @NonNull TextView headerText, @NonNull TextView titleText,
      @NonNull TextView viewMoreText) {
    this.root = root;
    this.carbonEmissionCheckBox = carbonEmissionCheckBox;
    this.logoImage = logoImage;
    this.parentLayout = parentLayout;
    this.flySustainList = flySustainList;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.titleText = titleText;
    this.viewMoreText = viewMoreText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlySustainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; the view is added by addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FlySustainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fly_sustain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checkbox is looked up first, so a layout missing it fails with its ID even if other views
   * are also missing.
   */
  @NonNull
  public static FlySustainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor call and falls through with id naming the
    // view that was not found.
    missingId: {
      id = R.id.checkboxAddCarbonEmission;
      CheckBox carbonEmissionCheckBox = ViewBindings2.findChildViewById(rootView, id);
      if (carbonEmissionCheckBox == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView logoImage = ViewBindings2.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.parentClimes;
      RelativeLayout parentLayout = ViewBindings2.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewFlySustain;
      RecyclerView flySustainList = ViewBindings2.findChildViewById(rootView, id);
      if (flySustainList == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView descriptionText = ViewBindings2.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView headerText = ViewBindings2.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView titleText = ViewBindings2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textViewMore;
      TextView viewMoreText = ViewBindings2.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws a
      // ClassCastException here, after all child lookups have passed.
      return new FlySustainLayoutBinding((RelativeLayout) rootView, carbonEmissionCheckBox,
          logoImage, parentLayout, flySustainList, descriptionText, headerText, titleText,
          viewMoreText);
    }
    // For example, if textHeader is absent, id was last set to R.id.textHeader and the exception
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

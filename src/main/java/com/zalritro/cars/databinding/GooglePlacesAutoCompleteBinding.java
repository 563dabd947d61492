/*
 * Binds the place search bar layout. The inflate overloads create it, and bind resolves the back
 * and close icons, the text field and the progress bar, failing with the name of the first one
 * missing. The search container field is not looked up; it reuses the root view, so llSearch and
 * getRoot return the same object.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class GooglePlacesAutoCompleteBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToPickUpOption;

  @NonNull
  public final ImageView closeToPickUpOption;

  @NonNull
  public final EditText etPickUp;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBarSearch;

  private GooglePlacesAutoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToPickUpOption, @NonNull ImageView closeToPickUpOption,
      @NonNull EditText etPickUp, @NonNull LinearLayout llSearch,
      @NonNull ProgressBar progressBarSearch) {
    this.rootView = rootView;
    this.backToPickUpOption = backToPickUpOption;
    this.closeToPickUpOption = closeToPickUpOption;
    this.etPickUp = etPickUp;
    this.llSearch = llSearch;
    this.progressBarSearch = progressBarSearch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlacesAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePlacesAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind casts to LinearLayout. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.google_places_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePlacesAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view. The throw below then reports the
    // first missing one in the order back icon, close icon, text field, progress bar.
    missingId: {
      id = R.id.back_to_pick_up_option;
      ImageView backToPickUpOption = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (backToPickUpOption == null) {
        break missingId;
      }

      id = R.id.close_to_pick_up_option;
      ImageView closeToPickUpOption = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (closeToPickUpOption == null) {
        break missingId;
      }

      id = R.id.et_pick_up;
      EditText etPickUp = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (etPickUp == null) {
        break missingId;
      }

      // The search layout is the root view itself
      LinearLayout llSearch = (LinearLayout) rootView;

      // llSearch needs no lookup, so the progress bar is the only check left after the text field.
      // id is reassigned here so that a failure names this view and not the text field.
      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      // The root was already cast to LinearLayout for llSearch, so a root of another type throws
      // ClassCastException there, before this line.
      return new GooglePlacesAutoCompleteBinding((LinearLayout) rootView, backToPickUpOption,
          closeToPickUpOption, etPickUp, llSearch, progressBarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

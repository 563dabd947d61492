/*
 * Connects the views of the yatra_covid_safety_layout layout to typed final fields. inflate builds
 * the tree and passes its root to bind, which looks up an image view and a text view by id and
 * reuses the root as the container. Either lookup failing throws with that id's resource name, so
 * a built binding never holds null.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class CovidSafetyLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView covidImg;

  @NonNull
  public final TextView covidText;

  /**
   * Points at the root view itself, so it and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout covidContainer;

  private CovidSafetyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView covidImg, @NonNull TextView covidText,
      @NonNull LinearLayout covidContainer) {
    this.rootView = rootView;
    this.covidImg = covidImg;
    this.covidText = covidText;
    this.covidContainer = covidContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static CovidSafetyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CovidSafetyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; the inflater does not attach, and addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yatra_covid_safety_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CovidSafetyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order; if covid_img is absent, covid_text is never looked up and the
    // message names covid_img.
    missingId: {
      id = R.id.covid_img;
      ImageView covidImg = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (covidImg == null) {
        break missingId;
      }

      id = R.id.covid_text;
      TextView covidText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (covidText == null) {
        break missingId;
      }

      // The root layout doubles as the container
      LinearLayout covidContainer = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as covidContainer.
      return new CovidSafetyLayoutBinding((LinearLayout) rootView, covidImg, covidText,
          covidContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

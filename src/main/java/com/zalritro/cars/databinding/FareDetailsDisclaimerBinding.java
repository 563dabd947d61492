/*
 * Holds typed references to the title and body TextViews of the fare_details_disclaimer layout,
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up both children by
 * id and throws on the first one missing, so a returned instance has both fields set.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class FareDetailsDisclaimerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView disclaimerTextTitle;

  private FareDetailsDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimerText, @NonNull TextView disclaimerTextTitle) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.disclaimerTextTitle = disclaimerTextTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FareDetailsDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fare_details_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareDetailsDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still naming the view that was missing.
    missingId: {
      id = R.id.disclaimer_text;
      TextView disclaimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_title;
      TextView disclaimerTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FareDetailsDisclaimerBinding((LinearLayout) rootView, disclaimerText,
          disclaimerTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are missing, disclaimer_text is reported, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

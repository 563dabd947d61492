/*
 * Binds the text_filter_layout layout, whose root is a RelativeLayout, to a button and an edit
 * text under it. The inflate overloads inflate the layout and pass the root to bind. bind builds
 * the instance only when both lookups succeed; otherwise it throws naming the first missing ID.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class TextFilterBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearSearchButton;

  /**
   * Typed as EditText, so the view under textfilter_edittext must be an EditText or a subclass of
   * it.
   */
  @NonNull
  public final EditText searchEditText;

  private TextFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button clearSearchButton,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a non-null parent supplies only layout params before the
    // optional addView.
    View root = inflater.inflate(R.layout.text_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // clear_search_button is tried before textfilter_edittext. If the button is absent, the edit
    // text is never looked up.
    missingId: {
      id = R.id.clear_search_button;
      Button clearSearchButton = ViewBindings2.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.textfilter_edittext;
      EditText searchEditText = ViewBindings2.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException here, after both children were found.
      return new TextFilterBinding((RelativeLayout) rootView, clearSearchButton, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

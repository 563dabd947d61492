/*
 * Binds the terms layout: a ScrollView root holding a single WebView. inflate creates the root and
 * passes it to bind. bind returns a binding only if the WebView is present; otherwise it throws an
 * exception naming the missing ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class TncLayoutBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final WebView tncWebview;

  private TncLayoutBinding(@NonNull ScrollView root, @NonNull WebView tncWebview) {
    this.root = root;
    this.tncWebview = tncWebview;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static TncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching, when requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tnc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TncLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tnc_webview;
      WebView tncWebview = (WebView) ViewBindings2.findChildViewById(rootView, id);
      if (tncWebview == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose root element is a different type fails
      // here.
      return new TncLayoutBinding((ScrollView) rootView, tncWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted view tree with a single web view child. inflate creates the tree
 * from its layout and calls bind, which looks up the web view by id and either returns a binding
 * or throws an exception naming the id.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class EcashLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView ecashWebView;

  private EcashLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView ecashWebView) {
    this.rootView = rootView;
    this.ecashWebView = ecashWebView;
  }

  // Root of the layout as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avail_ecash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcashLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ecash_webview;
      // findChildViewById searches only the descendants of rootView. A root that is itself the web
      // view, or a root that is not a ViewGroup, yields null and fails here.
      WebView ecashWebview = ViewBindings.findChildViewById(rootView, id);
      if (ecashWebview == null) {
        break missingId;
      }

      return new EcashLayoutBinding((LinearLayout) rootView, ecashWebview);
    }
    // Reached only through the break, because the block otherwise ends with a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frame container, the progress bar and the web view of the multi-city web view layout.
 * inflate builds R.layout.multi_city_activity_web_view and delegates to bind. bind looks the three
 * views up in order and throws a NullPointerException naming the first id it cannot find;
 * otherwise it wraps them with the LinearLayout root.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class MultiCityWebViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under the id webview and held for the binding's lifetime; nothing here configures the
   * WebView or loads content into it.
   */
  @NonNull
  public final WebView webView;

  private MultiCityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.webView = webView;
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
  public static MultiCityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiCityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the root is attached to a
    // non-null parent next, and only when requested.
    View root = inflater.inflate(R.layout.multi_city_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If frame_layout_id and progress_bar are found but webview is not, id is R.id.webview when
    // the break reaches the throw.
    missingId: {
      id = R.id.frame_layout_id;
      FrameLayout frameLayout = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = (WebView) ViewBindings2.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new MultiCityWebViewBinding((LinearLayout) rootView, frameLayout, progressBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

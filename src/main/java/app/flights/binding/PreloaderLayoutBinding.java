/*
 * Binds preloader_layout, whose views go straight into a caller-given parent rather than under a
 * root of their own. inflate adds the layout to parent and then binds parent itself, so getRoot
 * returns that container. bind can likewise be given any view whose subtree holds the text view
 * and the web view children.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class PreloaderLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView preloaderSearchingForBestfare;

  @NonNull
  public final WebView preloaderWebview;

  private PreloaderLayoutBinding(@NonNull View rootView,
      @NonNull TextView preloaderSearchingForBestfare, @NonNull WebView preloaderWebview) {
    this.rootView = rootView;
    this.preloaderSearchingForBestfare = preloaderSearchingForBestfare;
    this.preloaderWebview = preloaderWebview;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreloaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail with the message
    // parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the layout to parent and
    // returns parent, not the inflated view, which is why bind is given parent.
    inflater.inflate(R.layout.preloader_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PreloaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.preloader_searching_for_bestfare;
      TextView preloaderSearchingForBestfare = ViewBindings2.findChildViewById(rootView, id);
      if (preloaderSearchingForBestfare == null) {
        break missingId;
      }

      id = R.id.preloader_webview;
      WebView preloaderWebview = ViewBindings2.findChildViewById(rootView, id);
      if (preloaderWebview == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as a plain View. Any view type that contains both
      // children can be bound.
      return new PreloaderLayoutBinding(rootView, preloaderSearchingForBestfare, preloaderWebview);
    }
    // If the text view is missing, the web view is never searched and this message names the text
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the result fetcher seekbar layout, whose LinearLayout root also serves as the container
 * field, and finds the one SeekBar under it. inflate builds the tree and hands it to bind. bind
 * throws a NullPointerException naming the id if the SeekBar is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class ResultFetcherSeekbarBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so container and getRoot return one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SeekBar progressBar;

  private ResultFetcherSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SeekBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFetcherSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFetcherSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies only layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.result_fetcher_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFetcherSeekbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      // The root itself is the container, so it is cast rather than looked up. A root that is not
      // a LinearLayout fails here with ClassCastException, before the SeekBar lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.results_progressbar;
      // The only lookup, so the missing-view message can only name results_progressbar.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ResultFetcherSeekbarBinding((LinearLayout) rootView, container, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the hotels filter toolbar and holds typed references to its RelativeLayout root, a back
 * ImageButton, a reset Button and a title TextView. inflate funnels into bind, which checks the
 * three children in declaration order and fails on the first one not found.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelsFilterToolbarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNavigateBack;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final TextView tvTitle;

  private HotelsFilterToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnNavigateBack, @NonNull Button btnResetFilter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNavigateBack = btnNavigateBack;
    this.btnResetFilter = btnResetFilter;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static HotelsFilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelsFilterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching root itself; attachment happens in the next
    // step, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hotels_filter_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelsFilterToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break the variable identifies the failed
    // child; e.g. with both buttons present but tv_title missing, the message is built from
    // tv_title's resource name.
    missingId: {
      id = R.id.btn_navigate_back;
      ImageButton btnNavigateBack = (ImageButton) ViewBindings2.findChildViewById(rootView, id);
      if (btnNavigateBack == null) {
        break missingId;
      }

      id = R.id.btn_reset_filter;
      Button btnResetFilter = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HotelsFilterToolbarBinding((RelativeLayout) rootView, btnNavigateBack,
          btnResetFilter, tvTitle);
    }
    // getResourceName resolves the numeric id to its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

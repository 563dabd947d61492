/*
 * Binds a bottom-bar layout whose root must be a LinearLayout, exposing that root a second time as
 * rootLayout plus one required child view. bind casts the root before any lookup, so a root of
 * another class fails with ClassCastException instead of the missing-id message.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class PaxBottomBarBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View bottomBarRelativeLayout;

  private PaxBottomBarBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootLayout,
      @NonNull View bottomBarRelativeLayout) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.bottomBarRelativeLayout = bottomBarRelativeLayout;
  }

  @NonNull
  public View getRootAsView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaxBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaxBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached even when a parent is given; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.pax_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaxBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout needs no lookup, so the only way into the throw below is a missing
      // bottombar_relativelayout child.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.bottombar_relativelayout;
      // The child is kept as a plain View with no cast, so its class is not checked here, only its
      // presence.
      View bottomBarRelativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (bottomBarRelativeLayout == null) {
        break missingId;
      }

      return new PaxBottomBarBinding((LinearLayout) rootView, rootLayout, bottomBarRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom bar of the results layout R.layout.srp_domesticpresto_bottombar_layout. It
 * holds a direct group and a refundable group, each with an image, a container and a text view,
 * plus the row that holds them and a ViewStub for a fare bar. inflate builds the layout and passes
 * its root to bind, which looks up eight child views in order and throws a NullPointerException
 * naming the first id not found. The root is stored twice, as rootView and as container, so
 * getRootLayout and the container field give the same LinearLayout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class SrpBottomBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomDirectButton;

  @NonNull
  public final LinearLayout bottomDirectLayout;

  @NonNull
  public final TextView bottomDirectTextview;

  @NonNull
  public final ImageView bottomRefundableButton;

  @NonNull
  public final LinearLayout bottomRefundableLayout;

  @NonNull
  public final TextView bottomRefundableTextview;

  @NonNull
  public final LinearLayout llLayFilterDirRefund;

  /**
   * Not looked up by id: it is the root cast to LinearLayout, the same object that getRootLayout
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Holds the stub itself, not what it inflates. ViewStub.inflate returns the inflated view and
   * works only once.
   */
  @NonNull
  public final ViewStub viewStubFareBottomBar;

  private SrpBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomDirectButton,
      @NonNull LinearLayout bottomDirectLayout, @NonNull TextView bottomDirectTextview,
      @NonNull ImageView bottomRefundableButton, @NonNull LinearLayout bottomRefundableLayout,
      @NonNull TextView bottomRefundableTextview, @NonNull LinearLayout llLayFilterDirRefund,
      @NonNull LinearLayout container, @NonNull ViewStub viewStubFareBottomBar) {
    this.rootView = rootView;
    this.bottomDirectButton = bottomDirectButton;
    this.bottomDirectLayout = bottomDirectLayout;
    this.bottomDirectTextview = bottomDirectTextview;
    this.bottomRefundableButton = bottomRefundableButton;
    this.bottomRefundableLayout = bottomRefundableLayout;
    this.bottomRefundableTextview = bottomRefundableTextview;
    this.llLayFilterDirRefund = llLayFilterDirRefund;
    this.container = container;
    this.viewStubFareBottomBar = viewStubFareBottomBar;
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
  public static SrpBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view. It is added to the parent
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.srp_domesticpresto_bottombar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrpBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_direct_button;
      ImageView bottomDirectButton = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomDirectButton == null) {
        break missingId;
      }

      id = R.id.bottom_direct_layout;
      LinearLayout bottomDirectLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomDirectLayout == null) {
        break missingId;
      }

      id = R.id.bottom_direct_textview;
      TextView bottomDirectTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomDirectTextview == null) {
        break missingId;
      }

      id = R.id.bottom_refundable_button;
      ImageView bottomRefundableButton = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomRefundableButton == null) {
        break missingId;
      }

      id = R.id.bottom_refundable_layout;
      LinearLayout bottomRefundableLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomRefundableLayout == null) {
        break missingId;
      }

      id = R.id.bottom_refundable_textview;
      TextView bottomRefundableTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomRefundableTextview == null) {
        break missingId;
      }

      id = R.id.ll_lay_filter_dir_refund;
      LinearLayout llLayFilterDirRefund = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llLayFilterDirRefund == null) {
        break missingId;
      }

      // container needs no lookup or null check because it is rootView itself; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Checked last, after container is set; if only the stub is missing, id is
      // R.id.view_stub_fare_bottom_bar when the break reaches the throw.
      id = R.id.view_stub_fare_bottom_bar;
      ViewStub viewStubFareBottomBar = (ViewStub) ViewBindings2.findChildViewById(rootView, id);
      if (viewStubFareBottomBar == null) {
        break missingId;
      }

      return new SrpBottomBarBinding((LinearLayout) rootView, bottomDirectButton, bottomDirectLayout,
          bottomDirectTextview, bottomRefundableButton, bottomRefundableLayout,
          bottomRefundableTextview, llLayFilterDirRefund, container, viewStubFareBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

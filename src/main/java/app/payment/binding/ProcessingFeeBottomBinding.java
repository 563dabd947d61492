/*
 * Binds the processingfee_bottom_layout layout: a LinearLayout root plus the
 * processing_fee_bar_bottom TextView inside it. bind looks up that one child and throws a
 * NullPointerException naming it when it is absent. The container field is the root itself, not a
 * separate lookup.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class ProcessingFeeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView processingFeeBarBottom;

  /**
   * Same object as the root returned by getRoot(), assigned in bind from the cast root.
   */
  @NonNull
  public final LinearLayout processingFeeContainer;

  private ProcessingFeeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView processingFeeBarBottom, @NonNull LinearLayout processingFeeContainer) {
    this.rootView = rootView;
    this.processingFeeBarBottom = processingFeeBarBottom;
    this.processingFeeContainer = processingFeeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingFeeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessingFeeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.processingfee_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessingFeeBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.processing_fee_bar_bottom;
      TextView processingFeeBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeBarBottom == null) {
        break missingId;
      }

      // No lookup or null check is needed, since the root cannot be missing; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout processingFeeContainer = (LinearLayout) rootView;

      return new ProcessingFeeBottomBinding((LinearLayout) rootView, processingFeeBarBottom,
          processingFeeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

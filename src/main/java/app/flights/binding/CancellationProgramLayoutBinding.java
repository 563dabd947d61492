/*
 * Binds the cancellation program layout, whose root is a RelativeLayout, to typed fields. inflate
 * creates the tree and delegates to bind, which looks up two icons and two text views by id in
 * order and throws with the resource name of the first one absent. programLayout is not looked up;
 * it is the root cast to RelativeLayout, so it and the private root field hold the same object.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CancellationProgramLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelInfoIcon;

  @NonNull
  public final ImageView cancellationProgressIcon;

  @NonNull
  public final RelativeLayout programLayout;

  @NonNull
  public final TextView careProgramText;

  @NonNull
  public final TextView brandText;

  /**
   * Private; reached only through bind, with views already known to be non-null.
   */
  private CancellationProgramLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelInfoIcon, @NonNull ImageView cancellationProgressIcon,
      @NonNull RelativeLayout programLayout, @NonNull TextView careProgramText,
      @NonNull TextView brandText) {
    this.rootView = rootView;
    this.cancelInfoIcon = cancelInfoIcon;
    this.cancellationProgressIcon = cancellationProgressIcon;
    this.programLayout = programLayout;
    this.careProgramText = careProgramText;
    this.brandText = brandText;
  }

  /**
   * Returns the same object as getRootLayout and programLayout, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CancellationProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters, because inflation never attaches. When
   * attachToParent is true, parent must be non-null, and the root is added before bind checks any
   * children.
   */
  @NonNull
  public static CancellationProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yatra_cancellation_program_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout throws ClassCastException at the programLayout cast, which
   * comes after the two icon lookups but before the two text lookups.
   */
  @NonNull
  public static CancellationProgramLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.iv_yatra_cancel_info_icon;
      ImageView cancelInfoIcon = ViewBindings2.findChildViewById(rootView, id);
      if (cancelInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_yatra_cancellation_prog;
      ImageView cancellationProgressIcon = ViewBindings2.findChildViewById(rootView, id);
      if (cancellationProgressIcon == null) {
        break missingId;
      }

      // id is not reassigned here, so a later failed lookup is reported under its own id, never
      // under the root.
      RelativeLayout programLayout = (RelativeLayout) rootView;

      id = R.id.tv_careprogram;
      TextView careProgramText = ViewBindings2.findChildViewById(rootView, id);
      if (careProgramText == null) {
        break missingId;
      }

      id = R.id.tv_yatra;
      TextView brandText = ViewBindings2.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      return new CancellationProgramLayoutBinding((RelativeLayout) rootView, cancelInfoIcon,
          cancellationProgressIcon, programLayout, careProgramText, brandText);
    }
    // Builds the message from the resource name of the id that failed; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

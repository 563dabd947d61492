/*
 * Binds a row layout whose LinearLayout root holds one required TextView with id tv_points. Both
 * inflate overloads build the view tree and pass it to bind. bind either returns a binding holding
 * the root and that view, or throws a NullPointerException naming the missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class CabBenefitPointRowBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvPoints;

  private CabBenefitPointRowBinding(@NonNull LinearLayout root, @NonNull TextView tvPoints) {
    this.root = root;
    this.tvPoints = tvPoints;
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
  public static CabBenefitPointRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabBenefitPointRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching layout params. Attaching is
    // done by the branch below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cab_benefit_point_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabBenefitPointRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_points;
      TextView tvPoints = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a LinearLayout ends in ClassCastException
      // even when tv_points is present.
      return new CabBenefitPointRowBinding((LinearLayout) rootView, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_bus_boarding_dropping_point layout, whose ConstraintLayout root has one
 * required RecyclerView. An inflate overload inflates the layout, attaches it to the parent only
 * when asked, and hands the root to bind. bind looks up the list by id and builds the binding, or
 * throws a NullPointerException carrying the id's resource name if the list is absent.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.mini.bus.R;

public final class FragmentBusBoardingDroppingPointBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listBoardingPoints;

  private FragmentBusBoardingDroppingPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listBoardingPoints) {
    this.rootView = rootView;
    this.listBoardingPoints = listBoardingPoints;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusBoardingDroppingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusBoardingDroppingPointBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bus_boarding_dropping_point, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusBoardingDroppingPointBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.list_boarding_points;
      RecyclerView listBoardingPoints = util.ViewBindings2.findChildViewById(rootView, id);
      if (listBoardingPoints == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even though the list was found.
      return new FragmentBusBoardingDroppingPointBinding((ConstraintLayout) rootView,
          listBoardingPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

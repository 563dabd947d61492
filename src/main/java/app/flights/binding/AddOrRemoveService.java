/*
 * Holds typed references to five child views of the layout
 * R.layout.add_or_remove_service_fragment, whose root must be a LinearLayout. Both inflate
 * overloads end in bind, and callers with an already inflated view can call bind directly. bind
 * looks up each child by id in a fixed order and builds an instance only when all are found. The
 * first absent child aborts the lookup with a NullPointerException naming its id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

public final class AddOrRemoveService {
  /**
   * Kept private; getRoot and getRootView both return this same object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addremovePerperson;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView txtPerPersonAmount;

  @NonNull
  public final TextView txtServiceDesc;

  private AddOrRemoveService(@NonNull LinearLayout root, @NonNull TextView addremovePerperson,
      @NonNull Button doneButton, @NonNull RecyclerView recycleView,
      @NonNull TextView txtPerPersonAmount, @NonNull TextView txtServiceDesc) {
    this.root = root;
    this.addremovePerperson = addremovePerperson;
    this.doneButton = doneButton;
    this.recycleView = recycleView;
    this.txtPerPersonAmount = txtPerPersonAmount;
    this.txtServiceDesc = txtServiceDesc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static AddOrRemoveService inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrRemoveService inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so a non-null parent only supplies layout
    // params and addView below does the attaching. A true flag with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_or_remove_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrRemoveService bind(@NonNull View rootView) {
    // Holds the id tried last, so an early exit from the labeled block reports the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.addremove_perperson;
      TextView addremovePerperson = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addremovePerperson == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.txt_per_person_amount;
      TextView txtPerPersonAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPerPersonAmount == null) {
        break missingId;
      }

      id = R.id.txt_service_desc;
      TextView txtServiceDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtServiceDesc == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AddOrRemoveService((LinearLayout) rootView, addremovePerperson, doneButton,
          recycleView, txtPerPersonAmount, txtServiceDesc);
    }
    // When the done_button lookup returned null, for example, getResourceName yields a name of the
    // form package:id/done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

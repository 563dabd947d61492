/*
 * Inflates the add_already_exit_passenger_fragment layout, or wraps a view that is already
 * inflated, and exposes its FrameLayout root and five child views as final fields. Both inflate
 * overloads pass their view to bind. bind looks up each child by ID in a fixed order and calls the
 * private constructor only after all five are found, so every public field is non-null on a
 * returned instance. A missing child stops binding with a NullPointerException that names the
 * first absent ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class AddExitPassengerFragmentBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to FrameLayout; getRoot returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTravelerBlank;

  @NonNull
  public final LinearLayout layoutLoadingInFragAddAlexitPass;

  @NonNull
  public final ListView listInFragAddAlexitPass;

  @NonNull
  public final ProgressBar progressLoadingInFragAddAlexitPass;

  @NonNull
  public final TextView txtNoPassFoundInFragAddAlexitPass;

  private AddExitPassengerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgTravelerBlank,
      @NonNull LinearLayout layoutLoadingInFragAddAlexitPass,
      @NonNull ListView listInFragAddAlexitPass,
      @NonNull ProgressBar progressLoadingInFragAddAlexitPass,
      @NonNull TextView txtNoPassFoundInFragAddAlexitPass) {
    this.rootView = rootView;
    this.imgTravelerBlank = imgTravelerBlank;
    this.layoutLoadingInFragAddAlexitPass = layoutLoadingInFragAddAlexitPass;
    this.listInFragAddAlexitPass = listInFragAddAlexitPass;
    this.progressLoadingInFragAddAlexitPass = progressLoadingInFragAddAlexitPass;
    this.txtNoPassFoundInFragAddAlexitPass = txtNoPassFoundInFragAddAlexitPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExitPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExitPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params without
    // adding the view. The addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_already_exit_passenger_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExitPassengerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first view not found. For
    // example, if only list_in_frag_add_alexit_pass is absent, the first two lookups pass and id
    // holds R.id.list_in_frag_add_alexit_pass.
    missingId: {
      id = R.id.img_traveler_blank;
      ImageView imgTravelerBlank = ViewBindings.findChildViewById(rootView, id);
      if (imgTravelerBlank == null) {
        break missingId;
      }

      id = R.id.layout_loading_in_frag_add_alexit_pass;
      LinearLayout layoutLoadingInFragAddAlexitPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingInFragAddAlexitPass == null) {
        break missingId;
      }

      id = R.id.list_in_frag_add_alexit_pass;
      ListView listInFragAddAlexitPass = ViewBindings.findChildViewById(rootView, id);
      if (listInFragAddAlexitPass == null) {
        break missingId;
      }

      id = R.id.progress_loading_in_frag_add_alexit_pass;
      ProgressBar progressLoadingInFragAddAlexitPass = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingInFragAddAlexitPass == null) {
        break missingId;
      }

      id = R.id.txt_no_pass_found_in_frag_add_alexit_pass;
      TextView txtNoPassFoundInFragAddAlexitPass = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPassFoundInFragAddAlexitPass == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new AddExitPassengerFragmentBinding((FrameLayout) rootView, imgTravelerBlank,
          layoutLoadingInFragAddAlexitPass, listInFragAddAlexitPass,
          progressLoadingInFragAddAlexitPass, txtNoPassFoundInFragAddAlexitPass);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

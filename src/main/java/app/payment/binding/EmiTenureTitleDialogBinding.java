/*
 * Holds the views of the emitenure_title_selection_dialog layout: cancel and confirm buttons, a
 * close image, a list and a title text inside a RelativeLayout root. The static inflate methods
 * create that tree and delegate to bind. bind finds the five children by id and returns an
 * instance only when all of them exist; otherwise it throws with the first missing id's resource
 * name. The list id, listView_emitenure_title, is the same one EmiPlanFragmentBinding looks up for
 * its list.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class EmiTenureTitleDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ListView tenureList;

  @NonNull
  public final TextView titleText;

  private EmiTenureTitleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull ImageView closeImage,
      @NonNull ListView tenureList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.tenureList = tenureList;
    this.titleText = titleText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmiTenureTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmiTenureTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and attaching, when requested, goes through addView, so bind
    // runs on the same inflated root either way.
    View root = inflater.inflate(R.layout.emitenure_title_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmiTenureTitleDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks here with id already set to the view just sought. For example, a
    // layout missing close_iv stops after the two buttons and reports close_iv, skipping the list
    // and title lookups.
    missingId: {
      id = R.id.button_cancel;
      Button cancelButton = ViewBindings2.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button confirmButton = ViewBindings2.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeImage = ViewBindings2.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.listView_emitenure_title;
      ListView tenureList = ViewBindings2.findChildViewById(rootView, id);
      if (tenureList == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // bind is the only caller of the private constructor, so every public field is non-null once
      // an instance exists.
      return new EmiTenureTitleDialogBinding((RelativeLayout) rootView, cancelButton, confirmButton,
          closeImage, tenureList, titleText);
    }
    // This is reached only by a break, so id always holds the id whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

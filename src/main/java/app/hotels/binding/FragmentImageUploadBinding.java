/*
 * Connects fragment_image_upload's views to typed fields and exposes the picker section as a
 * nested ImagePickerContainerBinding rather than as a raw view. Inflation passes the new root to
 * bind. bind finds each child by id, binds the picker child through
 * ImagePickerContainerBinding.bind, and builds the binding only when every lookup succeeds.
 * Otherwise it throws, naming the first absent id.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class FragmentImageUploadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImagePickerContainerBinding imagePickerLay;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView txtQuestionSubTitle;

  @NonNull
  public final TextView txtQuestionTitle;

  private FragmentImageUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePickerContainerBinding imagePickerLay,
      @NonNull RecyclerView imageRecyclerView, @NonNull TextView txtQuestionSubTitle,
      @NonNull TextView txtQuestionTitle) {
    this.rootView = rootView;
    this.imagePickerLay = imagePickerLay;
    this.imageRecyclerView = imageRecyclerView;
    this.txtQuestionSubTitle = txtQuestionSubTitle;
    this.txtQuestionTitle = txtQuestionTitle;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // attaching; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_picker_lay;
      // Kept as a plain View because it is handed to the nested bind instead of being stored.
      View imagePickerLay = ViewBindings2.findChildViewById(rootView, id);
      if (imagePickerLay == null) {
        break missingId;
      }
      // This runs before the recycler view and title lookups, so any exception from the nested
      // bind propagates first and those lookups never run.
      ImagePickerContainerBinding binding_imagePickerLay = ImagePickerContainerBinding.bind(imagePickerLay);

      id = R.id.image_recycler_view;
      RecyclerView imageRecyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_question_sub_title;
      TextView txtQuestionSubTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtQuestionSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_question_title;
      TextView txtQuestionTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtQuestionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the nested binding is stored in place of the picker
      // view.
      return new FragmentImageUploadBinding((LinearLayout) rootView, binding_imagePickerLay,
          imageRecyclerView, txtQuestionSubTitle, txtQuestionTitle);
    }
    // id holds the lookup that broke out; for example, it is image_recycler_view when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the sixteen child views of the activity_filter_screen layout and to its
 * root LinearLayout. The children are a fragment container, four ImageViews, four LinearLayouts,
 * four text labels and three DigitTextView counter digits. inflate creates the tree and passes it
 * to bind, which looks the children up one by one and only then calls the private constructor. The
 * first child not found ends the lookup, and bind throws a NullPointerException carrying that
 * child's resource name.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.customview.DigitTextView;

public final class FilterScreenBinding {
  /**
   * The root LinearLayout returned by getRoot. Unlike the other fields it is not looked up by id;
   * it is the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgFilterTypeDrop;

  @NonNull
  public final ImageView imgFilterTypeOperator;

  @NonNull
  public final ImageView imgFilterTypePick;

  @NonNull
  public final ImageView imgFilterTypeTime;

  @NonNull
  public final LinearLayout linFilterTypeDrop;

  @NonNull
  public final LinearLayout linFilterTypeOperator;

  @NonNull
  public final LinearLayout linFilterTypePick;

  @NonNull
  public final LinearLayout linFilterTypeTime;

  @NonNull
  public final DigitTextView tvFilterCounterDigitHundreds;

  @NonNull
  public final DigitTextView tvFilterCounterDigitOnes;

  @NonNull
  public final DigitTextView tvFilterCounterDigitTens;

  @NonNull
  public final TextView tvFilterTypeDrop;

  @NonNull
  public final YTextView tvFilterTypeOperator;

  @NonNull
  public final TextView tvFilterTypePick;

  @NonNull
  public final YTextView tvFilterTypeTime;

  /**
   * Arguments are positional and many share a type: four ImageViews, four LinearLayouts and three
   * DigitTextViews. Swapping two of them still compiles but wires a field to the wrong view, so
   * the order must match the call in bind.
   */
  private FilterScreenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imgFilterTypeDrop, @NonNull ImageView imgFilterTypeOperator,
      @NonNull ImageView imgFilterTypePick, @NonNull ImageView imgFilterTypeTime,
      @NonNull LinearLayout linFilterTypeDrop, @NonNull LinearLayout linFilterTypeOperator,
      @NonNull LinearLayout linFilterTypePick, @NonNull LinearLayout linFilterTypeTime,
      @NonNull DigitTextView tvFilterCounterDigitHundreds,
      @NonNull DigitTextView tvFilterCounterDigitOnes,
      @NonNull DigitTextView tvFilterCounterDigitTens, @NonNull TextView tvFilterTypeDrop,
      @NonNull YTextView tvFilterTypeOperator, @NonNull TextView tvFilterTypePick,
      @NonNull YTextView tvFilterTypeTime) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgFilterTypeDrop = imgFilterTypeDrop;
    this.imgFilterTypeOperator = imgFilterTypeOperator;
    this.imgFilterTypePick = imgFilterTypePick;
    this.imgFilterTypeTime = imgFilterTypeTime;
    this.linFilterTypeDrop = linFilterTypeDrop;
    this.linFilterTypeOperator = linFilterTypeOperator;
    this.linFilterTypePick = linFilterTypePick;
    this.linFilterTypeTime = linFilterTypeTime;
    this.tvFilterCounterDigitHundreds = tvFilterCounterDigitHundreds;
    this.tvFilterCounterDigitOnes = tvFilterCounterDigitOnes;
    this.tvFilterCounterDigitTens = tvFilterCounterDigitTens;
    this.tvFilterTypeDrop = tvFilterTypeDrop;
    this.tvFilterTypeOperator = tvFilterTypeOperator;
    this.tvFilterTypePick = tvFilterTypePick;
    this.tvFilterTypeTime = tvFilterTypeTime;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Each break skips the constructor call and falls through to the single shared throw after the
    // block. The only normal exit is the return at the end of the block.
    missingId: {
      // fragment_container is checked first. A layout missing it along with any other child
      // therefore reports fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_filter_type_drop;
      ImageView imgFilterTypeDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterTypeDrop == null) {
        break missingId;
      }

      id = R.id.img_filter_type_operator;
      ImageView imgFilterTypeOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterTypeOperator == null) {
        break missingId;
      }

      id = R.id.img_filter_type_pick;
      ImageView imgFilterTypePick = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterTypePick == null) {
        break missingId;
      }

      id = R.id.img_filter_type_time;
      ImageView imgFilterTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterTypeTime == null) {
        break missingId;
      }

      id = R.id.lin_filter_type_drop;
      LinearLayout linFilterTypeDrop = ViewBindings.findChildViewById(rootView, id);
      if (linFilterTypeDrop == null) {
        break missingId;
      }

      id = R.id.lin_filter_type_operator;
      LinearLayout linFilterTypeOperator = ViewBindings.findChildViewById(rootView, id);
      if (linFilterTypeOperator == null) {
        break missingId;
      }

      id = R.id.lin_filter_type_pick;
      LinearLayout linFilterTypePick = ViewBindings.findChildViewById(rootView, id);
      if (linFilterTypePick == null) {
        break missingId;
      }

      id = R.id.lin_filter_type_time;
      LinearLayout linFilterTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (linFilterTypeTime == null) {
        break missingId;
      }

      // The digits are checked in the order hundreds, ones, tens, not in place-value order. If
      // both the ones and tens digits are missing, the reported id is
      // tv_filter_counter_digit_ones.
      id = R.id.tv_filter_counter_digit_hundreds;
      DigitTextView tvFilterCounterDigitHundreds = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCounterDigitHundreds == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_ones;
      DigitTextView tvFilterCounterDigitOnes = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCounterDigitOnes == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_tens;
      DigitTextView tvFilterCounterDigitTens = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCounterDigitTens == null) {
        break missingId;
      }

      // The drop and pick labels are plain TextViews, while the operator and time labels are
      // YTextViews. The view each layout id inflates to must be the declared type or a subclass;
      // otherwise the assignment from findChildViewById throws ClassCastException.
      id = R.id.tv_filter_type_drop;
      TextView tvFilterTypeDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTypeDrop == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_operator;
      YTextView tvFilterTypeOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTypeOperator == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_pick;
      TextView tvFilterTypePick = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTypePick == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_time;
      YTextView tvFilterTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTypeTime == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException only after all sixteen children have been found.
      return new FilterScreenBinding((LinearLayout) rootView, fragmentContainer, imgFilterTypeDrop,
          imgFilterTypeOperator, imgFilterTypePick, imgFilterTypeTime, linFilterTypeDrop,
          linFilterTypeOperator, linFilterTypePick, linFilterTypeTime, tvFilterCounterDigitHundreds,
          tvFilterCounterDigitOnes, tvFilterCounterDigitTens, tvFilterTypeDrop,
          tvFilterTypeOperator, tvFilterTypePick, tvFilterTypeTime);
    }
    // getResourceName yields a string such as package:id/img_filter_type_pick, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false means inflate returns this layout's own root rather than
    // the parent, so bind searches the right tree. The manual addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Inflates a range filter layout and keeps typed references to its RelativeLayout root and
 * thirteen required child views. These include a RangeSeekBar, an AppCompatSeekBar, a plain
 * divider View and several text views. Both inflate overloads end in bind. bind looks each id up
 * under the root in the order shown and builds the holder only if every view is found. Otherwise
 * it throws, naming the first missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.customviews.RangeSeekBar;
import com.zalritro.flights.R;

public final class RangeFilterInternationalBinding {
  /**
   * Private and reached through getRoot or getRootView. It is the bind argument, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RangeSeekBar rangeBar;

  /**
   * Held as a RelativeLayout, so the view under rangefilter_footer_linearlayout must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tickerOne;

  @NonNull
  public final TextView tickerTwo;

  @NonNull
  public final TextView tickerTwoOne;

  @NonNull
  public final TextView tickerThree;

  /**
   * Private so that every instance comes from bind, which has already checked each of the thirteen
   * views for null.
   */
  private RangeFilterInternationalBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RangeSeekBar rangeBar, @NonNull RelativeLayout footerLayout,
      @NonNull RelativeLayout headerLayout, @NonNull TextView labelText, @NonNull TextView maxText,
      @NonNull TextView minText, @NonNull TextView valueText, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tickerOne, @NonNull TextView tickerTwo, @NonNull TextView tickerTwoOne,
      @NonNull TextView tickerThree) {
    this.rootView = rootView;
    this.divider = divider;
    this.rangeBar = rangeBar;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.maxText = maxText;
    this.minText = minText;
    this.valueText = valueText;
    this.seekBar = seekBar;
    this.tickerOne = tickerOne;
    this.tickerTwo = tickerTwo;
    this.tickerTwoOne = tickerTwoOne;
    this.tickerThree = tickerThree;
  }

  /**
   * Returns the same object as getRoot, typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent, leaving the root's layout attributes unresolved until
   * the caller adds it to a container.
   */
  @NonNull
  public static RangeFilterInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeFilterInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so this returns the filter root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.range_filter_layout_international, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id, so with several missing views only the earliest in this order is
   * reported.
   */
  @NonNull
  public static RangeFilterInternationalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed check breaks to the throw after this block. The return inside it is the only exit
    // that skips the throw, and id still holds the failing id when the break happens.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view with this id that is not a RangeSeekBar
      // throws ClassCastException instead of yielding null.
      id = R.id.filter_range_bar;
      RangeSeekBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.rangefilter_footer_linearlayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.rangefilter_header_relativelayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rangefilter_label_textview;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.rangefilter_max_textview;
      TextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.rangefilter_min_textview;
      TextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.rangefilter_value_textview;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.ticker1;
      TextView tickerOne = ViewBindings.findChildViewById(rootView, id);
      if (tickerOne == null) {
        break missingId;
      }

      id = R.id.ticker2;
      TextView tickerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tickerTwo == null) {
        break missingId;
      }

      // Each ticker is looked up independently from the root, so ticker21 is required just as
      // ticker1, ticker2 and ticker3 are.
      id = R.id.ticker21;
      TextView tickerTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (tickerTwoOne == null) {
        break missingId;
      }

      id = R.id.ticker3;
      TextView tickerThree = ViewBindings.findChildViewById(rootView, id);
      if (tickerThree == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, even after all children are
      // found.
      return new RangeFilterInternationalBinding((RelativeLayout) rootView, divider, rangeBar,
          footerLayout, headerLayout, labelText, maxText, minText, valueText, seekBar, tickerOne,
          tickerTwo, tickerTwoOne, tickerThree);
    }
    // The message carries the resource name, not the number. For example, a missing seekBar1 gives
    // a message ending in id/seekBar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the round-trip fare calendar layout and returns one object holding typed
 * references to its LinearLayout root and twenty-one child views. Both inflate overloads end in
 * bind, the only method that looks views up; the private constructor just stores what bind found.
 * bind checks the ids in a fixed order and stops at the first lookup that returns null, turning
 * that id into a resource name for a NullPointerException. Callers therefore get either a fully
 * populated binding or an exception, never a partial one.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.HorizontalListView;
import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * This class provides access to the views in the layout file.
 */
public final class AirfareCalendarRoundtripBinding {
  /**
   * Held privately and exposed through getRoot; bind obtains it by casting the view it was given,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.airfare_progressbar; this binding has a depart progress bar beside it but no
   * return counterpart.
   */
  @NonNull
  public final ProgressBar airfareProgressBar;

  @NonNull
  public final ProgressBar departProgressBar;

  @NonNull
  public final TextView departHintText;

  @NonNull
  public final LinearLayout departFareGraphLayout;

  @NonNull
  public final TextView departMonthText;

  @NonNull
  public final ImageView departLeftMonthImage;

  @NonNull
  public final RelativeLayout departMonthHeaderLayout;

  @NonNull
  public final ImageView departRightMonthImage;

  /**
   * HorizontalListView is a custom view class rather than a platform widget. The same generic
   * lookup call serves every field, so the declared type here decides what the result is cast to.
   */
  @NonNull
  public final HorizontalListView departListView;

  @NonNull
  public final RelativeLayout departCalendarLayout;

  /**
   * This binding has two scroll containers, this one and mainHorizontalScroll below. The depart
   * side has no scroll view of its own here.
   */
  @NonNull
  public final HorizontalScrollView returnHorizontalScroll;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final HorizontalScrollView mainHorizontalScroll;

  @NonNull
  public final TextView returnHintText;

  @NonNull
  public final LinearLayout returnFareGraphLayout;

  @NonNull
  public final TextView returnMonthText;

  @NonNull
  public final ImageView returnLeftMonthImage;

  @NonNull
  public final RelativeLayout returnMonthHeaderLayout;

  @NonNull
  public final ImageView returnRightMonthImage;

  @NonNull
  public final HorizontalListView returnListView;

  @NonNull
  public final RelativeLayout returnCalendarLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Parameter
   * order must match the new expression at the end of bind exactly: many parameters share a type,
   * so a swap would still compile.
   */
  private AirfareCalendarRoundtripBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar airfareProgressBar, @NonNull ProgressBar departProgressBar,
      @NonNull TextView departHintText, @NonNull LinearLayout departFareGraphLayout,
      @NonNull TextView departMonthText, @NonNull ImageView departLeftMonthImage,
      @NonNull RelativeLayout departMonthHeaderLayout, @NonNull ImageView departRightMonthImage,
      @NonNull HorizontalListView departListView, @NonNull RelativeLayout departCalendarLayout,
      @NonNull HorizontalScrollView returnHorizontalScroll, @NonNull ImageView closeIcon,
      @NonNull HorizontalScrollView mainHorizontalScroll, @NonNull TextView returnHintText,
      @NonNull LinearLayout returnFareGraphLayout, @NonNull TextView returnMonthText,
      @NonNull ImageView returnLeftMonthImage, @NonNull RelativeLayout returnMonthHeaderLayout,
      @NonNull ImageView returnRightMonthImage, @NonNull HorizontalListView returnListView,
      @NonNull RelativeLayout returnCalendarLayout) {
    this.rootView = rootView;
    this.airfareProgressBar = airfareProgressBar;
    this.departProgressBar = departProgressBar;
    this.departHintText = departHintText;
    this.departFareGraphLayout = departFareGraphLayout;
    this.departMonthText = departMonthText;
    this.departLeftMonthImage = departLeftMonthImage;
    this.departMonthHeaderLayout = departMonthHeaderLayout;
    this.departRightMonthImage = departRightMonthImage;
    this.departListView = departListView;
    this.departCalendarLayout = departCalendarLayout;
    this.returnHorizontalScroll = returnHorizontalScroll;
    this.closeIcon = closeIcon;
    this.mainHorizontalScroll = mainHorizontalScroll;
    this.returnHintText = returnHintText;
    this.returnFareGraphLayout = returnFareGraphLayout;
    this.returnMonthText = returnMonthText;
    this.returnLeftMonthImage = returnLeftMonthImage;
    this.returnMonthHeaderLayout = returnMonthHeaderLayout;
    this.returnRightMonthImage = returnRightMonthImage;
    this.returnListView = returnListView;
    this.returnCalendarLayout = returnCalendarLayout;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the inflated layout's top view
   * when the binding comes from inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a view
   * hierarchy itself.
   */
  @NonNull
  public static AirfareCalendarRoundtripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirfareCalendarRoundtripBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater can still use parent to build layout params, and the
    // returned root is the inflated layout itself rather than the parent. bind needs that for its
    // LinearLayout cast, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.airfarecalendar_roundtrip_layout, parent, false);
    // Passing attachToParent true with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirfareCalendarRoundtripBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up into this variable before the lookup, so when
    // a break leaves the block, id still holds the id that came back null.
    int id;
    // Labeled block used as a forward jump: any break skips straight to the error code after the
    // block, and only passing every check reaches the return inside it.
    missingId: {
      id = R.id.airfare_progressbar;
      ProgressBar airfareProgressBar = ViewBindings2.findChildViewById(rootView, id);
      if (airfareProgressBar == null) {
        break missingId;
      }

      id = R.id.depart_airfare_progressbar;
      ProgressBar departProgressBar = ViewBindings2.findChildViewById(rootView, id);
      if (departProgressBar == null) {
        break missingId;
      }

      id = R.id.depart_airfarecalendar_hint_textview;
      TextView departHintText = ViewBindings2.findChildViewById(rootView, id);
      if (departHintText == null) {
        break missingId;
      }

      id = R.id.depart_fare_graph_view_linear_layout;
      LinearLayout departFareGraphLayout = ViewBindings2.findChildViewById(rootView, id);
      if (departFareGraphLayout == null) {
        break missingId;
      }

      id = R.id.depart_graph_farerates_month_textview;
      TextView departMonthText = ViewBindings2.findChildViewById(rootView, id);
      if (departMonthText == null) {
        break missingId;
      }

      id = R.id.depart_graph_left_month_imgview;
      ImageView departLeftMonthImage = ViewBindings2.findChildViewById(rootView, id);
      if (departLeftMonthImage == null) {
        break missingId;
      }

      id = R.id.depart_graph_monthheader_relative_layout;
      RelativeLayout departMonthHeaderLayout = ViewBindings2.findChildViewById(rootView, id);
      if (departMonthHeaderLayout == null) {
        break missingId;
      }

      id = R.id.depart_graph_right_month_imgview;
      ImageView departRightMonthImage = ViewBindings2.findChildViewById(rootView, id);
      if (departRightMonthImage == null) {
        break missingId;
      }

      id = R.id.depart_listview;
      HorizontalListView departListView = ViewBindings2.findChildViewById(rootView, id);
      if (departListView == null) {
        break missingId;
      }

      id = R.id.departcalendar_relativelayout;
      RelativeLayout departCalendarLayout = ViewBindings2.findChildViewById(rootView, id);
      if (departCalendarLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view_return;
      HorizontalScrollView returnHorizontalScroll = ViewBindings2.findChildViewById(rootView, id);
      if (returnHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings2.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.main_horizontal_scroll_view;
      HorizontalScrollView mainHorizontalScroll = ViewBindings2.findChildViewById(rootView, id);
      if (mainHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.return_airfarecalendar_hint_textview;
      TextView returnHintText = ViewBindings2.findChildViewById(rootView, id);
      if (returnHintText == null) {
        break missingId;
      }

      id = R.id.return_fare_graph_view_linear_layout;
      LinearLayout returnFareGraphLayout = ViewBindings2.findChildViewById(rootView, id);
      if (returnFareGraphLayout == null) {
        break missingId;
      }

      id = R.id.return_graph_farerates_month_textview;
      TextView returnMonthText = ViewBindings2.findChildViewById(rootView, id);
      if (returnMonthText == null) {
        break missingId;
      }

      id = R.id.return_graph_left_month_imgview;
      ImageView returnLeftMonthImage = ViewBindings2.findChildViewById(rootView, id);
      if (returnLeftMonthImage == null) {
        break missingId;
      }

      id = R.id.return_graph_monthheader_relative_layout;
      RelativeLayout returnMonthHeaderLayout = ViewBindings2.findChildViewById(rootView, id);
      if (returnMonthHeaderLayout == null) {
        break missingId;
      }

      id = R.id.return_graph_right_month_imgview;
      ImageView returnRightMonthImage = ViewBindings2.findChildViewById(rootView, id);
      if (returnRightMonthImage == null) {
        break missingId;
      }

      id = R.id.return_listview;
      HorizontalListView returnListView = ViewBindings2.findChildViewById(rootView, id);
      if (returnListView == null) {
        break missingId;
      }

      id = R.id.returncalendar_relativelayout;
      RelativeLayout returnCalendarLayout = ViewBindings2.findChildViewById(rootView, id);
      if (returnCalendarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout, even
      // when every child was found.
      return new AirfareCalendarRoundtripBinding((LinearLayout) rootView, airfareProgressBar,
          departProgressBar, departHintText, departFareGraphLayout, departMonthText,
          departLeftMonthImage, departMonthHeaderLayout, departRightMonthImage, departListView,
          departCalendarLayout, returnHorizontalScroll, closeIcon, mainHorizontalScroll,
          returnHintText, returnFareGraphLayout, returnMonthText, returnLeftMonthImage,
          returnMonthHeaderLayout, returnRightMonthImage, returnListView, returnCalendarLayout);
    }
    // Example: if depart_listview is absent, the first eight lookups succeed and the ninth breaks
    // out with id equal to R.id.depart_listview. getResourceName then turns that id into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing is dereferenced, so
    // callers handling lookup failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

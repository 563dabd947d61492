/*
 * Gives typed access to the views of the one-way airfare calendar layout. A binding comes either
 * from inflate, which creates R.layout.airfarecalendar_oneway_layout and hands its root to bind,
 * or from calling bind directly on an existing root. bind looks up eleven required child views in
 * a fixed order and stops at the first one that is not found, throwing a NullPointerException that
 * names that id. Otherwise it passes all eleven views and the root to the private constructor. The
 * fields are final, so a binding stays tied to the views found when bind ran.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalritro.appcommons.customviews.HorizontalListView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class AirfareCalendarOnewayBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot or
   * getRootLayout, and bind casts the given root to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id airfare_calendar_oneway_layout rather than an id matching the field name,
   * and cast to CardView there.
   */
  @NonNull
  public final CardView airfareCalendarCard;

  @NonNull
  public final ProgressBar airfareProgressBar;

  @NonNull
  public final TextView airfareHintTextview;

  @NonNull
  public final LinearLayout fareGraphLayout;

  @NonNull
  public final TextView graphMonthHeaderTextview;

  @NonNull
  public final ImageView graphLeftMonthImage;

  @NonNull
  public final RelativeLayout graphMonthHeaderLayout;

  @NonNull
  public final ImageView graphRightMonthImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final HorizontalListView listView;

  @NonNull
  public final HorizontalScrollView mainHorizontalScrollView;

  /**
   * Private, so instances come only from bind, which has null-checked every view argument before
   * calling it.
   */
  private AirfareCalendarOnewayBinding(@NonNull LinearLayout rootView,
      @NonNull CardView airfareCalendarCard, @NonNull ProgressBar airfareProgressBar,
      @NonNull TextView airfareHintTextview, @NonNull LinearLayout fareGraphLayout,
      @NonNull TextView graphMonthHeaderTextview, @NonNull ImageView graphLeftMonthImage,
      @NonNull RelativeLayout graphMonthHeaderLayout, @NonNull ImageView graphRightMonthImage,
      @NonNull ImageView closeIcon, @NonNull HorizontalListView listView,
      @NonNull HorizontalScrollView mainHorizontalScrollView) {
    this.rootView = rootView;
    this.airfareCalendarCard = airfareCalendarCard;
    this.airfareProgressBar = airfareProgressBar;
    this.airfareHintTextview = airfareHintTextview;
    this.fareGraphLayout = fareGraphLayout;
    this.graphMonthHeaderTextview = graphMonthHeaderTextview;
    this.graphLeftMonthImage = graphLeftMonthImage;
    this.graphMonthHeaderLayout = graphMonthHeaderLayout;
    this.graphRightMonthImage = graphRightMonthImage;
    this.closeIcon = closeIcon;
    this.listView = listView;
    this.mainHorizontalScrollView = mainHorizontalScrollView;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View for callers that need only a
    // generic root.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AirfareCalendarOnewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root takes no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirfareCalendarOnewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and inflate returns the layout's own root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.airfarecalendar_oneway_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirfareCalendarOnewayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, and each one assigns id before its lookup, so a break leaves id
    // holding the id that failed. Example: if the card and progress bar are found but the hint
    // text view is not, id is R.id.airfarecalendar_hint_textview when control reaches the throw.
    missingId: {
      id = R.id.airfare_calendar_oneway_layout;
      CardView airfareCalendarCard = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (airfareCalendarCard == null) {
        break missingId;
      }

      id = R.id.airfare_progressbar;
      ProgressBar airfareProgressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (airfareProgressBar == null) {
        break missingId;
      }

      id = R.id.airfarecalendar_hint_textview;
      TextView airfareHintTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (airfareHintTextview == null) {
        break missingId;
      }

      id = R.id.fare_graph_view_linear_layout;
      LinearLayout fareGraphLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareGraphLayout == null) {
        break missingId;
      }

      id = R.id.graph_farerates_month_textview;
      TextView graphMonthHeaderTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (graphMonthHeaderTextview == null) {
        break missingId;
      }

      id = R.id.graph_left_month_imgview;
      ImageView graphLeftMonthImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (graphLeftMonthImage == null) {
        break missingId;
      }

      id = R.id.graph_monthheader_relative_layout;
      RelativeLayout graphMonthHeaderLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (graphMonthHeaderLayout == null) {
        break missingId;
      }

      id = R.id.graph_right_month_imgview;
      ImageView graphRightMonthImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (graphRightMonthImage == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.listview;
      HorizontalListView listView = (HorizontalListView) ViewBindings2.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_horizontal_scroll_view;
      HorizontalScrollView mainHorizontalScrollView =
          (HorizontalScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (mainHorizontalScrollView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root is cast to LinearLayout
      // here, after the lookups.
      return new AirfareCalendarOnewayBinding((LinearLayout) rootView, airfareCalendarCard,
          airfareProgressBar, airfareHintTextview, fareGraphLayout, graphMonthHeaderTextview,
          graphLeftMonthImage, graphMonthHeaderLayout, graphRightMonthImage, closeIcon, listView,
          mainHorizontalScrollView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view by name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

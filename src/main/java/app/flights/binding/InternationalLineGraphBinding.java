/*
 * Holds the inflated line-graph layout's root FrameLayout and six child views as final fields for
 * callers to drive. Instances are built only by bind, reached directly or through an inflate
 * overload that inflates the layout and optionally attaches it. bind looks the six children up by
 * id in a fixed order and throws on the first missing one, so callers never need null checks on
 * these fields.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.graph.YatraLineGraph;
import util.ViewBindings2;

public final class InternationalLineGraphBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView chartHScrollLay;

  @NonNull
  public final RelativeLayout graphContainer;

  @NonNull
  public final ProgressBar graphLoader;

  @NonNull
  public final LinearLayout opaqueLayContainer;

  @NonNull
  public final RecyclerView recyclerViewFareCalender;

  @NonNull
  public final YatraLineGraph yatraLineGraph;

  /**
   * Private: bind is the sole caller and passes a view for each parameter only after all six null
   * checks have passed.
   */
  private InternationalLineGraphBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView chartHScrollLay, @NonNull RelativeLayout graphContainer,
      @NonNull ProgressBar graphLoader, @NonNull LinearLayout opaqueLayContainer,
      @NonNull RecyclerView recyclerViewFareCalender, @NonNull YatraLineGraph yatraLineGraph) {
    this.rootView = rootView;
    this.chartHScrollLay = chartHScrollLay;
    this.graphContainer = graphContainer;
    this.graphLoader = graphLoader;
    this.opaqueLayContainer = opaqueLayContainer;
    this.recyclerViewFareCalender = recyclerViewFareCalender;
    this.yatraLineGraph = yatraLineGraph;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, typed as View for callers that need only the base type.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static InternationalLineGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the inflated root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_international_line_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalLineGraphBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Every step records its id before the lookup, so a break leaves id set to the first child
    // that came back null; later absent children go unreported until that one is present.
    missingId: {
      id = R.id.chart_h_scroll_lay;
      HorizontalScrollView chartHScrollLay = (HorizontalScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (chartHScrollLay == null) {
        break missingId;
      }

      id = R.id.graph_container;
      RelativeLayout graphContainer = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.graph_loader;
      ProgressBar graphLoader = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (graphLoader == null) {
        break missingId;
      }

      id = R.id.opaque_lay_container;
      LinearLayout opaqueLayContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (opaqueLayContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewFareCalender;
      RecyclerView recyclerViewFareCalender = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewFareCalender == null) {
        break missingId;
      }

      id = R.id.yatra_line_graph;
      // The view under this id must be the custom graph class imported above or a subclass; a
      // plain view there fails the cast with ClassCastException rather than the missing-view
      // error.
      YatraLineGraph yatraLineGraph = (YatraLineGraph) ViewBindings2.findChildViewById(rootView, id);
      if (yatraLineGraph == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast even after all six
      // children were found.
      return new InternationalLineGraphBinding((FrameLayout) rootView, chartHScrollLay, graphContainer,
          graphLoader, opaqueLayContainer, recyclerViewFareCalender, yatraLineGraph);
    }
    // The name comes back in package:type/entry form, for example ending in "id/graph_loader" when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

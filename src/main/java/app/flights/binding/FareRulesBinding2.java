/*
 * Binds a fare-rules screen whose root view is a NestedScrollView. The root is stored twice, as
 * the private rootView and as the public scrollView, because the scroll view is the layout's own
 * root rather than a child found by id. inflate creates R.layout.int_dom_fare_rule_fragment and
 * passes its root to bind. bind looks up five child ids in order, then builds the holder, or
 * throws naming the first id that was not found.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FareRulesBinding2 {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView: it is set from a cast of the root passed to bind, not from an id
   * lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView fareRulesText;

  @NonNull
  public final ImageView cancelFareRulesIcon;

  @NonNull
  public final LinearLayout layoutFareRules;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final TextView footerMessage;

  private FareRulesBinding2(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView fareRulesText,
      @NonNull ImageView cancelFareRulesIcon, @NonNull LinearLayout layoutFareRules,
      @NonNull LinearLayout layoutTabs, @NonNull TextView footerMessage) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.fareRulesText = fareRulesText;
    this.cancelFareRulesIcon = cancelFareRulesIcon;
    this.layoutFareRules = layoutFareRules;
    this.layoutTabs = layoutTabs;
    this.footerMessage = footerMessage;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FareRulesBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the parent is then added to explicitly and must be non-null.
    View root = inflater.inflate(R.layout.int_dom_fare_rule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // From here on each lookup sets id first, so a break leaves id naming the view that was not
      // found.
      id = R.id.farerulestext;
      TextView fareRulesText = ViewBindings2.findChildViewById(rootView, id);
      if (fareRulesText == null) {
        break missingId;
      }

      id = R.id.iv_cancel_fare_rules;
      ImageView cancelFareRulesIcon = ViewBindings2.findChildViewById(rootView, id);
      if (cancelFareRulesIcon == null) {
        break missingId;
      }

      id = R.id.layout_fare_rules;
      LinearLayout layoutFareRules = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFareRules == null) {
        break missingId;
      }

      id = R.id.layout_tabs;
      LinearLayout layoutTabs = ViewBindings2.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.tv_footer_msg;
      TextView footerMessage = ViewBindings2.findChildViewById(rootView, id);
      if (footerMessage == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as scrollView, which keeps
      // getRoot and the public field pointing at one view.
      return new FareRulesBinding2((NestedScrollView) rootView, scrollView, fareRulesText,
          cancelFareRulesIcon, layoutFareRules, layoutTabs, footerMessage);
    }
    // A break from any of the five lookups lands here; id is the last one assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

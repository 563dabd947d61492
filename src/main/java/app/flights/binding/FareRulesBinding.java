/*
 * Binds the activity_fare_rules layout, exposing a material TabLayout and a ViewPager under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the tab strip first and then
 * the pager. bind throws naming the first ID it cannot find, so a binding exists only when both
 * views are present.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FareRulesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FareRulesBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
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
  public static FareRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked, is a separate addView, so the
    // binding is built from the same root either way.
    View root = inflater.inflate(R.layout.activity_fare_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_in_act_fare_rules;
      ViewPager viewPager = (ViewPager) ViewBindings2.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FareRulesBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reached only by a break. id is tab_layout or view_pager_in_act_fare_rules, depending on
    // which lookup returned null, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

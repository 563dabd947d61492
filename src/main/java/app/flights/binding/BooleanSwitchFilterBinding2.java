package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Binding class for boolean_switch_filter_layout_international.xml layout
 *
 * This class provides type-safe access to the views in the international boolean switch filter layout:
 * - Header TextView for filter title
 * - SwitchCompat for boolean filter state
 */
public final class BooleanSwitchFilterBinding2 {
  @NonNull
  private final RelativeLayout root;

  /** Header text view showing filter title */
  @NonNull
  public final TextView fareTypeHeader;

  /** Boolean switch for filter toggle state */
  @NonNull
  public final SwitchCompat filterSwitch;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private BooleanSwitchFilterBinding2(@NonNull RelativeLayout root,
      @NonNull TextView fareTypeHeader, @NonNull SwitchCompat filterSwitch) {
    this.root = root;
    this.fareTypeHeader = fareTypeHeader;
    this.filterSwitch = filterSwitch;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Gets the root layout of this binding.
   * @return The root RelativeLayout
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  /**
   * Inflates BooleanSwitchFilterBinding2 from layout inflater.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @param parent Optional parent ViewGroup
   * @param attachToParent Whether to attach inflated layout to parent
   * @return Inflated BooleanSwitchFilterBinding2 instance
   */
  @NonNull
  public static BooleanSwitchFilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back. Any attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.boolean_switch_filter_layout_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates BooleanSwitchFilterBinding2 from layout inflater without parent.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @return Inflated BooleanSwitchFilterBinding2 instance
   */
  @NonNull
  public static BooleanSwitchFilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds BooleanSwitchFilterBinding2 to an existing view hierarchy.
   * Validates both required views are present.
   *
   * @param rootView Root view of the layout
   * @return Bound BooleanSwitchFilterBinding2 instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static BooleanSwitchFilterBinding2 bind(@NonNull View rootView) {
    int id;

    // The header is checked before the switch. If both are missing, only the header's ID is
    // reported, because the first break ends the lookups.
    missingId: {
      // === HEADER TEXT VIEW ===
      id = R.id.fare_type_header_tv;
      TextView fareTypeHeader = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fareTypeHeader == null) {
        break missingId;
      }

      // === BOOLEAN SWITCH FILTER ===
      id = R.id.filter_switch;
      SwitchCompat filterSwitch = (SwitchCompat) ViewBindings2.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass. A root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view exception.
      return new BooleanSwitchFilterBinding2((RelativeLayout) rootView, fareTypeHeader, filterSwitch);
    }

    // id still holds the ID whose lookup failed, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

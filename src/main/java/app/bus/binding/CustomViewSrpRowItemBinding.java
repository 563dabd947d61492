/*
 * Holds direct references to the views of the custom_view_srp_row_item layout, so callers reach
 * them without repeated lookups. Control runs from either inflate overload, which inflates the
 * layout and adds it to a parent only when asked, into bind, which looks up each required child by
 * id and passes them all to the private constructor. A binding exists only if every lookup
 * succeeded; otherwise bind throws a NullPointerException naming the first id it could not find.
 * Every field is final, so a binding never changes after it is built.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;

public final class CustomViewSrpRowItemBinding {
  /**
   * The layout's top-level view, reached through getRoot or getRootView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout linMidCon;

  @NonNull
  public final LinearLayout linPremiumCon;

  @NonNull
  public final LinearLayout linRowBgView;

  @NonNull
  public final RelativeLayout relSrpRowContainer;

  @NonNull
  public final YTextView tvBusDescription;

  @NonNull
  public final YTextView tvOperatorName;

  @NonNull
  public final YTextView tvPremium;

  @NonNull
  public final YTextView tvPricePerPerson;

  @NonNull
  public final YTextView tvSeatCountEcash;

  @NonNull
  public final YTextView tvSeatLeft;

  @NonNull
  public final YTextView tvTimings;

  @NonNull
  public final YTextView tvTravelTime;

  private CustomViewSrpRowItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull LinearLayout linMidCon, @NonNull LinearLayout linPremiumCon,
      @NonNull LinearLayout linRowBgView, @NonNull RelativeLayout relSrpRowContainer,
      @NonNull YTextView tvBusDescription, @NonNull YTextView tvOperatorName,
      @NonNull YTextView tvPremium, @NonNull YTextView tvPricePerPerson,
      @NonNull YTextView tvSeatCountEcash, @NonNull YTextView tvSeatLeft,
      @NonNull YTextView tvTimings, @NonNull YTextView tvTravelTime) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.linMidCon = linMidCon;
    this.linPremiumCon = linPremiumCon;
    this.linRowBgView = linRowBgView;
    this.relSrpRowContainer = relSrpRowContainer;
    this.tvBusDescription = tvBusDescription;
    this.tvOperatorName = tvOperatorName;
    this.tvPremium = tvPremium;
    this.tvPricePerPerson = tvPricePerPerson;
    this.tvSeatCountEcash = tvSeatCountEcash;
    this.tvSeatLeft = tvSeatLeft;
    this.tvTimings = tvTimings;
    this.tvTravelTime = tvTravelTime;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CustomViewSrpRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSrpRowItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never adds the view itself; a non-null parent still supplies
    // layout parameters, and the addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.custom_view_srp_row_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSrpRowItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception code after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      // Throws ClassCastException if the given view is not a FrameLayout, before any child lookup
      // runs.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // Lookups run in a fixed order and id is overwritten before each one, so the error names the
      // first missing view: if lin_mid_con is found but lin_premium_con is not, id still holds
      // R.id.lin_premium_con when the block is left.
      id = R.id.lin_mid_con;
      LinearLayout linMidCon = util.ViewBindings2.findChildViewById(rootView, id);
      if (linMidCon == null) {
        break missingId;
      }

      id = R.id.lin_premium_con;
      LinearLayout linPremiumCon = util.ViewBindings2.findChildViewById(rootView, id);
      if (linPremiumCon == null) {
        break missingId;
      }

      id = R.id.lin_row_bg_view;
      LinearLayout linRowBgView = util.ViewBindings2.findChildViewById(rootView, id);
      if (linRowBgView == null) {
        break missingId;
      }

      id = R.id.rel_srp_row_container;
      RelativeLayout relSrpRowContainer = util.ViewBindings2.findChildViewById(rootView, id);
      if (relSrpRowContainer == null) {
        break missingId;
      }

      id = R.id.tv_bus_description;
      YTextView tvBusDescription = util.ViewBindings2.findChildViewById(rootView, id);
      if (tvBusDescription == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      YTextView tvOperatorName = util.ViewBindings2.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      YTextView tvPremium = util.ViewBindings2.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_price_per_person;
      YTextView tvPricePerPerson = util.ViewBindings2.findChildViewById(rootView, id);
      if (tvPricePerPerson == null) {
        break missingId;
      }

      id = R.id.tv_seat_count_ecash;
      YTextView tvSeatCountEcash = util.ViewBindings2.findChildViewById(rootView, id);
      if (tvSeatCountEcash == null) {
        break missingId;
      }

      id = R.id.tv_seat_left;
      YTextView tvSeatLeft = util.ViewBindings2.findChildViewById(rootView, id);
      if (tvSeatLeft == null) {
        break missingId;
      }

      id = R.id.tv_timings;
      YTextView tvTimings = util.ViewBindings2.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.tv_travel_time;
      YTextView tvTravelTime = util.ViewBindings2.findChildViewById(rootView, id);
      if (tvTravelTime == null) {
        break missingId;
      }

      return new CustomViewSrpRowItemBinding((FrameLayout) rootView, rootFrame, linMidCon,
          linPremiumCon, linRowBgView, relSrpRowContainer, tvBusDescription, tvOperatorName,
          tvPremium, tvPricePerPerson, tvSeatCountEcash, tvSeatLeft, tvTimings, tvTravelTime);
    }
    // Reached only after a break, so id holds the missing view's id, which getResourceName turns
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a one-way search result list item and keeps typed references to its FrameLayout root
 * and eighteen required child views. These include text views, nested linear and relative layouts,
 * an image, a circular logo and two BaseTextView fields. Both inflate overloads funnel into bind.
 * bind resolves each id under the root in the fixed order shown and either builds the holder or
 * throws, naming the first id that has no view. The holder keeps only references and changes no
 * view state.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

public final class InternationalOnewayResultBinding2 {
  /**
   * Private and returned by getRoot or getRootView. It is the bind argument, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularImageView airlineLogo;

  @NonNull
  public final TextView arrivalTerminal;

  @NonNull
  public final LinearLayout arrivalTimeLayout;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Typed as BaseTextView rather than TextView, so the view under classTypeTV must be a
   * BaseTextView or bind fails with ClassCastException.
   */
  @NonNull
  public final BaseTextView classType;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView departTerminal;

  @NonNull
  public final LinearLayout departTimeLayout;

  @NonNull
  public final TextView departTime;

  /**
   * Like classType, this is held as BaseTextView, so the layout must declare that type under
   * flight_code_textview.
   */
  @NonNull
  public final BaseTextView flightCode;

  @NonNull
  public final RelativeLayout flightDetailsLayout;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final TextView ecashPrice;

  @NonNull
  public final TextView strikedPrice;

  @NonNull
  public final TextView layoverDetails;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  private InternationalOnewayResultBinding2(@NonNull FrameLayout rootView,
      @NonNull CircularImageView airlineLogo, @NonNull TextView arrivalTerminal,
      @NonNull LinearLayout arrivalTimeLayout, @NonNull TextView arrivalTime,
      @NonNull ImageView arrowIcon, @NonNull BaseTextView classType,
      @NonNull TextView currentPrice, @NonNull TextView departTerminal,
      @NonNull LinearLayout departTimeLayout, @NonNull TextView departTime,
      @NonNull BaseTextView flightCode, @NonNull RelativeLayout flightDetailsLayout,
      @NonNull LinearLayout frontLayout, @NonNull TextView ecashPrice,
      @NonNull TextView strikedPrice, @NonNull TextView layoverDetails,
      @NonNull LinearLayout logoLayout, @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
    this.arrivalTerminal = arrivalTerminal;
    this.arrivalTimeLayout = arrivalTimeLayout;
    this.arrivalTime = arrivalTime;
    this.arrowIcon = arrowIcon;
    this.classType = classType;
    this.currentPrice = currentPrice;
    this.departTerminal = departTerminal;
    this.departTimeLayout = departTimeLayout;
    this.departTime = departTime;
    this.flightCode = flightCode;
    this.flightDetailsLayout = flightDetailsLayout;
    this.frontLayout = frontLayout;
    this.ecashPrice = ecashPrice;
    this.strikedPrice = strikedPrice;
    this.layoverDetails = layoverDetails;
    this.logoLayout = logoLayout;
    this.timeLayout = timeLayout;
  }

  /**
   * Delegates to getRoot, so both accessors return the same FrameLayout, one typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent without attaching. The caller gets a detached root, and its layout
   * attributes wait for whatever container it is later added to.
   */
  @NonNull
  public static InternationalOnewayResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalOnewayResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the call returns the item root rather than
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.international_flight_oneway_searchresult_listitem, parent, false);
    // Adds the root manually when asked. This needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id. If several views are missing, only the earliest in lookup order
   * appears in the exception.
   */
  @NonNull
  public static InternationalOnewayResultBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null check breaks out of this block to the throw, and only the final return avoids it.
    // On reaching the throw, id still holds the id that failed.
    missingId: {
      id = R.id.airline_logo_imageview;
      CircularImageView airlineLogo = ViewBindings.findChildViewById(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.arrival_terminal_textview;
      TextView arrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTerminal == null) {
        break missingId;
      }

      id = R.id.arrival_time_linearlayout;
      LinearLayout arrivalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeLayout == null) {
        break missingId;
      }

      // Every lookup searches from rootView, not from the layout found just before. The view only
      // has to exist somewhere under the root, not inside arrival_time_linearlayout.
      id = R.id.arrival_time_textview;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrow_imageview;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.classTypeTV;
      BaseTextView classType = ViewBindings.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.current_price_textview;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.depart_terminal_textview;
      TextView departTerminal = ViewBindings.findChildViewById(rootView, id);
      if (departTerminal == null) {
        break missingId;
      }

      id = R.id.depart_time_linearlayout;
      LinearLayout departTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (departTimeLayout == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      TextView departTime = ViewBindings.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      BaseTextView flightCode = ViewBindings.findChildViewById(rootView, id);
      if (flightCode == null) {
        break missingId;
      }

      id = R.id.flight_details_relativelayout;
      RelativeLayout flightDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailsLayout == null) {
        break missingId;
      }

      id = R.id.front_linearlayout;
      LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      // A view found under this id must be a TextView or the assignment throws ClassCastException.
      // The same holds for every typed lookup in this method.
      id = R.id.international_ecash_textview;
      TextView ecashPrice = ViewBindings.findChildViewById(rootView, id);
      if (ecashPrice == null) {
        break missingId;
      }

      id = R.id.international_striked_price_textview;
      TextView strikedPrice = ViewBindings.findChildViewById(rootView, id);
      if (strikedPrice == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      TextView layoverDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoverDetails == null) {
        break missingId;
      }

      id = R.id.logo_linearlayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      // This is the final lookup. Once it passes, all eighteen references are known non-null.
      id = R.id.time_relativelayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException even after all children are found.
      return new InternationalOnewayResultBinding2((FrameLayout) rootView, airlineLogo,
          arrivalTerminal, arrivalTimeLayout, arrivalTime, arrowIcon, classType, currentPrice,
          departTerminal, departTimeLayout, departTime, flightCode, flightDetailsLayout,
          frontLayout, ecashPrice, strikedPrice, layoverDetails, logoLayout, timeLayout);
    }
    // For example, a missing layover view gives a message ending in id/layover_details_textview,
    // taken from the resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

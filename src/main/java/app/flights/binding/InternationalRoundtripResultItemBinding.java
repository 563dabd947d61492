/*
 * Gives an international round-trip search-result row typed access to its views, so the row's
 * children need not be found by ID again after binding. A new row is built by inflate, which
 * inflates R.layout.international_flight_roundtrip_searchresult_listitem detached and then calls
 * bind. For a row view that already exists, bind alone is enough. bind resolves fifteen children
 * in a fixed order, casts each to the type its field declares, and casts the root to FrameLayout
 * last. The first absent ID ends the process with a NullPointerException naming that ID, so every
 * holder that is returned has all its fields set.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;
import util.ViewBindings2;

public final class InternationalRoundtripResultItemBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The layout must declare this view as a CircularImageView or a subclass of it, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView airlineLogo;

  @NonNull
  public final TextView arrivalTerminal;

  @NonNull
  public final LinearLayout arrivalTimeLayout;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView classType;

  @NonNull
  public final TextView departTerminal;

  @NonNull
  public final LinearLayout departTimeLayout;

  @NonNull
  public final TextView departTime;

  @NonNull
  public final TextView flightCode;

  /**
   * Although its ID ends in relativelayout, bind casts this view to LinearLayout. The layout must
   * therefore use a LinearLayout or a subclass for this ID, and the same holds for timeLayout.
   */
  @NonNull
  public final LinearLayout flightDetailsLayout;

  @NonNull
  public final TextView layoverDetails;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout roundtripFrontLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Several arguments share a type, so swapping two of them would still compile but would bind the
   * wrong views.
   */
  private InternationalRoundtripResultItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull CircularImageView airlineLogo, @NonNull TextView arrivalTerminal,
      @NonNull LinearLayout arrivalTimeLayout, @NonNull TextView arrivalTime,
      @NonNull ImageView arrowImage, @NonNull TextView classType,
      @NonNull TextView departTerminal, @NonNull LinearLayout departTimeLayout,
      @NonNull TextView departTime, @NonNull TextView flightCode,
      @NonNull LinearLayout flightDetailsLayout, @NonNull TextView layoverDetails,
      @NonNull LinearLayout logoLayout, @NonNull LinearLayout roundtripFrontLayout,
      @NonNull LinearLayout timeLayout) {
    this.rootLayout = rootLayout;
    this.airlineLogo = airlineLogo;
    this.arrivalTerminal = arrivalTerminal;
    this.arrivalTimeLayout = arrivalTimeLayout;
    this.arrivalTime = arrivalTime;
    this.arrowImage = arrowImage;
    this.classType = classType;
    this.departTerminal = departTerminal;
    this.departTimeLayout = departTimeLayout;
    this.departTime = departTime;
    this.flightCode = flightCode;
    this.flightDetailsLayout = flightDetailsLayout;
    this.layoverDetails = layoverDetails;
    this.logoLayout = logoLayout;
    this.roundtripFrontLayout = roundtripFrontLayout;
    this.timeLayout = timeLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static InternationalRoundtripResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalRoundtripResultItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root that bind expects. When
    // attachToParent is true, the row is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.international_flight_roundtrip_searchresult_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalRoundtripResultItemBinding bind(@NonNull View rootView) {
    // Tracks the current ID, and a break leaves it on the absent view. For example, if only
    // R.id.classTypeTV is absent, the five earlier lookups succeed, id stays at R.id.classTypeTV,
    // and the message names that resource.
    int id;
    missingId: {
      id = R.id.airline_logo_imageview;
      // Each cast must match the class declared in the layout. A wrong class throws
      // ClassCastException here rather than the missing-ID error.
      CircularImageView airlineLogo = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.arrival_terminal_textview;
      TextView arrivalTerminal = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTerminal == null) {
        break missingId;
      }

      id = R.id.arrival_time_linearlayout;
      LinearLayout arrivalTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTimeLayout == null) {
        break missingId;
      }

      id = R.id.arrival_time_textview;
      TextView arrivalTime = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrow_imageview;
      ImageView arrowImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.classTypeTV;
      TextView classType = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.depart_terminal_textview;
      TextView departTerminal = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTerminal == null) {
        break missingId;
      }

      id = R.id.depart_time_linearlayout;
      LinearLayout departTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departTimeLayout == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      TextView departTime = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      TextView flightCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightCode == null) {
        break missingId;
      }

      id = R.id.flight_details_relativelayout;
      // The cast, not the ID name, decides the required type: a LinearLayout.
      LinearLayout flightDetailsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightDetailsLayout == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      TextView layoverDetails = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetails == null) {
        break missingId;
      }

      id = R.id.logo_linearlayout;
      LinearLayout logoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.roundtrip_front_linearlayout;
      LinearLayout roundtripFrontLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (roundtripFrontLayout == null) {
        break missingId;
      }

      id = R.id.time_relativelayout;
      // As with flightDetailsLayout, this view is cast to LinearLayout whatever its ID suggests.
      LinearLayout timeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen children resolve, so a wrong root type shows up
      // only when no child is absent.
      return new InternationalRoundtripResultItemBinding((FrameLayout) rootView, airlineLogo,
          arrivalTerminal, arrivalTimeLayout, arrivalTime, arrowImage, classType,
          departTerminal, departTimeLayout, departTime, flightCode, flightDetailsLayout,
          layoverDetails, logoLayout, roundtripFrontLayout, timeLayout);
    }
    // This point is reached only through a break. getResourceName converts id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

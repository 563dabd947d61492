/*
 * Holds typed references to the children of the fragment_filter_type_time layout, whose root is a
 * ScrollView holding check boxes, frame layouts, containers, switches and text views. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both routes end in bind, which looks up thirty-four children by ID and hands them,
 * with the root, to the private constructor. The resulting object never changes, because every
 * field is final and set once. A child that cannot be found stops binding with an exception, so a
 * returned binding never holds a null view.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;

import util.ViewBindings2;

/**
 * Instances come only from bind, because the constructor is private. The class keeps no reference
 * to the inflater or the parent it was inflated into.
 */
public final class FragmentFilterTypeTimeBinding {
  /**
   * The root passed to bind. It stays private and is exposed as a ScrollView through getRoot and
   * as a View through getRootView. bind casts the root to ScrollView, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields follow the order of the lookups in bind, which run through the IDs alphabetically,
   * ignoring case. The five check boxes come from chk_ac, chk_non_ac, chk_seater, chk_semi_sleeper
   * and chk_sleeper. Keep that order when adding a field so the field list, the constructor and
   * bind stay easy to compare.
   */
  @NonNull
  public final CheckBox acCheckBox;

  @NonNull
  public final CheckBox nonAcCheckBox;

  @NonNull
  public final CheckBox seaterCheckBox;

  @NonNull
  public final CheckBox semiSleeperCheckBox;

  @NonNull
  public final CheckBox sleeperCheckBox;

  /**
   * The four frame layouts come from frame_departure_evening, frame_departure_morning,
   * frame_departure_night and frame_departure_noon. They are in ID order, not time-of-day order.
   */
  @NonNull
  public final FrameLayout eveningFrameLayout;

  @NonNull
  public final FrameLayout morningFrameLayout;

  @NonNull
  public final FrameLayout nightFrameLayout;

  @NonNull
  public final FrameLayout noonFrameLayout;

  /**
   * The six linear layouts come from the lin_ IDs: ac_outer, amenity_inner, amenity_outer,
   * depart_outer, premium_outer and seat_type_outer, each followed by _container.
   */
  @NonNull
  public final LinearLayout acOuterContainer;

  @NonNull
  public final LinearLayout amenityInnerContainer;

  @NonNull
  public final LinearLayout amenityOuterContainer;

  @NonNull
  public final LinearLayout departOuterContainer;

  @NonNull
  public final LinearLayout premiumOuterContainer;

  @NonNull
  public final LinearLayout seatTypeOuterContainer;

  /**
   * The relative layouts come from the rel_ IDs. premiumInnerContainer is a RelativeLayout, while
   * amenityInnerContainer above is a LinearLayout, so the two inner containers cannot be handled
   * through one field type.
   */
  @NonNull
  public final RelativeLayout acRelativeLayout;

  @NonNull
  public final RelativeLayout mticketContainer;

  @NonNull
  public final RelativeLayout nonAcRelativeLayout;

  @NonNull
  public final RelativeLayout premiumInnerContainer;

  @NonNull
  public final RelativeLayout seaterRelativeLayout;

  @NonNull
  public final RelativeLayout semiSleeperRelativeLayout;

  @NonNull
  public final RelativeLayout sleeperRelativeLayout;

  /**
   * Both switches are SwitchCompat views, bound from switch_mticket and switch_premium.
   */
  @NonNull
  public final SwitchCompat mticketSwitch;

  @NonNull
  public final SwitchCompat premiumSwitch;

  /**
   * The text views mix two classes. The ac, non-ac and seat-type labels are plain TextView, and
   * the evening, morning, night, noon and mticket filter labels are YTextView. If a widget class
   * changes in the layout, the field type here, the constructor parameter and the local type in
   * bind must all change together.
   */
  @NonNull
  public final TextView acTextView;

  @NonNull
  public final YTextView eveningTextView;

  @NonNull
  public final YTextView morningTextView;

  @NonNull
  public final YTextView mticketFilterTextView;

  @NonNull
  public final YTextView nightTextView;

  @NonNull
  public final TextView nonAcTextView;

  @NonNull
  public final YTextView noonTextView;

  @NonNull
  public final TextView seaterTextView;

  @NonNull
  public final TextView semiSleeperTextView;

  @NonNull
  public final TextView sleeperTextView;

  /**
   * Only bind calls this constructor. It just stores each argument and checks nothing, because
   * bind has already stopped on any child it could not find.
   */
  private FragmentFilterTypeTimeBinding(@NonNull ScrollView rootView, @NonNull CheckBox acCheckBox,
      @NonNull CheckBox nonAcCheckBox, @NonNull CheckBox seaterCheckBox,
      @NonNull CheckBox semiSleeperCheckBox, @NonNull CheckBox sleeperCheckBox,
      @NonNull FrameLayout eveningFrameLayout, @NonNull FrameLayout morningFrameLayout,
      @NonNull FrameLayout nightFrameLayout, @NonNull FrameLayout noonFrameLayout,
      @NonNull LinearLayout acOuterContainer, @NonNull LinearLayout amenityInnerContainer,
      @NonNull LinearLayout amenityOuterContainer, @NonNull LinearLayout departOuterContainer,
      @NonNull LinearLayout premiumOuterContainer, @NonNull LinearLayout seatTypeOuterContainer,
      @NonNull RelativeLayout acRelativeLayout, @NonNull RelativeLayout mticketContainer,
      @NonNull RelativeLayout nonAcRelativeLayout, @NonNull RelativeLayout premiumInnerContainer,
      @NonNull RelativeLayout seaterRelativeLayout,
      @NonNull RelativeLayout semiSleeperRelativeLayout,
      @NonNull RelativeLayout sleeperRelativeLayout, @NonNull SwitchCompat mticketSwitch,
      @NonNull SwitchCompat premiumSwitch, @NonNull TextView acTextView,
      @NonNull YTextView eveningTextView, @NonNull YTextView morningTextView,
      @NonNull YTextView mticketFilterTextView, @NonNull YTextView nightTextView,
      @NonNull TextView nonAcTextView, @NonNull YTextView noonTextView,
      @NonNull TextView seaterTextView, @NonNull TextView semiSleeperTextView,
      @NonNull TextView sleeperTextView) {
    this.rootView = rootView;
    this.acCheckBox = acCheckBox;
    this.nonAcCheckBox = nonAcCheckBox;
    this.seaterCheckBox = seaterCheckBox;
    this.semiSleeperCheckBox = semiSleeperCheckBox;
    this.sleeperCheckBox = sleeperCheckBox;
    this.eveningFrameLayout = eveningFrameLayout;
    this.morningFrameLayout = morningFrameLayout;
    this.nightFrameLayout = nightFrameLayout;
    this.noonFrameLayout = noonFrameLayout;
    this.acOuterContainer = acOuterContainer;
    this.amenityInnerContainer = amenityInnerContainer;
    this.amenityOuterContainer = amenityOuterContainer;
    this.departOuterContainer = departOuterContainer;
    this.premiumOuterContainer = premiumOuterContainer;
    this.seatTypeOuterContainer = seatTypeOuterContainer;
    this.acRelativeLayout = acRelativeLayout;
    this.mticketContainer = mticketContainer;
    this.nonAcRelativeLayout = nonAcRelativeLayout;
    this.premiumInnerContainer = premiumInnerContainer;
    this.seaterRelativeLayout = seaterRelativeLayout;
    this.semiSleeperRelativeLayout = semiSleeperRelativeLayout;
    this.sleeperRelativeLayout = sleeperRelativeLayout;
    this.mticketSwitch = mticketSwitch;
    this.premiumSwitch = premiumSwitch;
    this.acTextView = acTextView;
    this.eveningTextView = eveningTextView;
    this.morningTextView = morningTextView;
    this.mticketFilterTextView = mticketFilterTextView;
    this.nightTextView = nightTextView;
    this.nonAcTextView = nonAcTextView;
    this.noonTextView = noonTextView;
    this.seaterTextView = seaterTextView;
    this.semiSleeperTextView = semiSleeperTextView;
    this.sleeperTextView = sleeperTextView;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Callers that need ScrollView methods use this instead of getRootView, which avoids a cast.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's own layout_ attributes therefore have no container to
   * resolve against, and the view comes back detached.
   */
  @NonNull
  public static FragmentFilterTypeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentFilterTypeTimeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The inflater still uses the
    // parent to build layout params, and it returns the inflated root itself rather than the
    // parent, which is the view bind needs. Attaching happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_filter_type_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a lookup fails, the root has already been added to parent and
    // stays there.
    return bind(root);
  }

  /**
   * Takes a root inflated elsewhere. The root must be a ScrollView that contains every ID listed
   * below, or binding ends in an exception.
   */
  @NonNull
  public static FragmentFilterTypeTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. The variable id
    // still holds the ID that failed, so the code after the block can name it. Example: if chk_ac
    // and chk_non_ac are found but chk_seater is not, the third check breaks out with id equal to
    // R.id.chk_seater, and the message names that resource.
    missingId: {
      id = R.id.chk_ac;
      CheckBox acCheckBox = ViewBindings2.findChildViewById(rootView, id);
      if (acCheckBox == null) {
        break missingId;
      }

      id = R.id.chk_non_ac;
      CheckBox nonAcCheckBox = ViewBindings2.findChildViewById(rootView, id);
      if (nonAcCheckBox == null) {
        break missingId;
      }

      id = R.id.chk_seater;
      CheckBox seaterCheckBox = ViewBindings2.findChildViewById(rootView, id);
      if (seaterCheckBox == null) {
        break missingId;
      }

      id = R.id.chk_semi_sleeper;
      CheckBox semiSleeperCheckBox = ViewBindings2.findChildViewById(rootView, id);
      if (semiSleeperCheckBox == null) {
        break missingId;
      }

      id = R.id.chk_sleeper;
      CheckBox sleeperCheckBox = ViewBindings2.findChildViewById(rootView, id);
      if (sleeperCheckBox == null) {
        break missingId;
      }

      id = R.id.frame_departure_evening;
      FrameLayout eveningFrameLayout = ViewBindings2.findChildViewById(rootView, id);
      if (eveningFrameLayout == null) {
        break missingId;
      }

      id = R.id.frame_departure_morning;
      FrameLayout morningFrameLayout = ViewBindings2.findChildViewById(rootView, id);
      if (morningFrameLayout == null) {
        break missingId;
      }

      id = R.id.frame_departure_night;
      FrameLayout nightFrameLayout = ViewBindings2.findChildViewById(rootView, id);
      if (nightFrameLayout == null) {
        break missingId;
      }

      id = R.id.frame_departure_noon;
      FrameLayout noonFrameLayout = ViewBindings2.findChildViewById(rootView, id);
      if (noonFrameLayout == null) {
        break missingId;
      }

      id = R.id.lin_ac_outer_container;
      LinearLayout acOuterContainer = ViewBindings2.findChildViewById(rootView, id);
      if (acOuterContainer == null) {
        break missingId;
      }

      id = R.id.lin_amenity_inner_container;
      LinearLayout amenityInnerContainer = ViewBindings2.findChildViewById(rootView, id);
      if (amenityInnerContainer == null) {
        break missingId;
      }

      id = R.id.lin_amenity_outer_container;
      LinearLayout amenityOuterContainer = ViewBindings2.findChildViewById(rootView, id);
      if (amenityOuterContainer == null) {
        break missingId;
      }

      id = R.id.lin_depart_outer_container;
      LinearLayout departOuterContainer = ViewBindings2.findChildViewById(rootView, id);
      if (departOuterContainer == null) {
        break missingId;
      }

      id = R.id.lin_premium_outer_container;
      LinearLayout premiumOuterContainer = ViewBindings2.findChildViewById(rootView, id);
      if (premiumOuterContainer == null) {
        break missingId;
      }

      id = R.id.lin_seat_type_outer_container;
      LinearLayout seatTypeOuterContainer = ViewBindings2.findChildViewById(rootView, id);
      if (seatTypeOuterContainer == null) {
        break missingId;
      }

      id = R.id.rel_ac;
      RelativeLayout acRelativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (acRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rel_mticket_container;
      RelativeLayout mticketContainer = ViewBindings2.findChildViewById(rootView, id);
      if (mticketContainer == null) {
        break missingId;
      }

      id = R.id.rel_non_ac;
      RelativeLayout nonAcRelativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (nonAcRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rel_premium_inner_container;
      RelativeLayout premiumInnerContainer = ViewBindings2.findChildViewById(rootView, id);
      if (premiumInnerContainer == null) {
        break missingId;
      }

      id = R.id.rel_seater;
      RelativeLayout seaterRelativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (seaterRelativeLayout == null) {
        break missingId;
      }

      // This ID starts with a capital S, unlike the other rel_ IDs. R.id names are case-sensitive
      // Java identifiers, so it must match the layout file exactly.
      id = R.id.rel_Semi_sleeper;
      RelativeLayout semiSleeperRelativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (semiSleeperRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rel_sleeper;
      RelativeLayout sleeperRelativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (sleeperRelativeLayout == null) {
        break missingId;
      }

      id = R.id.switch_mticket;
      SwitchCompat mticketSwitch = ViewBindings2.findChildViewById(rootView, id);
      if (mticketSwitch == null) {
        break missingId;
      }

      id = R.id.switch_premium;
      SwitchCompat premiumSwitch = ViewBindings2.findChildViewById(rootView, id);
      if (premiumSwitch == null) {
        break missingId;
      }

      id = R.id.tv_ac;
      TextView acTextView = ViewBindings2.findChildViewById(rootView, id);
      if (acTextView == null) {
        break missingId;
      }

      id = R.id.tv_evening;
      YTextView eveningTextView = ViewBindings2.findChildViewById(rootView, id);
      if (eveningTextView == null) {
        break missingId;
      }

      id = R.id.tv_morning;
      YTextView morningTextView = ViewBindings2.findChildViewById(rootView, id);
      if (morningTextView == null) {
        break missingId;
      }

      id = R.id.tv_mticket_filter;
      YTextView mticketFilterTextView = ViewBindings2.findChildViewById(rootView, id);
      if (mticketFilterTextView == null) {
        break missingId;
      }

      id = R.id.tv_night;
      YTextView nightTextView = ViewBindings2.findChildViewById(rootView, id);
      if (nightTextView == null) {
        break missingId;
      }

      id = R.id.tv_non_ac;
      TextView nonAcTextView = ViewBindings2.findChildViewById(rootView, id);
      if (nonAcTextView == null) {
        break missingId;
      }

      id = R.id.tv_noon;
      YTextView noonTextView = ViewBindings2.findChildViewById(rootView, id);
      if (noonTextView == null) {
        break missingId;
      }

      id = R.id.tv_seater;
      TextView seaterTextView = ViewBindings2.findChildViewById(rootView, id);
      if (seaterTextView == null) {
        break missingId;
      }

      id = R.id.tv_semi_sleeper;
      TextView semiSleeperTextView = ViewBindings2.findChildViewById(rootView, id);
      if (semiSleeperTextView == null) {
        break missingId;
      }

      id = R.id.tv_sleeper;
      TextView sleeperTextView = ViewBindings2.findChildViewById(rootView, id);
      if (sleeperTextView == null) {
        break missingId;
      }

      // The cast to ScrollView is reached only after all thirty-four lookups succeed. A root of
      // the wrong class with a missing child therefore reports the missing ID, not
      // ClassCastException.
      return new FragmentFilterTypeTimeBinding((ScrollView) rootView, acCheckBox, nonAcCheckBox,
          seaterCheckBox, semiSleeperCheckBox, sleeperCheckBox, eveningFrameLayout,
          morningFrameLayout, nightFrameLayout, noonFrameLayout, acOuterContainer,
          amenityInnerContainer, amenityOuterContainer, departOuterContainer, premiumOuterContainer,
          seatTypeOuterContainer, acRelativeLayout, mticketContainer, nonAcRelativeLayout,
          premiumInnerContainer, seaterRelativeLayout, semiSleeperRelativeLayout,
          sleeperRelativeLayout, mticketSwitch, premiumSwitch, acTextView, eveningTextView,
          morningTextView, mticketFilterTextView, nightTextView, nonAcTextView, noonTextView,
          seaterTextView, semiSleeperTextView, sleeperTextView);
    }
    // getResourceName turns the failed id into its full package:type/entry name. The message names
    // only the first child not found, because no lookups after it are attempted.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails the whole bind, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

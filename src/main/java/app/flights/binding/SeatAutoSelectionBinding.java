/*
 * Binds a seat auto-selection card: a CardView root holding two LinearLayout message containers, a
 * RecyclerView for seats and three text views. inflate creates
 * R.layout.seat_auto_selection_fragment and passes its root to bind. bind looks up six ids in
 * order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class SeatAutoSelectionBinding {
  /**
   * The card itself, kept private and exposed through getRoot and getRootView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout multipleSectorMessage;

  @NonNull
  public final LinearLayout parentMessage;

  /**
   * Only the reference is held here; this class neither configures nor fills the list.
   */
  @NonNull
  public final RecyclerView seatsRecyclerView;

  @NonNull
  public final TextView letMeChoose;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView yesPlease;

  private SeatAutoSelectionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout multipleSectorMessage, @NonNull LinearLayout parentMessage,
      @NonNull RecyclerView seatsRecyclerView, @NonNull TextView letMeChoose,
      @NonNull TextView message, @NonNull TextView yesPlease) {
    this.rootView = rootView;
    this.multipleSectorMessage = multipleSectorMessage;
    this.parentMessage = parentMessage;
    this.seatsRecyclerView = seatsRecyclerView;
    this.letMeChoose = letMeChoose;
    this.message = message;
    this.yesPlease = yesPlease;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static SeatAutoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatAutoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout params; the explicit add runs when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.seat_auto_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatAutoSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is assigned before its lookup, so breaking on a null leaves id naming that view. For
    // example, if both message text views are absent, R.id.tv_message is reported because it is
    // checked before R.id.tv_yes_please.
    missingId: {
      id = R.id.ll_multiple_sector_message;
      LinearLayout multipleSectorMessage = ViewBindings2.findChildViewById(rootView, id);
      if (multipleSectorMessage == null) {
        break missingId;
      }

      id = R.id.ll_parent_message;
      LinearLayout parentMessage = ViewBindings2.findChildViewById(rootView, id);
      if (parentMessage == null) {
        break missingId;
      }

      id = R.id.seats_recycler_view;
      RecyclerView seatsRecyclerView = ViewBindings2.findChildViewById(rootView, id);
      if (seatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_let_me_choose;
      TextView letMeChoose = ViewBindings2.findChildViewById(rootView, id);
      if (letMeChoose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = ViewBindings2.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_yes_please;
      TextView yesPlease = ViewBindings2.findChildViewById(rootView, id);
      if (yesPlease == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the bound root to be a CardView, otherwise
      // ClassCastException is thrown here.
      return new SeatAutoSelectionBinding((CardView) rootView, multipleSectorMessage, parentMessage,
          seatsRecyclerView, letMeChoose, message, yesPlease);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

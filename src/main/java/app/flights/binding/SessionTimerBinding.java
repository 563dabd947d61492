/*
 * Binds the session timer layout: a LinearLayout root, which is also exposed as the container
 * field, plus two text views. inflate builds the tree and passes its root to bind. bind requires
 * both text views and throws with the missing id's name if either is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class SessionTimerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sessionTimeoutTextview;

  @NonNull
  public final TextView sessionTimerText;

  private SessionTimerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView sessionTimeoutTextview, @NonNull TextView sessionTimerText) {
    this.rootView = rootView;
    this.container = container;
    this.sessionTimeoutTextview = sessionTimeoutTextview;
    this.sessionTimerText = sessionTimerText;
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
  public static SessionTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionTimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sessiontimer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      // Because the container cast comes first, a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      id = R.id.session_timeout_textview;
      TextView sessionTimeoutTextview = ViewBindings2.findChildViewById(rootView, id);
      if (sessionTimeoutTextview == null) {
        break missingId;
      }

      id = R.id.session_timer_text;
      TextView sessionTimerText = ViewBindings2.findChildViewById(rootView, id);
      if (sessionTimerText == null) {
        break missingId;
      }

      // The root is passed twice, so container and getRoot return the same object, and a change
      // made through one shows through the other.
      return new SessionTimerBinding((LinearLayout) rootView, container, sessionTimeoutTextview,
          sessionTimerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

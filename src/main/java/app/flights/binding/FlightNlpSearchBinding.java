/*
 * Binds a row layout that has an image and one text view, with a RelativeLayout root, to typed
 * fields. inflate creates the row and passes it to bind. bind requires both children and throws
 * with the missing id's name if either is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightNlpSearchBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView txtNlp;

  private FlightNlpSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView txtNlp) {
    this.rootView = rootView;
    this.image = image;
    this.txtNlp = txtNlp;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightNlpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightNlpSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row root itself is returned; with attachToParent true, parent
    // must be non-null for the addView.
    View root = inflater.inflate(R.layout.row_flight_nlp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightNlpSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named image although the id is imageView. Code that relates the layout id to
      // the field name must keep this pairing.
      id = R.id.imageView;
      ImageView image = ViewBindings2.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_nlp;
      TextView txtNlp = ViewBindings2.findChildViewById(rootView, id);
      if (txtNlp == null) {
        break missingId;
      }

      return new FlightNlpSearchBinding((RelativeLayout) rootView, image, txtNlp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

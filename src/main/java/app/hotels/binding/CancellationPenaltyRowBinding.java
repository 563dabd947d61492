/*
 * Wraps the LinearLayout root of row_cancellation_penatlty and its four TextView children in one
 * immutable holder. Both inflate overloads build the tree and hand it to bind, which performs
 * every lookup and fails fast on the first missing child.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class CancellationPenaltyRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView headText;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView title;

  private CancellationPenaltyRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull TextView headText, @NonNull TextView header,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.descText = descText;
    this.headText = headText;
    this.header = header;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static CancellationPenaltyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationPenaltyRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_cancellation_penatlty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationPenaltyRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    // A failed lookup breaks to the throw below with id still holding that view's id. For example,
    // if txt_head and txt_title are both absent, txt_head is reported because it is checked first.
    missingId: {
      id = R.id.txt_desc;
      TextView descText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.txt_head;
      TextView headText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView header = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the root itself to be a LinearLayout, else it throws
      // ClassCastException.
      return new CancellationPenaltyRowBinding((LinearLayout) rootView, descText, headText, header,
          title);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

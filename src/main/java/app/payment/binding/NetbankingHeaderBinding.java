/*
 * Binds a header view tree whose root and both looked-up children are LinearLayouts. inflate
 * builds the tree from the header layout and hands it to bind. bind resolves the two child layouts
 * by id in order and throws naming the first one that is missing. Because all three views share
 * one type, the binding tells them apart only by the id each was found under.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class NetbankingHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout netBankingStubLayout;

  @NonNull
  public final LinearLayout headerLayout;

  private NetbankingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout netBankingStubLayout, @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.netBankingStubLayout = netBankingStubLayout;
    this.headerLayout = headerLayout;
  }

  // Root of the layout as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetbankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetbankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netbanking_header_portion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetbankingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.fav_net_banking_stub_layout;
      // Only the root's descendants are searched, so an id set on the root itself does not satisfy
      // this lookup.
      LinearLayout netBankingStubLayout = ViewBindings.findChildViewById(rootView, id);
      if (netBankingStubLayout == null) {
        break missingId;
      }

      id = R.id.header_layout_id;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // This is the same rootView instance that was passed in, narrowed to LinearLayout. getRoot
      // and getRootView later return this object.
      return new NetbankingHeaderBinding((LinearLayout) rootView, netBankingStubLayout,
          headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

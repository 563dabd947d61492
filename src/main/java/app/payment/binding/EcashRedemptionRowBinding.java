/*
 * Binds the row_ecash_redemption layout to two TextViews, one for a link and one for a message,
 * under a LinearLayout root. bind looks up the link first and the message second, and builds the
 * object only when both exist. The inflate overloads create the layout and then pass it to bind.
 * getRoot and getRootLayout return the same root object, typed as View and as LinearLayout.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class EcashRedemptionRowBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView ecashLinkText;
    @NonNull
    public final TextView ecashMessageText;

    private EcashRedemptionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView ecashLinkText, @NonNull TextView ecashMessageText) {
        this.rootView = rootView;
        this.ecashLinkText = ecashLinkText;
        this.ecashMessageText = ecashMessageText;
    }

    @NonNull
    public static EcashRedemptionRowBinding bind(@NonNull View rootView) {
        // The single id variable is reassigned before each lookup, so on failure it holds the ID
        // that was missing. For example, if txt_ecash_link is found but txt_ecash_msg is not, id
        // already equals txt_ecash_msg and the exception names that view. If the link is missing,
        // id is still txt_ecash_link.
        int id = R.id.txt_ecash_link;
        TextView txtEcashLink = ViewBindings2.findChildViewById(rootView, id);
        if (txtEcashLink != null) {
            id = R.id.txt_ecash_msg;
            TextView txtEcashMsg = ViewBindings2.findChildViewById(rootView, id);
            if (txtEcashMsg != null) {
                return new EcashRedemptionRowBinding((LinearLayout) rootView, txtEcashLink, txtEcashMsg);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EcashRedemptionRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_ecash_redemption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EcashRedemptionRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}

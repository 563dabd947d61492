/*
 * Binds the payment_bottombar_layout, with a RelativeLayout root, into a holder of five required
 * children: three text views, an image view and a button. inflate builds the tree and passes it to
 * bind. bind looks the children up in a fixed nested order and constructs the holder only when all
 * are non-null. Otherwise it throws a NullPointerException naming the first missing id. All fields
 * are final and assigned once.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PaymentBottombarLayoutBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView additionalDataText;

    /**
     * Bound from fare_breakup_i_imageview. The field name differs from the id, so search by the id
     * when tracing it in the layout.
     */
    @NonNull
    public final ImageView fareBreakupInfoImage;

    /**
     * Bound from paysecurely_button; as with the image, the id and the field name differ.
     */
    @NonNull
    public final Button payNowButton;

    @NonNull
    public final TextView rupeeSymbolText;

    @NonNull
    public final TextView selectedPriceText;

    private PaymentBottombarLayoutBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView additionalDataText, @NonNull ImageView fareBreakupInfoImage,
            @NonNull Button payNowButton, @NonNull TextView rupeeSymbolText,
            @NonNull TextView selectedPriceText) {
        this.rootLayout = rootLayout;
        this.additionalDataText = additionalDataText;
        this.fareBreakupInfoImage = fareBreakupInfoImage;
        this.payNowButton = payNowButton;
        this.rupeeSymbolText = rupeeSymbolText;
        this.selectedPriceText = selectedPriceText;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PaymentBottombarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return PaymentBottombarLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentBottombarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // Returns the inflated root rather than parent, since attach is forced to false. The add
        // below needs a non-null parent when attachToRoot is true.
        View root = inflater.inflate(R.layout.payment_bottombar_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return PaymentBottombarLayoutBinding.bind(root);
    }

    @NonNull
    public static PaymentBottombarLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up. For example, if paysecurely_button is absent, id is left
        // at that value, and the rupee_symbol_textview and selected_price_textview lookups never
        // run.
        int id;
        id = R.id.additional_data_textview;
        TextView additionalDataText = ViewBindings2.findChildViewById(rootView, id);
        if (additionalDataText != null) {
            id = R.id.fare_breakup_i_imageview;
            ImageView fareBreakupInfoImage = ViewBindings2.findChildViewById(rootView, id);
            if (fareBreakupInfoImage != null) {
                id = R.id.paysecurely_button;
                Button payNowButton = ViewBindings2.findChildViewById(rootView, id);
                if (payNowButton != null) {
                    id = R.id.rupee_symbol_textview;
                    TextView rupeeSymbolText = ViewBindings2.findChildViewById(rootView, id);
                    if (rupeeSymbolText != null) {
                        id = R.id.selected_price_textview;
                        TextView selectedPriceText = ViewBindings2.findChildViewById(rootView, id);
                        if (selectedPriceText != null) {
                            // The root cast happens only here, after all five lookups succeeded.
                            return new PaymentBottombarLayoutBinding((RelativeLayout) rootView, additionalDataText, fareBreakupInfoImage, payNowButton, rupeeSymbolText, selectedPriceText);
                        }
                    }
                }
            }
        }
        // A required child view was not found; id holds the one that was missing
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception message ends with the full resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

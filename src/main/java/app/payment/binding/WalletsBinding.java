/*
 * Binds the all_wallets layout, which has a RelativeLayout root, to the views of a wallet screen.
 * These are an image, a wallets container, a processing-fee text, a PromoCodeView, a terms
 * container with its text, a title, a message and a ScrollView. bind checks nine children in a
 * fixed nested order and throws for the first one missing. The root is cast once and stored both
 * as rootView and as mainLayout. The inflate overloads create the layout, optionally attach it to
 * a parent, and delegate to bind.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;
import com.zalritro.payment.views.PromoCodeView;

import util.ViewBindings2;

public final class WalletsBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout walletsLayout;
    @NonNull
    public final TextView processingFeeText;
    @NonNull
    public final PromoCodeView promoCodeView;
    /**
     * mainLayout is the root view itself, not a child found by ID.
     */
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final LinearLayout tcLayout;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView walletMessageText;
    @NonNull
    public final ScrollView walletsScrollView;

    private WalletsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout walletsLayout, @NonNull TextView processingFeeText, @NonNull PromoCodeView promoCodeView, @NonNull RelativeLayout mainLayout, @NonNull LinearLayout tcLayout, @NonNull TextView termsText, @NonNull TextView titleText, @NonNull TextView walletMessageText, @NonNull ScrollView walletsScrollView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.walletsLayout = walletsLayout;
        this.processingFeeText = processingFeeText;
        this.promoCodeView = promoCodeView;
        this.mainLayout = mainLayout;
        this.tcLayout = tcLayout;
        this.termsText = termsText;
        this.titleText = titleText;
        this.walletMessageText = walletMessageText;
        this.walletsScrollView = walletsScrollView;
    }

    @NonNull
    public static WalletsBinding bind(@NonNull View rootView) {
        // The lookups stop at the first failure. For example, if imageView1, layout_wallets and
        // processing_fee_textview exist but promoCodeView does not, id equals promoCodeView at the
        // throw, and neither the cast nor the later lookups run.
        int id = R.id.imageView1;
        ImageView imageView1 = ViewBindings2.findChildViewById(rootView, id);
        if (imageView1 != null) {
            id = R.id.layout_wallets;
            LinearLayout layoutWallets = ViewBindings2.findChildViewById(rootView, id);
            if (layoutWallets != null) {
                id = R.id.processing_fee_textview;
                TextView processingFeeTextview = ViewBindings2.findChildViewById(rootView, id);
                if (processingFeeTextview != null) {
                    id = R.id.promoCodeView;
                    PromoCodeView promoCodeView = ViewBindings2.findChildViewById(rootView, id);
                    if (promoCodeView != null) {
                        // The cast sits after four successful lookups. A root that is not a
                        // RelativeLayout therefore throws a ClassCastException only once those
                        // four children were found.
                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                        id = R.id.tc_layout;
                        LinearLayout tcLayout = ViewBindings2.findChildViewById(rootView, id);
                        if (tcLayout != null) {
                            id = R.id.terrmscondition_textview;
                            TextView terrmsconditionTextview = ViewBindings2.findChildViewById(rootView, id);
                            if (terrmsconditionTextview != null) {
                                // titleText comes from the ID textView, and termsText from
                                // terrmscondition_textview. The field names differ from the IDs,
                                // so search by ID when editing the layout.
                                id = R.id.textView;
                                TextView textView = ViewBindings2.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = R.id.txt_wallet_msg;
                                    TextView txtWalletMsg = ViewBindings2.findChildViewById(rootView, id);
                                    if (txtWalletMsg != null) {
                                        id = R.id.wallets_scrollview;
                                        ScrollView walletsScrollview = ViewBindings2.findChildViewById(rootView, id);
                                        if (walletsScrollview != null) {
                                            // relativeLayout is passed twice, which makes rootView
                                            // and mainLayout the same object. The remaining
                                            // arguments follow the constructor's order.
                                            return new WalletsBinding(relativeLayout, imageView1, layoutWallets, processingFeeTextview, promoCodeView, relativeLayout, tcLayout, terrmsconditionTextview, textView, txtWalletMsg, walletsScrollview);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WalletsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and is added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.all_wallets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
    
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }
}

/*
 * Holds typed references to every required child of the dialog_fare_details_train layout, whose
 * root must be a LinearLayout. inflate creates the tree and passes its root to bind. bind looks up
 * fifteen children one after another, each lookup nested inside the success of the one before, and
 * builds the holder only when all are found. If any lookup returns null, the walk stops there and
 * bind throws a NullPointerException naming that child's resource. All fields are final and set
 * once in the private constructor.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class FareDetailsTrainBinding {
    /**
     * Root of the tree. bind casts rootView to this type only after all fifteen children are
     * found, so a wrong root type surfaces as ClassCastException and never as the missing-view
     * message.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView arrowLeftImage;

    @NonNull
    public final ImageView arrowRightImage;

    @NonNull
    public final TextView balanceAmountText;

    @NonNull
    public final TextView balanceAmountValueText;

    @NonNull
    public final TextView dueDateText;

    @NonNull
    public final TextView gotItText;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final RelativeLayout parentTotalAmountLayout;

    @NonNull
    public final RelativeLayout reviewPaxInfoLayout;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final LinearLayout taxLayout;

    @NonNull
    public final TextView totalAmountText;

    @NonNull
    public final TextView totalAmountValueText;

    @NonNull
    public final TextView youPayText;

    @NonNull
    public final TextView youPayValueText;

    /**
     * Parameters come in bind's lookup order, which differs from the field declaration order. When
     * adding or removing a view, match the arguments here by name.
     */
    private FareDetailsTrainBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView balanceAmountText, @NonNull TextView balanceAmountValueText,
            @NonNull TextView dueDateText, @NonNull TextView gotItText,
            @NonNull LinearLayout itemsLayout, @NonNull TextView totalAmountText,
            @NonNull TextView totalAmountValueText, @NonNull TextView youPayText,
            @NonNull TextView youPayValueText, @NonNull ImageView arrowLeftImage,
            @NonNull ImageView arrowRightImage, @NonNull LinearLayout taxLayout,
            @NonNull RelativeLayout parentTotalAmountLayout,
            @NonNull RelativeLayout reviewPaxInfoLayout, @NonNull TextView taxText) {
        this.rootLayout = rootLayout;
        this.balanceAmountText = balanceAmountText;
        this.balanceAmountValueText = balanceAmountValueText;
        this.dueDateText = dueDateText;
        this.gotItText = gotItText;
        this.itemsLayout = itemsLayout;
        this.totalAmountText = totalAmountText;
        this.totalAmountValueText = totalAmountValueText;
        this.youPayText = youPayText;
        this.youPayValueText = youPayValueText;
        this.arrowLeftImage = arrowLeftImage;
        this.arrowRightImage = arrowRightImage;
        this.taxLayout = taxLayout;
        this.parentTotalAmountLayout = parentTotalAmountLayout;
        this.reviewPaxInfoLayout = reviewPaxInfoLayout;
        this.taxText = taxText;
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FareDetailsTrainBinding inflate(@NonNull LayoutInflater inflater) {
        return FareDetailsTrainBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FareDetailsTrainBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // Attach is forced to false so the call returns the layout's root while parent still
        // supplies its layout params. The optional add follows.
        View root = inflater.inflate(R.layout.dialog_fare_details_train, parent, false);
        // Calls addView on parent, so attachToRoot true with a null parent throws
        // NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return FareDetailsTrainBinding.bind(root);
    }

    @NonNull
    public static FareDetailsTrainBinding bind(@NonNull View rootView) {
        // id always holds the id most recently looked up. When a lookup returns null, control
        // falls out of every enclosing if to the throw at the end with id still naming the failed
        // child.
        int id;
        id = R.id.fare_breakup_balance_amt_textview;
        TextView balanceAmountText = ViewBindings2.findChildViewById(rootView, id);
        if (balanceAmountText != null) {
            id = R.id.fare_breakup_balance_amt_val_textview;
            TextView balanceAmountValueText = ViewBindings2.findChildViewById(rootView, id);
            if (balanceAmountValueText != null) {
                id = R.id.fare_breakup_due_date_textview;
                TextView dueDateText = ViewBindings2.findChildViewById(rootView, id);
                if (dueDateText != null) {
                    id = R.id.fare_breakup_got_it_textview;
                    TextView gotItText = ViewBindings2.findChildViewById(rootView, id);
                    if (gotItText != null) {
                        // For example, if the first four lookups succeed and
                        // fare_breakup_items_linear_layout is absent, id stays at that value and
                        // none of the ten later lookups run. The exception then names
                        // fare_breakup_items_linear_layout even if later views are also absent.
                        id = R.id.fare_breakup_items_linear_layout;
                        LinearLayout itemsLayout = ViewBindings2.findChildViewById(rootView, id);
                        if (itemsLayout != null) {
                            id = R.id.fare_breakup_total_amt_textview;
                            TextView totalAmountText = ViewBindings2.findChildViewById(rootView, id);
                            if (totalAmountText != null) {
                                id = R.id.fare_breakup_total_amt_val_textview;
                                TextView totalAmountValueText = ViewBindings2.findChildViewById(rootView, id);
                                if (totalAmountValueText != null) {
                                    id = R.id.fare_breakup_you_pay_textview;
                                    TextView youPayText = ViewBindings2.findChildViewById(rootView, id);
                                    if (youPayText != null) {
                                        id = R.id.fare_breakup_you_pay_val_textview;
                                        TextView youPayValueText = ViewBindings2.findChildViewById(rootView, id);
                                        if (youPayValueText != null) {
                                            id = R.id.iv_arrow_left;
                                            ImageView arrowLeftImage = ViewBindings2.findChildViewById(rootView, id);
                                            if (arrowLeftImage != null) {
                                                id = R.id.iv_arrow_right;
                                                ImageView arrowRightImage = ViewBindings2.findChildViewById(rootView, id);
                                                if (arrowRightImage != null) {
                                                    id = R.id.ll_tax;
                                                    LinearLayout taxLayout = ViewBindings2.findChildViewById(rootView, id);
                                                    if (taxLayout != null) {
                                                        id = R.id.parentTotalAmount;
                                                        RelativeLayout parentTotalAmountLayout = ViewBindings2.findChildViewById(rootView, id);
                                                        if (parentTotalAmountLayout != null) {
                                                            id = R.id.review_pax_info_id;
                                                            RelativeLayout reviewPaxInfoLayout = ViewBindings2.findChildViewById(rootView, id);
                                                            if (reviewPaxInfoLayout != null) {
                                                                id = R.id.tv_tax;
                                                                TextView taxText = ViewBindings2.findChildViewById(rootView, id);
                                                                if (taxText != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null; the root cast happens here.
                                                                    return new FareDetailsTrainBinding((LinearLayout) rootView, balanceAmountText, balanceAmountValueText, dueDateText, gotItText, itemsLayout, totalAmountText, totalAmountValueText, youPayText, youPayValueText, arrowLeftImage, arrowRightImage, taxLayout, parentTotalAmountLayout, reviewPaxInfoLayout, taxText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view was not found; id holds the one that was missing
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry form. An id unknown to the resources
        // would raise Resources.NotFoundException here instead of the NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

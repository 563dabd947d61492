/*
 * Binds the row_favourite_banks layout, which contains two dividers, an image, a name, a radio
 * button and a FrameLayout, to typed fields. bind checks the six children one after another and
 * reports the first one that is missing. The LinearLayout root is stored twice, as rootView and as
 * rowLayout. The inflate overloads create the layout, optionally attach it to a parent, and then
 * delegate to bind.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class FavouriteBankRowBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final ImageView bankImageView;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final RadioButton bankRadioButton;
    /**
     * This field is the root view itself, not a child found by ID.
     */
    @NonNull
    public final LinearLayout rowLayout;
    /**
     * Comes from row_fav_bank_layout_id, the last ID checked in bind.
     */
    @NonNull
    public final FrameLayout rowFrameLayout;

    private FavouriteBankRowBinding(@NonNull LinearLayout rootView, @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull ImageView bankImageView, @NonNull TextView bankNameText, @NonNull RadioButton bankRadioButton, @NonNull LinearLayout rowLayout, @NonNull FrameLayout rowFrameLayout) {
        this.rootView = rootView;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.bankImageView = bankImageView;
        this.bankNameText = bankNameText;
        this.bankRadioButton = bankRadioButton;
        this.rowLayout = rowLayout;
        this.rowFrameLayout = rowFrameLayout;
    }

    @NonNull
    public static FavouriteBankRowBinding bind(@NonNull View rootView) {
        // Each lookup runs only after the previous one succeeds, so the nesting order decides
        // which ID is reported. Suppose both dividers and the image are present but
        // fav_bank_name_id is absent. Then id was last set to fav_bank_name_id, control falls to
        // the throw, and that name appears in the message.
        int id = R.id.divider_left;
        View dividerLeft = ViewBindings2.findChildViewById(rootView, id);
        if (dividerLeft != null) {
            id = R.id.divider_right;
            View dividerRight = ViewBindings2.findChildViewById(rootView, id);
            if (dividerRight != null) {
                id = R.id.fav_bank_image_view_id;
                ImageView bankImageView = ViewBindings2.findChildViewById(rootView, id);
                if (bankImageView != null) {
                    id = R.id.fav_bank_name_id;
                    TextView bankNameText = ViewBindings2.findChildViewById(rootView, id);
                    if (bankNameText != null) {
                        id = R.id.fav_bank_radio_btn_id;
                        RadioButton bankRadioButton = ViewBindings2.findChildViewById(rootView, id);
                        if (bankRadioButton != null) {
                            // The root is cast here, after five lookups but before the frame
                            // lookup. A root that is not a LinearLayout therefore throws a
                            // ClassCastException only when the first five children were found.
                            LinearLayout rowLinearLayout = (LinearLayout) rootView;
                            id = R.id.row_fav_bank_layout_id;
                            FrameLayout rowFrameLayout = ViewBindings2.findChildViewById(rootView, id);
                            if (rowFrameLayout != null) {
                                // The same LinearLayout is passed for both rootView and rowLayout,
                                // so those two fields always refer to one object.
                                return new FavouriteBankRowBinding(rowLinearLayout, dividerLeft, dividerRight, bankImageView, bankNameText, bankRadioButton, rowLinearLayout, rowFrameLayout);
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
    public static FavouriteBankRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_favourite_banks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavouriteBankRowBinding inflate(@NonNull LayoutInflater inflater) {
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

/*
 * Binds a voucher list item made of an image and a text view inside a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind looks up the two children by id, takes the container
 * field straight from the root, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class HotelVoucherItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivVoucher;

    /**
     * Refers to the same view object as the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout llVoucher;

    @NonNull
    public final TextView tvVoucherText;

    private HotelVoucherItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoucher,
            @NonNull LinearLayout llVoucher, @NonNull TextView tvVoucherText) {
        this.rootView = rootView;
        this.ivVoucher = ivVoucher;
        this.llVoucher = llVoucher;
        this.tvVoucherText = tvVoucherText;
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
    public static HotelVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and only then added to parent, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.hotel_voucher_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelVoucherItemBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block with id set to the missing view's id.
        int id;
        // iv_voucher is checked before tv_voucher_text, so when both are missing, the message
        // names iv_voucher.
        missingId: {
            id = R.id.iv_voucher;
            ImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
            if (ivVoucher == null) {
                break missingId;
            }

            // The container is the root itself. findChildViewById searches only below rootView and
            // would never match the root's own id, so the root is cast and reused here.
            LinearLayout llVoucher = (LinearLayout) rootView;

            id = R.id.tv_voucher_text;
            TextView tvVoucherText = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherText == null) {
                break missingId;
            }

            return new HotelVoucherItemBinding((LinearLayout) rootView, ivVoucher, llVoucher,
                    tvVoucherText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the row_todays_offer promo row: a CardView root holding a LinearLayout and three
 * TextViews. bind finds the four children by id in a fixed order, casts the root, and returns the
 * binding, or throws naming the first missing id. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass it to bind.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Binding for the {@code row_todays_offer} promo row.
 */
public final class RowTodaysOfferBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Found by R.id.ll_parent_copy_code, the first id bind checks.
     */
    @NonNull
    public final LinearLayout parentCopyCode;

    /**
     * Found by R.id.tv_copy_code.
     */
    @NonNull
    public final TextView copyCode;

    /**
     * Found by R.id.tv_promo_code.
     */
    @NonNull
    public final TextView promoCode;

    /**
     * Found by R.id.tv_title, the last id checked.
     */
    @NonNull
    public final TextView title;

    private RowTodaysOfferBinding(@NonNull CardView rootView,
                                  @NonNull LinearLayout parentCopyCode,
                                  @NonNull TextView copyCode,
                                  @NonNull TextView promoCode,
                                  @NonNull TextView title) {
        this.rootView = rootView;
        this.parentCopyCode = parentCopyCode;
        this.copyCode = copyCode;
        this.promoCode = promoCode;
        this.title = title;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static RowTodaysOfferBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so the error names the missing one
        int id = R.id.ll_parent_copy_code;
        LinearLayout parentCopyCode = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (parentCopyCode != null) {
            id = R.id.tv_copy_code;
            TextView copyCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (copyCode != null) {
                id = R.id.tv_promo_code;
                TextView promoCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
                if (promoCode != null) {
                    id = R.id.tv_title;
                    TextView title = (TextView) ViewBindings2.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root is cast to the androidx CardView only after all four children
                        // are found, so a wrong root class throws ClassCastException rather than
                        // the missing-view error.
                        return new RowTodaysOfferBinding(
                                (CardView) rootView,
                                parentCopyCode,
                                copyCode,
                                promoCode,
                                title
                        );
                    }
                }
            }
        }
        // id holds the lookup that failed; for example, if tv_copy_code is absent, id is
        // R.id.tv_copy_code, tv_promo_code and tv_title are never looked up, and the message names
        // tv_copy_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowTodaysOfferBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attaching via addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.row_todays_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTodaysOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }
}

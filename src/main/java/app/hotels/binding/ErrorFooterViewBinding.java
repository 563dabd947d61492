/*
 * Binds the error footer layout, whose one required child is the try-again text view, and exposes
 * that view together with the LinearLayout root. Inflation and direct binding share one path:
 * inflate builds the tree and passes it to bind, which throws a NullPointerException carrying the
 * full resource name of the id if the child is absent.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class ErrorFooterViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tryAgainButton;

    private ErrorFooterViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tryAgainButton) {
        this.rootView = rootView;
        this.tryAgainButton = tryAgainButton;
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
    public static ErrorFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorFooterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and only then added to parent, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.error_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorFooterViewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block with id set to the missing view's id.
        int id;
        missingId: {
            id = R.id.btn_try_again;
            TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            // The try-again view is typed as a TextView, so callers attach their click handling to
            // a text view rather than a Button.
            return new ErrorFooterViewBinding((LinearLayout) rootView, tryAgainButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a layout whose root is a ScrollView holding one required LinearLayout under id ll_layout.
 * inflate builds the tree and calls bind, which either returns a binding with both views or throws
 * naming ll_layout when that child is absent.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class LlParentViewBinding {
    @NonNull
    private final ScrollView rootScrollView;

    @NonNull
    public final LinearLayout llLayout;

    private LlParentViewBinding(@NonNull ScrollView rootScrollView,
            @NonNull LinearLayout llLayout) {
        this.rootScrollView = rootScrollView;
        this.llLayout = llLayout;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static LlParentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the view is added with
     * parent.addView after a detached inflation.
     */
    @NonNull
    public static LlParentViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ll_parent_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LlParentViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_layout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            // Casting the root means the layout's top view must be a ScrollView. getRoot then
            // returns it with that type.
            return new LlParentViewBinding((ScrollView) rootView, llLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

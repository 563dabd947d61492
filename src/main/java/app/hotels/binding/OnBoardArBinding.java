/*
 * Binds the fragment_on_board_ar layout: a FrameLayout root holding a skip TextView and a
 * ViewPager. bind requires both ids and throws NullPointerException on the first one missing, then
 * casts the root. The inflate overloads inflate the layout detached, optionally attach it, and
 * then bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class OnBoardArBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView skipText;

    /**
     * This is the androidx.viewpager ViewPager, so the layout must use that class at
     * view_pager_ar. No adapter is set by the binding.
     */
    @NonNull
    public final ViewPager viewPager;

    private OnBoardArBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView skipText,
            @NonNull ViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.skipText = skipText;
        this.viewPager = viewPager;
    }

    @NonNull
    public View getRoot() {
        return getRootFrameLayout();
    }

    @NonNull
    public FrameLayout getRootFrameLayout() {
        return rootLayout;
    }

    @NonNull
    public static OnBoardArBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the returned view is the FrameLayout itself.
        // Attaching with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_on_board_ar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardArBinding bind(@NonNull View root) {
        int viewId;
        viewId = R.id.tv_skip;
        TextView skipText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        // tv_skip is checked before view_pager_ar. When both are missing, the message names
        // tv_skip.
        if (skipText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.view_pager_ar;
        ViewPager viewPager = (ViewPager) ViewBindings2.findChildViewById(root, viewId);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new OnBoardArBinding(
                (FrameLayout) root,
                skipText,
                viewPager
                );
    }

    @NonNull
    public static OnBoardArBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the view has no parent-derived layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }
}

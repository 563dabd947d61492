package util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * View lookups for the binding classes' bind methods. Each finds the view with the given id among
 * the descendants of the root passed in: every child of the root is searched depth-first (the
 * child itself, then its own descendants) and the first match wins. The root itself is not a
 * match, because bind casts the root directly and looks up only the views inside it.
 *
 * <p>All forms return null when no descendant has the id, and the caller decides whether that is
 * an error (bind reports the first missing id). The result is typed by the caller's assignment,
 * so a view of another type than the one the caller expects fails with ClassCastException there.
 */
public final class ViewBindings2 {

    private ViewBindings2() {
    }

    /**
     * Returns the first descendant of rootView with the id, or null when rootView is not a
     * ViewGroup or holds no such view.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById checks the child itself first, then walks its subtree.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /** Same lookup as {@link #findChildViewById}; used for views that sit inside the root. */
    @Nullable
    public static <T extends View> T findChildView(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }

    /** Same lookup as {@link #findChildViewById}; used for views a layout may leave out. */
    @Nullable
    public static <T extends View> T findOptionalView(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }

    /** Same lookup as {@link #findChildViewById}. */
    @Nullable
    public static <T extends View> T findView(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }
}

package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.hotels.R;

/**
 * Root-only binding for row_ar_listview, whose root is a ConstraintLayout rather than a
 * LinearLayout.
 */
public final class RowArListViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private RowArListViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowArListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowArListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_ar_listview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowArListViewBinding bind(@NonNull View rootView) {
        // A null root would survive the cast, so it is rejected here by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RowArListViewBinding((ConstraintLayout) rootView);
    }
}

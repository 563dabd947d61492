/*
 * Wraps the separator_light layout, which has no child views to look up. inflate creates the view,
 * and bind stores the root as a plain View without any cast. A null root is rejected by
 * Objects.requireNonNull, which throws a NullPointerException with the message "rootView".
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import java.util.Objects;

/**
 * This class contains static functions to bind a {@code separator_light} layout file into the
 * specific properties and views.
 */
public final class SeparatorLightBinding {
    @NonNull
    private final View rootView;

    private SeparatorLightBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorLightBinding inflate(
            @NonNull LayoutInflater inflater) {
        return SeparatorLightBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SeparatorLightBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is forced to false so the separator's own root is returned; attachToRoot true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.separator_light, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return SeparatorLightBinding.bind(root);
    }

    @NonNull
    public static SeparatorLightBinding bind(@NonNull View rootView) {
        // With no cast or child lookup here, this check is the only step in bind that uses
        // rootView before it is stored.
        Objects.requireNonNull(rootView, "rootView");

        return new SeparatorLightBinding(rootView);
    }
}

/*
 * Wraps the third AR onboarding layout, capturing no child views and holding only its LinearLayout
 * root. inflate delegates to bind, which checks for null and casts the root.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.hotels.R;

public final class HotelArOnboardView3Binding {
    @NonNull
    private final LinearLayout rootView;

    private HotelArOnboardView3Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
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
    public static HotelArOnboardView3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelArOnboardView3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a true attachToParent then adds the root through addView and
        // so needs a non-null parent.
        View root = inflater.inflate(R.layout.hotel_ar_onboard_view_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelArOnboardView3Binding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast and be stored, and getRoot would
        // then return null despite its @NonNull mark.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HotelArOnboardView3Binding((LinearLayout) rootView);
    }
}

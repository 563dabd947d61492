package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Image adapter of the layouts' android:src bindings that take a Drawable from the view model. A
 * null drawable clears the image.
 */
public final class ImageDrawableAdapters {

    private ImageDrawableAdapters() {
    }

    @BindingAdapter("android:src")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        ImageViewBindingAdapter.setImageDrawable(view, drawable);
    }
}

/*
 * Produces a small blurred bitmap from a view or a bitmap: blurView draws the view into an
 * ARGB_8888 bitmap with captureView and passes it to blurBitmap, which shrinks it, runs a
 * RenderScript blur and scales the result to a fixed size.
 */
package booking.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {
    private static final float BLUR_RADIUS = 7.5f;
    /**
     * Source sides are multiplied by 0.4 and rounded, so a 1080x1920 bitmap is blurred at 432x768
     * before the final 50x50 scale, which ignores aspect ratio.
     */
    private static final float SCALE_FACTOR = 0.4f;

    // Downscales the bitmap, blurs it with RenderScript and returns a 50x50 copy.
    public static Bitmap blurBitmap(Context context, Bitmap sourceBitmap) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                sourceBitmap,
                Math.round(sourceBitmap.getWidth() * SCALE_FACTOR),
                Math.round(sourceBitmap.getHeight() * SCALE_FACTOR),
                false);

        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
        final RenderScript rs = RenderScript.create(context);
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs,
                Element.j(rs));
        final Allocation tmpIn = Allocation.f(rs, scaledBitmap);
        final Allocation tmpOut = Allocation.f(rs, outputBitmap);
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.l(tmpIn);
        theIntrinsic.k(tmpOut);
        tmpOut.e(outputBitmap);
        return Bitmap.createScaledBitmap(outputBitmap, 50, 50, false);
    }

    private static Bitmap captureView(View view) {
        // view.getWidth() and getHeight() are zero before layout, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero side, so call this only after the view is laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap blurView(View view) {
        return blurBitmap(view.getContext(), captureView(view));
    }
}

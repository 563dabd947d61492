/*
 * Produces a softened, smaller copy of a bitmap: the source is shrunk to 40% of its size, then a
 * RenderScript blur intrinsic writes blurred pixels into a copy of the shrunk image, and that copy
 * is returned.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurHelper {
    private static final float BLUR_RADIUS = 10f;
    private static final float SCALE_FACTOR = 0.4f;

    public static Bitmap blurBitmap(Context context, Bitmap originalBitmap) {
        Bitmap outputBitmap = null;
        try {
            // Both sides are scaled by 0.4 and rounded, so a 1000x501 source becomes 400x200; the
            // 10-pixel radius then spans about 25 pixels of the original once the result is shown
            // at full size.
            int width = Math.round(originalBitmap.getWidth() * SCALE_FACTOR);
            int height = Math.round(originalBitmap.getHeight() * SCALE_FACTOR);
            Bitmap inputBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
            // The copy exists before blurring starts, so a null context or a failure inside the
            // blur still returns the shrunk, unblurred image; only a failure before this line
            // returns null.
            outputBitmap = Bitmap.createBitmap(inputBitmap);
            if (context != null) {
                RenderScript renderScript = RenderScript.create(context);
                try {
                    ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    Allocation bitmapAllocation = Allocation.createFromBitmap(renderScript, inputBitmap);
                    Allocation bitmapAllocation2 = Allocation.createFromBitmap(renderScript, outputBitmap);
                    theIntrinsic.setRadius(BLUR_RADIUS);
                    theIntrinsic.setInput(bitmapAllocation);
                    theIntrinsic.forEach(bitmapAllocation2);
                    bitmapAllocation2.copyTo(outputBitmap);
                    bitmapAllocation.destroy();
                    bitmapAllocation2.destroy();
                    theIntrinsic.destroy();
                } finally {
                    // Releases the RenderScript context even when a blur step throws.
                    renderScript.destroy();
                }
            }
        } catch (Exception ignored) {

        }
        return outputBitmap;
    }
}

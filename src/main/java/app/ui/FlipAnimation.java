/*
 * Flips from one view to another by rotating it with a 3D Camera around a chosen axis while
 * pushing it out along a translation axis. In the first half the angle runs from 0 to 90 degrees;
 * at the midpoint fromView is hidden and toView shown; in the second half the angle runs from -90
 * to 0, so the new view ends facing front. Forward runs negate the angle. swapViews reverses the
 * roles for a backward flip. The Camera is created in initialize, which the framework runs before
 * any applyTransformation call.
 */
package app.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public static final int X_AXIS = 1;
    public static final int Y_AXIS = 2;
    public static final int Z_AXIS = 3;

    private Camera camera ;

    private View fromView;
    private View toView;
    /**
     * Pivot in the view's own pixels; the pre- and post-translates at the end of
     * applyTransformation rotate the view about this point.
     */
    private final float centerX;
    private final float centerY;
    /**
     * Ensures the visibility switch happens once per run; swapViews resets it so the next run
     * switches again.
     */
    private boolean viewsSwapped;
    private boolean forward = true;
    private int rotationAxis = X_AXIS;
    private int translationAxis = Z_AXIS;

    public FlipAnimation(View fromView, View toView, int centerX, int centerY) {
        this.fromView = fromView;
        this.toView = toView;
        this.centerX = centerX;
        this.centerY = centerY;
        setDuration(500);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void swapViews() {
        // Clearing forward turns off the angle negation, so the backward flip turns the other way;
        // swapping the views makes the one currently shown the one that is hidden at the midpoint.
        forward = false;
        viewsSwapped = false;
        View temp = toView;
        toView = fromView;
        fromView = temp;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Progress from 0 to 1 maps to 0 to π, so the sine-based push is 0 at both ends and
        // reaches 150 at the midpoint.
        final double radians = Math.PI * interpolatedTime;

        // Progress mapped to 0..180 degrees
        float degrees = (float) (180.0 * radians / Math.PI);

        if(interpolatedTime >= 0.5f) {

            // Example: at progress 0.75 the angle is 135, which becomes -45, so the incoming view
            // closes in on 0 from the far side.
            degrees -= 180.f;

            if(!viewsSwapped) {

                fromView.setVisibility(View.GONE);
                toView.setVisibility(View.VISIBLE);

                viewsSwapped = true;
            }
        }

        if(forward) {

            degrees = -degrees;
        }

        final Matrix m = t.getMatrix();
        // save and restore let each frame start from the Camera's untransformed state, so
        // rotations do not build up across frames.
        camera.save();

        if(translationAxis == Z_AXIS) {

            camera.translate(0.0f, 0.0f, (float) (150.0 * Math.sin(radians)));

        }else if(translationAxis == Y_AXIS) {

            camera.translate(0.0f, (float) (150.0 * Math.sin(radians)), 0.0f);

        }else {

            camera.translate((float) (150.0 * Math.sin(radians)), 0.0f, 0.0f);
        }

        if(rotationAxis == Z_AXIS) {

            camera.rotateZ(degrees);

        }else if(rotationAxis == Y_AXIS) {

            camera.rotateY(degrees);

        }else {
            camera.rotateX(degrees);
        }

        camera.getMatrix(m);
        camera.restore();

        // Moving the pivot to the origin before the Camera matrix and back after it makes the
        // rotation happen about centerX and centerY, not the top-left corner.
        m.preTranslate(-centerX, -centerY);
        m.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // The Camera is created here, so applyTransformation depends on initialize having run
        // first.
        camera  = new Camera();
    }

    public void setRotationAxis(int axis) {
        this.rotationAxis = axis;
    }

    public void setTranslationAxis(int axis) {
        this.translationAxis = axis;
    }
}

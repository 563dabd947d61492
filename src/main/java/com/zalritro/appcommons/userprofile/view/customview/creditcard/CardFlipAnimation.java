/*
 * A view animation that flips a card from one view to the other with a 3D camera rotation. During
 * the first half of the run the angle goes from 0 to 90 degrees. At the halfway point the front
 * view is hidden, the back view is shown, and the angle jumps to -90 and returns to 0, so the new
 * side ends facing the viewer. The rotation stays centred on the given pivot. Call swapViews
 * between runs so the next run flips back the other way.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CardFlipAnimation extends Animation {

    private final float pivotX;
    private final float pivotY;

    private int rotationAxis = AXIS_X;
    private int translationAxis = AXIS_Z;

    private Camera camera;
    private boolean flipped;
    private boolean reverseDirection = true;  // false means original animation, true means reversed animation
    private View frontView;
    private View backView;

    public static final int AXIS_X = 1;
    public static final int AXIS_Y = 2;
    public static final int AXIS_Z = 3;

    public CardFlipAnimation(View frontView, View backView, int pivotX, int pivotY) {
        this.frontView = frontView;
        this.backView = backView;

        this.pivotX = pivotX;
        this.pivotY = pivotY;

        // Runs for 500 ms, and fill-after keeps the final transform once the run ends.
        setDuration(500);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        double maxAngle =  Math.PI;
        // The angle in radians grows from 0 to π, so degrees works out to 180 × interpolatedTime;
        // at 0.25 that is 45 degrees.
        double angle = interpolatedTime * maxAngle;
        float degrees = (float) (180.0 * angle / Math.PI);

        // Past halfway, 180 is subtracted, so 0.75 gives 135 − 180 = −45, and the newly shown view
        // turns back to flat.
        if (interpolatedTime >= 0.5f) {
            degrees = degrees - 180.f;

            // Views are swapped once per run; swapViews resets flipped for the next run.
            if (!flipped) {
                frontView.setVisibility(View.GONE);
                backView.setVisibility(View.VISIBLE);
                flipped = true;
            }
        }

        // Negating the angle makes the card spin the opposite way; reverseDirection starts true
        // and swapViews sets it to false.
        if (reverseDirection) {
            degrees = -degrees;
        }

        final Matrix matrix = transformation.getMatrix();

        camera.save();

        // The offset is 150 × sin(angle). It is 0 at both ends and peaks at 150 halfway through,
        // which lifts the card mid-flip. Any axis value other than Z or Y moves along X.
        if (translationAxis == AXIS_Z) {
            camera.translate(0, 0, (float) (150 * Math.sin(angle)));
        } else if (translationAxis == AXIS_Y) {
            camera.translate(0, (float) (150 * Math.sin(angle)), 0);
        } else {
            camera.translate((float) (150 * Math.sin(angle)), 0, 0);
        }

        // Any value other than Z or Y rotates around X, the default.
        if (rotationAxis == AXIS_Z) {
            camera.rotateZ(degrees);
        } else if (rotationAxis == AXIS_Y) {
            camera.rotateY(degrees);
        } else {
            camera.rotateX(degrees);
        }

        camera.getMatrix(matrix);
        camera.restore();

        // Shifting to the pivot before the camera matrix and back after it centres the rotation on
        // (pivotX, pivotY) instead of the view's top-left corner.
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
    }

    public void swapViews() {
        reverseDirection = false;
        flipped = false;
        View temp = backView;
        backView = frontView;
        frontView = temp;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here rather than in the constructor, so applyTransformation relies
        // on initialize having run first.
        camera = new Camera();
    }

    public int getRotationAxis() {
        return rotationAxis;
    }

    public int getTranslationAxis() {
        return translationAxis;
    }

    public void setRotationAxis(int rotationAxis) {
        this.rotationAxis = rotationAxis;
    }

    public void setTranslationAxis(int translationAxis) {
        this.translationAxis = translationAxis;
    }

}

package interpolator;

import android.view.animation.Interpolator;

/**
 * Motion of the tap-target prompt that introduces saved travellers: it eases in and out
 * (slow start, fast middle, slow end), so the prompt grows and settles smoothly.
 */
public class PromptInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}

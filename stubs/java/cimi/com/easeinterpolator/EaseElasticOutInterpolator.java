// Stand-in for the ease-interpolator library's EaseElasticOutInterpolator
// (cimi.com.easeinterpolator), which no package registry serves: elastic ease-out, an
// exponentially damped sine that overshoots and settles at 1. Its period is 0.3 of the
// duration given, so the wobble matches that duration.
package cimi.com.easeinterpolator;

import android.view.animation.Interpolator;

public class EaseElasticOutInterpolator implements Interpolator {

    private final float duration;

    /** @param duration the animation's duration in milliseconds */
    public EaseElasticOutInterpolator(float duration) {
        this.duration = duration;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f || duration <= 0f) {
            return 1f;
        }
        double period = duration * 0.3;
        double shift = period / 4;
        double t = input * duration;
        return (float) (Math.pow(2, -10 * input) * Math.sin((t - shift) * (2 * Math.PI) / period) + 1);
    }
}

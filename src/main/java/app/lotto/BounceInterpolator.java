/*
 * Maps animation time to a damped cosine around 1, so a view overshoots its end, swings back and
 * settles there.
 */
package app.lotto;

import android.view.animation.Interpolator;

/**
 * A damped bounce: the value overshoots and swings around 1 with the given frequency, and the
 * swing shrinks with the given amplitude as time passes, so the animation ends at 1.
 */
public class BounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At time 0 this is 1 - 1·1 = 0. With amplitude 0.2 and frequency 20, time 1 gives 1 -
        // e^-5·cos 20 ≈ 0.997.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}

/*
 * Maps animation time to a damped cosine, 1 − e^(−t/amplitude)·cos(frequency·t): 0 at t = 0,
 * swinging around 1 and settling there. A larger amplitude slows the decay; a larger frequency
 * quickens the swings.
 */
package com.app.iraqijokes;

import android.view.animation.Interpolator;

// class for custom animation (bounce or vibrate)
class MyBounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}

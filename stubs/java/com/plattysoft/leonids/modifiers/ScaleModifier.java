// Stand-in for Leonids' ScaleModifier (com.plattysoft.leonids, not served here): scales a particle
// from one size to another between two ages.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public class ScaleModifier implements ParticleModifier {
    private final float initialValue;
    private final float finalValue;
    private final long startTime;
    private final long endTime;

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startTime = startMillis;
        this.endTime = endMillis;
    }

    @Override
    public void apply(Particle particle, long milliseconds) {
        if (milliseconds < startTime) {
            particle.mScale = initialValue;
        } else if (milliseconds > endTime) {
            particle.mScale = finalValue;
        } else {
            // Always linear here; Leonids also takes an Interpolator, with linear as its default.
            float fraction = (milliseconds - startTime) / (float) (endTime - startTime);
            particle.mScale = initialValue + (finalValue - initialValue) * fraction;
        }
    }
}

// Stand-in for Leonids' AlphaModifier (com.plattysoft.leonids, not served here): fades a particle
// from one alpha (0..255) to another between two ages.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public class AlphaModifier implements ParticleModifier {
    private final int initialValue;
    private final int finalValue;
    private final long startTime;
    private final long endTime;

    public AlphaModifier(int initialValue, int finalValue, long startMillis, long endMillis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startTime = startMillis;
        this.endTime = endMillis;
    }

    @Override
    public void apply(Particle particle, long milliseconds) {
        if (milliseconds < startTime) {
            particle.mAlpha = initialValue;
        } else if (milliseconds > endTime) {
            particle.mAlpha = finalValue;
        } else {
            float fraction = (milliseconds - startTime) / (float) (endTime - startTime);
            // Linear, and rounded to the nearest int here; Leonids also takes an Interpolator and
            // truncates with an int cast.
            particle.mAlpha = Math.round(initialValue + (finalValue - initialValue) * fraction);
        }
    }
}

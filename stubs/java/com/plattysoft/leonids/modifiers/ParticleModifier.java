// Stand-in for Leonids' ParticleModifier (com.plattysoft.leonids, not served here): changes a
// particle as it ages.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public interface ParticleModifier {
    /** Applies the change for a particle that has lived this many milliseconds. */
    void apply(Particle particle, long milliseconds);
}

// Stand-in for Leonids' Particle (com.plattysoft.leonids, not served here): one particle's start,
// speed and current look.
package com.plattysoft.leonids;

public class Particle {
    public int mAlpha = 255;
    public float mScale = 1f;
    public float mInitialRotation;
    public float mCurrentX;
    public float mCurrentY;
    public float mSpeedX;
    public float mSpeedY;

    float startX;
    float startY;
    long startTime;
}

/*
 * Supplies tracking settings from constructor values or, when useTweaks is set, from Mixpanel
 * tweaks that the getters read on each call. The fixed depth always comes from the constructor,
 * while the other four settings switch source together.
 */
package com.jalretor.domain.tracking;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweak;

public class TweakedTrackingConfig implements TrackingConfig {

  private final int divisionDepth;
  private final int fixedDepth;
  private final float headingPercentage;
  private boolean adaptiveTime;
  private boolean interpolatePath;
  private final boolean useTweaks;

  /**
   * These are static, so every instance shares the same tweaks; the second arguments are their
   * defaults, such as a division depth of 7 and a heading share of 0.25.
   */
  private static Tweak<Boolean> adaptiveTimeTweak = MixpanelAPI.booleanTweak("Adaptive Time", true);
  private static Tweak<Boolean> interpolatePathTweak = MixpanelAPI.booleanTweak("Interpolate Path", true);
  private static Tweak<Integer> divisionDepthTweak = MixpanelAPI.intTweak("Division Depth", 7);
  private static Tweak<Float> headingPercentageTweak = MixpanelAPI.floatTweak("Heading Path Percentage", 0.25f);

  public TweakedTrackingConfig(int divisionDepth, int fixedDepth, float headingPercentage,
                               boolean adaptiveTime, boolean interpolatePath,
                               boolean useTweaks) {
    this.divisionDepth = divisionDepth;
    this.fixedDepth = fixedDepth;
    this.adaptiveTime = adaptiveTime;
    this.interpolatePath = interpolatePath;
    this.headingPercentage = headingPercentage;
    this.useTweaks = useTweaks;
  }

  /**
   * Not tweakable: useTweaks has no effect on this value.
   */
  @Override public int getFixedDepth() {
    return fixedDepth;
  }

  @Override public int getDivisionDepth() {
    return useTweaks ? divisionDepthTweak.get() : divisionDepth;
  }

  @Override public float getHeadingPercentage() {
    return useTweaks ? headingPercentageTweak.get() : headingPercentage;
  }

  @Override public boolean isAdaptiveTime() {
    return useTweaks ? adaptiveTimeTweak.get() : adaptiveTime;
  }

  @Override public boolean isInterpolatePath() {
    return useTweaks ? interpolatePathTweak.get() : interpolatePath;
  }
}

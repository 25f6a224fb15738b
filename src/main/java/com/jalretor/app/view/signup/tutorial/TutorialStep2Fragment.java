/*
 * Plays a short pulse on two tutorial items after start: the laptop item grows and shrinks, then
 * the phone item does the same. One shared rebound Spring drives both, and whichever
 * ScaleViewSpringListener is attached turns the spring's value into its view's scale. All timing
 * runs through one Handler. onDestroyView drops the handler's pending posts and the spring's
 * listeners and clears started, so start can run again once the view is recreated.
 */
package com.jalretor.app.view.signup.tutorial;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.jalretor.app.R;

public class TutorialStep2Fragment extends Fragment implements TutorialFragment.AnimFragment {

    @Bind(R.id.LaptopItem)      LinearLayout laptopView;
    @Bind(R.id.PhoneItem)       LinearLayout phoneView;

    /**
     * Created once in onCreate and shared by both items; its end value switches between 1.0
     * (grown) and 0.0 (rest).
     */
    private Spring spring;
    private Handler handler = new Handler();
    private ScaleViewSpringListener phoneListener;
    private ScaleViewSpringListener laptopListener;
    private boolean started;

    // Scales the given view up while the spring moves from 0 to 1
    private static class ScaleViewSpringListener implements SpringListener {
        private final View view;

        public ScaleViewSpringListener(View view) {
            this.view = view;
        }

        @Override
        public void onSpringActivate(Spring spring) {

        }

        @Override
        public void onSpringAtRest(Spring spring) {

        }

        @Override
        public void onSpringEndStateChange(Spring spring) {

        }

        @Override
        public void onSpringUpdate(Spring spring) {
            // Maps spring values 0..1 linearly onto scale 1.0..1.5, so 0.5 gives 1.25; a value
            // past 1.0 scales beyond 1.5.
            float value = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0.0, 1.0, 1.0, 1.5);
            view.setScaleX(value);
            view.setScaleY(value);
        }
    }

    private void animateSpring(SpringListener springListener) {
        // Detaches the other item's listener so only the passed view follows the spring.
        spring.removeAllListeners();
        spring.addListener(springListener);
        spring.setEndValue(1.0);

        // 600 ms after growing, the spring goes back to 0, so the same view shrinks to normal
        // size.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetSpring();
            }
        }, 600);
    }

    void resetSpring() {
        spring.setEndValue(0.0);
    }

    void animatePhone() {
        animateSpring(phoneListener);
    }

    void animateLaptop() {
        animateSpring(laptopListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spring = SpringSystem.create().createSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorialstep2, null);
        ButterKnife.bind(this, view);

        // The listeners need the bound views, so they are built after ButterKnife.bind, and each
        // recreated view gets fresh ones.
        laptopListener = new ScaleViewSpringListener(laptopView);
        phoneListener = new ScaleViewSpringListener(phoneView);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        spring.removeAllListeners();
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void start() {
        // Only the first call after each onDestroyView schedules anything. The laptop pulses at
        // 600 ms and resets at 1200 ms; the phone pulses at 1800 ms and resets at 2400 ms.
        if (!started) {
            started = true;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateLaptop();
                }
            }, 600);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatePhone();
                }
            }, 1800);
        }
    }
}

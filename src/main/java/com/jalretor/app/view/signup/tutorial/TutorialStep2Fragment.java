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

import com.d.a.d_2;
import com.d.a.f_2;
import com.d.a.h_2;
import com.d.a.j;
import com.jalretor.app.R;

public class TutorialStep2Fragment extends Fragment implements TutorialFragment.AnimFragment {

    @Bind(R.id.LaptopItem)      LinearLayout laptopView;
    @Bind(R.id.PhoneItem)       LinearLayout phoneView;

    private d_2 spring;
    private Handler handler = new Handler();
    private ScaleViewSpringListener phoneListener;
    private ScaleViewSpringListener laptopListener;
    private boolean started;

    // Scales the given view up while the spring moves from 0 to 1
    private static class ScaleViewSpringListener implements f_2 {
        private final View view;

        public ScaleViewSpringListener(View view) {
            this.view = view;
        }

        @Override
        public void onSpringActivate(d_2 spring) {

        }

        @Override
        public void onSpringAtRest(d_2 spring) {

        }

        @Override
        public void onSpringEndStateChange(d_2 spring) {

        }

        @Override
        public void onSpringUpdate(d_2 spring) {
            float value = (float) j.a(spring.b(), 0.0, 1.0, 1.0, 1.5);
            view.setScaleX(value);
            view.setScaleY(value);
        }
    }

    private void animateSpring(f_2 springListener) {
        spring.g();
        spring.a(springListener);
        spring.a(1.0);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetSpring();
            }
        }, 600);
    }

    void resetSpring() {
        spring.a(0.0);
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
        spring = h_2.c().b();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorialstep2, null);
        ButterKnife.bind(this, view);

        laptopListener = new ScaleViewSpringListener(laptopView);
        phoneListener = new ScaleViewSpringListener(phoneView);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        spring.g();
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void start() {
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

/*
 * Circular ETA indicator: inflates its layout, styles a CircularProgressBar and places text from
 * ZoomerUtils over it. setEta is the only update path. It clamps the progress to 0..100 before
 * animating the wheel.
 */
package com.jalretor.app.view.main.tracking;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalretor.app.R;
import com.jalretor.app.utils.ZoomerUtils;
import com.jalretor.app.view.misc.CircularProgressBar;

public class ZoomerEtaView extends FrameLayout {

    @Bind(R.id.zoomer_eta_wheel) CircularProgressBar wheel;
    @Bind(R.id.zoomer_eta_text) TextView text;

    public ZoomerEtaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setUp();
    }



    public ZoomerEtaView(Context context) {
        super(context);

        setUp();
    }

    /**
     * Keeps the progress within 0..100. For example, 130 gives 100, -5 gives 0 and 42 stays 42.
     */
    private int clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    private void setUp() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no root, so binding works on the detached layout and addView at the end is
        // what makes it visible; dropping that call would leave the view empty.
        View view = inflater.inflate(R.layout.view_zoomer_eta, null);
        ButterKnife.bind(this, view);

        wheel.setBackgroundProgressBarWidth(5f);
        wheel.setProgressBarWidth(5f);

        wheel.setColor(ContextCompat.getColor(getContext(), R.color.primary));
        wheel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.secondary_accent));

        enableOutlineClip();

        addView(view);
    }

    private void enableOutlineClip() {
        // Only API 23 and above gets the oval clip; on older versions the view keeps its
        // rectangular bounds.
        if (Build.VERSION.SDK_INT > 22) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override public void getOutline(View view, Outline outline) {
                    // The oval uses the eta_wheel_size dimension, not the view's measured size, so
                    // a view laid out larger is clipped to that fixed circle at the top-left.
                    int size = getResources().getDimensionPixelSize(R.dimen.eta_wheel_size);
                    outline.setOval(0, 0, size, size);
                }
            });

            setClipToOutline(true);

        }
    }

    public void setEta(int minutes, int progressPercent, boolean withAbout) {
        text.setText(ZoomerUtils.produceEtaText(minutes, withAbout));
        // Only the progress is clamped; the minutes go to the text unchecked.
        wheel.setProgressWithAnimation(clamp(progressPercent));
    }

}

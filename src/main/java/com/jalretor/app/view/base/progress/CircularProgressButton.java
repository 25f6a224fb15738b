/*
 * Represents its state only by the progress value: setProgress chooses the label and background
 * colour for -1, 0, 100 and up, or anything else. The label set in XML is captured as idleText so
 * a return to 0 restores it, and setIdleText changes the visible text only while idle. All drawing
 * comes from one GradientDrawable whose colour setProgress swaps.
 */
package com.jalretor.app.view.base.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button that shows the progress of the action it starts: {@link #setProgress(int)} with -1 =
 * error, 0 = idle, 1..99 = working, 100 = done.
 */
public class CircularProgressButton extends AppCompatButton {

    private static final int IDLE_STATE_PROGRESS = 0;
    private static final int ERROR_STATE_PROGRESS = -1;
    private static final int SUCCESS_STATE_PROGRESS = 100;

    private static final int COLOR_IDLE = 0xFF3FB8AF;
    private static final int COLOR_WORKING = 0xFF9E9E9E;
    private static final int COLOR_DONE = 0xFF4CAF50;
    private static final int COLOR_ERROR = 0xFFF44336;

    private final GradientDrawable background = new GradientDrawable();
    private CharSequence idleText;
    private boolean indeterminateProgressMode;
    private int progress;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Takes the text given in XML before setProgress(0) would overwrite it.
        idleText = getText();
        // 24 dp converted to pixels, e.g. 48 px at density 2.0.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 24);
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setProgress(IDLE_STATE_PROGRESS);
    }

    public void setIdleText(String text) {
        idleText = text;
        if (progress == IDLE_STATE_PROGRESS) {
            setText(text);
        }
    }

    public void setIndeterminateProgressMode(boolean indeterminateProgressMode) {
        this.indeterminateProgressMode = indeterminateProgressMode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progress == ERROR_STATE_PROGRESS) {
            setText("\u2715");
            background.setColor(COLOR_ERROR);
        } else if (progress == IDLE_STATE_PROGRESS) {
            setText(idleText);
            background.setColor(COLOR_IDLE);
        } else if (progress >= SUCCESS_STATE_PROGRESS) {
            setText("\u2713");
            background.setColor(COLOR_DONE);
        } else {
            // The mode is read only here, so changing it shows up on the next setProgress call; in
            // percent mode 42 shows "42%".
            setText(indeterminateProgressMode ? "\u2026" : progress + "%");
            background.setColor(COLOR_WORKING);
        }
    }
}

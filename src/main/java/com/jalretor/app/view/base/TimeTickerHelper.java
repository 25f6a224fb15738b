package com.jalretor.app.view.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * A fragment with no view that ticks on a background scheduler and reports the remaining time on
 * the handler's thread to the parent fragment or activity.
 */
public class TimeTickerHelper extends Fragment {
    private final static String TAG = TimeTickerHelper.class.getCanonicalName();

    // Created once per instance and reused for every parse
    private final DateTimeFormatter formatter = ISODateTimeFormat.dateTime();
    
    /**
     * Bound to the Looper of the thread that constructs the fragment, which must have one.
     */
    private Handler handler = new Handler();
    
    private ScheduledExecutorService executor;

    private Runnable tickRunnable = new Runnable() {

        void notifyTick(long timerUnits) {
            final TickerUpdateListener listener = getTickerListener();
            if (listener != null)
                listener.tickerUpdate(timerUnits, totalUnits);
        }

        @Override
        public void run() {
            try {
                // Without setTime a tick does nothing, so a schedule still running after clearTime
                // is harmless.
                final String text = endTimeText;
                if (text != null) {
                    final long remaining = remainingUnits();
                    handler.post(() -> notifyTick(remaining));
                    // A zero or negative value is still delivered once, then the schedule stops.
                    if (remaining <= 0)
                        pauseIfCurrent(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private long initialDelay;
    private long period;
    private TimeUnit timeUnit;
    private String endTimeText;
    private DateTime startTime;
    private DateTime endTime;
    /**
     * -1 means not yet computed. It is filled on the next tick from startTime to endTime.
     */
    private long totalUnits = -1;

    private boolean running;
    private ScheduledFuture<?> future;

    public interface TickerUpdateListener {
        // Should only update the display of the timer(s) on update.. should not change the paused state
        // implementation would be making a textView and setting value
        void tickerUpdate(long remainingTime, long totalTime);
    }

    private static TimeTickerHelper findOrAddHelper(FragmentManager fm) {
        TimeTickerHelper helper = (TimeTickerHelper) fm.findFragmentByTag(TAG);
        if (helper == null) {
            helper = new TimeTickerHelper();
            // Later attach calls find this instance by TAG instead of adding a second helper.
            fm.beginTransaction().add(helper, TAG).commitAllowingStateLoss();
        }
        return helper;
    }

    /**
     * @param parent A fragment implementing TickerUpdateListener who's child TimeTicker will be thrown onto
     */
    public static <ParentFrag extends Fragment & TickerUpdateListener> TimeTickerHelper attach(ParentFrag parent) {
        return findOrAddHelper(parent.getChildFragmentManager());
    }

    /**
     * @param parent The activity implementing TickerUpdateListener the child TimeTicker will be thrown onto
     */
    public static <ParentActivity extends FragmentActivity & TickerUpdateListener> TimeTickerHelper attach(ParentActivity parent) {
        return findOrAddHelper(parent.getSupportFragmentManager());
    }

    /**
     * Whole units, truncated: 90 seconds left in MINUTES gives 1. Only MINUTES and SECONDS are
     * computed. Any other unit yields 0, so the first tick pauses the ticker.
     */
    private long remainingUnits() {
        int units = 0;
        final DateTime now = new DateTime();
        switch (timeUnit) {
            case MINUTES:
                units = Minutes.minutesBetween(now, endTime).getMinutes();
                if (totalUnits < 0) {
                    totalUnits = Minutes.minutesBetween(startTime, endTime).getMinutes();
                }
                break;
            case SECONDS:
                units = Seconds.secondsBetween(now, endTime).getSeconds();
                if (totalUnits < 0) {
                    totalUnits = Seconds.secondsBetween(startTime, endTime).getSeconds();
                }
                break;
            case HOURS:
                break;
            case DAYS:
                break;
            case MICROSECONDS:
                break;
            case MILLISECONDS:
                break;
            case NANOSECONDS:
                break;
            default:
                throw new IllegalStateException("Could not determine timeUnit");
        }
        return units;
    }

    /**
     * The parent fragment wins over the activity. Returns null if neither implements the listener.
     */
    private TimeTickerHelper.TickerUpdateListener getTickerListener() {
        TimeTickerHelper.TickerUpdateListener listener = null;
        Fragment parent = getParentFragment();
        if (parent instanceof TimeTickerHelper.TickerUpdateListener)
            listener = (TimeTickerHelper.TickerUpdateListener) parent;
        else {
            FragmentActivity activity = getActivity();
            if (activity instanceof TimeTickerHelper.TickerUpdateListener)
                listener = (TimeTickerHelper.TickerUpdateListener) activity;
        }
        return listener;
    }

    public void clearTime() {
        pause();
        // Setting these back to blank so nothing spurious happens
        endTimeText = null;
        startTime = null;
        endTime = null;
        totalUnits = -1;
    }

    /**
     * Must run before resume. The unit sets both the tick rate and the unit that is reported. A
     * null unit or a period of 0 or less makes scheduleAtFixedRate throw.
     */
    public void init(long initialDelay, long period, TimeUnit timeUnit) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.timeUnit = timeUnit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create a ScheduledExecutorService
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // For a fragment creation will pretty much equal resume, resume does the check for running
        resume();
        // Don't implement a view layer, keep the parent -- should this return null or the parent view? currently null
        return null;
    }

    @Override
    public void onDestroy() {
        // Periodic tasks are cancelled on shutdown, and a later resume would throw
        // RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Want to pause the timer when the Ticker's view is destroyed (waiting for when to start again so shutting down)
        pause();
        super.onDestroyView();
    }

    private synchronized void pauseIfCurrent(String text) {
        if (text.equals(endTimeText))
            pause();
    }

    public synchronized void pause() {
        if (running) {
            // Interrupts a tick that is in progress. future is non-null here because running is
            // set only after scheduling.
            future.cancel(true);
            running = false;
        }
    }
    /**
     * Called either after creation (onCreateView) or after a pause(running is false checks against duplicates and starts ticker)
     */
    public synchronized void resume() {
        if (!running) {
            // At a fixed rate, late ticks run back to back to catch up.
            future = executor.scheduleAtFixedRate(tickRunnable, initialDelay, period, timeUnit);
            running = true;
        }
    }

    public void setTime(String startTimeText, String endTimeText) {
        this.endTimeText = endTimeText;
        // Text must be in full ISO form with milliseconds and an offset, or parseDateTime throws
        // IllegalArgumentException.
        startTime = formatter.parseDateTime(startTimeText);
        endTime = formatter.parseDateTime(endTimeText);
        // resetting the time -- recalculate the length of total time the next update
        totalUnits = -1;
    }

    public void setTimeAndUpdate(String startTimeText, String endTimeText) {
        setTime(startTimeText, endTimeText);
        // Start if needed/inform parents about the start..
        resume();
        // Force an inform.. Pass through to the tickerRunnable so that check happens there
        handler.post(tickRunnable);
    }
}

/*
 * Tests CarPresenter with a main-thread executor that only records runnables and their delays, and
 * with a view that adds each drawn point to a list. The tests then run the scheduled steps by
 * hand. The config fixes a 1000 ms depth, a division depth of 2 and a heading percentage of 0.5;
 * only the interpolation switch varies. Fixes go in as JSON strings carrying fixed run, order and
 * driver ids.
 */
package com.jalretor.domain.tracking;

import static org.junit.Assert.assertEquals;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.FakeApi;
import com.jalretor.domain.model.map.LocationPoint;
import com.jalretor.domain.thread.MainThreadExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The driver's car: drawn at once on the first fix, then moved along an interpolated path. */
@RunWith(RobolectricTestRunner.class)
public class CarPresenterTest {
    /**
     * Keeps insertion order, so the delays can be compared in the order the presenter posted them.
     */
    private final Map<Runnable, Long> scheduled = new LinkedHashMap<>();
    private final List<LocationPoint> drawn = new ArrayList<>();

    private final MainThreadExecutor scheduler = new MainThreadExecutor() {
        @Override public void post(Runnable runnable) { scheduled.put(runnable, 0L); }
        @Override public void postDelayed(Runnable runnable, long delay) { scheduled.put(runnable, delay); }
        // cancel and cancelAll remove entries, which is how the tests see a new fix drop the steps
        // still pending.
        @Override public void cancel(Runnable runnable) { scheduled.remove(runnable); }
        @Override public void cancelAll() { scheduled.clear(); }
    };

    private CarPresenter presenter(final boolean interpolate) {
        TrackingConfig config = new TrackingConfig() {
            @Override public int getFixedDepth() { return 1000; }
            @Override public int getDivisionDepth() { return 2; }
            @Override public float getHeadingPercentage() { return 0.5f; }
            @Override public boolean isAdaptiveTime() { return false; }
            @Override public boolean isInterpolatePath() { return interpolate; }
        };
        CarPresenter presenter = new CarPresenter(scheduler, config, FakeApi.GSON, FakeApi.noop(Tracker.class));
        presenter.setView(drawn::add);
        return presenter;
    }

    private static String fix(double lat, double lon, double heading) {
        return "{\"lat\": " + lat + ", \"lon\": " + lon + ", \"time\": \"2016-06-01T18:33:12.000Z\", \"run_id\": 4410,"
                + " \"order_id\": 9001, \"territory_id\": 3, \"driver_id\": 77, \"heading\": " + heading + "}";
    }

    @Test
    public void interpolatedPointsKeepTheCarsIdsAndTurnToTheNewHeading() {
        CarPresenter presenter = presenter(true);
        // The first fix has nothing to move from, so it is drawn at once and nothing is scheduled.
        presenter.updateCarJson(fix(39.79, -89.64, 90));
        assertEquals(1, drawn.size());
        assertEquals(0, scheduled.size());

        presenter.updateCarJson(fix(39.80, -89.63, 180));
        // With a 1000 ms depth and a division depth of 2, four steps are expected, 250 ms apart
        // and ending at 1000.
        assertEquals(new ArrayList<>(java.util.Arrays.asList(250L, 500L, 750L, 1000L)), new ArrayList<>(scheduled.values()));
        // Iterates over a copy, so a step that posts or cancels while running cannot disturb the
        // loop.
        for (Runnable step : new ArrayList<>(scheduled.keySet())) {
            step.run();
        }
        // One drawing for the first fix plus one for each of the four steps.
        assertEquals(5, drawn.size());
        for (LocationPoint point : drawn) {
            assertEquals(4410, point.runId());
            assertEquals(9001, point.orderId());
            assertEquals(77, point.driverId());
        }
        // The first step still sits at the old latitude, but its heading is already 135, halfway
        // from 90 to 180.
        assertEquals(39.79, drawn.get(1).lat(), 1e-9);
        assertEquals(135.0, drawn.get(1).heading(), 1e-9);
        LocationPoint last = drawn.get(4);
        assertEquals(39.80, last.lat(), 1e-9);
        assertEquals(-89.63, last.lon(), 1e-9);
        // The last step lands exactly on the new fix, with the new heading.
        assertEquals(180.0, last.heading(), 1e-9);
    }

    @Test
    public void newFixCancelsTheRestOfThePathAndSamePositionDrawsNothing() {
        CarPresenter presenter = presenter(true);
        presenter.updateCarJson(fix(39.79, -89.64, 90));
        // This fix repeats the one before it. Its arrival removes all four pending steps, and
        // since the position is the same, nothing new is scheduled or drawn. Only the first fix's
        // drawing remains.
        presenter.updateCarJson(fix(39.80, -89.63, 180));
        presenter.updateCarJson(fix(39.80, -89.63, 180));
        assertEquals(0, scheduled.size());
        assertEquals(1, drawn.size());
    }

    @Test
    public void withoutInterpolationEachFixIsDrawnAsItComes() {
        CarPresenter presenter = presenter(false);
        presenter.updateCarJson(fix(39.79, -89.64, 90));
        presenter.updateCarJson(fix(39.80, -89.63, 180));
        // With interpolation off, each fix is drawn directly with nothing scheduled, and the
        // second drawing still carries the fix's ids.
        assertEquals(2, drawn.size());
        assertEquals(9001, drawn.get(1).orderId());
        assertEquals(4410, drawn.get(1).runId());
    }
}

package com.jalretor.app.view.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalretor.app.R;
import com.jalretor.app.view.signup.tutorial.TutorialActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The tutorial's four pages and their animations, finishing and going back. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void fourAnimatedPagesThenDone() {
        TutorialActivity t = open().get();
        ViewPager pager = t.findViewById(R.id.tutorialViewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) t.findViewById(R.id.viewPagerIndicator)).getChildCount());

        View car = t.findViewById(R.id.car);                  // page 1: the car drives in from off screen
        boolean[] offScreen = {false};
        run(() -> (offScreen[0] |= car.getTranslationX() < 0) && car.getTranslationX() == 0);
        pager.setCurrentItem(1);                              // page 2: Rebound springs scale the laptop
        View laptop = t.findViewById(R.id.LaptopItem);
        run(() -> laptop.getScaleX() > 1.1f);

        pager.setCurrentItem(2);                              // page 3: the car follows the path
        View pathCar = t.findViewById(R.id.pathCar);
        run(() -> pathCar.getVisibility() == View.VISIBLE && pathCar.getRotation() != 0);

        View skip = t.findViewById(R.id.tutorialSkipButton);
        View done = t.findViewById(R.id.tutorialDoneButton);
        assertNotEquals(0f, done.getTranslationY(), 0f);
        pager.setCurrentItem(3);                              // page 4: avatars; "done" replaces "skip"
        View person = t.findViewById(R.id.personImageView);
        run(() -> person.getTranslationX() != 0);
        run(() -> done.getTranslationY() == 0 && skip.getAlpha() == 0);

        tap(t, done);
    }

    @Test
    public void skipAndBackClose() {
        ActivityController<TutorialActivity> skipped = open();
        tap(skipped.get(), skipped.get().findViewById(R.id.tutorialSkipButton));
        skipped.pause().stop().destroy();

        TutorialActivity back = open().get();
        assertFalse(back.isFinishing());
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    /** The screen turned: the pages come back from the saved state and still play when swiped to. */
    @Test
    public void pagesAfterTurning() {
        ActivityController<TutorialActivity> turned = open();
        turned.recreate();
        ViewPager pager = turned.get().findViewById(R.id.tutorialViewPager);
        pager.setCurrentItem(1);
        View laptop = turned.get().findViewById(R.id.LaptopItem);
        run(() -> laptop.getScaleX() > 1.1f);
    }

    /** Opens the tutorial as SignupActivity.goToTutorial does (its button is checked in SignupFlowTest). */
    private static ActivityController<TutorialActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class);
        intent.putExtra("key.args.firsttime", true);
        return Robolectric.buildActivity(TutorialActivity.class, intent).setup();
    }

    /** A finger down and up at the middle of the view, delivered to the window as a person's tap; it closes. */
    private static void tap(TutorialActivity t, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        View root = t.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(t::isFinishing);
    }

    /**
     * Runs the main looper task by task (its clock moving to each) until the condition holds; the pages
     * animate without end, so the looper is never idle and idle() would not return.
     */
    private static void run(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            if (looper.getNextScheduledTaskTime().isZero()) {
                looper.idleFor(Duration.ofMillis(16));
            } else {
                looper.runOneTask();
            }
        }
    }
}

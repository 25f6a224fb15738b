/*
 * Runs a four-page tutorial pager. A FragmentPagerAdapter creates the step fragments, and a page
 * listener starts each selected page's animation and swaps the skip button for the done button on
 * the last page. Skip and back presses send a tracker event carrying the firstTime argument, then
 * close the host through TutorialFlow. The host must implement TutorialFlow, and the tracker is
 * injected in onCreate, so both exist before any click is handled.
 */
package com.jalretor.app.view.signup.tutorial;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Device;
import com.jalretor.app.view.signup.splashscreen.BackClickListener;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;
import timber.log.Timber;

public class TutorialFragment extends Fragment implements BackClickListener {

    @Inject Tracker tracker;

    @Bind(R.id.tutorialViewPager)
    ViewPager viewPager;
    @Bind(R.id.viewPagerIndicator)
    CircleIndicator viewPagerIndicator;
    @Bind(R.id.tutorialSkipButton)
    TextView tutorialSkipButton;

    @Bind(R.id.tutorialDoneButton)
    TextView tutorialDoneButton;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Both animators are kept so animateButtons can cancel them before starting new ones, which
     * lets a quick swipe back and forth reverse the buttons mid-animation.
     */
    private ObjectAnimator skipAnimator;
    private ObjectAnimator doneAnimator;

    /**
     * True while the done button is raised and the skip button faded; it decides whether a page
     * change must animate and which event name skipClick sends.
     */
    private boolean doneShown = false;
    private TutorialFlow flow;

    /**
     * Stores firstTime in the arguments so the flag survives the system recreating the fragment.
     */
    public static TutorialFragment getInstance(boolean firstTime) {
        TutorialFragment tutorialFragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putBoolean("key.args.firsttime", firstTime);
        tutorialFragment.setArguments(args);
        return tutorialFragment;
    }

    private static class TutorialPagerAdapter extends FragmentPagerAdapter {

        /**
         * getCount() returns the constant 4, so the array has one slot for each position 0-3.
         */
        private AnimFragment[] fragments = new AnimFragment[getCount()];

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            // The cases fall through, but each later check tests the same slot, which is already
            // filled. So position 0 gets step 1, and so on up to position 3, which gets step 4.
            switch (position) {
                case 0:
                    if (fragments[position] == null) fragments[position] = new TutorialStep1Fragment();
                case 1:
                    if (fragments[position] == null) fragments[position] = new TutorialStep2Fragment();
                case 2:
                    if (fragments[position] == null) fragments[position] = new TutorialStep3Fragment();
                case 3:
                    if (fragments[position] == null) fragments[position] = new TutorialStep4Fragment();
            }
            return (Fragment) fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment already held by the child FragmentManager and
            // calls getItem() only when none exists. Refreshing the slot here keeps
            // getTutorialFrag() pointing at the live instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments[position] = (AnimFragment) fragment;
            return fragment;
        }

        /**
         * Returns null for a page whose fragment has not been instantiated yet.
         */
        public AnimFragment getTutorialFrag(int position) {
            return fragments[position];
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement TutorialFlow.
        flow = (TutorialFlow) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tracker, which skipClick() and handleBackClick() use.
        App.get().componentApp().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, null);
        ButterKnife.bind(this, view);

        // The done button starts pushed down by a quarter of the screen height;
        // animateButtons(true) later slides it to translation 0.
        tutorialDoneButton.setTranslationY(Device.getScreenHeight(getActivity()) / 4);

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getChildFragmentManager());

        ViewPager.OnPageChangeListener pageChangedListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Timber.d("onPageSelected : %s", position);
                // ViewPager reports changes of page here, not the page shown at first, so page 0
                // starts its own animation from its onCreateView.
                AnimFragment frag = adapter.getTutorialFrag(position);

                frag.start();

                // With 4 pages, moving to page 2 while the done button is up hides it again, and
                // arriving on page 3 shows it.
                if (doneShown && position == adapter.getCount() - 2) {
                    animateButtons(false);
                }

                if (position == adapter.getCount() - 1) {
                    animateButtons(true);
                }
            }
        };

        viewPager.setAdapter(adapter);
        pageChangeListener = pageChangedListener;
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPagerIndicator.setViewPager(viewPager);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        flow = null;
    }

    @OnClick(R.id.tutorialSkipButton)
    void skipClick() {
        // A missing argument reads as false.
        final boolean firstTime = getArguments().getBoolean("key.args.firsttime", false);
        // Once the done button is shown, a tap on this button is reported as a finish rather than
        // a skip.
        String event = doneShown ? "Tutorial Finish Clicked" : "Tutorial Skip Clicked";

        tracker.sendEvent(event, TrackerUtils.wrapParam("firstTime", String.valueOf(firstTime)));
        flow.close();
    }

    /**
     * Only a real change of state animates; showing when already shown or hiding when already
     * hidden does nothing. Show sets skipAlpha 0 and translationY 0, so skip fades out and done
     * rises 200 ms later. Hide fades skip back to 1 after 200 ms and drops done to screen height /
     * 4.
     */
    private void animateButtons(boolean show) {

        // target alpha of the skip button
        float skipAlpha = 0f;
        float translationY = 0f;
        boolean animate = false;

        if (!doneShown && show) {
            doneShown = true;
            animate = true;
        } else if (doneShown && !show) {
            doneShown = false;
            skipAlpha = 1f;
            translationY = Device.getScreenHeight(getActivity()) / 4;
            animate = true;
        }

        if (animate) {
            // Cancelling the previous pair stops a half-finished animation from competing with the
            // new one. ofFloat with a single value animates from the view's current value, so a
            // reversal continues from where the buttons are.
            if (skipAnimator != null) skipAnimator.cancel();
            if (doneAnimator != null) doneAnimator.cancel();
            ObjectAnimator skipAnim = ObjectAnimator.ofFloat(tutorialSkipButton, "alpha", skipAlpha);
            ObjectAnimator doneAnim = ObjectAnimator.ofFloat(tutorialDoneButton, "translationY", translationY);
            skipAnimator = skipAnim;
            doneAnimator = doneAnim;

            skipAnim.setDuration(400);
            doneAnim.setDuration(400);

            // The 200 ms delay staggers the pair so the button that is leaving moves first.
            if (show) {
                doneAnim.setStartDelay(200);
            } else {
                skipAnim.setStartDelay(200);
            }

            skipAnim.start();
            doneAnim.start();
        }
    }

    @Override
    public boolean handleBackClick() {
        final boolean firstTime = getArguments().getBoolean("key.args.firsttime", false);
        tracker.sendEvent("Tutorial Back Clicked", TrackerUtils.wrapParam("firstTime", String.valueOf(firstTime)));
        flow.close();
        return true;
    }

    /**
     * Implemented by each tutorial page so the pager can start its animation when the page is
     * selected.
     */
    public interface AnimFragment {
        void start();
    }
}

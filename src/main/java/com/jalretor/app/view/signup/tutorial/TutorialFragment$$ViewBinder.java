/*
 * Binds TutorialFragment's four view fields from a layout by id and wires the skip button to
 * skipClick(). unbind() nulls the same fields so the fragment keeps no views after teardown.
 */
package com.jalretor.app.view.signup.tutorial;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

import me.relex.circleindicator.CircleIndicator;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call needs the id to be present in the layout; the description string
    // names the field in the error raised otherwise.
    view = finder.findRequiredView(source, R.id.tutorialViewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.tutorialViewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.tutorialSkipButton, "field 'tutorialSkipButton' and method 'skipClick'");
    target.tutorialSkipButton = finder.castView(view, R.id.tutorialSkipButton, "field 'tutorialSkipButton'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches skipClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClick();
      }
    });
    // The done button is only looked up and stored here; no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.tutorialDoneButton, "field 'tutorialDoneButton'");
    target.tutorialDoneButton = finder.castView(view, R.id.tutorialDoneButton, "field 'tutorialDoneButton'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.tutorialSkipButton = null;
    target.tutorialDoneButton = null;
  }
}

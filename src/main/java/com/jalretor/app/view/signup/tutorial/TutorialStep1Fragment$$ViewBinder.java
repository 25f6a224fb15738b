/*
 * Fills TutorialStep1Fragment's six view fields from its layout by id, and clears them all in
 * unbind(), which the fragment triggers from onDestroyView.
 */
package com.jalretor.app.view.signup.tutorial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class TutorialStep1Fragment$$ViewBinder<T extends TutorialStep1Fragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tireMarks1, "field 'tireMarks1'");
		// tireMarks1, tireMarks2 and swipeHand are declared as plain View, so they are assigned
		// without the castView step the typed fields go through.
		target.tireMarks1 = view;
		view = finder.findRequiredView(source, R.id.tireMarks2, "field 'tireMarks2'");
		target.tireMarks2 = view;
		view = finder.findRequiredView(source, R.id.car, "field 'car'");
		// castView converts the view to the field's declared type, here ImageView, and uses the
		// description in the error if the view has a different type.
		target.car = finder.castView(view, R.id.car, "field 'car'");
		view = finder.findRequiredView(source, R.id.swipeInfo, "field 'swipeInfo'");
		target.swipeInfo = finder.castView(view, R.id.swipeInfo, "field 'swipeInfo'");
		view = finder.findRequiredView(source, R.id.swipeHand, "field 'swipeHand'");
		target.swipeHand = view;
		view = finder.findRequiredView(source, R.id.carContainer, "field 'carContainer'");
		target.carContainer = finder.castView(view, R.id.carContainer, "field 'carContainer'");
	}

	@Override
	public void unbind(T target) {
		target.tireMarks1 = null;
		target.tireMarks2 = null;
		target.car = null;
		target.swipeInfo = null;
		target.swipeHand = null;
		target.carContainer = null;
	}
}

/*
 * Gives admin users a screen to replace the session's order ids with a single typed-in id, to
 * clear them, and to toggle a stored override-menus flag. Both order actions post a TimestampEvent
 * on the event bus and show a progress bar. The screen returns to its form and refreshes the
 * displayed ids when a TimedFlagEvent arrives. onResume closes the screen for sessions that are
 * not admin.
 */
package com.jalretor.app.view.main.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.qualifier.Auth;
import com.jalretor.app.utils.Device;
import com.jalretor.domain.event.TimedFlagEvent;
import com.jalretor.domain.event.TimestampEvent;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.thread.MainThreadExecutor;

import timber.log.Timber;

public class AdminSettingsActivity extends AppCompatActivity {
	@Auth Session session;
	EventBus bus;
	MainThreadExecutor uiThread;
	BooleanPreference overrideMenus;
	@Bind(R.id.settingsProgress) ProgressBar settingsProgress;
	@Bind(R.id.edittextOrder) EditText edittextOrder;
	@Bind(R.id.overrideMenusFlag) SwitchCompat overrideMenusSwitch;
	@Bind(R.id.buttonSubscribeOrder) Button buttonSubscribeOrder;
	@Bind(R.id.adminCurrentOrders) TextView adminCurrentOrders;
	@Bind(R.id.adminContainer) ViewGroup adminContainer;

	/**
	 * Swaps the progress bar and the form: while loading, the form is gone and the keyboard is
	 * hidden; otherwise the form is visible again.
	 */
	private void showLoading(boolean show) {
		if (show) {
			Device.hideKeyboard(edittextOrder);
		}
		settingsProgress.setVisibility(show ? View.VISIBLE : View.GONE);
		adminContainer.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	/**
	 * Sets a 300 ms enter slide from the top and a return slide toward the bottom, leaving the
	 * status and navigation bar backgrounds out of the animation; it runs before setContentView.
	 */
	private void configureTransitions() {
		Slide enterTransition = new Slide();
		enterTransition.setDuration(300);
		enterTransition.setSlideEdge(Gravity.TOP);
		enterTransition.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.linear_out_slow_in));
		enterTransition.excludeTarget(android.R.id.navigationBarBackground, true);
		enterTransition.excludeTarget(android.R.id.statusBarBackground, true);
		Slide returnTransition = new Slide();
		returnTransition.setDuration(300);
		returnTransition.setSlideEdge(Gravity.BOTTOM);
		returnTransition.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_linear_in));
		returnTransition.excludeTarget(android.R.id.navigationBarBackground, true);
		returnTransition.excludeTarget(android.R.id.statusBarBackground, true);
		getWindow().setEnterTransition(enterTransition);
		getWindow().setTransitionBackgroundFadeDuration(300);
		getWindow().setEnterTransition(enterTransition);
		getWindow().setReturnTransition(returnTransition);
	}

	/**
	 * Accepts only text that parses as a positive long: "42" passes, while "", "0", "-3", "4.2"
	 * and a number beyond Long's range all fail, either because parsing throws or because the
	 * value is not above zero.
	 */
	private boolean isCustomOrderValid() {
		String input = edittextOrder.getText().toString();
		if (!input.isEmpty()) {
			Long orderValue;
			try {
				orderValue = Long.parseLong(input);
			} catch (NumberFormatException e) {
				return false;
			}
			return orderValue > 0;
		} else {
			return false;
		}
	}

	void showKeyboard() {
		// Asks the input method to show the keyboard for the order field; SHOW_IMPLICIT marks the
		// request as not explicitly made by the user.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edittextOrder, InputMethodManager.SHOW_IMPLICIT);
	}

	void onOverrideMenusChecked(CompoundButton button, boolean checked) {
		// Writes the switch state straight to the stored preference.
		overrideMenus.set(checked);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configureTransitions();
		setContentView(R.layout.activity_admin_settings);
		// Injection must come before bus.register(this), since bus is an injected field. Binding must
		// come before updateSubscribedOrdersText and the switch setup, which use bound views.
		App.get().componentAuth().inject(this);
		bus.register(this);
		ButterKnife.bind(this);
		updateSubscribedOrdersText();
		// The saved value is applied before the listener is attached, so setting the initial state
		// does not write it back to the preference.
		overrideMenusSwitch.setChecked(overrideMenus.get());
		overrideMenusSwitch.setOnCheckedChangeListener((button, checked) -> onOverrideMenusChecked(button, checked));
	}

	/**
	 * For a valid id, the session's order ids are replaced by that single id and a TimestampEvent
	 * for it is posted, and the form stays hidden until a TimedFlagEvent arrives. An invalid entry
	 * only sets an error on the field.
	 */
	@OnClick(R.id.buttonSubscribeOrder) void onCustomOrderClick() {
		if (isCustomOrderValid()) {
			showLoading(true);
			long customOrderId = Long.parseLong(edittextOrder.getText().toString());
			session.clearOrderIds();
			session.addOrderId(customOrderId);
			bus.post(new TimestampEvent(customOrderId));
		} else {
			edittextOrder.setError("Must be a positive number");
		}
	}

	@Override
	public void onDestroy() {
		// Matches the registration in onCreate.
		bus.unregister(this);
		super.onDestroy();
	}

	@SuppressWarnings("unused") public void onEventMainThread(TimedFlagEvent event) {
		// Ends the loading state started by either order button and shows the session's current
		// ids.
		showLoading(false);
		updateSubscribedOrdersText();
	}

	@OnClick(R.id.buttonSubscribeOrignal) void onOriginalClick() {
		// Clears every order id and posts a TimestampEvent with 0 instead of an id.
		showLoading(true);
		session.clearOrderIds();
		bus.post(new TimestampEvent(0));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The keyboard request is delayed by 300 ms, the same length as the transitions.
		uiThread.postDelayed(this::showKeyboard, 300);
		// Non-admin sessions leave the screen on every resume, not only the first.
		if (!session.isAdmin()) {
			finish();
		}
	}

	public void updateSubscribedOrdersText() {
		Timber.d("updateSubscribedOrdersText");
		StringBuilder builder = new StringBuilder();
		// Joins the ids with ", " and trims the trailing separator: ids 12 and 7 give "12, 7", and
		// no ids give "none".
		for (Long orderId : session.getOrderIds()) {
			builder.append(orderId).append(", ");
		}
		String text = builder.toString();
		text = text.isEmpty() ? "none" : text.substring(0, text.length() - 2);
		adminCurrentOrders.setText(text);
	}
}

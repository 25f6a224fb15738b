/*
 * Shows a phone number passed in through arguments and offers three exits, each handed to the host
 * activity as a ZoomerSignupFlow: back to phone entry, on to the restaurant list, or to the
 * tutorial. The host is captured in onAttach and the tracker is injected in onCreate. onCreateView
 * formats the number and colors its start.
 */
package com.jalretor.app.view.signup;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.ZoomerPhoneFormatter;
import com.jalretor.app.view.main.ZoomerSignupFlow;
import com.jalretor.app.view.signup.splashscreen.BackClickListener;

public class HoustonFragment extends Fragment implements BackClickListener {

    @Bind(R.id.houston_number) TextView houstonNumber;

    Tracker tracker;

    private ZoomerSignupFlow signupFlow;

    /**
     * Build instances through this factory so the number reaches onCreateView through the argument
     * bundle, which survives fragment recreation.
     */
    public static HoustonFragment getInstance(String number) {
        Bundle args = new Bundle();
        args.putString("KEY_ARGS_NUMBER", number);
        HoustonFragment instance = new HoustonFragment();
        instance.setArguments(args);
        return instance;
    }

    @OnClick(R.id.backButton)
    void clickBack() {
        handleBackClick();
    }

    @OnClick(R.id.caniuseButton)
    void clickCanIUse() {
        tracker.sendEvent("Find Restaurants", TrackerUtils.wrapParam("screen", "houston"));
        signupFlow.goToRestaurantList();
    }

    @OnClick(R.id.tutorialButton)
    void clickTutorial() {
        signupFlow.goToTutorial(false);
    }

    /**
     * Returns to phone entry in invalid mode with the backward slide, and reports the back press
     * as consumed.
     */
    @Override
    public boolean handleBackClick() {
        signupFlow.goToSignupStep(true, false);
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ZoomerSignupFlow, or this cast throws
        // ClassCastException.
        signupFlow = (ZoomerSignupFlow) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.get().componentApp().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_houston, null);
        ButterKnife.bind(this, root);

        if (getArguments().containsKey("KEY_ARGS_NUMBER")) {
            String number = getArguments().getString("KEY_ARGS_NUMBER");
            // Formats the number with the US as-you-type formatter before the plus sign is
            // prefixed.
            number = ZoomerPhoneFormatter.format(PhoneNumberUtil.getInstance().getAsYouTypeFormatter("US"), number);

            SpannableString modifiedNumber = new SpannableString("+" + number);
            // Tints characters 0 and 1, which are the plus sign and the first digit; for a number
            // starting "+1 ", only "+1" is tinted.
            modifiedNumber.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.primarySemi4D)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            houstonNumber.setText(modifiedNumber);
        } else {
            houstonNumber.setText("Unrecognized Number");
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound TextView reference once the view is gone.
        ButterKnife.unbind(this);
    }
}

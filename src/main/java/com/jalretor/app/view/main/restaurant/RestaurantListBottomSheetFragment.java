/*
 * Bottom-sheet dialog offering two actions for a MenuRestaurantModel passed as an argument:
 * dialing the restaurant's phone number and opening its order link. getInstance puts the model
 * into the arguments. setupDialog inflates and binds the layout, injects the auth session only
 * when the user is logged in, reads the model back, and hooks a callback that dismisses the dialog
 * once the sheet is hidden. Each click handler sends a tracker event with the session and model
 * before starting its Intent.
 */
package com.jalretor.app.view.main.restaurant;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.qualifier.Auth;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.session.Session;

import javax.inject.Inject;

public class RestaurantListBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Key for the model in the arguments Bundle, shared by getInstance and setupDialog.
     */
    private static String ARG_MODEL_KEY = "arg.model";

    @Inject @Auth
    Session authSession;

    @OnClick(R.id.buttonCallRestaurant)
    void callRestaurant() {
        // authSession is injected only for logged-in users, so when nobody is logged in
        // getParamsMenuClick receives null here.
        App.get().tracker().sendEvent("Click Restaurant Call", TrackerUtils.getParamsMenuClick(authSession, model));
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + model.phoneNumber()));
        startActivity(intent);

    }

    @OnClick(R.id.buttonOrderOnline)
    void orderOnline() {

        App.get().tracker().sendEvent("Click Restaurant Website", TrackerUtils.getParamsMenuClick(authSession, model));
        // The order button is hidden in setupDialog when the link is empty, so this handler runs
        // only for a non-empty link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.orderLink())));
    }

    @Bind(R.id.buttonOrderOnline)
    View buttonOrderOnline;
    /**
     * Read from the arguments in setupDialog, and both click handlers rely on it being non-null.
     */
    private MenuRestaurantModel model;

    public static RestaurantListBottomSheetFragment getInstance(MenuRestaurantModel model) {

        // A null model is rejected here with NullPointerException, before any fragment is created.
        Preconditions.checkNotNull(model);

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MODEL_KEY, model);

        RestaurantListBottomSheetFragment fragment =
                new RestaurantListBottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dismisses the dialog once the sheet is swiped fully hidden, so no invisible sheet stays
     * open; slide progress is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_restaurant_bottomsheet, null);

        // Binding works before setContentView because ButterKnife searches contentView itself.
        ButterKnife.bind(this, contentView);

        // Injection through the auth component runs only when logged in, and authSession stays
        // null otherwise.
        if (App.get().isLogged()) {
            App.get().componentAuth().inject(this);
        }
        dialog.setContentView(contentView);

        model = getArguments().getParcelable(ARG_MODEL_KEY);

        Preconditions.checkNotNull(model);

        // An empty order link hides the order button. orderLink() must be non-null here or this
        // throws.
        if (model.orderLink().isEmpty()) {
            buttonOrderOnline.setVisibility(View.GONE);
        }

        // contentView's parent exists only after dialog.setContentView has run, so this lookup
        // must follow that call. The parent's layout params carry the bottom-sheet behavior.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // instanceof is already false for null, so the first check adds nothing.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }
}

/*
 * Hosts a RestaurantDetailFragment for a MenuRestaurantModel passed in the launching Intent under
 * the key "arg,restaurant.model". onCreate injects the tracker, then either adds a new fragment on
 * first creation or picks up the one the fragment manager restored. onBackPressed forwards to that
 * fragment, and onDestroy removes the tracker decorator registered for the restaurant detail.
 */
package com.jalretor.app.view.main.restaurant;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RestaurantDetailActivity extends AppCompatActivity {

    private RestaurantDetailFragment fragment;

    @Inject
    Tracker tracker;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font handling to views
        // inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // handleBackClick runs after super.onBackPressed has already begun closing the activity.
        fragment.handleBackClick();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The slide-right animation replaces the default exit transition only on API 21 and
            // later.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_detail);
        ButterKnife.bind(this);
        App.get().componentApp().inject(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        MenuRestaurantModel model =
                getIntent().getParcelableExtra("arg,restaurant.model");

        // Without the model the activity cannot build its fragment, so startup stops at once with
        // IllegalStateException.
        if (model == null) {
            throw new IllegalStateException("you need to pass menu model");
        }

        fragment = RestaurantDetailFragment.getInstance(model);

        // On recreation the fragment manager has already restored the fragment into R.id.content.
        // The instance just built by getInstance is then dropped in favour of the restored one,
        // because adding it would stack a second copy.
        if (savedInstanceState == null) {
            transaction.add(R.id.content, fragment);

            transaction.commit();
        } else {
            fragment = (RestaurantDetailFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the decorator by its string key each time the activity is destroyed.
        tracker.removeDecorator("tracker.decorator.restaurant.detail");
    }
}

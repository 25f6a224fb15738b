/*
 * Hosts the restaurant list fragment under the tag "tag.current.frag" and routes system callbacks
 * to it. Permission results always go to that fragment, and Back goes to it when it implements
 * BackClickListener. Play services resolution results go to the injected resolver, and every exit
 * uses the same right-slide animation.
 */
package com.jalretor.app.view.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.view.main.restaurant.RestaurantListFragment;
import com.jalretor.app.view.signup.splashscreen.BackClickListener;
import com.jalretor.domain.location.PlayServicesResolver;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RestaurantListActivity extends AppCompatActivity implements ActivityInteractor {

    PlayServicesResolver googleApiFailResolver;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy needs the wrapped base context to style this activity's text.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * completed is ignored. Every exit finishes with the same slide.
     */
    @Override
    public void finishInteraction(boolean completed) {
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // googleApiFailResolver must already have been injected in onCreate; resolution codes go
        // to it and all other codes go to the framework.
        if (googleApiFailResolver.isResolutionRequest(requestCode)) {
            googleApiFailResolver.onActivityResult(requestCode, resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the list asked through this activity (LocationHelper.requestPermission), so hand it the answer
        getSupportFragmentManager().findFragmentByTag("tag.current.frag").onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        Fragment frag = getSupportFragmentManager().findFragmentByTag("tag.current.frag");
        // A BackClickListener fragment takes the press whatever it returns; otherwise the activity
        // closes through finishInteraction.
        if (frag != null && frag instanceof BackClickListener) {
            ((BackClickListener)frag).handleBackClick();
        } else {
            finishInteraction(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because onActivityResult reads googleApiFailResolver.
        App.get().componentApp().inject(this);

        // set view
        setContentView(R.layout.activity_restaurantlist);
        ButterKnife.bind(this);

        // decide what to show
        if (getSupportFragmentManager().findFragmentByTag("tag.current.frag") == null) {
            // The fragment is added only when absent, because a recreated activity gets the tagged
            // fragment back from the fragment manager.
            RestaurantListFragment frag = RestaurantListFragment.getInstance(null, true, true);
            getSupportFragmentManager().beginTransaction().add(R.id.content, frag, "tag.current.frag").commit();
        }
    }
}

/*
 * Full-screen host for a location search fragment, with a Calligraphy-wrapped context. It adds the
 * fragment once and sends Play services resolution results to the injected resolver. Back counts
 * as a close without a completed pick, so it is tracked.
 */
package com.jalretor.app.view.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.main.restaurant.LocationLocationSearchFragment;
import com.jalretor.domain.location.PlayServicesResolver;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LocationSearchActivity extends AppCompatActivity implements ActivityInteractor {

    PlayServicesResolver googleApiFailResolver;

    Tracker tracker;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Only a close without a completed pick is tracked. The transition override must come after
     * finish() to replace the default exit animation.
     */
    @Override
    public void finishInteraction(boolean completed) {
        if (!completed) {
            tracker.sendEvent("Restaurant List Location Search Close");
        }
        finish();
        overridePendingTransition(R.anim.nada_short, R.anim.slide_up_to_top);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the resolver's own request codes go to the resolver; all other results
        // reach the framework, which forwards them to fragments.
        if (googleApiFailResolver.isResolutionRequest(requestCode)) {
            googleApiFailResolver.onActivityResult(requestCode, resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finishInteraction(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before any use of tracker or googleApiFailResolver.
        App.get().componentApp().inject(this);

        // set view
        setContentView(R.layout.activity_locationsearch);
        ButterKnife.bind(this);

        // decide what to show
        if (getSupportFragmentManager().findFragmentByTag("tag.current.frag") == null) {
            LocationLocationSearchFragment frag = new LocationLocationSearchFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, frag, "tag.current.frag").commit();
        }
    }
}

/*
 * Hosts the tutorial as one fragment stored under the tag "tag.frag.tutorial" and passes it the
 * "key.args.firsttime" intent flag. Back presses go to that fragment when it implements
 * BackClickListener. The fragment ends the screen by calling close() through TutorialFlow.
 */
package com.jalretor.app.view.signup.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.jalretor.app.R;
import com.jalretor.app.view.signup.splashscreen.BackClickListener;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TutorialActivity extends AppCompatActivity implements TutorialFlow {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font handling to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void close() {
        finish();
        // Called right after finish() so the exit uses the slide-right pair instead of the default
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("tag.frag.tutorial");
        if (f instanceof BackClickListener) {
            ((BackClickListener) f).handleBackClick();
        } else {
            close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        boolean firstTime = getIntent().getBooleanExtra("key.args.firsttime", false);
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding only when the tag is absent avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentByTag("tag.frag.tutorial") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, TutorialFragment.getInstance(firstTime), "tag.frag.tutorial")
                    .commit();

        }
    }
}

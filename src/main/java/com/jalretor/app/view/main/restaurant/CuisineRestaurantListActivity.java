/*
 * Full-screen list of restaurants for one cuisine, passed in the intent extra "extra.cuisine".
 * onCreate injects dependencies, binds views, shows the cuisine name and adds a
 * RestaurantListFragment under a fixed tag. Back, by either the system button or the arrow,
 * finishes the screen with a slide-right transition.
 */
package com.jalretor.app.view.main.restaurant;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.domain.model.restaurant.CuisineModel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CuisineRestaurantListActivity extends AppCompatActivity {

    //region Fields ===================================================================================================

    @Bind(R.id.cuisine_name)
    TextView cuisineNameView;
    //endregion

    //region Android Methods ==========================================================================================

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply custom fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.cuisine_arrow_back)
    void onArrowBackClick() {
        finish();
        // Called right after finish() to replace the default exit animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        onArrowBackClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.get().componentApp().inject(this);
        setContentView(R.layout.activity_cuisinerestaurantlist);
        ButterKnife.bind(this);

        CuisineModel cuisine = getIntent().getParcelableExtra("extra.cuisine");
        // A missing extra stops the screen at once instead of showing an empty list.
        if (cuisine == null) throw new IllegalArgumentException("You need to provide cuisine type in extras");

        cuisineNameView.setText(cuisine.name());

        // On recreation the fragment manager restores the tagged fragment, so adding one only when
        // it is absent avoids a second copy.
        if (getSupportFragmentManager().findFragmentByTag("tag.current.frag") == null) {
            RestaurantListFragment fragment = RestaurantListFragment.getInstance(cuisine, false, false);
            getSupportFragmentManager().beginTransaction()
                .add(R.id.content, fragment, "tag.current.frag")
                .commit();
        }
    }
    //endregion
}

/*
 * A location search screen: the user types into locationText, and the list shows recent picks from
 * cacheAdapter when the text is empty and results from apiAdapter otherwise, with apiAdapter given
 * each new string. Picking a row caches it and returns its location and name to the host activity
 * as a RESULT_OK intent. The GPS button returns only a flag, and back or the title close with a
 * false result. Injection in onCreate must come before the adapters are built, because they take
 * injected objects.
 */
package com.jalretor.app.view.main.restaurant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.signup.ActivityInteractor;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.session.LocationCache;
import com.jalretor.domain.model.map.LocationSearchModel;
import timber.log.Timber;
import com.google.android.gms.common.api.GoogleApiClient;

public class LocationLocationSearchFragment extends Fragment implements OnLocationSearchResultClickListener {

    /**
     * Filled by the members injector during onCreate.
     */
    Tracker tracker;
    LocationHelper   location;
    EventBus bus;
    LocationCache locationCache;
    GoogleApiClient googleApiClient;
    CacheStore discCache;


    @Bind(R.id.location_text) EditText locationText;
    @Bind(R.id.location_autocomplete) RecyclerView autocompleteView;
    @Bind(R.id.location_search_header) TextView searchHeaderView;

    /**
     * Both adapters are built in onCreate, so they outlive a recreated view.
     */
    private ApiLocationSearchAdapter apiAdapter;
    private CacheLocationSearchAdapter cacheAdapter;


    private void injectDependencies() {
        App.get().componentApp().inject(this);
    }

    /**
     * An empty string shows "Recents" with cacheAdapter, while "ab" shows "Best Match" with
     * apiAdapter.
     */
    private void updateHeader(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            searchHeaderView.setText("Recents");
            autocompleteView.setAdapter(cacheAdapter);
        } else {
            searchHeaderView.setText("Best Match");
            autocompleteView.setAdapter(apiAdapter);
        }
    }

    @OnClick(R.id.location_arrow_back)
    void onBackClick() {
        finishWithResult(false);
    }

    @OnClick(R.id.restaurant_title)
    void onTitleClick() {
        finishWithResult(false);
    }

    @OnClick(R.id.location_cancel)
    void onLocationCancelClick() {
        // Clearing the text fires onTextChanged with an empty sequence, which switches the list
        // back to recents.
        locationText.setText("");
    }

    @OnClick(R.id.location_gps)
    void onLocationGpsClick() {
        final Intent data = new Intent();
        // This result carries only the GPS flag, with no location or name.
        data.putExtra("data.loc.gps", true);

        getActivity().setResult(Activity.RESULT_OK, data);
        finishWithResult(true);
    }

    /**
     * The host closes the screen only if it implements ActivityInteractor; otherwise nothing
     * happens.
     */
    private void finishWithResult(boolean result) {
        if (getActivity() instanceof ActivityInteractor) {
            ((ActivityInteractor) getActivity()).finishInteraction(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because both adapters take googleApiClient and discCache from injection.
        injectDependencies();
        apiAdapter = new ApiLocationSearchAdapter(this.getContext(), googleApiClient, this);
        cacheAdapter = new CacheLocationSearchAdapter(this.getContext(), discCache, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_locationsearch, null);
        ButterKnife.bind(this, view);

        autocompleteView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Starts on recents, since the text is empty.
        autocompleteView.setAdapter(cacheAdapter);


        locationText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, clearing included, so the header, the adapter and the API
                // query stay in step with the text.
                updateHeader(charSequence);
                apiAdapter.constraintChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Lets apiAdapter release its work when the view goes away, while the adapter itself is
        // kept.
        apiAdapter.onDestroy();
    }

    @Override
    public void onClick(LocationSearchModel data) {
        Timber.d("location : %s", data);
        cacheAdapter.cacheLocation(data);

        final Intent result = new Intent();
        result.putExtra("data.loc", data.location());
        result.putExtra("data.loc.name", data.locationName());

        getActivity().setResult(Activity.RESULT_OK, result);
        finishWithResult(true);
    }
}

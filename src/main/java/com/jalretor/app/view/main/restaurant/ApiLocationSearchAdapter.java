/*
 * Backs a RecyclerView list of place autocomplete suggestions from the Google Places API and turns
 * a tapped suggestion into a LocationSearchModel. constraintChanged sends the typed query to
 * getAutocompletePredictions, and its callback onPredictionsResult copies the buffer into results
 * through setPredictions, which redraws the list. onBindViewHolder wires each row to
 * onPredictionClick, which asks getPlaceById for the place's coordinates. onPlaceDetailsResult
 * then hands the built model to the click listener, or shows an error toast on failure. Each
 * pending-request field holds at most the latest request of its kind, and onDestroy cancels both.
 */
package com.jalretor.app.view.main.restaurant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.jalretor.app.R;
import com.jalretor.app.utils.MapUtils;
import com.jalretor.app.utils.Toast;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.map.LocationSearchModel;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class ApiLocationSearchAdapter extends RecyclerView.Adapter<LocationSearchResultViewHolder> {

    //region Fields ===================================================================================================

    private Context context;

    private GoogleApiClient apiClient;

    /**
     * Replaced wholesale on each successful prediction result; never holds an entry whose
     * getPlaceId() is null.
     */
    private List<AutocompletePrediction> results = new ArrayList<>();

    /**
     * Built once in the constructor and reused for every autocomplete query.
     */
    private AutocompleteFilter placeFilter;

    /**
     * Latest autocomplete request, kept so the next query or onDestroy can cancel it.
     */
    private PendingResult<AutocompletePredictionBuffer> pendingPredictions;

    /**
     * Latest place-details request from a row tap, replaced and cancelled in the same way as
     * pendingPredictions.
     */
    private PendingResult<PlaceBuffer> pendingDetails;

    private OnLocationSearchResultClickListener clickListener;
    //endregion

    //region Constructor ==============================================================================================

    public ApiLocationSearchAdapter(Context context, GoogleApiClient apiClient, OnLocationSearchResultClickListener clickListener) {
        this.placeFilter = new AutocompleteFilter.Builder()
            .setTypeFilter(2)
            .build();

        this.apiClient = apiClient;
        this.context = context;
        this.clickListener = clickListener;
    }

    //endregion

    //region Private Methods ==========================================================================================

    private void setPredictions(List<AutocompletePrediction> predictions) {
        // Clearing before refilling means each result fully replaces the last. For example, three
        // predictions with one null id show two rows, and an empty list empties the screen.
        this.results.clear();

        // Skip predictions without a place id
        for (AutocompletePrediction prediction : predictions) {
            if (prediction.getPlaceId() == null) continue;
            this.results.add(prediction);
        }

        // A full refresh is used because the whole list is replaced, so there are no per-item
        // change positions to report.
        notifyDataSetChanged();
    }
    //endregion

    //region Package Methods ==========================================================================================

    void onPredictionClick(final AutocompletePrediction prediction, View view) {
        // With no listener a tap does nothing, and no details request is made.
        if (clickListener != null) {
            // The earlier details request gets cancel() before its slot is reused, so only the latest
            // tap is tracked.
            if (pendingDetails != null) pendingDetails.cancel();
            // The place id is non-null here because setPredictions drops predictions without one.
            pendingDetails = Places.GeoDataApi.getPlaceById(apiClient, prediction.getPlaceId());
            pendingDetails.setResultCallback(new ResultCallback<PlaceBuffer>() {
                @Override
                public void onResult(PlaceBuffer result) {
                    // The tapped prediction is captured so the labels come from the row the user
                    // saw.
                    onPlaceDetailsResult(prediction, result);
                }
            });
        }
    }

    void onPlaceDetailsResult(AutocompletePrediction prediction, PlaceBuffer places) {
        // A successful status with zero places is treated as a failure and goes to the toast
        // branch; only the first place is used.
        if (places.getStatus().isSuccess() && places.getCount() > 0) {
            Place place = places.get(0);
            // Coordinates come from the place, while the short and full labels come from the
            // prediction text; passing null asks for text without style spans.
            clickListener.onClick(LocationSearchModel.create(
                LatLngModel.create(place.getLatLng().latitude, place.getLatLng().longitude, false),
                prediction.getPrimaryText(null).toString(),
                prediction.getFullText(null).toString()
            ));
        } else if (context != null) {
            // Skipped when context is null, so the failure then goes unreported.
            Toast.showError(context, "Connection issue, please try again");
        }
        // The buffer gets release() on both branches, after the place data has been copied out.
        places.release();
    }

    void onPredictionsResult(AutocompletePredictionBuffer buffer) {
        if (buffer.getStatus().isSuccess()) {
            // freezeAndClose copies each prediction into a frozen object and closes the buffer, so
            // results stays usable afterwards and this branch needs no release().
            setPredictions(DataBufferUtils.freezeAndClose(buffer));
        } else {
            Timber.e("predictions failed");
            // On failure the buffer is released and the previous results stay on screen.
            buffer.release();
        }
    }

    public void constraintChanged(String query) {
        // Queries are sent only while apiClient.isConnected() is true; otherwise the previous results stay
        // on screen.
        if (apiClient.isConnected()) {
            // Cancelling the previous request stops an older, slower query from overwriting the
            // results of a newer one.
            if (pendingPredictions != null) {
                pendingPredictions.cancel();
            }
            // Predictions are limited to the bounds from MapUtils.getUSBounds() and filtered by
            // placeFilter.
            pendingPredictions = Places.GeoDataApi.getAutocompletePredictions(apiClient, query, MapUtils.getUSBounds(), placeFilter);
            pendingPredictions.setResultCallback(new ResultCallback<AutocompletePredictionBuffer>() {
                @Override
                public void onResult(AutocompletePredictionBuffer result) {
                    onPredictionsResult(result);
                }
            });
        }
    }


    //endregion

    //region Overriden Methods ========================================================================================

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(LocationSearchResultViewHolder holder, int position) {
        // The prediction is captured at bind time, so a tap reports the item that row shows even
        // if results is replaced later.
        final AutocompletePrediction prediction = results.get(position);
        holder.name.setText(prediction.getFullText(null));
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPredictionClick(prediction, v);
            }
        });
    }

    @Override
    public LocationSearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both location adapters inflate the same row layout into the same holder type.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_location_search_result, parent, false);
        return new LocationSearchResultViewHolder(itemView);
    }
    //endregion

    //region Public Methods ===========================================================================================

    public void onDestroy() {
        // Both outstanding requests get cancel() here; call this from the owner's teardown before the
        // adapter is dropped.
        if (pendingPredictions != null) pendingPredictions.cancel();
        if (pendingDetails != null) pendingDetails.cancel();
    }

    //endregion
}

/*
 * Shows up to ten recently chosen locations stored in a CacheStore under the key
 * "cache.location.search.results". The constructor starts an asynchronous load, and onCacheLoaded
 * swaps in the stored CachedLocationSearchModel and refreshes the list; until then the list is
 * empty. cacheLocation moves a chosen location to the front, trims the list and writes it back
 * asynchronously. Row taps go straight to the click listener.
 */
package com.jalretor.app.view.main.restaurant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretor.app.R;
import com.jalretor.app.utils.Toast;
import com.jalretor.data.cache.CacheCallback;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.data.cache.CacheWriteCallback;
import com.jalretor.domain.model.map.CachedLocationSearchModel;
import com.jalretor.domain.model.map.LocationSearchModel;

import java.util.LinkedList;
import timber.log.Timber;

public class CacheLocationSearchAdapter extends RecyclerView.Adapter<LocationSearchResultViewHolder> {

    //region Fields ===================================================================================================

    private CacheStore cacheStore;

    private Context context;

    /**
     * Starts empty so getItemCount and binding work before the load finishes, or when nothing is
     * cached.
     */
    private CachedLocationSearchModel cachedSearch = CachedLocationSearchModel.create(new LinkedList<LocationSearchModel>());

    private OnLocationSearchResultClickListener clickListener;
    //endregion

    //region Constructor ==============================================================================================

    public CacheLocationSearchAdapter(Context context, CacheStore cacheStore, OnLocationSearchResultClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.cacheStore = cacheStore;
        // Called last so every field it uses is already set; the data arrives later through
        // onCacheLoaded.
        loadCachedLocations();
    }
    //endregion

    //region Private Methods ==========================================================================================

    private void loadCachedLocations() {
        // With no stored key nothing is loaded and no error is shown, so the list stays empty.
        if (cacheStore.contains("cache.location.search.results")) {
            cacheStore.getAsync("cache.location.search.results", CachedLocationSearchModel.class, new CacheCallback() {
                @Override
                public void done(Object object, Exception e) {
                    onCacheLoaded(object, e);
                }
            });
        } else {
            Timber.d("no cache key found");
        }
    }
    //endregion

    //region Package Methods ==========================================================================================

    void onLocationClick(final LocationSearchModel model, View view) {
        if (clickListener != null) {
            clickListener.onClick(model);
        }
    }

    void onCacheLoaded(Object object, Exception e) {
        Timber.d("loadFromCache : %s, e : %s", object, e);
        // An error or a null object keeps the current list and shows a toast instead.
        if (e == null && object != null) {
            // The loaded model replaces the whole list, including any location that cacheLocation
            // added before the load returned.
            cachedSearch = (CachedLocationSearchModel) object;
            notifyDataSetChanged();
        } else {
            Toast.showError(context, "Could not load recently used locations");
        }
    }

    //endregion

    //region Overridden Methods =======================================================================================

    @Override
    public int getItemCount() {
        return cachedSearch.locations().size();
    }

    @Override
    public void onBindViewHolder(final LocationSearchResultViewHolder holder, final int position) {
        final LocationSearchModel model = cachedSearch.locations().get(position);
        holder.name.setText(model.locationFullDescription());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLocationClick(model, v);
            }
        });
    }

    @Override
    public LocationSearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_location_search_result, parent, false);
        return new LocationSearchResultViewHolder(itemView);
    }


    //endregion

    //region Public Methods ===========================================================================================

    public void cacheLocation(LocationSearchModel model) {
        // Removing an equal entry first keeps each location only once; for example, choosing B in
        // [A, B, C] gives [B, A, C].
        if (cachedSearch.locations().contains(model)) cachedSearch.locations().remove(model);
        // New entries go to index 0, so the list reads most recent first.
        cachedSearch.locations().add(0, model);
        if (cachedSearch.locations().size() > 10) {
            // Trimming keeps the first ten, which drops the oldest entries. A new LinkedList is
            // built because subList is only a view of the old list.
            cachedSearch = cachedSearch.withLocations(new LinkedList<LocationSearchModel>(cachedSearch.locations().subList(0, 10)));
        }
        // The write result is only logged. This method does not call notifyDataSetChanged, so the
        // rows on screen keep their old order until something else refreshes them.
        cacheStore.putAsync("cache.location.search.results", cachedSearch, new CacheWriteCallback() {
            @Override
            public void done(Exception e) {
                Timber.d("model cached - exception %s", e);
            }
        });
    }

    //endregion
}

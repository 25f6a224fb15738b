/*
 * Fetches restaurants for a location from DataRepository on a background executor and hands them,
 * sorted, to a Callback2 on the main thread. load stores its arguments in fields and submits this
 * object to the executor, and run then reads those fields, so load must set them before run
 * executes. Both results and errors from the repository are reposted through MainThreadExecutor,
 * where the sorting happens and the callback is called. Errors become DomainException carrying the
 * API status code.
 */
package com.jalretor.domain.callback.menu;

import android.os.Process;

import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.DefaultResultCallback;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;

import java.util.Collections;

public class MenuLoaderTask implements MenuLoader {

    private final DataRepository repository;
    private final BackgroundExecutor executor;
    private final MainThreadExecutor mainThread;
    private boolean forceRefresh;
    private LatLngModel location;
    private Callback2<MenuRestaurantListModel> callback;
    private SortOrder sortOrder;

    public MenuLoaderTask(final DataRepository repository,
                          final BackgroundExecutor executor,
                          final MainThreadExecutor mainThread) {
        this.repository = repository;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    private MenuRestaurantListModel sortRestaurants(MenuRestaurantListModel model, SortOrder sort) {
        // Sorting by name first and then by the chosen key relies on Collections.sort being
        // stable, so restaurants tied on time, fee or minimum keep those with a menu first, then
        // name order. The list is sorted in place and the same model is returned.
        Collections.sort(model.restaurants(), MenuNameComparator.getInstance());

        switch (sort) {
            case SPEED:
                Collections.sort(model.restaurants(), EtaComparator.getInstance());
                break;
            case DELIVERY_FEE:
                Collections.sort(model.restaurants(), DeliveryFeeComparator.getInstance());
                break;
            case DELIVERY_MINIMUM:
                Collections.sort(model.restaurants(), MinimumOrderComparator.getInstance());
                break;
        }

        return model;
    }

    @Override
    public void load(boolean forceRefresh, LatLngModel location, SortOrder sortOrder, Callback2<MenuRestaurantListModel> callback) {
        this.forceRefresh = forceRefresh;
        this.location = location;
        this.callback = callback;
        this.sortOrder = sortOrder;
        executor.execute(this);
    }

    @Override
    public void run() {
        // Lowers the executor thread's priority before the repository call so that the fetch
        // competes less with foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        repository.getRestaurants(location.lat(), location.lng(), forceRefresh, new DefaultResultCallback() {

            void deliverSuccess(MenuRestaurantListModel results) {
                callback.onSuccess(sortRestaurants(results, sortOrder));
            }

            public void postSuccess(MenuRestaurantListModel results) {
                mainThread.post(() -> deliverSuccess(results));
            }

            void reportError(ApiException error) {
                // Passing the status code lets DomainException mark a status of 0 as retryable.
                callback.onError(new DomainException(error.getMessage(), error.statusCode));
            }

            @Override
            public void onError(ApiException error) {
                mainThread.post(() -> reportError(error));
            }

            @Override
            public void onSuccess(Object results) {
                postSuccess((MenuRestaurantListModel) results);
            }
        });
    }
}

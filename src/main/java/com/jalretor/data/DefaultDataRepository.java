/*
 * Implements DataRepository by calling ApiService, converting each raw response into a domain
 * model with ModelMapper and handing it to the caller's ResultCallback. Most error paths share one
 * sequence: logException records the failure through Timber and the Tracker, notifyUnauthorized
 * posts an ApiResponseEvent on the EventBus when the status is 401, and only then is the caller's
 * onError invoked. Restaurant lists are the only results kept in LocalCache, keyed by coordinates.
 * Order and profile mappings can throw MappingException, which is turned into onDataUnusable
 * instead of onError.
 */
package com.jalretor.data;

import de.greenrobot.event.EventBus;

import com.google.gson.JsonObject;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.ApiService;
import com.jalretor.data.api.DefaultResultCallback;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.data.api.auth.AuthenticateCodeResponse;
import com.jalretor.data.api.auth.ResponseModel;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.api.menu.MenuItemsResponse;
import com.jalretor.data.api.order.OrderModel2;
import com.jalretor.data.api.territory.TerritoryResponse;
import com.jalretor.data.mapper.MappingException;
import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.domain.event.ApiResponseEvent;
import com.jalretor.domain.model.SuccessResult;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.MenuCategoryModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.territory.TerritoryModel;
import com.jalretor.domain.model.token.TokenResult;

import java.util.List;

import retrofit.client.Response;
import timber.log.Timber;

public class DefaultDataRepository implements DataRepository {

    /**
     * Source of every remote call; each async method passes it an anonymous DefaultResultCallback
     * that adapts the raw response type.
     */
    private final ApiService apiService;

    /**
     * Used only by getRestaurants, to read and store restaurant lists per coordinate pair.
     */
    private final LocalCache cache;

    /**
     * Receives a non-fatal exception record from logException for each logged API failure.
     */
    private final Tracker tracker;

    private final EventBus eventBus;

    private final ModelMapper mapper;

    public DefaultDataRepository(
            final ApiService apiService,
            final LocalCache cache,
            final Tracker tracker,
            final EventBus eventBus,
            final ModelMapper mapper) {

        this.apiService = apiService;

        this.cache = cache;

        this.tracker = tracker;

        this.eventBus = eventBus;

        this.mapper = mapper;
    }


    @Override
    public SuccessResult keepMePosted(String phoneNumber, String email, double lat, double lng) {

        // Returns only once the response is available, so the calling thread waits for the network
        // round trip.
        Response response = apiService.keepMePosted(phoneNumber, email, lat, lng);

        // Any status from 200 to 399 counts as success, so a 302 yields create(true, "success"),
        // while a 404 yields false with the HTTP reason phrase as the message.
        return response.getStatus() >= 200 && response.getStatus() < 400 ? SuccessResult.create(true, "success") : SuccessResult.create(false, response.getReason());
    }

    @Override
    public Response updatePushToken(String pushToken, String pushStatus) {

        // Passes the raw Retrofit Response back unchanged, with no status check, logging or 401
        // event; the caller interprets the status.
        return apiService.updatePushToken(pushToken, pushStatus);
    }

    @Override
    public void canIUseFromLocation(double lat, double lng, final ResultCallback<TerritoryModel> callback) {
        apiService.canDeliverToLocation(lat, lng, new DefaultResultCallback<List<TerritoryResponse>>() {
            @Override
            public void onSuccess(List<TerritoryResponse> response) {
                // Only the first territory of the list is mapped; an empty list is reported as a
                // successful null, so callers must treat null as no matching territory rather than
                // as an error.
                if (response.size() > 0) {
                    callback.onSuccess(mapper.toTerritoryModel(response.get(0)));
                } else {
                    callback.onSuccess(null);
                }


            }

            @Override
            public void onError(ApiException exception) {
                logException("canIUseFromLocation", exception);

                notifyUnauthorized(exception);

                callback.onError(exception);
            }
        });

    }

    @Override
    public void getRestaurants(double lat, double lng, boolean forced, final ResultCallback<MenuRestaurantListModel> callback) {

        // The cache is read even when forced is true, but its value is then ignored.
        final MenuRestaurantListModel restaurants = cache.getRestaurants(lat, lng);

        // A cache hit invokes the callback directly from within this call, with no network
        // request.
        if (restaurants != null && !forced) {

            Timber.d("CACHE HIT / restaurants");

            callback.onSuccess(restaurants);

        } else {

            apiService.getRestaurants(lat, lng, new DefaultResultCallback<DistrictRestaurants>() {
                @Override
                public void onSuccess(DistrictRestaurants response) {

                    MenuRestaurantListModel model = mapper.toRestaurantListModel(response);

                    // The mapped model is stored under the same coordinates before the caller is
                    // notified, so a later unforced call for those coordinates is served from the
                    // cache; a forced refresh overwrites the entry.
                    cache.putRestaurants(lat, lng, model);

                    callback.onSuccess(model);
                }

                @Override
                public void onError(ApiException exception) {
                    logException("restaurants", exception);

                    notifyUnauthorized(exception);

                    callback.onError(exception);
                }
            });
        }

    }

    @Override
    public void getMenuCategories(long restaurantId, final ResultCallback<List<MenuCategoryModel>> callback) {

        apiService.getMenuItems(restaurantId, new DefaultResultCallback<MenuItemsResponse>() {
            @Override
            public void onSuccess(MenuItemsResponse response) {

                // The whole menu response is turned into a list of categories by the mapper;
                // unlike the order and profile calls, there is no MappingException handling here.
                callback.onSuccess(mapper.toMenuCategoryModels(response));

            }

            @Override
            public void onError(ApiException exception) {

                logException("menu", exception);

                notifyUnauthorized(exception);

                callback.onError(exception);
            }
        });

    }

    @Override
    public void sendDriverMessage(long orderId, String message, final ResultCallback<SuccessResult> callback) {

        apiService.sendDriverMessage(orderId, message, new DefaultResultCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(mapper.toResultModel(response));
            }

            @Override
            public void onError(ApiException exception) {
                // Errors here skip logging and the 401 event and go straight to the caller.
                callback.onError(exception);
            }
        });


    }

    @Override
    public void getCurrentOrders(final ResultCallback<List<OrderModel>> callback) {

        apiService.getCurrentOrders(new DefaultResultCallback<List<OrderModel2>>() {

            @Override
            public void onSuccess(List<OrderModel2> response) {
                try {
                    // A MappingException means the server answered but the payload could not
                    // become OrderModels; it goes to onDataUnusable with the exception message,
                    // not onError, and is neither logged nor tracked.
                    callback.onSuccess(mapper.toOrderModels(response));
                } catch (MappingException e) {

                    callback.onDataUnusable(e.getMessage());
                }
            }

            @Override
            public void onError(ApiException exception) {
                logException("ordersCurrent", exception);

                notifyUnauthorized(exception);

                callback.onError(exception);
            }
        });
    }

    @Override
    public void authenticatePhone(String number, final ResultCallback<SuccessResult> callback) {

        apiService.requestAuthCode(number, new DefaultResultCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel response) {

                // Requesting a code yields only a success or failure result built by the mapper;
                // the token comes later from authenticateCode.
                callback.onSuccess(mapper.toResultModel(response));

            }

            @Override
            public void onError(ApiException exception) {
                logException("authenticatePhone", exception);

                notifyUnauthorized(exception);

                callback.onError(exception);
            }
        });
    }

    @Override
    public void authenticateCode(String number, String code, final ResultCallback<TokenResult> callback) {

        apiService.verifyAuthCode(number, code, new DefaultResultCallback<AuthenticateCodeResponse>() {
            @Override
            public void onSuccess(AuthenticateCodeResponse response) {

                // Exchanges number and code for a TokenResult; the onError path below still
                // applies, so a rejected code with status 401 also posts the unauthorized event.
                callback.onSuccess(mapper.toAuthModel(response));

            }

            @Override
            public void onError(ApiException exception) {
                logException("authenticateCode", exception);

                notifyUnauthorized(exception);

                callback.onError(exception);
            }
        });
    }

    @Override
    public void getOrder(long id, final ResultCallback<OrderModel> callback) {

        apiService.getOrder(id, new DefaultResultCallback<OrderModel2>() {
            @Override
            public void onSuccess(OrderModel2 response) {
                try {
                    callback.onSuccess(mapper.toOrderModel(response));
                } catch (MappingException e) {

                    callback.onDataUnusable(e.getMessage());
                }
            }

            @Override
            public void onError(ApiException exception) {
                logException("orders", exception);

                notifyUnauthorized(exception);

                callback.onError(exception);
            }
        });
    }

    @Override
    public void getMe(final ResultCallback<Me> callback) {

        apiService.getProfile(new DefaultResultCallback<MeResponse>() {
            @Override
            public void onSuccess(MeResponse response) {

                try {
                    // Same rule as the order calls: a profile that cannot be mapped goes to
                    // onDataUnusable. The mapped Me is not stored in LocalCache here.
                    Me me = mapper.toMeModel(response);

                    callback.onSuccess(me);
                }  catch (MappingException e) {

                    callback.onDataUnusable(e.getMessage());
                }
            }

            @Override
            public void onError(ApiException exception) {
                logException("me", exception);

                notifyUnauthorized(exception);

                callback.onError(exception);
            }
        });


    }

    @Override
    public void getSettings(final ResultCallback<JsonObject> callback) {
        apiService.getFeatures(new DefaultResultCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject response) {

                // The features JSON is handed over as is, with no mapping.
                callback.onSuccess(response);

            }

            @Override
            public void onError(ApiException exception) {

                // As with sendDriverMessage, failures are not logged and never raise the
                // unauthorized event.
                callback.onError(exception);
            }
        });
    }


    //region private methods

    private void notifyUnauthorized(ApiException exception) {

        // Only status 401 triggers the event; other failure codes are left to each caller's
        // onError.
        if (exception.statusCode == 401) {

            eventBus.post(new ApiResponseEvent(exception));
        }
    }

    private void logException(String callName, Throwable t) {

        // callName tells the calls apart in logs and tracker entries, e.g. "ordersCurrent" for
        // getCurrentOrders, "orders" for getOrder and "me" for getMe.
        Timber.e("Track Log Exception %s / %s", callName, t.getMessage());

        // The Throwable is converted by TrackerUtils.wrapParam before being sent as the parameter
        // of a non-fatal "Api Exception" event.
        tracker.logNonFatalException("Api Exception", callName, TrackerUtils.wrapParam(t));
    }

    //endregion
}

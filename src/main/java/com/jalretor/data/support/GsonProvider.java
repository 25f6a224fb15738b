/*
 * Builds one Gson configuration covering both the api response classes and the domain model
 * classes by registering each class's own type adapter factory, then a factory for immutable
 * lists. buildGson is static and returns a new Gson on every call, so callers wanting one shared
 * instance must keep it themselves. A model type left out of this list gets Gson's default
 * reflective handling instead of its own adapter.
 */
package com.jalretor.data.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalretor.data.api.address.AddressResponse;
import com.jalretor.data.api.adapter.ImmutableListTypeAdapterFactory;
import com.jalretor.data.api.auth.AuthenticateCodeResponse;
import com.jalretor.data.api.auth.ResponseModel;
import com.jalretor.data.api.driver.DriverResponse;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.api.menu.IdNameEntry;
import com.jalretor.data.api.menu.ImageUrls;
import com.jalretor.data.api.menu.MenuItem;
import com.jalretor.data.api.menu.MenuItemsResponse;
import com.jalretor.data.api.menu.MenuOptionItem;
import com.jalretor.data.api.menu.MenuOptions;
import com.jalretor.data.api.menu.MenuVariant;
import com.jalretor.data.api.menu.Restaurant;
import com.jalretor.data.api.menu.RestaurantDetails;
import com.jalretor.data.api.menu.RestaurantSummary;
import com.jalretor.data.api.order.OrderModel2;
import com.jalretor.data.api.territory.TerritoryResponse;
import com.jalretor.domain.model.map.CachedLocationSearchModel;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.map.LocationPoint;
import com.jalretor.domain.model.map.LocationSearchModel;
import com.jalretor.domain.model.profile.Address;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.territory.TerritoryModel;

public class GsonProvider {
    /**
     * A created Gson is immutable and thread-safe, so one result can be shared across threads.
     */
    public static Gson buildGson() {
        // Order among these factories matters only if two can produce an adapter for the same
        // type: GsonBuilder reverses the registration order at create(), so a later-registered
        // factory is asked first and the first non-null adapter wins.
        GsonBuilder mainBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(Me.typeAdapterFactory())
                .registerTypeAdapterFactory(Address.typeAdapterFactory())
                .registerTypeAdapterFactory(LocationPoint.typeAdapterFactory())
                .registerTypeAdapterFactory(TerritoryModel.typeAdapterFactory())
                .registerTypeAdapterFactory(LatLngModel.typeAdapterFactory())
                .registerTypeAdapterFactory(MenuRestaurantListModel.typeAdapterFactory())
                .registerTypeAdapterFactory(CuisineModel.typeAdapterFactory())
                .registerTypeAdapterFactory(LocationSearchModel.typeAdapterFactory())
                .registerTypeAdapterFactory(CachedLocationSearchModel.typeAdapterFactory())
                .registerTypeAdapterFactory(ResponseModel.typeAdapterFactory())
                .registerTypeAdapterFactory(IdNameEntry.typeAdapterFactory())
                .registerTypeAdapterFactory(AuthenticateCodeResponse.typeAdapterFactory())
                .registerTypeAdapterFactory(AddressResponse.typeAdapterFactory())
                .registerTypeAdapterFactory(DriverResponse.typeAdapterFactory())
                .registerTypeAdapterFactory(MeResponse.typeAdapterFactory())
                .registerTypeAdapterFactory(OrderModel2.typeAdapterFactory())
                .registerTypeAdapterFactory(ImageUrls.typeAdapterFactory())
                .registerTypeAdapterFactory(RestaurantDetails.typeAdapterFactory())
                .registerTypeAdapterFactory(RestaurantSummary.typeAdapterFactory())
                .registerTypeAdapterFactory(DistrictRestaurants.typeAdapterFactory())
                .registerTypeAdapterFactory(MenuItem.typeAdapterFactory())
                .registerTypeAdapterFactory(MenuItemsResponse.typeAdapterFactory())
                .registerTypeAdapterFactory(MenuOptions.typeAdapterFactory())
                .registerTypeAdapterFactory(MenuOptionItem.typeAdapterFactory())
                .registerTypeAdapterFactory(MenuVariant.typeAdapterFactory())
                .registerTypeAdapterFactory(Restaurant.typeAdapterFactory())
                .registerTypeAdapterFactory(TerritoryResponse.typeAdapterFactory());

        // Registered last, so Gson asks the immutable-list factory before all model factories
        // above; list-typed fields inside those models go through it whenever it accepts the type,
        // ahead of Gson's built-in collection handling.
        return mainBuilder
                .registerTypeAdapterFactory(new ImmutableListTypeAdapterFactory())
                .create();
    }
}

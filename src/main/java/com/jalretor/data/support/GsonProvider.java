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
import com.jalretor.domain.model.profile.Address2;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.territory.TerritoryModel;

/**
 * Holds the single Gson setup for both the API response types and the domain model types. Every
 * call makes a new Gson.
 */
public class GsonProvider {
    public static Gson buildGson() {
        // Each listed type contributes its own typeAdapterFactory(). The chain holds 27 distinct
        // types, one factory each.
        GsonBuilder mainBuilder = new GsonBuilder()
                .a(Me.typeAdapterFactory())
                .a(Address2.typeAdapterFactory())
                .a(LocationPoint.typeAdapterFactory())
                .a(TerritoryModel.typeAdapterFactory())
                .a(LatLngModel.typeAdapterFactory())
                .a(MenuRestaurantListModel.typeAdapterFactory())
                .a(CuisineModel.typeAdapterFactory())
                .a(LocationSearchModel.typeAdapterFactory())
                .a(CachedLocationSearchModel.typeAdapterFactory())
                .a(ResponseModel.typeAdapterFactory())
                .a(IdNameEntry.typeAdapterFactory())
                .a(AuthenticateCodeResponse.typeAdapterFactory())
                .a(AddressResponse.typeAdapterFactory())
                .a(DriverResponse.typeAdapterFactory())
                .a(MeResponse.typeAdapterFactory())
                .a(OrderModel2.typeAdapterFactory())
                .a(ImageUrls.typeAdapterFactory())
                .a(RestaurantDetails.typeAdapterFactory())
                .a(RestaurantSummary.typeAdapterFactory())
                .a(DistrictRestaurants.typeAdapterFactory())
                .a(MenuItem.typeAdapterFactory())
                .a(MenuItemsResponse.typeAdapterFactory())
                .a(MenuOptions.typeAdapterFactory())
                .a(MenuOptionItem.typeAdapterFactory())
                .a(MenuVariant.typeAdapterFactory())
                .a(Restaurant.typeAdapterFactory())
                .a(TerritoryResponse.typeAdapterFactory());

        // ImmutableListTypeAdapterFactory is chained after all the model factories, as a separate
        // step on the same builder.
        return mainBuilder
                .a(new ImmutableListTypeAdapterFactory())
                .a();
    }
}

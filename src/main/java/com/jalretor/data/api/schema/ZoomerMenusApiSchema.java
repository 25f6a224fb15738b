/*
 * Declares the Retrofit endpoints for restaurant listings by location and for one restaurant's
 * menu.
 */
package com.jalretor.data.api.schema;

import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.api.menu.MenuItemsResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ZoomerMenusApiSchema {
  /**
   * A compile-time constant, so it can be joined into the annotation header below.
   */
  String SHARED_TOKEN = "YOUR_CONSUMER_APP_TOKEN";

  @GET("/restaurants")
  @Headers({ "Content-Type: application/json", "X-Consumer-App-Token:" + SHARED_TOKEN })
  void restaurants(@Query("latitude") double lat,
                   @Query("longitude") double lng,
                   Callback<DistrictRestaurants> cb);

/**
 * Sends only the JSON Content-Type header, without the token header.
 */
@GET("/restaurants/{id}") @Headers("Content-Type: application/json") void menuItems(@Path("id") long restaurantId, Callback<MenuItemsResponse> cb);
}

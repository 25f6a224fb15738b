/*
 * Declares the Retrofit endpoints of the main API: sign-in, the current user's profile, territory
 * lookup by coordinates, orders, ratings, driver messages and feature flags. Methods that take a
 * Callback run asynchronously and deliver the parsed body to it. Methods that return Response run
 * on the calling thread and hand back the raw reply. Every method sends a JSON Content-Type
 * header.
 */
package com.jalretor.data.api.schema;

import com.google.gson.JsonObject;
import com.jalretor.data.api.auth.AuthenticateCodeResponse;
import com.jalretor.data.api.auth.ResponseModel;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.api.order.OrderModel2;
import com.jalretor.data.api.territory.TerritoryResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ZoomerApiSchema {
  @Headers("Content-Type: application/json")
  @POST("/authenticate") void authenticate(@Body JsonObject body, Callback<ResponseModel> callback);
  /**
   * Shares the /authenticate path with authenticate; only the reply type it is parsed into
   * differs.
   */
  @Headers("Content-Type: application/json")
  @POST("/authenticate") void authenticateCode(@Body JsonObject body,
      Callback<AuthenticateCodeResponse> callback);
  @GET("/me") @Headers("Content-Type: application/json") void me(Callback<MeResponse> cb);

  /**
   * Runs synchronously, so the caller blocks until the server replies.
   */
  @PUT("/me")
  @Headers("Content-Type: application/json")
  Response updatePushToken(@Body JsonObject body);

  /**
   * Both coordinates go out as query parameters, and the reply is parsed as a list of
   * TerritoryResponse.
   */
  @GET("/territories/lookup")
  @Headers("Content-Type: application/json") void canIUseFromLocation(
          @Query("latitude") double latitude,
          @Query("longitude") double longitude,
          Callback<List<TerritoryResponse>> callback
  );

  @GET("/orders/current") @Headers("Content-Type: application/json")
  void ordersCurrent(Callback<List<OrderModel2>> callback);

  /**
   * The order id fills the {id} path segment.
   */
  @GET("/orders/{id}")
  @Headers("Content-Type: application/json") void orders(@Path("id") long orderId,
      Callback<OrderModel2> callback);

  @POST("/order_ratings") @Headers("Content-Type: application/json")
  Response orderRating(@Body JsonObject body);

    @POST("/potential_diners") @Headers("Content-Type: application/json")
  Response keepMePosted(@Body JsonObject body);

  /**
   * The reply comes back unparsed, as a Response passed to the callback.
   */
  @PUT("/orders/{id}/add_driver_message")
  @Headers("Content-Type: application/json") void messageDriver(
      @Path("id") long orderId,
      @Body JsonObject params,
      Callback<Response> callback
  );

  /**
   * The reply is handed over as a JsonObject instead of a dedicated model.
   */
  @GET("/features") @Headers("Content-Type: application/json") void features(Callback<JsonObject> cb);

}

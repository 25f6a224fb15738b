/*
 * Adapts two Retrofit schemas to ApiService: each method builds the arguments or JSON body, makes
 * the schema call and translates the result. On the callback paths, success passes the parsed body
 * straight to ResultCallback.onSuccess. Failure becomes an ApiException holding the HTTP status,
 * or 0 when no response arrived. The two synchronous methods only build JSON and return the raw
 * Response. Menu lookups go through menusSchema and everything else through schema; onDataUnusable
 * is never called here.
 */
package com.jalretor.data.api;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;
import com.jalretor.data.api.auth.AuthenticateCodeResponse;
import com.jalretor.data.api.auth.ResponseModel;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.api.menu.MenuItemsResponse;
import com.jalretor.data.api.order.OrderModel2;
import com.jalretor.data.api.schema.ZoomerApiSchema;
import com.jalretor.data.api.schema.ZoomerMenusApiSchema;
import com.jalretor.data.api.territory.TerritoryResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApiServiceImpl implements ApiService {
  /**
   * Core endpoints: orders, auth, profile, features, territories, push token and driver messages.
   */
  private final ZoomerApiSchema schema;
  /**
   * Menu endpoints: restaurants by location and menu items by id.
   */
  private final ZoomerMenusApiSchema menusSchema;

  public ApiServiceImpl(ZoomerApiSchema schema, ZoomerMenusApiSchema menusSchema) {
    this.schema = schema;
    this.menusSchema = menusSchema;
  }

  /**
   * Turns any Retrofit failure into ApiException: a failure with no HTTP response gives status 0,
   * and a 500 reply gives 500. The message is passed through even when it is null.
   */
  private ApiException toApiException(RetrofitError error) {
    String message = error.getMessage();
    Response response = error.getResponse();
    int statusCode = response != null ? response.getStatus() : 0;
    return new ApiException(message, statusCode);
  }

  /**
   * Sends both values in one JSON body and returns the Response directly. Nothing here catches
   * failures from the schema call, so they reach the caller as thrown.
   */
  @Override
  public Response updatePushToken(final String token, final String status) {
    final JsonObject
            jsonObject = new JsonObject();
    jsonObject.addProperty("push_notification_token", token);
    jsonObject.addProperty("push_notification_status", status);
    return schema.updatePushToken(jsonObject);
  }

  @Override
  public Response keepMePosted(String phoneNumber, String email, double lat, double lng) {
    final JsonObject jsonObject = new JsonObject();
    final JsonObject potentialDiner = new JsonObject();
    potentialDiner.addProperty("latitude", lat);
    potentialDiner.addProperty("longitude", lng);
    // Email and phone are optional: a null value leaves the key out instead of sending JSON null,
    // so a call with only an email sends latitude, longitude and email inside potential_diner.
    if (email != null) {
      potentialDiner.addProperty("email", email);
    }
    if (phoneNumber != null) {
      potentialDiner.addProperty("phone_number", phoneNumber);
    }
    jsonObject.add("potential_diner", potentialDiner);
    return schema.keepMePosted(jsonObject);
  }

  @Override
  public void getRestaurants(double lat, double lng, final ResultCallback<DistrictRestaurants> callback) {
    // Both coordinates exactly 0 counts as an unset location and is rejected before any request;
    // (0, 12.5) or (40.7, 0) still pass.
    if (lat == 0 && lng == 0) {
      throw new IllegalStateException("lat / lng cannot be 0");
    }

    menusSchema.restaurants(lat, lng, new Callback<DistrictRestaurants>() {
      @Override
      public void success(DistrictRestaurants restaurants, Response response) {
        callback.onSuccess(restaurants);
      }

      @Override
      public void failure(RetrofitError error) {
        callback.onError(toApiException(error));
      }
    });
  }

  @Override
  public void getOrder(long id, final ResultCallback<OrderModel2> callback) {
    schema.orders(id, new Callback<OrderModel2>() {
      @Override
      public void success(OrderModel2 order, Response response) {
        callback.onSuccess(order);
      }

      @Override
      public void failure(RetrofitError error) {
        callback.onError(toApiException(error));
      }
    });
  }

  @Override
  public void sendDriverMessage(long id, String message, final ResultCallback<ResponseModel> callback) {
    JsonObject json = new JsonObject();
    json.addProperty("message", message);
    // Success ignores the reply body and always reports ResponseModel.create(true, ""). Failure
    // builds the ApiException inline and, unlike toApiException, replaces a null message with an
    // empty string.
    schema.messageDriver(id, json, new Callback<Response>() {
      @Override
      public void success(Response value, Response response) {
        callback.onSuccess(ResponseModel.create(true, ""));
      }

      @Override
      public void failure(RetrofitError error) {
        String errorMessage = error.getMessage() != null ? error.getMessage() : "";
        callback.onError(new ApiException(errorMessage, error.getResponse() == null ? 0 : error.getResponse().getStatus()));
      }
    });

  }

  @Override
  public void getCurrentOrders(final ResultCallback<List<OrderModel2>> callback) {
    schema.ordersCurrent(new Callback<List<OrderModel2>>() {
      @Override
      public void success(List<OrderModel2> orderList, Response response) {
        callback.onSuccess(orderList);
      }

      @Override
      public void failure(RetrofitError error) {
        callback.onError(toApiException(error));
      }
    });
  }

  @Override
  public void requestAuthCode(String phoneNumber, final ResultCallback<ResponseModel> callback) {
    JsonObject json = new JsonObject();
    json.addProperty("phone_number", phoneNumber);
    // The scheme and host are fixed values sent with the phone number, not taken from the caller.
    json.addProperty("confirmation_url_scheme", "http");
    json.addProperty("confirmation_url_host", "acme.example");
    schema.authenticate(json, new Callback<ResponseModel>() {
      @Override
      public void success(ResponseModel responseModel, Response response) {
        callback.onSuccess(responseModel);
      }

      @Override
      public void failure(RetrofitError error) {
        callback.onError(toApiException(error));
      }
    });
  }

  @Override
  public void verifyAuthCode(String phoneNumber, String code, final ResultCallback<AuthenticateCodeResponse> callback) {
    JsonObject json = new JsonObject();
    json.addProperty("phone_number", phoneNumber);
    json.addProperty("code", code);

    schema.authenticateCode(json, new Callback<AuthenticateCodeResponse>() {
      @Override
      public void success(AuthenticateCodeResponse authenticateCodeResponse, Response response) {
        callback.onSuccess(authenticateCodeResponse);
      }

      @Override
      public void failure(RetrofitError error) {
        callback.onError(toApiException(error));
      }
    });
  }

  @Override
  public void canDeliverToLocation(double lat, double lng, final ResultCallback<List<TerritoryResponse>> callback) {
    schema.canIUseFromLocation(lat, lng, new Callback<List<TerritoryResponse>>() {
      @Override
      public void success(List<TerritoryResponse> territories, Response response) {
        callback.onSuccess(territories);
      }

      @Override
      public void failure(RetrofitError error) {
        // A 404 means no territory covers the location, reported as an empty list
        if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
          callback.onSuccess(ImmutableList.<TerritoryResponse>of());
        } else {
          // Every other failure still goes to onError, whether it has another status such as 500
          // or no response at all.
          callback.onError(toApiException(error));
        }
      }
    });
  }

  @Override
  public void getMenuItems(long id, final ResultCallback<MenuItemsResponse> callback) {
    // Menu items come from menusSchema, the same schema used for restaurants.
    menusSchema.menuItems(id, new Callback<MenuItemsResponse>() {

      @Override
      public void success(MenuItemsResponse menuItemsResponse, Response response) {
        callback.onSuccess(menuItemsResponse);
      }

      @Override
      public void failure(RetrofitError error) {
        callback.onError(toApiException(error));
      }
    });
  }

  @Override
  public void getProfile(final ResultCallback<MeResponse> callback) {
    schema.me(new Callback<MeResponse>() {
      @Override
      public void success(MeResponse meResponse, Response response) {
        callback.onSuccess(meResponse);
      }

      @Override
      public void failure(RetrofitError error) {
        callback.onError(toApiException(error));
      }
    });
  }

  @Override
  public void getFeatures(ResultCallback<JsonObject> callback) {
    schema.features(new Callback<JsonObject>() {
      @Override
      public void success(JsonObject jsonObject, Response response) {
        callback.onSuccess(jsonObject);
      }

      @Override
      public void failure(RetrofitError error) {
        // Gives the same result as toApiException, written inline: status 0 when there is no
        // response.
        int statusCode = error.getResponse() != null ? error.getResponse().getStatus() : 0;
        callback.onError(new ApiException(error.getMessage(), statusCode));
      }
    });
  }
}

/*
 * Declares the app's backend calls: push-token updates, location sign-ups, restaurant, order,
 * menu, profile, feature and territory lookups, driver messages, and phone-code sign-in. The two
 * methods that return Response give their result directly. Every other method returns void and
 * reports through ResultCallback, so callers must handle both onSuccess and onError.
 */
package com.jalretor.data.api;

import com.google.gson.JsonObject;
import com.jalretor.data.api.auth.AuthenticateCodeResponse;
import com.jalretor.data.api.auth.ResponseModel;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.api.menu.MenuItemsResponse;
import com.jalretor.data.api.order.OrderModel2;
import com.jalretor.data.api.territory.TerritoryResponse;

import java.util.List;

import retrofit.client.Response;

public interface ApiService {
  Response updatePushToken(final String token, final String status);

  Response keepMePosted(String phoneNumber, String email, double lat, double lng);

  /**
   * ApiServiceImpl rejects the point where lat and lng are both 0 by throwing
   * IllegalStateException before any request is made.
   */
  void getRestaurants(double lat, double lng, ResultCallback<DistrictRestaurants> callback);

  void getOrder(long id, ResultCallback<OrderModel2> callback);

  void sendDriverMessage(long id, String message, ResultCallback<ResponseModel> callback);

  void getCurrentOrders(ResultCallback<List<OrderModel2>> callback);

  void requestAuthCode(String phoneNumber, ResultCallback<ResponseModel> callback);

  void verifyAuthCode(String phoneNumber, String code,  ResultCallback<AuthenticateCodeResponse> callback);

  void canDeliverToLocation(double lat, double lng, ResultCallback<List<TerritoryResponse>> callback);

  void getMenuItems(long id, ResultCallback<MenuItemsResponse> callback);

  void getProfile(ResultCallback<MeResponse> callback);

  void getFeatures(ResultCallback<JsonObject> callback);
}

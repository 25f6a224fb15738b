/*
 * Declares the app's data operations against the backend: signing up for updates, push token
 * registration, delivery-area and restaurant lookup by coordinates, menus, orders, driver
 * messages, phone-and-code sign-in, profile and feature settings. keepMePosted and updatePushToken
 * hand their result straight back to the caller, while every other method returns nothing and
 * reports through a ResultCallback.
 */
package com.jalretor.data;

import com.google.gson.JsonObject;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.domain.model.SuccessResult;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.MenuCategoryModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.territory.TerritoryModel;
import com.jalretor.domain.model.token.TokenResult;

import java.util.List;

import retrofit.client.Response;

public interface DataRepository {

    SuccessResult keepMePosted(String phoneNumber, String email, double lat, double lng);

    Response updatePushToken(String pushToken, String pushStatus);

    void canIUseFromLocation(double lat, double lng, ResultCallback<TerritoryModel> callback);

    /**
     * When forced is false an implementation may answer from a cache; true asks for a fresh fetch.
     */
    void getRestaurants(double lat, double lng, boolean forced, ResultCallback<MenuRestaurantListModel> callback);

    void getMenuCategories(long restaurantId, ResultCallback<List<MenuCategoryModel>> callback);

    void sendDriverMessage(long orderId, String message, ResultCallback<SuccessResult> callback);

    void getCurrentOrders(ResultCallback<List<OrderModel>> callback);

    void authenticatePhone(String number, ResultCallback<SuccessResult> callback);

    void authenticateCode(String number, String code, ResultCallback<TokenResult> callback);

    void getOrder(long id, ResultCallback<OrderModel> callback);

    void getMe(ResultCallback<Me> callback);

    void getSettings(ResultCallback<JsonObject> callback);
}

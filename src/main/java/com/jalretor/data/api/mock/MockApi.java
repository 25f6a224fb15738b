/*
 * Answers the two API schemas locally instead of over the network. File-backed endpoints ask the
 * ResponseProvider for the text of a MockFile, and getMockResponse splits that text into a body
 * string and a status code. Gson then turns the body into the endpoint's model, and the code
 * decides which callback runs: 200 calls success, 401 calls failure, and any other code calls
 * neither. The other endpoints return fixed values or empty responses. Callbacks run
 * synchronously, before the method returns.
 */
package com.jalretor.data.api.mock;

import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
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

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedString;

/**
 * Mock implementation of Zoomer api
 *
 */
public class MockApi implements ZoomerApiSchema, ZoomerMenusApiSchema {

    private final static boolean LOGCAT_RESPONSES = false;

    /**
     * Source of canned JSON per MockFile; the text it returns must be an object with body and code
     * members for getMockResponse to split.
     */
    private final ResponseProvider responseProvider;
    /**
     * Parses both the provider text and each body into models, so model parsing here follows
     * whichever adapters this Gson instance has registered.
     */
    private final Gson gson;

    public MockApi(final ResponseProvider responseProvider, final Gson gson) {
        this.responseProvider = responseProvider;
        this.gson = gson;
    }

    /**
     * Always succeeds with a fixed ResponseModel, and the raw Response handed to the callback is
     * null.
     */
    @Override
    public void authenticate(@Body JsonObject params, Callback<ResponseModel> callback) {
        System.out.println(String.format("API MOCK / authenticate", params.toString() ));

        // sucess
        callback.success(ResponseModel.create(true, "success message"), null);
    }

    /**
     * Always succeeds with a fixed AuthenticateCodeResponse, again with a null raw Response.
     */
    @Override
    public void authenticateCode(@Body JsonObject params, Callback<AuthenticateCodeResponse> callback) {
        System.out.println(String.format("API MOCK / authenticate", params.toString() ));

        // sucess
        callback.success(AuthenticateCodeResponse.create(true, "RXJdeTiCiXeNw3chaLV6", "1", "01234"), null);
    }

    @Override
    public void canIUseFromLocation(
        double latitude,
        double longitude,
        Callback<List<TerritoryResponse>> callback) {
        // The coordinates are ignored; the result is one territory with menus enabled, paired with
        // a 200 response whose body is the string 1.
        Response response = new Response("", 200, "", new ArrayList<Header>(), new TypedString("1"));
        callback.success(ImmutableList.of(TerritoryResponse.create(1, "Gotham City", "Some State", 76.34, 45.243, true)), response);
    }

    @Override
    public void features(Callback<JsonObject> callback) {
        // The features object is parsed from a fixed JSON string listing one enabled feature; the
        // raw Response passed is null.
        final JsonObject features = gson.fromJson("{\"enabled_features\":[\"consumer_contact_driver\"]}", JsonObject.class);

        callback.success(features, null);
    }

    @Override
    public Response keepMePosted(@Body JsonObject params) {
        // Status 204 with a null body stands for an empty reply.
        return new Response("", 204, "", new ArrayList<Header>(), null);
    }

    @Override
    public void me(Callback<MeResponse> callback) {
        System.out.println(String.format("API MOCK / me" ));
        // The me file holds a JSON object as its body, hence plainResponse is true.
        final MockResponse mockResponse = getMockResponse(responseProvider.getMockResponse(ResponseProvider.MockFile.ME), true);
        // The body is parsed before the code is checked, so even a 401 body must be JSON that the
        // model's adapter accepts.
        final MeResponse me = gson.fromJson(mockResponse.body, new TypeToken<MeResponse>(){}.getType());
        final Response response = new Response("", mockResponse.code, "", new ArrayList<Header>(), new TypedString(mockResponse.body));
        // Codes other than 200 and 401 fall through the switch and leave the callback uncalled.
        switch (mockResponse.code) {
            case 200:
                callback.success(me, response);
                break;
            case 401:
                callback.failure(RetrofitError.httpError("", response, null, null));
                break;
        }
    }

    @Override
    public void menuItems(@Path("id") long restaurantId, Callback<MenuItemsResponse> callback) {
        System.out.println(String.format("API MOCK / menuItems" ));
        final MockResponse mockResponse = getMockResponse(responseProvider.getMockResponse(ResponseProvider.MockFile.MENU_ITEMS), true);
        final MenuItemsResponse menu = gson.fromJson(mockResponse.body, new TypeToken<MenuItemsResponse>(){}.getType());
        final Response response = new Response("", mockResponse.code, "", new ArrayList<Header>(), new TypedString(mockResponse.body));
        switch (mockResponse.code) {
            case 200:
                callback.success(menu, response);
                break;
            case 401:
                callback.failure(RetrofitError.httpError("", response, null, null));
                break;
        }
    }

    @Override
    public void messageDriver(@Path("id") final long orderId, @Body final JsonObject params, Callback<Response> callback) {
        final Response response = new Response("", 200, "", new ArrayList<Header>(), new TypedString("1"));
        // The same 200 Response is passed both as the result and as the raw response.
        callback.success(response, response);
    }

    @Override
    public Response orderRating(@Body JsonObject params) {
        System.out.println(String.format("API MOCK / orderRating" ));
        return new Response("", 200, "", new ArrayList<Header>(), new TypedString(""));
    }

    @Override
    public void orders(@Path("id") long orderId, Callback<OrderModel2> callback) {
        System.out.println(String.format("API MOCK /orders/%s", orderId));
        // ORDER and ORDERS_CURRENT both name current.json; here the body is the first element of
        // its array, while ordersCurrent gets the whole array. The orderId appears only in the log
        // line.
        final MockResponse mockResponse = getMockResponse(responseProvider.getMockResponse(ResponseProvider.MockFile.ORDER), false, true);
        final OrderModel2 order = gson.fromJson(mockResponse.body, OrderModel2.class);
        final Response response = new Response("", mockResponse.code, "", new ArrayList<Header>(), new TypedString(mockResponse.body));
        switch (mockResponse.code) {
            case 200:
                callback.success(order, response);
                break;
            case 401:
                callback.failure(RetrofitError.httpError("", response, null, null));
                break;
        }
    }

    @Override
    public void ordersCurrent(Callback<List<OrderModel2>> callback) {
        System.out.println(String.format("API MOCK / ordersCurrent" ));
        // The default flags select the array branch, so the body is the full JSON array text.
        final MockResponse mockResponse = getMockResponse(responseProvider.getMockResponse(ResponseProvider.MockFile.ORDERS_CURRENT));
        // The anonymous TypeToken subclass keeps List<OrderModel2> at runtime, so Gson knows the
        // element type.
        final List<OrderModel2> orders = gson.fromJson(mockResponse.body, new TypeToken<List<OrderModel2>>(){}.getType());
        final Response response = new Response("", mockResponse.code, "", new ArrayList<Header>(), new TypedString(mockResponse.body));
        switch (mockResponse.code) {
            case 200:
                callback.success(orders, response);
                break;
            case 401:
                callback.failure(RetrofitError.httpError("", response, null, null));
                break;
        }
    }

    @Override
    public void restaurants(@Query("latitude") double latitude, @Query("longitude") double longitude, Callback<DistrictRestaurants> callback) {
        System.out.println(String.format("API MOCK / restaurants" ));
        // Latitude and longitude are ignored; the restaurants file is read as an object body.
        final MockResponse mockResponse = getMockResponse(responseProvider.getMockResponse(ResponseProvider.MockFile.RESTAURANTS), true);
        final DistrictRestaurants restaurants = gson.fromJson(mockResponse.body, new TypeToken<DistrictRestaurants>(){}.getType());
        final Response response = new Response("", mockResponse.code, "", new ArrayList<Header>(), new TypedString(mockResponse.body));
        switch (mockResponse.code) {
            case 200:
                callback.success(restaurants, response);
                break;
            case 401:
                callback.failure(RetrofitError.httpError("", response, null, null));
                break;
        }
    }

    @Override
    public Response updatePushToken(final JsonObject params) {
        System.out.println(String.format("API MOCK / updatePushToken : %s" , params));
        return new Response("", 200, "", new ArrayList<Header>(), new TypedString(""));
    }

    /**
     * Shorthand for a body taken as the whole array.
     */
    private MockResponse getMockResponse(final String content) {
        return getMockResponse(content, false, false);
    }

    /**
     * Shorthand that leaves isTopElementArray false.
     */
    private MockResponse getMockResponse(final String content, final boolean plainResponse) {
        return getMockResponse(content, plainResponse, false);
    }

    /**
     * plainResponse is checked first, so passing both flags as true still yields the object body.
     * Example: content {"code":200,"body":[{"id":1},{"id":2}]} gives the body [{"id":1},{"id":2}]
     * with the default flags and {"id":1} with isTopElementArray; an empty array in that branch
     * throws IndexOutOfBoundsException.
     */
    private MockResponse getMockResponse(final String content, final boolean plainResponse, boolean isTopElementArray) {
        String body;

        // A missing body member makes get return null, so the next step throws
        // NullPointerException; a body of the wrong JSON kind makes getAsJsonObject or
        // getAsJsonArray throw IllegalStateException.
        final JsonElement jsonElement = gson.fromJson(content, JsonObject.class).get("body");

        if (plainResponse) {
            body = jsonElement.getAsJsonObject().toString();
        } else if (isTopElementArray) {
            body = jsonElement.getAsJsonArray().get(0).toString();
        } else {
            body = jsonElement.getAsJsonArray().toString();
        }

        // The content is parsed a second time to read code, which must be present and convertible
        // to int.
        return new MockResponse(
            body,
            gson.fromJson(content, JsonObject.class)
                .get("code").getAsInt());
    }

    // POJO for mock tests
    private static class MockResponse {

        /**
         * Body text exactly as it is handed to Gson and wrapped in TypedString.
         */
        public final String body;

        /**
         * Status code that the endpoint switches use to pick success or failure.
         */
        public final int code;

        private MockResponse(String body, int code) {
            this.body = body;
            this.code = code;
        }
    }
}

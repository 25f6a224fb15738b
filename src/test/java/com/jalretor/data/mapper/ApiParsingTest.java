/*
 * Parses hand-written JSON with the app's Gson into the api response classes, then runs
 * ModelMapper on them and checks the domain models field by field. The cases cover defaults for
 * missing fields, entries the mapper drops, whole replies it refuses with MappingException, and
 * orderings it imposes on cuisines and variants. The shared ADDRESS, RESTAURANT and order builder
 * keep the nested order JSON consistent across tests.
 */
package com.jalretor.data.mapper;

import static com.jalretor.data.FakeApi.GSON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.jalretor.data.api.auth.AuthenticateCodeResponse;
import com.jalretor.data.api.auth.ResponseModel;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.api.menu.MenuItemsResponse;
import com.jalretor.data.api.menu.RestaurantDetails;
import com.jalretor.data.api.order.OrderModel2;
import com.jalretor.data.api.territory.TerritoryResponse;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.model.orders.OrderStatus;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.MenuCategoryModel;
import com.jalretor.domain.model.restaurant.MenuItemModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.model.territory.TerritoryModel;
import com.jalretor.domain.model.token.TokenResult;

import org.junit.Test;

import java.util.List;

/** Each response shape of the API, parsed by the app's Gson and mapped into the domain models. */
public class ApiParsingTest {
    /**
     * This base URL is the prefix expected for driver photos in the orders test.
     */
    private final ModelMapper mapper = new ModelMapper(new PhotoUrlBuilder("https://app.service.example/api/v1/consumer"));

    /**
     * A complete address with both coordinates; it is the one the profile test expects to survive.
     */
    static final String ADDRESS = "{\"id\": 880, \"address_1\": \"742 Evergreen Terrace\", \"territory_id\": 3,"
            + " \"territory_name\": \"Springfield\", \"latitude\": 39.7817, \"longitude\": -89.6501}";
    static final String RESTAURANT = "{\"id\": 501, \"name\": \"Blue Door Noodles\", \"phone_number\": \"12175550188\","
            + " \"latitude\": 39.7990, \"longitude\": -89.6440}";

    /**
     * Both arguments are spliced in raw: status lands inside quotes while driver is a JSON value,
     * so passing "null" gives an order with no driver.
     */
    static String order(String status, String driver) {
        return "{\"id\": 9001, \"status\": \"" + status + "\", \"created_at\": \"2016-06-01T18:05:00.000Z\","
                + " \"estimated_time_of_arrival\": \"2016-06-01T18:45:00.000Z\", \"address\": " + ADDRESS
                + ", \"restaurant\": " + RESTAURANT + ", \"driver_assigned\": " + driver + "}";
    }

    @Test
    public void authenticationRepliesMapToResultAndToken() {
        assertTrue(mapper.toResultModel(GSON.fromJson("{\"success\": true, \"message\": \"Code sent\"}", ResponseModel.class)).success());
        // territory_id arrives as the string "3" and user_id as the number 5021; both come out as
        // strings.
        TokenResult token = mapper.toAuthModel(GSON.fromJson(
                "{\"success\": true, \"token\": \"tok_7f3c\", \"territory_id\": \"3\", \"user_id\": 5021}", AuthenticateCodeResponse.class));
        assertEquals("tok_7f3c", token.token());
        assertEquals("3", token.territory_id());
        assertEquals("5021", token.userId());
    }

    @Test
    public void profileKeepsOnlyUsableAddresses() throws Exception {
        // Each of these two addresses lacks one coordinate, so only ADDRESS should remain after
        // mapping.
        String noLongitude = "{\"id\": 881, \"address_1\": \"1 Elm St\", \"territory_id\": 3, \"latitude\": 39.1}";
        String noLatitude = "{\"id\": 882, \"address_1\": \"2 Elm St\", \"territory_id\": 3, \"longitude\": -89.1}";
        Me me = mapper.toMeModel(GSON.fromJson("{\"id\": 5021, \"territory_id\": 3, \"phone_number\": \"12015550123\","
                + " \"addresses\": [" + ADDRESS + ", " + noLongitude + ", " + noLatitude + "]}", MeResponse.class));
        assertEquals(Integer.valueOf(5021), me.id());
        // The reply has no admin field, so admin defaults to false.
        assertFalse(me.admin());
        assertEquals(1, me.addresses().size());
        assertEquals(-89.6501, me.addresses().get(0).longitude(), 1e-9);
    }

    @Test(expected = MappingException.class)
    public void profileWithoutIdIsUnusable() throws Exception {
        // Everything else is present; the missing id alone makes the profile unusable.
        mapper.toMeModel(GSON.fromJson("{\"territory_id\": 3, \"phone_number\": \"1\", \"addresses\": []}", MeResponse.class));
    }

    @Test
    public void territoryLookupMapsFirstTerritory() {
        List<TerritoryResponse> list = GSON.fromJson("[{\"id\": 3, \"name\": \"Springfield\", \"state\": \"IL\","
                + " \"latitude\": 39.7817, \"longitude\": -89.6501, \"menus_enabled\": true}]",
                new TypeToken<List<TerritoryResponse>>() {}.getType());
        // The lookup answers with a list; only its first territory is mapped.
        TerritoryModel territory = mapper.toTerritoryModel(list.get(0));
        assertEquals(3, territory.id());
        assertEquals("IL", territory.state());
        assertTrue(territory.menusEnabled());
    }

    @Test
    public void restaurantListDropsUnusableRestaurantsAndFillsDefaults() {
        // A complete restaurant with three cuisines, one of them nameless, a delivery time of 2100
        // seconds and no delivery_fee.
        String good = "{\"id\": 501, \"platform_restaurant_id\": 70501, \"name\": \"Blue Door Noodles\","
                + " \"phone_number\": \"12175550188\", \"address_1\": \"100 Main St\", \"latitude\": 39.799,"
                + " \"longitude\": -89.644, \"territory_id\": 3, \"cuisines\": [{\"id\": 9, \"name\": \"Thai\"},"
                + " {\"id\": 4, \"name\": \"Noodles\"}, {\"id\": 5, \"name\": \"\"}], \"estimated_delivery_duration\": 2100,"
                + " \"photos\": [\"https://cdn.food.test/r-501.jpg\"], \"minimum_order_value\": 15.0,"
                + " \"ordering_platform_url\": \"https://order.food.test/r/70501\", \"menu_published\": true}";
        // Removing the name together with its trailing comma keeps the JSON valid, so the missing
        // name is the only difference.
        String nameless = good.replace("\"name\": \"Blue Door Noodles\",", "");
        MenuRestaurantListModel list = mapper.toRestaurantListModel(GSON.fromJson(
                "{\"district_id\": 12, \"menus_enabled\": true, \"restaurants\": [" + good + ", " + nameless + "]}",
                DistrictRestaurants.class));
        assertEquals(12, list.districtId());
        // The nameless restaurant is dropped, leaving one.
        assertEquals(1, list.restaurants().size());
        MenuRestaurantModel r = list.restaurants().get(0);
        assertEquals("Blue Door Noodles", r.name());
        assertEquals("12175550188", r.phoneNumber());
        // 2100 seconds divided by 60 gives 35 minutes.
        assertEquals(35, r.etaInMinutes());
        assertEquals(15.0, r.minimumOrderValue(), 0);
        // A missing delivery fee becomes -1.0, unlike a missing option price, which becomes 0.0.
        assertEquals(-1.0, r.deliveryFee(), 0);
        assertEquals("https://cdn.food.test/r-501.jpg", r.photo());
        assertEquals("https://order.food.test/r/70501", r.orderLink());
        assertTrue(r.hasMenu());
        // The cuisine with an empty name is dropped; Noodles now comes before Thai, which was
        // listed first, so the mapper reorders what remains.
        assertEquals(2, r.cuisines().size());
        assertEquals("Noodles", r.cuisines().get(0).name());
    }

    @Test
    public void restaurantFactoryPutsEachFieldInPlace() {
        RestaurantDetails parsed = GSON.fromJson("{\"id\": 501, \"platform_restaurant_id\": 70501,"
                + " \"address_1\": \"100 Main St\", \"address_2\": \"Suite 2\", \"city\": \"Springfield\","
                + " \"name\": \"Blue Door Noodles\", \"ordering_platform_url\": \"https://order.food.test/r/70501\","
                + " \"phone_number\": \"12175550188\", \"state\": \"IL\", \"latitude\": 39.799, \"longitude\": -89.644,"
                + " \"territory_id\": 3, \"cuisines\": [{\"id\": 9, \"name\": \"Thai\"}], \"estimated_delivery_duration\": 2100,"
                + " \"photos\": [\"https://cdn.food.test/r-501.jpg\"], \"delivery_fee\": 2.5, \"minimum_order_value\": 15.0,"
                + " \"zip\": \"62701\", \"menu_published\": true}", RestaurantDetails.class);
        // Every string and number differs from its neighbours, so two arguments swapped in create
        // would break equality; cuisines and photos come from the parsed object, so only the
        // placement of the other fields is compared.
        assertEquals(parsed, RestaurantDetails.create(501L, 70501L, "100 Main St", "Suite 2", "Springfield",
                "Blue Door Noodles", "https://order.food.test/r/70501", "12175550188", "IL", 39.799, -89.644, 3L,
                parsed.cuisines(), 2100, parsed.photos(), 2.5, 15.0, "62701", true));
    }

    @Test
    public void menuMapsCategoriesItemsSortedVariantsAndOptions() {
        // Variants are listed Large at 12.0 then Small at 9.5.
        MenuItemsResponse response = GSON.fromJson("{\"menu_categories\": [{\"id\": 31, \"name\": \"Soups\","
                + " \"photos\": [\"https://cdn.food.test/c-31.jpg\"], \"menu_items\": [{\"id\": 3101, \"name\": \"Tom Yum\","
                + " \"price\": 9.5, \"menu_item_variants\": [{\"name\": \"Large\", \"price\": 12.0}, {\"name\": \"Small\", \"price\": 9.5}],"
                + " \"menu_options\": {\"name\": \"Add-ons\", \"options\": [{\"name\": \"Extra shrimp\", \"price\": 3.0}, {\"name\": \"No cilantro\"}]}}]}]}",
                MenuItemsResponse.class);
        List<MenuCategoryModel> categories = mapper.toMenuCategoryModels(response);
        assertEquals(1, categories.size());
        assertEquals("Soups", categories.get(0).name());
        // The category has no description, which maps to an empty string.
        assertEquals("", categories.get(0).description());
        MenuItemModel item = categories.get(0).items().get(0);
        assertEquals(3101, item.id());
        // Small comes first although listed second, matching ascending price: 9.5 before 12.0.
        assertEquals("Small", item.variants().get(0).name());
        assertEquals("Add-ons", item.optionsName());
        // The second option has no price and maps to 0.0.
        assertEquals(0.0, item.options().get(1).price(), 0);
    }

    @Test
    public void ordersMapStatusDriverAndPhotoUrl() throws Exception {
        List<OrderModel2> orders = GSON.fromJson("[" + order("delivery_in_progress",
                "{\"id\": 77, \"first_name\": \"Sam\", \"last_name\": \"Rivera\"}") + ", " + order("claimed", "null") + "]",
                new TypeToken<List<OrderModel2>>() {}.getType());
        List<OrderModel> models = mapper.toOrderModels(orders);
        OrderModel first = models.get(0);
        assertEquals(OrderStatus.DELIVERY_IN_PROGRESS, first.status());
        // restaurantName comes from the nested restaurant and dinerAddress from the address's
        // address_1.
        assertEquals("Blue Door Noodles", first.restaurantName());
        assertEquals("742 Evergreen Terrace", first.dinerAddress());
        // Built from the mapper's base URL, the driver id 77 and a fixed photo path with
        // style=android.
        assertEquals("https://app.service.example/api/v1/consumer/drivers/77/photo?style=android", first.driver().photo());
        assertEquals(OrderStatus.CLAIMED, models.get(1).status());
        // A JSON null driver maps to a null driver, not to an error.
        assertNull(models.get(1).driver());
    }

    @Test
    public void orderWithUnknownStatusIsUnrecognizedAndIncompleteOrderIsUnusable() throws Exception {
        OrderModel2 odd = GSON.fromJson(order("teleported", "null"), OrderModel2.class);
        // An unknown status string maps to UNRECOGNIZED instead of failing the order.
        assertEquals(OrderStatus.UNRECOGNIZED, mapper.toOrderModel(odd).status());
        try {
            // Dropping the nested restaurant, with its comma, must throw MappingException;
            // reaching fail() means the order mapped anyway.
            mapper.toOrderModel(GSON.fromJson(order("claimed", "null").replace("\"restaurant\": " + RESTAURANT + ",", ""), OrderModel2.class));
            fail("order without restaurant mapped");
        } catch (MappingException expected) {
        }
    }
}

/*
 * Converts restaurant detail records to and from flat JSON objects with Gson. The factory gives
 * Gson a RestaurantTypeAdapter for RestaurantDetails and its subtypes. The adapter holds one
 * delegate adapter per field, writes each non-null field under a snake_case key, and on reading
 * collects matching keys into locals before building a RestaurantValue. Several keys differ from
 * the field names: address_1, address_2, estimated_delivery_duration for eta, and
 * ordering_platform_url for orderUrl. Cuisines and photos are lists converted through whatever
 * list adapters the same Gson supplies.
 */
package com.jalretor.data.api.menu;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class RestaurantValue extends MenuRestaurantResponseModel {
  /**
   * Takes nineteen values and passes them to the superclass in the same order; every parameter is
   * a reference type, so any of them may be null.
   */
  RestaurantValue(
      Long id,
      Long platformRestaurantId,
      String phoneNumber,
      String name,
      String address1,
      String address2,
      String city,
      String state,
      String zip,
      Double latitude,
      Double longitude,
      Long territoryId,
      List<IdNameEntry> cuisines,
      Integer eta,
      List<String> photos,
      Double minimumOrderValue,
      Double deliveryFee,
      String orderUrl,
      Boolean menuPublished) {
    super(
        id,
        platformRestaurantId,
        phoneNumber,
        name,
        address1,
        address2,
        city,
        state,
        zip,
        latitude,
        longitude,
        territoryId,
        cuisines,
        eta,
        photos,
        minimumOrderValue,
        deliveryFee,
        orderUrl,
        menuPublished);
  }

  public static RestaurantTypeAdapterFactory typeAdapterFactory() {
    return new RestaurantTypeAdapterFactory();
  }

  public static final class RestaurantTypeAdapterFactory implements TypeAdapterFactory {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null lets Gson fall through to other factories; RestaurantDetails and any of its
      // subtypes get this adapter.
      if (!RestaurantDetails.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      return (TypeAdapter<T>) new RestaurantTypeAdapter(gson);
    }
  }

  public static final class RestaurantTypeAdapter extends TypeAdapter<RestaurantDetails> {
    /**
     * Fields that share a Java type still get their own adapter field, each resolved once in the
     * constructor and reused for every read and write.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> platformRestaurantIdAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> address1Adapter;
    private final TypeAdapter<String> address2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> zipAdapter;
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    private final TypeAdapter<Long> territoryIdAdapter;
    private final TypeAdapter<List<IdNameEntry>> cuisinesAdapter;
    private final TypeAdapter<Integer> etaAdapter;
    private final TypeAdapter<List<String>> photosAdapter;
    private final TypeAdapter<Double> minimumOrderValueAdapter;
    private final TypeAdapter<Double> deliveryFeeAdapter;
    private final TypeAdapter<String> orderUrlAdapter;
    private final TypeAdapter<Boolean> menuPublishedAdapter;
    public RestaurantTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.platformRestaurantIdAdapter = gson.getAdapter(Long.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.address1Adapter = gson.getAdapter(String.class);
      this.address2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.zipAdapter = gson.getAdapter(String.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.territoryIdAdapter = gson.getAdapter(Long.class);
      this.cuisinesAdapter = gson.getAdapter(new TypeToken<List<IdNameEntry>>() {});
      this.etaAdapter = gson.getAdapter(Integer.class);
      this.photosAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.minimumOrderValueAdapter = gson.getAdapter(Double.class);
      this.deliveryFeeAdapter = gson.getAdapter(Double.class);
      this.orderUrlAdapter = gson.getAdapter(String.class);
      this.menuPublishedAdapter = gson.getAdapter(Boolean.class);
    }
    @Override
    public void write(JsonWriter out, RestaurantDetails value) throws IOException {
      // Keys are written in a fixed order, but read accepts them in any order.
      out.beginObject();
      // Each block writes its key only for a non-null value, so a restaurant with only its name
      // set writes as {"name":"Cafe"} and never carries explicit JSON nulls.
      if (value.id() != null) {
        out.name("id");
        idAdapter.write(out, value.id());
      }
      if (value.platformRestaurantId() != null) {
        out.name("platform_restaurant_id");
        platformRestaurantIdAdapter.write(out, value.platformRestaurantId());
      }
      if (value.phoneNumber() != null) {
        out.name("phone_number");
        phoneNumberAdapter.write(out, value.phoneNumber());
      }
      if (value.name() != null) {
        out.name("name");
        nameAdapter.write(out, value.name());
      }
      if (value.address1() != null) {
        out.name("address_1");
        address1Adapter.write(out, value.address1());
      }
      if (value.address2() != null) {
        out.name("address_2");
        address2Adapter.write(out, value.address2());
      }
      if (value.city() != null) {
        out.name("city");
        cityAdapter.write(out, value.city());
      }
      if (value.state() != null) {
        out.name("state");
        stateAdapter.write(out, value.state());
      }
      if (value.zip() != null) {
        out.name("zip");
        zipAdapter.write(out, value.zip());
      }
      // Latitude and longitude are written independently, so the output can hold one coordinate
      // without the other.
      if (value.latitude() != null) {
        out.name("latitude");
        latitudeAdapter.write(out, value.latitude());
      }
      if (value.longitude() != null) {
        out.name("longitude");
        longitudeAdapter.write(out, value.longitude());
      }
      if (value.territoryId() != null) {
        out.name("territory_id");
        territoryIdAdapter.write(out, value.territoryId());
      }
      if (value.cuisines() != null) {
        out.name("cuisines");
        cuisinesAdapter.write(out, value.cuisines());
      }
      // The Java field eta maps to the key estimated_delivery_duration; read uses the same key, so
      // both must change together.
      if (value.eta() != null) {
        out.name("estimated_delivery_duration");
        etaAdapter.write(out, value.eta());
      }
      if (value.photos() != null) {
        out.name("photos");
        photosAdapter.write(out, value.photos());
      }
      if (value.minimumOrderValue() != null) {
        out.name("minimum_order_value");
        minimumOrderValueAdapter.write(out, value.minimumOrderValue());
      }
      if (value.deliveryFee() != null) {
        out.name("delivery_fee");
        deliveryFeeAdapter.write(out, value.deliveryFee());
      }
      if (value.orderUrl() != null) {
        out.name("ordering_platform_url");
        orderUrlAdapter.write(out, value.orderUrl());
      }
      // A false menuPublished is still written, since only null is skipped; {"menu_published":
      // false} reads back as false, while an absent key reads back as null.
      if (value.menuPublished() != null) {
        out.name("menu_published");
        menuPublishedAdapter.write(out, value.menuPublished());
      }
      out.endObject();
    }
    @Override
    public RestaurantDetails read(JsonReader in) throws IOException {
      // Every local starts as null, so a key that is absent, null, or never matched leaves that
      // field null in the result.
      in.beginObject();
      Long id = null;
      // Some locals are named differently from their fields (platformId, phone, minOrderValue,
      // published); the constructor call below matches them by position, not by name.
      Long platformId = null;
      String phone = null;
      String name = null;
      String address1 = null;
      String address2 = null;
      String city = null;
      String state = null;
      String zip = null;
      Double latitude = null;
      Double longitude = null;
      Long territoryId = null;
      List<IdNameEntry> cuisines = null;
      Integer eta = null;
      List<String> photos = null;
      Double minOrderValue = null;
      Double deliveryFee = null;
      String orderUrl = null;
      Boolean published = null;

      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is consumed and ignored here, so it never reaches a delegate adapter and the
        // local keeps its null default.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        // Matching is exact and case-sensitive, so "Address_1" or "address1" falls to the default
        // branch and is skipped; a repeated key keeps its last value.
        switch (_name) {
          case "id":
            id = idAdapter.read(in);
            break;
          case "platform_restaurant_id":
            platformId = platformRestaurantIdAdapter.read(in);
            break;
          case "phone_number":
            phone = phoneNumberAdapter.read(in);
            break;
          case "name":
            name = nameAdapter.read(in);
            break;
          case "address_1":
            address1 = address1Adapter.read(in);
            break;
          case "address_2":
            address2 = address2Adapter.read(in);
            break;
          case "city":
            city = cityAdapter.read(in);
            break;
          case "state":
            state = stateAdapter.read(in);
            break;
          case "zip":
            zip = zipAdapter.read(in);
            break;
          case "latitude":
            latitude = latitudeAdapter.read(in);
            break;
          case "longitude":
            longitude = longitudeAdapter.read(in);
            break;
          case "territory_id":
            territoryId = territoryIdAdapter.read(in);
            break;
          // Cuisines arrive as a JSON array, which is converted element by element into
          // IdNameEntry values by Gson's adapter for that list type.
          case "cuisines":
            cuisines = cuisinesAdapter.read(in);
            break;
          case "estimated_delivery_duration":
            eta = etaAdapter.read(in);
            break;
          case "photos":
            photos = photosAdapter.read(in);
            break;
          case "minimum_order_value":
            minOrderValue = minimumOrderValueAdapter.read(in);
            break;
          case "delivery_fee":
            deliveryFee = deliveryFeeAdapter.read(in);
            break;
          case "ordering_platform_url":
            orderUrl = orderUrlAdapter.read(in);
            break;
          case "menu_published":
            published = menuPublishedAdapter.read(in);
            break;
          // skipValue discards the whole value, including nested arrays or objects, so unknown
          // keys of any shape leave the loop positioned at the next name.
          default:
            in.skipValue();
            break;
        }
      }
      // endObject requires the reader to sit at the closing brace, and hasNext returning false
      // guarantees that here.
      in.endObject();
      // Arguments are positional, and several neighbours share a type: id, platformId and
      // territoryId are Long, address1 through zip are String, and latitude, longitude,
      // minOrderValue and deliveryFee are Double. A swap among them would compile and misplace
      // values. For example, reading {"id":5,"territory_id":9} must give id 5 and territoryId 9,
      // with the other seventeen fields null.
      return new RestaurantValue(
          id,
          platformId,
          phone,
          name,
          address1,
          address2,
          city,
          state,
          zip,
          latitude,
          longitude,
          territoryId,
          cuisines,
          eta,
          photos,
          minOrderValue,
          deliveryFee,
          orderUrl,
          published);
    }
  }
}

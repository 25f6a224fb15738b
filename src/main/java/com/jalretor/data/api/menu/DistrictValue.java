/*
 * Converts district restaurant lists to and from JSON objects with Gson, using the keys
 * district_id, menus_enabled and restaurants. The factory gives Gson a DistrictTypeAdapter for
 * DistrictRestaurants and its subtypes. The adapter resolves one delegate adapter per field from
 * the same Gson and writes only the non-null fields. When reading, it collects matching keys into
 * locals and then builds a DistrictValue.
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

final class DistrictValue extends MenuRestaurantListResponseModel {
  DistrictValue(
      Long districtId,
      Boolean menusEnabled,
      List<RestaurantDetails> restaurants) {
    super(districtId, menusEnabled, restaurants);
  }
  public static DistrictTypeAdapterFactory typeAdapterFactory() {
    return new DistrictTypeAdapterFactory();
  }

  public static final class DistrictTypeAdapterFactory implements TypeAdapterFactory {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null tells Gson this factory does not handle the type, so Gson tries its other
      // factories; any subtype of DistrictRestaurants passes this check.
      if (!DistrictRestaurants.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      return (TypeAdapter<T>) new DistrictTypeAdapter(gson);
    }
  }

  public static final class DistrictTypeAdapter extends TypeAdapter<DistrictRestaurants> {
    private final TypeAdapter<Long> districtIdAdapter;
    private final TypeAdapter<Boolean> menusEnabledAdapter;
    private final TypeAdapter<List<RestaurantDetails>> restaurantsAdapter;
    public DistrictTypeAdapter(Gson gson) {
      this.districtIdAdapter = gson.getAdapter(Long.class);
      this.menusEnabledAdapter = gson.getAdapter(Boolean.class);
      this.restaurantsAdapter = gson.getAdapter(new TypeToken<List<RestaurantDetails>>() {});
    }
    @Override
    public void write(JsonWriter out, DistrictRestaurants value) throws IOException {
      out.beginObject();
      // A null property produces no key at all rather than a JSON null, so a value with every
      // field null is written as {}.
      if (value.districtId() != null) {
        out.name("district_id");
        districtIdAdapter.write(out, value.districtId());
      }
      if (value.menusEnabled() != null) {
        out.name("menus_enabled");
        menusEnabledAdapter.write(out, value.menusEnabled());
      }
      if (value.restaurants() != null) {
        out.name("restaurants");
        restaurantsAdapter.write(out, value.restaurants());
      }
      out.endObject();
    }
    @Override
    public DistrictRestaurants read(JsonReader in) throws IOException {
      in.beginObject();
      Long districtId = null;
      Boolean menusEnabled = null;
      List<RestaurantDetails> restaurants = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is consumed and ignored, which leaves the local null exactly as if the key
        // were absent.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        // Keys may arrive in any order, a repeated key keeps its last value, and unknown keys are
        // skipped whole; for example {"district_id": 7, "menus_enabled": null, "extra": [1]}
        // yields districtId 7 and null for the other two fields.
        switch (_name) {
          case "district_id":
            districtId = districtIdAdapter.read(in);
            break;
          case "menus_enabled":
            menusEnabled = menusEnabledAdapter.read(in);
            break;
          case "restaurants":
            restaurants = restaurantsAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new DistrictValue(
          districtId,
          menusEnabled,
          restaurants);
    }
  }
}

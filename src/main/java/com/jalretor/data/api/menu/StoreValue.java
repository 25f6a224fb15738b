/*
 * Converts a short restaurant summary (id, phone number, name and coordinates) to and from JSON
 * objects with Gson. The factory gives Gson a StoreTypeAdapter for RestaurantSummary and its
 * subtypes. The adapter fetches its five delegate adapters from Gson once and writes only the
 * non-null fields. When reading, it collects matching keys into locals before building a
 * StoreValue.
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

final class StoreValue extends RestaurantResponseModel {
  StoreValue(
      Long id,
      String phoneNumber,
      String name,
      Double latitude,
      Double longitude) {
    super(
        id,
        phoneNumber,
        name,
        latitude,
        longitude);
  }
  public static StoreTypeAdapterFactory typeAdapterFactory() {
    return new StoreTypeAdapterFactory();
  }

  public static final class StoreTypeAdapterFactory implements TypeAdapterFactory {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null lets Gson fall through to other factories for any type outside
      // RestaurantSummary.
      if (!RestaurantSummary.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      return (TypeAdapter<T>) new StoreTypeAdapter(gson);
    }
  }

  public static final class StoreTypeAdapter extends TypeAdapter<RestaurantSummary> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    public StoreTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }
    @Override
    public void write(JsonWriter out, RestaurantSummary value) throws IOException {
      out.beginObject();
      // Unlike MenuItem, the id here is a boxed Long and is omitted when null, so a summary with
      // no fields set writes {}.
      if (value.id() != null) {
        out.name("id");
        idAdapter.write(out, value.id());
      }
      if (value.phoneNumber() != null) {
        // phoneNumber travels under the key phone_number, and the read switch uses the same key.
        out.name("phone_number");
        phoneNumberAdapter.write(out, value.phoneNumber());
      }
      if (value.name() != null) {
        out.name("name");
        nameAdapter.write(out, value.name());
      }
      // Coordinates are written independently, so a null longitude drops only that key.
      if (value.latitude() != null) {
        out.name("latitude");
        latitudeAdapter.write(out, value.latitude());
      }
      if (value.longitude() != null) {
        out.name("longitude");
        longitudeAdapter.write(out, value.longitude());
      }
      out.endObject();
    }
    @Override
    public RestaurantSummary read(JsonReader in) throws IOException {
      in.beginObject();
      Long id = null;
      String phoneNumber = null;
      String name = null;
      Double latitude = null;
      Double longitude = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // JSON nulls are skipped, so a null value and an absent key both leave the field null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        // Keys may appear in any order and extra keys are skipped, so a full object as written by
        // RestaurantValue's adapter can be read here; only id, phone_number, name, latitude and
        // longitude are kept.
        switch (_name) {
          case "id":
            id = idAdapter.read(in);
            break;
          case "phone_number":
            phoneNumber = phoneNumberAdapter.read(in);
            break;
          case "name":
            name = nameAdapter.read(in);
            break;
          case "latitude":
            latitude = latitudeAdapter.read(in);
            break;
          case "longitude":
            longitude = longitudeAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      // A repeated key keeps its last value; for example {"id":3,"id":4} gives id 4.
      return new StoreValue(
          id,
          phoneNumber,
          name,
          latitude,
          longitude);
    }
  }
}

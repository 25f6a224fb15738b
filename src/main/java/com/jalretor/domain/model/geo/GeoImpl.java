/*
 * Concrete Geo plus its Gson support. The factory hands a GeoJsonAdapter to Gson for Geo and its
 * subtypes, and the adapter writes and reads a JSON object whose only used key is "locations". The
 * list itself goes to whatever adapter the given Gson resolves for List<Address>, so the element
 * format depends on that Gson's configuration.
 */
package com.jalretor.domain.model.geo;

import android.location.Address;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("all")
final class GeoImpl extends AbstractGeo {

  GeoImpl(
      List<Address> locations) {
    super(
        locations);
  }

  public static GeoTypeAdapterFactory typeAdapterFactory() {
    return new GeoTypeAdapterFactory();
  }

  public static final class GeoTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      Class<? super T> rawType = type.getRawType();
      // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
      // other factories.
      if (!Geo.class.isAssignableFrom(rawType)) {
        return null;
      }
      return (TypeAdapter<T>) new GeoJsonAdapter(gson);
    }
  }

  public static final class GeoJsonAdapter extends TypeAdapter<Geo> {

    private final TypeAdapter<List<Address>> locationsAdapter;

    public GeoJsonAdapter(Gson gson) {
      // Looked up once, when the adapter is built, rather than on every read or write.
      this.locationsAdapter = gson.getAdapter(new TypeToken<List<Address>>() {});
    }

    @Override
    public void write(JsonWriter out, Geo object) throws IOException {
      out.beginObject();
      out.name("locations");
      locationsAdapter.write(out, object.locations());
      out.endObject();
    }

    @Override
    public Geo read(JsonReader in) throws IOException {
      in.beginObject();
      List<Address> locations = null;
      // Unknown keys are skipped, and with a repeated key the last non-null value wins. If
      // "locations" is absent or null, locations stays null and the GeoImpl constructor throws
      // NullPointerException.
      while (in.hasNext()) {
        switch (in.nextName()) {
          case "locations":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              locations = locationsAdapter.read(in);
            }
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new GeoImpl(
          locations);
    }
  }
}

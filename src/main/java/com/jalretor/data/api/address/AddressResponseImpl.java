/*
 * Gives AddressResponse its concrete class and its Gson binding. The factory hands Gson an
 * AddressResponseTypeAdapter for any type assignable to AddressResponse. That adapter looks up one
 * delegate adapter per field from the same Gson instance and writes a JSON object containing only
 * the non-null fields. It reads an object back by key, ignoring unknown keys and JSON nulls, so a
 * null field survives a round trip as null.
 */
package com.jalretor.data.api.address;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AddressResponseImpl extends AddressResponseBase {
  /**
   * Passes every value straight to the base constructor; create and read both build instances
   * through it.
   */
  AddressResponseImpl(
      Integer id,
      String address1,
      String address2,
      String city,
      String state,
      String postalCode,
      Integer territoryId,
      String territoryName,
      Double latitude,
      Double longitude,
      String createdAt,
      String updatedAt) {
    super(
        id,
        address1,
        address2,
        city,
        state,
        postalCode,
        territoryId,
        territoryName,
        latitude,
        longitude,
        createdAt,
        updatedAt);
  }

  /**
   * Returns a new factory on each call; the factory holds no state, so any two instances behave
   * the same.
   */
  public static AddressResponseTypeAdapterFactory typeAdapterFactory() {
    return new AddressResponseTypeAdapterFactory();
  }

  /**
   * TypeAdapter for {@link AddressResponse}; null fields are left out when writing.
   */
  public final static class AddressResponseTypeAdapter extends TypeAdapter<AddressResponse> {
    /**
     * Delegate adapters come from the Gson instance given to the constructor, so any adapter
     * registered there for Integer, String or Double also governs these fields.
     */
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> address1Adapter;
    private final TypeAdapter<String> address2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> postalCodeAdapter;
    private final TypeAdapter<Integer> territoryIdAdapter;
    private final TypeAdapter<String> territoryNameAdapter;
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> updatedAtAdapter;

    /**
     * All getAdapter lookups happen once here, when the factory creates the adapter, not on each
     * read or write.
     */
    public AddressResponseTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.address1Adapter = gson.getAdapter(String.class);
      this.address2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.postalCodeAdapter = gson.getAdapter(String.class);
      this.territoryIdAdapter = gson.getAdapter(Integer.class);
      this.territoryNameAdapter = gson.getAdapter(String.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unused")
    @Override public void write(JsonWriter writer, AddressResponse object) throws IOException {
      writer.beginObject();
      // Null fields are left out entirely rather than written as JSON null, so a response with
      // only id and city set writes an object with just those two keys.
      if (object.id() != null) {
        writer.name("id");
        idAdapter.write(writer, object.id());
      }
      if (object.address1() != null) {
        writer.name("address_1");
        address1Adapter.write(writer, object.address1());
      }
      if (object.address2() != null) {
        writer.name("address_2");
        address2Adapter.write(writer, object.address2());
      }
      if (object.city() != null) {
        writer.name("city");
        cityAdapter.write(writer, object.city());
      }
      if (object.state() != null) {
        writer.name("state_province_region");
        stateAdapter.write(writer, object.state());
      }
      if (object.postalCode() != null) {
        writer.name("postal_code");
        postalCodeAdapter.write(writer, object.postalCode());
      }
      if (object.territoryId() != null) {
        writer.name("territory_id");
        territoryIdAdapter.write(writer, object.territoryId());
      }
      if (object.territoryName() != null) {
        writer.name("territory_name");
        territoryNameAdapter.write(writer, object.territoryName());
      }
      if (object.latitude() != null) {
        writer.name("latitude");
        latitudeAdapter.write(writer, object.latitude());
      }
      if (object.longitude() != null) {
        writer.name("longitude");
        longitudeAdapter.write(writer, object.longitude());
      }
      if (object.createdAt() != null) {
        writer.name("created_at");
        createdAtAdapter.write(writer, object.createdAt());
      }
      if (object.updatedAt() != null) {
        writer.name("updated_at");
        updatedAtAdapter.write(writer, object.updatedAt());
      }
      writer.endObject();
    }

    @SuppressWarnings("unused")
    @Override public AddressResponse read(JsonReader reader) throws IOException {
      // Fails if the next value is not a JSON object; a top-level JSON null is not accepted
      // either, since no null check comes before this call.
      reader.beginObject();
      // Locals start as null, so any key missing from the input leaves that field null in the
      // result.
      Integer id = null;
      String address1 = null;
      String address2 = null;
      String city = null;
      String state = null;
      String postalCode = null;
      Integer territoryId = null;
      String territoryName = null;
      Double latitude = null;
      Double longitude = null;
      String createdAt = null;
      String updatedAt = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed and ignored, leaving the local as it was. With id 5 followed
        // later by a duplicate id set to null, the result keeps 5, while a later non-null
        // duplicate would overwrite it.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(reader);
            // continue restarts the while loop directly, skipping the rest of the switch.
            continue;
          }
          case "address_1": {
            address1 = address1Adapter.read(reader);
            continue;
          }
          case "address_2": {
            address2 = address2Adapter.read(reader);
            continue;
          }
          case "city": {
            city = cityAdapter.read(reader);
            continue;
          }
          case "state_province_region": {
            state = stateAdapter.read(reader);
            continue;
          }
          case "postal_code": {
            postalCode = postalCodeAdapter.read(reader);
            continue;
          }
          case "territory_id": {
            territoryId = territoryIdAdapter.read(reader);
            continue;
          }
          case "territory_name": {
            territoryName = territoryNameAdapter.read(reader);
            continue;
          }
          case "latitude": {
            latitude = latitudeAdapter.read(reader);
            continue;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(reader);
            continue;
          }
          case "created_at": {
            createdAt = createdAtAdapter.read(reader);
            continue;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(reader);
            continue;
          }
          // Unknown keys have their whole value skipped, nested objects and arrays included, so
          // extra keys do not break parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AddressResponseImpl(
          id,
          address1,
          address2,
          city,
          state,
          postalCode,
          territoryId,
          territoryName,
          latitude,
          longitude,
          createdAt,
          updatedAt);
    }
  }

  public static final class AddressResponseTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null tells Gson that this factory does not handle the type, and Gson moves on to
      // its other factories; subclasses of AddressResponse match too.
      if(!AddressResponse.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      // The cast is unchecked: an adapter typed for AddressResponse is returned as TypeAdapter<T>
      // for whatever matching type was requested.
      return (TypeAdapter<T>) new AddressResponseTypeAdapter(gson);
    }
  }
}

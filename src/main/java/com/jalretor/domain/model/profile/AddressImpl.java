/*
 * Concrete profile Address plus Gson support. The factory returns an AddressJsonAdapter for
 * Address or any subtype, and the adapter maps the five fields to JSON keys of the same name. Each
 * value is delegated to the Gson instance's own Integer, String or Double adapter. Reading
 * tolerates missing, null or extra keys while parsing, but the final constructor call requires all
 * five fields to be present and non-null.
 */
package com.jalretor.domain.model.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
final class AddressImpl extends AbstractAddress {

  AddressImpl(
      Integer id,
      String address1,
      Integer territoryId,
      Double latitude,
      Double longitude) {
    super(
        id,
        address1,
        territoryId,
        latitude,
        longitude);
  }

  public static AddressTypeAdapterFactory typeAdapterFactory() {
    return new AddressTypeAdapterFactory();
  }

  public static final class AddressTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      Class<? super T> rawType = type.getRawType();
      // Null means the type is not handled here, letting Gson try its remaining factories; a match
      // on Address.class also covers AddressImpl.
      if (!Address.class.isAssignableFrom(rawType)) {
        return null;
      }
      return (TypeAdapter<T>) new AddressJsonAdapter(gson);
    }
  }

  public static final class AddressJsonAdapter extends TypeAdapter<Address> {

    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> address1Adapter;
    private final TypeAdapter<Integer> territoryIdAdapter;
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;

    public AddressJsonAdapter(Gson gson) {
      // id and territoryId share a type, so both lookups ask Gson for an Integer adapter; each is
      // kept in its own field.
      this.idAdapter = gson.getAdapter(Integer.class);
      this.address1Adapter = gson.getAdapter(String.class);
      this.territoryIdAdapter = gson.getAdapter(Integer.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }

    @Override
    public void write(JsonWriter out, Address object) throws IOException {
      // Keys are written in a fixed order: id, address1, territoryId, latitude, longitude. Reading
      // does not depend on that order.
      out.beginObject();
      out.name("id");
      idAdapter.write(out, object.id());
      out.name("address1");
      address1Adapter.write(out, object.address1());
      out.name("territoryId");
      territoryIdAdapter.write(out, object.territoryId());
      out.name("latitude");
      latitudeAdapter.write(out, object.latitude());
      out.name("longitude");
      longitudeAdapter.write(out, object.longitude());
      out.endObject();
    }

    @Override
    public Address read(JsonReader in) throws IOException {
      in.beginObject();
      Integer id = null;
      String address1 = null;
      Integer territoryId = null;
      Double latitude = null;
      Double longitude = null;
      // Each known key overwrites its local. So {"id":1,"id":2} ends with id 2, while
      // {"id":1,"id":null} keeps 1 because explicit nulls are skipped rather than assigned.
      while (in.hasNext()) {
        switch (in.nextName()) {
          case "id":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              id = idAdapter.read(in);
            }
            break;
          case "address1":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              address1 = address1Adapter.read(in);
            }
            break;
          case "territoryId":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              territoryId = territoryIdAdapter.read(in);
            }
            break;
          case "latitude":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              latitude = latitudeAdapter.read(in);
            }
            break;
          case "longitude":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              longitude = longitudeAdapter.read(in);
            }
            break;
          // Unrecognized keys, including nested objects or arrays, are consumed whole by
          // skipValue, so the loop stays aligned on the next name.
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      // If any of the five is still null here, e.g. a JSON object without "latitude", the
      // constructor throws NullPointerException naming that field.
      return new AddressImpl(
          id,
          address1,
          territoryId,
          latitude,
          longitude);
    }
  }
}

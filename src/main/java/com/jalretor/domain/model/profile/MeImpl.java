/*
 * Concrete Me plus Gson support. The factory hands a MeJsonAdapter to Gson for Me and its
 * subtypes, and the adapter writes id, territoryId, admin and addresses as JSON keys and reads
 * them back in any order. The addresses list is handled by the adapter Gson resolves for
 * List<Address>, so profile addresses nest through AddressJsonAdapter when
 * Address.typeAdapterFactory() is registered on the same Gson.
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
import java.util.List;

@SuppressWarnings("all")
final class MeImpl extends AbstractMe {

  MeImpl(
      Integer id,
      Integer territoryId,
      Boolean admin,
      List<Address> addresses) {
    super(
        id,
        territoryId,
        admin,
        addresses);
  }

  public static MeTypeAdapterFactory typeAdapterFactory() {
    return new MeTypeAdapterFactory();
  }

  public static final class MeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      Class<? super T> rawType = type.getRawType();
      // Returning null passes any non-Me type on to Gson's other factories.
      if (!Me.class.isAssignableFrom(rawType)) {
        return null;
      }
      return (TypeAdapter<T>) new MeJsonAdapter(gson);
    }
  }

  public static final class MeJsonAdapter extends TypeAdapter<Me> {

    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Integer> territoryIdAdapter;
    private final TypeAdapter<Boolean> adminAdapter;
    private final TypeAdapter<List<Address>> addressesAdapter;

    public MeJsonAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.territoryIdAdapter = gson.getAdapter(Integer.class);
      this.adminAdapter = gson.getAdapter(Boolean.class);
      // The anonymous TypeToken subclass keeps the Address element type at runtime, so Gson picks
      // an element adapter for Address rather than treating the elements generically.
      this.addressesAdapter = gson.getAdapter(new TypeToken<List<Address>>() {});
    }

    @Override
    public void write(JsonWriter out, Me object) throws IOException {
      out.beginObject();
      out.name("id");
      idAdapter.write(out, object.id());
      out.name("territoryId");
      territoryIdAdapter.write(out, object.territoryId());
      out.name("admin");
      adminAdapter.write(out, object.admin());
      out.name("addresses");
      addressesAdapter.write(out, object.addresses());
      out.endObject();
    }

    @Override
    public Me read(JsonReader in) throws IOException {
      in.beginObject();
      Integer id = null;
      Integer territoryId = null;
      Boolean admin = null;
      List<Address> addresses = null;
      // Known keys overwrite earlier values, explicit nulls are skipped and leave the previous
      // value in place, and all other keys are skipped whole.
      while (in.hasNext()) {
        switch (in.nextName()) {
          case "id":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              id = idAdapter.read(in);
            }
            break;
          case "territoryId":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              territoryId = territoryIdAdapter.read(in);
            }
            break;
          case "admin":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              admin = adminAdapter.read(in);
            }
            break;
          // "addresses": [] yields an empty list, which is accepted, whereas a null or missing
          // value leaves addresses null.
          case "addresses":
            if (in.peek() == JsonToken.NULL) {
              in.skipValue();
            } else {
              addresses = addressesAdapter.read(in);
            }
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      // Throws NullPointerException naming the first missing field in the order id, territoryId,
      // admin, addresses, e.g. "Null admin" when only admin was absent.
      return new MeImpl(
          id,
          territoryId,
          admin,
          addresses);
    }
  }
}

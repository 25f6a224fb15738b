/*
 * Reads and writes MeResponse records as JSON objects with snake_case keys. The factory answers
 * for MeResponse and any subtype. The adapter it builds asks the same Gson for one delegate per
 * field, including a list adapter for the addresses. Read collects values into locals and
 * constructs a GeneratedMeResponse at the end, while write emits only the fields that are not
 * null.
 */
package com.jalretor.data.api.me;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalretor.data.api.address.AddressResponse;

import java.io.IOException;
import java.util.List;

final class GeneratedMeResponse extends AbstractMeResponse {

  GeneratedMeResponse(Integer id,
                      Integer territoryId,
                      Boolean admin,
                      String name,
                      String phoneNumber,
                      String createdAt,
                      String updatedAt,
                      List<AddressResponse> addresses) {
    super(id, territoryId, admin, name, phoneNumber, createdAt, updatedAt, addresses);
  }

  /**
   * Replace the default deserializer of {@link MeResponse}.
   */
  public static MeResponseTypeAdapterFactory typeAdapterFactory() {
    return new MeResponseTypeAdapterFactory();
  }

  public static final class MeResponseTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Null tells Gson this factory does not handle the type, so Gson moves on to its next
      // factory.
      return MeResponse.class.isAssignableFrom(type.getRawType())
          ? (TypeAdapter) new MeResponseTypeAdapter(gson)
          : null;
    }
  }

  public static final class MeResponseTypeAdapter extends TypeAdapter<MeResponse> {

    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Integer> territoryIdAdapter;
    private final TypeAdapter<Boolean> adminAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<List<AddressResponse>> addressesAdapter;

    public MeResponseTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.territoryIdAdapter = gson.getAdapter(Integer.class);
      this.adminAdapter = gson.getAdapter(Boolean.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the List<AddressResponse> element type at run time,
      // which plain List.class could not carry, so Gson picks an element adapter for
      // AddressResponse.
      this.addressesAdapter = gson.getAdapter(new TypeToken<List<AddressResponse>>() { });
    }

    @Override
    public MeResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Every value starts as null, so any key that is missing or null in the input stays null in
      // the result; an empty object {} yields a record with all eight fields null.
      Integer id = null;
      Integer territoryId = null;
      Boolean admin = null;
      String name = null;
      String phoneNumber = null;
      String createdAt = null;
      String updatedAt = null;
      List<AddressResponse> addresses = null;
      while (reader.hasNext()) {
        // Named name$ because the local name already holds the parsed name field.
        String name$ = reader.nextName();
        // A JSON null is consumed and skipped, so it never reaches a delegate. The local stays as
        // it was, which means a null that follows a real value for the same key does not clear
        // that value.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name$) {
        case "id":
          id = idAdapter.read(reader);
          break;
        case "territory_id":
          territoryId = territoryIdAdapter.read(reader);
          break;
        case "admin":
          admin = adminAdapter.read(reader);
          break;
        case "name":
          name = nameAdapter.read(reader);
          break;
        case "phone_number":
          phoneNumber = phoneNumberAdapter.read(reader);
          break;
        case "created_at":
          createdAt = createdAtAdapter.read(reader);
          break;
        case "updated_at":
          updatedAt = updatedAtAdapter.read(reader);
          break;
        case "addresses":
          addresses = addressesAdapter.read(reader);
          break;
        // Unknown keys are skipped whole, nested objects and arrays included, so extra fields do
        // not break parsing.
        default:
          reader.skipValue();
          break;
        }
      }
      reader.endObject();
      return new GeneratedMeResponse(id, territoryId, admin, name, phoneNumber, createdAt, updatedAt, addresses);
    }

    @Override
    public void write(JsonWriter writer, MeResponse object) throws IOException {
      writer.beginObject();
      // Unlike the driver adapter, even id is omitted when null; each field is written only when
      // present, so a record with all fields null is written as {}.
      if (object.id() != null) {
        writer.name("id");
        idAdapter.write(writer, object.id());
      }
      if (object.territoryId() != null) {
        writer.name("territory_id");
        territoryIdAdapter.write(writer, object.territoryId());
      }
      if (object.admin() != null) {
        writer.name("admin");
        adminAdapter.write(writer, object.admin());
      }
      if (object.name() != null) {
        writer.name("name");
        nameAdapter.write(writer, object.name());
      }
      if (object.phoneNumber() != null) {
        writer.name("phone_number");
        phoneNumberAdapter.write(writer, object.phoneNumber());
      }
      if (object.createdAt() != null) {
        writer.name("created_at");
        createdAtAdapter.write(writer, object.createdAt());
      }
      if (object.updatedAt() != null) {
        writer.name("updated_at");
        updatedAtAdapter.write(writer, object.updatedAt());
      }
      if (object.addresses() != null) {
        writer.name("addresses");
        addressesAdapter.write(writer, object.addresses());
      }
      writer.endObject();
    }
  }

}

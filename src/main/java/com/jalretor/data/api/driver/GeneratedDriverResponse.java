/*
 * Converts driver records to and from JSON objects with the keys id, first_name and last_name. The
 * factory claims DriverResponse and every subtype of it. The adapter it returns looks up one
 * delegate adapter per field from the same Gson, reads values into locals, and builds a
 * GeneratedDriverResponse only after the closing brace.
 */
package com.jalretor.data.api.driver;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class GeneratedDriverResponse extends AbstractDriverResponse {

  GeneratedDriverResponse(long id, String firstName, String lastName) {
    super(id, firstName, lastName);
  }

  /**
   * Replace the default deserializer of {@link DriverResponse}.
   */
  public static DriverResponseTypeAdapterFactory typeAdapterFactory() {
    return new DriverResponseTypeAdapterFactory();
  }

  public static final class DriverResponseTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null for unrelated types lets Gson fall through to its other factories.
      return DriverResponse.class.isAssignableFrom(type.getRawType())
          ? (TypeAdapter) new DriverResponseTypeAdapter(gson)
          : null;
    }
  }

  public static final class DriverResponseTypeAdapter extends TypeAdapter<DriverResponse> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> firstNameAdapter;
    private final TypeAdapter<String> lastNameAdapter;

    public DriverResponseTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public DriverResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      // An id that is absent or null stays 0, and missing names stay null; for
      // {"id":7,"first_name":null,"x":1} the result is id 7 with both names null.
      long id = 0;
      String firstName = null;
      String lastName = null;
      while (reader.hasNext()) {
        String name = reader.nextName();
        // Null values are consumed here, so no delegate ever sees a null token; this also keeps
        // the Long read for id from being unboxed as null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last one wins.
        switch (name) {
        case "id":
          id = idAdapter.read(reader);
          break;
        case "first_name":
          firstName = firstNameAdapter.read(reader);
          break;
        case "last_name":
          lastName = lastNameAdapter.read(reader);
          break;
        default:
          reader.skipValue();
          break;
        }
      }
      reader.endObject();
      return new GeneratedDriverResponse(id, firstName, lastName);
    }

    @Override
    public void write(JsonWriter writer, DriverResponse object) throws IOException {
      writer.beginObject();
      // The id is always written, even when it is 0, while null names are left out rather than
      // written as null; reading that output gives back null names.
      writer.name("id");
      idAdapter.write(writer, object.id());
      if (object.firstName() != null) {
        writer.name("first_name");
        firstNameAdapter.write(writer, object.firstName());
      }
      if (object.lastName() != null) {
        writer.name("last_name");
        lastNameAdapter.write(writer, object.lastName());
      }
      writer.endObject();
    }
  }

}

/*
 * Converts JSON objects with "id" and "name" keys into AutoValue_Cuisine values and back, through
 * a Gson TypeAdapter handed out by a nested factory. Once the factory is registered with Gson, any
 * request for a type assignable to IdNameEntry yields a CuisineTypeAdapter. That adapter takes the
 * Long and String adapters from the same Gson once, then read walks the object key by key and
 * write emits it again.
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

final class AutoValue_Cuisine extends CuisineModelBase {

  /**
   * Only forwards both values to the base class with no checks, so name may arrive here as null.
   */
  AutoValue_Cuisine(
      long id,
      String name) {
    super(id, name);
  }

  public static CuisineTypeAdapterFactory typeAdapterFactory() {
    return new CuisineTypeAdapterFactory();
  }

  /**
   * Adapters are fetched once in the constructor and reused for every read and write.
   */
  public static final class CuisineTypeAdapter extends TypeAdapter<IdNameEntry> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    public CuisineTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public IdNameEntry read(JsonReader reader) throws IOException {
      reader.beginObject();
      // A missing or null "id" leaves this at 0, so an input of {} produces id 0 and a null name.
      long id = 0L;
      String name = null;
      nextNamedValue:
      while (reader.hasNext()) {
        String nextName = reader.nextName();
        // A JSON null is consumed and ignored, so the local keeps its default rather than being
        // unboxed or set from the null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue nextNamedValue;
        }

        // The do-while(false) body runs once. A matched key breaks out past skipValue, while any
        // other key, such as "slug", falls through to skipValue and its value is discarded.
        nextProperty:
        do {
          switch (nextName) {
              case "id": {
              TypeAdapter<Long> adapter = this.idAdapter;
              id = adapter.read(reader).longValue();
              break nextProperty;
            }
              case "name": {
              TypeAdapter<String> adapter = this.nameAdapter;
              name = adapter.read(reader);
              break nextProperty;
            }
          }
          reader.skipValue();
          // fall-through
        } while (false);
      }
      reader.endObject();
      return new AutoValue_Cuisine(id,
          name);
    }

    @Override
    public void write(JsonWriter writer, IdNameEntry object) throws IOException {
      writer.beginObject();
      writer.name("id");
      // id is written every time, but name only when non-null, which matches read treating an
      // absent name and a null name alike.
      idAdapter.write(writer, object.id());
      if (object.name() != null) {
        writer.name("name");
        nameAdapter.write(writer, object.name());
      }
      writer.endObject();
    }
  }

  public static final class CuisineTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson,
        TypeToken<T> typeToken) {
      // Returning null tells Gson this factory does not handle the requested type, so Gson tries
      // its other factories.
      return IdNameEntry.class.isAssignableFrom(typeToken.getRawType())
          ? (TypeAdapter<T>) new AutoValue_Cuisine.CuisineTypeAdapter(gson)
          : null;
    }
  }

}

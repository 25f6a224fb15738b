/*
 * Reads and writes a menu section object with an id, name, description, a list of photo strings
 * and a "menu_items" list, building AutoValue_MenuSection instances through a Gson TypeAdapter. A
 * nested factory supplies that adapter for any type assignable to Restaurant. The constructor
 * takes scalar and list adapters from the same Gson, so each MenuItem element is handled by
 * whatever adapter that Gson has for MenuItem. read gathers five locals and builds the section,
 * and write emits id always and the rest only when non-null.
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

final class AutoValue_MenuSection extends MenuCategoryBase {

  /**
   * Hands all five values, nulls included, to the base class without copying or checking the
   * lists.
   */
  AutoValue_MenuSection(
      long id,
      String name,
      String description,
      List<String> photos,
      List<MenuItem> items) {
    super(id, name, description, photos, items);
  }

  public static MenuSectionTypeAdapterFactory typeAdapterFactory() {
    return new MenuSectionTypeAdapterFactory();
  }

  /**
   * read returns, and write accepts, values typed as Restaurant. The object built in read is an
   * AutoValue_MenuSection.
   */
  public static final class MenuSectionTypeAdapter extends TypeAdapter<Restaurant> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<List<String>> photosAdapter;
    private final TypeAdapter<List<MenuItem>> itemsAdapter;

    public MenuSectionTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
      // resolves an adapter for List<String> and not a raw List.
      this.photosAdapter = gson.getAdapter(
          new TypeToken<List<String>>() {});
      // The same approach lets Gson pick its MenuItem adapter for each element of the "menu_items"
      // array.
      this.itemsAdapter = gson.getAdapter(
          new TypeToken<List<MenuItem>>() {});
    }

    @Override
    public Restaurant read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Defaults for keys that are absent or null: id becomes 0, and name, description, photos and
      // items stay null.
      long id = 0L;
      String name = null;
      String description = null;
      List<String> photos = null;
      List<MenuItem> items = null;
      nextNamedValue:
      while (reader.hasNext()) {
        String nextName = reader.nextName();
        // A null value is skipped, so {"photos":null} leaves photos null, just as if the key were
        // missing.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue nextNamedValue;
        }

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
              case "description": {
              TypeAdapter<String> adapter = this.descriptionAdapter;
              description = adapter.read(reader);
              break nextProperty;
            }
              case "photos": {
              TypeAdapter<List<String>> adapter = this.photosAdapter;
              photos = adapter.read(reader);
              break nextProperty;
            }
              // The JSON key is "menu_items" while the property is items. read and write both use
              // this string, and changing only one would drop the list on a round trip.
              case "menu_items": {
              TypeAdapter<List<MenuItem>> adapter = this.itemsAdapter;
              items = adapter.read(reader);
              break nextProperty;
            }
          }
          // Any key outside the five handled cases has its value skipped without error.
          reader.skipValue();
          // fall-through
        } while (false);
      }
      reader.endObject();
      return new AutoValue_MenuSection(id,
          name,
          description,
          photos,
          items);
    }

    @Override
    public void write(JsonWriter writer, Restaurant object) throws IOException {
      writer.beginObject();
      // id is always emitted. The optional properties are written only when non-null, so an empty
      // photos list is written as [] but a null one is omitted.
      writer.name("id");
      idAdapter.write(writer, object.id());
      if (object.name() != null) {
        writer.name("name");
        nameAdapter.write(writer, object.name());
      }
      if (object.description() != null) {
        writer.name("description");
        descriptionAdapter.write(writer, object.description());
      }
      if (object.photos() != null) {
        writer.name("photos");
        photosAdapter.write(writer, object.photos());
      }
      if (object.items() != null) {
        writer.name("menu_items");
        itemsAdapter.write(writer, object.items());
      }
      writer.endObject();
    }
  }

  public static final class MenuSectionTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson,
        TypeToken<T> typeToken) {
      // Returns this adapter for Restaurant or any subtype, and null otherwise so Gson keeps
      // searching its other factories.
      return Restaurant.class.isAssignableFrom(typeToken.getRawType())
          ? (TypeAdapter<T>) new AutoValue_MenuSection.MenuSectionTypeAdapter(gson)
          : null;
    }
  }

}

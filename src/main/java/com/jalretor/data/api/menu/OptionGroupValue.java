/*
 * Converts option groups to and from JSON objects with Gson; a group is a name plus a list of
 * option items stored under the key options. The factory gives Gson an OptionGroupTypeAdapter for
 * MenuOptions and its subtypes. The adapter writes the non-null fields, and when reading it
 * collects matching keys into locals before building an OptionGroupValue.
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

final class OptionGroupValue extends MenuOptionsBase {
  OptionGroupValue(
      String name,
      List<MenuOptionItem> items) {
    super(name, items);
  }
  public static OptionGroupTypeAdapterFactory typeAdapterFactory() {
    return new OptionGroupTypeAdapterFactory();
  }

  public static final class OptionGroupTypeAdapterFactory implements TypeAdapterFactory {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null sends Gson on to its other factories for any type that is not a
      // MenuOptions.
      if (!MenuOptions.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      return (TypeAdapter<T>) new OptionGroupTypeAdapter(gson);
    }
  }

  public static final class OptionGroupTypeAdapter extends TypeAdapter<MenuOptions> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<List<MenuOptionItem>> itemsAdapter;
    public OptionGroupTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      // Each element of the options list is converted by whatever adapter the same Gson has for
      // MenuOptionItem.
      this.itemsAdapter = gson.getAdapter(new TypeToken<List<MenuOptionItem>>() {});
    }
    @Override
    public void write(JsonWriter out, MenuOptions value) throws IOException {
      out.beginObject();
      if (value.name() != null) {
        out.name("name");
        nameAdapter.write(out, value.name());
      }
      if (value.items() != null) {
        // The items field is written under the key options, not items; read uses the same key, so
        // the two must change together.
        out.name("options");
        itemsAdapter.write(out, value.items());
      }
      out.endObject();
    }
    @Override
    public MenuOptions read(JsonReader in) throws IOException {
      in.beginObject();
      String name = null;
      List<MenuOptionItem> items = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null and a missing key both leave the field null, and unknown keys are skipped
        // whole.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "name":
            name = nameAdapter.read(in);
            break;
          case "options":
            items = itemsAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new OptionGroupValue(
          name,
          items);
    }
  }
}

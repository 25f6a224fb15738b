/*
 * Converts a menu response to and from a JSON object whose only recognised key, menu_categories,
 * holds a list of Restaurant values. The factory gives Gson a MenuTypeAdapter for
 * MenuItemsResponse and its subtypes. The adapter hands the list to whatever adapter the same Gson
 * returns for List<Restaurant>.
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

final class MenuValue extends MenuItemsResponseBase {
  MenuValue(
      List<Restaurant> menu) {
    super(menu);
  }
  public static MenuTypeAdapterFactory typeAdapterFactory() {
    return new MenuTypeAdapterFactory();
  }

  public static final class MenuTypeAdapterFactory implements TypeAdapterFactory {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if (!MenuItemsResponse.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      return (TypeAdapter<T>) new MenuTypeAdapter(gson);
    }
  }

  public static final class MenuTypeAdapter extends TypeAdapter<MenuItemsResponse> {
    private final TypeAdapter<List<Restaurant>> menuAdapter;
    public MenuTypeAdapter(Gson gson) {
      this.menuAdapter = gson.getAdapter(new TypeToken<List<Restaurant>>() {});
    }
    @Override
    public void write(JsonWriter out, MenuItemsResponse value) throws IOException {
      out.beginObject();
      // A null menu writes {} rather than a menu_categories key holding null.
      if (value.menu() != null) {
        out.name("menu_categories");
        menuAdapter.write(out, value.menu());
      }
      out.endObject();
    }
    @Override
    public MenuItemsResponse read(JsonReader in) throws IOException {
      in.beginObject();
      List<Restaurant> menu = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null or missing menu_categories leaves menu null, and any other key is skipped; for
        // example {"menu_categories": null, "page": 2} reads as a response with a null menu.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "menu_categories":
            menu = menuAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new MenuValue(
          menu);
    }
  }
}

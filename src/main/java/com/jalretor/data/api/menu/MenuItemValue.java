/*
 * Converts menu items to and from JSON objects with Gson. The factory gives Gson a
 * MenuItemTypeAdapter for MenuItem and its subtypes. The adapter holds one delegate adapter per
 * field, writes each field under its JSON key, and reads keys back into locals before building a
 * MenuItemValue. Variants and options travel under menu_item_variants and menu_options, and nested
 * MenuOptions values go through whatever adapter the same Gson supplies for that type.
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

final class MenuItemValue extends MenuItemBase {
  MenuItemValue(
      long id,
      String name,
      Double price,
      String description,
      List<String> photos,
      List<MenuVariant> variants,
      MenuOptions options) {
    super(id, name, price, description, photos, variants, options);
  }
  public static MenuItemTypeAdapterFactory typeAdapterFactory() {
    return new MenuItemTypeAdapterFactory();
  }

  public static final class MenuItemTypeAdapterFactory implements TypeAdapterFactory {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // A null return lets Gson fall through to its other factories for any type outside MenuItem.
      if (!MenuItem.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      return (TypeAdapter<T>) new MenuItemTypeAdapter(gson);
    }
  }

  public static final class MenuItemTypeAdapter extends TypeAdapter<MenuItem> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Double> priceAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<List<String>> photosAdapter;
    private final TypeAdapter<List<MenuVariant>> variantsAdapter;
    private final TypeAdapter<MenuOptions> optionsAdapter;
    public MenuItemTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.priceAdapter = gson.getAdapter(Double.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.photosAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.variantsAdapter = gson.getAdapter(new TypeToken<List<MenuVariant>>() {});
      this.optionsAdapter = gson.getAdapter(MenuOptions.class);
    }
    @Override
    public void write(JsonWriter out, MenuItem value) throws IOException {
      out.beginObject();
      // The id is a primitive long, so it is written unconditionally and boxed for the Long
      // adapter; every other field is omitted when null.
      out.name("id");
      idAdapter.write(out, value.id());
      if (value.name() != null) {
        out.name("name");
        nameAdapter.write(out, value.name());
      }
      if (value.price() != null) {
        out.name("price");
        priceAdapter.write(out, value.price());
      }
      if (value.description() != null) {
        out.name("description");
        descriptionAdapter.write(out, value.description());
      }
      if (value.photos() != null) {
        out.name("photos");
        photosAdapter.write(out, value.photos());
      }
      if (value.variants() != null) {
        out.name("menu_item_variants");
        variantsAdapter.write(out, value.variants());
      }
      if (value.options() != null) {
        out.name("menu_options");
        optionsAdapter.write(out, value.options());
      }
      out.endObject();
    }
    @Override
    public MenuItem read(JsonReader in) throws IOException {
      in.beginObject();
      // The id starts at 0, so an item whose id key is missing or null comes back with id 0; for
      // example {"name":"Tea"} reads as id 0 with name Tea and writes back as
      // {"id":0,"name":"Tea"}.
      long id = 0;
      String name = null;
      Double price = null;
      String description = null;
      List<String> photos = null;
      List<MenuVariant> variants = null;
      MenuOptions options = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Nulls are skipped before the switch, so a JSON null never reaches the Long id adapter
        // and its unboxing into the primitive.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        // These key names must match the ones in write for values to round-trip; keys may arrive
        // in any order, repeats keep the last value, and unknown keys are skipped.
        switch (_name) {
          case "id":
            id = idAdapter.read(in);
            break;
          case "name":
            name = nameAdapter.read(in);
            break;
          case "price":
            price = priceAdapter.read(in);
            break;
          case "description":
            description = descriptionAdapter.read(in);
            break;
          case "photos":
            photos = photosAdapter.read(in);
            break;
          case "menu_item_variants":
            variants = variantsAdapter.read(in);
            break;
          case "menu_options":
            options = optionsAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      // The constructor is positional, so argument order must follow MenuItemValue's parameter
      // order; name and description are both String and would still compile if swapped.
      return new MenuItemValue(
          id,
          name,
          price,
          description,
          photos,
          variants,
          options);
    }
  }
}

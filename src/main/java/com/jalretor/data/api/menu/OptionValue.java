/*
 * Converts single menu option entries, each a name and a price, to and from JSON objects with
 * Gson. The factory gives Gson an OptionTypeAdapter for MenuOptionItem and its subtypes. The
 * adapter uses Gson's String and Double adapters for the two fields and then builds an
 * OptionValue.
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

final class OptionValue extends OptionResponseModel {
  OptionValue(
      String name,
      Double price) {
    super(name, price);
  }

  public static OptionTypeAdapterFactory typeAdapterFactory() {
    return new OptionTypeAdapterFactory();
  }

  public static final class OptionTypeAdapterFactory implements TypeAdapterFactory {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // A null return lets Gson use its other factories for any type outside MenuOptionItem.
      if (!MenuOptionItem.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      return (TypeAdapter<T>) new OptionTypeAdapter(gson);
    }
  }

  public static final class OptionTypeAdapter extends TypeAdapter<MenuOptionItem> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Double> priceAdapter;
    public OptionTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.priceAdapter = gson.getAdapter(Double.class);
    }
    @Override
    public void write(JsonWriter out, MenuOptionItem value) throws IOException {
      out.beginObject();
      if (value.name() != null) {
        out.name("name");
        nameAdapter.write(out, value.name());
      }
      // A null price is left out rather than written as 0 or null, so an option with no price
      // writes only its name.
      if (value.price() != null) {
        out.name("price");
        priceAdapter.write(out, value.price());
      }
      out.endObject();
    }
    @Override
    public MenuOptionItem read(JsonReader in) throws IOException {
      in.beginObject();
      String name = null;
      Double price = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null price stays null instead of becoming 0, which keeps an unpriced option
        // distinct from {"price":0}; for example {"name":"Extra cheese","price":null} gives price
        // null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "name":
            name = nameAdapter.read(in);
            break;
          case "price":
            price = priceAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new OptionValue(
          name,
          price);
    }
  }
}

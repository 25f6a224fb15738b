/*
 * Supplies the Gson mapping for menu variants. The factory answers any request for MenuVariant or
 * a subtype with a MenuItemJsonAdapter, which reads a JSON object with name and price into a
 * PricedMenuItem and writes any MenuVariant back out from its name() and price().
 */
package com.jalretor.data.api.menu;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import static com.google.gson.stream.JsonToken.NULL;

/**
 * Menu item variant described by its name and price
 *
 */
final class PricedMenuItem extends VariantResponseModel {

    PricedMenuItem(String name, Double price) {
        super(name, price);
    }


    public static MenuItemAdapterFactory typeAdapterFactory() {
        return new MenuItemAdapterFactory();
    }

    public static final class MenuItemAdapterFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // isAssignableFrom on the requested raw type matches MenuVariant itself and its
            // subtypes; anything else gets null, so Gson tries other factories.
            if (!MenuVariant.class.isAssignableFrom(typeToken.getRawType())) {
                return null;
            }
            return (TypeAdapter<T>)new MenuItemJsonAdapter(gson);
        }
    }

    public static final class MenuItemJsonAdapter extends TypeAdapter<MenuVariant> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Double> priceAdapter;

        /**
         * The String and Double adapters are looked up once, when the adapter is built, and reused
         * for every read and write.
         */
        public MenuItemJsonAdapter(Gson gson) {
            nameAdapter = gson.getAdapter(String.class);
            priceAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public MenuVariant read(JsonReader in) throws IOException {
            String name = null;
            Double price = null;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and ignored, so the field keeps its null start value;
                // for example {"name":null,"price":4.5} yields a variant with a null name and
                // price 4.5.
                if (in.peek() == NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {

                    case "name": {
                        name = nameAdapter.read(in);
                        continue;
                    }

                    case "price": {
                        price = priceAdapter.read(in);
                        continue;
                    }

                    // Unknown keys are skipped, so extra fields don't break parsing; a repeated
                    // key overwrites the earlier value.
                    default: {
                        in.skipValue();
                    }
                    break;
                }
            }
            in.endObject();
            return new PricedMenuItem(name, price);
        }

        @Override
        public void write(JsonWriter out, MenuVariant value) throws IOException {
            // A null name or price is left out of the object rather than written as JSON null, and
            // read treats both cases the same way.
            out.beginObject();
            if (value.name() != null) {
                out.name("name");
                nameAdapter.write(out, value.name());
            }
            if (value.price() != null) {
                out.name("price");
                priceAdapter.write(out, value.price());
            }
            out.endObject();
        }

    }
}

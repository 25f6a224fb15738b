/*
 * Converts MenuItemModel values to and from JSON objects through Gson, and provides a factory that
 * supplies the converter for any type assignable to MenuItemModel. The converter holds one adapter
 * per property, all taken from the Gson that created it. Two of them are list adapters for the
 * nested PriceModel variants and OptionModel options. Reading collects keys in any order into
 * local defaults and then builds an AutoValue_MenuItemModel. Writing emits all eight keys in a
 * fixed order.
 */
package com.jalretor.domain.model.restaurant;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_MenuItemModel extends $$AutoValue_MenuItemModel {

    $AutoValue_MenuItemModel(
            long id,
            double price,
            List<PriceModel> variants,
            List<OptionModel> options,
            String optionsName,
            String name,
            String description,
            String photo) {
        super(id, price, variants, options, optionsName, name, description, photo);
    }

    /**
     * Returns a new factory on each call. It only takes effect once registered on the GsonBuilder
     * that builds the Gson doing the conversion.
     */
    public static MenuItemModelTypeAdapterFactory typeAdapterFactory() {
        return new MenuItemModelTypeAdapterFactory();
    }

    public static final class MenuItemModelTypeAdapter extends TypeAdapter<MenuItemModel> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Double> priceAdapter;
        private final TypeAdapter<List<PriceModel>> variantsAdapter;
        private final TypeAdapter<List<OptionModel>> optionsAdapter;
        private final TypeAdapter<String> optionsNameAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> photoAdapter;

        /**
         * The nested list adapters are resolved through the same Gson. Each variant or option is
         * therefore handled by whatever adapter that Gson has registered for PriceModel or
         * OptionModel.
         */
        public MenuItemModelTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.priceAdapter = gson.getAdapter(Double.class);
            this.variantsAdapter = gson.getAdapter(new TypeToken<List<PriceModel>>() {});
            this.optionsAdapter = gson.getAdapter(new TypeToken<List<OptionModel>>() {});
            this.optionsNameAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.photoAdapter = gson.getAdapter(String.class);
        }

        @Override
        public MenuItemModel read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // The primitives default to 0 and 0.0, so a missing id or price cannot be told apart
            // from a real zero after reading.
            long id = 0;
            double price = 0.0d;
            List<PriceModel> variants = null;
            List<OptionModel> options = null;
            String optionsName = null;
            String name = null;
            String description = null;
            String photo = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped before the switch. Without this, unboxing a null Long or
                // Double into id or price would throw a NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys are matched exactly and may come in any order. A key that appears twice
                // keeps its last value.
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);;
                        break;
                    }
                    case "price": {
                        // The Double adapter returns a boxed value that is unboxed here. A JSON
                        // integer such as 4 is stored as 4.0.
                        price = priceAdapter.read(jsonReader);;
                        break;
                    }
                    case "variants": {
                        variants = variantsAdapter.read(jsonReader);;
                        break;
                    }
                    case "options": {
                        options = optionsAdapter.read(jsonReader);;
                        break;
                    }
                    case "optionsName": {
                        optionsName = optionsNameAdapter.read(jsonReader);;
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);;
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(jsonReader);;
                        break;
                    }
                    case "photo": {
                        photo = photoAdapter.read(jsonReader);;
                        break;
                    }
                    // An unrecognised key has its value skipped whole, nested structures included,
                    // so the loop stays aligned on the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"id":3,"price":2.5,"name":"Soup"} yields id 3, price 2.5, name "Soup",
            // and null for variants, options, optionsName, description and photo.
            return new AutoValue_MenuItemModel(
                    id,
                    price,
                    variants,
                    options,
                    optionsName,
                    name,
                    description,
                    photo);
        }

        @Override
        public void write(JsonWriter jsonWriter, MenuItemModel object) throws IOException {
            // All eight keys are written every time, in this order. A null value is either written
            // as null or dropped, depending on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("price");
            // The primitive price is boxed before it reaches the adapter, so a zero price is still
            // written as the number 0.0.
            this.priceAdapter.write(jsonWriter, object.price());
            jsonWriter.name("variants");
            this.variantsAdapter.write(jsonWriter, object.variants());
            jsonWriter.name("options");
            this.optionsAdapter.write(jsonWriter, object.options());
            jsonWriter.name("optionsName");
            this.optionsNameAdapter.write(jsonWriter, object.optionsName());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("description");
            this.descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("photo");
            this.photoAdapter.write(jsonWriter, object.photo());
            jsonWriter.endObject();
        }
    }

    public static final class MenuItemModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The raw-type check also accepts subclasses of MenuItemModel. Any other type gets
            // null, which lets Gson fall through to its next factory.
            return MenuItemModel.class.isAssignableFrom(typeToken.getRawType()) 
                ? (TypeAdapter<T>) new MenuItemModelTypeAdapter(gson)
                : null;
        }
    }
}

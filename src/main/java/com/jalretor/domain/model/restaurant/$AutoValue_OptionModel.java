/*
 * Converts OptionModel, a name and price pair, to and from a JSON object with Gson, and supplies a
 * factory that offers the converter for any type assignable to OptionModel. Reading fills a name
 * and a price from keys in any order, then builds an AutoValue_OptionModel. Writing always emits
 * both keys.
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

abstract class $AutoValue_OptionModel extends $$AutoValue_OptionModel {

    $AutoValue_OptionModel(
            String name,
            double price) {
        super(name, price);
    }

    /**
     * Returns a new factory each call. Register it on a GsonBuilder so that options are converted
     * through it.
     */
    public static OptionModelTypeAdapterFactory typeAdapterFactory() {
        return new OptionModelTypeAdapterFactory();
    }

    public static final class OptionModelTypeAdapter extends TypeAdapter<OptionModel> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Double> priceAdapter;

        /**
         * Both adapters come from the Gson that created this converter and are reused for every
         * call.
         */
        public OptionModelTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.priceAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public OptionModel read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            // An absent or null price is left at 0.0, which cannot be told apart from a free
            // option.
            double price = 0.0d;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped, so a null price is never unboxed into the primitive
                // double.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys may arrive in any order. A repeated key keeps the last value read.
                switch (_name) {
                    case "name": {
                        name = nameAdapter.read(jsonReader);;
                        break;
                    }
                    case "price": {
                        price = priceAdapter.read(jsonReader);;
                        break;
                    }
                    // Any other key has its entire value skipped, so extra fields are tolerated.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"name":"Cheese","price":1.5,"extra":true} gives name "Cheese" and
            // price 1.5, and the extra key is ignored.
            return new AutoValue_OptionModel(
                    name,
                    price);
        }

        @Override
        public void write(JsonWriter jsonWriter, OptionModel object) throws IOException {
            // Both keys are written every time. A null name is written as null or dropped,
            // depending on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("price");
            this.priceAdapter.write(jsonWriter, object.price());
            jsonWriter.endObject();
        }
    }

    public static final class OptionModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Subclasses of OptionModel also match. Any other type gets null, so Gson falls
            // through to its next factory.
            return OptionModel.class.isAssignableFrom(typeToken.getRawType()) 
                ? (TypeAdapter<T>) new OptionModelTypeAdapter(gson)
                : null;
        }
    }
}

/*
 * Converts PriceModel, a name with a price, to and from a JSON object through Gson, and exposes a
 * factory that provides this converter for any type assignable to PriceModel. The converter reads
 * both keys in any order into local defaults and builds an AutoValue_PriceModel. When writing, it
 * emits name then price.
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

abstract class $AutoValue_PriceModel extends $$AutoValue_PriceModel {

    $AutoValue_PriceModel(
            String name,
            double price) {
        super(name, price);
    }

    /**
     * Returns a new factory per call. It only takes effect once registered on the GsonBuilder that
     * creates the Gson.
     */
    public static PriceModelTypeAdapterFactory typeAdapterFactory() {
        return new PriceModelTypeAdapterFactory();
    }

    public static final class PriceModelTypeAdapter extends TypeAdapter<PriceModel> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Double> priceAdapter;

        /**
         * The adapters are fetched once from the owning Gson and shared by every read and write.
         */
        public PriceModelTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.priceAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public PriceModel read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            // price starts at 0.0, so a variant without a price reads as costing zero.
            double price = 0.0d;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored. This keeps a null Double from being unboxed
                // into price.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Key names must match exactly, and the last of any duplicate keys wins.
                switch (_name) {
                    case "name": {
                        name = nameAdapter.read(jsonReader);;
                        break;
                    }
                    case "price": {
                        price = priceAdapter.read(jsonReader);;
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested content
                    // included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"price":3} gives a null name and a price of 3.0.
            return new AutoValue_PriceModel(
                    name,
                    price);
        }

        @Override
        public void write(JsonWriter jsonWriter, PriceModel object) throws IOException {
            // name and price are always written, in that order. A null name is emitted or dropped
            // according to the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("price");
            this.priceAdapter.write(jsonWriter, object.price());
            jsonWriter.endObject();
        }
    }

    public static final class PriceModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Also matches subclasses of PriceModel. Returning null for other types lets Gson
            // consult its next factory.
            return PriceModel.class.isAssignableFrom(typeToken.getRawType()) 
                ? (TypeAdapter<T>) new PriceModelTypeAdapter(gson)
                : null;
        }
    }
}

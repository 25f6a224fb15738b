/*
 * Immutable cuisine value with an id, a name and a howMany count, plus a Gson TypeAdapter that
 * reads and writes it as a JSON object with keys id, name and howMany. The nested factory gives
 * Gson that adapter for CuisineModel or any subtype. For every other type it returns null, so Gson
 * moves on to its other factories. withHowMany returns a changed copy instead of changing this
 * value.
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

/**
 * Holds the CuisineModel fields and supplies its Gson type adapter and factory.
 */
abstract class $AutoValue_CuisineModel extends CuisineModel {

    private final long id;
    private final String name;
    private final int howMany;

    $AutoValue_CuisineModel(
            long id,
            String name,
            int howMany) {
        this.id = id;
        this.name = name;
        this.howMany = howMany;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int howMany() {
        return howMany;
    }

    @Override
    public final AutoValue_CuisineModel withHowMany(int howMany) {
        // Keeps id and name and swaps in the new count; this instance is left unchanged.
        return new AutoValue_CuisineModel(id(), name(), howMany);
    }

    @Override
    public String toString() {
        return "CuisineModel{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "howMany=" + howMany
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CuisineModel) {
            CuisineModel that = (CuisineModel) o;
            // id and howMany compare with ==, and name by equals, with null matching only null.
            return this.id == that.id()
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && this.howMany == that.howMany();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        // howMany is xored in directly, so a count of 3 flips the two lowest bits of h.
        h ^= howMany;
        return h;
    }

    public static CuisineModelTypeAdapterFactory typeAdapterFactory() {
        return new CuisineModelTypeAdapterFactory();
    }

    public static final class CuisineModelTypeAdapter extends TypeAdapter<CuisineModel> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Integer> howManyAdapter;

        /**
         * The field adapters are fetched once from the Gson instance and reused for every read and
         * write.
         */
        public CuisineModelTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.howManyAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public CuisineModel read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // These defaults stay when a key is missing or null: id 0, name null, howMany 0.
            long id = 0L;
            String name = null;
            int howMany = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped before the switch, so that field keeps its default;
                // {"id":7,"name":null,"extra":1} reads as id 7, name null, howMany 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "howMany": {
                        howMany = howManyAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested objects or arrays.
                        jsonReader.skipValue();
                    }
                }
            }
            // Fails unless the reader is at the end of the object, which hasNext returning false
            // guarantees here.
            jsonReader.endObject();
            return new AutoValue_CuisineModel(
                    id,
                    name,
                    howMany);
        }

        @Override
        public void write(JsonWriter jsonWriter, CuisineModel object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // id and howMany are boxed to Long and Integer for their adapters. A null name goes to
            // the String adapter, which writes a JSON null, and the writer's serializeNulls
            // setting decides whether the key stays.
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("howMany");
            this.howManyAdapter.write(jsonWriter, object.howMany());
            jsonWriter.endObject();
        }
    }

    public static final class CuisineModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // isAssignableFrom matches CuisineModel and its subclasses, so a request for the
            // concrete AutoValue_CuisineModel also gets this adapter; the cast is unchecked.
            return CuisineModel.class.isAssignableFrom(typeToken.getRawType())
                ? (TypeAdapter<T>) new CuisineModelTypeAdapter(gson)
                : null;
        }
    }
}

/*
 * Supplies the concrete territory type and its Gson JSON support. Gson asks the factory from
 * typeAdapterFactory about each type. For TerritoryModel and its subtypes, the factory builds an
 * adapter that writes a flat object with id, name, state, latitude, longitude and menusEnabled,
 * and reads one back into a new AutoValueTerritoryModel. Unlike the driver model, name and state
 * may be null: write leaves a null one out, and read keeps it null when its key is missing.
 */
package com.jalretor.domain.model.territory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/*package*/ final class AutoValueTerritoryModel extends BaseTerritoryModel {

    /*package*/ AutoValueTerritoryModel(int id, String name, String state, double latitude, double longitude, boolean menusEnabled) {
        // The base class stores and compares every value; this subclass only adds the JSON
        // adapters.
        super(id, name, state, latitude, longitude, menusEnabled);
    }

    public static TerritoryModelTypeAdapterFactory typeAdapterFactory() {
        return new TerritoryModelTypeAdapterFactory();
    }

    /**
     * Type adapter factory for {@link TerritoryModel}.
     */
    public static final class TerritoryModelTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> rawType = type.getRawType();
            // Returning null makes Gson fall through to its other factories for any type outside
            // TerritoryModel.
            if (!TerritoryModel.class.isAssignableFrom(rawType)) {
                return null;
            }

            return (TypeAdapter<T>) new TerritoryModelTypeAdapter(gson);
        }
    }

    /**
     * Type adapter for {@link TerritoryModel}.
     */
    public static final class TerritoryModelTypeAdapter extends TypeAdapter<TerritoryModel> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> stateAdapter;
        private final TypeAdapter<Double> latitudeAdapter;
        private final TypeAdapter<Double> longitudeAdapter;
        private final TypeAdapter<Boolean> menusEnabledAdapter;

        public TerritoryModelTypeAdapter(Gson gson) {
            // These are fetched once from the given Gson, so any adapter registered there for
            // these boxed types is used for the matching fields.
            this.idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.latitudeAdapter = gson.getAdapter(Double.class);
            this.longitudeAdapter = gson.getAdapter(Double.class);
            this.menusEnabledAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter out, TerritoryModel object) throws IOException {
            out.beginObject();
            out.name("id");
            // The id, coordinates and flag are boxed for their adapters and are always written.
            idAdapter.write(out, object.id());
            // A null name is left out rather than written as a JSON null. Because read treats a
            // missing key and a null value alike, both come back as a null name.
            if (object.name() != null) {
                out.name("name");
                nameAdapter.write(out, object.name());
            }
            if (object.state() != null) {
                out.name("state");
                stateAdapter.write(out, object.state());
            }
            out.name("latitude");
            latitudeAdapter.write(out, object.latitude());
            out.name("longitude");
            longitudeAdapter.write(out, object.longitude());
            out.name("menusEnabled");
            menusEnabledAdapter.write(out, object.menusEnabled());
            out.endObject();
        }

        @Override
        public TerritoryModel read(JsonReader in) throws IOException {
            // These defaults cover absent or null keys. An object with no id decodes with id 0,
            // which isSupported reports as unsupported, and missing coordinates become 0.0.
            int id = 0;
            String name = null;
            String state = null;
            double latitude = 0.0d;
            double longitude = 0.0d;
            boolean menusEnabled = false;

            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // Skipping a JSON null keeps the primitive defaults in place, since a null
                // returned by the boxed adapters below would throw when unboxed.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }

                switch (_name) {
                case "id":
                    id = idAdapter.read(in);
                    continue;
                case "name":
                    name = nameAdapter.read(in);
                    continue;
                case "state":
                    state = stateAdapter.read(in);
                    continue;
                case "latitude":
                    latitude = latitudeAdapter.read(in);
                    continue;
                case "longitude":
                    longitude = longitudeAdapter.read(in);
                    continue;
                case "menusEnabled":
                    menusEnabled = menusEnabledAdapter.read(in);
                    continue;
                default:
                    // An unrecognised key is skipped along with its whole value, so extra payload
                    // fields are tolerated.
                    in.skipValue();
                }
            }
            in.endObject();

            // No value is checked here, so any combination of values, including a null name and
            // state, yields a model.
            return new AutoValueTerritoryModel(id, name, state, latitude, longitude, menusEnabled);
        }
    }
}

/*
 * Concrete territory class plus its Gson mapping. The factory answers any request for
 * TerritoryResponse or a subtype with a TerritoryJsonAdapter. read walks a JSON object key by key
 * into local defaults and then builds a TerritoryResponseValue, and write emits the fields under
 * the same keys.
 */
package com.jalretor.data.api.territory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import static com.google.gson.stream.JsonToken.NULL;

/**
 * Describes territory model inside territories list
 * 
 */
final class TerritoryResponseValue extends TerritoryResponseBase {

    TerritoryResponseValue(int id, String name, String state, double latitude, double longitude, boolean menusEnabled) {
        super(id, name, state, latitude, longitude, menusEnabled);
    }

    public static TerritoryAdapterFactory typeAdapterFactory() {
        return new TerritoryAdapterFactory();
    }

    public static final class TerritoryAdapterFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Matching with isAssignableFrom covers TerritoryResponse and its subtypes; other
            // types get null, so Gson moves on to other factories.
            if (!TerritoryResponse.class.isAssignableFrom(typeToken.getRawType())) {
                return null;
            }
            return (TypeAdapter<T>) new TerritoryJsonAdapter(gson);
        }
    }

    public static final class TerritoryJsonAdapter extends TypeAdapter<TerritoryResponse> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> stateAdapter;
        private final TypeAdapter<Double> latitudeAdapter;
        private final TypeAdapter<Double> longitudeAdapter;
        private final TypeAdapter<Boolean> menusEnabledAdapter;

        /**
         * The adapters are fetched once per adapter instance; name and state both use Gson's
         * String adapter.
         */
        public TerritoryJsonAdapter(Gson gson) {
            idAdapter = gson.getAdapter(Integer.class);
            nameAdapter = gson.getAdapter(String.class);
            stateAdapter = gson.getAdapter(String.class);
            latitudeAdapter = gson.getAdapter(Double.class);
            longitudeAdapter = gson.getAdapter(Double.class);
            menusEnabledAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public TerritoryResponse read(JsonReader in) throws IOException {
            // These start values are what a missing or null key leaves behind: 0 for the numbers,
            // null for the strings and false for menus_enabled. For example,
            // {"id":7,"name":null,"menus_enabled":true} reads as id 7, a null name and state, both
            // coordinates 0 and menus enabled.
            int id = 0;
            String name = null;
            String state = null;
            double latitude = 0;
            double longitude = 0;
            boolean menusEnabled = false;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null values are skipped before the switch, so the boxed adapters below never
                // return null and the intValue, doubleValue and booleanValue calls can't unbox a
                // null.
                if (in.peek() == NULL) {
                    in.skipValue();
                    continue;
                }
                // A repeated key overwrites the earlier value; each continue goes straight to the
                // next key.
                switch (_name) {

                    case "id": {
                        id = this.idAdapter.read(in).intValue();
                        continue;
                    }

                    case "name": {
                        name = this.nameAdapter.read(in);
                        continue;
                    }

                    case "state": {
                        state = this.stateAdapter.read(in);
                        continue;
                    }

                    case "latitude": {
                        latitude = this.latitudeAdapter.read(in).doubleValue();
                        continue;
                    }

                    case "longitude": {
                        longitude = this.longitudeAdapter.read(in).doubleValue();
                        continue;
                    }

                    case "menus_enabled": {
                        menusEnabled = this.menusEnabledAdapter.read(in).booleanValue();
                        continue;
                    }

                    // Unknown keys are consumed with skipValue, so the reader stays positioned on
                    // the next name.
                    default: {
                        in.skipValue();
                    }
                    break;
                }
            }
            in.endObject();
            return new TerritoryResponseValue(id, name, state, latitude, longitude, menusEnabled);
        }

        @Override
        public void write(JsonWriter out, TerritoryResponse value) throws IOException {
            // The primitive fields are always written; only name and state are left out when null,
            // and read turns their absence back into null.
            out.beginObject();
            out.name("id");
            this.idAdapter.write(out, value.id());
            if (value.name() != null) {
                out.name("name");
                this.nameAdapter.write(out, value.name());
            }
            if (value.state() != null) {
                out.name("state");
                this.stateAdapter.write(out, value.state());
            }
            out.name("latitude");
            this.latitudeAdapter.write(out, value.latitude());
            out.name("longitude");
            this.longitudeAdapter.write(out, value.longitude());
            out.name("menus_enabled");
            this.menusEnabledAdapter.write(out, value.menusEnabled());
            out.endObject();
        }

    }
}

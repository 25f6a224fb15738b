/*
 * Adds Gson JSON support to the cached search-result list. The factory hands Gson an adapter
 * whenever the requested type is CachedLocationSearchModel or a subtype. That adapter writes and
 * reads a single-key object of the form {"locations": [...]}. Each element of the list goes
 * through whatever adapter this Gson instance supplies for LocationSearchModel, so the nested
 * format follows that adapter. Reading ends by building the concrete
 * AutoValue_CachedLocationSearchModel.
 */
package com.jalretor.domain.model.map;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("ALL")
abstract class $AutoValue_CachedLocationSearchModel extends CachedLocationSearchModelBase {

    $AutoValue_CachedLocationSearchModel(List<LocationSearchModel> locations) {
        super(locations);
    }

    public static CachedLocationSearchModelTypeAdapterFactory typeAdapterFactory() {
        return new CachedLocationSearchModelTypeAdapterFactory();
    }

    public static final class CachedLocationSearchModelTypeAdapter extends TypeAdapter<CachedLocationSearchModel> {
        private final TypeAdapter<List<LocationSearchModel>> locationsAdapter;
        public CachedLocationSearchModelTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson returns the
            // adapter for List<LocationSearchModel> rather than one for a raw list.
            this.locationsAdapter = gson.getAdapter(new TypeToken<List<LocationSearchModel>>() {});
        }
        @Override
        public void write(JsonWriter out, CachedLocationSearchModel value) throws IOException {
            out.beginObject();
            out.name("locations");
            locationsAdapter.write(out, value.locations());
            out.endObject();
        }
        @Override
        public CachedLocationSearchModel read(JsonReader in) throws IOException {
            in.beginObject();
            List<LocationSearchModel> locations = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is skipped and the local stays null, so a "locations" key that is
                // null or absent reaches the constructor as null, which throws
                // NullPointerException.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "locations": {
                        locations = locationsAdapter.read(in);
                        break;
                    }
                    // Unknown keys are consumed and ignored, so extra properties in the JSON do
                    // not stop the read.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_CachedLocationSearchModel(locations);
        }
    }

    public static final class CachedLocationSearchModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Returning null tells Gson that this factory does not handle the type, so Gson moves
            // on to its other factories.
            if (!CachedLocationSearchModel.class.isAssignableFrom(typeToken.getRawType())) {
                return null;
            }
            return (TypeAdapter<T>) new CachedLocationSearchModelTypeAdapter(gson);
        }
    }

}

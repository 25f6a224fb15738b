/*
 * Provides the Gson adapter for LocationSearchModel, mapping it to a JSON object with keys
 * "location", "locationName" and "locationFullDescription". The nested location is written and
 * read through this Gson instance's adapter for LatLngModel, so its shape follows that adapter.
 * The two strings use Gson's String adapter. Reading gathers the three values into locals and
 * hands them to AutoValue_LocationSearchModel, whose constructor rejects nulls. The factory
 * supplies this adapter for LocationSearchModel and any subtype.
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

@SuppressWarnings("ALL")
abstract class $AutoValue_LocationSearchModel extends AbstractLocationSearchModel {

    $AutoValue_LocationSearchModel(LatLngModel location, String locationName, String locationFullDescription) {
        super(location, locationName, locationFullDescription);
    }

    public static LocationSearchModelTypeAdapterFactory typeAdapterFactory() {
        return new LocationSearchModelTypeAdapterFactory();
    }

    public static final class LocationSearchModelTypeAdapter extends TypeAdapter<LocationSearchModel> {
        private final TypeAdapter<LatLngModel> locationAdapter;
        private final TypeAdapter<String> locationNameAdapter;
        private final TypeAdapter<String> locationFullDescriptionAdapter;
        public LocationSearchModelTypeAdapter(Gson gson) {
            // Each nested adapter is resolved once, in the constructor, and reused for every read
            // and write.
            this.locationAdapter = gson.getAdapter(LatLngModel.class);
            this.locationNameAdapter = gson.getAdapter(String.class);
            this.locationFullDescriptionAdapter = gson.getAdapter(String.class);
        }
        @Override
        public void write(JsonWriter out, LocationSearchModel value) throws IOException {
            out.beginObject();
            out.name("location");
            locationAdapter.write(out, value.location());
            out.name("locationName");
            locationNameAdapter.write(out, value.locationName());
            out.name("locationFullDescription");
            locationFullDescriptionAdapter.write(out, value.locationFullDescription());
            out.endObject();
        }
        @Override
        public LocationSearchModel read(JsonReader in) throws IOException {
            in.beginObject();
            // Locals start null, so any key that is missing or null in the JSON leaves its value
            // null and the constructor below throws NullPointerException naming that field; for
            // example, {"locationName":"x"} fails with "Null location", because location is
            // checked first.
            LatLngModel location = null;
            String locationName = null;
            String locationFullDescription = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                // Keys may arrive in any order, and a repeated key overwrites the earlier value.
                switch (_name) {
                    case "location": {
                        location = locationAdapter.read(in);
                        break;
                    }
                    case "locationName": {
                        locationName = locationNameAdapter.read(in);
                        break;
                    }
                    case "locationFullDescription": {
                        locationFullDescription = locationFullDescriptionAdapter.read(in);
                        break;
                    }
                    // Keys outside the three known names are skipped.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_LocationSearchModel(location, locationName, locationFullDescription);
        }
    }

    public static final class LocationSearchModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Null tells Gson to try its other factories.
            if (!LocationSearchModel.class.isAssignableFrom(typeToken.getRawType())) {
                return null;
            }
            return (TypeAdapter<T>) new LocationSearchModelTypeAdapter(gson);
        }
    }

}

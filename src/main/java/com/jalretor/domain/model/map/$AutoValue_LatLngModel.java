/*
 * Lets Gson turn a LatLngModel into a JSON object with keys "lat", "lng" and "isFromDevice", and
 * back again. The factory answers for LatLngModel and its subtypes. The adapter it builds writes
 * the three values through Gson's boxed Double and Boolean adapters. On reading, it fills locals
 * that start at 0, 0 and false, then builds an AutoValue_LatLngModel from them. Because of those
 * starting values, a key that is missing or null in the JSON yields 0.0 or false instead of an
 * error.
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
abstract class $AutoValue_LatLngModel extends AbstractLatLngModel {

    $AutoValue_LatLngModel(final double lat, final double lng, final boolean isFromDevice) {
        super(lat, lng, isFromDevice);
    }

    public static LatLngModelTypeAdapterFactory typeAdapterFactory() {
        return new LatLngModelTypeAdapterFactory();
    }

    public static final class LatLngModelTypeAdapter extends TypeAdapter<LatLngModel> {
        private final TypeAdapter<Double> latAdapter;
        private final TypeAdapter<Double> lngAdapter;
        private final TypeAdapter<Boolean> isFromDeviceAdapter;
        public LatLngModelTypeAdapter(Gson gson) {
            this.latAdapter = gson.getAdapter(Double.class);
            this.lngAdapter = gson.getAdapter(Double.class);
            this.isFromDeviceAdapter = gson.getAdapter(Boolean.class);
        }
        @Override
        public void write(JsonWriter out, LatLngModel value) throws IOException {
            out.beginObject();
            out.name("lat");
            // The primitive is boxed to Double here; Gson's standard number handling rejects NaN
            // and infinities unless special floating-point values are enabled, so such a
            // coordinate fails to write.
            latAdapter.write(out, value.lat());
            out.name("lng");
            lngAdapter.write(out, value.lng());
            out.name("isFromDevice");
            isFromDeviceAdapter.write(out, value.isFromDevice());
            out.endObject();
        }
        @Override
        public LatLngModel read(JsonReader in) throws IOException {
            in.beginObject();
            // These are the values used when a key is absent or null; for example, {"lat":1.5}
            // reads as lat 1.5, lng 0.0, isFromDevice false.
            double lat = 0;
            double lng = 0;
            boolean isFromDevice = false;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is skipped, leaving the starting value in place.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "lat": {
                        // The Double is unboxed here; the null check above keeps a JSON null from
                        // reaching this unboxing.
                        lat = latAdapter.read(in);
                        break;
                    }
                    case "lng": {
                        lng = lngAdapter.read(in);
                        break;
                    }
                    case "isFromDevice": {
                        isFromDevice = isFromDeviceAdapter.read(in);
                        break;
                    }
                    // Keys other than the three known names are skipped.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_LatLngModel(lat, lng, isFromDevice);
        }
    }

    public static final class LatLngModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // A null return lets Gson fall through to other factories for unrelated types.
            if (!LatLngModel.class.isAssignableFrom(typeToken.getRawType())) {
                return null;
            }
            return (TypeAdapter<T>) new LatLngModelTypeAdapter(gson);
        }
    }

}

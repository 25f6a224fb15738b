/*
 * Turns location points into JSON objects and back with Gson, and supplies the concrete
 * LocationPoint that both LocationPoint.create and the reader build. Gson asks the factory for an
 * adapter for each type it needs. The factory answers only for LocationPoint and its subtypes, and
 * the adapter it creates looks up one Gson adapter per field once. That adapter then writes a
 * fixed ten-key object and reads the keys in any order. The keys run_id, order_id, territory_id
 * and driver_id are spelled out by hand in write and read, so renaming an accessor does not change
 * the JSON.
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

/**
 * The class adds no fields of its own; the constructor hands all ten values to the superclass in
 * this order, and create and read return instances as LocationPoint.
 */
final class AutoValue_LocationPoint extends CarUpdateModelWithHeading {

    AutoValue_LocationPoint(double lat, double lon, String time, long runId, long orderId, long territoryId, long driverId, double heading, double accuracy,
            double speed) {
        super(lat, lon, time, runId, orderId, territoryId, driverId, heading, accuracy, speed);
    }

    /**
     * Each call returns a new factory, which has to be registered with a GsonBuilder before
     * LocationPoint values go through the adapter below.
     */
    public static LocationPointTypeAdapterFactory typeAdapterFactory() {
        return new AutoValue_LocationPoint.LocationPointTypeAdapterFactory();
    }

    public static final class LocationPointTypeAdapterFactory implements TypeAdapterFactory {

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson this factory does not handle the type, so Gson tries its
            // other factories. Any subclass of LocationPoint passes this check and gets the same
            // adapter, whose read always builds an AutoValue_LocationPoint.
            if (!LocationPoint.class.isAssignableFrom(type.getRawType())) return null;
            return (TypeAdapter<T>) new AutoValue_LocationPoint.LocationPointTypeAdapter(gson);
        }
    }

    public static final class LocationPointTypeAdapter extends TypeAdapter<LocationPoint> {

        private final TypeAdapter<Double> latAdapter;
        private final TypeAdapter<Double> lonAdapter;
        private final TypeAdapter<String> timeAdapter;
        private final TypeAdapter<Long> runIdAdapter;
        private final TypeAdapter<Long> orderIdAdapter;
        private final TypeAdapter<Long> territoryIdAdapter;
        private final TypeAdapter<Long> driverIdAdapter;
        private final TypeAdapter<Double> headingAdapter;
        private final TypeAdapter<Double> accuracyAdapter;
        private final TypeAdapter<Double> speedAdapter;

        /**
         * Adapters are looked up once per adapter instance and reused for every write and read;
         * fields of the same type get the same Gson adapter.
         */
        public LocationPointTypeAdapter(Gson gson) {
            latAdapter = gson.getAdapter(Double.class);
            lonAdapter = gson.getAdapter(Double.class);
            timeAdapter = gson.getAdapter(String.class);
            runIdAdapter = gson.getAdapter(Long.class);
            orderIdAdapter = gson.getAdapter(Long.class);
            territoryIdAdapter = gson.getAdapter(Long.class);
            driverIdAdapter = gson.getAdapter(Long.class);
            headingAdapter = gson.getAdapter(Double.class);
            accuracyAdapter = gson.getAdapter(Double.class);
            speedAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, LocationPoint object) throws IOException {
            // Keys are written in a fixed order, lat first and speed last, and the primitive
            // values are boxed before going to the Double and Long adapters.
            jsonWriter.beginObject();
            jsonWriter.name("lat");
            latAdapter.write(jsonWriter, object.lat());
            jsonWriter.name("lon");
            lonAdapter.write(jsonWriter, object.lon());
            jsonWriter.name("time");
            timeAdapter.write(jsonWriter, object.time());
            jsonWriter.name("run_id");
            runIdAdapter.write(jsonWriter, object.runId());
            jsonWriter.name("order_id");
            orderIdAdapter.write(jsonWriter, object.orderId());
            jsonWriter.name("territory_id");
            territoryIdAdapter.write(jsonWriter, object.territoryId());
            jsonWriter.name("driver_id");
            driverIdAdapter.write(jsonWriter, object.driverId());
            jsonWriter.name("heading");
            headingAdapter.write(jsonWriter, object.heading());
            jsonWriter.name("accuracy");
            accuracyAdapter.write(jsonWriter, object.accuracy());
            jsonWriter.name("speed");
            speedAdapter.write(jsonWriter, object.speed());
            jsonWriter.endObject();
        }

        @Override
        public LocationPoint read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Any key that is absent, or present with a JSON null, keeps its default here: 0 for
            // numbers and null for time. For example, {"lat": 1.5} reads as lat 1.5, lon 0 and
            // run_id 0.
            double lat = 0D;
            double lon = 0D;
            String time = null;
            long runId = 0L;
            long orderId = 0L;
            long territoryId = 0L;
            long driverId = 0L;
            double heading = 0D;
            double accuracy = 0D;
            double speed = 0D;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // The null is consumed and skipped before the switch, so it never reaches an
                // adapter whose null result would be unboxed into a primitive local.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys may arrive in any order, and when a key repeats, the last value wins.
                switch (name) {
                    case "lat":
                        lat = latAdapter.read(jsonReader);
                        continue;
                    case "lon":
                        lon = lonAdapter.read(jsonReader);
                        continue;
                    case "time":
                        time = timeAdapter.read(jsonReader);
                        continue;
                    case "run_id":
                        runId = runIdAdapter.read(jsonReader);
                        continue;
                    case "order_id":
                        orderId = orderIdAdapter.read(jsonReader);
                        continue;
                    case "territory_id":
                        territoryId = territoryIdAdapter.read(jsonReader);
                        continue;
                    case "driver_id":
                        driverId = driverIdAdapter.read(jsonReader);
                        continue;
                    case "heading":
                        heading = headingAdapter.read(jsonReader);
                        continue;
                    case "accuracy":
                        accuracy = accuracyAdapter.read(jsonReader);
                        continue;
                    case "speed":
                        speed = speedAdapter.read(jsonReader);
                        continue;
                    default:
                        break;
                }
                // Unrecognised keys fall through to skipValue, which discards the whole value,
                // nested content included, so extra keys do not stop the read.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // The point is built only after endObject, once the whole object has been consumed.
            return new AutoValue_LocationPoint(lat, lon, time, runId, orderId, territoryId, driverId, heading, accuracy, speed);
        }
    }
}

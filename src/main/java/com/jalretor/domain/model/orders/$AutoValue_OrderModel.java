/*
 * Provides Gson conversion for orders. typeAdapterFactory returns a factory that Gson consults for
 * each type it needs. For OrderModel and its subtypes, the factory creates an
 * OrderModelTypeAdapter, which caches one Gson adapter per field and maps an order to and from a
 * JSON object with camelCase keys. Reading collects values into locals and then passes them all to
 * the AutoValue_OrderModel constructor, so that constructor's null checks decide whether a JSON
 * object becomes an order.
 */
package com.jalretor.domain.model.orders;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalretor.domain.model.driver.DriverModel;

import java.io.IOException;

/**
 * Adds only the Gson code to the class chain; the constructor passes all fifteen values up
 * unchanged.
 */
abstract class $AutoValue_OrderModel extends $$AutoValue_OrderModel {

    $AutoValue_OrderModel(OrderStatus status, Long id, String createdAt, String eta, String dinerAddress, Double dinerLat, Double dinerLon, Long restaurantId,
            Integer territoryId, String territoryName, String restaurantName, String restaurantPhone, Double restaurantLat, Double restaurantLon,
            DriverModel driver) {
        super(status, id, createdAt, eta, dinerAddress, dinerLat, dinerLon, restaurantId, territoryId, territoryName, restaurantName, restaurantPhone, restaurantLat,
                restaurantLon, driver);
    }

    /**
     * Returns a new factory on each call, which has to be registered with a GsonBuilder before
     * OrderModel values are converted.
     */
    public static OrderModelTypeAdapterFactory typeAdapterFactory() {
        return new AutoValue_OrderModel.OrderModelTypeAdapterFactory();
    }

    /**
     * Also reachable as AutoValue_OrderModel.OrderModelTypeAdapterFactory, because subclasses
     * inherit static nested classes by name.
     */
    public static final class OrderModelTypeAdapterFactory implements TypeAdapterFactory {

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // A null result tells Gson to try its other factories. OrderModel or any subtype gets
            // this adapter, and its read always yields an AutoValue_OrderModel.
            if (!OrderModel.class.isAssignableFrom(type.getRawType())) return null;
            return (TypeAdapter<T>) new AutoValue_OrderModel.OrderModelTypeAdapter(gson);
        }
    }

    public static final class OrderModelTypeAdapter extends TypeAdapter<OrderModel> {

        private final TypeAdapter<OrderStatus> statusAdapter;
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> etaAdapter;
        private final TypeAdapter<String> dinerAddressAdapter;
        private final TypeAdapter<Double> dinerLatAdapter;
        private final TypeAdapter<Double> dinerLonAdapter;
        private final TypeAdapter<Long> restaurantIdAdapter;
        private final TypeAdapter<Integer> territoryIdAdapter;
        private final TypeAdapter<String> territoryNameAdapter;
        private final TypeAdapter<String> restaurantNameAdapter;
        private final TypeAdapter<String> restaurantPhoneAdapter;
        private final TypeAdapter<Double> restaurantLatAdapter;
        private final TypeAdapter<Double> restaurantLonAdapter;
        private final TypeAdapter<DriverModel> driverAdapter;

        /**
         * The adapters for OrderStatus and DriverModel are whatever the Gson instance has for
         * those types, so their JSON shape is decided outside this class.
         */
        public OrderModelTypeAdapter(Gson gson) {
            statusAdapter = gson.getAdapter(OrderStatus.class);
            idAdapter = gson.getAdapter(Long.class);
            createdAtAdapter = gson.getAdapter(String.class);
            etaAdapter = gson.getAdapter(String.class);
            dinerAddressAdapter = gson.getAdapter(String.class);
            dinerLatAdapter = gson.getAdapter(Double.class);
            dinerLonAdapter = gson.getAdapter(Double.class);
            restaurantIdAdapter = gson.getAdapter(Long.class);
            territoryIdAdapter = gson.getAdapter(Integer.class);
            territoryNameAdapter = gson.getAdapter(String.class);
            restaurantNameAdapter = gson.getAdapter(String.class);
            restaurantPhoneAdapter = gson.getAdapter(String.class);
            restaurantLatAdapter = gson.getAdapter(Double.class);
            restaurantLonAdapter = gson.getAdapter(Double.class);
            driverAdapter = gson.getAdapter(DriverModel.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, OrderModel object) throws IOException {
            // A null order is written as JSON null rather than as an empty object, and read below
            // turns a JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are the camelCase accessor names, unlike the snake_case id keys used for
            // location points.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("createdAt");
            createdAtAdapter.write(jsonWriter, object.createdAt());
            jsonWriter.name("eta");
            etaAdapter.write(jsonWriter, object.eta());
            jsonWriter.name("dinerAddress");
            dinerAddressAdapter.write(jsonWriter, object.dinerAddress());
            jsonWriter.name("dinerLat");
            dinerLatAdapter.write(jsonWriter, object.dinerLat());
            jsonWriter.name("dinerLon");
            dinerLonAdapter.write(jsonWriter, object.dinerLon());
            jsonWriter.name("restaurantId");
            restaurantIdAdapter.write(jsonWriter, object.restaurantId());
            jsonWriter.name("territoryId");
            territoryIdAdapter.write(jsonWriter, object.territoryId());
            jsonWriter.name("territoryName");
            territoryNameAdapter.write(jsonWriter, object.territoryName());
            jsonWriter.name("restaurantName");
            restaurantNameAdapter.write(jsonWriter, object.restaurantName());
            jsonWriter.name("restaurantPhone");
            restaurantPhoneAdapter.write(jsonWriter, object.restaurantPhone());
            jsonWriter.name("restaurantLat");
            restaurantLatAdapter.write(jsonWriter, object.restaurantLat());
            jsonWriter.name("restaurantLon");
            restaurantLonAdapter.write(jsonWriter, object.restaurantLon());
            // The driver key is left out entirely when there is no driver, so such an order writes
            // fourteen keys instead of fifteen.
            if (object.driver() != null) {
                jsonWriter.name("driver");
                driverAdapter.write(jsonWriter, object.driver());
            }
            jsonWriter.endObject();
        }

        @Override
        public OrderModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed with nextNull so the reader is left past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // All locals start null, and absent or null-valued keys leave them null. For every
            // field but driver, that null reaches the constructor, which throws
            // NullPointerException naming it; {"id": 1} alone fails with "Null status".
            OrderStatus status = null;
            Long id = null;
            String createdAt = null;
            String eta = null;
            String dinerAddress = null;
            Double dinerLat = null;
            Double dinerLon = null;
            Long restaurantId = null;
            Integer territoryId = null;
            String territoryName = null;
            String restaurantName = null;
            String restaurantPhone = null;
            Double restaurantLat = null;
            Double restaurantLon = null;
            DriverModel driver = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are skipped here instead of going to the field adapters, so a JSON
                // null and a missing key end up the same.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys may come in any order, and a repeated key keeps its last value.
                switch (name) {
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        continue;
                    case "id":
                        id = idAdapter.read(jsonReader);
                        continue;
                    case "createdAt":
                        createdAt = createdAtAdapter.read(jsonReader);
                        continue;
                    case "eta":
                        eta = etaAdapter.read(jsonReader);
                        continue;
                    case "dinerAddress":
                        dinerAddress = dinerAddressAdapter.read(jsonReader);
                        continue;
                    case "dinerLat":
                        dinerLat = dinerLatAdapter.read(jsonReader);
                        continue;
                    case "dinerLon":
                        dinerLon = dinerLonAdapter.read(jsonReader);
                        continue;
                    case "restaurantId":
                        restaurantId = restaurantIdAdapter.read(jsonReader);
                        continue;
                    case "territoryId":
                        territoryId = territoryIdAdapter.read(jsonReader);
                        continue;
                    case "territoryName":
                        territoryName = territoryNameAdapter.read(jsonReader);
                        continue;
                    case "restaurantName":
                        restaurantName = restaurantNameAdapter.read(jsonReader);
                        continue;
                    case "restaurantPhone":
                        restaurantPhone = restaurantPhoneAdapter.read(jsonReader);
                        continue;
                    case "restaurantLat":
                        restaurantLat = restaurantLatAdapter.read(jsonReader);
                        continue;
                    case "restaurantLon":
                        restaurantLon = restaurantLonAdapter.read(jsonReader);
                        continue;
                    case "driver":
                        driver = driverAdapter.read(jsonReader);
                        continue;
                    default:
                        break;
                }
                // Unrecognised keys reach skipValue, which discards the value with any nested
                // content, so extra keys are ignored.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // Construction happens only after endObject. The argument order here follows the
            // constructor, not the order of the keys in the JSON.
            return new AutoValue_OrderModel(status, id, createdAt, eta, dinerAddress, dinerLat, dinerLon, restaurantId, territoryId, territoryName, restaurantName,
                    restaurantPhone, restaurantLat, restaurantLon, driver);
        }
    }
}

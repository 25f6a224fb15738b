/*
 * Converts MenuRestaurantModel values, a flat record of nineteen properties, to and from JSON
 * objects with Gson. It also provides a factory that returns the converter for any type assignable
 * to MenuRestaurantModel. The converter fetches one adapter per property from the Gson that
 * created it, plus a list adapter for the nested CuisineModel entries. Most properties are boxed,
 * so a missing or null key leaves them null. Only minimumOrderValue, deliveryFee and etaInMinutes
 * are primitives that fall back to zero. Reading gathers keys in any order into locals and builds
 * an AutoValue_MenuRestaurantModel, and writing emits all nineteen keys in a fixed order.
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
import java.util.List;

abstract class $AutoValue_MenuRestaurantModel extends $$AutoValue_MenuRestaurantModel {

    /**
     * All nineteen values are forwarded unchanged and in the same order. Any new property must be
     * added to this constructor, the superclass call, the adapter fields, the read switch, the
     * constructor call in read, and write.
     */
    $AutoValue_MenuRestaurantModel(
            Long id,
            Long platformRestaurantId,
            String phoneNumber,
            String name,
            String address1,
            String address2,
            String city,
            String state,
            String zip,
            Double latitude,
            Double longitude,
            Long territoryId,
            Boolean hasMenu,
            List<CuisineModel> cuisines,
            String photo,
            double minimumOrderValue,
            double deliveryFee,
            int etaInMinutes,
            String orderLink) {
        super(
                id,
                platformRestaurantId,
                phoneNumber,
                name,
                address1,
                address2,
                city,
                state,
                zip,
                latitude,
                longitude,
                territoryId,
                hasMenu,
                cuisines,
                photo,
                minimumOrderValue,
                deliveryFee,
                etaInMinutes, orderLink);
    }

    /**
     * Returns a new factory per call. It only has an effect once registered on the GsonBuilder
     * that builds the Gson in use.
     */
    public static MenuRestaurantModelTypeAdapterFactory typeAdapterFactory() {
        return new MenuRestaurantModelTypeAdapterFactory();
    }

    /**
     * Several adapters share a type, such as the seven String adapters. Each property still has
     * its own field so that read and write pair each key with one adapter.
     */
    public static final class MenuRestaurantModelTypeAdapter extends TypeAdapter<MenuRestaurantModel> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> platformRestaurantIdAdapter;
        private final TypeAdapter<String> phoneNumberAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> address1Adapter;
        private final TypeAdapter<String> address2Adapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> stateAdapter;
        private final TypeAdapter<String> zipAdapter;
        private final TypeAdapter<Double> latitudeAdapter;
        private final TypeAdapter<Double> longitudeAdapter;
        private final TypeAdapter<Long> territoryIdAdapter;
        private final TypeAdapter<Boolean> hasMenuAdapter;
        private final TypeAdapter<List<CuisineModel>> cuisinesAdapter;
        private final TypeAdapter<String> photoAdapter;
        private final TypeAdapter<Double> minimumOrderValueAdapter;
        private final TypeAdapter<Double> deliveryFeeAdapter;
        private final TypeAdapter<Integer> etaInMinutesAdapter;
        private final TypeAdapter<String> orderLinkAdapter;

        /**
         * Every adapter is looked up once per converter instance and then reused for each read and
         * write.
         */
        public MenuRestaurantModelTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.platformRestaurantIdAdapter = gson.getAdapter(Long.class);
            this.phoneNumberAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.address1Adapter = gson.getAdapter(String.class);
            this.address2Adapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.zipAdapter = gson.getAdapter(String.class);
            this.latitudeAdapter = gson.getAdapter(Double.class);
            this.longitudeAdapter = gson.getAdapter(Double.class);
            this.territoryIdAdapter = gson.getAdapter(Long.class);
            this.hasMenuAdapter = gson.getAdapter(Boolean.class);
            // The anonymous TypeToken subclass keeps the List<CuisineModel> element type, so each
            // cuisine is converted by the adapter this Gson has for CuisineModel.
            this.cuisinesAdapter = gson.getAdapter(new TypeToken<List<CuisineModel>>() {});
            this.photoAdapter = gson.getAdapter(String.class);
            this.minimumOrderValueAdapter = gson.getAdapter(Double.class);
            this.deliveryFeeAdapter = gson.getAdapter(Double.class);
            this.etaInMinutesAdapter = gson.getAdapter(Integer.class);
            this.orderLinkAdapter = gson.getAdapter(String.class);
        }

        @Override
        public MenuRestaurantModel read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // These boxed locals start as null. A missing or null key stays distinguishable from a
            // real value; for example, an absent latitude stays null, not 0.0.
            Long id = null;
            Long platformRestaurantId = null;
            String phoneNumber = null;
            String name = null;
            String address1 = null;
            String address2 = null;
            String city = null;
            String state = null;
            String zip = null;
            Double latitude = null;
            Double longitude = null;
            Long territoryId = null;
            Boolean hasMenu = null;
            List<CuisineModel> cuisines = null;
            String photo = null;
            // The three primitives default to zero. An absent deliveryFee therefore reads the same
            // as an explicit 0.
            double minimumOrderValue = 0.0d;
            double deliveryFee = 0.0d;
            int etaInMinutes = 0;
            String orderLink = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and the local keeps its default. For the three primitive
                // fields this also avoids unboxing a null Double or Integer, which would throw a
                // NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys must match these names exactly and may come in any order. A key repeated in
                // the input keeps its last value.
                switch (_name) {
                    case "id": {
                        // id stays a boxed Long, so an object without an id reaches the
                        // constructor with null rather than 0.
                        id = idAdapter.read(jsonReader);;
                        break;
                    }
                    case "platformRestaurantId": {
                        platformRestaurantId = platformRestaurantIdAdapter.read(jsonReader);;
                        break;
                    }
                    case "phoneNumber": {
                        phoneNumber = phoneNumberAdapter.read(jsonReader);;
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);;
                        break;
                    }
                    case "address1": {
                        address1 = address1Adapter.read(jsonReader);;
                        break;
                    }
                    case "address2": {
                        address2 = address2Adapter.read(jsonReader);;
                        break;
                    }
                    case "city": {
                        city = cityAdapter.read(jsonReader);;
                        break;
                    }
                    case "state": {
                        state = stateAdapter.read(jsonReader);;
                        break;
                    }
                    case "zip": {
                        // Gson's String adapter also accepts a JSON number and returns its text,
                        // so "zip": 12345 is stored as the string "12345".
                        zip = zipAdapter.read(jsonReader);;
                        break;
                    }
                    case "latitude": {
                        // latitude and longitude are boxed Doubles. If either is absent or null,
                        // it is passed on as null and no coordinate is invented.
                        latitude = latitudeAdapter.read(jsonReader);;
                        break;
                    }
                    case "longitude": {
                        longitude = longitudeAdapter.read(jsonReader);;
                        break;
                    }
                    case "territoryId": {
                        territoryId = territoryIdAdapter.read(jsonReader);;
                        break;
                    }
                    // hasMenu is a boxed Boolean, so an absent key leaves it null, which differs
                    // from an explicit false.
                    case "hasMenu": {
                        hasMenu = hasMenuAdapter.read(jsonReader);;
                        break;
                    }
                    case "cuisines": {
                        // The full cuisines array is parsed here. An error in any element aborts
                        // the whole read with an exception.
                        cuisines = cuisinesAdapter.read(jsonReader);;
                        break;
                    }
                    case "photo": {
                        photo = photoAdapter.read(jsonReader);;
                        break;
                    }
                    case "minimumOrderValue": {
                        // The boxed Double is unboxed into the primitive local. This is only
                        // reached for non-null values because of the null check above.
                        minimumOrderValue = minimumOrderValueAdapter.read(jsonReader);;
                        break;
                    }
                    case "deliveryFee": {
                        deliveryFee = deliveryFeeAdapter.read(jsonReader);;
                        break;
                    }
                    case "etaInMinutes": {
                        // The Integer adapter requires a whole number that fits in an int. A value
                        // such as 12.5 makes the read throw instead of being rounded.
                        etaInMinutes = etaInMinutesAdapter.read(jsonReader);;
                        break;
                    }
                    case "orderLink": {
                        orderLink = orderLinkAdapter.read(jsonReader);;
                        break;
                    }
                    // Unknown keys are skipped together with any nested object or array, so the
                    // reader stays positioned on the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"id":9,"name":"Deli","deliveryFee":1.5} gives id 9, name "Deli" and
            // deliveryFee 1.5. All other boxed values are null, and minimumOrderValue and
            // etaInMinutes are 0.
            return new AutoValue_MenuRestaurantModel(
                    id,
                    platformRestaurantId,
                    phoneNumber,
                    name,
                    address1,
                    address2,
                    city,
                    state,
                    zip,
                    latitude,
                    longitude,
                    territoryId,
                    hasMenu,
                    cuisines,
                    photo,
                    minimumOrderValue,
                    deliveryFee,
                    etaInMinutes,
                    orderLink);
        }

        @Override
        public void write(JsonWriter jsonWriter, MenuRestaurantModel object) throws IOException {
            // Every key is written on each call, in this order, which matches the order of the
            // constructor parameters.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // A null boxed value is passed straight to its adapter. It is then written as JSON
            // null or dropped, depending on the writer's serializeNulls setting.
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("platformRestaurantId");
            this.platformRestaurantIdAdapter.write(jsonWriter, object.platformRestaurantId());
            jsonWriter.name("phoneNumber");
            this.phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("address1");
            this.address1Adapter.write(jsonWriter, object.address1());
            jsonWriter.name("address2");
            this.address2Adapter.write(jsonWriter, object.address2());
            jsonWriter.name("city");
            this.cityAdapter.write(jsonWriter, object.city());
            jsonWriter.name("state");
            this.stateAdapter.write(jsonWriter, object.state());
            jsonWriter.name("zip");
            this.zipAdapter.write(jsonWriter, object.zip());
            jsonWriter.name("latitude");
            this.latitudeAdapter.write(jsonWriter, object.latitude());
            jsonWriter.name("longitude");
            this.longitudeAdapter.write(jsonWriter, object.longitude());
            jsonWriter.name("territoryId");
            this.territoryIdAdapter.write(jsonWriter, object.territoryId());
            jsonWriter.name("hasMenu");
            this.hasMenuAdapter.write(jsonWriter, object.hasMenu());
            jsonWriter.name("cuisines");
            this.cuisinesAdapter.write(jsonWriter, object.cuisines());
            jsonWriter.name("photo");
            this.photoAdapter.write(jsonWriter, object.photo());
            jsonWriter.name("minimumOrderValue");
            // The primitive values are boxed on the way in and are always written as numbers, zero
            // included.
            this.minimumOrderValueAdapter.write(jsonWriter, object.minimumOrderValue());
            jsonWriter.name("deliveryFee");
            this.deliveryFeeAdapter.write(jsonWriter, object.deliveryFee());
            jsonWriter.name("etaInMinutes");
            this.etaInMinutesAdapter.write(jsonWriter, object.etaInMinutes());
            jsonWriter.name("orderLink");
            this.orderLinkAdapter.write(jsonWriter, object.orderLink());
            jsonWriter.endObject();
        }
    }

    public static final class MenuRestaurantModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // isAssignableFrom also accepts subclasses of MenuRestaurantModel. Returning null for
            // other types lets Gson try its next factory.
            return MenuRestaurantModel.class.isAssignableFrom(typeToken.getRawType()) 
                ? (TypeAdapter<T>) new MenuRestaurantModelTypeAdapter(gson)
                : null;
        }
    }
}

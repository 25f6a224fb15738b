/*
 * Reads and writes MenuRestaurantListModel as a JSON object with Gson, and exposes a factory that
 * offers this converter for any type assignable to MenuRestaurantListModel. The converter fetches
 * adapters for the district id, the menus flag and the list of restaurants. The list is delegated
 * element by element to the MenuRestaurantModel adapter of the same Gson. Missing or null keys
 * leave defaults in place, and writing always emits the three keys in a fixed order.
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

abstract class $AutoValue_MenuRestaurantListModel extends $$AutoValue_MenuRestaurantListModel {

    $AutoValue_MenuRestaurantListModel(
            long districtId,
            boolean menusEnabled,
            List<MenuRestaurantModel> restaurants) {
        super(districtId, menusEnabled, restaurants);
    }

    /**
     * Returns a new factory each time. Register it on a GsonBuilder to put the converter into use.
     */
    public static MenuRestaurantListModelTypeAdapterFactory typeAdapterFactory() {
        return new MenuRestaurantListModelTypeAdapterFactory();
    }

    public static final class MenuRestaurantListModelTypeAdapter extends TypeAdapter<MenuRestaurantListModel> {
        private final TypeAdapter<Long> districtIdAdapter;
        private final TypeAdapter<Boolean> menusEnabledAdapter;
        private final TypeAdapter<List<MenuRestaurantModel>> restaurantsAdapter;

        /**
         * The restaurants adapter is looked up through this Gson. Each restaurant in the list is
         * converted by the adapter that Gson holds for MenuRestaurantModel.
         */
        public MenuRestaurantListModelTypeAdapter(Gson gson) {
            this.districtIdAdapter = gson.getAdapter(Long.class);
            this.menusEnabledAdapter = gson.getAdapter(Boolean.class);
            this.restaurantsAdapter = gson.getAdapter(new TypeToken<List<MenuRestaurantModel>>() {});
        }

        @Override
        public MenuRestaurantListModel read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            long districtId = 0;
            // The defaults of 0 and false mean that an absent or null key reads the same as an
            // explicit 0 or false.
            boolean menusEnabled = false;
            List<MenuRestaurantModel> restaurants = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping a null here prevents a null Long or Boolean from being unboxed into
                // districtId or menusEnabled.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "districtId": {
                        districtId = districtIdAdapter.read(jsonReader);;
                        break;
                    }
                    case "menusEnabled": {
                        menusEnabled = menusEnabledAdapter.read(jsonReader);;
                        break;
                    }
                    // The whole nested array is read in one call. If any element fails to parse,
                    // the exception leaves this method and no model is built.
                    case "restaurants": {
                        restaurants = restaurantsAdapter.read(jsonReader);;
                        break;
                    }
                    // Unknown keys are skipped with their whole value, so extra fields do not
                    // break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"districtId":3,"restaurants":[]} gives 3, false and an empty list. If
            // restaurants is left out, the list is null rather than empty.
            return new AutoValue_MenuRestaurantListModel(
                    districtId,
                    menusEnabled,
                    restaurants);
        }

        @Override
        public void write(JsonWriter jsonWriter, MenuRestaurantListModel object) throws IOException {
            // The three keys are always written in this order. A null restaurants list is written
            // as null or dropped, depending on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("districtId");
            this.districtIdAdapter.write(jsonWriter, object.districtId());
            jsonWriter.name("menusEnabled");
            this.menusEnabledAdapter.write(jsonWriter, object.menusEnabled());
            jsonWriter.name("restaurants");
            this.restaurantsAdapter.write(jsonWriter, object.restaurants());
            jsonWriter.endObject();
        }
    }

    public static final class MenuRestaurantListModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Also matches subclasses of MenuRestaurantListModel. Any other type returns null, so
            // Gson asks its next factory.
            return MenuRestaurantListModel.class.isAssignableFrom(typeToken.getRawType()) 
                ? (TypeAdapter<T>) new MenuRestaurantListModelTypeAdapter(gson)
                : null;
        }
    }
}

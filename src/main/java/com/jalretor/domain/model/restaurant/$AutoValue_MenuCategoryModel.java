/*
 * Converts MenuCategoryModel values to and from JSON objects with Gson, and supplies a factory
 * that hands out that converter. The factory matches any type assignable to MenuCategoryModel. It
 * builds a converter that fetches one adapter per property from the same Gson, including a list
 * adapter for the nested items. Reading accepts the object's keys in any order and builds an
 * AutoValue_MenuCategoryModel. Writing emits the five keys in a fixed order.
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

abstract class $AutoValue_MenuCategoryModel extends $$AutoValue_MenuCategoryModel {

    $AutoValue_MenuCategoryModel(
            long id,
            String name,
            String description,
            String photo,
            List<MenuItemModel> items) {
        super(id, name, description, photo, items);
    }

    /**
     * Each call returns a new factory. Register it on a GsonBuilder so that Gson uses the
     * converter below for category values.
     */
    public static MenuCategoryModelTypeAdapterFactory typeAdapterFactory() {
        return new MenuCategoryModelTypeAdapterFactory();
    }

    public static final class MenuCategoryModelTypeAdapter extends TypeAdapter<MenuCategoryModel> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> photoAdapter;
        private final TypeAdapter<List<MenuItemModel>> itemsAdapter;

        /**
         * The adapters are fetched once here and reused for every read and write. The items
         * adapter comes from the same Gson, so each list element goes through whatever adapter
         * that Gson holds for MenuItemModel.
         */
        public MenuCategoryModelTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.photoAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the element type of the list, which a plain
            // List.class literal would lose.
            this.itemsAdapter = gson.getAdapter(new TypeToken<List<MenuItemModel>>() {});
        }

        @Override
        public MenuCategoryModel read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            long id = 0;
            String name = null;
            String description = null;
            String photo = null;
            List<MenuItemModel> items = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so the field keeps its default. This also
                // stops a null Long from being unboxed into the primitive id, which would throw a
                // NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Key names must match exactly, in any order. A repeated key overwrites the
                // earlier value, so the last one wins.
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);;
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);;
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(jsonReader);;
                        break;
                    }
                    case "photo": {
                        photo = photoAdapter.read(jsonReader);;
                        break;
                    }
                    case "items": {
                        items = itemsAdapter.read(jsonReader);;
                        break;
                    }
                    // An unknown key has its whole value skipped, including any nested object or
                    // array, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Keys that were missing or null reach the constructor as 0 for id and null for the
            // rest. For example, {"id":7,"name":null} gives id 7 with name, description, photo and
            // items all null.
            return new AutoValue_MenuCategoryModel(
                    id,
                    name,
                    description,
                    photo,
                    items);
        }

        @Override
        public void write(JsonWriter jsonWriter, MenuCategoryModel object) throws IOException {
            // Every key is written, even when its value is null. Whether a null field appears as
            // null or is dropped depends on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("description");
            this.descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("photo");
            this.photoAdapter.write(jsonWriter, object.photo());
            jsonWriter.name("items");
            this.itemsAdapter.write(jsonWriter, object.items());
            jsonWriter.endObject();
        }
    }

    public static final class MenuCategoryModelTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // isAssignableFrom also matches subclasses such as AutoValue_MenuCategoryModel.
            // Returning null for any other type tells Gson to ask its next factory.
            return MenuCategoryModel.class.isAssignableFrom(typeToken.getRawType()) 
                ? (TypeAdapter<T>) new MenuCategoryModelTypeAdapter(gson)
                : null;
        }
    }
}

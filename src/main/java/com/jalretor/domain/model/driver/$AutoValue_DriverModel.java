/*
 * Adds Gson JSON support for DriverModel. Gson asks the factory from typeAdapterFactory about each
 * type it needs. For DriverModel or a subtype, the factory builds an adapter that writes and reads
 * a flat object with the keys id, firstName, lastName and photo. The adapter gets its per-field
 * adapters from the same Gson once, and read ends by constructing AutoValue_DriverModel, so every
 * decoded driver passes the base constructor's null checks.
 */
package com.jalretor.domain.model.driver;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/*package*/ abstract class $AutoValue_DriverModel extends $$AutoValue_DriverModel {

    /*package*/ $AutoValue_DriverModel(
            long id,
            String firstName,
            String lastName,
            String photo) {
        super(id, firstName, lastName, photo);
    }

    public static DriverModelTypeAdapterFactory typeAdapterFactory() {
        return new DriverModelTypeAdapterFactory();
    }

    /**
     * Type adapter factory for {@link DriverModel}.
     */
    public static final class DriverModelTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> rawType = type.getRawType();
            // A null return tells Gson that this factory does not handle the type, and Gson falls
            // through to its other factories. Any type assignable to DriverModel, including the
            // concrete subclass, gets the driver adapter.
            if (!DriverModel.class.isAssignableFrom(rawType)) {
                return null;
            }

            return (TypeAdapter<T>) new DriverModelTypeAdapter(gson);
        }
    }

    /**
     * Type adapter for {@link DriverModel}.
     */
    public static final class DriverModelTypeAdapter extends TypeAdapter<DriverModel> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> firstNameAdapter;
        private final TypeAdapter<String> lastNameAdapter;
        private final TypeAdapter<String> photoAdapter;

        public DriverModelTypeAdapter(Gson gson) {
            // Each adapter instance looks these up once and reuses them for every read and write.
            this.idAdapter = gson.getAdapter(Long.class);
            this.firstNameAdapter = gson.getAdapter(String.class);
            this.lastNameAdapter = gson.getAdapter(String.class);
            this.photoAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, DriverModel object) throws IOException {
            // Every key is always written, in a fixed order, because the model never holds a null
            // string.
            out.beginObject();
            out.name("id");
            idAdapter.write(out, object.id());
            out.name("firstName");
            firstNameAdapter.write(out, object.firstName());
            out.name("lastName");
            lastNameAdapter.write(out, object.lastName());
            out.name("photo");
            photoAdapter.write(out, object.photo());
            out.endObject();
        }

        @Override
        public DriverModel read(JsonReader in) throws IOException {
            // These defaults stand for keys that are absent or null in the input. A missing id
            // decodes as 0, while a missing string stays null and makes the constructor throw.
            long id = 0l;
            String firstName = null;
            String lastName = null;
            String photo = null;

            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and ignored so the default stays in place;
                // {"firstName":null} therefore behaves exactly like a missing firstName.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }

                switch (_name) {
                case "id":
                    id = idAdapter.read(in);
                    continue;
                case "firstName":
                    firstName = firstNameAdapter.read(in);
                    continue;
                case "lastName":
                    lastName = lastNameAdapter.read(in);
                    continue;
                case "photo":
                    photo = photoAdapter.read(in);
                    continue;
                default:
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields in the payload do not break decoding.
                    in.skipValue();
                }
            }
            in.endObject();

            return new AutoValue_DriverModel(id, firstName, lastName, photo);
        }
    }
}

/*
 * Concrete SuccessResult plus the Gson adapter that reads and writes it. When the factory from
 * typeAdapterFactory is given to Gson, requests for SuccessResult or any subtype get a
 * SuccessModelAdapter, which maps a JSON object with message and success fields to and from a
 * SuccessModel.
 */
package com.jalretor.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class SuccessModel extends AbstractSuccessModel {

    SuccessModel(String message, boolean success) {
        super(message, success);
    }

    public static SuccessModelAdapterFactory typeAdapterFactory() {
        return new SuccessModelAdapterFactory();
    }

    public static final class SuccessModelAdapterFactory implements TypeAdapterFactory {

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null lets Gson try its other factories for unrelated types; every subtype
            // of SuccessResult gets the same adapter, whose read always builds a SuccessModel.
            if (!SuccessResult.class.isAssignableFrom(rawType)) {
                return null;
            }
            return (TypeAdapter<T>) new SuccessModelAdapter(gson);
        }
    }

    public static final class SuccessModelAdapter extends TypeAdapter<SuccessResult> {
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Boolean> successAdapter;

        public SuccessModelAdapter(Gson gson) {
            // Delegate adapters are looked up once, from the Gson that created this adapter.
            messageAdapter = gson.getAdapter(String.class);
            successAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, SuccessResult object) throws IOException {
            jsonWriter.beginObject();
            // A null message is left out instead of written as JSON null, while success is always
            // written; e.g. a false result with no message writes {"success":false}.
            if (object.message() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.message());
            }
            jsonWriter.name("success");
            successAdapter.write(jsonWriter, object.success());
            jsonWriter.endObject();
        }

        @Override
        public SuccessResult read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // These defaults stand for any field that is missing or null: message stays null and
            // success false.
            String message = null;
            boolean success = false;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are skipped before the switch so the Boolean read below is never
                // unboxed from null; e.g. {"success":null,"message":"ok"} yields message "ok" and
                // success false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "message":
                        message = messageAdapter.read(jsonReader);
                        break;
                    case "success":
                        success = successAdapter.read(jsonReader);
                        break;
                    // Unknown names are consumed and ignored, so extra fields in the response do
                    // not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new SuccessModel(message, success);
        }
    }
}

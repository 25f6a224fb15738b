/*
 * Concrete TokenResult together with the Gson adapter that converts it to and from a JSON object
 * with token, territory_id and userId string fields. The factory from typeAdapterFactory hands out
 * a TokenModelAdapter for TokenResult and its subtypes; reading always builds a TokenModel, while
 * writing accepts any TokenResult through its accessors. JSON names match the accessor names
 * exactly, including the underscore in territory_id.
 */
package com.jalretor.domain.model.token;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class TokenModel extends AbstractTokenModel {

    TokenModel(
            String token,
            String territory_id,
            String userId) {
        super(token, territory_id, userId);
    }

    public static TokenModelAdapterFactory typeAdapterFactory() {
        return new TokenModelAdapterFactory();
    }

    public static final class TokenModelAdapterFactory implements TypeAdapterFactory {

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Null declines types outside the TokenResult hierarchy so Gson falls through to its
            // other factories.
            if (!TokenResult.class.isAssignableFrom(rawType)) {
                return null;
            }
            return (TypeAdapter<T>) new TokenModelAdapter(gson);
        }
    }

    public static final class TokenModelAdapter extends TypeAdapter<TokenResult> {
        private final TypeAdapter<String> tokenAdapter;
        private final TypeAdapter<String> territory_idAdapter;
        private final TypeAdapter<String> userIdAdapter;

        public TokenModelAdapter(Gson gson) {
            // All three delegates are Gson's String adapter, so a numeric territory_id such as 12
            // is read as the string "12".
            tokenAdapter = gson.getAdapter(String.class);
            territory_idAdapter = gson.getAdapter(String.class);
            userIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, TokenResult object) throws IOException {
            jsonWriter.beginObject();
            // Null fields are omitted rather than written as JSON null, so a result with only a
            // token writes {"token":"abc"} and an all-null one writes {}.
            if (object.token() != null) {
                jsonWriter.name("token");
                tokenAdapter.write(jsonWriter, object.token());
            }
            if (object.territory_id() != null) {
                jsonWriter.name("territory_id");
                territory_idAdapter.write(jsonWriter, object.territory_id());
            }
            if (object.userId() != null) {
                jsonWriter.name("userId");
                userIdAdapter.write(jsonWriter, object.userId());
            }
            jsonWriter.endObject();
        }

        @Override
        public TokenResult read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Each field stays null unless a non-null value appears under its exact name; e.g.
            // {"token":"t","territory_id":null,"extra":1} gives token "t" and a null territory id
            // and user id.
            String token = null;
            String territory_id = null;
            String userId = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // JSON nulls are consumed without reading, leaving the field at its null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // If a name repeats, the later value wins because each case just reassigns its
                // variable.
                switch (name) {
                    case "token":
                        token = tokenAdapter.read(jsonReader);
                        break;
                    case "territory_id":
                        territory_id = territory_idAdapter.read(jsonReader);
                        break;
                    case "userId":
                        userId = userIdAdapter.read(jsonReader);
                        break;
                    // Unknown names are skipped, so extra fields in the response are ignored.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new TokenModel(token, territory_id, userId);
        }
    }
}

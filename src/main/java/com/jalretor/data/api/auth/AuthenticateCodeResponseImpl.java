/*
 * Supplies the concrete AuthenticateCodeResponse and a Gson adapter for it; the factory selects
 * that adapter for the type and its subtypes. The adapter always writes success, and writes the
 * three strings only when they are non-null. Reading fills locals by key, skipping nulls and
 * unknown keys, and builds the immutable instance once the object closes.
 */
package com.jalretor.data.api.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AuthenticateCodeResponseImpl extends AuthenticateCodeResponseBase {
  AuthenticateCodeResponseImpl(
      boolean success,
      String token,
      String territory_id,
      String user_id) {
    super(
        success,
        token,
        territory_id,
        user_id);
  }

  public static AuthenticateCodeResponseTypeAdapterFactory typeAdapterFactory() {
    return new AuthenticateCodeResponseTypeAdapterFactory();
  }

  /**
   * TypeAdapter for {@link AuthenticateCodeResponse}; null fields are left out when writing.
   */
  public final static class AuthenticateCodeResponseTypeAdapter extends TypeAdapter<AuthenticateCodeResponse> {
    /**
     * success uses the boxed Boolean adapter: write boxes the primitive, and read unboxes the
     * result.
     */
    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<String> tokenAdapter;
    private final TypeAdapter<String> territory_idAdapter;
    private final TypeAdapter<String> user_idAdapter;

    public AuthenticateCodeResponseTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.tokenAdapter = gson.getAdapter(String.class);
      this.territory_idAdapter = gson.getAdapter(String.class);
      this.user_idAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unused")
    @Override public void write(JsonWriter writer, AuthenticateCodeResponse object) throws IOException {
      writer.beginObject();
      // success is always written, even when false, because a primitive has no null state to omit.
      writer.name("success");
      successAdapter.write(writer, object.success());
      if (object.token() != null) {
        writer.name("token");
        tokenAdapter.write(writer, object.token());
      }
      if (object.territory_id() != null) {
        writer.name("territory_id");
        territory_idAdapter.write(writer, object.territory_id());
      }
      if (object.user_id() != null) {
        writer.name("user_id");
        user_idAdapter.write(writer, object.user_id());
      }
      writer.endObject();
    }

    @SuppressWarnings("unused")
    @Override public AuthenticateCodeResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      // A missing or null success key leaves this false, so the parsed response reports failure in
      // either case.
      boolean success = false;
      String token = null;
      String territory_id = null;
      String user_id = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping nulls before the switch means the Boolean adapter only sees a non-null token,
        // which keeps a JSON null away from the unboxing assignment below.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "success": {
            success = successAdapter.read(reader);
            // break leaves only the switch; the while loop then moves on to the next key.
            break;
          }
          case "token": {
            token = tokenAdapter.read(reader);
            break;
          }
          case "territory_id": {
            territory_id = territory_idAdapter.read(reader);
            break;
          }
          case "user_id": {
            user_id = user_idAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, nested content included.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AuthenticateCodeResponseImpl(
          success,
          token,
          territory_id,
          user_id);
    }
  }

  public static final class AuthenticateCodeResponseTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null for unrelated types lets Gson fall through to its other factories.
      if(!AuthenticateCodeResponse.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      return (TypeAdapter<T>) new AuthenticateCodeResponseTypeAdapter(gson);
    }
  }
}

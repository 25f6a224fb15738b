/*
 * Binds ResponseModel to Gson. The factory answers for that type and its subtypes with a
 * ResponseModelTypeAdapter. The adapter writes success always and message only when non-null, and
 * reads an object into a new ResponseModelImpl, ignoring unknown keys and JSON nulls.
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

final class ResponseModelImpl extends ResponseModelBase {
  ResponseModelImpl(
      boolean success,
      String message) {
    super(
        success,
        message);
  }

  public static ResponseModelTypeAdapterFactory typeAdapterFactory() {
    return new ResponseModelTypeAdapterFactory();
  }

  /**
   * TypeAdapter for {@link ResponseModel}; a null message is left out when writing.
   */
  public final static class ResponseModelTypeAdapter extends TypeAdapter<ResponseModel> {
    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<String> messageAdapter;

    public ResponseModelTypeAdapter(Gson gson) {
      // Delegates come from the Gson instance passed in, so any registered Boolean or String
      // adapters apply here too.
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unused")
    @Override public void write(JsonWriter writer, ResponseModel object) throws IOException {
      writer.beginObject();
      writer.name("success");
      // success is written even when false, so the output always has at least this key, for
      // example {"success":false} for a failure with no message.
      successAdapter.write(writer, object.success());
      if (object.message() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.message());
      }
      writer.endObject();
    }

    @SuppressWarnings("unused")
    @Override public ResponseModel read(JsonReader reader) throws IOException {
      reader.beginObject();
      // An absent or null success key reads as false; message stays null unless a non-null string
      // is present.
      boolean success = false;
      String message = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // JSON nulls are skipped before the switch, which keeps the Boolean unboxing below away
        // from null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "success": {
            success = successAdapter.read(reader);
            break;
          }
          case "message": {
            message = messageAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new ResponseModelImpl(
          success,
          message);
    }
  }

  public static final class ResponseModelTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if(!ResponseModel.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      // Each call builds a fresh adapter bound to the Gson instance that asked for it.
      return (TypeAdapter<T>) new ResponseModelImpl.ResponseModelTypeAdapter(gson);
    }
  }
}

/*
 * Maps a JSON object with up to four image URL strings ("small", "smallx2", "smallx3", "original")
 * to AutoValue_ImageUrls and back using a Gson TypeAdapter. A nested factory creates the adapter
 * whenever Gson asks for a type assignable to ImageUrls. read fills four locals from the matching
 * keys and passes them to the constructor. write emits only the non-null ones, so a read-write
 * round trip drops nothing but nulls.
 */
package com.jalretor.data.api.menu;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ImageUrls extends LogoModelBase {

  /**
   * Passes the four strings straight to the base class, and any of them may be null.
   */
  AutoValue_ImageUrls(
      String small,
      String smallx2,
      String smallx3,
      String original) {
    super(small, smallx2, smallx3, original);
  }

  public static ImageUrlsTypeAdapterFactory typeAdapterFactory() {
    return new ImageUrlsTypeAdapterFactory();
  }

  /**
   * Each of the four fields holds the String adapter obtained from the Gson given to the
   * constructor, and every one is used only for its own key.
   */
  public static final class ImageUrlsTypeAdapter extends TypeAdapter<ImageUrls> {
    private final TypeAdapter<String> smallAdapter;
    private final TypeAdapter<String> smallx2Adapter;
    private final TypeAdapter<String> smallx3Adapter;
    private final TypeAdapter<String> originalAdapter;

    public ImageUrlsTypeAdapter(Gson gson) {
      this.smallAdapter = gson.getAdapter(String.class);
      this.smallx2Adapter = gson.getAdapter(String.class);
      this.smallx3Adapter = gson.getAdapter(String.class);
      this.originalAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ImageUrls read(JsonReader reader) throws IOException {
      reader.beginObject();
      // All four start as null, and any key that is absent or null in the input stays null. For
      // example, {"small":"a","original":null} gives small "a" and null for the other three.
      String small = null;
      String smallx2 = null;
      String smallx3 = null;
      String original = null;
      nextNamedValue:
      while (reader.hasNext()) {
        String nextName = reader.nextName();
        // JSON nulls are skipped here, before the switch, so no adapter is ever asked to read a
        // null token.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue nextNamedValue;
        }

        // Runs once. Each matching case breaks out of the block before skipValue, so only
        // unmatched keys reach it.
        nextProperty:
        do {
          switch (nextName) {
              case "small": {
              TypeAdapter<String> adapter = this.smallAdapter;
              small = adapter.read(reader);
              break nextProperty;
            }
              case "smallx2": {
              TypeAdapter<String> adapter = this.smallx2Adapter;
              smallx2 = adapter.read(reader);
              break nextProperty;
            }
              case "smallx3": {
              TypeAdapter<String> adapter = this.smallx3Adapter;
              smallx3 = adapter.read(reader);
              break nextProperty;
            }
              case "original": {
              TypeAdapter<String> adapter = this.originalAdapter;
              original = adapter.read(reader);
              break nextProperty;
            }
          }
          // Unrecognised keys, e.g. "large", have their whole value skipped so the reader stays
          // positioned on the next name.
          reader.skipValue();
          // fall-through
        } while (false);
      }
      reader.endObject();
      // The arguments must follow the constructor's order: small, smallx2, smallx3, original. All
      // four are Strings, so a swap would still compile.
      return new AutoValue_ImageUrls(small,
          smallx2,
          smallx3,
          original);
    }

    @Override
    public void write(JsonWriter writer, ImageUrls object) throws IOException {
      // Only non-null URLs are written, so an instance whose four values are all null serialises
      // as {}.
      writer.beginObject();
      if (object.small() != null) {
        writer.name("small");
        smallAdapter.write(writer, object.small());
      }
      if (object.smallx2() != null) {
        writer.name("smallx2");
        smallx2Adapter.write(writer, object.smallx2());
      }
      if (object.smallx3() != null) {
        writer.name("smallx3");
        smallx3Adapter.write(writer, object.smallx3());
      }
      if (object.original() != null) {
        writer.name("original");
        originalAdapter.write(writer, object.original());
      }
      writer.endObject();
    }
  }

  public static final class ImageUrlsTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson,
        TypeToken<T> typeToken) {
      // Handles ImageUrls and any subtype. For other types it returns null so Gson falls back to
      // its other factories.
      return ImageUrls.class.isAssignableFrom(typeToken.getRawType())
          ? (TypeAdapter<T>) new AutoValue_ImageUrls.ImageUrlsTypeAdapter(gson)
          : null;
    }
  }

}

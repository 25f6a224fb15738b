/*
 * Lets Gson read and write ImmutableList values by borrowing the adapter Gson already has for an
 * ArrayList of the same element type. create resolves that ArrayList type once per requested list
 * type. The returned adapter converts at the edges: read builds an ArrayList and copies it into an
 * ImmutableList, and write copies the list into an ArrayList before delegating.
 */
package com.jalretor.data.api.adapter;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ImmutableList values through the adapter of the matching ArrayList type
 *
 */
public final class ImmutableListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {

        final Type listType = type.getType();

        // Returning null tells Gson this factory does not handle the type, so other factories get
        // a turn; a raw ImmutableList has no element type to resolve and is declined as well.
        if (type.getRawType() != ImmutableList.class
                || !(listType instanceof ParameterizedType)) {
            return null;
        }

        // Guava's TypeToken keeps the type argument while walking the hierarchy, so
        // ImmutableList<String> becomes List<String> and then ArrayList<String>, and Gson builds
        // the adapter for that element type.
        final TypeAdapter<ArrayList<?>> arrayListAdapter = (TypeAdapter<ArrayList<?>>) gson.getAdapter(TypeToken.get(
                ((com.google.common.reflect.TypeToken) com.google.common.reflect.TypeToken.of(type.getType()))
                        .getSupertype(List.class)
                        .getSubtype(ArrayList.class)
                        .getType()));

        return (TypeAdapter<T>) new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                // ImmutableList.copyOf rejects nulls, so a JSON null element throws
                // NullPointerException; a null array reads as null.
                final ArrayList<?> list = arrayListAdapter.read(in);
                return list == null ? null : (T)ImmutableList.copyOf(list);
            }
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // The value is copied into a fresh ArrayList because the delegate adapter is typed
                // for ArrayList, not ImmutableList.
                ArrayList list = Lists.newArrayList((List)value);
                arrayListAdapter.write(out, list);
            }
        };
    }
}

/*
 * Abstract holder for four image URL strings, the original and three small sizes; create passes
 * them to AutoValue_ImageUrls in the order original, small, smallx2, smallx3, and the Gson factory
 * also comes from that class.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;

public abstract class ImageUrls {

    public abstract String original();

    public abstract String small();

    public abstract String smallx2();

    public abstract String smallx3();

    public static ImageUrls create(String original, String small, String x2, String x3) {
        return new AutoValue_ImageUrls(original, small, x2, x3);
    }

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_ImageUrls.typeAdapterFactory();
    }
}

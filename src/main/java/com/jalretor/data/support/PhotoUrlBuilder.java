/*
 * Formats driver photo URLs from a fixed base; the size tag becomes the style query value.
 */
package com.jalretor.data.support;

public class PhotoUrlBuilder {
    private final String baseUrl;

    public PhotoUrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String buildPhotoUrl(long driverId, String downloadSizeTag) {
        // With base B, driver 42 and tag small the result is B/drivers/42/photo?style=small.
        return String.format(baseUrl + "/drivers/%s/photo?style=%s", driverId, downloadSizeTag);
    }

}

/*
 * Stores a latitude, a longitude and an isFromDevice flag, and gives LatLngModel value semantics
 * over them, with equality and hashing on all three.
 */
package com.jalretor.domain.model.map;

abstract class AbstractLatLngModel extends LatLngModel {
    private final double lat;
    private final double lng;
    private final boolean isFromDevice;

    AbstractLatLngModel(double lat, double lng, boolean isFromDevice) {
        this.lat = lat;
        this.lng = lng;
        this.isFromDevice = isFromDevice;
    }

    @Override
    public double lat() {
        return lat;
    }

    @Override
    public double lng() {
        return lng;
    }

    @Override
    public boolean isFromDevice() {
        return isFromDevice;
    }

    @Override
    public String toString() {
        return "LatLngModel{lat=" + lat + ", lng=" + lng + ", isFromDevice=" + isFromDevice + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LatLngModel) {
            LatLngModel that = (LatLngModel) o;
            // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
            // which matches hashCode below.
            return Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat())
                    && Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(that.lng())
                    && this.isFromDevice == that.isFromDevice();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit pattern into an int as Double.hashCode does: 0.0 contributes 0, while
        // -0.0 (bits 0x8000000000000000) contributes 0x80000000.
        h ^= (int) ((Double.doubleToLongBits(lat) >>> 32) ^ Double.doubleToLongBits(lat));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(lng) >>> 32) ^ Double.doubleToLongBits(lng));
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= isFromDevice ? 1231 : 1237;
        return h;
    }
}

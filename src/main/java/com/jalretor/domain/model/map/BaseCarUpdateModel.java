/*
 * Holds a position record of ten values: latitude, longitude, a time string, four long ids (run,
 * order, territory and driver), heading, accuracy and speed. It implements the LocationPoint
 * accessors and value behaviour, so two records are equal only when every field matches. hashCode
 * mixes all ten fields in declaration order. Only time is checked for null; the numeric fields
 * accept any value, including zero or negative ids.
 */
package com.jalretor.domain.model.map;

import com.google.gson.annotations.SerializedName;

abstract class BaseCarUpdateModel extends LocationPoint {
    private final double lat;
    private final double lon;
    private final String time;
    private final long runId;
    private final long orderId;
    private final long territoryId;
    private final long driverId;
    private final double heading;
    private final double accuracy;
    private final double speed;

    /**
     * time is the only reference-typed field and the only one checked; a null time throws
     * NullPointerException, and the check keeps time.equals and time.hashCode below from failing.
     */
    BaseCarUpdateModel(double lat, double lon, String time, long runId, long orderId, long territoryId,
                       long driverId, double heading, double accuracy, double speed) {
        this.lat = lat;
        this.lon = lon;
        if (time == null) {
            throw new NullPointerException("Null time");
        }
        this.time = time;
        this.runId = runId;
        this.orderId = orderId;
        this.territoryId = territoryId;
        this.driverId = driverId;
        this.heading = heading;
        this.accuracy = accuracy;
        this.speed = speed;
    }

    @Override
    public double lat() {
        return lat;
    }

    @Override
    public double lon() {
        return lon;
    }

    @Override
    public String time() {
        return time;
    }

    @Override
    @SerializedName("run_id")
    public long runId() {
        return runId;
    }

    @Override
    @SerializedName("order_id")
    public long orderId() {
        return orderId;
    }

    @Override
    @SerializedName("territory_id")
    public long territoryId() {
        return territoryId;
    }

    @Override
    @SerializedName("driver_id")
    public long driverId() {
        return driverId;
    }

    @Override
    public double heading() {
        return heading;
    }

    @Override
    public double accuracy() {
        return accuracy;
    }

    @Override
    public double speed() {
        return speed;
    }

    @Override
    public String toString() {
        return "CarUpdateModel{lat=" + lat + ", lon=" + lon + ", time=" + time + ", runId=" + runId + ", orderId="
                + orderId + ", territoryId=" + territoryId + ", driverId=" + driverId + ", heading=" + heading
                + ", accuracy=" + accuracy + ", speed=" + speed + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LocationPoint is compared through its accessors; doubles match by bit pattern, so
        // NaN equals NaN and 0.0 differs from -0.0.
        if (o instanceof LocationPoint) {
            LocationPoint that = (LocationPoint) o;
            return Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat())
                    && Double.doubleToLongBits(this.lon) == Double.doubleToLongBits(that.lon())
                    && this.time.equals(that.time())
                    && this.runId == that.runId()
                    && this.orderId == that.orderId()
                    && this.territoryId == that.territoryId()
                    && this.driverId == that.driverId()
                    && Double.doubleToLongBits(this.heading) == Double.doubleToLongBits(that.heading())
                    && Double.doubleToLongBits(this.accuracy) == Double.doubleToLongBits(that.accuracy())
                    && Double.doubleToLongBits(this.speed) == Double.doubleToLongBits(that.speed());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each field multiplies the running value by 1000003 and then XORs in its
        // own hash; int overflow wraps, as Java arithmetic defines.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(lat) >>> 32) ^ Double.doubleToLongBits(lat));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(lon) >>> 32) ^ Double.doubleToLongBits(lon));
        h *= 1000003;
        h ^= time.hashCode();
        h *= 1000003;
        // Longs are folded as Long.hashCode does: a runId of 5 gives (5 >>> 32) ^ 5 = 5, while -1
        // gives 0xFFFFFFFF00000000, which truncates to the int 0.
        h ^= (int) ((runId >>> 32) ^ runId);
        h *= 1000003;
        h ^= (int) ((orderId >>> 32) ^ orderId);
        h *= 1000003;
        h ^= (int) ((territoryId >>> 32) ^ territoryId);
        h *= 1000003;
        h ^= (int) ((driverId >>> 32) ^ driverId);
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(heading) >>> 32) ^ Double.doubleToLongBits(heading));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(accuracy) >>> 32) ^ Double.doubleToLongBits(accuracy));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(speed) >>> 32) ^ Double.doubleToLongBits(speed));
        return h;
    }
}

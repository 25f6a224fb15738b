/*
 * Holds the fifteen order fields and gives the order value its accessors, equality, hash and text
 * form. The constructor is the one place state is set. It checks the fields in declaration order
 * and throws NullPointerException naming the first null one; driver is the only field allowed to
 * be null. equals and hashCode read the same fifteen fields, so equal orders get equal hash codes
 * as long as DriverModel's own equals and hashCode agree.
 */
package com.jalretor.domain.model.orders;

import com.jalretor.domain.model.driver.DriverModel;

/**
 * Left abstract because withStatus, describeContents and writeToParcel, all required by
 * OrderModel, are not implemented here.
 */
abstract class $$$AutoValue_OrderModel extends OrderModel {

    private final OrderStatus status;
    private final Long id;
    private final String createdAt;
    private final String eta;
    private final String dinerAddress;
    private final Double dinerLat;
    private final Double dinerLon;
    private final Long restaurantId;
    private final Integer territoryId;
    private final String territoryName;
    private final String restaurantName;
    private final String restaurantPhone;
    private final Double restaurantLat;
    private final Double restaurantLon;
    private final DriverModel driver;

    $$$AutoValue_OrderModel(OrderStatus status, Long id, String createdAt, String eta, String dinerAddress, Double dinerLat, Double dinerLon, Long restaurantId,
            Integer territoryId, String territoryName, String restaurantName, String restaurantPhone, Double restaurantLat, Double restaurantLon,
            DriverModel driver) {
        // Checks run in field order, so when several values are null the message names the
        // earliest one; with status and id both null it is "Null status".
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        if (eta == null) {
            throw new NullPointerException("Null eta");
        }
        this.eta = eta;
        if (dinerAddress == null) {
            throw new NullPointerException("Null dinerAddress");
        }
        this.dinerAddress = dinerAddress;
        if (dinerLat == null) {
            throw new NullPointerException("Null dinerLat");
        }
        this.dinerLat = dinerLat;
        if (dinerLon == null) {
            throw new NullPointerException("Null dinerLon");
        }
        this.dinerLon = dinerLon;
        if (restaurantId == null) {
            throw new NullPointerException("Null restaurantId");
        }
        this.restaurantId = restaurantId;
        if (territoryId == null) {
            throw new NullPointerException("Null territoryId");
        }
        this.territoryId = territoryId;
        if (territoryName == null) {
            throw new NullPointerException("Null territoryName");
        }
        this.territoryName = territoryName;
        if (restaurantName == null) {
            throw new NullPointerException("Null restaurantName");
        }
        this.restaurantName = restaurantName;
        if (restaurantPhone == null) {
            throw new NullPointerException("Null restaurantPhone");
        }
        this.restaurantPhone = restaurantPhone;
        if (restaurantLat == null) {
            throw new NullPointerException("Null restaurantLat");
        }
        this.restaurantLat = restaurantLat;
        if (restaurantLon == null) {
            throw new NullPointerException("Null restaurantLon");
        }
        this.restaurantLon = restaurantLon;
        // driver is stored without a check. A null here means the order has no driver, which
        // hasDriver, the optional driver key in JSON and the flag in the Parcel all rely on.
        this.driver = driver;
    }

    @Override
    public OrderStatus status() {
        return status;
    }

    @Override
    public Long id() {
        return id;
    }

    @Override
    public String createdAt() {
        return createdAt;
    }

    @Override
    public String eta() {
        return eta;
    }

    @Override
    public String dinerAddress() {
        return dinerAddress;
    }

    @Override
    public Double dinerLat() {
        return dinerLat;
    }

    @Override
    public Double dinerLon() {
        return dinerLon;
    }

    @Override
    public Long restaurantId() {
        return restaurantId;
    }

    @Override
    public Integer territoryId() {
        return territoryId;
    }

    @Override
    public String territoryName() {
        return territoryName;
    }

    @Override
    public String restaurantName() {
        return restaurantName;
    }

    @Override
    public String restaurantPhone() {
        return restaurantPhone;
    }

    @Override
    public Double restaurantLat() {
        return restaurantLat;
    }

    @Override
    public Double restaurantLon() {
        return restaurantLon;
    }

    @Override
    public DriverModel driver() {
        return driver;
    }

    @Override
    public String toString() {
        // Prints every field under the OrderModel name rather than the concrete class; a missing
        // driver prints as null.
        return "OrderModel{status=" + status + ", id=" + id + ", createdAt=" + createdAt + ", eta=" + eta
                + ", dinerAddress=" + dinerAddress + ", dinerLat=" + dinerLat + ", dinerLon=" + dinerLon
                + ", restaurantId=" + restaurantId + ", territoryId=" + territoryId + ", territoryName=" + territoryName
                + ", restaurantName=" + restaurantName + ", restaurantPhone=" + restaurantPhone + ", restaurantLat="
                + restaurantLat + ", restaurantLon=" + restaurantLon + ", driver=" + driver + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true before any field is read.
        if (o == this) {
            return true;
        }
        // Accepts any OrderModel, not only this class, and reads the other side through its
        // accessors. A null coming from the other side makes that comparison false rather than
        // throwing, because equals is called on this side's non-null field.
        if (o instanceof OrderModel) {
            OrderModel that = (OrderModel) o;
            // Boxed numbers compare with equals, so a Double NaN equals NaN, while 0.0 and -0.0
            // differ, unlike with ==.
            return status.equals(that.status()) && id.equals(that.id()) && createdAt.equals(that.createdAt())
                    && eta.equals(that.eta()) && dinerAddress.equals(that.dinerAddress())
                    && dinerLat.equals(that.dinerLat()) && dinerLon.equals(that.dinerLon())
                    && restaurantId.equals(that.restaurantId()) && territoryId.equals(that.territoryId())
                    && territoryName.equals(that.territoryName()) && restaurantName.equals(that.restaurantName())
                    && restaurantPhone.equals(that.restaurantPhone()) && restaurantLat.equals(that.restaurantLat())
                    && restaurantLon.equals(that.restaurantLon())
                    && (driver == null ? that.driver() == null : driver.equals(that.driver()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, in constructor order, and
        // overflow wraps silently. The first step gives 1 * 1000003 = 1000003, which is then XORed
        // with the status hash; reordering the steps changes every hash value.
        int h = 1;
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= eta.hashCode();
        h *= 1000003;
        h ^= dinerAddress.hashCode();
        h *= 1000003;
        h ^= dinerLat.hashCode();
        h *= 1000003;
        h ^= dinerLon.hashCode();
        h *= 1000003;
        h ^= restaurantId.hashCode();
        h *= 1000003;
        h ^= territoryId.hashCode();
        h *= 1000003;
        h ^= territoryName.hashCode();
        h *= 1000003;
        h ^= restaurantName.hashCode();
        h *= 1000003;
        h ^= restaurantPhone.hashCode();
        h *= 1000003;
        h ^= restaurantLat.hashCode();
        h *= 1000003;
        h ^= restaurantLon.hashCode();
        h *= 1000003;
        // A missing driver contributes 0, matching equals, which treats two null drivers as equal.
        h ^= (driver == null) ? 0 : driver.hashCode();
        return h;
    }
}

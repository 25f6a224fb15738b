/*
 * Holds the list of cached location results and gives it value behaviour: a null check at
 * construction, plus toString, equals and hashCode based only on the list.
 */
package com.jalretor.domain.model.map;

import java.util.List;

abstract class AbstractCachedLocationSearchModel extends CachedLocationSearchModel {
    private final List<LocationSearchModel> locations;

    /**
     * The list is stored as passed, without a copy, so later changes to the caller's list show
     * through locations(), equals and hashCode.
     */
    AbstractCachedLocationSearchModel(List<LocationSearchModel> locations) {
        if (locations == null) {
            throw new NullPointerException("Null locations");
        }
        this.locations = locations;
    }

    @Override
    public List<LocationSearchModel> locations() {
        return locations;
    }

    @Override
    public String toString() {
        return "CachedLocationSearchModel{locations=" + locations + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any CachedLocationSearchModel and compares through its locations()
        // accessor, so two instances with equal lists are equal whatever their concrete class.
        if (o instanceof CachedLocationSearchModel) {
            CachedLocationSearchModel that = (CachedLocationSearchModel) o;
            return this.locations.equals(that.locations());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a single field, the result is 1000003 XOR the list's hash.
        int h = 1;
        h *= 1000003;
        h ^= locations.hashCode();
        return h;
    }
}

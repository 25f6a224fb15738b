/*
 * Implements withLocations by building a fresh instance with the given list, leaving the receiver
 * unchanged; the final modifier stops subclasses from overriding it.
 */
package com.jalretor.domain.model.map;

import java.util.List;

abstract class CachedLocationSearchModelBase extends AbstractCachedLocationSearchModel {

    CachedLocationSearchModelBase(List<LocationSearchModel> locations) {
        super(locations);
    }

    @Override
    public final AutoValue_CachedLocationSearchModel withLocations(List<LocationSearchModel> locations) {
        return new AutoValue_CachedLocationSearchModel(locations);
    }
}

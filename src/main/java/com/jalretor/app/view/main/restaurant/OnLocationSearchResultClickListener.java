/*
 * Callback that receives the LocationSearchModel of a clicked search result.
 */
package com.jalretor.app.view.main.restaurant;

import com.jalretor.domain.model.map.LocationSearchModel;

public interface OnLocationSearchResultClickListener {
    void onClick(LocationSearchModel locationSearchModel);
}

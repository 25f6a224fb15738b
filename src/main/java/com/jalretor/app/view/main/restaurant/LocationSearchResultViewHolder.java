/*
 * Holds one search-result row, and its constructor binds root and name from the item view through
 * ButterKnife, so both are set once the holder exists.
 */
package com.jalretor.app.view.main.restaurant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalretor.app.R;

public class LocationSearchResultViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.root) View root;
    @Bind(R.id.location_name) TextView name;

    LocationSearchResultViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}

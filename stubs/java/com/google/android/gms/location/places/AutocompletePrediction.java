// Stand-in for Google Play services' legacy Places AutocompletePrediction (not served here).
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    String getPlaceId();

    /** The whole description; the parts matching the query carry matchStyle when it is not null. */
    CharSequence getFullText(CharacterStyle matchStyle);

    /** The main part of the description (street address or place name). */
    CharSequence getPrimaryText(CharacterStyle matchStyle);
}

// Part of the stand-in for Google Play services' legacy Places GeoDataApi (not served here):
// autocomplete finds the places of PlaceList whose words start with every word of the query,
// inside the bounds and of the filter's kind; details look places up by id.
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PlaceListGeoDataApi implements GeoDataApi {
    private static final int MAX_PREDICTIONS = 5;

    @Override
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
            GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
        String[] tokens = words(query == null ? "" : query);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        int type = filter == null ? AutocompleteFilter.TYPE_FILTER_NONE : filter.getTypeFilter();
        for (PlaceList.Entry entry : PlaceList.ENTRIES) {
            if (predictions.size() == MAX_PREDICTIONS || tokens.length == 0) break;
            // Drops places outside the bounds, where the Places API only biases its predictions
            // toward them.
            if (!ofType(entry, type) || (bounds != null && !bounds.contains(entry.latLng))) continue;
            if (matches(entry.fullText(), tokens)) {
                predictions.add(new Prediction(entry, tokens));
            }
        }
        // Answers at once from the built-in list with status code 0, success, instead of sending a
        // network request to the Places service.
        return PendingResults.immediatePendingResult(
                new AutocompletePredictionBuffer(new Status(0), predictions));
    }

    @Override
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> places = new ArrayList<>();
        for (String id : placeIds) {
            for (PlaceList.Entry entry : PlaceList.ENTRIES) {
                if (entry.id.equals(id)) places.add(entry);
            }
        }
        return PendingResults.immediatePendingResult(new PlaceBuffer(new Status(0), places));
    }

    private static boolean ofType(PlaceList.Entry entry, int filter) {
        switch (filter) {
            case AutocompleteFilter.TYPE_FILTER_NONE:
            // Geocode lets every entry pass, and regions keep only city entries, while the Places
            // API also gives areas such as postal codes for that filter.
            case AutocompleteFilter.TYPE_FILTER_GEOCODE:
                return true;
            case AutocompleteFilter.TYPE_FILTER_REGIONS:
                return entry.type == PlaceList.CITY;
            default:
                return entry.type == filter;
        }
    }

    private static String[] words(String text) {
        String trimmed = text.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", " ").trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split(" ");
    }

    private static boolean matches(String text, String[] tokens) {
        for (String token : tokens) {
            if (wordStart(text, token) < 0) return false;
        }
        return true;
    }

    /** Index in text of a word starting with token, or -1. */
    private static int wordStart(String text, String token) {
        String lower = text.toLowerCase(Locale.US);
        for (int i = lower.indexOf(token); i >= 0; i = lower.indexOf(token, i + 1)) {
            if (i == 0 || !Character.isLetterOrDigit(lower.charAt(i - 1))) return i;
        }
        return -1;
    }

    private static final class Prediction implements AutocompletePrediction {
        private final PlaceList.Entry entry;
        private final String[] tokens;

        Prediction(PlaceList.Entry entry, String[] tokens) {
            this.entry = entry;
            this.tokens = tokens;
        }

        @Override
        public String getPlaceId() {
            return entry.id;
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return styled(entry.fullText(), matchStyle);
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            return styled(entry.primary, matchStyle);
        }

        private CharSequence styled(String text, CharacterStyle style) {
            if (style == null) return text;
            SpannableString spannable = new SpannableString(text);
            for (String token : tokens) {
                int start = wordStart(text, token);
                if (start >= 0) {
                    spannable.setSpan(CharacterStyle.wrap(style), start, start + token.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannable;
        }

        @Override
        public AutocompletePrediction freeze() {
            return this;
        }

        @Override
        public String toString() {
            return entry.fullText();
        }
    }
}

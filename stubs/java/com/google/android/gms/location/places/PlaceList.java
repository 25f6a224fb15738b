// Part of the stand-in for Google Play services' legacy Places API (not served here): the small
// place list its autocomplete searches. Street addresses (most in Portland, OR) and two cities.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

final class PlaceList {
    private PlaceList() {
    }

    static final int ADDRESS = AutocompleteFilter.TYPE_FILTER_ADDRESS;
    static final int CITY = AutocompleteFilter.TYPE_FILTER_CITIES;

    /** A place: id, kind, primary text, secondary text and coordinates. */
    static final class Entry implements Place {
        final String id;
        final int type;
        final String primary;
        final String secondary;
        final LatLng latLng;

        Entry(String id, int type, String primary, String secondary, double lat, double lng) {
            this.id = id;
            this.type = type;
            this.primary = primary;
            this.secondary = secondary;
            this.latLng = new LatLng(lat, lng);
        }

        String fullText() {
            return primary + ", " + secondary;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }

        @Override
        public Place freeze() {
            return this;
        }
    }

    /**
     * Autocomplete and getPlaceById search only these entries, where the Places API asks Google's
     * servers; any other id finds no place.
     */
    static final Entry[] ENTRIES = {
            new Entry("pdx-01", ADDRESS, "1005 W Burnside St", "Portland, OR 97209, USA", 45.5231, -122.6815),
            new Entry("pdx-02", ADDRESS, "701 SW 6th Ave", "Portland, OR 97204, USA", 45.5190, -122.6788),
            new Entry("pdx-03", ADDRESS, "1219 SW Park Ave", "Portland, OR 97205, USA", 45.5162, -122.6833),
            new Entry("pdx-04", ADDRESS, "1945 SE Water Ave", "Portland, OR 97214, USA", 45.5084, -122.6655),
            new Entry("pdx-05", ADDRESS, "1 N Center Court St", "Portland, OR 97227, USA", 45.5316, -122.6668),
            new Entry("pdx-06", ADDRESS, "4033 SW Canyon Rd", "Portland, OR 97221, USA", 45.5101, -122.7153),
            new Entry("pdx-07", ADDRESS, "3203 SE Woodstock Blvd", "Portland, OR 97202, USA", 45.4812, -122.6308),
            new Entry("pdx-08", ADDRESS, "1500 NE Alberta St", "Portland, OR 97211, USA", 45.5590, -122.6499),
            new Entry("pdx-09", ADDRESS, "2300 NW Thurman St", "Portland, OR 97210, USA", 45.5355, -122.7005),
            new Entry("pdx-10", ADDRESS, "1600 SE Hawthorne Blvd", "Portland, OR 97214, USA", 45.5121, -122.6496),
            new Entry("pdx-11", ADDRESS, "700 NE Multnomah St", "Portland, OR 97232, USA", 45.5316, -122.6585),
            new Entry("pdx-city", CITY, "Portland", "OR, USA", 45.5152, -122.6784),
            new Entry("sea-01", ADDRESS, "400 Broad St", "Seattle, WA 98109, USA", 47.6205, -122.3493),
            new Entry("sea-city", CITY, "Seattle", "WA, USA", 47.6062, -122.3321),
            new Entry("sfo-01", ADDRESS, "1 Dr Carlton B Goodlett Pl", "San Francisco, CA 94102, USA", 37.7793, -122.4193),
            new Entry("nyc-01", ADDRESS, "350 5th Ave", "New York, NY 10118, USA", 40.7484, -73.9857),
            new Entry("chi-01", ADDRESS, "233 S Wacker Dr", "Chicago, IL 60606, USA", 41.8789, -87.6359),
            new Entry("dca-01", ADDRESS, "1600 Pennsylvania Ave NW", "Washington, DC 20500, USA", 38.8977, -77.0365),
    };
}

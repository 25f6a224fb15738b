// Stand-in for svg-android's SVGParser (com.larvalabs.svgandroid, not served here): parsePath
// hands the SVG path data on to support-compat's PathParser.
package com.larvalabs.svgandroid;

import android.graphics.Path;
import android.support.v4.graphics.PathParser;

public class SVGParser {
    private SVGParser() {
    }

    /** The Path of SVG path data such as "M10,10 L20,20 Z". */
    public static Path parsePath(String pathString) {
        return PathParser.createPathFromPathData(pathString);
    }
}

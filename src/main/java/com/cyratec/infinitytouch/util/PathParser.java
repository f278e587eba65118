package com.cyratec.infinitytouch.util;

import android.graphics.Path;

public class PathParser {

    /**
     * Builds a Path from SVG path data, e.g. the fingerprintPath string.
     */
    public static Path createPathFromPathData(String pathData) {
        return androidx.core.graphics.PathParser.createPathFromPathData(pathData);
    }
}

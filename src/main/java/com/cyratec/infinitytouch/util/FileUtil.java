package com.cyratec.infinitytouch.util;

import java.io.File;
import java.net.URLConnection;

public class FileUtil {

    /**
     * Guessed from the file name, e.g. "image/png"; null when the extension is unknown.
     */
    public static String getMIMETypeFromFile(File file) {
        return URLConnection.guessContentTypeFromName(file.getName());
    }
}

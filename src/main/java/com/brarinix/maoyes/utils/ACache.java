/*
 * get uses an ACache folder in the app's cache directory, creating it when missing. Each key maps
 * to one file whose name is the URL-encoded key, so put replaces the whole value and getAsString
 * reads the whole file back. Being in the cache directory, entries may be removed by the system.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Strings cached by key, one file a key in the app's cache directory.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        try {
            // URL-encoding turns any key into one flat file name, for example "a/b" becomes
            // "a%2Fb".
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, String value) {
        try (OutputStream out = new FileOutputStream(file(key))) {
            // On an IOException the stack trace is printed and the call returns normally.
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the cached string, or null when nothing is cached under the key
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The \A delimiter makes next() return the whole file as one token; an empty file has
            // no token, so it yields "" and not null.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }
}

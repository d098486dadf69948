/*
 * Reads a whole asset into a String, copying it in 4096-byte chunks.
 */
package com.evvetec.bratenix.util;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads text files bundled in assets.
 */
public final class AssetUtil {
    /**
     * The UTF-8 text of the asset at path.
     */
    public static String readAsset(AssetManager assets, String path) {
        // try-with-resources closes the stream; a missing or unreadable asset becomes a
        // RuntimeException wrapping the IOException.
        try (InputStream in = assets.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after every chunk is copied keeps a multi-byte character split across
            // two reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

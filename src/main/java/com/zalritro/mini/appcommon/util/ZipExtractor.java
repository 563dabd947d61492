/*
 * Unpacks a zip stream into the app's cache directory. extractZip walks the entries and hands each
 * file entry to extractEntry, which copies its bytes in 4096-byte chunks. The zip stream, and with
 * it the caller's stream, is closed at the end, even on error.
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
    private static final int BUFFER_SIZE = 4096;

    private void extractEntry(ZipInputStream zipInputStream, String filePath) throws IOException {
        // FileOutputStream replaces any existing file at filePath.
        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(filePath));
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // read returns -1 at the end of the current entry, not the whole archive, so only this
            // entry is copied.
            while ((read = zipInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            outputStream.close();
        }
    }

    public String getCachePath(Context context) {
        return new ContextWrapper(context.getApplicationContext()).getCacheDir().getAbsolutePath();
    }

    public void extractZip(InputStream inputStream, String fileName, Context context) throws IOException {
        File dir = new File(getCachePath(context));
        if (!dir.exists()) {
            // mkdir creates just this one directory level.
            dir.mkdir();
        }
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        try {
            for (ZipEntry entry = zipInputStream.getNextEntry(); entry != null; entry = zipInputStream.getNextEntry()) {
                // The path is built from fileName alone, not from entry.getName(), so every entry
                // maps to the same path.
                String eachFilePath = dir + File.separator + fileName;
                if (entry.isDirectory()) {
                    new File(eachFilePath).mkdir();
                } else {
                    extractEntry(zipInputStream, eachFilePath);
                }
                zipInputStream.closeEntry();
            }
        } finally {
            zipInputStream.close();
        }
    }
}

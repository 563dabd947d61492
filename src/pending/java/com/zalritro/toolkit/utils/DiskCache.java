/*
 * Returns a local File for a URL, looking first in the in-memory LRUCache, then in a directory on
 * disk, and downloading into that directory when neither has it. Files are named by the hex MD5 of
 * the URL, and each disk hit or download is registered in the memory cache. One instance is shared
 * through getInstance and keeps only a weak reference to the application context, so lookups that
 * miss memory return null once that context is gone. trimDiskCacheIfExpired clears the whole
 * directory when it is judged too old.
 */
package com.zalritro.toolkit.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zalritro.appcommons.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class DiskCache implements Closeable{

    private static final String TAG = "DiskCache";
    private static DiskCache bDiskCache;
    private WeakReference<Context> appContext;
    private File bCacheDir = null;
    private LRUCache lruCache = null;

    private DiskCache(Context context) {
        // The application context is kept rather than the caller's, so an activity passed in is
        // not retained.
        appContext = new WeakReference<Context>(context.getApplicationContext());
        bCacheDir = getCacheDir(context, "webdir"); // directory to store cached files
        if (!bCacheDir.exists()) {
            // mkdir creates only the last directory level.
            bCacheDir.mkdir();
        }

        lruCache = LRUCache.getChacheInstance();
    }

    public static DiskCache getInstance(Context context) {
        synchronized (DiskCache.class) {
            // Created once under the class lock; later calls ignore their context argument.
            if (bDiskCache == null) {
                bDiskCache = new DiskCache(context);
            }
            return bDiskCache;
        }
    }

    public File getCachedFile(String url) {
        File file = null;
        String imageName = DiskCache.hashKeyForDisk(url);
        file = lruCache.getFileFromMemCache(imageName);

        if (file != null) {
            Log.d(TAG, "file found in memory LRU cache");
        } else {
            // The disk lookup and the download both rebuild the cache path from the context, so
            // once it is collected the method gives up.
            if (appContext.get() == null ) {
                return null;
            }
            file = getFileFromBDiskCache(url,imageName);
        }
        return file;
    }

    private File getFileFromBDiskCache(String url, String imageName) {
        File file = null;
        String cacheDir = getCacheDir(appContext.get(),"webdir").getAbsolutePath();
        file = new File(cacheDir, imageName);
        // A file already on disk is only promoted into memory; it is not refetched from the
        // network, however old it is.
        if (file.exists() && file.isFile() && file.canRead()){
            Log.d(TAG, "file found in Disk LRU cache");
            lruCache.addFileToMemoryCache(imageName,file);
        }
        else {
            file = processData(url,imageName);
        }
        return file;
    }

    /**
     * Copies the response byte by byte through 8 KB buffers into a temporary file, which becomes
     * the cache file only when complete. The file is then registered in memory and returned once
     * the finally block has run; null is returned when the download fails.
     */
    private File processData(String url, String imageName) {
        File cachedFile;
        Log.d(TAG, "File not exist in cache! Start downloading");
        File bCacheDirectory = getCacheDir(appContext.get(), "webdir");
        File file = new File(bCacheDirectory, imageName);
        File tmpFile = new File(bCacheDirectory, imageName + ".tmp");
        boolean downloaded = false;
        HttpURLConnection httpUrlConnection = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            httpUrlConnection = (HttpURLConnection) new URL(url)
                    .openConnection();

            in = new BufferedInputStream(httpUrlConnection.getInputStream(),
                    8192);
            out = new BufferedOutputStream(new FileOutputStream(tmpFile), 8192);

            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            downloaded = true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
                downloaded = false;
                e.printStackTrace();
            }
        }
        // The temp file is renamed only after a full copy and a clean close. Any failure, a failed
        // rename included, deletes it and returns null, so a partial download never sits under the
        // final name.
        if (!downloaded || !tmpFile.renameTo(file)) {
            tmpFile.delete();
            return null;
        }
        Log.d(TAG, "File downloaded into Cache");
        cachedFile = file;
        lruCache.addFileToMemoryCache(imageName, cachedFile);

        return cachedFile;
    }

    /**
     * Creates a unique subdirectory of the designated app cache directory. Tries to use external
     * but if not mounted, falls back on internal storage.
     */
    public static File getCacheDir(final Context context, final String uniqueName) {
		File cacheDir = null;
		File externalCacheDir = DiskCache.getExternalCacheDir(context);
		File internalCacheDir = null;
		if (context != null) {
			internalCacheDir = context.getCacheDir();
		}
		// With no context or no internal cache directory, a fixed path that does not depend on the
		// context is used.
		if (context == null || internalCacheDir == null) {
			cacheDir = new File(
					"/Android/data/com.zalritro.base/cache/" + uniqueName);
		} else {
			String cachePath;
			// External storage is used when its directory exists and it is either mounted or built
			// in; otherwise the internal cache directory is used.
			if (externalCacheDir != null && (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState()) || !DiskCache.isExternalStorageRemovable())) {
				cachePath = externalCacheDir.getPath();
			} else {
				cachePath = internalCacheDir.getPath();
			}
			cacheDir = new File(cachePath + File.separator + uniqueName);
		}
        return cacheDir;
    }

    private static File getExternalCacheDir(final Context context) {
        if (Utils.hasFroyo()) {
            return context.getExternalCacheDir();
        }

        // Before Froyo we need to construct the external cache dir ourselves
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    @SuppressLint("NewApi")
    private static boolean isExternalStorageRemovable() {
        if (Utils.hasGingerbread()) {
            return Environment.isExternalStorageRemovable();
        }
        // Before Gingerbread the storage counts as removable, so getCacheDir then requires it to
        // be mounted.
        return true;
    }

    /**
     * A hashing method that changes a string (like a URL) into a hash suitable for using as a
     * disk filename.
     *
     * @param key The key used to store the file
     * @return A {@link String} unique to the original key
     */
    public static String hashKeyForDisk(final String key) {
        String cacheKey;

        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            // MD5 yields 16 bytes, so the key is 32 hex characters.
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // The fallback key is the decimal String.hashCode, which distinct URLs can share.
            cacheKey = String.valueOf(key.hashCode());
        }

        return cacheKey;
    }

    private static String bytesToHexString(byte[] bytes) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255, so toHexString yields at most
            // two digits.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                // Pads single digits so every byte takes two characters: byte 10 gives "a",
                // written as "0a".
                stringBuilder.append('0');
            }
            stringBuilder.append(hex);
        }

        return stringBuilder.toString();
    }

	public void trimDiskCacheIfExpired(Context context) {

		Log.d(TAG, "Check Cache data expire time");
		File cacheDir = getCacheDir(context, "webdir");
		long currentTime = new Date().getTime();
		// Converted from minutes to milliseconds: a value of 30 gives 1,800,000.
		long timeToLive = CacheConstants.CACHE_TIME_TO_LIVE * 60 * 1000;

		File[] fList = cacheDir.listFiles();
        if (fList != null && fList.length > 0) {
            // Age is judged by the first entry listFiles returns. When that age exceeds the limit,
            // every file in the directory is deleted, not just stale ones, and the cached-data
            // flag in preferences is cleared.
            if (currentTime - fList[0].lastModified() > timeToLive) {
                synchronized (DiskCache.class) {
                    for (File f : fList) {
                        Log.d(TAG, "Cache data expires! Start Cache trimming");
                        f.delete();

                    }
                }
                // setting iscached false for full list data
                SharedPreferenceUtils.setIsBusWebViewDataCached(context, false);
            }
        }
    }

    /**
     * Closing does nothing; the shared instance and its memory cache stay in use.
     */
    @Override
    public void close()  {

    }
}

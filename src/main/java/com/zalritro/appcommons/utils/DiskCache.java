/*
 * Keeps downloaded web resources as files under a webdir cache directory, fronted by an in-memory
 * LRU of File objects. getCachedFile hashes the URL to a key, then tries the memory cache, then an
 * existing readable file on disk, and finally downloads the URL into that file; disk hits and
 * fresh downloads are both added to the memory cache. The instance is a process-wide singleton
 * that holds only a weak reference to the application context. trimDiskCacheIfExpired wipes the
 * whole directory once its entries outlive a configured time-to-live.
 */
package com.zalritro.appcommons.utils;

import com.zalritro.toolkit.utils.LRUCache;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zalritro.utilities.utils.Utils;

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

import app.logging.DebugLog;

public class DiskCache implements Closeable {

	private static final String TAG = "DiskCache";

	private File bCacheDir = null;

	private static DiskCache bDiskCache;

	private LRUCache lruCache;

	/**
	 * Stores the application context so the singleton does not hold on to an Activity; mkdir
	 * creates only the last path level, so the parent cache directory must already exist.
	 */
	private DiskCache(Context appcontext) {

		appContext = new WeakReference<Context>(appcontext.getApplicationContext());
		bCacheDir = getCacheDir(appcontext, "webdir");
		if (!bCacheDir.exists()) {
			bCacheDir.mkdir();
		}
		lruCache = LRUCache.getChacheInstance();
	}

	/**
	 * Held weakly, so getCachedFile returns null instead of touching disk once the context has
	 * been collected.
	 */
	private WeakReference<Context> appContext;

	/**
	 * Writes two lowercase hex digits per byte: 0x0A gives "a", which is padded to "0a"; byte -1
	 * is masked to 255 and gives "ff".
	 */
	static private String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}

	public static File getCacheDir(Context context, String uniqueName) {
		final File extfilesdir = getExternalCacheDir(context);

		File intfilesdir = null;
		if (context != null) {
			intfilesdir = context.getCacheDir();
		}

		// With no context or no internal cache dir, a fixed path is used.
		if ((context == null) || (intfilesdir == null)) {
			return new File("/Android/data/com.zalritro.base/cache/", uniqueName);
		}

		String cachePath;
		// The internal cache dir is used when there is no external one, or when external storage
		// is both unmounted and removable; otherwise the external one is used.
		if ((extfilesdir == null) || ((!"mounted".equals(Environment.getExternalStorageState())) && isExternalStorageRemovable())) {
			cachePath = intfilesdir.getPath();
		} else {
			cachePath = extfilesdir.getPath();
		}
		return new File(cachePath, uniqueName);
	}

	/**
	 * Before Froyo the conventional external cache path is built by hand, because
	 * Context.getExternalCacheDir is not available there.
	 */
	private static File getExternalCacheDir(Context context) {
		if (Utils.hasFroyo()) {
			return context.getExternalCacheDir();
		} else {
			String ext = "/Android/data/" + context.getPackageName() + "/cache/";
			return new File(Environment.getExternalStorageDirectory().getPath() + ext);
		}
	}

	/**
	 * The url is used only when the file is absent and has to be downloaded; the key names the
	 * file.
	 */
	private File getFileFromBDiskCache(String url, String key) {

		File file;

		String dataCachePath = getCacheDir(appContext.get(), "webdir").getAbsolutePath();
		file = new File(dataCachePath, key);
		if (file != null && file.exists() && file.isFile() && file.canRead()) {
			DebugLog.debugTagged(TAG, "file found in Disk LRU cache");
			lruCache.addFileToMemoryCache(key, file);
			return file;
		}
		return processData(url, key);
	}

	/*
	 * Return instance of DiskCache
	 */
	public static DiskCache getInstance(Context appcontext) {
		synchronized (DiskCache.class) {
			if (bDiskCache == null) {
				bDiskCache = new DiskCache(appcontext);
			}
			return bDiskCache;
		}
	}

	/**
	 * A SHA-256 digest yields a 64-character hex name that is usable as a file name for any URL;
	 * if the algorithm is unavailable, the decimal String.hashCode of the key is used instead.
	 */
	public static String hashKeyForDisk(String key) {
		String cacheKey;
		try {
			final MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(key.getBytes());
			cacheKey = bytesToHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			cacheKey = String.valueOf(key.hashCode());
		}
		return cacheKey;
	}

	@SuppressLint("NewApi")
	private static boolean isExternalStorageRemovable() {
		// Platforms without this query are treated as removable, which makes getCacheDir pick the
		// internal cache whenever storage is unmounted.
		return (Utils.hasGingerbread()) ? Environment.isExternalStorageRemovable() : true;
	}

	/**
	 * Copies the response byte by byte through 8 KB buffers into the key's file; the downloaded
	 * flag is set only after the full copy and flush succeed.
	 */
	private File processData(String url, String key) {
		DebugLog.debugTagged(TAG, "File not exist in cache! Start downloading");

		HttpURLConnection urlConnection = null;
		BufferedOutputStream outputStream = null;
		BufferedInputStream inputStream = null;

		File dataCachePath = getCacheDir(appContext.get(), "webdir");
		File bDiskLocation = new File(dataCachePath, key);
		boolean downloaded = false;
       
		try {
			final URL urlForCache = new URL(url);
			urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlForCache.openConnection());

			inputStream = new BufferedInputStream(urlConnection.getInputStream(), 8192);
			outputStream = new BufferedOutputStream(new FileOutputStream(bDiskLocation), 8192);

			int i;
			while ((i = inputStream.read()) != -1) {
				outputStream.write(i);
			}
			outputStream.flush();
			downloaded = true;
		} catch (IOException e) {
			DebugLog.error(e.getMessage());
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				DebugLog.error(e.getMessage());
			}
		}

		// After any IO failure the partly written file is removed so later lookups do not take it
		// for a valid entry, and null is returned.
		if (!downloaded) {
			bDiskLocation.delete();
			return null;
		}

		DebugLog.debugTagged(TAG, "File downloaded into Cache");

		lruCache.addFileToMemoryCache(key, bDiskLocation);  

		return bDiskLocation;
	}

	public File getCachedFile(String fileurl) {
		String fileKey = hashKeyForDisk(fileurl);

		// A memory hit is checked with exists() because trimming can delete the file behind a File
		// object that is still in the memory cache.
		File bDiskFile = lruCache.getFileFromMemCache(fileKey);
		if (bDiskFile != null && bDiskFile.exists()) {
			DebugLog.debugTagged(TAG, "file found in memory LRU cache");
			return bDiskFile;
		}

		if (appContext.get() == null) {
			return null;
		}

		return getFileFromBDiskCache(fileurl, fileKey);
	}

	@Override
	public void close() throws IOException {
	}

	public void trimDiskCacheIfExpired(Context context) {
		
		
		DebugLog.debugTagged(TAG, "Check Cache data expire time");
		File cacheFolder = getCacheDir(context, "webdir");
		long intervalMillis = new Date().getTime();
		// The constant is in minutes: a value of 30 gives 30 × 60 × 1000 = 1,800,000 ms.
		long cacheTimeToLiveInMillis = AppCommonsConstants2.CACHE_TIME_TO_LIVE * 60 * 1000;
		File[] files = cacheFolder.listFiles();

		if (files != null && files.length > 0) {
			// Only the first listed file's age is compared; if it exceeds the limit, every file in
			// the directory is deleted under the same class lock that getInstance uses.
			File firstFile = files[0];
			if (intervalMillis - firstFile.lastModified() > cacheTimeToLiveInMillis) {
				synchronized (DiskCache.class) {
					for (File file : files) {
						DebugLog.debugTagged(TAG, "Cache data expires! Start Cache trimming");
						file.delete();
					}
				}
				// Clears the stored flag so the bus web-view data is no longer marked as cached
				// after the wipe.
				SharedPreferenceUtils.setIsBusWebViewDataCached(context , false);
			}
		}

	}
}

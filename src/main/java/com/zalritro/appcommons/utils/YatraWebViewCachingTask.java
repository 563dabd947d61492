package com.zalritro.appcommons.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Process;

import app.logging.DebugLog;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class will cache the web view files (js and css for now) from the
 * webviewUrl and the URLs present in the webviewUrl page.
 *
 */
public class YatraWebViewCachingTask {

    /**
     * Every DownloderTask is queued on the pool built in the constructor, so at most
     * CORE_POOL_SIZE downloads run at once and the rest wait in order.
     */
    private static final String TAG = "YatraWebViewCachingTask";
    private boolean isFetchingWebViewUrl = false;

    /*  BIG FUN :
        Instead of using the plain (task.execute( )) method of the AsyncTask,
        using (task.executeOnExecutor() ), we are making sure that the tasks
        are run parallel upto the core pool size and there after added to a
        queue for further processing.*/
    private static final int CORE_POOL_SIZE = 5;
    /**
     * Equal to the core size: with the unbounded queue the pool never grows past 5 threads, and
     * extra tasks wait instead.
     */
    private static final int MAXIMUM_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_TIME = 1;
    private static final String HTML_A_LINK_PATTERN = "http:[\\'\"]?([^\\'\" >]+)";
    private final ThreadPoolExecutor mDownloadThreadPool;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private final BlockingQueue<Runnable> mDownloadWorkQueue;
    private static YatraWebViewCachingTask instance = null;
    private static WeakReference<Context> appContext;
    private static DiskCache diskCache = null;

    /**
     * A private constructor to make this class Singleton
     *
     * @param context of the application
     * @param diskCache cache for the downloaded files
     */
    private YatraWebViewCachingTask(Context context, DiskCache diskCache) {
        // Unbounded, so submitting never blocks or rejects.
        mDownloadWorkQueue = new LinkedBlockingDeque<Runnable>();
        mDownloadThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                mDownloadWorkQueue);
    }

    /**
     * Use to get the YatraWebViewCaching task instance
     *
     * @return the YatraWebViewCachingTask singleton
     */
    public static YatraWebViewCachingTask getInstance(Context context,
            DiskCache cachedFileObj) {
        // Each call replaces the shared cache and context, so the latest caller's DiskCache serves
        // every task that has not run yet.
        diskCache = cachedFileObj;
        // Only the application context is kept, and only weakly, so no Activity is held by the
        // singleton.
        appContext = new WeakReference<Context>(context.getApplicationContext());
        if (instance == null) {
            instance = new YatraWebViewCachingTask(appContext.get(), diskCache);
        }
        return instance;
    }

    /**
     * Starts a background download of the given url
     *
     * @param urlString web url to be cached
     */
    private void startBgTask(String urlString) {
        startBgTask(urlString, false);
    }

    private void startBgTask(String urlString, boolean isWebViewUrl) {
        DebugLog.debug("Caching following url " + urlString);
        DownloderTask task = new DownloderTask(isWebViewUrl);
        task.executeOnExecutor(mDownloadThreadPool, urlString);
    }

    /**
     * Use to Start the CachingTask; https urls are skipped
     *
     * @param urlString web url to be cached
     * @param isWebViewUrl used to differentiate between webview url and its file url
     *
     */
    public void executeWebviewCachingTask(String urlString, boolean isWebViewUrl) {
        // Set before the checks below. Each queued task keeps its own page-or-file choice, so a
        // later call cannot change which branch an earlier queued task takes.
        isFetchingWebViewUrl = isWebViewUrl;
        // Null, empty, or any url containing "https" anywhere, including in a query string, is
        // ignored.
        if (urlString == null || urlString.length() == 0 || urlString.contains("https")  )
            return;

            if (!isWebViewUrl) {
                // Links from a page are cached only if ".js" or ".css" appears somewhere in the
                // url.
                if (urlString.contains(".js") || urlString.contains(".css")) {
                    startBgTask(urlString);
                }
            } else {
                startBgTask(urlString, true);
            }
    }

    /**
     * Fetches the page at the given url and queues caching of the http links found in it
     */
    public void fetchWebViewURL(String useThisURL) {
        InputStream inputStream = null;
        String line;
        try {
            URL url = new URL(useThisURL);
            // Wrapped for Firebase performance monitoring. The connect timeout is 5 s and the read
            // timeout is 30 s.
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestMethod(RequestMethod.GET.toString());
            urlConnection.setReadTimeout(30000);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            // readLine drops line breaks, so the page is matched as a single joined line.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            String response = stringBuilder.toString();
            Pattern pattern = Pattern.compile(HTML_A_LINK_PATTERN,
                    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher matcher = pattern.matcher(response);
            while (matcher.find()) {
                // Each link passes through the same filters as an external call, with isWebViewUrl
                // false. This also clears isFetchingWebViewUrl.
                executeWebviewCachingTask(matcher.group(), false);
            }

        } catch (IOException e) {
            // Failures are only logged; the page is not retried and no link is queued.
            DebugLog.error(e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Runs on mDownloadThreadPool. The page-or-file branch is chosen when the task is queued.
     */
    private class DownloderTask extends AsyncTask<String, Void, Void> {

        private final boolean isPageUrl;

        DownloderTask(boolean isPageUrl) {
            this.isPageUrl = isPageUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Keeps caching work from competing with UI threads.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            if (isPageUrl) {
                // mark the bus web view data as cached
                if (null != appContext.get()) {
                    // Set before the page is fetched, so it stays true even if the fetch fails.
                    SharedPreferenceUtils.setIsBusWebViewDataCached(appContext.get(), true);
                }

                // Cleared before the page is fetched.
                isFetchingWebViewUrl = false;
                fetchWebViewURL(strings[0]);
            } else {
                // The file is handed to the DiskCache most recently passed to getInstance.
                diskCache.getCachedFile(strings[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }
}

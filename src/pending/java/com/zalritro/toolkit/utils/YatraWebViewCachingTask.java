package com.zalritro.toolkit.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.networking.utils.RequestMethod;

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
 * Singleton that caches web view content on a background thread pool.
 * The attribute isFetchingWebViewUrl is set when the web view url itself
 * has to be fetched and scanned for further urls to cache.
 */

public class YatraWebViewCachingTask {
    private static final String TAG = "YatraWebViewCachingTask";
    private boolean isFetchingWebViewUrl = false;
    private static DiskCache bDiskCache;
    private static WeakReference<Context> appContext;
    private static YatraWebViewCachingTask instance;
    private static final String HTML_A_LINK_PATTERN = "http:[\\'\"]?([^\\'\" >]+)";

    /**
     * The work queue is unbounded, so the pool never grows past five threads. Extra tasks wait in
     * the queue, and the one-second keep-alive would only apply to threads above the core size.
     */
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAXIMUM_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT;

    private final BlockingQueue<Runnable> mDownloadWorkQueue;
    private final ThreadPoolExecutor mDownloadThreadPool;

    static {
        KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    }

    /**
     * Called once, from getInstance; the pool lives as long as the singleton.
     */
    private YatraWebViewCachingTask(Context context, DiskCache diskCache) {
        mDownloadWorkQueue = new LinkedBlockingDeque<Runnable>();
        mDownloadThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                mDownloadWorkQueue);
    }

    /**
     * Returns the instance of the YatraWebViewCachingTask, creating it if needed.
     *
     * @param context
     * @param diskCache
     * @return
     */
    public static YatraWebViewCachingTask getInstance(Context context,
                                                      DiskCache diskCache) {

        // Every call replaces the shared cache and context, even when the instance already exists.
        // Pending and later downloads use the latest ones. Only the application context is held,
        // and only weakly.
        bDiskCache = diskCache;
        appContext = new WeakReference<Context>(context.getApplicationContext());
        if (instance == null) {
            instance = new YatraWebViewCachingTask(appContext.get(), bDiskCache);

        }
        return instance;

    }

    /**
     * Starts caching of the given url in the background. When
     * isFetchingUrlContent is set, the url is fetched and scanned for further
     * urls; otherwise only .js and .css urls are cached.
     *
     * @param urlToCache
     * @param isFetchingUrlContent
     */
    public synchronized void executeWebviewCachingTask(final String urlToCache,
                                                       final boolean isFetchingUrlContent) {

        // Read by startBgTask within this same call; the DownloderTask keeps its own copy.
        this.isFetchingWebViewUrl = isFetchingUrlContent;

        // HTTPS urls are not cached here
        if (urlToCache == null || urlToCache.length() == 0 || (urlToCache.contains("https"))) {
            return;
        }
        if (!isFetchingUrlContent) {
            // Also a substring test, so a ".json" url matches ".js" and is cached too.
            if (urlToCache.contains(".js") || urlToCache.contains(".css") ) {
                startBgTask(urlToCache); // caching css and js files
            }
        } else {
            startBgTask(urlToCache); // caching webviewurl
        }
    }

    private void startBgTask(String urlToCache) {

        JavaUtilityLogger.log("Caching following url " + urlToCache);
        DownloderTask downloderTask = new DownloderTask(isFetchingWebViewUrl);
        // executeOnExecutor exists from API 11; older versions fall back to AsyncTask's default
        // executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // If running on a sufficiently recent platform version, use the
            // thread pool executor
            downloderTask.executeOnExecutor(mDownloadThreadPool, urlToCache);
        } else {
            downloderTask.execute(urlToCache);
        }

    }

    /**
     * This method is called to fetch the html content from the web view url and
     * fetch the anchor tag urls from it.
     *
     * @param urlString
     * @see YatraWebViewCachingTask#executeWebviewCachingTask(String, boolean)
     */
    public void fetchWebViewURL(String urlString) {

        URL url;
        InputStream in = null;
        HttpURLConnection urlConnection = null;
        String result = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try {
            url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            // 5 s to connect, 30 s per read; a timeout surfaces as IOException, which is logged,
            // and then nothing further is cached.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestMethod(RequestMethod.GET.toString());
            urlConnection.setReadTimeout(30000);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.connect();
            in = urlConnection.getInputStream();

            inputStreamReader = new InputStreamReader(in);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine drops line breaks, so the page is scanned as one joined string.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line); //SUPPRESS CHECKSTYLE
            }
            result = stringBuilder.toString();
            Pattern regexPattern = Pattern.compile(HTML_A_LINK_PATTERN,
                    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher matcher = regexPattern.matcher(result);
            while (matcher.find()) { //retrieving urls
                // Re-enters with false, so only .js/.css matches are queued.
                executeWebviewCachingTask(matcher.group(), false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class DownloderTask extends AsyncTask<String, Void, Void> {

        private boolean isFetchingWebViewUrl;

        DownloderTask(boolean isFetchingWebViewUrl) {
            this.isFetchingWebViewUrl = isFetchingWebViewUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Background priority keeps downloads from competing with the UI thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // Captured when this task was created, so only a page task does the page fetch. The cached
            // preference is set before the fetch, whatever its outcome.
            if (isFetchingWebViewUrl) {
                if(appContext.get()!=null){
                    SharedPreferenceUtils.setIsBusWebViewDataCached(appContext.get(), true);
                }
                fetchWebViewURL(params[0]);
            } else {
                // Only the call matters here; its return value is dropped.
                bDiskCache.getCachedFile(params[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}

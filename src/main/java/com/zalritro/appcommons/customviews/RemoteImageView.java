package com.zalritro.appcommons.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

/**
 * An image view that shows a picture from a URL, loaded with Picasso into a memory cache of its
 * own, which freeImageMemory empties when the system runs low on memory.
 */
public class RemoteImageView extends AppCompatImageView {

    private static LruCache memoryCache;
    private static Picasso picasso;

    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads url into this view; a null or empty url clears it.
     */
    public void setImageUrl(String url) {
        if (url == null || url.isEmpty()) {
            picasso(getContext()).cancelRequest(this);
            setImageDrawable(null);
            return;
        }
        picasso(getContext()).load(url).into(this);
    }

    private static synchronized Picasso picasso(Context context) {
        if (picasso == null) {
            Context appContext = context.getApplicationContext();
            memoryCache = new LruCache(appContext);
            picasso = new Picasso.Builder(appContext).memoryCache(memoryCache).build();
        }
        return picasso;
    }

    /**
     * Drops every image the remote image views hold in memory.
     */
    public static synchronized void freeImageMemory() {
        if (memoryCache != null) {
            memoryCache.clear();
        }
    }
}

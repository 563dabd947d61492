/*
 * Process-wide cache that maps string keys to File objects, weighted by file size in kilobytes and
 * capped at one eighth of the JVM's maximum heap. Callers get the lazily created singleton, store
 * files under a key and read them back later; adding through this class never replaces an existing
 * key.
 */
package com.zalritro.toolkit.utils;

import android.content.Context;
import androidx.collection.LruCache;

import java.io.File;

public class LRUCache {

	final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    /**
     * Example: a 256 MB heap gives maxMemory 262144 KB, so cacheSize is 32768 KB.
     */
    final int cacheSize = maxMemory / 8;
    private Context context;
    private static final String FILE_CACHE_DIR = "yatra";
    
    static LRUCache instance;
    private static LruCache<String, File> mMemoryCache;  
    
    private LRUCache(){
    	 mMemoryCache = new LruCache<String, File>(cacheSize) {
    		 
	         // Integer division means files under 1024 bytes weigh nothing toward the limit.
	         @Override
	         protected int sizeOf(String key, File file) {
	             // The cache size will be measured in kilobytes rather than
	             // number of items.
	             return (int) (file.length() / 1024);
	         }
    	 };
    }
    
    public static LRUCache getChacheInstance(){

    	if (instance == null){
    		instance = new LRUCache();
    	}
    	return instance;
    }

    public void addFileToMemoryCache(String key, File file) {
       if (getFileFromMemCache(key) == null) {
           mMemoryCache.put(key, file);
       }
    }

    public File getFileFromMemCache(String key) {
        return mMemoryCache.get(key);
    }
}

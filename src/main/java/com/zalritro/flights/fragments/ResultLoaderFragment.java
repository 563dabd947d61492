/*
 * Holds loading, ready, from-cache and result-count state that other code sets and reads through
 * plain accessors. The fragment itself never changes this state. Once the host activity is
 * created, it finds the preloader layout in the activity, hides it and hands it to
 * AppCommonUtils.showShimmer. It then sends analytics user properties that include the current
 * fromCache value. It also declares listener interfaces for result, visibility and loaded
 * callbacks, none of which is implemented here.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.flights.R;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

public class ResultLoaderFragment extends Fragment {

    private boolean  loading;
    private boolean ready;
    private boolean fromCache;
    private int resultCount;

    private LinearLayout preloaderLayout ;
    private Handler handler;
    private Runnable timeoutRunnable;
    private int count  = 0;

    private HashMap<String, Object> analyticsParams = new HashMap<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setProperties();
        // The map is a field, so it is cleared before each dispatch to drop any earlier entries.
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "flights");
        analyticsParams.put("activity_name","FlightResultFetchActivity");
        analyticsParams.put("method_name","Flight OnActivity Create");
        // This records fromCache as it stands at this moment, so setFromCache only affects this
        // value if it is called before the fragment reaches onActivityCreated.
        analyticsParams.put("param1", fromCache);
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    public void setProperties() {
        // The lookup goes through the activity's view hierarchy, not this fragment's own view, so
        // the host layout must contain preloader_layout.
        preloaderLayout = (LinearLayout)getActivity().findViewById(R.id.preloader_layout);
        preloaderLayout.setVisibility(View.GONE);

        AppCommonUtils.showShimmer(preloaderLayout);
    }

    public int getResultCount() {
        return resultCount;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isFromCache(){
        return fromCache;
    }

    public boolean isLoading(){
        return loading;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFromCache(boolean fromCache){
            this.fromCache = fromCache;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_result_loader,null);
        
        return view;
    }

    /**
     * Receives whether a result came from the cache.
     */
    public interface OnResultListener {
        
        void onResult(boolean isFromCache);
    
       
    }

    /**
     * Receives show and hide events.
     */
    public interface OnVisibilityListener {
        
        void onShow();
        
        void onHide();
        
        
    }

    public interface OnLoadedListener {
        
        void onLoaded();
    }
}

/*
 * Base for the app's fragments: each subclass gives a layout id and binds views in initializeView
 * after the view is created. The current Order lives on the hosting BaseActivity, and getOrder and
 * setOrder forward to it. The order is saved as JSON in the instance state and pushed back to the
 * activity when the fragment is recreated. Error display and screen analytics are forwarded the
 * same way, so the host must be a BaseActivity.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.models.p2p.Order;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Kept across onCreateView calls so a view from an earlier inflation can be detached from its
     * old parent first.
     */
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only runs on recreation; a fresh start leaves the activity's order untouched.
        if (savedInstanceState != null) {
            Gson gson = new Gson();
            Order order = gson.fromJson(savedInstanceState.getString("order"), Order.class);
            setOrder(order);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Detach the previously inflated view from its old parent before inflating again
        if(view != null){
            ViewGroup parent = (ViewGroup)view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }

        // If inflation throws InflateException, the trace is printed and the previous view, or
        // null, is returned instead.
        try {
            view = inflater.inflate(getLayout(), container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }

        return view;
    }

    protected abstract int getLayout();


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
    }

    protected abstract void initializeView(View view);


    @Override
    public void onClick(View view) {

    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void onAccessGranted(int requestCode) {}

    public void setOrder(Order order) {
        ((BaseActivity)getActivity()).setOrder(order);
    }

    public Order getOrder() {
        return ((BaseActivity)getActivity()).getOrder();
    }


    public boolean isBackAllowed() {
        return true;
    }

    public void onUserRevoked() {
    }

    protected void showErrorMessage(String errorText){
        ((BaseActivity)getActivity()).showErrorMessage(errorText);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        // Written under the same "order" key that onCreate reads back.
        outState.putString("order", gson.toJson(getOrder()));
    }

    protected void addScreenAnalytics(String screenName) {
        ((BaseActivity)getActivity()).addScreenAnalytics(screenName);
    }

    public void onVendorAuthenticationFailed() {}

    public void onVendorAuthenticated() {}
}

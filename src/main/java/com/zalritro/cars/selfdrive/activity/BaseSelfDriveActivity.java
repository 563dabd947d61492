package com.zalritro.cars.selfdrive.activity;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.selfdrive.restapi.Repository;
import com.zalritro.cars.selfdrive.restapi.RepositoryImplWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the self-drive screens. Each screen binds its own layout with DataBindingUtil after
 * super.onCreate and sets up its own toolbar, so the layout and toolbar steps of BaseActivity are
 * left out here. The screens reach the self-drive server through {@link #getRepository()} and hear
 * every event posted on the bus (the base registers in onStart) through {@link #onMessageReceived}.
 */
public abstract class BaseSelfDriveActivity extends BaseActivity {

    /** Intent extra holding the self-drive SearchRequest as JSON. */
    public static final String SEARCH_REQUEST = "searchRequest";

    public final String TAG = getClass().getSimpleName();

    @Override
    public int getLayout() {
        // Not used: createView is skipped, the screens bind their own layouts.
        return 0;
    }

    @Override
    protected void createView() {
        // The screen binds its layout itself after super.onCreate.
    }

    @Override
    protected void initializeToolbar() {
        // The screen sets its own toolbar once its layout is bound.
    }

    @Override
    protected void initializeView() {
    }

    public Repository getRepository() {
        return RepositoryImplWrapper.RepositoryImpl.INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusMessage(Object message) {
        onMessageReceived(message);
    }

    /** Every object posted on the bus while this screen is started. */
    public abstract void onMessageReceived(Object message);
}

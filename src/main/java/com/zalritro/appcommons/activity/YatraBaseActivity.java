/*
 * Base activity that places a screen's content inside a shared activity_base_layout, whose
 * content_frame holds either an inflated layout or a fragment. The setContentView overloads set
 * the base layout first, fill content_frame, and then usually call getActionBarToolbar. That
 * method takes both drawers out of the drawer layout and installs the toolbar as the support
 * action bar, with its navigation icon routed to onBackPressed. Back presses first slide away a
 * visible error view before normal back handling runs. onCreate stores a tablet flag in a static
 * field shared by all instances and locks the orientation from it. The service callbacks are empty
 * defaults.
 */
package com.zalritro.appcommons.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.interfaces.OnMessageDismissedListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.utilities.customviews.ScrimInsetsFrameLayout;
import com.zalritro.utilities.customviews.ScrimInsetsScrollView;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;

public abstract class YatraBaseActivity extends BaseActivity {
    /**
     * Called once when the error view's slide-out animation ends, then cleared, so each
     * registration fires at most once.
     */
    protected OnMessageDismissedListener messageDismissedListener;
    protected boolean canDismiss;
    /**
     * Static, so the value written by the most recently created instance is seen by every
     * instance; setScreenOrientation reads it.
     */
    protected static boolean isTablet;
    protected Toolbar actionBarToolbar;
    protected HashMap<String, Object> extras = new HashMap<String, Object>();
    public long timestamp;
    /**
     * Created in onCreate with no looper argument, so it posts to the thread that ran onCreate.
     */
    protected Handler handler;
    private int pendingFlags;
    private DrawerLayout drawerLayout;


    /**
     * Does nothing unless ValidationUtils finds an error view that is currently visible. Otherwise
     * it plays a slide animation and sets the view to GONE when the animation ends. mView may be
     * null; if given, it stays unclickable while the animation runs and is made clickable again at
     * the end.
     */
    public void dismissError(final View mView) {
        final View errorView = ValidationUtils.getErrorView(this);
        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
            Animation slideAnim = AnimationUtils.loadAnimation(YatraBaseActivity.this,
                    R.anim.slide_up_from_bottom);
            slideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (errorView != null)
                        errorView.setVisibility(View.GONE);
                    if (mView != null)
                        mView.setClickable(true);
                    if (messageDismissedListener != null) {
                        messageDismissedListener.onMessageDismissed();
                        // Cleared after the call so a later dismissal does not notify the same
                        // listener again.
                        messageDismissedListener = null;
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            errorView.startAnimation(slideAnim);
            // Blocking clicks right after the animation starts keeps the user from triggering the
            // same action again before the error view is gone.
            if (mView != null)
                mView.setClickable(false);
        }
    }


    /**
     * Must run after activity_base_layout has been set, because it looks up drawer_layout and both
     * drawers by id. Both drawers are removed through the right drawer's parent. The toolbar is
     * looked up and configured only on the first call; later calls return the cached toolbar.
     */
    protected final Toolbar getActionBarToolbar() {

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // Detach both drawers from their parent
        ScrimInsetsScrollView mNavDrawer = (ScrimInsetsScrollView) drawerLayout.findViewById(R.id.navdrawer);
        ScrimInsetsFrameLayout mRightDrawer = (ScrimInsetsFrameLayout) drawerLayout.findViewById(R.id.rightdrawer);

        ViewGroup parent = (ViewGroup) mRightDrawer.getParent();
        parent.removeView(mNavDrawer);
        parent.removeView(mRightDrawer);

        if (actionBarToolbar == null) {
            actionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (actionBarToolbar != null) {
                actionBarToolbar.setNavigationIcon(R.drawable.ic_up);
                setSupportActionBar(actionBarToolbar);
            }
            actionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        return actionBarToolbar;
    }


    /**
     * A ViewStub is replaced by its inflated layout, so on a later call the stub lookup returns
     * null and only the padding step runs. The bottom padding equals actionbar_height and keeps
     * content from sitting under the bar; left, top and right padding are reset to 0.
     */
    public View inflateBottomBar(final int bottomBarId, boolean isDialog) {
        // inflating layout to be shown at bottom
        final ViewStub viewStubView = ((ViewStub) findViewById(R.id.bottom_bar_view_stub));
        if (viewStubView != null) {
            viewStubView.setLayoutResource(bottomBarId);
            viewStubView.inflate();

        }
        final FrameLayout contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        int bottomBarHeight = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
        contentFrame.setPadding(0, 0, 0, bottomBarHeight);

        return contentFrame;
    }

    /**
     * If an error view exists, the first press only dismisses it; a second press then performs the
     * normal back action.
     */
    public void onBackPressed() {
        if (ValidationUtils.isErrorViewExist(this)) {
            dismissError(null);
        } else
            super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before setScreenOrientation, which reads it.
        isTablet = AppCommonUtils.isTablet(this);
        setScreenOrientation();
        handler = new Handler();
    }

    /**
     * content_frame is passed as the parent with attachToRoot false, so the content's layout
     * params are resolved against content_frame before it is added by hand.
     */
    public void setContentView(final int contentId) {
        super.setContentView(R.layout.activity_base_layout);
        ViewGroup mRoot = (ViewGroup) findViewById(R.id.content_frame);
        View inflate = LayoutInflater.from(this).inflate(contentId, mRoot, false);
        mRoot.addView(inflate);
        getActionBarToolbar();
    }


    /**
     * Does nothing until a toolbar has been set up. The title is cleared so that only the custom
     * view shows.
     */
    protected final void setCustomView(final int customViewLayout) {
        if (actionBarToolbar != null) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                getSupportActionBar().setCustomView(customViewLayout);
            }
        }
    }

    /**
     * Requests a change only when the current orientation differs. Example: a tablet currently in
     * portrait is switched to landscape, and nothing is requested when it is already landscape.
     */
    public void setScreenOrientation() {
        if (isTablet) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    public void setContentView(boolean showToolbar, Fragment fragment) {
        super.setContentView(R.layout.activity_base_layout);
        // commit() schedules the transaction, so the fragment's views do not exist yet when this
        // method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        if (showToolbar) {
            getActionBarToolbar();
        } else {
            // The toolbar is cached and hidden but is not set as the support action bar.
            actionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            actionBarToolbar.setVisibility(View.GONE);
        }
    }

    public void setContentView(final int contentId, boolean showToolbar) {
        setContentView(contentId);
    }

    public void setContentView(Fragment fragment) {
        super.setContentView(R.layout.activity_base_layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        getActionBarToolbar();
    }

    public void setContentView(Fragment fragment, boolean showToolbar) {
        super.setContentView(R.layout.activity_base_layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        getActionBarToolbar();
    }

    public void setContentView(android.app.Fragment fragment, boolean showToolbar){
        super.setContentView(R.layout.activity_base_layout);
        // Uses the platform fragment manager, not the support one used by the other overloads.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        getActionBarToolbar();
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty default; subclasses override it to handle responses.
     */
    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer response, RequestCodes requestCode) {

    }

    /**
     * Requires the toolbar to have been set up by one of the setContentView overloads.
     */
    protected void setToolbarHeaderText(String headerText){
        actionBarToolbar.setTitle(headerText);
    }


}

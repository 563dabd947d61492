package com.zalritro.utilities.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.zalritro.utilities.R;
import com.zalritro.utilities.customviews.ScrimInsetsFrameLayout;
import com.zalritro.utilities.customviews.ScrimInsetsScrollView;
import com.zalritro.utilities.interfaces.OnMessageDismissedListener;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;

/**
 * Base Activity for the app's screens.
 * This base activity is nested with framelayout that will inject the actual content to
 * be seen.
 * Check -  utilities_base_layout.xml for completed structure
 */
public abstract class YatraBaseActivity extends AppCompatActivity {

    /**
     * This variable helps to decide whether the device in which the app is running on is
     * Tablet or phone
     */
    protected static boolean isTablet = false;

    /**
     * Action Bar  Toolbar
     */
    protected Toolbar mActionBarToolbar;

    /**
     * Handler
     */
    protected Handler mHandler;

    /**
     * Represents the status bar color if it is needed to change the color from the
     * one in Theme
     */
    private int mThemedStatusBarColor;

    /**
     * Navigation Drawer Layout
     */
    private DrawerLayout mDrawerLayout;
    
    protected HashMap<String, Object> evtActions = new HashMap<>();
    
    public long startTime;

    protected boolean DidComeFromOnCreate;

    protected OnMessageDismissedListener onMessageDismissedListener;

    /**
     * Slides the error view away. Does nothing if there is no error view or it is not visible.
     * clickedView may be null, as it is when called from back handling.
     */
    public void dismissError(final View clickedView) {

        final View errorView = ValidationUtils.getErrorView(YatraBaseActivity.this);

        if (errorView == null) {
            return;
        }
        if (errorView.getVisibility() == View.VISIBLE) {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(YatraBaseActivity.this, R.anim.slide_up_from_bottom);

            slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {

                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (clickedView != null) {
                        clickedView.setClickable(true);
                    }
                    if (onMessageDismissedListener != null) {
                        onMessageDismissedListener.onMessageDismissed();
                        // Cleared after firing, so a registered listener is called at most once.
                        onMessageDismissedListener = null;
                    }
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {

                }
            });
            errorView.startAnimation(slideUpAnimation);
            // Kept unclickable until the animation ends, so repeated taps cannot start the
            // dismissal again.
            if (clickedView != null) {
                clickedView.setClickable(false);
            }

        }
    }

    /**
     * Called by subclasses to obtain a reference to the action bar Toolbar object.
     *
     * @return mActionBarToolbar
     */
    protected final Toolbar getActionBarToolbar() {

        // Expects utilities_base_layout to be the current content, with drawer_layout, navdrawer
        // and rightdrawer present. Both drawers are removed below; later calls find them gone
        // and skip the removal.
        mDrawerLayout = findViewById(R.id.drawer_layout);

        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));


        final ScrimInsetsScrollView mScrimInsetsFrameLayout = mDrawerLayout.findViewById(R.id.navdrawer);

        final ScrimInsetsFrameLayout mRightDrawerLayout = mDrawerLayout.findViewById(R.id.rightdrawer);

        // Removes both drawers from the layout, unless an earlier call already did
        if (mRightDrawerLayout != null) {
            ViewGroup parent = (ViewGroup) mRightDrawerLayout.getParent();

            parent.removeView(mScrimInsetsFrameLayout);
            parent.removeView(mRightDrawerLayout);
        }

        // The toolbar is found and configured only once; later calls return the cached instance.
        if (mActionBarToolbar == null) {
            mActionBarToolbar = findViewById(R.id.toolbar_actionbar);
            mActionBarToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black));

            if (mActionBarToolbar != null) {
                mActionBarToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

                setSupportActionBar(mActionBarToolbar);
                mActionBarToolbar.setNavigationContentDescription("back");
            }

            mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The back arrow goes through onBackPressed, so an open error message is
                   // dismissed before the screen is left.
                   onBackPressed();
                }
            });

        }
        return mActionBarToolbar;
    }


    /**
     * Inflates the bottom bar layout into its stub
     *
     * @param layoutResID - Resource Id for the layout to be inflated
     * @param isCrossIcon - unused
     * @return the content frame
     */
    public View inflateBottomBar(int layoutResID, boolean isCrossIcon) {
        // A ViewStub can be inflated only once. After that the stub id no longer resolves, so
        // repeat calls skip inflation but still pad the frame.
        ViewStub mBottomViewViewStub = findViewById(R.id.bottom_bar_view_stub);
        if (mBottomViewViewStub != null) {
            mBottomViewViewStub.setLayoutResource(layoutResID);
            mBottomViewViewStub.inflate();
        }

        FrameLayout contentFrame = findViewById(R.id.content_frame);
         // Bottom padding equal to actionbar_height keeps content from sitting under the bottom
         // bar.
         contentFrame
                .setPadding(0, 0, 0, this.getResources().getDimensionPixelOffset(R.dimen.actionbar_height));

        return contentFrame;
    }

    public void onBackPressed() {
        // Back first dismisses a visible error message and only leaves the screen when none is
        // shown.
        if (ValidationUtils.isErrorViewExist(YatraBaseActivity.this)) {
            dismissError(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hook of the screens that read their data before building their views (payment web pages,
     * e-cash, terms...): they call it themselves from onCreate. Nothing to read here.
     */
    public void initialiseData() {
    }

    /** Hook of the screens that build their views in a step of their own, after initialiseData. */
    public void initialiseViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so the value is shared by every screen and recomputed in each onCreate.
        isTablet = ValidationUtils.isTablet(this);
        // Tablets are locked to landscape and phones to portrait. The request is made only when it
        // differs from the current one.
        setScreenOrientation();
        mHandler = new Handler();
    }

    @Override
    public void setContentView(int layoutResId) {

        // Every layout is wrapped in the base layout. The screen's own layout is inflated against
        // content_frame for its layout params, without attaching, and then added.
        super.setContentView(R.layout.utilities_base_layout);

        ViewGroup contentView = findViewById(R.id.content_frame);

        View actualViewToBeInflated = LayoutInflater.from(this).inflate(layoutResId,
                contentView, false);

        contentView.addView(actualViewToBeInflated);

        // Runs after the base layout exists, because the toolbar and drawers live in it.
        getActionBarToolbar();

    }

    protected final void setCustomView(int resId) {

        // Does nothing until the toolbar has been installed as the support action bar.
        if (mActionBarToolbar != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(resId);
        }
    }

    public void setHeaderContentDescription() {
        if(mActionBarToolbar==null)
            mActionBarToolbar=findViewById(R.id.toolbar_actionbar);

        final ViewGroup toolbar = mActionBarToolbar;
        if (toolbar != null) {
            // Relies on child index 1 of the toolbar being the title TextView.
            final TextView title = (TextView) toolbar.getChildAt(1);
            // setAccessibilityHeading is available only from API 28.
            if (title != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                title.setAccessibilityHeading(true);
            }
        }
    }

    public void setScreenOrientation() {
        if (isTablet) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    protected void setToolbarHeaderText(String text) {
        // Requires mActionBarToolbar to be set already, normally through setContentView.
        mActionBarToolbar.setTitle(text);
        setHeaderContentDescription();
    }

    public void setContentView(boolean isToolForFeaturedImages,Fragment fragment) {
        super.setContentView(R.layout.utilities_base_layout);

        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,fragment).commit();
        if (isToolForFeaturedImages) {
            getActionBarToolbar();
        } else {

            // With isToolForFeaturedImages false, the toolbar is hidden and the drawers are left
            // in place.
            mActionBarToolbar = findViewById(R.id.toolbar_actionbar);
            mActionBarToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black));
            mActionBarToolbar.setVisibility(View.GONE);
        }
    }

    public void setContentView(int layoutResId, boolean isToolForFeaturedImages) {
            // isToolForFeaturedImages is ignored; this behaves like setContentView(int).
            setContentView(layoutResId);
    }

    public void setContentView(Fragment fragment) {
        super.setContentView(R.layout.utilities_base_layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        getActionBarToolbar();
    }

    public void setContentView(Fragment fragment, boolean isToolForFeaturedImages) {
        super.setContentView(R.layout.utilities_base_layout);

        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        getActionBarToolbar();

    }

    public void setContentView(android.app.Fragment fragment, boolean isToolForFeaturedImages) {
        super.setContentView(R.layout.utilities_base_layout);
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        getActionBarToolbar();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);

    }

    public void setContentDescriptionTitle(String title) {

        mActionBarToolbar.setContentDescription(title);
    }

}

/*
 * Renders one row of the account menu for a given AccountSection. It inflates the layout, binds
 * the section's icon and display text, and makes the whole row clickable. A click on the profile
 * row shows a blocking error dialog when shared preferences hold no profile view model. Any other
 * click goes through buildIntentFor, which records an analytics event and builds the intent for
 * that section's screen; when no intent can be built, the click does nothing.
 */
package com.zalritro.appcommons.userprofile.view.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.FingerprintLinkActivity;
import com.zalritro.appcommons.userprofile.enums.AccountSection;
import com.zalritro.appcommons.userprofile.view.activity.EditProfileActivity;
import com.zalritro.appcommons.userprofile.view.activity.SavedCardsActivity;
import com.zalritro.appcommons.userprofile.view.activity.SavedTravellersActivity;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

import java.util.HashMap;

import app.logging.DebugLog;

public class MyAccountItemView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = MyAccountItemView.class.getSimpleName();
    private Context context;
    private ImageView icon;
    private TextView label;
    private AccountSection item;
    /**
     * Passed to the profile editing screen; only the three-argument constructor sets it, and it
     * does so after init has already run.
     */
    private UserProfileViewModel userProfile;
    /**
     * Reused for every click; trackClick clears it first, so values from an earlier click never
     * carry into the next event.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();

    public MyAccountItemView(Context context, AccountSection item) {
        super(context);
        init(context, item);
    }

    public MyAccountItemView(Context context, AccountSection item, UserProfileViewModel userProfileViewModel) {
        super(context);
        init(context, item);
        this.userProfile = userProfileViewModel;
    }

    public MyAccountItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyAccountItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public MyAccountItemView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
    }


    /**
     * Order matters: the layout must be inflated before findViews can locate the icon and label,
     * and both must be found before bindItem writes to them.
     */
    private void init(Context context, AccountSection item) {
        this.context = context;
        this.item = item;

        LayoutInflater.from(context).inflate(R.layout.my_profile_item_custom_view_layout, this);

        findViews();
        bindItem();
        setupClick();
    }

    private void bindItem() {
        // The icon comes from the section's drawable resource id and the text from its display
        // text, so the row's look is fixed entirely by the AccountSection value.
        setProfileItemIcon(context.getResources().getDrawable(item.getDrawableResourceId()));
        setProfileItemText(item.getDisplayText());
    }

    public void setProfileItemIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setProfileItemText(String text) {
        label.setText(text);
    }

    private void findViews() {
        icon = findViewById(R.id.iv_profile_item_icon);
        label = findViewById(R.id.tv_profile_item_text);
    }

    private void setupClick() {
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The check reads the stored view model, not the userProfile field, so a row built with a
        // view model still shows the error when preferences hold none.
        if (this.item.equals(AccountSection.My_PROFILE) && SharedPreferenceUtils.getUserProfileViewModel(context) == null) {
            showProfileError();
        } else {
            Intent intent = buildIntentFor(item);
            // buildIntentFor returns null when a section's activity class cannot be loaded or the
            // section has no case, and then nothing is started.
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    private void showProfileError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.stat_notify_error);
        // The dialog cannot be cancelled by back or an outside tap, so the user has to press OK to
        // close it.
        builder.setMessage("We are not able to get your profile data now. Please try after sometime.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each case sends its analytics event before building the intent, so the event is recorded
     * even if the class lookup that follows fails.
     */
    private Intent buildIntentFor(AccountSection item) {
        Intent intent = null;

        switch (item) {
            case My_PROFILE:
                trackClick("My Profile", "My Profile");
                intent = EditProfileActivity.getStartIntent(context, userProfile);
                break;
            case MY_TRAVELLERS:
                trackClick("Saved Travellers", "Saved Travellers");
                intent = SavedTravellersActivity.createIntent(context);
                break;
            case SAVED_CARDS:
                trackClick("Saved Cards", "Saved Cards");
                intent = SavedCardsActivity.createIntent(context);
                break;
            case MY_ECASH:
                try {
                    trackClick("My eCash", "My eCash");
                    // The activity class is loaded by name at run time; if the app does not
                    // contain it, the exception is logged and intent stays null.
                    intent = new Intent(context, Class.forName("com.zalritro.appcommons.activity.ShowECashActivity"));
                } catch (ClassNotFoundException e) {
                    DebugLog.error(e.getMessage());
                }
                break;
            case MY_LINKED_ACCOUNTS:
                try {
                    trackClick("Linked Cab Account", "Linked Cab Account");
                    intent =  new Intent(context, Class.forName("com.zalritro.cars.activity.MyLinkedAccountsActivity"));
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity in the
                    // task instead of stacking a new copy: the activities above it are finished
                    // and the intent is delivered to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } catch (ClassNotFoundException e) {
                    DebugLog.infoTagged(TAG, "unable to find class reference for home activity");
                }
                break;
            case FINGER_PRINT_LOGIN:
                try {
                    trackClick("Fingerprint Login", "Fingerprint Login");
                    intent = new Intent(context, FingerprintLinkActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                break;
        }

        return intent;
    }

    /**
     * Sends a fixed set of keys plus the row's label and action; for example, the Saved Cards row
     * sends param2 and param3 both equal to "Saved Cards".
     */
    private void trackClick(String label, String action) {
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "Common");
        analyticsParams.put("activity_name", "HomeActivity");
        analyticsParams.put("method_name", "app_my_account_click");
        analyticsParams.put("param1", "My Account");
        analyticsParams.put("param2", label);
        analyticsParams.put("param3", action);
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }
}

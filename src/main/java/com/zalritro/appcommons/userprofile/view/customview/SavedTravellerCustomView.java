/*
 * Shows one saved traveller as a card with coloured initials and a full name, and routes edit and
 * delete actions. init creates a TravellerPresenter bound to this view, inflates the layout, wires
 * the clicks and picks a random avatar colour; bindTraveller then fills in the initials and name.
 * Tapping edit or the card notifies the optional edit listener and opens the edit screen for a
 * result. Tapping delete asks for confirmation: a synced traveller is then deleted through the
 * presenter, while an unsynced one is reported as done and removed from shared preferences.
 * Outcomes reach the owner through ApiCallbackListener by way of the navigation callbacks.
 */
package com.zalritro.appcommons.userprofile.view.customview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.enums.NameErrorCode;
import com.zalritro.appcommons.userprofile.view.activity.EditTravellerActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.utils.DialogHelper;

import app.callbacks.NavigationCallback;
import app.userprofile.presenter.TravellerPresenter;

import java.security.SecureRandom;
import java.util.HashMap;

public class SavedTravellerCustomView extends LinearLayout implements View.OnClickListener, DialogInterface.OnClickListener, UpdateTravellerCustomView.UpdateActionListener, NavigationCallback {

    private Context context;
    private TextView initialsText;
    private TextView nameText;
    private ImageView editIcon;
    private ImageView deleteIcon;
    private PaxDetails traveller;
    /**
     * Colour resource id chosen in pickAvatarColor; it is also sent to the edit screen so that
     * screen can draw the same initials colour.
     */
    private int avatarColorRes;
    /**
     * The mutated initials background, coloured once when the view is created.
     */
    private Drawable background;
    /**
     * Must be set before a delete completes, because onContinue and onBack call it without a null
     * check.
     */
    private ApiCallbackListener apiCallbackListener;
    private EditTravellerListener editListener;

    private TravellerPresenter presenter;

    private LinearLayout container;
    private RelativeLayout rootLayout;
    private UpdateTravellerCustomView updateView;
    private CardView cardView;
    protected HashMap<String, Object> analyticsParams = new HashMap<>();


    public SavedTravellerCustomView(Context context) {
        super(context);
        init(context);
    }

    /**
     * This is the only constructor that sets editListener; onClick skips it on edit when it is
     * null.
     */
    public SavedTravellerCustomView(Context context, EditTravellerListener editTravellerListener) {
        super(context);
        this.editListener = editTravellerListener;
        init(context);
    }

    public SavedTravellerCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SavedTravellerCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SavedTravellerCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Sends the traveller under "travellerViewModel" and the colour id under "initialsBack", then
     * starts the edit screen with request code 2, so the result arrives in the hosting activity's
     * onActivityResult; the context must be an Activity for that call.
     */
    private void openEditTraveller(PaxDetails pax, Drawable background) {
        String cardAnimationName = this.context.getString(R.string.my_account_traveller_edit_aniamtion);
        String badgeAnimationName = this.context.getString(R.string.my_account_traveller_edit_initials_animation);

        Intent createIntent = new Intent(context, EditTravellerActivity.class);
        createIntent.putExtra("travellerViewModel", pax);
        createIntent.putExtra("initialsBack", avatarColorRes);

        Pair<View, String> cardPair = Pair.create((View) cardView, cardAnimationName);
        Pair<View, String> initialPair = Pair.create((View) initialsText, badgeAnimationName);

        ((Activity) context).startActivityForResult(createIntent, 2);
    }


    private void pickAvatarColor() {
        // Twelve colour resources; one is picked at random by index.
        int[] avatarColors = new int[]{
                R.color.purple_500,
                R.color.red_500,
                R.color.deep_purple_500,
                R.color.pink_500,
                R.color.indigo_500,
                R.color.blue_500,
                R.color.cyan_500,
                R.color.teal_500,
                R.color.grey_500,
                R.color.blue_grey_500,
                R.color.green_500,
                R.color.orange_500
        };

        SecureRandom random = new SecureRandom();
        // nextInt(12) yields an index from 0 to 11, so every entry can be chosen.
        avatarColorRes = avatarColors[random.nextInt(avatarColors.length)];

        // mutate gives this view its own drawable state, so recolouring does not change other
        // views that share the same background resource; the cast requires the layout to give the
        // initials view a shape (GradientDrawable) background.
        this.background = initialsText.getBackground().mutate();
        GradientDrawable roundedDrawable = (GradientDrawable) background;
        roundedDrawable.setColor(context.getResources().getColor(avatarColorRes));
    }

    private void init(Context context) {
        this.context = context;
        // Each view creates its own presenter and registers itself as the presenter's view.
        this.presenter = new TravellerPresenter(context);
        presenter.setView(this);

        LayoutInflater.from(context).inflate(R.layout.saved_traveller_custom_view_layout, this);

        bindViews();
        setDeleteClick();
        setEditClicks();

        // Runs last because it needs initialsText, which bindViews has just found.
        pickAvatarColor();
    }

    private void bindViews() {
        initialsText = findViewById(R.id.tv_traveller_initials);
        nameText = findViewById(R.id.tv_traveller_name);
        editIcon = findViewById(R.id.iv_traveller_edit);
        deleteIcon = findViewById(R.id.iv_traveller_delete);
        container = findViewById(R.id.ll_update_traveller_container);
        rootLayout = findViewById(R.id.rl_saved_traveller);
        cardView = findViewById(R.id.cv_saved_traveller);
    }

    private void setDeleteClick() {
        if (deleteIcon != null) {
            deleteIcon.setOnClickListener(this);
        }
    }

    /**
     * Both the edit icon and the whole root layout open the editor, each only if the layout
     * contains it.
     */
    private void setEditClicks() {
        if (editIcon != null) {
            editIcon.setOnClickListener(this);
        }

        if (rootLayout != null) {
            rootLayout.setOnClickListener(this);
        }
    }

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


    /**
     * Initials take the upper-cased first letter of each non-empty name: "asha" and "rao" give
     * "AR", a missing last name gives just "A", and two empty names give an empty badge; the
     * displayed name comes separately from getTravellerName.
     */
    public void bindTraveller(PaxDetails traveller) {
        this.traveller = traveller;

        String firstName = traveller.getFirstName();
        String lastName = traveller.getLastName();

        // Initials
        String firstInitial = !AppCommonUtils.isNullOrEmpty(firstName) ? String.valueOf(firstName.charAt(0)).toUpperCase() : "";
        String lastInitial = !AppCommonUtils.isNullOrEmpty(lastName) ? String.valueOf(lastName.charAt(0)).toUpperCase() : "";
        String initials = firstInitial + lastInitial;

        initialsText.setText(initials);
        nameText.setText(this.traveller.getTravellerName());
    }

    @Override
    public void onClick(View v) {
        if (v == deleteIcon) {
            // The dialog message appends the traveller's name and a question mark, so
            // bindTraveller must have run before the delete icon is tapped.
            DialogHelper.showDeleteConfirmDialog(
                    context,
                    context.getString(R.string.delete_traveller_dialog_title),
                    context.getString(R.string.delete_traveller_dialog_msg) + traveller.getTravellerName() + "?",
                    this,
                    this,
                    true
            );

            trackClick("Saved Travellers", "Delete Traveller");
        } else if (v == editIcon || v == rootLayout) {
            // The edit listener is optional and is called before the edit screen starts.
            if (editListener != null) {
                editListener.onEditTraveller(traveller);
            }
            openEditTraveller(traveller, background);

            trackClick("Saved Travellers", "Edit Traveller");
        }
    }

    private void clearContainer() {
        container.removeAllViews();
    }

    private void showRootLayout() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Dismiss
            dialog.dismiss();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            // A synced traveller is deleted through the presenter by its pax id. An unsynced one
            // is handled locally: success is reported at once and the traveller is removed from
            // shared preferences.
            if (traveller.isPaxSynced()) {
                presenter.deleteTraveller(String.valueOf(traveller.getPaxId()));
            } else {
                onContinue();
                AppCommonsSharedPreference.removePassengerPax(traveller, getContext());
            }
        }
    }

    @Override
    public void onUpdate(PaxDetails updatedPax) {
        // Validation reads the update view's name fields rather than updatedPax; any code other
        // than NO_ERROR shows the error and stops before the update.
        NameErrorCode validationCode = presenter.validateNameFields(
                updateView.getMitFirstName().getText(),
                updateView.getMitLastName().getText()
        );

        if (validationCode != NameErrorCode.NO_ERROR) {
            updateView.showValidationError(validationCode);
            return;
        }

        presenter.updateTraveller(updatedPax);
    }

    @Override
    public void onCancel() {
        // Cancelling removes the inline update view and shows the saved traveller row again.
        clearContainer();
        showRootLayout();
    }

    @Override
    public void onContinue() {
        // Reports success with the traveller's pax id converted to a string.
        apiCallbackListener.onSuccess(String.valueOf(traveller.getPaxId()));
    }

    @Override
    public void onBack() {
        // Reports failure without any details.
        apiCallbackListener.onFailure();
    }

    @Override
    public void onServiceError(String errorMessage) {

    }

    public void setAPISuccessCallbackListener(ApiCallbackListener apiCallbackListener) {
        this.apiCallbackListener = apiCallbackListener;
    }

    /**
     * Receives the outcomes passed on by onContinue and onBack: onSuccess with the pax id, or
     * onFailure.
     */
    public interface ApiCallbackListener {
        void onSuccess(String paxId);

        void onFailure();
    }

    /**
     * Lets the owner react to an edit tap; it receives the bound traveller.
     */
    public interface EditTravellerListener {
        void onEditTraveller(PaxDetails pax);
    }

}

/*
 * Shows one saved payment card: its masked number, its holder name with each word capitalised, and
 * a background chosen from the card vendor. Tapping the delete icon records an analytics event and
 * opens a confirmation dialog whose buttons are handled by this same view. Confirming notifies the
 * registered CardDeleteListener. bindCard must run before a delete is confirmed, because the
 * callback reads the bound card.
 */
package com.zalritro.appcommons.userprofile.view.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.view.customview.creditcard.CardType;
import com.zalritro.appcommons.userprofile.viewmodel.SavedCard;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.HashMap;

import app.logging.DebugLog;

public class SavedCardCustomView extends LinearLayout implements View.OnClickListener, DialogInterface.OnClickListener {
    private Context context;
    private TextView cardNumberText;
    private TextView cardholderNameText;
    private ImageView deleteIcon;
    private SavedCard cardModel;
    private CardDeleteListener cardDeleteListener;
    private LinearLayout cardLayout;
    /**
     * Reused across clicks; trackClick clears it before filling it.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();


    public SavedCardCustomView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The AttributeSet constructors also run init, so the layout is inflated and the child views
     * are bound.
     */
    public SavedCardCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SavedCardCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SavedCardCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflation comes first so bindViews can find the children; setDeleteClick then does nothing
     * if the layout has no delete icon.
     */
    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.saved_card_custom_view_layout, this);

        bindViews();
        setDeleteClick();
    }

    private void bindViews() {
        cardNumberText = findViewById(R.id.tv_card_number);
        cardholderNameText = findViewById(R.id.tv_cardholder_name);
        deleteIcon = findViewById(R.id.iv_card_delete);
        cardLayout = findViewById(R.id.layout_saved_card);
    }

    private void setDeleteClick() {
        if (deleteIcon != null) {
            deleteIcon.setOnClickListener(this);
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

    public void bindCard(SavedCard card) {
        this.cardModel = card;

        // The vendor maps to a CardType, whose saved image resource becomes the whole card's
        // background.
        CardType cardType = CardType.forVendor(card.getVendor());

        cardNumberText.setText(card.getMaskedNumber());
        cardholderNameText.setText(TextFormatter.capitaliseFirstLetterOfEachWord(card.getCardName()));
        cardLayout.setBackgroundResource(cardType.getSavedImageResId());
    }

    @Override
    public void onClick(View v) {
        // The event is sent on the tap itself, whether or not the user goes on to confirm.
        trackClick("Saved Cards", "Delete Card Click");

        // This view is passed as both the positive and the negative listener, so either button's
        // result comes back to onClick(DialogInterface, int).
        DialogHelper.showDeleteConfirmDialog(
                context,
                context.getString(R.string.delete_card_dialog_title),
                context.getString(R.string.delete_card_dialog_msg),
                this,
                this,
                true
        );
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button only logs; nothing is removed.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            DebugLog.debug("Negative Button clicked");
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            if (cardDeleteListener != null) {
                // The listener receives the bound card's expiry date; with no listener set,
                // confirming has no effect.
                cardDeleteListener.onCardDeleted(cardModel.getExpiryDate());
            }
        }
    }

    public void setCardDeleteCallbackListener(CardDeleteListener listener) {
        this.cardDeleteListener = listener;
    }


    /**
     * Implemented by the owner of the card list so it can act on a confirmed deletion.
     */
    public interface CardDeleteListener {
        void onCardDeleted(String expiryDate);
    }
}

/*
 * Shows saved cards through SavedCardsPresenter, which answers with onProfilesLoaded or
 * onServiceError. The fetch runs in onResume, so the list loads on first show and again after
 * returning from the add-card screen. Each tile reports a delete through onCardDeleted, which
 * hands the id to the presenter, and onEmptyState triggers a fresh fetch that redraws the list.
 * The container is cleared before each redraw, so repeated fetches never stack tiles.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.view.customview.SavedCardCustomView;
import com.zalritro.appcommons.userprofile.viewmodel.SavedCard;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

import app.callbacks.ProfileListCallback;
import app.userprofile.presenter.SavedCardsPresenter;

import java.util.List;

/**
 * The signed-in user's saved cards, fetched each time the screen shows, one tile a card with its
 * masked number (delete asks first); the add button opens the add-card screen.
 */
public class SavedCardsActivity extends UserProfileBaseActivity implements ProfileListCallback, SavedCardCustomView.CardDeleteListener {

    private SavedCardsPresenter presenter;
    private LinearLayout cardsContainer;
    private TextView emptyView;

    public static Intent createIntent(Context context) {
        return new Intent(context, SavedCardsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_cards);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(tintIconToBlack(R.drawable.ic_up));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.saved_cards_app_header_text);
        cardsContainer = findViewById(R.id.ll_saved_cards_container);
        emptyView = findViewById(R.id.tv_no_saved_cards);
        Button addButton = findViewById(R.id.btn_add_new_card);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddNewCardActivity.getStartIntent(SavedCardsActivity.this));
            }
        });
        // Created in onCreate, before onResume starts the first fetch.
        presenter = new SavedCardsPresenter(this);
        presenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after AddNewCardActivity closes, so a newly added card
        // appears without extra wiring.
        presenter.fetchSavedCards();
    }

    @Override
    public void onProfilesLoaded(List<SavedCard> cards) {
        // Clearing first means each answer replaces the tiles instead of adding to them.
        cardsContainer.removeAllViews();
        for (SavedCard card : cards) {
            SavedCardCustomView tile = new SavedCardCustomView(this);
            tile.bindCard(card);
            // Each tile's delete comes back to this activity, which forwards it to the presenter.
            tile.setCardDeleteCallbackListener(this);
            cardsContainer.addView(tile);
        }
        // An empty list shows only the empty text; any card hides it.
        emptyView.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Told after a card was deleted: the list is fetched again (empty, it shows the empty state).
     */
    @Override
    public void onEmptyState() {
        presenter.fetchSavedCards();
    }

    /**
     * The tile hands over the card's token id (SavedCard keeps it as its "expiry date").
     */
    @Override
    public void onCardDeleted(String cardId) {
        presenter.deleteCard(cardId);
    }

    @Override
    public void onServiceError(String message) {
        // A null message falls back to the generic error string.
        CommonUtils.displayErrorMessage(this, message == null ? getString(R.string.err_something_went_wrong) : message, false);
    }

    /**
     * This screen's answers arrive through the presenter's callbacks, so these two stay empty.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

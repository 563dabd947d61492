/*
 * Shows the saved cards in a RecyclerView backed by SavedCardAdapter. newInstance puts the cards
 * in the arguments under "quickBookCards". onCreateView inflates the layout, reads the list back
 * and builds the adapter around it.
 */
package com.zalritro.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;
import com.zalritro.payment.adapters.SavedCardAdapter;
import com.zalritro.payment.domains.QuickBookCards;

import java.util.ArrayList;

/**
 * Shows the list of stored cards in a recycler view.
 */
public class SavedCardsFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Read from the arguments in onCreateView; setupRecyclerView calls size() on it, so it must be
     * set by then.
     */
    ArrayList<QuickBookCards> cards;
    private SavedCardAdapter adapter;

    private void setupRecyclerView(View v) {
        adapter = new SavedCardAdapter(getActivity(), cards);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view_saved_card);
        recyclerView.setAdapter(adapter);
        // With more than four cards the list height is fixed at 450 pixels, so five cards scroll
        // inside the view, while four or fewer keep the layout's own height.
        if (cards.size() > 4){
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = 450;
            recyclerView.setLayoutParams(params);
        }
    }

    public static SavedCardsFragment newInstance(
            ArrayList<QuickBookCards> cards) {
        SavedCardsFragment f = new SavedCardsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("quickBookCards", cards);
        f.setArguments(args);
        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.payment_method_card_saved_card,
                container, false);
        if(getArguments() != null) {
            // The key must match the one newInstance used; without arguments the list stays null.
            cards = getArguments().getParcelableArrayList("quickBookCards");
        }
        setupRecyclerView(v);
        return v;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }

    }

}

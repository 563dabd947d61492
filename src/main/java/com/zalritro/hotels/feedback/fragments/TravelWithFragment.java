/*
 * Offers the answers of the page's first question as a three-column grid in which one option can
 * be selected, and stores the selected option's text with PreFillManager under that question.
 * setQuestions turns the first question's answers into travelOptions. onViewCreated finds the
 * RecyclerView, attaches the click listener, sets the grid layout and creates the adapter; the
 * later steps use the RecyclerView found in the first, so this order is needed. A click moves the
 * mark from the previous option to the new one, refreshes both cells and stores the choice at
 * once.
 */
package com.zalritro.hotels.feedback.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.adapters.TravelTypeAdapter;
import com.zalritro.hotels.feedback.listeners.RecyclerItemClickListener2;
import com.zalritro.hotels.feedback.managers.PreFillManager;
import com.zalritro.hotels.feedback.model.IconListItem;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

public class TravelWithFragment extends BaseFeedbackFragment implements RecyclerItemClickListener2.ItemClickCallback2 {

    /**
     * Number of grid columns.
     */
    private static final byte SPAN_COUNT = 3;

    private RecyclerView recyclerView;
    private List<IconListItem> travelOptions;
    /**
     * Indexes into travelOptions, where -1 means nothing is selected; as bytes they reach at most
     * 127.
     */
    private byte previousSelection = -1;
    private byte selectedIndex = -1;

    /**
     * Stores null when nothing is selected; it always writes under questions.get(0), so the list
     * must be non-empty.
     */
    private void submitSelection() {
        String travelType = null;
        if (selectedIndex != -1) {
            travelType = travelOptions.get(selectedIndex).getDescription();
        }
        PreFillManager.getInstance().putTextQuestion(questions.get(0).getQuestionId(),questions.get(0).getQuestionText(),travelType);
    }


    private void setupLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void findRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_travel_with);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Before the view exists recyclerView is null and nothing happens, and onViewCreated calls
     * this again to create the adapter. Later calls give the existing adapter the new list and
     * redraw every item.
     */
    private void updateAdapter() {
        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null) {
                ((TravelTypeAdapter) recyclerView.getAdapter()).setItems(travelOptions);
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                TravelTypeAdapter adapter = new TravelTypeAdapter(getActivity(), travelOptions);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Redraws one cell; does nothing until both the view and the adapter exist.
     */
    private void refreshItem(int position) {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.travel_with_layout, null);
    }

    /**
     * Fills one option per answer of the first question, with the answer as its description, and
     * hands the list to the adapter when the view already exists.
     */
    @Override
    public void setQuestions(List<SurveyQuestion> questions) {
        super.setQuestions(questions);
        // Left empty when there are no questions or the first question's answer list is null.
        travelOptions = new ArrayList<>();
        if (questions != null && questions.size() > 0 && questions.get(0).getMultiSelectOptions() != null) {
            for (String option : questions.get(0).getMultiSelectOptions()) {
                IconListItem item = new IconListItem();
                item.setDescription(option);
                travelOptions.add(item);
            }
        }
        updateAdapter();
    }

    @Override
    public boolean isNavigationEnabled() {
        boolean isNextEnabled = true;
        if (questions != null && questions.size() > 0) {
            for(int i=0; i< questions.size(); i++) {
                if (questions.get(i).isRequired()) {
                    // One selection satisfies every required question, since only selectedIndex is
                    // checked; unlike the other pages, no network check or validation message
                    // happens here.
                    if (selectedIndex == -1) {
                        isNextEnabled = false;
                        break;
                    }
                }
            }
        }

        if (isNextEnabled) {
            notifyLastPage();
        }
        return isNextEnabled;
    }

    @Override
    public void onClick(View view, int position) {
        // A position of -1 or a null view leaves the selection unchanged.
        if (position == -1 || view == null) {
            return;
        }

        previousSelection = selectedIndex;
        // The cast wraps positions above 127; for example, 128 becomes -128.
        selectedIndex = (byte) position;
        // Clicking the selected item again still leaves it selected: with selectedIndex 2 and a
        // click on 2, item 2 is set to -1 and then to Color.BLACK.
        if (previousSelection != -1) {
            travelOptions.get(previousSelection).setPosition(-1);
            refreshItem(previousSelection);
        }
        // setPosition carries the mark: Color.BLACK marks the chosen item and -1 clears it.
        travelOptions.get(position).setPosition(Color.BLACK);
        refreshItem(position);
        // The choice is stored right away, not when the page is left.
        submitSelection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because initListeners and setupLayoutManager both use the recyclerView
        // it finds.
        bindViews(view);
        initListeners();
        setupLayoutManager();
        updateAdapter();
    }

    private void initListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener2(getActivity(), recyclerView, this));
    }

    private void bindViews(View view) {
        findRecyclerView(view);
    }
}

/*
 * Shows a list of eCash summary items in a RecyclerView, or an empty-state layout when there are
 * none. newInstance packs the embed flag and item list into the arguments, onCreate reads them
 * back, and onCreateView toggles the title, divider, list and empty views by whether the list has
 * items.
 */
package com.zalritro.appcommons.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.adapters.EcashSummaryAdapter;
import com.zalritro.appcommons.domains.EcashSummaryItemInfo;

import java.util.ArrayList;

/**************************************************************
 * This Fragment has a Recycler View to display the eCash Account Summary in the List form.
 **************************************************************/

public class EcashSummaryFragment extends Fragment {

    /**
     * Context of whether the Summary has to be shown in the fragment or activity.
     */
    private boolean embedded;
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String CONTEXT_KEY = "context";
    private static final String LIST_KEY = "list";

    private RelativeLayout titleLayout;
    private View headerDivider;
    private RelativeLayout emptyLayout;
    private ArrayList<EcashSummaryItemInfo> ecashItems;

    /**
     * The list travels as a parcelable array list, so the caller's items reach onCreate through
     * the arguments bundle.
     */
    public static EcashSummaryFragment newInstance(boolean shouldEmbed, ArrayList<EcashSummaryItemInfo> list) {

        EcashSummaryFragment fragment = new EcashSummaryFragment();
        Bundle args = new Bundle();
        args.putBoolean(CONTEXT_KEY, shouldEmbed);
        args.putParcelableArrayList(LIST_KEY, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, embedded stays false and ecashItems stays null, so the view shows the
        // empty state with nested scrolling off.
        if (getArguments() != null) {
            embedded = getArguments().getBoolean(CONTEXT_KEY);
            ecashItems = getArguments().getParcelableArrayList(LIST_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ecash_account_summary, container, false);
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.ll_cash_summary_title);
        headerDivider = rootView.findViewById(R.id.header_divider);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_no_ecash_available_layout);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_ecash_account_item);
        // The RecyclerView's own size does not depend on its content, letting it skip relaying out
        // itself when items change.
        recyclerView.setHasFixedSize(true);

        // disabling nested scrolling and over scroll when the summary is not embedded
        if (!embedded) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // A null or empty list takes the empty branch; one or more items show the header and the
        // list.
        if (ecashItems != null && ecashItems.size() > 0) {
            titleLayout.setVisibility(View.VISIBLE);
            headerDivider.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The adapter gets the list read from the arguments, with the activity as its context.
            EcashSummaryAdapter recyclerViewAdapter = new EcashSummaryAdapter(getActivity(), ecashItems);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.notifyDataSetChanged();
        } else {
            // The title, divider and list are hidden together so only the empty-state layout
            // remains.
            titleLayout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}

/*
 * Lists the bus boarding points passed in the fragment arguments and keeps the highlighted row in
 * step with a selected position held in an activity-scoped BoardingPointViewModel. A tapped row
 * goes to the host activity through BoardingPointClickListener. Any change to the view model's
 * selected position, from whatever source, marks that row and scrolls to it. The seat-selection
 * object from the arguments is kept for callers to read through getSeatSelection.
 */
package com.zalritro.mini.bus.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.mini.bus.model.BusPoint;
import com.zalritro.mini.bus.model.BusSeatSelectionObject;
import com.zalritro.mini.bus.ui.adapter.BusPointAdapter;

import app.bus.binding.FragmentBusBoardingDroppingPointBinding;
import viewmodel.BoardingPointViewModel;

import java.util.HashMap;
import java.util.List;

public class BoardingPointFragment extends Fragment implements BusPointAdapter.OnBusPointClickListener {

    /**
     * Holds view references only between onCreateView and onDestroyView.
     */
    private FragmentBusBoardingDroppingPointBinding binding;
    private List<BusPoint> boardingPoints;
    private BusSeatSelectionObject seatSelection;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    String operatorName;
    String busId;
    int seatsLeft;
    String date;
    String departureTime;
    String arrivalTime;
    String duration;
    String departureCity;
    String destinationCity;
    int price;
    private BoardingPointClickListener mListener;
    private BoardingPointViewModel viewModel;
    private HashMap<String, Object> params = new HashMap<>();

    public BoardingPointFragment() {
        // Required empty public constructor
    }

    /**
     * The host activity must implement BoardingPointClickListener; any other host fails at attach
     * with a RuntimeException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BoardingPointClickListener) {
            mListener = (BoardingPointClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement BoardingPointClickListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity gives this fragment the same view model instance as the activity
        // and any other fragment that requests it from that activity.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        viewModel = provider.get(BoardingPointViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentBusBoardingDroppingPointBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // Both values arrive as Serializable; without a boarding point list no adapter or
            // layout manager is set, so the list stays empty.
            boardingPoints = (List<BusPoint>) args.getSerializable("boardingPointList");
            seatSelection = (BusSeatSelectionObject) args.getSerializable("busSeatSelectionObject");
            if (boardingPoints != null) {
                layoutManager = new LinearLayoutManager(getContext());
                binding.listBoardingPoints.setLayoutManager(layoutManager);
                adapter = new BusPointAdapter(boardingPoints, getActivity(), viewModel);
                binding.listBoardingPoints.setAdapter(adapter);
                ((BusPointAdapter) adapter).setOnItemClickListener(BoardingPointFragment.this);
            }

            // Missing keys read as null for strings and 0 for the ints.
            operatorName=args.getString("operator_name");
            busId=args.getString("bus_id");
            seatsLeft=args.getInt("seat_left");
            date=args.getString("date");
            departureTime=args.getString("departure_time");
            arrivalTime=args.getString("arrival_time");
            duration=args.getString("duration");
            departureCity=args.getString("departure_city");
            destinationCity=args.getString("destination_city");
            price=args.getInt("price");
        }
        // Tied to the view lifecycle, so updates stop once the view is destroyed; the guard
        // ignores positions when no list was supplied.
        viewModel.getSelectedPosition().observe(getViewLifecycleOwner(),
                i -> {
                    if (adapter == null || layoutManager == null) {
                        return;
                    }
                    ((BusPointAdapter) adapter).setSelectedPosition(i);
                    layoutManager.scrollToPosition(i) ;
                });

        return binding.getRoot();
    }

    public interface BoardingPointClickListener {
        public void onBoardingPointSelected(int position);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions are forwarded to the host only when the list has entries.
        if (boardingPoints != null && boardingPoints.size() > 0) {
            mListener.onBoardingPointSelected(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        binding = null;
    }


    /**
     * Null until onCreateView has read arguments that contain it.
     */
    public BusSeatSelectionObject getSeatSelection()
    {
        return seatSelection;
    }


}

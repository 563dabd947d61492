/*
 * Lists the bus dropping points passed in the fragment arguments and mirrors a selected position
 * held in an activity-scoped DroppingPointSelectionListener view model. Row taps are reported to
 * the host activity through DroppingPointClickListener. Position changes published by the view
 * model highlight and scroll to the matching row. The layout and its binding are the same ones
 * BoardingPointFragment uses, including the listBoardingPoints RecyclerView.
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

import com.zalritro.mini.bus.model.BusDroppingPointModel;
import com.zalritro.mini.bus.model.BusSeatSelectionObject;
import com.zalritro.mini.bus.ui.adapter.DroppingPointAdapter;

import app.bus.binding.FragmentBusBoardingDroppingPointBinding;
import viewmodel.DroppingPointSelectionListener;

import java.util.HashMap;
import java.util.List;

public class DroppingPointFragment extends Fragment implements DroppingPointAdapter.OnDroppingPointClickListener {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentBusBoardingDroppingPointBinding binding;
    private List<BusDroppingPointModel> droppingPoints;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private BusSeatSelectionObject seatSelection ;
    private DroppingPointClickListener mListener;
    /**
     * Fetched from the activity-scoped provider in onCreate and also handed to the adapter, so row
     * state and this fragment read the same instance.
     */
    private DroppingPointSelectionListener viewModel;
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
    private HashMap<String, Object> params = new HashMap<>();

    public DroppingPointFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Attaching to an activity that does not implement DroppingPointClickListener throws a
        // RuntimeException at once.
        super.onAttach(context);
        if (context instanceof DroppingPointClickListener) {
            mListener = (DroppingPointClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement DroppingPointClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other fragments and the activity that request this class from the same activity receive
        // the same instance.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        viewModel = provider.get(DroppingPointSelectionListener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBusBoardingDroppingPointBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // The list and seat selection come in as Serializable; when the list is absent, no
            // adapter or layout manager is created.
            droppingPoints = (List<BusDroppingPointModel>) args.getSerializable("droppingPointList");
            seatSelection = (BusSeatSelectionObject) args.getSerializable("busSeatSelectionObject");
            if (droppingPoints != null) {
                layoutManager = new LinearLayoutManager(getContext());
                binding.listBoardingPoints.setLayoutManager(layoutManager);
                adapter = new DroppingPointAdapter(droppingPoints, getActivity(), viewModel);
                binding.listBoardingPoints.setAdapter(adapter);
                ((DroppingPointAdapter) adapter).setOnItemClickListener(DroppingPointFragment.this);

            }

            // Absent keys leave the strings null and the ints 0.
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
        // Observed with the view lifecycle; positions are ignored when no adapter exists, such as
        // when no list was passed.
        viewModel.getSelectedPosition().observe(getViewLifecycleOwner(),
                i -> {
                    if (adapter == null || layoutManager == null) {
                        return;
                    }
                    ((DroppingPointAdapter) adapter).setSelectedPosition(i);
                    layoutManager.scrollToPosition(i) ;
                });

        return binding.getRoot();
    }

    @Override
    public void onItemClick(View view, int position) {
        // An empty or missing list reports nothing to the host.
        if (droppingPoints != null && droppingPoints.size() > 0) {
            mListener.onDroppingPointSelected(position);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding releases the old views after the view hierarchy is torn down.
        super.onDestroyView();
        binding = null;
    }

    public interface DroppingPointClickListener {
        void onDroppingPointSelected(int position);
    }


    /**
     * Returns null before onCreateView, or when the arguments did not carry a seat selection.
     */
    public BusSeatSelectionObject getSeatSelection()
    {
        return seatSelection;
    }
}

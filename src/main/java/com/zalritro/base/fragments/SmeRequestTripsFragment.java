/*
 * Shows SME bookings that wait for approval in a paged list and lets the approver approve or
 * reject each one. onActivityCreated sets up the list and its scroll listener, which asks
 * fetchBookings for the next page near the end of the list; setupRecyclerView requests no page
 * itself, so the list fills only once fetchBookings is called. Both calls answer through
 * onResponse or onError, which route by request code: REQUEST_CODE_TWO carries a page of bookings
 * and REQUEST_CODE_ONE an approval result. A successful approval sets clearOnLoad, resets the
 * paging counters and reloads page 1, so the next page result replaces the list instead of being
 * appended.
 */
package com.zalritro.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.appcommons.domains.UpdateApprovalStatusResponseContainer;
import com.zalritro.appcommons.domains.fetchapproverbookings.BookingsList;
import com.zalritro.appcommons.domains.fetchapproverbookings.FetchApproverBookingsResponse;
import com.zalritro.appcommons.domains.fetchapproverbookings.FetchApproverBookingsResponseContainer;
import com.zalritro.appcommons.domains.fetchapproverbookings.Pagination;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.adapter.ApproverBookingsAdapter;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestFormat;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import appconfig.ClientInfo;

public class SmeRequestTripsFragment extends Fragment implements CallbackObject, ApproverBookingsAdapter.OnApprovalActionListener {
    /**
     * Public and reassigned: when it is empty, a response's list object takes its place, so its
     * identity can change between loads.
     */
    public ArrayList<BookingsList> bookingsList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ApproverBookingsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Pagination pagination;
    private ProgressBar progressBar;
    /**
     * Stays 0 until a response with pagination arrives, so before that no scroll can request page
     * 2 (2 <= 0 fails).
     */
    private int totalPages;//total pages available
    /**
     * Number of the next page to request; the scroll listener raises it once per growth of the
     * item count.
     */
    private int pageNumber = 1;
    /**
     * Item count when pageNumber was last raised, so one page's growth raises it only once.
     */
    private int previousTotal = 0;
    private int totalCount;

    /**
     * True only for the reload after an approval; it makes the next non-empty page replace the
     * list, and an empty one clear it.
     */
    public boolean clearOnLoad = false;


    /**
     * Needs the fragment's view to exist, since getView() is dereferenced; it is called from
     * onActivityCreated, after onCreateView has inflated the layout.
     */
    private void setupRecyclerView() {
        recyclerView = getView().findViewById(R.id.recycle_view);
        progressBar = getView().findViewById(R.id.progress_bar);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls are checked, so scrolling up never triggers a load.
                if (dy > 0) {
                    visibleCount = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


                    // Example with canLoadMore true, previousTotal 0 and a first page of 10 rows:
                    // the count 10 exceeds 0, so canLoadMore turns false, previousTotal becomes 10
                    // and pageNumber becomes 2. Later scrolls skip this block until the next page
                    // has grown the count past 10.
                    if (canLoadMore && (totalCount > previousTotal)) {
                        canLoadMore = false;
                        previousTotal = totalCount;
                        pageNumber++;
                    }
                    // request the next page once the end of the list comes within the threshold
                    if (!canLoadMore && (totalCount - visibleCount <= (firstVisibleItem + visibleThreshold))) {
                        // Once pageNumber has passed totalPages, canLoadMore stays false and no
                        // further page is requested.
                        if (pageNumber <= totalPages) {
                            // A page loaded by scrolling is merged into the list, not used to
                            // replace it.
                            clearOnLoad = false;
                            fetchBookings(pageNumber);
                            // Re-arms the first block, which still waits for the item count to
                            // grow before raising pageNumber again.
                            canLoadMore = true;
                        }
                    }
                }
            }
        });

        // Binds the current list, which can be empty, so the view has an adapter before any page
        // arrives.
        updateAdapter();
    }

    /**
     * Both request codes show the server's message the same way; no list or paging state changes
     * on error.
     */
    private void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (requestCode.equals(RequestCodes.REQUEST_CODE_TWO)) {
            CommonUtils.displayErrorMessage(getActivity(), responseContainer.getResMessage(), false);
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            CommonUtils.displayErrorMessage(getActivity(), responseContainer.getResMessage(), false);
        }
    }

    private void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (requestCode.equals(RequestCodes.REQUEST_CODE_TWO)) {
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Casts on the assumption that the call made with REQUEST_CODE_TWO yields this
                // container type.
                FetchApproverBookingsResponseContainer fetchApproverBookingsResponseContainer = (FetchApproverBookingsResponseContainer) responseContainer;

                FetchApproverBookingsResponse fetchApproverBookingsResponse = fetchApproverBookingsResponseContainer.getFetchApproverBookingsResponse();

                if (fetchApproverBookingsResponse != null) {
                    // An empty or missing page leaves the list and adapter untouched, unless it
                    // is the reload after an approval, which empties them. Pagination is still
                    // read below.
                    if (fetchApproverBookingsResponse.getBookingsLists() != null && fetchApproverBookingsResponse.getBookingsLists().size() > 0) {
                        ArrayList<BookingsList> tempList = fetchApproverBookingsResponse.getBookingsLists();

                        if (clearOnLoad) {
                            bookingsList.clear();
                        }

                        // An empty list adopts the response's list object itself rather than
                        // copying its items.
                        if (bookingsList.size() == 0) {
                            bookingsList = fetchApproverBookingsResponse.getBookingsLists();
                        } else {

                            // Adds only the bookings whose superPnr, compared ignoring case, is
                            // not already held. Example: with A and B held and a page of B and C,
                            // only C is added.
                            for (int p = 0; p < tempList.size(); p++) {
                                boolean flag = false;
                                for (int o = 0; o < bookingsList.size(); o++) {
                                    if (bookingsList.get(o).getSuperPnr().equalsIgnoreCase(tempList.get(p).getSuperPnr())) {
                                        flag = true;
                                        break;
                                    }
                                }

                                if (!flag) {
                                    bookingsList.add(tempList.get(p));
                                }

                            }
                        }

                        updateAdapter();
                    } else if (clearOnLoad) {
                        bookingsList.clear();
                        updateAdapter();
                    }
                    // totalPages changes only when the response has pagination; otherwise the
                    // earlier value stays.
                    pagination = fetchApproverBookingsResponse.getPagination();
                    if (pagination != null) {
                        totalPages = pagination.getTotalPages();
                    }
                }
            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                UpdateApprovalStatusResponseContainer updateApprovalStatusResponseContainer = (UpdateApprovalStatusResponseContainer) responseContainer;
                // The reload rebuilds the list from page 1. resetPaging leaves canLoadMore and
                // totalPages as they are.
                clearOnLoad = true;
                resetPaging();
                fetchBookings(1);
            } else {
                // A failed approval keeps the current list and shows the server's message.
                clearOnLoad = false;
                CommonUtils.displayErrorMessage(getActivity(), responseContainer.getResMessage(), false);
            }
        }
    }


    /**
     * Builds a new adapter each time because bookingsList may now be a different object from the
     * one the old adapter holds. It is swapped in keeping the shown rows, so the list stays where
     * the user scrolled it.
     */
    private void updateAdapter() {
        adapter = new ApproverBookingsAdapter(getActivity(), bookingsList, this);
        recyclerView.swapAdapter(adapter, false);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onApprovalAction(int position, boolean isApprove) {
        if (bookingsList != null) {
            BookingsList myBookingsList = bookingsList.get(position);

            Request request = new Request();
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("superPnr", myBookingsList.getSuperPnr());
            requestParams.put("approvalComment", myBookingsList.getApprovalComment());
            requestParams.put("bookingStatus", myBookingsList.getBookingStatus());
            requestParams.put("bookingComment", myBookingsList.getBookingComment());
            requestParams.put("type", "SME");

            if (isApprove) {
                requestParams.put("approvalStatus", "APPROVED");
            } else {
                requestParams.put("approvalStatus", "REJECTED");
            }


            request.setRequestParams(requestParams);
            request.setRequestMethod(RequestMethod.POST);
            request.setRequestFormat(RequestFormat.JSON);

            // The same fields go in as request params and also as a JSON text body, both handed to
            // the service call.
            JSONObject jsonObject = new JSONObject(requestParams);

            YatraService.updateApprovalStatusServiceCall(request, RequestCodes.REQUEST_CODE_ONE, getActivity(), this, jsonObject.toString(), ClientInfo.get());
        }
    }


    /**
     * Sends the page number as a string under REQUEST_CODE_TWO; the result arrives later through
     * onResponse and is merged or replaced there according to clearOnLoad.
     */
    public void fetchBookings(int pageNumber) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("type", "SME");
        requestParams.put("pageNumber", "" + pageNumber);

        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        YatraService.fetchApproverBookingsServiceCall(request, RequestCodes.REQUEST_CODE_TWO, getActivity(), this, ClientInfo.get());
    }


    /**
     * Returns the scroll counters to a first-page state with page 1 next.
     */
    public void resetPaging() {
        firstVisibleItem = 0;
        visibleCount = 0;
        totalCount = 0;
        previousTotal = 0;
        pageNumber = 1;
    }


    /**
     * A page is requested once the rows not yet shown (item count minus visible count) are at most
     * this many past the first visible position.
     */
    private int visibleThreshold = 5;
    private int firstVisibleItem, visibleCount;
    private boolean canLoadMore = true;

    /**
     * By this callback the layout from onCreateView exists, which setupRecyclerView needs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();
    }


    @Override
    public void onError(TaskResponse taskResponse) throws JSONException {
        Gson gson = new Gson();
        if (taskResponse.getResponseObject() != null) {
            ResponseContainer responseContainer = gson.fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);
            onServiceError(responseContainer, ((CommonRequestObject) taskResponse.getRequestObject()).getRequestCodes());
        }
    }

    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
        if (successResponse != null) {
            if (successResponse.getPojObject() != null) {
                ResponseContainer responseContainer = (ResponseContainer) successResponse.getPojObject();
                if (responseContainer != null) {
                    onServiceSuccess(responseContainer, ((CommonRequestObject) successResponse.getRequestObject()).getRequestCodes());
                }

            }
        }
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {

    }

    /**
     * Takes no arguments; all state starts at its field defaults.
     */
    public static SmeRequestTripsFragment newInstance() {
        return new SmeRequestTripsFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sme_request_trips_fragment, container, false);
    }
}

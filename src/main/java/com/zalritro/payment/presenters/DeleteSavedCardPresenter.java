/*
 * Confirming in the dialog leads to deleteCard, which remembers the card and its list position,
 * then sends the request through PaymentService with this presenter as the callback. The answer
 * comes back through one of three callbacks, and each is turned into a success or failure call on
 * the view. The remembered card and position are shared between sending and answering, so only one
 * deletion is tracked at a time.
 */
package com.zalritro.payment.presenters;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.payment.R;
import com.zalritro.payment.interfaces.DeleteSavedCardCallback;
import com.zalritro.payment.services.PaymentService;
import com.zalritro.payment.utils.RequestBuilder;

import appconfig.ClientInfo;

/**
 * Deletes one of the user's saved cards after the user confirms it in a dialog, and tells the view
 * how it went. The view only hears back while it is active (between activate and deactivate), so
 * an answer that comes after the screen stopped is dropped.
 */
public class DeleteSavedCardPresenter implements CallbackObject {

    /**
     * Provides the context for the dialog and the activity, and receives every outcome.
     */
    private final DeleteSavedCardCallback view;
    /**
     * Starts true, so the presenter reports answers even if activate is never called.
     */
    private boolean active = true;
    /**
     * Set by deleteCard and read by onResponse; a second deleteCard before the first answer
     * replaces it.
     */
    private String pendingCardId;
    private int pendingPosition = -1;

    public DeleteSavedCardPresenter(DeleteSavedCardCallback view) {
        this.view = view;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    /** Asks the user to confirm; "delete" sends the request for that card of this product. */
    public void showDeleteDialog(final String cardId, final String productCode, final int position) {
        // Without a context, no dialog is shown and nothing is sent.
        if (view.getContext() == null) {
            return;
        }
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.delete_card_dialog_title)
                .setMessage(R.string.delete_card_dialog_msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteCard(cardId, productCode, position);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Sends the deletion of the card without asking. */
    public void deleteCard(String cardId, String productCode, int position) {
        // The success answer is not read for the card, so onResponse reports the values stored
        // here.
        pendingCardId = cardId;
        pendingPosition = position;
        // activity() throws before the request is built into a call, but only after the pending
        // values above are already stored.
        PaymentService.deleteSavedCardService(
                RequestBuilder.buildDeleteSavedCardRequestParams(view.getContext(), cardId, productCode),
                RequestCodes.REQUEST_DELETE_CARD_CODE, activity(), this, ClientInfo.get());
    }

    private FragmentActivity activity() {
        // instanceof is false for a null context too, so a missing context also throws.
        if (view.getContext() instanceof FragmentActivity) {
            return (FragmentActivity) view.getContext();
        }
        throw new IllegalStateException("saved cards are deleted from a payment screen");
    }

    @Override
    public void onResponse(SuccessResponse successResponse) {
        // A dropped answer leaves the pending card and position as they were.
        if (!active) {
            return;
        }
        // A null response or a null payload gives a null container, which goes to the failure
        // branch as null.
        ResponseContainer container = successResponse == null ? null : (ResponseContainer) successResponse.getPojObject();
        // Only the OK code counts as deleted; any other code is passed on so the view can read it.
        if (container != null && container.getResCode() == ResponseCodes.OK.getResponseValue()) {
            view.onSaveCardDeleteSuccess(pendingCardId, pendingPosition);
        } else {
            view.onSaveCardDeleteFailure(container);
        }
    }

    @Override
    public void onError(TaskResponse taskResponse) {
        if (active) {
            ResponseContainer container = new ResponseContainer();
            // The task's HTTP status becomes the result code the view sees.
            container.setResCode(taskResponse.getStatus());
            view.onSaveCardDeleteFailure(container);
        }
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
        if (active) {
            ResponseContainer container = new ResponseContainer();
            // Every exception is reported as no network connection.
            container.setResCode(ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue());
            view.onSaveCardDeleteFailure(container);
        }
    }
}

package com.zalritro.appcommons.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.utilities.R;

/**************************************************************
 * This Fragment shows an error image together with a message and a sub message
 **************************************************************/

public class ErrorFragment extends BaseServiceFragment {

    /**
     * Shows an image, a message and a sub message taken from the arguments. The layout and view
     * ids come from com.zalritro.utilities.R.
     */
    private View rootView;
    private int imageResId;
    private String subText;
    private String text;
    private ImageView errorImage;
    private TextView errorText;
    private TextView errorSubText;
    private String actionText;
    private View.OnClickListener actionListener;
    private Button errorAction;

    /**
     * This Fragment uses the factory method to pass on image resource, message and subMessage as arguments
     * for getting displaying on various possible use cases.
     *
     * @param imageResId specifying the image which needs to be shown
     * @param text       specifying the text which needs to be shown
     * @param subText    specifying the sub text which needs to be shown
     */

    public static ErrorFragment newInstance(int imageResId, String text, String subText) {

        // These keys must match the ones read in onCreateView.
        Bundle args = new Bundle();
        ErrorFragment fragment = new ErrorFragment();
        args.putInt("image_resource", imageResId);
        args.putString("text", text);
        args.putString("subtext", subText);
        fragment.setArguments(args);
        return fragment;
    }

    public static ErrorFragment newInstanceWithAction(int imageResId, String text, String subText, String actionText,
                                                      View.OnClickListener actionListener) {

        Bundle args = new Bundle();
        ErrorFragment fragment = new ErrorFragment();
        args.putInt("image_resource", imageResId);
        args.putString("text", text);
        args.putString("subtext", subText);
        args.putString("cta_text", actionText);
        fragment.actionListener = actionListener;
        fragment.setArguments(args);
        return fragment;
    }

    // Initializing data into views
    private void initialiseData() {

        errorImage = (ImageView) rootView.findViewById(R.id.iv_error_image);
        errorText = (TextView) rootView.findViewById(R.id.tv_error_text);
        errorSubText = (TextView) rootView.findViewById(R.id.tv_error_subtext);
        errorAction = (Button) rootView.findViewById(R.id.btn_error_action);
        // A 0 resource id or a null or empty text keeps what the layout already shows.
        if (imageResId != 0) {
            errorImage.setImageResource(imageResId);
        }
        if (text != null && !text.isEmpty()) {
            errorText.setText(text);
        }

        if (subText != null && !subText.isEmpty()) {
            errorSubText.setText(subText);
        }

        if (actionText != null && !actionText.isEmpty()) {
            errorAction.setText(actionText);
            errorAction.setVisibility(View.VISIBLE);
            errorAction.setOnClickListener(actionListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common_error, container, false);
        // getArguments is used without a null check, so this fragment must be created through one
        // of the factories.
        imageResId = getArguments().getInt("image_resource");
        text = getArguments().getString("text");
        subText = getArguments().getString("subtext");
        actionText = getArguments().getString("cta_text");

        /**
         * Binding the received data to the views.
         */
        initialiseData();
        return rootView;
    }

    @Override
    public void onServiceError(ResponseContainer responseObj, RequestCodes requestCode) {

    }
    @Override
    public void onServiceSuccess(ResponseContainer responseObj, RequestCodes requestCode) {

    }
}

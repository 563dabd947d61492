/*
 * Displays an error screen with an image, a headline, a subline and an optional action button. The
 * static factories pack these values into the argument bundle; onCreateView inflates the layout
 * and reads them back, and initialiseData applies each value only when present, so missing ones
 * leave the layout's defaults. The button's click handler is kept in a field rather than the
 * bundle, so it exists only on the instance built by newInstanceWithCta.
 */
package com.zalritro.utilities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalritro.utilities.R;

import org.jetbrains.annotations.NotNull;

public class ErrorFragment extends BaseFragment2 {


    private View rootView;
    private ImageView imageView;
    private TextView textView;
    private TextView subtextView;
    private Button ctaButton;

    private int imageResource;
    private String text;
    private String subtext;
    private String ctaText;
    /**
     * Lives only on this instance; a fragment recreated from its arguments alone has no handler
     * here.
     */
    private View.OnClickListener onClickListener;

    public static ErrorFragment newInstance(int image, String text, String subtext) {

        //prepare the bundle
        Bundle bundle = new Bundle();

        ErrorFragment fragment = new ErrorFragment();
        bundle.putInt("image_resource", image);
        bundle.putString("text", text);
        bundle.putString("subtext", subtext);

        //set the agrguments to be passed
        fragment.setArguments(bundle);

        //return fragment with bundle
        return fragment;
    }

    public static ErrorFragment newInstanceWithCta(int image, String text, String subtext, String ctaText, View.OnClickListener onClickListener) {

        //prepare the bundle
        Bundle bundle = new Bundle();

        ErrorFragment fragment = new ErrorFragment();
        bundle.putInt("image_resource", image);
        bundle.putString("text", text);
        bundle.putString("subtext", subtext);
        bundle.putString("cta_text", ctaText);
        fragment.onClickListener = onClickListener;

        //set the agrguments to be passed
        fragment.setArguments(bundle);

        //return fragment with bundle
        return fragment;
    }

    /**
     * Must run after rootView is inflated and the argument fields are read, as onCreateView does.
     * An image id of 0, which getInt yields when the key is missing, leaves the layout's image.
     */
    private void initialiseData() {

        //initialise the widgets and variables
        imageView = (ImageView) rootView.findViewById(R.id.iv_error_image);
        textView = (TextView) rootView.findViewById(R.id.tv_error_text);
        subtextView = (TextView) rootView.findViewById(R.id.tv_error_subtext);
        ctaButton = (Button) rootView.findViewById(R.id.btn_error_action);

        //set according to data
        if (imageResource != 0)
            imageView.setImageResource(imageResource);
        if (text != null && !text.isEmpty())
            textView.setText(text);
        if (subtext != null && !subtext.isEmpty())
            subtextView.setText(subtext);
        // The button is shown and wired only when the CTA text is non-empty; otherwise it keeps
        // the layout's own visibility and no handler.
        if (ctaText != null && !ctaText.isEmpty()) {
            ctaButton.setText(ctaText);
            ctaButton.setVisibility(View.VISIBLE);
            ctaButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_common_error, container, false);

        //initialise the data if there is any
        imageResource = getArguments().getInt("image_resource");
        text = getArguments().getString("text");
        subtext = getArguments().getString("subtext");
        // Null for fragments built with newInstance, so the action button stays as the layout
        // defines it.
        ctaText = getArguments().getString("cta_text");

        initialiseData();

        return rootView;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Repeats the BaseFragment2 override, so view models built here also get no default
        // extras.
        return CreationExtras.Empty.INSTANCE;
    }

}

/*
 * Builds a compound row of a title, a value text and a dropdown icon. The constructors inflate one
 * layout into this view and keep references to the three children. Callers set the texts and
 * toggle the icon and title visibility through the setters afterwards.
 */
package com.zalritro.cars.shuttle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;

public class TitleTextDropdownView extends LinearLayout {

    private TextView titleText;
    private TextView valueText;
    private ImageView dropdownIcon;

    public TitleTextDropdownView(Context context) {
        super(context);
        initialize(context);
    }

    public TitleTextDropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TitleTextDropdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public TitleTextDropdownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        // The layout is attached to this view as its root, so findViewById on the returned view
        // searches this view's own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_title_text_dropdown, this);
        initializeViews(rootView);
    }

    private void initializeViews(View rootView) {
        // If the layout lacks any of these ids, the matching field stays null and the setters that
        // use it throw.
        titleText = (TextView) rootView.findViewById(R.id.titleText);
        valueText = (TextView) rootView.findViewById(R.id.valueText);
        dropdownIcon = (ImageView) rootView.findViewById(R.id.dropdownIcon);
    }

    /**
     * Both texts are replaced in one call; a null argument is handed straight to setText.
     */
    public void setData(String title, String value) {
        this.titleText.setText(title);
        this.valueText.setText(value);
    }

    /**
     * The text is read from valueText, not from titleText.
     */
    public String getTitle() {
        return valueText.getText().toString();
    }

    public void setValueText(String text) {
        valueText.setText(text);
    }

    /**
     * Expects one of View's visibility constants: VISIBLE, INVISIBLE or GONE.
     */
    public void setDropdownVisibility(int visibility) {
        dropdownIcon.setVisibility(visibility);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * Setting GONE removes the title from the layout, while INVISIBLE keeps its space.
     */
    public void setTitleVisibility(int visibility) {
        titleText.setVisibility(visibility);
    }
}

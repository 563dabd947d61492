/*
 * A LinearLayout that inflates a title and subtitle pair into itself and lets a collapsing toolbar
 * scale each line. Every constructor stores the context and calls initViews, which finds the two
 * TextViews that all the setters and getters use. setTitleAndSubTitle and setTitleOnly go through
 * setTextOrHide, which collapses empty lines, while setTitle and setSubTitle set text without
 * hiding anything.
 */
package com.zalritro.appcommons.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;

public class ToolbarHeaderView extends LinearLayout {

    TextView titleView;
    TextView subTitleView;

    private ViewGroup container;
    private Context context;

    public ToolbarHeaderView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Shows non-empty text and hides the view with GONE for null or "". Non-empty text makes a
     * hidden line visible again.
     */
    private void setTextOrHide(TextView view, String text) {
        if (text != null && !text.equals("")) {
            view.setText(text);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children become children of this view and the
        // returned container is this view itself, so the ids are found under it.
        container = (ViewGroup)inflater.inflate(R.layout.collapse_headerview,this,true);
        titleView = (TextView) container.findViewById(R.id.headerview_title);
        subTitleView = (TextView) container.findViewById(R.id.headerview_subtitle);
    }

    public void setTitleAndSubTitle(String title, String subtitle) {
        setTextOrHide(titleView,title);
        setTextOrHide(subTitleView,subtitle);

    }

    /**
     * A pivot X of 0 anchors the scaling at the left edge, so shrinking text stays left-aligned
     * instead of moving toward the center.
     */
    public void setScaleXSubTitle(float scale){
        subTitleView.setScaleX(scale);
        subTitleView.setPivotX(0);
    }

    public void setScaleXTitle(float scale){
        titleView.setScaleX(scale);
        titleView.setPivotX(0);
    }

    public void setScaleYSubTitle(float scale){
        subTitleView.setScaleY(scale);
        // The pivot is fixed at 30 pixels from the top of the view, so vertical scaling shrinks
        // toward that row rather than toward the view's center.
        subTitleView.setPivotY(30);
    }

    public void setScaleYTitle(float scale){
        titleView.setScaleY(scale);
        titleView.setPivotY(30);
    }


    public ToolbarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ToolbarHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ToolbarHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    /**
     * Passing "" makes setTextOrHide hide the subtitle.
     */
    public void setTitleOnly(String title){
        setTitleAndSubTitle(title, "");
    }

    /**
     * A line hidden by setTextOrHide keeps its old text, so this getter and getTitle still return
     * the last text that was set.
     */
    public String getSubTitle(){
        return subTitleView.getText().toString();
    }

    public String getTitle(){
        return titleView.getText().toString();
    }

    public TextView getTitleTextView(){ return titleView; }

    /**
     * Null or empty text clears the subtitle but leaves its visibility as it was.
     */
    public void setSubTitle(String subTitle){
        // Non-empty text also shows a subtitle hidden by setTextOrHide.
        subTitleView.setText(subTitle);
        if (subTitle != null && !subTitle.equals("")) {
            subTitleView.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets text without touching visibility, so a title hidden by setTextOrHide stays hidden, and
     * "" leaves a visible line blank.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }


}

/*
 * Compound header widget: a LinearLayout that inflates a layout holding a title and a subtitle
 * TextView into itself, then offers setters, getters and scale controls for those two views. Every
 * constructor stores the context and then calls initViews, so both view fields are set before any
 * public method can run. setTitles and setTitleOnly go through setTextOrHide and so also control
 * visibility, while setTitle and setSubTitle only replace the text.
 */
package com.zalritro.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.base.R;

public class HeaderView extends  LinearLayout{
    /**
     * Package-private and filled only by initViews; they stay null if the inflated layout lacks
     * the matching ids.
     */
    TextView titleView, subtitleView;
    private ViewGroup container;
    private Context context;

    /**
     * Null or empty text hides the view, and non-empty text sets the text and makes the view
     * visible again.
     */
    private void setTextOrHide(TextView view,String text){
        if(text!=null&&!text.equals("")){
            view.setText(text);
            view.setVisibility(VISIBLE);
        }else {
            view.setVisibility(GONE);
        }
    }

    private void initViews(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the layout's views under this HeaderView and
        // returns the root passed in, so container is this view itself and the lookups below
        // search its new children.
        container = (ViewGroup) inflater.inflate(R.layout.mybooking_details_headerview,this,true);

        titleView = (TextView) container.findViewById(R.id.headerview_title);
        subtitleView = (TextView) container.findViewById(R.id.headerview_subtitle);
    }



    public HeaderView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @TargetApi(21)
    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public void setTitleOnly(String title){
        // The empty subtitle makes setTextOrHide hide the subtitle view, leaving only the title
        // visible.
        setTitles(title,"");
    }

    public void setScaleXSubTitle(float scale){
        subtitleView.setScaleX(scale);
        // A pivot X of 0 anchors the scale at the left edge, so a scale of 0.5 halves the width
        // toward the left instead of toward the centre.
        subtitleView.setPivotX(0);
    }

    public void setScaleXTitle(float scale){
        titleView.setScaleX(scale);
        titleView.setPivotX(0);
    }

    public void setScaleYSubTitle(float scale){
        subtitleView.setScaleY(scale);
        // The pivot is fixed at 30 pixels from the view's top, so vertical scaling contracts
        // toward that row rather than the centre.
        subtitleView.setPivotY(30);
    }

    public void setScaleYTitle(float scale){
        titleView.setScaleY(scale);
        titleView.setPivotY(30);
    }

    public String getSubTitle(){
        return subtitleView.getText().toString();
    }

    public String getTitle(){
        return titleView.getText().toString();
    }

    public TextView getTitleTextView(){
        return titleView;
    }

    public void setSubTitle(String subtitle){
        // Sets text only; unlike setTitles it leaves visibility alone, so a subtitle hidden
        // earlier by empty text stays GONE.
        subtitleView.setText(subtitle);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setTitles(String title,String subtitle){
        setTextOrHide(titleView,title);
        setTextOrHide(subtitleView,subtitle);
    }

}

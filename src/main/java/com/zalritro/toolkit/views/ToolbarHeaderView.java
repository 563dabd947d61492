/*
 * Header view that inflates a title-and-subtitle layout into itself, then lets callers set, read
 * and scale the two texts. Every constructor stores the context and then calls initViews. The
 * setters and getters use the two TextView fields that initViews fills, so they rely on that call
 * having run first.
 */
package com.zalritro.toolkit.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.toolkit.R;

public class ToolbarHeaderView extends LinearLayout{

	TextView titleView, subtitleView;
	private ViewGroup rootView;
	private Context context;

	public ToolbarHeaderView(Context context) {
		super(context);
		this.context=context;
		initViews();
	}

	public ToolbarHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews();
	}

	public ToolbarHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context=context;
		initViews();
	}
	@TargetApi(21)
	public ToolbarHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context=context;
		initViews();
	}
	private void initViews(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate adds the layout's children to this LinearLayout and
		// returns this view itself, so rootView is this header and the lookups below search the
		// inflated children.
		rootView = (ViewGroup) inflater.inflate(R.layout.collapse_headerview, this, true);
		titleView = (TextView) rootView.findViewById(R.id.headerview_title);
		subtitleView = (TextView) rootView.findViewById(R.id.headerview_subtitle);
	}

	public void setHeaderTitle(String title){
		// Passing an empty subtitle makes bindText hide the subtitle view, so after this call only
		// the title can be visible.
		setHeaderText(title, "");
	}

	public void setHeaderText(String title, String subtitle){
		bindText(titleView, title);
		bindText(subtitleView, subtitle);
	}

	/**
	 * A null or empty value hides the view. A non-empty value sets the text and shows the view.
	 */
	private void bindText(TextView view, String title){
		if(title != null && !title.equals("")){
			view.setText(title);
			view.setVisibility(VISIBLE);
		} else {
			view.setVisibility(GONE);
		}
	}

	/**
	 * Sets the text only: visibility stays as bindText last left it, so a title hidden by an empty
	 * value stays hidden after this call.
	 */
	public  void setTitle(String title){titleView.setText(title);}

	public String getTitle(){
		return titleView.getText().toString();
	}

	public TextView getTitleTextView(){
		return titleView;
	}

	public void setSubTitle(String subTitle){
		subtitleView.setText(subTitle);
		// Only a non-empty value makes the subtitle visible; a null or empty value changes the
		// text but leaves visibility as it was.
		if(subTitle != null && !subTitle.equals("")){
			subtitleView.setVisibility(VISIBLE);
		}
	}

	public String getSubTitle(){
		return subtitleView.getText().toString();
	}

	public void setScaleXTitle(float factor){
		titleView.setScaleX(factor);
		// A pivot of 0 anchors horizontal scaling at the left edge, so a factor of 0.5 halves the
		// width without moving where the text starts.
		titleView.setPivotX(0);
	}

	public void setScaleYTitle(float factor){
		titleView.setScaleY(factor);
		// Vertical scaling pivots around a point 30 pixels below the top of the title view.
		titleView.setPivotY(30f);
	}

	public void setScaleXSubTitle(float factor){
		subtitleView.setScaleX(factor);
		subtitleView.setPivotX(0);
	}

	public void setScaleYSubTitle(float factor){
		subtitleView.setScaleY(factor);
		// Same pivots as the title methods: the left edge for horizontal scaling and 30 pixels
		// down for vertical scaling.
		subtitleView.setPivotY(30f);
	}
}

/*
 * Subclass of ScrollView that overrides scroll-change handling, measures its first child against
 * the visible bottom edge, and then runs the standard handling.
 */
package com.zalritro.hotels.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	private Context ctx;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Assumes at least one child has been added. The offset below is measured from that
		// child's top to the viewport's bottom edge in scroll coordinates.
		View view = getChildAt(0);

		int diff = (view.getTop() - (getHeight() + getScrollY()));

		if (diff == 0) {
		}

		// Calling the superclass keeps ScrollView's default scroll-change behaviour.
		super.onScrollChanged(l, t, oldl, oldt);
	}
}

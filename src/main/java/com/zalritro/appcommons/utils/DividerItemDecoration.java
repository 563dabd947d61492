/*
 * Draws a divider drawable between a RecyclerView's visible children and reserves room for it in
 * each item's offsets. In vertical mode the divider goes below each child; in horizontal mode it
 * goes to the right of each child. The constructor uses the given drawable, or the theme's
 * listDivider if none is given, and then validates the orientation through setOrientation. onDraw
 * passes the canvas to drawVertical or drawHorizontal, which both read mDivider and
 * showAfterLastElement.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	public static final int HORIZONTAL_LIST = 0;

	public static final int VERTICAL_LIST = 1;

	private Drawable mDivider;

	private int mOrientation;

	private boolean showAfterLastElement;

	public DividerItemDecoration(Context context, int orientation, boolean showAfterLastElement, Drawable divider) {
		// Reads the theme's listDivider attribute; the TypedArray is recycled once the fallback
		// drawable has been taken from it.
		final TypedArray a = context.obtainStyledAttributes(ATTRS);

		if (divider != null) {
			mDivider = divider;
		} else {
			mDivider = a.getDrawable(0);
		}

		this.showAfterLastElement = showAfterLastElement;
		a.recycle();
		// Runs after recycle, so an invalid orientation throws without leaking the TypedArray.
		setOrientation(orientation);
	}

	public void setOrientation(int orientation) {
		if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
			throw new IllegalArgumentException("invalid orientation");
		}
		mOrientation = orientation;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		if (mOrientation == VERTICAL_LIST) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	public void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		int childCount;
		// Counts only the attached children. For example, with 5 visible children and
		// showAfterLastElement false, 4 dividers are drawn and the last visible child gets none.
		// The zero check keeps the count at 0 rather than -1.
		if (showAfterLastElement || parent.getChildCount() <= 0) {
			childCount = parent.getChildCount();
		} else {
			childCount = parent.getChildCount() - 1;
		}

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// For example, a child bottom of 200, a bottom margin of 8 and a divider height of 2
			// give divider bounds from 208 to 210, spanning the padded width.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	public void drawHorizontal(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		int childCount;
		if (showAfterLastElement || parent.getChildCount() <= 0) {
			childCount = parent.getChildCount();
		} else {
			childCount = parent.getChildCount() - 1;
		}

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Mirrors drawVertical on the x axis, spanning the padded height.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + mDivider.getIntrinsicWidth();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		if (mOrientation == VERTICAL_LIST) {
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
		}
	}
}

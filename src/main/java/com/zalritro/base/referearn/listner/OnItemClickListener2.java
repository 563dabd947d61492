/*
 * Callback contract that hands a listener the clicked view and its position.
 */
package com.zalritro.base.referearn.listner;

import android.view.View;

public interface OnItemClickListener2 {
    public void onItemClick(View view, int position);
}

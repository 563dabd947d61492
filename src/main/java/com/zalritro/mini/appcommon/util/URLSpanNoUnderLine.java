/*
 * Link span drawn as URLSpan draws it, except that the underline is turned off after super.
 */
package com.zalritro.mini.appcommon.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderLine extends URLSpan {

	public URLSpanNoUnderLine(String url) {
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}

}

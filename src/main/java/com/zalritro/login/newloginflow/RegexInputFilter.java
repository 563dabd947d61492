package com.zalritro.login.newloginflow;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * InputFilter that drops any inserted text not fully matching the pattern.
 */
public class RegexInputFilter implements InputFilter {
    private Pattern pattern;
    private static final String tag = RegexInputFilter.class.getSimpleName();

    public RegexInputFilter(Pattern pattern_) {
        if(pattern_ == null) {
            throw new IllegalArgumentException(tag + " requires a regex.");
        }
        pattern = pattern_;
    }
    public RegexInputFilter(String pattern_) {
        this(Pattern.compile(pattern_));
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The inserted range of the source is matched, not the resulting field text. A non-matching
        // chunk, such as a paste, is discarded entirely by returning "".
        Matcher matcher = pattern.matcher(source.subSequence(start, end));
        if(!matcher.matches()) {
            return "";
        }
        return null; // Accept original replacement text.
    }
}

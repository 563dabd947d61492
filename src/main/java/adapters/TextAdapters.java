package adapters;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text adapters of the layouts' android:text bindings, two-way included. The work is that of the
 * data-binding library's TextViewBindingAdapter: setText leaves the view alone when the text is
 * unchanged (so a two-way binding does not loop and the cursor stays put), getText reads the
 * view's text back as a String, and setTextWatcher reports each edit to the inverse listener.
 */
public final class TextAdapters {

    private TextAdapters() {
    }

    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    @BindingAdapter(value = {"android:beforeTextChanged", "android:onTextChanged",
            "android:afterTextChanged", "android:textAttrChanged"}, requireAll = false)
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }
}

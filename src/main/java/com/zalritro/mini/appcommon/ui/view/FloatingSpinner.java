/*
 * Presents an edit-text-styled field that acts as a drop-down. A tap opens a ListPopupWindow that
 * lists the strings given to setItems, and picking one writes that string into the field. setItems
 * must run before taps do anything, because it stores the list and the Activity and installs the
 * click listener. The selection lives only in the field's text, which getSelectedItem and
 * getSelectedItemPosition read back. An optional TextView registered through setErrorHandler is
 * hidden on each pick.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.util.CommonUtils2;

import java.util.List;

public class FloatingSpinner extends AppCompatEditText {

    /**
     * Needed by clearCurrentFocus and set through setItems or setActivity; it is null until one of
     * them runs.
     */
    Activity activity;
    List<String> items;
    CharSequence hintText = getHint();
    TextView errorView;
    SpinnerItemClickListener spinnerItemClickListener;
    int parentId;

    public FloatingSpinner(Context context) {
        super(context);
    }

    public FloatingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-applied on every draw so the field never takes keyboard focus, and a tap reaches the
        // click listener instead of starting text input.
        setFocusable(false);
        setClickable(true);
    }

    public void setDropdownIcon(int width, int height) {
        // Puts the arrow in the end slot, which is index 2 of the left, top, right, bottom array
        // read on the next lines.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spinner_arrow, 0);
        // Mutating first gives this view its own drawable state, so the color filter does not tint
        // other users of the same arrow resource.
        getCompoundDrawables()[2].mutate();
        getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(getContext(), R.color.drop_down_icon), PorterDuff.Mode.SRC_ATOP);
    }

    public void setItemSelection(int position) {
        try {
            // A position outside the list leaves the current text unchanged. A null list throws
            // inside the try, and the catch then clears the text.
            if (position >= 0 && position < items.size()) {
                setText(items.get(position));
            }
        } catch (Exception e) {
            setText("");
        }
    }

    public void setItems(List<String> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // setOnClickListener replaces any earlier listener, so calling setItems again leaves a
        // single listener working on the newest list.
        attachClickListener();
    }

    private void attachClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils2.hideKeyboard(FloatingSpinner.this);
                clearCurrentFocus();

                // A new popup and adapter are built on every tap, so changes to the items list
                // appear the next time the popup opens.
                final ListPopupWindow popupWindow = new ListPopupWindow(getContext());
                popupWindow.setAnchorView(FloatingSpinner.this);

                popupWindow.setModal(true);
                popupWindow.setPromptPosition(0);
                popupWindow.setAdapter(new ArrayAdapter<>(getContext(), R.layout.row_item_spinner, items));
                popupWindow.setWidth(getWidth());
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The callback runs before setText, so inside it getSelectedItem still
                        // returns the previous choice; the position argument holds the new one.
                        notifyItemClick(adapterView, view, i, l, FloatingSpinner.this);
                        setText("" + items.get(i));
                        hideErrorView();
                        popupWindow.dismiss();
                    }
                });

                // Show the popup after a short delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.show();
                    }
                }, 100);
            }
        });
    }

    private void notifyItemClick(AdapterView<?> parent, View view, int position, long id, FloatingSpinner spinner) {
        if (spinnerItemClickListener != null)
            spinnerItemClickListener.onSpinnerItemClick(parent, view, position, id, spinner);
    }

    public void clearCurrentFocus() {
        // Throws if no Activity has been stored yet.
        View view = activity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    public void hideErrorView() {
        if (null != errorView) {
            errorView.setVisibility(GONE);
        }
    }

    public Object getSelectedItem() {
        String selectedLocation = getText().toString();
        // Returns the raw field text without checking it against items, or null when the field is
        // empty.
        if (!selectedLocation.isEmpty()) {
            return selectedLocation;
        }
        return null;
    }

    public int getSelectedItemPosition() {
        String selectedLocation = getText().toString();
        if (!selectedLocation.isEmpty()) {
            // Returns -1 both for an empty field and for text not in the list. With duplicates the
            // first match wins, so items ["A", "B", "A"] with text "A" gives 0.
            return items.indexOf(selectedLocation);
        }
        return -1;
    }

    public void setErrorHandler(TextView errorTextView) {
        errorView = errorTextView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnSpinnerItemClickListener(SpinnerItemClickListener spinnerItemClickListener) {
        this.spinnerItemClickListener = spinnerItemClickListener;
    }

    /**
     * parentId is only stored and returned in this class.
     */
    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public interface SpinnerItemClickListener {
        /**
         * Receives the same arguments as the popup's item click plus this spinner, so one listener
         * can serve several spinners.
         */
        public void onSpinnerItemClick(AdapterView<?> parent, View view, int position, long id, FloatingSpinner spinner);
    }

}

package com.zalritro.mini.appcommon.ui.dialogue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.logging.DebugLog;

import com.zalritro.mini.appcommon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link SingleChoiceDialog} provides single choice dialog for user to be able to pick only once
 * choice from the list.
 * Usage:
 * <pre>
 *     {@code
 *   singleChoiceDialog = new SingleChoiceDialog(context, true);
           final ArrayList<String> items = new ArrayList<>(Arrays.asList(strings));
           singleChoiceDialog.setItems(items);
           singleChoiceDialog.setListener(new SingleChoiceDialog.OnChoiceListener() {

               @Override
               public void onSelected(String selectedValue, final int selectedIndex) {
                   Log.d("TAG", "selected " + selectedValue + " index = " + selectedIndex);
               }

           });
           singleChoiceDialog.showChoiceDialog("Select Passengers");
        }
 * </pre>
 */
public class SingleChoiceDialog {

    /**
     * The title passed to showChoiceDialog is not stored here, so getTitle() returns only what
     * setTitle() set.
     */
    private static final String TAG = "SingleChoiceDialog";
    boolean cancelOnTouchOutside = true;
    private Context context;
    private Activity activity;
    private ArrayList<String> items;
    private String title;
    private AlertDialog alertDialog;

    private OnChoiceListener listener;

    /**
     * -1 means nothing is selected. getSelectedText() and the row pre-check both rely on this
     * value.
     */
    private final int defaultSelection = -1;

    private int selectedIndex = defaultSelection;

    public SingleChoiceDialog(Context context, boolean cancelOnTouchOutside) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    private void notifyListener(String value, int selectedIndex) {
        if (listener != null) {
            listener.onSelected(value, selectedIndex);
        }
    }

    private void showAlertDialog() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void dismiss() {
        if (isDialogShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * To find the index of the string, ignoring case
     *
     * @param str
     * @return index of the string, if the string is not matched
     * then -1 will be return index
     */
    public int indexOf(String str) {
        // A null list yields -1. When items exist, str must be non-null because it is the receiver
        // of equalsIgnoreCase.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (str.equalsIgnoreCase(items.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * get the selected text item from index
     *
     * @return selected item, or the select class hint if nothing is selected
     */
    public String getSelectedText() {
        // Any index other than -1 must lie within items, or items.get throws.
        if (getSelectedIndex() != -1) {
            return items.get(getSelectedIndex());
        } else {
            return context.getResources().getString(R.string.select_class_hint);
        }
    }


    /**
     * get the item at the given index
     *
     * @param index
     * @return item at the index, or the first item if the index is past the end
     */
    public String getItem(int index) {
        // An index at or past the end falls back to the first item. For example, index 3 with 3
        // items returns item 0.
        if (index < items.size()) {
            return items.get(index).toString();
        } else {
            return items.get(0).toString();
        }
    }

    /**
     * Set items
     *
     * @param items list of items replacing the current list.
     */
    public void setItems(List<String> items) {
        // Copies into a list this class owns and reuses it, so a list obtained earlier from
        // getItems() sees the new contents.
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        if (selectedIndex >= this.items.size()) {
            selectedIndex = defaultSelection;
        }
    }

    /**
     * Show the dialog with the given title and the list of items set previously
     */
    public void showChoiceDialog(String title) {
        // A call while the dialog is already showing is ignored, so no second dialog is stacked on
        // top.
        if (isDialogShowing()) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity != null ? activity : context, R.style.YatraDialogStyle);

        View view = View.inflate(context, R.layout.single_choice_base_layout, null);
        TextView textView = view.findViewById(R.id.text_dialog_title);
        textView.setText(title);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group_container);
        for (int i = 0; i < items.size(); i++) {
            View child =
                LayoutInflater.from(context).inflate(R.layout.single_choice_dialog_row, radioGroup,
                    false);
            // Each row's id equals its position in items.
            child.setId(i);
            final int position = i;
            RadioButton radioButton = (AppCompatRadioButton) child.findViewById(R.id.radio_button_item);

            TextView text = child.findViewById(R.id.text_radio);
            text.setText(items.get(i));
            // Pre-checks the row for the current selection. With -1, no row is checked.
            if (getSelectedIndex() == i) {
                radioButton.setChecked(true);
            }
            child.findViewById(R.id.linear_radio_button_container).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The selection is the row's position in items, so labels that differ
                        // only in case each resolve to their own row.
                        TextView view = v.findViewById(R.id.text_radio);
                        String selectedText = view.getText().toString();
                        DebugLog.errorTagged(TAG, "selectedText=" + selectedText);
                        setSelectedIndex(position);
                        // The listener gets the label as displayed, and then the dialog closes.
                        notifyListener(selectedText, getSelectedIndex());
                        dismiss();
                    }
                });

            radioGroup.addView(child);
        }

        alertDialogBuilder.setView(view);
        // A fresh AlertDialog is created on every call and replaces the previous reference.
        alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        showAlertDialog();
    }

    private int getSelectedIndex() {
        return selectedIndex;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    boolean isDialogShowing() {
        Dialog dialog = this.alertDialog;
        return dialog != null && dialog.isShowing();
    }

    /**
     * Sets the listener for selection
     *
     * @param listener
     */
    public void setListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the title
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * To set the selected index, based on the passed index
     *
     * @param selectedIndex
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The callback for the selection
     */
    public interface OnChoiceListener {

        /**
         * When a item is selected, calls the update results
         *
         * @param selectedValue selected value
         * @param selectedIndex index of the selected value
         */
        public void onSelected(String selectedValue, final int selectedIndex);
    }
}

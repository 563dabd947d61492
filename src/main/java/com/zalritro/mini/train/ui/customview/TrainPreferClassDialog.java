/*
 * Shows a single-choice dialog listing train classes and records which one the user picks.
 * setClasses must run before showClassPicker, because the picker builds one row per stored entry.
 * Tapping a row finds the chosen class again by its displayed name. That index then drives both
 * the stored code and the PreferClassListener callback. The selection state outlives each dialog,
 * so a later showClassPicker pre-checks the earlier choice.
 */
package com.zalritro.mini.train.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.zalritro.mini.train.R;

import java.util.ArrayList;
import java.util.List;

import app.logging.DebugLog;
import model.TrainClass;

public class TrainPreferClassDialog {

    private static final String TAG = "TrainPreferClassPopup";
    /**
     * Sentinel for selectedIndex. It equals the -1 that indexOfClass returns on no match, so a
     * failed lookup reads as no selection in getSelectedClassName.
     */
    private final int noSelection = -1;
    private Context context;
    private Activity activity;
    /**
     * Position in classes of the chosen entry, or -1 before any choice. It is set by
     * setSelectedIndex or by a row tap.
     */
    private int selectedIndex = -1;
    /**
     * Code of the chosen class. It is written on a row tap and again each time
     * getSelectedClassName runs with a selection.
     */
    private String selectedCode;
    private ArrayList<TrainClass> classes;
    private AlertDialog dialog;
    private PreferClassListener listener;
    /**
     * Applied through setCanceledOnTouchOutside every time showClassPicker builds a new dialog.
     */
    boolean cancelOnTouchOutside = true;

    public TrainPreferClassDialog(Context context, boolean cancelOnTouch) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.cancelOnTouchOutside = cancelOnTouch;
    }

    private void notifySelected(String selectedText, String classCode) {
        if (listener != null) {
            listener.onClassSelected(selectedText, classCode);
        }
    }

    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (isDialogShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Linear, case-insensitive scan, so the lowest index wins on duplicates. For example, names
     * [AC, ac] searched with "ac" give 0. It returns -1 when setClasses was never called or no
     * name matches.
     */
    public int indexOfClass(String className) {
        if (classes != null) {
            for (int i = 0; i < classes.size(); i++) {
                if (className.equalsIgnoreCase(classes.get(i).name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Besides returning the name, this also overwrites selectedCode. The code is read from the
     * same entry of classes as the name.
     */
    public String getSelectedClassName() {
        if (getSelectedIndex() != noSelection) {
            setSelectedCode(classes.get(getSelectedIndex()).code);
            return classes.get(getSelectedIndex()).name;
        } else {
            // With no selection the caller gets the hint text, and selectedCode is left untouched.
            return context.getResources().getString(R.string.select_class_hint);
        }
    }


    public String getClassNameAt(int index) {
        // An index at or past the end falls back to entry 0. For example, size 3 with index 5
        // returns classes.get(0).toString(). This method uses toString, not the name field.
        if (index < classes.size()) {
            return classes.get(index).toString();
        } else {
            return classes.get(0).toString();
        }
    }

    public void setClasses(List<TrainClass> classes) {
        // The list object is created once and then cleared and refilled, so a list obtained
        // earlier from getClasses sees the new contents.
        if (this.classes == null) {
            this.classes = new ArrayList<>();
        } else {
            this.classes.clear();
        }
        this.classes.addAll(classes);
    }

    public void showClassPicker() {
        // Returning while a dialog is already open stops repeated taps from stacking pickers,
        // because the view is rebuilt on every call.
        if (isDialogShowing()) {
            return;
        }
        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YatraDialogStyle);
        view = View.inflate(context, R.layout.train_prefered_class, null);
        TextView heading = (TextView) view.findViewById(R.id.text_dialog_title);
        heading.setText(R.string.train_prefer_title);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_container);
        for (int i = 0; i < classes.size(); i++) {
            View radioButtonWrapper = LayoutInflater.from(context).inflate(R.layout.train_prefer_class_row_item, radioGroup, false);
            // Each row's view id is its position, 0 to size-1.
            radioButtonWrapper.setId(i);
            final RadioButton radioButton = (AppCompatRadioButton) radioButtonWrapper.findViewById(R.id.radio_button_item);
            final TextView orderTypeText = (TextView) radioButtonWrapper.findViewById(R.id.text_radio);
            orderTypeText.setText(classes.get(i).name);
            // Pre-checks the row that matches the stored selection, so reopening shows the
            // previous choice.
            if (getSelectedIndex() == i) {
                radioButton.setChecked(true);
            }
            radioButtonWrapper.findViewById(R.id.linear_radio_button_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView orderTypeText = (TextView) v.findViewById(R.id.text_radio);
                    String selectedText = orderTypeText.getText().toString();
                    DebugLog.errorTagged(TAG, "selectedText=" + selectedText);
                    // The index comes from looking up the row's text rather than from i, so it
                    // depends on the displayed text matching a class name.
                    setSelectedIndex(indexOfClass(selectedText));
                    // The listener is notified before selectedCode is updated and before the
                    // dialog closes.
                    notifySelected(selectedText, classes.get(getSelectedIndex()).code);
                    setSelectedCode(classes.get(getSelectedIndex()).code);
                    dismissDialog();
                }
            });

            radioGroup.addView(radioButtonWrapper);
        }
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        showDialog();
    }

    private int getSelectedIndex() {
        return selectedIndex;
    }

    public ArrayList<TrainClass> getClasses() {
        return classes;
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setListener(PreferClassListener listener) {
        this.listener = listener;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    public interface PreferClassListener {

        void onClassSelected(String selectedText, String classCode);
    }
}

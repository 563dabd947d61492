package com.zalritro.utilities.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalritro.utilities.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A one-of-many picker shown as a label and the chosen title (for example a passenger title or a
 * cabin class). A tap opens a dialog listing the titles; the choice is taken at once, or with the
 * dialog's confirm button when that is enabled, and reported to the OnTitleSelectedListener.
 */
public class TitleSelectionView extends LinearLayout {

    public interface OnTitleSelectedListener {
        void onTitleSelected(int index, String title);
    }

    private final List<String> titles = new ArrayList<String>();
    private int selectedIndex = -1;
    private String dialogHeaderTitle;
    private boolean dialogConfirmButtonEnabled = true;
    private OnTitleSelectedListener titleSelectedListener;

    private TextView labelView;
    private TextView valueView;

    public TitleSelectionView(Context context) {
        super(context);
        init(context);
    }

    public TitleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelView = new TextView(context);
        labelView.setId(R.id.text_passenger_title);
        valueView = new TextView(context);
        valueView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitleDialog();
            }
        });
    }

    /**
     * Replaces the titles; the first one is selected (none when the list is empty).
     */
    public void setTitleList(String[] titleArray) {
        setTitleList(titleArray == null ? new ArrayList<String>() : Arrays.asList(titleArray));
    }

    public void setTitleList(List<String> titleList) {
        titles.clear();
        if (titleList != null) {
            titles.addAll(titleList);
        }
        showSelection(titles.isEmpty() ? -1 : 0);
    }

    /**
     * Selects the title at index without telling the listener; an index outside the list is
     * ignored.
     */
    public void setSelection(int index) {
        if (index >= 0 && index < titles.size()) {
            showSelection(index);
        }
    }

    /**
     * The selected title, or "" when nothing is selected.
     */
    public String getSelectedTitle() {
        return selectedIndex >= 0 ? titles.get(selectedIndex) : "";
    }

    public String getTitleAt(int index) {
        return titles.get(index);
    }

    public int getTitleCount() {
        return titles.size();
    }

    public void setDialogHeaderTitle(String headerTitle) {
        this.dialogHeaderTitle = headerTitle;
    }

    /**
     * With the confirm button disabled, a tap on a title in the dialog selects it and closes the
     * dialog.
     */
    public void setDialogConfirmButtonEnable(boolean enabled) {
        this.dialogConfirmButtonEnabled = enabled;
    }

    public void setOnTitleSelectedListner(OnTitleSelectedListener listener) {
        this.titleSelectedListener = listener;
    }

    private void showSelection(int index) {
        selectedIndex = index;
        valueView.setText(index >= 0 ? titles.get(index) : "");
    }

    private void choose(int index) {
        showSelection(index);
        if (titleSelectedListener != null) {
            titleSelectedListener.onTitleSelected(index, titles.get(index));
        }
    }

    private void showTitleDialog() {
        if (titles.isEmpty()) {
            return;
        }
        final int[] checked = {selectedIndex};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (!TextUtils.isEmpty(dialogHeaderTitle)) {
            builder.setTitle(dialogHeaderTitle);
        }
        builder.setSingleChoiceItems(titles.toArray(new String[0]), selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checked[0] = which;
                if (!dialogConfirmButtonEnabled) {
                    choose(which);
                    dialog.dismiss();
                }
            }
        });
        if (dialogConfirmButtonEnabled) {
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (checked[0] >= 0) {
                        choose(checked[0]);
                    }
                }
            });
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }
}

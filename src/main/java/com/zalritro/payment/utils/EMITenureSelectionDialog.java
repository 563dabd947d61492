/*
 * Shows a full-screen dialog that lists EMI tenures from a supplied adapter. Tapping a row checks
 * its radio button, records the position both here and in the adapter, then reports it to the
 * listener and dismisses. onCreate inflates the layout, wires the close, cancel and confirm
 * controls, and then calls initAdapter, which binds the list and installs the row click handler
 * that drives selectView. The selected position starts at -1, can be preset with setSelection, and
 * is read back with getSelectedPos. The confirm button is hidden, so a choice is reported through
 * a row tap.
 */
package com.zalritro.payment.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;

import com.zalritro.payment.R;
import com.zalritro.payment.adapters.EmiTenureAdapter;

public class EMITenureSelectionDialog extends Dialog {

    private Context context;
    private ImageView cancelDialogBtn;
    private ListView list;
    private Button cancelButton;
    private Button confirmButton;
    private EMITitleSelectedListener titleSelectListener;
    private boolean isCancelButtonRequired;
    private RadioButton radioBtnSelected;
    /**
     * -1 means no row is selected; initAdapter passes this value to the adapter before binding.
     */
    private int selectedPos;
    private boolean isSelectionChanged;
    private EmiTenureAdapter adapter;

    public EMITenureSelectionDialog(Context ctx, EmiTenureAdapter adapter) {
        super(ctx, R.style.DialogFullScreen);
        this.context = ctx;
        selectedPos = -1;
        this.adapter = adapter;
    }

    /**
     * Unchecks the previously tapped radio button first so that only one row looks checked, then
     * checks the new one. It also syncs the adapter's selection so that recycled or redrawn rows
     * show the same state, and ends by reporting the choice.
     */
    public void selectView(RadioButton view, int position) {
        if(radioBtnSelected != null){
            radioBtnSelected.setChecked(false);
        }
        if(selectedPos != position){
            isSelectionChanged = true;
        }
        radioBtnSelected = view;
        selectedPos = position;
        radioBtnSelected.setChecked(true);
        adapter.setSelectedPosition(position);
        confirmTitleSelection();
    }

    /**
     * With no listener set, nothing is reported and the dialog stays open; with one, the listener
     * gets the position before the dialog is dismissed.
     */
    private void confirmTitleSelection() {
        if(titleSelectListener != null){
            titleSelectListener.onTitleSelected(selectedPos);
            this.dismiss();
        }
    }

    private void initAdapter() {

        // The list exists only after onCreate has set the content view; until then the null check
        // skips binding, and onCreate binds later.
        list = (ListView) findViewById(R.id.listView_emitenure_title);
        if (adapter != null && list != null) {
            // Pushes the stored position into the adapter before binding, so a preselection made
            // through setSelection shows on the first draw.
            adapter.setSelectedPosition(selectedPos);
            list.setAdapter(adapter);
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            list.setItemsCanFocus(true);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Each row layout must hold a RadioButton with this id. The clicked row's own
                    // button is kept so that the next tap can uncheck it.
                    RadioButton radioBtn = (RadioButton) view.findViewById(R.id.radioButton);
                    selectView(radioBtn, pos);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    private void updateStatusBarColor() {
        try {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor needs API 21 or later; any failure here is only logged and the
            // dialog still shows.
            window.setStatusBarColor(ContextCompat.getColor(this.context, R.color.color_primary_dark));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // A window feature must be requested before setContentView; a failure is logged rather
            // than thrown, so the dialog is still built.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.emitenure_title_selection_dialog);

        updateStatusBarColor();

        cancelDialogBtn = (ImageView) this.findViewById(R.id.close_iv);
        confirmButton = (Button) this.findViewById(R.id.button_confirm);
        cancelButton = (Button) this.findViewById(R.id.button_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleSelectionCancel();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmTitleSelection();
            }
        });

        cancelDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Hidden in every case, so a choice is confirmed by tapping a row, not by this button.
        confirmButton.setVisibility(View.GONE);

        // The flag is read only here, so setCancelButtonRequired must be called before the dialog
        // is first shown.
        if (isCancelButtonRequired)
            cancelButton.setVisibility(View.VISIBLE);
        else
            cancelButton.setVisibility(View.GONE);

        initAdapter();
    }

    public void setAdapter(EmiTenureAdapter adapter) {
        this.adapter=adapter;
        initAdapter();
    }

    /**
     * If the list is not bound yet, this only stores the position, and onCreate's initAdapter
     * applies it later. Once the list is bound, it rebinds the adapter and redraws the list.
     */
    public void setSelection(int selectedPosition){
        this.selectedPos = selectedPosition;
        if (adapter != null && list != null) {
            initAdapter();
            adapter.setSelectedPosition(selectedPosition);
            list.invalidate();
        }
    }

    public EmiTenureAdapter getAdapter() {
        return adapter;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Closes the dialog without selecting a title.
     */
    private void titleSelectionCancel() {
        this.dismiss();
    }

    public void setCancelButtonRequired(boolean isCancelButtonRequired) {
        this.isCancelButtonRequired = isCancelButtonRequired;
    }

    public interface EMITitleSelectedListener {
        void onTitleSelected(int position);
    }

    /**
     * Must be set before a row is tapped; without a listener, taps update the selection but do not
     * close the dialog.
     */
    public void setOnTitleSelectedListner(
            EMITitleSelectedListener titleSelectedListener) {
        this.titleSelectListener = titleSelectedListener;
    }
}

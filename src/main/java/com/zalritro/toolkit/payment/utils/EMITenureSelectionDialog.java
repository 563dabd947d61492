/*
 * Shows a full-screen dialog that lists EMI tenures as radio-button rows and reports the tapped
 * row's index to a registered listener. The adapter and a preselected index can be set before or
 * after the dialog is created: initAdapter binds only once the layout's list exists, so values
 * stored early are applied when onCreate runs. Tapping a row checks its radio button, marks it in
 * the adapter and confirms at once, which calls the listener and dismisses the dialog. The confirm
 * button itself is always hidden.
 */
package com.zalritro.toolkit.payment.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.adapters.EmiTenureAdapter;

public class EMITenureSelectionDialog extends Dialog {

    private ListView list;
    private Button confirmButton;
    private Button cancelButton;
    private EmiTenureAdapter adapter;
    private EMITitleSelectedListener titleSelectListener;
    private RadioButton radioBtnSelected;
    /**
     * Index of the chosen tenure; -1 means no row is chosen, and it is passed to the adapter's
     * selectItemAtIndex as it is.
     */
    private int selectedPos = -1;
    private Context context;
    private ImageView cancelDialogBtn;

    private boolean isSelectionChanged, isCancelButtonRequired;


    public EMITenureSelectionDialog(Context context, EmiTenureAdapter adapter) {
        super(context, R.style.DialogFullScreen);
        this.context = context;
        this.selectedPos = -1;
        this.adapter = adapter;
    }


    public EmiTenureAdapter getAdapter() {
        return adapter;
    }


    public void setAdapter(EmiTenureAdapter adapter) {
        this.adapter = adapter;
        initAdapter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The no-title feature has to be requested before content is added, so this comes
            // before setContentView; an exception from the request is printed and creation goes
            // on.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch(Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.emitenure_title_selection_dialog);

        cancelDialogBtn = (ImageView)findViewById(R.id.close_iv);
        confirmButton = (Button)findViewById(R.id.button_confirm);
        cancelButton = (Button)findViewById(R.id.button_cancel);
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
        // Confirmation comes from selectView when a row is tapped, so the confirm button stays
        // hidden whatever the cancel setting is.
        confirmButton.setVisibility(View.GONE);
        if(isCancelButtonRequired) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        initAdapter();
    }


    /**
     * Before setContentView the list lookup gives null, so nothing happens and onCreate's later
     * call does the binding. Calling this again replaces the click listener instead of adding a
     * second one.
     */
    private void initAdapter() {
        list = (ListView)findViewById(R.id.listView_emitenure_title);
        if(adapter != null && list != null) {
            adapter.selectItemAtIndex(selectedPos);
            list.setAdapter(adapter);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setItemsCanFocus(true);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // The row's radio button is kept so a later tap can uncheck it.
                    RadioButton radioBtn = (RadioButton)itemView.findViewById(R.id.radioButton);
                    selectView(radioBtn, position);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }


    private void titleSelectionCancel() {
        dismiss();
    }

    /**
     * With no listener nothing happens and the dialog stays open; with one, the listener gets
     * selectedPos before dismissal.
     */
    private void confirmTitleSelection() {
        if(titleSelectListener != null) {
            titleSelectListener.onTitleSelected(selectedPos);
            dismiss();
        }
    }


    public void setOnTitleSelectedListner(EMITitleSelectedListener listener) {
        this.titleSelectListener = listener;
    }


    public interface EMITitleSelectedListener {
        public void onTitleSelected(int index);
    }

    /**
     * Keeps one radio button checked by unchecking the remembered one, then records the position
     * in both the dialog and the adapter. Tapping the same row again still confirms, e.g. tapping
     * row 2 twice reports 2 both times.
     */
    public void selectView(RadioButton radioBtn, int pos) {
        if(radioBtnSelected != null) {
            radioBtnSelected.setChecked(false);
        }
        if(selectedPos != pos) {
            isSelectionChanged = true;
        }
        this.radioBtnSelected = radioBtn;
        selectedPos = pos;
        radioBtnSelected.setChecked(true);
        adapter.selectItemAtIndex(selectedPos);
        confirmTitleSelection();
    }


    /**
     * If the views are not built yet, only the index is stored and onCreate applies it; otherwise
     * the adapter is rebound and the list redrawn.
     */
    public void setSelection(int pos) {
        selectedPos = pos;
        if(adapter != null && list != null) {
            initAdapter();
            adapter.selectItemAtIndex(selectedPos);
            list.invalidate();
        }
    }


    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * The flag is read only in onCreate, so it must be set before the dialog is first shown.
     */
    public void setCancelButtonRequired(boolean b) {
        isCancelButtonRequired = b;
    }
}

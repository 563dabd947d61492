/*
 * Template for bottom-sheet dialogs: each subclass gives a layout id and binds its widgets in
 * initializeView, which runs once the inflated view is created. Cancelability is applied while the
 * view is being created, taken from isDialogCancelable. That method defaults to true, the opposite
 * of the centered dialog base.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BottomSheetDialogBaseFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        setCancelable(isDialogCancelable());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
    }

    @Override
    public void onClick(View view) {

    }

    public boolean isDialogCancelable() {
        return true;
    }


    protected abstract int getLayout();


    protected abstract void initializeView(View view);

}

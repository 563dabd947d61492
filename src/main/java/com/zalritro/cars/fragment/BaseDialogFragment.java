/*
 * Template for full-width dialogs with no title, where each subclass gives a layout id. After the
 * view exists, the lifecycle calls initializeView and then setData, in that order. The window gets
 * a custom animation style once the activity is created. On start, the window is stretched to
 * screen width with wrap-content height. Cancelability is set again on every resume from
 * isDialogCancelable.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalritro.cars.R;

public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    protected abstract int getLayout();

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.CabDialogAnimation;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on each resume, a subclass whose answer changes has it applied when
        // the dialog returns to the foreground.
        setCancelable(isDialogCancelable());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this runs before inflation
        // rather than after.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(getLayout(), container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeView(view);
        setData();
    }

    protected void initializeView(View view) {

    }

    protected void setData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Defaults to false, so back presses and outside touches do not dismiss the dialog unless a
     * subclass overrides this.
     */
    public boolean isDialogCancelable() {
        return false;
    }
}

/*
 * Shows a small popup with a title and a city name centered over a CoordinatorLayout, then closes
 * it after 3000 ms. showPopup inflates origin_destination_popup, dismisses any window still held
 * in popupWindow, shows the new window and posts a delayed check. dismissPopup closes the window
 * and clears the field. Both methods share that field with the delayed task, which closes a window
 * only if its own call opened it.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.logging.DebugLog;

import com.zalritro.mini.appcommon.R;

public class OriginDestinationPopup {

    private final String TAG = "OrigionDestinationPopup";
    private PopupWindow popupWindow;
    private Context context;
    private CoordinatorLayout coordinatorLayout;
    private Activity activity;

    public OriginDestinationPopup(Activity activity, Context context, CoordinatorLayout coordinatorLayout) {
        super();
        this.context = context;
        this.coordinatorLayout = coordinatorLayout;
        this.activity = activity;
    }

    /**
     * While the activity is finishing this returns at once and leaves the field set. Otherwise any
     * error from dismiss is only logged, and the field is cleared in every case.
     */
    public  void dismissPopup(){

        if (activity.isFinishing()){
            return;
        }

        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }catch (IllegalArgumentException e){
            DebugLog.infoTagged(TAG, e.getMessage() + e);
        }catch (Exception e){
            DebugLog.infoTagged(TAG,e.getMessage() + e);
        } finally {
            popupWindow = null;
        }
    }

    public void showPopup(String title, String cityName) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View messageView = inflater.inflate(R.layout.origin_destination_popup,null);

        // Each call creates a new window and overwrites the field, so an earlier popup that is
        // still showing is dismissed first.
        dismissPopup();
        popupWindow = new PopupWindow(messageView,WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        TextView titleTextView = (TextView) messageView.findViewById(R.id.title);
        TextView msgTextView = (TextView) messageView.findViewById(R.id.msg);
        titleTextView.setText(title);
        msgTextView.setText(cityName);
        // Closes the popup window when touch outside of it - when looses focus
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Show centered over the layout
        popupWindow.showAtLocation (coordinatorLayout, Gravity.CENTER, 0, 0);

        // Handler() binds to the calling thread's Looper, so showPopup must run on a thread that
        // has one.
        final Handler handler = new Handler();
        // For example, a second showPopup at 1 s replaces the field. The first task then finds a
        // different window at 3 s and leaves the new popup alone.
        final PopupWindow shownWindow = popupWindow;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow == shownWindow) {
                    dismissPopup();
                }
            }
        }, 3000);
    }

    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

}

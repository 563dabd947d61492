/*
 * Shows a transparent overlay with three stacked notification cards. Each card is built from the
 * notification list item layout with its image, background and some content hidden, and its promo
 * area replaced by one of three row layouts. onCreate adds them in a fixed order: the default
 * card, then the variant with useMoneyIcon true, then the one with false. Tapping the main layout
 * or pressing back stores true through storeNotificationOverlay before the activity closes.
 */
package com.zalritro.base.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.base.R;

public class NotificationOverlayActivity extends AppCompatActivity {

    private LinearLayout overlayLayout ;

    private FrameLayout mainLayout ;

    private LayoutInflater inflater ;


    /**
     * Builds the same card as addDefaultNotificationItem but also hides the title and description.
     * useMoneyIcon picks row_overlay_notification_2 when true and row_overlay_notification_3 when
     * false.
     */
    public void addNotificationItem(boolean useMoneyIcon){
        // With a null parent the item root's layout params are not applied, and addView later
        // gives it the parent's default layout params.
        View v = inflater.inflate(R.layout.notification_list_item, null);
        CardView view = v.findViewById(R.id.card_view) ;
        view.setBackgroundColor(ContextCompat.getColor(NotificationOverlayActivity.this,R.color.transparent));
        v.findViewById(R.id.url_image_view).setVisibility(View.GONE);
        // INVISIBLE, unlike the GONE used on the other views, keeps the icon's space, so the card
        // content stays offset as if the icon were there.
        v.findViewById(R.id.iv_notification_lob_icon).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.txt_title).setVisibility(View.GONE);
        v.findViewById(R.id.txt_description).setVisibility(View.GONE);
        v.findViewById(R.id.view_background).setVisibility(View.GONE);
        v.findViewById(R.id.view_background).setBackgroundColor(ContextCompat.getColor(NotificationOverlayActivity.this,R.color.transparent));
        v.findViewById(R.id.view_foreground).setBackgroundColor(ContextCompat.getColor(NotificationOverlayActivity.this,R.color.transparent));
        v.findViewById(R.id.view_notificationdata).setBackgroundColor(ContextCompat.getColor(NotificationOverlayActivity.this,R.color.transparent));
        LinearLayout promoCodeContainer = v.findViewById(R.id.view_promo_code_layout);
        // Empties the promo container so that it holds exactly one inflated row.
        promoCodeContainer.removeAllViews();
        if(useMoneyIcon){
            promoCodeContainer.addView( inflater.inflate(R.layout.row_overlay_notification_2, null));
        }else{
            promoCodeContainer.addView( inflater.inflate(R.layout.row_overlay_notification_3, null));
        }

        // Each call appends, so cards appear top to bottom in call order.
        overlayLayout.addView(v);
    }


    public void addDefaultNotificationItem(){
        View v = inflater.inflate(R.layout.notification_list_item, null);
        CardView view = v.findViewById(R.id.card_view) ;
        view.setBackgroundColor(ContextCompat.getColor(NotificationOverlayActivity.this,R.color.transparent));
        v.findViewById(R.id.url_image_view).setVisibility(View.GONE);
        v.findViewById(R.id.iv_notification_lob_icon).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.view_background).setVisibility(View.GONE);
        v.findViewById(R.id.view_background).setBackgroundColor(ContextCompat.getColor(NotificationOverlayActivity.this,R.color.transparent));
        v.findViewById(R.id.view_foreground).setBackgroundColor(ContextCompat.getColor(NotificationOverlayActivity.this,R.color.transparent));
        v.findViewById(R.id.view_notificationdata).setBackgroundColor(ContextCompat.getColor(NotificationOverlayActivity.this,R.color.transparent));
        LinearLayout promoCodeContainer = v.findViewById(R.id.view_promo_code_layout);
        promoCodeContainer.removeAllViews();
        promoCodeContainer.addView( inflater.inflate(R.layout.row_overlay_notification_1, null));
        overlayLayout.addView(v);
    }


    @Override
    public void onBackPressed() {
        // Back press and the background tap both store the same flag before closing.
        AppCommonsSharedPreference.storeNotificationOverlay(this,true);
        super.onBackPressed();

    }

    @Override
    protected  void onCreate(  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_overlay_activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        overlayLayout = findViewById(R.id.layout_overlay);
        mainLayout = findViewById(R.id.layout_main);

         // inflater must be set before the add calls below, which use it.
         inflater = LayoutInflater.from(this);
        addDefaultNotificationItem();
        addNotificationItem(true);
        addNotificationItem(false);


        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommonsSharedPreference.storeNotificationOverlay(NotificationOverlayActivity.this,true);
                finish();
            }
        });
    }




}

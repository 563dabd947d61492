/*
 * Shows a full-screen promotion whose banner, background colour and target link depend on the
 * boolean intent extra "isCameFromBus". The download button opens the chosen link with ACTION_VIEW
 * and then logs an analytics event, while the close button simply finishes the activity.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.base.R;
import com.zalritro.toolkit.utils.CommonUtils;

import java.util.HashMap;

public class YatraLitePromoteActivity extends AppCompatActivity {
    private TextView downloadButton;
    private ImageView closeButton;
    private ImageView bannerImage;
    private LinearLayout backLayout;
    private boolean cameFromBus;
    /**
     * There are two target links. promoteUrl defaults to the train link until onCreate picks one.
     */
    private static String TRAIN_PROMOTE_URL = "https://goo.gl/3r8fcu";
    private static String BUS_PROMOTE_URL = "https://goo.gl/MBfj17";
    private String promoteUrl = TRAIN_PROMOTE_URL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yatra_list_promote);

        // setStatusBarColor exists only from API 21 onward, and it takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        // A missing extra reads as false, which selects the train variant.
        if (getIntent() != null) {

            cameFromBus = getIntent().getBooleanExtra("isCameFromBus", false);

        }

        downloadButton = (TextView) findViewById(R.id.btn_download);
        closeButton = (ImageView) findViewById(R.id.image_close);
        bannerImage = (ImageView) findViewById(R.id.image_banner);
        backLayout = (LinearLayout) findViewById(R.id.layout_back);

        if (cameFromBus) {
            bannerImage.setImageResource(R.drawable.bus_promotion_img);
            backLayout.setBackgroundColor(Color.parseColor("#C5E5E2"));
            promoteUrl = BUS_PROMOTE_URL;
        } else {
            bannerImage.setImageResource(R.drawable.train_promotion_img);
            backLayout.setBackgroundColor(Color.parseColor("#C4F3FF"));
            promoteUrl = TRAIN_PROMOTE_URL;
        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no app can open the link, the exception is caught and a message is shown
                // instead. The event below is logged whether or not the launch succeeded.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promoteUrl)));
                } catch (Exception e) {
                    CommonUtils.displayErrorMessage(YatraLitePromoteActivity.this, "Not able to Rate the Tripora App " +
                            "because GooglePlayStore is not available or disabled", false);
                }
                // A fresh map is built for each click, so nothing is shared with other events.
                HashMap<String, Object> evtAction = new HashMap<>();
                evtAction.clear();
                evtAction.put("prodcut_name", "Common");
                evtAction.put("activity_name", "YatraMini");
                if (cameFromBus) {
                    evtAction.put("method_name", "YatraMiniBannerClick");
                } else {
                    evtAction.put("method_name", "YatraMiniBannerClick");
                }

                CommonSdkConnector.trackEvent(evtAction);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

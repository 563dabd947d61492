/*
 * Shows a strip with a label and an icon for a mandatory gala dinner. Tapping the label opens an
 * alert whose message is the text stored by setGalaInfoText. The child views are bound in
 * initViews, which every constructor calls, so callers can fill the strip with setTvMandatoryGala,
 * setIvGalaIcon and setGalaInfoText once it is built.
 */
package com.zalritro.hotels.compound.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.R;
import com.zalritro.hotels.utils.HotelDialogHelper;

public class GalaDinnerViewStrip extends RelativeLayout implements View.OnClickListener, DialogInterface.OnClickListener {

    private Context context;
    private TextView mandatoryText;
    private ImageView galaIcon;
    private String galaInfoText;

    public GalaDinnerViewStrip(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public GalaDinnerViewStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GalaDinnerViewStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Every constructor reaches here, so context comes from getContext even where a
        // constructor did not assign it.
        context = getContext();
        inflate(getContext(), R.layout.gala_dinner_view_strip, this);
        mandatoryText = (TextView) findViewById(R.id.tv_mandatory_gala);
        galaIcon = (ImageView) findViewById(R.id.gala_icon);
        mandatoryText.setOnClickListener(this);
        // SRC_IN keeps each compound drawable's shape (its alpha) but paints it in the accent
        // colour. Sides with no drawable come back as null and are skipped.
        Drawable[] drawables = mandatoryText.getCompoundDrawables();
        for(Drawable drawable : drawables) {
            if (drawable != null) {
                PorterDuffColorFilter ll = new PorterDuffColorFilter(ContextCompat.getColor(context,R.color.app_widget_accent), PorterDuff.Mode.SRC_IN);
                drawable.setColorFilter(ll);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_mandatory_gala) {
            // Opens with an empty title and the gala text as the message, which is null if
            // setGalaInfoText was never called. The button label is the got_it string in upper
            // case.
            HotelDialogHelper.showAlert(context, "", getGalaInfoText(), null, null, true, getResources().getString(R.string.got_it).toUpperCase());
        }
    }

    public String getGalaInfoText() {
        return galaInfoText;
    }

    public void setGalaInfoText(String galaInfoText) {
        this.galaInfoText = galaInfoText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Only the text changes here; the tint set on the compound drawables in initViews stays in
     * place.
     */
    public void setTvMandatoryGala(String tvMandatoryGala) {
        mandatoryText.setText(tvMandatoryGala);
    }

    public void setIvGalaIcon(Drawable ivGalaIcon) {
        galaIcon.setImageDrawable(ivGalaIcon);
    }
}

/*
 * Shows a refer-and-earn banner whose HTML text comes from the refernearntext remote config tag,
 * or from a bundled string resource when that tag is missing or blank.
 */
package com.zalritro.appcommons.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

public class ReferAndEarnWidgetView extends LinearLayout {

    private TextView referText;
    private Context context;

    public ReferAndEarnWidgetView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(com.zalritro.appcommons.R.layout.widget_invite_and_earn, this);
        referText = (TextView) findViewById(com.zalritro.appcommons.R.id.tv_refer_earn_text);
        bindReferText();
    }

    private void bindReferText() {
        // TextUtils.isEmpty treats null and an empty value alike, so either falls through to the
        // bundled string; the tag is fetched again for each use.
        if(!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("refernearntext"))
                && FirebaseRemoteConfigSingleton.getTag("refernearntext") != null){
            // Html.fromHtml turns markup such as bold tags into styled spans before display.
            referText.setText(Html.fromHtml(FirebaseRemoteConfigSingleton.getTag("refernearntext")));
        }else {
            referText.setText(Html.fromHtml(context.getResources().getString(com.zalritro.appcommons.R.string.refernearntext)));

        }

    }
}

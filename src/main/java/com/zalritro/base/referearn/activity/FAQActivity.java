/*
 * Shows referral FAQs taken from Utils.getFAQResponse in a list. The first footer entry, if any,
 * is added as a footer row. onCreate sets the orientation, then the layout inside setupToolbar,
 * then looks up the views, then fills the list. That order matters because initViews and showFaqs
 * need the layout's views.
 */
package com.zalritro.base.referearn.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.referearn.adapter.FaqAdapter;
import com.zalritro.base.referearn.model.TNCResponse;
import com.zalritro.base.utils.Utils;

public class FAQActivity extends AppCompatActivity {

    private TextView questionText;
    private TextView answerText;
    private ListView faqListView;
    private ImageView backButton;
    private View footerView;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // initViews depends on this layout having been set before it runs.
        setContentView(R.layout.activity_faq);
    }

    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.tv_toolbar_text);
        titleText.setText(getString(R.string.faqs));
        backButton = (ImageView) findViewById(R.id.iv_back);
        faqListView = (ListView) findViewById(R.id.faq_list_view);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the row stays detached until showFaqs adds it as a list
        // footer. Its padding is 25dp on the left, top and right and 33dp at the bottom, converted
        // to pixels.
        footerView = inflater.inflate(R.layout.faq_list_layout, null, false);
        footerView.setPadding(CommonUtils.getPixelFromDp(this, 25), CommonUtils.getPixelFromDp(this, 25),
                CommonUtils.getPixelFromDp(this, 25), CommonUtils.getPixelFromDp(this, 33));
        questionText = (TextView) footerView.findViewById(R.id.question_text_view);
        answerText = (TextView) footerView.findViewById(R.id.answer_text_view);
    }

    /**
     * The adapter is built from the question list with resource id 0. Only the first footer entry
     * is used, and the footer row is added only when that list is non-null and non-empty.
     */
    public void showFaqs(TNCResponse.Response faqResponse) {
        FaqAdapter faqAdapter = new FaqAdapter(FAQActivity.this, 0, faqResponse.getQuestions());
        faqListView.setAdapter(faqAdapter);
        // The 23 passed here is raw pixels, unlike the footer padding, which is converted from dp.
        faqListView.setPadding(0,23,0,0);
        if (faqResponse.getFooter() != null && faqResponse.getFooter().size() > 0) {
            questionText.setText(faqResponse.getFooter().get(0).getTitle());
            answerText.setText(faqResponse.getFooter().get(0).getContent());
            faqListView.addFooterView(footerView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOrientation();
        setupToolbar();
        initViews();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The views must exist before this call, because showFaqs writes into the list and the
        // footer text views.
        showFaqs(Utils.getFAQResponse(this));
    }

    /**
     * Tablets are forced to landscape; on other devices the orientation is left unchanged.
     */
    public void setScreenOrientation() {
        if (CommonUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}

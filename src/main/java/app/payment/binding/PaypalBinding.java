/*
 * Binds the fragment_paypal layout to a currency RecyclerView and six TextViews: terms, privacy
 * policy, user agreement, COVID-19 notice, amount conversion and display amount. bind checks the
 * seven children in a fixed order and stops at the first one missing, which it names in a
 * NullPointerException. The inflate overloads create the layout, optionally attach it to a parent,
 * and then pass it to bind. The root is cast to LinearLayout only after all seven lookups succeed.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PaypalBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Only the view is captured here. This class attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView currencyList;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView privacyPolicyText;
    @NonNull
    public final TextView userAgreementText;
    @NonNull
    public final TextView covid19Text;
    @NonNull
    public final TextView amountConversionText;
    @NonNull
    public final TextView displayAmountText;

    private PaypalBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView currencyList, @NonNull TextView termsText, @NonNull TextView privacyPolicyText, @NonNull TextView userAgreementText, @NonNull TextView covid19Text, @NonNull TextView amountConversionText, @NonNull TextView displayAmountText) {
        this.rootView = rootView;
        this.currencyList = currencyList;
        this.termsText = termsText;
        this.privacyPolicyText = privacyPolicyText;
        this.userAgreementText = userAgreementText;
        this.covid19Text = covid19Text;
        this.amountConversionText = amountConversionText;
        this.displayAmountText = displayAmountText;
    }

    @NonNull
    public static PaypalBinding bind(@NonNull View rootView) {
        // The seven lookups run in the order of the nested ifs. For example, if everything up to
        // tv_user_covid_19 exists but txt_amount_conversion is missing, id was last set to
        // txt_amount_conversion and that is the name reported. txt_display_amount is then never
        // looked up.
        int id = R.id.recycler_view_currency;
        RecyclerView recyclerViewCurrency = ViewBindings2.findChildViewById(rootView, id);
        if (recyclerViewCurrency != null) {
            // termsText is found under terrmscondition_textview, the same ID name that
            // WalletsBinding uses for its own termsText.
            id = R.id.terrmscondition_textview;
            TextView terrmsconditionTextview = ViewBindings2.findChildViewById(rootView, id);
            if (terrmsconditionTextview != null) {
                id = R.id.tv_privacy_policy;
                TextView tvPrivacyPolicy = ViewBindings2.findChildViewById(rootView, id);
                if (tvPrivacyPolicy != null) {
                    id = R.id.tv_user_agreement;
                    TextView tvUserAgreement = ViewBindings2.findChildViewById(rootView, id);
                    if (tvUserAgreement != null) {
                        id = R.id.tv_user_covid_19;
                        TextView tvUserCovid19 = ViewBindings2.findChildViewById(rootView, id);
                        if (tvUserCovid19 != null) {
                            id = R.id.txt_amount_conversion;
                            TextView txtAmountConversion = ViewBindings2.findChildViewById(rootView, id);
                            if (txtAmountConversion != null) {
                                id = R.id.txt_display_amount;
                                TextView txtDisplayAmount = ViewBindings2.findChildViewById(rootView, id);
                                if (txtDisplayAmount != null) {
                                    // The arguments follow the constructor's order.
                                    // tv_user_covid_19 becomes covid19Text, txt_amount_conversion
                                    // becomes amountConversionText and txt_display_amount becomes
                                    // displayAmountText.
                                    return new PaypalBinding((LinearLayout) rootView, recyclerViewCurrency, terrmsconditionTextview, tvPrivacyPolicy, tvUserAgreement, tvUserCovid19, txtAmountConversion, txtDisplayAmount);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaypalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent passed in only shapes the root's layout params unless attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_paypal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaypalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}

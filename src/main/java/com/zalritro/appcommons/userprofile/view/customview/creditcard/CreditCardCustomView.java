package com.zalritro.appcommons.userprofile.view.customview.creditcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.payment.utils.PaymentVendor;

/**
 * The card picture of the add-card screen: shows the number typed so far in groups of four (the
 * rest as X), the cardholder's name, the expiry and the vendor's logo, and keeps the values shown
 * for the screen to read back when it saves the card.
 */
public class CreditCardCustomView extends LinearLayout {

    private TextView numberText;
    private TextView holderNameText;
    private TextView expiryText;
    private ImageView vendorLogo;
    private String cardNumber = "";
    private String cardHolderName = "";
    private String expiry = "";

    public CreditCardCustomView(Context context) {
        super(context);
        init(context);
    }

    public CreditCardCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreditCardCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.credit_card_custom_view_layout, this);
        numberText = findViewById(R.id.tv_credit_card_number);
        holderNameText = findViewById(R.id.tv_credit_card_holder_name);
        expiryText = findViewById(R.id.tv_credit_card_expiry);
        vendorLogo = findViewById(R.id.iv_credit_card_vendor);
        setCardNumber("");
        updateVendorLogo(PaymentVendor.OTHER);
    }

    /**
     * The number without spaces; shown as 16 places in groups of four, untyped places as X.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber == null ? "" : cardNumber;
        StringBuilder shown = new StringBuilder();
        int places = Math.max(16, this.cardNumber.length());
        for (int i = 0; i < places; i++) {
            if (i > 0 && i % 4 == 0) {
                shown.append(' ');
            }
            shown.append(i < this.cardNumber.length() ? this.cardNumber.charAt(i) : 'X');
        }
        numberText.setText(shown.toString());
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName == null ? "" : cardHolderName.trim();
        holderNameText.setText(this.cardHolderName.toUpperCase());
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardExpiry(String expiry) {
        this.expiry = expiry == null ? "" : expiry;
        expiryText.setText(this.expiry.isEmpty() ? "MM/YY" : this.expiry);
    }

    public String getExpiry() {
        return expiry;
    }

    /**
     * The vendor found for the number: its logo and card face are shown.
     */
    public void setPaymentVendor(PaymentVendor paymentVendor) {
        updateVendorLogo(paymentVendor);
        setBackgroundResource(CardBrand.forVendor(paymentVendor).getImageResId());
    }

    /**
     * Shows the vendor's logo only (a number too short to look up shows the plain card icon).
     */
    public void updateVendorLogo(PaymentVendor paymentVendor) {
        vendorLogo.setImageResource(CardBrand.forVendor(paymentVendor).getIconResId());
    }
}

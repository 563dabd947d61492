/*
 * Choices offered after final promo-code validation: change the payment option or the promo code,
 * or continue without the code or with its warning message.
 */
package com.zalritro.toolkit.payment.listeners;

import com.zalritro.toolkit.payment.domains.SwiftPaymentResponseContainer;

public interface FinalPromoCodeValidationListener {
	
	public void changePaymentOption();
	public void continueWithoutPromoCode(SwiftPaymentResponseContainer swiftPaymentResponseContainer);
	public void continueWithPromoCodeWaringMessage(SwiftPaymentResponseContainer swiftPaymentResponseContainer);
	public void changePromoCode();

}

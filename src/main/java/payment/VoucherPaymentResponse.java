package payment;

import vouchermodel.PaymentResponse2;

/**
 * The container VoucherService.voucherPaymentService has confirm.htm read into; the confirmation
 * screen reads it as the voucher payment answer (reference number and vouchers bought).
 */
public class VoucherPaymentResponse extends PaymentResponse2 {
}

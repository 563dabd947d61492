package dto;

/**
 * The price of a bus or train booking as the pricing card (PricingDetailView) shows it: the fare
 * and its note, taxes, charges, discount, what is payable and, once paid, how it was paid. Amounts
 * are text as the screens have them. The review and confirmation screens also note here the
 * fare parts, promotions and flags they track for analytics.
 */
public class FareBreakdown {

    // What the pricing card shows.
    public String basicFare;
    public String basicFareNote;
    public String returnBasicFare;
    public String serviceTax;
    public String discount;
    public String discountDescription;
    public String netPayable;
    public String paymentMode;
    public String paymentPrice;
    public String paymentTransactionId;
    public boolean eCashUsed;
    public String eCashPrice;
    public String eCashTransactionId;
    public String eCashEarned;
    public String totalPaid;
    public String irctcCharges;
    public String yatraServiceCharges;
    public String pgCharges;

    // Fare parts, promotions and flags the screens keep with the price.
    public String breakUpMap;
    public String breakUpTripId;
    public String collectionCharge;
    public String companyAmount;
    public String convenienceFee;
    public String couponDiscount;
    public boolean displayYouHaveEarned;
    public String dueAtHtlAmt;
    public String earnedEcash;
    public String ecash;
    public boolean enabled;
    public String extraCharges;
    public String extraLabel;
    public String extraValue;
    public String fareNote;
    public String finalPrice;
    public String giftCard;
    public String insuranceFee;
    public boolean isEPRShown;
    public boolean isPaymentDone;
    public boolean isPgFeeShowManually;
    public String itcTcCharges;
    public String kAmount;
    public String partnerPromoAmount;
    public String partnerPromoCode;
    public String pgFee;
    public String pp;
    public String promoAmount;
    public String promoCode;
    public String promoDiscount;
    public String remarks;
    public String savingsDiscount;
    public String serviceCharge;
    public boolean showConvenienceFee;
    public boolean showIrctcCharge;
    public boolean showItcCharges;
    public boolean showYatraCharges;
    public String tax;
    public String totalTicketPriceAmount;
    public String transPntIntr;
    public String ttp;
    public String yatraCash;
    public String youBeatRs;
}

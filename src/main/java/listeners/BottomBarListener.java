package listeners;

/**
 * What the payment screen's fragments and promo box tell the screen that hosts the bottom price
 * bar: a promo or eCash discount was applied, the promo was cleared, or the eCash slider must move.
 */
public interface BottomBarListener {

    /**
     * A discount of {@code amountDiscounted} under the given promo type (a promo code, "ECASH"...)
     * now applies: the payable price and the fare breakup are recomputed with it.
     */
    void onBottomBarPriceChangeWithPromoDiscount(float amountDiscounted, String promoType);

    /** The promo was removed: the price goes back to the amount without a discount. */
    void onBottomBarPriceChange();

    /** Redeems {@code amount} of eCash, as if the user had moved the eCash slider there. */
    void changeEcashSlider(int amount);
}

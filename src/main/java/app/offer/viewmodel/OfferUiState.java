/*
 * Holds one immutable snapshot of the offer screen's state: two ResultStatus values and three
 * flags, each public and final. Changing the state means building a new instance, which
 * SetCanShowOneCentMessage and SetCanUseNoMinValueBasket do through copy$default with a mask that
 * replaces one field. equals and hashCode both cover all five fields.
 */
package app.offer.viewmodel;

import app.ui3.ResultStatus;

public final class OfferUiState {
    public final ResultStatus offerStatus;
    public final ResultStatus addToCartStatus;
    public final boolean close;
    public final boolean canUseNoMinValueBasket;
    public final boolean canShowOneCentMessage;

    /**
     * Stores the arguments as given and checks none of them. equals and hashCode later call
     * methods on both statuses, so those two must not be null.
     */
    public OfferUiState(ResultStatus offerStatus2, ResultStatus addToCartStatus2, boolean close2, boolean canUseNoMinValueBasket2, boolean canShowOneCentMessage2) {
        this.offerStatus = offerStatus2;
        this.addToCartStatus = addToCartStatus2;
        this.close = close2;
        this.canUseNoMinValueBasket = canUseNoMinValueBasket2;
        this.canShowOneCentMessage = canShowOneCentMessage2;
    }

    // A set bit in mask keeps the current value; an unset close bit sets close to true.
    public static OfferUiState copy$default(OfferUiState offerUiState, ResultStatus offerStatus, ResultStatus addToCartStatus, boolean canUseNoMinValueBasket, boolean canShowOneCentMessage, int mask) {
        // Example: mask 31 (1+2+4+8+16) keeps offerStatus, addToCartStatus, close and
        // canUseNoMinValueBasket, and takes canShowOneCentMessage from the argument because bit 32
        // is clear. Mask 47 (1+2+4+8+32) instead takes only canUseNoMinValueBasket from its
        // argument. Bit 1 is never read.
        ResultStatus newOfferStatus = (mask & 2) != 0 ? offerUiState.offerStatus : offerStatus;
        ResultStatus newAddToCartStatus = (mask & 4) != 0 ? offerUiState.addToCartStatus : addToCartStatus;
        boolean newClose = (mask & 8) != 0 ? offerUiState.close : true;
        boolean newCanUseNoMinValueBasket = (mask & 16) != 0 ? offerUiState.canUseNoMinValueBasket : canUseNoMinValueBasket;
        boolean newCanShowOneCentMessage = (mask & 32) != 0 ? offerUiState.canShowOneCentMessage : canShowOneCentMessage;
        return new OfferUiState(newOfferStatus, newAddToCartStatus, newClose, newCanUseNoMinValueBasket, newCanShowOneCentMessage);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferUiState)) {
            return false;
        }
        OfferUiState offerUiState = (OfferUiState) other;
        return this.offerStatus.equals(offerUiState.offerStatus) && this.addToCartStatus.equals(offerUiState.addToCartStatus) && this.close == offerUiState.close && this.canUseNoMinValueBasket == offerUiState.canUseNoMinValueBasket && this.canShowOneCentMessage == offerUiState.canShowOneCentMessage;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in order with a multiplier of 31, each flag adding 1 or 0, and overflow
        // wraps. With status hashes 1 and 0 and all flags false, the steps give 31, 961, 29791 and
        // 923521, and the method returns 923521.
        int result = this.offerStatus.hashCode() * 31;
        result = (this.addToCartStatus.hashCode() + result) * 31;
        result = (result + (this.close ? 1 : 0)) * 31;
        result = (result + (this.canUseNoMinValueBasket ? 1 : 0)) * 31;
        return result + (this.canShowOneCentMessage ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The label text is a fixed constant, so only the five field values differ between
        // outputs.
        return new StringBuilder("MediaOfferUiState(ean=null, offerStatus=").append(this.offerStatus).append(", addToCartStatus=")
                .append(this.addToCartStatus).append(", close=").append(this.close).append(", canUseNoMinValueBasket=").append(this.canUseNoMinValueBasket)
                .append(", canShowOneCentMessage=").append(this.canShowOneCentMessage).append(")").toString();
    }
}

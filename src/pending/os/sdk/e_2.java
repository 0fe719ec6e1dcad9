/*
 * A zero-argument function bound to one Card and an index. Each call passes the card to the static
 * helper chosen by that index and returns the helper's result. Indexes 0 to 19 each map to one
 * helper in ContentCardsListKt, BrazeContentCardUtils, ContentCardAdapter, BaseCardView or Card,
 * and the default branch adds one more. Because the index is fixed at construction, every call of
 * a given instance reaches the same helper.
 */
package os.sdk;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final int a;
    public final Card b;

    public e_2(Card card, int i6) {
        this.a = i6;
        this.b = card;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i6 = this.a;
        Card card = this.b;
        switch (i6) {
            case 0:
                return ContentCardsListKt.a(card);
            case 1:
                return ContentCardsListKt.d(card);
            case 2:
                return ContentCardsListKt.k(card);
            case 3:
                return ContentCardsListKt.f(card);
            case 4:
                return BrazeContentCardUtils.c(card);
            case 5:
                return BrazeContentCardUtils.f(card);
            case 6:
                return BrazeContentCardUtils.d(card);
            case 7:
                return BrazeContentCardUtils.b(card);
            case 8:
                return ContentCardAdapter.c(card);
            case 9:
                return ContentCardAdapter.h(card);
            case 10:
                return BaseCardView.d(card);
            case 11:
                return BaseCardView.e(card);
            case 12:
                return BaseCardView.a(card);
            case 13:
                return BaseCardView.c(card);
            case 14:
                return BaseCardView.f(card);
            case 15:
                return Card.h(card);
            case 16:
                return Card.c(card);
            case 17:
                return Card.i(card);
            case 18:
                return Card.e(card);
            case 19:
                return Card.d(card);
            // Index 20, and any other value outside 0 to 19 including negatives, goes to Card.f.
            default:
                return Card.f(card);
        }
    }
}

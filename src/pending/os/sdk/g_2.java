/*
 * A zero-argument function holding two Cards and an index. Index 0 calls ContentCardsListKt.r, and
 * every other index calls ContentCardsListKt.p. Both receive the two cards in the order they were
 * given to the constructor.
 */
package os.sdk;

import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final int a;
    public final Card b;
    public final Card c;

    public g_2(Card card, Card card2, int i6) {
        this.a = i6;
        this.b = card;
        this.c = card2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i6 = this.a;
        Card card = this.b;
        Card card2 = this.c;
        switch (i6) {
            case 0:
                return ContentCardsListKt.r(card, card2);
            default:
                return ContentCardsListKt.p(card, card2);
        }
    }
}

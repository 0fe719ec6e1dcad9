/*
 * A one-argument function holding three captured values and an index. invoke casts the stored
 * values to the types its branch needs and passes them, together with the argument, to a static
 * helper. Branches 0 and 1 treat the argument as G_2, and branch 2 and the default treat it as
 * BrazeUser. The values stored must match the casts of the chosen branch, or invoke throws
 * ClassCastException.
 */
package os.sdk;

import L0.G_2;
import L0.Z_2;

import V0.q_2;

import androidx.lifecycle.u_2;

import com.braze.BrazeUser;
import com.braze.enums.Month;
import com.braze.jetpackcompose.contentcards.cards.ContentCardKt;
import com.braze.models.cards.Card;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    public final int a;
    public final Object c;
    public final Object b;
    public final Object d;

    /**
     * The three values are stored as c, b and d, in that order.
     */
    public f_2(Object obj, Object obj2, Object obj3, int i6) {
        this.a = i6;
        this.c = obj;
        this.b = obj2;
        this.d = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                G_2 composeScope = (G_2) obj;
                return ContentCardsListKt.n((q_2) this.c, (Card) this.b, (String) this.d, composeScope);
            case 1:
                G_2 composeScope2 = (G_2) obj;
                return ContentCardKt.b((u_2) this.c, (Card) this.b, (Z_2) this.d, composeScope2);
            case 2:
                return UserJavascriptInterfaceBase.j((Integer) this.c, (Month) this.b, (Integer) this.d, (BrazeUser) obj);
            default:
                return UserJavascriptInterfaceBase.l((String) this.d, (Double) this.c, (Double) this.b, (BrazeUser) obj);
        }
    }

    /**
     * This constructor fixes index 3 and stores the string in d, the first Double in c and the
     * second in b. That matches the order in which the default branch passes them.
     */
    public f_2(String str, Double d, Double d9) {
        this.a = 3;
        this.d = str;
        this.c = d;
        this.b = d9;
    }
}

/*
 * Packages a JSONObject and a selector index as a Kotlin Function0 whose call runs only when
 * invoke is called. invoke passes the stored object to one of twenty-four static functions, picked
 * by the index, and returns that result unchanged. Both fields are final, so one instance always
 * makes the same call.
 */
package app.json;

import com.braze.Braze;
import com.braze.communication.dust.h_2;
import com.braze.enums.CardKey;
import com.braze.managers.n0_2;
import com.braze.models.response.g_2;
import com.braze.models.response.m_2;
import com.braze.storage.h0_2;
import com.braze.storage.p_2;
import com.braze.support.i_2;
import com.braze.support.j_2;
import com.braze.support.n_2;
import com.braze.triggers.actions.f_2;
import com.braze.triggers.utils.c_2;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

public final class JsonResponseParser implements Function0 {
    /**
     * Indexes 0 to 22 each select their own target; any other value, negative included, goes to
     * the default branch.
     */
    public final JSONObject json; public final int index;

    public JsonResponseParser(JSONObject json, int index) {
        this.index = index;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        JSONObject json = this.json;
        switch (index) {
            case 0: return c_2.a(json);
            case 1: return c_2.b(json);
            case 2: return Braze.b2(json);
            case 3: return h_2.a(json);
            case 4: return CardKey.Provider.a(json);
            case 5: return n0_2.a(json);
            case 6: return com.braze.models.a_2.b(json);
            case 7: return com.braze.models.dust.c_2.b(json);
            case 8: return g_2.a(json);
            case 9: return g_2.b(json);
            case 10: return m_2.k(json);
            case 11: return h0_2.a("ab_install_attribution", json);
            case 12: return p_2.d(json);
            case 13: return p_2.e(json);
            case 14: return p_2.b(json);
            case 15: return p_2.c(json);
            case 16: return i_2.b(json);
            case 17: return j_2.b(json);
            case 18: return j_2.a(json);
            case 19: return n_2.a(json);
            case 20: return n_2.b(json);
            case 21: return n_2.c(json);
            case 22: return com.braze.triggers.actions.c_2.a(json);
            // Reached for 23 and every out-of-range index, such as -1 or 99, so the switch itself
            // rejects no index.
            default: return f_2.a(json);
        }
    }
}

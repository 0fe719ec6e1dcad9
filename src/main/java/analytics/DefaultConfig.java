/*
 * Subclass of ProductInfo whose constructor forwards its first eight arguments to super; DEFAULT
 * is a shared instance built from three strings and nulls.
 */
package analytics;

import java.util.List;

public final class DefaultConfig extends ProductInfo {
    public static final DefaultConfig DEFAULT = new DefaultConfig("aoyvx7", "7krxtn", "a5i0ut", null, null, null, null, null, 224);

    public DefaultConfig(String str, String str2, String str3, String str4, String str5, Double d, List list, List list2, int i) {

        super(str, str2, str3, str4, str5, d, list, list2);
    }
}

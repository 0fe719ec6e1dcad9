/*
 * Event in category cg whose label is a sale code picked from an int, and whose equality, hash and
 * text form depend on that int alone.
 */
package analytics;

public final class Commission extends AnalyticsEvent {
    public final int commissionValue;

    public Commission(int i) {
        // saleCode runs before the field is set, so a value other than 1 or 2 makes throw null
        // raise a NullPointerException and no Commission is built.
        super("cg", saleCode(i));
        commissionValue = i;
    }

    // 1 = existing customer, 2 = new customer
    private static String saleCode(int i) {
        String str;
        switch (i) {
            case 1:
                str = "SALE_EC_ANDROID";
                break;
            case 2:
                str = "SALE_NC_ANDROID";
                break;
            default:
                throw null;
        }
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another Commission holding the same int, which keeps it consistent
            // with hashCode.
            return (obj instanceof Commission) && commissionValue == ((Commission) obj).commissionValue;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(commissionValue);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Commission(commissionValue=");
        int i = commissionValue;
        String str;
        switch (i) {
            case 1:
                str = "EXISTING_CUSTOMER";
                break;
            case 2:
                str = "NEW_CUSTOMER";
                break;
            default:
                str = "null";
                break;
        }
        // For example new Commission(2) prints Commission(commissionValue=NEW_CUSTOMER).
        return sb.append(str).append(")").toString();
    }
}

/*
 * Turns error code strings of the form E_ plus four digits into Android string resource ids, with
 * one fixed case per code. It returns null for a null or unlisted code. A single static method
 * does the lookup and holds no state between calls.
 */
package app.presentation;

import de.melrefen.inbound.R;

/**
 * 错误信息工具类
 */
public final class ErrorMessageProvider {

    /**
     * Returns a boxed Integer so that null can mean no message, and callers must check for null
     * before unboxing to int or they get a NullPointerException. For example, E_1003 returns
     * R.string.tap2extra_errmsg_1003, while E_2009 has no case and returns null. Adding a code
     * needs both a case here and a string resource of the matching name, because the class only
     * compiles if the R.string field exists.
     */
    public static Integer getErrorMessageId(String errorCode) {
        // Without this guard, the String switch below would throw NullPointerException, because
        // switching on a String calls its hashCode.
        if (errorCode == null) return null;

        // Matching is exact and case-sensitive, so e_1000, or E_1000 with a trailing space,
        // reaches the final return null. Every case returns at once, so none falls through into
        // the next; 79 codes are listed.
        switch (errorCode) {

            // Codes E_1000 to E_1020 form one unbroken run of 21.
            case "E_1000":
                return R.string.tap2extra_errmsg_1000;
            case "E_1001":
                return R.string.tap2extra_errmsg_1001;
            case "E_1002":
                return R.string.tap2extra_errmsg_1002;
            case "E_1003":
                return R.string.tap2extra_errmsg_1003;
            case "E_1004":
                return R.string.tap2extra_errmsg_1004;
            case "E_1005":
                return R.string.tap2extra_errmsg_1005;
            case "E_1006":
                return R.string.tap2extra_errmsg_1006;
            case "E_1007":
                return R.string.tap2extra_errmsg_1007;
            case "E_1008":
                return R.string.tap2extra_errmsg_1008;
            case "E_1009":
                return R.string.tap2extra_errmsg_1009;

            case "E_1010":
                return R.string.tap2extra_errmsg_1010;
            case "E_1011":
                return R.string.tap2extra_errmsg_1011;
            case "E_1012":
                return R.string.tap2extra_errmsg_1012;
            case "E_1013":
                return R.string.tap2extra_errmsg_1013;
            case "E_1014":
                return R.string.tap2extra_errmsg_1014;
            case "E_1015":
                return R.string.tap2extra_errmsg_1015;
            case "E_1016":
                return R.string.tap2extra_errmsg_1016;
            case "E_1017":
                return R.string.tap2extra_errmsg_1017;
            case "E_1018":
                return R.string.tap2extra_errmsg_1018;
            case "E_1019":
                return R.string.tap2extra_errmsg_1019;

            case "E_1020":
                return R.string.tap2extra_errmsg_1020;

            // The E_2 codes are sparse: 2001 to 2008, 2012 to 2014, 2034, 2036 to 2038, 2040 and
            // 2042. Any other E_2 code, such as E_2010, yields null.
            case "E_2001":
                return R.string.tap2extra_errmsg_2001;
            case "E_2002":
                return R.string.tap2extra_errmsg_2002;
            case "E_2003":
                return R.string.tap2extra_errmsg_2003;
            case "E_2004":
                return R.string.tap2extra_errmsg_2004;
            case "E_2005":
                return R.string.tap2extra_errmsg_2005;
            case "E_2006":
                return R.string.tap2extra_errmsg_2006;
            case "E_2007":
                return R.string.tap2extra_errmsg_2007;
            case "E_2008":
                return R.string.tap2extra_errmsg_2008;

            case "E_2012":
                return R.string.tap2extra_errmsg_2012;
            case "E_2013":
                return R.string.tap2extra_errmsg_2013;
            case "E_2014":
                return R.string.tap2extra_errmsg_2014;

            case "E_2034":
                return R.string.tap2extra_errmsg_2034;

            case "E_2036":
                return R.string.tap2extra_errmsg_2036;
            case "E_2037":
                return R.string.tap2extra_errmsg_2037;
            case "E_2038":
                return R.string.tap2extra_errmsg_2038;

            case "E_2040":
                return R.string.tap2extra_errmsg_2040;
            case "E_2042":
                return R.string.tap2extra_errmsg_2042;


            // E_3000 to E_3002 and E_3004 are mapped, but E_3003 has no case and yields null.
            case "E_3000":
                return R.string.tap2extra_errmsg_3000;
            case "E_3001":
                return R.string.tap2extra_errmsg_3001;
            case "E_3002":
                return R.string.tap2extra_errmsg_3002;
            case "E_3004":
                return R.string.tap2extra_errmsg_3004;

            // Only E_4000 to E_4002 are mapped in this range.
            case "E_4000":
                return R.string.tap2extra_errmsg_4000;
            case "E_4001":
                return R.string.tap2extra_errmsg_4001;
            case "E_4002":
                return R.string.tap2extra_errmsg_4002;

            // E_5000 to E_5014 run unbroken. After that, only E_5016, E_5017, E_5018 and E_5021
            // are listed, so E_5015, E_5019 and E_5020 yield null.
            case "E_5000":
                return R.string.tap2extra_errmsg_5000;
            case "E_5001":
                return R.string.tap2extra_errmsg_5001;
            case "E_5002":
                return R.string.tap2extra_errmsg_5002;
            case "E_5003":
                return R.string.tap2extra_errmsg_5003;
            case "E_5004":
                return R.string.tap2extra_errmsg_5004;
            case "E_5005":
                return R.string.tap2extra_errmsg_5005;
            case "E_5006":
                return R.string.tap2extra_errmsg_5006;
            case "E_5007":
                return R.string.tap2extra_errmsg_5007;
            case "E_5008":
                return R.string.tap2extra_errmsg_5008;
            case "E_5009":
                return R.string.tap2extra_errmsg_5009;
            case "E_5010":
                return R.string.tap2extra_errmsg_5010;
            case "E_5011":
                return R.string.tap2extra_errmsg_5011;
            case "E_5012":
                return R.string.tap2extra_errmsg_5012;
            case "E_5013":
                return R.string.tap2extra_errmsg_5013;
            case "E_5014":
                return R.string.tap2extra_errmsg_5014;

            case "E_5016":
                return R.string.tap2extra_errmsg_5016;
            case "E_5017":
                return R.string.tap2extra_errmsg_5017;
            case "E_5018":
                return R.string.tap2extra_errmsg_5018;
            case "E_5021":
                return R.string.tap2extra_errmsg_5021;


            // E_6000 to E_6014 form the last unbroken run, 15 codes.
            case "E_6000":
                return R.string.tap2extra_errmsg_6000;
            case "E_6001":
                return R.string.tap2extra_errmsg_6001;
            case "E_6002":
                return R.string.tap2extra_errmsg_6002;
            case "E_6003":
                return R.string.tap2extra_errmsg_6003;
            case "E_6004":
                return R.string.tap2extra_errmsg_6004;
            case "E_6005":
                return R.string.tap2extra_errmsg_6005;
            case "E_6006":
                return R.string.tap2extra_errmsg_6006;
            case "E_6007":
                return R.string.tap2extra_errmsg_6007;
            case "E_6008":
                return R.string.tap2extra_errmsg_6008;
            case "E_6009":
                return R.string.tap2extra_errmsg_6009;
            case "E_6010":
                return R.string.tap2extra_errmsg_6010;
            case "E_6011":
                return R.string.tap2extra_errmsg_6011;
            case "E_6012":
                return R.string.tap2extra_errmsg_6012;
            case "E_6013":
                return R.string.tap2extra_errmsg_6013;
            case "E_6014":
                return R.string.tap2extra_errmsg_6014;
        }

        // Reached by any code without a case, such as E_7000 or a lowercase variant of a listed
        // code.
        return null;
    }
}

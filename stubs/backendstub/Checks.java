// Stand-in for the app's REST backend, which can't be had: the value checks it applies
// (IBAN mod-97, UK account numbers, EAN/ISBN check digits, email form).
package backendstub;

import java.math.BigInteger;
import java.util.Map;

final class Checks {
    private Checks() {
    }

    /** IBAN lengths of the countries the marketplaces serve; others only need 15..34 characters. */
    private static final Map<String, Integer> IBAN_LENGTHS = Map.of(
            "DE", 22, "AT", 20, "FR", 27, "BE", 16, "GB", 22, "LU", 20, "NL", 18, "CH", 21);

    /** ISO 13616: move the first four characters to the end, letters to 10..35, remainder 97 must be 1. */
    static boolean iban(String raw) {
        if (raw == null) return false;
        String iban = raw.replaceAll("\\s", "").toUpperCase();
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) return false;
        Integer length = IBAN_LENGTHS.get(iban.substring(0, 2));
        if (length != null && iban.length() != length) return false;
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** UK account: 8 digits; sort code: 6 digits, dashes and spaces ignored. */
    static boolean ukAccount(String account) {
        return account != null && account.replaceAll("[\\s-]", "").matches("\\d{8}");
    }

    static boolean ukSortCode(String sortCode) {
        return sortCode != null && sortCode.replaceAll("[\\s-]", "").matches("\\d{6}");
    }

    /** EAN-13/EAN-8 (GTIN check digit) or ISBN-10 (mod 11, last digit may be X). */
    static boolean ean(String code) {
        if (code == null) return false;
        if (code.matches("\\d{9}[\\dX]")) {
            int sum = 0;
            for (int i = 0; i < 10; i++) sum += (10 - i) * (code.charAt(i) == 'X' ? 10 : code.charAt(i) - '0');
            return sum % 11 == 0;
        }
        if (!code.matches("\\d{8}|\\d{13}")) return false;
        int sum = 0;
        for (int i = code.length() - 2, weight = 3; i >= 0; i--, weight = 4 - weight) sum += (code.charAt(i) - '0') * weight;
        return (10 - sum % 10) % 10 == code.charAt(code.length() - 1) - '0';
    }

    /** The EAN-13 of an ISBN-10: 978, its first nine digits and a new EAN check digit. */
    static String isbn13(String isbn10) {
        String ean = "978" + isbn10.substring(0, 9);
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (ean.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return ean + (10 - sum % 10) % 10;
    }

    static boolean email(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}

package com.jalneno.util;

import android.content.Context;

import com.data.model.tickets.CreditCard;

import java.util.Calendar;

/**
 * Checks of the new card form: the brand a card number belongs to, the holder's name, the expiry
 * ("MM/YY"), the number (length and Luhn digit) and the CVV, and the brand's icon.
 */
public class PaymentsUtil {

    /**
     * Each row is the display name, the brand code and a prefix pattern. Rows are tried in order
     * and the first match wins, so a row placed before a broader one takes its shared prefixes.
     */
    private static final String[][] BRANDS = {
            // Elo shares prefixes with Visa and Discover, so it is tried first.
            {"Elo", "elo", "^(4011(78|79)|43(1274|8935)|45(1416|7393|763(1|2))|50(4175|6699|67[0-7][0-9]|9000)|627780|63(6297|6368)|650(0|4|5)|6516|6550)"},
            {"American Express", "amex", "^3[47]"},
            {"DinersClub", "dinersclub", "^3(0[0-5]|[689])"},
            {"Visa", "visa", "^4"},
            {"MasterCard", "mastercard", "^(5[1-5]|2(2[2-9]|[3-6]|7[01]|720))"},
            {"Discover", "discover", "^6(011|5|4[4-9])"},
    };

    /** The brand of a (possibly masked) card number, or null when no brand matches. */
    public static CreditCard getCardTypeForNumber(String number) {
        // Only the digits are kept, so a masked number such as "4111 1111-..." matches like a
        // plain one.
        String digits = digitsOf(number);
        // A null number, or one without digits, has no brand.
        if (digits.isEmpty()) return null;
        for (String[] brand : BRANDS) {
            // find() with the '^' anchor matches prefixes only. The pattern is compiled again on
            // every call.
            if (java.util.regex.Pattern.compile(brand[2]).matcher(digits).find()) {
                return new CreditCard(brand[0], brand[1]);
            }
        }
        return null;
    }

    /** A name and at least one surname, letters only. */
    public static boolean isCardHolderValid(String holder) {
        if (holder == null) return false;
        String name = holder.trim();
        // Outer spaces are trimmed first, and runs of spaces split as one, so "Ana  Souza" counts
        // as two names.
        return name.matches("[\\p{L}' ]+") && name.split("\\s+").length >= 2;
    }

    /** "MM/YY" with a real month, not before the current month. */
    public static boolean isCardExpiryValid(String expiry) {
        if (expiry == null || !expiry.matches("\\d{2}/\\d{2}")) return false;
        int month = Integer.parseInt(expiry.substring(0, 2));
        // The year is read as 20YY, so "07/29" means July 2029.
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        if (month < 1 || month > 12) return false;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. A card expiring in the current month still
        // passes.
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }

    /** 13 to 19 digits whose Luhn check digit holds. */
    public static boolean isCardNumberValid(String number) {
        // Only digits, spaces and dashes are allowed. A letter fails the check instead of being
        // dropped.
        if (number == null || !number.matches("[\\d -]+")) return false;
        String digits = digitsOf(number);
        if (digits.length() < 13 || digits.length() > 19) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            // Luhn works from the rightmost digit: every second digit is doubled, and 9 is taken
            // off when the result is over 9 (8 gives 16, then 7).
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Four digits for American Express, three for the other brands. */
    public static boolean isCardCvvValid(String cvv, String number) {
        if (cvv == null) return false;
        CreditCard card = getCardTypeForNumber(number);
        // A number with no known brand is held to three digits.
        int length = card != null && "amex".equals(card.getCardBrandCode()) ? 4 : 3;
        return cvv.matches("\\d{" + length + "}");
    }

    /** The drawable "ic_card_flag_{brand}_{color}", or 0 when there is none. */
    public static int getCardImageResourceId(String brand, String color, Context context) {
        return context.getResources().getIdentifier(
                "ic_card_flag_" + brand + "_" + color, "drawable", context.getPackageName());
    }

    private static String digitsOf(String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }
}

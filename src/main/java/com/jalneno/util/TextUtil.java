package com.jalneno.util;

import android.util.Patterns;

/**
 * Checks for the text the user types in forms.
 */
public class TextUtil {

    public static boolean isValidMail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A CPF is valid when it has 11 digits, not all the same, and both check digits match; dots
     * and dashes of a masked CPF are ignored.
     */
    public static boolean checkCPF(String cpf) {
        if (cpf == null) return false;
        String digits = cpf.replaceAll("\\D", "");
        // Repeated digits such as "111.111.111-11" satisfy both check digits, so they are rejected
        // here.
        if (digits.length() != 11 || digits.chars().distinct().count() == 1) return false;
        return checkDigit(digits, 9) == digits.charAt(9) - '0' && checkDigit(digits, 10) == digits.charAt(10) - '0';
    }

    /**
     * With length 9 this gives the first check digit, using weights 10 down to 2. With length 10
     * it gives the second, using weights 11 down to 2 over the first ten digits.
     */
    private static int checkDigit(String digits, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (digits.charAt(i) - '0') * (length + 1 - i);
        }
        // For example, a sum of 54 gives 540 % 11 = 1. A rest of 10 becomes 0.
        int rest = (sum * 10) % 11;
        return rest == 10 ? 0 : rest;
    }
}

/*
 * Converts between strings and dates with pt-BR SimpleDateFormat patterns, and builds a pt-BR
 * currency formatter.
 */
package com.data.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonsUtils {


    public static final String HOUR_MINUTE_DATE_FORMAT = "HH:mm";

    public static final String DATE_FORMAT = "dd/MM/yyyy";
    public static final String DEFAULT_FIREBASE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final Locale BR_LOCALE = new Locale("pt", "BR");

    /**
     * Returns null both for null input and for text that does not match the pattern; the parse
     * error is only printed. A new SimpleDateFormat is built on each call because that class is
     * not thread-safe.
     */
    public static Date stringToDate(String format, String date) {
        if (date == null) {
            return null;
        }

        try {
            return new SimpleDateFormat(format, BR_LOCALE).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A null date yields an empty string, not null.
     */
    public static String dateToString(String format, Date date) {
        if (date != null) {
            return new SimpleDateFormat(format, BR_LOCALE).format(date);
        }
        return "";
    }


    /**
     * The currency sign placeholder takes the pt-BR symbol, so 1234.5 formats as "R$ 1.234,50".
     */
    public static DecimalFormat getLabeledMoneyFormatter() {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(BR_LOCALE);
        return new DecimalFormat("\u00a4 ###,###,##0.00", dfs);
    }

}

/*
 * Minute-precision date type on BaseDate, with the same constructors and synchronized static
 * formatting and parsing of yyyy-MM-dd HH:mm text.
 */
package io.galvafen.utils.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间类;yyyy-MM-dd HH:mm
 */
public class DateTimeMinute extends BaseDate {

    public final static SimpleDateFormat FORMATTER_MINUTE = new SimpleDateFormat("yyyy-MM-dd " +
            "HH:mm", Locale.US);
    public final static SimpleDateFormat FORMATTER_CN_MINUTE = new SimpleDateFormat("yyyy年MM月dd日 " +
            "HH:mm", Locale.US);

    public DateTimeMinute() {
        super();
    }

    /**
     * A null date throws NullPointerException from getTime.
     */
    public DateTimeMinute(java.util.Date date) {
        super(date.getTime());
    }


    public DateTimeMinute(long timeInMillis) {
        super(timeInMillis);
    }

    /**
     * Seconds and milliseconds are dropped from the text, so formatting and then parsing truncates
     * to the minute; for example, 10:05:59 comes back as 10:05.
     */
    public synchronized static String formatFor(BaseDate date) {
        return FORMATTER_MINUTE.format(date);
    }


    public static synchronized DateTimeMinute parseFor(String value) {
        java.util.Date date = null;
        try {
            // Parsing stops once the pattern is matched, so trailing text such as ":30" is
            // ignored. Text that does not match becomes an IllegalArgumentException.
            date = FORMATTER_MINUTE.parse(value);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + value, e);
        }
        return new DateTimeMinute(date);
    }

}

/*
 * Day-precision date type built on BaseDate. The constructors pass epoch milliseconds up, and
 * static methods format and parse yyyy-MM-dd text through a shared SimpleDateFormat.
 */
package io.galvafen.utils.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间类;yyyy-MM-dd
 */
public class Date extends BaseDate {

  public final static SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  public final static SimpleDateFormat FORMATTER_CN = new SimpleDateFormat("yyyy年MM月dd日",
      Locale.US);
  public static final SimpleDateFormat FORMATTER_CM = new SimpleDateFormat("yyyy-MM-dd " +
      "HH:mm:ss");

  public Date() {
    super();
  }

  public Date(java.util.Date date) {
    super(date.getTime());
  }


  public Date(long timeInMillis) {
    super(timeInMillis);
  }

  /**
   * Synchronized because SimpleDateFormat keeps mutable state; formatFor and parseFor lock the
   * same class monitor.
   */
  public synchronized static String formatFor(BaseDate date) {
    return FORMATTER.format(date);
  }


  public static synchronized Date parseFor(String value) {
    java.util.Date date = null;
    try {
      // The formatter stays lenient, so month 13 rolls into the next year. Text that does not
      // parse becomes an IllegalArgumentException that carries the ParseException.
      date = FORMATTER.parse(value);
    } catch (ParseException e) {
      throw new IllegalArgumentException("Unparseable date: " + value, e);
    }
    return new Date(date);
  }
}

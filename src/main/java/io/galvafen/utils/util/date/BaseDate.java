package io.galvafen.utils.util.date;

/**
 * Date with friendly and minute formatting.
 */
public class BaseDate extends java.util.Date {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public BaseDate() {
        super();
    }

    public BaseDate(long timeInMillis) {
        super(timeInMillis);
    }

    public BaseDate(java.util.Date date) {
        super(date.getTime());
    }

    /**
     * Relative text: just now, minutes/hours/days ago (up to a week), else the date
     * (with the time when {@code withTime}).
     */
    public String toFriendly(boolean withTime) {
        long diff = System.currentTimeMillis() - getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return withTime ? toDateTimeMinute() : Date.formatFor(this);
    }

    /** "yyyy-MM-dd HH:mm". */
    public String toDateTimeMinute() {
        return DateTimeMinute.formatFor(this);
    }
}

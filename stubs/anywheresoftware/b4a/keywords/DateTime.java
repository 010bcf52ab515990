// Stand-in for the B4A runtime's DateTime keyword (written from this app's callers): ticks are
// milliseconds since 1970, fields in the device's time zone. Members are static (Common.DateTime is null).
package anywheresoftware.b4a.keywords;

import java.util.Calendar;

public class DateTime {
    /** The date pattern the app chose (no caller formats a date with it). */
    static String dateFormat = "MM/dd/yyyy";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    private static Calendar at(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }

    public static int GetYear(long ticks) {
        return at(ticks).get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int GetMonth(long ticks) {
        return at(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return at(ticks).get(Calendar.DAY_OF_MONTH);
    }
}

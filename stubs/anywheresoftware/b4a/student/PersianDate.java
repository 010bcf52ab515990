// Stand-in for the PersianDate library (written from this app's callers): Gregorian to Persian
// (Solar Hijri) dates. Leap years follow the 33-year arithmetic rule, exact for 1178-1633 AP.
package anywheresoftware.b4a.student;

import java.time.LocalDate;

public class PersianDate {
    /** 1 Farvardin 1400. */
    private static final long ANCHOR = LocalDate.of(2021, 3, 21).toEpochDay();

    private static int length(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8 ? 366 : 365;
    }

    /** The Persian date of a Gregorian date, as year, month and day joined by separator ("1403/05/12"). */
    public String getDate(int year, int month, int day, String separator) {
        long days = LocalDate.of(year, month, day).toEpochDay() - ANCHOR;
        int y = 1400;
        while (days < 0)
            days += length(--y);
        while (days >= length(y))
            days -= length(y++);
        int m, d;
        if (days < 186) {
            m = (int) days / 31 + 1;
            d = (int) days % 31 + 1;
        } else {
            m = (int) (days - 186) / 30 + 7;
            d = (int) (days - 186) % 30 + 1;
        }
        return y + separator + String.format(java.util.Locale.US, "%02d", m) + separator + String.format(java.util.Locale.US, "%02d", d);
    }
}

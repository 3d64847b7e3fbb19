/*
 * A SimpleDateFormat whose format(Date, ...) ignores its own pattern and instead picks one by
 * comparing the date with the current time in the default time zone. The constructor's yyyy-MM-dd
 * HH:mm pattern only matters for the inherited methods, such as parse.
 */
package com.quataro.youdaqishi.app.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time relative to now and puts it into the "%s" of the given pattern, e.g.
 * "更新于 %s" gives "更新于 今天 14:05", "更新于 昨天 09:30", "更新于 03-12 18:00" within this year
 * and "更新于 2018-12-30 18:00" before it.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String pattern;

    public DynamicTimeFormat(String pattern) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);

        String text;
        // The year test comes first, so the day-of-year tests below only ever compare days within
        // one year.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            text = "今天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            text = "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else {
            text = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        // pattern must hold exactly one %s. String.format puts the text there, the result is
        // appended to toAppendTo, and fieldPosition is left untouched.
        return toAppendTo.append(String.format(pattern, text));
    }
}

/*
 * Tells whether a date falls on today or yesterday in the default time zone.
 */
package com.jalrinor.basic.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static boolean isToday(Date date) {
		return isSameDay(date, Calendar.getInstance());
	}

	public static boolean isYesterday(Date date) {
		Calendar yesterday = Calendar.getInstance();
		// Adding -1 rolls back across the year end, so on 1 January yesterday is 31 December of
		// the year before.
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		return isSameDay(date, yesterday);
	}

	private static boolean isSameDay(Date date, Calendar day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR)
				&& calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
	}
}

package com.seltano.gen;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class TTCHelper {

	/**
	 * The first key found whose value equals value, or null. Used to find the "namespace^^name"
	 * key of a registered class.
	 */
	public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
		for (Map.Entry<T, E> entry : map.entrySet()) {
			if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * The xsd:dateTime form the service takes, without fraction or zone, in local time. A new
	 * instance each call, since SimpleDateFormat is not thread safe.
	 */
	public static SimpleDateFormat getDateTimeFormat() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
	}

	/**
	 * Parses an xsd:dateTime as the service sends it, e.g. "2016-05-01T13:45:10",
	 * "2016-05-01T13:45:10.1234567+02:00" or "...Z", or a bare date. Fractions of a second are
	 * dropped; without a zone the time is taken as local. Returns null for other text.
	 */
	public static Date ConvertFromWebService(String strDate) {
		if (strDate == null)
			return null;
		String text = strDate.trim().replaceFirst("(T\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");
		String[] patterns = { "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd" };
		for (String pattern : patterns) {
			ParsePosition position = new ParsePosition(0);
			Date date = new SimpleDateFormat(pattern, Locale.US).parse(text, position);
			if (date != null && position.getIndex() == text.length()) {
				return date;
			}
		}
		return null;
	}
}

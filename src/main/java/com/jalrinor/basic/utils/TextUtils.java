package com.jalrinor.basic.utils;

public class TextUtils {

	/**
	 * True when any of the texts is null or has no characters.
	 */
	public static boolean isEmpty(CharSequence... texts) {
		for (CharSequence text : texts) {
			if (text == null || text.length() == 0) {
				return true;
			}
		}
		return false;
	}

	public static boolean isEmptyNullable(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/**
	 * The text as a String, or "" for null.
	 */
	public static String toEmptyNullable(CharSequence text) {
		return text == null ? "" : text.toString();
	}

	/**
	 * Turns Java escapes back into characters: \\uXXXX (one to four hex digits, as the app's
	 * encoder writes them), \\n, \\t, \\r, \\b, \\f, \\', \\" and \\\\. Anything else stays as it is.
	 */
	public static String unescapeJava(String text) {
		if (text == null || text.indexOf('\\') < 0) {
			return text;
		}
		StringBuilder out = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length()) {
			char ch = text.charAt(i);
			if (ch != '\\' || i + 1 >= text.length()) {
				out.append(ch);
				i++;
				continue;
			}
			char next = text.charAt(i + 1);
			if (next == 'u') {
				int end = i + 2;
				while (end < text.length() && end < i + 6
						&& Character.digit(text.charAt(end), 16) >= 0) {
					end++;
				}
				if (end > i + 2) {
					out.append((char) Integer.parseInt(text.substring(i + 2, end), 16));
				} else {
					out.append(ch).append(next);
				}
				i = end;
				continue;
			}
			switch (next) {
			case 'n':
				out.append('\n');
				break;
			case 't':
				out.append('\t');
				break;
			case 'r':
				out.append('\r');
				break;
			case 'b':
				out.append('\b');
				break;
			case 'f':
				out.append('\f');
				break;
			case '\'':
			case '"':
			case '\\':
				out.append(next);
				break;
			default:
				out.append(ch).append(next);
			}
			i += 2;
		}
		return out.toString();
	}
}

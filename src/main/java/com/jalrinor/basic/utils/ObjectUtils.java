package com.jalrinor.basic.utils;

public class ObjectUtils {

	/**
	 * True when both are null or first.equals(second).
	 */
	public static boolean equals(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}
}

/*
 * Ties a Property to a String default, read back through getString.
 */
package com.jalrinor.basic.binding;

public class StringProperty extends Property {

	public StringProperty(String key, String defaultValue) {
		super(key, defaultValue);
	}
}

/*
 * Ties a Property to an Integer default, read back through getInt.
 */
package com.jalrinor.basic.binding;

public class IntegerProperty extends Property {

	public IntegerProperty(String key, Integer defaultValue) {
		super(key, defaultValue);
	}
}

/*
 * Ties a Property to a Boolean default; Property handles all storage.
 */
package com.jalrinor.basic.binding;

public class BooleanProperty extends Property {

	public BooleanProperty(String key, Boolean defaultValue) {
		super(key, defaultValue);
	}
}

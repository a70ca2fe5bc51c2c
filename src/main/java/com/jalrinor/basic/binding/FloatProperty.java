/*
 * Ties a Property to a Float default, which write stores as a float.
 */
package com.jalrinor.basic.binding;

public class FloatProperty extends Property {

	public FloatProperty(String key, Float defaultValue) {
		super(key, defaultValue);
	}
}

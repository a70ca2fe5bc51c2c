// Stand-in for ksoap2's org.ksoap2.serialization.SoapPrimitive: an element holding only text.
package org.ksoap2.serialization;

public class SoapPrimitive extends AttributeContainer {
	/** As a property value: the element is left out of the request. */
	public static final Object NullSkip = new Object();
	/** As a property value: the element is written empty with a nil attribute. */
	public static final Object NullNilElement = new Object();

	private String namespace;
	private String name;
	private Object value;

	public SoapPrimitive(String namespace, String name, Object value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	/** The element text. */
	@Override
	public String toString() {
		return value != null ? value.toString() : null;
	}
}

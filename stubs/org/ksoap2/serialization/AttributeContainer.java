// Stand-in for ksoap2's org.ksoap2.serialization.AttributeContainer: common base of parsed and generated SOAP values.
package org.ksoap2.serialization;

/**
 * Marks a value as a SOAP element (SoapObject, SoapPrimitive or a generated class). The callers
 * read no XML attributes, so none are kept.
 */
public class AttributeContainer {
}

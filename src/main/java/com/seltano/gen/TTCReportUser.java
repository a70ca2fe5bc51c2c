package com.seltano.gen;

/**
 * Request element of ReportUser. TTCTTCSoap.ReportUser builds the request as a SoapObject itself,
 * so this class only stands for the "ReportUser" element in the envelope's type registry.
 */
public class TTCReportUser extends org.ksoap2.serialization.AttributeContainer {

	public TTCReportUser(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}

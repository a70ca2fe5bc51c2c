package com.seltano.gen;

/**
 * Response element of ReportUser, which returns nothing. It stands for the "ReportUserResponse"
 * element in the envelope's type registry.
 */
public class TTCReportUserResponse extends org.ksoap2.serialization.AttributeContainer {

	public TTCReportUserResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}

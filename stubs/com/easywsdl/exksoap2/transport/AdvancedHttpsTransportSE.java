// Stand-in for ExKsoap2's com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE: the same SOAP post over HTTPS.
package com.easywsdl.exksoap2.transport;

public class AdvancedHttpsTransportSE extends AdvancedHttpTransportSE {

	/** file is the path part of the endpoint, e.g. "/TTC.asmx". */
	public AdvancedHttpsTransportSE(String host, int port, String file, int timeout) {
		super("https://" + host + ":" + port + file, timeout);
	}
}

// Stand-in for ExKsoap2's com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE: posts a SOAP envelope over HTTP.
package com.easywsdl.exksoap2.transport;

import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.Transport;
import org.xmlpull.v1.XmlPullParserException;

public class AdvancedHttpTransportSE extends Transport {

	public AdvancedHttpTransportSE(String url, int timeout) {
		super(url, timeout);
	}

	/**
	 * Posts the envelope and parses the answer into envelope.bodyIn; a SOAP fault (sent with an
	 * HTTP error status) ends up there as a SoapFault and is not thrown. An HTTP error without a
	 * SOAP envelope throws IOException. Returns the response headers. The generated client passes
	 * null for outputFile and a profile without settings, so both are not used.
	 */
	public List call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers, File outputFile,
			WS_Profile profile) throws IOException, XmlPullParserException {
		byte[] request = createRequestData(envelope);
		requestDump = debug ? new String(request, "UTF-8") : null;
		responseDump = null;

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			if (envelope.version >= SoapEnvelope.VER12) {
				connection.setRequestProperty("Content-Type",
						"application/soap+xml; charset=utf-8; action=\"" + soapAction + "\"");
			} else {
				connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
				connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			}
			if (headers != null) {
				for (HeaderProperty header : headers) {
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();

			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
			byte[] response = readAll(in);
			if (debug) {
				responseDump = new String(response, "UTF-8");
			}
			try {
				parseResponse(envelope, new ByteArrayInputStream(response));
			} catch (XmlPullParserException e) {
				if (status >= 400) {
					throw new IOException("HTTP request failed, HTTP status: " + status);
				}
				throw e;
			}

			List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
			for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
				for (String value : entry.getValue()) {
					responseHeaders.add(new HeaderProperty(entry.getKey(), value));
				}
			}
			return responseHeaders;
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}

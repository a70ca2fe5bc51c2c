// Stand-in for ExKsoap2's com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile: WS-* settings of one call.
package com.easywsdl.exksoap2.ws_specifications.profile;

/**
 * The generated client sets no WS-Addressing or WS-Security options on it, so it holds none and
 * the transport sends plain SOAP.
 */
public class WS_Profile {
}

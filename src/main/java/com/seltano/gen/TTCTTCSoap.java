/*
 * Gives one Java method per SOAP 1.1 operation of a remote service and sends all of them to one
 * configurable endpoint through ksoap2 transports. Each public operation wraps a request builder
 * and a result parser in an anonymous TTCIWcfMethod and hands it to execute. execute makes a new
 * transport from url and timeOut, asks the callback for an envelope, and sends it with httpHeaders
 * and a per-call WS_Profile. A SoapFault body is then turned into an Exception, and any other body
 * goes to the parser. Boolean, Integer, String and enum results are read straight from the named
 * result property, while compound results go through getResult, which lets the envelope map the
 * node to a target class. The fields url, timeOut, enableLogging and httpHeaders are read again on
 * every call, so a change to them affects only later requests.
 */
package com.seltano.gen;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;
import com.jalrinor.basic.utils.LogHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

/**
 * One instance can serve many calls in turn because each operation builds its own transport,
 * envelope and WS_Profile. The only shared state is the four configuration fields below, which are
 * plain fields with no synchronization, so changing them while another thread is inside execute
 * gives no ordering guarantee.
 */
public class TTCTTCSoap {

	/**
	 * Read only by createTransport, which parses it with java.net.URI on every call. The scheme
	 * test there ignores case, so an upper-case HTTPS prefix also selects the secure transport.
	 */
	String url = "https://service.appbackend.example/TTC.asmx";
	/**
	 * execute copies this into the transport's debug flag before each send. When it is true, the
	 * request and response dumps are written through LogHelper.d after the call, including when
	 * the call throws.
	 */
	public boolean enableLogging;

	/**
	 * sendRequest passes this list unchanged to every transport call. It starts as null and stays
	 * null until a caller assigns a list, and the same list object is reused for later requests.
	 */
	public List<HeaderProperty> httpHeaders;
	/**
	 * Passed to both transport constructors in createTransport. The no-argument and url-only
	 * constructors keep the default of 60000, and only the two-argument constructor replaces it.
	 */
	int timeOut = 60000;


	/**
	 * Keeps the built-in endpoint and timeout. Assign httpHeaders or enableLogging afterwards if
	 * extra headers or dumps are needed.
	 */
	public TTCTTCSoap() {
	}


	/**
	 * Replaces only the endpoint. The string is not parsed until the first operation runs, so a
	 * malformed value is not reported at construction time.
	 */
	public TTCTTCSoap(String url) {
		this.url = url;
	}

	/**
	 * Sets both endpoint and timeout. No range check is made, so a zero or negative timeout
	 * reaches the transport constructor exactly as given.
	 */
	public TTCTTCSoap(String url, int timeOut) {
		this.url = url;
		this.timeOut = timeOut;
	}


	/**
	 * Builds a new transport on every call, choosing it by URL scheme. Because the method is
	 * protected, a subclass can override it, but sendRequest accepts only the two transport types
	 * built here. When the URL cannot be parsed, the URISyntaxException is caught and ret stays
	 * null, and that null is what the method returns.
	 */
	protected Transport createTransport() {
		Transport ret = null;
		try {
			URI uri = new URI(url);
			if (uri.getScheme().equalsIgnoreCase("https")) {
				// java.net.URI reports -1 when the URL has no port, so the fallback applies. A URL
				// with no port and path /TTC.asmx gives host, 443 and /TTC.asmx, while the same
				// URL with :8443 after the host gives 8443.
				int port = uri.getPort() > 0 ? uri.getPort() : 443;
				ret = new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
			}
			else {
				// The plain branch hands over the whole original string rather than the split
				// parts, so whatever port and path it contains go to the transport as written.
				ret = new AdvancedHttpTransportSE(url, timeOut);
			}
		} catch (URISyntaxException e) {
		}
		return ret;
	}
	/**
	 * SoapEnvelope.VER11 selects SOAP 1.1. Each operation calls this to get a
	 * fresh envelope, so no request or response from an earlier call is reused.
	 */
	protected TTCExtendedSoapSerializationEnvelope createEnvelope() {
		TTCExtendedSoapSerializationEnvelope __envelope = new TTCExtendedSoapSerializationEnvelope(SoapEnvelope.VER11);
		return __envelope;
	}


	/**
	 * Each of the two transport classes declares its own call method, so the code dispatches on
	 * the runtime type. Anything that is not an AdvancedHttpTransportSE is cast to
	 * AdvancedHttpsTransportSE, which means a transport of some third type fails with
	 * ClassCastException here. The call fills the envelope's bodyIn, which execute reads
	 * afterwards.
	 */
	protected List sendRequest(String methodName, TTCExtendedSoapSerializationEnvelope  envelope, Transport transport,
			WS_Profile __ws_profile) throws Exception {

		// methodName is the SOAP action that each operation passes to execute, formed from the
		// service namespace followed by the operation name. The shared header list goes along on
		// every request, and the fourth argument is null at both call sites.
		return (transport instanceof AdvancedHttpTransportSE ? ((AdvancedHttpTransportSE) transport).call(methodName,
				envelope, httpHeaders, null, __ws_profile) : ((AdvancedHttpsTransportSE) transport).call(methodName,
				envelope, httpHeaders, null, __ws_profile));

	}

	/**
	 * Finds the node named resultName in a reply body and lets the envelope convert it to destObj.
	 * A SoapPrimitive counts only if its own name matches. For a SoapObject, a child with that
	 * name is preferred, and the body itself is used only when no child matches and the body's own
	 * name does. Take a body that holds a child LoginResult: asked for LoginResult, it yields the
	 * converted child. A body that is itself named LoginResult yields itself. In every other case
	 * the method returns null.
	 */
	Object getResult(Class destObj,Object source,String resultName, TTCExtendedSoapSerializationEnvelope __envelope) throws Exception
	{

		Object result = null;
		// A null body yields null. Each caller checks for null before casting, so the public
		// operation then returns null as well.
		if (source != null) {
			if (source instanceof SoapPrimitive) {
				final SoapPrimitive soap = (SoapPrimitive) source;

				// The primitive's own element name must equal resultName exactly, because
				// String.equals is case-sensitive. Any other primitive leaves result null.
				if (soap.getName().equals(resultName)) {
					result = __envelope.get(source, destObj);
				}
			} else {
				// Any source that is not a SoapPrimitive is cast to SoapObject, so the body is
				// expected to be one of these two kinds.
				final SoapObject soap = (SoapObject) source;


				// The child lookup comes first, so a body that carries resultName both as its own
				// name and as a child name resolves to the child.
				if (soap.hasProperty(resultName)) {
					final Object j = soap.getProperty(resultName);
					// A matching child whose value is null returns null. It does not fall through
					// to the name test on the body.
					if (j != null) {
						result = __envelope.get(j, destObj);
					}
				} else if (soap.getName().equals(resultName)) {
					// Reached only when no child has resultName. The whole body is then converted
					// because its own name matches.
					result = __envelope.get(source, destObj);
				}
			}
		}

		return result;
	}

	/**
	 * Splits one operation into the two steps that execute needs. CreateSoapEnvelope runs before
	 * anything is sent. ProcessResult runs only when the reply body is not a SoapFault, and it
	 * receives the same envelope together with that body.
	 */
	public interface TTCIWcfMethod
	{
		/**
		 * Must return an envelope whose output object is already set, because execute sends it
		 * without adding anything.
		 */
		public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
		/**
		 * Receives bodyIn as an Object. Each implementation in this class casts it itself or
		 * passes it to getResult, and whatever it returns becomes the result of execute.
		 */
		public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object result) throws Exception;
	}

	/**
	 * Sends a single authToken property and returns nothing. A SoapFault reply still surfaces as
	 * the Exception thrown by execute, while any normal reply body is discarded.
	 */
	public  void ServiceWarmup(String  authToken)  throws Exception
	{
		// A new WS_Profile is made per call and nothing is configured on it here. It passes
		// through execute and sendRequest unchanged to the transport call.
		WS_Profile __profile = new WS_Profile();
		execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The operation element carries the service namespace and the operation name. The
				// same namespace is set on each PropertyInfo below, so the parameter elements are
				// qualified with it too.
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","ServiceWarmup");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="authToken";
				__info.type = PropertyInfo.STRING_CLASS;

				// A null token is replaced by the SoapPrimitive.NullSkip marker rather than being
				// stored as null. A non-null value is sent as given.
				__info.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}



			// Ignores the reply and returns null, which is why the public method has no value to
			// hand back.
			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				return null;
			}

		}, "http://www.seltano.com/ServiceWarmup", __profile);

	}

	/**
	 * Sends three strings in the order email, code, authToken, and reads RedeemCouponResult as a
	 * Boolean. The outcome is null when the property is null or is neither a SoapPrimitive nor a
	 * Boolean. The public method casts execute's Object to Boolean, and a null passes that cast,
	 * so callers that unbox to boolean must check for null first.
	 */
	public  Boolean RedeemCoupon( final String  email, final String  code, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			// Each string parameter gets its own PropertyInfo with the shared namespace and
			// STRING_CLASS, and addProperty keeps them in the order written.
			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","RedeemCoupon");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="email";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="code";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(code != null ? code : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// The body is expected to be a SoapObject here, and the property is looked up by
				// its exact name. Unlike getResult, no check is made of the body's own name.
				Object obj = ((SoapObject)__result).getProperty("RedeemCouponResult");
				Boolean __return_value = null;
				// getClass().equals matches SoapPrimitive only exactly. A subclass instance would
				// skip this branch and, not being a Boolean either, would leave the result null.
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					// new Boolean(String) is true only for the text true in any letter case. For
					// example, True gives true, while 1 or yes gives false, so no text from the
					// server can produce an error here.
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					// Covers the case where the envelope has already mapped the property to a
					// Boolean object.
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/RedeemCoupon", __profile);

	}

	/**
	 * Sends thirteen properties in parameter order: eleven strings, each guarded with NullSkip,
	 * and two Boolean flags passed as given. A null Boolean is therefore set as null rather than
	 * replaced. The reply goes through getResult with RegisterUserResult and is returned as a
	 * TTCRegisterResult, or null.
	 */
	public  TTCRegisterResult RegisterUser( final String  email, final String  firstName, final String  lastName,
			final String  password, final String  language, final String  lastLoginIp, final String  lastLoginUserAgent,
			final String  lastLoginLanguage, final String  lastLoginBrowser, final Boolean  isFacebookUser,
			final String  facebookID, final Boolean  agbAccepted, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCRegisterResult)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","RegisterUser");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="email";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="firstName";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(firstName != null ? firstName : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="lastName";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(lastName != null ? lastName : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="password";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="language";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);


				PropertyInfo __info5 = new PropertyInfo();


				__info5.namespace = "http://www.seltano.com/";

				__info5.name="lastLoginIp";
				__info5.type = PropertyInfo.STRING_CLASS;

				__info5.setValue(lastLoginIp != null ? lastLoginIp : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info5);


				PropertyInfo __info6 = new PropertyInfo();


				__info6.namespace = "http://www.seltano.com/";

				__info6.name="lastLoginUserAgent";
				__info6.type = PropertyInfo.STRING_CLASS;

				__info6.setValue(lastLoginUserAgent != null ? lastLoginUserAgent : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info6);


				PropertyInfo __info7 = new PropertyInfo();


				__info7.namespace = "http://www.seltano.com/";

				__info7.name="lastLoginLanguage";
				__info7.type = PropertyInfo.STRING_CLASS;

				__info7.setValue(lastLoginLanguage != null ? lastLoginLanguage : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info7);


				PropertyInfo __info8 = new PropertyInfo();


				__info8.namespace = "http://www.seltano.com/";

				__info8.name="lastLoginBrowser";
				__info8.type = PropertyInfo.STRING_CLASS;

				__info8.setValue(lastLoginBrowser != null ? lastLoginBrowser : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info8);


				PropertyInfo __info9 = new PropertyInfo();


				__info9.namespace = "http://www.seltano.com/";

				__info9.name="isFacebookUser";
				// BOOLEAN_CLASS types this tenth property. Unlike the string properties, its value
				// is not checked for null before setValue.
				__info9.type = PropertyInfo.BOOLEAN_CLASS;

				__info9.setValue(isFacebookUser);
				__soapReq.addProperty(__info9);


				PropertyInfo __info10 = new PropertyInfo();


				__info10.namespace = "http://www.seltano.com/";

				__info10.name="facebookID";
				__info10.type = PropertyInfo.STRING_CLASS;

				__info10.setValue(facebookID != null ? facebookID : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info10);


				PropertyInfo __info11 = new PropertyInfo();


				__info11.namespace = "http://www.seltano.com/";

				__info11.name="agbAccepted";
				__info11.type = PropertyInfo.BOOLEAN_CLASS;

				// The second Boolean flag is set the same way as the first, so passing null leaves
				// a null value in the request.
				__info11.setValue(agbAccepted);
				__soapReq.addProperty(__info11);


				PropertyInfo __info12 = new PropertyInfo();


				__info12.namespace = "http://www.seltano.com/";

				__info12.name="authToken";
				__info12.type = PropertyInfo.STRING_CLASS;

				__info12.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				// authToken is the thirteenth and last property. It comes after the second flag,
				// matching the parameter list.
				__soapReq.addProperty(__info12);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception{

				// getResult either unwraps a RegisterUserResult child or converts the body itself.
				// The envelope decides the runtime type, so an object of any other class would
				// fail at the cast below with ClassCastException.
				Object obj = getResult(TTCRegisterResult.class, __result, "RegisterUserResult", __envelope);
				TTCRegisterResult __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCRegisterResult) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/RegisterUser", __profile);

	}

	/**
	 * Sends email, language and authToken as strings, and reads PasswordRequestResult into a
	 * TTCEnums.PasswordStatus. The enum comes either from the primitive's text or directly from
	 * the envelope when it has already been mapped.
	 */
	public  TTCEnums.PasswordStatus PasswordRequest( final String  email, final String  language,
			final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCEnums.PasswordStatus)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","PasswordRequest");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="email";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="language";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception{

				// This parser declares throws Exception although only the lookup, cast and
				// fromString run in it. Any exception from them propagates out through execute.
				Object obj = ((SoapObject)__result).getProperty("PasswordRequestResult");
				TTCEnums.PasswordStatus __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					final SoapPrimitive j =(SoapPrimitive) obj;
					 // fromString receives the primitive's text. What it returns for text it does
					 // not know is decided in TTCEnums, not here.
					 __return_value = TTCEnums.PasswordStatus.fromString(j
									.toString());
				}
				else if(obj != null && obj instanceof TTCEnums.PasswordStatus )
				{
					// Taken when the envelope has already turned the property into the enum type.
					// Any other non-primitive value leaves the result null.
					__return_value = (TTCEnums.PasswordStatus) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/PasswordRequest", __profile);

	}

	/**
	 * Sends email and authToken and parses ActivateUserResult with the same Boolean rules as the
	 * other flag-returning operations. With a SoapPrimitive of TRUE the result is true, and with
	 * false or any other text it is false.
	 */
	public  Boolean ActivateUser( final String  email, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","ActivateUser");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="email";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// A reply whose body cannot be cast to SoapObject stops at this cast. A SOAP fault
				// never reaches this point, because execute throws before calling ProcessResult.
				Object obj = ((SoapObject)__result).getProperty("ActivateUserResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/ActivateUser", __profile);

	}

	/**
	 * Sends four strings in the order email, password, facebookToken, authToken. A null password
	 * or token is replaced by NullSkip like the others, so the request never carries a null string
	 * value. The reply goes through getResult with LoginResult and TTCLoginResult.
	 */
	public  TTCLoginResult Login( final String  email, final String  password, final String  facebookToken,
			final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCLoginResult)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","Login");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="email";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="password";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="facebookToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				// The third property follows the same null rule. A caller that supplies only one
				// of the two credential strings still sends all four elements.
				__info2.setValue(facebookToken != null ? facebookToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="authToken";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// getResult prefers a LoginResult child of the body. If there is none, it converts
				// the body only when the body's own name is LoginResult, and otherwise it gives
				// null.
				Object obj = getResult(TTCLoginResult.class, __result, "LoginResult", __envelope);
				TTCLoginResult __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCLoginResult) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/Login", __profile);

	}

	/**
	 * Sends email and authToken and reads IsRegisteredResult. Because of the string rule in new
	 * Boolean, a null property, an unexpected type or any text other than true in some letter case
	 * leads to null or false, never to an exception.
	 */
	public  Boolean IsRegistered( final String  email, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","IsRegistered");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="email";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// Only the property named IsRegisteredResult is read. Other properties of the body
				// are ignored.
				Object obj = ((SoapObject)__result).getProperty("IsRegisteredResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/IsRegistered", __profile);

	}

	/**
	 * Sends sessionKey and authToken. GoOfflineResult becomes true, false or null under the same
	 * three-way check as the other Boolean results.
	 */
	public  Boolean GoOffline( final String  sessionKey, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GoOffline");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				// A null sessionKey becomes NullSkip, like any other string, and no check is made
				// here that the key is non-empty.
				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("GoOfflineResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GoOffline", __profile);

	}

	/**
	 * Builds the same two properties as the offline call; only the operation name, SOAP action and
	 * result name differ. The reply flag is parsed with the same Boolean rules.
	 */
	public  Boolean GoOnline( final String  sessionKey, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GoOnline");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// The result name must match the server's element name exactly. If it is changed
				// out of step with the server, getProperty cannot find the property.
				Object obj = ((SoapObject)__result).getProperty("GoOnlineResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GoOnline", __profile);

	}

	/**
	 * Sends sessionKey, language and authToken, and converts GetUnreadChatMessagesResult through
	 * getResult into TTCArrayOfMessage. A null return means the body carried no matching node, or
	 * that node was null.
	 */
	public  TTCArrayOfMessage GetUnreadChatMessages( final String  sessionKey, final String  language,
			final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCArrayOfMessage)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetUnreadChatMessages");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="language";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// Declares throws Exception because getResult and the envelope conversion may
				// throw. Those exceptions pass through execute to the caller unchanged.
				Object obj = getResult(TTCArrayOfMessage.class, __result, "GetUnreadChatMessagesResult", __envelope);
				TTCArrayOfMessage __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCArrayOfMessage) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetUnreadChatMessages", __profile);

	}

	/**
	 * Sends sessionKey and authToken and parses LogoutResult as a Boolean. The call has no side
	 * effect on this client object, so the instance stays usable for later requests.
	 */
	public  Boolean Logout( final String  sessionKey, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","Logout");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// The value is read from the property named LogoutResult; a reply body carrying
				// the result under any other name is not read.
				Object obj = ((SoapObject)__result).getProperty("LogoutResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/Logout", __profile);

	}

	/**
	 * Sends sessionKey, an Integer userToReport and authToken, and returns nothing. Only a
	 * SoapFault or a transport failure reaches the caller, as an exception.
	 */
	public  void ReportUser( final String  sessionKey, final Integer  userToReport, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","ReportUser");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="userToReport";
				// INTEGER_CLASS types the numeric property. Only String parameters get the
				// NullSkip substitution, so a null userToReport is set as null.
				__info1.type = PropertyInfo.INTEGER_CLASS;

				__info1.setValue(userToReport);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// The reply body is ignored. Success is therefore signalled only by the absence of
				// an exception.
				return null;
			}

		}, "http://www.seltano.com/ReportUser", __profile);

	}

	/**
	 * Sends four strings in the order sessionKey, latitude, longitude, authToken. The coordinates
	 * travel as text, so the caller chooses their number format; String.valueOf(48.2) sends 48.2
	 * exactly as written. The reply goes through getResult into TTCArrayOfFoundUser.
	 */
	public  TTCArrayOfFoundUser GetNearestUsers( final String  sessionKey, final String  latitude,
			final String  longitude, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCArrayOfFoundUser)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetNearestUsers");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="latitude";
				__info1.type = PropertyInfo.STRING_CLASS;

				// Latitude and longitude each get their own NullSkip guard. Passing only one of
				// them still sends both elements.
				__info1.setValue(latitude != null ? latitude : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="longitude";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(longitude != null ? longitude : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="authToken";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// A wrong-typed mapping from the envelope would fail at the cast below. A null
				// simply gives a null list object to the caller.
				Object obj = getResult(TTCArrayOfFoundUser.class, __result, "GetNearestUsersResult", __envelope);
				TTCArrayOfFoundUser __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCArrayOfFoundUser) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetNearestUsers", __profile);

	}

	/**
	 * Sends sessionKey and authToken, and converts GetMatchesResult through getResult into
	 * TTCArrayOfMatch. No paging values are sent.
	 */
	public  TTCArrayOfMatch GetMatches( final String  sessionKey, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCArrayOfMatch)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetMatches");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// Same lookup order as the other compound results: first a child named
				// GetMatchesResult, then the body's own name.
				Object obj = getResult(TTCArrayOfMatch.class, __result, "GetMatchesResult", __envelope);
				TTCArrayOfMatch __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCArrayOfMatch) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetMatches", __profile);

	}

	/**
	 * Sends five properties in the order sessionKey, Integer oppositeUserID, Boolean like, Boolean
	 * noAction, authToken. The numeric and Boolean values are passed as given, so nulls go into
	 * the request unchanged. Nothing here checks how like and noAction relate to each other.
	 * RateUserResult is parsed as a Boolean.
	 */
	public  Boolean RateUser( final String  sessionKey, final Integer  oppositeUserID, final Boolean  like,
			final Boolean  noAction, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","RateUser");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="oppositeUserID";
				__info1.type = PropertyInfo.INTEGER_CLASS;

				__info1.setValue(oppositeUserID);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="like";
				__info2.type = PropertyInfo.BOOLEAN_CLASS;

				// The like flag is set as given; it is not replaced by NullSkip when null.
				__info2.setValue(like);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="noAction";
				__info3.type = PropertyInfo.BOOLEAN_CLASS;

				// The noAction flag is fourth of five and is also passed unguarded.
				__info3.setValue(noAction);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="authToken";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// Reads RateUserResult; a missing or null property leaves the Boolean result null.
				Object obj = ((SoapObject)__result).getProperty("RateUserResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/RateUser", __profile);

	}

	/**
	 * Sends sessionKey and authToken and reads ConfigCompletedResult as a Boolean. A value of
	 * False in the reply gives false, while an empty or null property gives false or null
	 * respectively, so callers should treat null as no answer.
	 */
	public  Boolean ConfigCompleted( final String  sessionKey, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","ConfigCompleted");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("ConfigCompletedResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/ConfigCompleted", __profile);

	}

	/**
	 * Sends six strings in the order sessionKey, lastLoginIp, lastLoginUserAgent,
	 * lastLoginLanguage, lastLoginBrowser, authToken. Each null becomes NullSkip, so all six
	 * elements are always present in the request. WriteLoginDataResult is parsed as a Boolean.
	 */
	public  Boolean WriteLoginData( final String  sessionKey, final String  lastLoginIp, final String  lastLoginUserAgent,
			final String  lastLoginLanguage, final String  lastLoginBrowser, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","WriteLoginData");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="lastLoginIp";
				__info1.type = PropertyInfo.STRING_CLASS;

				// The four login-detail strings are sent as the caller formats them; nothing here
				// collects or validates them.
				__info1.setValue(lastLoginIp != null ? lastLoginIp : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="lastLoginUserAgent";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(lastLoginUserAgent != null ? lastLoginUserAgent : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="lastLoginLanguage";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(lastLoginLanguage != null ? lastLoginLanguage : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="lastLoginBrowser";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(lastLoginBrowser != null ? lastLoginBrowser : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);


				PropertyInfo __info5 = new PropertyInfo();


				__info5.namespace = "http://www.seltano.com/";

				__info5.name="authToken";
				__info5.type = PropertyInfo.STRING_CLASS;

				__info5.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info5);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("WriteLoginDataResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/WriteLoginData", __profile);

	}

	/**
	 * Sends ten properties: five strings guarded with NullSkip and five Integers passed as given
	 * (perimeterFrom, perimeterTo, favAgeFrom, favAgeTo, relationshipType). No check is made that
	 * a From value is at most its To value, so a range of 50 to 10 is sent exactly as given.
	 * UpdateSearchDataResult is converted into TTCSettingsValidationElement through getResult.
	 */
	public  TTCSettingsValidationElement UpdateSearchData( final String  sessionKey, final Integer  perimeterFrom,
			final Integer  perimeterTo, final Integer  favAgeFrom, final Integer  favAgeTo,
			final String  preferentialGender, final Integer  relationshipType, final String  firstDateText,
			final String  language, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCSettingsValidationElement)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","UpdateSearchData");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="perimeterFrom";
				__info1.type = PropertyInfo.INTEGER_CLASS;

				// Integer values are set as objects, so a null range bound goes into the request
				// as null rather than being skipped.
				__info1.setValue(perimeterFrom);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="perimeterTo";
				__info2.type = PropertyInfo.INTEGER_CLASS;

				__info2.setValue(perimeterTo);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="favAgeFrom";
				__info3.type = PropertyInfo.INTEGER_CLASS;

				__info3.setValue(favAgeFrom);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="favAgeTo";
				__info4.type = PropertyInfo.INTEGER_CLASS;

				__info4.setValue(favAgeTo);
				__soapReq.addProperty(__info4);


				PropertyInfo __info5 = new PropertyInfo();


				__info5.namespace = "http://www.seltano.com/";

				__info5.name="preferentialGender";
				__info5.type = PropertyInfo.STRING_CLASS;

				__info5.setValue(preferentialGender != null ? preferentialGender : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info5);


				PropertyInfo __info6 = new PropertyInfo();


				__info6.namespace = "http://www.seltano.com/";

				__info6.name="relationshipType";
				__info6.type = PropertyInfo.INTEGER_CLASS;

				// relationshipType is numeric here and is sent as the caller's Integer with no
				// mapping.
				__info6.setValue(relationshipType);
				__soapReq.addProperty(__info6);


				PropertyInfo __info7 = new PropertyInfo();


				__info7.namespace = "http://www.seltano.com/";

				__info7.name="firstDateText";
				__info7.type = PropertyInfo.STRING_CLASS;

				__info7.setValue(firstDateText != null ? firstDateText : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info7);


				PropertyInfo __info8 = new PropertyInfo();


				__info8.namespace = "http://www.seltano.com/";

				__info8.name="language";
				__info8.type = PropertyInfo.STRING_CLASS;

				__info8.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info8);


				PropertyInfo __info9 = new PropertyInfo();


				__info9.namespace = "http://www.seltano.com/";

				__info9.name="authToken";
				__info9.type = PropertyInfo.STRING_CLASS;

				__info9.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info9);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// The reply is converted through the envelope into the validation element type, or
				// null when the body has no matching node.
				Object obj = getResult(TTCSettingsValidationElement.class, __result, "UpdateSearchDataResult", __envelope);
				TTCSettingsValidationElement __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCSettingsValidationElement) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/UpdateSearchData", __profile);

	}

	/**
	 * Sends sessionKey and authToken and converts GetUserInformationResult into TTCUser through
	 * getResult. The returned object is whatever the envelope builds; this method does not copy or
	 * check its fields.
	 */
	public  TTCUser GetUserInformation( final String  sessionKey, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCUser)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetUserInformation");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// When the envelope returns an object of a different class, the cast below throws
				// ClassCastException instead of returning null.
				Object obj = getResult(TTCUser.class, __result, "GetUserInformationResult", __envelope);
				TTCUser __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCUser) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetUserInformation", __profile);

	}

	/**
	 * Sends sessionKey, the Integer matchUserID and authToken, and reads BlockMatchResult as a
	 * Boolean that may be null.
	 */
	public  Boolean BlockMatch( final String  sessionKey, final Integer  matchUserID, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","BlockMatch");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="matchUserID";
				__info1.type = PropertyInfo.INTEGER_CLASS;

				// The ID is set as given; a null Integer is not replaced and goes out as a null
				// value.
				__info1.setValue(matchUserID);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("BlockMatchResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/BlockMatch", __profile);

	}

	/**
	 * Sends eleven properties: nine strings guarded with NullSkip, an Integer countdown and a
	 * Boolean agbAccepted, both passed as given. The reply is converted into
	 * TTCSettingsValidationElement under the name UpdateProfileDataResult. The related call
	 * further down sends its countdown as a String, so the two are not interchangeable.
	 */
	public  TTCSettingsValidationElement UpdateProfileData( final String  sessionKey, final String  firstname,
			final String  lastname, final String  email, final String  profileImage, final String  birthday,
			final String  gender, final Integer  countdown, final Boolean  agbAccepted, final String  language,
			final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCSettingsValidationElement)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","UpdateProfileData");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="firstname";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(firstname != null ? firstname : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="lastname";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(lastname != null ? lastname : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="email";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="profileImage";
				__info4.type = PropertyInfo.STRING_CLASS;

				// profileImage is sent as a plain string property; any image content has to be
				// text already, because the type here is STRING_CLASS.
				__info4.setValue(profileImage != null ? profileImage : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);


				PropertyInfo __info5 = new PropertyInfo();


				__info5.namespace = "http://www.seltano.com/";

				__info5.name="birthday";
				__info5.type = PropertyInfo.STRING_CLASS;

				__info5.setValue(birthday != null ? birthday : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info5);


				PropertyInfo __info6 = new PropertyInfo();


				__info6.namespace = "http://www.seltano.com/";

				__info6.name="gender";
				__info6.type = PropertyInfo.STRING_CLASS;

				__info6.setValue(gender != null ? gender : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info6);


				PropertyInfo __info7 = new PropertyInfo();


				__info7.namespace = "http://www.seltano.com/";

				__info7.name="countdown";
				__info7.type = PropertyInfo.INTEGER_CLASS;

				// Here countdown is typed INTEGER_CLASS, so the caller supplies a number rather
				// than text.
				__info7.setValue(countdown);
				__soapReq.addProperty(__info7);


				PropertyInfo __info8 = new PropertyInfo();


				__info8.namespace = "http://www.seltano.com/";

				__info8.name="agbAccepted";
				__info8.type = PropertyInfo.BOOLEAN_CLASS;

				__info8.setValue(agbAccepted);
				__soapReq.addProperty(__info8);


				PropertyInfo __info9 = new PropertyInfo();


				__info9.namespace = "http://www.seltano.com/";

				__info9.name="language";
				__info9.type = PropertyInfo.STRING_CLASS;

				__info9.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info9);


				PropertyInfo __info10 = new PropertyInfo();


				__info10.namespace = "http://www.seltano.com/";

				__info10.name="authToken";
				__info10.type = PropertyInfo.STRING_CLASS;

				__info10.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info10);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// The result name passed to getResult must match the server element. If it
				// differs, the method returns null rather than failing.
				Object obj = getResult(TTCSettingsValidationElement.class, __result, "UpdateProfileDataResult",
								__envelope);

				TTCSettingsValidationElement __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCSettingsValidationElement) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/UpdateProfileData", __profile);

	}

	/**
	 * Sends five strings in the order sessionKey, type, file, fileName, authToken. Because every
	 * one is typed STRING_CLASS, the file content must already be a String when passed in.
	 * UpdateProfilePictureResult is converted into TTCUpdateProfilePictureResponseData through
	 * getResult.
	 */
	public  TTCUpdateProfilePictureResponseData UpdateProfilePicture( final String  sessionKey, final String  type,
			final String  file, final String  fileName, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCUpdateProfilePictureResponseData)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","UpdateProfilePicture");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="type";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(type != null ? type : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="file";
				__info2.type = PropertyInfo.STRING_CLASS;

				// The file string is placed in the request as one property value. The transport
				// timeout from timeOut also covers sending a large value.
				__info2.setValue(file != null ? file : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="fileName";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(fileName != null ? fileName : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="authToken";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// Same conversion path as the other compound results; a null means no matching
				// node or a null child.
				Object obj = getResult(TTCUpdateProfilePictureResponseData.class, __result, "UpdateProfilePictureResult",
								__envelope);
				TTCUpdateProfilePictureResponseData __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCUpdateProfilePictureResponseData) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/UpdateProfilePicture", __profile);

	}

	/**
	 * Sends six properties in the order sessionKey, Integer oppositeUserID, Integer skip, Integer
	 * take, currentLanguage, authToken. The three Integers are passed as given with no range
	 * check, so negative or null values reach the server unchanged. The reply becomes
	 * TTCChatInformation through getResult.
	 */
	public  TTCChatInformation GetChatInformation( final String  sessionKey, final Integer  oppositeUserID,
			final Integer  skip, final Integer  take, final String  currentLanguage, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCChatInformation)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetChatInformation");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="oppositeUserID";
				__info1.type = PropertyInfo.INTEGER_CLASS;

				__info1.setValue(oppositeUserID);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="skip";
				__info2.type = PropertyInfo.INTEGER_CLASS;

				// skip and take are independent Integers here; nothing computes or bounds one from
				// the other.
				__info2.setValue(skip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="take";
				__info3.type = PropertyInfo.INTEGER_CLASS;

				__info3.setValue(take);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="currentLanguage";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(currentLanguage != null ? currentLanguage : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);


				PropertyInfo __info5 = new PropertyInfo();


				__info5.namespace = "http://www.seltano.com/";

				__info5.name="authToken";
				__info5.type = PropertyInfo.STRING_CLASS;

				__info5.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info5);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				Object obj = getResult(TTCChatInformation.class, __result, "GetChatInformationResult", __envelope);
				TTCChatInformation __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCChatInformation) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetChatInformation", __profile);

	}

	/**
	 * Sends sessionKey, the Integer toUserId, message, language and authToken.
	 * SaveChatMessageResult is read as an Integer, either parsed from a primitive's text or taken
	 * directly when the envelope has already produced an Integer.
	 */
	public  Integer SaveChatMessage( final String  sessionKey, final Integer  toUserId, final String  message,
			final String  language, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Integer)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","SaveChatMessage");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="toUserId";
				__info1.type = PropertyInfo.INTEGER_CLASS;

				__info1.setValue(toUserId);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="message";
				__info2.type = PropertyInfo.STRING_CLASS;

				// A null message becomes NullSkip; non-null text is placed in the property without
				// length checks.
				__info2.setValue(message != null ? message : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="language";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="authToken";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("SaveChatMessageResult");
				Integer __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					// Integer.parseInt accepts only an optionally signed decimal int. For example,
					// 57 gives 57, while abc or 3000000000, which exceeds Integer.MAX_VALUE,
					// throws NumberFormatException. That exception propagates out through execute
					// although this method declares no throws clause.
					__return_value = Integer.parseInt(j.toString());
				}
				else if(obj != null && obj instanceof Integer )
				{
					// An envelope-mapped Integer is returned as is. Any other type leaves the
					// result null.
					__return_value = (Integer) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/SaveChatMessage", __profile);

	}

	/**
	 * Sends sessionKey, the Integer chatId and authToken, and reads ClearChatMessageResult as a
	 * Boolean that is null when the property is absent or of another type.
	 */
	public  Boolean ClearChatMessage( final String  sessionKey, final Integer  chatId, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","ClearChatMessage");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="chatId";
				__info1.type = PropertyInfo.INTEGER_CLASS;

				// chatId is sent unguarded; a null reaches the request as a null value.
				__info1.setValue(chatId);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("ClearChatMessageResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/ClearChatMessage", __profile);

	}

	/**
	 * Sends sessionKey, the Integer toUserId and authToken, and reads ClearAllChatMessagesResult
	 * with the same Boolean rules as the single-message variant above.
	 */
	public  Boolean ClearAllChatMessages( final String  sessionKey, final Integer  toUserId, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","ClearAllChatMessages");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="toUserId";
				__info1.type = PropertyInfo.INTEGER_CLASS;

				__info1.setValue(toUserId);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// The result name differs from the single-message call, so the two parsers cannot
				// share a lookup string.
				Object obj = ((SoapObject)__result).getProperty("ClearAllChatMessagesResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/ClearAllChatMessages", __profile);

	}

	/**
	 * Sends sessionKey, the Integer fromUserId and authToken, and parses ReadChatMessageResult
	 * into a Boolean. The ID is the sender side, unlike the toUserId of the clearing calls.
	 */
	public  Boolean ReadChatMessage( final String  sessionKey, final Integer  fromUserId, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","ReadChatMessage");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="fromUserId";
				__info1.type = PropertyInfo.INTEGER_CLASS;

				__info1.setValue(fromUserId);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("ReadChatMessageResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					// The text TRUE gives true and the text false gives false; anything else,
					// including surrounding spaces, also gives false.
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/ReadChatMessage", __profile);

	}

	/**
	 * Sends five strings in the order sessionKey, file, fileName, language, authToken, and
	 * converts UploadFileResult into TTCUploadFileResponseData through getResult. As with the
	 * picture upload, the content must already be a String.
	 */
	public  TTCUploadFileResponseData UploadFile( final String  sessionKey, final String  file,
			final String  fileName, final String  language, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCUploadFileResponseData)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","UploadFile");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="file";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(file != null ? file : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="fileName";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(fileName != null ? fileName : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="language";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="authToken";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				// A null return means the body had no UploadFileResult child and was not itself
				// named UploadFileResult, or the child was null.
				Object obj = getResult(TTCUploadFileResponseData.class, __result, "UploadFileResult", __envelope);
				TTCUploadFileResponseData __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCUploadFileResponseData) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/UploadFile", __profile);

	}

	/**
	 * Sends sessionKey, notificationId and authToken as strings and returns nothing. The
	 * identifier is passed through untouched, so its format is whatever the caller received.
	 */
	public  void SignalrNotificationReceived( final String  sessionKey, final String  notificationId,
			final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","SignalrNotificationReceived");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="notificationId";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(notificationId != null ? notificationId : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// Discards the reply body. A SoapFault still arrives as an exception from execute,
				// before this method would run.
				return null;
			}

		}, "http://www.seltano.com/SignalrNotificationReceived", __profile);

	}

	/**
	 * Sends four strings in the order sessionKey, tag, message, authToken, and returns nothing.
	 * This is a remote call; it does not go through LogHelper, which execute uses only for the
	 * transport dumps.
	 */
	public  void Logging( final String  sessionKey, final String  tag, final String  message, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","Logging");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="tag";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(tag != null ? tag : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="message";
				__info2.type = PropertyInfo.STRING_CLASS;

				// message is guarded with NullSkip like tag; no truncation or escaping is done
				// here beyond what the serializer applies.
				__info2.setValue(message != null ? message : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="authToken";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// Returning null keeps the public method void; only exceptions report failure.
				return null;
			}

		}, "http://www.seltano.com/Logging", __profile);

	}

	/**
	 * Sends email and authToken and returns GetUserNameResult as a String. The value is taken
	 * either from a primitive's text or directly from an already-mapped String.
	 */
	public  String GetUserName( final String  email, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (String)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetUserName");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="email";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("GetUserNameResult");
				String __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					// toString on a SoapPrimitive yields its text value, so the name comes back
					// exactly as the server wrote it.
					__return_value = j.toString();
				}
				else if(obj != null && obj instanceof String )
				{
					// Covers an envelope that already produced a java.lang.String; any other type
					// leaves the result null.
					__return_value = (String) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetUserName", __profile);

	}

	/**
	 * Sends sessionKey and authToken and reads GetUnseenMatchesResult as an Integer. It uses the
	 * same parseInt path as the chat-message save, so non-numeric text throws
	 * NumberFormatException rather than returning null.
	 */
	public  Integer GetUnseenMatches( final String  sessionKey, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Integer)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetUnseenMatches");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("GetUnseenMatchesResult");
				Integer __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					// For example, the text 0 gives 0 and 12 gives 12, while a decimal such as 1.5
					// cannot be parsed as an int and throws.
					__return_value = Integer.parseInt(j.toString());
				}
				else if(obj != null && obj instanceof Integer )
				{
					__return_value = (Integer) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetUnseenMatches", __profile);

	}

	/**
	 * Sends five strings in the order sessionKey, email, password, language, authToken, and reads
	 * DeleteUserResult as a Boolean. Nothing on this client changes after the call; the caller
	 * decides what to discard.
	 */
	public  Boolean DeleteUser( final String  sessionKey, final String  email, final String  password,
			final String  language, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","DeleteUser");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="email";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="password";
				__info2.type = PropertyInfo.STRING_CLASS;

				// The password is sent as a plain string property inside the SOAP body; this code
				// applies no hashing or encoding of its own.
				__info2.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="language";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="authToken";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("DeleteUserResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/DeleteUser", __profile);

	}

	/**
	 * Sends fifteen properties: ten strings guarded with NullSkip and five Integers passed as
	 * given. countdown is a String here, unlike in the profile-data call above. The age bounds are
	 * sent as ageTo before ageFrom, the same order as in the parameter list.
	 * UpdateProfileInformationResult is parsed as a Boolean.
	 */
	public  Boolean UpdateProfileInformation( final String  sessionKey, final String  firstname,
			final String  lastname, final String  birthday, final String  email, final String  password,
			final String  firstDateText, final String  countdown, final String  preferentialGender,
			final Integer  relationshipType, final Integer  perimeterFrom, final Integer  perimeterTo,
			final Integer  ageTo, final Integer  ageFrom, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","UpdateProfileInformation");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="firstname";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(firstname != null ? firstname : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="lastname";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(lastname != null ? lastname : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="birthday";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(birthday != null ? birthday : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);


				PropertyInfo __info4 = new PropertyInfo();


				__info4.namespace = "http://www.seltano.com/";

				__info4.name="email";
				__info4.type = PropertyInfo.STRING_CLASS;

				__info4.setValue(email != null ? email : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info4);


				PropertyInfo __info5 = new PropertyInfo();


				__info5.namespace = "http://www.seltano.com/";

				__info5.name="password";
				__info5.type = PropertyInfo.STRING_CLASS;

				__info5.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info5);


				PropertyInfo __info6 = new PropertyInfo();


				__info6.namespace = "http://www.seltano.com/";

				__info6.name="firstDateText";
				__info6.type = PropertyInfo.STRING_CLASS;

				__info6.setValue(firstDateText != null ? firstDateText : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info6);


				PropertyInfo __info7 = new PropertyInfo();


				__info7.namespace = "http://www.seltano.com/";

				__info7.name="countdown";
				__info7.type = PropertyInfo.STRING_CLASS;

				// countdown is typed STRING_CLASS in this operation, so a numeric value has to be
				// converted to text by the caller.
				__info7.setValue(countdown != null ? countdown : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info7);


				PropertyInfo __info8 = new PropertyInfo();


				__info8.namespace = "http://www.seltano.com/";

				__info8.name="preferentialGender";
				__info8.type = PropertyInfo.STRING_CLASS;

				__info8.setValue(preferentialGender != null ? preferentialGender : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info8);


				PropertyInfo __info9 = new PropertyInfo();


				__info9.namespace = "http://www.seltano.com/";

				__info9.name="relationshipType";
				__info9.type = PropertyInfo.INTEGER_CLASS;

				__info9.setValue(relationshipType);
				__soapReq.addProperty(__info9);


				PropertyInfo __info10 = new PropertyInfo();


				__info10.namespace = "http://www.seltano.com/";

				__info10.name="perimeterFrom";
				__info10.type = PropertyInfo.INTEGER_CLASS;

				__info10.setValue(perimeterFrom);
				__soapReq.addProperty(__info10);


				PropertyInfo __info11 = new PropertyInfo();


				__info11.namespace = "http://www.seltano.com/";

				__info11.name="perimeterTo";
				__info11.type = PropertyInfo.INTEGER_CLASS;

				__info11.setValue(perimeterTo);
				__soapReq.addProperty(__info11);


				PropertyInfo __info12 = new PropertyInfo();


				__info12.namespace = "http://www.seltano.com/";

				__info12.name="ageTo";
				__info12.type = PropertyInfo.INTEGER_CLASS;

				// ageTo is added before ageFrom, so when elements are reordered here, the
				// parameter list has to be changed to match.
				__info12.setValue(ageTo);
				__soapReq.addProperty(__info12);


				PropertyInfo __info13 = new PropertyInfo();


				__info13.namespace = "http://www.seltano.com/";

				__info13.name="ageFrom";
				__info13.type = PropertyInfo.INTEGER_CLASS;

				__info13.setValue(ageFrom);
				__soapReq.addProperty(__info13);


				PropertyInfo __info14 = new PropertyInfo();


				__info14.namespace = "http://www.seltano.com/";

				__info14.name="authToken";
				__info14.type = PropertyInfo.STRING_CLASS;

				__info14.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info14);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				// Reads the Boolean from UpdateProfileInformationResult; null means the property
				// was missing, null, or of an unexpected type.
				Object obj = ((SoapObject)__result).getProperty("UpdateProfileInformationResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/UpdateProfileInformation", __profile);

	}

	/**
	 * Sends four strings in the order sessionKey, lat, lng, authToken, and converts
	 * GetAdDataResult into TTCEvents through getResult. Coordinates are text here too, as in the
	 * nearest-users call.
	 */
	public  TTCEvents GetAdData( final String  sessionKey, final String  lat, final String  lng, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCEvents)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetAdData");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="lat";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(lat != null ? lat : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="lng";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(lng != null ? lng : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="authToken";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {

				// Declares throws Exception because of getResult. A conversion failure inside the
				// envelope propagates unchanged.
				Object obj = getResult(TTCEvents.class, __result, "GetAdDataResult", __envelope);
				TTCEvents __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCEvents) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetAdData", __profile);

	}

	/**
	 * Sends an Integer userId and authToken, with no session key, and converts
	 * GetPasswordRequestTokenResult into TTCArrayOfString through getResult.
	 */
	public  TTCArrayOfString GetPasswordRequestToken( final Integer  userId, final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (TTCArrayOfString)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","GetPasswordRequestToken");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="userId";
				__info.type = PropertyInfo.INTEGER_CLASS;

				// userId is the first property and is passed unguarded, so a null Integer goes out
				// as a null value.
				__info.setValue(userId);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="authToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result)  throws Exception {

				Object obj = getResult(TTCArrayOfString.class, __result, "GetPasswordRequestTokenResult", __envelope);
				TTCArrayOfString __return_value = null;
				if( obj != null)
				{
					__return_value =(TTCArrayOfString) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/GetPasswordRequestToken", __profile);

	}

	/**
	 * Sends the Integer userId, password and authToken, and reads ChangePasswordResult as a
	 * Boolean. No session key is sent, matching the token request above.
	 */
	public  Boolean ChangePassword( final Integer  userId, final String  password, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","ChangePassword");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="userId";
				__info.type = PropertyInfo.INTEGER_CLASS;

				__info.setValue(userId);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="password";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("ChangePasswordResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					// Result text such as tRuE gives true; any other text gives false, and a null
					// property leaves null.
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/ChangePassword", __profile);

	}

	/**
	 * Sends four strings in the order sessionKey, appleId, timestamp, authToken, and reads
	 * UpgradeAppResult as a Boolean. The timestamp is passed as the caller formats it; nothing
	 * here builds or checks it.
	 */
	public  Boolean UpgradeApp( final String  sessionKey, final String  appleId, final String  timestamp,
			final String  authToken)  throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","UpgradeApp");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="appleId";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(appleId != null ? appleId : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="timestamp";
				__info2.type = PropertyInfo.STRING_CLASS;

				// A null timestamp becomes NullSkip; a non-null one is sent unchanged.
				__info2.setValue(timestamp != null ? timestamp : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);


				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="authToken";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("UpgradeAppResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/UpgradeApp", __profile);

	}

	/**
	 * Sends four strings in the order sessionKey, gcmToken, authToken, language. Here authToken is
	 * third rather than last, and the request follows the parameter order. SaveGCMTokenResult is
	 * parsed as a Boolean.
	 */
	public  Boolean SaveGCMToken( final String  sessionKey, final String  gcmToken, final String  authToken, final String  language) throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","SaveGCMToken");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="gcmToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				__info1.setValue(gcmToken != null ? gcmToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);
				// language is added after authToken, so the element order differs from the other
				// operations that end with authToken.
				PropertyInfo __info3 = new PropertyInfo();


				__info3.namespace = "http://www.seltano.com/";

				__info3.name="language";
				__info3.type = PropertyInfo.STRING_CLASS;

				__info3.setValue(language != null ? language : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info3);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("SaveGCMTokenResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/SaveGCMToken", __profile);

	}

	/**
	 * Sends sessionKey, deviceToken and authToken as strings, and reads SaveIosTokenResult with
	 * the usual Boolean rules. This call has no language property, unlike the token call above.
	 */
	public  Boolean SaveIosToken( final String  sessionKey, final String  deviceToken, final String  authToken)
			throws Exception
	{
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute(new TTCIWcfMethod(){

			public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://www.seltano.com/","SaveIosToken");
				__envelope.setOutputSoapObject(__soapReq);

				PropertyInfo __info = new PropertyInfo();


				__info.namespace = "http://www.seltano.com/";

				__info.name="sessionKey";
				__info.type = PropertyInfo.STRING_CLASS;

				__info.setValue(sessionKey != null ? sessionKey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);


				PropertyInfo __info1 = new PropertyInfo();


				__info1.namespace = "http://www.seltano.com/";

				__info1.name="deviceToken";
				__info1.type = PropertyInfo.STRING_CLASS;

				// A null device token becomes NullSkip, so the element is still present in the
				// request.
				__info1.setValue(deviceToken != null ? deviceToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info1);


				PropertyInfo __info2 = new PropertyInfo();


				__info2.namespace = "http://www.seltano.com/";

				__info2.name="authToken";
				__info2.type = PropertyInfo.STRING_CLASS;

				__info2.setValue(authToken != null ? authToken : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info2);

				return __envelope;
			}



			public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) {

				Object obj = ((SoapObject)__result).getProperty("SaveIosTokenResult");
				Boolean __return_value = null;
				if(obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					__return_value = new Boolean(j.toString());
				}
				else if(obj != null && obj instanceof Boolean )
				{
					__return_value = (Boolean) obj;
				}
				return __return_value;
			}

		}, "http://www.seltano.com/SaveIosToken", __profile);

	}

	/**
	 * Runs one operation end to end. It builds a transport, sets its debug flag, builds the
	 * envelope, sends it, logs the dumps when debugging, and then either throws for a SoapFault or
	 * returns what ProcessResult makes of bodyIn. The envelope is built before the try block, so
	 * an exception from CreateSoapEnvelope skips logging, while a send failure is logged first and
	 * then propagates.
	 */
	protected Object execute(TTCIWcfMethod wcfMethod, String methodName, WS_Profile  profile) throws Exception{
		Transport __httpTransport = createTransport();
		// Must be set before the send, because the transport records requestDump and responseDump
		// only while debug is on.
		__httpTransport.debug = enableLogging;
		// The callback supplies a fully built envelope; execute adds nothing to it before sending.
		TTCExtendedSoapSerializationEnvelope  __envelope = wcfMethod.CreateSoapEnvelope();
		try {
			sendRequest(methodName, __envelope, __httpTransport,
					profile);
		} finally {
			// Runs in finally so that dumps are logged for failed calls too; each dump is written
			// only when it is non-null.
			if (__httpTransport.debug) {
				String __dump = __httpTransport.requestDump;
				if (__dump != null) {
					LogHelper.d("requestDump", __dump);
				}
				__dump = __httpTransport.responseDump;
				if (__dump != null) {
					LogHelper.d("responseDump", __dump);
				}
			}
		}

		// bodyIn holds the parsed reply after the transport call. It is read only after a send
		// that did not throw.
		Object __retObj = __envelope.bodyIn;
		// A fault body never reaches ProcessResult. It is converted first and thrown, so parsers
		// can assume a non-fault body.
		if (__retObj instanceof SoapFault){
			SoapFault __fault = (SoapFault)__retObj;
			Exception __result = convertToException(__fault, __envelope);
			throw __result;
		}
		else{
			// Whatever ProcessResult returns, including null, becomes the return value, and the
			// public operation casts it to its declared type.
			return wcfMethod.ProcessResult(__envelope,__retObj);
		}
	}

	/**
	 * Only fault.faultstring is read. It becomes the message of a plain java.lang.Exception, so
	 * callers receive the server's fault text as that exception's message. Because the method is
	 * protected, a subclass can override it to build another exception type.
	 */
	protected Exception convertToException(SoapFault fault, TTCExtendedSoapSerializationEnvelope envelope){
			Exception __result = null;

			__result = new Exception(fault.faultstring);

		return __result;
	}


}

/*
 * Client proxy that calls the operations of a SOAP 1.2 web service over HTTP or HTTPS and turns
 * each reply into a Java value. Every public operation method builds an anonymous TTCIWcfMethod
 * whose CreateSoapEnvelope fills a request SoapObject with named, namespaced parameters, then
 * passes it to execute along with a SOAP action made of the namespace string followed by the
 * operation name. execute opens a fresh transport from url and timeOut, sends the envelope with
 * httpHeaders, optionally logs the raw request and response, throws when the reply body is a
 * SoapFault and otherwise calls ProcessResult. ProcessResult either parses a single scalar child
 * named after the operation plus "Result", or hands complex types to getResult and the envelope's
 * get conversion. The four instance fields are read again on every call, so a change to them
 * applies to all later calls.
 */
package com.seltano.gen;

import android.util.Log;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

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

public class TTCTTCSoap12
{
	/**
	 * Pairs the two steps of one service call: execute calls CreateSoapEnvelope before anything is
	 * sent and calls ProcessResult only after the reply has arrived and its body is not a
	 * SoapFault. Each public operation supplies an anonymous implementation that captures its
	 * final parameters, so the envelope is built from the values the caller passed.
	 */
	interface TTCIWcfMethod
	{
		public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
		public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object Result) throws Exception;
	};

	/**
	 * Endpoint that createTransport parses on every call; its scheme picks the HTTPS or HTTP
	 * transport, so the field must hold an absolute URI with a scheme.
	 */
	String url = "https://soap.service.example/Service.asmx";

	/**
	 * Passed unchanged to whichever transport constructor createTransport picks, as that
	 * transport's timeout value; a constructor argument replaces it for the lifetime of the
	 * instance.
	 */
	int timeOut = 60000;

	/**
	 * Extra HTTP headers given to every transport call through sendRequest; it starts as null and
	 * is passed on as-is, so callers set it before invoking an operation if headers are needed.
	 */
	public List<HeaderProperty> httpHeaders;

	/**
	 * Copied into the transport's debug flag at the start of execute; when true, execute writes
	 * the raw request and response dumps to the Android log after every call, whether or not the
	 * call succeeded.
	 */
	public boolean enableLogging;

	/**
	 * Keeps the default endpoint and the 60000 timeout.
	 */
	public TTCTTCSoap12(){}

	/**
	 * Replaces the endpoint only; the timeout stays 60000.
	 */
	public TTCTTCSoap12(String url)
	{
		this.url = url;
	}

	/**
	 * Replaces both the endpoint and the timeout value handed to the transport.
	 */
	public TTCTTCSoap12(String url, int timeOut)
	{
		this.url = url;
		this.timeOut = timeOut;
	}

	/**
	 * Builds a new transport for each call from the current url and timeOut, so nothing from a
	 * previous call's connection object is reused. If url cannot be parsed, the URISyntaxException
	 * is caught and the method returns null.
	 */
	protected Transport createTransport()
	{
	    Transport __transport=null;
	    try{
	    	// Parsing is needed only to read the scheme, host, port and path for the HTTPS
	    	// constructor; the HTTP branch uses the raw string instead.
	    	URI uri= new URI(url);
		    if(uri.getScheme().equalsIgnoreCase("https"))
			{
		        int port=uri.getPort()>0?uri.getPort():443;
		        __transport = new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
			}
			else
			{
			    // The HTTP transport receives the whole url string, query included, unlike the
			    // HTTPS branch above.
			    __transport=new AdvancedHttpTransportSE(this.url, this.timeOut);
			}
	    }catch (URISyntaxException e) {}

	    // Holds the HTTPS or HTTP transport, or null when the url failed to parse.
	    return __transport;
	}

	/**
	 * Every call gets its own envelope so request and response state never carries over between
	 * operations.
	 */
	protected TTCExtendedSoapSerializationEnvelope createEnvelope()
	{
	    // VER12 selects SOAP 1.2 framing for the envelope, matching the 12 in the class name.
	    TTCExtendedSoapSerializationEnvelope __envelope= new TTCExtendedSoapSerializationEnvelope(SoapEnvelope.VER12);
	    return __envelope;
	}

	/**
	 * Sends one envelope through whichever transport createTransport produced, passing the SOAP
	 * action, httpHeaders and the per-call profile. The list the transport returns is handed back,
	 * but execute ignores it and reads the reply from envelope.bodyIn instead.
	 */
	protected List sendRequest(String methodName, TTCExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile ws_profile) throws Exception
	{
		// Any transport that is not an AdvancedHttpTransportSE is cast to
		// AdvancedHttpsTransportSE, so createTransport must only ever produce one of these two
		// types; both branches call the same five-argument call method with identical arguments.
		return (transport instanceof AdvancedHttpTransportSE)?
													((AdvancedHttpTransportSE)transport).call(methodName, envelope, httpHeaders, null, ws_profile):
													((AdvancedHttpsTransportSE)transport).call(methodName, envelope, httpHeaders, null, ws_profile);
	}


	/**
	 * Pulls one named result out of a reply body and converts it to destObj through the envelope's
	 * get method. It accepts three shapes: a SoapPrimitive whose own name is resultName, a
	 * SoapObject holding a child property called resultName, or a SoapObject that is itself named
	 * resultName. For a reply object named "LoginResponse" with a child "LoginResult", the child
	 * is converted; any other shape yields null.
	 */
	Object getResult(Class destObj,Object source,String resultName,TTCExtendedSoapSerializationEnvelope __envelope) throws Exception
	{
		Object j=null;
		Object __retObj=null;
		// A null body gives a null result rather than an exception.
		if (source != null)
		{
			// A bare primitive body is used only if its own name matches; a primitive with another
			// name leaves the result null.
			if (source instanceof SoapPrimitive)
			{
				SoapPrimitive soap = (SoapPrimitive)source;

				// Here the whole primitive is converted, since there is no child to look inside.
				if (soap.getName().equals(resultName))
				{
					__retObj = __envelope.get(source,destObj);
				}
			}
			else
			{
				// Anything that is not a SoapPrimitive is treated as a SoapObject; a body of
				// another type would throw ClassCastException here.
				SoapObject soap = (SoapObject)source;
				// The child lookup is tried first, so when the object both holds a child named
				// resultName and carries that name itself, the child wins.
				if (soap.hasProperty(resultName) )
				{
					j = soap.getProperty(resultName);
					// A child that is present but null, such as an empty or nil result element,
					// yields null instead of being converted.
					if (j!=null)
					{
						__retObj = __envelope.get(j, destObj);
					}
				}
				else if (soap.getName().equals(resultName))
				{
					// Covers replies where the result element itself is the body, with no wrapping
					// response object around it.
					__retObj = __envelope.get(source,destObj);
				}
			}
		}
		// Null whenever none of the three shapes matched.
		return (__retObj);
	}

	/**
	 * Sends the token with no other data and returns nothing; the reply body is not read, but
	 * execute still throws if the service answers with a SoapFault.
	 */
	public void ServiceWarmup(final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"ServiceWarmup";
		WS_Profile __profile = new WS_Profile();
		execute
			(
	          new TTCIWcfMethod()
	          {
	        	  // A null token is replaced by SoapPrimitive.NullSkip instead of being set as
	        	  // null; every string parameter in this class follows the same substitution.
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "ServiceWarmup");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "authToken";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);

	        		  return __envelope;
	        	  }

	        	  // The reply is discarded, so this operation only reports success through the
	        	  // absence of an exception.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the service's boolean answer for the given code and email, or null when the reply
	 * holds no usable RedeemCouponResult; callers that unbox to boolean must test for null first.
	 */
	public Boolean RedeemCoupon(final String email, final String code, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"RedeemCoupon";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "RedeemCoupon");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  // Properties are added in the operation's parameter order: email, then code,
	        		  // then authToken.
	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "email";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "code";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((code != null)  ? code : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  // Expects the reply body to be a SoapObject wrapping a RedeemCouponResult child;
	        	  // a primitive body would throw ClassCastException at the cast below.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // The scalar result is read as a child of the response object rather than
	        		  // through getResult, since it needs parsing from text rather than type
	        		  // conversion.
	        		  j = __result_mc.getProperty("RedeemCouponResult");
	        		  if(j!=null)
	        		  {
	        			  // An exact class match is used, so only a plain SoapPrimitive takes the
	        			  // text-parsing branch; a value that is already a Boolean is accepted as
	        			  // it is by the next branch.
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // Boolean.valueOf accepts "true" in any case: "true" and "TRUE" give
	        				  // TRUE, while "false", "1" or an empty string all give FALSE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  // Reached when the envelope already produced a Boolean; any other
	        				  // child type leaves the result null.
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends thirteen registration fields and returns the service's TTCRegisterResult, or null when
	 * the reply contains no convertible RegisterUserResult.
	 */
	public TTCRegisterResult RegisterUser(final String email, final String firstName, final String lastName, final String  password, final String  language, final String  lastLoginIp, final String  lastLoginUserAgent, final String  lastLoginLanguage, final String  lastLoginBrowser, final Boolean  isFacebookUser, final String  facebookID, final Boolean  agbAccepted, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"RegisterUser";
		WS_Profile __profile = new WS_Profile();
		return (TTCRegisterResult)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "RegisterUser");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "email";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "firstName";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((firstName != null)  ? firstName : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "lastName";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((lastName != null)  ? lastName : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "password";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((password != null)  ? password : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);



	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "language";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);



	        		  PropertyInfo __info5;
	        		  __info5 = new PropertyInfo();
	        		  __info5.namespace = "http://www.seltano.com/";
	        		  __info5.name = "lastLoginIp";
	        		  __info5.type = PropertyInfo.STRING_CLASS;
	        		  __info5.setValue((lastLoginIp != null)  ? lastLoginIp : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info5);



	        		  PropertyInfo __info6;
	        		  __info6 = new PropertyInfo();
	        		  __info6.namespace = "http://www.seltano.com/";
	        		  __info6.name = "lastLoginUserAgent";
	        		  __info6.type = PropertyInfo.STRING_CLASS;
	        		  __info6.setValue((lastLoginUserAgent != null)  ? lastLoginUserAgent : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info6);



	        		  PropertyInfo __info7;
	        		  __info7 = new PropertyInfo();
	        		  __info7.namespace = "http://www.seltano.com/";
	        		  __info7.name = "lastLoginLanguage";
	        		  __info7.type = PropertyInfo.STRING_CLASS;
	        		  __info7.setValue((lastLoginLanguage != null)  ? lastLoginLanguage : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info7);



	        		  PropertyInfo __info8;
	        		  __info8 = new PropertyInfo();
	        		  __info8.namespace = "http://www.seltano.com/";
	        		  __info8.name = "lastLoginBrowser";
	        		  __info8.type = PropertyInfo.STRING_CLASS;
	        		  __info8.setValue((lastLoginBrowser != null)  ? lastLoginBrowser : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info8);



	        		  // Boolean parameters are set directly, without the NullSkip substitution
	        		  // used for strings, so a null isFacebookUser is passed to the property as
	        		  // null.
	        		  PropertyInfo __info9;
	        		  __info9 = new PropertyInfo();
	        		  __info9.namespace = "http://www.seltano.com/";
	        		  __info9.name = "isFacebookUser";
	        		  __info9.type = PropertyInfo.BOOLEAN_CLASS;
	        		  __info9.setValue(isFacebookUser);
	        		  __soapReq.addProperty(__info9);


	        		  PropertyInfo __info10;
	        		  __info10 = new PropertyInfo();
	        		  __info10.namespace = "http://www.seltano.com/";
	        		  __info10.name = "facebookID";
	        		  __info10.type = PropertyInfo.STRING_CLASS;
	        		  __info10.setValue((facebookID != null)  ? facebookID : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info10);



	        		  // Same direct handling as the earlier Boolean: agbAccepted reaches the
	        		  // request unchanged, null included.
	        		  PropertyInfo __info11;
	        		  __info11 = new PropertyInfo();
	        		  __info11.namespace = "http://www.seltano.com/";
	        		  __info11.name = "agbAccepted";
	        		  __info11.type = PropertyInfo.BOOLEAN_CLASS;
	        		  __info11.setValue(agbAccepted);
	        		  __soapReq.addProperty(__info11);


	        		  // authToken is the last of the thirteen properties, following the parameter
	        		  // list.
	        		  PropertyInfo __info12;
	        		  __info12 = new PropertyInfo();
	        		  __info12.namespace = "http://www.seltano.com/";
	        		  __info12.name = "authToken";
	        		  __info12.type = PropertyInfo.STRING_CLASS;
	        		  __info12.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info12);

	        		  return __envelope;
	        	  }

	        	  // Complex results go through getResult, which finds the RegisterUserResult
	        	  // element and asks the envelope to build a TTCRegisterResult from it.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // The cast succeeds only when the envelope's conversion returns a
	        		  // TTCRegisterResult or null; null passes through to the caller.
	        		  __retObj=(TTCRegisterResult)getResult(TTCRegisterResult.class,__result,"RegisterUserResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the service's password status for the email, parsed into the TTCEnums.PasswordStatus
	 * enumeration, or null when no result is present.
	 */
	public TTCEnums.PasswordStatus PasswordRequest(final String email, final String language, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"PasswordRequest";
		WS_Profile __profile = new WS_Profile();
		return (TTCEnums.PasswordStatus)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "PasswordRequest");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  // email, language and authToken are added in that order, each null replaced
	        		  // by NullSkip.
	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "email";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "language";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  // Unlike the other complex results, the enumeration arrives as text, so it is
	        	  // parsed here rather than through getResult.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  j = __result_mc.getProperty("PasswordRequestResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // The reply text is handed to TTCEnums.PasswordStatus.fromString, so
	        				  // the mapping from text to constant and the handling of unknown text
	        				  // are decided there.
	        				  __retObj = TTCEnums.PasswordStatus.fromString(primitive.toString());
	        			  }
	        			  else if (j instanceof TTCEnums.PasswordStatus)
	        			  {
	        				  // Accepts a value the envelope has already mapped to the
	        				  // enumeration; any other child type gives null.
	        				  __retObj=(TTCEnums.PasswordStatus)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the service's boolean outcome for activating the given email, or null when
	 * ActivateUserResult is missing or of another type.
	 */
	public Boolean ActivateUser(final String email, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"ActivateUser";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "ActivateUser");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "email";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Looks up ActivateUserResult inside the response object; the body must be a
	        		  // SoapObject or the cast above throws.
	        		  j = __result_mc.getProperty("ActivateUserResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // Text parsing: "True" gives TRUE, while "yes" or "1" give FALSE
	        				  // because only a case-insensitive "true" counts.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends credentials and tokens and returns the service's TTCLoginResult; any of the four
	 * strings may be null and is then sent as NullSkip.
	 */
	public TTCLoginResult Login(final String email, final String  password, final String  facebookToken, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"Login";
		WS_Profile __profile = new WS_Profile();
		return (TTCLoginResult)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "Login");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "email";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "password";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((password != null)  ? password : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  // The third string is an alternative token parameter; it is sent regardless
	        		  // of whether email and password were given, NullSkip standing in when it is
	        		  // null.
	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "facebookToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((facebookToken != null)  ? facebookToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "authToken";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);

	        		  return __envelope;
	        	  }

	        	  // Delegates to getResult with the LoginResult name; a reply without that
	        	  // element, or whose element is null, makes Login return null.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // The cast only narrows the static type; the envelope's conversion decides
	        		  // the runtime class.
	        		  __retObj=(TTCLoginResult)getResult(TTCLoginResult.class,__result,"LoginResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the service's boolean answer for whether the email is known, or null when the answer
	 * element is absent.
	 */
	public Boolean IsRegistered(final String email, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"IsRegistered";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "IsRegistered");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "email";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // A null child, or one that is neither a plain SoapPrimitive nor a Boolean,
	        		  // leaves the result null instead of false.
	        		  j = __result_mc.getProperty("IsRegisteredResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // " true" with a leading space parses to FALSE, since no trimming is
	        				  // applied before Boolean.valueOf.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends the session key with the token and returns the service's boolean outcome, or null when
	 * GoOfflineResult yields nothing usable.
	 */
	public Boolean GoOffline(final String  sessionKey, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GoOffline";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GoOffline");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads GoOfflineResult from the response object; the same two-branch
	        		  // parsing as the other Boolean operations follows.
	        		  j = __result_mc.getProperty("GoOfflineResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "false" parses to FALSE and "FALSE" also to FALSE; only "true" in
	        				  // some casing yields TRUE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Mirror of the offline call with its own operation name; returns the service's boolean
	 * outcome or null.
	 */
	public Boolean GoOnline(final String  sessionKey, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GoOnline";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GoOnline");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads GoOnlineResult; a missing usable value gives null, so a caller
	        		  // unboxing the result must check for it.
	        		  j = __result_mc.getProperty("GoOnlineResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "TrUe" parses to TRUE because the comparison ignores case.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the TTCArrayOfMessage the service produces for the session, language and token, or
	 * null when the reply has no convertible result.
	 */
	public TTCArrayOfMessage GetUnreadChatMessages(final String  sessionKey, final String  language, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetUnreadChatMessages";
		WS_Profile __profile = new WS_Profile();
		return (TTCArrayOfMessage)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetUnreadChatMessages");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  // sessionKey, language and authToken go in that order, with NullSkip for any
	        		  // null string.
	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "language";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  // getResult searches for GetUnreadChatMessagesResult as a child first, then
	        	  // checks whether the body itself carries that name.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // A present but null result element gives null here, so an empty inbox may
	        		  // come back as null rather than as an empty array, depending on the reply.
	        		  __retObj=(TTCArrayOfMessage)getResult(TTCArrayOfMessage.class,__result,"GetUnreadChatMessagesResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends the session key and token and returns the service's boolean outcome, or null if
	 * LogoutResult is absent or unusable.
	 */
	public Boolean Logout(final String  sessionKey, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"Logout";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "Logout");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads LogoutResult from the response object; a primitive body would
	        		  // already have failed at the SoapObject cast.
	        		  j = __result_mc.getProperty("LogoutResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // An empty text parses to FALSE, so an empty result element and an
	        				  // explicit "false" give the same answer.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Reports the given user id; the reply is ignored, and only a SoapFault, turned into an
	 * Exception by execute, signals failure.
	 */
	public void ReportUser(final String  sessionKey, final Integer  userToReport, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"ReportUser";
		WS_Profile __profile = new WS_Profile();
		execute
			(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "ReportUser");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // Integer parameters are set directly with INTEGER_CLASS as their type;
	        		  // there is no NullSkip substitution, so a null userToReport reaches the
	        		  // property as null.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "userToReport";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(userToReport);
	        		  __soapReq.addProperty(__info1);


	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  // Returns null without looking at the reply, so the void wrapper has nothing to
	        	  // return.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the TTCArrayOfFoundUser the service finds for the session and the coordinates, or
	 * null when no result converts.
	 */
	public TTCArrayOfFoundUser GetNearestUsers(final String  sessionKey, final String  latitude, final String  longitude, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetNearestUsers";
		WS_Profile __profile = new WS_Profile();
		return (TTCArrayOfFoundUser)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetNearestUsers");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // Coordinates are typed as strings, so the caller chooses their text format,
	        		  // such as "48.137"; no numeric conversion happens on this side.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "latitude";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((latitude != null)  ? latitude : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "longitude";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((longitude != null)  ? longitude : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "authToken";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);

	        		  return __envelope;
	        	  }

	        	  // Complex result handled through getResult with the GetNearestUsersResult name
	        	  // and the TTCArrayOfFoundUser class.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // Null from getResult passes through the cast and becomes this method's
	        		  // return value.
	        		  __retObj=(TTCArrayOfFoundUser)getResult(TTCArrayOfFoundUser.class,__result,"GetNearestUsersResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the TTCArrayOfMatch for the session, or null when the reply lacks a convertible
	 * GetMatchesResult.
	 */
	public TTCArrayOfMatch GetMatches(final String  sessionKey, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetMatches";
		WS_Profile __profile = new WS_Profile();
		return (TTCArrayOfMatch)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetMatches");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  // Only two properties: the session key and the token, each replaced by
	        		  // NullSkip when null.
	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // getResult converts the GetMatchesResult child through the envelope; the
	        		  // cast then narrows it to TTCArrayOfMatch.
	        		  __retObj=(TTCArrayOfMatch)getResult(TTCArrayOfMatch.class,__result,"GetMatchesResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends a rating of another user with two Boolean flags and returns the service's boolean
	 * outcome, or null if RateUserResult is unusable.
	 */
	public Boolean RateUser(final String  sessionKey, final Integer  oppositeUserID, final Boolean  like, final Boolean  noAction, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"RateUser";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "RateUser");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // oppositeUserID is an Integer set directly, so a null id is passed to the
	        		  // property as null.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "oppositeUserID";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(oppositeUserID);
	        		  __soapReq.addProperty(__info1);


	        		  // like is sent with BOOLEAN_CLASS as its type; a null value is passed
	        		  // unchanged, as for every Boolean parameter here.
	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "like";
	        		  __info2.type = PropertyInfo.BOOLEAN_CLASS;
	        		  __info2.setValue(like);
	        		  __soapReq.addProperty(__info2);


	        		  // noAction is a separate Boolean property after like; the two flags are
	        		  // independent and both are always added to the request.
	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "noAction";
	        		  __info3.type = PropertyInfo.BOOLEAN_CLASS;
	        		  __info3.setValue(noAction);
	        		  __soapReq.addProperty(__info3);


	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "authToken";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads RateUserResult; the parsing below mirrors the other Boolean replies.
	        		  j = __result_mc.getProperty("RateUserResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "true" gives TRUE and "0" gives FALSE; numeric text never counts
	        				  // as true.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends session key and token and returns the service's boolean outcome, or null when
	 * ConfigCompletedResult is absent.
	 */
	public Boolean ConfigCompleted(final String  sessionKey, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"ConfigCompleted";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "ConfigCompleted");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // The result element name is the operation name plus "Result"; renaming the
	        		  // operation on the service side requires changing both this string and the
	        		  // action string.
	        		  j = __result_mc.getProperty("ConfigCompletedResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // Text that is anything other than a case-insensitive "true" gives
	        				  // FALSE, including "null".
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends four client login details with the session key and token; returns the service's
	 * boolean outcome or null.
	 */
	public Boolean WriteLoginData(final String  sessionKey, final String  lastLoginIp, final String  lastLoginUserAgent, final String  lastLoginLanguage, final String  lastLoginBrowser, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"WriteLoginData";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "WriteLoginData");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  // Six string properties follow in parameter order, each replaced by NullSkip
	        		  // when null, so a caller may leave any detail unset.
	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "lastLoginIp";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((lastLoginIp != null)  ? lastLoginIp : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "lastLoginUserAgent";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((lastLoginUserAgent != null)  ? lastLoginUserAgent : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "lastLoginLanguage";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((lastLoginLanguage != null)  ? lastLoginLanguage : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);



	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "lastLoginBrowser";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((lastLoginBrowser != null)  ? lastLoginBrowser : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);



	        		  PropertyInfo __info5;
	        		  __info5 = new PropertyInfo();
	        		  __info5.namespace = "http://www.seltano.com/";
	        		  __info5.name = "authToken";
	        		  __info5.type = PropertyInfo.STRING_CLASS;
	        		  __info5.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info5);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads WriteLoginDataResult; a value of any type other than plain
	        		  // SoapPrimitive or Boolean is ignored and null returned.
	        		  j = __result_mc.getProperty("WriteLoginDataResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "TRUE" gives TRUE; "truee" gives FALSE because the whole text must
	        				  // match.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends search preferences and returns the TTCSettingsValidationElement the service produces,
	 * or null when no result converts.
	 */
	public TTCSettingsValidationElement UpdateSearchData(final String  sessionKey, final Integer  perimeterFrom, final Integer  perimeterTo, final Integer  favAgeFrom, final Integer  favAgeTo, final String  preferentialGender, final Integer  relationshipType, final String  firstDateText, final String  language, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"UpdateSearchData";
		WS_Profile __profile = new WS_Profile();
		return (TTCSettingsValidationElement)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "UpdateSearchData");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // perimeterFrom and perimeterTo are sent as separate Integer properties;
	        		  // nothing here checks that the first is smaller than the second, so a range
	        		  // such as 50 to 10 reaches the service unchanged.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "perimeterFrom";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(perimeterFrom);
	        		  __soapReq.addProperty(__info1);


	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "perimeterTo";
	        		  __info2.type = PropertyInfo.INTEGER_CLASS;
	        		  __info2.setValue(perimeterTo);
	        		  __soapReq.addProperty(__info2);


	        		  // The age bounds go in the same way as the perimeter: two independent
	        		  // Integers, null passed as null.
	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "favAgeFrom";
	        		  __info3.type = PropertyInfo.INTEGER_CLASS;
	        		  __info3.setValue(favAgeFrom);
	        		  __soapReq.addProperty(__info3);


	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "favAgeTo";
	        		  __info4.type = PropertyInfo.INTEGER_CLASS;
	        		  __info4.setValue(favAgeTo);
	        		  __soapReq.addProperty(__info4);


	        		  PropertyInfo __info5;
	        		  __info5 = new PropertyInfo();
	        		  __info5.namespace = "http://www.seltano.com/";
	        		  __info5.name = "preferentialGender";
	        		  __info5.type = PropertyInfo.STRING_CLASS;
	        		  __info5.setValue((preferentialGender != null)  ? preferentialGender : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info5);



	        		  // relationshipType is a plain Integer; any int value, negative included, is
	        		  // sent as given.
	        		  PropertyInfo __info6;
	        		  __info6 = new PropertyInfo();
	        		  __info6.namespace = "http://www.seltano.com/";
	        		  __info6.name = "relationshipType";
	        		  __info6.type = PropertyInfo.INTEGER_CLASS;
	        		  __info6.setValue(relationshipType);
	        		  __soapReq.addProperty(__info6);


	        		  PropertyInfo __info7;
	        		  __info7 = new PropertyInfo();
	        		  __info7.namespace = "http://www.seltano.com/";
	        		  __info7.name = "firstDateText";
	        		  __info7.type = PropertyInfo.STRING_CLASS;
	        		  __info7.setValue((firstDateText != null)  ? firstDateText : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info7);



	        		  PropertyInfo __info8;
	        		  __info8 = new PropertyInfo();
	        		  __info8.namespace = "http://www.seltano.com/";
	        		  __info8.name = "language";
	        		  __info8.type = PropertyInfo.STRING_CLASS;
	        		  __info8.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info8);



	        		  PropertyInfo __info9;
	        		  __info9 = new PropertyInfo();
	        		  __info9.namespace = "http://www.seltano.com/";
	        		  __info9.name = "authToken";
	        		  __info9.type = PropertyInfo.STRING_CLASS;
	        		  __info9.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info9);

	        		  return __envelope;
	        	  }

	        	  // The validation result is a complex type and goes through getResult with
	        	  // UpdateSearchDataResult.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // A null result means the reply held no convertible element, not that
	        		  // validation passed.
	        		  __retObj=(TTCSettingsValidationElement)getResult(TTCSettingsValidationElement.class,__result,"UpdateSearchDataResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the TTCUser the service produces for the session, or null when the reply has no
	 * convertible GetUserInformationResult.
	 */
	public TTCUser GetUserInformation(final String  sessionKey, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetUserInformation";
		WS_Profile __profile = new WS_Profile();
		return (TTCUser)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetUserInformation");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  // Session key and token are the only inputs; both fall back to NullSkip when
	        		  // null.
	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // The envelope's get builds the TTCUser from the GetUserInformationResult
	        		  // element located by getResult.
	        		  __retObj=(TTCUser)getResult(TTCUser.class,__result,"GetUserInformationResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends the session key and another user's id and returns the service's boolean outcome, or
	 * null when BlockMatchResult is unusable.
	 */
	public Boolean BlockMatch(final String  sessionKey, final Integer  matchUserID, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"BlockMatch";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "BlockMatch");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // matchUserID travels as an Integer with no null substitution.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "matchUserID";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(matchUserID);
	        		  __soapReq.addProperty(__info1);


	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads BlockMatchResult from the response object before choosing between
	        		  // text parsing and a ready Boolean.
	        		  j = __result_mc.getProperty("BlockMatchResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "false " with a trailing space parses to FALSE, as would any
	        				  // spelling other than "true".
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends eleven profile fields and returns the service's TTCSettingsValidationElement, or null
	 * when none converts.
	 */
	public TTCSettingsValidationElement UpdateProfileData(final String  sessionKey, final String  firstname, final String  lastname, final String  email, final String  profileImage, final String  birthday, final String  gender, final Integer  countdown, final Boolean  agbAccepted, final String  language, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"UpdateProfileData";
		WS_Profile __profile = new WS_Profile();
		return (TTCSettingsValidationElement)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "UpdateProfileData");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "firstname";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((firstname != null)  ? firstname : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "lastname";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((lastname != null)  ? lastname : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "email";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);



	        		  // The image is sent as a string property; whatever encoding the caller
	        		  // applies is passed through untouched.
	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "profileImage";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((profileImage != null)  ? profileImage : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);



	        		  PropertyInfo __info5;
	        		  __info5 = new PropertyInfo();
	        		  __info5.namespace = "http://www.seltano.com/";
	        		  __info5.name = "birthday";
	        		  __info5.type = PropertyInfo.STRING_CLASS;
	        		  __info5.setValue((birthday != null)  ? birthday : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info5);



	        		  PropertyInfo __info6;
	        		  __info6 = new PropertyInfo();
	        		  __info6.namespace = "http://www.seltano.com/";
	        		  __info6.name = "gender";
	        		  __info6.type = PropertyInfo.STRING_CLASS;
	        		  __info6.setValue((gender != null)  ? gender : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info6);



	        		  // Here countdown is an Integer property, whereas the larger profile update
	        		  // further down sends a field of the same name as a string.
	        		  PropertyInfo __info7;
	        		  __info7 = new PropertyInfo();
	        		  __info7.namespace = "http://www.seltano.com/";
	        		  __info7.name = "countdown";
	        		  __info7.type = PropertyInfo.INTEGER_CLASS;
	        		  __info7.setValue(countdown);
	        		  __soapReq.addProperty(__info7);


	        		  // agbAccepted is a Boolean sent without substitution, as in the registration
	        		  // call.
	        		  PropertyInfo __info8;
	        		  __info8 = new PropertyInfo();
	        		  __info8.namespace = "http://www.seltano.com/";
	        		  __info8.name = "agbAccepted";
	        		  __info8.type = PropertyInfo.BOOLEAN_CLASS;
	        		  __info8.setValue(agbAccepted);
	        		  __soapReq.addProperty(__info8);


	        		  PropertyInfo __info9;
	        		  __info9 = new PropertyInfo();
	        		  __info9.namespace = "http://www.seltano.com/";
	        		  __info9.name = "language";
	        		  __info9.type = PropertyInfo.STRING_CLASS;
	        		  __info9.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info9);



	        		  PropertyInfo __info10;
	        		  __info10 = new PropertyInfo();
	        		  __info10.namespace = "http://www.seltano.com/";
	        		  __info10.name = "authToken";
	        		  __info10.type = PropertyInfo.STRING_CLASS;
	        		  __info10.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info10);

	        		  return __envelope;
	        	  }

	        	  // Reuses getResult with the UpdateProfileDataResult name; the result type is the
	        	  // same as for the search-data update.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // Null means no convertible element was found in the reply.
	        		  __retObj=(TTCSettingsValidationElement)getResult(TTCSettingsValidationElement.class,__result,"UpdateProfileDataResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends picture data as strings and returns the TTCUpdateProfilePictureResponseData the
	 * service produces, or null.
	 */
	public TTCUpdateProfilePictureResponseData UpdateProfilePicture(final String  sessionKey, final String  type, final String  file, final String  fileName, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"UpdateProfilePicture";
		WS_Profile __profile = new WS_Profile();
		return (TTCUpdateProfilePictureResponseData)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "UpdateProfilePicture");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // type, file and fileName are three independent strings; each null becomes
	        		  // NullSkip, so none is required on this side.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "type";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((type != null)  ? type : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  // The file content travels inside the SOAP body as a string property, so its
	        		  // size adds directly to the request size and is subject to the transport
	        		  // timeout.
	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "file";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((file != null)  ? file : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "fileName";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((fileName != null)  ? fileName : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);



	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "authToken";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);

	        		  return __envelope;
	        	  }

	        	  // getResult looks for UpdateProfilePictureResult and converts it to the
	        	  // response-data type.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // The cast narrows the converted object; a null result passes through.
	        		  __retObj=(TTCUpdateProfilePictureResponseData)getResult(TTCUpdateProfilePictureResponseData.class,__result,"UpdateProfilePictureResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the TTCChatInformation for a conversation window, or null when the reply holds no
	 * convertible result.
	 */
	public TTCChatInformation GetChatInformation(final String  sessionKey, final Integer  oppositeUserID, final Integer  skip, final Integer  take, final String  currentLanguage, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetChatInformation";
		WS_Profile __profile = new WS_Profile();
		return (TTCChatInformation)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetChatInformation");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "oppositeUserID";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(oppositeUserID);
	        		  __soapReq.addProperty(__info1);


	        		  // skip and take are sent as given Integers for paging; with skip 20 and take
	        		  // 10 the service is asked for the window after the first 20 items, and no
	        		  // check keeps either non-negative.
	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "skip";
	        		  __info2.type = PropertyInfo.INTEGER_CLASS;
	        		  __info2.setValue(skip);
	        		  __soapReq.addProperty(__info2);


	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "take";
	        		  __info3.type = PropertyInfo.INTEGER_CLASS;
	        		  __info3.setValue(take);
	        		  __soapReq.addProperty(__info3);


	        		  // The language parameter is named currentLanguage here, unlike the language
	        		  // name used by the other operations, and must keep that element name.
	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "currentLanguage";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((currentLanguage != null)  ? currentLanguage : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);



	        		  PropertyInfo __info5;
	        		  __info5 = new PropertyInfo();
	        		  __info5.namespace = "http://www.seltano.com/";
	        		  __info5.name = "authToken";
	        		  __info5.type = PropertyInfo.STRING_CLASS;
	        		  __info5.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info5);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // Complex result through getResult with GetChatInformationResult.
	        		  __retObj=(TTCChatInformation)getResult(TTCChatInformation.class,__result,"GetChatInformationResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends a chat message and returns the integer the service gives back, or null when
	 * SaveChatMessageResult is absent or of another type.
	 */
	public Integer SaveChatMessage(final String  sessionKey, final Integer  toUserId, final String  message, final String  language, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"SaveChatMessage";
		WS_Profile __profile = new WS_Profile();
		return (Integer)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "SaveChatMessage");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "toUserId";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(toUserId);
	        		  __soapReq.addProperty(__info1);


	        		  // The message text is a string property; a null message is sent as NullSkip
	        		  // rather than as an empty string.
	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "message";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((message != null)  ? message : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "language";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);



	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "authToken";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads SaveChatMessageResult from the response object.
	        		  j = __result_mc.getProperty("SaveChatMessageResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // Integer.parseInt needs plain decimal text: "42" gives 42 and "-3"
	        				  // gives -3, but "3.0", an empty string or "2147483648" throw
	        				  // NumberFormatException, which leaves execute and reaches the
	        				  // caller.
	        				  __retObj = Integer.parseInt(primitive.toString());
	        			  }
	        			  else if (j instanceof Integer)
	        			  {
	        				  // An Integer already produced by the envelope is used directly.
	        				  __retObj=(Integer)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends the session key and a chat id and returns the service's boolean outcome, or null when
	 * ClearChatMessageResult is unusable.
	 */
	public Boolean ClearChatMessage(final String  sessionKey, final Integer  chatId, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"ClearChatMessage";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "ClearChatMessage");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // chatId is an Integer sent unchanged, null included.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "chatId";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(chatId);
	        		  __soapReq.addProperty(__info1);


	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads ClearChatMessageResult; parsing mirrors the other Boolean replies.
	        		  j = __result_mc.getProperty("ClearChatMessageResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "true" gives TRUE; every other text, including "ok", gives FALSE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends the session key and a user id and returns the service's boolean outcome, or null when
	 * ClearAllChatMessagesResult is unusable.
	 */
	public Boolean ClearAllChatMessages(final String  sessionKey, final Integer  toUserId, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"ClearAllChatMessages";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "ClearAllChatMessages");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // toUserId names the conversation partner as an Integer with no null
	        		  // substitution.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "toUserId";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(toUserId);
	        		  __soapReq.addProperty(__info1);


	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads ClearAllChatMessagesResult; a missing usable value gives null rather
	        		  // than FALSE.
	        		  j = __result_mc.getProperty("ClearAllChatMessagesResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "FALSE" and "False" both give FALSE; only a case-insensitive
	        				  // "true" gives TRUE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends the session key and the sender's id and returns the service's boolean outcome, or null
	 * when ReadChatMessageResult is unusable.
	 */
	public Boolean ReadChatMessage(final String  sessionKey, final Integer  fromUserId, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"ReadChatMessage";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "ReadChatMessage");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // fromUserId is sent as an Integer with no null substitution.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "fromUserId";
	        		  __info1.type = PropertyInfo.INTEGER_CLASS;
	        		  __info1.setValue(fromUserId);
	        		  __soapReq.addProperty(__info1);


	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads ReadChatMessageResult from the response object.
	        		  j = __result_mc.getProperty("ReadChatMessageResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "tRUE" gives TRUE since case is ignored.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends file content and name as strings and returns the TTCUploadFileResponseData the service
	 * produces, or null.
	 */
	public TTCUploadFileResponseData UploadFile(final String  sessionKey, final String  file, final String  fileName, final String  language, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"UploadFile";
		WS_Profile __profile = new WS_Profile();
		return (TTCUploadFileResponseData)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "UploadFile");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // File content and name are separate string properties, each replaced by
	        		  // NullSkip when null.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "file";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((file != null)  ? file : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "fileName";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((fileName != null)  ? fileName : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "language";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);



	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "authToken";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);

	        		  return __envelope;
	        	  }

	        	  // getResult handles the UploadFileResult element; the cast narrows the converted
	        	  // object.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // Null here means no convertible result element in the reply.
	        		  __retObj=(TTCUploadFileResponseData)getResult(TTCUploadFileResponseData.class,__result,"UploadFileResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Acknowledges a notification id; the reply is ignored and only a SoapFault, turned into an
	 * Exception, reports failure.
	 */
	public void SignalrNotificationReceived(final String  sessionKey, final String  notificationId, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"SignalrNotificationReceived";
		WS_Profile __profile = new WS_Profile();
		execute
			(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "SignalrNotificationReceived");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // notificationId is a string, so the caller's id text is sent verbatim.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "notificationId";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((notificationId != null)  ? notificationId : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  // Returns null without reading the reply.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends a tag and message to the service for the session; nothing is returned and only a
	 * SoapFault raises an exception.
	 */
	public void Logging(final String  sessionKey, final String  tag, final String  message, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"Logging";
		WS_Profile __profile = new WS_Profile();
		execute
			(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "Logging");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "tag";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((tag != null)  ? tag : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  // tag and message are separate strings; a null message becomes NullSkip like
	        		  // any other string.
	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "message";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((message != null)  ? message : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "authToken";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);

	        		  return __envelope;
	        	  }

	        	  // The reply body is ignored, so whatever the service answers apart from a fault
	        	  // is discarded.
	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the service's name text for the email, or null when GetUserNameResult is missing or
	 * neither a plain SoapPrimitive nor a String.
	 */
	public String GetUserName(final String  email, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetUserName";
		WS_Profile __profile = new WS_Profile();
		return (String)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetUserName");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "email";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads GetUserNameResult; no parsing is needed for a string result, only
	        		  // unwrapping.
	        		  j = __result_mc.getProperty("GetUserNameResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // The primitive's text is returned as it is, so an empty element
	        				  // gives an empty string rather than null.
	        				  __retObj = primitive.toString();
	        			  }
	        			  else if (j instanceof String)
	        			  {
	        				  // A String already produced by the envelope is used directly.
	        				  __retObj=(String)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the integer count the service reports for the session, or null when
	 * GetUnseenMatchesResult is unusable.
	 */
	public Integer GetUnseenMatches(final String  sessionKey, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetUnseenMatches";
		WS_Profile __profile = new WS_Profile();
		return (Integer)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetUnseenMatches");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads GetUnseenMatchesResult from the response object.
	        		  j = __result_mc.getProperty("GetUnseenMatchesResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "0" gives 0 and "+5" gives 5, but "5 " with a trailing space
	        				  // throws NumberFormatException, which propagates to the caller.
	        				  __retObj = Integer.parseInt(primitive.toString());
	        			  }
	        			  else if (j instanceof Integer)
	        			  {
	        				  __retObj=(Integer)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends session, credentials, language and token, and returns the service's boolean outcome,
	 * or null when DeleteUserResult is unusable.
	 */
	public Boolean DeleteUser(final String  sessionKey, final String  email, final String  password, final String  language, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"DeleteUser";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "DeleteUser");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  // Five string properties in parameter order, each null replaced by NullSkip.
	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "email";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "password";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((password != null)  ? password : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "language";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);



	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "authToken";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads DeleteUserResult; the answer is only whatever the service reports,
	        		  // parsed below.
	        		  j = __result_mc.getProperty("DeleteUserResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // Only a case-insensitive "true" yields TRUE; "1" yields FALSE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends fifteen profile and search fields and returns the service's boolean outcome, or null
	 * when UpdateProfileInformationResult is unusable.
	 */
	public Boolean UpdateProfileInformation(final String  sessionKey, final String  firstname, final String  lastname, final String  birthday, final String  email, final String  password, final String  firstDateText, final String  countdown, final String  preferentialGender, final Integer  relationshipType, final Integer  perimeterFrom, final Integer  perimeterTo, final Integer  ageTo, final Integer  ageFrom, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"UpdateProfileInformation";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "UpdateProfileInformation");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "firstname";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((firstname != null)  ? firstname : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "lastname";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((lastname != null)  ? lastname : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "birthday";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((birthday != null)  ? birthday : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);



	        		  PropertyInfo __info4;
	        		  __info4 = new PropertyInfo();
	        		  __info4.namespace = "http://www.seltano.com/";
	        		  __info4.name = "email";
	        		  __info4.type = PropertyInfo.STRING_CLASS;
	        		  __info4.setValue((email != null)  ? email : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info4);



	        		  PropertyInfo __info5;
	        		  __info5 = new PropertyInfo();
	        		  __info5.namespace = "http://www.seltano.com/";
	        		  __info5.name = "password";
	        		  __info5.type = PropertyInfo.STRING_CLASS;
	        		  __info5.setValue((password != null)  ? password : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info5);



	        		  PropertyInfo __info6;
	        		  __info6 = new PropertyInfo();
	        		  __info6.namespace = "http://www.seltano.com/";
	        		  __info6.name = "firstDateText";
	        		  __info6.type = PropertyInfo.STRING_CLASS;
	        		  __info6.setValue((firstDateText != null)  ? firstDateText : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info6);



	        		  // countdown is a String property in this operation, while the
	        		  // UpdateProfileData operation sends an Integer of the same name.
	        		  PropertyInfo __info7;
	        		  __info7 = new PropertyInfo();
	        		  __info7.namespace = "http://www.seltano.com/";
	        		  __info7.name = "countdown";
	        		  __info7.type = PropertyInfo.STRING_CLASS;
	        		  __info7.setValue((countdown != null)  ? countdown : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info7);



	        		  PropertyInfo __info8;
	        		  __info8 = new PropertyInfo();
	        		  __info8.namespace = "http://www.seltano.com/";
	        		  __info8.name = "preferentialGender";
	        		  __info8.type = PropertyInfo.STRING_CLASS;
	        		  __info8.setValue((preferentialGender != null)  ? preferentialGender : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info8);



	        		  // The Integer fields from here on are set directly, with no null
	        		  // substitution.
	        		  PropertyInfo __info9;
	        		  __info9 = new PropertyInfo();
	        		  __info9.namespace = "http://www.seltano.com/";
	        		  __info9.name = "relationshipType";
	        		  __info9.type = PropertyInfo.INTEGER_CLASS;
	        		  __info9.setValue(relationshipType);
	        		  __soapReq.addProperty(__info9);


	        		  PropertyInfo __info10;
	        		  __info10 = new PropertyInfo();
	        		  __info10.namespace = "http://www.seltano.com/";
	        		  __info10.name = "perimeterFrom";
	        		  __info10.type = PropertyInfo.INTEGER_CLASS;
	        		  __info10.setValue(perimeterFrom);
	        		  __soapReq.addProperty(__info10);


	        		  PropertyInfo __info11;
	        		  __info11 = new PropertyInfo();
	        		  __info11.namespace = "http://www.seltano.com/";
	        		  __info11.name = "perimeterTo";
	        		  __info11.type = PropertyInfo.INTEGER_CLASS;
	        		  __info11.setValue(perimeterTo);
	        		  __soapReq.addProperty(__info11);


	        		  // ageTo is added before ageFrom, following this method's parameter list; the
	        		  // element names, not the position, tell the two apart.
	        		  PropertyInfo __info12;
	        		  __info12 = new PropertyInfo();
	        		  __info12.namespace = "http://www.seltano.com/";
	        		  __info12.name = "ageTo";
	        		  __info12.type = PropertyInfo.INTEGER_CLASS;
	        		  __info12.setValue(ageTo);
	        		  __soapReq.addProperty(__info12);


	        		  PropertyInfo __info13;
	        		  __info13 = new PropertyInfo();
	        		  __info13.namespace = "http://www.seltano.com/";
	        		  __info13.name = "ageFrom";
	        		  __info13.type = PropertyInfo.INTEGER_CLASS;
	        		  __info13.setValue(ageFrom);
	        		  __soapReq.addProperty(__info13);


	        		  // authToken is the fifteenth and last property.
	        		  PropertyInfo __info14;
	        		  __info14 = new PropertyInfo();
	        		  __info14.namespace = "http://www.seltano.com/";
	        		  __info14.name = "authToken";
	        		  __info14.type = PropertyInfo.STRING_CLASS;
	        		  __info14.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info14);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads UpdateProfileInformationResult from the response object.
	        		  j = __result_mc.getProperty("UpdateProfileInformationResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "true" gives TRUE and "no" gives FALSE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Returns the TTCEvents the service produces for the session and coordinates, or null when no
	 * result converts.
	 */
	public TTCEvents GetAdData(final String  sessionKey, final String  lat, final String  lng, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetAdData";
		WS_Profile __profile = new WS_Profile();
		return (TTCEvents)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetAdData");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // lat and lng are strings, so their text format is whatever the caller
	        		  // supplies; no parsing happens here.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "lat";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((lat != null)  ? lat : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "lng";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((lng != null)  ? lng : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "authToken";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // getResult locates GetAdDataResult and the envelope converts it to
	        		  // TTCEvents.
	        		  __retObj=(TTCEvents)getResult(TTCEvents.class,__result,"GetAdDataResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Takes a user id instead of a session key and returns the TTCArrayOfString the service
	 * produces, or null.
	 */
	public TTCArrayOfString GetPasswordRequestToken(final Integer  userId, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"GetPasswordRequestToken";
		WS_Profile __profile = new WS_Profile();
		return (TTCArrayOfString)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "GetPasswordRequestToken");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  // userId is the first property and an Integer, so unlike the session-key
	        		  // operations this request may carry a null first value.
	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "userId";
	        		  __info.type = PropertyInfo.INTEGER_CLASS;
	        		  __info.setValue(userId);
	        		  __soapReq.addProperty(__info);


	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "authToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;

	        		  // Complex result through getResult with GetPasswordRequestTokenResult.
	        		  __retObj=(TTCArrayOfString)getResult(TTCArrayOfString.class,__result,"GetPasswordRequestTokenResult",__envelope);

	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends a user id and new password with the token and returns the service's boolean outcome,
	 * or null.
	 */
	public Boolean ChangePassword(final Integer  userId, final String  password, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"ChangePassword";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "ChangePassword");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "userId";
	        		  __info.type = PropertyInfo.INTEGER_CLASS;
	        		  __info.setValue(userId);
	        		  __soapReq.addProperty(__info);


	        		  // The password is sent as a plain string property, replaced by NullSkip when
	        		  // null.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "password";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((password != null)  ? password : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads ChangePasswordResult from the response object.
	        		  j = __result_mc.getProperty("ChangePasswordResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // Only a case-insensitive "true" gives TRUE; anything else,
	        				  // including an empty result, gives FALSE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends the session key, an account id, a timestamp string and the token, returning the
	 * service's boolean outcome or null.
	 */
	public Boolean UpgradeApp(final String  sessionKey, final String  appleId, final String  timestamp, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"UpgradeApp";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "UpgradeApp");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "appleId";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((appleId != null)  ? appleId : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  // timestamp is a string, so its format is left entirely to the caller.
	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "timestamp";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((timestamp != null)  ? timestamp : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);



	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "authToken";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads UpgradeAppResult; parsing mirrors the other Boolean replies.
	        		  j = __result_mc.getProperty("UpgradeAppResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "True" gives TRUE; "t" gives FALSE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends a device token for the session and returns the service's boolean outcome, or null. The
	 * parameter list puts authToken before language.
	 */
	public Boolean SaveGCMToken(final String  sessionKey, final String  gcmToken, final String  authToken, final String  language)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"SaveGCMToken";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "SaveGCMToken");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "gcmToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((gcmToken != null)  ? gcmToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  // authToken is the third property here, not the last, because properties
	        		  // follow this method's parameter order.
	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);


	        		  // language closes the request, after the token.
	        		  PropertyInfo __info3;
	        		  __info3 = new PropertyInfo();
	        		  __info3.namespace = "http://www.seltano.com/";
	        		  __info3.name = "language";
	        		  __info3.type = PropertyInfo.STRING_CLASS;
	        		  __info3.setValue((language != null)  ? language : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info3);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads SaveGCMTokenResult from the response object.
	        		  j = __result_mc.getProperty("SaveGCMTokenResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "TRUE" gives TRUE; "false" or any other text gives FALSE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Sends a second kind of device token for the session and returns the service's boolean
	 * outcome, or null when SaveIosTokenResult is unusable.
	 */
	public Boolean SaveIosToken(final String  sessionKey, final String  deviceToken, final String  authToken)
			throws Exception
	{
		String __s1 = "http://www.seltano.com/";
		String __methodName = __s1+"SaveIosToken";
		WS_Profile __profile = new WS_Profile();
		return (Boolean)execute
				(
	          new TTCIWcfMethod()
	          {
	        	  public TTCExtendedSoapSerializationEnvelope CreateSoapEnvelope()
	        	  {
	        		  TTCExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	        		  SoapObject __soapReq = new SoapObject("http://www.seltano.com/", "SaveIosToken");
	        		  __envelope.setOutputSoapObject(__soapReq);



	        		  PropertyInfo __info;
	        		  __info = new PropertyInfo();
	        		  __info.namespace = "http://www.seltano.com/";
	        		  __info.name = "sessionKey";
	        		  __info.type = PropertyInfo.STRING_CLASS;
	        		  __info.setValue((sessionKey != null)  ? sessionKey : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info);



	        		  // deviceToken is a string property, replaced by NullSkip when null.
	        		  PropertyInfo __info1;
	        		  __info1 = new PropertyInfo();
	        		  __info1.namespace = "http://www.seltano.com/";
	        		  __info1.name = "deviceToken";
	        		  __info1.type = PropertyInfo.STRING_CLASS;
	        		  __info1.setValue((deviceToken != null)  ? deviceToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info1);



	        		  PropertyInfo __info2;
	        		  __info2 = new PropertyInfo();
	        		  __info2.namespace = "http://www.seltano.com/";
	        		  __info2.name = "authToken";
	        		  __info2.type = PropertyInfo.STRING_CLASS;
	        		  __info2.setValue((authToken != null)  ? authToken : SoapPrimitive.NullSkip);
	        		  __soapReq.addProperty(__info2);

	        		  return __envelope;
	        	  }

	        	  public Object ProcessResult(TTCExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
	        	  {
	        		  Object __retObj=null;
	        		  SoapObject __result_mc=(SoapObject)__result;

	        		  Object j=null;


	        		  // Reads SaveIosTokenResult; a value of any other type yields null.
	        		  j = __result_mc.getProperty("SaveIosTokenResult");
	        		  if(j!=null)
	        		  {
	        			  if(j.getClass().equals(SoapPrimitive.class))
	        			  {
	        				  SoapPrimitive primitive=(SoapPrimitive)j;
	        				  // "true" gives TRUE, "0" gives FALSE.
	        				  __retObj = Boolean.valueOf(primitive.toString());
	        			  }
	        			  else if (j instanceof Boolean)
	        			  {
	        				  __retObj=(Boolean)j;
	        			  }
	        		  }


	        		  return __retObj;
	        	  }
	          },
	          __methodName,
	          __profile
	         );
	}


	/**
	 * Runs one operation end to end: build a transport and the request, send it, log dumps when
	 * enabled, then either throw for a SOAP fault or let the operation parse the reply. Every
	 * public operation funnels through here, so changes to sending, logging or fault handling
	 * apply to all of them.
	 */
	protected Object execute(TTCIWcfMethod wcfMethod, String methodName, WS_Profile profile)throws Exception
	{
	    // A new transport per call picks up any change to url or timeOut made since the previous
	    // call.
	    Transport __httpTransport = createTransport();
	    // The flag must be set before sending so the transport records requestDump and
	    // responseDump during the call.
	    __httpTransport.debug = enableLogging;
		Object __retObj = null;
	    // The envelope is built before the try block, so an exception while filling the request
	    // propagates without any logging.
	    TTCExtendedSoapSerializationEnvelope __envelope=wcfMethod.CreateSoapEnvelope();
	    // Any exception from the send, such as a network failure or timeout, leaves this method
	    // after the finally block; the reply is then never inspected.
	    try {
	        sendRequest(methodName, __envelope, __httpTransport, profile);
	    } finally {
	        // Logging sits in the finally block so the dumps are written even when sending throws,
	        // which is when they are most useful.
	        if(__httpTransport.debug){
		        // Either dump can be null, for example when the request failed before a response
		        // arrived, so each is checked on its own.
		        if (__httpTransport.requestDump != null)
		        {
		        		Log.i("requestDump", __httpTransport.requestDump);
				}
				if (__httpTransport.responseDump != null)
				{
					Log.i("responseDump", __httpTransport.responseDump);
				}
	        }
	    }
	    // The parsed reply is read from the envelope's bodyIn field, not from the list sendRequest
	    // returns.
	    __retObj = __envelope.bodyIn;

	    // A fault reply never reaches ProcessResult; it becomes an exception here for every
	    // operation, including the void ones that ignore their replies.
	    if (__retObj instanceof SoapFault){
	        SoapFault __fault =(SoapFault)__retObj;
	        // The exception is thrown rather than returned, so callers see a SOAP fault as a plain
	        // Exception from the operation method.
	        throw convertToException(__fault, __envelope);
	    }
	    else
	    {
	        // The operation's own callback turns the body into its return value; it may return
	        // null, which the typed wrapper passes on unchanged.
	        return wcfMethod.ProcessResult(__envelope,__retObj);
	    }
	}

	/**
	 * Keeps only the fault's faultstring as the message of a plain Exception; the fault code and
	 * any detail are not carried over, and a fault without faultstring gives an Exception whose
	 * message is null.
	 */
	Exception convertToException(SoapFault fault, TTCExtendedSoapSerializationEnvelope envelope)
	{
		return new Exception(fault.faultstring);
	}
}

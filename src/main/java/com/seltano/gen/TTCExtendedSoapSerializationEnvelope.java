/*
 * Converts between SOAP XML and the generated Java classes in this package, using a single static
 * registry that maps keys of the form namespace, "^^", local name to classes. Every instance
 * shares that registry, which the static initializer fills once. On output, writeProperty writes
 * an xsi:type attribute whenever the runtime class differs from the declared one. On input, get
 * and getSpecificType look up a SoapObject's namespace and name in the registry and build the
 * class through its (Object, envelope) constructor. GetSoapObject turns a kdom Element into a
 * SoapObject by writing it to text and parsing it again, and GetExceptionDetail and GetHeader
 * build on it.
 */
package com.seltano.gen;

import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class TTCExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {
	/**
	 * Index of the namespace part after a registry key is split on "^^"; index 1 is the local
	 * name.
	 */
	protected static final int QNAME_NAMESPACE = 0;
	
	private static final String TYPE_LABEL = "type";

	/**
	 * Keys are "namespace^^localName" and values are the classes built from those elements.
	 * writeProperty and getXSDType also search it in reverse, by class.
	 */
	static HashMap<String, Class> classNames=new HashMap<String, Class>();
	
	public TTCExtendedSoapSerializationEnvelope()
	{
		// Defaults to SOAP 1.1.
		this(SoapEnvelope.VER11);
	}
	
	public TTCExtendedSoapSerializationEnvelope(int version) {
		super(version);

		
		// With implicitTypes set, writeProperty adds xsi:type only when the runtime class differs
		// from the declared property type.
		implicitTypes = true;
		setAddAdornments(false);

		// Registers extra marshals so these value types go through their own read and write code.
		// MarshalFloat covers ksoap2's float, double and decimal values.
		new TTCMarshalGuid().register(this);

		new MarshalFloat().register(this);
	}
	
	protected void writeProperty(XmlSerializer writer, Object obj,
			PropertyInfo type) throws IOException {

		// A null value, or the NullNilElement marker, produces no content. SOAP 1.2 and later get
		// xsi:nil="true"; earlier versions get xsi:null="true".
		if (obj == null || obj == SoapPrimitive.NullNilElement) {
			writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
			return;
		}

		// When the base envelope reports that it wrote obj as a reference, nothing more is
		// written.
		if (writeReferenceObject(writer, obj))
			return;

		// getInfo gives the qualified-name data for obj's class. The third entry decides the
		// branch below, and the fourth is handed to writeElement.
		Object[] qName = getInfo(null, obj);

		// Multi-reference properties, and classes whose third getInfo entry is set, go entirely
		// through the base implementation.
		if (type.multiRef || qName[2] != null) {
			super.writeProperty(writer, obj, type);
		} else {
			// && binds tighter than ||, so this means: implicit types are off, or (the class
			// differs from the declared type, obj is not a Vector, and the declared type is not
			// String.class). Because the constructor sets implicitTypes, normally only the
			// bracketed part matters.
			if (!implicitTypes 
					|| obj.getClass() != type.type
					&& !(obj instanceof Vector) 
					&& type.type != String.class) {

					String xmlName=TTCHelper.<String, Class>getKeyByValue(classNames, obj.getClass());
					if (xmlName != null)
					{
						String[] nspc = xmlName.split("\\^\\^");
						String prefix = writer.getPrefix(nspc[QNAME_NAMESPACE], true);
						writer.attribute(xsi, TYPE_LABEL, prefix+":"+nspc[1]);
					}
					else if (type.type instanceof String)
					{
						// The declared type is a type name given as a string, so it defaults to
						// the xsd prefix. A declared type of "int" gives an xsd prefix followed by
						// ":int".
						String prefix = writer.getPrefix(xsd, true);
						String name=(String)type.type;

						// Custom Types which are generated have the type set to <namespace>^^<classname>. they need to be seperated here and a prefix must be generated based on the namespace.
						String[] nspc = name.split("\\^\\^");
						// Only a string that splits into exactly two parts switches namespace.
						// Anything else keeps the xsd prefix and the whole string as the local
						// name.
						if (nspc.length == 2)
						{
							prefix = writer.getPrefix(nspc[QNAME_NAMESPACE], true);
							name = nspc[1];
						}
						writer.attribute(xsi, TYPE_LABEL, prefix+":"+name);
					}
					else{

						// Last resort: the property's declared namespace combined with the Java
						// simple class name.
						String prefix = writer.getPrefix(type.namespace, true);
						writer.attribute(xsi, TYPE_LABEL, prefix+":"+obj.getClass().getSimpleName());
					}
			}

			// Element content is written in every branch that does not return early, whether or
			// not a type attribute was added.
			writeElement(writer, obj, type, qName[3]);
		}
	}	
	
	/**
	 * Looks for the first child of obj with the given namespace and name, searching from index 0,
	 * and converts it. It returns null when there is no such child or when GetSoapObject fails.
	 */
	public SoapObject GetExceptionDetail(Element obj, String namespace, String name) {
		SoapObject retObject = null;
		
		int retNode=obj.indexOf(namespace, name, 0);
		if (retNode > -1)
		{
			Element detailElement=obj.getElement(retNode);
			retObject = GetSoapObject(detailElement);
		}
		
		return retObject;
	}
	public SoapObject GetSoapObject(Element obj) {
		SoapObject retObject = null;
		try {
			// readSerializable reads from a pull parser, so the Element is first serialized to XML
			// text.
			XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
			StringWriter writer=new StringWriter();
			serializer.setOutput(writer);
			obj.write(serializer);
			serializer.flush();
			
			XmlPullParser xpp = new KXmlParser();
			// Namespace processing is turned on so that the namespaces of the reparsed elements
			// match those the Element was written with.
			xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			xpp.setInput(new StringReader(writer.toString()));
			// Moves to the root start tag, so readSerializable fills retObject with that element's
			// children.
			xpp.nextTag();
			retObject = new SoapObject(obj.getNamespace(), obj.getName());
			readSerializable(xpp, retObject);
		
		
		} catch (Exception e) {
			e.printStackTrace();
			retObject = null;
		}
		return retObject;
	}
	/**
	 * Treats a header whose first child yields text as a simple value and returns it as a
	 * SoapPrimitive with the element's namespace and name. Any other header, including one with no
	 * children, is converted with GetSoapObject.
	 */
	public Object GetHeader(Element obj) {
		Object retObject = null;
		if (obj.getChildCount() > 0 && obj.getText(0) != null)
		{
			retObject=new SoapPrimitive(obj.getNamespace(), obj.getName(), obj.getText(0));
		}
		else
		{
			retObject=GetSoapObject(obj);
		}
		return retObject;
	}

	/**
	 * Builds an instance of type from a parsed value. null gives null, and a value that
	 * getReference resolves is returned as it is. A SoapObject requested as SoapObject comes back
	 * unchanged. Otherwise a registered namespace and name replaces the requested type: a
	 * SoapObject named "Events" in the seltano namespace becomes TTCEvents. The target class needs
	 * a public (Object, TTCExtendedSoapSerializationEnvelope) constructor. Any exception is
	 * printed and null is returned.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object get(Object paramObj, Class type) {
		try {
			if (paramObj == null) return null;
			
			// Vector values skip the reference and registry checks and go straight to the
			// requested type's constructor.
			if (paramObj instanceof Vector<?>)
			{
				Constructor constructor;
			
				constructor = type.getConstructor(new Class[] { Object.class, TTCExtendedSoapSerializationEnvelope.class });
				return constructor.newInstance(paramObj, this);
			}
			else{
				
				Object obj=getReference(paramObj);
				if (obj != null) return obj;
				
				if (paramObj instanceof SoapObject)
				{
					if (type==SoapObject.class)return paramObj;
					
					// The key is built in the same "namespace^^name" form used by the static
					// registry.
					String typeTest=String.format("%s^^%s", ((SoapObject)paramObj).getNamespace(),((SoapObject)paramObj).getName());
					if (classNames.containsKey(typeTest))
						type = classNames.get(typeTest);
				}
				
				Constructor  constructor;
				
				constructor = type.getConstructor(new Class[] { Object.class, TTCExtendedSoapSerializationEnvelope.class });
				return constructor.newInstance(paramObj, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;		
	}

	/**
	 * Like get, but there is no requested type to fall back on. Non-SoapObject values and
	 * unregistered names are returned unchanged. If the constructor lookup or call throws,
	 * retObject still holds paramObj, so the original value comes back.
	 */
	public Object getSpecificType(Object paramObj){
		Class type=null;
		Object retObject=paramObj;
		if (paramObj == null)
			return null;
		
		if (paramObj instanceof SoapObject)
		{
			SoapObject soap = (SoapObject) paramObj;
			
			String test=soap.getNamespace() + "^^" + soap.getName();
			
			if (classNames.containsKey(test))
			 type = classNames.get(test);
			else{
				return retObject;
			}
			
			Constructor constructor;
		
			try {
				constructor = type.getConstructor(new Class[] { Object.class, TTCExtendedSoapSerializationEnvelope.class });
				
				retObject=constructor.newInstance(paramObj, this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return retObject;
		}
	

	
	static {
				// Each entry pairs an XML name in the seltano namespace with a generated class.
				// The entries cover request and response wrappers for each operation, complex
				// types and ArrayOf list types. get and getSpecificType read this map when
				// building objects.
				classNames.put("http://www.seltano.com/^^RegisterResult", TTCRegisterResult.class);
				classNames.put("http://www.seltano.com/^^TTCResult", TTCTTCResult.class);
				classNames.put("http://www.seltano.com/^^LoginResult", TTCLoginResult.class);
				classNames.put("http://www.seltano.com/^^Message", TTCMessage.class);
				classNames.put("http://www.seltano.com/^^FoundUser", TTCFoundUser.class);
				classNames.put("http://www.seltano.com/^^Match", TTCMatch.class);
				classNames.put("http://www.seltano.com/^^SettingsValidationElement", TTCSettingsValidationElement.class);
				classNames.put("http://www.seltano.com/^^User", TTCUser.class);
				classNames.put("http://www.seltano.com/^^UpdateProfilePictureResponseData", TTCUpdateProfilePictureResponseData.class);
				classNames.put("http://www.seltano.com/^^ChatInformation", TTCChatInformation.class);
				classNames.put("http://www.seltano.com/^^UploadFileResponseData", TTCUploadFileResponseData.class);
				classNames.put("http://www.seltano.com/^^Events", TTCEvents.class);
				classNames.put("http://www.seltano.com/^^Locations", TTCLocations.class);
				classNames.put("http://www.seltano.com/^^Partner", TTCPartner.class);
				classNames.put("http://www.seltano.com/^^ServiceWarmup", TTCServiceWarmup.class);
				classNames.put("http://www.seltano.com/^^ServiceWarmupResponse", TTCServiceWarmupResponse.class);
				classNames.put("http://www.seltano.com/^^RedeemCoupon", TTCRedeemCoupon.class);
				classNames.put("http://www.seltano.com/^^RedeemCouponResponse", TTCRedeemCouponResponse.class);
				classNames.put("http://www.seltano.com/^^RegisterUser", TTCRegisterUser.class);
				classNames.put("http://www.seltano.com/^^RegisterUserResponse", TTCRegisterUserResponse.class);
				classNames.put("http://www.seltano.com/^^PasswordRequest", TTCPasswordRequest.class);
				classNames.put("http://www.seltano.com/^^PasswordRequestResponse", TTCPasswordRequestResponse.class);
				classNames.put("http://www.seltano.com/^^ActivateUser", TTCActivateUser.class);
				classNames.put("http://www.seltano.com/^^ActivateUserResponse", TTCActivateUserResponse.class);
				classNames.put("http://www.seltano.com/^^Login", TTCLogin.class);
				classNames.put("http://www.seltano.com/^^LoginResponse", TTCLoginResponse.class);
				classNames.put("http://www.seltano.com/^^IsRegistered", TTCIsRegistered.class);
				classNames.put("http://www.seltano.com/^^IsRegisteredResponse", TTCIsRegisteredResponse.class);
				classNames.put("http://www.seltano.com/^^GoOffline", TTCGoOffline.class);
				classNames.put("http://www.seltano.com/^^GoOfflineResponse", TTCGoOfflineResponse.class);
				classNames.put("http://www.seltano.com/^^GoOnline", TTCGoOnline.class);
				classNames.put("http://www.seltano.com/^^GoOnlineResponse", TTCGoOnlineResponse.class);
				classNames.put("http://www.seltano.com/^^GetUnreadChatMessages", TTCGetUnreadChatMessages.class);
				classNames.put("http://www.seltano.com/^^GetUnreadChatMessagesResponse", TTCGetUnreadChatMessagesResponse.class);
				classNames.put("http://www.seltano.com/^^Logout", TTCLogout.class);
				classNames.put("http://www.seltano.com/^^LogoutResponse", TTCLogoutResponse.class);
				classNames.put("http://www.seltano.com/^^ReportUser", TTCReportUser.class);
				classNames.put("http://www.seltano.com/^^ReportUserResponse", TTCReportUserResponse.class);
				classNames.put("http://www.seltano.com/^^GetNearestUsers", TTCGetNearestUsers.class);
				classNames.put("http://www.seltano.com/^^GetNearestUsersResponse", TTCGetNearestUsersResponse.class);
				classNames.put("http://www.seltano.com/^^GetMatches", TTCGetMatches.class);
				classNames.put("http://www.seltano.com/^^GetMatchesResponse", TTCGetMatchesResponse.class);
				classNames.put("http://www.seltano.com/^^RateUser", TTCRateUser.class);
				classNames.put("http://www.seltano.com/^^RateUserResponse", TTCRateUserResponse.class);
				classNames.put("http://www.seltano.com/^^ConfigCompleted", TTCConfigCompleted.class);
				classNames.put("http://www.seltano.com/^^ConfigCompletedResponse", TTCConfigCompletedResponse.class);
				classNames.put("http://www.seltano.com/^^WriteLoginData", TTCWriteLoginData.class);
				classNames.put("http://www.seltano.com/^^WriteLoginDataResponse", TTCWriteLoginDataResponse.class);
				classNames.put("http://www.seltano.com/^^UpdateSearchData", TTCUpdateSearchData.class);
				classNames.put("http://www.seltano.com/^^UpdateSearchDataResponse", TTCUpdateSearchDataResponse.class);
				classNames.put("http://www.seltano.com/^^GetUserInformation", TTCGetUserInformation.class);
				classNames.put("http://www.seltano.com/^^GetUserInformationResponse", TTCGetUserInformationResponse.class);
				classNames.put("http://www.seltano.com/^^BlockMatch", TTCBlockMatch.class);
				classNames.put("http://www.seltano.com/^^BlockMatchResponse", TTCBlockMatchResponse.class);
				classNames.put("http://www.seltano.com/^^UpdateProfileData", TTCUpdateProfileData.class);
				classNames.put("http://www.seltano.com/^^UpdateProfileDataResponse", TTCUpdateProfileDataResponse.class);
				classNames.put("http://www.seltano.com/^^UpdateProfilePicture", TTCUpdateProfilePicture.class);
				classNames.put("http://www.seltano.com/^^UpdateProfilePictureResponse", TTCUpdateProfilePictureResponse.class);
				classNames.put("http://www.seltano.com/^^GetChatInformation", TTCGetChatInformation.class);
				classNames.put("http://www.seltano.com/^^GetChatInformationResponse", TTCGetChatInformationResponse.class);
				classNames.put("http://www.seltano.com/^^SaveChatMessage", TTCSaveChatMessage.class);
				classNames.put("http://www.seltano.com/^^SaveChatMessageResponse", TTCSaveChatMessageResponse.class);
				classNames.put("http://www.seltano.com/^^ClearChatMessage", TTCClearChatMessage.class);
				classNames.put("http://www.seltano.com/^^ClearChatMessageResponse", TTCClearChatMessageResponse.class);
				classNames.put("http://www.seltano.com/^^ClearAllChatMessages", TTCClearAllChatMessages.class);
				classNames.put("http://www.seltano.com/^^ClearAllChatMessagesResponse", TTCClearAllChatMessagesResponse.class);
				classNames.put("http://www.seltano.com/^^ReadChatMessage", TTCReadChatMessage.class);
				classNames.put("http://www.seltano.com/^^ReadChatMessageResponse", TTCReadChatMessageResponse.class);
				classNames.put("http://www.seltano.com/^^UploadFile", TTCUploadFile.class);
				classNames.put("http://www.seltano.com/^^UploadFileResponse", TTCUploadFileResponse.class);
				classNames.put("http://www.seltano.com/^^SignalrNotificationReceived", TTCSignalrNotificationReceived.class);
				classNames.put("http://www.seltano.com/^^SignalrNotificationReceivedResponse", TTCSignalrNotificationReceivedResponse.class);
				classNames.put("http://www.seltano.com/^^Logging", TTCLogging.class);
				classNames.put("http://www.seltano.com/^^LoggingResponse", TTCLoggingResponse.class);
				classNames.put("http://www.seltano.com/^^GetUserName", TTCGetUserName.class);
				classNames.put("http://www.seltano.com/^^GetUserNameResponse", TTCGetUserNameResponse.class);
				classNames.put("http://www.seltano.com/^^GetUnseenMatches", TTCGetUnseenMatches.class);
				classNames.put("http://www.seltano.com/^^GetUnseenMatchesResponse", TTCGetUnseenMatchesResponse.class);
				classNames.put("http://www.seltano.com/^^DeleteUser", TTCDeleteUser.class);
				classNames.put("http://www.seltano.com/^^DeleteUserResponse", TTCDeleteUserResponse.class);
				classNames.put("http://www.seltano.com/^^UpdateProfileInformation", TTCUpdateProfileInformation.class);
				classNames.put("http://www.seltano.com/^^UpdateProfileInformationResponse", TTCUpdateProfileInformationResponse.class);
				classNames.put("http://www.seltano.com/^^GetAdData", TTCGetAdData.class);
				classNames.put("http://www.seltano.com/^^GetAdDataResponse", TTCGetAdDataResponse.class);
				classNames.put("http://www.seltano.com/^^GetPasswordRequestToken", TTCGetPasswordRequestToken.class);
				classNames.put("http://www.seltano.com/^^GetPasswordRequestTokenResponse", TTCGetPasswordRequestTokenResponse.class);
				classNames.put("http://www.seltano.com/^^ChangePassword", TTCChangePassword.class);
				classNames.put("http://www.seltano.com/^^ChangePasswordResponse", TTCChangePasswordResponse.class);
				classNames.put("http://www.seltano.com/^^UpgradeApp", TTCUpgradeApp.class);
				classNames.put("http://www.seltano.com/^^UpgradeAppResponse", TTCUpgradeAppResponse.class);
				classNames.put("http://www.seltano.com/^^SaveGCMToken", TTCSaveGCMToken.class);
				classNames.put("http://www.seltano.com/^^SaveGCMTokenResponse", TTCSaveGCMTokenResponse.class);
				classNames.put("http://www.seltano.com/^^SaveIosToken", TTCSaveIosToken.class);
				classNames.put("http://www.seltano.com/^^SaveIosTokenResponse", TTCSaveIosTokenResponse.class);
				classNames.put("http://www.seltano.com/^^ArrayOfInt", TTCArrayOfInt.class);
				classNames.put("http://www.seltano.com/^^ArrayOfMessage", TTCArrayOfMessage.class);
				classNames.put("http://www.seltano.com/^^ArrayOfFoundUser", TTCArrayOfFoundUser.class);
				classNames.put("http://www.seltano.com/^^ArrayOfMatch", TTCArrayOfMatch.class);
				classNames.put("http://www.seltano.com/^^ArrayOfEvents", TTCArrayOfEvents.class);
				classNames.put("http://www.seltano.com/^^ArrayOfLocations", TTCArrayOfLocations.class);
				classNames.put("http://www.seltano.com/^^ArrayOfString", TTCArrayOfString.class);

	}
	
	public static Object getXSDType(Object value) {
		if (value == null)
			return null;

		
		Object c= value.getClass();
		
		if (c.equals(String.class)) {
			c = "string";
		} else if (c.equals(int.class) || c.equals(Integer.class)) {
			c = "int";
		} else if (c.equals(float.class) || c.equals(Float.class)) {
			c = "float";
		} else if (c.equals(double.class) || c.equals(Double.class)) {
			c = "double";
		} else if (c.equals(BigDecimal.class)) {
			c = "decimal";
		} else if (c.equals(short.class) || c.equals(Short.class)) {
			c = "short";
		} else if (c.equals(long.class) || c.equals(Long.class)) {
			c = "long";
		} else if (c.equals(boolean.class) || c.equals(Boolean.class)) {
			c = "boolean";
		}
		else
		{
			// The key keeps its "^^" separator, the same form that writeProperty's string branch
			// splits into a prefix and a local name.
			String xmlName=TTCHelper.<String, Class>getKeyByValue(classNames, (Class) c);
			if (xmlName != null) c=xmlName;
		}

		return c;
	}
}

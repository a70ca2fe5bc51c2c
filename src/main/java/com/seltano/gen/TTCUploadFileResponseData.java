package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Result of UploadFile: whether the file was stored, and where its full and preview versions are.
 */
public class TTCUploadFileResponseData extends AttributeContainer {

	public Boolean Success = false;
	public String FullFilePath;
	public String PreviewFilePath;

	public TTCUploadFileResponseData() {
	}

	/**
	 * Reads the child elements of a parsed SoapObject by name; absent or nil elements keep the
	 * defaults and unknown ones are ignored. A null argument keeps all defaults.
	 */
	public TTCUploadFileResponseData(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("Success")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							Success = Boolean.valueOf(j.toString());
					} else if (obj instanceof Boolean) {
						Success = (Boolean) obj;
					}
				} else if (info.name.equals("FullFilePath")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							FullFilePath = j.toString();
					} else if (obj instanceof String) {
						FullFilePath = (String) obj;
					}
				} else if (info.name.equals("PreviewFilePath")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							PreviewFilePath = j.toString();
					} else if (obj instanceof String) {
						PreviewFilePath = (String) obj;
					}
				}
			}
		}
	}
}

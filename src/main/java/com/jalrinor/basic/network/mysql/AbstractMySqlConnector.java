/*
 * Sends form-encoded parameters by HTTP POST to a script under a host URL, reads the whole reply
 * as text, and passes any JSON array or object in it to the subclass through parseResult.
 * Subclasses supply the host through getHostUrl and start a request with performQuery.
 * performQuery blocks on network I/O, so it belongs off the Android main thread. The reply stream,
 * raw text and parsed array live in instance fields that each call resets or overwrites, so one
 * instance should run one query at a time.
 */
package com.jalrinor.basic.network.mysql;

import android.content.Context;
import android.util.Log;

import com.jalrinor.basic.network.legacy.NameValuePair;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractMySqlConnector {

	private static final String TAG = LogHelper.makeLogTag(AbstractMySqlConnector.class);
	
	protected final Context context;
	protected final String scriptName;
	protected final String url;
	
	private JSONArray jArray;
	private String result = null;
	private InputStream is = null;
	private StringBuilder sb = null;
	private static final int MAX_TIMEOUT = 10000;

	private static final String ISO_8859_1 = "iso-8859-1";
	
	protected abstract void parseResult(JSONArray result);
	
	/**
	 * Return host url.
	 */
	protected abstract String getHostUrl();
	
	public AbstractMySqlConnector(Context context, String scriptName) {
		this.context = context;
		this.scriptName = scriptName;
		this.url = getHostUrl();
	}

	/**
	 * Execute Query without parameters.
	 */
	protected void performQuery() {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		performQuery(nameValuePairs);
	}
	
	/**
	 * get selected charset.
	 */
	protected String getCharset() {
		return ISO_8859_1;
	}
	/**
	 * Execute Query.
	 * 
	 * @param nameValuePairs
	 *            the parameters posted to the script.
	 */
	protected void performQuery(ArrayList<NameValuePair> nameValuePairs) {
		HttpURLConnection urlConnection = null;
		is = null;
		// Clearing these keeps a previous call's stream or text from being parsed when this call
		// fails early.
		result = null;
		
		try {
			String postUrl = this.url + this.scriptName;
			URL url = new URL(postUrl);
			StringBuffer queryBuffer = new StringBuffer();
			
			// A pair with a null value adds only "&". Pairs a=1, b=null, c="x y" give
			// "a=1&&c=x+y&" before the last character is cut.
			for (NameValuePair pair : nameValuePairs) {
				String name = pair.getName();
				String value = pair.getValue();
				if (value != null) {
					queryBuffer.append(URLEncoder.encode(name, "UTF-8"));
					queryBuffer.append("=");
					queryBuffer.append(URLEncoder.encode(value, "UTF-8"));
				}
				queryBuffer.append("&");
			}
			
			String queryBufferString = queryBuffer.toString();
			final String queryString;
			// Drops the trailing "&". With no pairs the buffer is empty and is sent as an empty
			// body.
			if (!TextUtils.isEmpty(queryBufferString)) {
				queryString = queryBufferString.substring(0, queryBufferString.length()-1);
			} else {
				queryString = queryBufferString;
			}
			
			
			// Encoded before connecting so Content-Length counts bytes, not characters.
			byte[] postData = queryString.getBytes("UTF-8");
			int postLength = postData.length;

			urlConnection = (HttpURLConnection) url.openConnection();
			
			urlConnection.setConnectTimeout(MAX_TIMEOUT);
			urlConnection.setReadTimeout(MAX_TIMEOUT);

			urlConnection.setRequestMethod("POST");
			urlConnection.setDoOutput(true);
			urlConnection.setUseCaches(false);
			urlConnection.setInstanceFollowRedirects(false);
			urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			urlConnection.setRequestProperty( "charset", "utf-8");
			urlConnection.setRequestProperty("Content-Length", Integer.toString(postLength));
			
			DataOutputStream wr;
			final OutputStream outputStream = urlConnection.getOutputStream();
			try {
				wr = new DataOutputStream(outputStream);
				wr.write(postData);
			} finally {
				outputStream.close();
			}

			is = new BufferedInputStream(urlConnection.getInputStream());
		} catch (Exception e) {
			// Any failure above leaves is null, so reading is skipped, result stays null,
			// parseResult is not called and the query ends with the "empty result" log.
			Log.e(TAG, "Error in http connection" + e.toString());
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		if (is != null) {
			try {
				// The reply is decoded with getCharset, which is ISO-8859-1 unless a subclass
				// overrides it, whatever encoding the request body used.
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, getCharset()), 8);
				
				sb = new StringBuilder();
				sb.append(reader.readLine() + "\n");
	
				String line = "0";
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
	
				result = sb.toString();
			} catch (Exception e) {
				Log.e(TAG, "Error converting result " + e.toString());
			} finally {
				try {
					is.close();
				} catch (Exception e) {
					Log.e(TAG, "Error closing result " + e.toString());
				}
				urlConnection.disconnect();
			}
		}
		// parse json data
		try {
			// Only text whose first character is "[" or "{" is parsed; anything else, including
			// text with leading whitespace, is just logged.
			if (result != null && (result.startsWith("[") || result.startsWith("{"))) {
	
				// A single object is wrapped, so {"a":1} reaches parseResult as [{"a":1}] and
				// subclasses always receive an array.
				jArray = result.startsWith("{") ? new JSONArray().put(new JSONObject(result)) : new JSONArray(result);
				parseResult(jArray);
			} else if (!TextUtils.isEmpty(result)){
				
				Log.d(TAG, result);
			} else {
				
				Log.d(TAG, "empty result");
			}
		} catch (Exception e) {
			// JSON errors and exceptions thrown by parseResult are logged and swallowed, so the
			// caller gets no signal.
			Log.d(TAG, e.getMessage(), e);
		}
	}
	
	public Context getContext() {
		return this.context;
	}
	
}

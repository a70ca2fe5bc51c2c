// Stand-in for the Facebook SDK's GraphRequest: only the "me" request, answered from the stand-in's account.
// The answer comes on the main thread and holds the fields asked for (id always); see FacebookSdk for the account.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	private final AccessToken accessToken;
	private final GraphJSONObjectCallback callback;
	private Bundle parameters = new Bundle();

	private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		this.accessToken = accessToken;
		this.callback = callback;
	}

	public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		return new GraphRequest(accessToken, callback);
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void executeAsync() {
		final JSONObject me = answerMe();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onCompleted(me, new GraphResponse());
				}
			}
		});
	}

	private JSONObject answerMe() {
		JSONObject account = FacebookSdk.getStubAccount();
		if (account == null || accessToken == null || !account.optString("id").equals(accessToken.getUserId())) {
			return null;
		}
		String fields = parameters.getString("fields", "id,name");
		JSONObject me = new JSONObject();
		try {
			me.put("id", account.get("id"));
			for (String field : fields.split(",")) {
				String name = field.trim();
				if (account.has(name)) {
					me.put(name, account.get(name));
				}
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return me;
	}
}

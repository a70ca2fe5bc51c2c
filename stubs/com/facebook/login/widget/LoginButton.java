// Stand-in for the Facebook SDK's LoginButton: a button whose tap signs in the stand-in's account.
// The callback gets onSuccess, or onCancel when no account is set (see FacebookSdk for the setting).
package com.facebook.login.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
	private List<String> readPermissions = new ArrayList<String>();
	private Fragment fragment;

	public LoginButton(Context context) {
		this(context, null);
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getText().length() == 0) {
			setText("Log in with Facebook");
		}
		super.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginManager.getInstance().logInWithReadPermissions(fragment, readPermissions);
			}
		});
	}

	public void setReadPermissions(List<String> permissions) {
		readPermissions = permissions;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		LoginManager.getInstance().registerCallback(callbackManager, callback);
	}
}

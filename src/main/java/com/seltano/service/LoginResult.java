/*
 * Carries the outcome of a login: flags for success, password check, Facebook account, activation
 * and registration, plus error codes that buildErrorMessage turns into text through TTCErrorUtils.
 */
package com.seltano.service;

import android.content.Context;

import com.seltano.util.TTCErrorUtils;

import java.util.List;

public class LoginResult {
	/**
	 * These flags have no access modifier, so classes in this package can set them directly as
	 * well as through the setters. All of them start as false.
	 */
	boolean successful; 
	boolean isCorrectPassword;
	boolean isFacebookUser;
	boolean isActivated;
	boolean isRegistered;
	private List<Integer> errorCodes;
	public void setErrorCodes(List<Integer> errorCodes) {
		this.errorCodes = errorCodes;
	}
	public List<Integer> getErrorCodes() {
		return errorCodes;
	}
	public boolean isRegistered() {
		return isRegistered;
	}
	public void setRegistered(boolean isRegistered) {
		this.isRegistered = isRegistered;
	}
	public boolean isActivated() {
		return isActivated;
	}
	public void setActivated(boolean isActivated) {
		this.isActivated = isActivated;
	}
	public boolean isFacebookUser() {
		return isFacebookUser;
	}
	public void setFacebookUser(boolean isFacebookUser) {
		this.isFacebookUser = isFacebookUser;
	}
	public boolean isCorrectPassword() {
		return isCorrectPassword;
	}
	public void setCorrectPassword(boolean isCorrectPassword) {
		this.isCorrectPassword = isCorrectPassword;
	}
	public boolean isSuccessful() {
		return successful;
	}
	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}
	/**
	 * Passes errorCodes as they are, which is null if setErrorCodes was never called.
	 */
	public String buildErrorMessage(Context context) {
		return TTCErrorUtils.buildErrorMessage( context, errorCodes);
	}
}

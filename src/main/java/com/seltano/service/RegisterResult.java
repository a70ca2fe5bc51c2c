/*
 * Holds whether a registration worked and a list of error codes, which buildErrorMessage hands to
 * TTCErrorUtils to build text for the given context.
 */
package com.seltano.service;

import android.content.Context;

import com.seltano.util.TTCErrorUtils;

import java.util.List;

/**
 * Outcome of a registration. successful stays false and errorCodes null until set.
 */
public class RegisterResult {
	private boolean successful;
	
	private List<Integer> errorCodes;
	
	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public void setErrorCodes(List<Integer> errorCodes) {
		this.errorCodes = errorCodes;
	}

	public List<Integer> getErrorCodes() {
		return errorCodes;
	}



	/**
	 * Passes the stored list unchanged, so a result that never received codes hands over null.
	 */
	public String buildErrorMessage(Context context) {
		return TTCErrorUtils.buildErrorMessage( context, errorCodes);
	}
}

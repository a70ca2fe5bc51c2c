package com.seltano.service;

import android.content.Context;

import com.seltano.util.TTCErrorUtils;

import java.util.List;

/**
 * Outcome of a registration. successfull stays false and errorCodes null until set.
 */
public class RegisterResult {
	private boolean successfull;
	
	private List<Integer> errorCodes;
	
	public void setSuccessfull(boolean successfull) {
		this.successfull = successfull;
	}

	public boolean isSuccessfull() {
		return successfull;
	}

	public void setErrorCodes(List<Integer> errorCodes) {
		this.errorCodes = errorCodes;
	}

	public List<Integer> getErrorCodes() {
		return errorCodes;
	}



	public String buildErrorMessage(Context context) {
		return TTCErrorUtils.buildErrorMessage( context, errorCodes);
	}
}

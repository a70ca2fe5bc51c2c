/*
 * Holds an upload's result: a success flag and the preview and large content strings. The fields
 * are package-private, so code in this package can also set them directly.
 */
package com.seltano.service;

public class UploadResult {

	String previewContent;
	String largeContent;
	boolean success;
	
	public String getLargeContent() {
		return largeContent;
	}
	public void setLargeContent(String largeContent) {
		this.largeContent = largeContent;
	}
	public String getPreviewContent() {
		return previewContent;
	}
	public void setPreviewContent(String previewContent) {
		this.previewContent = previewContent;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}

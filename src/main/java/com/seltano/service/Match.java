/*
 * Plain holder for a match: the user id, kind, name, and full and thumbnail image URLs, each set
 * and read through its own accessor. The ints start at 0 and the strings at null.
 */
package com.seltano.service;

public class Match {

	private int userID;
	private String imageURL;

	public void setUserID(int userID) {
		this.userID = userID;
	}

	private String thumbnailURL;
	public void setThumbnailURL(String thumbnailURL) {
		this.thumbnailURL = thumbnailURL;
	}

	public String getThumbnailURL() {
		return thumbnailURL;
	}

	private int kind;
	public void setKind(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}
	private String name;

	public void setName(String name) {
		this.name = name;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public int getUserID() {
		return userID;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getName() {
		return name;
	}
	
}

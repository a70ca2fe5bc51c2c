package com.seltano.service;

/**
 * A user offered by the search, with the seconds its card stays up.
 */
public class Candidate {

	private final int userID;
	private final String imageURL;
	private final int countdown;
	private String name;

	public Candidate(int userID, String imageURL, int countdown) {
		this.userID = userID;
		this.imageURL = imageURL;
		this.countdown = countdown;
	}

	public int getUserID() {
		return userID;
	}

	public String getImageURL() {
		return imageURL;
	}

	public int getCountdown() {
		return countdown;
	}

	public void setName(String name) {
		this.name = name;
	}
}

package com.seltano.service;

/**
 * A chat message as the server or a push delivers it. chatUserID is the chat partner the message
 * belongs to, userID its sender; timestamp is the server's text, parsed when stored.
 */
public class Message {

	private Integer userID;
	private String text;
	private Integer chatUserID;
	private Integer messageID;
	private String profileImage;
	private String timestamp;
	private String content;
	private String preview;

	public Message(Integer userID, String text) {
		this.userID = userID;
		this.text = text;
	}

	public Integer getUserID() {
		return userID;
	}

	public void setUserID(Integer userID) {
		this.userID = userID;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Integer getChatUserID() {
		return chatUserID;
	}

	public void setChatUserID(Integer chatUserID) {
		this.chatUserID = chatUserID;
	}

	public Integer getMessageID() {
		return messageID;
	}

	public void setMessageID(Integer messageID) {
		this.messageID = messageID;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPreview() {
		return preview;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}
}

/*
 * A mutable holder for one message's columns, built on AbstractSQLEntity, with a plain getter and
 * setter per field and no checks.
 */
package com.seltano.database;

import com.jalrinor.basic.network.sqllite.AbstractSQLEntity;

import java.util.Date;

/**
 * One stored chat message, a row of MessageSQLTable. originID is the chat partner the message
 * belongs to, userID its sender.
 */
public class MessageEntity extends AbstractSQLEntity {

    /**
     * The three IDs are boxed, so they stay null until set, and a caller that unboxes an unset one
     * gets a NullPointerException.
     */
    private Integer originID;

    private Integer messageID;

    private Integer userID;

    private String message;

    private String profileImage;

    private String content;

    private String preview;

    /**
     * setTime stores the Date it is given and getTime returns that same object, so changing the
     * Date outside this class also changes this entity.
     */
    private Date time;

    /**
     * This field is primitive, so it reads false until setSent(true) is called.
     */
    private boolean sent;

    public Integer getOriginID() {
        return originID;
    }

    public void setOriginID(Integer originID) {
        this.originID = originID;
    }

    public Integer getMessageID() {
        return messageID;
    }

    public void setMessageID(Integer messageID) {
        this.messageID = messageID;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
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

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }
}

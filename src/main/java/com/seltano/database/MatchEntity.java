/*
 * Holds one match's values with plain getters and setters and no checks; anything set, null
 * strings included, is kept as given.
 */
package com.seltano.database;

import com.jalrinor.basic.network.sqllite.AbstractSQLEntity;

/**
 * One stored match, a row of MatchSQLTable.
 */
public class MatchEntity extends AbstractSQLEntity {

    /**
     * Starts at 0 until set.
     */
    private int userID;

    private String name;

    private String imageURL;

    private String thumbnailURL;

    /**
     * Boxed, so it can be null when unset; unboxing it then would throw.
     */
    private Integer kind;

    /**
     * False until set.
     */
    private boolean muted;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}

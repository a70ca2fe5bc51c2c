/*
 * Holds one swipe card's state: the Candidate being shown, a countdown that starts at 15, and a
 * skip flag. The image URL and user ID are read straight from the current Candidate, so
 * setCandidate must be called before either getter.
 */
package com.seltano.adapter;

import com.seltano.service.Candidate;

public class TTCSwipeModel {

    private Candidate candidate;

    private int countdown = 15;

    boolean skip;

    public Candidate getCandidate() {
        return candidate;
    }

    public void setCandidate(Candidate candidate) {
        this.candidate = candidate;
    }

    public String getImageURL() {
        return candidate.getImageURL();
    }

    public int getUserID() {
        return candidate.getUserID();
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }
}

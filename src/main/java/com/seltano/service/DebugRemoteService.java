/*
 * Extends SeltaNoRemoteService so that it returns fixed sample data alongside what the base class
 * fetches. Nearby candidates and chat history come from the base call first, and hard-coded
 * entries are then appended, so callers see the base results followed by the samples.
 * performAction creates a match only when asked to, using the configured own user id as the
 * source. getServerMatches hands back the base match list unchanged.
 */
package com.seltano.service;

import android.content.Context;
import android.util.Log;

import com.jalrinor.basic.utils.Logger;
import com.seltano.R;
import com.seltano.prefs.RuntimeProperty;

import java.util.List;

/**
 * Subclass of SeltaNoRemoteService that adds fixed sample data on top of the base results
 * and adds getServerMatches and getNearestUsersWithSamples next to the base methods.
 */
public class DebugRemoteService extends SeltaNoRemoteService{

	private static final String TAG = Logger.makeLogTag(DebugRemoteService.class);

	

	int matchRequest = 0;

	public DebugRemoteService(Context applicationContext) {
		super(applicationContext);
	}


	/**
	 * Returns true exactly when match is true, whether or not createNewMatch succeeds. A failure
	 * is caught, logged locally and sent to the server log, so it never reaches the caller.
	 */
	@Override
	public boolean performAction(int userID, boolean match) {
		
		boolean activatedMatch = false;
		
		if(match)
		{
			activatedMatch = true ;
			{
				try {
					int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
					int sourceUserID = ownUserID;
					createNewMatch(userID, sourceUserID);
				} catch (Exception e) {
					Log.e(TAG, e.getMessage(), e);
					logServerMessage(TAG, "Unable to create new match: " + e.getMessage());
				}
			}
		}
		
		return activatedMatch;
	}


	public List<Match> getServerMatches()
	{
		List<Match> matches = super.getMatches();
		
		return matches;
	}


	public List<Candidate> getNearestUsersWithSamples( double longitude, double latitude ) {
		
		// The seven candidates below are added to the list the base class returned, so that list
		// must accept add. With no nearby users, the result holds only these samples.
		List<Candidate> candidates = super.getNearestUsers(longitude, latitude);
		
		candidates.add(new Candidate(0, "http://images.example/candidate-0.jpg", 11));
		candidates.add(new Candidate(1, "http://images.example/candidate-1.jpg", 12));
		candidates.add(new Candidate(2, "http://images.example/candidate-2.jpg", 13));
		
		candidates.add(new Candidate(3, "http://images.example/candidate-3.jpg", 10));
		candidates.add(new Candidate(4, "http://images.example/candidate-4.jpg", 115));
		candidates.add(new Candidate(5, "http://images.example/candidate-5.jpg", 16));
		candidates.add(new Candidate(6, "http://images.example/candidate-6.jpg", 17));
		
		
		return candidates;
	}


	@Override
	public List<Message> getChatProtocol(Integer userID) {
		
		// Three messages are appended after the base conversation, with ids 1 to 3 and the given
		// userID as the chat partner. The third message takes its text from a string resource
		// through the application field.
		List<Message> chatProtocol = super.getChatProtocol(userID);
		
		Integer fromUserID = 1;
		Integer messageID = 1;
		String text = "Hallo Alex";
		String sendTime = "12.02.2015";
		Message message = new Message( fromUserID, text);
		message.setTimestamp(sendTime);
		message.setTimestamp(sendTime);
		message.setChatUserID(userID);
		message.setTimestamp(sendTime);
		message.setMessageID(messageID);
		chatProtocol.add(message);
		
		fromUserID = 2;
		messageID = 2;
		text = "Hallo Sam";
		sendTime = "12.03.2015";
		message = new Message( fromUserID, text);
		message.setTimestamp(sendTime);
		message.setChatUserID(userID);
		message.setMessageID(messageID);
		chatProtocol.add(message);

		fromUserID = 1;
		messageID = 3;
		text = application.getResources().getString(R.string.lorem_ipsum_long);
		sendTime = "13.04.2015";
		message = new Message( fromUserID, text);
		message.setTimestamp(sendTime);
		message.setChatUserID(userID);
		message.setMessageID(messageID);
		chatProtocol.add(message);
		
		return chatProtocol;
		
	}

}

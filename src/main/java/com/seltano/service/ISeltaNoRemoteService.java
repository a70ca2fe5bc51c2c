package com.seltano.service;

import android.graphics.Bitmap;

import com.seltano.database.MessageEntity;

import java.util.List;

/**
 * Operations a remote service implementation provides to the app.
 */
public interface ISeltaNoRemoteService {

	LoginResult login(String username, String password);

	RegisterResult register(String firstname, String lastname, String email, String password, boolean agb);

	LoginResult loginFB(String email, String facebookToken);

	RegisterResult registerFB(String firstname, String lastname, String email, String facebookID);

	boolean uploadProfileImage(Bitmap bitmap);
	UploadResult uploadFile(Bitmap bitmap);
	boolean useFacebookProfile();

	ValidationResult updateProfile();

	boolean isOnline(Integer userID);

	void goOnline();

	void goOffline();

	List<Candidate> getNearestUsers(Double longitude, Double latitude);

	List<Message> getNewMessages();

	List<Match> getMatches();

	void skipOffline();

	/**
	 * DebugRemoteService reads like as whether to match, and returns true only when like is true.
	 */
	boolean performAction(int userID, boolean like);

	boolean sendChatMessage(int userID, String message);
	boolean sendChatImage(int userID, String preview, String image);

	ValidationResult updateSearch();

	void readChatMessages(int userID);

	boolean isMuted(Integer userID);
	void mute(Integer userID);
	void unmute(Integer userID);

	void removeMessage(Integer messageID);
	void clearChatConversation(Integer userID);

	boolean saveGCMToken(String gcmToken);

	boolean blockUser(Integer userID);
	void reportUser(Integer userID);


	void clearFacebookData();

	boolean redeemCouponCode(String text);

	boolean isLoggedIn();

	boolean logout();

	void logServerMessage(String tag, String localizedMessage);

	MessageEntity getChatMessage(int messageId);

	boolean checkConnectivity();

	boolean requestPassword(String email);

	SeltaNoGCM getGcm();

	boolean skipAction(int userID);

	/**
	 * Both overloads return a conversation. This one has no amount or offset, so it takes no paging.
	 */
	List<Message> getChatProtocol(Integer userID);

	/**
	 * Paged variant: amount and offset select part of the conversation.
	 */
	List<Message> getChatProtocol(Integer userID, int amount, int offset);

	int getUnreadMessagesCount(Integer userID);

}

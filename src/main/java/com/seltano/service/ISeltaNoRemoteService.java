package com.seltano.service;

import android.graphics.Bitmap;

import com.seltano.database.MessageEntity;

import java.util.List;

/**
 * Operations a remote service implementation provides to the app.
 */
public interface ISeltaNoRemoteService {

	LoginResult login(String username, String password);

	RegisterResult register(String username, String password, String email, String firstName, boolean activateNewsletter);

	LoginResult loginFB(String email, String password);

	RegisterResult registerFB(String username, String password, String email, String firstName);

	boolean uploadProfileImage(Bitmap bitmap);
	UploadResult uploadFile(Bitmap bitmap);
	boolean useFacebookProfile();

	ValidationResult updateProfile();

	boolean isOnline(Integer target_userid);

	void goOnline();

	void goOffline();

	List<Candidate> getNearestUsers(Double longitude, Double latitude);

	List<Message> getNewMessages();

	List<Match> getMatches();

	void skipOffline();

	/**
	 * DebugRemoteService reads i as the target user and b as whether to match, and returns true
	 * only when b is true.
	 */
	boolean performAction(int i, boolean b);

	boolean sendChatMessage(int currentID, String msg);
	boolean sendChatImage(int currentID, String preview_path, String content_path);

	ValidationResult updateSearch();

	void readChatMessages(int currentID);

	boolean isMuted(Integer userID);
	void mute(Integer userID);
	void unmute(Integer userID);

	void removeMessage(Integer messageID);
	void clearChatConversation(Integer userID);

	boolean saveGCMToken(String gcmToken);

	boolean blockUser(Integer message);
	void reportUser(Integer message);


	void clearFacebookData();

	boolean redeemCouponCode(String text);

	boolean isLoggedIn();

	boolean logout();

	void logServerMessage(String tag, String localizedMessage);

	MessageEntity getChatMessage(int messageId);

	boolean checkConnectivity();

	boolean requestPassword(String username);

	SeltaNoGCM getGcm();

	boolean skipAction(int currentID);

	/**
	 * Both overloads return a conversation. This one has no start or count, so it takes no paging.
	 */
	List<Message> getChatProtocol(Integer sourceUserID);

	/**
	 * Paged variant: start and count select part of the conversation.
	 */
	List<Message> getChatProtocol(Integer userID, int start, int count);

	int getUnreadMessagesCount(Integer userID);

}

/*
 * Turns push messages into local updates: onMessageReceived reads every field from the Bundle as a
 * string, parses the ids, state and count as integers, and picks a handler by the method key.
 * Chat, file and match handlers first start SeltaNoService, then update the shared
 * SeltaNoRemoteService and send an ordered broadcast limited to the app's permission. State,
 * unread-count, clear and block handlers only update the service; state changes for other users
 * and single deletions are also broadcast. Most handlers lock on one static object, so those never
 * overlap. A custom message instead posts a notification that opens SeltaNoActivity at the pushed
 * app view.
 */
package com.seltano.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.jalrinor.basic.utils.ApplicationUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.seltano.R;
import com.seltano.SeltaNoActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.SeltaNoService;
import com.seltano.database.MessageEntity;
import com.seltano.prefs.RuntimeProperty;

import java.util.ArrayList;
import java.util.List;

public class SeltaNoGCM {

	private static final String TAG = LogHelper.makeLogTag(SeltaNoGCM.class);
	private Context context;
	private SeltaNoRemoteService service;
	/**
	 * The lock is static, so every instance shares it, and the synchronized handlers below run one
	 * at a time across the whole process.
	 */
	private static Object mSync = new Object();
	
	private final static String GCM_METHOD = "methodKey";
	private final static String GCM_CHATID = "chatId";
	private static final String GCM_FROMUSERID = "fromUserId";
	private static final String GCM_USERID = "userId";
	private static final String GCM_TARGET_USERID = "toUserId";
	private static final String GCM_MESSAGE = "message";
	private static final String GCM_IMAGE_URL = "fromUserProfilePicture";
	private static final String GCM_TIMESTAMP = "timeStamp";
	private static final String GCM_PREVIEW = "previewPath";
	private static final String GCM_ORIGINAL = "originalPath";
	private static final String GCM_STATE = "state";
	private static final String GCM_DATE_STRING = "date";
	private static final String GCM_COUNT = "unreadCount";
	private static final String GCM_PROFILE_PICTURE = "profilePicture";
	/**
	 * Uses the same key as GCM_MESSAGE, so messageContent and message in onMessageReceived read
	 * the same value.
	 */
	private static final String GCM_MESSAGECONTENT = "message";

	private static final String GCM_blockUserResponse = "blockUserResponse";
	private static final String GCM_sendChatMessageResponse = "sendChatMessageResponse";
	private static final String GCM_sendFileResponse = "sendFileResponse";
	private static final String GCM_sendStateResponse = "sendStateResponse";

	private static final String GCM_sendUnreadChatMessagesCountResponse = "sendUnreadChatMessagesCountResponse";
	private static final String GCM_clearAllChatMessageResponse = "clearAllChatMessageResponse";
	private static final String GCM_clearSingleChatMessageResponse = "clearSingleChatMessageResponse";
	
	private static final String GCM_newMatchResponse = "newMatchResponse";

	private static final String GCM_sendCustomMessage = "sendCustomMessage";
	private static final String GCM_APPVIEW = "appView";
	
	public static final String GCM_APPVIEW_SEARCH = "1";//searchappview 
	public static final String GCM_APPVIEW_MATCHES = "2";//mymatchesappview 
	public static final String GCM_APPVIEW_SEARCHSETTINGS = "3";//settingsappview 
	public static final String GCM_APPVIEW_PROFILESETTINGS = "4";//profilesettingsappview 
	public static final String GCM_APPVIEW_UPGRADE = "5";//upgradeappview 
	public static final String GCM_APPVIEW_ABOUT = "6";//aboutappview
	
	public SeltaNoGCM(Context context, SeltaNoRemoteService seltaNoRemoteService) {
		service = seltaNoRemoteService;
		this.context = context;
	}

	public void onMessageReceived(String from, Bundle data) {

		String dataString = data.toString();
		LogHelper.d(TAG, dataString);

		// Missing keys fall back to defaults. An empty method lands in the default branch of the
		// switch; ids and state default to -1, and the count defaults to 0.
		String method = data.getString(GCM_METHOD, "");
		String userIdString = data.getString( GCM_USERID,"-1");
		String userFromIdString = data.getString( GCM_FROMUSERID,"-1");
		String targetUserIdString = data.getString( GCM_TARGET_USERID,"-1");
		String chatIdString = data.getString( GCM_CHATID,"-1");
		String stateString = data.getString( GCM_STATE,"-1");
		String countString = data.getString( GCM_COUNT,"0");
		
		// Integer.valueOf throws NumberFormatException for any value that is not a decimal
		// integer, and that exception leaves this method before any handler runs. For example,
		// chatId "12" becomes 12, and a missing chatId becomes -1.
		Integer userID = Integer.valueOf(userIdString);
		Integer fromUserID = Integer.valueOf(userFromIdString);
		Integer receiverUserID = Integer.valueOf(targetUserIdString);
		Integer chatID = Integer.valueOf(chatIdString);
		
		Integer state = Integer.valueOf(stateString);
		Integer count = Integer.valueOf(countString);
		
		String messageContent = data.getString( GCM_MESSAGECONTENT,null);
		String imageURL = data.getString( GCM_IMAGE_URL,null);
		String dateString = data.getString( GCM_DATE_STRING,null);

		String preview = data.getString( GCM_PREVIEW,null);
		String profilePicture = data.getString( GCM_PROFILE_PICTURE,null);
		
		String original = data.getString( GCM_ORIGINAL,null);
		
		String timestamp = data.getString( GCM_TIMESTAMP,null);

		String message = data.getString(GCM_MESSAGE, null);
		String appView = data.getString(GCM_APPVIEW, null);
		
		// Each case passes only the fields its handler uses. A method name with no matching case
		// is only logged.
		switch(method)
		{
		case GCM_sendChatMessageResponse:
			sendChatMessageResponse( messageContent,  fromUserID,  receiverUserID, imageURL,  dateString,  chatID,  timestamp);
			break;
		case GCM_sendFileResponse:
			sendFileResponse( preview,  original, fromUserID,  receiverUserID, imageURL,  dateString,  chatID,  timestamp);
			break;
		case GCM_blockUserResponse:
			blockUserResponse( userID );
			break;
		case GCM_sendStateResponse:
			sendStateResponse( userID, state );
			break;
		case GCM_newMatchResponse:
			newMatchResponse( userID, profilePicture );
			break;
		case GCM_sendUnreadChatMessagesCountResponse:
			sendUnreadChatMessagesCountResponse( fromUserID, count );
			break;
		case GCM_clearAllChatMessageResponse:
			clearAllChatMessageResponse( userID );
			break;
		case GCM_clearSingleChatMessageResponse:
			clearSingleChatMessageResponse( chatID );
			break;
		case GCM_sendCustomMessage:
			sendCustomMessage(message, appView,  timestamp);
			break;
		default:
			Log.e(TAG, "Unknown GCM method"+method);
		}



	}

	/**
	 * Builds a notification with the default sound that cancels itself on tap and shows the whole
	 * text through BigTextStyle.
	 */
	private void sendCustomMessage(String message, String appView, String timestamp) {
		Intent pushIntent = new Intent(context, SeltaNoActivity.class);
		// NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP removes
		// any screens above a running SeltaNoActivity so that instance is reused.
		pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		pushIntent.putExtra(SeltaNoActivity.EXTRA_APPVIEW, appView);

		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for this
		// activity, so a tap delivers the newest appView extra rather than an older one.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, pushIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setTicker(message)
				.setWhen(System.currentTimeMillis())
				.setDefaults(Notification.DEFAULT_SOUND)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent)
				.setSmallIcon(R.drawable.ic_launcher)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
		if (ApplicationUtils.hasLollipop()) {
		}

		Notification myNotification = builder.build();

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Because the notification id is fixed, a new custom message replaces the previous
		// notification instead of stacking beside it.
		notificationManager.notify(SeltaNoRemoteService.NOTIFICATION_ID, myNotification);
	}

	/**
	 * Stores a pushed text message and announces it. The service is started first, the message is
	 * saved through synchronizeMessages, and an ACTION_CHAT broadcast carries the sender, chat
	 * partner, text, id and image.
	 */
	public void sendChatMessageResponse(String messageContent, Integer senderUserID, Integer receiverUserID, String profileImageURL, String dateString, Integer chatID, String timestamp) {
		
		synchronized (mSync) {
			LogHelper.d(TAG, "sendChatMessageResponse");
			
			Intent serviceIntent = new Intent(SeltaNoService.ACTION_START);
			serviceIntent.setClass(context, SeltaNoService.class);
			context.startService(serviceIntent);

			int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
			// ownUserID is an int, so the Integer ids unbox and compare by value. The chat partner
			// is whichever side is not the own user: with own 7, sender 12 and receiver 7 it is
			// 12; with sender 7 and receiver 12 it is also 12.
			int chatUserID = senderUserID != ownUserID ? senderUserID : receiverUserID;

			// This check runs after the service start. A message for neither party therefore still
			// starts the service, but throws before anything is stored or broadcast.
			if ((ownUserID != senderUserID) && (ownUserID != receiverUserID))
			{
				Log.e(TAG, "Message is not for me?! Neither receiver nor sender");
				throw new IllegalArgumentException("Message is not for me?! Neither receiver nor sender");
			}
			
			List<Message> messages = new ArrayList<Message>();
			
			// Content and preview stay null for a text message, unlike sendFileResponse, which
			// fills them.
			Message message = new Message(senderUserID, messageContent);
			message.setProfileImage(profileImageURL);
			message.setChatUserID(chatUserID);
			message.setUserID(senderUserID);
			message.setTimestamp(timestamp);
			message.setText(messageContent);
			message.setMessageID(chatID);
			message.setContent(null);
			message.setPreview(null);
			messages.add(message);
			
			service.synchronizeMessages(messages);
			
			Intent intent = new Intent(SeltaNoApplication.ACTION_CHAT);
			intent.putExtra(SeltaNoService.EXTRA_COUNT, 1);
			intent.putExtra(SeltaNoService.EXTRA_USERID, senderUserID);
			intent.putExtra(SeltaNoService.EXTRA_SOURCE_USERID, senderUserID);
			intent.putExtra(SeltaNoService.EXTRA_CHATUSERID, chatUserID);
			intent.putExtra(SeltaNoService.EXTRA_MESSAGE, messageContent);
			intent.putExtra(SeltaNoService.EXTRA_MESSAGEID, chatID);
			intent.putExtra(SeltaNoService.EXTRA_IMAGE, profileImageURL);
			
			// Ordered broadcast: receivers run one at a time by priority and can abort delivery to
			// lower ones. Only holders of the app's own permission receive it.
			context.getApplicationContext().sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);
		}
	}
	
	/**
	 * Follows the same flow as sendChatMessageResponse for a pushed file. The message has no text,
	 * its content is the original path and its preview is the preview path, and the broadcast
	 * omits the message text.
	 */
	public void sendFileResponse(String preview, String original, Integer senderUserID, Integer receiverUserID, String profileImageURL, String dateString, Integer chatID, String timestamp) {
		
		synchronized (mSync) {
			LogHelper.d(TAG, "sendFileResponse");
			
			Intent serviceIntent = new Intent(SeltaNoService.ACTION_START);
			serviceIntent.setClass(context, SeltaNoService.class);
			context.startService(serviceIntent);

			int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
			int chatUserID = senderUserID != ownUserID ? senderUserID : receiverUserID;

			if ((ownUserID != senderUserID) && (ownUserID != receiverUserID))
			{
				Log.e(TAG, "Message is not for me?! Neither receiver nor sender");
				throw new IllegalArgumentException("Message is not for me?! Neither receiver nor sender");
			}
			
			List<Message> messages = new ArrayList<Message>();
			
			Message message = new Message(senderUserID, null);
			
			message.setProfileImage(profileImageURL);
			message.setChatUserID(chatUserID);
			message.setUserID(senderUserID);
			
			message.setTimestamp(timestamp);
			message.setText(null);
			message.setMessageID(chatID);
			message.setContent(original);
			message.setPreview(preview);
			
			messages.add(message);
			
			service.synchronizeMessages(messages);
			
			Intent intent = new Intent(SeltaNoApplication.ACTION_CHAT);
			intent.putExtra(SeltaNoService.EXTRA_COUNT, 1);
			intent.putExtra(SeltaNoService.EXTRA_USERID, senderUserID);
			intent.putExtra(SeltaNoService.EXTRA_SOURCE_USERID, senderUserID);
			intent.putExtra(SeltaNoService.EXTRA_CHATUSERID, chatUserID);
			intent.putExtra(SeltaNoService.EXTRA_MESSAGEID, chatID);
			intent.putExtra(SeltaNoService.EXTRA_IMAGE, profileImageURL);
			
			context.getApplicationContext().sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);
		}
	}
	
	
	/**
	 * Records a new match for the pushed user, then broadcasts ACTION_MATCH with a count of 1, the
	 * user id as both source and target, and the profile picture. If createNewMatch throws, the
	 * error is logged and reported to the server, and the broadcast is still sent.
	 */
	public void newMatchResponse(Integer userID, String profilePicture) {

		synchronized (mSync) {
			LogHelper.d(TAG, "sendMatchResponse");

			Intent serviceIntent = new Intent(SeltaNoService.ACTION_START);
			serviceIntent.setClass(context, SeltaNoService.class);
			context.startService(serviceIntent);

			try {
				int sourceUserID = userID;
				service.createNewMatch(sourceUserID, userID);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
				service.logServerMessage(TAG, "Unable to create new match: " + e.getMessage());
			}

			Intent intent = new Intent(SeltaNoApplication.ACTION_MATCH);
			Bundle extras = new Bundle();
			extras.putInt(SeltaNoService.EXTRA_COUNT, 1);
			extras.putInt(SeltaNoService.EXTRA_SOURCE_USERID, userID);
			extras.putInt(SeltaNoService.EXTRA_USERID, userID);
			extras.putString(SeltaNoService.EXTRA_IMAGE, profilePicture);
			intent.putExtras(extras);

			context.getApplicationContext().sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);
		}
	}

	/**
	 * For the own user id, only a logout state has an effect, which is showing the authentication
	 * error. For any other user, the state is stored in userStateMap and broadcast as
	 * ACTION_STATUS.
	 */
	public void sendStateResponse(Integer userID, Integer state) {

		synchronized (mSync) {
			LogHelper.d(TAG, "sendSettingsUpdateResponse");

			int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
			if (userID == ownUserID)
			{
				if (state == SeltaNoRemoteService.STATE_LOGOUT)
				{
					service.showAuthenticationError();
				}
			}
			else
			{
				service.userStateMap.put(userID, state);

				Intent intent = new Intent(SeltaNoApplication.ACTION_STATUS);
				Bundle extras = new Bundle();
				extras.putInt(SeltaNoService.EXTRA_USERID, userID);
				extras.putInt(SeltaNoService.EXTRA_STATUS, state);
				intent.putExtras(extras);

				context.getApplicationContext().sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);
			}
		}
	}

	/**
	 * Keeps unread counts for other users in userUnreadMap, keyed by the pushed fromUserId. A
	 * count for the own id is dropped, and nothing is broadcast.
	 */
	public void sendUnreadChatMessagesCountResponse(Integer userID, Integer count) {
		LogHelper.d(TAG, "sendUnreadChatMessagesCountResponse");
		
		int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
		if (userID != ownUserID)
		{
			service.userUnreadMap.put(userID, count);
		}
	}
	
	public void clearSingleChatMessageResponse(Integer messageID) {
		
		synchronized (mSync) {
			LogHelper.d(TAG, "clearSingleChatMessageResponse");
			
			// The message is looked up before removeMessage, so the deleted entry's origin id is
			// still available for the broadcast. If the lookup returns null, the broadcast goes
			// out without a chat user id.
			MessageEntity removed = service.getChatMessage(messageID);
			service.removeMessage(messageID);
			Intent intent = new Intent(SeltaNoApplication.ACTION_CHAT);
			intent.putExtra(SeltaNoService.EXTRA_COUNT, 0);
			// The open chat with that user reloads its list without the message.
			if (removed != null) {
				intent.putExtra(SeltaNoService.EXTRA_CHATUSERID, removed.getOriginID());
			}
			context.getApplicationContext().sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);
		}
	}
	
	/**
	 * Clears the whole conversation with the given user through the service; no broadcast follows.
	 */
	public void clearAllChatMessageResponse(Integer toUserId) {
		synchronized (mSync) {
			LogHelper.d(TAG, "clearSingleChatMessageResponse");
		
			service.clearChatConversation(toUserId);
		}
	}
	
	/**
	 * Blocks the user through performBlockMatch. Any exception goes to the service's handleError
	 * instead of leaving this method.
	 */
	public void blockUserResponse(Integer userToBlockId) {
		synchronized (mSync) {
			LogHelper.d(TAG, "clearSingleChatMessageResponse");

			try {
				service.performBlockMatch( userToBlockId );
			} catch (Exception e) {
				service.handleError(e);
			}
		}
	}

	
}

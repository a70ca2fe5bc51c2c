/*
 * Wraps the app's SOAP server calls and mirrors their results into the local SQLite match and
 * message tables and the RuntimeProperty settings. Every call carries the current session token
 * plus the fixed AUTH_TOKEN. performLogin stores the new session token, then onPostLogin loads
 * matches and the profile, starts SeltaNoService, schedules the alarm and registers the GCM token,
 * and in the background downloads each match's chat history and the unread messages. Chat and
 * match changes are announced to the rest of the app through ordered broadcasts that require the
 * app's broadcast permission. Failures go to handleError; repeated NotAuthenticatedExceptions make
 * it wipe the session and local data, much as logout does.
 */
package com.seltano.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.Base64;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.jalrinor.basic.binding.Property;
import com.jalrinor.basic.network.sqllite.SQLTableException;
import com.jalrinor.basic.utils.ApplicationUtils;
import com.jalrinor.basic.utils.CryptUtils;
import com.jalrinor.basic.utils.ListUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.Logger;
import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.utils.BitmapUtils;
import com.jalrinor.gui.utils.ThreadUtils;
import com.seltano.R;
import com.seltano.StartActivityTTC;
import com.seltano.SeltaNoActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.SeltaNoService;
import com.seltano.database.MatchEntity;
import com.seltano.database.MatchSQLTable;
import com.seltano.database.MessageEntity;
import com.seltano.database.MessageSQLTable;
import com.seltano.database.SeltaNoSQLDataSource;
import com.seltano.gen.TTCArrayOfFoundUser;
import com.seltano.gen.TTCArrayOfMatch;
import com.seltano.gen.TTCArrayOfMessage;
import com.seltano.gen.TTCChatInformation;
import com.seltano.gen.TTCEnums;
import com.seltano.gen.TTCFoundUser;
import com.seltano.gen.TTCLoginResult;
import com.seltano.gen.TTCMatch;
import com.seltano.gen.TTCMessage;
import com.seltano.gen.TTCRegisterResult;
import com.seltano.gen.TTCSettingsValidationElement;
import com.seltano.gen.TTCTTCSoap;
import com.seltano.gen.TTCUpdateProfilePictureResponseData;
import com.seltano.gen.TTCUploadFileResponseData;
import com.seltano.gen.TTCUser;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.schedule.TTCAlarmReceiver;
import com.seltano.soap.NotAuthenticatedException;
import com.seltano.soap.SeltaNoSoap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Most methods call the SOAP client synchronously on the caller's thread, so callers must run them
 * off the UI thread. Only logServerMessage checks the thread itself, and only part of onPostLogin
 * runs in an AsyncTask.
 */
public class SeltaNoRemoteService implements ISeltaNoRemoteService {

	/**
	 * Labels sent to analytics by performAction, depending on whether the rating was a like or a
	 * dislike.
	 */
	private static final String ACTION_DISLIKE = "Dislike";
	private static final String ACTION_LIKE = "Like";
	private static final String TAG = "TTCRemoteService";
	public static final String FACEBOOK_TAG = "TTCFacebook";
	/**
	 * Per-user states held in userStateMap; isOnline treats only STATE_ONLINE as online.
	 */
	private static final int STATE_ONLINE = 1;
	private static final int STATE_OFFLINE = 0;
	protected static final int STATE_LOGOUT = 2;

	/**
	 * ID of the authentication-error notification; logout cancels it by this ID.
	 */
	public static final int NOTIFICATION_ID = 3220;
	public static final boolean DEBUG_ACTION = false;

	/**
	 * Created in the constructor against the server address from resources; every remote call in
	 * this class goes through it.
	 */
	protected TTCTTCSoap soap;
	protected Context context;
	/**
	 * An empty or null token means logged out, as isLoggedIn shows. The token is persisted in
	 * CONFIG_SESSION so it survives a restart.
	 */
	protected String sessionToken;
	protected SeltaNoApplication application;

	/**
	 * Counts NotAuthenticatedExceptions since the last login attempt; handleError raises it and
	 * performLogin resets it.
	 */
	private int notAuthenticatedCount;

	public static final String EXTENSION_PNG = ".png";
	public static final String TYPE_FILE = "file";
	public static final String TYPE_FACEBOOK = "facebook";
	/**
	 * Sender ID of system messages, which clearChatConversation keeps when it clears a chat.
	 */
	public static final int SYSTEM_USER = 0;
	/**
	 * Holds a session whose server logout threw, so that the next performLogin can try to log it
	 * out again before opening a new session.
	 */
	private String lastSessionToken;
	private SeltaNoGCM gcm;
	/**
	 * Overwritten in the constructor with R.string.server, so this initial value is only used if
	 * construction fails before that line.
	 */
	private String serverURL = "https://testservice.example/TTC.asmx";

	/**
	 * Scheduled after a successful login and cancelled in logout's finally block.
	 */
	private TTCAlarmReceiver alarmReceiver = new TTCAlarmReceiver();

	/**
	 * Both maps are keyed by user ID and cleared on logout; isOnline and getUnreadMessagesCount
	 * read them.
	 */
	protected HashMap<Integer, Integer> userStateMap = new HashMap<Integer, Integer>();
	protected HashMap<Integer, Integer> userUnreadMap = new HashMap<Integer, Integer>();

	/**
	 * Passed as the app-level auth key on each SOAP call in this class, next to the per-user
	 * session token.
	 */
	protected static final String AUTH_TOKEN = "YOUR_AUTH_TOKEN";

	/**
	 * The context must be the SeltaNoApplication itself, because the cast throws otherwise. The
	 * stored session token is restored here, so isLoggedIn can be true right after a restart
	 * without a new login.
	 */
	public SeltaNoRemoteService(Context context) {
		application = (SeltaNoApplication) context;
		this.context = context;
		serverURL = context.getString(R.string.server);
		soap = new SeltaNoSoap(application, serverURL);
		soap.enableLogging = false;
		sessionToken = RuntimeProperty.CONFIG_SESSION.get().getString();
		gcm = new SeltaNoGCM(context, this);
	}

	@Override
	public SeltaNoGCM getGcm() {
		return gcm;
	}

	/**
	 * Any exception yields false, so a network failure looks the same as an unregistered email.
	 */
	public boolean isRegistered(String email) {
		boolean result = false;
		try {
			result = soap.IsRegistered(email, AUTH_TOKEN);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return result;
	}

	/**
	 * Passes a null password so performLogin sends no hash. It is synchronized together with login
	 * so two logins cannot interleave on the shared token fields.
	 */
	@Override
	public synchronized LoginResult loginFB(String email,
			String facebookToken) {
		String password = null;
		return performLogin(email, password, facebookToken);
	}

	/**
	 * The password as the server and the stored credentials hold it: its hash. The stored one is
	 * a hash already.
	 */
	public static String hashPassword(String password) {
		// register stores CryptUtils.cryptWithSHA1 of the password in LOGIN_PASSWORD, and that
		// stored value is what this comparison recognises.
		return password.equals(RuntimeProperty.LOGIN_PASSWORD.get().getString()) ? password
				: CryptUtils.cryptWithSHA1(password);
	}

	/**
	 * Password login: the Facebook token is null and the password is hashed inside performLogin.
	 */
	@Override
	public synchronized LoginResult login(String username, String password) {
		String facebookToken = null;
		return performLogin(username, password, facebookToken);
	}

	/**
	 * Shared by both login paths, in this order: reset the failure count, hash any password, retry
	 * a stale logout, log in, persist the token, then either run onPostLogin or check whether the
	 * email is registered. Any exception leaves the returned result at its defaults.
	 */
	private LoginResult performLogin(String user, String password,
			String facebookToken) {
		// Reset first, so authentication failures from the previous session do not count toward
		// the two-failure threshold in handleError.
		notAuthenticatedCount = 0;
		LoginResult data = new LoginResult();
		try {

			String hashedPassword = null;
			// With a null or empty password, as in Facebook login, the hash stays null and only
			// the Facebook token authenticates.
			if (!TextUtils.isEmpty(password)) {
				hashedPassword = hashPassword(password);
			}

			// lastSessionToken is cleared only when the server confirms the logout; otherwise it
			// is kept and retried at the next login.
			if (lastSessionToken != null) {
				boolean done = soap.Logout(lastSessionToken, AUTH_TOKEN);
				if (!done) {
					LogHelper.d(TAG, "Log out old session still not possible");
				} else {
					lastSessionToken = null;
				}
			}

			TTCLoginResult result = soap.Login(user, hashedPassword,
					facebookToken, AUTH_TOKEN);
			// The token is persisted before success is judged, so an empty SessionKey also
			// overwrites the stored session and leaves the app logged out.
			sessionToken = result.SessionKey;
			LogHelper.d(TAG, "Set new session token");
			RuntimeProperty.CONFIG_SESSION.get().setString(sessionToken);

			boolean success = !TextUtils.isEmpty(sessionToken);
			data.setSuccessful(success);

			List<Integer> errorCodes = new ArrayList<Integer>(
					result.ErrorCodes);
			data.setErrorCodes(errorCodes);

			if (success) {
				onPostLogin();
			} else {
				// Only reached on failure: setRegistered lets the caller tell an unknown email
				// apart from rejected credentials.
				boolean registered = isRegistered(user);
				data.setRegistered(registered);
			}

		} catch (Exception e) {
			handleError(e);
		}
		return data;
	}

	/**
	 * Same as synchronizeNewMatches, but the list of newly inserted matches is dropped.
	 */
	public void synchronizeMatches(List<Match> matches) {
		synchronizeNewMatches(matches);
	}

	/**
	 * Upserts matches by user ID and returns only those that were inserted. Example: the server
	 * sends users 1 and 2 and the table already holds 1; then 1 gets its name, images and kind
	 * updated, 2 is inserted, and [2] is returned. A null input is logged and returned unchanged.
	 */
	protected List<Match> synchronizeNewMatches(List<Match> matches) {
		if (matches == null) {
			LogHelper.d(TAG, "Cannot synchronize empty matches");
		} else {
			SeltaNoApplication context = (SeltaNoApplication) this.context
					.getApplicationContext();
			SeltaNoSQLDataSource datasource = context.getDatasource();
			MatchSQLTable table = datasource.getMatchTable();

			List<Match> newMatches = new ArrayList<Match>();
			for (Match match : matches) {
				int userID = match.getUserID();
				boolean containsMatch = table.idExists(MatchSQLTable.COLUMN_USERID, userID);
				String name = match.getName();
				String imageURL = match.getImageURL();
				String thumbnailURL = match.getThumbnailURL();
				int kind = match.getKind();
				if (!containsMatch) {
					MatchEntity matchEntity = new MatchEntity();
					matchEntity.setUserID(userID);
					matchEntity.setName(name);
					matchEntity.setImageURL(imageURL);
					matchEntity.setThumbnailURL(thumbnailURL);
					matchEntity.setKind(kind);

					try {
						table.addData(matchEntity);
					} catch (SQLTableException e) {
						Log.e(TAG, e.getMessage(), e);
					}

					newMatches.add(match);
				} else {
					try {
						// getDataByValue takes its lookup value as a string, hence the
						// concatenation with an empty string.
						MatchEntity matchById = table
								.getDataByValue(MatchSQLTable.COLUMN_USERID, ""
										+ userID);
						matchById.setThumbnailURL(thumbnailURL);
						matchById.setImageURL(imageURL);
						matchById.setName(name);
						matchById.setKind(kind);
						table.updateData(matchById);
					} catch (SQLTableException e) {
						Log.e(TAG, e.getMessage(), e);
					}
				}
			}
			// From here on, the returned list holds only the matches that were not in the table
			// before.
			matches = newMatches;
		}
		return matches;
	}

	/**
	 * Inserts every message whose ID is not yet stored; a message with ID 0 is inserted even if
	 * one with ID 0 exists. Example: IDs 5, 0 and 7 with 5 already stored leaves 0 and 7 inserted.
	 * It is synchronized because the onPostLogin background task and checkUnreadMessages both call
	 * it.
	 */
	public synchronized void synchronizeMessages(List<Message> messages) {
		if (messages == null) {
			LogHelper.d(TAG, "No Messages given");
		} else {
			SeltaNoApplication context = (SeltaNoApplication) this.context
					.getApplicationContext();
			SeltaNoSQLDataSource datasource = context.getDatasource();
			MessageSQLTable table = datasource.getMessageTable();

			for (Message message : messages) {
				Integer messageID = message.getMessageID();
				boolean containsMessage = table.idExists(MessageSQLTable.COLUMN_MESSAGEID, messageID);
				// An ID of 0 marks a temporary message, which is inserted even when the ID check
				// finds a row.
				boolean tempMessage = messageID == 0;
				if (containsMessage && !tempMessage) {
					// Nothing needed here
				} else {
					message.getChatUserID();

					MessageEntity messageEntity = toMessageEntity(context,
							message);
					try {
						table.addData(messageEntity);
					} catch (SQLTableException e) {
						Log.e(TAG, e.getMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * Copies a Message into a MessageEntity; the chat partner from getChatUserID becomes the
	 * origin ID. The time is parsed with R.string.sendtime_format. A null timestamp leaves the
	 * time unset, and any parse failure falls back to the current time.
	 */
	public static MessageEntity toMessageEntity(Context context, Message message) {
		Integer messageID = message.getMessageID();
		Integer userID = message.getUserID();
		Integer originID = message.getChatUserID();

		String text = message.getText();
		String imageURL = message.getProfileImage();
		String timestampText = message.getTimestamp();
		String content = message.getContent();
		String preview = message.getPreview();

		MessageEntity messageEntity = new MessageEntity();
		messageEntity.setMessageID(messageID);
		messageEntity.setOriginID(originID);
		messageEntity.setUserID(userID);
		messageEntity.setProfileImage(imageURL);
		messageEntity.setContent(content);
		messageEntity.setPreview(preview);
		messageEntity.setMessage(text);

		try {
			if (timestampText == null) {
				Log.w(TAG, "No send time given for message: " + messageID);
			} else {
				String sendTimeFormat = context.getString(R.string.sendtime_format);
				SimpleDateFormat sdf = new SimpleDateFormat(sendTimeFormat);
				Date timestamp = sdf.parse(timestampText);
				messageEntity.setTime(timestamp);
			}
		} catch (Throwable t) {
			// Catching Throwable covers both a ParseException and an invalid pattern from the
			// resource string.
			Log.e(TAG,
					"Unable to parse date: " + timestampText + "\n"
							+ t.getMessage(), t);
			Date date = new Date();
			date.setTime(System.currentTimeMillis());
			messageEntity.setTime(date);
		}

		return messageEntity;
	}

	/**
	 * Runs after each successful login. Matches and profile are loaded on the caller's thread
	 * first, so their settings exist before SeltaNoService starts; the service receives
	 * SeltaNoActivity's class name as its main activity. If getMatches fails it returns null,
	 * which skips both match storage and the background chat download.
	 */
	public void onPostLogin() {
		List<Match> matches = getMatches();
		synchronizeMatches(matches);

		readUserInformation();

		boolean configCompleted = isConfigCompleted();
		RuntimeProperty.CONFIG_COMPLETED.get().setBoolean(configCompleted);

		Intent startIntent = new Intent(
				SeltaNoService.ACTION_START);
		startIntent.setClass(context, SeltaNoService.class);
		Bundle recordExtras = new Bundle();
		String recordActivity = SeltaNoActivity.class.getName();
		recordExtras.putString(SeltaNoService.SERVICE_MAIN_ACTIVITY, recordActivity);
		startIntent.putExtras(recordExtras);
		context.startService(startIntent);
		alarmReceiver.setAlarm(context);

		setUpGCM();

		// Downloads up to 30 messages per match at offset 0 without blocking the caller, then
		// checks unread messages; with no matches neither step runs.
		@SuppressWarnings("unchecked")
		AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (!ListUtils.isNullOrEmpty(matches)) {
					for (Match match : matches) {
						int userID = match.getUserID();

						List<Message> messages = getChatProtocol(userID);
						synchronizeMessages(messages);
					}

					checkUnreadMessages();
				}
				return null;
			}

		};
		asyncTask.execute((Void) null);
	}

	/**
	 * Fetches unread messages for the default locale language and stores them. Each message's chat
	 * partner is its own sender, because unread messages come from the other user. An ACTION_CHAT
	 * broadcast with the unread count is sent only when there is at least one.
	 */
	protected void checkUnreadMessages() {
		String sessionKey = sessionToken;
		String language = Locale.getDefault().getLanguage();
		try {
			TTCArrayOfMessage unread = soap.GetUnreadChatMessages(sessionKey,
					language, AUTH_TOKEN);
			List<Message> messages = new ArrayList<Message>();
			for (TTCMessage ttcMessage : unread) {
				Integer originUserID = ttcMessage.UserID;
				Message message = createMessage(ttcMessage, originUserID);
				messages.add(message);
			}
			synchronizeMessages(messages);

			if (!ListUtils.isNullOrEmpty(unread)) {
				Intent intent = new Intent(
						SeltaNoApplication.ACTION_CHAT);
				intent.putExtra(SeltaNoService.EXTRA_COUNT, unread.size());
				Context applicationContext = context.getApplicationContext();
				applicationContext.sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);
			}
		} catch (Throwable t) {
			handleError(t);
		}
	}

	/**
	 * The token is captured at call time. Called on the UI thread, the SOAP call moves to an
	 * AsyncTask; on any other thread it runs inline. Either way, failures only reach handleError.
	 */
	@Override
	public void logServerMessage(final String tag, final String logMessage) {
		final String sessionKey = sessionToken;

		if (ThreadUtils.isUIThread()) {
			@SuppressWarnings("unchecked")
			AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						soap.Logging(sessionKey, tag, logMessage, AUTH_TOKEN);
					} catch (Throwable t) {
						handleError(t);
					}
					return null;
				};
			};
			asyncTask.execute((Void) null);
		} else {
			try {
				soap.Logging(sessionKey, tag, logMessage, AUTH_TOKEN);
			} catch (Throwable t) {
				handleError(t);
			}
		}
	}

	/**
	 * Fetches a GCM token for R.string.gcm_sender_id and always stores it locally. Both "sent"
	 * flags mirror whether the server accepted it. Only IOException is caught here; other
	 * exceptions reach the caller, which in the login path is caught by performLogin.
	 */
	protected synchronized boolean setUpGCM() {
		try {
			String token = InstanceID.getInstance(context).getToken(
					context.getString(R.string.gcm_sender_id),
					GoogleCloudMessaging.INSTANCE_ID_SCOPE);
			RuntimeProperty.GCM_TOKEN.get().setString(token);
			boolean sent = saveGCMToken(token);
			RuntimeProperty.GCM_SENT_TOKEN_TO_SERVER.get().setBoolean(sent);
			RuntimeProperty.GCM_REGISTRATION_COMPLETE.get().setBoolean(sent);
			return sent;
		} catch (IOException e) {
			handleError(e);
			return false;
		}
	}

	@Override
	public boolean checkConnectivity() {
		return true;
	}

	/**
	 * Called after a like that produced a match: loads the partner's chat information with 5
	 * messages at offset 0, inserts a match row without checking for an existing one, and stores
	 * the messages. It then broadcasts ACTION_MATCH with count 1, the own user ID as source and
	 * the partner as user. A SOAP failure is thrown to the caller; a failed insert is only logged,
	 * and the remaining steps still run.
	 */
	@SuppressWarnings("deprecation")
	protected void createNewMatch(Integer userID, Integer sourceUserID)
			throws Exception {
		String language = Locale.getDefault().getLanguage();
		int amount = 5;
		Integer offset = 0;
		TTCChatInformation result = soap.GetChatInformation(sessionToken,
				userID, offset, amount, language, AUTH_TOKEN);

		String name = result.Name;
		String imageURL = result.ProfilePictureBig;
		String thumbnailURL = result.ProfilePictureSmall;
		Integer kind = result.RelationshipType;

		MatchEntity match = new MatchEntity();
		match.setName(name);
		match.setUserID(userID);
		match.setKind(kind);
		match.setImageURL(imageURL);
		match.setThumbnailURL(thumbnailURL);
		SeltaNoSQLDataSource datasource = application.getDatasource();
		MatchSQLTable table = datasource.getMatchTable();

		try {
			table.addData(match);
		} catch (SQLTableException e) {
			Log.e(TAG, e.getMessage(), e);
			logServerMessage(TAG, "Unable to add new match: " + e.getMessage());
		}

		List<Message> messages = parseChatInformation(result, userID);
		synchronizeMessages(messages);

		Intent intent = new Intent(SeltaNoApplication.ACTION_MATCH);
		Bundle extras = new Bundle();
		extras.putInt(SeltaNoService.EXTRA_COUNT, 1);
		extras.putInt(SeltaNoService.EXTRA_SOURCE_USERID, sourceUserID);
		extras.putInt(SeltaNoService.EXTRA_USERID, userID);
		intent.putExtras(extras);
		Context applicationContext = application.getApplicationContext();
		applicationContext.sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);

	}

	/**
	 * Both "" after logout and null after an authentication error count as logged out.
	 */
	@Override
	public boolean isLoggedIn() {
		return !TextUtils.isEmpty(sessionToken);
	}

	/**
	 * Hashes the password with SHA-1 before sending it and stores the email and hash as the login
	 * credentials, in any case, whatever result.Successful says. The AGB choice is saved before
	 * the call. Client IP, user agent and host fields are sent as null. On an exception the result
	 * keeps its defaults.
	 */
	@Override
	public RegisterResult register(String firstname, String lastname,
			String email, String password, boolean agb) {
		RegisterResult data = new RegisterResult();
		try {

			String cultureName = Locale.getDefault().getLanguage();

			String initialClientIP = null;
			String userAgent = null;
			String hostLang = null;
			String hostName = null;
			Boolean isFacebook = false;
			String facebookID = null;

			String encryptedPassword = CryptUtils.cryptWithSHA1(password);
			RuntimeProperty.PROFILE_AGB.get().setBoolean(agb);

			TTCRegisterResult result = soap.RegisterUser(email, firstname,
					lastname, encryptedPassword, cultureName, initialClientIP,
					userAgent, hostLang, hostName, isFacebook, facebookID, agb,
					AUTH_TOKEN);

			data.setSuccessful(result.Successful);
			data.setErrorCodes(result.ErrorCodes);

			RuntimeProperty.LOGIN_USER.get().setString(email);
			RuntimeProperty.LOGIN_PASSWORD.get().setString(encryptedPassword);

		} catch (Exception e) {
			handleError(e);
		}

		return data;
	}

	/**
	 * Facebook sign-up: no password is sent, isFacebook and AGB are set to true, and no login
	 * credentials are stored locally.
	 */
	@Override
	public RegisterResult registerFB(String firstname, String lastname,
			String email, String facebookID) {
		RegisterResult data = new RegisterResult();
		String encryptedPassword = null;
		try {

			String cultureName = Locale.getDefault().getLanguage();

			String initialClientIP = null;
			String userAgent = null;
			String hostLang = null;
			String hostName = null;
			Boolean isFacebook = true;
			Boolean agb = true;

			TTCRegisterResult result = soap.RegisterUser(email, firstname,
					lastname, encryptedPassword, cultureName, initialClientIP,
					userAgent, hostLang, hostName, isFacebook, facebookID, agb,
					AUTH_TOKEN);

			data.setSuccessful(result.Successful);
			data.setErrorCodes(result.ErrorCodes);

		} catch (Exception e) {
			handleError(e);
		}

		return data;
	}

	public boolean isAuthenticated(String username, String password) {
		boolean success = false;
		try {
			success = soap.IsRegistered(username, AUTH_TOKEN);
		} catch (Exception e) {
			handleError(e);
		}
		return success;
	}

	/**
	 * Tries a server logout; if it throws, the session is kept in lastSessionToken so the next
	 * performLogin retries it. Local state is then cleared in every case: session, password,
	 * Facebook login, tables and settings, the error notification and both per-user maps. The
	 * finally block cancels the alarm even if clearing throws, and the method returns true in
	 * every case.
	 */
	@Override
	public boolean logout() {
		try {
			try {
				// Only an exception keeps the token for a retry; the returned Boolean is not
				// checked.
				soap.Logout(sessionToken, AUTH_TOKEN).booleanValue();
				lastSessionToken = null;
			} catch (Throwable t) {
				handleError(t);
				lastSessionToken = sessionToken;
			}
			sessionToken = "";
			RuntimeProperty.CONFIG_SESSION.get().setString(sessionToken);

			RuntimeProperty.LOGIN_PASSWORD.get().setString("");
			clearFacebookData();
			clearUserData();

			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(NOTIFICATION_ID);
			userStateMap.clear();
			userUnreadMap.clear();
		} catch (Exception e) {
			handleError(e);
		} finally {
			if (alarmReceiver != null) {
				alarmReceiver.cancelAlarm(context);
			}
		}

		return true;
	}

	/**
	 * Logs out of the Facebook SDK only when it holds a current access token.
	 */
	@Override
	public void clearFacebookData() {
		LogHelper.d(TAG, "clearFacebookData");
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken != null) {
			LoginManager instance = LoginManager.getInstance();
			instance.logOut();
		}
	}

	/**
	 * Stops SeltaNoService with an ACTION_STOP intent, empties the match and message tables, and
	 * resets every RuntimeProperty to its default. The exceptions are CONFIG_PRO and
	 * LAST_VERSION_NAME, which survive logout and authentication errors. Both logout and
	 * showAuthenticationError call this.
	 */
	protected void clearUserData() {
		LogHelper.d(TAG, "clearUserData");

		SeltaNoSQLDataSource datasource = application.getDatasource();
		MatchSQLTable matchTable = datasource.getMatchTable();
		MessageSQLTable messageTable = datasource.getMessageTable();

		Intent stopIntent = new Intent(
				SeltaNoService.ACTION_STOP);
		stopIntent.setClass(context, SeltaNoService.class);
		context.startService(stopIntent);

		matchTable.removeAll();
		messageTable.removeAll();

		RuntimeProperty[] runtimeProperties = RuntimeProperty.values();
		for (RuntimeProperty runtimeProperty : runtimeProperties) {
			Property property = runtimeProperty.get();
			String key = property.getKey();
			// Settings are compared by key, so a property is kept only if its key equals one of
			// the two preserved keys.
			if (!key.equals(RuntimeProperty.CONFIG_PRO.get().getKey())
					&& !key.equals(RuntimeProperty.LAST_VERSION_NAME.get()
							.getKey())) {
				property.remove();
				property.applyDefaultValue();
			} else {
				Logger.d(TAG, "Dont remove: " + key);
			}
		}
	}

	/**
	 * Marks the chat with userID as read on the server. Errors are only logged, not passed to
	 * handleError, so they never count toward the authentication-failure threshold.
	 */
	@Override
	public void readChatMessages(int userID) {
		final String sessionKey = sessionToken;
		final Integer id = userID;

		try {
			soap.ReadChatMessage(sessionKey, id, AUTH_TOKEN).booleanValue();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Broadcasts ACTION_CHAT for new messages. The user ID is the common sender when all messages
	 * share one, otherwise -1. Example: senders 4 and 4 give 4 with the first message's text and
	 * image; senders 4 and 9 give -1 with null text and image.
	 */
	@Deprecated
	public void chatSearch() {
		List<Message> newMessages = new ArrayList<Message>();
		SeltaNoApplication application = (SeltaNoApplication) context
				.getApplicationContext();
		ISeltaNoRemoteService remoteService = application
				.getRemoteService();
		SeltaNoSQLDataSource datasource = application.getDatasource();

		newMessages = remoteService.getNewMessages();

		if (!ListUtils.isNullOrEmpty(newMessages)) {
			int count = newMessages.size();
			String message = null;
			String image = null;
			int userID = -1;
			for (Message liveMessage : newMessages) {
				Integer messageSourceUserID = liveMessage.getUserID();
				// -1 serves both as "not set yet" and as "mixed senders"; the loop stops at the
				// first differing sender.
				if (userID == -1) {
					userID = messageSourceUserID;
				} else if (userID != messageSourceUserID) {
					userID = -1;
					break;
				}
			}

			if (userID >= 0) {
				Message liveMessage = newMessages.get(0);
				image = liveMessage.getProfileImage();
				message = liveMessage.getText();
			}

			Intent intent = new Intent(SeltaNoApplication.ACTION_CHAT);
			intent.putExtra(SeltaNoService.EXTRA_COUNT, count);
			intent.putExtra(SeltaNoService.EXTRA_USERID, userID);
			intent.putExtra(SeltaNoService.EXTRA_MESSAGE, message);
			intent.putExtra(SeltaNoService.EXTRA_IMAGE, image);
			Context applicationContext = context.getApplicationContext();
			applicationContext.sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);
		}
	}

	/**
	 * Removes local matches that the server no longer lists, together with their messages, which
	 * are found by origin ID. New remote matches are not added here. If getMatches failed and
	 * returned null, nothing is removed, so a network error cannot wipe the local matches.
	 */
	public void matchSync() {
		SeltaNoApplication application = (SeltaNoApplication) context
				.getApplicationContext();
		ISeltaNoRemoteService remoteService = application
				.getRemoteService();

		SeltaNoSQLDataSource datasource = application.getDatasource();
		MatchSQLTable table = datasource.getMatchTable();
		MessageSQLTable messageTable = datasource.getMessageTable();

		try {
			List<MatchEntity> localMatches = table.getAllActiveData();
			List<Match> remoteMatches = remoteService.getMatches();
			if (remoteMatches != null) {
				HashSet<Integer> matchKeys = new HashSet<Integer>();
				for (Match remoteMatch : remoteMatches) {
					int userID = remoteMatch.getUserID();
					matchKeys.add(userID);
				}

				// Matches to delete are collected first and removed after the scan of the local
				// list.
				List<MatchEntity> removeMatches = new ArrayList<MatchEntity>();

				for (MatchEntity localMatch : localMatches) {
					int userID = localMatch.getUserID();
					if (!matchKeys.contains(userID)) {
						removeMatches.add(localMatch);

						List<MessageEntity> removeMessages = messageTable
								.getDatasByValue(MessageSQLTable.COLUMN_ORIGINID, userID);
						for (MessageEntity removeMessage : removeMessages) {
							messageTable.removeData(removeMessage);
						}
					}
				}

				for (MatchEntity removeMatch : removeMatches) {
					LogHelper.d(TAG, "Remove match: " + removeMatch.getName());
					table.removeData(removeMatch);
				}
			}
		} catch (SQLTableException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Sends the image string as the message body without passing it through encodeInput, and
	 * stores a local copy whose text is null and whose preview and content carry the image data.
	 * sent becomes true as soon as the server returns an ID, even if the local insert fails. The
	 * ACTION_SEND broadcast uses the fixed text "Image" and the user's own profile image.
	 */
	@Override
	public boolean sendChatImage(int userID, String preview, String image) {
		boolean sent = false;
		try {
			String sessionKey = this.sessionToken;
			Integer toUserID = userID;
			String message = image;
			Locale currentLocale = Locale.getDefault();
			String cultureName = currentLocale.getLanguage();
			Integer messageID = soap.SaveChatMessage(sessionKey, toUserID,
					message, cultureName, AUTH_TOKEN);
			sent = true;

			int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
			String ownImage = RuntimeProperty.PROFILE_IMAGE.get().getString();

			Date time = new Date();

			MessageEntity messageEntity = new MessageEntity();
			messageEntity.setOriginID(userID);
			messageEntity.setUserID(ownUserID);
			messageEntity.setMessageID(messageID);
			messageEntity.setProfileImage(ownImage);
			messageEntity.setMessage(null);
			messageEntity.setPreview(preview);
			messageEntity.setContent(image);
			messageEntity.setTime(time);
			messageEntity.setSent(sent);

			try {
				SeltaNoSQLDataSource datasource = application
						.getDatasource();
				MessageSQLTable table = datasource.getMessageTable();
				table.addData(messageEntity);
			} catch (SQLTableException e) {
				Log.e(TAG, e.getMessage(), e);
			}

			int sourceUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
			int chatUserID = userID;
			int targetUserID = userID;

			Intent intent = new Intent(SeltaNoApplication.ACTION_SEND);
			intent.putExtra(SeltaNoService.EXTRA_COUNT, 1);
			intent.putExtra(SeltaNoService.EXTRA_SOURCE_USERID, sourceUserID);
			intent.putExtra(SeltaNoService.EXTRA_CHATUSERID, chatUserID);
			intent.putExtra(SeltaNoService.EXTRA_USERID, targetUserID);
			intent.putExtra(SeltaNoService.EXTRA_MESSAGE, "Image");
			intent.putExtra(SeltaNoService.EXTRA_IMAGE, ownImage);
			Context applicationContext = context.getApplicationContext();
			applicationContext.sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);

		} catch (Exception e) {
			handleError(e);
		}
		return sent;
	}

	/**
	 * Sends the encodeInput form of the text but stores and broadcasts the original text, together
	 * with the server's message ID. sent becomes true once SaveChatMessage returns, even if the
	 * local insert fails; a null message throws inside encodeInput and returns false.
	 */
	@Override
	public boolean sendChatMessage(int userID, String message) {
		boolean sent = false;
		try {
			String sessionKey = this.sessionToken;
			Integer toUserID = userID;
			String output = encodeInput(message);
			Locale currentLocale = Locale.getDefault();
			String cultureName = currentLocale.getLanguage();
			Integer messageID = soap.SaveChatMessage(sessionKey, toUserID,
					output, cultureName, AUTH_TOKEN);
			sent = true;

			int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
			String ownImage = RuntimeProperty.PROFILE_IMAGE.get().getString();

			MessageEntity messageEntity = new MessageEntity();
			messageEntity.setOriginID(userID);
			messageEntity.setUserID(ownUserID);
			messageEntity.setMessageID(messageID);
			messageEntity.setProfileImage(ownImage);
			messageEntity.setMessage(message);
			messageEntity.setTime(new Date());
			messageEntity.setSent(sent);

			try {
				SeltaNoSQLDataSource datasource = application
						.getDatasource();
				MessageSQLTable table = datasource.getMessageTable();
				table.addData(messageEntity);
			} catch (SQLTableException e) {
				Log.e(TAG, e.getMessage(), e);
			}

			int sourceUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
			int chatUserID = userID;

			Intent intent = new Intent(SeltaNoApplication.ACTION_SEND);
			intent.putExtra(SeltaNoService.EXTRA_COUNT, 1);
			intent.putExtra(SeltaNoService.EXTRA_USERID, userID);
			intent.putExtra(SeltaNoService.EXTRA_CHATUSERID, chatUserID);
			intent.putExtra(SeltaNoService.EXTRA_SOURCE_USERID, sourceUserID);
			intent.putExtra(SeltaNoService.EXTRA_MESSAGE, message);
			intent.putExtra(SeltaNoService.EXTRA_MESSAGEID, messageID);
			intent.putExtra(SeltaNoService.EXTRA_IMAGE, ownImage);
			Context applicationContext = context.getApplicationContext();
			applicationContext.sendOrderedBroadcast(intent, SeltaNoApplication.PERMISSION_BROADCAST);

		} catch (Exception e) {
			handleError(e);
		}
		return sent;
	}

	// Characters outside the valid XML range are escaped as \\u sequences of four hex digits
	@NonNull
	private String encodeInput(String message) {
		StringBuffer output = new StringBuffer();
		for (int i = 0; i < message.length(); i++) {
			char ch = message.charAt(i);
			boolean valid = ch == 0x0009 || ch == 0x000A || (ch >= 0x0020 && ch <= 0xD7FF)
					|| (ch >= 0xE000 && ch <= 0xFFFD);
			if (!valid) {
				LogHelper.d(TAG, " reportInvalidCharacter :" + Integer.toHexString(ch));
				output.append("\\u");
				output.append(String.format("%04x", (int) ch));
			} else if (ch >= 0x007F) {
				output.append(ch);
			} else {
				LogHelper.d(TAG, "" + ch);

				output.append(ch);
			}
		}

		return output.toString();
	}

	/**
	 * True only for PasswordStatus.Success; an exception leaves status null and gives false.
	 */
	@Override
	public boolean requestPassword(String email) {
		TTCEnums.PasswordStatus status = null;
		try {
			String cultureName = Locale.getDefault().getLanguage();
			status = soap.PasswordRequest(email, cultureName, AUTH_TOKEN);
		} catch (Exception e) {
			handleError(e);
		}
		return status != null && status == TTCEnums.PasswordStatus.Success;
	}

	/**
	 * The local match and its messages are removed only after the server confirms the block. A
	 * local SQLTableException reaches handleError but does not change the returned true.
	 */
	@Override
	public boolean blockUser(Integer userID) {
		boolean success = false;
		String sessionKey = this.sessionToken;
		Integer matchID = userID;
		String authKey = AUTH_TOKEN;
		try {
			success = soap.BlockMatch(sessionKey, matchID, authKey);
			if (success) {
				performBlockMatch(matchID);
			}
		} catch (Exception e) {
			handleError(e);
		}

		return success;
	}

	/**
	 * Deletes the match row for matchID and every message whose origin is that user. SQL failures
	 * propagate to blockUser.
	 */
	protected void performBlockMatch(Integer matchID) throws SQLTableException {
		SeltaNoApplication context = (SeltaNoApplication) this.context
				.getApplicationContext();
		SeltaNoSQLDataSource datasource = context.getDatasource();
		MatchSQLTable table = datasource.getMatchTable();
		MessageSQLTable messageTable = datasource.getMessageTable();

		MatchEntity matchByValue = table.getDataByValue(
				MatchSQLTable.COLUMN_USERID, matchID + "");
		table.removeData(matchByValue);

		List<MessageEntity> messages = messageTable.getDatasByValue(
				MessageSQLTable.COLUMN_ORIGINID, matchID);
		for (MessageEntity message : messages) {
			messageTable.removeData(message);
		}
	}

	/**
	 * This method takes longitude first, but the SOAP call takes latitude first. Each coordinate
	 * is sent as its Double text (48.1 becomes "48.1") or as null. The result is never null: on
	 * failure it is empty.
	 */
	@Override
	public List<Candidate> getNearestUsers(Double longitude, Double latitude) {
		List<Candidate> candidates = new ArrayList<Candidate>();
		try {
			String authKey = AUTH_TOKEN;
			String latitudeStr = null;
			if (latitude != null) {
				latitudeStr = "" + latitude;
			}

			String longitudeStr = null;
			if (longitude != null) {
				longitudeStr = "" + longitude;
			}

			TTCArrayOfFoundUser nearestUsers = soap.GetNearestUsers(sessionToken,
					latitudeStr, longitudeStr, authKey);
			for (TTCFoundUser foundUser : nearestUsers) {
				int id = foundUser.ID;
				String imageURL = foundUser.ProfilePicture;
				int timeout = foundUser.Countdown;
				String name = foundUser.FullName;
				Candidate candidate = new Candidate(id, imageURL, timeout);
				candidate.setName(name);
				candidates.add(candidate);
			}
		} catch (Exception e) {
			handleError(e);
		}
		return candidates;
	}

	/**
	 * asciiDiff is 25 and Math.random() * 25 stays below 25, so each character lies between 'a'
	 * (97) and 'y' (121). The loop runs for i = 0 through 20, giving 21 letters, plus ".png" for a
	 * 25-character name.
	 */
	private String generateRandomImageName() {
		StringBuffer imageName = new StringBuffer();
		StringBuffer output = new StringBuffer();
		int asciiLow = 97;
		int imageNameCharCount = 20;
		int asciiMax = 122;
		int asciiDiff = asciiMax - asciiLow;
		for (int i = 0; i <= imageNameCharCount; i++) {
			char ch = (char) (asciiLow + (Math.random() * asciiDiff));
			imageName.append(ch);
		}

		imageName.append(EXTENSION_PNG);
		output.append(imageName.toString());
		return output.toString();
	}

	/**
	 * Scales only when a side exceeds R.integer.upload_image_size, requesting a square box of that
	 * size from BitmapUtils.scale. Example with a limit of 800: 1200×600 is scaled, while 800×800
	 * is passed through unchanged.
	 */
	private Bitmap getScaledImage(Bitmap rawImage) {
		Integer maxImageSize = context.getResources().getInteger(R.integer.upload_image_size);

		Bitmap uploadImage = rawImage;
		if (rawImage.getWidth() > maxImageSize
				|| rawImage.getHeight() > maxImageSize) {
			int width = maxImageSize;
			int height = maxImageSize;
			uploadImage = BitmapUtils.scale(rawImage, width, height);
		}
		return uploadImage;
	}

	/**
	 * Compression and Base64 run outside the try block, so a bitmap failure propagates to the
	 * caller. SOAP failures are only logged, not passed to handleError, and leave the UploadResult
	 * at its defaults. Base64.DEFAULT inserts line breaks into the encoded text.
	 */
	@Override
	public UploadResult uploadFile(Bitmap rawImage) {
		Bitmap uploadImage = getScaledImage(rawImage);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
		uploadImage.compress(compressFormat, 100, byteArrayOutputStream);
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		String image = Base64.encodeToString(byteArray, Base64.DEFAULT);

		String sessionKey = this.sessionToken;
		String base64String = image;
		String fileName = generateRandomImageName();
		Locale currentLocale = Locale.getDefault();
		String cultureName = currentLocale.getLanguage();
		UploadResult uploadResult = new UploadResult();
		try {
			TTCUploadFileResponseData uploadFileResponse = soap.UploadFile(
					sessionKey, base64String, fileName, cultureName, AUTH_TOKEN);
			String fullImagePath = uploadFileResponse.FullFilePath;
			uploadResult.setLargeContent(fullImagePath);

			String previewPath = uploadFileResponse.PreviewFilePath;
			uploadResult.setPreviewContent(previewPath);

			boolean success = uploadFileResponse.Success;
			uploadResult.setSuccess(success);
		} catch (Exception e) {
			Log.w(TAG, e.getMessage(), e);
		}

		return uploadResult;
	}

	/**
	 * Muting is stored only in the local match row; nothing is sent to the server.
	 */
	@Override
	public void mute(Integer userID) {
		SeltaNoApplication context = (SeltaNoApplication) this.context
				.getApplicationContext();
		SeltaNoSQLDataSource datasource = context.getDatasource();
		MatchSQLTable table = datasource.getMatchTable();

		try {
			MatchEntity matchByValue = table.getDataByValue(
					MatchSQLTable.COLUMN_USERID, userID + "");
			matchByValue.setMuted(true);
			table.updateData(matchByValue);
		} catch (SQLTableException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false when the lookup throws.
	 */
	@Override
	public boolean isMuted(Integer userID) {
		boolean retValue = false;
		SeltaNoApplication context = (SeltaNoApplication) this.context
				.getApplicationContext();
		SeltaNoSQLDataSource datasource = context.getDatasource();
		MatchSQLTable table = datasource.getMatchTable();

		try {
			MatchEntity matchByValue = table.getDataByValue(
					MatchSQLTable.COLUMN_USERID, userID + "");
			retValue = matchByValue.isMuted();
		} catch (SQLTableException sqle) {
		}
		return retValue;
	}

	/**
	 * Counterpart of mute: clears the local flag only.
	 */
	@Override
	public void unmute(Integer userID) {
		SeltaNoApplication context = (SeltaNoApplication) this.context
				.getApplicationContext();
		SeltaNoSQLDataSource datasource = context.getDatasource();
		MatchSQLTable table = datasource.getMatchTable();

		try {
			MatchEntity matchByValue = table.getDataByValue(
					MatchSQLTable.COLUMN_USERID, userID + "");
			matchByValue.setMuted(false);
			table.updateData(matchByValue);
		} catch (SQLTableException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * The local row is deleted only after the server reports that it cleared the message. Errors
	 * are only logged and never counted as authentication failures.
	 */
	@Override
	public void removeMessage(Integer messageID) {
		try {
			final String sessionKey = this.sessionToken;
			final Integer chatId = messageID;

			boolean success = soap.ClearChatMessage(sessionKey, chatId,
					AUTH_TOKEN);
			if (success) {
				SeltaNoApplication context = (SeltaNoApplication) this.context
						.getApplicationContext();
				SeltaNoSQLDataSource datasource = context.getDatasource();
				MessageSQLTable table = datasource.getMessageTable();
				try {
					MessageEntity dataByValue = table.getDataByValue(
							MessageSQLTable.COLUMN_MESSAGEID, messageID + "");
					table.removeData(dataByValue);
				} catch (SQLTableException e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}
		} catch (Throwable t) {
			Log.e(TAG, t.getMessage(), t);
		}
	}

	/**
	 * Clears the whole chat with userID on the server. Locally it deletes that chat's messages
	 * except those sent by SYSTEM_USER (ID 0), which stay visible.
	 */
	@Override
	public void clearChatConversation(Integer userID) {
		try {
			final String sessionKey = this.sessionToken;
			final Integer toUserId = userID;
			
			boolean success = soap.ClearAllChatMessages(sessionKey, toUserId, AUTH_TOKEN);
			if (success) {
				SeltaNoApplication context = (SeltaNoApplication) this.context
						.getApplicationContext();
				SeltaNoSQLDataSource datasource = context.getDatasource();
				MessageSQLTable table = datasource.getMessageTable();
				try {
					List<MessageEntity> dataByValue = table.getDatasByValue(
							MessageSQLTable.COLUMN_ORIGINID, toUserId);

					for (MessageEntity message : dataByValue) {
						int messageUserID = message.getUserID();
						if (messageUserID == SYSTEM_USER) {
							// Keep all system messages
							LogHelper.d(TAG, "Don't clear system messages");
						} else {
							table.removeData(message);
						}
					}

				} catch (SQLTableException e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}

		} catch (Throwable t) {
			handleError(t);
		}
	}

	/**
	 * Asks the server to use the Facebook picture: the type is TYPE_FACEBOOK and no image data is
	 * sent. Any non-null response counts as success, and its small and medium URLs become the
	 * stored thumbnail and profile image.
	 */
	@Override
	public boolean useFacebookProfile() {
		boolean success = false;
		final String sessionKey = this.sessionToken;
		final String type = TYPE_FACEBOOK;
		final String base64String = null;
		String fileName = null;
		try {
			TTCUpdateProfilePictureResponseData result = soap
					.UpdateProfilePicture(sessionKey, type, base64String,
							fileName, AUTH_TOKEN);
			success = result != null;
			if (success) {
				String thumbnailURL = result.ProfilePictureSmall;
				String imageURL = result.ProfilePictureMedium;
				RuntimeProperty.PROFILE_THUMBNAIL.get().setString(thumbnailURL);
				RuntimeProperty.PROFILE_IMAGE.get().setString(imageURL);
			}
		} catch (Exception e) {
			handleError(e);
		}
		return success;
	}

	/**
	 * Same flow as useFacebookProfile, but it sends the scaled bitmap as Base64 PNG with a random
	 * file name and TYPE_FILE. The scaling and encoding run outside the try block.
	 */
	@Override
	public boolean uploadProfileImage(Bitmap rawImage) {
		boolean success = false;

		Bitmap uploadImage = getScaledImage(rawImage);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores this quality value for the PNG format.
		int compress = 50;
		Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
		uploadImage.compress(compressFormat, compress, byteArrayOutputStream);
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		String image = Base64.encodeToString(byteArray, Base64.DEFAULT);

		final String sessionKey = this.sessionToken;
		final String type = TYPE_FILE;
		final String base64String = image;
		String fileName = generateRandomImageName();
		try {
			TTCUpdateProfilePictureResponseData result = soap
					.UpdateProfilePicture(sessionKey, type, base64String,
							fileName, AUTH_TOKEN);
			success = result != null;
			if (success) {
				String thumbnailURL = result.ProfilePictureSmall;
				String imageURL = result.ProfilePictureMedium;
				RuntimeProperty.PROFILE_THUMBNAIL.get().setString(thumbnailURL);
				RuntimeProperty.PROFILE_IMAGE.get().setString(imageURL);
			}

		} catch (Exception e) {
			handleError(e);
		}
		return success;
	}

	/**
	 * Every error is sent to analytics under "SOAP Fault" with its message as the category, and
	 * then logged. Only NotAuthenticatedException increments the counter. The first one is
	 * tolerated; the second and every later one call showAuthenticationError until performLogin
	 * resets the count.
	 */
	protected void handleError(Throwable t) {
		String message = t.getMessage();
		String category = message;
		AnalyticsManager.sendEvent("SOAP Fault", category, null, 0L);
		Log.w(TAG, message, t);

		if (t instanceof NotAuthenticatedException) {
			notAuthenticatedCount++;
			if (notAuthenticatedCount >= 2) {
				showAuthenticationError();
			}
		}
	}

	/**
	 * Acts only while a session token is present and isNotificationVisible reports no matching
	 * pending intent. Since it sets the token to null, later calls do nothing until the next
	 * login. The order is: notify, wipe local data and settings, log out of Facebook, then persist
	 * the null session.
	 */
	protected void showAuthenticationError() {
		if (!isNotificationVisible() && !TextUtils.isEmpty(sessionToken)) {
			showErrorNotification();
			clearUserData();
			clearFacebookData();
			sessionToken = null;
			RuntimeProperty.CONFIG_SESSION.get().setString(sessionToken);
		}
	}

	/**
	 * Tapping the notification opens StartActivityTTC in a new task with the activities above it
	 * cleared. The notification cancels itself on tap and plays the default sound.
	 * FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code.
	 */
	private void showErrorNotification() {
		String contentText = context
				.getString(R.string.authentication_error_content_text);
		Intent myIntent = new Intent(context, StartActivityTTC.class);
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP;
		myIntent.addFlags(flags);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context)
				.setContentTitle(
						context.getString(R.string.error_login_title))
				.setContentText(contentText)
				.setTicker(
						context.getString(R.string.authentication_error_content_ticker))
				.setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_SOUND)
				.setAutoCancel(true).setContentIntent(pendingIntent)
				.setSmallIcon(R.drawable.ic_launcher);

		if (ApplicationUtils.hasLollipop()) {
		}

		Notification myNotification = builder.build();

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(NOTIFICATION_ID, myNotification);

	}

	/**
	 * With FLAG_NO_CREATE, getActivity returns an existing matching PendingIntent, or null instead
	 * of creating one.
	 */
	private boolean isNotificationVisible() {
		Intent notificationIntent = new Intent(context, StartActivityTTC.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent,
				PendingIntent.FLAG_NO_CREATE);
		return pendingIntent != null;
	}

	/**
	 * Copies the server profile into RuntimeProperty: user ID, personal data, birthday parts, chat
	 * countdown, AGB, promo and Facebook flags, and search preferences. The method returns true in
	 * every case; failures only go through handleError.
	 */
	public boolean readUserInformation() {
		boolean retVal = true;
		String sessionKey = this.sessionToken;
		try {
			TTCUser userData = soap.GetUserInformation(sessionKey, AUTH_TOKEN);

			Integer userID = userData.UserID;
			RuntimeProperty.CONFIG_USERID.get().setInt(userID);
			String email = userData.Email;
			String firstname = userData.Firstname;
			String lastname = userData.Lastname;
			String gender = userData.Gender;
			String thumbnail = userData.ProfileImageSmall;
			String image = userData.ProfileImageMedium;
			String birthday = userData.Birthday;
			String countdownText = userData.Countdown;
			Boolean fbuser = userData.IsFacebookUser;
			boolean promoUser = userData.IsPromoUser;
			// Example: a Facebook user with ConfigCompleted false gets false; an email user gets
			// true whatever ConfigCompleted says.
			boolean agb = userData.ConfigCompleted || !fbuser;

			// 15 applies only when the countdown text is empty. Non-numeric text throws, and the
			// outer catch then skips every write below while CONFIG_USERID is already set.
			Integer countdown = 15;
			if (!TextUtils.isEmpty(countdownText)) {
				countdown = Integer.valueOf(countdownText);
			}

			if (!TextUtils.isEmpty(birthday)) {
				try {
					String format = context.getString(R.string.birthday_format);
					SimpleDateFormat sdf = new SimpleDateFormat(format);
					Date date = sdf.parse(birthday);
					Calendar instance = Calendar.getInstance();
					instance.setTime(date);
					int day = instance.get(Calendar.DAY_OF_MONTH);
					int month = instance.get(Calendar.MONTH);
					// Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3.
					month += 1;
					int year = instance.get(Calendar.YEAR);
					RuntimeProperty.PROFILE_DAY.get().setInt(day);
					RuntimeProperty.PROFILE_MONTH.get().setInt(month);
					RuntimeProperty.PROFILE_YEAR.get().setInt(year);
				} catch (Throwable t) {
					// A birthday that fails to parse skips only the day, month and year; the
					// remaining profile fields are still written.
					handleError(t);
				}
			}

			RuntimeProperty.PROFILE_EMAIL.get().setString(email);
			RuntimeProperty.PROFILE_FIRSTNAME.get().setString(firstname);
			RuntimeProperty.PROFILE_LASTNAME.get().setString(lastname);
			RuntimeProperty.PROFILE_GENDER.get().setString(gender);
			RuntimeProperty.PROFILE_THUMBNAIL.get().setString(thumbnail);
			RuntimeProperty.PROFILE_IMAGE.get().setString(image);
			RuntimeProperty.PROFILE_DATE.get().setString(birthday);
			RuntimeProperty.PROFILE_COUNTDOWN.get().setInt(countdown);
			RuntimeProperty.PROFILE_AGB.get().setBoolean(agb);
			RuntimeProperty.PROFILE_PROMO.get().setBoolean(promoUser);
			RuntimeProperty.PROFILE_FACEBOOK.get().setBoolean(fbuser);

			Integer favAgeFrom = userData.AgeFrom;
			Integer favAgeTo = userData.AgeTo;
			Integer perimeterFrom = userData.PerimeterFrom;
			Integer perimeterTo = userData.PerimeterTo;
			String prefGender = userData.PreferentialGender;
			Integer relationshipType = userData.RelationshipType;
			String firstDateText = userData.FirstDateText;

			RuntimeProperty.SEARCH_AGE_FROM.get().setInt(favAgeFrom);
			RuntimeProperty.SEARCH_AGE_TO.get().setInt(favAgeTo);
			RuntimeProperty.SEARCH_DISTANCE_FROM.get().setInt(perimeterFrom);
			RuntimeProperty.SEARCH_DISTANCE_TO.get().setInt(perimeterTo);
			RuntimeProperty.SEARCH_GENDER.get().setString(prefGender);
			RuntimeProperty.SEARCH_KIND.get().setInt(relationshipType);
			RuntimeProperty.SEARCH_CONDITION.get().setString(firstDateText);

		} catch (Exception e) {
			handleError(e);
		}
		return retVal;
	}

	/**
	 * In this call the language comes after AUTH_TOKEN. Returns false on any failure.
	 */
	@Override
	public boolean saveGCMToken(String token) {
		boolean success = false;
		try {
			String language = Locale.getDefault().getLanguage();
			success = soap.SaveGCMToken(sessionToken, token, AUTH_TOKEN,
					language);
		} catch (Throwable t) {
			handleError(t);
		}
		return success;
	}

	/**
	 * Rates with like false and noAction true, and reports "Skip" to analytics. It returns the
	 * server's answer but never creates a match locally, unlike performAction.
	 */
	@Override
	public boolean skipAction(int userID) {
		boolean match = false;
		Integer matchKey = userID;
		boolean like = false;
		boolean noAction = true;
		String rateAction = "Skip";
		AnalyticsManager.sendEvent("Action", rateAction, matchKey + "", 0L);

		try {
			match = soap.RateUser(sessionToken, matchKey, like, noAction,
					AUTH_TOKEN);
			LogHelper.d(TAG, "Rate User " + matchKey + " like: " + like
					+ " activated: " + match);
		} catch (Exception e) {
			handleError(e);
		}

		return match;
	}

	/**
	 * Rates with noAction false. A true answer from the server is treated as a new match, and
	 * createNewMatch stores it with the own user ID as source.
	 */
	@Override
	public boolean performAction(int userID, boolean like) {
		boolean match = false;
		Integer matchKey = userID;
		boolean noAction = false;
		String rateAction = like ? ACTION_LIKE : ACTION_DISLIKE;
		AnalyticsManager.sendEvent("Action", rateAction, matchKey + "", 0L);

		try {
			match = soap.RateUser(sessionToken, matchKey, like, noAction,
					AUTH_TOKEN);
			Log.d(TAG, "Rate User " + matchKey + " like: " + like
					+ " activated: " + match);

			if (match) {
				try {
					int sourceUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
					createNewMatch(userID, sourceUserID);
				} catch (Exception e) {
					// A failure to create the match is logged and sent to the server log rather
					// than to handleError, and the method still returns true.
					Log.e(TAG, e.getMessage(), e);
					logServerMessage(TAG,
							"Unable to create new match: " + e.getMessage());
				}
			}
		} catch (Exception e) {
			handleError(e);
		}

		return match;
	}

	/**
	 * Returns null rather than an empty list on failure; matchSync and onPostLogin rely on null to
	 * mean the fetch failed.
	 */
	@Override
	public List<Match> getMatches() {
		List<Match> matches = null;
		try {
			TTCArrayOfMatch ttcMatches = soap.GetMatches(sessionToken, AUTH_TOKEN);
			matches = parseMatches(ttcMatches);
		} catch (Exception e) {
			handleError(e);
		}
		return matches;
	}

	/**
	 * Maps ProfilePicture to the thumbnail and ProfilePictureBig to the full image; the returned
	 * list is never null.
	 */
	private List<Match> parseMatches(TTCArrayOfMatch ttcMatches) {
		List<Match> matchArray = new ArrayList<Match>();
		for (TTCMatch ttcMatch : ttcMatches) {
			int userID = ttcMatch.MatchUserID;
			String thumb = ttcMatch.ProfilePicture;
			String image = ttcMatch.ProfilePictureBig;
			String name = ttcMatch.Name;
			int kind = ttcMatch.RelationshipType;
			boolean online = ttcMatch.IsOnline;

			Match matchDetail = new Match();
			matchDetail.setUserID(userID);
			matchDetail.setName(name);
			matchDetail.setImageURL(image);
			matchDetail.setThumbnailURL(thumb);
			matchDetail.setKind(kind);

			matchArray.add(matchDetail);
		}
		return matchArray;
	}

	/**
	 * Reads only the local table; returns null when the lookup throws.
	 */
	@Override
	public MessageEntity getChatMessage(
			int messageID) {
		MessageEntity data = null;

		SeltaNoApplication context = (SeltaNoApplication) this.context
				.getApplicationContext();
		SeltaNoSQLDataSource datasource = context.getDatasource();
		MessageSQLTable table = datasource.getMessageTable();

		try {
			data = table.getDataByValue(MessageSQLTable.COLUMN_MESSAGEID, "" + messageID);
		} catch (SQLTableException e) {
			Log.e(TAG, e.getMessage(), e);
		}

		return data;
	}

	@Override
	public List<Message> getNewMessages() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Muted senders are collected first and removed in one removeAll after the loop, because
	 * removing while iterating the list would throw ConcurrentModificationException.
	 */
	private void filterMutedMessages(List<Message> newMessages) {
		if (newMessages != null) {
			SeltaNoApplication context = (SeltaNoApplication) this.context
					.getApplicationContext();
			SeltaNoSQLDataSource datasource = context.getDatasource();
			MatchSQLTable table = datasource.getMatchTable();

			List<Message> deletions = new ArrayList<Message>();
			for (Message message : newMessages) {
				int userID = message.getUserID();

				try {
					MatchEntity matchByValue = table.getDataByValue(
							MatchSQLTable.COLUMN_USERID, userID + "");
					boolean muted = matchByValue.isMuted();
					if (muted) {
						deletions.add(message);
					}
				} catch (SQLTableException e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}
			newMessages.removeAll(deletions);
		}

	}

	/**
	 * False for users missing from the map and for any state other than STATE_ONLINE.
	 */
	@Override
	public boolean isOnline(Integer userID) {
		boolean online = false;
		try {
			if (userStateMap.containsKey(userID)) {
				int state = userStateMap.get(userID);
				if (state == STATE_ONLINE) {
					online = true;
				} else {
					online = false;
				}
			}

		} catch (Exception e) {
			handleError(e);
		}
		return online;
	}

	/**
	 * Users missing from the map count as 0 unread.
	 */
	@Override
	public int getUnreadMessagesCount(Integer userID) {
		return userUnreadMap.containsKey(userID) ? userUnreadMap.get(userID)
				: 0;
	}

	/**
	 * Loads 30 messages at offset 0.
	 */
	@Override
	public List<Message> getChatProtocol(Integer userID) {
		Integer offset = 0;
		int amount = 30;
		return getChatProtocol(userID, amount, offset);
	}

	@Override
	public void reportUser(Integer userID) {
		try {
			String authKey = AUTH_TOKEN;
			soap.ReportUser(sessionToken, userID, authKey);
		} catch (Exception e) {
			handleError(e);
		}
	}

	/**
	 * Returns null on failure and a list otherwise; synchronizeMessages accepts both.
	 */
	@Override
	public List<Message> getChatProtocol(Integer userID, int amount, int offset) {
		List<Message> messages = null;
		try {
			String language = Locale.getDefault().getLanguage();
			String authKey = AUTH_TOKEN;
			TTCChatInformation result = soap.GetChatInformation(sessionToken,
					userID, offset, amount, language, authKey);
			messages = parseChatInformation(result, userID);
		} catch (Exception e) {
			handleError(e);
		}

		return messages;
	}

	/**
	 * Every message gets originID as its chat partner, whoever sent it, so both the user's own and
	 * the partner's messages are filed under the partner's conversation.
	 */
	protected List<Message> parseChatInformation(TTCChatInformation result,
			int originID) {
		List<Message> messages = new ArrayList<Message>();
		Vector<TTCMessage> ttcMessages = result.Messages;
		for (TTCMessage ttcMessage : ttcMessages) {
			Message message = createMessage(ttcMessage, originID);

			messages.add(message);
		}
		return messages;
	}

	/**
	 * ChatID becomes the message ID, OriginalImage the content and PreviewImage the preview.
	 */
	private Message createMessage(TTCMessage ttcMessage,
			final Integer originID) {
		Integer userID = ttcMessage.UserID;
		String chatMessage = ttcMessage.ChatMessage;
		String profileImage = ttcMessage.ProfilePicture;
		String sendDescription = ttcMessage.SendDescription;
		String timestamp = ttcMessage.Timestamp;
		String sentDevice = ttcMessage.SentDevice;
		Integer messageID = ttcMessage.ChatID;
		String content = ttcMessage.OriginalImage;
		String preview = ttcMessage.PreviewImage;

		Message message = new Message(userID, chatMessage);

		message.setProfileImage(profileImage);
		message.setUserID(userID);
		message.setChatUserID(originID);
		message.setTimestamp(timestamp);
		message.setMessageID(messageID);
		message.setContent(content);
		message.setPreview(preview);
		return message;
	}

	/**
	 * Does nothing when logged out. While logged in, a pending skipOffline request swallows
	 * exactly one call and clears the flag, so the following goOffline reaches the server again.
	 */
	@Override
	public void goOffline() {
		try {
			if (isLoggedIn()) {
				if (skipOffline) {
					skipOffline = false;
				} else {
					soap.GoOffline(sessionToken, AUTH_TOKEN).booleanValue();
				}

			}
		} catch (Exception e) {
			handleError(e);
		}
	}

	/**
	 * Set by skipOffline() and consumed by the next goOffline made while logged in.
	 */
	boolean skipOffline = false;

	/**
	 * Sends the online state only while a session token exists.
	 */
	@Override
	public void goOnline() {
		try {
			if (isLoggedIn()) {
				soap.GoOnline(sessionToken, AUTH_TOKEN).booleanValue();
			}
		} catch (Exception e) {
			handleError(e);
		}
	}

	/**
	 * Redeems using the stored profile email rather than the session. The profile is re-read
	 * whether or not the code was accepted, but not if RedeemCoupon throws.
	 */
	@Override
	public boolean redeemCouponCode(String string) {
		boolean redeemed = false;
		try {
			String email = RuntimeProperty.PROFILE_EMAIL.get().getString();
			redeemed = soap
					.RedeemCoupon(email, string, AUTH_TOKEN);
			readUserInformation();
		} catch (Exception e) {
			handleError(e);
		}
		return redeemed;
	}

	/**
	 * False when the call fails, which callers cannot tell apart from an incomplete configuration.
	 */
	public boolean isConfigCompleted() {
		boolean completed = false;
		try {
			completed = soap
					.ConfigCompleted(sessionToken, AUTH_TOKEN);
		} catch (Exception e) {
			handleError(e);
		}
		return completed;
	}

	/**
	 * Sends the profile values currently held in RuntimeProperty, so they must be written there
	 * before this call. On an exception the result keeps its defaults.
	 */
	@Override
	public ValidationResult updateProfile() {
		ValidationResult validationResult = new ValidationResult();
		String sessionKey = this.sessionToken;
		String firstname = RuntimeProperty.PROFILE_FIRSTNAME.get().getString();
		String lastname = RuntimeProperty.PROFILE_LASTNAME.get().getString();
		String email = RuntimeProperty.PROFILE_EMAIL.get().getString();

		String birthday = RuntimeProperty.PROFILE_DATE.get().getString();
		String selectedGender = RuntimeProperty.PROFILE_GENDER.get()
				.getString();
		Integer chatCountdown = RuntimeProperty.PROFILE_COUNTDOWN.get()
				.getInt();

		boolean agb = RuntimeProperty.PROFILE_AGB.get().getBoolean();
		String cultureName = Locale.getDefault().getLanguage();
		String imageURL = RuntimeProperty.PROFILE_IMAGE.get().getString();
		try {
			TTCSettingsValidationElement result = soap.UpdateProfileData(
					sessionKey, firstname, lastname, email, imageURL, birthday,
					selectedGender, chatCountdown, agb, cultureName, AUTH_TOKEN);
			validationResult.setValid(result.IsValid);
			List<Integer> errorCodes = new ArrayList<Integer>(
					result.ErrorCodes);
			validationResult.setErrorCodes(errorCodes);

		} catch (Exception e) {
			handleError(e);
		}
		return validationResult;
	}

	/**
	 * Sends the search settings from RuntimeProperty; only the free-text condition goes through
	 * encodeInput.
	 */
	@Override
	public ValidationResult updateSearch() {
		ValidationResult validationResult = new ValidationResult();
		String sessionKey = this.sessionToken;
		Integer perimeterFrom = RuntimeProperty.SEARCH_DISTANCE_FROM.get()
				.getInt();
		Integer perimeterTo = RuntimeProperty.SEARCH_DISTANCE_TO.get().getInt();
		Integer favAgeFrom = RuntimeProperty.SEARCH_AGE_FROM.get().getInt();
		Integer favAgeTo = RuntimeProperty.SEARCH_AGE_TO.get().getInt();
		String preferentialGender = RuntimeProperty.SEARCH_GENDER.get()
				.getString();
		Integer relationshipType = RuntimeProperty.SEARCH_KIND.get().getInt();
		String firstDateText = RuntimeProperty.SEARCH_CONDITION.get()
				.getString();
		String cultureName = Locale.getDefault().getLanguage();
		try {
			String output = encodeInput(firstDateText);
			TTCSettingsValidationElement result = soap.UpdateSearchData(
					sessionKey, perimeterFrom, perimeterTo, favAgeFrom,
					favAgeTo, preferentialGender, relationshipType, output,
					cultureName, AUTH_TOKEN);
			validationResult.setValid(result.IsValid);
			List<Integer> errorCodes = new ArrayList<Integer>(
					result.ErrorCodes);
			validationResult.setErrorCodes(errorCodes);
		} catch (Exception e) {
			handleError(e);
		}

		// Runs even if the update failed, so CONFIG_COMPLETED always reflects the server's latest
		// answer, or false when that query fails too.
		boolean configCompleted = isConfigCompleted();
		RuntimeProperty.CONFIG_COMPLETED.get().setBoolean(configCompleted);

		return validationResult;
	}

	public void readChatInformation(Integer userID) {
		String sessionKey = this.sessionToken;
		Integer offset = 0;
		Integer amount = 30;
		String languageKey = Locale.getDefault().getLanguage();
		try {
			soap.GetChatInformation(sessionKey, userID, offset, amount,
					languageKey, AUTH_TOKEN);
		} catch (Exception e) {
			handleError(e);
		}
	}

	/**
	 * Makes the next goOffline skip its server call once.
	 */
	@Override
	public void skipOffline() {
		skipOffline = true;
	}

}

/*
 * Names used for analytics reporting. Screen identifiers are string resource ids that must be
 * turned into text, for example with getString, before they can serve as a screen name. Categories
 * and actions are literal strings passed straight into event hits.
 */
package com.seltano;

/**
 * Classes implementing this interface can use these constants without qualification.
 */
public interface ISeltaNoAnalyticsConstants {

	/* Screens. */
	public static final int ANALYTICS_SCREEN_ID_REGISTER = R.string.screen_register;
	/**
	 * These values are generated resource ids that can change between builds, so they should not
	 * be stored or reported as numbers.
	 */
	public static final int ANALYTICS_SCREEN_ID_WAIT_REGISTER = R.string.screen_wait_register;

	public static final int ANALYTICS_SCREEN_ID_LOGIN = R.string.screen_login;
	public static final int ANALYTICS_SCREEN_ID_WAIT_PASSWORD = R.string.screen_wait_password;
	public static final int ANALYTICS_SCREEN_ID_FORGETPASSWORD = R.string.screen_password;

	public static final int ANALYTICS_SCREEN_ID_SEARCH = R.string.screen_search;
	public static final int ANALYTICS_SCREEN_ID_MATCHES = R.string.screen_matches;
	public static final int ANALYTICS_SCREEN_ID_CHAT = R.string.screen_chat;

	public static final int ANALYTICS_SCREEN_ID_SETTINGS_APP = R.string.screen_settings_app;
	public static final int ANALYTICS_SCREEN_ID_SETTINGS_PROFILE = R.string.screen_settings_profile;
	public static final int ANALYTICS_SCREEN_ID_SETTINGS_SEARCH = R.string.screen_settings_search;
	public static final int ANALYTICS_SCREEN_ID_UPGRADE = R.string.screen_settings_upgrade;
	public static final int ANALYTICS_SCREEN_ID_ABOUT = R.string.screen_about;
	public static final int ANALYTICS_SCREEN_ID_WELCOME = R.string.screen_welcome;
	
	/* Categories. */
	public static final String ANALYTICS_CATEGORY_ERROR = "Error";
	
	/**
	 * Category strings appear verbatim in reports, so renaming one files new events under a
	 * different name from the existing data.
	 */
	public static final String ANALYTICS_CATEGORY_ACTION = "Action";
	
	public static final String ANALYTICS_CATEGORY_MATCH = "Match";
	
	public static final String ANALYTICS_CATEGORY_SOAP = "SOAP";
	public static final String ANALYTICS_CATEGORY_SOAP_FAULT = "SOAP Fault";
	
	public static final String ANALYTICS_CATEGORY_UPGRADE = "Upgrade";
	public static final String ANALYTICS_CATEGORY_SEARCH = "Search";
	public static final String ANALYTICS_CATEGORY_MENU = "Menu";

	public static final String ANALYTICS_CATEGORY_SignalR = "SignalR";
	
	/* Action. */
	public static final String ANALYTICS_ACTION_ERROR_LOGIN = "Login";
	/**
	 * Action strings are free text paired with a category where an event is sent; nothing here
	 * ties an action to one category.
	 */
	public static final String ANALYTICS_ACTION_ERROR_LOGIN_FB = "LoginFB";
	public static final String ANALYTICS_ACTION_ERROR_REGISTER = "Register";
	public static final String ANALYTICS_ACTION_UPGRADE = "Buy";
	public static final String ANALYTICS_ACTION_SEARCH_PLAY = "Play";
	public static final String ANALYTICS_ACTION_SEARCH_PAUSE = "Pause";

	public static final String ANALYTICS_ACTION_MENU_MUTE = "Mute";
	public static final String ANALYTICS_ACTION_MENU_CLEAR = "Clear";
	public static final String ANALYTICS_ACTION_MENU_BLOCK = "Block";
	public static final String ANALYTICS_ACTION_MENU_HELP = "Help";
	public static final String ANALYTICS_ACTION_MENU_LOGOUT = "Logout";
	public static final String ANALYTICS_ACTION_MENU_CONTACT = "Contact";
	public static final String ANALYTICS_ACTION_CODE = "Code";

}

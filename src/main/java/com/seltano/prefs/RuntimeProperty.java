/*
 * Lists named app settings, each holding one typed Property built from a storage key and a default
 * value. The static type of the default chooses the constructor, and that chooses the Property
 * class. String literals give StringProperty, int literals box to Integer and give
 * IntegerProperty, and true or false give BooleanProperty. Callers reach the setting through
 * get().
 */
package com.seltano.prefs;

import com.jalrinor.basic.binding.BooleanProperty;
import com.jalrinor.basic.binding.FloatProperty;
import com.jalrinor.basic.binding.IntegerProperty;
import com.jalrinor.basic.binding.Property;
import com.jalrinor.basic.binding.StringProperty;

public enum RuntimeProperty
{
	/**
	 * A bare null would match every constructor and fail to compile as ambiguous, so the (String)
	 * cast makes those entries StringProperty with a null default.
	 */
	PROFILE_FIRSTNAME("profile_firstname","")
	,PROFILE_LASTNAME("profile_lastname","")
	,PROFILE_EMAIL("profile_email","")
	,PROFILE_DATE("profile_date","")
	,PROFILE_GENDER("profile_gender", "")
	,PROFILE_COUNTDOWN("profile_countdown", 10)
	,PROFILE_THUMBNAIL("profile_thumbnail", (String)null)
	,PROFILE_IMAGE("profile_image", (String)null)
	,PROFILE_AGB("profile_agb", false)
	,PROFILE_PROMO("profile_promo", false)
	,PROFILE_FACEBOOK("profile_facebook", false)
	,PROFILE_DAY("profile_day", -1)
    ,PROFILE_MONTH("profile_month", -1)
    ,PROFILE_YEAR("profile_year", -1)
	,SEARCH_AGE_FROM("search_age_from", 16)
	,SEARCH_AGE_TO("search_age_to", 99)
	,SEARCH_DISTANCE_FROM("search_distance_from", 1)
	,SEARCH_DISTANCE_TO("search_distance_to", 200)
	,SEARCH_KIND("search_kind", PropertyConstants.SEARCH_KIND_FRIEND)
	,SEARCH_GENDER("search_gender", "")
	,SEARCH_CONDITION("search_condition", "")
	,CONFIG_COMPLETED("config_completed", false)
	,CONFIG_USERID("config_userid", 0)
	,CONFIG_SESSION("config_session", "")
	,CONFIG_PRO("config_pro", false)
	,LOGIN_USER("login_user", "")
	,LOGIN_PASSWORD("login_password", "")
	,LOGIN_AUTOLOGIN("login_autologin", true)
	,APP_NOTIFICATION("app_notification", true)
	,APP_BACKGROUND("app_background", true)
	,GCM_TOKEN("gcm_token", (String)null)
	,GCM_SENT_TOKEN_TO_SERVER("gcm_token_sent", false)
	,GCM_REGISTRATION_COMPLETE("gcm_registered", false)
	,FACEBOOK_MAIL("fb_mail", "")
	,LAST_VERSION_NAME("version_name", "");
	
	/**
	 * Created once per constant when the enum initializes, and the same instance is returned by
	 * every call to get().
	 */
	private Property property;
	
	private RuntimeProperty(String name, Boolean defaultValue)
	{
		property = new BooleanProperty(name, defaultValue);
	}
	
	private RuntimeProperty(String name, String defaultValue)
	{
		property = new StringProperty(name, defaultValue);
	}
	
	private RuntimeProperty(String name, Float defaultValue)
	{
		property = new FloatProperty(name, defaultValue);
	}
	
	private RuntimeProperty(String name, Integer defaultValue)
	{
		property = new IntegerProperty(name, defaultValue);
	}
	
	public Property get()
	{
		return property;
	}
}

/*
 * Entry screen that sends the user to email login, registration, Google sign-in or Facebook login,
 * and skips itself when a session already exists. onCreate sets up the Facebook SDK and the
 * CallbackManager that the login button is registered with in onCreateView, and onActivityResult
 * hands Facebook results back to that manager. A Facebook login goes from the button callback
 * through a Graph request to onLoginComplete and then performFBLogin. There it logs in on the
 * remote service, registers and retries once if the account is unknown, and then opens the main or
 * configuration activity. The Facebook email saved there lets onResume log in again silently while
 * a Facebook profile and token remain, and the performingFBLogin flag stops a second Facebook
 * login from starting while one is running.
 */
package com.seltano.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.jalrinor.basic.utils.FacebookUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.progress.ProgressTask;
import com.seltano.ConfigActivity;
import com.seltano.R;
import com.seltano.SeltaNoActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.RegisterResult;
import com.seltano.util.TTCFontUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeFragment extends LoginFragment {
    public static final String TAG = LogHelper.makeLogTag(WelcomeFragment.class);

    private LoginButton facebookLoginButton;
    /**
     * Set when a Facebook login task starts and cleared in its onPostExecute; while it is true,
     * further performFBLogin calls only log and return.
     */
    private boolean performingFBLogin = false;
    /**
     * Created in onCreate, before onCreateView registers the login button with it, and fed by
     * onActivityResult.
     */
    private CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();

        // The SDK must be initialized before the layout's LoginButton is inflated, and onCreate
        // runs before onCreateView.
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The key hash is only logged; nothing else here uses it.
        String keyHash = FacebookUtils.generateFacebookHashKey(getActivity());
        Log.d(TAG, "Facebook hash: " + keyHash);

        FragmentActivity activity = getActivity();
        SeltaNoApplication app = (SeltaNoApplication) activity.getApplicationContext();
        ISeltaNoRemoteService service = app.getRemoteService();

        // A live session skips this screen entirely: the main activity opens and this one
        // finishes, so it does not stay behind it.
        if (service.isLoggedIn()) {
            Intent intent = new Intent(activity, SeltaNoActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Profile profile = Profile.getCurrentProfile();

            if (profile != null) {
                String firstName = profile.getFirstName();
                String lastName = profile.getLastName();

                Log.v(TAG, "Logged, user name=" + firstName + " " + lastName);

                AccessToken token = AccessToken.getCurrentAccessToken();
                // The token can be missing even when a profile is cached; then no silent login is
                // tried.
                String tokenString = token == null ? null : token.getToken();

                // Perform login with the stored Facebook mail, while the token is still there
                String fbMail = RuntimeProperty.FACEBOOK_MAIL.get().getString();
                if (!TextUtils.isEmpty(fbMail) && tokenString != null) {
                    // The Facebook access token goes where performLogin takes a password, paired
                    // with the email that performFBLogin stored.
                    performLogin(fbMail, tokenString);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.d(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        // setFragment(this) routes the Facebook login result to this fragment, so without this
        // forwarding the button callbacks would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scales the Facebook icon: a 24x24 px intrinsic icon gets 34x34 bounds, since 24 * 1.45 =
        // 34.8 is truncated by the int cast.
        final float proportion = 1.45f;

        FragmentActivity activity = getActivity();

        // Add facebook drawable
        Resources res = activity.getResources();
        Drawable facebookIcon = res.getDrawable(R.drawable.com_facebook_button_icon);
        facebookIcon.setBounds(0, 0, (int) (facebookIcon.getIntrinsicWidth() * proportion), (int) (facebookIcon.getIntrinsicHeight() * proportion));
        facebookLoginButton.setCompoundDrawables(facebookIcon, null, null, null);
        facebookLoginButton.setCompoundDrawablePadding(res.getDimensionPixelSize(R.dimen.fb_margin_override_textpadding));
        // onActivityCreated runs after onCreateView, so this padding replaces the 20 px on every
        // side set there, and the right padding becomes 0.
        facebookLoginButton.setPadding(
                res.getDimensionPixelSize(R.dimen.fb_margin_override_lr),
                res.getDimensionPixelSize(R.dimen.fb_margin_override_top),
                0,
                res.getDimensionPixelSize(R.dimen.fb_margin_override_bottom)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_welcome, container, false);

        View btnRegister = v.findViewById(R.id.start_btn_register);
        TextView btnLogin = (TextView) v.findViewById(R.id.start_btn_login);
        facebookLoginButton = (LoginButton) v.findViewById(R.id.start_btn_facebook);
        SignInButton btnGooglePlus = (SignInButton) v.findViewById(R.id.start_btn_googleplus);

        // fromHtml lets the login string resource carry markup for styled text.
        btnLogin.setText(Html.fromHtml(getString(R.string.welcome_login)));

        Typeface currTypeface = facebookLoginButton.getTypeface();
        Typeface myTypeface = null;
        // Keeps the button's current style, such as bold, on the TTC font, and falls back to
        // NORMAL when the button has no typeface yet.
        if (currTypeface != null) {
            int currStyle = currTypeface.getStyle();
            myTypeface = TTCFontUtils.getTypeFace(getActivity(), currStyle);
            facebookLoginButton.setTypeface(myTypeface);
        } else {
            myTypeface = TTCFontUtils.getTypeFace(getActivity(), Typeface.NORMAL);
            facebookLoginButton.setTypeface(myTypeface);
        }

        facebookLoginButton.setBackgroundResource(R.drawable.fb_button);
        List<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        permissions.add("email");
        // The email permission backs the email field requested from the Graph API below, which
        // performFBLogin uses as the login name.
        facebookLoginButton.setReadPermissions(permissions);
        // Routes the Facebook login activity's result to this fragment's onActivityResult instead
        // of the activity's.
        facebookLoginButton.setFragment(this);
        facebookLoginButton.setPadding(20, 20, 20, 20);
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            private final String TAG = LogHelper.makeLogTag(FacebookCallback.class);

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "onSuccess");

                AccessToken token = loginResult.getAccessToken();
                token.getToken();

                // The me request runs asynchronously and asks only for the email and name fields;
                // its callback can arrive after the screen is gone, which is why it checks the
                // activity.
                GraphRequest request = GraphRequest.newMeRequest(
                        token,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject user, GraphResponse response) {
                                FragmentActivity activity = getActivity();
                                // Left screens take no login.
                                if (activity != null) {
                                    onLoginComplete(activity, user, response);
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "email,name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel");

                // Cancelling only shows a dialog; no login state changes and no analytics event is
                // sent.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle(getString(R.string.error_login_title));
                alertDialog.setMessage(getString(R.string.error_login_fb_canceled));
                alertDialog.setIcon(R.drawable.ic_launcher);
                alertDialog.show();
            }

            @Override
            public void onError(FacebookException e) {
                String message = e.getMessage();
                Log.d(TAG, "onError: " + message);

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle(getString(R.string.error_login_title));
                alertDialog.setMessage(getString(R.string.error_login_fb_profile_message));
                alertDialog.setIcon(R.drawable.ic_launcher);
                alertDialog.show();

                // The tracker is initialized from the application context right before the event,
                // and the exception message becomes the event label.
                Context context = getContext().getApplicationContext();
                AnalyticsManager.initializeAnalyticsTracker(context);
                AnalyticsManager.sendEvent("Error", "LoginFB", message, 0L);
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MaterialActivity activity = (MaterialActivity) getActivity();

                LoginFragment loginFragment = new LoginFragment();
                // Passes true here and for registration, unlike the false used when
                // WaitForPasswordFragment returns to this screen.
                activity.switchFragment(loginFragment, true);
            }
        });
        btnGooglePlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MaterialActivity activity = (MaterialActivity) getActivity();
                // Google sign-in is left entirely to the host activity's startLoginProcess.
                activity.startLoginProcess();
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MaterialActivity activity = (MaterialActivity) getActivity();

                RegisterFragment registerFragment = new RegisterFragment();
                activity.switchFragment(registerFragment, true);
            }
        });

        return v;
    }

    private void onLoginComplete(FragmentActivity activity, final JSONObject user, GraphResponse response) {
        // The token is read from the SDK's current state, not handed over from the login callback.
        final AccessToken token = AccessToken.getCurrentAccessToken();
        LogHelper.d(TAG, "Logged in using facebook");
        LogHelper.d(TAG, "Access Token: " + token);

        SeltaNoApplication app = (SeltaNoApplication) activity.getApplicationContext();
        ISeltaNoRemoteService service = app.getRemoteService();
        // A session can exist by the time the Graph request answers; then Facebook login is
        // skipped and the server is told why.
        if (service.isLoggedIn()) {
            service.logServerMessage(TAG, "No need for FB login, user have a session");

            Intent intent = new Intent(activity, SeltaNoActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // A failed request gives no user: it goes on as one who shares nothing.
            performFBLogin(user != null ? user : new JSONObject(), token);
        }
    }

    private void performFBLogin(final JSONObject user, final AccessToken accessToken) {
        final FragmentActivity activity = getActivity();

        // Returns before the guard flag is set, so a detached fragment does not block a later
        // attempt.
        if (activity == null) {
            return;
        }

        // Check service
        SeltaNoApplication app = (SeltaNoApplication) activity.getApplicationContext();
        final ISeltaNoRemoteService service = app.getRemoteService();

        // Skip if a login request is already running
        if (performingFBLogin) {
            Log.w(TAG, "Login already performing, skip another request");
            service.logServerMessage(TAG, "Login already performing, skip another request");
        } else {
            // Cleared only in the task's onPostExecute.
            performingFBLogin = true;

            String tempUserid = null;
            String tempFirstName = null;
            String tempLastName = null;
            String tempEmail = null;

            Profile profile = Profile.getCurrentProfile();
            // With a cached profile, the id and names come from it and only the email from the
            // Graph user; without one, the id and email come from the Graph user and the names
            // stay null.
            if (profile != null) {
                tempUserid = profile.getId();
                tempFirstName = profile.getFirstName();
                tempLastName = profile.getLastName();
                Uri uri = profile.getProfilePictureUri(100, 100);
                Log.d(TAG, "" + uri);
                uri = profile.getLinkUri();
                Log.d(TAG, "" + uri);
                try {
                    // JSONObject.get throws JSONException when the key is missing, as with the
                    // empty object used after a failed request, and that leaves tempEmail null.
                    tempEmail = (String) user.get("email");
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            } else {
                try {
                    // optString does not throw on a missing id, unlike get, which is used for the
                    // email.
                    tempUserid = user.optString("id");
                    tempEmail = (String) user.get("email");
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

            LogHelper.d(TAG, "Facebook userid:" + tempUserid);

            final String fbEmail = tempEmail;
            // Stored even when null; onResume reads it back and tries a silent login only when it
            // is non-empty and a token is present.
            RuntimeProperty.FACEBOOK_MAIL.get().setString(fbEmail);
            final String fbFirstName = tempFirstName;
            final String fbLastName = tempLastName;
            final String fbUserid = tempUserid;

            new ProgressTask<Void>(getActivity()) {
                // Shadows the fragment's TAG so the server messages sent from this task carry this
                // name.
                private final static String TAG = "FBLoginProgressTask";

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // Clears the guard set in performFBLogin so the next Facebook login can run.
                    performingFBLogin = false;
                }

                @Override
                public Void performProgress() throws Throwable {
                    FragmentActivity activity = getActivity();

                    // The fragment can detach before the task runs; then no login is attempted and
                    // only a server message is sent.
                    if(activity == null) {
                        service.logServerMessage(TAG, "Can't perform login, no activity given");
                    } else {
                        String token = accessToken.getToken();
                        com.seltano.service.LoginResult result = service.loginFB(fbEmail, token);

                        RegisterResult registerResult = null;

                        boolean success = result.isSuccessful();
                        if (!success) {
                            // Registration is tried only when login failed and the server reports
                            // the account as unregistered; a registered account whose login failed
                            // goes to the failure branch with registerResult still null.
                            if (!result.isRegistered()) {
                                // Try to register

                                registerResult = service.registerFB(fbFirstName, fbLastName, fbEmail, fbUserid);
                                if (registerResult.isSuccessful()) {
                                    // Perform login
                                    result = service.loginFB(fbEmail, token);
                                    success = result.isSuccessful();
                                }
                            }
                        }

                        if (success) { // Complete user login
                            RuntimeProperty.LOGIN_USER.get().setString(fbEmail);

                            boolean configCompleted = RuntimeProperty.CONFIG_COMPLETED.get().getBoolean();
                            // Users who have not completed configuration go to ConfigActivity
                            // first; both paths finish this activity.
                            if (configCompleted) {
                                Intent intent = new Intent(activity, SeltaNoActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                Intent intent = new Intent(activity, ConfigActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        } else {
                            // Only a failed registration shows an error to the user, through
                            // showErrorMessage; a plain login failure is only logged to the
                            // server.
                            if (registerResult != null && !registerResult.isSuccessful()) {
                                service.logServerMessage(TAG, "Can't perform fb register, no success");

                                showErrorMessage(registerResult);
                            } else {
                                service.logServerMessage(TAG, "Can't perform login, no success");
                            }

                            // Stored Facebook data is cleared on every failure, and the failure
                            // then goes to analytics with the Facebook email as its label.
                            service.clearFacebookData();

                            Context context = activity.getApplicationContext();
                            AnalyticsManager.initializeAnalyticsTracker(context);
                            AnalyticsManager.sendEvent("Error", "LoginFB", fbEmail, 0L);
                        }
                    }

                    return null;
                }
            };

        }
    }
}

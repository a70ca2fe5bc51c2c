/*
 * Shows a login form, checks what the user typed and signs the user in through the application's
 * remote service. onCreate takes the service from the application object. onCreateView wires the
 * login, forgot-password and cancel buttons, fills in the stored email, and logs in at once when a
 * stored email and password are both non-empty. performLogin calls service.login inside a
 * ProgressTask and branches on the result: success stores the credentials and opens the main or
 * config activity, a not-activated code moves to WaitForActivationFragment, and other failures go
 * to handleLoginError. Failures show a bulleted dialog built from the error codes and highlight
 * the fields those codes point to; unmark clears the highlights before each new attempt.
 */
package com.seltano.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrinor.basic.utils.ListUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.progress.ProgressTask;
import com.jalrinor.gui.utils.NetworkUtils;
import com.seltano.ConfigActivity;
import com.seltano.R;
import com.seltano.SeltaNoActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.LoginResult;
import com.seltano.service.RegisterResult;
import com.seltano.service.SeltaNoRemoteService;
import com.seltano.util.TTCErrorUtils;

import java.util.List;

public class LoginFragment extends Fragment {

    private static final String TAG = LogHelper.makeLogTag(LoginFragment.class);
    /**
     * Set in onCreate, which runs before onCreateView, so the automatic login started from
     * onCreateView already has a service to call.
     */
    private ISeltaNoRemoteService service;
    /**
     * Null until onCreateView inflates the layout; the private markError checks for null before
     * touching either field.
     */
    private EditText emailView;
    private EditText passwordView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The cast requires the application class to be SeltaNoApplication; any other class throws
        // ClassCastException here.
        SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
        service = application.getRemoteService();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment returns the view and the fragment machinery
        // adds it to the container.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_login, container,
                false);
        emailView = (EditText) rootView.findViewById(R.id.login_email);
        passwordView = (EditText) rootView.findViewById(R.id.login_password);

        View cancel = rootView.findViewById(R.id.login_cancel);
        View login = rootView.findViewById(R.id.login_login);
        View forgot = rootView.findViewById(R.id.login_forgotpassword);

        login.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Clears highlights from the previous attempt first, so only this attempt's
                // problems stay marked.
                unmark();
                CharSequence emailSequence = emailView.getText().toString();
                CharSequence passwordSequence = passwordView.getText().toString();
                // Only the email is trimmed; spaces around the password are sent as typed.
                String email = TextUtils.toEmptyNullable(emailSequence).trim();
                String password = TextUtils.toEmptyNullable(passwordSequence);
                final FragmentActivity activity = getActivity();

                // Without a connection the handler stops here, before any validation dialog or
                // field marking.
                if (!NetworkUtils.checkNetworkConnection(activity)) {
                    return;
                }

                // This branch uses the register error strings and also marks the empty fields via
                // markEmpty, while the password-only branch below shows login strings and marks
                // nothing.
                if (TextUtils.isEmpty(email, password)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    activity).create();
                            alertDialog.setTitle(
                                    getString(R.string.error_register_title));
                            alertDialog.setMessage(
                                    getString(R.string.error_register_empty_message));
                            alertDialog.setIcon(R.drawable.ic_launcher);
                            alertDialog.show();
                        }
                    });
                    markEmpty();

                } else if (TextUtils.isEmpty(password)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    activity).create();
                            alertDialog.setTitle(
                                    getString(R.string.error_login_title));
                            alertDialog.setMessage(
                                    getString(R.string.error_login_nopw_message));
                            alertDialog.setIcon(R.drawable.ic_launcher);
                            alertDialog.show();
                        }
                    });

                } else {
                    performLogin(email, password);

                }

            }


        });

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The cast requires the host activity to be a MaterialActivity, which owns
                // switchFragment.
                MaterialActivity activity = (MaterialActivity) getActivity();
                Fragment fragment = new ForgotPasswordFragment();
                activity.switchFragment(fragment, true);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // Cancel does whatever the activity does for Back, so it leaves this screen the
                // same way the Back key would.
                activity.onBackPressed();
            }
        });

        // Pre-fills the email field from the stored login user, so a returning user sees their
        // address.
        String email = RuntimeProperty.LOGIN_USER.get().getString();
        emailView.setText(email);

        String password = RuntimeProperty.LOGIN_PASSWORD.get().getString();
        // Both stored values must be non-empty; performLogin writes this pair after a successful
        // login or a not-activated result.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            performLogin(email, password);
        }

        return rootView;
    }

    /**
     * Reads the current field text, so it marks only the field or fields that are empty now.
     */
    protected void markEmpty() {
        String email = TextUtils.toEmptyNullable(emailView.getText());
        String password = TextUtils.toEmptyNullable(passwordView.getText());

        if (TextUtils.isEmpty(password)) {
            passwordView.setBackgroundResource(R.drawable.ttc_main_input_error);
        }
        if (TextUtils.isEmpty(email)) {
            emailView.setBackgroundResource(R.drawable.ttc_main_input_error);
        }
    }

    protected void performLogin(final String email, final String password) {
        LogHelper.d(TAG, "performLogin");
        // The login runs in performProgress; its dialogs and fragment switches are posted with
        // runOnUiThread.
        new ProgressTask(getActivity()) {
            @Override public Void performProgress() throws Throwable {
                LogHelper.d(LoginFragment.TAG, "performLoginTask");
                LoginResult result = service.login(email, password);
                boolean successful = result.isSuccessful();
                FragmentActivity activity = LoginFragment.this.getActivity();
                if (successful) {
                    RuntimeProperty.LOGIN_USER.get().setString(email);
                    // The stored password is the output of hashPassword, not the text the user
                    // typed.
                    RuntimeProperty.LOGIN_PASSWORD.get().setString(SeltaNoRemoteService.hashPassword(password));
                    LogHelper.d(LoginFragment.TAG,
                            "Login successful for user: "
                                    + email);
                    boolean completed =
                            RuntimeProperty.CONFIG_COMPLETED.get()
                                    .getBoolean();
                    // CONFIG_COMPLETED picks the next activity: the main screen once configuration
                    // is done, the config screen otherwise; finish closes this activity in both
                    // cases.
                    if (completed) {
                        Intent intent = new Intent(activity,
                                SeltaNoActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity,
                                ConfigActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                } else if (!(LoginFragment.this instanceof WaitForActivationFragment)
                        && result.getErrorCodes() != null
                        && result.getErrorCodes().contains(TTCErrorUtils.LOGIN_NOT_ACTIVATED)) {
                    // Not activated yet: the wait screen logs in again with these credentials.
                    RuntimeProperty.LOGIN_USER.get().setString(email);
                    RuntimeProperty.LOGIN_PASSWORD.get().setString(SeltaNoRemoteService.hashPassword(password));
                    // The instanceof guard above applies when this code runs inside a
                    // WaitForActivationFragment: a not-activated result then goes to
                    // handleLoginError instead of opening another wait screen.
                    final MaterialActivity materialActivity = (MaterialActivity) activity;
                    materialActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            materialActivity.switchFragment(new WaitForActivationFragment(), false);
                        }
                    });
                } else {
                    // Reached for any failure that the not-activated branch does not handle,
                    // including not-activated results inside WaitForActivationFragment.
                    handleLoginError(result, email);
                }

                // The task's result type is Void, so null is the only value it can return.
                return null;
            }
        };
    }

    protected void handleLoginError(LoginResult result, String email) {
        // Java picks the LoginResult overload of showErrorMessage from the parameter type.
        showErrorMessage(result);
        LogHelper.d(TAG,
                "Login failed for user: " + email);
        FragmentActivity activity = getActivity();
        Context applicationContext = activity.getApplicationContext();
        // The tracker is initialized on every failure before the event is sent; the event carries
        // the email as text and 0L as its number.
        AnalyticsManager.initializeAnalyticsTracker(applicationContext);
        AnalyticsManager.sendEvent("Error", "Login", email, 0L);
    }

    /**
     * Same steps as the LoginResult overload below, for a RegisterResult: the message is built on
     * the calling thread, while marking and the dialog run on the UI thread.
     */
    protected void showErrorMessage(RegisterResult result) {
        FragmentActivity activity = getActivity();
        final List<Integer> errorCodes = result.getErrorCodes();
        // Turns the list of error codes into one bulleted text for the dialog body.
        final CharSequence errorMessage = TTCErrorUtils.buildBulletErrorMessage(activity, errorCodes);
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // Fields are marked before the dialog opens, so the highlights are already in
                // place when the user closes it.
                markError(result);
                AlertDialog alertDialog = new AlertDialog.Builder(
                        activity).create();
                alertDialog.setTitle(
                        R.string.error_default_title);
                alertDialog.setMessage(errorMessage);
                alertDialog.setIcon(R.drawable.ic_launcher);
                alertDialog.show();
            }
        });
    }

    /**
     * The error codes are read once, here, and the same list feeds both the dialog text and the
     * field marking.
     */
    protected void showErrorMessage(LoginResult result) {
        FragmentActivity activity = getActivity();
        final List<Integer> errorCodes = result.getErrorCodes();
        final CharSequence errorMessage = TTCErrorUtils.buildBulletErrorMessage(activity, errorCodes);
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                markError(result);
                AlertDialog alertDialog = new AlertDialog.Builder(
                        activity).create();
                alertDialog.setTitle(
                        R.string.error_default_title);
                alertDialog.setMessage(errorMessage);
                alertDialog.setIcon(R.drawable.ic_launcher);
                alertDialog.show();
            }
        });
    }

    protected void unmark() {
        // Puts both fields back on the normal input drawable, undoing markEmpty and markError.
        passwordView.setBackgroundResource(R.drawable.ttc_main_input);
        emailView.setBackgroundResource(R.drawable.ttc_main_input);

    }

    /**
     * Takes the error codes out of the result and hands them to the shared list overload.
     */
    protected void markError(RegisterResult registerResult) {
        List<Integer> errorCodes = registerResult.getErrorCodes();
        markError(errorCodes);
    }

    /**
     * Takes the error codes out of the login result and hands them to the shared list overload
     * that sets the backgrounds.
     */
    protected void markError(LoginResult loginResult) {
        List<Integer> errorCodes = loginResult.getErrorCodes();
        markError(errorCodes);
    }

    // Error code 3 marks the email field, error code 10 the password field.
    private void markError(List<Integer> errorCodes) {
        // A null or empty list marks nothing, so each field keeps its current background.
        if (!ListUtils.isNullOrEmpty(errorCodes)) {
            if (errorCodes.contains(TTCErrorUtils.PROFILE_EMAIL)) {
                if (emailView != null) {
                    emailView.setBackgroundResource(R.drawable.ttc_main_input_error);
                }
            }
            if (errorCodes.contains(TTCErrorUtils.LOGIN_WRONG_PASSWORD)) {
                if (passwordView != null) {
                    passwordView.setBackgroundResource(R.drawable.ttc_main_input_error);
                }
            }

        }
    }
}

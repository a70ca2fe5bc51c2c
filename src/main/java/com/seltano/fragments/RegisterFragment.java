/*
 * Registration form that reuses LoginFragment's login flow and overrides its field-marking and
 * error hooks. Clicking register clears the markings, then checks network, empty fields, matching
 * emails and password validity in that order. The first failure shows a dialog and stops. Only
 * when all checks pass is a ProgressTask built around service.register. On success it calls
 * performLogin with credentials read from RuntimeProperty; on failure, showErrorMessage lists the
 * server's error codes and markError highlights the matching fields.
 */
package com.seltano.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrinor.basic.utils.ListUtils;
import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.progress.ProgressTask;
import com.jalrinor.gui.utils.NetworkUtils;
import com.seltano.R;
import com.seltano.SeltaNoApplication;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.RegisterResult;
import com.seltano.util.TTCErrorUtils;
import com.seltano.util.TTCValidationUtils;
import com.seltano.widget.TTCCheckbox;
import com.seltano.widget.TTCMovementCheck;

import java.util.List;

public class RegisterFragment extends LoginFragment {

	private EditText		firstNameView;

	private EditText		lastNameView;

	private EditText		emailView;

	private EditText		emailSecondView;

	private EditText		passwordView;

	/**
	 * Carries the terms acceptance that is sent to register. Its error state is set and cleared
	 * with the other fields.
	 */
	private TTCCheckbox		agbCheckbox;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_register, container, false);

		firstNameView = (EditText) rootView.findViewById(R.id.register_firstname);
		lastNameView = (EditText) rootView.findViewById(R.id.register_lastname);
		emailView = (EditText) rootView.findViewById(R.id.register_email);
		emailSecondView = (EditText) rootView.findViewById(R.id.register_email2);
		passwordView = (EditText) rootView.findViewById(R.id.register_password);

		final TextView agbTextView = (TextView) rootView.findViewById(R.id.register_agb_message);
		final MaterialActivity activity = (MaterialActivity) getActivity();

		final String agbText = activity.getString(R.string.register_agb);
		final Spanned fromHtml = Html.fromHtml(agbText);
		// A custom movement method handles touches on the HTML terms text instead of the default
		// one.
		final MovementMethod movementMethod = new TTCMovementCheck(activity);

		agbTextView.setText(fromHtml);
		agbTextView.setMovementMethod(movementMethod);

		agbCheckbox = (TTCCheckbox) rootView.findViewById(R.id.register_agb);

		final View cancel = rootView.findViewById(R.id.register_cancel);

		final View register = rootView.findViewById(R.id.register_register);
		register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View pV) {
				// Clears earlier highlights so only the fields that fail this attempt end up
				// marked.
				unmark();

				final SeltaNoApplication application = (SeltaNoApplication) activity
						.getApplicationContext();
				final ISeltaNoRemoteService service = application.getRemoteService();

				// These four values are read once here and are the ones sent to register. The
				// second email field is only used for the match check below.
				final String firstName = TextUtils.toEmptyNullable(firstNameView.getText());
				final String lastName = TextUtils.toEmptyNullable(lastNameView.getText());
				final String email = TextUtils.toEmptyNullable(emailView.getText());
				final String password = TextUtils.toEmptyNullable(passwordView.getText());

				// The network check comes first, so an offline user sees the network error even if
				// fields are also blank.
				if (!NetworkUtils.checkNetworkConnection(activity)) {
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
							alertDialog.setTitle(getString(R.string.error_login_title));
							alertDialog.setMessage(getString(R.string.error_default_network_message));
							alertDialog.setIcon(R.drawable.ic_launcher);
							alertDialog.show();
						}
					});
				} else if (TextUtils.isEmpty(firstName, lastName, email, password)) {
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
							alertDialog.setTitle(getString(R.string.error_login_title));
							alertDialog.setMessage(getString(R.string.error_login_empty_message));
							alertDialog.setIcon(R.drawable.ic_launcher);
							alertDialog.show();
						}
					});
					// The terms checkbox is not part of the isEmpty test above. It only gets
					// marked here when some text field was also empty.
					markEmpty();
				} else {
					// The emails are compared as raw getText() strings, not as the values
					// converted above, so both fields must satisfy validateEmails together.
					final String firstEmail = emailView.getText().toString();
					final String secondEmail = emailSecondView.getText().toString();
					final boolean emailValid = TTCValidationUtils.validateEmails(firstEmail, secondEmail);
					if (!emailValid) {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
								alertDialog.setTitle(getString(R.string.error_login_title));
								alertDialog.setMessage(getString(R.string.error_register_invalidmail_message));
								alertDialog.setIcon(R.drawable.ic_launcher);
								alertDialog.show();
							}
						});
					} else {
						final boolean passwordValid = TTCValidationUtils.validatePassword(activity, password);
						if (!passwordValid) {
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
									alertDialog.setTitle(getString(R.string.error_register_title));
									alertDialog.setMessage(getString(R.string.error_register_invalidpw_message));
									alertDialog.setIcon(R.drawable.ic_launcher);
									alertDialog.show();
								}
							});
						} else {
							// An unchecked box is not rejected on the client; it is sent as false,
							// and a PROFILE_AGB error code from the result is what marks it.
							final boolean agb = agbCheckbox.isChecked();

							new ProgressTask<RegisterResult>(activity) {

								@Override
								protected void onPreExecute() {
									super.onPreExecute();
									// The markings are cleared again when the task begins.
									unmark();
								}

								@Override
								public RegisterResult performProgress() throws Throwable {
									return service.register(firstName, lastName, email,
											password, agb);
								}

								@Override
								protected void onPostExecute(final RegisterResult pResult) {
									super.onPostExecute(pResult);

									if (pResult.isSuccessful()) {
										// These shadow the outer email and password and come from
										// RuntimeProperty, not from the form fields.
										final String email = RuntimeProperty.LOGIN_USER.get().getString();
										final String password = RuntimeProperty.LOGIN_PASSWORD.get().getString();
										performLogin(email, password);
									} else {
										// The failure path goes through this fragment's override,
										// which shows the error codes as a bulleted list and
										// highlights fields.
										showErrorMessage(pResult);
									}
								}
							};
						}
					}
				}
			}

		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View pV) {
				// Cancel replaces this screen with WelcomeFragment, passing false to
				// switchFragment.
				final Fragment fragment = new WelcomeFragment();
				activity.switchFragment(fragment, false);
			}
		});

		// Sets every input to its default background when the view is first created.
		unmark();

		return rootView;
	}

	@Override
	protected void showErrorMessage(final RegisterResult pResult) {
		final FragmentActivity activity = getActivity();

		final List<Integer> errorCodes = pResult.getErrorCodes();
		// The message text is built before posting, so the runnable only touches views.
		final CharSequence errorMessage = TTCErrorUtils.buildBulletErrorMessage(activity, errorCodes);

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Highlighting runs inside the runnable because it changes view backgrounds.
				markError(pResult);

				final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setTitle(R.string.error_default_title);
				alertDialog.setMessage(errorMessage);
				alertDialog.setIcon(R.drawable.ic_launcher);
				alertDialog.show();
			}
		});

	}

	@Override
	protected void markEmpty() {
		// Reads the fields again here instead of taking values from the click handler, so each
		// blank field is marked on its own.
		final String firstName = TextUtils.toEmptyNullable(firstNameView.getText());
		final String lastName = TextUtils.toEmptyNullable(lastNameView.getText());
		final String email = TextUtils.toEmptyNullable(emailView.getText());
		final String password = TextUtils.toEmptyNullable(passwordView.getText());
		final boolean agbAccepted = agbCheckbox.isChecked();

		if (TextUtils.isEmpty(firstName)) {
			firstNameView.setBackgroundResource(R.drawable.ttc_main_input_error);
		}
		if (TextUtils.isEmpty(lastName)) {
			lastNameView.setBackgroundResource(R.drawable.ttc_main_input_error);
		}
		if (TextUtils.isEmpty(email)) {
			emailView.setBackgroundResource(R.drawable.ttc_main_input_error);
			// An empty first email marks both email fields, because they are entered as a pair.
			emailSecondView.setBackgroundResource(R.drawable.ttc_main_input_error);
		}
		if (TextUtils.isEmpty(password)) {
			passwordView.setBackgroundResource(R.drawable.ttc_main_input_error);
		}
		if (!agbAccepted) {
			agbCheckbox.markError();
		}
	}

	@Override
	protected void markError(final RegisterResult pResult) {
		final List<Integer> errorCodes = pResult.getErrorCodes();

		// A null or empty code list leaves every field unmarked, because the preceding unmark
		// already reset them.
		if (!ListUtils.isNullOrEmpty(errorCodes)) {
			if (errorCodes.contains(TTCErrorUtils.PROFILE_FIRSTNAME)) {
				firstNameView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}

			if (errorCodes.contains(TTCErrorUtils.PROFILE_LASTNAME)) {
				lastNameView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}

			if (errorCodes.contains(TTCErrorUtils.PROFILE_EMAIL)) {
				emailView.setBackgroundResource(R.drawable.ttc_main_input_error);
				emailSecondView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}

			// The password field is keyed to LOGIN_WRONG_PASSWORD, the same code the login flow
			// uses, not a PROFILE_ code.
			if (errorCodes.contains(TTCErrorUtils.LOGIN_WRONG_PASSWORD)) {
				passwordView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}

			if (errorCodes.contains(TTCErrorUtils.PROFILE_AGB)) {
				agbCheckbox.markError();
			}
		}
	}

	@Override
	protected void unmark() {
		// Resets all five inputs and the checkbox, including the second email field that markEmpty
		// and markError also paint.
		firstNameView.setBackgroundResource(R.drawable.ttc_main_input);
		lastNameView.setBackgroundResource(R.drawable.ttc_main_input);
		emailView.setBackgroundResource(R.drawable.ttc_main_input);
		emailSecondView.setBackgroundResource(R.drawable.ttc_main_input);
		passwordView.setBackgroundResource(R.drawable.ttc_main_input);
		agbCheckbox.unmark();
	}

}

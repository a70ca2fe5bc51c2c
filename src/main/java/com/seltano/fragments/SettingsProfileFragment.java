/*
 * Lets the user view and edit their stored profile: names, email, birth date, gender, a countdown
 * number, AGB acceptance and a profile picture. When the view is built, the RuntimeProperty values
 * are copied into the widgets. Pressing save copies the widgets back into the properties, then
 * asks the remote service to update the profile from a progress task. Validation error codes
 * either highlight fields and raise an alert or, during initial setup, lead on to the search
 * settings screen. The picture comes from a nested chooser dialog that picks from storage, starts
 * the camera or calls the service; results come back through onActivityResult, are decoded,
 * rotated and uploaded, and the thumbnail is then reloaded. The camera file path lives in a field
 * saved across re-creation.
 */
package com.seltano.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalrinor.basic.binding.Property;
import com.jalrinor.basic.utils.ListUtils;
import com.jalrinor.basic.utils.Logger;
import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.dialog.NumberPickerDialog;
import com.jalrinor.gui.dialog.NumberPickerDialog.OnNumberSetListener;
import com.jalrinor.gui.fragments.DatePickerFragment;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.material.MaterialFragment;
import com.jalrinor.gui.material.PermissionCallback;
import com.jalrinor.gui.progress.ProgressTask;
import com.jalrinor.gui.utils.ActivityUtils;
import com.jalrinor.gui.utils.BitmapUtils;
import com.jalrinor.gui.utils.NetworkUtils;
import com.seltano.R;
import com.seltano.TTCBaseActivity;
import com.seltano.TTCImageActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.prefs.PropertyConstants;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.ValidationResult;
import com.seltano.util.TTCErrorUtils;
import com.seltano.widget.TTCCheckbox;
import com.seltano.widget.TTCMovementCheck;
import com.seltano.widget.TTCRadioButton;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class SettingsProfileFragment extends MaterialFragment implements
		OnDateSetListener, OnNumberSetListener {

	/**
	 * The picture-source dialog compares the index of the tapped item with STORAGE, TAKE and
	 * FACEBOOK, so these values must follow the order of the entries in the string arrays that
	 * dialog shows.
	 */
	private static final int TAKE = 1;
	private static final int STORAGE = 0;
	private static final String TAG = Logger.makeLogTag(SettingsProfileFragment.class);
	private TextView lastNameView;
	private TextView firstNameView;
	private TextView emailView;
	private View dateView;
	private TextView dayView;
	private TextView monthView;
	private TextView yearView;
	private TTCRadioButton maleBox;
	private TTCRadioButton femaleBox;
	private ImageView profileView;
	private View profileErrorView;
	private View profileViewContainer;
	private TTCCheckbox agb;
	/**
	 * Read once in onCreate. It picks the button label and decides whether a valid save moves on
	 * to SettingsSearchFragment.
	 */
	private boolean configCompleted;
	private TextView agbLabel;
	private TextView countdownView;
	private View countdownContainer;
	/**
	 * Read once in onCreate. The AGB box is shown only when this is set and configuration is not
	 * completed.
	 */
	private boolean isFacebook;
	private static final int FACEBOOK = 2;
	private TextView genderLabel;
	private TextView birthdateLabel;
	private TextView countdownLabel;
	private TextView profilePictureLabel;
	private Button saveView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both flags are sampled at creation, so later property changes take effect only when the
		// fragment is created again.
		configCompleted = RuntimeProperty.CONFIG_COMPLETED.get().getBoolean();
		isFacebook = RuntimeProperty.PROFILE_FACEBOOK.get().getBoolean();
		// The camera's file, when the fragment was re-created while the camera was in front.
		if (savedInstanceState != null) {
			mCurrentPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// May be null when no camera file exists; getString then gives null back on restore, which
		// matches the unset state.
		outState.putString(STATE_PHOTO_PATH, mCurrentPhotoPath);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, final Bundle savedInstanceState) {
		View view;
		// Anything thrown while building the view is logged, and the fragment ends up with a null
		// view rather than crashing.
		try {
			view = onCreateViewImpl(inflater, container,
					savedInstanceState);
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
			view = null;
		}
		return view;
	}

	@SuppressWarnings("deprecation")
	public View onCreateViewImpl(final LayoutInflater inflater,
			ViewGroup container, final Bundle savedInstanceState) {
		// Every view lookup below has to finish before the listeners and fillData, which read
		// these fields.
		final ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_settings_profile, container, false);

		lastNameView = (TextView) rootView
				.findViewById(R.id.settings_profile_lastname);
		firstNameView = (TextView) rootView
				.findViewById(R.id.settings_profile_firstname);
		emailView = (TextView) rootView
				.findViewById(R.id.settings_profile_email);
		maleBox = (TTCRadioButton) rootView
				.findViewById(R.id.settings_profile_box_male);
		femaleBox = (TTCRadioButton) rootView
				.findViewById(R.id.settings_profile_box_female);
		agb = (TTCCheckbox) rootView
				.findViewById(R.id.settings_profile_box_agb);
		View agbContainer = rootView
				.findViewById(R.id.settings_profile_agb_container);
		dateView = rootView.findViewById(R.id.settings_profile_date);
		dayView = (TextView) rootView.findViewById(R.id.settings_profile_day);
		monthView = (TextView) rootView
				.findViewById(R.id.settings_profile_month);
		yearView = (TextView) rootView.findViewById(R.id.settings_profile_year);
		profileView = (ImageView) rootView
				.findViewById(R.id.settings_profile_image);
		profileErrorView = rootView
				.findViewById(R.id.settings_profile_error);

		profileViewContainer = rootView
				.findViewById(R.id.settings_profile_image_container);
		countdownContainer = rootView
				.findViewById(R.id.settings_profile_countdown_container);
		countdownView = (TextView) rootView
				.findViewById(R.id.settings_profile_countdown);
		agbLabel = (TextView) rootView
				.findViewById(R.id.settings_profile_agb_label);
		birthdateLabel = (TextView) rootView
				.findViewById(R.id.settings_profile_birthdate_label);
		profilePictureLabel = (TextView) rootView
				.findViewById(R.id.settings_profile_image_label);
		genderLabel = (TextView) rootView
				.findViewById(R.id.settings_profile_gender_label);
		countdownLabel = (TextView) rootView
				.findViewById(R.id.settings_profile_countdown_label);
		saveView = (Button) rootView
				.findViewById(R.id.settings_profile_continue);

		// Hidden by default, so once configuration is completed the AGB box never appears,
		// whatever isFacebook says.
		agbContainer.setVisibility(View.GONE);
		if (configCompleted) {
			saveView.setText(getString(R.string.settings_profile_save));
		} else {
			saveView.setText(getString(R.string.settings_profile_continue));
			if (isFacebook) {
				agbContainer.setVisibility(View.VISIBLE);
			}
		}

		// The two boxes exclude each other only through these listeners: checking one unchecks the
		// other. The second listener then fires with isChecked false and does nothing, so there is
		// no loop. Picking either box clears the gender error mark on both.
		maleBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					femaleBox.setChecked(false);
					maleBox.unmark();
					femaleBox.unmark();
				}
			}
		});
		femaleBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					maleBox.setChecked(false);
					maleBox.unmark();
					femaleBox.unmark();
				}
			}
		});

		// Agb Label
		String aboutText = getActivity().getString(
				R.string.settings_profile_label_agb);
		// The AGB text is an HTML string resource turned into spans. TTCMovementCheck, built with
		// the activity, takes over touch handling on the label.
		Spanned spanned = Html.fromHtml(aboutText);
		MovementMethod movementMethod = new TTCMovementCheck(getActivity());
		agbLabel.setText(spanned);
		agbLabel.setMovementMethod(movementMethod);

		saveView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Runs on the UI thread, so runOnUiThread below runs unMark at once. Without a
				// network connection, this method does nothing more.
				final TTCBaseActivity activity = (TTCBaseActivity) getActivity();
				SeltaNoApplication application = (SeltaNoApplication) activity
						.getApplicationContext();
				final ISeltaNoRemoteService remoteService = application
						.getRemoteService();
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						unMark();
					}
				});
				if (NetworkUtils.checkNetworkConnection(activity)) {
					try {
						// Copies the widgets into the properties before the update task is
						// created. A failure here, such as a non-numeric countdown, is only
						// logged, and the update task is still created.
						saveInput();
					} catch (Throwable e) {
						Log.e(TAG, e.getMessage(), e);
					}
					// Not kept in a variable. performProgress makes the service call, and
					// onPostExecute refreshes the account box whether validation passed or failed.
					new ProgressTask<Void>(getActivity()) {

						@Override
						public Void performProgress() throws Throwable {
							ValidationResult validationResult = remoteService
									.updateProfile();
							boolean success = validationResult.isValid();
							if (success) {
								// Only during initial setup does a valid save switch to
								// SettingsSearchFragment; once configured, the user stays on this
								// screen.
								if (!configCompleted) {
									Fragment fragment = new SettingsSearchFragment();
									activity.switchFragment(fragment, true);
								}
							} else {
								// showErrorMessage does its widget work through runOnUiThread, so
								// it can be called from inside the task.
								showErrorMessage(validationResult);
							}
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							super.onPostExecute(result);
							activity.setupAccountBox();
						}
					};
				}
			}
		});
		dateView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				OnDateSetListener onDateSetListener = SettingsProfileFragment.this;
				DatePickerFragment datePicker = new DatePickerFragment();
				datePicker.setContext(activity);
				datePicker.setCallback(onDateSetListener);
				datePicker.setTargetFragment(SettingsProfileFragment.this, 0);
				// Starts at the current date. All three fields are parsed before any set, so an
				// empty or non-numeric field makes the parse throw and leaves the picker on today.
				Calendar cal = GregorianCalendar.getInstance(Locale.US);
				try {
					CharSequence dayInput = dayView.getText();
					CharSequence monthInput = monthView.getText();
					CharSequence yearInput = yearView.getText();
					// Parse input
					int day = Integer.parseInt(dayInput.toString());
					int month = Integer.parseInt(monthInput.toString());
					int year = Integer.parseInt(yearInput.toString());
					// The text holds a 1-based month and Calendar expects 0-based, so "3" becomes
					// Calendar.MONTH 2, which is March.
					month = month - 1;
					// Set input on calendar
					cal.set(Calendar.DATE, day);
					cal.set(Calendar.MONTH, month);
					cal.set(Calendar.YEAR, year);
				} catch (Throwable e) {
					Log.e(TAG, e.getMessage(), e);
				}
				Date currDate = cal.getTime();
				datePicker.setDate(currDate);
				datePicker.show(getFragmentManager(), "datePicker");
			}
		});

		countdownContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				OnNumberSetListener onNumberSetListener = SettingsProfileFragment.this;
				NumberPickerFragment numberPickerDialog = new NumberPickerFragment();
				numberPickerDialog.setContext(activity);
				numberPickerDialog.setCallback(onNumberSetListener);
				numberPickerDialog.setTargetFragment(SettingsProfileFragment.this, 0);
				// Used when the countdown text is not a number, so the picker then opens on 3.
				int currCountdownInt = 3;
				try {
					String countdownStr = countdownView.getText().toString();
					currCountdownInt = Integer.valueOf(countdownStr);
				} catch (Throwable e) {
					Log.e(TAG, e.getMessage(), e);
				}
				numberPickerDialog.setCurrNumber(currCountdownInt);
				numberPickerDialog.show(getFragmentManager(), "countdownPicker");
			}
		});

		try {
			fillData();
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}

		return rootView;
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker and the camera are started from this fragment with these request codes. Any
		// other successful result only refreshes the thumbnail.
		if (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_PICK_IMAGE) {
			// A cancelled or failed pick or capture does nothing.
			if (resultCode == Activity.RESULT_OK) {
				final FragmentActivity activity = getActivity();
				try {
					// performProgress decodes the image and uploads it, then hands the UI
					// follow-up to runOnUiThread.
					new ProgressTask(activity) {

						@Override
						public Void performProgress() throws Throwable {
							Uri selectedImageUri = null;
							if (data != null) {
								selectedImageUri = data.getData();
							}
							// With EXTRA_OUTPUT set, the camera result usually has no data URI. A
							// fresh temp file is then empty and decodes to a null bitmap, which
							// sends the code on to the mCurrentPhotoPath fallback below. The temp
							// file is deleted once read.
							File photoFile = null;
							if (selectedImageUri == null) {
								try {
									// With no directory given, the file is made in the default
									// temp directory.
									photoFile = File.createTempFile(
											"profile", ".jpg");
									selectedImageUri = Uri.fromFile(photoFile);
								} catch (IOException ex) {
									Log.e(TAG, ex.getMessage(), ex);
								}
							}
							Bitmap bitmap = null;
							// selectedImageUri is null here only if there was no data URI and the
							// temp file could not be made; the bitmap then comes from the result's
							// "data" extra.
							if (selectedImageUri != null) {
								ContentResolver contentResolver = activity.getContentResolver();
								InputStream imageStream = contentResolver.openInputStream(selectedImageUri);
								bitmap = BitmapFactory
										.decodeStream(imageStream);
								imageStream.close();
								bitmap = BitmapUtils.rotateBitmap(activity, selectedImageUri, bitmap);
								if (photoFile != null) {
									photoFile.delete();
								}
							} else {
								Bundle extras = data.getExtras();
								bitmap = (Bitmap) extras.get("data");
							}
							// Fallback
							if (bitmap == null) {
								BitmapFactory.Options bmOptions = new BitmapFactory.Options();
								bmOptions.inJustDecodeBounds = true;
								int photoW = bmOptions.outWidth;
								int photoH = bmOptions.outHeight;

								// Decode the taken photo from its file
								bmOptions.inJustDecodeBounds = false;
								bmOptions.inPurgeable = true;

								// Decodes the full-size photo from the path that createImageFile
								// set, or that onCreate restored after re-creation.
								bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
								try {
									// The EXIF orientation tag comes out as ORIENTATION_UNDEFINED
									// when missing. If the file cannot be read, the error is
									// logged and the bitmap is kept unrotated.
									ExifInterface exifInterface = new ExifInterface(mCurrentPhotoPath); 
									int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED); 
									bitmap = BitmapUtils.rotateBitmap(bitmap, orientation);
								} catch (IOException e) {
									Log.e(TAG, e.getMessage(), e);
								}
								
							}
							SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
							ISeltaNoRemoteService remoteService = application.getRemoteService();
							// The upload result picks the UI follow-up: an error alert on failure,
							// a thumbnail reload on success.
							boolean success = remoteService.uploadProfileImage(bitmap);
							if (!success) {
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
										alertDialog.setTitle(getString(R.string.settings_profile_error_image_title));
										alertDialog.setMessage(getString(R.string.settings_profile_error_image));
										alertDialog.setIcon(R.drawable.ic_launcher);
										alertDialog.show();
									}
								});
							} else {
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										reloadImage();
									}
								});
							}
							return null;
						}
					};
				} catch (Throwable e) {
					Log.e(TAG, e.getMessage(), e);
					Toast.makeText(activity, "Error setting image",
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			if (resultCode == Activity.RESULT_OK) {
				reloadImage();
			}
		}
	}

	/**
	 * Reads the MediaStore orientation column for the URI. It returns -1 unless the query yields
	 * exactly one row, and the cursor is closed in every case. For example, one row holding 90
	 * returns 90.
	 */
	public static int getOrientation(Context context, Uri photoUri) {
		Cursor cursor = context.getContentResolver().query(photoUri,
				new String[] { MediaStore.Images.ImageColumns.ORIENTATION },
				null, null, null);

		try {
			if (cursor.getCount() != 1) {
				return -1;
			}

			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Builds the bullet-list message on the calling thread, using the activity as context. Marking
	 * fields and showing the alert happen on the UI thread. The fragment must still be attached
	 * when this is called.
	 */
	protected void showErrorMessage(final ValidationResult validationResult) {
		final FragmentActivity activity = getActivity();
		List<Integer> errorCodes = validationResult.getErrorCodes();
		final CharSequence errorMessage = TTCErrorUtils
				.buildBulletErrorMessage(activity, errorCodes);
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				markError(validationResult);
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setTitle(R.string.error_default_title);
				alertDialog.setMessage(errorMessage);
				alertDialog.setIcon(R.drawable.ic_launcher);
				alertDialog.show();
			}
		});
	}

	/**
	 * Each error code marks its own widget, and several codes mark several widgets. A birthday
	 * error marks all three date parts. A null or empty list marks nothing.
	 */
	protected void markError(ValidationResult validationResult) {
		@SuppressWarnings("deprecation")
		int color = ContextCompat.getColor(getContext(),
				R.color.ttc_error);
		List<Integer> errorCodes = validationResult.getErrorCodes();
		// Error codes reported by the profile validation
		if (!ListUtils.isNullOrEmpty(errorCodes)) {
			if (errorCodes.contains(TTCErrorUtils.PROFILE_FIRSTNAME)) {
				firstNameView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}
			if (errorCodes.contains(TTCErrorUtils.PROFILE_LASTNAME)) {
				lastNameView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}
			if (errorCodes.contains(TTCErrorUtils.PROFILE_EMAIL)) {
				emailView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}
			if (errorCodes.contains(TTCErrorUtils.PROFILE_BIRTHDAY)) {
				monthView.setBackgroundResource(R.drawable.ttc_main_input_error);
				dayView.setBackgroundResource(R.drawable.ttc_main_input_error);
				yearView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}
			if (errorCodes.contains(TTCErrorUtils.PROFILE_COUNTDOWN)) {
				countdownView
						.setBackgroundResource(R.drawable.ttc_main_input_error);
			}
			if (errorCodes.contains(TTCErrorUtils.PROFILE_GENDER)) {
				femaleBox.markError();
				maleBox.markError();
			}
			if (errorCodes
					.contains(TTCErrorUtils.PROFILE_IMAGE)) {
				profileErrorView.setVisibility(View.VISIBLE);
			}
			if (errorCodes.contains(TTCErrorUtils.PROFILE_AGB)) {
				agb.markError();
			}
		}
	}

	/**
	 * Undoes each mark that markError sets and also hides the keyboard. The picture error view
	 * becomes INVISIBLE, so it keeps its layout space. Called before each save and at the end of
	 * fillData.
	 */
	protected void unMark() {
		ActivityUtils.hideKeyboard(getActivity());
		profileErrorView.setVisibility(View.INVISIBLE);
		firstNameView.setBackgroundResource(R.drawable.ttc_main_input);
		lastNameView.setBackgroundResource(R.drawable.ttc_main_input);
		emailView.setBackgroundResource(R.drawable.ttc_main_input);
		dayView.setBackgroundResource(R.drawable.ttc_main_input);
		monthView.setBackgroundResource(R.drawable.ttc_main_input);
		yearView.setBackgroundResource(R.drawable.ttc_main_input);
		countdownView.setBackgroundResource(R.drawable.ttc_main_input);
		agb.unmark();
		maleBox.unmark();
		femaleBox.unmark();
		@SuppressWarnings("deprecation")
		int color = ContextCompat.getColor(getContext(), R.color.black);
		profilePictureLabel.setTextColor(color);
		genderLabel.setTextColor(color);
	}

	/**
	 * Copies the stored properties into the widgets and wires the two picture click targets.
	 * Checking a gender box here also fires its listener above.
	 */
	protected void fillData() {
		Property lastName = RuntimeProperty.PROFILE_LASTNAME.get();
		Property firstName = RuntimeProperty.PROFILE_FIRSTNAME.get();
		Property email = RuntimeProperty.PROFILE_EMAIL.get();
		int countdownInt = RuntimeProperty.PROFILE_COUNTDOWN.get().getInt();

		lastNameView.setText(lastName.getString());
		firstNameView.setText(firstName.getString());
		emailView.setText(email.getString());
		// Written as decimal text, which saveInput later parses back with Integer.valueOf.
		countdownView.setText("" + countdownInt);
		// Birthdate

		int days = RuntimeProperty.PROFILE_DAY.get().getInt();
		int month = RuntimeProperty.PROFILE_MONTH.get().getInt();
		int year = RuntimeProperty.PROFILE_YEAR.get().getInt();
		// A stored 0 or negative part, for example an unset birth date, leaves that field empty.
		// Empty fields make saveInput skip the date.
		if (days > 0) {
			dayView.setText("" + days);
		}
		if (month > 0) {
			monthView.setText("" + month);
		}
		if (year > 0) {
			yearView.setText("" + year);
		}
		// Gender
		Property gender = RuntimeProperty.PROFILE_GENDER.get();
		String genderStr = gender.getString();
		// Compared ignoring case. An empty or unknown value leaves both boxes unchecked.
		if (!TextUtils.isEmpty(genderStr)) {
			if (genderStr.equalsIgnoreCase(PropertyConstants.PROFILE_GENDER_FEMALE)) {
				femaleBox.setChecked(true);
			} else if (genderStr.equalsIgnoreCase(PropertyConstants.PROFILE_GENDER_MALE)) {
				maleBox.setChecked(true);
			}
		}
		// agb
		Property agbProp = RuntimeProperty.PROFILE_AGB.get();
		Boolean agbAccepted = agbProp.getBoolean();
		agb.setChecked(agbAccepted);

		profileView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final FragmentActivity activity = getActivity();
				SeltaNoApplication application = (SeltaNoApplication) activity
						.getApplicationContext();
				final ISeltaNoRemoteService remoteService = application
						.getRemoteService();
				remoteService.skipOffline();
				// The viewer is given the full image URL from PROFILE_IMAGE, while this screen
				// shows PROFILE_THUMBNAIL.
				String imageURL = RuntimeProperty.PROFILE_IMAGE.get()
						.getString();
				Intent intent = new Intent(getActivity(), TTCImageActivity.class);
				intent.putExtra(TTCImageActivity.EXTRA_URL, imageURL);
				startActivity(intent);
			}
		});
		profileViewContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogFragment newFragment = new PictureSourceChooserDialogFragment();
				// Makes this fragment the dialog's target, so the dialog can start the picker and
				// the camera through it and reload its image.
				newFragment.setTargetFragment(SettingsProfileFragment.this, 0);
				newFragment.show(getFragmentManager(), "pictureSource");
			}
		});
		reloadImage();
		unMark();
	}

	/**
	 * Loads through Glide with the application context, so the request follows the application
	 * lifecycle rather than this fragment's. A null path skips loading and keeps the current
	 * image.
	 */
	protected void reloadImage() {
		final Property imageProperty = RuntimeProperty.PROFILE_THUMBNAIL.get();
		String imagePath = imageProperty.getString();
		if (imagePath != null) {
			Context applicationContext = getActivity()
					.getApplicationContext();
			Glide.with(applicationContext).load(imagePath)
					.centerCrop().crossFade()
					.placeholder(R.drawable.person_image_empty).into(profileView);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so a thumbnail changed while another screen was in front shows
		// up here.
		reloadImage();
	}

	/**
	 * Writes the form into the RuntimeProperty values. The countdown parse at the end is not
	 * caught here. Empty or non-numeric countdown text throws to the caller after the names,
	 * email, gender and AGB flag have already been stored.
	 */
	private void saveInput() {
		String lastName = lastNameView.getText().toString();
		String firstName = firstNameView.getText().toString();
		String email = emailView.getText().toString();
		// Birthdate, -1 marks a missing part
		try {
			String dayStr = dayView.getText().toString();
			String monthStr = monthView.getText().toString();
			String yearStr = yearView.getText().toString();
			// An empty part becomes -1. Non-numeric text throws, which the catch below logs,
			// leaving every date property unchanged.
			int day = !TextUtils.isEmpty(dayStr) ? Integer.parseInt(dayStr) : -1;
			int month = !TextUtils.isEmpty(monthStr) ? Integer.parseInt(monthStr) : -1;
			int year = !TextUtils.isEmpty(yearStr) ? Integer.parseInt(yearStr) : -1;
			Calendar cal = GregorianCalendar.getInstance(Locale.US);
			cal.set(Calendar.DATE, day);
			cal.set(Calendar.MONTH, month - 1);
			cal.set(Calendar.YEAR, year);
			// Example: day "5", month "11" and year "1990" set the calendar to 5 November 1990,
			// format it with birthday_format, and store 5, 11 and 1990. If any part is missing,
			// only PROFILE_DATE is cleared, and DAY, MONTH and YEAR keep their old values.
			if (day != -1 && month != -1 && year != -1) {
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						getString(R.string.birthday_format));
				String birthdate = dateFormat.format(cal.getTime());
				RuntimeProperty.PROFILE_DATE.get().setString(birthdate);
				RuntimeProperty.PROFILE_DAY.get().setInt(day);
				RuntimeProperty.PROFILE_MONTH.get().setInt(month);
				RuntimeProperty.PROFILE_YEAR.get().setInt(year);
			} else {
				RuntimeProperty.PROFILE_DATE.get().setString("");
			}
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}
		// Gender
		Property gender = RuntimeProperty.PROFILE_GENDER.get();
		// Male is checked first, though the listeners keep at most one box checked. With neither
		// checked, an empty gender is stored.
		if (maleBox.isChecked()) {
			gender.setString(PropertyConstants.PROFILE_GENDER_MALE);
		} else if (femaleBox.isChecked()) {
			gender.setString(PropertyConstants.PROFILE_GENDER_FEMALE);
		} else {
			gender.setString("");
		}
		RuntimeProperty.PROFILE_LASTNAME.get().setString(lastName);
		RuntimeProperty.PROFILE_FIRSTNAME.get().setString(firstName);
		RuntimeProperty.PROFILE_EMAIL.get().setString(email);
		// agb
		boolean agbAccepted = agb.isChecked();
		RuntimeProperty.PROFILE_AGB.get().setBoolean(agbAccepted);
		// Countdown
		String countdownStr = countdownView.getText().toString();
		int countdownInt = Integer.valueOf(countdownStr);
		RuntimeProperty.PROFILE_COUNTDOWN.get().setInt(countdownInt);
	}

	/**
	 * Calls reloadImage and dispatchTakePictureIntent of its target fragment, the profile settings.
	 * It is static, as the fragment manager requires of a fragment it may re-create.
	 */
	public static class PictureSourceChooserDialogFragment extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// The manager restores the target fragment after re-creation, so this cast still
			// reaches the profile fragment.
			final SettingsProfileFragment profile = (SettingsProfileFragment) getTargetFragment();

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			Resources resources = getResources();
			String[] selectionArray;
			// The array is chosen by the same flag that the profile fragment read. An index is
			// handled only if it equals STORAGE, TAKE or FACEBOOK.
			if (RuntimeProperty.PROFILE_FACEBOOK.get().getBoolean()) {
				selectionArray = resources
						.getStringArray(R.array.dialog_profile_array_fb);
			} else {
				selectionArray = resources
						.getStringArray(R.array.dialog_profile_array);
			}

			builder.setTitle(R.string.dialog_profile_picture).setItems(
					selectionArray, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							final MaterialActivity activity = (MaterialActivity) getActivity();
							switch (which) {
							case STORAGE:
								Intent photoPickerIntent = new Intent(
										Intent.ACTION_PICK);
								photoPickerIntent.setType("image/*");
								try {
									// Started from the fragment, so the result comes back to its onActivityResult.
									profile.startActivityForResult(
											photoPickerIntent, REQUEST_PICK_IMAGE);
								} catch (Throwable e) {
									Log.e(TAG, e.getMessage(), e);
									Toast.makeText(activity,
											PictureSourceChooserDialogFragment.this
													.getString(R.string.pick_image_error),
											Toast.LENGTH_SHORT).show();
								}
								break;
							case TAKE:
								// The camera waits for WRITE_EXTERNAL_STORAGE because
								// createImageFile writes into the public Pictures directory. If it
								// is granted, the profile fragment starts the camera; if denied, a
								// toast is shown.
								PermissionCallback callback = new PermissionCallback() {

									@Override
									public void permissionGranted() {
										profile.dispatchTakePictureIntent();
									}

									@Override
									public void permissionDenied() {
										Context context = getContext();
										Toast.makeText(context,
												context.getString(R.string.permission_storage),
												Toast.LENGTH_SHORT)
												.show();
									}
								};
								activity.requestPermission(
										Manifest.permission.WRITE_EXTERNAL_STORAGE, callback);

								break;
							case FACEBOOK:
								// Use the Facebook profile picture and reload
								// the image on success
								new ProgressTask(activity) {

									@Override
									public Void performProgress()
											throws Throwable {
										SeltaNoApplication application = (SeltaNoApplication) activity
												.getApplicationContext();
										final ISeltaNoRemoteService remoteService = application
												.getRemoteService();
										boolean success = remoteService
												.useFacebookProfile();
										if (success) {
											activity.runOnUiThread(new Runnable() {

												@Override
												public void run() {
													profile.reloadImage();
												}
											});
										} else {
											Log.d(TAG,
													PictureSourceChooserDialogFragment.this
															.getString(R.string.error_take_fbimage));
										}
										return null;
									}
								};
								break;
							}
						}
					});
			return builder.create();
		}
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		String yearText = String.valueOf(year);
		// DatePicker months are 0-based, so month 0 is shown as "1". The date-click handler
		// subtracts the 1 again.
		String monthText = String.valueOf(month + 1);
		String dayText = String.valueOf(day);

		// Update ui components
		yearView.setText(yearText);
		monthView.setText(monthText);
		dayView.setText(dayText);
	}

	@Override
	public void onNumberSet(int newCountdown) {
		// Update ui
		countdownView.setText(String.valueOf(newCountdown));
	}

	/**
	 * Context, callback and current number must be set before show(). They live only in fields,
	 * not in the fragment arguments; once re-created, the activity and the target fragment stand
	 * in for context and callback.
	 */
	public static class NumberPickerFragment extends DialogFragment {

		private Context context;
		private OnNumberSetListener callback;
		private int currNumber;

		public void setCallback(OnNumberSetListener callback) {
			this.callback = callback;
		}

		public void setCurrNumber(int currNumber) {
			this.currNumber = currNumber;
		}

		public void setContext(Context context) {
			this.context = context;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			int number = currNumber;
			// The bounds come from integer resources. The current number is passed through
			// unchanged, even if it lies outside them.
			int rangeMin = getResources().getInteger(R.integer.countdown_min);
			int rangeMax = getResources().getInteger(R.integer.countdown_max);
			int title = R.string.settings_profile_label_countdown;
			// Create a new instance of NumberPickerDialog and return it
			Context dialogContext = context != null ? context : getActivity();
			OnNumberSetListener listener = callback != null ? callback : (OnNumberSetListener) getTargetFragment();
			return new NumberPickerDialog(dialogContext, listener, number, rangeMin,
					rangeMax, title);
		}
	}

	// Request codes for picking and taking an image
	private static final int REQUEST_PICK_IMAGE = 7;
	/**
	 * Checked in onActivityResult together with REQUEST_PICK_IMAGE. Both go through the same
	 * decode-and-upload path.
	 */
	private static final int REQUEST_TAKE_PHOTO = 8;
	private static final String STATE_PHOTO_PATH = "photoPath";
	/**
	 * Set by createImageFile, saved and restored under STATE_PHOTO_PATH, and read when the camera
	 * result must be decoded from the file. Each capture replaces it.
	 */
	private String mCurrentPhotoPath;

	/**
	 * If no app handles the capture intent, nothing happens and the user sees nothing. If the file
	 * cannot be made, a toast is shown and no camera starts. Otherwise the camera writes to that
	 * file through EXTRA_OUTPUT, and because the fragment itself starts the activity, the result
	 * comes back to its onActivityResult as REQUEST_TAKE_PHOTO.
	 */
	private void dispatchTakePictureIntent() {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		FragmentActivity activity = getActivity();
		// Ensure that there's a camera activity to handle the intent
		PackageManager packageManager = activity.getPackageManager();
		if (takePictureIntent.resolveActivity(packageManager) != null) {
			// Create the File where the photo should go
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (Throwable e) {
				Log.e(TAG, e.getMessage(), e);
				Toast.makeText(activity,
						getString(R.string.error_taking_image),
						Toast.LENGTH_SHORT).show();
			}
			// Continue only if the File was successfully created
			if (photoFile != null) {
				Uri uri = Uri.fromFile(photoFile);
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(takePictureIntent,
						REQUEST_TAKE_PHOTO);
			}
		}
	}

	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// The prefix has the form "JPEG_<yyyyMMdd_HHmmss>_". createTempFile adds further
		// characters, so two captures in the same second still get different files.
		File image = File.createTempFile(imageFileName, /* prefix */
		".jpg", /* suffix */
		storageDir /* directory */);

		// Remember the path for decoding the photo later
		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}

	@Override
	protected String getTitle() {
		// Both the title and the analytics id come from string resources, so they follow the
		// device language.
		return getString(R.string.label_settings_profile);
	}

	@Override
	public String getAnalyticsId() {
		return getString(R.string.screen_settings_profile);
	}
}

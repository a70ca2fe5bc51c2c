/*
 * Lets the user edit search preferences: an age range, a distance range, one relationship kind,
 * the target gender and a free-text condition, all kept in RuntimeProperty entries.
 * onCreateViewImpl binds the widgets and wires their listeners, then fillData copies the stored
 * values into them. When the button is clicked, saveInput writes the widgets back to the
 * properties and a BaseProgressTask sends them with the remote service's updateSearch. A failed
 * result shows a dialog and highlights the fields named by its error codes through markError, and
 * unMark clears those highlights. wasCompleted, read once in onCreate, picks the button label and
 * what a successful save does.
 */
package com.seltano.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;
import com.jalrinor.basic.binding.Property;
import com.jalrinor.basic.utils.ListUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.material.MaterialFragment;
import com.jalrinor.gui.progress.BaseProgressTask;
import com.jalrinor.gui.utils.ActivityUtils;
import com.jalrinor.gui.utils.NetworkUtils;
import com.seltano.R;
import com.seltano.SeltaNoActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.prefs.PropertyConstants;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.ValidationResult;
import com.seltano.util.TTCErrorUtils;
import com.seltano.widget.TTCCheckbox;
import com.seltano.widget.TTCRadioButton;

import java.util.List;

public class SettingsSearchFragment extends MaterialFragment {

	private static final String TAG = LogHelper.makeLogTag(SettingsSearchFragment.class);
	private Button saveView;
	private TTCCheckbox maleBox;
	private TTCCheckbox femaleBox;
	private TTCRadioButton friendBox;
	private TTCRadioButton funBox;
	private TTCRadioButton relationBox;
	private EditText conditionView;
	private TextView distanceResultView;
	private TextView ageResultView;
	private RangeBar areaBar;
	private RangeBar ageBar;
	private TextView areaLabel;
	private TextView ageLabel;
	private TextView genderLabel;
	/**
	 * Snapshot of CONFIG_COMPLETED taken in onCreate. True means setup was already done: the
	 * button reads "save" and a successful update stays on this screen. False means first-time
	 * setup: the button reads "continue" and success opens SeltaNoActivity.
	 */
	private boolean wasCompleted;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wasCompleted = RuntimeProperty.CONFIG_COMPLETED.get().getBoolean();
	}

	/**
	 * Wraps onCreateViewImpl so any Throwable while building the view is logged instead of thrown.
	 * In that case null is returned and the fragment shows no content.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		try {
			view = onCreateViewImpl(inflater, container, savedInstanceState);
		} catch (Throwable t) {
			Log.e(TAG, t.getMessage(), t);
		}

		return view;
	}

	/**
	 * Every field must be bound before the listeners and fillData run, because both use them.
	 * fillData runs after the listeners are registered, so its setChecked calls already go through
	 * the kind buttons' mutual-exclusion listeners.
	 */
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_settings_search, container, false);
		saveView = (Button) rootView.findViewById(R.id.settings_search_continue);
		areaBar = (RangeBar) rootView.findViewById(R.id.settings_search_areabar);
		ageBar = (RangeBar) rootView.findViewById(R.id.settings_search_agebar);
		ageResultView = (TextView) rootView.findViewById(R.id.settings_search_age_result);
		distanceResultView = (TextView) rootView.findViewById(R.id.settings_search_distance_result);

		friendBox = (TTCRadioButton) rootView.findViewById(R.id.settings_search_friend);
		funBox = (TTCRadioButton) rootView.findViewById(R.id.settings_search_fun);
		relationBox = (TTCRadioButton) rootView.findViewById(R.id.settings_search_relation);
		maleBox = (TTCCheckbox) rootView.findViewById(R.id.settings_search_male);
		femaleBox = (TTCCheckbox) rootView.findViewById(R.id.settings_search_female);

		conditionView = (EditText) rootView.findViewById(R.id.settings_search_condition);
		genderLabel = (TextView) rootView.findViewById(R.id.settings_search_gender_label);
		ageLabel = (TextView) rootView.findViewById(R.id.settings_search_age_label);
		areaLabel = (TextView) rootView.findViewById(R.id.settings_search_area_label);

		if (wasCompleted) {
			saveView.setText(getString(R.string.settings_search_save));	
		}
		else {
			saveView.setText(getString(R.string.settings_search_continue));
		}
		
		// Clamps the pins to the distance_min..distance_max resources and moves the pins back only
		// when a value was out of range. For example, with distance_min 5 a left pin value "2"
		// becomes 5. Unlike the age bar, this listener writes no property; distance is saved only
		// in saveInput.
		areaBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
			
			@Override
			public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
				Resources resources = getActivity().getResources();
				boolean correction = false;
				
				// Pin values arrive as strings. Integer.valueOf throws NumberFormatException if
				// one is not a plain integer.
				int leftIndex = Integer.valueOf(leftPinValue);
				int min = resources.getInteger(R.integer.distance_min);
				if (leftIndex < min) {
					leftIndex = min;
					correction = true;
				}

				int rightIndex = Integer.valueOf(rightPinValue);
				int max = resources.getInteger(R.integer.distance_max);
				if (rightIndex > max) {
					rightIndex = max;
					correction = true;
				}
				
				if (correction) {
					areaBar.setRangePinsByValue(leftIndex, rightIndex);
				}

				distanceResultView.setText(getString(R.string.settings_search_area_desc_result, leftIndex, rightIndex)); 
			}
		});

		ageBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
			
			@Override
			public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
				Resources resources = getActivity().getResources();
				boolean correction = false;
				
				int leftIndex = Integer.valueOf(leftPinValue);
				// Same clamping as the distance bar, but against the age_min..age_max resources.
				int min = resources.getInteger(R.integer.age_min);
				if (leftIndex < min) {
					leftIndex = min;
					correction = true;
				}
				

				int rightIndex = Integer.valueOf(rightPinValue);
				int max = resources.getInteger(R.integer.age_max);
				if (rightIndex > max) {
					rightIndex = max;
					correction = true;
				}
				
				// Age is stored on every pin change, so it persists even if the save button is
				// never pressed.
				RuntimeProperty.SEARCH_AGE_FROM.get().setInt(leftIndex);
				RuntimeProperty.SEARCH_AGE_TO.get().setInt(rightIndex);

				if (correction) {
					ageBar.setRangePinsByValue(leftIndex, rightIndex);
				}

				ageResultView.setText(getString(R.string.settings_search_age_desc_result, leftIndex, rightIndex)); 
			}
		});

		// Any toggle of either gender box clears the error highlight on both boxes. Both boxes may
		// be checked together; saveInput stores that as PROFILE_GENDER_BOTH.
		maleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				maleBox.unmark();
				femaleBox.unmark();				
			}
		});

		femaleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				maleBox.unmark();
				femaleBox.unmark();				
			}
		});


		// The three kind buttons act as one group. Checking one unchecks the other two, so at most
		// one stays checked. Unchecking one changes nothing else, which is how none can end up
		// checked.
		friendBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				friendBox.unmark();
				
				if (isChecked) {
					funBox.setChecked(false);
					relationBox.setChecked(false);
				}
			}
		});


		funBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				funBox.unmark();
				
				if (isChecked) {
					friendBox.setChecked(false);
					relationBox.setChecked(false);
				}
			}
		});

		relationBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				relationBox.unmark();
				
				if (isChecked) {
					friendBox.setChecked(false);
					funBox.setChecked(false);
				}
			}
		});

		// Clears highlights and hides the keyboard first. Without a network connection the click
		// does nothing more and nothing is saved.
		saveView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final MaterialActivity activity = (MaterialActivity) getActivity();
				SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
				final ISeltaNoRemoteService remoteService = application.getRemoteService();
				activity.runOnUiThread( new Runnable() {
					public void run() {						
						unMark();	
					}
				});
				
				if (NetworkUtils.checkNetworkConnection(activity)) {
					// A failure in saveInput is only logged. The remote update still runs with
					// whatever properties were stored.
					try {
						saveInput();
					} catch (Throwable t) {
						Log.e(TAG, t.getMessage(), t);
					}

					new BaseProgressTask<Object, Object, ValidationResult>(getActivity()) {
						@Override
						protected ValidationResult doInBackground(Object... params) {
							return remoteService.updateSearch();
						}

						@Override
						protected void onPostExecute(ValidationResult result) {
							super.onPostExecute(result);

							boolean success = result.isValid();
							if (success) {
							    // An already-completed configuration gets no visible feedback on
							    // success. During first-time setup the main activity is started
							    // and this one finished, so Back does not return here.
							    if (!wasCompleted) {
								Intent intent = new Intent(activity, SeltaNoActivity.class);
								activity.startActivity(intent);
								activity.finish();
							    }
							}
							else {
								showErrorMessage(result);
							}
						}
					};
				}
			}
		});
		
		
		// A fillData failure leaves the widgets partly filled. The message is logged locally and
		// also sent to the server through logServerMessage.
		try {
			fillData();
		} catch (Throwable t) {
			Log.e(TAG, t.getMessage(), t);
			String message = t.getMessage();

			FragmentActivity activity = getActivity();
    		SeltaNoApplication application = (SeltaNoApplication) activity.getApplication();
    		ISeltaNoRemoteService remoteService = application.getRemoteService();
			remoteService.logServerMessage(TAG, message);
		}
		
		return rootView;
	}

	/**
	 * Copies the stored properties into the widgets. The result texts are set before the pins, so
	 * they show the stored numbers even if setRangePinsByValue throws (for example, for values
	 * outside the bar's range). That failure is reported to the server and filling continues.
	 */
	private void fillData() {
		int ageFrom = RuntimeProperty.SEARCH_AGE_FROM.get().getInt();
		int ageTo = RuntimeProperty.SEARCH_AGE_TO.get().getInt();
		ageResultView.setText(getString(R.string.settings_search_age_desc_result, ageFrom, ageTo)); 
		try {
			ageBar.setRangePinsByValue(ageFrom, ageTo);
		} catch (Throwable t) {
			String message = t.getMessage();

			FragmentActivity activity = getActivity();
    		SeltaNoApplication application = (SeltaNoApplication) activity.getApplication();
    		ISeltaNoRemoteService remoteService = application.getRemoteService();
			remoteService.logServerMessage(TAG, message);
		}

		int distanceFrom = RuntimeProperty.SEARCH_DISTANCE_FROM.get().getInt();
		int distanceTo = RuntimeProperty.SEARCH_DISTANCE_TO.get().getInt();
		distanceResultView.setText(getString(R.string.settings_search_area_desc_result, distanceFrom, distanceTo)); 
		try {
			areaBar.setRangePinsByValue(distanceFrom, distanceTo);
		} catch (Throwable t) {
			String message = t.getMessage();

			FragmentActivity activity = getActivity();
    		SeltaNoApplication application = (SeltaNoApplication) activity.getApplication();
    		ISeltaNoRemoteService remoteService = application.getRemoteService();
			remoteService.logServerMessage(TAG, message);
		}

		// 1 = friend, 2 = fun, 3 = relation
		int kind = RuntimeProperty.SEARCH_KIND.get().getInt();
		// Any value other than the three known kinds falls back to friend. This includes the -1
		// that saveInput stores when no kind is checked.
		switch (kind) {
		case PropertyConstants.SEARCH_KIND_FRIEND:
			friendBox.setChecked(true);
			break;

		case PropertyConstants.SEARCH_KIND_FUN:
			funBox.setChecked(true);
			break;

		case PropertyConstants.SEARCH_KIND_RELATION:
			relationBox.setChecked(true);
			break;

		default:
			friendBox.setChecked(true);
			break;
		}
		
		// Compared case-insensitively. An empty or unknown value leaves both boxes unchecked, and
		// BOTH checks both.
		String targetGender = RuntimeProperty.SEARCH_GENDER.get().getString();
		if (!TextUtils.isEmpty(targetGender)) {
			if (targetGender.equalsIgnoreCase(PropertyConstants.PROFILE_GENDER_MALE)) {
				maleBox.setChecked(true);
			}
			else if (targetGender.equalsIgnoreCase(PropertyConstants.PROFILE_GENDER_FEMALE)) {
				femaleBox.setChecked(true);
			}
			else if (targetGender.equalsIgnoreCase(PropertyConstants.PROFILE_GENDER_BOTH)) {
				femaleBox.setChecked(true);
				maleBox.setChecked(true);
			}
		}

		conditionView.setText(RuntimeProperty.SEARCH_CONDITION.get().getString());
		// Called last so that no error highlighting remains after the setChecked calls above.
		unMark();
	}

	/**
	 * Reads each bar's value as pin index plus tick start. For example, getTickStart() 18 and
	 * getLeftIndex() 7 give ageFrom 25.
	 */
	private void saveInput() {
		int ageFrom = (int) (ageBar.getLeftIndex() + ageBar.getTickStart());
		int ageTo = (int) (ageBar.getRightIndex() + ageBar.getTickStart());
		RuntimeProperty.SEARCH_AGE_FROM.get().setInt(ageFrom);
		RuntimeProperty.SEARCH_AGE_TO.get().setInt(ageTo);

		int distanceFrom = (int) (areaBar.getLeftIndex() + areaBar.getTickStart());
		int distanceTo = (int) (areaBar.getRightIndex() + areaBar.getTickStart());
		RuntimeProperty.SEARCH_DISTANCE_FROM.get().setInt(distanceFrom);
		RuntimeProperty.SEARCH_DISTANCE_TO.get().setInt(distanceTo);

		Property kindProperty = RuntimeProperty.SEARCH_KIND.get();
		if (friendBox.isChecked()) {
			kindProperty.setInt(PropertyConstants.SEARCH_KIND_FRIEND);
		}
		else if (funBox.isChecked()) {
			kindProperty.setInt(PropertyConstants.SEARCH_KIND_FUN);
		}
		else if (relationBox.isChecked()) {
			kindProperty.setInt(PropertyConstants.SEARCH_KIND_RELATION);
		}
		else {
			// Stored when no kind button is checked; fillData reads it back as friend.
			kindProperty.setInt(-1);
		}
		
		// Both checked gives BOTH, one gives its own constant, and none leaves the buffer empty,
		// so an empty string is stored.
		StringBuffer targetBuffer = new StringBuffer();
		if (maleBox.isChecked() && femaleBox.isChecked()) {
			targetBuffer.append(PropertyConstants.PROFILE_GENDER_BOTH);
		}
		else if (maleBox.isChecked()) {
			targetBuffer.append(PropertyConstants.PROFILE_GENDER_MALE);
		}
		else if (femaleBox.isChecked()) {
			targetBuffer.append(PropertyConstants.PROFILE_GENDER_FEMALE);
		}
		RuntimeProperty.SEARCH_GENDER.get().setString(targetBuffer.toString());

		RuntimeProperty.SEARCH_CONDITION.get().setString(TextUtils.toEmptyNullable(conditionView.getText()));
	}
	
	/**
	 * Builds the bulleted message text from the error codes first. The highlighting and the dialog
	 * are then posted with runOnUiThread, so this can be called off the main thread.
	 */
	protected void showErrorMessage(ValidationResult result) {
		final FragmentActivity activity = getActivity();
		List<Integer> errorCodes = result.getErrorCodes();
		final CharSequence errorMessage = TTCErrorUtils.buildBulletErrorMessage(activity, errorCodes);
		
		activity.runOnUiThread( new Runnable() {
			public void run() {						
				markError(result);	
				
				AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setTitle(R.string.error_default_title);

				alertDialog.setMessage(errorMessage);

				// Setting Icon to Dialog
				alertDialog.setIcon(R.drawable.ic_launcher);

				// Showing Alert Dialog
				alertDialog.show();
			}
		});
	}
	
	/**
	 * Turns each known error code into a highlight on its widget: an error background for the
	 * condition, an error colour for the age and area labels, and markError on the gender boxes
	 * and the kind buttons. A null or empty code list changes nothing.
	 */
	protected void markError(ValidationResult result) {
		Resources resources = getResources();
		int colorError = ContextCompat.getColor(getContext(), R.color.ttc_error);

		List<Integer> errorCodes = result.getErrorCodes();
		if (!ListUtils.isNullOrEmpty(errorCodes)) {
			// condition missing
			if (errorCodes.contains(TTCErrorUtils.SEARCH_FIRSTDATE)) {
				conditionView.setBackgroundResource(R.drawable.ttc_main_input_error);
			}
			
			// age missing
			if (errorCodes.contains(TTCErrorUtils.SEARCH_AGE)) {
				ageLabel.setTextColor(colorError);
			}
			
			// area missing
			if (errorCodes.contains(TTCErrorUtils.SEARCH_PERIMETER)) {
				areaLabel.setTextColor(colorError);
			}
			
			// gender missing
			if (errorCodes.contains(TTCErrorUtils.SEARCH_PREF_GENDER)) {
				maleBox.markError();
				femaleBox.markError();
			}
			
			// kind missing
			if (errorCodes.contains(TTCErrorUtils.SEARCH_RELATION_TYPE)) {
				friendBox.markError();
				funBox.markError();
				relationBox.markError();
			}
		}
	}	
	
	/**
	 * Undoes everything markError can set: the condition background, the age and area label
	 * colours, and each box's error mark. It also hides the soft keyboard, which is why the save
	 * click calls it first.
	 */
	protected void unMark() {
		ActivityUtils.hideKeyboard(getActivity());
		
		Context context = getContext();

		conditionView.setBackgroundResource(R.drawable.ttc_main_input);
		int colorBlack = ContextCompat.getColor(context, R.color.black);
		areaLabel.setTextColor(colorBlack);
		ageLabel.setTextColor(colorBlack);
		femaleBox.unmark();
		maleBox.unmark();
		friendBox.unmark();
		funBox.unmark();
		relationBox.unmark();
	}
	
    @Override
    protected String getTitle() {
        return getString(R.string.label_settings_search);
    }
    
    @Override
	public String getAnalyticsId() {
		return getString(R.string.screen_settings_search);
	}	

}

/*
 * Extends the shared login helper so that a Google+ people lookup also fills the local profile.
 * The superclass handles the result first. If the status is successful and the buffer holds at
 * least one person, the first person's display name, birthday and gender are copied into runtime
 * profile properties.
 */
package com.seltano.social;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.jalrinor.gui.material.util.LoginAndAuthHelper;
import com.seltano.prefs.PropertyConstants;
import com.seltano.prefs.RuntimeProperty;

public class TTCLoginAndAuthHelper extends LoginAndAuthHelper {
    private static final String TAG = "TTCLoginAndAuthHelper";
	
	public TTCLoginAndAuthHelper(Activity activity,
			LoginAndAuthHelper.Callbacks callbacks,
			String accountName) {
		super(activity, callbacks, accountName);

	}

	@Override
	public void onResult(People.LoadPeopleResult peopleData) {
		// The superclass runs before anything is read here, so its handling of the result always
		// happens, even when the status fails or the buffer is empty.
		super.onResult(peopleData);
		Status status = peopleData.getStatus();
		if (status.isSuccess()) {
            PersonBuffer personBuffer = peopleData.getPersonBuffer();
			if (personBuffer != null && personBuffer.getCount() > 0) {
				Log.d(TAG, "Got plus profile for account " + mAccountName);
                // Only the first entry is read, and any others are ignored.
                Person currentUser = personBuffer.get(0);

				String name = currentUser.getDisplayName();
				
				String birthday = currentUser.getBirthday();
				
				int gender = currentUser.getGender();
 				
				// The full display name goes into the first-name property, because no separate
				// given name is read.
				RuntimeProperty.PROFILE_FIRSTNAME.get().setString(name);
				RuntimeProperty.PROFILE_DATE.get().setString(birthday);
				// The profile keeps the gender as "m" or "f", as the settings screen saves it.
				RuntimeProperty.PROFILE_GENDER.get().setString(gender == Person.Gender.MALE ? PropertyConstants.PROFILE_GENDER_MALE
						: gender == Person.Gender.FEMALE ? PropertyConstants.PROFILE_GENDER_FEMALE : "");
				
			}
		}
	}

}

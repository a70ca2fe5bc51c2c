// Stand-in for Google Play services' Plus entry point, giving the signed-in device account's profile.
// The account comes from system properties: "stubs.google.account" (email; unset = nobody signed in), "stubs.google.name"
// (display name, default the part of the email before '@'), "stubs.google.birthday" (YYYY-MM-DD), "stubs.google.gender"
// (0 male, 1 female, 2 other; default 2).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.List;

public final class Plus {
	public static final String ACCOUNT_PROPERTY = "stubs.google.account";
	public static final String NAME_PROPERTY = "stubs.google.name";
	public static final String BIRTHDAY_PROPERTY = "stubs.google.birthday";
	public static final String GENDER_PROPERTY = "stubs.google.gender";

	public static final Api API = new Api("Plus.API");

	public interface Account {
		String getAccountName(GoogleApiClient client);
	}

	/**
	 * Loads the signed-in account's profile whatever ids are asked for.
	 */
	public static final People PeopleApi = new People() {

		@Override
		public PendingResult<LoadPeopleResult> load(GoogleApiClient client, String... personIds) {
			Person person = client.isConnected() ? getSignedInPerson() : null;
			final List<Person> people = new ArrayList<Person>();
			if (person != null) {
				people.add(person);
			}
			final Status status = new Status(person != null ? Status.SUCCESS : Status.SIGN_IN_REQUIRED);
			LoadPeopleResult result = new LoadPeopleResult() {

				@Override
				public Status getStatus() {
					return status;
				}

				@Override
				public PersonBuffer getPersonBuffer() {
					return new PersonBuffer(people);
				}
			};
			return new PendingResult<LoadPeopleResult>(result);
		}
	};

	public static final Account AccountApi = new Account() {

		@Override
		public String getAccountName(GoogleApiClient client) {
			return getSignedInPerson() != null ? System.getProperty(ACCOUNT_PROPERTY) : null;
		}
	};

	private Plus() {
	}

	/**
	 * The account set in the system properties, or null when none is set.
	 */
	public static Person getSignedInPerson() {
		String account = System.getProperty(ACCOUNT_PROPERTY);
		if (account == null || account.isEmpty()) {
			return null;
		}
		String name = System.getProperty(NAME_PROPERTY);
		if (name == null || name.isEmpty()) {
			int at = account.indexOf('@');
			name = at > 0 ? account.substring(0, at) : account;
		}
		int gender = Person.Gender.OTHER;
		String genderValue = System.getProperty(GENDER_PROPERTY);
		if (genderValue != null && !genderValue.isEmpty()) {
			gender = Integer.parseInt(genderValue.trim());
		}
		return new Person(name, System.getProperty(BIRTHDAY_PROPERTY), gender);
	}
}

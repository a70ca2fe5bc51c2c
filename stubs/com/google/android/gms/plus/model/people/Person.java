// Stand-in for Google Play services' plus Person: display name, birthday (YYYY-MM-DD) and gender of an account.
package com.google.android.gms.plus.model.people;

public class Person {

	public static final class Gender {
		public static final int MALE = 0;
		public static final int FEMALE = 1;
		public static final int OTHER = 2;
	}

	private final String displayName;
	private final String birthday;
	private final int gender;

	public Person(String displayName, String birthday, int gender) {
		this.displayName = displayName;
		this.birthday = birthday;
		this.gender = gender;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getBirthday() {
		return birthday;
	}

	public int getGender() {
		return gender;
	}
}

package com.seltano;

import com.jalrinor.basic.utils.CryptUtils;
import com.seltano.gen.TTCTTCSoap;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Another person on the stand-in server, acting through the app's own SOAP client: registered,
 * activated, logged in, set up and located beside the host's location fix.
 */
public class Person {

	public static final String URL = "http://localhost:" + Host.PORT + "/TTC.asmx";
	private static final String AUTH = "YOUR_AUTH_TOKEN";
	private static final AtomicInteger COUNT = new AtomicInteger();

	public final TTCTTCSoap soap = new TTCTTCSoap(URL);
	public final String email;
	public final String password = "Secret123";
	public String session;
	public int id;

	public Person(String email) {
		this.email = email;
	}

	/** A new email address for each person of a run. */
	public static String newEmail(String name) {
		return name + COUNT.incrementAndGet() + "." + System.nanoTime() + "@example.org";
	}

	/** Registers with email, without activating. */
	public static Person registered(String firstName) throws Exception {
		Person person = new Person(newEmail(firstName.toLowerCase()));
		person.soap.RegisterUser(person.email, firstName, "Tester", CryptUtils.cryptWithSHA1(person.password),
				"en", "127.0.0.1", "test", "en", "test", false, null, true, AUTH);
		return person;
	}

	/** A person who looks for gender wanted ("m", "f" or "both") and is found near the host. */
	public static Person ready(String firstName, String gender, String wanted) throws Exception {
		Person person = registered(firstName);
		person.soap.ActivateUser(person.email, AUTH);
		person.session = person.soap.Login(person.email, CryptUtils.cryptWithSHA1(person.password), null, AUTH).SessionKey;
		person.soap.UpdateProfileData(person.session, firstName, "Tester", person.email, null, "1990-05-12",
				gender, 10, true, "en", AUTH);
		person.soap.UpdateSearchData(person.session, 1, 200, 16, 99, wanted, 1, "", "en", AUTH);
		person.soap.GetNearestUsers(person.session, "48.2082", "16.3738", AUTH);
		person.id = person.soap.GetUserInformation(person.session, AUTH).UserID;
		return person;
	}

	public void like(int userID) throws Exception {
		soap.RateUser(session, userID, true, false, AUTH);
	}

	public int say(int userID, String text) throws Exception {
		return soap.SaveChatMessage(session, userID, text, "en", AUTH);
	}
}

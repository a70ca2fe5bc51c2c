// Stands in for the app's backend: accounts, settings, pictures, likes, matches and chats, kept in memory for the run.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/** The operations of the SOAP service; each answers the inner XML of its OpResult element (null: none). */
class Backend {

	/** Times in the messages; the app parses them with R.string.sendtime_format. */
	static final String SENDTIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/** Birthdays as the app sends and parses them (R.string.birthday_format). */
	static final String BIRTHDAY_FORMAT = "yyyy-MM-dd";
	/** The app's limits (res/values/integers.xml: age_min/max, distance_max, countdown_min/max). */
	private static final int AGE_MIN = 16, AGE_MAX = 99, DISTANCE_MAX = 200, COUNTDOWN_MIN = 5, COUNTDOWN_MAX = 30;
	private static final int OLDEST = 120, FIRST_DATE_MAX = 500, SEARCH_LIMIT = 50;
	private static final String SESSION_OPS = " GetUserInformation UpdateProfileData UpdateSearchData ConfigCompleted"
			+ " UpdateProfilePicture UploadFile GetNearestUsers RateUser GetMatches BlockMatch ReportUser GoOnline"
			+ " GoOffline SaveGCMToken SaveChatMessage GetChatInformation GetUnreadChatMessages ReadChatMessage"
			+ " ClearChatMessage ClearAllChatMessages ";

	static class Fault extends Exception {
		final boolean notAuthenticated;

		Fault(String message, boolean notAuthenticated) {
			super(message);
			this.notAuthenticated = notAuthenticated;
		}
	}

	static class User {
		int id;
		String email, firstname, lastname, password, facebookId, language, gcmToken;
		boolean facebook, activated, agb, profileDone, searchDone, online;
		String gender = "", birthday = "", prefGender = "", firstDateText = "";
		int countdown = 10, ageFrom = 16, ageTo = 99, perimeterFrom = 1, perimeterTo = 200, kind = 1;
		String pictureSmall, pictureMedium, pictureBig;
		Double latitude, longitude;
		long lastPasswordRequest;
		Set<Integer> liked = new HashSet<Integer>(), disliked = new HashSet<Integer>();
		Set<Integer> blocked = new HashSet<Integer>(), matches = new HashSet<Integer>();
	}

	static class Msg {
		int id, from, to;
		String text, file, preview;
		Date time = new Date();
		boolean read;
		Set<Integer> hiddenFor = new HashSet<Integer>();
	}

	private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	private final Map<String, Integer> sessions = new HashMap<String, Integer>();
	private final List<Msg> messages = new ArrayList<Msg>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Map<String, String> previews = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	private int nextUser = 1, nextMessage = 1, nextFile = 1;
	private String base;

	synchronized String call(String op, Map<String, String> p, String base) throws Fault {
		this.base = base;
		switch (op) {
		case "RegisterUser":
			return register(p);
		case "IsRegistered":
			return String.valueOf(find(p.get("email")) != null);
		case "ActivateUser":
			return String.valueOf(activate(p.get("email")));
		case "Login":
			return login(p);
		case "Logout": {
			Integer id = sessions.remove(String.valueOf(p.get("sessionKey")));
			if (id != null && !sessions.containsValue(id)) {
				users.get(id).online = false;
			}
			return String.valueOf(id != null);
		}
		case "PasswordRequest":
			return passwordRequest(p.get("email"));
		case "RedeemCoupon":
			log("coupon " + p.get("code") + " for " + p.get("email") + " refused");
			return "false";
		case "Logging":
			log("app log [" + sessions.get(String.valueOf(p.get("sessionKey"))) + "] " + p.get("tag") + ": "
					+ p.get("message"));
			return null;
		default:
			if (!SESSION_OPS.contains(" " + op + " ")) {
				throw new Fault("Unknown operation " + op, false);
			}
		}
		Integer id = sessions.get(String.valueOf(p.get("sessionKey")));
		if (id == null) {
			throw new Fault("Not authenticated", true);
		}
		User u = users.get(id);
		switch (op) {
		case "GetUserInformation":
			return userInformation(u);
		case "UpdateProfileData":
			return updateProfile(u, p);
		case "UpdateSearchData":
			return updateSearch(u, p);
		case "ConfigCompleted":
			return String.valueOf(u.profileDone && u.searchDone);
		case "UpdateProfilePicture":
			return updatePicture(u, p);
		case "UploadFile":
			return uploadFile(p);
		case "GetNearestUsers":
			return nearestUsers(u, p);
		case "RateUser":
			return rate(u, p);
		case "GetMatches":
			return matches(u);
		case "BlockMatch": {
			User o = users.get(integer(p.get("matchUserID"), 0));
			if (o == null) {
				return "false";
			}
			u.blocked.add(o.id);
			u.matches.remove(o.id);
			o.matches.remove(u.id);
			return "true";
		}
		case "ReportUser":
			log("user " + u.id + " reports user " + p.get("userToReport"));
			return null;
		case "GoOnline":
		case "GoOffline":
			u.online = op.equals("GoOnline");
			return "true";
		case "SaveGCMToken":
			u.gcmToken = p.get("gcmToken");
			return "true";
		case "SaveChatMessage":
			return saveMessage(u, partner(u, p.get("toUserId")), p.get("message"));
		case "GetChatInformation":
			return chatInformation(u, partner(u, p.get("oppositeUserID")), integer(p.get("skip"), 0),
					integer(p.get("take"), 30));
		case "GetUnreadChatMessages":
			return unread(u);
		case "ReadChatMessage": {
			User o = partner(u, p.get("fromUserId"));
			for (Msg m : messages) {
				if (m.from == o.id && m.to == u.id) {
					m.read = true;
				}
			}
			return "true";
		}
		case "ClearChatMessage": {
			int chatId = integer(p.get("chatId"), 0);
			for (Msg m : messages) {
				if (m.id == chatId && (m.from == u.id || m.to == u.id)) {
					return String.valueOf(m.hiddenFor.add(u.id));
				}
			}
			return "false";
		}
		case "ClearAllChatMessages": {
			User o = partner(u, p.get("toUserId"));
			for (Msg m : between(u, o)) {
				m.hiddenFor.add(u.id);
			}
			return "true";
		}
		default:
			return null;
		}
	}

	// Accounts

	private String register(Map<String, String> p) {
		String email = trim(p.get("email"));
		String facebookId = trim(p.get("facebookID"));
		boolean facebook = bool(p.get("isFacebookUser"));
		List<Integer> codes = new ArrayList<Integer>();
		if (empty(p.get("firstName"))) {
			codes.add(1);
		}
		if (empty(p.get("lastName"))) {
			codes.add(2);
		}
		if (empty(email) ? !facebook : !validEmail(email)) {
			codes.add(3);
		}
		if (facebook && empty(facebookId)) {
			codes.add(0);
		}
		if (!bool(p.get("agbAccepted"))) {
			codes.add(5);
		}
		if (!empty(email) && find(email) != null || facebook && !empty(facebookId) && find(facebookId) != null) {
			codes.add(6);
		}
		if (codes.isEmpty()) {
			User u = new User();
			u.id = nextUser++;
			u.email = email;
			u.firstname = trim(p.get("firstName"));
			u.lastname = trim(p.get("lastName"));
			u.password = p.get("password");
			u.language = p.get("language");
			u.facebook = facebook;
			u.facebookId = facebook ? facebookId : null;
			u.activated = facebook;
			u.agb = bool(p.get("agbAccepted"));
			users.put(u.id, u);
			if (facebook) {
				log("registered Facebook user " + u.id + " (" + facebookId + ")");
			} else {
				log("mail to " + email + ": open " + base + "/activate?email=" + urlEncode(email)
						+ " to activate your account");
			}
		}
		return "<Successful>" + codes.isEmpty() + "</Successful>" + codes(codes);
	}

	synchronized boolean activate(String email) {
		User u = find(email);
		if (u != null) {
			u.activated = true;
			log("account " + u.email + " activated");
		}
		return u != null;
	}

	private String login(Map<String, String> p) {
		User u = find(p.get("email"));
		String password = p.get("password");
		int code = 0;
		if (u == null) {
			code = 9;
		} else if (!empty(p.get("facebookToken"))) {
			code = u.facebook ? 0 : 9;
		} else if (u.facebook) {
			code = 8;
		} else if (password == null || !password.equalsIgnoreCase(u.password)) {
			code = 10;
		} else if (!u.activated) {
			code = 7;
		}
		if (code != 0) {
			return codes(Collections.singletonList(code));
		}
		String key = UUID.randomUUID().toString();
		sessions.put(key, u.id);
		return element("SessionKey", key);
	}

	private String passwordRequest(String email) {
		User u = find(email);
		if (u == null) {
			return "Fail";
		}
		if (u.facebook) {
			return "IsFacebook";
		}
		if (System.currentTimeMillis() - u.lastPasswordRequest < 60000) {
			return "Minutes";
		}
		String chars = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
		StringBuilder password = new StringBuilder("Pw");
		for (int i = 0; i < 8; i++) {
			password.append(chars.charAt(random.nextInt(chars.length())));
		}
		password.append(random.nextInt(10));
		u.password = sha1(password.toString());
		u.lastPasswordRequest = System.currentTimeMillis();
		log("mail to " + u.email + ": your new password is " + password);
		return "Success";
	}

	// Profile and search settings

	private String userInformation(User u) {
		StringBuilder sb = new StringBuilder();
		sb.append(element("UserID", u.id)).append(element("Email", u.email));
		sb.append(element("Firstname", u.firstname)).append(element("Lastname", u.lastname));
		sb.append(element("Gender", u.gender)).append(element("ProfileImageSmall", url(u.pictureSmall)));
		sb.append(element("ProfileImageMedium", url(u.pictureMedium)));
		sb.append(element("ProfileImageBig", url(u.pictureBig)));
		sb.append(element("Birthday", u.birthday)).append(element("IsActivated", u.activated));
		sb.append(element("IsFacebookUser", u.facebook)).append(element("FacebookId", u.facebookId));
		sb.append(element("Countdown", u.countdown)).append(element("AgeFrom", u.ageFrom));
		sb.append(element("AgeTo", u.ageTo)).append(element("PerimeterFrom", u.perimeterFrom));
		sb.append(element("PerimeterTo", u.perimeterTo)).append(element("PreferentialGender", u.prefGender));
		sb.append(element("RelationshipType", u.kind)).append(element("FirstDateText", u.firstDateText));
		sb.append(element("IsAdmin", false)).append(element("IsPromoUser", false));
		sb.append(element("ConfigCompleted", u.profileDone && u.searchDone));
		return sb.toString();
	}

	private String updateProfile(User u, Map<String, String> p) {
		String email = trim(p.get("email"));
		String image = p.get("profileImage");
		Integer age = age(p.get("birthday"));
		int countdown = integer(p.get("countdown"), -1);
		List<Integer> codes = new ArrayList<Integer>();
		if (empty(p.get("firstname"))) {
			codes.add(1);
		}
		if (empty(p.get("lastname"))) {
			codes.add(2);
		}
		User holder = find(email);
		if (empty(email) ? !u.facebook : !validEmail(email) || holder != null && holder != u) {
			codes.add(3);
		}
		if (age == null || age < AGE_MIN || age > OLDEST) {
			codes.add(4);
		}
		if (!bool(p.get("agbAccepted"))) {
			codes.add(5);
		}
		if (!"m".equals(p.get("gender")) && !"f".equals(p.get("gender"))) {
			codes.add(11);
		}
		if (!empty(image) && !fileName(image).equals(u.pictureSmall) && !fileName(image).equals(u.pictureMedium)
				&& !fileName(image).equals(u.pictureBig)) {
			codes.add(12);
		}
		if (countdown < COUNTDOWN_MIN || countdown > COUNTDOWN_MAX) {
			codes.add(13);
		}
		if (codes.isEmpty()) {
			u.firstname = trim(p.get("firstname"));
			u.lastname = trim(p.get("lastname"));
			u.email = empty(email) ? u.email : email;
			u.birthday = p.get("birthday");
			u.gender = p.get("gender");
			u.countdown = countdown;
			u.agb = true;
			u.language = p.get("language");
			u.profileDone = true;
		}
		return validation(codes);
	}

	private String updateSearch(User u, Map<String, String> p) {
		int perimeterFrom = integer(p.get("perimeterFrom"), -1), perimeterTo = integer(p.get("perimeterTo"), -1);
		int ageFrom = integer(p.get("favAgeFrom"), -1), ageTo = integer(p.get("favAgeTo"), -1);
		int kind = integer(p.get("relationshipType"), -1);
		String gender = p.get("preferentialGender"), firstDateText = p.get("firstDateText");
		List<Integer> codes = new ArrayList<Integer>();
		if (perimeterFrom < 0 || perimeterTo < perimeterFrom || perimeterTo > DISTANCE_MAX) {
			codes.add(14);
		}
		if (ageFrom < AGE_MIN || ageTo < ageFrom || ageTo > AGE_MAX) {
			codes.add(15);
		}
		if (!"m".equals(gender) && !"f".equals(gender) && !"both".equals(gender)) {
			codes.add(16);
		}
		if (kind < 1 || kind > 3) {
			codes.add(17);
		}
		if (firstDateText != null && firstDateText.length() > FIRST_DATE_MAX) {
			codes.add(18);
		}
		if (codes.isEmpty()) {
			u.perimeterFrom = perimeterFrom;
			u.perimeterTo = perimeterTo;
			u.ageFrom = ageFrom;
			u.ageTo = ageTo;
			u.prefGender = gender;
			u.kind = kind;
			u.firstDateText = firstDateText == null ? "" : firstDateText;
			u.searchDone = true;
		}
		return validation(codes);
	}

	private static String validation(List<Integer> codes) {
		return element("IsValid", codes.isEmpty()) + codes(codes);
	}

	// Pictures

	private String updatePicture(User u, Map<String, String> p) {
		String[] names = null;
		if ("facebook".equals(p.get("type"))) {
			if (u.facebook) {
				names = store(placeholder(u.id), 150, 480, 0);
			}
		} else {
			byte[] data = decode(p.get("file"));
			if (data != null) {
				names = store(data, 150, 480, 0);
			}
		}
		if (names != null) {
			u.pictureSmall = names[0];
			u.pictureMedium = names[1];
			u.pictureBig = names[2];
		}
		return element("Success", names != null) + element("ProfilePictureSmall", url(u.pictureSmall))
				+ element("ProfilePictureMedium", url(u.pictureMedium)) + element("ProfilePictureBig", url(u.pictureBig))
				+ codes(names != null ? Collections.<Integer>emptyList() : Collections.singletonList(999));
	}

	private String uploadFile(Map<String, String> p) {
		byte[] data = decode(p.get("file"));
		if (data == null) {
			return element("Success", false);
		}
		String[] names = store(data, 0, 300);
		previews.put(names[0], names[1]);
		return element("Success", true) + element("FullFilePath", url(names[0]))
				+ element("PreviewFilePath", url(names[1]));
	}

	synchronized byte[] file(String name) {
		return files.get(name);
	}

	/** Stores the picture once per size (longest side in pixels, 0: as sent) and answers the file names. */
	private String[] store(byte[] data, int... sizes) {
		int n = nextFile++;
		String[] names = new String[sizes.length];
		for (int i = 0; i < sizes.length; i++) {
			names[i] = "p" + n + "_" + (sizes[i] == 0 ? "full" : sizes[i]) + ".png";
			files.put(names[i], sizes[i] == 0 ? data : scale(data, sizes[i]));
		}
		return names;
	}

	/** The picture scaled to fit max; what the JDK can't read is kept as sent. */
	private static byte[] scale(byte[] data, int max) {
		try {
			BufferedImage in = ImageIO.read(new ByteArrayInputStream(data));
			if (in == null || in.getWidth() <= max && in.getHeight() <= max) {
				return data;
			}
			double f = Math.min((double) max / in.getWidth(), (double) max / in.getHeight());
			int w = Math.max(1, (int) Math.round(in.getWidth() * f));
			int h = Math.max(1, (int) Math.round(in.getHeight() * f));
			BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = out.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(in, 0, 0, w, h, null);
			g.dispose();
			return png(out);
		} catch (Exception e) {
			return data;
		}
	}

	/** There is no Facebook here: a Facebook user's picture is a plain coloured square. */
	private static byte[] placeholder(int seed) {
		BufferedImage image = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor((seed * 0.17f) % 1f, 0.4f, 0.9f));
		g.fillRect(0, 0, 480, 480);
		g.dispose();
		return png(image);
	}

	private static byte[] png(BufferedImage image) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			return out.toByteArray();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] decode(String base64) {
		try {
			byte[] data = empty(base64) ? null : Base64.getMimeDecoder().decode(base64);
			return data == null || data.length == 0 ? null : data;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	// Search, likes and matches

	private String nearestUsers(User u, Map<String, String> p) {
		Double latitude = number(p.get("latitude")), longitude = number(p.get("longitude"));
		if (latitude != null && longitude != null) {
			u.latitude = latitude;
			u.longitude = longitude;
		}
		final Map<User, Double> distances = new HashMap<User, Double>();
		for (User o : users.values()) {
			if (o == u || !o.activated || !o.profileDone || !o.searchDone || u.liked.contains(o.id)
					|| u.disliked.contains(o.id) || u.matches.contains(o.id) || blocked(u, o)) {
				continue;
			}
			if (!"both".equals(u.prefGender) && !u.prefGender.equals(o.gender) || o.kind != u.kind) {
				continue;
			}
			Integer age = age(o.birthday);
			if (age == null || age < u.ageFrom || age > u.ageTo) {
				continue;
			}
			// Whole kilometres, at least 1; someone whose place is not known yet comes last.
			double km = Double.MAX_VALUE;
			if (u.latitude != null && o.latitude != null) {
				km = Math.max(1, Math.ceil(distance(u.latitude, u.longitude, o.latitude, o.longitude)));
				if (km < u.perimeterFrom || km > u.perimeterTo) {
					continue;
				}
			}
			distances.put(o, km);
		}
		List<User> found = new ArrayList<User>(distances.keySet());
		Collections.sort(found, new Comparator<User>() {
			@Override
			public int compare(User a, User b) {
				int c = Double.compare(distances.get(a), distances.get(b));
				return c != 0 ? c : a.id - b.id;
			}
		});
		StringBuilder sb = new StringBuilder();
		for (User o : found.subList(0, Math.min(SEARCH_LIMIT, found.size()))) {
			sb.append("<FoundUser>").append(element("ID", o.id));
			sb.append(element("FullName", o.firstname + " " + o.lastname));
			sb.append(element("ProfilePicture", url(o.pictureBig))).append(element("Countdown", o.countdown));
			sb.append("</FoundUser>");
		}
		return sb.toString();
	}

	private String rate(User u, Map<String, String> p) {
		User o = users.get(integer(p.get("oppositeUserID"), 0));
		if (o == null || o == u || bool(p.get("noAction"))) {
			return "false";
		}
		if (!bool(p.get("like"))) {
			u.disliked.add(o.id);
			u.liked.remove(o.id);
			return "false";
		}
		u.liked.add(o.id);
		u.disliked.remove(o.id);
		if (o.liked.contains(u.id) && !blocked(u, o) && !u.matches.contains(o.id)) {
			u.matches.add(o.id);
			o.matches.add(u.id);
			log("match: user " + u.id + " and user " + o.id);
			return "true";
		}
		return "false";
	}

	private String matches(User u) {
		StringBuilder sb = new StringBuilder();
		for (int id : u.matches) {
			User o = users.get(id);
			sb.append("<Match>").append(element("MatchUserID", o.id)).append(element("Name", o.firstname));
			sb.append(element("ProfilePicture", url(o.pictureSmall)));
			sb.append(element("ProfilePictureBig", url(o.pictureBig)));
			sb.append(element("RelationshipType", o.kind)).append(element("IsOnline", o.online));
			sb.append("</Match>");
		}
		return sb.toString();
	}

	private boolean blocked(User u, User o) {
		return u.blocked.contains(o.id) || o.blocked.contains(u.id);
	}

	// Chats, between matches only

	private User partner(User u, String id) throws Fault {
		User o = users.get(integer(id, 0));
		if (o == null || !u.matches.contains(o.id)) {
			throw new Fault("Not a match", false);
		}
		return o;
	}

	private String saveMessage(User u, User o, String text) {
		Msg m = new Msg();
		m.id = nextMessage++;
		m.from = u.id;
		m.to = o.id;
		m.text = text;
		String name = text == null ? null : fileName(text);
		if (previews.containsKey(name)) {
			m.file = name;
			m.preview = previews.get(name);
		}
		messages.add(m);
		return String.valueOf(m.id);
	}

	private String chatInformation(User u, User o, int skip, int take) {
		List<Msg> visible = between(u, o);
		int end = Math.max(0, visible.size() - Math.max(0, skip));
		StringBuilder sb = new StringBuilder();
		sb.append(element("Name", o.firstname)).append(element("ProfilePictureSmall", url(o.pictureSmall)));
		sb.append(element("ProfilePictureBig", url(o.pictureBig))).append(element("RelationshipType", o.kind));
		List<Msg> page = visible.subList(Math.max(0, end - Math.max(0, take)), end);
		if (!page.isEmpty()) {
			sb.append("<Messages>");
			for (Msg m : page) {
				message(sb, m);
			}
			sb.append("</Messages>");
		}
		return sb.toString();
	}

	private String unread(User u) {
		StringBuilder sb = new StringBuilder();
		for (Msg m : messages) {
			if (m.to == u.id && !m.read && !m.hiddenFor.contains(u.id) && u.matches.contains(m.from)) {
				message(sb, m);
			}
		}
		return sb.toString();
	}

	/** The messages between u and o that u has not cleared, oldest first. */
	private List<Msg> between(User u, User o) {
		List<Msg> list = new ArrayList<Msg>();
		for (Msg m : messages) {
			if ((m.from == u.id && m.to == o.id || m.from == o.id && m.to == u.id) && !m.hiddenFor.contains(u.id)) {
				list.add(m);
			}
		}
		return list;
	}

	private void message(StringBuilder sb, Msg m) {
		sb.append("<Message>").append(element("ChatID", m.id)).append(element("UserID", m.from));
		sb.append(element("ChatMessage", m.text)).append(element("ProfilePicture", url(users.get(m.from).pictureSmall)));
		sb.append(element("Read", m.read)).append(element("IsFile", m.file != null));
		sb.append(element("Timestamp", new SimpleDateFormat(SENDTIME_FORMAT).format(m.time)));
		sb.append(element("SentDevice", "Android"));
		if (m.file != null) {
			sb.append(element("PreviewImage", url(m.preview))).append(element("OriginalImage", url(m.file)));
		}
		sb.append("</Message>");
	}

	// Helpers

	private User find(String emailOrFacebookId) {
		if (!empty(emailOrFacebookId)) {
			String key = emailOrFacebookId.trim();
			for (User u : users.values()) {
				if (key.equalsIgnoreCase(u.email) || key.equals(u.facebookId)) {
					return u;
				}
			}
		}
		return null;
	}

	private String url(String fileName) {
		return fileName == null ? null : base + "/files/" + fileName;
	}

	private static String fileName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	private static Integer age(String birthday) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_FORMAT);
			sdf.setLenient(false);
			Calendar born = Calendar.getInstance();
			born.setTime(sdf.parse(birthday == null ? "" : birthday.trim()));
			Calendar now = Calendar.getInstance();
			int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
			if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
				age--;
			}
			return born.after(now) ? null : age;
		} catch (ParseException e) {
			return null;
		}
	}

	/** Great-circle distance in kilometres. */
	private static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static String sha1(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Omitted when empty, so the client keeps its empty default list. */
	private static String codes(List<Integer> codes) {
		if (codes.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder("<ErrorCodes>");
		for (int code : codes) {
			sb.append(element("int", code));
		}
		return sb.append("</ErrorCodes>").toString();
	}

	private static String element(String name, Object value) {
		return value == null ? "" : "<" + name + ">" + esc(String.valueOf(value)) + "</" + name + ">";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static boolean validEmail(String email) {
		return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	}

	private static String urlEncode(String s) {
		try {
			return java.net.URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String trim(String s) {
		return s == null ? null : s.trim();
	}

	private static boolean bool(String s) {
		return "true".equalsIgnoreCase(trim(s)) || "1".equals(trim(s));
	}

	private static int integer(String s, int fallback) {
		try {
			return Integer.parseInt(trim(s));
		} catch (Exception e) {
			return fallback;
		}
	}

	private static Double number(String s) {
		try {
			return Double.valueOf(trim(s));
		} catch (Exception e) {
			return null;
		}
	}

	static void log(String text) {
		System.out.println("[stub backend] " + text);
	}
}

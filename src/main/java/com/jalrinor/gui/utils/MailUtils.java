package com.jalrinor.gui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MailUtils {

	/**
	 * Opens a mail app (through a chooser) with a new mail to the given address.
	 */
	public static void writeMail(Context context, String address) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		context.startActivity(Intent.createChooser(intent, null));
	}
}

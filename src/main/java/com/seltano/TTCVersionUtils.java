/*
 * Treats the app as pro when either the CONFIG_PRO or the PROFILE_PROMO runtime property reads
 * true.
 */
package com.seltano;

import android.content.Context;

import com.jalrinor.gui.utils.VersionUtils;
import com.seltano.prefs.RuntimeProperty;

public class TTCVersionUtils extends VersionUtils {

	@Override
	public boolean isProVersionImpl(Context context) {
		Boolean isPro = RuntimeProperty.CONFIG_PRO.get().getBoolean();
		Boolean isPromo = RuntimeProperty.PROFILE_PROMO.get().getBoolean();
		return isPro || isPromo;
	}
}

// Stand-in for Play billing's purchase screen: finishes at once as cancelled by the user (RESPONSE_CODE 1).
// Only when a test has set IInAppBillingService.Stub.testPurchasedSku to the asked SKU does it finish as bought.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseActivity extends Activity {
	static final String EXTRA_SKU = "stubs.billing.sku";
	static final String EXTRA_PACKAGE = "stubs.billing.package";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String sku = getIntent().getStringExtra(EXTRA_SKU);
		Intent result = new Intent();
		if (sku != null && sku.equals(IInAppBillingService.Stub.testPurchasedSku)) {
			result.putExtra("RESPONSE_CODE", IInAppBillingService.Stub.RESULT_OK);
			result.putExtra("INAPP_PURCHASE_DATA",
					IInAppBillingService.Stub.purchaseData(getIntent().getStringExtra(EXTRA_PACKAGE), sku));
			result.putExtra("INAPP_DATA_SIGNATURE", "");
			setResult(RESULT_OK, result);
		} else {
			result.putExtra("RESPONSE_CODE", IInAppBillingService.Stub.RESULT_USER_CANCELED);
			setResult(RESULT_CANCELED, result);
		}
		finish();
	}
}

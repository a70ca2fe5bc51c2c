// Stand-in for Play billing's IInAppBillingService: answers unpaid (nothing owned, a purchase ends cancelled).
// Tests only: IInAppBillingService.Stub.testPurchasedSku (null by default, set by no main code) names a SKU that counts as bought.
package com.android.vending.billing;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public interface IInAppBillingService extends IInterface {

	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException;

	class Stub extends Binder implements IInAppBillingService {
		/**
		 * For tests only: the SKU that counts as bought (owned, and a purchase of it succeeds). Null means unpaid.
		 */
		public static String testPurchasedSku = null;

		static final int RESULT_OK = 0;
		static final int RESULT_USER_CANCELED = 1;

		private final Context context;

		public Stub(Context context) {
			this.context = context;
		}

		/**
		 * Answers a stand-in service whatever the binder is.
		 */
		public static IInAppBillingService asInterface(IBinder binder) {
			if (binder instanceof IInAppBillingService) {
				return (IInAppBillingService) binder;
			}
			// For any binder that is not already this interface, this returns a new local Stub;
			// Play's generated asInterface returns null for a null binder and otherwise a proxy to
			// the bound service.
			return new Stub(ActivityThread.currentApplication());
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			ArrayList<String> items = new ArrayList<String>();
			ArrayList<String> data = new ArrayList<String>();
			ArrayList<String> signatures = new ArrayList<String>();
			if (testPurchasedSku != null) {
				items.add(testPurchasedSku);
				data.add(purchaseData(packageName, testPurchasedSku));
				// Play signs each purchase and returns that signature here; this stub returns an
				// empty string.
				signatures.add("");
			}
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", RESULT_OK);
			bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
			bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
			bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
			return bundle;
		}

		@Override
		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
			ArrayList<String> details = new ArrayList<String>();
			ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
			if (skus != null) {
				for (String sku : skus) {
					try {
						JSONObject detail = new JSONObject();
						detail.put("productId", sku);
						detail.put("type", type);
						// Every SKU gets this same fixed price, whereas Play returns the price set
						// for that product in the store.
						detail.put("price", "0.99 EUR");
						detail.put("title", sku);
						detail.put("description", sku);
						details.add(detail.toString());
					} catch (JSONException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", RESULT_OK);
			bundle.putStringArrayList("DETAILS_LIST", details);
			return bundle;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			Intent intent = new Intent(context, PurchaseActivity.class);
			intent.putExtra(PurchaseActivity.EXTRA_SKU, sku);
			intent.putExtra(PurchaseActivity.EXTRA_PACKAGE, packageName);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", RESULT_OK);
			bundle.putParcelable("BUY_INTENT", pendingIntent);
			return bundle;
		}

		static String purchaseData(String packageName, String sku) {
			try {
				JSONObject data = new JSONObject();
				data.put("packageName", packageName);
				data.put("productId", sku);
				data.put("purchaseState", 0);
				return data.toString();
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}

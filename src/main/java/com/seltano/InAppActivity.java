/*
 * Binds to the Play Store in-app billing service (API version 3) and keeps the premium flag
 * CONFIG_PRO in step with it. Binding is asynchronous: mService stays null until
 * onServiceConnected, which then reads owned subscriptions and writes the flag. performUpgrade
 * needs a connected service. It looks up details for the requested subscription SKUs and opens the
 * Play purchase screen. The outcome returns through onActivityResult under INAPP_REQUEST_CODE,
 * where a successful result sets the flag to true.
 */
package com.seltano;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.seltano.prefs.RuntimeProperty;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppActivity extends TTCBaseActivity {

  public static final int API_VERSION = 3;
  /**
   * Tags the purchase screen started in performUpgrade so onActivityResult can tell its result
   * apart from others.
   */
  public static final int INAPP_REQUEST_CODE = 1001;
  public static final String PURCHASE_TYPE_PRODUCT = "inapp";
  public static final String PURCHASE_TYPE_SUBSCRIPTION = "subs";

  private static final String TAG = "InAppActivity";

  private static final String JSON_PRODUCTID = "productId";
  private static final String JSON_PRICE = "price";
  private static final String JSON_PREMIUMUPGRADE = "seltano Pro";

  private static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
  private static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";

  private IInAppBillingService mService;

  /**
   * Billing response code for success; checkInAppBilling leaves the flag unchanged on any other
   * code.
   */
  private final int BILLING_RESPONSE_RESULT_OK = 0;

  /**
   * Alphabet for RandomString: indexes 0–9 hold '0'–'9' and indexes 10–35 hold 'a'–'z', so index
   * 10 gives 'a'.
   */
  private static final char[] symbols = new char[36];

  static {
    for (int idx = 0; idx < 10; ++idx)
      symbols[idx] = (char) ('0' + idx);
    for (int idx = 10; idx < 36; ++idx)
      symbols[idx] = (char) ('a' + idx - 10);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Android requires service intents to be explicit, so the Play Store package is set on the
    // bind action.
    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
    serviceIntent.setPackage("com.android.vending");
    bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mService != null) {
      unbindService(mServiceConn);
    }
  }

  public IInAppBillingService getService() {
    return mService;
  }

  private ServiceConnection mServiceConn = new ServiceConnection() {

    @Override
    public void onServiceDisconnected(final ComponentName name) {
      mService = null;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {

      // Checking right away refreshes the premium flag every time this activity binds.
      mService = IInAppBillingService.Stub.asInterface(service);
      checkInAppBilling();
    }
  };

  protected void checkInAppBilling() {
    try {
      // A null continuation token asks for the first page of owned items only.
      final String type = PURCHASE_TYPE_SUBSCRIPTION;
      final String continuationToken = null;
      final String packageName = getPackageName();

      Bundle ownedItems = mService.getPurchases(API_VERSION, packageName, type, continuationToken);

      int response = ownedItems.getInt(JSON_RESPONSE_CODE);
      if (response == BILLING_RESPONSE_RESULT_OK) {
        boolean proBought = false;

        final String proInApp = getString(R.string.inapp_pro);

        ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(INAPP_PURCHASE_ITEM_LIST);

        // The match against the inapp_pro resource ignores case. An empty list leaves proBought
        // false, so a subscription that is no longer owned clears the flag.
        for (String sku : purchaseDataList) {
          if (sku.equalsIgnoreCase(proInApp)) {
            proBought = true;
          }
        }

        ArrayList<String> signatureList = ownedItems.getStringArrayList(INAPP_PURCHASE_DATA_LIST);

        RuntimeProperty.CONFIG_PRO.get().setBoolean(proBought);
      }
    } catch (RemoteException e) {

      Log.e(TAG, e.getMessage(), e);
    } catch (Throwable t) {

      // Also catches runtime errors, such as a missing item list, so a billing problem is only
      // logged.
      Log.e(TAG, t.getMessage(), t);
    }
  }

  private String JSON_ITEM_ID_LIST = "ITEM_ID_LIST";
  private String JSON_RESPONSE_CODE = "RESPONSE_CODE";
  private String JSON_DETAIL_LIST = "DETAILS_LIST";

  /**
   * A null or empty itemId sends an empty SKU list.
   */
  public void performUpgrade(String... itemId) {

    ArrayList<String> skuList = new ArrayList<String>();

    if (null != itemId && itemId.length > 0) {

      for (String sku : itemId) {
        skuList.add(sku);
      }
    }
    Bundle querySkus = new Bundle();
    querySkus.putStringArrayList(JSON_ITEM_ID_LIST, skuList);

    try {
      final String packageName = getPackageName();

      final String type = PURCHASE_TYPE_SUBSCRIPTION;
      Bundle skuDetails = mService.getSkuDetails(API_VERSION, packageName, type, querySkus);

      int response = skuDetails.getInt(JSON_RESPONSE_CODE);

      String productID = null;

      if (response == BILLING_RESPONSE_RESULT_OK) {

        ArrayList<String> responseList = skuDetails.getStringArrayList(JSON_DETAIL_LIST);

        // productID ends as the SKU of the last details entry. When the response is not OK or the
        // list is empty it stays null, and getBuyIntent is still called with it.
        for (String thisResponse : responseList) {
          JSONObject object = new JSONObject(thisResponse);

          String sku = object.getString(JSON_PRODUCTID);
          productID = sku;
          String price = object.getString(JSON_PRICE);

          if (sku.equals(JSON_PREMIUMUPGRADE)) {

          } else if (sku.equals("gas")) {

          }
        }
      }

      // 36 characters, each drawn by SecureRandom from the 36-symbol alphabet, sent as the
      // purchase payload.
      String developerPayload = new RandomString(36).nextString();
      Log.e(TAG, "Random gen Payload >>>>>" + developerPayload);

      PendingIntent pendingIntent =
          mService.getBuyIntent(API_VERSION, packageName, productID, type, developerPayload).getParcelable(
              "BUY_INTENT");

      // Zero masks and flags mean the empty fill-in intent changes nothing in the buy intent.
      Integer flagsMask = 0;
      Integer flagsValues = 0;
      Integer extraFlags = 0;

      Intent fillInIntent = new Intent();

      final int requestCode = INAPP_REQUEST_CODE;

      IntentSender intentSender = pendingIntent.getIntentSender();

      startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);

    } catch (RemoteException e) {

      Log.d(TAG, e.getMessage(), e);
    } catch (JSONException e) {

      Log.d(TAG, e.getMessage(), e);
    } catch (IntentSender.SendIntentException e) {

      Log.d(TAG, e.getMessage(), e);
    }
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    if (requestCode == INAPP_REQUEST_CODE) {
      // The premium flag depends only on resultCode and on purchaseData parsing; the SKU read from
      // that data is only logged.
      int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
      String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
      String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

      if (resultCode == RESULT_OK) {
        try {
          JSONObject jo = new JSONObject(purchaseData);
          String sku = jo.getString(JSON_PRODUCTID);
          Log.d(TAG, "You have bought the " + sku + ". Excellent choice, adventurer!");

          RuntimeProperty.CONFIG_PRO.get().setBoolean(true);

        } catch (JSONException e) {
          Log.d(TAG, "Failed to parse purchase data.");
          Log.e(TAG, e.getMessage(), e);
        }
      }
    } else {

      // Other request codes go to the base class unchanged.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  public final class SessionIdentifierGenerator {
    private SecureRandom random = new SecureRandom();

    public String nextSessionId() {
      // 130 random bits written in base 32 give at most 26 characters.
      return new BigInteger(130, random).toString(32);
    }
  }

  public class RandomString {
    private final char[] buf;
    private final Random random = new SecureRandom();

    /**
     * Lengths below 1 are rejected, so the buffer always holds at least one character.
     */
    public RandomString(int length) {
      if (length < 1)
        throw new IllegalArgumentException("length < 1: " + length);
      this.buf = new char[length];
    }

    public String nextString() {
      // buf is reused and overwritten on each call. The returned String is a copy, so earlier
      // results stay intact.
      for (int idx = 0; idx < buf.length; ++idx)
        buf[idx] = symbols[random.nextInt(symbols.length)];
      return new String(buf);
    }
  }

}

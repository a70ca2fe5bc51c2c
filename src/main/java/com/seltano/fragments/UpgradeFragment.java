/*
 * Shows the user's license level and offers two ways to raise it: buying the pro in-app product
 * through the host activity, or redeeming a coupon code with the remote service. onCreate casts
 * the host to InAppActivity and keeps it in a field, so this fragment only works inside that
 * activity. onCreateView binds the views and click handlers. onResume, which the lifecycle runs
 * after onCreateView, refreshes the license text, so licenseBox must already be bound. Both
 * buttons hide the keyboard and do their work inside a ProgressTask.
 */
package com.seltano.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.jalrinor.basic.utils.Logger;
import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.material.MaterialFragment;
import com.jalrinor.gui.progress.ProgressTask;
import com.jalrinor.gui.utils.ActivityUtils;
import com.seltano.InAppActivity;
import com.seltano.R;
import com.seltano.SeltaNoApplication;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;

public class UpgradeFragment extends MaterialFragment {
	private static final String TAG = Logger.makeLogTag(UpgradeFragment.class);

	private View upgradeButton;
	private View redeemButton;
	private EditText redeemEdit;
	private TextView licenseBox;

	private IInAppBillingService mService;
	private InAppActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = (InAppActivity)getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();

		mService = activity.getService();

		checkLicense();
	}

	protected void checkLicense() {
		FragmentActivity activity = getActivity();
		String text =  activity.getString(R.string.settings_app_license_free);
		
		// Pro wins over promo when both flags are set; with neither set, the text stays at the
		// free license string.
		if(RuntimeProperty.CONFIG_PRO.get().getBoolean()) {
			text =  activity.getString(R.string.settings_app_license_pro);
		} else if(RuntimeProperty.PROFILE_PROMO.get().getBoolean()) {
			text =  activity.getString(R.string.settings_app_license_promo);
		}
		
		licenseBox.setText(text);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_upgrade, container, false);
		
		upgradeButton = root.findViewById(R.id.upgrade_button);
		redeemButton = root.findViewById(R.id.upgrade_coupon_button);
		redeemEdit = (EditText)root.findViewById(R.id.upgrade_coupon);
		licenseBox = (TextView)root.findViewById(R.id.upgrade_license_message);

		upgradeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.d(TAG, "upgrade Click");
				ActivityUtils.hideKeyboard(getActivity());

				new ProgressTask(getActivity()) {

					@Override
					public Void performProgress() throws Throwable {
						String proInApp = getString(R.string.inapp_pro);
						// The product id comes from a string resource, so the purchase call and
						// the analytics label always use the same id.
						activity.performUpgrade(proInApp);
						
						// The event is sent only after performUpgrade returns without throwing; a
						// failing purchase call skips it.
						AnalyticsManager.sendEvent("Upgrade", "Buy", proInApp, 0L);
						
						return null;
					}
					
				};
			}
			
		});
		
		redeemButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityUtils.hideKeyboard(getActivity());
				Log.d(TAG, "redeem Click");

				String couponCode = TextUtils.toEmptyNullable(redeemEdit.getText());
				// The code goes to analytics before the redeem attempt, so every click is counted
				// whether or not the code turns out valid.
				AnalyticsManager.sendEvent("Upgrade", "Code", couponCode, 0L);

				new ProgressTask(getActivity()) {

					@Override
					public Void performProgress() throws Throwable {
						
						String couponCode = TextUtils.toEmptyNullable(redeemEdit.getText());
						
						// This local shadows the InAppActivity field, so the dialog below uses the
						// FragmentActivity captured here.
						final FragmentActivity activity = getActivity();
						SeltaNoApplication app = (SeltaNoApplication)activity.getApplicationContext();
						ISeltaNoRemoteService service = app.getRemoteService();
						
						boolean success = service.redeemCouponCode(couponCode);
						// On success only the profile is refreshed; checkLicense is not called
						// here, so the license text changes on the next onResume.
						if(success) {
							service.updateProfile();
						} else {
							// runOnUiThread posts the dialog to the UI thread, where an
							// AlertDialog must be built and shown.
							activity.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
									alertDialog.setTitle(R.string.error_promo_title);
									alertDialog.setMessage(activity.getString(R.string.error_promo_message));
									alertDialog.setIcon(R.drawable.ic_launcher);
									alertDialog.show();	
								}
							});
						}
						
						return null;
					}
					
				};
			}
			
		});

		return root;
	}

	@Override
	protected String getTitle() {
		return getString(R.string.navdrawer_item_settings_upgrade);
	}
	
	@Override
	public String getAnalyticsId() {
		return getString(R.string.screen_settings_upgrade);
	}
}

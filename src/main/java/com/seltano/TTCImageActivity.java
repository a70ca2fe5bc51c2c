/*
 * Shows one image whose URL comes from the EXTRA_URL extra, loading it with Glide, fit-centered
 * and cross-faded, into the image view while a separate loading view stays visible until the image
 * is ready.
 */
package com.seltano;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class TTCImageActivity extends AppCompatActivity {
	public static final String EXTRA_URL = "extra_url";
	
	private static final String TAG = "TTCImageActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		
		final ImageView imageView = (ImageView) findViewById(R.id.activity_image_view);
		final View loadingView = findViewById(R.id.activity_image_view_loading);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		String url = extras.getString(EXTRA_URL);

		try {
			// Both callbacks return false, so Glide still handles the result itself. Only
			// onResourceReady hides the loading view, so after a failure the view stays visible
			// and the error is only logged at debug level.
			RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
					Log.d(TAG, "onException");
					
					return false;
				}

				@Override
				public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
					Log.d(TAG, "onResourceReady");
					loadingView.setVisibility(View.INVISIBLE);
					return false;
				}
			};
			
			Context context = getApplicationContext();
			// The request uses the application context, so Glide does not tie it to this
			// activity's lifecycle; any Throwable while building it is logged.
			Glide.with(context).load(url).fitCenter().listener(requestListener).crossFade().into(imageView);

		} catch (Throwable t) {
			Log.e(TAG, t.getMessage(), t);
		}
	}
	
}

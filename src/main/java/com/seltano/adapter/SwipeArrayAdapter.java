/*
 * Feeds swipe cards to a view that shows one card at a time. Each card's image is loaded with
 * Glide from its URL. The adapter and swipeModels share one list, so removeFirst and getFirst act
 * on the same data that getView binds. Image loads are tied to the application context and keep
 * the source data in Glide's disk cache. A failed load is logged, and on debug-keystore builds it
 * is also reported through the remote service.
 */
package com.seltano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalrinor.basic.utils.ApplicationUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.Logger;
import com.seltano.R;
import com.seltano.SeltaNoApplication;
import com.seltano.service.ISeltaNoRemoteService;

import java.util.List;

/**
 * Adapter for letting a list of {@link TTCSwipeModel} matches be mapped to views in a layout.
 */
public class SwipeArrayAdapter extends ArrayAdapter<TTCSwipeModel> {
    private static final String TAG = LogHelper.makeLogTag(SwipeArrayAdapter.class);

    /**
     * Set through setSwipeLoadingCallback, and may remain null.
     */
    private SwipeLoadingCallback swipeLoadingCallback;
    private List<TTCSwipeModel> swipeModels;

    public void setSwipeLoadingCallback(SwipeLoadingCallback swipeLoadingCallback) {
        this.swipeLoadingCallback = swipeLoadingCallback;
    }

    /**
     * Creates the adapter with the given swipe cards.
     *
     * @param context The current context
     * @param models  A list of {@link com.seltano.adapter.TTCSwipeModel} object that represent matches
     */
    public SwipeArrayAdapter(final Context context, final List<TTCSwipeModel> models) {
        super(context, com.seltano.R.layout.card_swipe, models);
        // This is the same list object that ArrayAdapter stores, so a removal here changes what
        // getItem and getCount return.
        this.swipeModels = models;
    }

    public void removeFirst() {
        // Changes the list without notifying the adapter, so the caller must refresh the view. The
        // list must not be empty, or List.remove(0) throws.
        this.swipeModels.remove(0);
    }

    public TTCSwipeModel getFirst() {
        // Through ArrayAdapter, this reads position 0 of the shared list.
        return getItem(0);
    }

    /**
     * A caller can register one through setSwipeLoadingCallback to receive a card model through
     * onImageLoaded.
     */
    public interface SwipeLoadingCallback {
        public void onImageLoaded(final TTCSwipeModel cardModel);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TTCSwipeModel cardModel = getItem(position);
        final Context context = getContext();

        // If we weren't given a view, inflate one
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.card_swipe, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.card_text);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.card_image);

        final Context applicationContext = context.getApplicationContext();

        String imageURL = cardModel.getImageURL();
        RequestListener<String, GlideDrawable> listener = new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                Logger.d(TAG, "onException - " + e.getMessage(), e);

                // A server report is sent only when the app is signed with the debug keystore.
                // Other builds only log locally.
                if(ApplicationUtils.isDebugKeystore(applicationContext)){
                    SeltaNoApplication application = (SeltaNoApplication) applicationContext;
                    ISeltaNoRemoteService service = application.getRemoteService();
                    service.logServerMessage(TAG, "onException - " + cardModel.getImageURL());
                }

                // Returning false lets Glide carry on with its default failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Logger.d(TAG, "onResourceReady");
                return false;
            }
        };

        // The application context ties the request to the app lifecycle, not to an activity.
        // SOURCE caches the original download, while dontTransform and dontAnimate show the image
        // as decoded, with no crop or fade.
        Glide.with(applicationContext).load(imageURL)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontTransform()
                .dontAnimate()
                .listener(listener)
                .into(imageView);

        return convertView;
    }

}

/*
 * Turns chat messages into list rows for a ListView-style widget by inflating a new row for each
 * position. The sender's user ID is compared with the configured own user ID, and that choice sets
 * the bubble side, the arrow tint and where the avatar URL comes from. A sender ID of 0 shows the
 * fixed chat_condition text in the time slot. Other rows show a day label and a clock time. Text
 * messages are unescaped and shown as text. Image messages load their preview with Glide and open
 * TTCImageActivity on tap. Row IDs come from each message's gid and are declared stable.
 */
package com.seltano.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalrinor.basic.utils.DateUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.TextUtils;
import com.seltano.R;
import com.seltano.TTCImageActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.database.MessageEntity;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter for letting a list of {@link com.seltano.database.MessageEntity} chat messages be mapped to views in a layout.
 */
public class ChatAdapter extends ArrayAdapter<MessageEntity> {
    private static final String TAG = LogHelper.makeLogTag(ChatAdapter.class);

    /**
     * Creates the adapter with the given chat messages.
     *
     * @param context The current context
     * @param messages    A list of {@link MessageEntity} object that represent chat messages
     */
    public ChatAdapter(final Context context, final List<MessageEntity> messages) {
        // Rows are built in getView with the chat layouts, so this resource is not what rows are
        // drawn with; the list becomes ArrayAdapter's backing store.
        super(context, R.layout.list_item_match, messages);
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        final Context context = getContext();

        final MessageEntity model = getItem(position);

        final int messageUserID = model.getUserID();
        // Read again for every row, and compared with the sender ID to pick the layout, the arrow
        // color and the avatar source.
        final int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();

        int viewID;
        if (messageUserID == ownUserID) {
            viewID = R.layout.view_chat_right;
        } else {
            viewID = R.layout.view_chat_left;
        }

        // A new view is inflated for every row; convertView is not reused
        View newConvertView = LayoutInflater.from(context)
                .inflate(viewID, parent, false);


        final TextView messageView = (TextView) newConvertView.findViewById(R.id.list_item_chat_message);
        ImageView userImageView = (ImageView) newConvertView.findViewById(R.id.list_item_chat_image);
        TextView timeView = (TextView) newConvertView.findViewById(R.id.list_item_chat_message_time);

        final View contentImageContainer = newConvertView.findViewById(R.id.list_item_chat_message_image_container);
        final ImageView contentImage = (ImageView) newConvertView.findViewById(R.id.list_item_chat_message_image);
        final View contentImageLoading = newConvertView.findViewById(R.id.list_item_chat_message_image_loading);
        final ImageView contentArrow = (ImageView) newConvertView.findViewById(R.id.list_item_chat_arrow);

        if (messageUserID == ownUserID) {
            int arrowColor = ContextCompat.getColor(context, R.color.ttc_chat_right);
            contentArrow.setColorFilter(arrowColor);
        } else {
            int arrowColor = ContextCompat.getColor(context, R.color.ttc_chat_left);
            contentArrow.setColorFilter(arrowColor);
        }


        // A sender ID of 0 skips all date handling, and its time view shows the chat_condition
        // string instead.
        if (messageUserID == 0) {
            timeView.setText(R.string.chat_condition);
        } else {
            final Date time = model.getTime();
            if (time != null) {
                String timeFormat;
                // A message from today gets the chat_time_today string as its day label, and one
                // from yesterday gets chat_time_yesterday. Anything older is formatted with the
                // chat_date_format pattern.
                if (DateUtils.isToday(time)) {
                    timeFormat = context.getString(R.string.chat_time_today);
                } else if (DateUtils.isYesterday(time)) {
                    timeFormat = context.getString(R.string.chat_time_yesterday);
                } else {
                    String dateFormatString = context.getString(R.string.chat_date_format);
                    SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
                    timeFormat = dateFormat.format(time);
                }
                final String timeFormatString = context.getString(R.string.chat_time_format);
                final SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatString);
                final String messageTime = dateFormat.format(time);
                // The day label and the chat_time_format clock time are the two arguments of
                // chat_time_form. For a message sent yesterday, that is the yesterday label plus
                // its formatted time.
                String timeFormNew = context.getString(R.string.chat_time_form, timeFormat, messageTime);
                timeView.setText(timeFormNew);
            } else {
                // Without a timestamp the time view is removed from the layout instead of showing
                // empty text.
                timeView.setVisibility(View.GONE);
            }
        }

        final String message = model.getMessage();
        final String previewURL = model.getPreview();
        final String contentURL = model.getContent();

        // Either URL being non-null makes the row an image row. If preview is null and content is
        // set, isImage is true, but the next branch needs a non-empty preview, so neither branch
        // runs and the fresh row keeps its layout defaults.
        final boolean isImage = (previewURL != null || contentURL != null);

        if (!isImage) {
            String unicodeMessage = TextUtils.unescapeJava(message);
            messageView.setText(unicodeMessage);
        } else if (!TextUtils.isEmpty(previewURL)) {

            contentImageContainer.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);

            // The loading indicator is hidden only on success, so it stays visible after a failed
            // load. Returning false lets Glide put the drawable into the view itself.
            RequestListener<String, GlideDrawable> listener = new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    Log.d(TAG, "onException");
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    Log.d(TAG, "onResourceReady");
                    contentImageLoading.setVisibility(View.GONE);
                    return false;
                }
            };

            contentImage.setVisibility(View.VISIBLE);

            Glide.with(context).load(previewURL)
                    .centerCrop()
                    .crossFade()
                    .listener(listener)
                    .into(contentImage);

            // The tap calls skipOffline on the remote service and then opens the full content URL,
            // not the preview URL, in TTCImageActivity.
            contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeltaNoApplication application = (SeltaNoApplication) context.getApplicationContext();
                    ISeltaNoRemoteService service = application.getRemoteService();
                    service.skipOffline();
                    Intent intent = new Intent(context, TTCImageActivity.class);
                    intent.putExtra(TTCImageActivity.EXTRA_URL, contentURL);
                    context.startActivity(intent);
                }
            });
        }

        String imageURL;
        // Own messages use the stored profile thumbnail, and others use the avatar URL saved with
        // the message.
        if (messageUserID == ownUserID) {
            imageURL = RuntimeProperty.PROFILE_THUMBNAIL.get().getString();
        } else {
            imageURL = model.getProfileImage();
        }

        // An empty URL leaves whatever image the layout defines.
        if (!TextUtils.isEmpty(imageURL)) {
            Glide.with(context).load(imageURL)
                    .centerCrop()
                    .placeholder(R.drawable.person_image_empty)
                    .crossFade()
                    .into(userImageView);
        }

        return newConvertView;
    }


    /**
     * Returning gid, together with hasStableIds being true, lets the list track rows by message
     * across data changes.
     */
    @Override
    public long getItemId(int position) {
        MessageEntity item = getItem(position);
        return item.getGid();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}

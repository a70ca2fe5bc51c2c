/*
 * Shows chat messages in a RecyclerView with right-side bubbles for own messages and left-side
 * bubbles for others. onCreateViewHolder inflates a layout for the type getItemViewType returns,
 * and ViewHolder caches the child views. onBindViewHolder then fills those views and resets every
 * visibility, because holders are reused. The list passed in is the live data: add and remove
 * change it and send item-level notifications. A long press opens a popup whose delete action
 * removes the row at once and asks the remote service in the background to delete the message.
 */
package com.seltano.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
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

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {
    private static final String TAG = LogHelper.makeLogTag(MessagesAdapter.class);

    /**
     * The caller's list is stored as is, and add and remove change that same list.
     */
    private List<MessageEntity> items;

    private Context context;
    /**
     * Cached at construction and used by onBindViewHolder. getItemViewType reads the property
     * again on each call.
     */
    private int ownUserID;

    /**
     * Values returned by getItemViewType. Only LEFT and RIGHT are returned there.
     */
    private class VIEW_TYPES {
        public static final int SYSTEM = 0;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
    }

    public MessagesAdapter(Context context, List<MessageEntity> items) {
        this.items = items;
        this.context = context;

        ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();
    }

    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPES.RIGHT:
                view = layoutInflater.inflate(R.layout.view_chat_right, parent, false);
                break;
            case VIEW_TYPES.LEFT:
            default:
                view = layoutInflater.inflate(R.layout.view_chat_left, parent, false);
                break;
        }

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        int ownUserID = RuntimeProperty.CONFIG_USERID.get().getInt();

        MessageEntity item = items.get(position);
        final int messageUserID = item.getUserID();

        if (messageUserID == ownUserID) {
            return VIEW_TYPES.RIGHT;
        } else {
            return VIEW_TYPES.LEFT;
        }
    }

    @Override
    public void onBindViewHolder(final MessagesAdapter.ViewHolder holder, int position) {
        // A holder may carry state from another message, so every branch below sets visibility
        // explicitly instead of relying on layout defaults.
        final MessageEntity model = items.get(position);

        final int messageUserID = model.getUserID();

        if (messageUserID == ownUserID) {
            int arrowColor = ContextCompat.getColor(context, R.color.ttc_chat_right);
            holder.contentArrow.setColorFilter(arrowColor);
        } else {
            int arrowColor = ContextCompat.getColor(context, R.color.ttc_chat_left);
            holder.contentArrow.setColorFilter(arrowColor);
        }


        // Sender ID 0 shows the chat_condition text and skips the timestamp logic.
        if (messageUserID == 0) {
            holder.timeView.setText(R.string.chat_condition);
            // Made visible again because a reused holder may have had it hidden for a message
            // without a time.
            holder.timeView.setVisibility(View.VISIBLE);
        } else {
            final Date time = model.getTime();
            if (time != null) {
                String timeFormat;
                // Today and yesterday get fixed labels, and older dates use chat_date_format. The
                // label and the chat_time_format clock time fill chat_time_form.
                if (DateUtils.isToday(time)) {
                    timeFormat = context.getString(R.string.chat_time_today);
                } else if (DateUtils.isYesterday(time)) {
                    timeFormat = context.getString(R.string.chat_time_yesterday);
                } else {
                    String dateFormatString = context.getString(R.string.chat_date_format);
                    SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
                    timeFormat = dateFormat.format(time);
                }
                String timeFormatString = context.getString(R.string.chat_time_format);
                SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatString);
                String messageTime = dateFormat.format(time);
                String timeFormNew = context.getString(R.string.chat_time_form, timeFormat, messageTime);
                holder.timeView.setText(timeFormNew);
                holder.timeView.setVisibility(View.VISIBLE);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }
        }

        final String message = model.getMessage();
        // If the preview is empty, the content URL is used as the preview. For example, a null
        // preview with a content URL set shows the content image in the bubble.
        final String previewURL = TextUtils.isEmpty(model.getPreview()) ? model.getContent() : model.getPreview();
        final String contentURL = model.getContent();

        final boolean isImage = (previewURL != null || contentURL != null);

        if (!isImage) {
            String unicodeMessage = TextUtils.unescapeJava(message);
            holder.messageView.setText(unicodeMessage);

            // Text rows hide the image container, which a reused holder may still show.
            holder.contentImageContainer.setVisibility(View.GONE);
            holder.messageView.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(previewURL)) {


            holder.contentImageContainer.setVisibility(View.VISIBLE);
            holder.messageView.setVisibility(View.GONE);

            RequestListener<String, GlideDrawable> listener = new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    Log.d(TAG, "onException");
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    Log.d(TAG, "onResourceReady");
                    // The loading indicator is hidden only when the image is ready. Returning
                    // false lets Glide set the drawable.
                    holder.contentImageLoading.setVisibility(View.GONE);
                    return false;
                }
            };

            holder.contentImage.setVisibility(View.VISIBLE);

            Glide.with(context).load(previewURL)
                    .centerCrop()
                    .crossFade()
                    .listener(listener)
                    .into(holder.contentImage);

            // On tap, skipOffline is called on the remote service, and TTCImageActivity is opened
            // with the content URL.
            holder.contentImage.setOnClickListener(new View.OnClickListener() {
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
        // Own messages use the stored profile thumbnail, and others use the message's profile
        // image URL.
        if (messageUserID == ownUserID) {
            imageURL = RuntimeProperty.PROFILE_THUMBNAIL.get().getString();
        } else {
            imageURL = model.getProfileImage();
        }

        if (!TextUtils.isEmpty(imageURL)) {
            Glide.with(context).load(imageURL)
                    .centerCrop()
                    .placeholder(R.drawable.person_image_empty)
                    .crossFade()
                    .into(holder.userImageView);
        } else {
            // Clearing cancels any Glide load still aimed at this reused view, so a late avatar
            // from another message cannot replace the placeholder.
            Glide.clear(holder.userImageView);
            holder.userImageView.setImageResource(R.drawable.person_image_empty);
        }


        // Set on every bind so the popup acts on the message now bound, not on one this holder
        // showed before.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupMenu(v, model);
                return true;
            }
        });
    }

    /**
     * The item is inserted only if the list does not already contain it, as judged by
     * MessageEntity.equals. That makes repeated delivery of the same message a no-op.
     */
    public void add(MessageEntity item, int position) {

        if (!items.contains(item)) {
            Log.d(TAG, "Add message, not existing");
            items.add(position, item);
            notifyItemInserted(position);
        } else {
            Log.d(TAG, "Don't add message, already existing");
        }
    }

    /**
     * The position is looked up with indexOf, then removed from the list, and the RecyclerView is
     * notified at that same index.
     */
    public void remove(MessageEntity item) {
        int position = items.indexOf(item);
        items.remove(position);
        notifyItemRemoved(position);
    }

    private void showPopupMenu(View view, final MessageEntity model) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_chat, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled = false;
                if (item.getItemId() == R.id.menu_chat_popup_delete) {
                    // The row disappears from the list before the server call, which runs
                    // afterward on a background thread.
                    remove(model);
                    AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {

                            SeltaNoApplication application = (SeltaNoApplication) context.getApplicationContext();
                            ISeltaNoRemoteService service = application.getRemoteService();
                            // Runs off the UI thread and deletes the message by its message ID
                            // through the remote service.
                            service.removeMessage(model.getMessageID());
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);

                        }
                    };
                    task.execute();
                    handled = true;
                }
                return handled;
            }
        });
        popupMenu.show();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds each child view once per inflated row, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView messageView;
        ImageView userImageView;
        TextView timeView;
        View contentImageContainer;
        ImageView contentImage;
        View contentImageLoading;
        ImageView contentArrow;

        public ViewHolder(View itemView) {
            super(itemView);

            messageView = (TextView) itemView.findViewById(R.id.list_item_chat_message);
            userImageView = (ImageView) itemView.findViewById(R.id.list_item_chat_image);
            timeView = (TextView) itemView.findViewById(R.id.list_item_chat_message_time);
            contentImageContainer = itemView.findViewById(R.id.list_item_chat_message_image_container);
            contentImage = (ImageView) itemView.findViewById(R.id.list_item_chat_message_image);
            contentImageLoading = itemView.findViewById(R.id.list_item_chat_message_image_loading);
            contentArrow = (ImageView) itemView.findViewById(R.id.list_item_chat_arrow);
        }
    }

}

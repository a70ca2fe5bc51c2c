/*
 * Shows and drives a chat with one matched user, whose id comes from the fragment arguments.
 * onCreate loads that user's match row from the local database, marks the chat read on a
 * background task and builds a custom action bar with the user's name and picture. Between
 * onResume and onPause, two receivers listen for broadcasts: chat and send broadcasts add a
 * message or reload the list from the message table, and status broadcasts refresh the online
 * subtitle. Reaching the list's top runs ChatLoadingTask, which asks the remote service for older
 * messages and inserts them above the existing ones. The options menu mutes, clears or blocks the
 * chat.
 */
package com.seltano.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalrinor.basic.network.sqllite.SQLTableException;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.material.widget.EndlessRecyclerOnScrollListener;
import com.jalrinor.gui.progress.ProgressTask;
import com.jalrinor.gui.utils.NetworkUtils;
import com.seltano.R;
import com.seltano.TTCBaseActivity;
import com.seltano.TTCImageActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.SeltaNoService;
import com.seltano.adapter.MessagesAdapter;
import com.seltano.database.MatchEntity;
import com.seltano.database.MatchSQLTable;
import com.seltano.database.MessageEntity;
import com.seltano.database.MessageSQLTable;
import com.seltano.database.SeltaNoSQLDataSource;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.Message;
import com.seltano.service.SeltaNoRemoteService;

import java.util.Collections;
import java.util.List;

/**
 * The host activity must be a MaterialActivity, because several lifecycle and menu methods cast
 * getActivity() to it without checking.
 */
public class MatchConversationFragment extends Fragment {
    /**
     * Argument key holding the other user's id; onCreate reads it with getInt.
     */
    public static final String EXTRA_USERID = "extra_userid";
    private static final String TAG = LogHelper.makeLogTag(MatchConversationFragment.class);
    private static int RELOADING_DELAY = 1500;
    /**
     * Stays -1 when no arguments were passed. It becomes 0 when arguments exist but lack
     * EXTRA_USERID, since Bundle.getInt returns 0 for a missing key.
     */
    private int oppositeUserID = -1;

    /**
     * Filled by initAdapter from the message table and handed to each new MessagesAdapter. If a
     * query fails, the previous list is kept, which is null on the first call.
     */
    private List<MessageEntity> messages;

    private RecyclerView mChatList;
    private EditText chatInput;
    private MessagesAdapter messagesAdapter;

    private BroadcastReceiver messageReceiver;
    private BroadcastReceiver statusReceiver;
    /**
     * Match row for the other user; it stays null if the table lookup throws. The menu code checks
     * for null before using it.
     */
    private MatchEntity entity;
    /**
     * Last started load of older messages; loadMore uses it to refuse a new load while one is
     * pending or running.
     */
    private ChatLoadingTask loadingTask;
    private ProgressBar loadingIndicator;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            oppositeUserID = arguments.getInt(EXTRA_USERID);
        }

        // The application context is cast to SeltaNoApplication to reach the remote service and
        // the local data source.
        final MaterialActivity activity = (MaterialActivity) getActivity();
        final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
        final ISeltaNoRemoteService remoteService = application.getRemoteService();
        try {
            final SeltaNoSQLDataSource datasource = application.getDatasource();
            final MatchSQLTable matchTable = datasource.getMatchTable();
            // The user id is passed to the lookup as a string, built by string concatenation.
            entity = matchTable.getDataByValue(MatchSQLTable.COLUMN_USERID, "" + oppositeUserID);
            // These three values are cached here so that prepareActionBar, called at the end of
            // onCreate, can fill the action bar and the avatar click handler.
            userName = entity.getName();
            imageURL = entity.getImageURL();
            thumbnailURL = entity.getThumbnailURL();
        } catch (SQLTableException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // The remote service call runs on an AsyncTask worker thread, so marking the chat read
        // does not run on the main thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(final Void... params) {
                remoteService.readChatMessages(oppositeUserID);
                return null;
            }
        }.execute((Void) null);

        // Any failure while building the action bar is only logged, so the fragment is still
        // created without the custom bar.
        try {
            prepareActionBar();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers are registered here and unregistered in onPause, so they are active only while
        // the fragment is resumed.
        initBroadcast();
        // The list is rebuilt from the database on every resume, so messages stored while the
        // fragment was paused are shown.
        initAdapter();

        final MaterialActivity activity = (MaterialActivity) getActivity();
        activity.syncDrawer();
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // onPause hides the custom view, so it has to be shown again here.
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Views inside the action bar's custom layout, set by prepareActionBar. updateOnlineStatus
     * later writes into subtitle.
     */
    private TextView headline;
    private TextView subtitle;
    private ImageView imageView;
    private String userName;
    private String imageURL;
    private String thumbnailURL;

    /**
     * Puts the actionbar_match layout into the action bar, shows the cached user name, loads the
     * thumbnail and makes the avatar open the full image. It returns early, leaving these views
     * null, when the activity has no support action bar.
     */
    private void prepareActionBar() {
        final MaterialActivity activity = (MaterialActivity) getActivity();
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        actionBar.setCustomView(R.layout.actionbar_match);
        // Only home and the custom view are shown, so the standard title is hidden while the chat
        // is open.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);
        final View customView = actionBar.getCustomView();
        headline = (TextView) customView.findViewById(R.id.actionbar_headline);
        subtitle = (TextView) customView.findViewById(R.id.actionbar_subline);
        imageView = (ImageView) customView.findViewById(R.id.actionbar_image);
        headline.setText(userName);

        // Without a thumbnail URL, no Glide load is started and the image view keeps its layout
        // default. Otherwise the person_image_empty placeholder is shown until the image arrives.
        if (thumbnailURL != null) {
            final Context context = activity.getApplicationContext();
            Glide.with(context).load(thumbnailURL).centerCrop().crossFade()
                    .placeholder(R.drawable.person_image_empty).into(imageView);
        }

        // Tapping the avatar calls skipOffline on the service and then opens TTCImageActivity with
        // the full-size imageURL, not the thumbnail.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                final ISeltaNoRemoteService remoteService = application.getRemoteService();
                remoteService.skipOffline();
                final Intent intent = new Intent(activity, TTCImageActivity.class);
                intent.putExtra(TTCImageActivity.EXTRA_URL, imageURL);

                MatchConversationFragment.this.startActivity(intent);
            }
        });
    }

    /**
     * Creates both receivers and registers them on the application context. Registration requires
     * PERMISSION_BROADCAST from senders and uses priority 2 for ordered broadcasts.
     */
    protected void initBroadcast() {
        this.messageReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                Log.d(TAG, "onReceive");
                final String action = intent.getAction();
                // Incoming messages and messages sent from this device go through the same
                // handling.
                if (SeltaNoApplication.ACTION_CHAT.equals(action) || SeltaNoApplication.ACTION_SEND.equals(action)) {
                    // A missing extra reads as 0, so it matches only when oppositeUserID is also
                    // 0.
                    final int chatUserID = intent.getIntExtra(SeltaNoService.EXTRA_CHATUSERID, 0);
                    // Broadcasts for other chats are ignored and not aborted, so lower-priority
                    // receivers still get them.
                    if (chatUserID == oppositeUserID) {
                        try {
                            final int messageID = intent.getIntExtra(SeltaNoService.EXTRA_MESSAGEID, 0);
                            // A positive message id means only that message is fetched and
                            // appended. Without an id, the whole list is reloaded from the
                            // database.
                            if (messageID > 0) {
                                final FragmentActivity activity = MatchConversationFragment.this.getActivity();
                                final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                                final ISeltaNoRemoteService remoteService = application.getRemoteService();
                                final MessageEntity message = remoteService.getChatMessage(messageID);
                                // Inserting at getItemCount() puts the new message at the bottom,
                                // after the newest one shown.
                                messagesAdapter.add(message, messagesAdapter.getItemCount());
                                scrollToBottomSmooth();
                            } else {
                                initAdapter();
                            }
                            // The conversation is marked read again, because the new message is
                            // now on screen. The activity is checked for null first, since the
                            // fragment may have been detached by the time the worker runs.
                            new AsyncTask<Void, Void, Void>() {

                                @Override
                                protected Void doInBackground(final Void... params) {
                                    final FragmentActivity activity = MatchConversationFragment.this.getActivity();
                                    if (activity != null) {
                                        final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                                        final ISeltaNoRemoteService remoteService = application.getRemoteService();
                                        remoteService.readChatMessages(oppositeUserID);
                                    }
                                    return null;
                                }
                            }.execute((Void) null);
                            // For an ordered broadcast, aborting stops receivers with a lower
                            // priority than 2 from handling a message this open chat has already
                            // shown.
                            if (isOrderedBroadcast()) {
                                abortBroadcast();
                            }
                        } catch (Throwable e) {
                            // Any failure while handling the message, such as a detached activity,
                            // is logged and does not reach the broadcast dispatcher.
                            Log.e(TAG, e.getMessage(), e);
                        }
                    }
                }
            }
        };
        // The status intent's contents are not read: any status broadcast makes the fragment ask
        // the service again whether the other user is online.
        this.statusReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                updateOnlineStatus();
            }
        };

        final FragmentActivity activity = getActivity();
        final Context applicationContext = activity.getApplicationContext();

        final IntentFilter filter = new IntentFilter();
        filter.addAction(SeltaNoApplication.ACTION_CHAT);
        filter.addAction(SeltaNoApplication.ACTION_SEND);
        // Priority only affects ordered broadcasts, where receivers with higher priority run first
        // and may abort delivery.
        filter.setPriority(2);
        // Registering on the application context means the same context must be used to
        // unregister, as onPause does.
        applicationContext.registerReceiver(this.messageReceiver, filter, SeltaNoApplication.PERMISSION_BROADCAST, null);

        final IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction(SeltaNoApplication.ACTION_STATUS);
        statusFilter.setPriority(2);
        applicationContext.registerReceiver(this.statusReceiver, statusFilter, SeltaNoApplication.PERMISSION_BROADCAST, null);
    }

    /**
     * Jumps to the last item. With an empty adapter the target index is -1.
     */
    private void scrollToBottom() {
        mChatList.scrollToPosition(messagesAdapter.getItemCount() - 1);
    }

    /**
     * Animated variant of scrollToBottom, used when a single new message is appended.
     */
    private void scrollToBottomSmooth() {
        mChatList.smoothScrollToPosition(messagesAdapter.getItemCount() - 1);
    }

    /**
     * Asks the remote service whether the other user is online and writes the status string into
     * the action bar subtitle. The work is posted with runOnUiThread, and nothing is done when the
     * fragment is not attached.
     */
    protected void updateOnlineStatus() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The activity is fetched again inside the runnable, which runs later on the
                    // main thread.
                    final FragmentActivity activity = getActivity();
                    final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                    final ISeltaNoRemoteService remoteService = application.getRemoteService();
                    final boolean online = remoteService.isOnline(oppositeUserID);
                    if (online) {
                        subtitle.setText(R.string.status_online);
                    } else {
                        subtitle.setText(R.string.status_offline);
                    }
                }
            });
        }
    }

    /**
     * Undoes what onResume set up: both receivers are removed and the custom action bar view is
     * hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        final MaterialActivity activity = (MaterialActivity) getActivity();
        final Context applicationContext = activity.getApplicationContext();
        applicationContext.unregisterReceiver(this.messageReceiver);
        applicationContext.unregisterReceiver(this.statusReceiver);
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
        }
    }

    /**
     * Puts the action bar back into title mode and unregisters only the message receiver; the
     * status receiver stays registered.
     */
    protected void restoreActionBar() {
        final MaterialActivity activity = (MaterialActivity) getActivity();

        final ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setCustomView(R.layout.actionbar_match);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        final Context applicationContext = activity.getApplicationContext();
        applicationContext.unregisterReceiver(this.messageReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The mute item's title and icon come from the cached match row. With no row, the item offers
     * "mute".
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat, menu);
        final MenuItem mute = menu.findItem(R.id.action_mute_chat);
        if (entity != null && entity.isMuted()) {
            mute.setTitle(R.string.menu_action_unmute_chat);
            mute.setIcon(R.drawable.ic_volume_off_white_36dp);
        } else {
            mute.setTitle(R.string.menu_action_mute_chat);
            mute.setIcon(R.drawable.ic_volume_up_white_36dp);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles mute, clear and block. Each of these three cases returns true; any other item goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        final MaterialActivity activity = (MaterialActivity) getActivity();
        final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
        final ISeltaNoRemoteService service = application.getRemoteService();

        boolean consumed;
        switch (id) {
            case R.id.action_mute_chat: {
                // The other user's id, as a string, is the analytics label for each menu action.
                final String label = oppositeUserID + "";
                AnalyticsManager.sendEvent("Menu", "Mute", label, 0L);
                consumed = true;
                // The service's own mute state decides whether to mute or unmute, so the service
                // is toggled even when the local row is missing.
                if (service.isMuted(oppositeUserID)) {
                    service.unmute(oppositeUserID);
                } else {
                    service.mute(oppositeUserID);
                }
                // The local flag is flipped after the service call so the icon below reflects the
                // new state. Without a match row there is nothing to mute.
                if (entity != null) {
                    entity.setMuted(!entity.isMuted());
                }
                if (entity != null && entity.isMuted()) {
                    item.setTitle(R.string.menu_action_unmute_chat);
                    item.setIcon(R.drawable.ic_volume_off_white_36dp);
                } else {
                    item.setTitle(R.string.menu_action_mute_chat);
                    item.setIcon(R.drawable.ic_volume_up_white_36dp);
                }
                break;
            }
            // Clearing needs a confirmation dialog; "no" does nothing.
            case R.id.action_clear_chat: {
                consumed = true;
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.dialog_clear_chat)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                final String label = oppositeUserID + "";
                                AnalyticsManager.sendEvent("Menu", "Clear", label, 0L);
                                // On the worker thread, the chat is cleared on the service and
                                // loadMore(0) asks for the first page again. The adapter is then
                                // rebuilt from the database on the main thread.
                                new AsyncTask<Void, Void, Void>() {

                                    @Override
                                    protected Void doInBackground(final Void... params) {
                                        service.clearChatConversation(oppositeUserID);
                                        loadMore(0);
                                        activity.runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                initAdapter();
                                            }
                                        });
                                        return null;
                                    }
                                }.execute((Void) null);
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                            }
                        });

                builder.create().show();
                break;
            }
            // Blocking asks for confirmation with the user's name in the message. After blockUser
            // returns, the activity switches to a new MatchesFragment, leaving this chat.
            case R.id.action_block_chat: {
                consumed = true;
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.dialog_block_user, userName))
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                final String label = oppositeUserID + "";
                                AnalyticsManager.sendEvent("Menu", "Block", label, 0L);

                                new AsyncTask<Void, Void, Void>() {

                                    @Override
                                    protected Void doInBackground(final Void... params) {
                                        service.blockUser(oppositeUserID);
                                        if (activity != null) {
                                            activity.runOnUiThread(new Runnable() {

                                                @Override
                                                public void run() {
                                                    final MatchesFragment fragment = new MatchesFragment();
                                                    if (activity != null) {
                                                        activity.switchFragment(fragment, false);
                                                    }
                                                }
                                            });
                                        }
                                        return null;
                                    }
                                }.execute((Void) null);
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                            }
                        });

                builder.create().show();

                break;
            }
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    /**
     * Loads every stored message whose origin id equals the other user's id into a new adapter and
     * scrolls to the last one. It does nothing when the fragment is not attached. It is called
     * from onCreateView, onResume, the message receiver and the clear action, and each call
     * replaces the adapter.
     */
    protected void initAdapter() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
            final SeltaNoSQLDataSource dataSource = application.getDatasource();
            final MessageSQLTable table = dataSource.getMessageTable();
            try {
                messages = table.getDatasByValue(MessageSQLTable.COLUMN_ORIGINID, oppositeUserID);
            } catch (SQLTableException e) {
                Log.e(TAG, e.getMessage(), e);
            }
            messagesAdapter = new MessagesAdapter(activity, messages);
            mChatList.setAdapter(messagesAdapter);
            scrollToBottom();
        }
    }

    /**
     * Synchronized so that checking loadingTask and starting a new one happen together. Example:
     * while the task is PENDING or RUNNING, a second call only logs and returns; once it is
     * FINISHED, a new task is made, because one AsyncTask instance cannot be executed twice.
     */
    protected synchronized void loadMore(final int totalItemCount) {
        if ((loadingTask != null) && (loadingTask.getStatus() != AsyncTask.Status.FINISHED)) {
            Log.d(TAG, "Top reached, task hasn't finished yet");
            return;
        }
        Log.d(TAG, "Top reached, load more data");
        loadingTask = new ChatLoadingTask();
        // The count passed in becomes the skip value for the service query in ChatLoadingTask.
        loadingTask.execute(totalItemCount);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_chat, container, false);
        final View chatAttachment = rootView.findViewById(R.id.chat_attachment);
        final ImageView chatSmiley = (ImageView) rootView.findViewById(R.id.chat_smiley);
        final View chatSend = rootView.findViewById(R.id.chat_send);
        chatInput = (EditText) rootView.findViewById(R.id.chat_input);

        mChatList = (RecyclerView) rootView.findViewById(R.id.chat_recycler_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Plain top-to-bottom layout with the oldest message first, which is why older pages are
        // inserted at index 0.
        layoutManager.setStackFromEnd(false);
        layoutManager.setReverseLayout(false);
        mChatList.setLayoutManager(layoutManager);
        mChatList.setItemAnimator(new DefaultItemAnimator());
        mChatList.requestFocus();
        // The listener is switched to top mode below. Its onLoadMore ignores the page number and
        // passes the current item count, e.g. 30 items shown gives skip 30.
        final EndlessRecyclerOnScrollListener listener = new EndlessRecyclerOnScrollListener(layoutManager) {

            @Override
            public void onLoadMore(final int currentPage) {
                final int totalItemCount = layoutManager.getItemCount();
                loadMore(totalItemCount);
            }
        };
        listener.setMode(EndlessRecyclerOnScrollListener.MODE_TOP);
        mChatList.addOnScrollListener(listener);
        loadingIndicator = (ProgressBar) rootView.findViewById(R.id.chat_list_loading_indicator);

        // Tints the input's underline background with the theme's primary color.
        final int editLineColor = ContextCompat.getColor(getContext(), R.color.theme_primary);
        chatInput.getBackground().setColorFilter(editLineColor, PorterDuff.Mode.SRC_ATOP);

        // initAdapter needs mChatList, so it must run after the RecyclerView is found.
        initAdapter();

        chatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Log.d(TAG, "Chat send clicked");
                final CharSequence text = chatInput.getText();
                final FragmentActivity activity = getActivity();
                // Sending happens only when a network connection is found and the text is neither
                // null nor empty; otherwise the click does nothing.
                if (NetworkUtils.checkNetworkConnection(activity) && !TextUtils.isEmptyNullable(text)) {
                    // The text is copied into a String because performSendMessage clears the input
                    // field, which would change the live text object.
                    final StringBuilder sb = new StringBuilder(text.length());
                    sb.append(text);
                    final String message = sb.toString();
                    // Any error from sending is caught and logged inside performProgress.
                    new ProgressTask(activity) {

                        @Override
                        public Void performProgress() throws Throwable {
                            try {
                                performSendMessage(message);
                            } catch (Throwable e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                            return null;
                        }
                    };
                }
            }
        });

        // Tints the smiley icon white.
        chatSmiley.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

        // Opens an image picker through the host activity, so the result goes to the activity with
        // request code SELECT_PICTURE_CHAT. The chat user id is stored on the activity first.
        // Hosts that are not TTCBaseActivity get no picker.
        chatAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                final FragmentActivity activity = getActivity();
                if (activity instanceof TTCBaseActivity) {
                    try {
                        final TTCBaseActivity baseActivity = (TTCBaseActivity) activity;
                        baseActivity.setPictureChatID(oppositeUserID);
                        baseActivity.startActivityForResult(photoPickerIntent, SeltaNoApplication.SELECT_PICTURE_CHAT);
                    } catch (Throwable e) {
                        Log.e(TAG, e.getMessage(), e);
                        Toast.makeText(activity, getString(R.string.pick_image_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Fills the subtitle once when the view is built, before any status broadcast arrives.
        updateOnlineStatus();
        return rootView;
    }

    /**
     * Clears the input on the main thread, then hands the text and the other user's id to the
     * remote service. It needs an attached activity.
     */
    protected void performSendMessage(final String message) {
        final FragmentActivity activity = getActivity();
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                chatInput.setText(null);
            }
        });
        final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
        final ISeltaNoRemoteService service = application.getRemoteService();
        service.sendChatMessage(oppositeUserID, message);
    }

    /**
     * Loads a page of older messages off the main thread. The parameter is the number of items
     * already shown, used as skip. The page size comes from the chat_load_more_messages integer
     * resource.
     */
    protected class ChatLoadingTask extends AsyncTask<Integer, Void, List<Message>> {

        @Override
        protected List<Message> doInBackground(final Integer... params) {
            List<Message> result;
            final Integer totalItemCount = params[0];
            final FragmentActivity activity = getActivity();
            // When detached, the result is an empty list, so nothing is added to the adapter.
            if (activity == null) {
                result = Collections.emptyList();
            } else {
                // doInBackground runs on a worker thread, so the loading indicator can only be
                // shown and hidden through runOnUiThread.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingIndicator.setVisibility(ProgressBar.VISIBLE);
                    }
                });

                final SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                final ISeltaNoRemoteService service = application.getRemoteService();
                final int take = activity.getResources().getInteger(R.integer.chat_load_more_messages);
                final int skip = totalItemCount;
                // Example: with 30 items shown, the service is asked to skip 30 messages and
                // return up to the resource's page size.
                result = service.getChatProtocol(oppositeUserID, take, skip);

                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingIndicator.setVisibility(ProgressBar.GONE);
                    }
                });
            }
            return result;
        }

        @Override
        protected void onPostExecute(final List<Message> messages) {
            super.onPostExecute(messages);
            final FragmentActivity activity = getActivity();
            // Reversing and then inserting each message at index 0 keeps the service's order. A
            // result of [A, B, C] becomes [C, B, A]; inserting C, then B, then A at the top leaves
            // A, B, C above the older list.
            if (messages != null) {
                Collections.reverse(messages);
                for (final Message message : messages) {
                    // The activity may be null here if the fragment detached while the task ran;
                    // it is passed to toMessageEntity unchanged.
                    final MessageEntity messageEntity = SeltaNoRemoteService.toMessageEntity(activity, message);
                    messagesAdapter.add(messageEntity, 0);
                }
            }
        }
    }
}

/*
 * Shows nearby users from a remote service as a swipeable card deck, with a countdown per card,
 * and sends each like, dislike, skip or report back to that service on background tasks.
 * onViewCreated starts CardLoadingTask, which waits for a location fix and fetches candidates.
 * loadingPostExecute then preloads each candidate's image through Glide, adds a card for each
 * image that loads, and sets loadingFinished once every image has reported. The heartbeat
 * animation checks that flag and moves to Paused, and Play runs the heart-move animation into
 * startGame. When the deck runs low, CardAddTask fetches more users, and when it empties,
 * CardReloadTask brings back swiped cards that were never rated. mGameState, userSearchCache,
 * userActionCache and unratedUsers are shared by all of these paths, and updateVisibility turns
 * mGameState into the visible container.
 */
package com.seltano.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.lorentzos.flingswipe.FlingCardListener;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.jalrinor.basic.utils.ApplicationUtils;
import com.jalrinor.basic.utils.ListUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.Logger;
import com.jalrinor.gui.ad.InterstitialManager;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.material.MaterialFragment;
import com.jalrinor.gui.material.PermissionCallbackAdapter;
import com.jalrinor.gui.utils.NetworkUtils;
import com.jalrinor.gui.utils.VersionUtils;
import com.seltano.R;
import com.seltano.SeltaNoActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.adapter.SwipeArrayAdapter;
import com.seltano.adapter.TTCSwipeModel;
import com.seltano.service.Candidate;
import com.seltano.service.ISeltaNoRemoteService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFragment extends MaterialFragment {

    public static final String TAG = LogHelper.makeLogTag(SearchFragment.class);
    /**
     * 1000 * 60 * 10 ms is 600,000 ms, so the preferred interval between location updates is ten
     * minutes.
     */
    private static final int LOCATION_INTERVAL = 1000 * 60 * 10;
    /**
     * The fastest interval is in milliseconds, so updates that other apps request can reach this
     * fragment at almost any rate.
     */
    private static final int FASTEST_LOCATION_INTERVAL = 16;
    /**
     * One low-power request shared by every instance; startLocationUpdateService passes it to the
     * fused location API with the application as listener.
     */
    private static final LocationRequest REQUEST = LocationRequest.create().
            setInterval(LOCATION_INTERVAL).setFastestInterval(FASTEST_LOCATION_INTERVAL).
            setPriority(LocationRequest.PRIORITY_LOW_POWER);
    /**
     * Starts in Loading so the first updateVisibility shows the loading screen and the heartbeat
     * keeps beating until loading finishes.
     */
    GameState mGameState = GameState.Loading;
    private View likeView;
    private View dislikeView;
    private ImageView animationImage;
    private ImageView dummyImageView;
    private View emptyContainer;
    private View contentContainer;
    private View reloadingContainer;
    private View loadingContainer;
    private View pausedContainer;
    private View pausedStatus;
    private View pausedAnimEnd;
    private View pausedAnimContainer;
    private View searchSettingsLink;
    private View playButton;
    private View pauseButton;
    private View reportView;
    private View runningContainer;
    private TextView countdownIndicator;
    private SwipeFlingAdapterView flingContainer;
    private AdView adView;
    private SwipeArrayAdapter arrayAdapter;
    private CountDownTimer countDownTimer;
    /**
     * Whole seconds left on the current card, written by each countdown tick; pauseCountdown
     * copies it on a user pause.
     */
    private int secondsRemaining;
    /**
     * Set only by TTCLoadRequestListener once every image of the first load has succeeded or
     * failed; the heartbeat's end callback reads it.
     */
    private boolean loadingFinished = false;
    /**
     * -1 means nothing to resume; a positive value is resumed as that many seconds; 0 (paused at
     * zero) resumes as a one-second countdown. See initCountdown.
     */
    private int pausedSecondsRemaining = -1;
    /**
     * Cleared whenever a fetch comes back empty; after that, onAdapterAboutToEmpty fetches nothing
     * more and an emptied deck goes to Empty instead of reloading.
     */
    protected boolean continueLoadingNewUsers = true;
    /**
     * IDs that have already become cards, so a user returned by several fetches is added to the
     * deck only once.
     */
    private HashSet<Integer> userSearchCache = new HashSet<>();
    /**
     * IDs for which a like, dislike or skip was already sent; the swipe callbacks and buttons
     * check it so each user is acted on at most once per fragment.
     */
    private HashSet<Integer> userActionCache = new HashSet<>();
    /**
     * Cards removed from the deck with no action sent yet, keyed by user ID so a repeated removal
     * overwrites the entry; CardReloadTask puts them back into the deck.
     */
    private HashMap<Integer, TTCSwipeModel> unratedUsers = new HashMap<>();
    /**
     * Set only when the fine-location permission is granted; location updates start only while it
     * is true.
     */
    private boolean canHaveGPS = false;
    /**
     * Set after location updates were requested successfully, so onConnected does not register
     * them a second time.
     */
    private boolean isGPSloaded = false;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public SearchFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Warns right away when the GPS provider is off, then asks for the permission; on grant
        // the application builds and connects the Google API client, and onConnected can start
        // location updates after that.
        super.onCreate(savedInstanceState);

        MaterialActivity activity = (MaterialActivity) getActivity();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            buildAlertMessageNoGps();
        }

        activity.requestPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, new PermissionCallbackAdapter() {
            @Override
            public void permissionGranted() {
                canHaveGPS = true;
                SeltaNoApplication application = (SeltaNoApplication) getActivity().getApplication();
                application.buildGoogleApiClient();
                application.connectGoogleApiClient();
            }

            @Override
            public void permissionDenied() {
                buildAlertMessageNoGps();
                Context context = getContext();
                Toast.makeText(context, context.getString(R.string.permission_gps), Toast.LENGTH_SHORT).show();
            }
        });
        // Clears Glide's memory cache before this screen preloads a fresh set of candidate images.
        Glide glide = Glide.get(activity);
        glide.clearMemory();
    }

    /**
     * Non-cancelable dialog: yes opens the system location settings, no only closes it. It is
     * shown when GPS is off in onCreate and again when the permission is denied.
     */
    private void buildAlertMessageNoGps()
    {
        final FragmentActivity  activity = getActivity();
        final AlertDialog.Builder builder =   new AlertDialog.Builder( activity );
        builder.setMessage(R.string.search_no_gps)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        final Intent  intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Every view below must be bound before updateVisibility runs, because it changes the
        // visibility of these containers with no null checks.
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_search, container, false);

        adView = (AdView) rootView.findViewById(R.id.search_adView);

        contentContainer = rootView.findViewById(R.id.search_content_container);
        emptyContainer = rootView.findViewById(R.id.search_empty_container);

        pausedContainer = rootView.findViewById(R.id.search_content_paused);
        runningContainer = rootView.findViewById(R.id.search_content_running);
        reloadingContainer = rootView.findViewById(R.id.search_reloading_container);
        loadingContainer = rootView.findViewById(R.id.search_loading_container);
        pausedStatus = rootView.findViewById(R.id.paused_status);

        searchSettingsLink = rootView.findViewById(R.id.search_no_result_button);

        playButton = rootView.findViewById(R.id.search_play);
        pauseButton = rootView.findViewById(R.id.search_pause);
        pausedAnimEnd = rootView.findViewById(R.id.search_anim_end);
        pausedAnimContainer = rootView.findViewById(R.id.search_play_animcontainer);

        countdownIndicator = (TextView) rootView.findViewById(R.id.search_countdown);
        reportView = rootView.findViewById(R.id.search_report);

        likeView = rootView.findViewById(R.id.search_like);
        dislikeView = rootView.findViewById(R.id.search_dislike);

        animationImage = (ImageView) rootView.findViewById(R.id.search_loading_animation);
        dummyImageView = (ImageView) rootView.findViewById(R.id.search_dummy_image);

        flingContainer = (SwipeFlingAdapterView) rootView.findViewById(R.id.swipeAdapterView);

        final FragmentActivity activity = getActivity();

        searchSettingsLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final MaterialActivity materialActivity = (MaterialActivity) activity;
                final SettingsSearchFragment fragment = new SettingsSearchFragment();
                materialActivity.switchFragment(fragment, false);
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LogHelper.d(TAG, "play Clicked");
                // Acts only from Paused, so taps during Animating or Running do not start a second
                // heart animation.
                if ( mGameState.equals(GameState.Paused) ) {
                    initHeartMoveAnimation();
                    AnalyticsManager.sendEvent("Search", "Play", "", 0L);
                }
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LogHelper.d(TAG, "pause Clicked");
                // A pause by the user saves the remaining seconds for resuming and may show an
                // interstitial; a system pause does neither.
                boolean user = true;
                pauseGame(user);
                AnalyticsManager.sendEvent("Search", "Pause", "", (long) secondsRemaining);
            }
        });

        // The adapter stays null here; it is created only when CardLoadingTask finishes, so the
        // listeners set in initCards must handle an empty deck.
        updateVisibility();
        initHeartbeatAnimation();
        initCards();

        // Ads load only for the non-pro version; the banner stays hidden until an ad arrives.
        final Boolean isPremium = VersionUtils.isProVersion(activity);
        if (!isPremium) {
            initAdvertisement();
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Users load on every creation, also after a state restore: the new view starts in
        // Loading with no cards.
        new CardLoadingTask().execute((Void[]) null);
    }

    protected void updateVisibility() {
        // Hides all six containers first, then shows the one for mGameState, so exactly one is
        // visible for every known state.
        Log.d(TAG, "updateVisibility");
        loadingContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        reloadingContainer.setVisibility(View.GONE);
        runningContainer.setVisibility(View.GONE);
        pausedContainer.setVisibility(View.GONE);
        pausedStatus.setVisibility(View.GONE);

        switch (mGameState) {
            case Loading:
                loadingContainer.setVisibility(View.VISIBLE);
                break;
            case Animating:
                // Animating shows the running container fully transparent, so startGame can fade
                // it in from alpha 0 to 1.
                runningContainer.setAlpha(0f);
                runningContainer.setVisibility(View.VISIBLE);
                break;
            case Paused:
                pausedContainer.setVisibility(View.VISIBLE);
                pausedStatus.setVisibility(View.VISIBLE);
                break;
            case Running:
                runningContainer.setVisibility(View.VISIBLE);
                break;
            case Reloading:
                reloadingContainer.setVisibility(View.VISIBLE);
                break;
            case Empty:
                emptyContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The heartbeat restarts itself at the end of each run while loading, until loadingFinished is set. It then
     * switches to Paused, so the user starts the game with the play button.
     */
    protected void initHeartbeatAnimation() {
        updateVisibility();
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.heart_scale);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (loadingFinished) {
                    setSearchState(GameState.Paused);
                    updateVisibility();
                } else if (mGameState == GameState.Loading) {
                    // Only the loading screen beats; an empty search lets it end.
                    animation.reset();
                    animation.start();
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        // With fill turned off, the heart scale is not kept after each run, and every restart
        // begins from the image's normal size.
        animation.setFillEnabled(false);
        animation.setFillAfter(false);
        animation.setFillBefore(false);
        animationImage.setAnimation(animation);
        animation.start();
    }

    /**
     * Moves the play button onto pausedAnimEnd and scales it to that view's height, then starts
     * the game; the Animating state blocks a second Play meanwhile.
     */
    protected void initHeartMoveAnimation() {
        setSearchState(GameState.Animating);
        pausedStatus.setVisibility(View.GONE);

        int fromXPosition = 0;
        // The move is the difference in position between the two views; for example, a button at x
        // 40 and an end view at x 240 gives a move of 200 px.
        float toXPosition = pausedAnimEnd.getX() - playButton.getX();
        int fromYPosition = 0;
        float toYPosition = pausedAnimEnd.getY() - playButton.getY();

        float playButtonHeight = playButton.getHeight();
        float pausedAnimEndHeight = pausedAnimEnd.getHeight();
        // Scale factor taken from the heights: a 100 px button and a 50 px end view give 0.5,
        // applied on both axes.
        float ratio = pausedAnimEndHeight / playButtonHeight;
        int duration = getResources().getInteger(R.integer.heartMoveDuration);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                fromXPosition, toXPosition, fromYPosition, toYPosition);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new LinearInterpolator());

        float fromX = 1f;
        float fromY = 1f;
        float toX = ratio;
        float toY = ratio;
        // The pivot is the button's own top-left corner (0,0 relative to self), so the scale
        // shrinks toward that corner while the translate moves it.
        int pivotXType = Animation.RELATIVE_TO_SELF;
        float pivotX = 0f;
        int pivotYType = Animation.RELATIVE_TO_SELF;
        float pivotY = 0f;

        Animation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotX, pivotYType, pivotY);

        // This replaces the linear interpolator set above, so the move bounces while the scale,
        // with no interpolator of its own, keeps the default.
        translateAnimation.setInterpolator(new BounceInterpolator());
        scaleAnimation.setDuration(duration);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(false);
        // Fill-after keeps the button at its destination until startGame's fade end callback
        // clears the animation.
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                LogHelper.d(TAG, "Animation current: x:" + playButton.getX() + " y:" + playButton.getY());
                LogHelper.d(TAG, "Animation end: x:" + pausedAnimEnd.getX() + " y:" + pausedAnimEnd.getY());
                startGame();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });

        playButton.setPivotX(50f);
        playButton.setPivotY(50f);
        playButton.startAnimation(animationSet);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.d(TAG, "onResume");

        MaterialActivity activity = (MaterialActivity) getActivity();
        if (activity != null) {
            activity.setTitle(getString(R.string.navdrawer_item_search));
            activity.supportInvalidateOptionsMenu();
        }

        // Shows the container for the state kept while the fragment was paused, for example Paused
        // after onPause stopped the countdown.
        updateVisibility();

        if (flingContainer != null) {
            flingContainer.invalidate();
        }
    }

    protected void initCards() {
        // Fling callbacks tie the card deck to the game: a removal parks the card and advances the
        // countdown or reloads, the exits send the action, and a nearly empty deck asks for more.
        SwipeFlingAdapterView.onFlingListener flingListener = new SwipeFlingAdapterView.onFlingListener() {
            static final String TAG = "FlingListener";

            // Starts at -1, so the first difference from the current time is far above any reload
            // interval and the first request always goes out.
            private long lastRequest = -1;

            // Removes the top card and parks it in unratedUsers until an exit callback sends its
            // action. An empty deck then reloads or shows Empty; otherwise the next card's
            // countdown starts. Any failure is only logged.
            public void removeFirstObjectInAdapter() {
                try {
                    LogHelper.d(TAG, "removed object!");

                    if (!arrayAdapter.isEmpty()) {
                        final TTCSwipeModel first = arrayAdapter.getItem(0);
                        int firstUserID = first.getUserID();
                        LogHelper.d(TAG, "removed: " + firstUserID);
                        arrayAdapter.remove(first);
                        unratedUsers.put(firstUserID, first);
                        boolean empty = arrayAdapter.isEmpty();
                        if (empty) {
                            if (continueLoadingNewUsers) {
                                // The Reloading check stops a second CardReloadTask from starting
                                // while the first is still fetching or preloading.
                                if ( mGameState == GameState.Reloading ) {
                                    LogHelper.d(TAG, "already reloading");
                                } else {
                                    setSearchState(GameState.Reloading);
                                    new CardReloadTask().execute((Void) null);
                                }
                            } else {
                                LogHelper.d(TAG, "No users available");
                                setSearchState(GameState.Empty);
                            }
                            updateVisibility();
                        } else {
                            TTCSwipeModel nextModel = arrayAdapter.getFirst();
                            initCountdown(nextModel);
                            setSearchState(GameState.Running);
                            updateVisibility();
                        }
                    }
                    arrayAdapter.notifyDataSetChanged();
                } catch (Throwable t) {
                    Log.e(TAG, t.getMessage(), t);
                }
            }

            // Swiping left sends a skip if the countdown ran out on this card, otherwise a
            // dislike. The call to the service runs off the main thread, and with no activity
            // nothing is sent.
            public void onLeftCardExit(final Object dataObject) {
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                    final ISeltaNoRemoteService service = application.getRemoteService();
                    final TTCSwipeModel model = (TTCSwipeModel) dataObject;
                    final int userID = model.getUserID();

                    // Marking the user as acted on and removing them from unratedUsers comes
                    // before the call, so a reload will not bring the card back.
                    if (!userActionCache.contains(userID)) {
                        userActionCache.add(userID);
                        unratedUsers.remove(userID);
                        new AsyncTask<Void, Void, Void>() {
                            protected Void doInBackground(Void... params) {

                                if (model.isSkip()) {
                                    service.skipAction(userID);
                                } else {
                                    boolean like = false;
                                    service.performAction(userID, like);
                                }
                                return null;
                            }
                        }.execute((Void) null);
                    } else {
                        LogHelper.d(TAG, "Skip action for user: " + userID);
                    }
                }
            }

            // Swiping right sends a like, with the same one-action-per-user guard and removal from
            // unratedUsers as the left exit.
            public void onRightCardExit(Object dataObject) {
                MaterialActivity activity = (MaterialActivity) getActivity();
                SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                final ISeltaNoRemoteService service = application.getRemoteService();
                final TTCSwipeModel model = (TTCSwipeModel) dataObject;
                final int userID = model.getUserID();

                if (!userActionCache.contains(userID)) {
                    userActionCache.add(userID);
                    unratedUsers.remove(userID);
                    new AsyncTask<Void, Void, Void>() {
                        protected Void doInBackground(Void... params) {
                            boolean like = true;
                            service.performAction(userID, like);

                            return null;
                        }
                    }.execute((Void) null);
                } else {
                    LogHelper.d(TAG, "Skip action for user: " + userID);
                }
            }

            // Fetches more users only while more may exist, and no more often than
            // search_reload_interval ms; with a 5000 ms interval, a call 3000 ms after the last
            // request is skipped.
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                LogHelper.d(TAG, "onAdapterAboutToEmpty");
                if (continueLoadingNewUsers) {
                    long diff = System.currentTimeMillis() - lastRequest;

                    int reloadInterval = getResources().getInteger(R.integer.search_reload_interval);
                    if (diff > reloadInterval) {
                        lastRequest = System.currentTimeMillis();
                        new CardAddTask().execute((Void) null);
                    } else {
                        LogHelper.d(TAG, "Not enough time between requests");
                    }
                }
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                View view = flingContainer.getSelectedView();
                if (view != null) {
                    View leftIndicator = view.findViewById(R.id.item_swipe_left_indicator);
                    if (leftIndicator != null) {
                        float alpha = scrollProgressPercent > 0 ? scrollProgressPercent : 0;
                        leftIndicator.setAlpha(alpha);
                    }
                    View rightIndicator = view.findViewById(R.id.item_swipe_right_indicator);
                    if (rightIndicator != null) {
                        float alpha = scrollProgressPercent < 0 ? -scrollProgressPercent : 0;
                        rightIndicator.setAlpha(alpha);
                    }
                }
            }
        };

        flingContainer.setFlingListener(flingListener);

        // The like button swipes right only when a top card exists and that user has no action
        // yet, so a quick second tap cannot send a second like.
        View.OnClickListener likeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flingContainer != null) {
                    FlingCardListener topCardListener = flingContainer.getTopCardListener();
                    if (topCardListener != null) {


                        if (!arrayAdapter.isEmpty()) {
                            TTCSwipeModel item = arrayAdapter.getItem(0);
                            if (item != null) {
                                int userID = item.getUserID();
                                if (!userActionCache.contains(userID)) {
                                    topCardListener.selectRight();
                                } else {
                                    Log.e(TAG, "User in action cache:" + userActionCache);
                                }
                            }
                        }
                    } else {
                        Log.e(TAG, "topCardListener is gone - cannot perform click");
                    }
                } else {
                    LogHelper.d(TAG, "Flingcontainer is gone - cannot perform click");
                }
            }
        };

        likeView.setOnClickListener(likeClickListener);

        View.OnClickListener dislikeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerDislike();
            }
        };

        dislikeView.setOnClickListener(dislikeClickListener);

        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user pause saves secondsRemaining, so every path out of the dialog can resume
                // the same card's countdown.
                pauseCountdown(true);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.search_report)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The reported user is the top card now, before the dislike
                                // swipes it away.
                                TTCSwipeModel model = arrayAdapter.getItem(0);
                                final int userID = model.getUserID();
                                AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... params) {
                                        SeltaNoApplication application = (SeltaNoApplication) getActivity().getApplicationContext();
                                        ISeltaNoRemoteService service = application.getRemoteService();

                                        service.reportUser(userID);

                                        return null;
                                    }
                                };
                                task.execute((Void) null);
                                // The saved seconds resume before the dislike. For example, with 7
                                // s saved, the countdown restarts at 7000 ms and the next card
                                // then restarts it for itself.
                                initCountdown(null);
                                triggerDislike();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel resumes the saved seconds and resets the saved value to
                                // -1; the dismiss callback that follows then finds nothing saved
                                // and no model, and returns without a second timer.
                                initCountdown(null);
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Also covers back-press dismissals; after cancel or OK has already
                        // resumed, this call returns early.
                        initCountdown(null);
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Only records the state; callers must call updateVisibility themselves when the screen should
     * change.
     */
    protected void setSearchState(GameState gameState) {
        LogHelper.d(TAG, "Switch state: "+gameState.name());
        this.mGameState = gameState;
    }

    /**
     * Swipes the top card left through the fling listener, so onLeftCardExit sends the action;
     * users already acted on are refused, as in the like button.
     */
    private void triggerDislike() {
        if (flingContainer != null) {
            FlingCardListener topCardListener = flingContainer.getTopCardListener();
            if (topCardListener != null) {

                if (!arrayAdapter.isEmpty()) {
                    TTCSwipeModel item = arrayAdapter.getItem(0);
                    if (item != null) {
                        int userID = item.getUserID();
                        if (!userActionCache.contains(userID)) {
                            topCardListener.selectLeft();
                        } else {
                            Log.e(TAG, "User in action cache:" + userActionCache);
                        }
                    }
                }
            }
        } else {
            LogHelper.d(TAG, "Flingcontainer is gone - cannot perform click");
        }
    }

    /**
     * The banner becomes visible only after an ad loads; the interstitial is loaded here so
     * pauseGame can show it on a user pause.
     */
    protected void initAdvertisement() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        FragmentActivity activity = getActivity();
        InterstitialManager.load(activity);
    }

    /**
     * Pauses only when cards exist, as a system pause: the seconds are not saved, so Play later
     * restarts the top card with its full countdown.
     */
    public void onPause() {
        super.onPause();
        if (arrayAdapter != null) {
            if (!arrayAdapter.isEmpty()) {
                pauseGame();
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts play on the top card: Running state, its countdown, then a 200 ms fade that swaps the
     * paused view for the running one. The paused view is hidden at the end only if no pause came
     * in meanwhile, and the play button's kept animation is cleared. An empty deck goes to Empty.
     */
    protected synchronized void startGame() {
        LogHelper.d(TAG, "startGame");
        if (!arrayAdapter.isEmpty()) {
            setSearchState(GameState.Running);
            TTCSwipeModel nextModel = arrayAdapter.getFirst();
            initCountdown(nextModel);

            int shortAnimationDuration = 200;

            updateVisibility();
            if (canCancelAnimation()) {
                runningContainer
                        .animate()
                        .alpha(1f)
                        .setDuration(shortAnimationDuration).setListener(null);

                pausedContainer
                        .animate()
                        .alpha(0f)
                        .setDuration(shortAnimationDuration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mGameState != GameState.Paused) {
                            LogHelper.d(TAG, "Remove paused container");
                            pausedContainer.setVisibility(View.GONE);
                        } else {
                            LogHelper.d(TAG, "Cannot remove paused container");
                        }
                        playButton.clearAnimation();
                    }
                });
            }
        } else {
            setSearchState(GameState.Empty);
            updateVisibility();
        }
    }

    /**
     * A system pause: no saved seconds and no interstitial.
     */
    protected synchronized void pauseGame() {
        boolean user = false;
        pauseGame(user);
    }

    /**
     * Sets Paused and stops the timer but leaves the views as they are; only a user pause saves
     * the seconds that initCountdown resumes.
     */
    protected void pauseCountdown(boolean user) {
        setSearchState(GameState.Paused);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (user) {
            pausedSecondsRemaining = secondsRemaining;
        }
    }

    /**
     * Does nothing if already Paused. Otherwise it stops the countdown, cancels any running fade
     * on the paused container so startGame's end callback cannot act on it halfway, and shows that
     * container at full alpha over the running one.
     */
    protected synchronized void pauseGame(boolean user) {
        if ( mGameState == GameState.Paused ) {
            LogHelper.d(TAG, "Already paused, nothing to do");
        } else {
            LogHelper.d(TAG, "pauseGame");

            pauseCountdown(user);

            pausedContainer.clearAnimation();

            if (canCancelAnimation()) {
                pausedContainer.animate().cancel();
            }

            pausedContainer.setVisibility(View.VISIBLE);
            pausedContainer.setAlpha(1f);
            runningContainer.setVisibility(View.GONE);

            FragmentActivity activity = getActivity();
            Boolean isPremium = VersionUtils.isProVersion(activity);

            if (!isPremium & user) {
                InterstitialManager.show();
            }
        }
    }

    /**
     * Gates the use of ViewPropertyAnimator fades and their cancel to API level 14 and above.
     */
    public static boolean canCancelAnimation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Chooses the length: saved seconds first, then the model's countdown, and one second when the
     * user paused at zero. With nothing saved and no model it returns with the state unchanged.
     * When the timer ends, the top card is marked skip and swiped left, so its exit sends a skip.
     */
    protected void initCountdown(TTCSwipeModel model) {
        int countdownMillis;
        if (model != null) {
            int userID = model.getUserID();
            LogHelper.d(TAG, "init countdown: " + userID);
        }

        if (pausedSecondsRemaining > 0) {
            // For example, 7 saved seconds give 7000 ms, and the saved value goes back to -1 so it
            // is used only once.
            countdownMillis = pausedSecondsRemaining * 1000;
            pausedSecondsRemaining = -1;
        } else {
            if (pausedSecondsRemaining == -1) {
                if (model == null) {
                    return;
                }
                int countdown = model.getCountdown();
                countdownMillis = countdown * 1000;
            } else {
                countdownMillis = 1000;
                pausedSecondsRemaining = -1;
            }
        }

        // Cancels the previous timer first, so two timers never tick the same indicator or swipe
        // two cards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows millisUntilFinished truncated to whole seconds; for example, 6400 ms left
                // shows 6.
                secondsRemaining = (int) (millisUntilFinished / 1000);
                String secondsRemainingText = "" + secondsRemaining;
                countdownIndicator.setText(secondsRemainingText);
            }

            public void onFinish() {
                countdownIndicator.setText("0");
                boolean empty = arrayAdapter.isEmpty();
                if (!empty) {
                    arrayAdapter.getFirst().setSkip(true);

                    if (flingContainer != null) {
                        FlingCardListener topCardListener = flingContainer.getTopCardListener();
                        if (topCardListener != null) {
                            topCardListener.selectLeft();
                        }
                    }
                }
            }
        }.start();

        // Set even when resuming saved seconds, which takes the report dialog's pause back to
        // Running.
        setSearchState(GameState.Running);
    }

    /**
     * Replaces the adapter with a new empty one, then preloads every candidate's image. Cards
     * appear in the order their images finish, not in candidate order. A failed image adds no card
     * but still counts, so three candidates with one failure give two cards and set
     * loadingFinished after the third callback.
     */
    protected void loadingPostExecute(List<Candidate> candidates) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {

            List<TTCSwipeModel> models = new ArrayList<>();
            try {
                SwipeArrayAdapter swipeArrayAdapter = new SwipeArrayAdapter(activity, models);
                swipeArrayAdapter.setSwipeLoadingCallback(new SwipeArrayAdapter.SwipeLoadingCallback() {
                    @Override
                    public void onImageLoaded(TTCSwipeModel swipeModel) {
                        LogHelper.d(TAG, "onImageLoaded");
                    }
                });
                arrayAdapter = swipeArrayAdapter;
                flingContainer.setAdapter(arrayAdapter);
            } catch (Throwable t) {
                Log.e(TAG, t.getMessage(), t);
            }

            int requiredItems = candidates.size();
            TTCLoadRequestListener loadRequestListener = new TTCLoadRequestListener(requiredItems);
            for (Candidate candidate : candidates) {
                TTCLoadChildRequestListener childRequestListener = new TTCLoadChildRequestListener(loadRequestListener, candidate);
                preloadCandidate(candidate, childRequestListener);
            }
        }
    }

    /**
     * Downloads the candidate image into Glide's disk cache at the square search_image_size and
     * tells the listener about success or failure. The listeners here use only the candidate they
     * hold, so the null arguments are not read. A size of zero or less makes no request, and the
     * listener is then never called.
     */
    private void preloadCandidate(Candidate candidate, RequestListener<String, GlideDrawable> requestListener) {
        LogHelper.d(TAG, "preloadCandidate: " + candidate.getUserID());
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Log.w(TAG, "Activity not given, can't preload");
        } else {
            int width;
            int height;
            String imageURL = candidate.getImageURL();
            Resources resources = activity.getResources();
            width = resources.getInteger(R.integer.search_image_size);
            height = resources.getInteger(R.integer.search_image_size);

            if (width > 0 && height > 0) {
                try {
                    Target<File> target = new SimpleTarget<File>(width, height) {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            LogHelper.d(TAG, "onResourceReady");
                            requestListener.onResourceReady(null, null, null, false, false);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            LogHelper.e(TAG, "onLoadFailed");
                            requestListener.onException(e, null, null, false);
                        }
                    };

                    Context applicationContext = activity.getApplicationContext();

                    // The application context keeps the download from being tied to the fragment's
                    // lifecycle, so the callbacks still arrive after the view is gone.
                    Glide.with(applicationContext)
                            .load(imageURL)
                            .downloadOnly(target);
                } catch (Throwable t) {
                    Log.e(TAG, t.getMessage(), t);
                }
            }
        }
    }

    /**
     * Fetches the nearest users for the current location. CardAddTask and CardReloadTask reuse its
     * background work and replace only what happens with the result.
     */
    protected class CardLoadingTask extends AsyncTask<Void, Void, List<Candidate>> {

        final String TAG = LogHelper.makeLogTag(getClass());
        /**
         * Kept for onPostExecute, which tells a missing location apart from an empty result by
         * looking at it.
         */
        private Location lastLocation = null;

        @Override
        protected List<Candidate> doInBackground(Void... params) {
            SeltaNoActivity activity = (SeltaNoActivity) getActivity();
            if (activity == null) {
                return Collections.emptyList();
            } else {
                // Returns before lastLocation is read, so onPostExecute handles a lost connection
                // as the no-location case.
                if ( !NetworkUtils.checkNetworkConnection(activity) ) {
                    return Collections.emptyList();
                }

                SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                ISeltaNoRemoteService remoteService = application.getRemoteService();

                lastLocation = activity.getLastLocation();

                Long time = Calendar.getInstance().getTimeInMillis();
                int maxWaitingTime = activity.getResources().getInteger(R.integer.user_loading_timeout);
                // Wait for a location fix until the loading timeout expires
                while (lastLocation == null &&
                        (Calendar.getInstance().getTimeInMillis() - time) < maxWaitingTime) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }

                    lastLocation = activity.getLastLocation();
                }

                Double longitude = null;
                Double latitude = null;

                if (lastLocation != null) {
                    longitude = lastLocation.getLongitude();
                    latitude = lastLocation.getLatitude();
                }

                // Latitude and longitude are both null when no fix arrived in time; the remote
                // service gets them as they are.
                return remoteService.getNearestUsers(longitude, latitude);
            }
        }

        @Override
        protected void onPostExecute(List<Candidate> candidates) {
            LogHelper.d(TAG, "onPostExecute");

            boolean isEmpty = ListUtils.isNullOrEmpty(candidates);
            // With no users and no location, further loading stops and an error dialog appears;
            // the state stays Loading, so the heartbeat keeps beating.
            if (isEmpty && lastLocation == null) {
                Log.e(TAG, "No location given - cannot load users");
                continueLoadingNewUsers = false;

                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                            alertDialog.setTitle(getString(R.string.error_default_title));
                            alertDialog.setMessage(getString(R.string.error_search_gps));
                            alertDialog.setIcon(R.drawable.ic_launcher);
                            alertDialog.show();
                        }
                    });
                }
            } else {
                if (isEmpty) {
                    LogHelper.d(TAG, "Candidates are empty");
                    continueLoadingNewUsers = false;
                    // Empty result with a known location: no users nearby, so the empty container
                    // is shown and the heartbeat stops restarting.
                    setSearchState(GameState.Empty);
                    updateVisibility();
                } else {
                    loadingPostExecute(candidates);
                }
            }
        }
    }


    /**
     * Adds users while the deck is running low. It leaves out IDs already carded, and each
     * remaining candidate gets a listener that adds its card once the image is cached. An empty
     * fetch stops all further loading.
     */
    protected class CardAddTask extends CardLoadingTask {

        final String TAG = LogHelper.makeLogTag(getClass());

        @Override
        protected void onPostExecute(List<Candidate> candidates) {
            LogHelper.d(TAG, "onPostExecute");

            if (ListUtils.isNullOrEmpty(candidates)) {
                LogHelper.d(TAG, "no users to add to adapter, Stop loading");
                continueLoadingNewUsers = false;
            } else {
                List<Candidate> newCandidates = new ArrayList<>();

                for (Candidate candidate : candidates) {
                    int userID = candidate.getUserID();
                    boolean contains = userSearchCache.contains(userID);
                    if (contains) {
                        LogHelper.d(TAG, "Don't add model, already exists: " + userID);
                    } else {
                        LogHelper.d(TAG, "Add model: " + userID);
                        newCandidates.add(candidate);
                    }
                }

                // This call dispatches to CardReloadTask's override when the task is a reload, so
                // the filtered list goes through the reload logic.
                preloadImages(newCandidates);
                if (arrayAdapter != null) {
                    arrayAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Each listener gets the batch size as its count, but this class's listeners only log in
         * checkImageState, so the count does not affect this path.
         */
        protected void preloadImages(List<Candidate> newCandidates) {
            int candidateCount = newCandidates.size();
            for (Candidate candidate : newCandidates) {
                TTCAddRequestListener ttcRequestListener = new TTCAddRequestListener(candidate, candidateCount);
                preloadCandidate(candidate, ttcRequestListener);
            }
        }
    }

    /**
     * Runs when the deck empties with more users possibly available. It returns the unrated cards
     * to the deck and preloads new candidates, restarting play or ending in Empty.
     */
    protected class CardReloadTask extends CardAddTask {

        final String TAG = LogHelper.makeLogTag(getClass());

        @Override
        protected void onPostExecute(List<Candidate> candidates) {
            super.onPostExecute(candidates);
            // With no users, CardAddTask adds nothing: the swiped cards still come back, or the
            // screen goes to Empty.
            if (ListUtils.isNullOrEmpty(candidates)) {
                // CardAddTask skips preloadImages on an empty result, so this call still restores
                // the unrated cards or moves to Empty.
                preloadImages(new ArrayList<Candidate>());
            }
        }

        @Override
        protected List<Candidate> doInBackground(Void... params) {

            return super.doInBackground(params);
        }

        /**
         * Unrated cards go back into the deck first; entries stay in the map until an action is
         * sent for them. New candidates then load with reload listeners that start the game. With
         * none, any restored card restarts play right away, and an empty deck shows Empty.
         */
        @Override
        protected void preloadImages(List<Candidate> newCandidates) {
            int candidateCount = newCandidates.size();

            Set<Integer> unratedKeySet = unratedUsers.keySet();
            for (int unratedUserID : unratedKeySet) {
                TTCSwipeModel unratedUser = unratedUsers.get(unratedUserID);
                Logger.d(TAG, "add unrated: " + unratedUserID);

                arrayAdapter.add(unratedUser);
            }

            int existingCount = arrayAdapter.getCount();

            LogHelper.d(TAG, "Candidate count:" + candidateCount);
            LogHelper.d(TAG, "Adapter count:" + existingCount);

            boolean hasCandidates = candidateCount > 0;
            // Counts the adapter after the re-add; for example, 2 unrated cards and no new
            // candidates give a count of 2, and startGame runs.
            boolean hasUnrated = existingCount > 0;
            if (hasCandidates) {
                for (Candidate candidate : newCandidates) {
                    TTCAddRequestListener ttcRequestListener = new TTCReloadRequestListener(candidate, candidateCount);
                    preloadCandidate(candidate, ttcRequestListener);
                }
            } else if (hasUnrated) {
                startGame();
            } else {
                LogHelper.d(TAG, "Stop reloading");
                setSearchState(GameState.Empty);
                updateVisibility();
            }
        }
    }

    /**
     * Counts image callbacks, successes and failures alike, for the first load, and sets
     * loadingFinished when the count reaches requiredItems. It returns false, so Glide goes on
     * with its normal handling. Subclasses replace checkImageState, so only this class sets the
     * flag.
     */
    private class TTCLoadRequestListener implements RequestListener<String, GlideDrawable> {
        private String TAG = LogHelper.makeLogTag(getClass());
        protected int requiredItems;
        private int loadedImages;

        public TTCLoadRequestListener(int requiredItems) {
            this.requiredItems = requiredItems;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            LogHelper.d(TAG, "onException");
            checkImageState();
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

            LogHelper.d(TAG, "onResourceReady");
            checkImageState();
            return false;
        }

        protected void checkImageState() {
            loadedImages++;
            if (loadedImages >= requiredItems) {
                loadingFinished = true;
            }
        }
    }

    /**
     * Per-candidate wrapper for the first load. On success it adds the candidate's card unless the
     * ID is already carded; on failure it logs the image URL to the server in debug-keystore
     * builds only. Either way it forwards to the shared counting parent.
     */
    private class TTCLoadChildRequestListener implements RequestListener<String, GlideDrawable> {
        private String TAG = LogHelper.makeLogTag(getClass());
        private RequestListener<String, GlideDrawable> parent;
        private Candidate candidate;

        public TTCLoadChildRequestListener(RequestListener<String, GlideDrawable> parent, Candidate candidate) {
            this.parent = parent;
            this.candidate = candidate;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            LogHelper.d(TAG, "onException");
            FragmentActivity activity = getActivity();
            if (activity != null && ApplicationUtils.isDebugKeystore(activity)) {
                SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                ISeltaNoRemoteService remoteService = application.getRemoteService();
                remoteService.logServerMessage(TAG, "onException - " + candidate.getImageURL());
            }

            return parent.onException(e, model, target, isFirstResource);
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            LogHelper.d(TAG, "onResourceReady");
            int userID = candidate.getUserID();
            boolean contains = userSearchCache.contains(userID);

            if (!contains) {
                userSearchCache.add(userID);
                int countdown = candidate.getCountdown();
                TTCSwipeModel cardModel = new TTCSwipeModel();
                cardModel.setCandidate(candidate);
                cardModel.setCountdown(countdown);

                arrayAdapter.add(cardModel);
                arrayAdapter.notifyDataSetChanged();
            } else {
                LogHelper.d(TAG, "Don't add model, already exists: " + userID);
            }

            return parent.onResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
        }
    }

    /**
     * Listener for candidates fetched while the deck is running low. On success it builds the card
     * and adds it only when an adapter exists and the ID is new. Its checkImageState only logs, so
     * loadingFinished is never touched.
     */
    private class TTCAddRequestListener extends TTCLoadRequestListener {
        public final String TAG = LogHelper.makeLogTag(getClass());
        private Candidate candidate;

        public TTCAddRequestListener(Candidate candidate, int candidateCount) {
            super(candidateCount);
            this.candidate = candidate;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            FragmentActivity activity = getActivity();
            if (activity != null && ApplicationUtils.isDebugKeystore(activity)) {
                SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
                ISeltaNoRemoteService remoteService = application.getRemoteService();
                remoteService.logServerMessage(TAG, "onException - " + candidate.getImageURL());
            }

            return super.onException(e, model, target, isFirstResource);
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            int countdown = candidate.getCountdown();
            TTCSwipeModel cardModel = new TTCSwipeModel();
            cardModel.setCandidate(candidate);
            cardModel.setCountdown(countdown);

            if (arrayAdapter != null) {
                int userID = candidate.getUserID();
                boolean contains = userSearchCache.contains(userID);

                if (!contains) {
                    userSearchCache.add(userID);

                    arrayAdapter.add(cardModel);
                    arrayAdapter.notifyDataSetChanged();
                } else {
                    LogHelper.d(TAG, "Don't add model, already exists: " + userID);
                }
            }
            LogHelper.d(TAG, "onResourceReady");
            checkImageState();
            // Returns true even when the card was a duplicate or no adapter was set.
            return true;
        }

        protected void checkImageState() {
            LogHelper.d(TAG, "checkImageState");
        }
    }

    /**
     * Reload listener: adds cards only while Reloading, or always in debug-keystore builds. After
     * each image it checks whether the deck is full enough to start again.
     */
    private class TTCReloadRequestListener extends TTCAddRequestListener {
        public TTCReloadRequestListener(Candidate candidate, int candidateCount) {
            super(candidate, candidateCount);
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            boolean added = false;
            boolean reloading = mGameState == GameState.Reloading;

            if (reloading) {
                added = super.onResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
            } else if (ApplicationUtils.isDebugKeystore(getActivity())) {
                Log.e(TAG, "Debug, add reloading item");
                added = super.onResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
            }

            checkImageState();

            return added;
        }

        @Override
        protected void checkImageState() {
            super.checkImageState();

            int itemCount = arrayAdapter.getCount();

            if ( mGameState == GameState.Reloading ) {
                LogHelper.d(TAG, "Item count:" + itemCount);
                LogHelper.d(TAG, "Required images:" + requiredItems);
                // For example, a batch of 4 with 1 unrated card restored starts on the third
                // loaded image (count 4). startGame sets Running, so later images in that batch
                // are not added outside debug builds.
                if (itemCount > 10 || itemCount >= requiredItems) {
                    startGame();
                } else {
                    if ( itemCount == 0 ) {
                        LogHelper.d(TAG, "Candidates are empty");
                        continueLoadingNewUsers = false;
                        setSearchState(GameState.Empty);
                        updateVisibility();
                    }
                }
            }
        }
    }

    /**
     * Starts location updates once the permission has been granted, and only if they are not
     * already running.
     */
    public void onConnected() {
        if ( canHaveGPS && !isGPSloaded ) {
            startLocationUpdateService();
        }
    }

    /**
     * Removes the updates that were registered with the application as listener, and only when
     * they were started and the client is still connected.
     */
    protected synchronized void stopLocationUpdateService() {
        if ( canHaveGPS && isGPSloaded ) {
            final SeltaNoApplication application = (SeltaNoApplication) getActivity().getApplicationContext();
            final GoogleApiClient googleApiClient = application.getGoogleApiClient();
            if (googleApiClient != null && googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, application);
            }
        }
    }

    protected void startLocationUpdateService() {
        LogHelper.d(TAG, "startLocationUpdateService");
        final SeltaNoApplication application = (SeltaNoApplication) getActivity().getApplicationContext();
        final GoogleApiClient googleApiClient = application.getGoogleApiClient();
        boolean apiConnected = googleApiClient != null && googleApiClient.isConnected();

        // isGPSloaded is set only after the request succeeds, so a failed request lets a later
        // onConnected try again.
        if (apiConnected && !isGPSloaded) {
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, REQUEST, application);
                isGPSloaded = true;
            } catch (Throwable t) {
                Log.e(TAG, t.getMessage(), t);
            }
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.navdrawer_item_search);
    }

    @Override
    public String getAnalyticsId() {
        return getString(R.string.screen_search);
    }

    /**
     * Flow: Loading goes to Paused once the heartbeat sees loadingFinished, Play goes through
     * Animating to Running, and pauses and reports return to Paused. An emptied deck goes to
     * Reloading, which ends in Running or Empty.
     */
    enum GameState {
        Loading,
        Paused,
        Animating,
        Running,
        Reloading,
        Empty
    }
}

/*
 * Shows the screen for a new match, with the device user's own name and image on the left, the
 * matched user's on the right, and a message naming the match. onCreate reads the match user ID
 * from the fragment arguments and loads that row from the match table. onCreateView then fills the
 * layout from those fields and from the RuntimeProperty profile values. The action button opens
 * MatchConversationFragment for the same user ID.
 */
package com.seltano.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrinor.basic.network.sqllite.SQLTableException;
import com.jalrinor.basic.utils.Logger;
import com.jalrinor.gui.material.MaterialActivity;
import com.seltano.R;
import com.seltano.SeltaNoApplication;
import com.seltano.database.MatchEntity;
import com.seltano.database.MatchSQLTable;
import com.seltano.database.SeltaNoSQLDataSource;
import com.seltano.prefs.RuntimeProperty;

public class AgreementFragment extends Fragment {

    private static final String TAG = Logger.makeLogTag(AgreementFragment.class);

    /**
     * Argument key for the matched user's ID. It is read here and passed on unchanged to
     * MatchConversationFragment.
     */
    public static final String EXTRA_USERID = "extra_userid";

    // user info
    private int matchUserID = -1;

    private String userName;

    private String imageURL;

    private String thumbnailURL;

    private MatchEntity entity;

    // layout
    private TextView contentTextView;

    private Button actionButton;

    private ImageView userImageLeft;

    private TextView userNameLeft;

    private ImageView userImageRight;

    private TextView userNameRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get user id
        matchUserID = getArguments().getInt(EXTRA_USERID);

        FragmentActivity activity = getActivity();
        SeltaNoApplication application = (SeltaNoApplication) activity
                .getApplicationContext();
        try {
            SeltaNoSQLDataSource datasource = application.getDatasource();
            MatchSQLTable matchTable = datasource.getMatchTable();
            // Looks up the match row whose userID column equals the ID given as text. If the table
            // throws SQLTableException, it is only logged, and the name and URLs stay null for
            // onCreateView.
            entity = matchTable.getDataByValue(MatchSQLTable.COLUMN_USERID, "" + matchUserID);
            userName = entity.getName();
            imageURL = entity.getImageURL();
            thumbnailURL = entity.getThumbnailURL();
        } catch (SQLTableException e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_newmatch, container, false);
        userImageLeft = (ImageView) rootView.findViewById(R.id.newmatch_user_image_left);
        userNameLeft = (TextView) rootView.findViewById(R.id.newmatch_user_name_left);
        userImageRight = (ImageView) rootView.findViewById(R.id.newmatch_user_image_right);
        userNameRight = (TextView) rootView.findViewById(R.id.newmatch_user_name_right);
        contentTextView = (TextView) rootView.findViewById(R.id.newmatch_content);
        actionButton = (Button) rootView.findViewById(R.id.newmatch_action);

        // The left side shows the device user's profile from RuntimeProperty values. The image is
        // loaded only when a path is stored.
        String firstName = RuntimeProperty.PROFILE_FIRSTNAME.get().getString();
        String lastName = RuntimeProperty.PROFILE_LASTNAME.get().getString();
        String ownName = firstName + " " + lastName;
        userNameLeft.setText(ownName);
        String imagePath = RuntimeProperty.PROFILE_IMAGE.get().getString();
        if (imagePath != null) {
            Glide.with(getActivity())
                    .load(imagePath)
                    .centerCrop()
                    .crossFade()
                    .into(userImageLeft);
        }

        Resources resources = getResources();
        // newmatch_content is formatted with the match's name as its argument.
        String contentString = resources.getString(R.string.newmatch_content,
                userName);
        contentTextView.setText(contentString);
        userNameRight.setText(userName);
        Glide.with(getActivity())
                .load(imageURL)
                .centerCrop()
                .crossFade()
                .into(userImageRight);

        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the same user ID to the conversation screen under EXTRA_USERID and
                // inserts that screen through the host activity. The host must be a
                // MaterialActivity, or the cast fails.
                Fragment fragment = new MatchConversationFragment();
                Bundle data = new Bundle();
                data.putInt(EXTRA_USERID, matchUserID);
                fragment.setArguments(data);
                MaterialActivity activity = (MaterialActivity) getActivity();
                activity.insertFragment(fragment);
            }
        });
        return rootView;
    }

}

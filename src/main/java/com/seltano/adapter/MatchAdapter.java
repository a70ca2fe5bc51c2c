/*
 * Lists matches as recycled rows with name, kind label, unread count, online mark and photo, and
 * filters them by name. For every bound row, getView asks the application's remote service for the
 * unread count and the online state. MatchFilter computes a case-insensitive substring match over
 * the unfiltered copy mItems. Its publishResults then rebuilds the adapter's own contents from the
 * result. mItems is a separate copy, so the full set survives filtering that empties or shrinks
 * the displayed list.
 */
package com.seltano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrinor.basic.utils.TextUtils;
import com.seltano.R;
import com.seltano.SeltaNoApplication;
import com.seltano.database.MatchEntity;
import com.seltano.prefs.PropertyConstants;
import com.seltano.service.ISeltaNoRemoteService;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for letting a list of {@link MatchEntity} matches be mapped to views in a layout.
 */
public class MatchAdapter extends ArrayAdapter<MatchEntity> {
    /**
     * Created on the first getFilter call and reused after that, so every filter request goes
     * through the same instance.
     */
    private Filter matchFilter;
    /**
     * This is a copy, because clear() and add() in publishResults change the list handed to
     * ArrayAdapter. Filtering always starts from this unchanged full set.
     */
    public List<MatchEntity> mItems;
    /**
     * Holds the most recent filter result that was copied into the adapter.
     */
    public List<MatchEntity> mFiltered;

    /**
     * Creates the adapter with the given matches.
     *
     * @param context The current context
     * @param matches    A list of {@link MatchEntity} object that represent matches
     */
    public MatchAdapter(final Context context, final List<MatchEntity> matches) {
        super(context, R.layout.list_item_match, matches);
        this.mItems = new ArrayList<MatchEntity>(matches);
        this.mFiltered = new ArrayList<MatchEntity>(matches);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MatchEntity model = getItem(position);
        final Context context = getContext();

        // If we weren't given a view, inflate one
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_match, parent, false);
        }

        View onlineIndicatorView = convertView.findViewById(R.id.match_online_indicator);
        TextView countIndicator = (TextView) convertView.findViewById(R.id.match_count_indicator);

        TextView headlineView = (TextView) convertView.findViewById(R.id.match_headline);
        TextView subheadlineView = (TextView) convertView.findViewById(R.id.match_subline);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.match_image);

        String headline = model.getName();
        final int kind = model.getKind();
        String subheadline = PropertyConstants.getSearchKindLabel(context, kind);

        headlineView.setText(headline);
        subheadlineView.setText(subheadline);

        SeltaNoApplication application = (SeltaNoApplication) context.getApplicationContext();
        ISeltaNoRemoteService remoteService = application.getRemoteService();

        // This is a direct call on the remote service made during each row bind. A count of 0 or
        // less hides the badge.
        int newCount = remoteService.getUnreadMessagesCount(model.getUserID());

        if (newCount > 0) {
            // Concatenation turns the int into text. A bare int passed to setText would be read as
            // a string resource ID.
            countIndicator.setText(newCount + "");
            countIndicator.setVisibility(View.VISIBLE);
        } else {
            countIndicator.setVisibility(View.GONE);
        }

        Integer matchUserID = model.getUserID();
        boolean online = remoteService.isOnline(matchUserID);

        if (online) {
            onlineIndicatorView.setBackgroundResource(R.drawable.match_online_indicator);
        } else {
            // Resource 0 removes the background, so a recycled row does not keep an earlier row's
            // online mark.
            onlineIndicatorView.setBackgroundResource(0);
        }

        String imageURL = model.getImageURL();

        // Loading into a recycled ImageView replaces the Glide request that view last had, so an
        // old photo does not land in a reused row.
        Glide.with(context).load(imageURL)
                .placeholder(R.drawable.person_image_empty)
                .centerCrop()
                .crossFade()
                .into(imageView);

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (matchFilter == null) {
            matchFilter = new MatchFilter();
        }
        return matchFilter;
    }

    class MatchFilter extends Filter {

        /**
         * Filter runs this off the UI thread. For the constraint "An", the search text is "an",
         * and the names Anna, Dan and Bob yield Anna and Dan.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults searchResults = new FilterResults();
            ArrayList<MatchEntity> results = new ArrayList<MatchEntity>();
            if (!TextUtils.isEmptyNullable(constraint)) {
                String filterCriteria = constraint.toString();
                filterCriteria = filterCriteria.toLowerCase();
                for (MatchEntity model : mItems) {
                    String name = model.getName();

                    String nameLower = name.toLowerCase();

                    if (nameLower.contains(filterCriteria)) {
                        results.add(model);
                    }
                }
                searchResults.count = results.size();
                searchResults.values = results;
            } else {
                // An empty or null constraint returns mItems itself, which restores the full list.
                searchResults.count = mItems.size();
                searchResults.values = mItems;

            }
            return searchResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread. It stores the result in mFiltered, empties the adapter,
            // re-adds each result in order, and then invalidates the data set so the list is
            // redrawn.
            mFiltered.clear();
            ArrayList<MatchEntity> resultValues = (ArrayList<MatchEntity>) results.values;
            mFiltered.addAll(resultValues);
            notifyDataSetChanged();
            clear();
            for (MatchEntity matchEntity : mFiltered) {
                add(matchEntity);
            }
            notifyDataSetInvalidated();
        }
    }

}

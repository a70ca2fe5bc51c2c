/*
 * Shows the about screen: an HTML string resource rendered as styled text, plus the app's version
 * name read from the package manager. Both are filled into the inflated layout before it is
 * returned.
 */
package com.seltano.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrinor.basic.utils.LogHelper;
import com.seltano.R;
import com.seltano.widget.TTCMovementCheck;

public class AboutFragment extends Fragment {


    private static final String TAG = LogHelper.makeLogTag(AboutFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_about, container, false);
        TextView aboutTextView = (TextView) rootView.findViewById(R.id.about_text);
        TextView versionView = (TextView) rootView.findViewById(R.id.about_version);
        String html = getActivity().getString(R.string.about_content);
        // Html.fromHtml turns the resource's markup into spans. TTCMovementCheck is then installed
        // as the TextView's movement method, which decides how touches on that text are handled.
        Spanned spanned = Html.fromHtml(html);
        aboutTextView.setText(spanned);
        MovementMethod movementMethod = new TTCMovementCheck(getActivity());
        aboutTextView.setMovementMethod(movementMethod);
        String packageName = getActivity().getPackageName();
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            // Looks up this app's own package with no extra flags. If the lookup throws
            // NameNotFoundException, the error is only logged and the version view keeps its
            // layout text.
            PackageInfo pInfo = packageManager.getPackageInfo(packageName, 0);
            String version = pInfo.versionName;
            versionView.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.d(TAG, e.getMessage(), e);
        }
        return rootView;
    }

}

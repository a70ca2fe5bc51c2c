/*
 * Lets the user request a password reset by email. Tapping the request view reads the email field
 * and runs the remote service's requestPassword inside a ProgressTask. On success the activity
 * switches to WaitForPasswordFragment; on failure an error dialog is shown.
 */
package com.seltano.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.progress.ProgressTask;
import com.seltano.R;
import com.seltano.SeltaNoApplication;
import com.seltano.service.ISeltaNoRemoteService;

public class ForgotPasswordFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_forgot_password, container, false);
        // Declared final because the click listener below captures it.
        final EditText emailView = (EditText) rootView.findViewById(R.id.forgot_email);
        View request = rootView.findViewById(R.id.forgot_request);
        request.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The host must be a MaterialActivity, since switchFragment is called on it after
                // a successful request. activity, service and email are final so the ProgressTask
                // body can capture them.
                final MaterialActivity activity = (MaterialActivity) ForgotPasswordFragment.this.getActivity();
                SeltaNoApplication application = (SeltaNoApplication) activity
                        .getApplicationContext();
                final ISeltaNoRemoteService service = application
                        .getRemoteService();
                Editable emailText = emailView.getText();
                CharSequence emailSequence = emailText.toString();
                final String email = TextUtils.toEmptyNullable(emailSequence);
                new ProgressTask(ForgotPasswordFragment.this.getActivity()) {

                    @Override
                    public Void performProgress() throws Throwable {
                        boolean success = service.requestPassword(email);
                        if (success) {
                            Fragment fragment = new WaitForPasswordFragment();
                            activity.switchFragment(fragment, true);
                        } else {
                            // The dialog is posted through runOnUiThread so that it is built on
                            // the UI thread, whichever thread performProgress runs on.
                            ForgotPasswordFragment.this.getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // The title, message and launcher icon all come from
                                    // resources, and the dialog is given no buttons.
                                    AlertDialog alertDialog = new AlertDialog.Builder(ForgotPasswordFragment.this.getActivity()).create();
                                    alertDialog.setTitle(ForgotPasswordFragment.this.getString(R.string.error_request_password_title));
                                    alertDialog.setMessage(ForgotPasswordFragment.this.getString(R.string.error_request_password_message));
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
        return rootView;
    }
}

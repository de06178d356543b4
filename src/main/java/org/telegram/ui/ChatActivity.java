/*
 * Sets up the bar from the arguments and shows an empty frame below it. Every bar click, the back
 * button included, closes the screen.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;

/** The chat with the user "user_id": its bar only, as the messages come from the server. */
public class ChatActivity extends BaseFragment {

    public ChatActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        // user_id must be cached for the current account; otherwise getUser gives null and reading
        // first_name throws.
        actionBar.setTitle(MessagesController.getInstance(currentAccount).getUser(arguments.getInt("user_id")).first_name);
        // The id is ignored, so any click finishes the screen.
        actionBar.setActionBarMenuOnItemClick(id -> finishFragment());
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}

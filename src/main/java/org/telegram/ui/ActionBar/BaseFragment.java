/*
 * Builds the screen on the first getScreen call and caches it, so going back shows the same views.
 * The ActionBar is made before createView runs, so subclasses can set it up there. Navigation goes
 * through the activity that first asked for the screen.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.UserConfig;
import org.telegram.ui.LaunchActivity;

/** One screen of LaunchActivity's stack: its ActionBar above the view that createView makes. */
public abstract class BaseFragment {

    public ActionBar actionBar;
    public View fragmentView;
    /**
     * Read once, when the fragment is constructed.
     */
    protected int currentAccount = UserConfig.selectedAccount;
    /**
     * null for fragments made with the no-argument constructor.
     */
    protected Bundle arguments;
    private LaunchActivity parentActivity;
    private LinearLayout screen;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    public abstract View createView(Context context);

    public View getScreen(LaunchActivity activity) {
        // Only the first call builds anything; an activity passed on a later call is ignored.
        if (screen == null) {
            parentActivity = activity;
            actionBar = new ActionBar(activity);
            screen = new LinearLayout(activity);
            screen.setOrientation(LinearLayout.VERTICAL);
            screen.addView(actionBar);
            // Height 0 with weight 1 gives the content all the space below the bar.
            screen.addView(createView(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return screen;
    }

    /**
     * Works only after getScreen has set parentActivity, and it closes the top fragment of the
     * stack, which need not be this one.
     */
    public void finishFragment() {
        parentActivity.closeLastFragment();
    }

    public void presentFragment(BaseFragment fragment) {
        parentActivity.presentFragment(fragment);
    }
}

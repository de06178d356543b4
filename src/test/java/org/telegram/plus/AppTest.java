/*
 * Robolectric tests that drive the app through its views. Each test clears the shared caches,
 * starts LaunchActivity, finds shown views by type and text, taps them and compares the texts on
 * screen. The helpers read the top of the activity's stack, so after each tap they see the screen
 * it opened. Users are written straight into the caches, with expiry times set relative to now.
 */
package org.telegram.plus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private LaunchActivity activity;
    /**
     * Read once per test instance from the same device clock the app uses, so offsets of 60
     * seconds land clearly on either side; an expiry equal to now is expected to count as offline.
     */
    private final int now = ConnectionsManager.getInstance(0).getCurrentTime();

    @Before
    public void start() {
        // The controllers are static and outlive each test, so every test starts from empty
        // caches.
        ContactsController.getInstance(0).contacts.clear();
        MessagesController.getInstance(0).users.clear();
        MessagesController.getInstance(0).onlinePrivacy.clear();
        // Every test starts with a fresh current user with id 0 and no name.
        UserConfig.getInstance(0).currentUser = new TLRPC.User();
        // setupActivity runs create, start and resume, so the root screen is on display when the
        // test begins.
        activity = Robolectric.setupActivity(LaunchActivity.class);
    }

    /** A contact as the server's answers would put it in the caches. */
    private static TLRPC.User user(int id, String name, int expires) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.first_name = name;
        user.status = new TLRPC.UserStatus();
        user.status.expires = expires;
        // The order of calls sets the contact order, which the online list is expected to follow.
        MessagesController.getInstance(0).users.put(id, user);
        TLRPC.TL_contact contact = new TLRPC.TL_contact();
        contact.user_id = id;
        ContactsController.getInstance(0).contacts.add(contact);
        return user;
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // isShown requires the view and all its ancestors to be visible and attached, so GONE
        // rows, a hidden empty view or a screen off display are skipped.
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        // Depth-first with the parent before its children, which for these linear layouts is the
        // order on screen.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The texts shown under view, a checked one marked with " *". */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView textView : find(view, TextView.class)) {
            // TextCheckCell rows are CheckedTextViews, so the chosen font reads, for example,
            // "Default *".
            boolean checked = textView instanceof CheckedTextView && ((CheckedTextView) textView).isChecked();
            texts.add(textView.getText() + (checked ? " *" : ""));
        }
        return texts;
    }

    private BaseFragment top() {
        return activity.fragmentsStack.get(activity.fragmentsStack.size() - 1);
    }

    private String title() {
        // The title is the bar's first shown TextView, because the back button and the menu icons
        // are not TextViews.
        return texts(top().actionBar).get(0);
    }

    private void tap(String text) {
        // Clicks every match, and only the view's own listener runs, so a row is tappable only if
        // that TextView holds the click listener.
        find(top().fragmentView, TextView.class).stream().filter(view -> view.getText().toString().equals(text)).forEach(View::performClick);
    }

    @Test
    public void startOpensBothScreensAndBackReturns() {
        // The root shows its two rows; each screen they open is titled with its row text, and back
        // from the root finishes the activity once the stack is empty.
        assertEquals(Arrays.asList("Online contacts", "Fonts"), texts(top().fragmentView));
        tap("Online contacts");
        assertEquals("Online contacts", title());
        activity.onBackPressed();
        tap("Fonts");
        assertEquals("Fonts", title());
        activity.onBackPressed();
        assertEquals("Messenger", title());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fontPickMovesCheck() {
        tap("Fonts");
        // Default is checked at first, matching the rmedium font loaded at startup.
        assertEquals(Arrays.asList("Default *", "Afsaneh", "Choco Cooky"), texts(top().fragmentView));
        // The second child of the font screen's frame is expected to be pinned to the bottom.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ((ViewGroup) top().fragmentView).getChildAt(1).getLayoutParams()).gravity);
        tap("Afsaneh");
        assertEquals(Arrays.asList("Default", "Afsaneh *", "Choco Cooky"), texts(top().fragmentView));
        tap("Choco Cooky");
        // The label and the saved font name differ; morvarid is the expected name.
        assertEquals("morvarid", Theme.plusFontDir);
        assertEquals(Arrays.asList("Default", "Afsaneh", "Choco Cooky *"), texts(top().fragmentView));
        // Child 0 of the bar is the back button, which sends id -1 and leads back to the root.
        top().actionBar.getChildAt(0).performClick();
        assertEquals("Messenger", title());
    }

    @Test
    public void fontPickRestartsInIt() {
        tap("Fonts");
        tap("Afsaneh");
        long before = System.currentTimeMillis();
        // Turns System.exit into an exception so the test run survives; all other checks pass, so
        // the manager can be removed again in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            // A second of queued main-thread work must reach an exit; if it does not, the test
            // fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            // Removed in every case, so later tests run without it.
            System.setSecurityManager(null);
        }
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(LaunchActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The restart alarm must target LaunchActivity and fire about 100 ms after it was set.
        assertTrue(alarm.triggerAtTime >= before + 100 && alarm.triggerAtTime <= System.currentTimeMillis() + 100);
        // Resetting the field shows that the font comes back from the saved settings read in
        // onCreate, not from the value the pick left behind.
        Theme.plusFontDir = "rmedium";
        // Runs the start-up code again, as a process restart would.
        RuntimeEnvironment.getApplication().onCreate();
        activity = Robolectric.setupActivity(LaunchActivity.class);
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/afsaneh.ttf"), find(top().fragmentView, TextView.class).get(0).getTypeface());
    }

    @Test
    public void onlineContactsFollowStatusOnRefresh() {
        // An expiry equal to now must not count as online, so the screen opens on the empty text.
        TLRPC.User online = user(2, "Online", now);
        tap("Online contacts");
        assertEquals(Arrays.asList("No one is online yet!"), texts(top().fragmentView));
        // The current user is expected in the list even though its expires is 0.
        UserConfig.getInstance(0).currentUser = user(1, "Me", 0);
        online.status.expires = now + 60;
        user(3, "Hidden", now - 60);
        // User 3 expired a minute ago but has an onlinePrivacy entry of now, and is expected to be
        // listed.
        MessagesController.getInstance(0).onlinePrivacy.put(3, now);
        TLRPC.User later = user(4, "Later", now);
        // A contact with user_id 0, which has no cached user, must be skipped without failing.
        ContactsController.getInstance(0).contacts.add(new TLRPC.TL_contact());
        ActionBarMenuItem refreshItem = find(top().actionBar, ActionBarMenuItem.class).get(0);
        refreshItem.performClick();
        // A refresh tap starts an animation on the refresh icon.
        assertNotNull(refreshItem.getImageView().getAnimation());
        // The list follows contact order 2, 1, 3; Later, whose expiry is exactly now, is left out.
        assertEquals(Arrays.asList("Online", "Me", "Hidden"), texts(top().fragmentView));
        online.status.expires = now;
        later.status.expires = now + 60;
        refreshItem.performClick();
        // After the second refresh, Online has dropped out and Later has joined at the end.
        assertEquals(Arrays.asList("Me", "Hidden", "Later"), texts(top().fragmentView));
        // Tapping a row opens a chat titled with that user's name.
        tap("Later");
        assertTrue(top() instanceof ChatActivity);
        assertEquals("Later", title());
        activity.onBackPressed();
        // Back leaves the chat for the online list, whose own back button returns to the root.
        top().actionBar.getChildAt(0).performClick();
        assertEquals("Messenger", title());
    }

    @Test
    public void adapterShowsOnlineContactsAsDialogCells() {
        UserConfig.getInstance(0).currentUser = user(1, "Me", 0);
        TLRPC.User online = user(2, "Ann", now + 60);
        // Exercises the adapter on its own, in a bare list outside the online contacts screen.
        RecyclerListView listView = new RecyclerListView(activity);
        listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        OnlineContactAdapter adapter = new OnlineContactAdapter(activity);
        listView.setAdapter(adapter);
        activity.setContentView(listView);
        // Each DialogCell gives its initial, name and message, and the message is Online for both
        // users.
        assertEquals(Arrays.asList("M", "Me", "Online", "A", "Ann", "Online"), texts(listView));
        online.status.expires = now;
        adapter.notifyDataSetChanged();
        // Once Ann's expiry equals now, the rebuild keeps only the current user's cell.
        assertEquals(1, find(listView, DialogCell.class).size());
    }
}

/*
 * Lists the account's contacts that count as online and opens a chat with the one the user taps.
 * The fragment sets up an action bar with back and refresh items, an empty-state text, and a
 * RecyclerListView backed by its inner OnlineContactAdapter. The adapter builds usersArray from
 * the ContactsController contacts, filtered by MessagesController status data. It does this at
 * construction and again on every notifyDataSetChanged, which is what the refresh item calls.
 * Clicks go through getItem, so a position outside usersArray gives null and no chat is opened.
 */
package org.telegram.plus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

public class OnlineContact extends BaseFragment {
    private RecyclerListView listView;
    private OnlineContactAdapter listViewAdapter;
    private EmptyTextProgressView emptyView;

    /**
     * Id given to addItem for the refresh icon and matched in onItemClick.
     */
    private final static int refresh_button = 1;

    private ActionBarMenuItem refreshItem;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("OnlineContact", R.string.OnlineContact));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else if (id == refresh_button) {
                    // One full turn over 300 ms on the refresh icon, for display only. The list
                    // rebuild below runs at once and does not wait for the animation.
                    RotateAnimation animation = new RotateAnimation(0, 360);
                    animation.setDuration(300);
                    refreshItem.getImageView().setAnimation(animation);
                    animation.start();
                    // The adapter overrides this to rebuild usersArray before notifying.
                    listViewAdapter.notifyDataSetChanged();
                }
            }
        });

        // Assigned after the click listener is set. The listener reads refreshItem only when an
        // item is tapped, and by then it has been assigned.
        refreshItem = actionBar.createMenu().addItem(refresh_button, R.drawable.ic_again);
        listViewAdapter = new OnlineContactAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        emptyView = new EmptyTextProgressView(context);
        emptyView.setShowAtCenter(true);
        emptyView.setText("No one is online yet!");
        emptyView.showTextView();
        // Added beneath the list. The setEmptyView call below makes the list show this view
        // whenever the adapter reports zero items.
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        listView = new RecyclerListView(context);
        listView.setEmptyView(emptyView);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(listViewAdapter);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        listView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TLRPC.User user = listViewAdapter.getItem(position);
                if(user != null){
                    Bundle bundle = new Bundle();
                    // ChatActivity receives the contact under the user_id key.
                    bundle.putInt("user_id", user.id);
                    presentFragment(new ChatActivity(bundle));
                }
            }
        });

        return fragmentView;
    }

    public class OnlineContactAdapter extends RecyclerListView.SelectionAdapter {

        /**
         * Rebuilt in place: notifyDataSetChanged clears it and getUserArray appends to it.
         */
        private ArrayList<TLRPC.User> usersArray = new ArrayList<>();
        private Context mContext;

        public OnlineContactAdapter(Context context) {
            mContext = context;
            // Filled before the adapter is attached, so the first layout already sees the filtered
            // users.
            getUserArray();
        }

        @Override
        public void notifyDataSetChanged() {
            // Clearing comes first because getUserArray only appends. Without it, each refresh
            // would duplicate every row.
            usersArray.clear();
            getUserArray();
            // Called after the rebuild, so the list reads the new count and rebinds.
            super.notifyDataSetChanged();
        }

        // Collects contacts that are online now or hidden by privacy, plus the current user
        private void getUserArray(){
            // currentAccount is the enclosing fragment's field, reachable because this adapter is
            // an inner class.
            ArrayList<TLRPC.TL_contact> array = ContactsController.getInstance(currentAccount).contacts;
            for (int j = 0; j < array.size(); j++) {
                TLRPC.TL_contact obj = array.get(j);
                TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(obj.user_id);
                // A contact is skipped when its user is not loaded. It is also skipped when it is
                // not the current user, its status is missing or expired, and it has no
                // onlinePrivacy entry. For example, with the server time at 1005, expires 1010
                // keeps the user, while expires 1000 drops them unless onlinePrivacy holds their
                // id. The current user is kept whatever the status.
                if (user == null || (user.id != UserConfig.getInstance(currentAccount).getCurrentUser().id && (user.status == null || user.status.expires <= ConnectionsManager.getInstance(currentAccount).getCurrentTime()) && !MessagesController.getInstance(currentAccount).onlinePrivacy.containsKey(user.id))) {
                    continue;
                }
                usersArray.add(user);
            }
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        @Override
        public int getItemCount() {
            return usersArray != null ? usersArray.size() : 0;
        }

        public TLRPC.User getItem(int i) {
            // The bounds check lets click handling pass any position and get null back instead of
            // an exception.
            if (i < 0 || i >= usersArray.size()) {
                return null;
            }
            return usersArray.get(i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new UserCell(mContext, 8, 1, false);
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Looks the user up again by id, so the cell shows the object MessagesController holds
            // now rather than the one captured at the last rebuild.
            TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(usersArray.get(i).id);
            ((UserCell) viewHolder.itemView).setData(user, null, null, 0);
        }
    }
}

/*
 * Applies the same online-contact filter but shows each contact as a DialogCell row with the
 * contact's first name, picture and the fixed text Online. usersArray is built from the
 * ContactsController contacts when the adapter is created, and rebuilt whenever
 * notifyDataSetChanged runs. The bind step reads usersArray by position.
 */
package org.telegram.plus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.RecyclerListView;

public class OnlineContactAdapter extends RecyclerListView.SelectionAdapter {

    private ArrayList<TLRPC.User> usersArray = new ArrayList<>();
    private Context mContext;
    /**
     * Captured once at construction. Changing the selected account later does not change which
     * account this adapter reads.
     */
    private int currentAccount = UserConfig.selectedAccount;

    public OnlineContactAdapter(Context context) {
        mContext = context;
        getUserArray();
    }

    @Override
    public void notifyDataSetChanged() {
        usersArray.clear();
        getUserArray();
        super.notifyDataSetChanged();
    }

    // Collects contacts that are online now or hidden by privacy, plus the current user
    private void getUserArray() {
        ArrayList<TLRPC.TL_contact> array = ContactsController.getInstance(currentAccount).contacts;
        for (int j = 0; j < array.size(); j++) {
            TLRPC.TL_contact obj = array.get(j);
            TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(obj.user_id);
            // Same rule as the fragment's inner adapter. It keeps the current user, anyone whose
            // status expires after the server's current time, and anyone with an onlinePrivacy
            // entry.
            if (user == null || (user.id != UserConfig.getInstance(currentAccount).getCurrentUser().id && (user.status == null || user.status.expires <= ConnectionsManager.getInstance(currentAccount).getCurrentTime()) && !MessagesController.getInstance(currentAccount).onlinePrivacy.containsKey(user.id))) {
                continue;
            }
            usersArray.add(user);
        }
    }


    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        // Every row reports itself as disabled, so the list treats none of them as selectable.
        return false;
    }


    @Override
    public int getItemCount() {
        return usersArray != null ? usersArray.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new DialogCell(mContext);
        return new RecyclerListView.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DialogCell dialogCell = (DialogCell) viewHolder.itemView;
        TLRPC.User user = usersArray.get(i);

        // A fresh CustomDialog is made on each bind and filled only with a name and a message.
        DialogCell.CustomDialog dialog = new DialogCell.CustomDialog();
        dialog.name = user.first_name;
        dialog.message = "Online";

        dialogCell.setImage(user);
        dialogCell.setDialog(dialog);
    }
}

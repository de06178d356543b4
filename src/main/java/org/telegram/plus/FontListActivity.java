/*
 * Shows a fixed list of three fonts as check rows and applies the one the user taps. The fragment
 * builds a FrameLayout that holds the list and a banner ad at the bottom. Its ListAdapter fills
 * the shared fontsArrayList when it is constructed, and both the click handler and the binder
 * index into that list by row position. A tap passes the font's dir to Theme.setFont and rebinds
 * the rows. One second later it schedules LaunchActivity to start again and ends the process.
 */
package org.telegram.plus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

public class FontListActivity extends BaseFragment {

    private ListAdapter listAdapter;
    /**
     * Row positions map one to one onto indexes here, so the listener and the binder must see the
     * same order. The list starts empty and only addFonts fills it.
     */
    private ArrayList<Fonts> fontsArrayList = new ArrayList<>();
    private AdView mAdView;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("fonts", R.string.fonts));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1 is acted on, and it closes the fragment. No other menu item is
                // created in this screen.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // The adapter is built before the list view, so addFonts has already filled fontsArrayList
        // when the adapter is attached.
        listAdapter = new ListAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        RecyclerListView listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(listAdapter);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // Position i comes straight from the list view and indexes fontsArrayList, which holds one
        // entry per row.
        listView.setOnItemClickListener((view, i) -> {
            Fonts f = fontsArrayList.get(i);
            if(f != null){
                Theme.setFont(f.dir);
                // Rebinds every row, so each check mark is worked out again against
                // Theme.plusFontDir before the delayed restart.
                listAdapter.notifyDataSetChanged();

                // Restart the app so the new font is applied everywhere
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs one second after the tap, on the looper of the thread that made the
                        // Handler, which leaves time for the rebound rows to show the new check.
                        Intent mStartActivity = new Intent(ApplicationLoader.applicationContext, LaunchActivity.class);
                        // Fixed request code. With FLAG_CANCEL_CURRENT, an earlier pending intent
                        // under this code and an equal intent is cancelled and replaced rather
                        // than reused.
                        int mPendingIntentId = 123456;
                        PendingIntent mPendingIntent = PendingIntent.getActivity(ApplicationLoader.applicationContext, mPendingIntentId, mStartActivity,
                                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager mgr = (AlarmManager)ApplicationLoader.applicationContext.getSystemService(Context.ALARM_SERVICE);
                        // The alarm must be set before System.exit, or nothing would start the app
                        // again. RTC fires 100 ms later by wall-clock time and does not wake the
                        // device.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                        System.exit(0);
                    }
                }, 1000);
            }
        });

        mAdView = new AdView(context);
        // SMART_BANNER sizes the ad to the screen width, and Gravity.BOTTOM pins it over the lower
        // edge of the list because both share the FrameLayout.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        frameLayout.addView(mAdView, LayoutHelper.createFrame(AdView.LayoutParams.WRAP_CONTENT, AdView.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return fragmentView;
    }


    public class ListAdapter extends RecyclerListView.SelectionAdapter {
        private Context mContext;

        ListAdapter(Context context) {
            mContext = context;
            addFonts();
        }

        /**
         * Appends and never replaces, so each call adds three more entries. Each dir is the key
         * handed to Theme.setFont and compared with Theme.plusFontDir.
         */
        void addFonts(){
            Fonts f = new Fonts();
            f.name = "Default";
            f.dir = "rmedium";
            fontsArrayList.add(f);
            f = new Fonts();
            f.name = "Afsaneh";
            f.dir = "afsaneh";
            fontsArrayList.add(f);
            f = new Fonts();
            f.name = "Choco Cooky";
            f.dir = "morvarid";
            fontsArrayList.add(f);
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        @Override
        public int getItemCount() {
            return fontsArrayList != null ? fontsArrayList.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new TextCheckCell(mContext);
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            TextCheckCell textCell = (TextCheckCell) holder.itemView;
            Fonts f = fontsArrayList.get(i);
            if(f != null){
                // A row is checked when its dir equals Theme.plusFontDir. Every entry addFonts
                // creates has a non-null dir, so equals is called on it directly.
                textCell.setTextAndCheck(f.name, f.dir.equals(Theme.plusFontDir), true);
            }
        }
    }

    /**
     * Plain holder that pairs a display name with the font key used by Theme.
     */
    public class Fonts{
        public String name;
        public String dir;
    }
}

/*
 * Handles a tap on a filter thumbnail by updating the activity that owns the list. It casts the
 * adapter's listener to FilterActivity, shows that activity's progress card and moves the
 * highlight by setting selectedPosition on its themeAdapter and rebinding every row. It then
 * stores the FilterPack filter for the tapped position in selectedFilter. After 2000 ms it runs an
 * ImageToggleTask for the activity through a Handler on the current thread's looper.
 */
package app.filter;

import android.os.Handler;
import android.view.View;

import com.zomato.photofilters.FilterPack;

import com.beltavex.name.accessories.Filter.FilterActivity;

import app.filter.ui.ImageToggleTask;

public class FilterClickListener implements View.OnClickListener{


    public final FilterAdapter adapter;
    /**
     * Fixed when FilterAdapter binds the row, so it names the position the row showed at that
     * moment.
     */
    public final int position;

    public FilterClickListener(FilterAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FilterAdapter.FilterListener listener = adapter.listener;
        int position = this.position;
        // Throws ClassCastException if the adapter was built with a listener that is not a
        // FilterActivity.
        FilterActivity act = (FilterActivity) listener;
        act.progressCard.setVisibility(View.VISIBLE);
        act.themeAdapter.selectedPosition = position;
        // Rebinding all rows redraws the accent border on the new position and clears it from the
        // old one.
        act.themeAdapter.notifyDataSetChanged();
        switch (position) {
            case 0:
                // Position 0 is the unfiltered "Original" entry. It sets editing and leaves
                // selectedFilter holding whatever an earlier tap stored.
                act.editing=true;
                break;
            // Positions 1 to 16 mirror FilterAdapter's switch; the application context is passed
            // instead of the activity itself.
            case 1:
                act.selectedFilter = FilterPack.getBlueMessFilter(act.getApplicationContext());
                break;
            case 2:
                act.selectedFilter = FilterPack.getAweStruckVibeFilter(act.getApplicationContext());
                break;
            case 3:
                act.selectedFilter = FilterPack.getLimeStutterFilter(act.getApplicationContext());
                break;
            case 4:
                act.selectedFilter = FilterPack.getNightWhisperFilter(act.getApplicationContext());
                break;
            case 5:
                act.selectedFilter = FilterPack.getAmazonFilter(act.getApplicationContext());
                break;
            case 6:
                act.selectedFilter = FilterPack.getAdeleFilter(act.getApplicationContext());
                break;
            case 7:
                act.selectedFilter = FilterPack.getCruzFilter(act.getApplicationContext());
                break;
            case 8:
                act.selectedFilter = FilterPack.getMetropolis(act.getApplicationContext());
                break;
            case 9:
                act.selectedFilter = FilterPack.getAudreyFilter(act.getApplicationContext());
                break;
            case 10:
                act.selectedFilter = FilterPack.getRiseFilter(act.getApplicationContext());
                break;
            case 11:
                act.selectedFilter = FilterPack.getMarsFilter(act.getApplicationContext());
                break;
            case 12:
                act.selectedFilter = FilterPack.getAprilFilter(act.getApplicationContext());
                break;
            case 13:
                act.selectedFilter = FilterPack.getHaanFilter(act.getApplicationContext());
                break;
            case 14:
                act.selectedFilter = FilterPack.getOldManFilter(act.getApplicationContext());
                break;
            case 15:
                act.selectedFilter = FilterPack.getClarendon(act.getApplicationContext());
                break;
            case 16:
                act.selectedFilter = FilterPack.getStarLitFilter(act.getApplicationContext());
                break;
            default:
                break;
        }
        // The no-argument Handler uses the looper of the thread running onClick, so the task runs
        // on that thread once the delay has passed.
        new Handler().postDelayed(
                new ImageToggleTask(act),
                2000); // value is milliseconds
    }
}

/*
 * Counts app launches and remembers the time of the first one in the private "more_app"
 * preferences file. From these it decides whether enough launches or days have passed to show the
 * "more apps" screen. recordLaunch is meant to run on each launch, and resetLaunchCounter restarts
 * both the count and the clock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.lorvedor.app.R;

import java.util.Date;

public class MoreAppLaunchTracker {
    private Context context;
    private SharedPreferences preferences;

    public MoreAppLaunchTracker(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("more_app",
                Context.MODE_PRIVATE);
    }

    public void recordLaunch() {
        int times = preferences.getInt("KEY_LAUNCH_TIMES", 0);
        // -1 marks that no first-launch time was saved, so the time is written only once.
        long firstLaunchTime = preferences.getLong("KEY_FIRST_HIT_DATE", -1);
        if (firstLaunchTime == -1) {
            saveFirstHitDate();
        }
        saveLaunchTimes(++times);
    }

    public boolean shouldShowMoreApp() {
        // Get launch times from preferences
        int launchTimes = preferences.getInt("KEY_LAUNCH_TIMES", 0);
        // Get first hit date from preferences
        long firstLaunchTime = preferences.getLong("KEY_FIRST_HIT_DATE", 0);
        long now = new Date().getTime();

        int launchTimesLimit = context.getResources().getInteger(R.integer.more_launch_times);
        int maxDaysAfter = context.getResources().getInteger(R.integer.more_max_days_after);
        // If no launch was ever recorded, firstLaunchTime reads as 0, so days are counted from the
        // epoch.
        long days = daysBetween(firstLaunchTime, now);
        // Both limits are strict: with a limit of 7 days, 7 full days give false and 8 give true.
        // Likewise, 6 launches pass a limit of 5.
        return (days > maxDaysAfter) || (launchTimes > launchTimesLimit);
    }

    /**
     * Following launches count from zero against a new start date.
     */
    public void resetLaunchCounter() {
        saveLaunchTimes(0);
        saveFirstHitDate();
    }

    private void saveLaunchTimes(int times) {
        preferences.edit()
                .putInt("KEY_LAUNCH_TIMES", Math.min(times, Integer.MAX_VALUE))
                .apply();
    }

    private void saveFirstHitDate() {
        Date date = new Date();
        preferences.edit()
                .putLong("KEY_FIRST_HIT_DATE", date.getTime())
                .apply();
    }

    private long daysBetween(long startDate, long endDate) {
        // Integer division drops partial days, e.g. 47 hours counts as 1 day.
        return (endDate - startDate) / DateUtils.DAY_IN_MILLIS;
    }
}

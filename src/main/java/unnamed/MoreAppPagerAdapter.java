/*
 * Pages through the "more apps" list, creating a full-screen fragment for the entry at each
 * position. FragmentStatePagerAdapter may destroy off-screen pages and call getItem again when
 * they return.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorvedor.app.feature.more.view.dialog.MoreFullFragment;
import com.lorvedor.app.model.MoreModel;

import java.util.List;

public class MoreAppPagerAdapter extends FragmentStatePagerAdapter {

    List<MoreModel> moreApps;

    public MoreAppPagerAdapter(FragmentManager fm, List<MoreModel> apps) {
        super(fm);
        this.moreApps = apps;
    }

    @Override
    public Fragment getItem(int position) {
        return MoreFullFragment.newInstance(moreApps.get(position));
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return null == moreApps ? 0 : moreApps.size();
    }
}

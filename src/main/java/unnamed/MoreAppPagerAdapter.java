package unnamed;

import android.support.v4.app.Fragment;

import com.lorvedor.app.feature.more.view.dialog.MoreFullFragment;
import com.lorvedor.app.model.MoreModel;

import java.util.List;

public class MoreAppPagerAdapter extends el {

    List<MoreModel> moreApps;

    public MoreAppPagerAdapter(eg fm, List<MoreModel> apps) {
        super(fm);
        this.moreApps = apps;
    }

    @Override
    public Fragment a(int position) {
        return MoreFullFragment.newInstance(moreApps.get(position));
    }

    @Override
    public int b() {
        return null == moreApps ? 0 : moreApps.size();
    }
}

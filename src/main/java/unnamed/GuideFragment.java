/*
 * Static guide screen that supplies only its layout, with no data loading, no event bus
 * subscription and no presenter.
 */
package unnamed;

import com.lorvedor.app.R;
import com.lorvedor.app.base.fragment.BaseFragment;

public class GuideFragment extends BaseFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initData() {
        // do nothing
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    /**
     * Returns null because this screen has no presenter.
     */
    @Override
    protected Presenter getPresenter() {
        return null;
    }
}

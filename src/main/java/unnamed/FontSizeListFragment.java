/*
 * Lists the stored font sizes. initData builds a list presenter and a scale presenter around one
 * repository. onViewCreated installs the adapter, and onResume asks for the current scale and the
 * list, which come back through showFontSizes. Deleting rewrites the stored JSON and reloads the
 * list; applying hands the scale to the scale presenter. updateFontSize opens ResultActivity.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lorvedor.app.R;
import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.result.ResultActivity;
import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

/**
 * The stored font sizes; each can be applied the way the main screen saves, or deleted.
 */
public class FontSizeListFragment extends BaseFragment
        implements FontSizeListView, FontSizeAdapter.FontSizeClickListener, FontScaleView {

    /**
     * This presenter is the one getPresenter hands to BaseFragment; scalePresenter is managed only
     * here.
     */
    private FontSizeListPresenter presenter;
    private FontScalePresenter scalePresenter;
    private FontSizeAdapter adapter;
    /**
     * Holds the list from the last showFontSizes call; onDelete edits and saves this same list.
     */
    private List<FontSizeModel> fontSizes;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_font_size_list;
    }

    @Override
    protected void initData() {
        // One repository object is passed to both presenters, so their reads and writes go through
        // the same instance.
        FontSizeRepository repository =
                Injector.provideFontScaleRepository(getContext());
        presenter = new FontSizeListPresenterImpl(repository);
        presenter.attachView(this);
        scalePresenter = new FontScalePresenterImpl(repository);
        scalePresenter.attachView(this);
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast needs fragment_font_size_list to have a RecyclerView as its root.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created here, before onResume, so the adapter already exists when the loads in onResume
        // deliver results through showFontSizes.
        adapter = new FontSizeAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadCurrentScale(getContext());
        presenter.loadFontSizes();
        applyPendingFontScale(scalePresenter);
    }

    @Override
    public void showFontSizes(List<FontSizeModel> fontSizes) {
        this.fontSizes = fontSizes;
        adapter.setFontSizes(fontSizes);
    }

    @Override
    public void onDelete(FontSizeModel fontSize) {
        // remove matches by identity, since FontSizeModel keeps Object.equals. fontSize must
        // therefore be the same instance that is in this list.
        fontSizes.remove(fontSize);
        // The list lives as JSON under "font_size" in the preferences that AppPreferences reads.
        new SharedPreferenceStore(getContext().getApplicationContext())
                .saveValue("PreferenceApi", "font_size", new Gson().toJson(fontSizes));
        // Reloads from the store after saving, so the rows show what was actually written.
        presenter.loadFontSizes();
    }

    @Override
    public void onApply(FontSizeModel fontSize) {
        // Turns the fraction into a percent. For example, scale 0.85 gives 85.
        scalePresenter.setFontScale(fontSize.getScale() * 100);
        scalePresenter.applyFontScale(getContext());
    }

    @Override
    public void updateFontSize(FontSizeModel fontSizeModel) {
        startActivity(ResultActivity.createIntent(getContext(), fontSizeModel));
    }

    /**
     * The callbacks below are left empty: this list shows no single size, no percent and no
     * loading indicator.
     */
    @Override
    public void showFontSize(FontSizeModel fontSizeModel) {
    }

    @Override
    public void showScalePercent(int percent) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}

/*
 * Screen for choosing a font scale with a seek bar, with three sample texts sized from the chosen
 * scale. The presenter is built in setupAds, which the base class calls after the views are bound.
 * It reports back through the view methods: showScalePercent moves the seek bar, showFontSize
 * resizes the samples, and updateFontSize opens the result screen. Every seek bar change goes to
 * the presenter, and the Save menu item asks it to apply the scale. Each resume reloads the
 * current scale, unless a scale is waiting for the write permission, and checks that permission.
 */
package com.lorvedor.app.feature.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvedor.app.R;
import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.result.ResultActivity;
import com.lorvedor.app.model.FontSizeModel;

import unnamed.Analytics;
import unnamed.FontScalePresenter;
import unnamed.FontScalePresenterImpl;
import unnamed.FontScaleView;
import unnamed.Injector;
import unnamed.Presenter;

/**
 * A simple {@link Fragment} subclass.
 */
public class AddFontSizeFragment extends BaseFragment
        implements SeekBar.OnSeekBarChangeListener, FontScaleView {

    /**
     * Tag for the debug logs in showFontSize.
     */
    static final String TAG = AddFontSizeFragment.class.getSimpleName();
    @BindView(R.id.text1)
    TextView mText1;
    @BindView(R.id.text2)
    TextView mText2;
    @BindView(R.id.text3)
    TextView mText3;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.font_size_text)
    TextView mFontSizeText;
    @BindView(R.id.main_layout)
    View mMainLayout;

    /**
     * Null until setupAds runs from onActivityCreated; onResume dereferences it, relying on the
     * framework calling onActivityCreated first.
     */
    FontScalePresenter presenter;

    public AddFontSizeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework would not call onCreateOptionsMenu, and the Save item would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFontSizeText = view.findViewById(R.id.font_size_text);
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mText3 = view.findViewById(R.id.text3);
        mSeekBar = view.findViewById(R.id.seek_bar);
        mMainLayout = view.findViewById(R.id.main_layout);
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();
    }

    @Override
    public void setupAds() {
        super.setupAds();
        // Because the instance is retained, onActivityCreated runs again after recreation, so this
        // builds and attaches a new presenter each time. It uses the application context.
        mSeekBar.setOnSeekBarChangeListener(this);
        presenter = new FontScalePresenterImpl(Injector.provideFontScaleRepository(getContext().getApplicationContext()));
        presenter.attachView(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_font_size;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current scale is reloaded each time, except while a chosen scale waits for the
        // write permission: the check below then offers to apply that one.
        if (!presenter.isPermissionPending()) presenter.loadCurrentScale(getContext());
        // Runs after the reload so that, with the permission now granted, the user can apply the
        // waiting scale.
        applyPendingFontScale(presenter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_font_size, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Save counts as handled; other items are left to the default handling.
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.action_save:
                presenter.applyFontScale(getContext());
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFontSize(FontSizeModel model) {
        // Sizes are base dp times the scale plus 0.5 dp; for a scale of 1.5: 22→33.5, 18→27.5,
        // 14→21.5 dp. The logged getTextSize values are in pixels, not dp.
        mText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22 * model.getScale() + 0.5f);
        mText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18 * model.getScale() + 0.5f);
        mText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * model.getScale() + 0.5f);
        mFontSizeText.setText(model.getDisplay());
        Log.d(TAG, "large font: " + mText1.getTextSize());
        Log.d(TAG, "medium font: " + mText2.getTextSize());
        Log.d(TAG, "small font: " + mText3.getTextSize());
    }

    @Override
    public void showScalePercent(int percent) {
        // setProgress also fires onProgressChanged when the value changes, so a loaded scale goes
        // back through setFontScale and analytics too.
        mSeekBar.setProgress(percent);
    }

    @Override
    public void updateFontSize(FontSizeModel model) {
        // The model is handed to the result screen through its intent.
        startActivity(ResultActivity.createIntent(getContext(), model));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every step is logged and sent to the presenter whether the user or code moved the bar,
        // since fromUser is ignored.
        Analytics.getInstance(getContext()).logEvent("set_font_percentage", String.valueOf(progress)+"%");
        presenter.setFontScale(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}

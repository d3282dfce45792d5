/*
 * Activity that hosts the font-size screen with toolbar, navigation and ads turned on. On creation
 * it adds AddFontSizeFragment the first time only, logs an analytics event, attaches a more-apps
 * presenter to itself and records a launch. When the interstitial has loaded, the back button
 * shows it and asks the presenter for more apps. The presenter answers through showMoreApps, which
 * either shows the more-apps dialog or finishes the back press. Without a loaded interstitial,
 * back behaves as usual.
 */
package com.lorvedor.app.feature.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvedor.app.R;
import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.feature.more.view.dialog.MoreDialog;
import com.lorvedor.app.model.MoreModel;

import java.util.List;

import unnamed.Analytics;
import unnamed.ErrorLogger;
import unnamed.Injector;
import unnamed.MoreAppLaunchTracker;
import unnamed.MoreAppView;
import unnamed.RemoteMoreAppPresenter;
import unnamed.RemoteMoreAppPresenterImpl;

public class AddFontSizeActivity extends BaseActivity
        implements MoreAppView {

    RemoteMoreAppPresenter presenter;
    MoreAppLaunchTracker launchTracker;

    public static Intent createIntent(Context context) {
        return new Intent(context, AddFontSizeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.add_label_adjust_font_size);
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            AddFontSizeFragment fragment = new AddFontSizeFragment();
            addFragment(R.id.fragment_container, fragment, AddFontSizeFragment.class.getSimpleName());
        }
        Analytics.getInstance(this).logEvent("adjust_font");
        presenter = new RemoteMoreAppPresenterImpl(Injector.provideMoreAppRepository(getContext()));
        presenter.attachView(this);
        launchTracker = new MoreAppLaunchTracker(this);
        // This runs in every onCreate, so a recreation after a configuration change also counts as
        // a launch.
        launchTracker.recordLaunch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected boolean shouldShowAds() {
        return true;
    }

    @Override
    protected boolean shouldShowNavigation() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // With the interstitial shown, the screen does not close here; whether it closes is
        // decided later in showMoreApps.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            presenter.loadMoreApps();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMoreApps(List<MoreModel> models) {
        // A null or empty list, or a launch tracker that says it is not yet time, falls through to
        // normal back handling, so the screen still closes when there is nothing to show.
        if (models != null && !models.isEmpty() && launchTracker.shouldShowMoreApp()) {
            try {
                MoreDialog moreDialog = MoreDialog.newInstance(models);
                moreDialog.show(getSupportFragmentManager(), MoreDialog.class.getSimpleName());
                // The counter is reset only after the dialog was shown, so a failed show leaves
                // the count as it was.
                launchTracker.resetLaunchCounter();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context the view interface asks for.
        return this;
    }
}

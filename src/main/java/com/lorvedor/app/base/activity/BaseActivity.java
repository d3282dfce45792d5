/*
 * Sets up the screen parts its subclasses share, inside onCreate. Overridable hooks choose the
 * layout, whether a toolbar is inflated from its ViewStub (with optional status-bar padding and
 * back arrow), whether drawer clicks are handled, and whether a banner and an interstitial ad are
 * loaded. Drawer items either start MoreActivity or put a fragment in R.id.fragment_container on
 * the back stack. finish can be held back until a minimum time has passed since the activity
 * object was created.
 */
package com.lorvedor.app.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lorvedor.app.R;
import com.lorvedor.app.feature.more.view.more.MoreActivity;

import unnamed.FontSizeListFragment;
import unnamed.GuideFragment;

/**
 * Base activity: toolbar, navigation drawer, ads and the fragment container of its screen.
 */
public abstract class BaseActivity extends BaseAppcompatActivity {

    @Nullable
    @BindView(R.id.viewStubToolbar)
    ViewStub mToolbarViewStub;
    @Nullable
    @BindView(R.id.drawer_layout)
    protected DrawerLayout mDrawerLayout;
    @Nullable
    @BindView(R.id.tvTitle)
    TextView mTitleText;
    @Nullable
    @BindView(R.id.nav_view)
    protected NavigationView mNavigationView;
    @Nullable
    @BindView(R.id.adView)
    protected AdView mAdView;
    /**
     * Created only when shouldShowAds returns true; otherwise it stays null.
     */
    protected InterstitialAd mInterstitialAd;

    /**
     * Taken when the object is constructed, on the uptime clock that finish also reads, so the two
     * values can be compared.
     */
    private final long openedAt = SystemClock.uptimeMillis();
    /**
     * Zero until setMinimumDuration is called, so by default finish runs at once.
     */
    private long minimumDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutResId());
        // Must follow setContentView: ButterKnife looks the views up in the content view, and
        // before that every field would be bound to null.
        ButterKnife.bind(this);
        if (shouldShowToolbar() && mToolbarViewStub != null) {
            Toolbar toolbar = (Toolbar) mToolbarViewStub.inflate();
            if (shouldAddToolbarPadding()) {
                // getIdentifier returns 0 when the platform has no such dimen; the padding is then
                // 0 instead of failing on a missing resource.
                int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
                toolbar.setPadding(0, id > 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
            }
            setSupportActionBar(toolbar);
            // getSupportActionBar is not null here because setSupportActionBar has just been given
            // the toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(shouldShowBackButton());
        }
        if (shouldShowNavigation() && mNavigationView != null) {
            mNavigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        }
        if (shouldShowAds()) {
            // The banner is shown only if the layout has one, but the interstitial is created and
            // loaded either way.
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);
                mAdView.loadAd(new AdRequest.Builder().build());
            }
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    protected int getLayoutResId() {
        return R.layout.activity_base;
    }

    /**
     * BaseActivity reads these hooks only in onCreate, so overriding one has an effect only from
     * creation onward.
     */
    protected boolean shouldShowToolbar() {
        return true;
    }

    protected boolean shouldShowAds() {
        return false;
    }

    protected boolean shouldShowNavigation() {
        return false;
    }

    protected boolean shouldShowBackButton() {
        return false;
    }

    protected boolean shouldAddToolbarPadding() {
        return false;
    }

    protected boolean isFullscreen() {
        return false;
    }

    protected void setToolbarTitle(int titleRes) {
        setToolbarTitle(getString(titleRes));
    }

    /**
     * setTitle sets the activity title; mTitleText is for layouts that carry their own title view.
     */
    protected void setToolbarTitle(String title) {
        setTitle(title);
        if (mTitleText != null) {
            mTitleText.setText(title);
        }
    }

    /**
     * Uses add, not replace, and adds no back stack entry, so back does not undo it; commit runs
     * later, not inside this call.
     */
    protected void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    /**
     * The screen does not close before this many milliseconds have passed since it opened.
     */
    protected void setMinimumDuration(long duration) {
        minimumDuration = duration;
    }

    @Override
    public void finish() {
        // Example: opened at uptime 1000 with a minimum of 3000, finish at 2500 gives 1500, so
        // closing is posted 1500 ms later; with the default minimum of 0 the value is negative and
        // the screen closes at once.
        long remaining = openedAt + minimumDuration - SystemClock.uptimeMillis();
        if (remaining > 0) {
            // new Handler() binds to the calling thread's looper, so finish must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(super::finish, remaining);
        } else {
            super.finish();
        }
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // An unknown item id falls through. The drawer still closes and true is returned, which
        // marks the item as selected.
        switch (item.getItemId()) {
            case R.id.nav_more:
                startActivity(MoreActivity.createIntent(this));
                break;
            case R.id.nav_font_sizes:
                showFragment(new FontSizeListFragment());
                break;
            case R.id.nav_guide:
                showFragment(new GuideFragment());
                break;
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }
        return true;
    }

    private void showFragment(Fragment fragment) {
        // replace together with addToBackStack lets back pop the fragment and show the earlier
        // content again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}

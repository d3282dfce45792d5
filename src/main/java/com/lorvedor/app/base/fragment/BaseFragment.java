/*
 * Base fragment that runs a fixed lifecycle for its subclasses. It inflates the layout from
 * getLayoutRes, binds views, calls onViewsBound, and registers with EventBus if usesEventBus says
 * so; once the activity exists it calls initData and then setupAds. The presenter from
 * getPresenter gets onStart on resume, onStop on pause and onDestroy on destroy, and the ad view
 * is resumed, paused and destroyed in step with it. It also drives the write-settings permission
 * flow: showPermissionRequest sends the user to the system screen, and applyPendingFontScale,
 * called on return, offers to apply the scale that was waiting.
 */
package com.lorvedor.app.base.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedor.app.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;
import unnamed.FontScalePresenter;
import unnamed.Presenter;

/**
 * Base abstract class for Fragments
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Null when the layout has no adView, so every use below checks for null first.
     */
    @Nullable
    @BindView(R.id.adView)
    protected AdView mAdView;

    /**
     * Static, so the flag covers every BaseFragment in the process at once; when false,
     * onCreateAnimation swaps in a zero-length animation.
     */
    public static boolean animationsEnabled = true;
    protected EventBus eventBus = EventBus.getDefault();
    protected Handler handler = new Handler();

    public BaseFragment() {
        // Required empty public constructor
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!animationsEnabled) {
            // The base Animation transforms nothing, so with a duration of 0 the fragment
            // transition finishes at once.
            Animation animation = new Animation() {
            };
            animation.setDuration(0);
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so fields such as the presenter and
        // handler survive while the view is rebuilt and onCreateView runs again.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        // Views are bound before onViewsBound so subclasses can use their fields there.
        ButterKnife.bind(this, rootView);
        onViewsBound();
        // onCreateView runs again for a retained instance while unregistering happens only in
        // onDestroy, so the isRegistered check stops a second registration, which EventBus
        // rejects.
        if (usesEventBus() && !eventBus.isRegistered(this)) eventBus.register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before setupAds, and both wait until the activity exists so getActivity
        // and getContext are usable.
        initData();
        setupAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getPresenter may return null, for example before a subclass has built its presenter, so
        // each lifecycle call checks it.
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
        if (mAdView != null) mAdView.resume();
    }

    @Override
    public void onPause() {
        // The ad is paused before the framework pause; the presenter is stopped after it.
        if (mAdView != null) mAdView.pause();
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();
        // Unregistering sits here rather than in onDestroyView, to match the guarded registration
        // that survives view rebuilds.
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    public void onSetup() {
    }

    /**
     * Displays an alert screen with a given message and title
     */
    public void showAlert(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Asks for the write-settings permission that applying a font scale needs.
     */
    public void showPermissionRequest() {
        // OK leads to the write-settings screen; Cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.add_label_permission))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openWriteSettings())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }

    /**
     * Back from the write-settings screen with the permission granted, offers to apply the scale
     * that was waiting for it.
     */
    protected void applyPendingFontScale(FontScalePresenter presenter) {
        // Settings.System.canWrite exists only from API 23, so on older versions this does
        // nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(presenter.isPermissionPending() && Settings.System.canWrite(getContext())) {
                // The pending flag is cleared before the dialog appears, so a later resume will
                // not offer again even if the user cancels.
                presenter.setPermissionPending(false);
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.add_label_apply_font_size))
                        .setPositiveButton(android.R.string.ok, (d, s) -> {
                            presenter.applyFontScale(getContext());
                        })
                        .setNegativeButton(android.R.string.cancel, (d, s) -> {
                            d.dismiss();
                        });
                dialog.create().show();
            }
        }
    }

    private void openWriteSettings() {
        try {
            Intent changeSettingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The package: URI opens the settings page for this app, not the general list.
            changeSettingsIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            changeSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(changeSettingsIntent);
        } catch (Exception e) {
            // If no screen can handle the request, the error is logged and the user sees a
            // try-again alert instead of a crash.
            ErrorLogger.log(e);
            showAlert(getString(R.string.alert_title), getString(R.string.action_try_again));
        }
    }

    protected abstract int getLayoutRes();

    protected abstract void initData();

    /**
     * Hook that runs after binding and before EventBus registration; it does nothing by default.
     */
    protected void onViewsBound() {

    }

    protected abstract boolean usesEventBus();

    protected abstract Presenter getPresenter();

    protected void setupAds() {
        // Called once per onActivityCreated; with the default shouldShowAds the ad view is only
        // hidden.
        if (shouldShowAds()) {
            loadAd();
        } else {
            hideAd();
        }
    }

    protected boolean shouldShowAds() {
        return false;
    }

    protected void loadAd() {
        if (mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);

            // Visibility follows the load result: a failure sets GONE, while a load or an open
            // makes the ad visible.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    hideAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showAd();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    showAd();
                }
            });
        }
    }

    protected void hideAd() {
        if (mAdView != null) {
            // GONE also gives up the ad's layout space, unlike INVISIBLE.
            mAdView.setVisibility(View.GONE);
        }
    }

    protected void showAd() {
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        }
    }
}

package com.lorvedor.app.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedor.app.R;
import com.google.android.gms.ads.AdView;

import unnamed.Presenter;
import unnamed.adl;
import unnamed.adn;
import unnamed.dir;
import unnamed.jo;

/**
 * Base abstract class for Fragments
 */

public abstract class BaseFragment extends Fragment {

    @Nullable
    @BindView(R.id.adView)
    protected AdView mAdView;

    /**
     * Static, so turning this off removes transition animations for every fragment instance at
     * once, not just this one.
     */
    public static boolean animationsEnabled = true;
    protected dir eventBus = dir.a();
    protected Handler handler = new Handler();

    public BaseFragment() {
        // Required empty public constructor
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!animationsEnabled) {
            // With animations off, every transition gets an empty animation of zero duration
            // instead of the default.
            Animation animation = new Animation() {
            };
            animation.setDuration(0);
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @CallSuper
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        d(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        // Binding happens before onViewsBound, so overrides of that hook can use the bound fields.
        ButterKnife.bind(this, rootView);
        onViewsBound();
        // Only subclasses whose usesEventBus returns true take part in the event bus calls here
        // and in teardown.
        if (usesEventBus() && !eventBus.b(this)) eventBus.a(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void d(@Nullable Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // initData always runs before setupAds, so a subclass overriding setupAds can rely on its
        // data setup having run.
        initData();
        setupAds();
    }

    @Override
    public void x() {
        super.x();
        if (getPresenter() != null) {
            getPresenter().start();
        }
        // Every ad view call is guarded because mAdView is bound as optional and may be null.
        if (mAdView != null) mAdView.a();
    }

    @Override
    public void y() {
        if (mAdView != null) mAdView.b();
        super.y();
        if (getPresenter() != null) {
            getPresenter().pause();
        }
    }

    @Override
    public void g() {
        super.g();

    }

    @Override
    public void z() {
        // The presenter is torn down before the superclass call; the event bus step comes after
        // it.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
        if (mAdView != null) mAdView.c();
        super.z();
        if (eventBus.b(this)) eventBus.c(this);
    }

    public void onSetup() {
    }

    /**
     * Displays an alert screen with a given message and title
     */
    public void showAlert(String title, String message) {
        new jo.a(n())
                .a(title)
                .b(message)
                .a(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .b()
                .show();
    }

    public abstract int getLayoutRes();

    public abstract void initData();

    public void onViewsBound() {

    }

    public abstract boolean usesEventBus();

    public abstract Presenter getPresenter();

    /**
     * shouldShowAds returns false here, so ads load only in subclasses that override it; otherwise
     * the ad view is hidden.
     */
    public void setupAds() {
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
            adn adRequest = new adn.a()
                    .a();
            mAdView.a(adRequest);

            // The callback receiving an error code hides the ad view; the other two make it
            // visible.
            mAdView.setAdListener(new adl() {
                @Override
                public void a(int errorCode) {
                    super.a(errorCode);
                    hideAd();
                }

                @Override
                public void a() {
                    super.a();
                    showAd();
                }

                @Override
                public void b() {
                    super.b();
                    showAd();
                }
            });
        }
    }

    protected void hideAd() {
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }
    }

    protected void showAd() {
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        }
    }
}

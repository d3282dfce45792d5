/*
 * Butter Knife binding for the activity: it looks up five views in the root view and writes them
 * straight into the activity's fields, and unbind later sets them back to null. Every lookup is
 * optional, so a layout that lacks one of these ids leaves that field null instead of failing.
 */
package com.lorvedor.app.base.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.app.R;
import com.google.android.gms.ads.AdView;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already cleared.
   */
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mToolbarViewStub = Utils.findOptionalViewAsType(source, R.id.viewStubToolbar, "field 'mToolbarViewStub'", ViewStub.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTitleText = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'mTitleText'", TextView.class);
    target.mNavigationView = Utils.findOptionalViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mAdView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // unbind works once: the target is taken and nulled first, so a second call throws here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarViewStub = null;
    target.mDrawerLayout = null;
    target.mTitleText = null;
    target.mNavigationView = null;
    target.mAdView = null;
  }
}

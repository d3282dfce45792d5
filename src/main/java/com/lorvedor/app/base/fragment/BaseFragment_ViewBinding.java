/*
 * Binding for BaseFragment that fills mAdView from the optional adView id, leaving it null when
 * the layout lacks one. Subclass bindings call this constructor first and this unbind last, and
 * unbind throws if it is called twice.
 */
package com.lorvedor.app.base.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.app.R;
import com.google.android.gms.ads.AdView;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mAdView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw.
    this.target = null;

    target.mAdView = null;
  }
}

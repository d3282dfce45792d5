/*
 * Binds MoreFragment's four view fields to views found by id under the given root and clears them
 * again in unbind; the parent binding handles the base fragment's own views.
 */
package com.lorvedor.app.feature.more.view.more;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorvedor.app.R;
import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;

public class MoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent from the layout, and the typed ones also if the view
    // has the wrong class; the quoted text names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.viewSupportLoading, "field 'mLoadingView'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.tvEmpty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;

    super.unbind();
  }
}

/*
 * Shows a pull-to-refresh list of other apps supplied by MoreAppPresenter and opens a tapped app's
 * Play Store page. initData builds the presenter and attaches this fragment as its view;
 * onViewsBound wires the RecyclerView, adapter and refresh listener; setupAds starts the first
 * load and onRefresh repeats it. The presenter reports back through showLoading, showMoreApps and
 * hideLoading.
 */
package com.lorvedor.app.feature.more.view.more;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorvedor.app.R;
import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.more.view.adapter.MoreAdapter;
import com.lorvedor.app.model.MoreModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.Injector;
import unnamed.MoreAppPresenter;
import unnamed.MoreAppPresenterImpl;
import unnamed.MoreAppView;
import unnamed.Presenter;

public class MoreFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, MoreAdapter.OnMoreClickListener, MoreAppView {

  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.viewSupportLoading) View mLoadingView;
  @BindView(R.id.tvEmpty) View mEmptyView;
  MoreAdapter adapter;
  MoreAppPresenter presenter;

  @Override protected int getLayoutRes() {
    return R.layout.fragment_more;
  }

  @Override protected void initData() {
    presenter = new MoreAppPresenterImpl(Injector.provideMoreAppRepository(getContext()));
    // Attaching here is what lets the presenter deliver results through the MoreAppView methods
    // below.
    presenter.attachView(this);
  }

  @Override protected boolean usesEventBus() {
    return false;
  }

  @Override protected Presenter getPresenter() {
    return presenter;
  }

  @Override protected void onViewsBound() {
    super.onViewsBound();
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new MoreAdapter(getContext(), this);
    mRecyclerView.setAdapter(adapter);
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override protected void setupAds() {
    super.setupAds();
    presenter.loadMoreApps();
  }

  /**
   * Logs the app's name, then opens the store details page for its package, so package a.b ends
   * the URL with id=a.b; FLAG_ACTIVITY_NEW_TASK starts it as its own task.
   */
  @Override public void onItemClick(MoreModel model) {
    Analytics.getInstance(getActivity()).logSelection(model.getName());
    final Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=" + model.getPackageName()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * A null list is treated as empty, so the empty view shows and the adapter is cleared rather
   * than handed null; this relies on the adapter made in onViewsBound.
   */
  @Override public void showMoreApps(List<MoreModel> items) {
    if (items == null) {
      items = new ArrayList<>();
    }
    if (items.isEmpty()) {
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
    adapter.setModels(items);
  }

  @Override public void showLoading() {
    mLoadingView.setVisibility(View.VISIBLE);
  }

  /**
   * Also stops the swipe spinner, so a refresh started by onRefresh ends here just as the first
   * load does.
   */
  @Override public void hideLoading() {
    mLoadingView.setVisibility(View.GONE);
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override public void onRefresh() {
    presenter.loadMoreApps();
  }
}

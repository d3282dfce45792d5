/*
 * Hosts the more-apps list screen: it titles the toolbar, places a MoreFragment in the fragment
 * container on first creation, and logs a "more_app" analytics event each time onCreate runs,
 * recreation included.
 */
package com.lorvedor.app.feature.more.view.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvedor.app.R;
import com.lorvedor.app.base.activity.BaseActivity;

import unnamed.Analytics;

public class MoreActivity extends BaseActivity {

  public static Intent createIntent(Context context) {
    return new Intent(context, MoreActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle(getString(R.string.communicate_more));
    // Only on a fresh start; after recreation the fragment manager restores the existing
    // MoreFragment, so adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      addFragment(R.id.fragment_container, new MoreFragment(), MoreFragment.class.getName());
    }
    Analytics.getInstance(this).logEvent("more_app");
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_more;
  }

  @Override protected boolean shouldShowBackButton() {
    return false;
  }

  @Override protected boolean shouldAddToolbarPadding() {
    return false;
  }

  @Override protected boolean isFullscreen() {
    return false;
  }

  @Override public void onBackPressed() {
    finish();
  }
}

/*
 * Shows the outcome of a font size change: createIntent packs a FontSizeModel into the extras,
 * onCreate reads it back and hands it to a ResultFragment, and back or up navigation simply
 * finishes the screen.
 */
package com.lorvedor.app.feature.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvedor.app.R;
import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.model.FontSizeModel;

import unnamed.Analytics;

public class ResultActivity extends BaseActivity {

  public static Intent createIntent(Context context, FontSizeModel model) {
    final Intent intent = new Intent(context, ResultActivity.class);
    final Bundle bundle = new Bundle();
    // This key must match the one onCreate and ResultFragment read, since each spells it out
    // separately.
    bundle.putSerializable("com.lorvedor.app.font_size", model);
    intent.putExtras(bundle);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle(R.string.result_label_result);
    FontSizeModel model = null;
    final Bundle args = getIntent().getExtras();
    // With no extras or no entry under the key, model stays null and ResultFragment falls back to
    // the system font scale.
    if (args != null) {
      model = (FontSizeModel) args.getSerializable("com.lorvedor.app.font_size");
    }
    // Only on a fresh start, so a recreated activity keeps the restored fragment instead of adding
    // a second one.
    if (savedInstanceState == null) {
      addFragment(R.id.fragment_container, ResultFragment.newInstance(model),
          ResultFragment.class.getSimpleName());
    }
    setMinimumDuration(1000L);
    Analytics.getInstance(this).logEvent("change_font_result");
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_result;
  }

  @Override public void onBackPressed() {
    finish();
  }

  /**
   * Returning true marks up navigation as handled once onBackPressed has finished the activity.
   */
  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override protected boolean shouldShowBackButton() {
    return true;
  }

  @Override protected boolean shouldAddToolbarPadding() {
    return true;
  }

  @Override protected boolean isFullscreen() {
    return true;
  }
}

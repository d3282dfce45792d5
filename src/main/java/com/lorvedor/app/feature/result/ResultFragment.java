/*
 * Tells the user whether a font size change takes effect now or needs a restart, and posts a
 * notification giving the font scale as a percentage. newInstance stores the FontSizeModel in the
 * arguments; onViewsBound picks the message by API level, and setupAds reads the model back and
 * posts the notification. It has no presenter. The notification uses id 999, the same as
 * RebootReceiver, so a later post from either replaces the earlier one.
 */
package com.lorvedor.app.feature.result;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import butterknife.BindView;

import com.lorvedor.app.R;
import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.add.AddFontSizeActivity;
import com.lorvedor.app.model.FontSizeModel;

import unnamed.Colors;
import unnamed.ErrorLogger;
import unnamed.Notifications;
import unnamed.Presenter;

public class ResultFragment extends BaseFragment {

  @BindView(R.id.result_text) TextView mResultText;
  /**
   * Filled from the arguments in setupAds; stays null when none was passed.
   */
  FontSizeModel model;

  public static ResultFragment newInstance(FontSizeModel model) {
    final ResultFragment result = new ResultFragment();
    final Bundle bundle = new Bundle();
    bundle.putSerializable("com.lorvedor.app.font_size", model);
    result.setArguments(bundle);
    return result;
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_result;
  }

  @Override protected void initData() {

  }

  @Override protected boolean usesEventBus() {
    return false;
  }

  @Override protected Presenter getPresenter() {
    return null;
  }

  @Override protected void onViewsBound() {
    super.onViewsBound();
    // Android N (API 24) and newer get add_label_change_success, older versions
    // add_label_require_restart.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      mResultText.setText(R.string.add_label_change_success);
    } else {
      mResultText.setText(R.string.add_label_require_restart);
    }
  }

  @Override protected void setupAds() {
    super.setupAds();
    final Bundle args = getArguments();
    if (args != null) {
      model = (FontSizeModel) args.getSerializable("com.lorvedor.app.font_size");
    }
    showNotification(getContext(), model);
  }

  void showNotification(Context context, FontSizeModel model) {
    final NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null) {
      manager.notify(999, buildNotification(context, model));
    }
  }

  Notification buildNotification(Context context, FontSizeModel model) {
    // The model's scale wins and only a null model falls back to the system setting. Example: 0.85
    // becomes the text "0.85", then 85 after moving the point, and stays 85 after the ceiling;
    // 1.005 gives 100.5, rounded up to 101.
    final float scale = model == null ? getFontScale(context) : model.getScale();
    final int percent = new BigDecimal(String.valueOf(scale)).movePointRight(2)
        .setScale(0, RoundingMode.CEILING).intValue();
    // getString here goes through the fragment, so it must be attached to an activity when this
    // runs.
    final String title = String.format(getString(R.string.result_label_notification_title),
        String.valueOf(percent));
    final Intent intent = new Intent(context, AddFontSizeActivity.class);
    final PendingIntent openDetail =
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    final Notification notification = new Notifications.Builder(context,
        getString(R.string.app_name)).setPriority(Notification.PRIORITY_HIGH)
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_large_notification))
        .setShowWhen(false)
        .setContentTitle(title)
        .setContentText(getString(R.string.result_label_notification_body))
        .setColor(Colors.getColor(context, R.color.colorPrimary))
        .setOngoing(true)
        .setContentIntent(openDetail)
        .build();
    // Set after build so a tap on the ongoing notification, which cannot be swiped away, removes
    // it.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    return notification;
  }

  private float getFontScale(Context context) {
    float fontScale;
    try {
      fontScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);
    } catch (Settings.SettingNotFoundException e) {
      // A missing setting is logged and treated as 1, i.e. 100 percent.
      ErrorLogger.log(e);
      fontScale = 1;
    }
    return fontScale;
  }
}

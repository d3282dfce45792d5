/*
 * Posts a persistent notification once the device finishes booting, showing the current system
 * font scale as a percentage and opening AddFontSizeActivity when tapped. onReceive filters the
 * broadcast, showNotification posts what buildNotification builds, and getFontScale reads the
 * system setting. It uses id 999, as ResultFragment does, so either one's notification replaces
 * the other's.
 */
package com.lorvedor.app.feature.reboot;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.lorvedor.app.R;
import com.lorvedor.app.feature.add.AddFontSizeActivity;

import unnamed.Colors;
import unnamed.ErrorLogger;
import unnamed.Notifications;

/**
 * Receiver for boot-completed
 */
public class RebootReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    final String action = intent.getAction();
    // The action is compared case-insensitively and a null or empty action is skipped, so any
    // other broadcast posts nothing.
    if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
      showNotification(context);
    }
  }

  void showNotification(Context context) {
    final NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Without a NotificationManager nothing is posted and no error is raised.
    if (manager != null) {
      manager.notify(999, buildNotification(context));
    }
  }

  Notification buildNotification(Context context) {
    // There is no chosen model here, so the title always shows the current system scale. For
    // example, 1.5 gives 150 and 1.2 gives 120 (the scale as written, not its float product),
    // and any fraction of a percent is rounded up, so 1.234 gives 124.
    final int percent = new BigDecimal(String.valueOf(getFontScale(context))).movePointRight(2)
        .setScale(0, RoundingMode.CEILING).intValue();
    final String title = String.format(context.getString(R.string.result_label_notification_title),
        String.valueOf(percent));
    final Intent intent = new Intent(context, AddFontSizeActivity.class);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent for
    // AddFontSizeActivity, updating it rather than creating another.
    final PendingIntent openDetail =
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    final Notification notification = new Notifications.Builder(context,
        context.getString(R.string.app_name)).setPriority(Notification.PRIORITY_HIGH)
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_large_notification))
        .setShowWhen(false)
        .setContentTitle(title)
        .setContentText(context.getString(R.string.result_label_notification_body))
        .setColor(Colors.getColor(context, R.color.colorPrimary))
        .setOngoing(true)
        .setContentIntent(openDetail)
        .build();
    // Added after build so that tapping the ongoing notification, which cannot be swiped away,
    // still dismisses it.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    return notification;
  }

  private float getFontScale(Context context) {
    float fontScale;
    try {
      fontScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);
    } catch (Settings.SettingNotFoundException e) {
      ErrorLogger.log(e);
      fontScale = 1;
    }
    return fontScale;
  }
}

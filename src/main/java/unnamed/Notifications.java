package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class Notifications {

    /**
     * A notification builder on the channel of the given name, created on Android O and later.
     */
    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context, String channel) {
            super(context, channel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }
}

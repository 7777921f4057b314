/*
 * Static helpers that build notification channels and set JobInfo.Builder constraints. Importance
 * 3 is NotificationManager.IMPORTANCE_DEFAULT. The channel setters must run before a channel is
 * registered, because the sound and vibration of a channel that already exists cannot be changed.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;

public abstract class NotificationHelper2 {

  /**
   * Uses the same id "CHANNEL_1" as createDownloadChannel, so registering both leaves one channel
   * whose name comes from whichever was registered last.
   */
  public static NotificationChannel createDefaultChannel() {
    return new NotificationChannel("CHANNEL_1", "Channel human readable title", 3);
  }

  /**
   * A null sound and null audio attributes make the channel silent.
   */
  public static void silence(NotificationChannel channel) {
    channel.setSound(null, null);
  }

  public static NotificationChannel createDownloadChannel() {
    return new NotificationChannel("CHANNEL_1", "Download complete", 3);
  }

  public static void enableVibration(NotificationChannel channel) {
    channel.enableVibration(true);
  }

  public static void setDescription(NotificationChannel channel) {
    channel.setDescription("Application_name Alert");
  }

  /**
   * Always requires storage not low; setStorageNotLowFlag below lets the caller choose.
   */
  public static void requireStorageNotLow(JobInfo.Builder builder) {
    builder.setRequiresStorageNotLow(true);
  }

  public static void setBatteryNotLowFlag(JobInfo.Builder builder, boolean required) {
    builder.setRequiresBatteryNotLow(required);
  }

  public static void setStorageNotLowFlag(JobInfo.Builder builder, boolean required) {
    builder.setRequiresStorageNotLow(required);
  }

  /**
   * Parameter order is importance, id, name, while the NotificationChannel constructor takes id,
   * name, importance.
   */
  public static NotificationChannel createChannel(int importance, String id, String name)
  {
    return new NotificationChannel(id, name, importance);
  }

  public static NotificationChannel createNamedChannel(String id){
    return new NotificationChannel(id, "Application_name", 3);
  }

  /**
   * Empty body; calling it has no effect.
   */
  public static void noOp() {
  }

}

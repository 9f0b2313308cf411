package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentReceiverUtils {

  /**
   * Check whether a specified intent can be handled by broadcast receivers in the system.
   *
   * @param context context
   * @param intent  Intent to check if there is a broadcast receiver supporting it
   * @return true if the subject {@link Intent} has a broadcast receiver that can respond.
   */
  public static boolean hasBroadcastReceiver(Context context, Intent intent) {
    PackageManager packageManager = context.getPackageManager();
    // A null or empty result both count as no receiver, so callers can skip sending broadcasts
    // that nothing would handle.
    List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
    return receivers != null && receivers.size() > 0;
  }
}

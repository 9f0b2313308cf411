package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * Provides backward compatibility for all permissions related features
 */
public class PermissionCompat {

    /**
     * A simplified utilities class for checking permissions backport to
     * support before Marshmallow.
     */
    static class PermissionChecks {

        /**
         * Call the appropriate getColor method based on the SDK version
         */
        static int getColorCompat(Context context, int colorId) {
            final int API_RELEASE = Build.VERSION_CODES.M;
            // Same as SDK_INT >= 23; Context.getColor exists only from API 23.
            if (Build.VERSION.SDK_INT > API_RELEASE - 1) {
                return context.getColor(colorId);
            } else {
                return context.getResources().getColor(colorId);
            }
        }

        /**
         * Check a permission for the current process
         */
        static int checkSelfPermission(Context context, String permission) {
            try {
                // Checks against this process's pid and uid. Any exception is turned into
                // PERMISSION_DENIED instead of propagating.
                return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
            }
            catch(Throwable t) {
                Log.e("OneSignal", "checkSelfPermission failed, returning PERMISSION_DENIED");
                return PackageManager.PERMISSION_DENIED;
            }
        }
    }

    /**
     * A simplified utilities class for requesting permissions backport to
     * graciously request permissions on Android Marshmallow.
     */
    public static class PermissionRequester {

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            MarshmallowPermissions.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Marshmallow specific permission requests.
     */
    @TargetApi(Build.VERSION_CODES.M)
    static class MarshmallowPermissions {

        /**
         * The listener is told about requestCode before the system request is made, so no grant
         * result exists yet. Activity.requestPermissions exists only from API 23, so callers must
         * be on that level or later.
         */
        static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            if (activity instanceof PermissionResultListener) {
                ((PermissionResultListener) activity).onPermissionResult(requestCode);
            }

            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Implemented by activities that want notice when a permission request is sent.
     */
    interface PermissionResultListener {
        void onPermissionResult(int requestCode);
    }
}

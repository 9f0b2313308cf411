package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

/**
 * Implementations set the launcher icon badge count, for the launchers they report as supported.
 */
public interface BadgeProvider {
	/**
	 * @return Names of the supported launchers
	 */
	List<String> getSupportedLaunchers();

	/**
	 * Executes badge.
	 *
	 * @param context       Current context.
	 * @param componentName Component name the badge is set for.
	 * @param badgeCount    New badge count.
	 */
	void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;
}

package com.onesignal;

/**
 * Stand-in for the OneSignal push SDK's notification action: how the notification was opened, and
 * the id of the button pressed, if any.
 */
public class OSNotificationAction {
    /** Opened: the notification itself was tapped; ActionTaken: one of its buttons was. */
    public enum ActionType {
        Opened, ActionTaken
    }

    public ActionType type = ActionType.Opened;
    public String actionID;
}

/*
 * Keeps MobioNotificationService running in step with the show-notification setting each time a
 * broadcast arrives: it starts the service when the setting is on and no instance exists, and
 * stops the running instance when the setting is off.
 */
package com.belvanor.fullbatteryalarm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SettingsStore;

public class MobioNotificationBroadcastReceiver extends BroadcastReceiver
{
  public int mode=1;
  SettingsStore settings;
  
  @Override
  public void onReceive( Context context, Intent intent )
  {
    // Reloaded on every broadcast so the latest stored setting decides.
    settings=new SettingsStore(context);

    if(settings.isShowNotification())
    {
     if( MobioNotificationService.instance == null )
     {
      Intent i = new Intent(context,MobioNotificationService.class);
      context.startService(i);
     }
    }else
    {
      if( MobioNotificationService.instance != null )
      {
       MobioNotificationService.instance.stopSelf();
      }
    }
  }

}

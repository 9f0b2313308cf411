/*
 * Low-battery counterpart of the full-battery watcher: a sticky service that listens for
 * battery-changed broadcasts and, while on battery with the low alarm enabled, schedules an
 * immediate wakeup broadcast to MobioBatteryLowAlarmReceiver once the level falls to the
 * threshold. onStartCommand must create the settings store and register the receiver before any
 * broadcast is handled. The stored battery-low init flag and MobioBatteryLowAlarmService.instance
 * keep it from scheduling again while an alarm is pending or sounding, and onDestroy cancels any
 * pending alarm and unregisters the receiver.
 */
package com.belvanor.fullbatteryalarm.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

import com.belvanor.fullbatteryalarm.receivers.MobioBatteryLowAlarmReceiver;

import unnamed.SettingsStore;

public class MobioBatteryLowAlarmBroadcastService extends Service
{
  AlarmManager alarmManager=null;
  /**
   * Kept so onDestroy can cancel an alarm that has not fired yet.
   */
  PendingIntent alarmIntent=null;
  public static MobioBatteryLowAlarmBroadcastService instance=null;
  private BroadcastReceiver batteryReceiver= new LowBatteryReceiver();
  
  int batteryLevel=0,threshold=0;
  SettingsStore settings;
  NotificationManager notificationManager=null;
  String enableLabel="Battery Low Alarm Enable";
  
  @Override
  public void onCreate()
  {
   
  }
  
  /**
   * Acts only when the stored battery-low init flag is false and no low-battery alarm is sounding;
   * the flag is set before arming, so later low readings skip scheduling until other code clears
   * it.
   */
  private void scheduleAlarm( Context c )
  {
      long triggerAtMillis=0;
      if(settings.isBatteryLowServiceInit()==false)
      {
        if(MobioBatteryLowAlarmService.instance==null)
        {        
          // Fires at once; unlike the full-battery alarm there is no delayed case.
          triggerAtMillis=System.currentTimeMillis();

          settings.setBatteryLowServiceInit(true);
          Intent intentAlarm = new Intent( c, MobioBatteryLowAlarmReceiver.class );
          // Same request code as the full-battery alarm, but the different target receiver makes
          // it a separate PendingIntent.
          alarmIntent = PendingIntent.getBroadcast(c, 1, intentAlarm, 0);
          alarmManager = (AlarmManager)c.getSystemService( Context.ALARM_SERVICE );
          alarmManager.set(AlarmManager.RTC_WAKEUP,triggerAtMillis,alarmIntent);
        }
      }
  }
  
  
  @Override
  public void onDestroy()
  {
    instance=null; 
    if(alarmManager!=null && alarmIntent!=null)
    {
      alarmManager.cancel(alarmIntent);
      alarmIntent=null;
    }
    unregisterReceiver(batteryReceiver);
  }
  
  class LowBatteryReceiver extends BroadcastReceiver
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
     int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,0);
     
     
     batteryLevel=intent.getIntExtra(BatteryManager.EXTRA_LEVEL,0);
     
     alarmManager=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
     // Only the on-battery value 0 is handled; broadcasts while charging fall through the switch
     // without action.
     switch (plugged)
     { 
      case 0:
        if(settings.isBatteryLowAlarmActive()) 
        {
          // Empty or non-positive settings default to 15; e.g. "20%" gives 20, so a broadcast at
          // level 18 schedules the alarm, and one at 21 does not.
          if(settings.getLowLevel().length()<=0)
          {
            threshold=15;
          }else
          {
            if(Integer.parseInt(settings.getLowLevel().replace("%",""))<=0){threshold=15;} else{threshold=Integer.parseInt(settings.getLowLevel().replace("%",""));}
          }
          if(batteryLevel<=threshold && settings.isBatteryLowAlarmActive())
          {
            scheduleAlarm(context);
          }
        }
      break; // Not Charging
    }
    }
  }
  
  @Override
  public int onStartCommand( Intent intent, int flags, int startId )
  { 
   // Registering for the sticky battery broadcast runs the receiver at once with the current
   // level.
   instance=this;
   settings=new SettingsStore(this);
   alarmManager=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
   registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
   return Service.START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
 

  @Override
  public boolean onUnbind(Intent intent)
  {
    return super.onUnbind(intent);
  }
}

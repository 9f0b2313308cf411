/*
 * Runs as a sticky started service that watches battery-changed broadcasts and, while charging
 * with the full-battery alarm enabled, schedules a one-shot wakeup broadcast to MobioAlarmReceiver
 * once the level reaches the configured threshold. onStartCommand creates the settings store and
 * registers the receiver, so onReceive depends on onStartCommand having run first. The receiver
 * also opens the password screen when the charger is pulled while the unplug alarm is armed, and
 * can put the service in the foreground with a level notification. Once the stored init flag is
 * set, scheduleAlarm does nothing until other code clears it; onDestroy cancels any pending alarm
 * and unregisters the receiver.
 */
package com.belvanor.fullbatteryalarm.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;

import com.belvanor.fullbatteryalarm.R;
import com.belvanor.fullbatteryalarm.activity.ActivityPasswordMobio;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.receivers.MobioAlarmReceiver;

import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

public class MobioAlarmBroadcastService extends Service
{
  /**
   * Kept with alarmIntent so that unplugging or onDestroy can cancel the pending alarm; both are
   * reassigned on each broadcast and each scheduling.
   */
  AlarmManager alarmManager=null;
  PendingIntent alarmIntent=null;
  /**
   * Static handle set in onStartCommand and cleared in onDestroy, so other classes can test
   * whether this service is running.
   */
  public static MobioAlarmBroadcastService instance=null;
  private BroadcastReceiver batteryReceiver= new AlarmBatteryReceiver();
  
  int batteryLevel=0,threshold=0;
  /**
   * Starts at -1 so the first broadcast after registration can never count as a
   * plugged-to-unplugged change.
   */
  int lastPlugged=-1;
  SettingsStore settings;
  NotificationManager notificationManager=null;
  String enableLabel="Battery Alarm Enable";
 
  
  @Override
  public void onCreate()
  {
   
  }
  
  /**
   * Schedules at most one alarm: it acts only when the stored init flag is false and no
   * MobioAlarmService is sounding, and it sets the flag before arming so later broadcasts at or
   * above the threshold skip it.
   */
  private void scheduleAlarm( Context c )
  {
      long triggerAtMillis=0;
      if(settings.isServiceInit()==false)
      {
        if(MobioAlarmService.instance==null)
        {        
          // The trigger time is the current time, so the receiver fires at once unless the 101
          // delay below applies.
          triggerAtMillis=System.currentTimeMillis();
          // A threshold of 101 delays the alarm by two minutes
          if(settings.getLevelThreshold().replace("%","").length()>0 && Integer.parseInt(settings.getLevelThreshold().replace("%",""))==101)
          {
            triggerAtMillis+=120000;
          }
          settings.setServiceInit(true);
          Intent intentAlarm = new Intent( c, MobioAlarmReceiver.class );
          // Request code 1 with flags 0; the same PendingIntent is what the unplug branch and
          // onDestroy pass to cancel.
          alarmIntent = PendingIntent.getBroadcast(c, 1, intentAlarm, 0);
          alarmManager = (AlarmManager)c.getSystemService( Context.ALARM_SERVICE );
          alarmManager.set(AlarmManager.RTC_WAKEUP,triggerAtMillis,alarmIntent);    
        }
      }
  }
  
  /**
   * Returns an auto-cancelling notification whose text and expanded text are msg rendered from
   * HTML and turned into a plain string. Newer platforms get the tray icon tinted with the accent
   * colour, older ones the plain status icon; tapping fires pi.
   */
  public Notification buildNotification(Context c,PendingIntent pi, Notification n,String title,String msg)
  {
   // KITKAT_WATCH is API 20, so this branch covers API 21 and later.
   if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT_WATCH)
   {    
    return new NotificationCompat.Builder(c).setSmallIcon(R.drawable.traynotification).setColor(c.getResources().getColor(R.color.colorAccent)).setContentTitle(title).setContentText(""+Html.fromHtml(msg)).setStyle(new NotificationCompat.BigTextStyle().bigText(""+Html.fromHtml(msg))).setAutoCancel(true).setContentIntent(pi).build();
   }else
   {
    return new NotificationCompat.Builder(c).setSmallIcon(R.drawable.ic_stat_notification).setContentTitle(title).setContentText(""+Html.fromHtml(msg)).setStyle(new NotificationCompat.BigTextStyle().bigText(""+Html.fromHtml(msg))).setAutoCancel(true).setContentIntent(pi).build();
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
    // Pairs with the registration made in onStartCommand.
    unregisterReceiver(batteryReceiver);
  }
  
  class AlarmBatteryReceiver extends BroadcastReceiver
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
     // 0 means running on battery; any nonzero value is a charger type, and all of them take the
     // charging branch.
     int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,0);
     
     // The raw level is compared directly against percent thresholds below.
     batteryLevel=intent.getIntExtra(BatteryManager.EXTRA_LEVEL,0);
     
     // The armed unplug (theft) alarm fires on a change from plugged to unplugged, never on the
     // first (sticky) broadcast.
     if(plugged==0 && lastPlugged>0 && settings.isUnplugActive())
     {
       Intent pin=new Intent(context, ActivityPasswordMobio.class);
       pin.putExtra(RatingAndDialogUtils.onDisconnectKey,true);
       pin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       context.startActivity(pin);
     }
     // Saved for the next broadcast so the unplug check sees the previous state.
     lastPlugged=plugged;
      
     alarmManager=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
     switch (plugged)
     { 
      case 0:
       // Unplugging cancels a pending full-battery alarm so it cannot sound after the charger is
       // removed.
       if(alarmManager!=null && alarmIntent!=null)
       {
         alarmManager.cancel(alarmIntent); 
         alarmIntent=null;
       }
      break; // Not Charging
      default: // Charging
      {
       if(settings.isAlarmActive())
       {
         // Empty or non-positive settings fall back to 100, and 101 is treated as 100 here, since
         // its only effect is the delay in scheduleAlarm; e.g. "85%" gives 85, so a broadcast at
         // level 86 schedules the alarm.
         if(settings.getLevelThreshold().length()<=0)
         {
           threshold=100;
         }else
         {
           if(Integer.parseInt(settings.getLevelThreshold().replace("%",""))<=0){threshold=100;} else{threshold=Integer.parseInt(settings.getLevelThreshold().replace("%",""));if(threshold==101){threshold=100;}}
         }
        
        if(batteryLevel>=threshold && settings.isAlarmActive())
        {
          scheduleAlarm(context);
        }
       }  
       // The foreground notification is posted only while charging and only when the
       // show-notification setting is false.
       if(!settings.isShowNotification())
       {
        String title=getResources().getString(R.string.app_name);
        Intent resultIntent = new Intent(context, MobioFullBatteryApplication.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MobioFullBatteryApplication.class);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_UPDATE_CURRENT lets each broadcast reuse the same PendingIntent instead of creating
        // a new one.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
        // Reposting under the fixed id 151 updates the one notification in place, e.g. its text
        // changes from "86%" to "87%".
        startForeground(151, buildNotification(context, resultPendingIntent, null, title, batteryLevel+"%"));
       }
      }  
     break;   
    }
    }
  }
  
  @Override
  public int onStartCommand( Intent intent, int flags, int startId )
  { 
   instance=this;
   // Registering for the sticky ACTION_BATTERY_CHANGED delivers the current battery state at once,
   // so the receiver runs immediately with these settings.
   settings=new SettingsStore(this);
   alarmManager=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
   registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
   return Service.START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    // Returning null means clients cannot bind; the service is used only through startService.
    return null;
  }
 

  @Override
  public boolean onUnbind(Intent intent)
  {
    return super.onUnbind(intent);
  }
}

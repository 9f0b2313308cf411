/*
 * Sounds the alarm: when started it can vibrate in a repeating pattern and play a looping tone on
 * the alarm stream, and when destroyed it stops both and, unless a rating prompt is pending,
 * switches the stored alarms off. The start intent picks the tone: an "isTheft" extra selects the
 * bundled asset tone, which plays even with the ringer silenced, otherwise the "uri" extra names
 * the tone and the system default alarm is the fallback. Static instance, vibrator and theftMode
 * fields let other classes see the running alarm, and sound and vibration repeat until the service
 * is stopped.
 */
package com.belvanor.fullbatteryalarm.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Vibrator;

import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

public class MobioAlarmService extends Service 
{
  /**
   * Set in onStartCommand and cleared in onDestroy; MobioAlarmBroadcastService checks it so it
   * does not schedule another alarm while this one sounds.
   */
  public static MobioAlarmService instance=null;
  public MediaPlayer    mediaPlayer       = null;
  String alarmLabel="Battery Full, Un-plug Cable";
  /**
   * Static so that onDestroy can cancel the vibration started by onStartCommand.
   */
  public static Vibrator vibrator=null;
  /**
   * Once set by an "isTheft" start it stays true until onDestroy, even across later starts without
   * the extra.
   */
  public static boolean theftMode=false;
  
  @Override
  public void onCreate()
  {
  }

  /**
   * Reports false when there is no player; if querying the player throws, the reference is dropped
   * and false is returned, so callers can treat it as gone.
   */
  public boolean isPlaying()
  {
    boolean status = false;
    if(mediaPlayer!=null)
    {
      try
      {
        status = mediaPlayer.isPlaying();
      }
      catch (Exception e)
      {
        mediaPlayer = null;
      }
    }
    return status;
  }
  
  @Override
  public void onDestroy()
  {
    instance=null;
    theftMode=false;
    // Turning off the alarm and unplug settings stops the broadcast service from arming them again
    // after the user silences this alarm.
    if(!RatingAndDialogUtils.isRatingPending) 
    { 
      RatingAndDialogUtils.isAlarmDisabled=true;
      RatingAndDialogUtils.isLowBatteryAlertShown=true;
      SettingsStore settings=new SettingsStore(this);
      settings.setAlarmActive(false);
      settings.setUnplugActive(false);
      RatingAndDialogUtils.isRatingPending=false;
    }
     
    try
    {
      if(vibrator!=null)
      {
        vibrator.cancel();
      }      
    }catch (Exception e){}

    super.onDestroy();
    
    // Each failure is caught so teardown always ends with mediaPlayer set to null.
    try
    {
      // A playing player is stopped first; any player is released.
      if(isPlaying())
      {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer=null;
      }else
      {
        if(mediaPlayer!=null)
        {
          mediaPlayer.release();
        }
        mediaPlayer=null;
      }
    }catch(Exception e)
    {
      mediaPlayer=null;
    } 
  }

  @Override
  public int onStartCommand( Intent intent, int flags, int startId )
  {
    // Starts as true so an unrecognised ringer mode counts as silenced.
    boolean ringerSilenced=true;
    if(intent!=null && intent.hasExtra("isTheft"))
    {
      theftMode=true;
      alarmLabel="Theft Alarm";
    } 
    instance=this;
    // The string "null" marks that no tone was passed; it is checked before parsing.
    String uriStr="null";
    if(intent!=null)
    {
      if(intent.hasExtra("uri")) 
      {
       uriStr=intent.getExtras().getString("uri");
      }
    }
    
    
    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    // ringerSilenced ends up false only in normal ringer mode. Sound therefore plays in normal mode, or
    // in silent and vibrate modes only when play-on-silent is set.
    switch (am.getRingerMode()) {
    case AudioManager.RINGER_MODE_SILENT:
      ringerSilenced=true;
      break;
    case AudioManager.RINGER_MODE_VIBRATE:
      ringerSilenced=true;
      break;
    case AudioManager.RINGER_MODE_NORMAL:
      ringerSilenced=false;
      break;
    default: ringerSilenced=true;
    }
    
    SettingsStore settings=new SettingsStore(this);
    if(settings.isVibrateOnAlarm())
    {
     vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
     // Waits 0 ms, vibrates 600 ms, pauses 400 ms; repeat index 0 loops the pattern until cancel
     // is called in onDestroy.
     vibrator.vibrate(new long[]{0, 600, 400}, 0);
    }
    
    if(ringerSilenced==false || settings.isPlayOnSilentMode())
    { 
      Uri uri = null;
      if(uriStr.equals("null"))
      {
        uri=null;
      }
      else
        uri = Uri.parse(uriStr);
      
      AssetFileDescriptor afd=null;
      
      mediaPlayer = new MediaPlayer();
      // Playing on the alarm stream makes the alarm volume, not the media volume, apply.
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
      if(theftMode)
      {
       try
       {
        // The theft alarm always uses the bundled asset and ignores any "uri" extra.
        afd = getAssets().openFd("ALARM_TONE.mp3");
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
       }
       catch(Exception e)
       {}
      }
      else
      {
       if(uri!=null)
       {
        try
        {
          mediaPlayer.setDataSource(this, uri);
        }
        catch (Exception e)
        {
          // The chosen tone cannot be read: the default alarm tone below is used instead.
          mediaPlayer.reset();
          uri=null;
        }
       }
       // Reached with no "uri" extra or after the chosen tone failed to load.
       if(uri==null)
       {
        try
        {
          mediaPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        }
        catch (Exception e)
        {
        }
       }
      }
      if (mediaPlayer != null)
      {
        mediaPlayer.setVolume(100, 100);
        mediaPlayer.setLooping(true);

        try
        {
          // Failures of prepare and of loading a source are swallowed, so start is still
          // attempted.
          mediaPlayer.prepare();
        }
        catch (Exception e)
        {
        }
        mediaPlayer.start();
      }
    }
    else
    {
      // With the ringer silenced and play-on-silent off, only the theft alarm makes sound; a
      // normal alarm is limited to vibration, if enabled.
      if(theftMode)
      { 
        AssetFileDescriptor afd=null;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        try
        {
         afd = getAssets().openFd("ALARM_TONE.mp3");
         mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());  
         afd.close();
        }
        catch(Exception e){}
        
        if (mediaPlayer != null)
        {
          mediaPlayer.setVolume(100, 100);
          mediaPlayer.setLooping(true);

          try
          {
            mediaPlayer.prepare();
          }
          catch (Exception e)
          {
          }
          mediaPlayer.start();
        }
      }
    }
    
    // START_STICKY asks the system to restart the service after it is killed, and then the intent
    // is null, giving the default tone and no theft mode.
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

/*
 * A four-digit PIN keypad screen that serves several flows, chosen at launch by intent extras:
 * setting a first PIN, changing it after checking the old PIN or a registered email, disabling the
 * unplug alarm, and stopping the theft alarm raised when the charger is disconnected. onCreate
 * sets one mode flag. onClick builds the digit buffer and, once four characters show, runs the
 * check for whichever flag is set, using resetInput to move between steps. A new PIN is parked in
 * SettingsStore until it is re-entered, then written to PinStore together with the email. A
 * battery receiver, registered only between onResume and onPause, tracks whether a charger is
 * plugged in and posts a high-temperature notification.
 */
package com.belvanor.fullbatteryalarm.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import com.belvanor.fullbatteryalarm.R;
import com.belvanor.fullbatteryalarm.service.MobioAlarmService;

import unnamed.PinStore;
import unnamed.AdPolicy;
import unnamed.SettingsStore;
import unnamed.RatingAndDialogUtils;

public class ActivityPasswordMobio extends Activity implements
		View.OnClickListener {

	/**
	 * Created in onCreate; it holds the unconfirmed PIN between the entry and confirmation steps,
	 * the email saved with a PIN, and the alarm switches.
	 */
	SettingsStore prefs;

	TextView digit1Label, digit2Label, digit3Label, digit4Label, digit5Label,
			digit6Label, digit7Label, digit8Label, digit9Label, digit0Label,
			pinDisplay, statusText;
	RelativeLayout digit1Layout, digit2Layout, digit3Layout, digit4Layout,
			digit5Layout, digit6Layout, digit7Layout, digit8Layout,
			digit9Layout, digit0Layout, backspaceLayout;
	LinearLayout forgotPasswordLayout;
	/**
	 * Digits typed so far, mirrored into pinDisplay. Resets replace it with a fresh buffer rather
	 * than clearing it, and the checks in onClick fire on the length of the displayed text, not of
	 * this buffer.
	 */
	public StringBuilder enteredPin;
	PinStore passwordStore;
	/**
	 * Step flags for the change-PIN flow and the two alarm modes; isPluggedIn is written by
	 * BatteryReceiver and read when the theft alarm is stopped.
	 */
	boolean enteringNewPin = false, confirmingNewPin = false,
			isConfirmingPin = false, isDisableMode = false, isLocked = false,
			isPluggedIn = false;
	/**
	 * Reassigned in onCreate, where the launch extras are read.
	 */
	Intent launchIntent = getIntent();
	private AdPolicy adPolicy = new AdPolicy();

	/**
	 * Compares the package of the top activity in the most recent running task with this app's
	 * package. Any exception, such as an empty task list, leaves the result false.
	 */
	public static Boolean isAppInForeground(Context context) {
		Boolean isInForeground = false;
		try {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			if (componentInfo.getPackageName()
					.equals(context.getApplicationContext().getPackageName())) {
				isInForeground = true;
			} else {
				isInForeground = false;
			}
		} catch (Exception e) {
		}

		return isInForeground;
	}

	/**
	 * Must run after setContentView so the lookups find the keypad views; it also creates a fresh
	 * buffer and PinStore. Every digit key, backspace and the forgot-password row route to
	 * onClick.
	 */
	private void bindViews() {
		enteredPin = new StringBuilder(10);
		passwordStore = new PinStore(this);
		statusText = (TextView) findViewById(R.id.text_status);
		pinDisplay = (TextView) findViewById(R.id.text_pin);
		forgotPasswordLayout = (LinearLayout) findViewById(R.id.layout_forgot_password);
		backspaceLayout = (RelativeLayout) findViewById(R.id.layout_backspace);

		digit1Label = (TextView) findViewById(R.id.text_digit_1);
		digit2Label = (TextView) findViewById(R.id.text_digit_2);
		digit3Label = (TextView) findViewById(R.id.text_digit_3);
		digit4Label = (TextView) findViewById(R.id.text_digit_4);
		digit5Label = (TextView) findViewById(R.id.text_digit_5);
		digit6Label = (TextView) findViewById(R.id.text_digit_6);
		digit7Label = (TextView) findViewById(R.id.text_digit_7);
		digit8Label = (TextView) findViewById(R.id.text_digit_8);
		digit9Label = (TextView) findViewById(R.id.text_digit_9);
		digit0Label = (TextView) findViewById(R.id.text_digit_0);

		digit1Layout = (RelativeLayout) findViewById(R.id.layout_digit_1);
		digit2Layout = (RelativeLayout) findViewById(R.id.layout_digit_2);
		digit3Layout = (RelativeLayout) findViewById(R.id.layout_digit_3);
		digit4Layout = (RelativeLayout) findViewById(R.id.layout_digit_4);
		digit5Layout = (RelativeLayout) findViewById(R.id.layout_digit_5);
		digit6Layout = (RelativeLayout) findViewById(R.id.layout_digit_6);
		digit7Layout = (RelativeLayout) findViewById(R.id.layout_digit_7);
		digit8Layout = (RelativeLayout) findViewById(R.id.layout_digit_8);
		digit9Layout = (RelativeLayout) findViewById(R.id.layout_digit_9);
		digit0Layout = (RelativeLayout) findViewById(R.id.layout_digit_0);

		digit1Layout.setOnClickListener(this);
		digit2Layout.setOnClickListener(this);
		digit3Layout.setOnClickListener(this);
		digit4Layout.setOnClickListener(this);
		digit5Layout.setOnClickListener(this);
		digit6Layout.setOnClickListener(this);
		digit7Layout.setOnClickListener(this);
		digit8Layout.setOnClickListener(this);
		digit9Layout.setOnClickListener(this);
		digit0Layout.setOnClickListener(this);
		backspaceLayout.setOnClickListener(this);
		forgotPasswordLayout.setOnClickListener(this);
	}

	/**
	 * Clears every set-PIN and change-PIN step flag and the buffer, but leaves isDisableMode and
	 * isTheftMode untouched, so those modes survive a reset. Callers set the next step flag right
	 * after calling this.
	 */
	private void resetInput() {
		isSettingNewPin = false;
		isConfirmingPin = false;
		isVerifyingOldPin = false;
		enteringNewPin = false;
		confirmingNewPin = false;
		enteredPin = new StringBuilder(10);
		pinDisplay.setText("");
	}

	/**
	 * Back does nothing in theft mode; disable mode just closes, and any other mode returns to the
	 * settings screen.
	 */
	@Override
	public void onBackPressed() {
		if (!isTheftMode) {
			if (isDisableMode) {
				finish();
			} else {
				Intent i = new Intent(ActivityPasswordMobio.this,
						ActivityMobioSettings.class);
				finish();
				startActivity(i);
			}
		}
	}

	/**
	 * A digit appends to the buffer and backspace removes one. After every click, a display of
	 * exactly 4 characters runs the check for the current step. Steps are tested in this order:
	 * isSettingNewPin, isConfirmingPin, isVerifyingOldPin, enteringNewPin, confirmingNewPin,
	 * isDisableMode, isTheftMode.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_digit_1:
			enteredPin.append("1");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_2:
			enteredPin.append("2");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_3:
			enteredPin.append("3");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_4:
			enteredPin.append("4");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_5:
			enteredPin.append("5");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_6:
			enteredPin.append("6");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_7:
			enteredPin.append("7");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_8:
			enteredPin.append("8");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_9:
			enteredPin.append("9");
			pinDisplay.setText(enteredPin.toString());
			break;
		case R.id.layout_digit_0:
			enteredPin.append("0");
			pinDisplay.setText(enteredPin.toString());
			break;
		// The forgot-password row is made visible only in change-PIN mode; a matching email skips
		// the old-PIN check and jumps straight to entering a new PIN.
		case R.id.layout_forgot_password:
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Enter Email Address");

			LayoutInflater factory = LayoutInflater.from(this);
			View view = factory.inflate(
					R.layout.dialog_email, (ViewGroup) findViewById(android.R.id.content) ,false);
			final EditText emailField = (EditText) view
					.findViewById(R.id.edit_email);
			builder.setView(view);
			builder.setPositiveButton(
					R.string.dialog_change_pin,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (passwordStore.verifyEmail(emailField.getText()
									.toString())) {
								resetInput();
								enteringNewPin = true;
								forgotPasswordLayout.setVisibility(View.GONE);
								statusText
										.setText(getResources()
												.getString(
														R.string.text_password_login_enter_new_pin_msg));
								dialog.dismiss();
							} else {
								Toast toast = Toast.makeText(
										ActivityPasswordMobio.this,
										"Please check your EmailID.",
										Toast.LENGTH_SHORT);
								toast.show();
							}
						}
					});
			builder.setNegativeButton("CANCEL", new CancelListener());
			builder.show();
			break;
		// Backspace on an empty buffer does nothing; with one digit the buffer is emptied,
		// otherwise the last digit is dropped, e.g. 123 becomes 12.
		case R.id.layout_backspace:
			if (enteredPin.length() >= 1) {
				if (enteredPin.length() == 1) {
					enteredPin.setLength(0);
					pinDisplay.setText("");
				} else {
					enteredPin.deleteCharAt(enteredPin.length() - 1);
					pinDisplay.setText(enteredPin.toString());
				}
			}
		}

		// Nothing is checked below four characters. With no mode flag set, four digits trigger
		// nothing and typing simply continues.
		if (pinDisplay.getText().toString().length() == 4) {
			if (isSettingNewPin) {
				// When PinStore already has a PIN, this step does nothing and the digits stay in
				// the buffer.
				if (passwordStore.getSavedPin().length() > 0) {
				} else {
					// The first entry is parked in SettingsStore, not PinStore, until the confirm
					// step compares it.
					prefs.setPin(pinDisplay.getText().toString());
					resetInput();
					isConfirmingPin = true;
					forgotPasswordLayout.setVisibility(View.GONE);
					statusText.setText(getResources().getString(
							R.string.text_password_login_reenter_new_pin_msg));
				}
			} else {
				if (isConfirmingPin) {
					if (passwordStore.getSavedPin().length() > 0) {
					} else {
						// Compares the parked first entry, trimmed, with the second. For example,
						// 1234 then 1234 saves the PIN, while 1234 then 1243 shows the mismatch
						// dialog and asks again, keeping 1234 parked.
						final String confirmedPin = prefs.getPin();
						if (confirmedPin.trim().length() == 4
								&& confirmedPin.trim().equals(
										pinDisplay.getText().toString())) {
							// The email is stored first, then the PIN under the same email, and
							// the temporary copy in SettingsStore is cleared.
							passwordStore.saveEmail(prefs.getEmail());
							passwordStore.savePin(pinDisplay.getText().toString(),
									prefs.getEmail());
							prefs.setPin("");
							// Saving the PIN also turns the theft alarm on, but only when the
							// screen was opened with setPinAndEnableKey.
							if (isSetPinFromSettings) {
								prefs.setTheftAlarm(true);
							}
							Intent i = new Intent(ActivityPasswordMobio.this,
									ActivityMobioSettings.class);
							finish();
							startActivity(i);
							// Records in the default preferences that the settings screen was
							// reached from here.
							SettingsStore.writeDefaultSwitch(
									ActivityPasswordMobio.this,
									"isFromSetPwdScreen", true);
						} else {
							RatingAndDialogUtils.showDialog(
									ActivityPasswordMobio.this, "",
									getResources().getString(
											R.string.text_password_login_pin_mismatch_msg));
							resetInput();
							isConfirmingPin = true;
							statusText
									.setText(getResources()
											.getString(
													R.string.text_password_login_reenter_new_pin_msg));
						}
					}
				} else {
					// Old-PIN step of the change flow: a match moves on to entering a new PIN, and
					// a miss shows an error and keeps asking for the old one.
					if (isVerifyingOldPin) {
						if (passwordStore.getSavedPin().length() >= 0
								&& passwordStore.getSavedPin().equals(
										pinDisplay.getText().toString())) {
							resetInput();
							enteringNewPin = true;
							forgotPasswordLayout.setVisibility(View.GONE);
							statusText
									.setText(getResources()
											.getString(
													R.string.text_password_login_enter_new_pin_msg));
						} else {
							RatingAndDialogUtils.showDialog(
									ActivityPasswordMobio.this,
									"",
									getResources()
											.getString(
													R.string.text_password_login_incorrect_pin_msg));
							resetInput();
							isVerifyingOldPin = true;
							statusText
									.setText(getResources()
											.getString(
													R.string.text_password_login_enter_old_pin_msg));
						}
					} else {
						// A new PIN entered during a change is parked the same way as in the
						// first-time flow, then confirmed below.
						if (enteringNewPin) {
							prefs.setPin(pinDisplay.getText().toString());
							resetInput();
							confirmingNewPin = true;
							statusText.setText(getResources().getString(
									R.string.text_password_login_reenter_new_pin_msg));
						} else {
							if (confirmingNewPin) {
								final String newPin = prefs.getPin();
								if (newPin.trim().length() == 4
										&& newPin.trim().equals(
												pinDisplay.getText().toString())) {
									passwordStore.saveEmail(prefs.getEmail());
									passwordStore
											.savePin(pinDisplay.getText().toString(),
													prefs.getEmail());
									prefs.setPin("");
									Intent i = new Intent(
											ActivityPasswordMobio.this,
											ActivityMobioSettings.class);
									finish();
									startActivity(i);
								} else {
									RatingAndDialogUtils
											.showDialog(
													ActivityPasswordMobio.this,
													"",
													getResources()
															.getString(
																	R.string.text_password_login_pin_mismatch_msg));
									resetInput();
									confirmingNewPin = true;
									statusText
											.setText(getResources()
													.getString(
															R.string.text_password_login_reenter_new_pin_msg));
								}
							} else {
								// Disable mode: the right PIN turns the unplug alarm off, sets
								// isLowBatteryAlertShown and closes. A wrong PIN clears only the
								// buffer and display, not the flags, so the mode stays and the
								// user can retry.
								if (isDisableMode) {
									if (passwordStore.getSavedPin().length() >= 0
											&& passwordStore
													.getSavedPin()
													.equals(pinDisplay
															.getText()
															.toString())) {
										prefs.setUnplugActive(false);
										RatingAndDialogUtils.isLowBatteryAlertShown = true;
										finish();
									} else {
										RatingAndDialogUtils
												.showDialog(
														ActivityPasswordMobio.this,
														"",
														getResources()
																.getString(
																		R.string.text_password_login_incorrect_pin_msg));
										enteredPin = new StringBuilder(10);
										pinDisplay
												.setText("");
										statusText
												.setText(getResources()
														.getString(
																R.string.text_password_login_input_current));
									}
								} else {
									// Theft mode: the right PIN first switches both alarms off and
									// stops the running alarm service.
									if (isTheftMode) {
										if (passwordStore.getSavedPin().length() >= 0
												&& passwordStore
														.getSavedPin()
														.equals(pinDisplay
																.getText()
																.toString())) {
											prefs.setAlarmActive(false);
											prefs.setUnplugActive(false);
											if (MobioAlarmService.instance != null) {
												MobioAlarmService.instance
														.stopSelf();
											}
											RatingAndDialogUtils.isRatingPending = false;

											// Keep the alarms armed while the charger is still connected
											if (isPluggedIn) {
												// With a charger still connected, isRatingPending
												// and both alarm switches go back on; without one
												// they stay off.
												RatingAndDialogUtils.isRatingPending = true;
												prefs.setAlarmActive(true);
												prefs.setUnplugActive(true);
											}else{
												prefs.setAlarmActive(false);
												prefs.setUnplugActive(false);
											}
											// serviceInit is cleared in both cases before the
											// screen closes.
											prefs.setServiceInit(false);
											finish();
											// If this app owns the top task, the main screen is
											// started via makeRestartActivityTask, which clears
											// that task; otherwise it is started normally and any
											// launch failure is ignored.
											if (isAppInForeground(ActivityPasswordMobio.this)) {
												Intent mainIntent = Intent.makeRestartActivityTask(new ComponentName(
														ActivityPasswordMobio.this, MobioFullBatteryApplication.class));
												startActivity(mainIntent);
											} else {
												try {
													Intent mainIntent = new Intent(
															ActivityPasswordMobio.this,
															MobioFullBatteryApplication.class);
													startActivity(mainIntent);
												} catch (Exception e) {
												}
											}
										} else {
											RatingAndDialogUtils
													.showDialog(
															ActivityPasswordMobio.this,
															"",
															getResources()
																	.getString(
																			R.string.text_password_login_incorrect_screen_pin_msg));
											// A wrong PIN clears only the digits; the theft flag
											// stays set, so the screen keeps asking.
											enteredPin = new StringBuilder(10);
											pinDisplay
													.setText("");
											statusText
													.setText(getResources()
															.getString(
																	R.string.text_password_login_input_current));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Negative button of the email dialog; it cancels without changing any step.
	 */
	class CancelListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();

		}

	}

	float sentinelValue = -2;

	/**
	 * Launch extras are checked in a fixed order (setPinKey, changePinAction, disableAlarmKey,
	 * onDisconnectKey), and only the first one present sets a mode.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		prefs = new SettingsStore(this);
		bindViews();
		forgotPasswordLayout.setVisibility(View.GONE);
		launchIntent = getIntent();

		if (launchIntent.hasExtra(RatingAndDialogUtils.setPinKey)) {
			isSettingNewPin = launchIntent.getBooleanExtra(
					RatingAndDialogUtils.setPinKey, false);
			isSetPinFromSettings = launchIntent.getBooleanExtra(
					RatingAndDialogUtils.setPinAndEnableKey, false);
			statusText.setText(getResources().getString(
					R.string.text_password_login_input_current));
		} else {
			if (launchIntent.hasExtra(RatingAndDialogUtils.changePinAction)) {
				isVerifyingOldPin = launchIntent.getBooleanExtra(
						RatingAndDialogUtils.changePinAction, false);
				forgotPasswordLayout.setVisibility(View.VISIBLE);
				statusText.setText(getResources().getString(
						R.string.text_password_login_enter_old_pin_msg));
			} else {
				if (launchIntent.hasExtra(RatingAndDialogUtils.disableAlarmKey)) {
					isDisableMode = launchIntent.getBooleanExtra(
							RatingAndDialogUtils.disableAlarmKey, false);
					forgotPasswordLayout.setVisibility(View.GONE);
					statusText.setText(getResources().getString(
							R.string.text_password_login_input_current));
				} else if (launchIntent
						.hasExtra(RatingAndDialogUtils.onDisconnectKey)) {
					isTheftMode = launchIntent.getBooleanExtra(
							RatingAndDialogUtils.onDisconnectKey, false);
					forgotPasswordLayout.setVisibility(View.GONE);
					statusText.setText(getResources().getString(
							R.string.text_password_login_input_current));
					// Theft mode makes sure the alarm service runs with the isTheft extra. The
					// service is started if it is absent, or stopped and restarted if it is
					// running without theftMode.
					if (MobioAlarmService.instance == null) {
						final Intent intent = new Intent(this,
								MobioAlarmService.class);
						intent.putExtra("isTheft", true);
						startService(intent);
					} else if (!MobioAlarmService.theftMode) {
						final Intent intent = new Intent(this,
								MobioAlarmService.class);
						intent.putExtra("isTheft", true);
						MobioAlarmService.instance.stopSelf();
						startService(intent);
					}
				}

			}
		}
	}

	/**
	 * Remaining step flags; isSetPinFromSettings decides whether confirming a first PIN also
	 * enables the theft alarm.
	 */
	boolean isSettingNewPin = false, isVerifyingOldPin = false,
			isTheftMode = false, isSetPinFromSettings = false,
			isPendingCheck = false;

	/**
	 * Paired with the registration in onResume; unregistering a receiver that isn't registered
	 * throws.
	 */
	@Override
	public void onPause() {
		unregisterReceiver(this.batteryReceiver);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state right away
		// and isPluggedIn is refreshed soon after resume.
		registerReceiver(this.batteryReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		super.onResume();
	}

	private BroadcastReceiver batteryReceiver = new BatteryReceiver();

	class BatteryReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Are we charging / charged?
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

			// Any nonzero EXTRA_PLUGGED value, whether AC, USB or wireless, counts as plugged in.
			if (plugged > 0) {
				isPluggedIn = true;
			} else {
				isPluggedIn = false;
			}

			int temperatureRaw = 0, temperatureC = 0;

			// Check for high battery temperature (reported in tenths of a degree)
			temperatureRaw = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			// Integer division truncates, so 415 becomes 41 °C and alerts, while 399 becomes 39
			// and does not.
			temperatureC = temperatureRaw / 10;
			// isSnackbarShown is set before posting, so while it stays true, later broadcasts post
			// nothing more.
			if (temperatureC >= 40 && prefs.isHighTempAlertEnabled() && !RatingAndDialogUtils.isSnackbarShown) {
				RatingAndDialogUtils.isSnackbarShown = true;
				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				// Tapping the notification opens MobioFullBatteryApplication.
				final PendingIntent pIntent = PendingIntent.getActivity(
						ActivityPasswordMobio.this, 0, new Intent(
						ActivityPasswordMobio.this,
						MobioFullBatteryApplication.class), 0);

				Notification notification = RatingAndDialogUtils.buildNotification(
						ActivityPasswordMobio.this, pIntent, null,
						getResources()
								.getString(
										R.string.text_settings_high_battery_temp_title),
						"High ("
								+ temperatureC
								+ " °C) "
								+ getResources()
								.getString(
										R.string.text_settings_high_battery_temp_summary));
				// With a fixed ID, a repeat post replaces the earlier notification instead of
				// adding another.
				notificationManager.notify(
						159, notification);
			}

		}
	}

}

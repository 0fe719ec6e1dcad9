package com.ad4screen.sdk;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.ad4screen.sdk.common.annotations.API;
import com.ad4screen.sdk.storage.SdkStorage;
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;
import com.ad4screen.sdk.service.modules.push.PushHelper;
import com.ad4screen.sdk.service.modules.push.model.PushNotification;
import com.ad4screen.sdk.service.modules.tracking.PushTracker;
import com.ad4screen.sdk.service.modules.tracking.TrackingEvent;

/**
 * This class handle Notifications user actions to start the appropriate Intent,
 * track clicks and remove notifications.
 */
@API
public class NotificationActionsReceiver extends BroadcastReceiver
{
	// Instance of a4s libraries notification clients creator.
	private static NotificationClientCreator clientCreator = null;

	/**
	 * Init notification clients creator if don't already exist
	 */
	private static void initClientCreator(final Context context)
	{
		// The creator is cached in a static field and shared by all receiver instances; a null
		// result is retried on each broadcast.
		if (clientCreator == null)
		{
			clientCreator = PushHelper.getClientCreator(context);
			if (clientCreator != null)
			{
				Log.info("NotificationActionsReceiver|Use client notification creator class");
			}
		}
	}

	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		// Init client notification creator class.
		initClientCreator(context);

		// Close any system dialog (notification panel, power dialog ...)
		closeSystemDialogs(context);

		// Extract informations about the intent I received from an action
		Bundle extras = intent.getExtras();

		// Extract payload
		if (extras != null && extras.containsKey("com.ad4screen.sdk.extra.GCM_PAYLOAD"))
		{
			Bundle payload = extras.getBundle("com.ad4screen.sdk.extra.GCM_PAYLOAD");

			String action = intent.getAction();

			final PushNotification push;
			try
			{
				// Create the notification from the bundle
				push = new PushNotification(context, payload);

				// Only the click action is handled; any other action leaves the notification
				// untouched and untracked.
				if ("com.ad4screen.sdk.notification.action.CLICK".equals(action))
				{
					openNotificationTarget(context, push);

					// Removal happens after the target is opened, so a failure to start activities
					// still removes a destructive notification.
					if (isDestructive(push))
					{
						removeNotification(context, push);
					}
					else
					{
						Log.info("NotificationActionsReceiver|notification is not destructive, keep it");
					}
				}
				else
				{
					Log.warn("NotificationActionsReceiver|Action for notification unknown, click ignored");
				}
			}
			catch (PushNotification.MalformedPayloadException ex)
			{
				// A malformed payload stops all handling, so no target is opened, no click is
				// tracked and nothing is removed.
				Log.internal("NotificationActionsReceiver|Error during notification parsing", ex);
			}
		}
	}

	private void openNotificationTarget(final Context context, final PushNotification notification)
	{
		TaskStackBuilder tasks = null;
		Intent intent = null;

		String reference = notification.getReference();

		if (clientCreator != null)
		{
			// Check if user clicked on a button
			if (notification.isButtonAction())
			{
				// A button reference carries its index after '#'; with no '#' the [1] index throws
				// ArrayIndexOutOfBoundsException, and a non-numeric part throws
				// NumberFormatException, neither caught here.
				int buttonIndex = Integer.parseInt(reference.split("#")[1]);

				// Find the intent(s) and the target

				// Task stack builders are only used from API 11
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					tasks = clientCreator.getTaskStackBuilderForButton(context, buttonIndex, notification.getPayloadExtras());
				}

				// The button intent is looked up only when no task stack was built, so a builder
				// always takes precedence.
				if (tasks == null)
				{
					intent = clientCreator.getIntentForButton(context, buttonIndex, notification.getPayloadExtras());
				}
			}
			else
			{
				// Task stack builders are only used from API 11
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					tasks = clientCreator.getTaskStackBuilder(context, notification.getPayloadExtras());
				}

				if (tasks == null)
				{
					// Find the intent or the target
					intent = clientCreator.getMainIntent(context, notification.getPayloadExtras());
				}
			}
		}

		// Only a non-null builder yields intents; without a client creator both tasks and intent
		// stay null and the fallback path receives a null intent.
		Intent[] intents = tasks != null ? tasks.getIntents() : null;

		// Track the notification click
		trackClick(context, notification);

		// The SDK check is repeated because startActivities(Intent[]) exists only from API 11.
		if (intents != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// Starting stacked activities
			Log.debug("NotificationActionsReceiver|start back stack activities");
			try
			{
				// A failure to start the stacked activities is only logged; there is no fallback
				// to the single intent in that case.
				context.startActivities(intents);
			}
			catch (RuntimeException re)
			{
				Log.error("NotificationActionsReceiver||exception: " + re.getMessage());
			}
		}
		else
		{
			// Reached when no task stack was built; the intent may be null, and buildTargetIntent
			// decides the final target.
			startNotificationIntent(context, notification, intent);
		}
	}

	/**
	 * Indicates whether or not the given notification must be removed.
	 */
	private boolean isDestructive(final PushNotification notification)
	{
		// Default value is TRUE if not present in payload
		return notification.getPayloadExtras().getBoolean("a4sdestructive", true);
	}

	/**
	 * Remove a notification from the notification panel according to its systemId
	 * 
	 * @param context Used to retrieve the {@link NotificationManager}
	 * @param notification Notification to remove, is used to retrieve Notification systemId
	 */
	private void removeNotification(final Context context, final PushNotification notification)
	{
		// Get the Notification Manager
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Remove the notification.
		Log.debug("NotificationActionsReceiver|removeNotification systemId: " + notification.getSystemId());
		notificationManager.cancel(notification.getSystemId());
	}

	/**
	 * Track a click for a given Notification.
	 */
	private void trackClick(final Context context, final PushNotification notification)
	{
		if (notification.isTrackingEnabled())
		{
			// Track notification click (message with 'reference' id)
			if (notification.isFromHistory())
			{
				PushTracker.trackAction(context, notification.getReference(), TrackingEvent.Action.CLICK, null);
			}
			else
			{
				PushTracker.trackClick(context, notification.getReference());
			}
		}
		else
		{
			Log.debug("Push|No Tracking on this notification");
		}
	}

	private void closeSystemDialogs(final Context context)
	{
		// Sent before handling so the notification panel closes and the started activity is
		// visible.
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	private void startNotificationIntent(final Context context, final PushNotification notification, final Intent intent)
	{
		// The last notification date is stored only on the single intent path, not when stacked
		// activities are started.
		SdkStorage.getInstance(context).setLastNotificationDate(notification.getDate());

		Intent notificationIntent = PushHelper.buildTargetIntent(context, notification, intent);
		if (notificationIntent != null)
		{
			// start the intent
			context.startActivity(notificationIntent);
		}
	}

}

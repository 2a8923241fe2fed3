/*
 * Firebase Cloud Messaging service that turns each incoming message carrying a notification
 * payload into a system notification; messages without that payload are ignored. onMessageReceived
 * optionally loads the payload's image with Glide, then showNotification builds and posts the
 * notification. The message's intent is restricted to this app so a tap opens it. The analytics
 * helper receives the same PendingIntent arguments and the posted notification. onNewToken saves a
 * refreshed token and enqueues push registration.
 */
package group.deny.google

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import imageloader.GlideApp
import app.support.AppHelper
import app.work.WorkScheduler

class FCMService : FirebaseMessagingService() {

  private val notificationManager: NotificationManager by lazy {
    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    remoteMessage.notification?.also { info ->
      val uri = info.imageUrl
      // submit() starts the load in the background, and one of the two callbacks then shows the
      // notification, with or without the image. Returning false leaves Glide's default handling
      // in place.
      val target = uri?.let {
        GlideApp.with(applicationContext)
          .asDrawable()
          .load(it)
          .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable>?,
              isFirstResource: Boolean
            ): Boolean {
              showNotification(info, null, remoteMessage)
              return false
            }

            override fun onResourceReady(
              resource: Drawable?,
              model: Any?,
              target: Target<Drawable>?,
              dataSource: DataSource?,
              isFirstResource: Boolean
            ): Boolean {
              val drawable = resource as Drawable
              showNotification(info, drawable, remoteMessage)
              return false
            }
          })
          .submit()
      }
      // target is null only when the message has no image URL, so the notification is shown at
      // once without a picture.
      target ?: showNotification(info, null, remoteMessage)
    }
  }

  private fun showNotification(
    info: RemoteMessage.Notification,
    drawable: Drawable?,
    remoteMessage: RemoteMessage
  ) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = applicationContext.getString(R.string.notification_channel_id)
      val channelName = applicationContext.getString(R.string.notification_channel_name)
      // The channel is created once and reused on later messages. Below API 26 NotificationCompat
      // ignores the channel id.
      if (notificationManager.getNotificationChannel(channelId) == null) {
        val mChannel =
          NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        mChannel.description = channelName
        notificationManager.createNotificationChannel(mChannel)
      }
    }
    val builder = NotificationCompat.Builder(
      applicationContext,
      applicationContext.getString(R.string.notification_channel_id)
    )
    builder.setDefaults(NotificationCompat.DEFAULT_ALL)
    builder.setSmallIcon(R.mipmap.ic_launcher)
    val it = remoteMessage.toIntent()
    // If any installed activity resolves the click action with the default category, the intent
    // keeps that action. Otherwise it becomes a main/launcher intent.
    info.clickAction?.also { action ->
      var isAction = false
      application.packageManager.run {
        queryIntentActivities(
          Intent(action).addCategory(Intent.CATEGORY_DEFAULT),
          PackageManager.GET_RESOLVED_FILTER
        ).also { list ->
          if (list.size > 0) {
            isAction = true
          }
        }
      }
      if (isAction) {
        it.action = action
      } else {
        it.action = Intent.ACTION_MAIN
        it.addCategory(Intent.CATEGORY_LAUNCHER)
      }
    }
    // With the package set, the intent can only resolve to an activity of this app.
    it.setPackage(applicationContext.packageName)
    it.addCategory(Intent.CATEGORY_DEFAULT)
    val requestCode = 102
    // Android 12 and above requires an explicit mutability flag. The previous PendingIntent is
    // cancelled so the new extras apply.
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    } else {
      PendingIntent.FLAG_CANCEL_CURRENT
    }
    // The helper calls before and after getActivity receive the identical request code, intent and
    // flags.
    PushAutoTrackHelper.hookIntentGetActivity(applicationContext, requestCode, it, flags)
    val pendingIntent = PendingIntent.getActivity(applicationContext, requestCode, it, flags)
    PushAutoTrackHelper.hookPendingIntentGetActivity(
      pendingIntent, applicationContext, requestCode, it, flags
    )
    builder.setContentIntent(pendingIntent)
    builder.setContentTitle(info.title)
    builder.setContentText(info.body)
    builder.setAutoCancel(true)
    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
    if (drawable != null) {
      val bitmap = drawable.toBitmap()
      builder.setLargeIcon(bitmap)
      // The bitmap serves as both the collapsed large icon and the expanded picture.
      // bigLargeIcon(null) hides the large icon while the notification is expanded.
      val bigPictureStyle = NotificationCompat.BigPictureStyle()
      bigPictureStyle.setBigContentTitle(info.title)
      bigPictureStyle.bigPicture(bitmap)
      bigPictureStyle.bigLargeIcon(null as Bitmap?)
      builder.setStyle(bigPictureStyle)
    }
    // The id is the low 32 bits of the current time in milliseconds; for example, 4294967297 gives
    // 1. It can be negative, and successive notifications usually get different ids, so they do
    // not replace each other.
    val id = System.currentTimeMillis().toInt()
    val notification = builder.build()
    notificationManager.notify(id, notification)
    PushAutoTrackHelper.onNotify(notificationManager, id, notification)
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    // The token is written before the registration work is enqueued.
    AppHelper.mPreferences.edit {
      putString("fcm_token", token)
    }
    WorkScheduler.enqueuePushRegister()
  }

  companion object {
    private const val notificationId = 0
  }
}

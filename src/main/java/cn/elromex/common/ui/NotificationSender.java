/*
 * Posts a status-bar notification with the default sound through the system NotificationManager.
 * Every overload funnels into the form that takes String text and a PendingIntent. Int title and
 * text are resource ids resolved with getString, and the intent_flag variants build a
 * PendingIntent that relaunches the runtime class of the stored context.
 */
package cn.elromex.common.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationSender
{
	private NotificationManager nm = null;
	private Context context = null;
	public NotificationSender(Context context)
	{
		this.nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.context = context;
	}
	public void send(int ico, int title, int text, int intent_flag)
	{
        // The target component is the runtime class of the stored context, launched with the
        // caller's flags.
        Intent intent = new Intent(this.getContext(), this.getContext().getClass());
        intent.setFlags(intent_flag);
        // Request code 0 and flags 0 mean that a later call with an equal intent gets the existing
        // PendingIntent back.
        PendingIntent pendIntent = PendingIntent.getActivity(this.getContext(), 0, intent, 0);
        send(ico, title, text, pendIntent); 
	}
	public void send(int ico, String title, String text, int intent_flag)
	{
        Intent intent = new Intent(this.getContext(), this.getContext().getClass());
        intent.setFlags(intent_flag);
        PendingIntent pendIntent = PendingIntent.getActivity(this.getContext(), 0, intent, 0);
        send(ico, title, text, pendIntent); 
	}	
	public void send(int ico, int title, int text, PendingIntent pendIntent)
	{
        String contentTitle = this.getContext().getString(title);
        String contentText = this.getContext().getString(text);
        send(ico, contentTitle, contentText, pendIntent);
	} 
	public void send(int ico, String contentTitle, String contentText, PendingIntent pendIntent)
	{
        Notification notification = new Notification();
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.icon = ico;
        notification.setLatestEventInfo(this.getContext(), contentTitle, contentText, pendIntent);
        // The id is fixed at 0, so each call replaces the notification posted by the previous one.
        nm.notify(0, notification); 
	}
	public NotificationManager getNm()
	{
		return nm;
	}
	public void setNm(NotificationManager nm)
	{
		this.nm = nm;
	}
	public Context getContext()
	{
		return context;
	}
	public void setContext(Context context)
	{
		this.context = context;
	}	
}

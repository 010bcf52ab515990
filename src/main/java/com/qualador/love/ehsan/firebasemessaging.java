/*
 * Receives broadcast intents and passes them to a Firebase messaging wrapper, whose
 * fm_messagearrived and fm_tokenrefresh handlers post a notification or store the new token in
 * main.poshId. On the first broadcast in a process, onReceive builds the static processBA, calls
 * main's initializeProcessGlobals by reflection and loads this class's subs, then raises
 * receiver_receive on every broadcast. The wrapper objects created in _process_globals must exist
 * before receiver_receive runs, because it initializes the messaging wrapper with prefix "fm" only
 * on the first call.
 */
package com.qualador.love.ehsan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ReceiverHelper;

public class firebasemessaging extends BroadcastReceiver{
	/**
	 * Reassigned on every onReceive, so it holds the instance that handled the latest broadcast.
	 */
	static firebasemessaging mostCurrent;
	public static BA processBA;
	private ReceiverHelper _receiver;

	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		// processBA is static, so this setup runs once per process and later broadcasts reuse it.
		if (processBA == null) {
			processBA = new BA(context, null, null, anywheresoftware.b4a.BA.SharedProcessBA.ModuleType.RECEIVER, "com.qualador.love.ehsan.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
				// Any reflection failure, such as a missing class or method, is rethrown unchecked
				// and aborts this broadcast before the subs are loaded.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
		            throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
        }
        // The helper is rebuilt on every receive and bound to the current instance.
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
    		processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
        }
		processBA.setActivityPaused(false);
        
		BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
		anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        iw.setObject(intent);
		// firstTime is passed before it is cleared, so only the first broadcast in the process
		// reports true, which receiver_receive uses to initialize the wrapper once.
		processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
		firstTime = false;
	}
	/**
	 * Static, so the same wrappers serve every receiver instance in the process.
	 */
	public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessagewrapper = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notificationwrapper = null;
private static boolean firstTime = true;

public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _rm) throws Exception{
// The whole data map is logged before deciding whether to notify.
anywheresoftware.b4a.keywords.Common.LogImpl("823330817","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rm.GetData().getObject()),0);
// A notification is posted only when _openchatid is 0; otherwise the message is only logged.
if (chat._openchatid==0) { 
 // Without a title in the message data, a default title and text are shown
if ((anywheresoftware.b4a.BA.ObjectToString(_rm.GetData().Get((Object)("title")))).equals("null")) { 
// The test compares against the text "null", so a title whose value is that text also gets the
// default title and text.
_notificationwrapper.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_notificationwrapper.setIcon("icon");
_notificationwrapper.SetInfoNew(processBA,anywheresoftware.b4a.BA.ObjectToCharSequence("چت نمونه"),anywheresoftware.b4a.BA.ObjectToCharSequence("شما یک پیام جدید دارید"),main.getObject());
// Both branches use notification id 1, so a new message replaces the earlier notification instead
// of adding another.
_notificationwrapper.Notify((int)(1));
 }else {
_notificationwrapper.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_notificationwrapper.setIcon("icon");
// Title and text come from the data payload keys "title" and "body".
_notificationwrapper.SetInfoNew(processBA,anywheresoftware.b4a.BA.ObjectToCharSequence(_rm.GetData().Get((Object)("title"))),anywheresoftware.b4a.BA.ObjectToCharSequence(_rm.GetData().Get((Object)("body"))),main.getObject());
_notificationwrapper.Notify((int)(1));
 };
 };
return "";
}
public static String  _fm_tokenrefresh(String _token) throws Exception{
// A refreshed token simply overwrites the value in main.poshId.
main.poshId = _token;
return "";
}
public static String  _process_globals() throws Exception{
// The notification wrapper is initialized again for each message, and the messaging wrapper only
// on the first receive.
_firebasemessagewrapper = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_notificationwrapper = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) {
// The "fm" prefix ties the wrapper's events to the _fm_ subs in this class.
_firebasemessagewrapper.Initialize(processBA,"fm");};
// Every intent, first or later, is handed to the wrapper.
_firebasemessagewrapper.HandleIntent((android.content.Intent)(_intent.getObject()));
return "";
}
public static String  _subscribetotopics(Object[] _topics) throws Exception{
String _topic = "";
{
final Object[] group1 = _topics;
// An empty array skips the loop, and each element is converted to a string before subscribing, in
// array order.
final int groupLen1 = group1.length
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_topic = anywheresoftware.b4a.BA.ObjectToString(group1[index1]);
_firebasemessagewrapper.SubscribeToTopic(_topic);
 }
};
return "";
}
public Common common = null;
public ReceiverHelper receiverHelper = null;
public com.qualador.love.ehsan.main mainModule = null;
public com.qualador.love.ehsan.chat chatModule = null;
public com.qualador.love.ehsan.send_service _send_service = null;
public com.qualador.love.ehsan.messag1 messag1Module = null;
public com.qualador.love.ehsan.viweprofile viweprofileModule = null;
public com.qualador.love.ehsan.liked likedModule = null;
public com.qualador.love.ehsan.meliked melikedModule = null;
public com.qualador.love.ehsan.users usersModule = null;
public com.qualador.love.ehsan.cropimg cropimgModule = null;
public com.qualador.love.ehsan.message_recieved _message_recieved = null;
public com.qualador.love.ehsan.person1 person1Module = null;
public com.qualador.love.ehsan.biopro bioproModule = null;
public com.qualador.love.ehsan.seting1 seting1Module = null;
public com.qualador.love.ehsan.contacts1 contacts1Module = null;
public com.qualador.love.ehsan.mycode mycodeModule = null;
public com.qualador.love.ehsan.serch1 serch1Module = null;
public com.qualador.love.ehsan.starter starterModule = null;
public com.qualador.love.ehsan.tarakonesh tarakoneshModule = null;
public com.qualador.love.ehsan.zarrin zarrinModule = null;
public com.qualador.love.ehsan.httputils2service httputils2serviceModule = null;
}

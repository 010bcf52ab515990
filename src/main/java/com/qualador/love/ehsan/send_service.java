/*
 * Runs an Android service that drains pending outgoing chat rows from the local table mess, one at
 * a time, by posting each to the server through a single reused HTTP job. The first onCreate
 * builds the shared processBA and registers the handlers, and service_create sets the poll timer
 * to 1000 ms. onStartCommand then runs service_start, which turns that timer on. Each t1 tick
 * takes the oldest pending row, switches off both the poll timer and the chat screen's fast timer,
 * and sends a request chosen by the row's red value. Jobdone handles the reply, changes or deletes
 * the row named by the static _messageid, and switches both timers back on.
 */
package com.qualador.love.ehsan;

import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class send_service extends  android.app.Service{
    /**
     * Forwards any broadcast to the service, wrapping the original intent under
     * "b4a_internal_intent" so that service_start can receive it.
     */
    public static class send_service_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (send_service) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, send_service.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; the static handlers reach main, chat, users and
     * person1 through it, so they expect a live instance.
     */
    static send_service mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return send_service.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // This block runs only on the first creation in a process: main's process globals are
        // initialized by reflection, then this class's handlers are loaded. Any failure there is
        // rethrown and aborts creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.send_service");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.send_service", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If the helper does not allow service_create to run here, it is raised later by the
        // deferred runnable in onStartCommand instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (send_service) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
    @Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper does not run handleStart at once, a queued runnable raises
		// service_create before handleStart, so creation still comes before start.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (send_service) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_STICKY asks Android to recreate the service after the system kills it.
        return android.app.Service.START_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (send_service) Start **");
    	// service_start is raised only if it is defined; a version that takes a parameter gets an
    	// IntentWrapper built from the incoming intent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onTimeout(int startId) {
		BA.LogInfo("** Service (send_service) Timeout **");
        // The startId reaches service_timeout as the "StartId" entry of a Map.
        anywheresoftware.b4a.objects.collections.Map timeoutData = new anywheresoftware.b4a.objects.collections.Map();
        timeoutData.Initialize();
        timeoutData.Put("StartId", startId);
		processBA.raiseEvent(null, "service_timeout", timeoutData);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (send_service) Destroy **");
		// The destroy event is raised before service and mostCurrent are cleared, so its handler
		// can still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
public Common  __c = null;
public main  _main = null;
public chat  _chat = null;
public messag1  _messag1 = null;
public viweprofile  _viweprofile = null;
public liked  _liked = null;
public meliked  _meliked = null;
public users  _users = null;
public cropimg  _cropimg = null;
public message_recieved  _message_recieved = null;
public person1  _person1 = null;
public biopro  _biopro = null;
public seting1  _seting1 = null;
public contacts1  _contacts1 = null;
public firebasemessaging  _firebasemessaging = null;
public mycode  _mycode = null;
public serch1  _serch1 = null;
public starter  _starter = null;
public tarakonesh  _tarakonesh = null;
public zarrin  _zarrin = null;
public httputils2service  _httputils2service = null;
/**
 * The timer, the single HTTP job, the id of the row whose request is in flight and the cursor of
 * the last read are all shared between t1_tick and Jobdone.
 */
public static anywheresoftware.b4a.objects.Timer  _polltimer = null;
public static httpjob  _httpjob = null;
public static int  _messageid = 0;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _messagecursor = null;
/**
 * A sendchat reply of "no" deletes the row. Any other reply text becomes the row's ids and sets
 * red to 0, which takes it out of the polling query, and then chat's refchat is called. A failed
 * job of any kind deletes the row.
 */
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success /*boolean*/ ) { 
// The job name maps to its index in the list: delete is 0, sendimg is 1 and sendchat is 2. Any
// other name changes nothing.
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"delete","sendimg","sendchat")) {
case 0:
mostCurrent._main.dbMain.ExecNonQuery("DELETE FROM mess WHERE id= '"+BA.NumberToString(_messageid)+"'");
 break;
case 1:
// Image uploaded: mark the row so the next tick sends it as a chat message
mostCurrent._main.dbMain.ExecNonQuery("UPDATE mess SET red=5 WHERE id= '"+BA.NumberToString(_messageid)+"'");
 break;
case 2:
if (_job._getstring /*String*/ ().equals("no")) { 
mostCurrent._main.dbMain.ExecNonQuery("DELETE FROM mess WHERE id= '"+BA.NumberToString(_messageid)+"'");
 }else {
mostCurrent._main.dbMain.ExecNonQuery2("UPDATE mess SET red=0,ids=? WHERE id= '"+BA.NumberToString(_messageid)+"'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_job._getstring /*String*/ ()}));
anywheresoftware.b4a.keywords.Common.CallSubNew(send_service.processBA,mostCurrent._chat.getObject(),"refchat");
 };
 break;
}
;
 }else {
mostCurrent._main.dbMain.ExecNonQuery("DELETE FROM mess WHERE id= '"+BA.NumberToString(_messageid)+"'");
 };
// Every path ends here, so both timers resume and the next row is picked up on a later tick.
if (_polltimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_polltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._chat._fasttimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chat._fasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _process_globals() throws Exception{
_polltimer = new anywheresoftware.b4a.objects.Timer();
_httpjob = new httpjob();
_messageid = 0;
_messagecursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The event name "t1" routes ticks to _t1_tick; the timer stays off until service_start enables
// it.
_polltimer.Initialize(processBA,"t1",(long) (1000));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_polltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _t1_tick() throws Exception{
try { 
// the previous tick's cursor is closed before the table is read again
if (_messagecursor.IsInitialized()) { 
_messagecursor.Close();
 };
// The query picks at most one row: the smallest id whose red is 3, 4, 5 or 6.
_messagecursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main.dbMain.ExecQuery("SELECT * FROM mess WHERE (red=3 or red=4 or red=5 or red=6) order by id limit 1"));
if (_messagecursor.getRowCount()>0) { 
// Polling pauses while the request for this row is pending; Jobdone re-enables it
if (_polltimer.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_polltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._chat._fasttimer.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chat._fasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_messagecursor.setPosition((int) (0));
// Parsing through Double accepts both "12" and "12.0" and gives 12.
_messageid = (int)(Double.parseDouble(_messagecursor.GetString("id")));
// The red value selects the request. 6 posts to deletchat2.php and deletes the local row at once.
// 3 or 5 posts to send.php. 4 uploads the image file first. For example, an image row goes from
// red 4 to an upload, Jobdone sets it to red 5, a later tick sends it as a chat message, and that
// reply sets red to 0.
if (_messagecursor.GetString("red").equals(BA.NumberToString(6))) { 
_httpjob._initialize(processBA,"delete",send_service.getObject());
_httpjob._poststring(mostCurrent._main.serverUrl+"deletchat2.php","sender1="+encodeParam(_messagecursor.GetString("sender"))+"&reciver1="+encodeParam(_messagecursor.GetString("reciver"))+"&text1="+encodeParam(_messagecursor.GetString("text")));
mostCurrent._main.dbMain.ExecNonQuery("DELETE FROM mess WHERE id= '"+BA.NumberToString(_messageid)+"'");
 }else if(_messagecursor.GetString("red").equals(BA.NumberToString(5)) || _messagecursor.GetString("red").equals(BA.NumberToString(3))) { 
_httpjob._initialize(processBA,"sendchat",send_service.getObject());
// time1 carries the current time in milliseconds. The row's rr, ids and date columns travel as re,
// ids and notif, along with the device's android_id and the user's picture and name.
_httpjob._poststring(mostCurrent._main.serverUrl+"send.php","sender1="+encodeParam(_messagecursor.GetString("sender"))+"&reciver1="+encodeParam(_messagecursor.GetString("reciver"))+"&text1="+encodeParam(_messagecursor.GetString("text"))+"&time1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"&r=0&re="+encodeParam(_messagecursor.GetString("rr"))+"&ids="+encodeParam(_messagecursor.GetString("ids"))+"&notif="+encodeParam(_messagecursor.GetString("date"))+"&codz="+encodeParam(mostCurrent._main.phone.GetSettings("android_id"))+"&user_picpro="+encodeParam(mostCurrent._users._mypicpro /*String*/ )+"&names="+encodeParam(mostCurrent._users._myusername /*String*/ ));
 }else if(_messagecursor.GetString("red").equals(BA.NumberToString(4))) { 
// The stored text is the image URL; removing serverUrl plus "chat_img/" leaves the file name under
// the internal directory, so serverUrl + "chat_img/a.jpg" becomes "a.jpg".
mostCurrent._person1._selectedimagepath /*String*/ =_messagecursor.GetString("text").replace(mostCurrent._main.serverUrl+"chat_img/","");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._person1._selectedimagepath /*String*/ )==anywheresoftware.b4a.keywords.Common.False) { 
// The local image is gone, so the pending image message is dropped
mostCurrent._main.dbMain.ExecNonQuery2("DELETE FROM mess WHERE sender = ? and reciver = ? and red=4 and ids= ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_messagecursor.GetString("sender"),_messagecursor.GetString("reciver"),_messagecursor.GetString("ids")}));
if (_polltimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_polltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._chat._fasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// No request is pending at this point, so returning with the poll timer enabled lets the next tick
// move on to the next row.
if (true) return "";
 };
_httpjob._initialize(processBA,"sendimg",send_service.getObject());
// The file name goes both in the encoded FileName query parameter and as the file read from the
// internal directory.
_httpjob._postfile(mostCurrent._main.serverUrl+"uploadimgchat.php?FileName="+encodeParam(mostCurrent._person1._selectedimagepath /*String*/ ),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._person1._selectedimagepath /*String*/ );
 };
 };
 } 
       catch (Exception e) {
			// Any exception switches both timers back on so that polling does not stay stopped,
			// and then logs the exception text.
			processBA.setLastException(e);
if (_polltimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_polltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._chat._fasttimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chat._fasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("82752553",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
    /**
     * String.valueOf turns null into the text "null", and UTF-8 form encoding turns spaces into
     * "+".
     */
    private static String encodeParam(Object value) throws java.io.UnsupportedEncodingException {
        return java.net.URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
    @Override
    public IBinder onBind(android.content.Intent intent) {
        return null;
    }
}

/*
 * Android service that keeps one shared runtime for the process, opens a local SQLite database and
 * fans finished HTTP job results out to the screens that display them. A nested broadcast receiver
 * turns each broadcast into a start of this service. onCreate builds the static processBA and its
 * table of handler subs, and onStartCommand then routes to handleStart, which raises
 * service_start. _jobdone receives each completed httpjob, stores its text in a static field and
 * calls a load sub in another module by name. onDestroy clears the instance references that
 * _jobdone depends on.
 */
package com.qualador.love.ehsan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;

public class message_recieved extends  android.app.Service{
	/**
	 * Passes the received intent along as the "b4a_internal_intent" extra and starts the service,
	 * so a broadcast is handled as an ordinary service start.
	 */
	public static class message_recieved_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (message_recieved) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, message_recieved.class);
			// A null intent starts the service with no extra attached.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _jobdone reaches every other module through it, so
     * it relies on the service having been created and not yet destroyed.
     */
    static message_recieved mostCurrent;
	/**
	 * Static, so it outlives individual service instances and is built only once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
		return message_recieved.class;
	}

    @Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the runtime; later recreations reuse it and
        // only rebind the service fields below.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.message_recieved");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);   //for debugging
			}
            try {
                // Runs main.initializeProcessGlobals through reflection; any failure is rethrown
                // unchecked and aborts creation.
                Class<?> applicationClass = Class.forName(BA.applicationContext.getPackageName() + "." + "main");
                Method m = applicationClass.getMethod("initializeProcessGlobals");
				m.invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	        // Fills htSubs, which handleStart uses to look up service_start and its parameter
	        // list.
	        processBA.loadHtSubs(this.getClass());
			anywheresoftware.b4a.objects.ServiceHelper.init();
        
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.message_recieved", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// When this returns false, service_create is not raised here; the runnable queued in
		// onStartCommand raises it later, before the first start.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (message_recieved) Create ***");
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
			// If the helper does not run the start now, a runnable is queued that raises
			// service_create, handles the start and then removes the wait.
			if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
					handleStart(intent);
				}}))
				ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
					public void run() {
						processBA.setActivityPaused(false);
					    BA.LogInfo("** Service (message_recieved) Create **");
					    processBA.raiseEvent(null, "service_create");
						handleStart(intent);ServiceHelper.StarterHelper.removeWaitForLayout();
					}
				});
            processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			//noinspection WrongConstant
			return android.app.Service.START_STICKY;
		}

		@Override
		public void onTaskRemoved(android.content.Intent rootIntent) {
			super.onTaskRemoved(rootIntent);
		}
		private void handleStart(android.content.Intent intent) {
			
			BA.LogInfo("** Service (message_recieved) Start **");
			// A service_start sub that takes a parameter receives the intent wrapped by the
			// helper; one with no parameters is raised bare.
			java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
			if (startEvent != null) {
				if (startEvent.getParameterTypes().length > 0) {
					anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
					processBA.raiseEvent(null, "service_start", iw);
				} else {
					processBA.raiseEvent(null, "service_start");
				}
				
			}
		    
		}
		@Override
		public void onTimeout(int startId) {
				BA.LogInfo("** Service (message_recieved) Timeout **");
			// The timeout event carries the startId in a map under the key "StartId".
			Map timeoutData = new Map();
			timeoutData.Initialize();
			timeoutData.Put("StartId", startId);
			processBA.raiseEvent(null, "service_timeout",timeoutData);
		}
				
    @Override
	public void onDestroy() {
		super.onDestroy();
        BA.LogInfo("** Service (message_recieved) Destroy **");
        // The destroy event is raised before service and mostCurrent are cleared, so its handler
        // still sees them.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer _timer = null;
public static com.qualador.love.ehsan.httpjob _httpjob = null;
public static anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
public static String _username = "";
public static anywheresoftware.b4a.sql.SQL _database = null;
public static String _chatdata = "";
public static String _fastchatdata = "";
public static String _messagedata = "";
public static String _vergendata = "";
public static String _response = "";
public static String _likedata = "";
public static String _profiledata = "";
public static anywheresoftware.b4a.objects.collections.List _userslist = null;
public static anywheresoftware.b4a.objects.collections.Map _rowmap = null;
public static anywheresoftware.b4a.objects.collections.Map _usermap = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
public static anywheresoftware.b4a.phone.Phone _phone = null;
public com.qualador.love.ehsan.main _main = null;
public com.qualador.love.ehsan.chat _chat = null;
public com.qualador.love.ehsan.send_service _send_service = null;
public com.qualador.love.ehsan.messag1 _messag1 = null;
public com.qualador.love.ehsan.viweprofile _viweprofile = null;
public com.qualador.love.ehsan.liked _liked = null;
public com.qualador.love.ehsan.meliked _meliked = null;
public com.qualador.love.ehsan.users _users = null;
public com.qualador.love.ehsan.cropimg _cropimg = null;
public com.qualador.love.ehsan.person1 _person1 = null;
public com.qualador.love.ehsan.biopro _biopro = null;
public com.qualador.love.ehsan.seting1 _seting1 = null;
public com.qualador.love.ehsan.contacts1 _contacts1 = null;
public com.qualador.love.ehsan.firebasemessaging _firebasemessaging = null;
public com.qualador.love.ehsan.mycode _mycode = null;
public com.qualador.love.ehsan.serch1 _serch1 = null;
public com.qualador.love.ehsan.starter _starter = null;
public com.qualador.love.ehsan.tarakonesh _tarakonesh = null;
public com.qualador.love.ehsan.zarrin _zarrin = null;
public com.qualador.love.ehsan.httputils2service _httputils2service = null;

/**
 * Recreates every static holder object and resets the strings to empty; the map, list and SQL
 * objects are created here but initialized later.
 */
public static String  _process_globals() throws Exception{
_timer = new anywheresoftware.b4a.objects.Timer();
_httpjob = new com.qualador.love.ehsan.httpjob();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_rowmap = new anywheresoftware.b4a.objects.collections.Map();
_usermap = new anywheresoftware.b4a.objects.collections.Map();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_database = new anywheresoftware.b4a.sql.SQL();
_username = "";
_chatdata = "";
_fastchatdata = "";
_messagedata = "";
_vergendata = "";
_response = "";
_likedata = "";
_profiledata = "";
_userslist = new anywheresoftware.b4a.objects.collections.List();
_phone = new anywheresoftware.b4a.phone.Phone();
return "";
}
public static String  _service_create() throws Exception{
 // copy the bundled database on first run
if (File.Exists(File.getDirInternal(),"db.db")==Common.False) { 
File.Copy(File.getDirAssets(),"db.db",File.getDirInternal(),"db.db");
 };
// Opened once and reused; the create flag is false, so the file copied above has to be present.
if (_database.IsInitialized()==Common.False) { 
_database.Initialize(File.getDirInternal(),"db.db",Common.False);
 };
SQL.CursorWrapper cur = new SQL.CursorWrapper();
// Only the first row of login_user is read, and its user column becomes the stored username.
cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM login_user"));
cur.setPosition((int) (0));
_username = cur.GetString("user");
cur.Close();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _jobdone(com.qualador.love.ehsan.httpjob _job) throws Exception{
// A failed job takes the else branch at the end instead of being routed by name.
if (_job._success==Common.True) { 
 // each job name hands its response to the module that shows it
switch (BA.switchObjectToInt(_job._jobname,"viwe","like","showcontacts","search","readchet","fastchat","masseg","vergen")) {
case 0: {
_profiledata = _job._getstring();
Common.CallSubNew(processBA,(Object)(mostCurrent._viweprofile.getObject()),"loadviwe");
 break; }
case 1: {
_likedata = _job._getstring();
Common.CallSubNew(processBA,(Object)(mostCurrent._liked.getObject()),"loadlike");
 break; }
case 2: {
_response = _job._getstring();
// A response containing the marker is replaced by a fixed message, and none of the parsing or the
// loadusers call below runs.
if (_response.contains("uyuyuyuy")==Common.True) { 
_response = "اتصال برقرار نشد";
 }else {
_jsonparser.Initialize(_response);
Map map1 = new Map();
// The response is a JSON object whose "users" array has the current user's record first; vip,
// redall, user_username and user_picpro are read from that element.
map1 = _jsonparser.NextObject();
_userslist.Initialize();
_userslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(map1.Get((Object)("users"))));
_usermap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_userslist.Get((int) (0))));
mostCurrent._chat._vip = (int) (BA.ObjectToNumber(_usermap.Get((Object)("vip"))));
mostCurrent._users._unreadcount = (int) (BA.ObjectToNumber(_usermap.Get((Object)("redall"))));
mostCurrent._users._myusername = BA.ObjectToString(_usermap.Get((Object)("user_username")));
mostCurrent._users._mypicpro = BA.ObjectToString(_usermap.Get((Object)("user_picpro")));
// With no WHERE clause, every login_user row is updated: nazar goes to mail, the username to name
// and the picture to family.
mostCurrent._main.dbLogin.ExecNonQuery2("UPDATE login_user SET mail = ?,name = ?,family = ? ",Common.ArrayToList(new Object[]{BA.ObjectToString(_usermap.Get((Object)("nazar"))),BA.ObjectToString(_usermap.Get((Object)("user_username"))),BA.ObjectToString(_usermap.Get((Object)("user_picpro")))}));
// The users table is emptied and then refilled below, so it holds only the rows of this response.
mostCurrent._main.dbMain.ExecNonQuery("DELETE FROM users");
{
final int step = 1;
final int limit = (int) (_userslist.getSize()-1);
// Visits indexes 0 to size-1; with three users, limit is 2 and i takes 0, 1 and 2.
for (int i = 0;(step > 0 && i <= limit) || (step < 0 && i >= limit) ;i = ((int)(0 + i + step))  ) {
_rowmap.Initialize();
_rowmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_userslist.Get(i)));
// Thirteen values per row: Null first, eleven fields from the record, then the current user's vip
// value in place of a field.
mostCurrent._main.dbMain.ExecNonQuery2("INSERT INTO users VALUES (?,?, ?, ?,?,?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{Common.Null,_rowmap.Get((Object)("id")),_rowmap.Get((Object)("picpro")),_rowmap.Get((Object)("user")),_rowmap.Get((Object)("famil")),_rowmap.Get((Object)("old")),_rowmap.Get((Object)("ostan")),_rowmap.Get((Object)("shahr")),_rowmap.Get((Object)("online")),_rowmap.Get((Object)("tik")),_rowmap.Get((Object)("men")),mostCurrent._chat._vip,_rowmap.Get((Object)("market"))}));
 }
};
// The comparison uses equals against the string "0", so it matches only when the JSON value was a
// string; on a match the login panel flag is reset, the users screen is closed and main is
// started.
if ((_usermap.Get((Object)("black"))).equals((Object)("0"))) { 
mostCurrent._main.dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 0 ");
Common.CallSubDelayed(processBA,(Object)(mostCurrent._users.getObject()),"CloseActivity");
Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 };
// loadusers is called whether or not the check above matched.
Common.CallSubNew(processBA,(Object)(mostCurrent._users.getObject()),"loadusers");
 };
 break; }
case 3: {
// The search result is written straight into the serch1 module rather than a field of this
// service.
mostCurrent._serch1._search1 = _job._getstring();
Common.CallSubNew(processBA,(Object)(mostCurrent._serch1.getObject()),"load");
 break; }
case 4: {
_chatdata = _job._getstring();
Common.CallSubNew(processBA,(Object)(mostCurrent._chat.getObject()),"loadchat");
 break; }
case 5: {
_fastchatdata = _job._getstring();
Common.CallSubNew(processBA,(Object)(mostCurrent._chat.getObject()),"loadfast");
 break; }
case 6: {
_messagedata = _job._getstring();
Common.CallSubNew(processBA,(Object)(mostCurrent._messag1.getObject()),"loadmessag");
 break; }
case 7: {
_vergendata = _job._getstring();
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"loadvergen");
 break; }
}
;
 }else {
// On failure all four strings are set to "eror", but only main and messag1 are notified; the other
// screens get no callback.
_chatdata = "eror";
_fastchatdata = "eror";
_messagedata = "eror";
_vergendata = "eror";
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"loadvergen");
Common.CallSubNew(processBA,(Object)(mostCurrent._messag1.getObject()),"loadmessag");
 };
return "";
}
}

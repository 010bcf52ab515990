/*
 * Opens the process-wide login database before any activity needs it. On the first onCreate in a
 * process, processBA is built and process globals are initialized; service_create is then raised
 * only if StarterHelper.startFromServiceCreate allows it. service_create copies the bundled db.db
 * into internal storage if it is not there yet, then opens main.dbLogin on that copy.
 * onStartCommand returns START_NOT_STICKY and onBind returns null, so the service is never bound.
 */
package com.qualador.love.ehsan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

/** Runs before the first activity: opens the process-wide login database. */
public class starter extends android.app.Service{
	static starter mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;

	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA is static, so initializeProcessGlobals and loadHtSubs run once per process,
		// however many times the service is created.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.starter");
			main.initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (starter) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
 // copy the bundled login database on first run, as message_recieved does
if (File.Exists(File.getDirInternal(),"db.db")==Common.False) { 
File.Copy(File.getDirAssets(),"db.db",File.getDirInternal(),"db.db");
 };
// Checking IsInitialized keeps a second service_create from opening dbLogin again.
if (main.dbLogin.IsInitialized()==Common.False) { 
main.dbLogin.Initialize(File.getDirInternal(),"db.db",Common.False);
 };
return "";
}
}

/*
 * Runs queued httpjobs on one shared OkHttp client. SubmitJob builds a request from the job's
 * fields and enqueues it, and OkHttp calls back on its own thread. _completejob then moves the
 * result onto the main handler before raising JobDone in the job's target. The job object is the
 * only state carried along that path. The client is created in _process_globals and must exist
 * before any job is submitted.
 */
package com.qualador.love.ehsan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Sends the httpjobs over HTTP (OkHttp) and hands each result to its target's JobDone. */
public class httputils2service extends android.app.Service{
	public static BA processBA;
	static httputils2service mostCurrent;
	public static okhttp3.OkHttpClient _client = null;

	public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA is created only once per process; later service instances reuse it and only
		// register themselves as its service.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.httputils2service");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.service = this;
		processBA.setActivityPaused(false);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
_client = new okhttp3.OkHttpClient();
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
okhttp3.Request.Builder _request = new okhttp3.Request.Builder().url(_job._link);
// Any method other than POST keeps the builder's default GET with no body.
if (_job._method.equals("POST")) {
_request.post(okhttp3.RequestBody.create(_job._body,okhttp3.MediaType.parse(_job._contenttype)));
}
_client.newCall(_request.build()).enqueue(new okhttp3.Callback() {
public void onResponse(okhttp3.Call _call,okhttp3.Response _res) throws java.io.IOException {
// try-with-resources closes the response once its body has been read.
try (okhttp3.Response r = _res) {
_job._response = r.body().bytes();
// isSuccessful means a 2xx status; for other statuses the body is still kept and the status
// message becomes the error text.
_completejob(_job,r.isSuccessful(),r.isSuccessful() ? "" : r.message());
}
}
public void onFailure(okhttp3.Call _call,java.io.IOException _e) {
_completejob(_job,false,String.valueOf(_e));
}
});
return "";
}
public static void _completejob(final httpjob _job,final boolean _success,final String _error) {
// OkHttp calls back on its own threads, so the job fields are set and JobDone is raised from the
// main handler instead.
BA.handler.post(new Runnable() {
public void run() {
_job._success = _success;
_job._errormessage = _error;
Common.CallSubDelayed2(processBA,_job._target,"JobDone",_job);
}
});
}
}

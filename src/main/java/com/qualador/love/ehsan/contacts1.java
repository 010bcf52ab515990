/*
 * Lists the users the logged-in user has blocked. activity_create builds a title bar, a list and a
 * hidden empty-list label, reads the current user from login_user, shows a progress dialog and
 * calls _fetchblack. The reply reaches _jobdone in this module, which hides the dialog, fills the
 * list with one "user famil" line per array element, and shows the empty label when the list has
 * no lines. The lifecycle methods wait for the first measured layout, then raise globals,
 * activity_create and activity_resume in that order.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The users I blocked (messag1's long-press delete blocks them through black.php): the list comes
 * from showblack.php (job "showblack").
 */
public class contacts1 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs reach this instance's
	 * views through it.
	 */
	public static contacts1 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * A paused, unfinished instance that the next onCreate finishes, so at most one instance of
	 * this screen stays alive.
	 */
	public static WeakReference<Activity> previousOne;
/**
 * Read from login_user in activity_create and sent as me= to showblack.php.
 */
public static String _currentuser = "";
public Common __c = null;
/**
 * Created by _globals per instance and used once by _fetchblack.
 */
public httpjob _job = null;
public JSONParser _jsonparser = null;
/**
 * Replaced by each successful parse in _jobdone.
 */
public List _blacklist = null;
public Map _rowmap = null;
public LabelWrapper _titlelabel = null;
public LabelWrapper _emptylabel = null;
public ListViewWrapper _listview1 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first onCreate of the process creates processBA. Later ones reuse it and finish
		// the previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.contacts1");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl is posted after 5 ms only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.contacts1");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Calls main directly, where chat uses reflection. It must run before globals and
		// activity_create.
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (contacts1) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked because another instance may have become current during create.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (contacts1) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Reposts itself every 5 ms until the layout has a non-zero width. It then pins the layout
	 * size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	public static Class<?> getObject() {
		return contacts1.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When a keypress sub exists, a result of true or null consumes the key. false lets the
		// default handling run, and Back then closes the screen.
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (contacts1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Cleared after activity_pause, so subs raised later find no current instance.
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// The first resume is raised by afterFirstLayout, so only later ones are posted here.
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			contacts1 mc = mostCurrent;
			// Dropped if the activity was paused or replaced before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (contacts1) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"");
// Title takes the top 8% of the height, and the list the remaining 92%.
mostCurrent._activity.AddView(mostCurrent._titlelabel.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("    \u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0628\u0644\u0627\u06a9 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f"));
mostCurrent._titlelabel.setTextColor(Colors.White);
mostCurrent._titlelabel.setTextSize(18F);
mostCurrent._titlelabel.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._titlelabel.setColor(Colors.RGB(81,125,162));
mostCurrent._titlelabel.setTypeface(main.typeface.getObject());
// The "ListView1" prefix names this list's events.
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"ListView1");
mostCurrent._activity.AddView(mostCurrent._listview1.getObject(),0,Common.PerYToCurrent(8F,mostCurrent.activityBA),Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(92F,mostCurrent.activityBA));
// The single-line layout styles every row that AddSingleLine adds.
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(Colors.Black);
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize(17F);
mostCurrent._listview1.getSingleLineLayout().Label.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getSingleLineLayout().Label.setTypeface(main.typeface.getObject());
// shown while the list is empty
mostCurrent._emptylabel.Initialize(mostCurrent.activityBA,"");
// Placed over the list at 20% of the height and kept hidden until _jobdone finds no rows.
mostCurrent._activity.AddView(mostCurrent._emptylabel.getObject(),0,Common.PerYToCurrent(20F,mostCurrent.activityBA),Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._emptylabel.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0628\u0644\u0627\u06a9 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f"));
mostCurrent._emptylabel.setTextColor(Colors.Gray);
mostCurrent._emptylabel.setGravity(Gravity.CENTER);
mostCurrent._emptylabel.setTypeface(main.typeface.getObject());
mostCurrent._emptylabel.setVisible(false);
// Requires at least one row in login_user; the first row's user is the current user.
SQL.CursorWrapper _logincursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbLogin.ExecQuery("SELECT * FROM login_user"));
_logincursor.setPosition(0);
_currentuser = _logincursor.GetString("user");
_logincursor.Close();
// Opened before the request and closed by _jobdone whatever the result.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc"),true);
_fetchblack();
return "";
}
/**
 * Posts me=<my id> to showblack.php as job "showblack".
 */
public static String  _fetchblack() throws Exception{
// Passing this module's class as the target makes the reply arrive at its _jobdone.
mostCurrent._job._initialize(processBA,"showblack",getObject());
// The user id is URL-encoded as UTF-8 before posting.
mostCurrent._job._poststring(main.serverUrl+"showblack.php","me="+new StringUtils().EncodeUrl(_currentuser,"UTF8"));
return "";
}
/**
 * Must run before activity_create, which initializes these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._job = new httpjob();
mostCurrent._jsonparser = new JSONParser();
mostCurrent._blacklist = new List();
mostCurrent._rowmap = new Map();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._emptylabel = new LabelWrapper();
mostCurrent._listview1 = new ListViewWrapper();
return "";
}
/**
 * "showblack": the reply is a JSON array of the blocked users (any other reply shows an empty
 * list).
 */
public static String  _jobdone(httpjob _job) throws Exception{
// Hidden first, so a failed request does not leave the dialog open.
Common.ProgressDialogHide();
// On failure, only a toast is shown. The list and the empty label keep their earlier state.
if (_job._success==Common.False) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0636\u0639\u06cc\u0641 \u06cc\u0627 \u0642\u0637\u0639 \u0645\u06cc \u0628\u0627\u0634\u062f"),false);
return "";
 };
if (_job._jobname.equals("showblack")) {
// Cleared before filling, so a second reply does not duplicate rows.
mostCurrent._listview1.Clear();
// A reply that does not start with "[" after trimming leaves the list empty, and the empty label
// then shows.
if (_job._getstring().trim().startsWith("[")) {
mostCurrent._jsonparser.Initialize(_job._getstring());
mostCurrent._blacklist = mostCurrent._jsonparser.NextArray();
for (int i = 0; i <= mostCurrent._blacklist.getSize()-1; i++) {
mostCurrent._rowmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) mostCurrent._blacklist.Get(i));
// Example: an element with user "A" and famil "B" adds the line "A B".
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._rowmap.Get("user"))+" "+BA.ObjectToString(mostCurrent._rowmap.Get("famil"))));
 }
 };
// Shown exactly when no line was added.
mostCurrent._emptylabel.setVisible(mostCurrent._listview1.getSize()==0);
 };
return "";
}
/**
 * Only _currentuser is process-wide; everything else is per instance and reset by _globals.
 */
public static String  _process_globals() throws Exception{
_currentuser = "";
return "";
}
}

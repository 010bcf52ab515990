/*
 * Lists the users who viewed my profile in a RecyclerView that reads its rows straight from an SQL
 * cursor over the viwe table in main.dbMain. activity_create builds the views, reads my id from
 * login_user and calls fetchviwe to ask viwe.php for fresh data. activity_resume calls load, which
 * reopens _cursor and attaches a new adapter. The adapter then raises the _amir_* events for the
 * item count, row creation, binding and clicks, and each of these positions the same shared
 * cursor. When loadviwe rewrites the table, it calls load again so the list shows the new rows.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import com.aghajari.rv.Amir_RVAdapter;
import com.aghajari.rv.Amir_RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Who viewed my profile: the rows of the local viwe table, refreshed from viwe.php (job "viwe",
 * handled by message_recieved, which stores the reply in _profiledata and calls loadviwe). An item
 * opens the viewer's profile in biopro.
 */
public class viweprofile extends Activity implements B4AActivity{
	public static viweprofile mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static WeakReference<Activity> previousOne;
public static String _currentuser = "";
public Common __c = null;
public httpjob _job = null;
/**
 * Owned by load: it is replaced on every load, and every _amir_* callback indexes into it, so it
 * must stay open while the adapter is attached.
 */
public SQL.CursorWrapper _cursor = null;
public PersianDate _persiandate = null;
public JSONParser _jsonparser = null;
public List _viwelist = null;
public Map _rowmap = null;
public LabelWrapper _titlelabel = null;
public LabelWrapper _emptylabel = null;
public Picasso _imageloader = null;
public Amir_RVAdapter _viweadapter = null;
public Amir_RecyclerView _viwerecycler = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is created only on the first instance; later instances instead finish the
		// paused one held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.viweprofile");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		// Marked paused until afterFirstLayout creates the views, so no events arrive before the
		// views exist.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
		// Returns if a newer instance has become current while the layout wait was running.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.viweprofile");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		main.initializeProcessGlobals();
		// globals replaces the null fields with new wrappers before activity_create uses them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (viweprofile) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Re-checked after activity_create, so activity_resume, and with it load, runs only for
		// the current instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (viweprofile) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the runnable re-posts itself
			// every 5 ms.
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
		return viweprofile.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from activity_keypress consumes the key; only false falls
			// through to the default handling.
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
		BA.LogInfo("** Activity (viweprofile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an activity that is not finishing is remembered, so the next onCreate can finish
		// it.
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
		// With activityBA still null, the first layout has not run, and afterFirstLayout raises
		// activity_resume itself.
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			viweprofile mc = mostCurrent;
			// A message queued for an instance that is no longer current is dropped.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (viweprofile) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The image loader must be initialized before the first bind, because onbindviewholder loads every
// picture through it.
mostCurrent._imageloader.Initialize(processBA);
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._titlelabel.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("    \u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0634\u0645\u0627 \u0631\u0627 \u0628\u0627\u0632\u062f\u06cc\u062f \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f"));
mostCurrent._titlelabel.setTextColor(Colors.White);
mostCurrent._titlelabel.setTextSize(18F);
mostCurrent._titlelabel.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._titlelabel.setColor(Colors.RGB(81,125,162));
mostCurrent._titlelabel.setTypeface(main.typeface.getObject());
// The event prefix "Amir", matching the adapter's, is what routes the callbacks to the _amir_*
// subs below.
mostCurrent._viwerecycler.Initializer(mostCurrent.activityBA,"Amir").ListView().Build();
mostCurrent._activity.AddView(mostCurrent._viwerecycler.getObject(),0,Common.PerYToCurrent(8F,mostCurrent.activityBA),Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(92F,mostCurrent.activityBA));
// shown while the list is empty
mostCurrent._emptylabel.Initialize(mostCurrent.activityBA,"");
// Added after the recycler, so this label draws over it at 20% of the height.
mostCurrent._activity.AddView(mostCurrent._emptylabel.getObject(),0,Common.PerYToCurrent(20F,mostCurrent.activityBA),Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._emptylabel.setText(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u06a9\u0633\u06cc \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0634\u0645\u0627 \u0631\u0627 \u0628\u0627\u0632\u062f\u06cc\u062f \u0646\u06a9\u0631\u062f\u0647"));
mostCurrent._emptylabel.setTextColor(Colors.Gray);
mostCurrent._emptylabel.setGravity(Gravity.CENTER);
mostCurrent._emptylabel.setTypeface(main.typeface.getObject());
SQL.CursorWrapper _logincursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbLogin.ExecQuery("SELECT * FROM login_user"));
// Row 0 is read without a row-count check, so login_user must already hold the signed-in user.
_logincursor.setPosition(0);
_currentuser = _logincursor.GetString("user");
_logincursor.Close();
// the stored rows are shown by activity_resume; the request refreshes them
_fetchviwe();
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every resume, so coming back from biopro re-reads the table and rebuilds the adapter.
_load();
return "";
}
public static int  _amir_getitemcount() throws Exception{
// The item count is the cursor's row count; load sets the cursor before attaching the adapter, so
// this never reads a stale wrapper.
return mostCurrent._cursor.getRowCount();
}
/**
 * A row: picture at the right, name and place beside it, the date of the view at the left.
 */
public static String  _amir_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// All sizes are percentages of the width, so a row is 18% of the width tall. The picture is 15%
// square at x 83.5 and y 1.5, which leaves 1.5% above, below and to its right (83.5 + 15 = 98.5).
// The name occupies y 0 to 9 and the place y 9 to 17, both in the 22% to 82% band; the date sits
// at x 2 to 22. The order of AddView calls fixes the child indices that onbindviewholder depends
// on.
_itemview.AddView(_pnl.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerXToCurrent(18F,mostCurrent.activityBA));
_pnl.setColor(Colors.White);
ImageViewWrapper _img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(_img.getObject(),Common.PerXToCurrent(83.5F,mostCurrent.activityBA),Common.PerXToCurrent(1.5F,mostCurrent.activityBA),Common.PerXToCurrent(15F,mostCurrent.activityBA),Common.PerXToCurrent(15F,mostCurrent.activityBA));
LabelWrapper _lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(_lbl.getObject(),Common.PerXToCurrent(22F,mostCurrent.activityBA),0,Common.PerXToCurrent(60F,mostCurrent.activityBA),Common.PerXToCurrent(9F,mostCurrent.activityBA));
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(_lbl.getObject(),Common.PerXToCurrent(22F,mostCurrent.activityBA),Common.PerXToCurrent(9F,mostCurrent.activityBA),Common.PerXToCurrent(60F,mostCurrent.activityBA),Common.PerXToCurrent(8F,mostCurrent.activityBA));
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(_lbl.getObject(),Common.PerXToCurrent(2F,mostCurrent.activityBA),0,Common.PerXToCurrent(20F,mostCurrent.activityBA),Common.PerXToCurrent(9F,mostCurrent.activityBA));
return "";
}
/**
 * Children of the row panel by index: 0 picture, 1 name, 2 place, 3 date.
 */
public static String  _amir_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
// The row panel is child 0 of the item view, as added in oncreateviewholder.
PanelWrapper _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _itemview.GetView(0).getObject());
// The shared cursor is moved to this row before any column is read; callbacks can't rely on its
// previous position.
mostCurrent._cursor.setPosition(_index);
ImageViewWrapper _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),(ImageView) _pnl.GetView(0).getObject());
LabelWrapper _name = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _pnl.GetView(1).getObject());
LabelWrapper _place = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _pnl.GetView(2).getObject());
LabelWrapper _date = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _pnl.GetView(3).getObject());
_name.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("user")+" "+mostCurrent._cursor.GetString("famil")));
_name.setTextColor(Colors.Black);
_name.setTextSize(18F);
_name.setGravity(Gravity.RIGHT);
_name.setTypeface(main.typeface.getObject());
// The place text comes from mycode._placename, built from the ostan and shahr columns.
_place.setText(BA.ObjectToCharSequence(mycode._placename(mostCurrent.activityBA,mostCurrent._cursor.GetString("ostan"),mostCurrent._cursor.GetString("shahr"))));
_place.setTextColor(Colors.ARGB(100,50,50,50));
_place.setTextSize(15F);
_place.setGravity(Gravity.RIGHT);
_place.setTypeface(main.typeface.getObject());
// The time is read as a string and parsed as a double before being truncated to long ticks, so a
// value such as "1700000000000" or one with a fraction both work; non-numeric text throws.
long _time = (long) Double.parseDouble(mostCurrent._cursor.GetString("time"));
_date.setText(BA.ObjectToCharSequence(mostCurrent._persiandate.getDate(DateTime.GetYear(_time),DateTime.GetMonth(_time),DateTime.GetDayOfMonth(_time),"/")));
_date.setTextColor(Colors.ARGB(100,50,50,50));
_date.setGravity(Gravity.LEFT);
// "00" and "11" stand for the default woman and man pictures
String _pic = mostCurrent._cursor.GetString("picpro");
// Any picpro value other than the two codes is used as the image URL as it stands.
if (_pic.equals("00")) {
_pic = "http://app-host.example/chaat/user_prof/woman.jpg";
 }else if (_pic.equals("11")) {
_pic = "http://app-host.example/chaat/user_prof/man.jpg";
 };
// The image is resized to the image view's current size and centre-cropped; the avatar from
// mycode._getdefaultavatar(…, 3) is shown until the load finishes.
mostCurrent._imageloader.LoadUrl(_pic).Resize(_img.getWidth(),_img.getHeight()).PlaceholderDrawable((Drawable) mycode._getdefaultavatar(mostCurrent.activityBA,3)).CenterCrop().IntoImageView(_img.getObject());
return "";
}
/**
 * The viewer's profile opens in biopro, which reads it from chat's statics (as users and liked set
 * them): id, picture, name, family name.
 */
public static String  _amir_onitemclick(PanelWrapper _itemview,int _index) throws Exception{
// The cursor is positioned at the clicked row; the ids column holds the server's "id", as written
// by loadviwe.
mostCurrent._cursor.setPosition(_index);
chat._receivername = mostCurrent._cursor.GetString("ids");
chat._picpro = mostCurrent._cursor.GetString("picpro");
chat._firstname = mostCurrent._cursor.GetString("user");
chat._lastname = mostCurrent._cursor.GetString("famil");
Common.StartActivity(processBA,biopro.getObject());
// The transition animation is set right after StartActivity, using the resources named "file3" and
// "file4".
mycode._setactivityanimation(mostCurrent.activityBA,"file3","file4");
return "";
}
/**
 * Posts me=<my id> to viwe.php as job "viwe"; message_recieved handles the result.
 */
public static String  _fetchviwe() throws Exception{
// The callback target is message_recieved, not this activity, so this class has no jobdone;
// loadviwe runs when that class calls it.
mostCurrent._job._initialize(processBA,"viwe",message_recieved.getObject());
// EncodeUrl keeps special characters in the id from breaking the form body.
mostCurrent._job._poststring(main.serverUrl+"viwe.php","me="+new StringUtils().EncodeUrl(_currentuser,"UTF8"));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._job = new httpjob();
mostCurrent._cursor = new SQL.CursorWrapper();
mostCurrent._persiandate = new PersianDate();
mostCurrent._jsonparser = new JSONParser();
mostCurrent._viwelist = new List();
mostCurrent._rowmap = new Map();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._emptylabel = new LabelWrapper();
mostCurrent._imageloader = new Picasso();
mostCurrent._viweadapter = new Amir_RVAdapter();
mostCurrent._viwerecycler = new Amir_RecyclerView();
return "";
}
public static String  _load() throws Exception{
// the previous rows' cursor is closed before the table is read again
if (mostCurrent._cursor.IsInitialized()) {
mostCurrent._cursor.Close();
 };
// Rows are ordered by the time column, descending.
mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbMain.ExecQuery("SELECT * FROM viwe ORDER BY time DESC"));
// A new adapter is created and attached on every load, so the recycler reads the new cursor's
// count and rows instead of the closed one.
mostCurrent._viweadapter.Initialize(processBA,"Amir",mostCurrent._viweadapter.LOOP_NEVER);
mostCurrent._viwerecycler.setAdapter((RecyclerView.Adapter) mostCurrent._viweadapter.getObject());
// The empty label follows the row count, so an empty table after a refresh shows it again.
mostCurrent._emptylabel.setVisible(mostCurrent._cursor.getRowCount()==0);
return "";
}
/**
 * message_recieved._profiledata holds viwe.php's reply: a JSON array of the users who viewed my
 * profile (latest view each). It replaces the viwe table; any other reply leaves the table as it is.
 * Columns in the table's order: pk, ids, picpro, user, famil, old, ostan, shahr, online, tik, like
 * (holds men, as in users), vip, market, time.
 */
public static String  _loadviwe() throws Exception{
if (message_recieved._profiledata.trim().startsWith("[")) {
mostCurrent._jsonparser.Initialize(message_recieved._profiledata);
mostCurrent._viwelist = mostCurrent._jsonparser.NextArray();
// All rows are deleted before the inserts, so the table holds exactly the reply; an empty array []
// leaves it empty and brings up the empty label.
main.dbMain.ExecNonQuery("DELETE FROM viwe");
for (int i = 0; i <= mostCurrent._viwelist.getSize()-1; i++) {
mostCurrent._rowmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) mostCurrent._viwelist.Get(i));
// Fourteen placeholders match the fourteen columns, with Null for pk. JSON "id" goes into ids and
// "men" into like; a missing key is read as null and stored that way.
main.dbMain.ExecNonQuery2("INSERT INTO viwe VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Common.Null,mostCurrent._rowmap.Get("id"),mostCurrent._rowmap.Get("picpro"),mostCurrent._rowmap.Get("user"),mostCurrent._rowmap.Get("famil"),mostCurrent._rowmap.Get("old"),mostCurrent._rowmap.Get("ostan"),mostCurrent._rowmap.Get("shahr"),mostCurrent._rowmap.Get("online"),mostCurrent._rowmap.Get("tik"),mostCurrent._rowmap.Get("men"),mostCurrent._rowmap.Get("vip"),mostCurrent._rowmap.Get("market"),mostCurrent._rowmap.Get("time")}));
 }
 };
// load runs even when the reply was not an array; it then re-reads the unchanged table.
_load();
return "";
}
public static String  _process_globals() throws Exception{
// _currentuser is cleared when process globals initialize; activity_create sets it again from
// login_user.
_currentuser = "";
return "";
}
}

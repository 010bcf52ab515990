/*
 * Lets the user pick search filters, posts them to the server and lists the matching users,
 * together with the Android lifecycle code that hosts these handlers. onCreate builds one
 * process-wide BA. WaitForLayout then polls until the layout has a size, and afterFirstLayout
 * raises globals, activity_create and activity_resume in that order. The filter labels all open
 * one shared full-screen list, _pick, and _pick_itemclick stores the tapped position in the static
 * filter ints, using _picking to know which filter it was. _find_click turns those ints into a
 * search post, _load turns the stored reply into list rows and _results, and _result_itemclick
 * hands the tapped row to biopro through chat's statics.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Search: filters from mycode's lists (province, city, gender, birth years from..to; 0 = any), a
 * "search" job whose reply message_recieved stores in _search1 before calling load, the results
 * as a list; an item opens biopro with chat's statics set as liked does.
 */
public class serch1 extends Activity implements B4AActivity{
	/**
	 * The live instance. It is set in onCreate and onResume and cleared in onPause, and the posted
	 * runnables check it so they act only on the current screen.
	 */
	public static serch1 mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has been measured, so afterFirstLayout runs only once
	 * after each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised; it is passed there as the firsttime
	 * argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Set by onPause only when the screen is not finishing, so that a later onCreate can close
     * that older instance.
     */
    public static WeakReference<Activity> previousOne;
/** search.php's reply ({"users":[CARD...]}), stored by message_recieved. */
public static String _search1 = "";
public static String _myid = "";
public static String _picking = "";
/** Chosen filters, 0 = any: ostan and shahr 1-based, men (1 man, 2 woman), old1/old2 indexes into mycode._getbirthyears. */
public static int _ostan = 0;
public static int _shahr = 0;
public static int _men = 0;
public static int _old1 = 0;
public static int _old2 = 0;
/** The rows (maps) shown in the result list, by position. */
public static List _results = null;
public Common __c = null;
public LabelWrapper _title = null;
public LabelWrapper _lblostan = null;
public LabelWrapper _lblshahr = null;
public LabelWrapper _lblmen = null;
public LabelWrapper _lblold1 = null;
public LabelWrapper _lblold2 = null;
public LabelWrapper _lblfind = null;
public ListViewWrapper _result = null;
public ListViewWrapper _pick = null;
public JSONParser _jsonparser = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The process-wide BA is built only once and loads this class's subs; any later creation
		// reuses it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.serch1");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (serch1).");
				p.finish();
			}
		}
        // Events are held back and activityBA is cleared until afterFirstLayout has built the new
        // screen's BA.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was running.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.serch1");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Globals must run before activity_create, because _activity_create initializes the
        // wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (serch1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may leave this screen no longer current, in which case the resume event
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (serch1) Resume **");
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
			// A width of 0 means the layout has not been measured yet, so the check is retried
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params at the measured size before the views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	public static Class<?> getObject() {
		return serch1.class;
	}
	private Boolean onKeySubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Whether the sub exists is looked up once and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result for Back finishes the screen,
            // which is how Back leaves this screen while the choice list is hidden.
            if (res == null || res == true)
                return true;
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        // Nothing is reported if activity_create never ran or if another instance is now current.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (serch1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a screen that is not finishing is remembered, for the next onCreate to finish.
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
        // On the first start activityBA is still null and afterFirstLayout raises the resume
        // itself; later resumes go through ResumeMessage.
        if (activityBA != null) {
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            serch1 mc = mostCurrent;
			// The message is dropped if a different instance became current before it ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (serch1) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
     }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class by reflection; any
            // failure is rethrown unchecked and stops the creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


/**
 * Title bar (top 8%), the filter labels two per row, the search button, the result list, the nav
 * bar (bottom 8%) and the hidden choice list over all of it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
mostCurrent._title.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._title.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._title.setText(BA.ObjectToCharSequence("    \u062c\u0633\u062a\u062c\u0648"));
mostCurrent._title.setTextColor(Colors.White);
mostCurrent._title.setTextSize(20F);
mostCurrent._title.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._title.setColor(Colors.RGB(81,125,162));
mostCurrent._title.setTypeface(main.typeface.getObject());
// right column first (the app reads right to left)
_choice(mostCurrent._lblostan,"ostan",51,10,45);
_choice(mostCurrent._lblshahr,"shahr",4,10,45);
// Rows are 7% of the height tall and step 9%: ostan and shahr at 10, men at 19, old1 and old2 at
// 28, find at 37. The last row ends at 44%, just above the result list. The right column spans
// 51–96% of the width, the left 4–49%, and the full-width rows 4–96%.
_choice(mostCurrent._lblmen,"men",4,19,92);
_choice(mostCurrent._lblold1,"old1",51,28,45);
_choice(mostCurrent._lblold2,"old2",4,28,45);
_choice(mostCurrent._lblfind,"find",4,37,92);
mostCurrent._lblfind.setText(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648"));
mostCurrent._lblfind.setTextColor(Colors.White);
mostCurrent._lblfind.setBackground(mycode._creategradientbackground(mostCurrent.activityBA,Colors.RGB(81,125,162),Common.DipToCurrent(12)).getObject());
// The result list spans 46% to 92% of the height and ends where the nav bar starts.
mostCurrent._result.Initialize(mostCurrent.activityBA,"result");
mostCurrent._activity.AddView(mostCurrent._result.getObject(),0,Common.PerYToCurrent(46F,mostCurrent.activityBA),Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(46F,mostCurrent.activityBA));
_style(mostCurrent._result);
_navbar();
// the choice list covers the whole screen while a choice is made
mostCurrent._pick.Initialize(mostCurrent.activityBA,"pick");
// Added after every other view, so it lies over the labels, the results and the nav bar. It stays
// hidden until a label opens it.
mostCurrent._activity.AddView(mostCurrent._pick.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(100F,mostCurrent.activityBA));
mostCurrent._pick.setColor(Colors.White);
_style(mostCurrent._pick);
mostCurrent._pick.getSingleLineLayout().Label.setGravity(Gravity.CENTER);
mostCurrent._pick.setVisible(false);
// The first row's user becomes _myid, which is sent with each search. The cursor is moved to row 0
// with no check, so login_user must hold a row when this screen opens.
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbLogin.ExecQuery("SELECT user FROM login_user"));
_c.setPosition(0);
_myid = _c.GetString("user");
_c.Close();
// Called last, once the labels exist. _activity_create does not reset the filters, so the labels
// show whatever values the statics already hold.
_showchoices();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/** Back closes the choice list when it is open; otherwise the screen closes. */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// While the choice list is open, Back only hides it and leaves the filter unchanged. Returning
// true stops onKeyDown from closing the screen.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._pick.getVisible()) {
mostCurrent._pick.setVisible(false);
return true;
 };
return false;
}
public static String  _style(ListViewWrapper _lv) throws Exception{
// Used by both lists so results and choices share one look: each row is 8% of the screen height,
// with right-aligned, vertically centred text.
_lv.getSingleLineLayout().setItemHeight(Common.PerYToCurrent(8F,mostCurrent.activityBA));
_lv.getSingleLineLayout().Label.setTextSize(17F);
_lv.getSingleLineLayout().Label.setTextColor(Colors.Black);
_lv.getSingleLineLayout().Label.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
_lv.getSingleLineLayout().Label.setTypeface(main.typeface.getObject());
return "";
}
/** A label that opens the choice list; its click raises <event>_click. */
public static String  _choice(LabelWrapper _lbl,String _event,float _x,float _y,float _w) throws Exception{
_lbl.Initialize(mostCurrent.activityBA,_event);
// x, y and w are percentages of the screen width or height, and every label is 7% of the height
// tall.
mostCurrent._activity.AddView(_lbl.getObject(),Common.PerXToCurrent(_x,mostCurrent.activityBA),Common.PerYToCurrent(_y,mostCurrent.activityBA),Common.PerXToCurrent(_w,mostCurrent.activityBA),Common.PerYToCurrent(7F,mostCurrent.activityBA));
_lbl.setTextColor(Colors.Black);
_lbl.setTextSize(16F);
_lbl.setGravity(Gravity.CENTER);
_lbl.setTypeface(main.typeface.getObject());
_lbl.setBackground(mycode._creategradientbackground(mostCurrent.activityBA,Colors.RGB(240,240,240),Common.DipToCurrent(12)).getObject());
return "";
}
/** Bottom bar: buttons centred on 10/30/50/70/90% of the width, as users builds it. */
public static String  _navbar() throws Exception{
PanelWrapper _pans = new PanelWrapper();
_pans.Initialize(mostCurrent.activityBA,"pans");
mostCurrent._activity.AddView(_pans.getObject(),0,Common.PerYToCurrent(92F,mostCurrent.activityBA),Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
_pans.setColor(Colors.RGB(250,250,250));
// Events and icons are paired by index.
String[] _events = new String[]{"person","search","home","messag","seting"};
String[] _icons = new String[]{"person2.png","search2.png","home2.png","messag2.png","seting2.png"};
for (int _i = 0; _i <= 4; _i++) {
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,_events[_i]);
// For i = 2 the left edge is 50% of the width minus 2% of the height and the side is 4% of the
// height, so the button is centred at 50%. Its top at 2% of the height leaves it vertically
// centred in the 8% bar.
_pans.AddView(_b.getObject(),Common.PerXToCurrent(10F+20F*_i,mostCurrent.activityBA)-Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA));
_b.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),_icons[_i]).getObject());
 }
return "";
}
/** Writes the filters into their labels; 0 shows "any". */
public static String  _showchoices() throws Exception{
String _any = "\u0647\u0645\u0647";
// The province value is read at _ostan-1 because its pick list skips nothing (skip 0). Tapping
// position 3 stores 3, and the label shows the name at index 2.
mostCurrent._lblostan.setText(BA.ObjectToCharSequence("\u0627\u0633\u062a\u0627\u0646: "+(_ostan==0 ? _any : BA.ObjectToString(mycode._getprovincenames(mostCurrent.activityBA).Get(_ostan-1)))));
// The city is shown only when a province is also set, because city lists are fetched per province.
mostCurrent._lblshahr.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631: "+(_ostan==0||_shahr==0 ? _any : BA.ObjectToString(mycode._getcitiesbyprovince(mostCurrent.activityBA,_ostan).Get(_shahr-1)))));
// Gender and year lists were shown with skip 1, so their stored value is used as the index
// directly.
mostCurrent._lblmen.setText(BA.ObjectToCharSequence("\u062c\u0646\u0633\u06cc\u062a: "+(_men==0 ? _any : BA.ObjectToString(mycode._getgenderoptions(mostCurrent.activityBA).Get(_men)))));
mostCurrent._lblold1.setText(BA.ObjectToCharSequence("\u0645\u062a\u0648\u0644\u062f \u0627\u0632: "+(_old1==0 ? _any : BA.ObjectToString(mycode._getbirthyears(mostCurrent.activityBA).Get(_old1)))));
mostCurrent._lblold2.setText(BA.ObjectToCharSequence("\u062a\u0627: "+(_old2==0 ? _any : BA.ObjectToString(mycode._getbirthyears(mostCurrent.activityBA).Get(_old2)))));
return "";
}
/** Fills the choice list with "any" then items (from index _skip on, past a placeholder); position p gives value p. */
public static String  _showpick(String _field,List _items,int _skip) throws Exception{
// Row 0 is always the first entry, so tapping it stores 0, which the filters treat as any.
mostCurrent._pick.Clear();
mostCurrent._pick.AddSingleLine(BA.ObjectToCharSequence("\u0647\u0645\u0647"));
// With _skip 1, the item at index 1 lands at position 1, so the value equals the list index. With
// _skip 0, item 0 lands at position 1, so readers subtract one.
for (int _i = _skip; _i <= _items.getSize()-1; _i++) {
mostCurrent._pick.AddSingleLine(BA.ObjectToCharSequence(_items.Get(_i)));
 }
// _pick_itemclick uses this to know which filter the tap belongs to.
_picking = _field;
mostCurrent._pick.setVisible(true);
return "";
}
public static String  _ostan_click() throws Exception{
_showpick("ostan",mycode._getprovincenames(mostCurrent.activityBA),0);
return "";
}
public static String  _shahr_click() throws Exception{
// The city list depends on the province, so without a province the user only gets a toast.
if (_ostan==0) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0628\u062a\u062f\u0627 \u0627\u0633\u062a\u0627\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),false);
return "";
 };
_showpick("shahr",mycode._getcitiesbyprovince(mostCurrent.activityBA,_ostan),0);
return "";
}
public static String  _men_click() throws Exception{
_showpick("men",mycode._getgenderoptions(mostCurrent.activityBA),1);
return "";
}
public static String  _old1_click() throws Exception{
_showpick("old1",mycode._getbirthyears(mostCurrent.activityBA),1);
return "";
}
public static String  _old2_click() throws Exception{
_showpick("old2",mycode._getbirthyears(mostCurrent.activityBA),1);
return "";
}
public static String  _pick_itemclick(int _position,Object _value) throws Exception{
// switchObjectToInt gives the position of _picking among these names. A value matching none of
// them changes nothing and only hides the list.
switch (BA.switchObjectToInt(_picking,"ostan","shahr","men","old1","old2")) {
// Choosing a different province clears the city, whose index referred to the old province's list.
// Choosing the same province again keeps it.
case 0: if (_ostan!=_position) { _shahr = 0; }; _ostan = _position; break;
case 1: _shahr = _position; break;
case 2: _men = _position; break;
case 3: _old1 = _position; break;
case 4: _old2 = _position; break;
}
mostCurrent._pick.setVisible(false);
_showchoices();
return "";
}
/** search.php me, ostan, shahr, men, old1, old2 (birth years, earlier first; 0 = any); the reply goes to message_recieved. */
public static String  _find_click() throws Exception{
// A set index becomes 1386 minus the index, and 0 stays 0. For example, old1 = 3 and old2 = 10
// give 1383 and 1376; the swap below turns them into 1376 and 1383, so the smaller is sent first.
int _y1 = _old1==0 ? 0 : 1386-_old1;
int _y2 = _old2==0 ? 0 : 1386-_old2;
// The swap happens only when both are set, so a single bound is sent in its own field.
if (_y1>0 && _y2>0 && _y1>_y2) {
int _t = _y1;
_y1 = _y2;
_y2 = _t;
 };
// The dialog stays up until _load hides it at its start.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648"),true);
httpjob _job = new httpjob();
// The job name and message_recieved as target route the reply as the class comment says.
_job._initialize(processBA,"search",message_recieved.getObject());
// Only _myid is URL-encoded; the other fields are ints and go into the body as digits.
_job._poststring(main.serverUrl+"search.php","me="+new StringUtils().EncodeUrl(_myid,"UTF8")+"&ostan="+_ostan+"&shahr="+_shahr+"&men="+_men+"&old1="+_y1+"&old2="+_y2);
return "";
}
/** Lists _search1's users: name, age and place, as the other lists show them. */
public static String  _load() throws Exception{
// Hidden first, so every path, including the early return, closes the dialog.
Common.ProgressDialogHide();
mostCurrent._result.Clear();
// The list and _results are emptied before parsing, so a failed reply leaves no rows and nothing
// to tap.
_results.Initialize();
// A reply that contains that marker, or that does not start with "{" once trimmed, is treated as a
// failed connection, and the user gets a toast.
if (_search1.contains("uyuyuyuy") || !_search1.trim().startsWith("{")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f"),false);
return "";
 };
mostCurrent._jsonparser.Initialize(_search1);
Map _m = mostCurrent._jsonparser.NextObject();
// _results becomes the reply's "users" array. The loop adds one row per entry in the same order,
// so list positions match _results indexes.
_results = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _m.Get("users"));
for (int _i = 0; _i <= _results.getSize()-1; _i++) {
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _results.Get(_i));
int _o = (int) BA.ObjectToNumber(_row.Get("ostan"));
// Province and city are read as 1-based, as the filters are, and a province of 0 leaves the place
// out. The row also shows 1403 minus "old": for example, old 1375 gives 28.
String _place = _o>0 ? " \u0627\u0632 "+BA.ObjectToString(mycode._getprovincenames(mostCurrent.activityBA).Get(_o-1))+" - "+BA.ObjectToString(mycode._getcitiesbyprovince(mostCurrent.activityBA,_o).Get((int) BA.ObjectToNumber(_row.Get("shahr"))-1)) : "";
// age as biopro counts it
mostCurrent._result.AddSingleLine(BA.ObjectToCharSequence(BA.ObjectToString(_row.Get("user"))+" "+BA.ObjectToString(_row.Get("famil"))+"\u060c "+BA.NumberToString(1403-(int) BA.ObjectToNumber(_row.Get("old")))+" \u0633\u0627\u0644\u0647"+_place));
 }
// An empty "users" array shows a toast and leaves the list empty.
if (_results.getSize()==0) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f"),false);
 };
return "";
}
/** Sets chat's statics as liked does (id, name, family, picture) before biopro reads them. */
public static String  _result_itemclick(int _position,Object _value) throws Exception{
// The position indexes _results directly, because _load added the rows in the same order.
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _results.Get(_position));
chat._receivername = BA.ObjectToString(_row.Get("id"));
chat._firstname = BA.ObjectToString(_row.Get("user"));
chat._lastname = BA.ObjectToString(_row.Get("famil"));
chat._picpro = BA.ObjectToString(_row.Get("picpro"));
// The chat statics must already be set when StartActivity runs, since biopro reads them.
Common.StartActivity(processBA,biopro.getObject());
mycode._setactivityanimation(mostCurrent.activityBA,"file3","file4");
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are made on each creation, before activity_create initializes and adds them, so
// each new instance gets its own views.
mostCurrent._title = new LabelWrapper();
mostCurrent._lblostan = new LabelWrapper();
mostCurrent._lblshahr = new LabelWrapper();
mostCurrent._lblmen = new LabelWrapper();
mostCurrent._lblold1 = new LabelWrapper();
mostCurrent._lblold2 = new LabelWrapper();
mostCurrent._lblfind = new LabelWrapper();
mostCurrent._result = new ListViewWrapper();
mostCurrent._pick = new ListViewWrapper();
mostCurrent._jsonparser = new JSONParser();
return "";
}
public static String  _process_globals() throws Exception{
_search1 = "";
_myid = "";
_picking = "";
_ostan = 0;
_shahr = 0;
_men = 0;
_old1 = 0;
_old2 = 0;
// A new List that is not yet initialized; _load initializes it before use.
_results = new List();
return "";
}
public static String  _person_click() throws Exception{
// Each nav handler starts its target and finishes this screen, so screens do not pile up. The
// filters are statics and outlive the screen.
Common.StartActivity(processBA,person1.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _home_click() throws Exception{
Common.StartActivity(processBA,users.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _messag_click() throws Exception{
Common.StartActivity(processBA,messag1.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _seting_click() throws Exception{
Common.StartActivity(processBA,seting1.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
}

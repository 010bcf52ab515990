/*
 * Builds and runs the editor for my own profile. activity_create lays out the views and posts
 * person2.php. JobDone routes each reply by job name: the profile reply fills the fields and the
 * static choice numbers, and an upload reply sets picpro or adds to pics1. The save reply marks
 * the login row and moves on to users. The choice values live in static ints shared by
 * _showchoices, _showpick and _pick_itemclick. A chosen picture must be uploaded before
 * person1.php is called, because the upload reply is what starts the save.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * My profile: shows the logged-in user's own profile (person2.php with me = user = my id) and saves
 * the edited fields to person1.php. A successful save marks the profile as done
 * (login.show_login_panel = 2) and goes on to users. Choices (gender, birth year, province, city)
 * come from mycode's lists and are picked from a list laid over the screen.
 */
public class person1 extends Activity implements B4AActivity{
	public static person1 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;
/** A picture file in File.DirInternal to upload as the profile picture on save; send_service also uses it for chat pictures. */
public static String _selectedimagepath = "";
/**
 * Read from login_user in activity_create; sent as me in every request and used in copied picture
 * names.
 */
public static String _myid = "";
/**
 * Which choice the open list is for; _pick_itemclick switches on it.
 */
public static String _picking = "";
/**
 * Profile picture URL, taken from the loaded profile or from the last upload; save sends whatever
 * it holds.
 */
public static String _picpro = "";
/**
 * Gallery entries as received, extended by each gallery upload and sent back on save.
 */
public static String _pics1 = "";
/** Chosen values, 0 = unset: men (1 man, 2 woman), old (index into mycode._getbirthyears), ostan and shahr (1-based). */
public static int _men = 0;
public static int _old = 0;
public static int _ostan = 0;
public static int _shahr = 0;
/**
 * Set when the loaded profile already has a gender or after a successful save; while set,
 * men_click opens no list.
 */
public static boolean _menlocked = false;
public Common __c = null;
public LabelWrapper _title = null;
public ImageViewWrapper _img = null;
public EditTextWrapper _edtuser = null;
public EditTextWrapper _edtfamil = null;
public EditTextWrapper _edtbio = null;
public LabelWrapper _lblmen = null;
public LabelWrapper _lblold = null;
public LabelWrapper _lblostan = null;
public LabelWrapper _lblshahr = null;
public LabelWrapper _lblsave = null;
/**
 * Choice list over the whole screen, hidden except while a choice is being made.
 */
public ListViewWrapper _pick = null;
/** pics1's pictures, the add-image entry last. */
public ScrollViewWrapper _gallery = null;
public JSONParser _jsonparser = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance creates the process BA; later ones finish the unfinished
		// instance left in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.person1");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (person1).");
				p.finish();
			}
		}
        // Events stay paused and no activity BA is exposed until the first layout pass has
        // finished.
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
        // A newer instance may have become current while this one waited for layout; then nothing
        // is built.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.person1");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        // globals runs before activity_create so that the wrappers and reset statics exist when
        // the views are added.
        initializeGlobals();
        BA.LogInfo("** Activity (person1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one does not raise
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (person1) Resume **");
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
			// Stops once the layout is done or when no instance is current.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so it polls again after 5
			// ms.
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
		return person1.class;
	}
	/**
	 * Caches whether activity_keypress exists, looked up on the first key press of this instance.
	 */
	private Boolean onKeySubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result from activity_keypress consumes the key.
            if (res == null || res == true)
                return true;
            // When activity_keypress returns false, back finishes the activity directly.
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
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (person1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that runnables posted earlier find no current instance and return.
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
        // Before the first layout, afterFirstLayout raises resume itself; afterwards resume is
        // posted so it runs after onResume returns.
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
            person1 mc = mostCurrent;
			// Skips when the activity paused again, or another instance became current, before the
			// message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (person1) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Results of activities started through processBA, such as the content chooser in
         // _choose, are forwarded so their result events fire.
         processBA.onActivityResult(requestCode, resultCode, data);
     }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
        try {
            // The main class is found by package name at run time; any failure is rethrown as an
            // unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Title bar (top 8%), picture, the fields two per row, bio, save, the gallery, the nav bar (bottom 8%) and the
 * hidden choice list over all of it. Then asks person2.php for my own profile.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
mostCurrent._title.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._title.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._title.setText(BA.ObjectToCharSequence("    \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0645\u0646"));
mostCurrent._title.setTextColor(Colors.White);
mostCurrent._title.setTextSize(20F);
mostCurrent._title.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._title.setColor(Colors.RGB(81,125,162));
mostCurrent._title.setTypeface(main.typeface.getObject());
mostCurrent._img.Initialize(mostCurrent.activityBA,"img");
// The picture is centred across: its left edge is 50% of the width minus 5% of the height, and it
// is 10% of the height wide.
mostCurrent._activity.AddView(mostCurrent._img.getObject(),Common.PerXToCurrent(50F,mostCurrent.activityBA)-Common.PerYToCurrent(5F,mostCurrent.activityBA),Common.PerYToCurrent(9F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA),Common.PerYToCurrent(12F,mostCurrent.activityBA));
mostCurrent._img.setGravity(Gravity.FILL);
// right column first (the app reads right to left)
_field(mostCurrent._edtuser,"\u0646\u0627\u0645",51,23,45,7);
// _field takes x and width in percent of the screen width, y and height in percent of the height:
// 51 to 96 and 4 to 49 make two 45% columns with a 2% gap.
_field(mostCurrent._edtfamil,"\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",4,23,45,7);
// The choice labels use the same two columns, in rows at 32% and 41%.
_choice(mostCurrent._lblmen,"men",51,32);
_choice(mostCurrent._lblold,"old",4,32);
_choice(mostCurrent._lblostan,"ostan",51,41);
_choice(mostCurrent._lblshahr,"shahr",4,41);
// Bio spans both columns, from 50% to 70% down.
_field(mostCurrent._edtbio,"\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0646",4,50,92,20);
mostCurrent._edtbio.setGravity(Gravity.RIGHT+Gravity.TOP);
mostCurrent._lblsave.Initialize(mostCurrent.activityBA,"save");
// Save runs from 73% to 80% down, the gallery from 81% to 91%, and the nav bar starts at 92%.
mostCurrent._activity.AddView(mostCurrent._lblsave.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(73F,mostCurrent.activityBA),Common.PerXToCurrent(92F,mostCurrent.activityBA),Common.PerYToCurrent(7F,mostCurrent.activityBA));
mostCurrent._lblsave.setText(BA.ObjectToCharSequence("\u0630\u062e\u06cc\u0631\u0647"));
mostCurrent._lblsave.setTextColor(Colors.White);
mostCurrent._lblsave.setTextSize(18F);
mostCurrent._lblsave.setGravity(Gravity.CENTER);
mostCurrent._lblsave.setTypeface(main.typeface.getObject());
mostCurrent._lblsave.setBackground(mycode._creategradientbackground(mostCurrent.activityBA,Colors.RGB(81,125,162),Common.DipToCurrent(12)).getObject());
mostCurrent._gallery.Initialize(mostCurrent.activityBA,0);
mostCurrent._activity.AddView(mostCurrent._gallery.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(81F,mostCurrent.activityBA),Common.PerXToCurrent(92F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
_navbar();
// the choice list covers the whole screen while a choice is made
mostCurrent._pick.Initialize(mostCurrent.activityBA,"pick");
// Added last, so it is drawn above every other view when shown.
mostCurrent._activity.AddView(mostCurrent._pick.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(100F,mostCurrent.activityBA));
mostCurrent._pick.setColor(Colors.White);
mostCurrent._pick.getSingleLineLayout().setItemHeight(Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._pick.getSingleLineLayout().Label.setTextSize(18F);
mostCurrent._pick.getSingleLineLayout().Label.setTextColor(Colors.Black);
mostCurrent._pick.getSingleLineLayout().Label.setGravity(Gravity.CENTER);
mostCurrent._pick.getSingleLineLayout().Label.setTypeface(main.typeface.getObject());
mostCurrent._pick.setVisible(false);
// a path left by send_service names a chat picture, not a profile picture
_selectedimagepath = "";
// My id is the user column of the first login_user row.
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbLogin.ExecQuery("SELECT user FROM login_user"));
_c.setPosition(0);
_myid = _c.GetString("user");
_c.Close();
// Shows every placeholder first, since _globals has just reset all choices to 0.
_showchoices();
// The progress dialog stays until JobDone hides it for the person1 job.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc"),false);
httpjob _job = new httpjob();
// Job name person1 selects the profile branch in _jobdone, and getObject makes this activity the
// JobDone target.
_job._initialize(processBA,"person1",getObject());
// me and user are both my id, so the reply is my own profile.
_job._poststring(main.serverUrl+"person2.php","me="+_enc(_myid)+"&user="+_enc(_myid));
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
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._pick.getVisible()) {
mostCurrent._pick.setVisible(false);
return true;
 };
// Returning false lets onKeyDown finish the screen on back.
return false;
}
/**
 * Adds an edit text at percent coordinates, aligned right and centred vertically, on a rounded
 * light-grey background with a 12 dip radius.
 */
public static String  _field(EditTextWrapper _edt,String _hint,float _x,float _y,float _w,float _h) throws Exception{
_edt.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_edt.getObject(),Common.PerXToCurrent(_x,mostCurrent.activityBA),Common.PerYToCurrent(_y,mostCurrent.activityBA),Common.PerXToCurrent(_w,mostCurrent.activityBA),Common.PerYToCurrent(_h,mostCurrent.activityBA));
_edt.setHint(_hint);
_edt.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
_edt.setBackground(mycode._creategradientbackground(mostCurrent.activityBA,Colors.RGB(240,240,240),Common.DipToCurrent(12)).getObject());
return "";
}
/** A label that opens the choice list; its click raises <event>_click. */
public static String  _choice(LabelWrapper _lbl,String _event,float _x,float _y) throws Exception{
_lbl.Initialize(mostCurrent.activityBA,_event);
// Position in percent; the size is fixed at 45% of the width by 7% of the height.
mostCurrent._activity.AddView(_lbl.getObject(),Common.PerXToCurrent(_x,mostCurrent.activityBA),Common.PerYToCurrent(_y,mostCurrent.activityBA),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(7F,mostCurrent.activityBA));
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
String[] _events = new String[]{"person","search","home","messag","seting"};
String[] _icons = new String[]{"person2.png","search2.png","home2.png","messag2.png","seting2.png"};
for (int _i = 0; _i <= 4; _i++) {
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,_events[_i]);
// Each button is a square 4% of the height wide, so its left edge is the centre minus 2% of the
// height; for i = 2 the centre is 50% of the width.
_pans.AddView(_b.getObject(),Common.PerXToCurrent(10F+20F*_i,mostCurrent.activityBA)-Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA));
_b.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),_icons[_i]).getObject());
 }
return "";
}
/** Writes the chosen values into their labels; 0 shows the list's placeholder. */
public static String  _showchoices() throws Exception{
// men and old index their lists directly, with 0 reading each list's first item.
mostCurrent._lblmen.setText(BA.ObjectToCharSequence(mycode._getgenderoptions(mostCurrent.activityBA).Get(_men)));
mostCurrent._lblold.setText(BA.ObjectToCharSequence(mycode._getbirthyears(mostCurrent.activityBA).Get(_old)));
// ostan is 1-based over a list that starts at the first province, so it reads index ostan - 1; 0
// shows a fixed text.
mostCurrent._lblostan.setText(BA.ObjectToCharSequence(_ostan==0 ? "\u0627\u0633\u062a\u0627\u0646" : mycode._getprovincenames(mostCurrent.activityBA).Get(_ostan-1)));
// mycode's case 0 is the city placeholder; case n is the cities of province n
mostCurrent._lblshahr.setText(BA.ObjectToCharSequence(_ostan==0||_shahr==0 ? mycode._getcitiesbyprovince(mostCurrent.activityBA,0).Get(0) : mycode._getcitiesbyprovince(mostCurrent.activityBA,_ostan).Get(_shahr-1)));
return "";
}
/** Fills the choice list from items (from index _skip on, past a placeholder); position p gives value p+1. */
public static String  _showpick(String _field,List _items,int _skip) throws Exception{
mostCurrent._pick.Clear();
// Example: for men with skip 1, list position 0 shows item 1 and yields value 1, which
// _showchoices reads back as Get(1).
for (int _i = _skip; _i <= _items.getSize()-1; _i++) {
mostCurrent._pick.AddSingleLine(BA.ObjectToCharSequence(_items.Get(_i)));
 }
// Set before the list is shown, because _pick_itemclick decides from it where the value goes.
_picking = _field;
mostCurrent._pick.setVisible(true);
return "";
}
public static String  _men_click() throws Exception{
// mycode's placeholder says the gender cannot be changed once saved
if (_menlocked) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062c\u0646\u0633\u06cc\u062a \u0642\u0627\u0628\u0644 \u062a\u063a\u06cc\u06cc\u0631 \u0646\u06cc\u0633\u062a"),false);
return "";
 };
_showpick("men",mycode._getgenderoptions(mostCurrent.activityBA),1);
return "";
}
public static String  _old_click() throws Exception{
_showpick("old",mycode._getbirthyears(mostCurrent.activityBA),1);
return "";
}
public static String  _ostan_click() throws Exception{
_showpick("ostan",mycode._getprovincenames(mostCurrent.activityBA),0);
return "";
}
public static String  _shahr_click() throws Exception{
// The city list depends on the province, so none is offered until a province is chosen.
if (_ostan==0) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0628\u062a\u062f\u0627 \u0627\u0633\u062a\u0627\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),false);
return "";
 };
// The city list of province _ostan is shown from index 0, so position p becomes city p + 1.
_showpick("shahr",mycode._getcitiesbyprovince(mostCurrent.activityBA,_ostan),0);
return "";
}
public static String  _pick_itemclick(int _position,Object _value) throws Exception{
int _v = _position+1;
switch (BA.switchObjectToInt(_picking,"men","old","ostan","shahr")) {
case 0: _men = _v; break;
case 1: _old = _v; break;
// A different province clears the city, since city numbers count within one province; picking the
// same province keeps the city.
case 2: if (_ostan!=_v) { _shahr = 0; }; _ostan = _v; break;
case 3: _shahr = _v; break;
}
mostCurrent._pick.setVisible(false);
_showchoices();
return "";
}
/** Shows person2.php's [profile] (see AppServer: user, famil, men, old = birth year, ostan, shahr, bio, picpro, pics1). */
public static String  _showprofile(String _reply) throws Exception{
mostCurrent._jsonparser.Initialize(_reply);
// The reply is a JSON array and only its first object is used; an empty array throws at Get(0).
List _rows = mostCurrent._jsonparser.NextArray();
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _rows.Get(0));
mostCurrent._edtuser.setText(BA.ObjectToCharSequence(_m.Get("user")));
mostCurrent._edtfamil.setText(BA.ObjectToCharSequence(_m.Get("famil")));
mostCurrent._edtbio.setText(BA.ObjectToCharSequence(_m.Get("bio")));
_men = (int) BA.ObjectToNumber(_m.Get("men"));
// A gender already stored on the server locks the gender choice.
_menlocked = _men>0;
// birth year y sits at index 1386-y of mycode._getbirthyears (1385 .. 1303)
int _year = (int) BA.ObjectToNumber(_m.Get("old"));
// Example: 1370 gives index 16; a year outside 1303 to 1385 leaves old at 0, so save asks for it
// again.
_old = (_year>=1303 && _year<=1385) ? 1386-_year : 0;
_ostan = (int) BA.ObjectToNumber(_m.Get("ostan"));
_shahr = (int) BA.ObjectToNumber(_m.Get("shahr"));
_picpro = BA.ObjectToString(_m.Get("picpro"));
_pics1 = BA.ObjectToString(_m.Get("pics1"));
_showchoices();
// The views are refreshed only after all statics are set, because _showpicture reads _men for the
// avatar.
_showpicture();
_showgallery();
return "";
}
public static String  _showpicture() throws Exception{
// An empty picpro, or the server's add-image URL, counts as no picture, and the gender avatar is
// set as the background.
if (_picpro.equals("") || _picpro.equals(main.serverUrl+"user_prof/addimg.png")) {
mostCurrent._img.setBackground((Drawable) mycode._getdefaultavatar(mostCurrent.activityBA,_men));
 }else {
Picasso _picasso = new Picasso();
_picasso.Initialize(processBA);
// Resized to the view's current size and centre-cropped, with the gender avatar shown while
// loading.
_picasso.LoadUrl(_picpro).Resize(mostCurrent._img.getWidth(),mostCurrent._img.getHeight()).PlaceholderDrawable((Drawable) mycode._getdefaultavatar(mostCurrent.activityBA,_men)).CenterCrop().IntoImageView(mostCurrent._img.getObject());
 };
return "";
}
/** pics1 parsed as biopro does ("1,<url>" entries split by ";"), in rows from the right; the last entry adds a picture. */
public static String  _showgallery() throws Exception{
PanelWrapper _p = mostCurrent._gallery.getPanel();
// Cleared first, so each call rebuilds the whole gallery from _pics1.
_p.RemoveAllViews();
String[] _entries = Regex.Split(";",_pics1);
int _size = Common.PerYToCurrent(10F,mostCurrent.activityBA);
// Thumbnails are squares 10% of the height, with at least one per row even when the view is
// narrower.
int _perrow = Math.max(1,mostCurrent._gallery.getWidth()/_size);
for (int _i = 0; _i <= _entries.length-1; _i++) {
String[] _parts = Regex.Split(",",_entries[_i]);
// Only entries flagged 1 get a view, but every entry keeps its index, so a skipped entry leaves a
// gap.
if (_parts[0].equals("1")) {
ImageViewWrapper _im = new ImageViewWrapper();
// Only the last entry raises addimg_click.
_im.Initialize(mostCurrent.activityBA,_i==_entries.length-1 ? "addimg" : "");
// Entry i sits in column i mod perrow counted from the right, and in row i / perrow; for example
// width 900, size 100 and perrow 9 put i = 10 at x 700, y 100, with a 4 dip gap between pictures.
_p.AddView(_im.getObject(),mostCurrent._gallery.getWidth()-(_i%_perrow+1)*_size,_i/_perrow*_size,_size-Common.DipToCurrent(4),_size-Common.DipToCurrent(4));
Picasso _picasso = new Picasso();
_picasso.Initialize(processBA);
_picasso.LoadUrl(_parts[1]).Resize(_im.getWidth(),_im.getHeight()).CenterCrop().IntoImageView(_im.getObject());
 };
 }
// Rows are rounded up: 10 entries at 9 per row give (10 + 8) / 9 = 2 rows, 200 px.
_p.setHeight((_entries.length+_perrow-1)/_perrow*_size);
return "";
}
/** The picture chosen in Android's picker: "profilepic" or "gallerypic" gets it. */
public static String  _choose(String _event) throws Exception{
Phone.ContentChooser _chooser = new Phone.ContentChooser();
// The event name makes the chooser raise <event>_result, so profilepic and gallerypic reach
// separate handlers.
_chooser.Initialize(processBA,_event);
_chooser.Show("image/*","\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u0648\u06cc\u0631");
return "";
}
/** Copies a chosen picture into DirInternal under a new name, which it gives. */
public static String  _copypicked(String _dir,String _filename) throws Exception{
// The current time in the name keeps a later pick from overwriting an earlier copy.
String _name = "prof_"+_myid+"_"+BA.NumberToString(DateTime.getNow())+".jpg";
File.Copy(_dir,_filename,File.getDirInternal(),_name);
return _name;
}
public static String  _img_click() throws Exception{
_choose("profilepic");
return "";
}
/** Shown at once; save uploads it. */
public static String  _profilepic_result(boolean _success,String _dir,String _filename) throws Exception{
// A cancelled pick leaves the picture and _selectedimagepath unchanged.
if (!_success) return "";
_selectedimagepath = _copypicked(_dir,_filename);
// The local copy shows at once; picpro keeps the old URL until the upload reply replaces it.
mostCurrent._img.setBitmap(Common.LoadBitmap(File.getDirInternal(),_selectedimagepath).getObject());
return "";
}
public static String  _addimg_click() throws Exception{
_choose("gallerypic");
return "";
}
/** Uploaded at once (uploadimg.php, as save uploads the profile picture); "gallery" puts it in pics1. */
public static String  _gallerypic_result(boolean _success,String _dir,String _filename) throws Exception{
if (!_success) return "";
String _name = _copypicked(_dir,_filename);
// The dialog stays until JobDone for the gallery job hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647"),false);
_upload("gallery",_name);
return "";
}
/** uploadimg.php: the file in DirInternal; job _jobname gets its URL. */
public static String  _upload(String _jobname,String _name) throws Exception{
httpjob _job = new httpjob();
_job._initialize(processBA,_jobname,getObject());
// The file name goes URL-encoded in the query and the bytes as the body; JobDone takes the reply
// as the URL when it starts with http.
_job._postfile(main.serverUrl+"uploadimg.php?FileName="+_enc(_name),File.getDirInternal(),_name);
return "";
}
/** Name, gender, birth year, province and city are needed (lists show only users with a place). */
public static String  _save_click() throws Exception{
// A name of only spaces counts as empty.
if (mostCurrent._edtuser.getText().trim().equals("")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),false);
return "";
 };
// Each choice must be non-zero, that is, picked in the list or loaded from the server.
if (_men==0 || _old==0 || _ostan==0 || _shahr==0) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062c\u0646\u0633\u06cc\u062a\u060c \u0633\u0627\u0644 \u062a\u0648\u0644\u062f\u060c \u0627\u0633\u062a\u0627\u0646 \u0648 \u0634\u0647\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),false);
return "";
 };
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647"),false);
// a chosen picture goes up first; its URL becomes picpro
if (!_selectedimagepath.equals("") && File.Exists(File.getDirInternal(),_selectedimagepath)) {
_upload("upload",_selectedimagepath);
// Returns here because JobDone's upload branch calls _save after the reply, so the new URL is the
// one sent.
return "";
 };
_save();
return "";
}
/** person1.php: me plus the nine profile fields, old as the birth year. */
public static String  _save() throws Exception{
httpjob _job = new httpjob();
_job._initialize(processBA,"save",getObject());
// Text values are URL-encoded and numbers sent as they are; old is turned back into a year, so
// index 16 sends 1386 - 16 = 1370. bio is sent untrimmed.
_job._poststring(main.serverUrl+"person1.php","me="+_enc(_myid)+"&user="+_enc(mostCurrent._edtuser.getText().trim())+"&famil="+_enc(mostCurrent._edtfamil.getText().trim())+"&men="+_men+"&old="+(1386-_old)+"&ostan="+_ostan+"&shahr="+_shahr+"&bio="+_enc(mostCurrent._edtbio.getText())+"&picpro="+_enc(_picpro)+"&pics1="+_enc(_pics1));
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
// Hidden for every job, whether it succeeded or not.
Common.ProgressDialogHide();
// On failure no branch runs, so a failed upload also sends no save.
if (!_job._success) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0636\u0639\u06cc\u0641 \u0627\u0633\u062a"),false);
return "";
 };
switch (BA.switchObjectToInt(_job._jobname,"person1","upload","save","gallery")) {
case 0: {
_showprofile(_job._getstring());
 break; }
case 1: {
// A reply that does not start with http keeps the old picpro; the save is sent either way.
if (_job._getstring().startsWith("http")) {
_picpro = _job._getstring().trim();
_selectedimagepath = "";
_showpicture();
 };
// Shown again because it was hidden at the top of JobDone.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647"),false);
_save();
 break; }
case 2: {
if (_job._getstring().trim().equals("ok")) {
// The UPDATE has no WHERE clause, so every login row gets show_login_panel = 2.
main.dbLogin.ExecNonQuery2("UPDATE login SET show_login_panel = ?",Common.ArrayToList(new Object[]{2}));
_menlocked = true;
Common.StartActivity(processBA,users.getObject());
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
// Finished after users is started, so this screen leaves the back stack.
mostCurrent._activity.Finish();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f"),false);
 };
 break; }
case 3: {
// the new picture's entry goes before the add-image one
if (_job._getstring().startsWith("http")) {
// Example: with "1,a;1,add", k is 4 and the result is "1,a;1,new;1,add"; with no ";" k is 0 and
// the new entry goes first.
int _k = _pics1.lastIndexOf(";")+1;
_pics1 = _pics1.substring(0,_k)+"1,"+_job._getstring().trim()+";"+_pics1.substring(_k);
_showgallery();
 };
 break; }
}
;
return "";
}
public static String  _enc(String _s) throws Exception{
// Each value is URL-encoded as UTF-8 because the request body is sent form-urlencoded.
return new StringUtils().EncodeUrl(_s,"UTF8");
}
/**
 * Runs for every new instance, so the choices and picture state from an earlier visit are cleared
 * before the profile reply arrives.
 */
public static String  _globals() throws Exception{
mostCurrent._title = new LabelWrapper();
mostCurrent._img = new ImageViewWrapper();
mostCurrent._edtuser = new EditTextWrapper();
mostCurrent._edtfamil = new EditTextWrapper();
mostCurrent._edtbio = new EditTextWrapper();
mostCurrent._lblmen = new LabelWrapper();
mostCurrent._lblold = new LabelWrapper();
mostCurrent._lblostan = new LabelWrapper();
mostCurrent._lblshahr = new LabelWrapper();
mostCurrent._lblsave = new LabelWrapper();
mostCurrent._pick = new ListViewWrapper();
mostCurrent._gallery = new ScrollViewWrapper();
mostCurrent._jsonparser = new JSONParser();
_men = 0;
_old = 0;
_ostan = 0;
_shahr = 0;
_menlocked = false;
_picpro = "";
_pics1 = "";
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process; _selectedimagepath is cleared again in activity_create.
_selectedimagepath = "";
_myid = "";
_picking = "";
return "";
}
/**
 * Each nav button starts its screen and finishes this one, so unsaved edits are dropped.
 */
public static String  _home_click() throws Exception{
Common.StartActivity(processBA,users.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _search_click() throws Exception{
Common.StartActivity(processBA,serch1.getObject());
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

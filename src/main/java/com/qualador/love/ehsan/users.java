/*
 * Shows a scrolling list of user cards read from the local users table, under a bottom navigation
 * bar with unread-message and settings badges. On create it builds the list, the nav bar and a
 * full-screen splash on top, posts the user request to the server, and starts an error timer that
 * reposts that request on every tick. _loadusers stops the timer, reopens the shared users cursor,
 * rebuilds the set of liked ids, attaches a fresh adapter and hides the splash. The adapter
 * callbacks read the row at each position from that shared cursor. Click handlers read packed data
 * back from view tags, then open other screens or toggle likes in the local like table and on the
 * server. The Android lifecycle methods forward each event into the BA event runtime, keyed by
 * lowercase sub names.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import com.aghajari.rv.Amir_RVAdapter;
import com.aghajari.rv.Amir_RecyclerView;

import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;
import uk.co.martinpearman.b4a.squareup.picasso.RequestBuilder;

public class users extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub below reaches its views through it, so those subs assume
	 * an active instance.
	 */
	public static users mostCurrent;
	/**
	 * Makes WaitForLayout run afterFirstLayout once per onCreate. onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * The process-wide BA, created by the first onCreate and kept across later activity instances.
	 * All events are raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference set in onPause when the activity is not finishing. A later onCreate
     * finishes that older instance so only one stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
public Common __c = null;
public static Map _pendinglikes;
/**
 * The logged-in user name, read from the first login_user row in _activity_create and sent as the
 * me parameter in every request.
 */
public static String _currentuser = "";
public static String _mypicpro = "";
public static String _myusername = "";
public static String _savedtext = "";
public static String _temptext = "";
public static int _selectedprofileid;
/**
 * The sum of unread counts shown on the message badge. _updateunreadbadge keeps the old value when
 * no row has unread messages.
 */
public static int _unreadcount;
public static int _tempcount;
/**
 * Province names, refilled on every bind. Each row's ostan value is a 1-based index into this
 * list.
 */
public static List _provincenames;
/**
 * Cities of the bound row's province, refilled on every bind. Each row's shahr value is a 1-based
 * index into this list.
 */
public static List _citynames;
public static String _profiledir = "";
public static B4XViewWrapper.XUI _xui;
public static int _loadedrows;
public static int _retrycount;
public static int _searchmode;
public static int _pagesize;
/**
 * The cursor over the users table that all adapter callbacks share. Its row count is the item
 * count, and each bind moves its position.
 */
public SQL.CursorWrapper _userscursor = null;
public SQL.CursorWrapper _likescursor = null;
/**
 * One job object used both for the user list request and for like and unlike posts. It is
 * re-initialized with a job name and a target module before each post.
 */
public httpjob _httprequest = null;
public ImageViewWrapper _splash = null;
public JSONParser _jsonparser = null;
public List _contactslist = null;
public AppCompatBase _appcompat = null;
public RuntimePermissions _runtimepermissions = null;
public PanelWrapper _gradientpanel = null;
public TypefaceWrapper _iransansboldfont = null;
public LabelWrapper _headerlabel = null;
public LabelWrapper _onlinestatuslabel = null;
/**
 * While a row is being created these wrappers hold that row's new views. While a row is being
 * bound they are re-wrapped around the bound row's views, so they refer to whichever row was
 * touched last.
 */
public ImageViewWrapper _rowavatar = null;
public LabelWrapper _rownamelabel = null;
public LabelWrapper _messagebadge = null;
public LabelWrapper _settingsbadge = null;
public LabelWrapper _rowagelabel = null;
public LabelWrapper _rowmessageicon = null;
public LabelWrapper _rowprofileicon = null;
public LabelWrapper _rowlikebutton = null;
public GradientDrawable _rowgradient = null;
public GradientDrawable _bluegradient = null;
public Map _tempmap = null;
/**
 * Keys are the ids of users found in the like table with old=1. Binds use it to choose the red or
 * white like icon.
 */
public Map _likedids = null;
public CanvasWrapper.BitmapWrapper _manavatar = null;
public CanvasWrapper.BitmapWrapper _womanavatar = null;
public CanvasWrapper.BitmapWrapper _messageicon = null;
public CanvasWrapper.BitmapWrapper _profileicon = null;
public CanvasWrapper.BitmapWrapper _likeofficon = null;
public CanvasWrapper.BitmapWrapper _likeonicon = null;
public clvswipe _swipelayout = null;
public Phone _phone = null;
public Timer _timer1 = null;
/**
 * Fires every main.erorTime interval while enabled, and each tick reposts the user request through
 * _timereror_tick.
 */
public Timer _errortimer = null;
public Amir_RVAdapter _rowadapter = null;
/**
 * The list view that holds the cards. _activity_create builds it as a list-type view and places it
 * over the top 92%y of the screen.
 */
public Amir_RecyclerView _recyclerview = null;
public ax_rvswiperefreshlayout _refreshlayout = null;
public main _mainscreen = null;
public chat _chatscreen = null;
public send_service _send_service = null;
public messag1 _messagescreen = null;
public viweprofile _profilescreen = null;
public liked _likedscreen = null;
public meliked _melikedscreen = null;
public cropimg _cropscreen = null;
public message_recieved _message_recieved = null;
public person1 _personscreen = null;
public biopro _bioscreen = null;
public seting1 _settingsscreen = null;
public contacts1 _contactsscreen = null;
public firebasemessaging _firebaseservice = null;
public mycode _mycode = null;
public serch1 _searchscreen = null;
public starter _starterservice = null;
public tarakonesh _tarakoneshscreen = null;
public zarrin _zarrinscreen = null;
public httputils2service _httputilsservice = null;
/**
 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params to
 * the measured size and calls afterFirstLayout. It does nothing if layout already finished or no
 * instance is current.
 */
static class WaitForLayout implements Runnable {
	@Override
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixing the params to the measured pixel size keeps later percentage-based placements
		// measured against a stable root size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.users");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (users).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The weak reference to the activity BA is cleared here and set again in afterFirstLayout
		// once the new activity BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true. Either way the
        // helper is handed the same WaitForLayout instance.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs once the root layout has a size. It creates the activity BA, runs process globals and
	 * then globals, which build every wrapper that activity_create uses, and raises
	 * activity_create. If the instance is still current after that, it unpauses and raises
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.users");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so ids for this activity's views start over.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.users", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (users) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can hand control elsewhere, so the resume step is skipped when this
		// instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (users) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu through reflection so that items added during
				// activity_create appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Passes 1, MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go
				        // to the action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here. It raises activity_actionbarhomeclick and consumes the
    // selection.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return users.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on Back
		 * finishes the activity itself, and a false result on any other key returns false so the
		 * caller passes the key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (users) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (users) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume later, but only if the instance it captured is still mostCurrent
      * when it runs. A resume that is superseded in the meantime is dropped.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		@Override
		public void run() {
            users current = mostCurrent;
            if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (users) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Lets the BA deliver results of activities it started before the hook is run.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and builds this instance's wrapper objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Translates the framework's parallel arrays into one activity_permissionresult event per
 * permission, raised from a different thread.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // Each permission raises its own event with a true or false result.
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
}
/**
 * Calls main's initializeProcessGlobals through reflection on the package name. Any failure is
 * rethrown unchecked, which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Builds the whole screen. The list takes the top 92%y and the nav bar the bottom 8%y. Bitmaps and
 * gradients are loaded once for the binds to reuse. The first request is posted, and the splash is
 * added last so it is drawn over everything until _loadusers hides it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._recyclerview.Initializer(mostCurrent.activityBA,"Amir").ListView().Build();
mostCurrent._activity.AddView(mostCurrent._recyclerview.getObject(),0,Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(92.0F,mostCurrent.activityBA));
mostCurrent._activity.setColor(Colors.RGB(81,125,162));
mostCurrent._tempmap.Initialize();
// The pull-to-refresh layout wraps the list and raises refresh under the same event prefix as the
// adapter, which leads to _amir_onrefresh.
mostCurrent._refreshlayout._initialize(processBA,getObject(),"Amir",mostCurrent._recyclerview);
mostCurrent._refreshlayout._setprogressbackgroundcolorschemecolor(Colors.White);
mostCurrent._refreshlayout._setcolorschemecolors(new int[]{Colors.RGB(81,125,162)});
// Fade from transparent to dark for the bottom of each row
int[] _rowcolors = new int[]{Colors.ARGB(0,100,100,100),Colors.ARGB(240,30,30,30)};
mostCurrent._rowgradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_rowcolors);
mostCurrent._manavatar.Initialize(File.getDirAssets(),"man.jpg");
mostCurrent._womanavatar.Initialize(File.getDirAssets(),"woman.jpg");
mostCurrent._messageicon.Initialize(File.getDirAssets(),"mesw.png");
mostCurrent._profileicon.Initialize(File.getDirAssets(),"profow.png");
mostCurrent._likeofficon.Initialize(File.getDirAssets(),"like0.png");
mostCurrent._likeonicon.Initialize(File.getDirAssets(),"like1.png");
// Only the first row of login_user is read. setPosition(0) needs that table to hold at least one
// row.
SQL.CursorWrapper _logincursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbLogin.ExecQuery("SELECT * FROM login_user"));
_logincursor.setPosition(0);
_currentuser = _logincursor.GetString("user");
_logincursor.Close();
PanelWrapper _bottomnav = new PanelWrapper();
_bottomnav.Initialize(mostCurrent.activityBA,"pans");
mostCurrent._activity.AddView(_bottomnav.getObject(),0,Common.PerYToCurrent(92.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_bottomnav.setColor(Colors.RGB(250,250,250));
ButtonWrapper _btnhome = new ButtonWrapper();
_btnhome.Initialize(mostCurrent.activityBA,"home");
ButtonWrapper _btnsearch = new ButtonWrapper();
_btnsearch.Initialize(mostCurrent.activityBA,"search");
ButtonWrapper _btnsetting = new ButtonWrapper();
_btnsetting.Initialize(mostCurrent.activityBA,"seting");
ButtonWrapper _btnmessage = new ButtonWrapper();
_btnmessage.Initialize(mostCurrent.activityBA,"messag");
ButtonWrapper _btnperson = new ButtonWrapper();
_btnperson.Initialize(mostCurrent.activityBA,"person");
// Left = 10%x - 2%y with width 4%y centres the button on 10%x. On a 1080x2000 screen that gives
// left 108-40=68 and width 80, so the centre falls at 108. The other buttons use centres at 30,
// 50, 70 and 90%x.
_bottomnav.AddView(_btnperson.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA)-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
_btnperson.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"person2.png").getObject());
_bottomnav.AddView(_btnsearch.getObject(),Common.PerXToCurrent(30.0F,mostCurrent.activityBA)-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
_btnsearch.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"search2.png").getObject());
_bottomnav.AddView(_btnhome.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
_btnhome.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"home.png").getObject());
_bottomnav.AddView(_btnmessage.getObject(),Common.PerXToCurrent(70.0F,mostCurrent.activityBA)-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
_btnmessage.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"messag2.png").getObject());
// Red round background shared by both badges
int[] _badgecolors = {Colors.Red,Colors.Red};
GradientDrawable _redgradient = new GradientDrawable();
_redgradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_badgecolors);
_redgradient.setCornerRadius(Common.DipToCurrent(50));
mostCurrent._messagebadge.Initialize(mostCurrent.activityBA,"");
// The badge spans 75%x-2%y to 75%x and starts 0.5%y down, so it overlaps the upper right of the
// message button. On 1080x2000 the badge spans 770 to 810 and the button spans 716 to 796.
_bottomnav.AddView(mostCurrent._messagebadge.getObject(),Common.PerXToCurrent(75.0F,mostCurrent.activityBA)-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(0.5F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._messagebadge.setBackground(_redgradient.getObject());
mostCurrent._messagebadge.setGravity(Gravity.CENTER);
mostCurrent._messagebadge.setTextSize(9.0F);
mostCurrent._messagebadge.setTextColor(Colors.White);
mostCurrent._messagebadge.setTypeface(main.typeface.getObject());
mostCurrent._messagebadge.setVisible(false);
// The send service is started every time the screen is created.
Common.StartService(processBA,send_service.getObject());
_bottomnav.AddView(_btnsetting.getObject(),Common.PerXToCurrent(90.0F,mostCurrent.activityBA)-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
_btnsetting.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"seting2.png").getObject());
mostCurrent._settingsbadge.Initialize(mostCurrent.activityBA,"");
// Placed at 95%x against the settings button at 90%x, in the same way the message badge sits
// against its button.
_bottomnav.AddView(mostCurrent._settingsbadge.getObject(),Common.PerXToCurrent(95.0F,mostCurrent.activityBA)-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(0.5F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._settingsbadge.setVisible(false);
mostCurrent._settingsbadge.setBackground(_redgradient.getObject());
mostCurrent._settingsbadge.setGravity(Gravity.CENTER);
mostCurrent._settingsbadge.setTextSize(9.0F);
mostCurrent._settingsbadge.setTextColor(Colors.White);
// A fixed count of 1. _loadusers shows this badge only when chat._vip is 0.
mostCurrent._settingsbadge.setText(BA.ObjectToCharSequence("1"));
mostCurrent._settingsbadge.setTypeface(main.typeface.getObject());
int[] _bluecolors = new int[]{Colors.ARGB(200,64,144,217),Colors.ARGB(200,64,144,217)};
mostCurrent._bluegradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_bluecolors);
mostCurrent._bluegradient.setCornerRadius(Common.DipToCurrent(15));
// The interval comes from main.erorTime. The timer keeps calling _getjson until _loadusers
// stops it.
mostCurrent._errortimer.Initialize(processBA,"timereror",main.erorTime);
mostCurrent._errortimer.setEnabled(true);
// Posted before the splash exists. The splash is added on top right after, so it covers the screen
// while the request is pending.
_getjson();
mostCurrent._splash.Initialize(mostCurrent.activityBA,"splash");
mostCurrent._activity.AddView(mostCurrent._splash.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._splash.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"e2.jpg").getObject());
mostCurrent._splash.setGravity(Gravity.FILL);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes the badge from the local table on every resume and requests notification permission
 * when it is missing. The answer arrives as activity_permissionresult.
 */
public static String  _activity_resume() throws Exception{
_updateunreadbadge();
if (!mostCurrent._runtimepermissions.Check("android.permission.POST_NOTIFICATIONS")) {
mostCurrent._runtimepermissions.CheckAndRequest(processBA,"android.permission.POST_NOTIFICATIONS");
 };
return "";
}
/**
 * Returns the row count of the cursor opened in _loadusers. The adapter is only attached after
 * that cursor exists.
 */
public static int  _amir_getitemcount() throws Exception{
return mostCurrent._userscursor.getRowCount();
}
public static String  _amir_onbindviewholder(PanelWrapper _panel,int _position) throws Exception{
// Child indexes are fixed by the order of AddView calls in _amir_oncreateviewholder: 0 avatar, 1
// gradient panel, 2 name, 3 online status, 4 message icon, 5 profile icon, 6 like button. Adding or
// reordering a view there shifts every GetView index below.
PanelWrapper _cardpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_panel.GetView(0).getObject()));
// Every GetString below reads from this row, so the cursor must not move before the method ends.
mostCurrent._userscursor.setPosition(_position);
// The shared field is pointed at this row's view, overwriting whatever row it referred to before.
mostCurrent._rowavatar = new ImageViewWrapper();
mostCurrent._rowavatar = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_cardpanel.GetView(0).getObject()));
mostCurrent._rownamelabel = new LabelWrapper();
mostCurrent._rownamelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_cardpanel.GetView(2).getObject()));
mostCurrent._onlinestatuslabel = new LabelWrapper();
mostCurrent._onlinestatuslabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_cardpanel.GetView(3).getObject()));
mostCurrent._rowmessageicon = new LabelWrapper();
mostCurrent._rowmessageicon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_cardpanel.GetView(4).getObject()));
mostCurrent._rowprofileicon = new LabelWrapper();
mostCurrent._rowprofileicon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_cardpanel.GetView(5).getObject()));
mostCurrent._rowlikebutton = new LabelWrapper();
mostCurrent._rowlikebutton = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_cardpanel.GetView(6).getObject()));
// "00" and "11" stand for the default avatars, anything else is an image URL
if ((mostCurrent._userscursor.GetString("picpro")).equals("00")) {
mostCurrent._rowavatar.setBitmap(mostCurrent._womanavatar.getObject());
 }else if((mostCurrent._userscursor.GetString("picpro")).equals("11")) {
mostCurrent._rowavatar.setBitmap(mostCurrent._manavatar.getObject());
 }else {
Picasso _p = new Picasso();
_p.Initialize(processBA);
// Remote avatars are fetched and resized to the image view's current size. The placeholder comes
// from mycode._getdefaultavatar using the row's like column as an int.
RequestBuilder _b = _p.LoadUrl(mostCurrent._userscursor.GetString("picpro")).Resize(mostCurrent._rowavatar.getWidth(),mostCurrent._rowavatar.getHeight());
_b.PlaceholderDrawable((Drawable) mycode._getdefaultavatar(mostCurrent.activityBA,(int) Double.parseDouble(mostCurrent._userscursor.GetString("like")))).IntoImageView(mostCurrent._rowavatar.getObject());
 };
// Both lists are cleared and refilled on each bind. The city list depends on this row's ostan.
_provincenames.Initialize();
_citynames.Initialize();
_provincenames.AddAll(mycode._getprovincenames(mostCurrent.activityBA));
_citynames.AddAll(mycode._getcitiesbyprovince(mostCurrent.activityBA,(int) Double.parseDouble(mostCurrent._userscursor.GetString("ostan"))));
// Builds user, famil and old, then CRLF, then province - city. ostan and shahr are 1-based, so
// ostan 3 reads index 2. A 0 or a value past the list end would be out of range.
mostCurrent._rownamelabel.setText(BA.ObjectToCharSequence(mostCurrent._userscursor.GetString("user")+" "+mostCurrent._userscursor.GetString("famil")+" "+mostCurrent._userscursor.GetString("old")+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10))+BA.ObjectToString(_provincenames.Get((int) (Double.parseDouble(mostCurrent._userscursor.GetString("ostan"))-1)))+" - "+BA.ObjectToString(_citynames.Get((int) (Double.parseDouble(mostCurrent._userscursor.GetString("shahr"))-1)))));
mostCurrent._rownamelabel.setTextColor(Colors.White);
mostCurrent._rownamelabel.setGravity(Gravity.RIGHT);
mostCurrent._rownamelabel.setTypeface(mostCurrent._iransansboldfont.getObject());
// Shrinks the name from 25 down to as small as 10 until it fits the label height.
_setlabeltextsize(mostCurrent._rownamelabel,mostCurrent._rownamelabel.getText(),25.0F,10.0F);
mostCurrent._onlinestatuslabel.setTextColor(Colors.White);
mostCurrent._onlinestatuslabel.setGravity(Gravity.RIGHT);
mostCurrent._onlinestatuslabel.setTextSize(15.0F);
mostCurrent._onlinestatuslabel.setTypeface(mostCurrent._iransansboldfont.getObject());
// The online label text and colour are only set while chat._vip is above zero.
if (chat._vip>0) {
if ((mostCurrent._userscursor.GetString("online")).equals("1")) {
mostCurrent._onlinestatuslabel.setText(BA.ObjectToCharSequence("\ud83d\udfe2\u0622\u0646\u0644\u0627\u06cc\u0646\ufe0e"));
mostCurrent._onlinestatuslabel.setTextColor(Colors.Green);
 }else {
mostCurrent._onlinestatuslabel.setText(BA.ObjectToCharSequence("\ud83d\udd34\u0622\u0641\u0644\u0627\u06cc\u0646\ufe0e"));
mostCurrent._onlinestatuslabel.setTextColor(Colors.Red);
 };
 };
mostCurrent._rowprofileicon.setText(BA.ObjectToCharSequence(Common.Chr(59391)));
mostCurrent._rowprofileicon.setTextColor(Colors.White);
mostCurrent._rowprofileicon.setGravity(Gravity.CENTER);
_setlabeltextsize(mostCurrent._rowprofileicon,mostCurrent._rowprofileicon.getText(),30.0F,5.0F);
mostCurrent._rowprofileicon.setTypeface(TypefaceWrapper.getMATERIALICONS());
// The profile tag is the bare ids value that _profil_click reads.
mostCurrent._rowprofileicon.setTag(mostCurrent._userscursor.GetString("ids"));
mostCurrent._rowmessageicon.setText(BA.ObjectToCharSequence(Common.Chr(57547)));
mostCurrent._rowmessageicon.setTextColor(Colors.White);
mostCurrent._rowmessageicon.setGravity(Gravity.CENTER);
_setlabeltextsize(mostCurrent._rowmessageicon,mostCurrent._rowmessageicon.getText(),30.0F,5.0F);
mostCurrent._rowmessageicon.setTypeface(TypefaceWrapper.getMATERIALICONS());
// The message tag joins ids, user, famil and picpro with the same two-character separator that
// _payam_click splits on.
mostCurrent._rowmessageicon.setTag(mostCurrent._userscursor.GetString("ids")+"@\u06af"+mostCurrent._userscursor.GetString("user")+"@\u06af"+mostCurrent._userscursor.GetString("famil")+"@\u06af"+mostCurrent._userscursor.GetString("picpro"));
mostCurrent._rowlikebutton.setGravity(Gravity.CENTER);
_setlabeltextsize(mostCurrent._rowlikebutton,mostCurrent._rowlikebutton.getText(),30.0F,5.0F);
mostCurrent._rowlikebutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
// Like tag: ids@user@famil@picpro@ostan@shahr@liked flag
if (mostCurrent._likedids.ContainsKey(mostCurrent._userscursor.GetString("ids"))) {
mostCurrent._rowlikebutton.setTextColor(Colors.Red);
mostCurrent._rowlikebutton.setText(BA.ObjectToCharSequence(Common.Chr(59517)));
mostCurrent._rowlikebutton.setTag(mostCurrent._userscursor.GetString("ids")+"@\u06af"+mostCurrent._userscursor.GetString("user")+"@\u06af"+mostCurrent._userscursor.GetString("famil")+"@\u06af"+mostCurrent._userscursor.GetString("picpro")+"@\u06af"+mostCurrent._userscursor.GetString("ostan")+"@\u06af"+mostCurrent._userscursor.GetString("shahr")+"@\u06af"+BA.NumberToString(1));
 }else {
mostCurrent._rowlikebutton.setTextColor(Colors.White);
mostCurrent._rowlikebutton.setText(BA.ObjectToCharSequence(Common.Chr(59518)));
mostCurrent._rowlikebutton.setTag(mostCurrent._userscursor.GetString("ids")+"@\u06af"+mostCurrent._userscursor.GetString("user")+"@\u06af"+mostCurrent._userscursor.GetString("famil")+"@\u06af"+mostCurrent._userscursor.GetString("picpro")+"@\u06af"+mostCurrent._userscursor.GetString("ostan")+"@\u06af"+mostCurrent._userscursor.GetString("shahr")+"@\u06af"+BA.NumberToString(0));
 };
// A white background with a 15dip corner radius. The elevation of 2%x gives the card a shadow, and
// _setshadowforallapis clips the children to the rounded outline.
_cardpanel.setBackground(mycode._creategradientbackground(mostCurrent.activityBA,Colors.ARGB(255,255,255,255),Common.DipToCurrent(15)).getObject());
_cardpanel.setElevation(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_setshadowforallapis(_cardpanel);
// A row is 136%x tall: the card's 2%x top margin plus its 130%x height plus a 4%x gap. On a
// 1080-wide screen that is about 1469 px.
_panel.setHeight(Common.PerXToCurrent(136.0F,mostCurrent.activityBA));
return "";
}
/**
 * Builds one reusable card. Child order here fixes the indexes _amir_onbindviewholder reads. The
 * click event names payam, profil and like route to _payam_click, _profil_click and _like_click.
 */
public static String  _amir_oncreateviewholder(PanelWrapper _panel,int _type) throws Exception{
PanelWrapper _cardpanel = new PanelWrapper();
_cardpanel.Initialize(mostCurrent.activityBA,"Panel");
// The card is inset 2%x and spans 96%x by 130%x inside the row panel.
_panel.AddView(_cardpanel.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(96.0F,mostCurrent.activityBA),Common.PerXToCurrent(130.0F,mostCurrent.activityBA));
_panel.setColor(Colors.White);
mostCurrent._rowavatar.Initialize(mostCurrent.activityBA,"");
_cardpanel.AddView(mostCurrent._rowavatar.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerXToCurrent(130.0F,mostCurrent.activityBA));
mostCurrent._gradientpanel.Initialize(mostCurrent.activityBA,"pan");
// The gradient strip runs from 95%x to 130%x down the card, behind the name label, which starts at
// 100%x.
_cardpanel.AddView(mostCurrent._gradientpanel.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerXToCurrent(95.0F,mostCurrent.activityBA),Common.PerXToCurrent(96.0F,mostCurrent.activityBA),Common.PerXToCurrent(35.0F,mostCurrent.activityBA));
mostCurrent._gradientpanel.setBackground(mostCurrent._rowgradient.getObject());
mostCurrent._rownamelabel.Initialize(mostCurrent.activityBA,"");
_cardpanel.AddView(mostCurrent._rownamelabel.getObject(),0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerXToCurrent(91.0F,mostCurrent.activityBA),Common.PerXToCurrent(21.0F,mostCurrent.activityBA));
mostCurrent._onlinestatuslabel.Initialize(mostCurrent.activityBA,"");
_cardpanel.AddView(mostCurrent._onlinestatuslabel.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerXToCurrent(8.0F,mostCurrent.activityBA));
mostCurrent._rowmessageicon.Initialize(mostCurrent.activityBA,"payam");
// The message, profile and like icons sit 119 to 129 %x down, inside the 130%x card.
_cardpanel.AddView(mostCurrent._rowmessageicon.getObject(),Common.PerXToCurrent(73.0F,mostCurrent.activityBA),Common.PerXToCurrent(119.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._rowprofileicon.Initialize(mostCurrent.activityBA,"profil");
_cardpanel.AddView(mostCurrent._rowprofileicon.getObject(),Common.PerXToCurrent(83.0F,mostCurrent.activityBA),Common.PerXToCurrent(119.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._rowlikebutton.Initialize(mostCurrent.activityBA,"like");
_cardpanel.AddView(mostCurrent._rowlikebutton.getObject(),Common.PerXToCurrent(63.0F,mostCurrent.activityBA),Common.PerXToCurrent(119.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
return "";
}
/**
 * Pull to refresh reposts the same request. The spinner is only stopped in _loadusers, so it keeps
 * spinning until the list reloads.
 */
public static String  _amir_onrefresh() throws Exception{
_getjson();
return "";
}
public static String  _closeactivity() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates this instance's wrappers. It runs from afterFirstLayout before activity_create, which
 * only initializes them. _pagesize starts at 10.
 */
public static String  _globals() throws Exception{
mostCurrent._userscursor = new SQL.CursorWrapper();
mostCurrent._likescursor = new SQL.CursorWrapper();
mostCurrent._httprequest = new httpjob();
_loadedrows = 0;
_retrycount = 0;
_searchmode = 0;
_pagesize = 10;
mostCurrent._splash = new ImageViewWrapper();
mostCurrent._jsonparser = new JSONParser();
mostCurrent._contactslist = new List();
mostCurrent._appcompat = new AppCompatBase();
mostCurrent._runtimepermissions = new RuntimePermissions();
mostCurrent._gradientpanel = new PanelWrapper();
mostCurrent._iransansboldfont = new TypefaceWrapper();
mostCurrent._iransansboldfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("irsansbold.ttf"));
mostCurrent._headerlabel = new LabelWrapper();
mostCurrent._onlinestatuslabel = new LabelWrapper();
_xui = new B4XViewWrapper.XUI();
mostCurrent._rowavatar = new ImageViewWrapper();
mostCurrent._rownamelabel = new LabelWrapper();
mostCurrent._messagebadge = new LabelWrapper();
mostCurrent._settingsbadge = new LabelWrapper();
mostCurrent._rowagelabel = new LabelWrapper();
mostCurrent._rowmessageicon = new LabelWrapper();
mostCurrent._rowprofileicon = new LabelWrapper();
mostCurrent._rowlikebutton = new LabelWrapper();
mostCurrent._rowgradient = new GradientDrawable();
mostCurrent._bluegradient = new GradientDrawable();
mostCurrent._tempmap = new Map();
mostCurrent._likedids = new Map();
mostCurrent._manavatar = new CanvasWrapper.BitmapWrapper();
mostCurrent._womanavatar = new CanvasWrapper.BitmapWrapper();
mostCurrent._messageicon = new CanvasWrapper.BitmapWrapper();
mostCurrent._profileicon = new CanvasWrapper.BitmapWrapper();
mostCurrent._likeofficon = new CanvasWrapper.BitmapWrapper();
mostCurrent._likeonicon = new CanvasWrapper.BitmapWrapper();
mostCurrent._swipelayout = new clvswipe();
// Depends on main.serverUrl already being set by main's _loadvergen.
_profiledir = main.serverUrl+"user_prof/";
mostCurrent._phone = new Phone();
mostCurrent._timer1 = new Timer();
mostCurrent._errortimer = new Timer();
mostCurrent._rowadapter = new Amir_RVAdapter();
mostCurrent._recyclerview = new Amir_RecyclerView();
mostCurrent._refreshlayout = new ax_rvswiperefreshlayout();
return "";
}
/**
 * Like requests name this module as their target, so their results come here. On success neither
 * listed job name does anything. On failure a dialog offers retry, which resets the paging
 * counters and reposts the user request, or exits the whole application.
 */
public static String  _jobdone(httpjob _job) throws Exception{
int _res = 0;
if (_job._success) {
switch (BA.switchObjectToInt(_job._jobname,"showcontacts","person2")) {
case 0: {
 break; }
case 1: {
 break; }
}
;
 }else {
_res = Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0636\u0639\u06cc\u0641 \u06cc\u0627 \u0642\u0637\u0639 \u0645\u06cc \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence(""),"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","","\u0628\u0633\u062a\u0646 \u0628\u0631\u0646\u0627\u0645\u0647",Common.LoadBitmap(File.getDirAssets(),"munu.png").getObject(),mostCurrent.activityBA);
if (_res==DialogResponse.POSITIVE) {
_loadedrows = 0;
_pagesize = 10;
_retrycount = 0;
_getjson();
 }else {
Common.ExitApplication();
 };
 };
Common.ProgressDialogHide();
return "";
}
public static String  _like_click() throws Exception{
// The sender is the tapped like label. Its tag follows the seven-field layout written in
// _amir_onbindviewholder.
LabelWrapper _likebtn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
String[] _data = Regex.Split("@\u06af",BA.ObjectToString(_likebtn.getTag()));
chat._receivername = _data[0];
// Field 6 holds the current liked flag. The branch flips it in the tag, swaps the icon and colour,
// updates the local like table and posts the change.
if ((_data[6]).equals(BA.NumberToString(0))) {
_likebtn.setTag(_data[0]+"@\u06af"+_data[1]+"@\u06af"+_data[2]+"@\u06af"+_data[3]+"@\u06af"+_data[4]+"@\u06af"+_data[5]+"@\u06af"+BA.NumberToString(1));
_likebtn.setTextColor(Colors.Red);
_likebtn.setText(BA.ObjectToCharSequence(Common.Chr(59517)));
// Inserts 11 columns: a null key, picpro, 1, the current time, user, famil, the liked ids, 1, 1,
// ostan and shahr. The unlike branch deletes by ids with old=1, which matches how _loadusers reads
// likes.
main.dbMain.ExecNonQuery2("INSERT INTO like VALUES (?,?, ?, ?,?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{Common.Null,_data[3],1,DateTime.getNow(),_data[1],_data[2],chat._receivername,1,1,_data[4],_data[5]}));
mostCurrent._httprequest._initialize(processBA,"person2",getObject());
// The new state lives in the tag until the next _loadusers rebuilds _likedids from the table.
mostCurrent._httprequest._poststring(main.serverUrl+"person2.php","me="+_currentuser+"&like="+chat._receivername);
 }else {
_likebtn.setTag(_data[0]+"@\u06af"+_data[1]+"@\u06af"+_data[2]+"@\u06af"+_data[3]+"@\u06af"+_data[4]+"@\u06af"+_data[5]+"@\u06af"+BA.NumberToString(0));
_likebtn.setText(BA.ObjectToCharSequence(Common.Chr(59518)));
_likebtn.setTextColor(Colors.White);
main.dbMain.ExecNonQuery2("DELETE FROM like WHERE old=1 and ids = ?",Common.ArrayToList(new Object[]{chat._receivername}));
mostCurrent._httprequest._initialize(processBA,"person2",getObject());
mostCurrent._httprequest._poststring(main.serverUrl+"person2.php","me="+_currentuser+"&unlike="+chat._receivername);
 };
return "";
}
public static String  _loadusers() throws Exception{
int _i = 0;
// Stops the error timer so it no longer reposts the request once data is loaded.
mostCurrent._errortimer.setEnabled(false);
// Users are ordered by the online column, highest first. The cursor stays open for the adapter's
// binds until it is replaced on the next load, which closes it first.
if (mostCurrent._userscursor.IsInitialized()) {
mostCurrent._userscursor.Close();
 };
mostCurrent._userscursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbMain.ExecQuery("SELECT * FROM users order by online DESC"));
// Initialize followed by Clear empties the map of liked ids before it is refilled from the table.
mostCurrent._likedids.Initialize();
mostCurrent._likedids.Clear();
SQL.CursorWrapper _likes = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbMain.ExecQuery("SELECT * FROM like WHERE old=1"));
// An empty like table gives a limit of -1, so the loop is skipped and no row shows as liked.
final int limit3 = _likes.getRowCount()-1;
for (_i = 0 ; _i <= limit3; _i++) {
_likes.setPosition(_i);
mostCurrent._likedids.Put(_likes.GetString("ids"),true);
 }
_likes.Close();
mostCurrent._refreshlayout._setrefreshing(false);
// A new adapter is created on every load. Setting it makes the list query the item count again and
// rebind against the new cursor.
mostCurrent._rowadapter.Initialize(processBA,"Amir",mostCurrent._rowadapter.LOOP_BOTTOM);
mostCurrent._recyclerview.setAdapter((RecyclerView.Adapter)(mostCurrent._rowadapter.getObject()));
_updateunreadbadge();
// The settings badge is only shown here, and only when chat._vip is exactly 0. It is never hidden
// in this module.
if (chat._vip==0) {
mostCurrent._settingsbadge.setVisible(true);
 };
if (mostCurrent._splash.getVisible()) {
mostCurrent._splash.setVisible(false);
 };
return "";
}
/**
 * Opens the messages screen with the fade1 and fade2 animation pair that the other nav buttons
 * also use.
 */
public static String  _messag_click() throws Exception{
Common.StartActivity(processBA,messag1.getObject());
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
/**
 * The same fields of the tapped row are copied into chat's statics before the chat screen starts,
 * so chat reads them from there.
 */
public static String  _payam_click() throws Exception{
LabelWrapper _messagelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
// Expects the four-field tag: ids, user, famil, picpro. Field 3 goes to chat._picpro and field 2
// to chat._lastname, exactly as assigned below.
String[] _data = Regex.Split("@\u06af",BA.ObjectToString(_messagelabel.getTag()));
chat._receivername = _data[0];
chat._picpro = _data[3];
chat._firstname = _data[1];
chat._lastname = _data[2];
Common.StartActivity(processBA,chat.getObject());
return "";
}
/**
 * Opens the person1 screen with the fade1 and fade2 animation pair.
 */
public static String  _person_click() throws Exception{
Common.StartActivity(processBA,person1.getObject());
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
/**
 * Resets the process-wide values. The two name lists are created empty here and filled only during
 * binds.
 */
public static String  _process_globals() throws Exception{
_currentuser = "";
_mypicpro = "";
_myusername = "";
_savedtext = "";
_temptext = "";
_selectedprofileid = 0;
_unreadcount = 0;
_tempcount = 0;
_xui = new B4XViewWrapper.XUI();
_pendinglikes = new Map();
_provincenames = new List();
_citynames = new List();
return "";
}
public static String  _profil_click() throws Exception{
LabelWrapper _profilelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
// The profile icon's tag holds only the ids value. It must be numeric, because it is read back as a
// number and turned into a string again.
_selectedprofileid = (int) (BA.ObjectToNumber(_profilelabel.getTag()));
chat._receivername = BA.NumberToString(_selectedprofileid);
// For example a tag of "42" is read as 42, and chat._receivername becomes "42" before the biopro
// screen opens.
Common.StartActivity(processBA,biopro.getObject());
return "";
}
/**
 * Reads every lastmaseg row with red > 0 and fills the message badge. The badge is hidden when the
 * total is 0 or less.
 */
public static String  _updateunreadbadge() throws Exception{
int _i = 0;
SQL.CursorWrapper _tempc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbMain.ExecQuery("SELECT * FROM lastmaseg WHERE red>0"));
// The badge shows the sum of the rows' red values. With no rows the previous value (the server's
// redall) is kept.
if (_tempc.getRowCount()>0) {
_unreadcount = 0;
final int limit3 = _tempc.getRowCount()-1;
for (_i = 0 ; _i <= limit3; _i++) {
_tempc.setPosition(_i);
// red is parsed as a double and truncated, so "2" and "3" add up to 5 and a value of "2.0" counts
// as 2.
_unreadcount += (int)(Double.parseDouble(_tempc.GetString("red")));
 }
 };
_tempc.Close();
mostCurrent._messagebadge.setText(BA.ObjectToCharSequence(_unreadcount));
if (_unreadcount>0) {
mostCurrent._messagebadge.setVisible(true);
 }else {
mostCurrent._messagebadge.setVisible(false);
 };
return "";
}
public static String  _search_click() throws Exception{
Common.StartActivity(processBA,serch1.getObject());
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
/**
 * From API 21 the panel clips its children to its outline, so content follows the rounded
 * background. Below that nothing is done.
 */
public static String  _setshadowforallapis(PanelWrapper _panel) throws Exception{
if (Phone.getSdkVersion()>=21) {
JavaObject _ob = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_panel.getObject());
_ob.RunMethod("setClipToOutline",new Object[]{true});
 };
return "";
}
public static String  _seting_click() throws Exception{
Common.StartActivity(processBA,seting1.getObject());
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
/**
 * Starts the resumable sub and resumes it once. Because it never waits, the fitting finishes
 * inside this call. The returned wrapper is not needed by the callers here.
 */
public static Common.ResumableSubWrapper  _setlabeltextsize(LabelWrapper _lbl,String _text,float _maxsize,float _minsize) throws Exception{
ResumableSub_SetLabelTextSize rsub = new ResumableSub_SetLabelTextSize(null,_lbl,_text,_maxsize,_minsize);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * A state machine for fitting text. State 0 sets the maximum size and measures, state 1 tests the
 * fit, state 3 shrinks by one and measures again, and state 4 returns the final size.
 */
public static class ResumableSub_SetLabelTextSize extends BA.ResumableSub {
public ResumableSub_SetLabelTextSize(users parent,LabelWrapper _lbl,String _text,float _maxsize,float _minsize) {
this.parent = parent;
this._lbl = _lbl;
this._text = _text;
this._maxsize = _maxsize;
this._minsize = _minsize;
}
users parent;
LabelWrapper _lbl;
String _text;
float _maxsize;
float _minsize;
float _fontsize = 0f;
int _height = 0;
StringUtils _stru1 = null;
Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_fontsize = _maxsize;
_height = 0;
_stru1 = new StringUtils();
_r = new Reflection();
_r.Target = _lbl.getObject();
// Applies a line spacing of add 0.1 and multiplier 1.2 before measuring, so the measured height
// includes that spacing.
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.2),"java.lang.float");
_lbl.setTextSize(_fontsize);
_height = _stru1.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_text));
if (true) break;

case 1:
// shrink the text until it fits the label height or reaches the minimum size
this.state = 4;
// The while loop with a break acts as an if. When the text is still too tall and above the minimum
// it jumps to state 3, and otherwise it goes on to state 4.
while (_height>_lbl.getHeight() && _fontsize>_minsize) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
// For example, with a maximum of 25 and a minimum of 10, text that first fits at 22 is measured at
// 25, 24, 23 and 22 and returns 22. Text that never fits stops at 10.
_fontsize = _fontsize-1;
_lbl.setTextSize(_fontsize);
_height = _stru1.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_text));
if (true) break;

case 4:
this.state = -1;
// Hands the final font size back to any waiting caller and ends the sub.
Common.ReturnFromResumableSub(this,_fontsize);
return;

            }
        }
    }
}
/**
 * Posts the user request to allzxx.php with the user name, the device android_id, the poshid value
 * and the app version code. The job is named showcontacts and its result goes to the
 * message_recieved module, not to _jobdone here.
 */
public static String  _getjson() throws Exception{
mostCurrent._httprequest._initialize(processBA,"showcontacts",message_recieved.getObject());
mostCurrent._httprequest._poststring(main.serverUrl+"allzxx.php","me="+_currentuser+"&codz="+Phone.GetSettings("android_id")+"&poshid="+main.poshId+"&verapp="+BA.NumberToString(B4AApplication.getVersionCode())+"&poshid="+main.poshId);
return "";
}
/**
 * Each tick while the error timer runs reposts the request and shows a short toast.
 */
public static String  _timereror_tick() throws Exception{
_getjson();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."),false);
return "";
}
}

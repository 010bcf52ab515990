/*
 * Shows one other user's profile page and forwards every Android lifecycle, menu and key callback
 * to a process-wide BA dispatcher (processBA) as named events that the static underscore subs
 * below handle. Creation polls until the root layout has a size, then builds activityBA, runs the
 * globals, raises activity_create and activity_resume. activity_create lays out a bottom
 * navigation bar, reads the logged-in user, posts a request to person2.php and starts a one-second
 * timer that animates a status label. The response reaches _jobdone, which fills _pagedata and
 * calls _up to build the header, like button, bio and gallery and to stop the timer. All static
 * subs reach views through mostCurrent, so they need a live, laid-out instance.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Only one instance is meant to be live: onCreate finishes an older instance kept in previousOne,
 * and the static subs act only on whichever instance mostCurrent points to.
 */
public class biopro extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true; every static
	 * sub dereferences it without a null check.
	 */
	public static biopro mostCurrent;
	/**
	 * Reset to false in each onCreate and set once WaitForLayout sees a measured layout, so later
	 * polls stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * event as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process and kept across activity recreation; the per-instance activityBA is
	 * rebuilt each time.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak, so a stale instance can still be collected; onCreate uses it to finish the previous
     * instance and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the paused
     * flag unchanged.
     */
    public static boolean dontPause;
    /**
     * Looked up lazily on the first key press; null means not yet checked, and the cached answer
     * is then reused for the life of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only on the first creation in the process, so sub registration and
		// device scale setup happen once; later creations instead finish the earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.biopro");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps a recreated instance from finishing itself if previousOne
			// still refers to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (biopro).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout unpauses it, so events from the old instance are
        // not treated as coming from a running activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Cleared so nothing reaches the previous instance's BA before afterFirstLayout creates
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts here only when startFromActivity returns true; wl is also handed to that
        // helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the root layout still has zero width, then pins the measured
	 * size and runs afterFirstLayout exactly once; it stops quietly if the flag is already set or
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the root keeps exactly this size
			// for the percentage-based positions computed later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order here matters: activityBA and _activity must exist before the globals run and
	 * before activity_create, because the subs reach views through mostCurrent.activityBA;
	 * returning when this is no longer current skips an instance already replaced.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.biopro");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only, CREATE carries the new BA
        // objects, and the activity wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.biopro", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then the globals event; that event runs _globals, which
        // creates the wrappers _activity_create calls Initialize on, so skipping it would leave
        // those fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (biopro) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or replaced this one; in that case no
		// resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (biopro) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked through reflection on API 11 and up so the options menu is rebuilt with items
        // added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Items collected here are turned into real menu entries only in onCreateOptionsMenu, so
	 * adding one after the menu exists needs the menu to be invalidated.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 passed to setShowAsAction is the Android constant
				        // SHOW_AS_ACTION_IF_ROOM, so the item moves to the action bar when there
				        // is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so a click raises a lowercase name such as
			// "share_click" whatever the case of the declared name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action-bar home icon is handled here; other items use the per-item listeners set in
    // onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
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
	/**
	 * Raises eventName + "_click" with the item title as sender and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return biopro.class;
	}
	/**
	 * runDirectly raises activity_keypress: a null or true result consumes the key, while false
	 * for the back key finishes the activity and false for any other key lets the system handle
	 * it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same result rule as keypress: a null or true result consumes the key-up, and only false
		// falls through to super.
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
		// Stored so that a later getIntent call returns this newest intent rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if creation never reached afterFirstLayout (_activity is null) or if a
        // newer instance has taken over.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (biopro) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (biopro) Pause event (activity is not paused). **");
        // activity_pause is raised while mostCurrent is still set, so _activity_pause can still
        // reach this instance's views; only afterwards is mostCurrent cleared.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so a recreated instance can finish this one in
        // onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null; afterFirstLayout raises that first resume
        // itself, so it is not raised twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * mostCurrent when the posted message runs, checking again after the log line in case it
     * changed.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			biopro mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (biopro) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the two codes; the data intent goes to processBA.onActivityResult
        // alone.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals, which replaces every instance wrapper with a fresh
		// object.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per requested permission, each carrying the
        // permission name and whether grantResults at the same index equals PERMISSION_GRANTED;
        // the arrays are read as the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public static void initializeProcessGlobals() {
             try {
                // Calls the main module's initializeProcessGlobals by reflection; any failure is
                // rethrown unchecked and so aborts the activity setup.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
/**
 * Instance fields are recreated by _globals on each creation, while the static fields below keep
 * their values across instances.
 */
public Common __c = null;
public ImageViewWrapper _img = null;
public ImageViewWrapper _profileicon = null;
public Picasso _picasso = null;
public LabelWrapper _namelabel = null;
public LabelWrapper _locationlabel = null;
public LabelWrapper _statuslabel = null;
public com.qualador.love.ehsan.httpjob _serverrequest = null;
public List _citieslist = null;
public List _pictureslist = null;
public List _itemlist = null;
public LabelWrapper _biotitlelabel = null;
public LabelWrapper _biotextlabel = null;
public LabelWrapper _gallerylabel = null;
public ScrollViewWrapper _mainscroll = null;
public StringUtils _textutils = null;
/**
 * Vertical pixel offset of content below the header: 0 after _globals, set to the bio label height
 * in _up, then increased by one step per gallery picture.
 */
public static float _scrolloffset = 0f;
public JSONParser _jsonparser = null;
public Map _pagedata = null;
public ButtonWrapper _messagebutton = null;
public ButtonWrapper _likebutton = null;
/**
 * Read from the first row of the login_user table in _activity_create and sent as "me" in every
 * request.
 */
public static String _loginuser = "";
/**
 * 1 when a local like row exists for the viewed user and like1.png is shown, 0 otherwise;
 * _like_click toggles it.
 */
public static int _likestate = 0;
public Timer _timer = null;
public GradientDrawable _statusbackground = null;
/**
 * Created by _process_globals and later replaced in _up with the bitmap held by the profile image
 * view.
 */
public static CanvasWrapper.BitmapWrapper _cachedbitmap = null;
public com.qualador.love.ehsan.main _main = null;
public com.qualador.love.ehsan.chat _chat = null;
public com.qualador.love.ehsan.send_service _send_service = null;
public com.qualador.love.ehsan.messag1 _messag1 = null;
public com.qualador.love.ehsan.viweprofile _viweprofile = null;
public com.qualador.love.ehsan.liked _liked = null;
public com.qualador.love.ehsan.meliked _meliked = null;
public com.qualador.love.ehsan.users _users = null;
public com.qualador.love.ehsan.cropimg _cropimg = null;
public com.qualador.love.ehsan.message_recieved _message_recieved = null;
public com.qualador.love.ehsan.person1 _person1 = null;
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
 * Gives the scroll view the top 92% of the screen and a bottom bar the last 8%; each bar button is
 * a square PerY(4) wide, centred on 10, 30, 50, 70 or 90% of the width by subtracting PerY(2). On
 * a 1080x1920 screen the first button starts near 108 - 38 = 70 px and is about 77 px square.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _pans = null;
ButtonWrapper _home = null;
ButtonWrapper _serch = null;
ButtonWrapper _seting = null;
ButtonWrapper _messag = null;
ButtonWrapper _person = null;
SQL.CursorWrapper _c = null;
mostCurrent._activity.setColor(Colors.White);
mostCurrent._mainscroll.Initialize(mostCurrent.activityBA,(int) (10));
mostCurrent._mainscroll.getPanel().setColor(Colors.RGB((int) (255),(int) (255),(int) (255)));
_pans = new PanelWrapper();
// The event names given to Initialize pick the handlers, so "search" reaches _search_click and
// "person" reaches _person_click.
_pans.Initialize(mostCurrent.activityBA,"pans");
mostCurrent._activity.AddView((android.view.View)(_pans.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (92),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_pans.setColor(Colors.RGB((int) (250),(int) (250),(int) (250)));
_home = new ButtonWrapper();
_home.Initialize(mostCurrent.activityBA,"home");
_serch = new ButtonWrapper();
_serch.Initialize(mostCurrent.activityBA,"search");
_seting = new ButtonWrapper();
_seting.Initialize(mostCurrent.activityBA,"seting");
_messag = new ButtonWrapper();
_messag.Initialize(mostCurrent.activityBA,"messag");
_person = new ButtonWrapper();
_person.Initialize(mostCurrent.activityBA,"person");
_pans.AddView((android.view.View)(_person.getObject()),(int) (Common.PerXToCurrent((float) (10),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_person.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"person2.png").getObject()));
_pans.AddView((android.view.View)(_serch.getObject()),(int) (Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_serch.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"search2.png").getObject()));
_pans.AddView((android.view.View)(_home.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_home.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"home2.png").getObject()));
_pans.AddView((android.view.View)(_messag.getObject()),(int) (Common.PerXToCurrent((float) (70),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_messag.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"messag2.png").getObject()));
_pans.AddView((android.view.View)(_seting.getObject()),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_seting.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"seting2.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainscroll.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
_c = new SQL.CursorWrapper();
// Only the first row is read; setPosition(0) on an empty login_user table fails before any request
// is sent.
_c.setObject((android.database.Cursor)(com.qualador.love.ehsan.main.dbLogin.ExecQuery("SELECT * FROM login_user")));
_c.setPosition((int) (0));
_loginuser = _c.GetString("user");
_c.Close();
// Both gradient colours are the same, so the status label gets a flat translucent blue background
// with 15 dip rounded corners.
mostCurrent._statusbackground.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.ARGB((int) (200),(int) (64),(int) (144),(int) (217)),Colors.ARGB((int) (200),(int) (64),(int) (144),(int) (217))});
mostCurrent._statusbackground.setCornerRadius((float) (Common.DipToCurrent((int) (15))));
// The job is named "person" so its reply takes the first branch of _jobdone; the viewed user comes
// from chat._receivername.
mostCurrent._serverrequest._initialize(processBA,"person",biopro.getObject());
mostCurrent._serverrequest._poststring(com.qualador.love.ehsan.main.serverUrl+"person2.php","me="+_loginuser+"&user="+com.qualador.love.ehsan.chat._receivername);
mostCurrent._statuslabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._statuslabel.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._statuslabel.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 ."));
mostCurrent._statuslabel.setTextSize((float) (15));
mostCurrent._statuslabel.setTextColor(Colors.White);
mostCurrent._statuslabel.setGravity(Gravity.CENTER);
mostCurrent._statuslabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._statusbackground.getObject()));
// Shrinks the status text from 15 toward 5 only if it does not fit the label height.
_setlabeltextsize(mostCurrent._statuslabel,mostCurrent._statuslabel.getText(),(float) (15),(float) (5));
// Ticks every 1000 ms into _t1_tick until _up disables the timer.
mostCurrent._timer.Initialize(processBA,"t1",(long) (1000));
mostCurrent._timer.setEnabled(Common.True);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Finishes the activity only when the user closed it; a pause caused by the system leaves it
// alive.
if (_userclosed==Common.True) { 
mostCurrent._activity.Finish();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Must run before _activity_create, which calls Initialize on these objects; it also resets
 * _scrolloffset, _loginuser and _likestate to their starting values.
 */
public static String  _globals() throws Exception{
mostCurrent._img = new ImageViewWrapper();
mostCurrent._profileicon = new ImageViewWrapper();
mostCurrent._picasso = new Picasso();
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._locationlabel = new LabelWrapper();
mostCurrent._statuslabel = new LabelWrapper();
mostCurrent._serverrequest = new com.qualador.love.ehsan.httpjob();
mostCurrent._citieslist = new List();
mostCurrent._pictureslist = new List();
mostCurrent._itemlist = new List();
mostCurrent._biotitlelabel = new LabelWrapper();
mostCurrent._biotextlabel = new LabelWrapper();
mostCurrent._gallerylabel = new LabelWrapper();
mostCurrent._mainscroll = new ScrollViewWrapper();
mostCurrent._textutils = new StringUtils();
_scrolloffset = (float) (0);
mostCurrent._jsonparser = new JSONParser();
mostCurrent._pagedata = new Map();
mostCurrent._messagebutton = new ButtonWrapper();
mostCurrent._likebutton = new ButtonWrapper();
_loginuser = "";
_likestate = (int) (0);
mostCurrent._timer = new Timer();
mostCurrent._statusbackground = new GradientDrawable();
return "";
}
/**
 * Bottom-bar handlers share one pattern: start the target activity, finish this one so it is not
 * kept on the back stack, then apply the fade transition through mycode.
 */
public static String  _home_click() throws Exception{
Common.StartActivity(processBA,(Object)(com.qualador.love.ehsan.users.getObject()));
mostCurrent._activity.Finish();
com.qualador.love.ehsan.mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
/**
 * A "person" reply is parsed as a JSON array whose first element becomes _pagedata before _up
 * builds the page; a "person2" reply from like or unlike is only logged. Any failed job shows a
 * toast, and the progress dialog is hidden in every case.
 */
public static String  _jobdone(com.qualador.love.ehsan.httpjob _job) throws Exception{
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"person","person2")) {
case 0: {
mostCurrent._jsonparser.Initialize(_job._getstring());
mostCurrent._itemlist.Initialize();
mostCurrent._itemlist = mostCurrent._jsonparser.NextArray();
mostCurrent._pagedata.Initialize();
// Only element 0 is used; an empty array would make this Get fail.
mostCurrent._pagedata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._itemlist.Get((int) (0)));
_up();
 break;
}
case 1: {
Common.LogImpl("813238285",_job._getstring(),0);
 break;
}
}
;
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0636\u0639\u06cc\u0641 \u0627\u0633\u062a"),Common.False);
 };
Common.ProgressDialogHide();
return "";
}
/**
 * Toggles the like: it inserts or deletes the local like row, swaps the button image, and posts
 * like= or unlike= to the server. Both requests reuse _serverrequest under the job name "person2",
 * so their replies reach the logging branch of _jobdone.
 */
public static String  _like_click() throws Exception{
if (_likestate==0) { 
mostCurrent._likebutton.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"like1.png").getObject()));
_likestate = (int) (1);
// Values are positional: null first, picpro, 1, the current time, user, famil, chat._receivername,
// 1, 1, ostan and shahr, so they must follow the like table's column order.
com.qualador.love.ehsan.main.dbMain.ExecNonQuery2("INSERT INTO like VALUES (?,?, ?, ?,?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{Common.Null,mostCurrent._pagedata.Get((Object)("picpro")),(Object)(1),(Object)(DateTime.getNow()),mostCurrent._pagedata.Get((Object)("user")),mostCurrent._pagedata.Get((Object)("famil")),(Object)(com.qualador.love.ehsan.chat._receivername),(Object)(1),(Object)(1),mostCurrent._pagedata.Get((Object)("ostan")),mostCurrent._pagedata.Get((Object)("shahr"))}));
mostCurrent._serverrequest._initialize(processBA,"person2",biopro.getObject());
mostCurrent._serverrequest._poststring(com.qualador.love.ehsan.main.serverUrl+"person2.php","me="+_loginuser+"&like="+com.qualador.love.ehsan.chat._receivername);
 }else {
_likestate = (int) (0);
// Removes only rows with old=1 for this user, the same condition _up uses to decide the initial
// like state.
com.qualador.love.ehsan.main.dbMain.ExecNonQuery2("DELETE FROM like WHERE old=1 and ids = ?",Common.ArrayToList(new Object[]{BA.ObjectToString(com.qualador.love.ehsan.chat._receivername)}));
mostCurrent._likebutton.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"like0.png").getObject()));
mostCurrent._serverrequest._initialize(processBA,"person2",biopro.getObject());
mostCurrent._serverrequest._poststring(com.qualador.love.ehsan.main.serverUrl+"person2.php","me="+_loginuser+"&unlike="+com.qualador.love.ehsan.chat._receivername);
 };
return "";
}
/**
 * Raised by the header message button; it opens chat without finishing this activity, unlike the
 * bottom-bar handlers.
 */
public static String  _mesag_click() throws Exception{
Common.StartActivity(processBA,(Object)(com.qualador.love.ehsan.chat.getObject()));
com.qualador.love.ehsan.mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _messag_click() throws Exception{
Common.StartActivity(processBA,(Object)(com.qualador.love.ehsan.messag1.getObject()));
mostCurrent._activity.Finish();
com.qualador.love.ehsan.mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _person_click() throws Exception{
Common.StartActivity(processBA,(Object)(com.qualador.love.ehsan.person1.getObject()));
mostCurrent._activity.Finish();
com.qualador.love.ehsan.mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the bitmap wrapper exists before _up first replaces it.
_cachedbitmap = new CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _search_click() throws Exception{
Common.StartActivity(processBA,(Object)(com.qualador.love.ehsan.serch1.getObject()));
mostCurrent._activity.Finish();
com.qualador.love.ehsan.mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _seting_click() throws Exception{
Common.StartActivity(processBA,(Object)(com.qualador.love.ehsan.seting1.getObject()));
mostCurrent._activity.Finish();
com.qualador.love.ehsan.mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
// Shrinks the label's text size one step at a time until the text fits the label height.
public static Common.ResumableSubWrapper  _setlabeltextsize(LabelWrapper _lbl,String _txt,float _maxfontsize,float _minfontsize) throws Exception{
// The parent is null because the sub only touches its own fields; it has no waits, so the first
// resume runs to the end and the returned wrapper is already complete. Callers here ignore the
// result.
ResumableSub_SetLabelTextSize rsub = new ResumableSub_SetLabelTextSize(null,_lbl,_txt,_maxfontsize,_minfontsize);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Grows the bio label to fit its text at 1.5x line spacing and enlarges the scroll panel to match.
public static String  _fitbiolabelheight() throws Exception{
Reflection _reflection = new Reflection();
// The text height is measured at the current spacing, then scaled by the ratio of line heights
// after setLineSpacing(0.1, 1.5). For example, 300 px measured with line heights of 40 before and
// 60 after gives 450 px, plus PerY(10) of margin.
float _textheight = mostCurrent._textutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._biotextlabel.getObject()),BA.ObjectToCharSequence(mostCurrent._biotextlabel.getText()));
_reflection.Target = mostCurrent._biotextlabel.getObject();
String _lineheight = BA.ObjectToString(_reflection.RunMethod("getLineHeight"));
_reflection.Target = mostCurrent._biotextlabel.getObject();
_reflection.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_reflection.Target = mostCurrent._biotextlabel.getObject();
float _newheight = (float) (Double.parseDouble(BA.ObjectToString(_reflection.RunMethod("getLineHeight")))*(double) _textheight/Double.parseDouble(_lineheight));
mostCurrent._biotextlabel.setHeight((int) (_newheight+Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
// The panel becomes the bio label height plus PerY(25); _up later subtracts that PerY(25) again to
// get the bio label height back as its scroll offset.
mostCurrent._mainscroll.getPanel().setHeight(mostCurrent._biotextlabel.getHeight()+Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
Common.DoEvents();
return "";
}
/**
 * Cycles the status text through versions with one, two and three trailing dots, going from three
 * back to one; any other text is left unchanged.
 */
public static String  _t1_tick() throws Exception{
if ((mostCurrent._statuslabel.getText()).equals("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 . . .")) { 
mostCurrent._statuslabel.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 ."));
 }else if((mostCurrent._statuslabel.getText()).equals("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 . .")) { 
mostCurrent._statuslabel.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 . . ."));
 }else if((mostCurrent._statuslabel.getText()).equals("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 .")) { 
mostCurrent._statuslabel.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 . ."));
 };
return "";
}
// Builds the profile page from pageData; runs as a resumable sub because of the Sleep for deleted accounts.
public static void  _up() throws Exception{
// Starts at state 0; for a normal account the whole page is built within this call.
new ResumableSub_up(null).resume(processBA, null);
}

/**
 * Starts at the maximum size and lowers it by 1 while the measured text is taller than the label
 * and the size is above the minimum. Example with max 18 and a 100 px label measuring 130, 110 and
 * then 95 px: it stops at 16. It stops at the minimum even if the text still overflows.
 */
public static class ResumableSub_SetLabelTextSize extends BA.ResumableSub {
    float _fontsize = 0f;
    int _height = 0;
    StringUtils _stu = null;
    biopro parent;
    LabelWrapper _lbl;
    String _txt;
    float _maxfontsize;
    float _minfontsize;

    public ResumableSub_SetLabelTextSize(biopro parent, LabelWrapper _lbl, String _txt, float _maxfontsize, float _minfontsize) {
        this.parent = parent;
        this._lbl = _lbl;
        this._txt = _txt;
        this._maxfontsize = _maxfontsize;
        this._minfontsize = _minfontsize;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        // Loops through states within this single call because no state waits; -1 is reached only
        // if it is resumed again after finishing.
        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;
                case 0:
                    state = 1;
                    _fontsize = _maxfontsize;
                    _height = 0;
                    _stu = new StringUtils();
                    _lbl.setTextSize(_fontsize);
                    _height = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
                    break;
                case 1:
                    state = 4;
                    // Both conditions are needed: without the minimum check a text that never fits
                    // would keep shrinking below _minfontsize.
                    if (_height > _lbl.getHeight() && _fontsize > _minfontsize) {
                        state = 3;
                    }
                    break;
                case 3:
                    state = 1;
                    _fontsize = _fontsize - 1;
                    _lbl.setTextSize(_fontsize);
                    _height = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
                    break;
                case 4:
                    state = -1;
                    Common.ReturnFromResumableSub(this, _fontsize);
                    return;
                default:
                    break;
            }
        }
    }
}

/**
 * State 0 either builds the page straight away or, for the deleted-account marker, waits 5000 ms
 * and comes back in state 1; both paths then run the same building code and end in state -1.
 */
public static class ResumableSub_up extends BA.ResumableSub {
    int _result = 0;
    PanelWrapper _panb = null;
    Picasso _picaso = null;
    int _old = 0;
    int[] _gd = null;
    GradientDrawable _gdcontent = null;
    SQL.CursorWrapper _curlike = null;
    String[] _parts = null;
    int _pictureshown = 0;
    int _i = 0;
    ImageViewWrapper _img01 = null;
    biopro parent;

    public ResumableSub_up(biopro parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        switch (state) {
            case -1:
                return;
            case 0:
                // a deleted account gets a notice, the activity closes and the page is still built after the pause
                if (mostCurrent._pagedata.Get((Object)("user")).equals("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062d\u0630\u0641 \u0634\u062f\u0647")) {
                    _result = 0;
                    _result = Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062d\u0630\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a"),BA.ObjectToCharSequence(""),"","","\u0628\u0633\u062a\u0646",(android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"munu.png").getObject()),mostCurrent.activityBA);
                    mostCurrent._activity.Finish();
                    // Sleep only schedules a later resume of this sub; setting state to 1 before
                    // returning makes that resume skip the check and go straight to building.
                    Common.Sleep(mostCurrent.activityBA,this,(int) (5000));
                    state = 1;
                    return;
                }
                break;
            case 1:
                break;
            default:
                return;
        }

        _panb = new PanelWrapper();
        _panb.Initialize(mostCurrent.activityBA,"");
        // Header panel across the full width and the top 21% of the scroll content.
        mostCurrent._mainscroll.getPanel().AddView((android.view.View)(_panb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (21),mostCurrent.activityBA));
        _panb.setColor(Colors.ARGB((int) (255),(int) (81),(int) (125),(int) (162)));
        mostCurrent._img.Initialize(mostCurrent.activityBA,"img");
        // Sits against the right edge: left is PerX(100) - PerY(12), size PerY(10) by PerY(13).
        // The profile icon added below uses the same rectangle and is drawn on top of it.
        _panb.AddView((android.view.View)(mostCurrent._img.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (12),mostCurrent.activityBA)),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
        mostCurrent._img.setGravity(Gravity.FILL);
        // When picpro is the server's placeholder image, a bundled picture is picked from "men"
        // ("2" or "1") and chat._picpro gets a two-character marker; with any other "men" value
        // the view stays empty and chat._picpro is unchanged. Otherwise Picasso loads the URL,
        // center-cropped to the view size.
        if (mostCurrent._pagedata.Get((Object)("picpro")).equals((Object)(com.qualador.love.ehsan.main.serverUrl+"user_prof/addimg.png"))) { 
            if ((mostCurrent._pagedata.Get((Object)("men"))).equals((Object)("2"))) { 
                com.qualador.love.ehsan.chat._picpro = "00";
                mostCurrent._img.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"woman.jpg").getObject()));
            }else if((mostCurrent._pagedata.Get((Object)("men"))).equals((Object)("1"))) { 
                com.qualador.love.ehsan.chat._picpro = "11";
                mostCurrent._img.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"man.jpg").getObject()));
            };
        }else {
            _picaso = new Picasso();
            _picaso.Initialize(processBA);
            _picaso.LoadUrl(BA.ObjectToString(mostCurrent._pagedata.Get((Object)("picpro")))).Resize(mostCurrent._img.getWidth(),mostCurrent._img.getHeight()).PlaceholderDrawable((Drawable)(com.qualador.love.ehsan.mycode._getdefaultavatar(mostCurrent.activityBA,(int) (3)))).CenterCrop().IntoImageView((android.widget.ImageView)(mostCurrent._img.getObject()));
            com.qualador.love.ehsan.chat._picpro = BA.ObjectToString(mostCurrent._pagedata.Get((Object)("picpro")));
        };
        // Captures whatever bitmap the image view holds at this moment, which may come before
        // Picasso has finished loading.
        _cachedbitmap = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), mostCurrent._img.getBitmap()));
        mostCurrent._profileicon.Initialize(mostCurrent.activityBA,"img2");
        _panb.AddView((android.view.View)(mostCurrent._profileicon.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (12),mostCurrent.activityBA)),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
        mostCurrent._profileicon.setGravity(Gravity.FILL);
        mostCurrent._profileicon.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"profil2.png").getObject()));
        mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"");
        _panb.AddView((android.view.View)(mostCurrent._namelabel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (94),mostCurrent.activityBA)-Common.PerYToCurrent((float) (12),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
        mostCurrent._namelabel.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._pagedata.Get((Object)("user")))+" "+BA.ObjectToString(mostCurrent._pagedata.Get((Object)("famil")))));
        mostCurrent._namelabel.setTextColor(Colors.White);
        mostCurrent._namelabel.setTextSize((float) (25));
        mostCurrent._namelabel.setGravity(Gravity.RIGHT);
        mostCurrent._namelabel.setTypeface((android.graphics.Typeface)(com.qualador.love.ehsan.main.typeface.getObject()));
        _setlabeltextsize(mostCurrent._namelabel,mostCurrent._namelabel.getText(),(float) (25),(float) (5));
        // Name parts are copied into chat's statics so the chat screen can show this person.
        com.qualador.love.ehsan.chat._firstname = BA.ObjectToString(mostCurrent._pagedata.Get((Object)("user")));
        com.qualador.love.ehsan.chat._lastname = BA.ObjectToString(mostCurrent._pagedata.Get((Object)("famil")));
        mostCurrent._citieslist.Initialize();
        mostCurrent._citieslist.AddAll(com.qualador.love.ehsan.mycode._getcitiesbyprovince(mostCurrent.activityBA,(int) (BA.ObjectToNumber(mostCurrent._pagedata.Get((Object)("ostan"))))));
        mostCurrent._locationlabel.Initialize(mostCurrent.activityBA,"");
        _panb.AddView((android.view.View)(mostCurrent._locationlabel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (94),mostCurrent.activityBA)-Common.PerYToCurrent((float) (12),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
        // Subtracts the "old" field from 1403, so a value of 1370 is shown as 33.
        _old = (int) (1403-BA.ObjectToNumber(mostCurrent._pagedata.Get((Object)("old"))));
        // users fills _provincenames only while it binds a row; biopro also opens from search and person1 paths
        if (!com.qualador.love.ehsan.users._provincenames.IsInitialized()) { com.qualador.love.ehsan.users._provincenames.Initialize(); com.qualador.love.ehsan.users._provincenames.AddAll(com.qualador.love.ehsan.mycode._getprovincenames(mostCurrent.activityBA)); }
        // ostan and shahr are 1-based, so province 8 reads index 7 and city 3 reads index 2 of the
        // province's city list; a number outside those lists makes Get fail.
        mostCurrent._locationlabel.setText(BA.ObjectToCharSequence(BA.NumberToString(_old)+" \u0633\u0627\u0644\u0647 \u0627\u0632 "+BA.ObjectToString(com.qualador.love.ehsan.users._provincenames.Get((int) (BA.ObjectToNumber(mostCurrent._pagedata.Get((Object)("ostan")))-1)))+" - "+BA.ObjectToString(mostCurrent._citieslist.Get((int) (BA.ObjectToNumber(mostCurrent._pagedata.Get((Object)("shahr")))-1)))));
        mostCurrent._locationlabel.setTextColor(Colors.White);
        mostCurrent._locationlabel.setTextSize((float) (18));
        mostCurrent._locationlabel.setGravity(Gravity.RIGHT);
        mostCurrent._locationlabel.setTypeface((android.graphics.Typeface)(com.qualador.love.ehsan.main.typeface.getObject()));
        _setlabeltextsize(mostCurrent._locationlabel,mostCurrent._locationlabel.getText(),(float) (18),(float) (5));
        _gd = new int[2];
        _gd[0] = Colors.White;
        _gd[1] = Colors.White;
        _gdcontent = new GradientDrawable();
        _gdcontent.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_gd);
        _gdcontent.setCornerRadius((float) (Common.DipToCurrent((int) (10))));
        mostCurrent._messagebutton.Initialize(mostCurrent.activityBA,"mesag");
        // Message and like buttons are squares PerX(8) wide at 85% and 73% of the width, PerY(16)
        // down the header.
        _panb.AddView((android.view.View)(mostCurrent._messagebutton.getObject()),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),Common.PerYToCurrent((float) (16),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
        mostCurrent._messagebutton.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"mesw.png").getObject()));
        mostCurrent._messagebutton.setGravity(Gravity.FILL);
        mostCurrent._likebutton.Initialize(mostCurrent.activityBA,"like");
        _panb.AddView((android.view.View)(mostCurrent._likebutton.getObject()),Common.PerXToCurrent((float) (73),mostCurrent.activityBA),Common.PerYToCurrent((float) (16),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
        mostCurrent._likebutton.setGravity(Gravity.FILL);
        _curlike = new SQL.CursorWrapper();
        // The like state comes only from the local table, matching rows with old=1 and ids equal
        // to the viewed user.
        _curlike.setObject((android.database.Cursor)(com.qualador.love.ehsan.main.dbMain.ExecQuery2("SELECT * FROM like WHERE old=1 and ids = ?",new String[]{BA.ObjectToString(com.qualador.love.ehsan.chat._receivername)})));
        if (_curlike.getRowCount()==0) { 
            _likestate = (int) (0);
            mostCurrent._likebutton.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"like0.png").getObject()));
        }else {
            _likestate = (int) (1);
            mostCurrent._likebutton.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"like1.png").getObject()));
        };
        _curlike.Close();
        // The bio title and text are added only for a non-empty bio; the text label starts with
        // height -2 (WRAP_CONTENT) until _fitbiolabelheight sets a fixed height.
        if (!mostCurrent._pagedata.Get((Object)("bio")).equals((Object)(""))) { 
            mostCurrent._biotitlelabel.Initialize(mostCurrent.activityBA,"obout");
            mostCurrent._mainscroll.getPanel().AddView((android.view.View)(mostCurrent._biotitlelabel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (23),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
            mostCurrent._biotitlelabel.setText(BA.ObjectToCharSequence("\u062f\u0631\u0628\u0627\u0631\u0647 "+BA.ObjectToString(mostCurrent._pagedata.Get((Object)("user")))));
            mostCurrent._biotitlelabel.setTextColor(Colors.RGB((int) (64),(int) (144),(int) (217)));
            mostCurrent._biotitlelabel.setGravity(Gravity.RIGHT);
            mostCurrent._biotitlelabel.setTypeface((android.graphics.Typeface)(com.qualador.love.ehsan.main.typeface.getObject()));
            mostCurrent._biotitlelabel.setTextSize((float) (18));
            _setlabeltextsize(mostCurrent._biotitlelabel,mostCurrent._biotitlelabel.getText(),(float) (18),(float) (5));
            mostCurrent._biotextlabel.Initialize(mostCurrent.activityBA,"matnbuot");
            mostCurrent._mainscroll.getPanel().AddView((android.view.View)(mostCurrent._biotextlabel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (28),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
            mostCurrent._biotextlabel.setText(BA.ObjectToCharSequence(mostCurrent._pagedata.Get((Object)("bio"))));
            mostCurrent._biotextlabel.setTextColor(Colors.Black);
            mostCurrent._biotextlabel.setGravity(Gravity.RIGHT);
            mostCurrent._biotextlabel.setTypeface((android.graphics.Typeface)(com.qualador.love.ehsan.main.typeface.getObject()));
            mostCurrent._biotextlabel.setTextSize((float) (18));
            // The label height is fixed first, so the following size check measures the text
            // against the enlarged height.
            _fitbiolabelheight();
            _setlabeltextsize(mostCurrent._biotextlabel,mostCurrent._biotextlabel.getText(),(float) (18),(float) (5));
            // Equals the bio label height, because _fitbiolabelheight set the panel to that height
            // plus PerY(25); a 600 px label puts the gallery title at PerY(23) + 600.
            _scrolloffset = (float) (mostCurrent._mainscroll.getPanel().getHeight()-Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
        };
        // The gallery is skipped when pics1 is exactly that single placeholder entry.
        if (!mostCurrent._pagedata.Get((Object)("pics1")).equals((Object)("1,http://app-server.example/chaat/user_prof/addimg.png"))) { 
            _parts = new String[(int) (0)];
            Arrays.fill(_parts,"");
            // pics1 is ";"-separated entries of the form "flag,url"; only entries whose flag is
            // "1" are shown.
            _parts = Regex.Split(";",BA.ObjectToString(mostCurrent._pagedata.Get((Object)("pics1"))));
            mostCurrent._pictureslist.Initialize2(Common.ArrayToList(_parts));
            mostCurrent._gallerylabel.Initialize(mostCurrent.activityBA,"galer");
            mostCurrent._mainscroll.getPanel().AddView((android.view.View)(mostCurrent._gallerylabel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (23),mostCurrent.activityBA)+_scrolloffset),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
            mostCurrent._gallerylabel.setText(BA.ObjectToCharSequence("\u062a\u0635\u0627\u0648\u06cc\u0631 "+BA.ObjectToString(mostCurrent._pagedata.Get((Object)("user")))));
            mostCurrent._gallerylabel.setTextColor(Colors.RGB((int) (64),(int) (144),(int) (217)));
            mostCurrent._gallerylabel.setGravity(Gravity.RIGHT);
            mostCurrent._gallerylabel.setTypeface((android.graphics.Typeface)(com.qualador.love.ehsan.main.typeface.getObject()));
            mostCurrent._gallerylabel.setTextSize((float) (18));
            _setlabeltextsize(mostCurrent._gallerylabel,mostCurrent._gallerylabel.getText(),(float) (18),(float) (5));
            _pictureshown = (int) (0);
            {
            final int step111 = 1;
            // Indexes run from 0 to size - 2, so the last piece of the split is never visited;
            // with three pieces only indexes 0 and 1 are read.
            final int limit111 = (int) (mostCurrent._pictureslist.getSize()-2);
            _i = (int) (0) ;
            for (;(step111 > 0 && _i <= limit111) || (step111 < 0 && _i >= limit111) ;_i = ((int)(0 + _i + step111))  ) {
                _parts = new String[(int) (0)];
                Arrays.fill(_parts,"");
                _parts = Regex.Split(",",BA.ObjectToString(mostCurrent._pictureslist.Get(_i)));
                if ((_parts[(int) (0)]).equals(BA.NumberToString(1))) { 
                    _img01 = new ImageViewWrapper();
                    _img01.Initialize(mostCurrent.activityBA,"img01");
                    // Each picture spans the full width with height PerX(130); the offset then
                    // grows by PerX(132), leaving a PerX(2) gap. On a 1080 px wide screen that is
                    // about 1404 px per picture and 1426 px per step.
                    mostCurrent._mainscroll.getPanel().AddView((android.view.View)(_img01.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (27),mostCurrent.activityBA)+_scrolloffset),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (130),mostCurrent.activityBA));
                    _picaso = new Picasso();
                    _picaso.Initialize(processBA);
                    _picaso.LoadUrl(_parts[(int) (1)]).Resize((int) (_img01.getWidth()+1),(int) (_img01.getHeight()+1)).PlaceholderDrawable((Drawable)(com.qualador.love.ehsan.mycode._getdefaultavatar(mostCurrent.activityBA,(int) (3)))).CenterCrop().IntoImageView((android.widget.ImageView)(_img01.getObject()));
                    _img01.setGravity(Gravity.FILL);
                    // The tag holds the list index, so an img01 event handler can tell which
                    // picture raised it.
                    _img01.setTag((Object)(_i));
                    _scrolloffset = (float) (_scrolloffset+Common.PerXToCurrent((float) (132),mostCurrent.activityBA));
                    _pictureshown = (int) (1);
                };
            }
            };
            // Hides the gallery title when no entry had flag "1".
            if (_pictureshown==0) { 
                mostCurrent._gallerylabel.setVisible(Common.False);
            };
        };
        // Sizes the scroll content to everything placed so far plus PerY(30), so the last picture
        // can be scrolled fully into view.
        mostCurrent._mainscroll.getPanel().setHeight((int) (_scrolloffset+Common.PerYToCurrent((float) (30),mostCurrent.activityBA)));
        // Stopping the timer and hiding the status label ends the dot animation begun in
        // _activity_create, and only once the page is built.
        mostCurrent._timer.setEnabled(Common.False);
        if (mostCurrent._statuslabel.getVisible()) { 
            mostCurrent._statuslabel.setVisible(Common.False);
        };
        // Marks the sub finished, so any later resume returns immediately at case -1.
        state = -1;
    }
}
}

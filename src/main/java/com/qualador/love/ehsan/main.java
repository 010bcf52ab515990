/*
 * Runs the app's first screen, where a user enters a phone number, receives an SMS code and is
 * then sent to the next screen. onCreate builds the layout and WaitForLayout polls until the
 * layout has been measured. afterFirstLayout then creates the activity BA, runs the process and
 * activity globals, and raises activity_create, which opens the two SQLite databases, builds every
 * view and requests a config from the server. _loadvergen reads the config reply left in
 * message_recieved and either shows the form, opens another activity or forces an update, while
 * registration and login posts come back through the _jobdone state machine. State is shared
 * through static fields and the mostCurrent instance, which the static handlers use to reach the
 * views.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand menu items to this activity; the static fields
 * below hold state that must outlive one instance when Android recreates the activity.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points at the instance between onCreate/onResume and onPause; onPause clears it unless
	 * dontPause is set. Every static event handler reaches views through it, so those handlers
	 * must run only while it is non-null.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a measured width; each onCreate resets it to false,
	 * so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; that event
	 * receives it as the first-time flag, and then it is cleared.
	 */
	static boolean isFirst = true;
    /**
     * Guard for initializeProcessGlobals. It is set before the module calls, so a failed run is
     * not attempted again in the same process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Cache for decodeText: the first three arrays are filled once per process, and the fourth is
     * rewritten on every call.
     */
    private static byte[][] decodeKeys;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate of the process and kept across instances;
	 * events, hooks and key handling all go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, created only in afterFirstLayout. It is null before that, and onResume
     * relies on this to skip its resume message.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist; they stay null
     * until the first key event and are then reused.
     */
    private Boolean onKeySubExist, onKeyUpSubExist;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process: build processBA, load the sub table from this class and
		// set the device scale, all once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "", "com.qualador.love.ehsan.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout resumes it, so events raised during the
        // layout wait see it as not running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature must be requested before setContentView, which is why this comes
        // before the layout is attached.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the weak reference to the previous instance's activity BA; afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait starts here 5 ms later; when it
        // returns false, this method does not schedule wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a nonzero width, then fixes the layout
	 * params to the measured size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if an earlier run already finished, or if the activity paused (mostCurrent
			// cleared) before the layout was measured.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel height and width into the layout params, so the size that
			// percentage positions are computed against stays fixed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the globals, raises the create event and then the
	 * first resume.
	 */
	private void afterFirstLayout() {
        // A stale instance whose layout callback arrives after another instance became current
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "com.qualador.love.ehsan.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL (first time only), then CREATE with this
        // instance's objects, and the activity wrapper is rebound before user code runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must come first, because _globals and _activity_create use the static
        // databases and typeface they create; _globals must run before activity_create, which
        // initializes the wrappers _globals constructs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // Raises activity_create with the first-time flag; the flag is cleared right after, so
        // only the first instance in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Work done during activity_create can leave another instance current, and in that case
		// this one must not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11+ the menu is rebuilt through reflection so that items added during
        // activity_create appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
		// Returning false when no items were added means Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; it is applied through
				        // reflection so the call only binds on API 11+.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture so it matches the lowercased
			// sub names, for example "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; other items
    // fall through to the framework.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // The focus event is raised only when a handler sub exists, which avoids a dispatch on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item's title as the sender and always consumes the click.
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
    /**
     * Returns the class itself; other code uses it as the target when starting this activity or
     * when routing httpjob results here.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Runs activity_keypress. A null or true result consumes the key; a false result for Back
	 * finishes the activity, and a false result for any other key returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned by the sub) is treated the same as true, so the key
			// is consumed.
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
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18+ Back is consumed at once and handled on a later handler pass, where the
			// sub can still decide to finish. Other keys run synchronously, and a false result
			// falls back to the default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same pattern as onKeyDown: the hook first, then activity_keyup if it exists; a null or
		// true result consumes the key.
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
		// Stores the new intent so later getIntent calls return it and not the intent the activity
		// was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout has not run yet, so there is no pause event to
        // raise.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open dialog before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the activity paused and clears mostCurrent; with dontPause both
        // stay as they were.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing is remembered so that a later onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here, so it runs after onResume returns
        // and after any pending work on the handler.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result goes to processBA first; the hook then receives only the two codes, not the
         // data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which creates this instance's wrapper objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission with a granted flag; it reads
        // grantResults at the same index, so both arrays are expected to have equal length.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
/**
 * Holds the activity weakly, so a pending message does not keep a finished activity alive; it
 * resumes only if its activity is still mostCurrent when it runs.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // Logging can run code, so the current instance is checked again before the resume
		    // event is raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	
/**
 * Filled by _loadvergen from the first object of the server's JSON reply; the values below are
 * copied out of it.
 */
public static anywheresoftware.b4a.objects.collections.Map settingsMap = null;
public static anywheresoftware.b4a.phone.Phone phone = null;
public static String ghanonText = "";
public static anywheresoftware.b4a.sql.SQL dbLogin = null;
public static anywheresoftware.b4a.sql.SQL dbMain = null;
public static String appTitle = "";
public static String siteName = "";
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper typeface = null;
public static String harimText = "";
/**
 * Sent as the market field of the registration post.
 */
public static int bazarPay = 0;
/**
 * Defaults to 3000 in _process_globals and is overwritten by the config reply.
 */
public static int poshtime = 0;
public static int erorTime = 0;
public static String extraValue = "";
/**
 * Target URL of both the registration post and the login post; it is empty until _loadvergen sets
 * it.
 */
public static String serverUrl = "";
/**
 * Sent as poshid with the login post.
 */
public static String poshId = "";
/**
 * Seconds left on the resend countdown. activity_create and _edittt_click set it to 120, and each
 * resendTimer tick subtracts one.
 */
public static int countdown = 0;
/**
 * Instance fields that _globals replaces with new wrappers on every create, so views from a
 * previous instance are not reused.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_log_log = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_log_reg = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check_log = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_log_password = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_log_username = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_log = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_reg_log = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_reg_reg = null;
public de.donmanfred.SignatureHelperwrapper signatureHelper = null;
public de.donmanfred.SMSVerificationwrapper smsVerification = null;
public anywheresoftware.b4a.objects.StringUtils textUtils = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_reg_invit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_reg_username = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_log_code = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_reg = null;
public anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper firebaseAnalytics = null;
public httpjob loginJob = null;
/**
 * One job object is reused for the send_reg_s and login_ posts; each _initialize call sets the job
 * name that _jobdone switches on.
 */
public httpjob regJob = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper contentScroll = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog inputDialog = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_appicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_appname = null;
public anywheresoftware.b4a.objects.LabelWrapper termsLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper rulesLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper privacyLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper noteLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper timerLabel = null;
public anywheresoftware.b4a.objects.collections.JSONParser jsonParser = null;
public anywheresoftware.b4a.objects.collections.List itemList = null;
/**
 * Carries the config request, whose result is routed to message_recieved and not to this activity.
 */
public httpjob _send_post = null;
public de.amberhome.objects.appcompat.AppCompatBase appCompat = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable backgroundDrawable = null;
public anywheresoftware.b4a.objects.ImageViewWrapper splashView = null;
public anywheresoftware.b4a.objects.ImageViewWrapper editButton = null;
/**
 * resendTimer ticks every 1000 ms into _timer1_tick while a code is pending; errorTimer ticks
 * every 5000 ms into _timereror_tick until _loadvergen disables it.
 */
public anywheresoftware.b4a.objects.Timer resendTimer = null;
public anywheresoftware.b4a.objects.Timer errorTimer = null;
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
 * ORs the mostCurrent field of the 15 activity modules listed; since onPause normally clears
 * mostCurrent, true means at least one of them is between resume and pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (chat.mostCurrent != null);
vis = vis | (messag1.mostCurrent != null);
vis = vis | (viweprofile.mostCurrent != null);
vis = vis | (liked.mostCurrent != null);
vis = vis | (meliked.mostCurrent != null);
vis = vis | (users.mostCurrent != null);
vis = vis | (cropimg.mostCurrent != null);
vis = vis | (person1.mostCurrent != null);
vis = vis | (biopro.mostCurrent != null);
vis = vis | (seting1.mostCurrent != null);
vis = vis | (contacts1.mostCurrent != null);
vis = vis | (serch1.mostCurrent != null);
vis = vis | (tarakonesh.mostCurrent != null);
vis = vis | (zarrin.mostCurrent != null);
return vis;}
/**
 * Sets up Firebase, copies and opens the databases, then builds the form. Positions use
 * PerXToCurrent/PerYToCurrent, which give a percentage of the activity width or height; a
 * full-screen splash image is added last, and the config request is sent.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.LabelWrapper _borderlabel = null;
anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
mostCurrent.signatureHelper.Initialize(processBA,"");
mostCurrent.firebaseAnalytics.Initialize();
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",new Object[]{"general"});
// Cancels the notification with id 1 through the firebasemessaging module's notification wrapper.
firebasemessaging._notificationwrapper.Cancel((int) (1));
// Copies the bundled database into the internal folder on first run, so later opens work on a
// writable file.
if (Common.File.Exists(Common.File.getDirInternal(),"appdata.db")==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),"appdata.db",Common.File.getDirInternal(),"appdata.db");
 };
if (Common.File.Exists(Common.File.getDirInternal(),"")==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),"",Common.File.getDirInternal(),"");
 };
// The SQL objects are static, so they are opened only once per process, even when the activity is
// recreated.
if (dbLogin.IsInitialized()==Common.False) { 
dbLogin.Initialize(Common.File.getDirInternal(),"",Common.False);
 };
if (dbMain.IsInitialized()==Common.False) { 
dbMain.Initialize(Common.File.getDirInternal(),"appdata.db",Common.False);
 };
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the users table only to count its columns; ordering by online does not affect that check.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(dbMain.ExecQuery("SELECT * FROM users order by online DESC"))));
_c.setPosition((int) (0));
// an outdated bundled database has fewer columns: restore it from the assets
if (_c.getColumnCount()<13) { 
_c.Close();
dbMain.Close();
// The cursor and the database are closed before the file is overwritten, and the database is
// reopened on the fresh copy.
Common.File.Copy(Common.File.getDirAssets(),"appdata.db",Common.File.getDirInternal(),"appdata.db");
dbMain.Initialize(Common.File.getDirInternal(),"appdata.db",Common.False);
 }else {
_c.Close();
 };
mostCurrent._activity.setColor(Common.Colors.RGB((int) (236),(int) (236),(int) (236)));
mostCurrent.backgroundDrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Common.Colors.White,Common.Colors.White});
mostCurrent.backgroundDrawable.setCornerRadius(Common.DipToCurrent((int) (10)));
mostCurrent._img_appicon.Initialize(mostCurrent.activityBA,"");
// The icon is a square 33% of the width, placed 33% from the left and 5% from the top; on a
// 1080×1920 screen that is 356 px square at x 356, y 96.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_appicon.getObject()),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._img_appicon.setBitmap(Common.Application.getIcon().getObject());
mostCurrent._img_appicon.setGravity(Common.Gravity.FILL);
mostCurrent._lbl_appname.Initialize(mostCurrent.activityBA,"");
// Rows below the icon are offset by 33% of the width, the icon's height; here the top is 5%H+33%W,
// 96+356 = 452 px on the same screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_appname.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)+Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lbl_appname.setText(BA.ObjectToCharSequence(Common.Application.getLabelName()));
mostCurrent._lbl_appname.setTextColor(Common.Colors.Black);
mostCurrent._lbl_appname.setTextSize((float) (17));
mostCurrent._lbl_appname.setGravity(Common.Gravity.CENTER);
mostCurrent._lbl_appname.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
mostCurrent._edt_log_username.Initialize(mostCurrent.activityBA,"edt_log_username");
// The username field spans 90% of the width at top 10%H+33%W, 192+356 = 548 px on a 1080×1920
// screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edt_log_username.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._edt_log_username.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
mostCurrent._edt_log_username.setHint("شماره تلفن");
mostCurrent._edt_log_username.setGravity(Common.Gravity.CENTER);
mostCurrent._edt_log_username.setBackground((android.graphics.drawable.Drawable)(mostCurrent.backgroundDrawable.getObject()));
// The focus handlers later read this field's tag as a TextView border label, so the tag must hold
// one before focus changes.
mostCurrent._mycode._highlightedittext(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._edt_log_username,Common.Colors.RGB((int) (150),(int) (150),(int) (150)),Common.DipToCurrent((int) (12)));
// The countdown is preset to two minutes, but resendTimer only starts when a code is requested.
countdown = (int) (120);
mostCurrent.resendTimer.Initialize(processBA,"timer1",(long) (1000));
mostCurrent.timerLabel.Initialize(mostCurrent.activityBA,"timer");
mostCurrent.errorTimer.Initialize(processBA,"timereror",(long) (5000));
// Starts the 5 s retry loop at once; it keeps re-requesting the config until _loadvergen stops it.
mostCurrent.errorTimer.setEnabled(Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.timerLabel.getObject()),Common.PerXToCurrent((float) (75),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (18),mostCurrent.activityBA)+Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent.timerLabel.setTextColor(Common.Colors.Black);
mostCurrent.timerLabel.setText(BA.ObjectToCharSequence("02:00"));
mostCurrent.timerLabel.setGravity(Common.Gravity.CENTER);
mostCurrent._mycode._setlabeltextsizetofit(mostCurrent.activityBA,mostCurrent.timerLabel,mostCurrent.timerLabel.getText(),(float) (18),(float) (5));
mostCurrent.timerLabel.setVisible(Common.False);
mostCurrent._edt_log_code.Initialize(mostCurrent.activityBA,"edt_log_code");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edt_log_code.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (18),mostCurrent.activityBA)+Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._edt_log_code.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
mostCurrent._edt_log_code.setHint("کد تایید");
mostCurrent._edt_log_code.setGravity(Common.Gravity.CENTER);
mostCurrent._mycode._highlightedittext(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._edt_log_code,Common.Colors.RGB((int) (150),(int) (150),(int) (150)),Common.DipToCurrent((int) (12)));
mostCurrent._edt_log_code.setVisible(Common.False);
mostCurrent._edt_log_code.setBackground((android.graphics.drawable.Drawable)(mostCurrent.backgroundDrawable.getObject()));
_borderlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// The code field's tag is its border label; it is hidden together with the field until a code is
// sent.
_borderlabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._edt_log_code.getTag())));
_borderlabel.setVisible(Common.False);
// The shared drawable is reinitialized in blue for the register button added below.
mostCurrent.backgroundDrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Common.Colors.RGB((int) (81),(int) (125),(int) (162)),Common.Colors.RGB((int) (81),(int) (125),(int) (162))});
mostCurrent.backgroundDrawable.setCornerRadius(Common.DipToCurrent((int) (10)));
mostCurrent.noteLabel.Initialize(mostCurrent.activityBA,"");
// The note box is 30%W tall and its top is 94%H−33%W, so its bottom lies 3%W above the 94%H line,
// just above the rules and privacy labels at 94.5%H.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.noteLabel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (94),mostCurrent.activityBA)-Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent.noteLabel.setTextColor(Common.Colors.DarkGray);
mostCurrent.noteLabel.setTextSize((float) (14));
mostCurrent.noteLabel.setGravity(Common.Gravity.BOTTOM);
mostCurrent.noteLabel.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
mostCurrent.termsLabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent.termsLabel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (26),mostCurrent.activityBA)+Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent.termsLabel.setText(BA.ObjectToCharSequence("ثبت نام در برنامه به منزله پذیرفتن قوانین و حریم خصوصی است"));
mostCurrent.termsLabel.setTextColor(Common.Colors.Black);
mostCurrent.termsLabel.setTextSize((float) (14));
mostCurrent.termsLabel.setGravity(Common.Gravity.CENTER);
mostCurrent.termsLabel.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
countdown = (int) (120);
mostCurrent.resendTimer.Initialize(processBA,"timer1",(long) (1000));
mostCurrent.timerLabel.Initialize(mostCurrent.activityBA,"timer");
mostCurrent._activity.AddView((android.view.View)(mostCurrent.timerLabel.getObject()),Common.PerXToCurrent((float) (75),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (18),mostCurrent.activityBA)+Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent.timerLabel.setTextColor(Common.Colors.Black);
mostCurrent.timerLabel.setText(BA.ObjectToCharSequence("02:00"));
mostCurrent.timerLabel.setGravity(Common.Gravity.CENTER);
mostCurrent._mycode._setlabeltextsizetofit(mostCurrent.activityBA,mostCurrent.timerLabel,mostCurrent.timerLabel.getText(),(float) (18),(float) (5));
mostCurrent.timerLabel.setVisible(Common.False);
mostCurrent._btn_reg_reg.Initialize(mostCurrent.activityBA,"btn_reg_reg");
// The register button sits at 32%H+43%W and stays hidden until _loadvergen decides to show the
// form.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_reg_reg.getObject()),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (32),mostCurrent.activityBA)+Common.PerXToCurrent((float) (43),mostCurrent.activityBA)),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._btn_reg_reg.setText(BA.ObjectToCharSequence("ثبت نام"));
mostCurrent._btn_reg_reg.setTextColor(Common.Colors.White);
mostCurrent._btn_reg_reg.setBackground((android.graphics.drawable.Drawable)(mostCurrent.backgroundDrawable.getObject()));
mostCurrent._btn_reg_reg.setVisible(Common.False);
// The event names ghanon and harim route taps on these two labels to _ghanon_click and
// _harim_click.
mostCurrent.rulesLabel.Initialize(mostCurrent.activityBA,"ghanon");
mostCurrent._activity.AddView((android.view.View)(mostCurrent.rulesLabel.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (94.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (48.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent.rulesLabel.setText(BA.ObjectToCharSequence("قوانین و مقررات"));
mostCurrent.rulesLabel.setTextColor(Common.Colors.Black);
mostCurrent.rulesLabel.setTextSize((float) (14));
mostCurrent.rulesLabel.setGravity(Common.Gravity.CENTER);
mostCurrent.rulesLabel.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
mostCurrent.rulesLabel.setColor(Common.Colors.LightGray);
mostCurrent.privacyLabel.Initialize(mostCurrent.activityBA,"harim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent.privacyLabel.getObject()),Common.PerXToCurrent((float) (50.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (94.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (48.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent.privacyLabel.setText(BA.ObjectToCharSequence("حریم خصوصی"));
mostCurrent.privacyLabel.setTextColor(Common.Colors.Black);
mostCurrent.privacyLabel.setTextSize((float) (14));
mostCurrent.privacyLabel.setGravity(Common.Gravity.CENTER);
mostCurrent.privacyLabel.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
mostCurrent.privacyLabel.setColor(Common.Colors.LightGray);
_xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent.editButton.Initialize(mostCurrent.activityBA,"edittt");
// A square edit icon with 4%H sides whose right edge lines up at 90%W; its left is 90%W−4%H, for
// example 972−77 = 895 px on a 1080×1920 screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.editButton.getObject()),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (12),mostCurrent.activityBA)+Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent.editButton.setBackground((android.graphics.drawable.Drawable)(_xmllayoutbuilder.GetDrawable("create")));
mostCurrent.editButton.setVisible(Common.False);
mostCurrent.firebaseAnalytics.Initialize();
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",new Object[]{"general"});
mostCurrent.splashView.Initialize(mostCurrent.activityBA,"splash");
// Added last so it covers all other views; _loadvergen hides it when the form should be shown.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.splashView.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent.splashView.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"e2.jpg").getObject()));
mostCurrent.splashView.setGravity(Common.Gravity.FILL);
// Sends the config request whose reply drives _loadvergen.
_requestvergen();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Accepts only numbers that start with 09 and are 11 characters long, such as 09123456789;
 * anything else shows a toast. It then branches on the button's current label.
 */
public static String  _btn_reg_reg_click() throws Exception{
if (mostCurrent._edt_log_username.getText().startsWith("09") && mostCurrent._edt_log_username.getText().length()==11) { 
// Matches the label that _jobdone's case 9 puts on the button after the code was sent. It posts
// the number with the code as a login_ job, whose reply _jobdone handles in case 24.
if (mostCurrent._btn_reg_reg.getText().equals("")) { 
mostCurrent._edt_log_code.setVisible(Common.True);
mostCurrent.regJob._initialize(processBA,"login_",main.getObject());
// The body carries the number and code, the device's android_id as codz, and poshId.
mostCurrent.regJob._poststring(serverUrl+"","mobile="+mostCurrent._edt_log_username.getText()+""+mostCurrent._edt_log_code.getText()+"&codz="+phone.GetSettings("android_id")+"&poshid="+poshId);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید"));
 };
// Initial label: posts a send_reg_s job, starts the countdown, locks the number field and shows
// the code field and edit icon.
if (mostCurrent._btn_reg_reg.getText().equals("ثبت نام")) { 
mostCurrent.regJob._initialize(processBA,"send_reg_s",main.getObject());
mostCurrent.regJob._poststring(serverUrl+"","mobile="+mostCurrent._edt_log_username.getText()+"&market="+BA.NumberToString(bazarPay));
mostCurrent._btn_reg_reg.setText(BA.ObjectToCharSequence("در حال ارسال کد"));
mostCurrent.resendTimer.setEnabled(Common.True);
mostCurrent.timerLabel.setVisible(Common.True);
mostCurrent._edt_log_code.setVisible(Common.True);
mostCurrent._edt_log_username.setEnabled(Common.False);
mostCurrent.editButton.setVisible(Common.True);
// Deletes every row of the five local tables, so data from a previous account is not shown.
dbMain.ExecNonQuery("DELETE FROM users");
dbMain.ExecNonQuery("DELETE FROM lastmaseg");
dbMain.ExecNonQuery("DELETE FROM like");
dbMain.ExecNonQuery("DELETE FROM mess");
dbMain.ExecNonQuery("DELETE FROM viwe");
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا شماره موبایل را صحیح وارد کنید"),Common.False);
 };
return "";
}
/**
 * Returns the form to number entry; _timer1_tick also calls it when the countdown reaches zero.
 * The countdown is stopped and reset to 02:00 only if the timer label was visible.
 */
public static String  _edittt_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _borderlabel = null;
mostCurrent._edt_log_code.setVisible(Common.False);
_borderlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_borderlabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._edt_log_code.getTag())));
_borderlabel.setVisible(Common.False);
mostCurrent._edt_log_username.setEnabled(Common.True);
mostCurrent._btn_reg_reg.setText(BA.ObjectToCharSequence("ثبت نام"));
mostCurrent._btn_reg_reg.setEnabled(Common.True);
mostCurrent.editButton.setVisible(Common.False);
if (mostCurrent.timerLabel.getVisible()==Common.True) { 
mostCurrent.timerLabel.setVisible(Common.False);
countdown = (int) (120);
mostCurrent.resendTimer.setEnabled(Common.False);
mostCurrent.timerLabel.setText(BA.ObjectToCharSequence("02:00"));
 };
return "";
}
/**
 * Draws the code field's border red while it has focus and grey otherwise, with a 12 dip corner
 * radius, through its tag label.
 */
public static String  _edt_log_code_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _borderlabel = null;
_borderlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_borderlabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._edt_log_code.getTag())));
if (_hasfocus) { 
_borderlabel.setBackground(mostCurrent._mycode._creategradientbackground(mostCurrent.activityBA,Common.Colors.Red,Common.DipToCurrent((int) (12))).getObject());
 }else {
_borderlabel.setBackground(mostCurrent._mycode._creategradientbackground(mostCurrent.activityBA,Common.Colors.RGB((int) (150),(int) (150),(int) (150)),Common.DipToCurrent((int) (12))).getObject());
 };
return "";
}
/**
 * The submit button is enabled only when at least 5 characters of code are present; for example, 4
 * characters disable it and 5 enable it.
 */
public static String  _edt_log_code_textchanged(String _old,String _new) throws Exception{
if ((_new.length()<5)) { 
mostCurrent._btn_reg_reg.setEnabled(Common.False);
 }else {
mostCurrent._btn_reg_reg.setEnabled(Common.True);
 };
return "";
}
public static String  _edt_log_username_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _borderlabel = null;
_borderlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_borderlabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._edt_log_username.getTag())));
if (_hasfocus) { 
_borderlabel.setBackground(mostCurrent._mycode._creategradientbackground(mostCurrent.activityBA,Common.Colors.Red,Common.DipToCurrent((int) (12))).getObject());
 }else {
_borderlabel.setBackground(mostCurrent._mycode._creategradientbackground(mostCurrent.activityBA,Common.Colors.RGB((int) (150),(int) (150),(int) (150)),Common.DipToCurrent((int) (12))).getObject());
 };
return "";
}
/**
 * Starts the rules dialog coroutine at state 0; it runs until its first wait and returns.
 */
public static void  _ghanon_click() throws Exception{
ResumableSub_ghanon_Click rsub = new ResumableSub_ghanon_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 shows the dialog and waits for dialog_ready; state 1 resumes with the dialog panel in
 * result[0] and fills it with a scrolling text; -1 ends.
 */
public static class ResumableSub_ghanon_Click extends BA.ResumableSub {
public ResumableSub_ghanon_Click(com.qualador.love.ehsan.main parent) {
this.parent = parent;
}
com.qualador.love.ehsan.main parent;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_sf = mostCurrent.inputDialog.ShowAsync("قوانین و مقررات","","","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"munu.png").getObject()),Common.True);
mostCurrent.inputDialog.SetSize(Common.PerXToCurrent((float) (98),mostCurrent.activityBA),Common.PerYToCurrent((float) (95),mostCurrent.activityBA));
// Registers this object to be resumed when the dialog raises dialog_ready; returning here ends
// this call, and the next resume enters case 1.
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 1;
return;

case 1:
this.state = -1;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
// The shared scroll view is re-created for each dialog, so the previous dialog's view is not
// reused.
mostCurrent.contentScroll.Initialize(mostCurrent.activityBA,(int) (10));
_pnl.AddView((android.view.View)(mostCurrent.contentScroll.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),_pnl.getWidth(),_pnl.getHeight());
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltext.Initialize(mostCurrent.activityBA,"");
mostCurrent.contentScroll.getPanel().AddView((android.view.View)(_lbltext.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent.contentScroll.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_pnl.getHeight());
mostCurrent.contentScroll.setColor(Common.Colors.ARGB((int) (0),(int) (100),(int) (0),(int) (0)));
_lbltext.setGravity(Common.Gravity.RIGHT);
_lbltext.setTextColor(Common.Colors.Black);
_lbltext.setText(BA.ObjectToCharSequence(main.ghanonText));
// The inner panel is the measured text height plus 300% of the screen height; on a 1920 px screen
// that adds 5760 px. The label is then made 10%H taller than the panel.
mostCurrent.contentScroll.getPanel().setHeight(mostCurrent.textUtils.MeasureMultilineTextHeight((android.widget.TextView)(_lbltext.getObject()),BA.ObjectToCharSequence(_lbltext.getText()))+Common.PerYToCurrent((float) (300),mostCurrent.activityBA));
_lbltext.setHeight((int) (mostCurrent.contentScroll.getPanel().getHeight()+Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_lbltext.setTextSize((float) (18));
break;

default:
// States with no case loop back to the switch.
continue;
}
}
}
}
/**
 * Creates new wrappers for every view and helper of this instance; they are initialized later by
 * _activity_create, which would otherwise find null fields.
 */
public static String  _globals() throws Exception{
mostCurrent._btn_log_log = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_log_reg = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._check_log = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._edt_log_password = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_log_username = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnl_log = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_reg_log = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_reg_reg = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent.signatureHelper = new de.donmanfred.SignatureHelperwrapper();
mostCurrent.smsVerification = new de.donmanfred.SMSVerificationwrapper();
mostCurrent.textUtils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._edt_reg_invit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_reg_username = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_log_code = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnl_reg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.firebaseAnalytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
mostCurrent.loginJob = new httpjob();
mostCurrent.regJob = new httpjob();
mostCurrent.contentScroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent.inputDialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
mostCurrent._img_appicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_appname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.termsLabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.rulesLabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.privacyLabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.noteLabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.timerLabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.jsonParser = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent.itemList = new anywheresoftware.b4a.objects.collections.List();
countdown = (int) (0);
mostCurrent._send_post = new httpjob();
mostCurrent.appCompat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent.backgroundDrawable = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent.splashView = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent.editButton = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent.resendTimer = new anywheresoftware.b4a.objects.Timer();
mostCurrent.errorTimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Same coroutine as _ghanon_click, but it shows the privacy text.
 */
public static void  _harim_click() throws Exception{
ResumableSub_harim_Click rsub = new ResumableSub_harim_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_harim_Click extends BA.ResumableSub {
public ResumableSub_harim_Click(com.qualador.love.ehsan.main parent) {
this.parent = parent;
}
com.qualador.love.ehsan.main parent;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_sf = mostCurrent.inputDialog.ShowAsync("حریم خصوصی","","","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"munu.png").getObject()),Common.True);
mostCurrent.inputDialog.SetSize(Common.PerXToCurrent((float) (98),mostCurrent.activityBA),Common.PerYToCurrent((float) (95),mostCurrent.activityBA));
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 1;
return;

case 1:
this.state = -1;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
mostCurrent.contentScroll.Initialize(mostCurrent.activityBA,(int) (10));
_pnl.AddView((android.view.View)(mostCurrent.contentScroll.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),_pnl.getWidth(),_pnl.getHeight());
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltext.Initialize(mostCurrent.activityBA,"");
// A height of −2 is WRAP_CONTENT, so this label starts at its text height and is then resized
// below.
mostCurrent.contentScroll.getPanel().AddView((android.view.View)(_lbltext.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent.contentScroll.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (-2));
mostCurrent.contentScroll.setColor(Common.Colors.ARGB((int) (0),(int) (100),(int) (0),(int) (0)));
_lbltext.setGravity(Common.Gravity.RIGHT);
_lbltext.setTextColor(Common.Colors.Black);
_lbltext.setText(BA.ObjectToCharSequence(main.harimText));
mostCurrent.contentScroll.getPanel().setHeight(mostCurrent.textUtils.MeasureMultilineTextHeight((android.widget.TextView)(_lbltext.getObject()),BA.ObjectToCharSequence(_lbltext.getText()))+Common.PerYToCurrent((float) (300),mostCurrent.activityBA));
_lbltext.setHeight((int) (mostCurrent.contentScroll.getPanel().getHeight()+Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_lbltext.setTextSize((float) (18));
break;

default:
continue;
}
}
}
}
/**
 * Receives a finished job and runs the state machine below, which can pause while it waits for the
 * SMS.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_jobdone rsub = new ResumableSub_jobdone(null,_job);
rsub.resume(processBA, null);
}
/**
 * States 1 to 4 split success from failure (33) and dispatch on the job name: send_reg_s goes to
 * 6, vergen to 22 (nothing to do), login_ to 24. All paths meet at 31 and 40.
 */
public static class ResumableSub_jobdone extends BA.ResumableSub {
public ResumableSub_jobdone(com.qualador.love.ehsan.main parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
com.qualador.love.ehsan.main parent;
httpjob _job;
anywheresoftware.b4a.objects.LabelWrapper _borderlabel = null;
String _smsorg = "";
Regex.MatcherWrapper _m = null;
String _code = "";
int _id0 = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 40;
if (_job._success) { 
this.state = 3;
}else {
this.state = 33;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 31;
// switchObjectToInt gives the index of the matching name; an unmatched name leaves state 31, so
// the job is ignored.
switch (BA.switchObjectToInt(_job._jobname,"send_reg_s","vergen","login_")) {
case 0:
this.state = 6;
break;
case 1:
this.state = 22;
break;
case 2:
this.state = 24;
break;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 20;
// The reply text decides between showing the code-entry state (case 9) and resetting the form with
// an error (case 19).
if (_job._getstring().contains("")) { 
this.state = 9;
}else {
this.state = 19;
}
break;

// Shows the code field and its border, keeps the submit button disabled until 5 characters are
// typed, locks the number, starts the countdown and begins listening for the SMS.
case 9:
this.state = 10;
mostCurrent._btn_reg_reg.setText(BA.ObjectToCharSequence(""));
mostCurrent._edt_log_code.setVisible(Common.True);
mostCurrent._btn_reg_reg.setEnabled(Common.False);
_borderlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_borderlabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._edt_log_code.getTag())));
_borderlabel.setVisible(Common.True);
mostCurrent._edt_log_username.setEnabled(Common.False);
mostCurrent.editButton.setVisible(Common.True);
mostCurrent.resendTimer.setEnabled(Common.True);
mostCurrent.timerLabel.setVisible(Common.True);
Common.ToastMessageShow(BA.ObjectToCharSequence("در حال ارسال کد تایید"),Common.False);
mostCurrent.smsVerification.Initialize(processBA,"SMSVerification");
break;

case 10:
// poll until the verification SMS has arrived; an edit or the countdown's end stops the countdown and this wait
this.state = 13;
if (mostCurrent.resendTimer.getEnabled()==Common.False) { 
this.state = 17;
}else if (mostCurrent.smsVerification.getSMSMessage(processBA).equals("---")) { 
this.state = 12;
}
break;

case 12:
this.state = 10;
// Sleep resumes this coroutine after 250 ms through state 41, which goes back to 10; returning
// frees the UI thread. Over the 120 s countdown that is up to about 480 checks.
Common.Sleep(mostCurrent.activityBA,this,(int) (250));
this.state = 41;
return;

case 41:
this.state = 10;
break;

case 13:
this.state = 14;
// Runs the pattern over the SMS text; only a match fills the code field.
_smsorg = mostCurrent.smsVerification.getSMSMessage(processBA);
_m = new Regex.MatcherWrapper();
_m = Regex.Matcher("",_smsorg);
break;

case 14:
this.state = 17;
if (_m.Find()) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_code = _m.getMatch();
mostCurrent._edt_log_code.setText(BA.ObjectToCharSequence(_code));
// The button already carries the label set in case 9, so this call takes the login branch and
// posts the code.
_btn_reg_reg_click();
break;

case 17:
this.state = 20;
break;

// Restores number entry, stops the countdown and shows a connection error.
case 19:
this.state = 20;
mostCurrent._edt_log_username.setEnabled(Common.True);
mostCurrent.editButton.setVisible(Common.False);
mostCurrent.resendTimer.setEnabled(Common.False);
mostCurrent.timerLabel.setVisible(Common.False);
mostCurrent._btn_reg_reg.setText(BA.ObjectToCharSequence("ثبت نام"));
Common.Msgbox(BA.ObjectToCharSequence("خطا در اتصال"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
break;

case 20:
this.state = 31;
break;

case 22:
this.state = 31;
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
// This reply means the code was rejected; the progress dialog closes and a toast is shown.
if (_job._getstring().contains("Username or password error")) { 
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 30;
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("کد تایید نادرست هست"),Common.False);
break;

case 29:
this.state = 30;
_id0 = 0;
// The reply minus the word successful is parsed as the user id, so successful42 gives 42; text
// that is not a number throws NumberFormatException out of resume.
_id0 = (int) Double.parseDouble(_job._getstring().replace("successful",""));
// Marks the login as done with the value 1, which _loadvergen routes to person1 on the next start;
// the id goes to login_user and this screen is replaced by person1.
dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 1 ");
dbLogin.ExecNonQuery("UPDATE login_user SET user = '"+BA.NumberToString(_id0)+"'");
Common.ProgressDialogHide();
mostCurrent.resendTimer.setEnabled(Common.False);
Common.StartActivity(processBA,(Object)(mostCurrent._person1.getObject()));
mostCurrent._mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
mostCurrent._activity.Finish();
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 40;
break;

// Failed request: a modal dialog offers retry or exit. Retry re-requests the config, not the job
// that failed.
case 33:
this.state = 34;
_result = (int) (0);
_result = Common.Msgbox2(BA.ObjectToCharSequence("اینترنت شما ضعیف یا قطع می باشد"),BA.ObjectToCharSequence(""),"تلاش مجدد","","بستن برنامه",Common.LoadBitmap(Common.File.getDirAssets(),"munu.png").getObject(),mostCurrent.activityBA);
break;

case 34:
this.state = 39;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 36;
}else {
this.state = 38;
}
break;

case 36:
this.state = 39;
_requestvergen();
break;

case 38:
this.state = 39;
Common.ExitApplication();
break;

case 39:
this.state = 40;
break;

case 40:
this.state = -1;
break;

default:
continue;
}
}
}
}
/**
 * Stops the retry timer and reads the config reply. An error value asks to retry or exit;
 * otherwise it copies the settings, may show a server notice, checks the version and routes to the
 * form, users or person1.
 */
public static String  _loadvergen() throws Exception{
SQL.CursorWrapper _logincursor = null;
int _updateresult = 0;
int _result = 0;
int _vergen = 0;
mostCurrent.errorTimer.setEnabled(Common.False);
if ((message_recieved._vergendata.equals("eror"))) { 
_result = Common.Msgbox2(BA.ObjectToCharSequence("اینترنت شما ضعیف یا قطع می باشد"),BA.ObjectToCharSequence(""),"تلاش مجدد","","بستن برنامه",Common.LoadBitmap(Common.File.getDirAssets(),"munu.png").getObject(),mostCurrent.activityBA);
if (_result==Common.DialogResponse.POSITIVE) { 
_requestvergen();
 }else {
Common.ExitApplication();
 };
 }else {
mostCurrent.jsonParser.Initialize(message_recieved._vergendata);
mostCurrent.itemList.Initialize();
// The reply must be a JSON array whose first element is an object; that object becomes
// settingsMap.
mostCurrent.itemList = mostCurrent.jsonParser.NextArray();
settingsMap.Initialize();
settingsMap = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent.itemList.Get((int) (0)))));
ghanonText = BA.ObjectToString(settingsMap.Get((Object)("ghanon")));
harimText = BA.ObjectToString(settingsMap.Get((Object)("harim")));
bazarPay = (int) (BA.ObjectToNumber(settingsMap.Get((Object)("bazarpay"))));
serverUrl = BA.ObjectToString(settingsMap.Get((Object)("syte")));
extraValue = BA.ObjectToString(settingsMap.Get((Object)("")));
poshtime = (int) (BA.ObjectToNumber(settingsMap.Get((Object)("poshtime"))));
erorTime = (int) (BA.ObjectToNumber(settingsMap.Get((Object)("erortime"))));
// equals compares against Integer 0, so any value that is not that Integer shows the notice;
// erorapp is checked the same way and exits the app only after the notice was shown.
if ((settingsMap.Get((Object)("matnnotif")).equals((Object)(0)))!=Common.True) { 
Common.Msgbox(BA.ObjectToCharSequence((settingsMap.Get((Object)("matnnotif")))),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if ((settingsMap.Get((Object)("erorapp")).equals((Object)(0)))!=Common.True) { 
Common.ExitApplication();
 };
 };
mostCurrent.noteLabel.setText(BA.ObjectToCharSequence(settingsMap.Get((Object)("nokte"))));
_vergen = (int) (BA.ObjectToNumber(settingsMap.Get((Object)("vergen"))));
// If the server's version number is at most this build's versionCode, the stored login state is
// used; for example, server 12 and versionCode 10 force an update.
if (_vergen<=Common.Application.getVersionCode()) { 
_logincursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_logincursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(dbLogin.ExecQuery("SELECT * FROM login"))));
_logincursor.setPosition((int) (0));
// Routing by show_login_panel: 0 shows the form and hides the splash, a value above 1 opens users,
// and a value below 2 opens person1; for example, 0 gives the form, 1 gives person1 and 2 gives
// users.
if (_logincursor.GetString("show_login_panel").equals(BA.NumberToString(0))) { 
mostCurrent.splashView.setVisible(Common.False);
mostCurrent._btn_reg_reg.setVisible(Common.True);
 }else if(Double.parseDouble(_logincursor.GetString("show_login_panel"))>1) { 
Common.StartActivity(processBA,(Object)(mostCurrent._users.getObject()));
mostCurrent._mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
mostCurrent._activity.Finish();
 }else if(Double.parseDouble(_logincursor.GetString("show_login_panel"))<2) { 
Common.StartActivity(processBA,(Object)(mostCurrent._person1.getObject()));
mostCurrent._mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
mostCurrent._activity.Finish();
 };
_logincursor.Close();
 }else {
// Both dialog answers open the link from the config and exit, so the update cannot be skipped.
_updateresult = Common.Msgbox2(BA.ObjectToCharSequence("شما از نسخه قدیمی برنامه استفاده میکنید لطفا بروزرسانی کنید"),BA.ObjectToCharSequence(""),"","","",Common.LoadBitmap(Common.File.getDirAssets(),"munu.png").getObject(),mostCurrent.activityBA);
if (_updateresult==Common.DialogResponse.POSITIVE) { 
Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(settingsMap.Get((Object)("link"))))));
Common.ExitApplication();
 }else {
Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(settingsMap.Get((Object)("link"))))));
Common.ExitApplication();
 };
 };
 };
return "";
}
/**
 * Runs _process_globals of each listed module once per process; a checked exception from any of
 * them is rethrown as RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            chat._process_globals();
            send_service._process_globals();
            messag1._process_globals();
            viweprofile._process_globals();
            liked._process_globals();
            meliked._process_globals();
            users._process_globals();
            cropimg._process_globals();
            message_recieved._process_globals();
            person1._process_globals();
            biopro._process_globals();
            seting1._process_globals();
            contacts1._process_globals();
            firebasemessaging._process_globals();
            mycode._process_globals();
            serch1._process_globals();
            starter._process_globals();
            tarakonesh._process_globals();
            zarrin._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// XORs the bytes with the package name, version name, version code and a value derived from key
public static String decodeText(final byte[] data, final int key) throws Exception {
    // All work happens in the instance initializer of an anonymous Runnable whose run method is
    // empty; the initializer runs when the object is created. data is changed in place, and the
    // four key arrays are applied in turn, each repeated by index modulo its length.
    new Runnable() {
        {
            // Integer division: a key of 582668 gives 116533, plus 607945, for a seed of 724478.
            int seed = key / 5 + 607945;
            if (main.decodeKeys == null) {
                main.decodeKeys = new byte[4][];
                main.decodeKeys[0] = BA.packageName.getBytes("UTF8");
                main.decodeKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.decodeKeys[1].length == 0) {
                    main.decodeKeys[1] = "".getBytes("UTF8");
                }
                // Only the low 8 bits of versionCode are used.
                main.decodeKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The seed is stored big-endian, most significant byte first.
            main.decodeKeys[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
            for (int part = 0; part < 4; part++) {
                int index = 0;
                try {
                    while (true) {
                        byte[] bytes = data;
                        if (index >= bytes.length) {
                            break;
                        }
                        bytes[index] ^= main.decodeKeys[part][index % main.decodeKeys[part].length];
                        index++;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    // The bytes are read back as UTF-8 text; an empty array gives an empty string.
    return new String(data, "UTF8");
}
/**
 * Creates the database wrappers and typeface and resets the settings to their defaults;
 * initializeProcessGlobals calls it once per process, before any view is built.
 */
public static String  _process_globals() throws Exception{
dbLogin = new anywheresoftware.b4a.sql.SQL();
dbMain = new anywheresoftware.b4a.sql.SQL();
appTitle = "";
siteName = "";
typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The typeface is loaded from an asset whose name decodeText produces.
typeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(decodeText(new byte[]{},(int) (582668))))));
settingsMap = new anywheresoftware.b4a.objects.collections.Map();
ghanonText = "";
harimText = "";
bazarPay = (int) (0);
poshtime = (int) (3000);
erorTime = (int) (0);
extraValue = "";
serverUrl = "";
poshId = "";
phone = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Re-initializes the shared job as vergen with message_recieved as its target, so the result goes
 * to that module and not to _jobdone; the request is a GET download.
 */
public static String  _requestvergen() throws Exception{
mostCurrent._send_post._initialize(processBA,"vergen",mostCurrent._message_recieved.getObject());
mostCurrent._send_post._download("https://app-server.example/chaat/vergen.php");
return "";
}
/**
 * Subtracts one second and shows mm:ss, so 75 becomes 74 and 74/60.0 = 1.23 truncates to 1, shown
 * as 01:14. At zero it stops the timer, returns the form to number entry and shows an expiry
 * message.
 */
public static String  _timer1_tick() throws Exception{
int _minutes = 0;
int _seconds = 0;
countdown = (int) (countdown-1);
_minutes = (int) (countdown/(double)60);
_seconds = (int) (countdown%60);
mostCurrent.timerLabel.setText(BA.ObjectToCharSequence(Common.NumberFormat(_minutes,(int) (2),(int) (0))+":"+Common.NumberFormat(_seconds,(int) (2),(int) (0))));
if (countdown<=0) { 
mostCurrent.resendTimer.setEnabled(Common.False);
_edittt_click();
Common.MsgboxAsync(BA.ObjectToCharSequence("زمان ارسال کد به پایان رسید"),BA.ObjectToCharSequence(""),processBA);
 };
return "";
}
/**
 * Every 5 s until _loadvergen disables errorTimer: re-requests the config and shows a loading
 * toast.
 */
public static String  _timereror_tick() throws Exception{
_requestvergen();
Common.ToastMessageShow(BA.ObjectToCharSequence("درحال بارگزاری ..."),Common.False);
return "";
}
/**
 * Left empty because the dialog coroutines receive dialog_ready through WaitFor.
 */
public static void _dialog_ready(PanelWrapper _pnl) throws Exception{
}
}

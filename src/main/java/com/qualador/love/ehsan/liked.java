/*
 * An Android activity, run by the B4A runtime, that shows the rows of the local "like" table in a
 * recycler list, refreshes them from a server and lets the user open a row or move to other
 * screens. The lifecycle overrides forward to processBA, which raises events such as globals,
 * activity_create, activity_resume and activity_pause; these land in the static underscore
 * methods. _activity_create builds the views and reads the current user. It then calls _load to
 * query the table into the shared _cursor and _fetchlikes to post a request. _loadlike reads reply
 * text from message_recieved._likedata, writes its rows into the table and calls _load again. The
 * _amir_* adapter callbacks move _cursor by row index, so _cursor must stay open while the list is
 * shown.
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
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;
import anywheresoftware.b4j.object.JavaObject;

import com.aghajari.rv.Amir_RVAdapter;
import com.aghajari.rv.Amir_RecyclerView;

import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class liked extends Activity implements B4AActivity{
	/**
	 * The instance that the static event subs work on. It is set in onCreate and onResume and
	 * cleared in onPause unless dontPause is set. Static methods dereference it without a null
	 * check, so they assume a live instance.
	 */
	public static liked mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero layout width and runs afterFirstLayout for
	 * this instance. Each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is cleared after the first create in
	 * this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances. Events and
	 * hooks are all raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it keeps mostCurrent and does not mark
     * the activity paused.
     */
    public static boolean dontPause;
public static String _currentuser = "";
public static SQL _sql = null;
public static String _lastquery = "";
public static String _selectedchatkey = "";
public static int _counter = 0;
public static B4XViewWrapper.XUI _xui;
public static Map _pendinglikes;
public static List _provincelist;
public static List _citylist;
/**
 * _startindex, _endindex and _loadstep hold paging state. They are reset to 0, 20 and 0 in
 * _activity_resume, in _globals and on a retry in _jobdone. _loadlike narrows them when a reply
 * holds 20 or fewer rows.
 */
public static int _startindex;
public static int _endindex;
public static int _loadstep;
/**
 * Set to 1 when the user closes the activity. _jobdone does its work only while this is 0.
 */
public static int _loadstate;
public static int _requestcounter;
public Common __c = null;
public httpjob _job = null;
/**
 * Cursor over the rows the list shows. Bind callbacks reposition it, and _load closes and replaces
 * it.
 */
public SQL.CursorWrapper _cursor = null;
public PersianDate _persiandate = null;
/**
 * The name, location and date labels are overwritten each time a row is created or bound. They
 * therefore refer only to the most recent row touched, never to a fixed one.
 */
public LabelWrapper _namelabel = null;
public LabelWrapper _locationlabel = null;
public LabelWrapper _datelabel = null;
public LabelWrapper _titlelabel = null;
public JSONParser _jsonparser = null;
public List _likelist = null;
public AppCompatBase _appcompat = null;
public PanelWrapper _headerpanel = null;
public TypefaceWrapper _appfont = null;
public LabelWrapper _headerlabel = null;
public LabelWrapper _secondarylabel = null;
public LabelWrapper _connectinglabel = null;
public ImageViewWrapper _profileimage = null;
public ImageViewWrapper _profileicon = null;
public LabelWrapper _countbadge = null;
public ButtonWrapper _actionbutton1 = null;
public ButtonWrapper _actionbutton2 = null;
public ButtonWrapper _actionbutton3 = null;
/**
 * Holds one JSON object of the reply at a time while _loadlike copies rows into the table.
 */
public Map _rowmap = null;
public GradientDrawable _redcircledrawable = null;
public GradientDrawable _greencircledrawable = null;
public GradientDrawable _redpilldrawable = null;
public GradientDrawable _bluerounddrawable = null;
public InputDialog.CustomLayoutDialog _dialoglayout = null;
/**
 * Runs every 1000 ms with event name t1. _fetchlikes enables it and _loadlike disables it.
 */
public Timer _polltimer = null;
public Picasso _imageloader = null;
/**
 * The adapter, the recycler and the swipe layout all use the event prefix "Amir", so their
 * callbacks reach the _amir_* methods.
 */
public Amir_RVAdapter _likeadapter = null;
public Amir_RecyclerView _likerecycler = null;
public ax_rvswiperefreshlayout _swiperefresh = null;
public main _main = null;
public chat _chat = null;
public send_service _send_service = null;
public messag1 _messag1 = null;
public viweprofile _viweprofile = null;
public meliked _meliked = null;
public users _users = null;
public cropimg _cropimg = null;
public message_recieved _message_recieved = null;
public person1 _person1 = null;
public biopro _biopro = null;
public seting1 _seting1 = null;
public contacts1 _contacts1 = null;
public firebasemessaging _firebasemessaging = null;
public mycode _mycode = null;
public serch1 _serch1 = null;
public starter _starter = null;
public tarakonesh _tarakonesh = null;
public zarrin _zarrin = null;
public httputils2service _httputils2service = null;

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults lines up with permissions by index. One activity_permissionresult event is
        // raised per permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Raised with a null sender. The payload is the permission name and a boolean that is
            // true only for PERMISSION_GRANTED.
            processBA.raiseEventFromDifferentThread(null,null,0,"activity_permissionresult",true, o);
        }
    }

	/**
	 * Sets mostCurrent first so the layout wait targets this instance. Marks the activity paused
	 * until afterFirstLayout raises activity_resume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first create in the process builds processBA, loads its subs and stores the
		// device density. Later creates instead finish the previous instance, if one is recorded.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.liked");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (liked).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to the previous activity BA. afterFirstLayout later replaces
        // it with this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper as well. The first 5 ms layout check is posted here
        // only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs once the layout has a size. It returns early if a newer instance has become mostCurrent
	 * in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.liked");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts generated view ids for the views this activity is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.liked", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up first, through main by reflection. Then the globals event
        // runs _globals, which creates the per-activity objects. This order matters:
        // _activity_create initializes _imageloader, _titlelabel and others that _globals must
        // already have created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (liked) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, and mostCurrent may
		// change. So the check is repeated before the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (liked) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu by reflection on API 11 and later, so items added
				// during create show up.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists,
            // which is the event onOptionsItemSelected raises.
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
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection for items
				        // flagged addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. A click raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, so without it focus changes cost nothing beyond the
       // super call.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Polls every 5 ms until the layout has a width. It then pins the layout params to the
	 * measured size and calls afterFirstLayout once. It stops when that has already happened or
	 * when there is no current instance.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	public static Class<?> getObject() {
		return liked.class;
	}
	/**
	 * Caches whether the key subs exist. null means not yet checked; the lookup runs on the first
	 * key event.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on back
		 * finishes the activity. A false result on any other key returns false so the system
		 * handles it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Like keypress, a null or true result from activity_keyup consumes the key. Only
			// false passes it on to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the new one.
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
            BA.LogInfo("** Activity (liked) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (liked) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than run inline, so activity_resume is raised after the platform's
        	// onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. It raises activity_resume only if that same instance is still
     * mostCurrent. The check is done again after the log call, because mostCurrent is read again
     * there.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            liked mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (liked) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
     protected void onActivityResult(int requestCode, int resultCode,
             Intent data) {
         // The result goes to processBA. The hook receives only the request and result codes, not
         // the intent data.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
     }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
        try {
            // Delegates to main's initializeProcessGlobals, found by reflection. Any failure is
            // rethrown unchecked, which stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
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
 * Lays the screen out in percentages of the activity. The title takes the top 8% of the height,
 * the list runs from 8% for 84%, and the bottom bar fills the last 8%. The date format set here is
 * global to DateTime.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._redcircledrawable = new GradientDrawable();
mostCurrent._redcircledrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{Colors.Red,Colors.Red});
mostCurrent._redcircledrawable.setCornerRadius(Common.DipToCurrent(50));
mostCurrent._greencircledrawable = new GradientDrawable();
mostCurrent._greencircledrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.Green,Colors.Green});
mostCurrent._greencircledrawable.setCornerRadius(Common.DipToCurrent(50));
mostCurrent._imageloader.Initialize(processBA);
mostCurrent._redpilldrawable = new GradientDrawable();
mostCurrent._redpilldrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.Red,Colors.Red});
mostCurrent._redpilldrawable.setCornerRadius(Common.DipToCurrent(50));
// top title bar
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._titlelabel.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("    \u0634\u0645\u0627 \u0631\u0627 \u0644\u0627\u06cc\u06a9 \u06a9\u0631\u062f\u0647"));
mostCurrent._titlelabel.setTextColor(Colors.White);
mostCurrent._titlelabel.setTextSize(20F);
mostCurrent._titlelabel.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._titlelabel.setColor(Colors.RGB(81,125,162));
mostCurrent._titlelabel.setTypeface(main.typeface.getObject());
_setlabeltextsize(mostCurrent._titlelabel,mostCurrent._titlelabel.getText(),20F,5F);
// Builds the recycler as a vertical list with the "Amir" event prefix.
mostCurrent._likerecycler.Initializer(mostCurrent.activityBA,"Amir").ListView().Build();
mostCurrent._activity.AddView(mostCurrent._likerecycler.getObject(),0,Common.PerYToCurrent(8F,mostCurrent.activityBA),Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(84F,mostCurrent.activityBA));
// The swipe layout wraps the recycler under the same "Amir" prefix, matching _amir_onrefresh.
mostCurrent._swiperefresh._initialize(processBA,getObject(),"Amir",mostCurrent._likerecycler);
mostCurrent._swiperefresh._setprogressbackgroundcolorschemecolor(Colors.White);
mostCurrent._swiperefresh._setcolorschemecolors(new int[]{Colors.RGB(81,125,162)});
// name of the logged-in user
SQL.CursorWrapper _logincursor = new SQL.CursorWrapper();
_logincursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbLogin.ExecQuery("SELECT * FROM login_user"));
// Reads the user column of the first login_user row, so that table must hold at least one row at
// this point.
_logincursor.setPosition(0);
_currentuser = _logincursor.GetString("user");
_logincursor.Close();
// bottom navigation bar
PanelWrapper _pans = new PanelWrapper();
_pans.Initialize(mostCurrent.activityBA,"pans");
mostCurrent._activity.AddView(_pans.getObject(),0,Common.PerYToCurrent(92F,mostCurrent.activityBA),Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
_pans.setColor(Colors.RGB(250,250,250));
ButtonWrapper _home = new ButtonWrapper();
_home.Initialize(mostCurrent.activityBA,"home");
ButtonWrapper _search = new ButtonWrapper();
_search.Initialize(mostCurrent.activityBA,"search");
ButtonWrapper _seting = new ButtonWrapper();
_seting.Initialize(mostCurrent.activityBA,"seting");
ButtonWrapper _messag = new ButtonWrapper();
_messag.Initialize(mostCurrent.activityBA,"messag");
ButtonWrapper _person = new ButtonWrapper();
_person.Initialize(mostCurrent.activityBA,"person");
// Each bar button is a square PerY(4) wide, placed at PerX(n) minus PerY(2), so it is centred on
// n% of the width. On a 1080 by 1920 screen the search button gets left 324 - 38.4 = 285.6, width
// 76.8 and centre 324.
_pans.AddView(_person.getObject(),Common.PerXToCurrent(10F,mostCurrent.activityBA)-Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA));
_person.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"person2.png").getObject());
_pans.AddView(_search.getObject(),Common.PerXToCurrent(30F,mostCurrent.activityBA)-Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA));
_search.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"search2.png").getObject());
_pans.AddView(_home.getObject(),Common.PerXToCurrent(50F,mostCurrent.activityBA)-Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA));
_home.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"home2.png").getObject());
_pans.AddView(_messag.getObject(),Common.PerXToCurrent(70F,mostCurrent.activityBA)-Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA));
_messag.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"messag2.png").getObject());
// badge with the number of new messages
GradientDrawable _gradient = new GradientDrawable();
_gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{Colors.Red,Colors.Red});
_gradient.setCornerRadius(Common.DipToCurrent(50));
mostCurrent._countbadge.Initialize(mostCurrent.activityBA,"");
// The badge is a PerY(2) square at 75% width, minus PerY(2), and 0.5% height. This sets it at the
// upper right of the message button centred at 70%.
_pans.AddView(mostCurrent._countbadge.getObject(),Common.PerXToCurrent(75F,mostCurrent.activityBA)-Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(0.5F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA));
mostCurrent._countbadge.setBackground(_gradient.getObject());
mostCurrent._countbadge.setGravity(Gravity.CENTER);
mostCurrent._countbadge.setTextSize(9F);
mostCurrent._countbadge.setTextColor(Colors.White);
mostCurrent._countbadge.setTypeface(main.typeface.getObject());
// Shows users._unreadcount. The badge is hidden when that value is zero or below.
mostCurrent._countbadge.setText(BA.ObjectToCharSequence(Integer.valueOf(users._unreadcount)));
if (users._unreadcount>0) { 
mostCurrent._countbadge.setVisible(true);
 }else {
mostCurrent._countbadge.setVisible(false);
 };
_pans.AddView(_seting.getObject(),Common.PerXToCurrent(90F,mostCurrent.activityBA)-Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(4F,mostCurrent.activityBA));
_seting.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"seting2.png").getObject());
// The same semi-transparent blue (alpha 200) at both gradient ends, with 15 dip corners, as the
// connecting label's background.
mostCurrent._bluerounddrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.ARGB(200,64,144,217),Colors.ARGB(200,64,144,217)});
mostCurrent._bluerounddrawable.setCornerRadius(Common.DipToCurrent(15));
// "connecting" indicator, hidden at start
mostCurrent._connectinglabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._connectinglabel.getObject(),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA),Common.PerXToCurrent(40F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._connectinglabel.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 ."));
mostCurrent._connectinglabel.setTextSize(15F);
mostCurrent._connectinglabel.setTextColor(Colors.White);
mostCurrent._connectinglabel.setGravity(Gravity.CENTER);
mostCurrent._connectinglabel.setBackground(mostCurrent._bluerounddrawable.getObject());
_setlabeltextsize(mostCurrent._connectinglabel,mostCurrent._connectinglabel.getText(),15F,5F);
mostCurrent._polltimer.Initialize(processBA,"t1",1000L);
mostCurrent._connectinglabel.setVisible(false);
// _load shows the rows already stored at once. _fetchlikes then asks the server for fresh ones.
_load();
_fetchlikes();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a user close finishes the activity and sets _loadstate to 1, which makes a later _jobdone
// do nothing.
if (_userclosed) { 
mostCurrent._activity.Finish();
_loadstate = 1;
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Each resume restores the initial paging state and re-enables _jobdone.
_loadstate = 0;
_startindex = 0;
_loadstep = 0;
_endindex = 20;
return "";
}
public static int  _amir_getitemcount() throws Exception{
// The list length is always the row count of the cursor from the most recent _load.
return mostCurrent._cursor.getRowCount();
}
public static String  _amir_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
// Child 0 of the item view is the row panel added in _amir_oncreateviewholder. The panel's
// children are read by the index order in which they were added there: 0 image, 2 name, 3
// location, 4 date. Child 1 is the icon overlay.
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _itemview.GetView(0).getObject());
mostCurrent._cursor.setPosition(_index);
// the row data is kept in the tag for the click handler
_pnl.setTag(mostCurrent._cursor.GetString("ids")+"@\u06af"+mostCurrent._cursor.GetString("user")+"@\u06af"+mostCurrent._cursor.GetString("famil")+"@\u06af"+mostCurrent._cursor.GetString("picpro"));
mostCurrent._profileimage = new ImageViewWrapper();
mostCurrent._profileimage = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),(ImageView) _pnl.GetView(0).getObject());
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._namelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _pnl.GetView(2).getObject());
mostCurrent._locationlabel = new LabelWrapper();
mostCurrent._locationlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _pnl.GetView(3).getObject());
mostCurrent._datelabel = new LabelWrapper();
mostCurrent._datelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _pnl.GetView(4).getObject());
mostCurrent._namelabel.setTextColor(Colors.Black);
mostCurrent._namelabel.setTextSize(20F);
mostCurrent._namelabel.setTypeface(main.typeface.getObject());
mostCurrent._locationlabel.setTextSize(19F);
mostCurrent._locationlabel.setTextColor(Colors.ARGB(100,50,50,50));
mostCurrent._locationlabel.setTypeface(main.typeface.getObject());
mostCurrent._datelabel.setTypeface(mostCurrent._appfont.getObject());
mostCurrent._datelabel.setTextColor(Colors.ARGB(100,50,50,50));
mostCurrent._namelabel.setGravity(Gravity.RIGHT);
mostCurrent._locationlabel.setGravity(Gravity.RIGHT);
mostCurrent._locationlabel.setSingleLine(true);
mostCurrent._datelabel.setGravity(Gravity.LEFT);
// The time column holds a millisecond tick as text. It is parsed through double, split into year,
// month and day, and formatted by PersianDate with "/" between parts.
mostCurrent._datelabel.setText(BA.ObjectToCharSequence(mostCurrent._persiandate.getDate(DateTime.GetYear((long) Double.parseDouble(mostCurrent._cursor.GetString("time"))),DateTime.GetMonth((long) Double.parseDouble(mostCurrent._cursor.GetString("time"))),DateTime.GetDayOfMonth((long) Double.parseDouble(mostCurrent._cursor.GetString("time"))),"/")));
mostCurrent._namelabel.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("user")+" "+mostCurrent._cursor.GetString("famil")));
// Location is set only when ostan is above 0. ostan and shahr are 1-based: ostan 3 reads index 2
// of the province list, and shahr 1 reads index 0 of that province's cities.
if (Double.parseDouble(mostCurrent._cursor.GetString("ostan"))>0.0) { 
// Both lists are re-initialized on every bind, so AddAll starts from empty rather than appending
// to the last row's contents.
_provincelist.Initialize();
_citylist.Initialize();
_provincelist.AddAll(mycode._getprovincenames(mostCurrent.activityBA));
_citylist.AddAll(mycode._getcitiesbyprovince(mostCurrent.activityBA,(int) Double.parseDouble(mostCurrent._cursor.GetString("ostan"))));
mostCurrent._locationlabel.setText(BA.ObjectToCharSequence(BA.ObjectToString(_provincelist.Get((int) (Double.parseDouble(mostCurrent._cursor.GetString("ostan"))-1.0)))+" - "+BA.ObjectToString(_citylist.Get((int) (Double.parseDouble(mostCurrent._cursor.GetString("shahr"))-1.0)))));
 };
_setlabeltextsize(mostCurrent._namelabel,mostCurrent._namelabel.getText(),20F,5F);
_setlabeltextsize(mostCurrent._locationlabel,mostCurrent._locationlabel.getText(),19F,5F);
_setlabeltextsize(mostCurrent._datelabel,mostCurrent._datelabel.getText(),15F,5F);
// "00" and "11" stand for the default pictures
if (mostCurrent._cursor.GetString("picpro").equals("00")) { 
mostCurrent._imageloader.LoadUrl("http://app-host.example/chaat/user_prof/woman.jpg").Resize(mostCurrent._profileimage.getWidth(),mostCurrent._profileimage.getHeight()).PlaceholderDrawable((Drawable) mycode._getdefaultavatar(mostCurrent.activityBA,3)).CenterCrop().IntoImageView(mostCurrent._profileimage.getObject());
 }else if(mostCurrent._cursor.GetString("picpro").equals("11")) { 
mostCurrent._imageloader.LoadUrl("http://app-host.example/chaat/user_prof/man.jpg").Resize(mostCurrent._profileimage.getWidth(),mostCurrent._profileimage.getHeight()).PlaceholderDrawable((Drawable) mycode._getdefaultavatar(mostCurrent.activityBA,3)).CenterCrop().IntoImageView(mostCurrent._profileimage.getObject());
 }else {
// Any picpro other than the two default codes is loaded as an image URL. It is resized to the
// image view's current size and shows the default avatar until it arrives.
mostCurrent._imageloader.LoadUrl(mostCurrent._cursor.GetString("picpro")).Resize(mostCurrent._profileimage.getWidth(),mostCurrent._profileimage.getHeight()).PlaceholderDrawable((Drawable) mycode._getdefaultavatar(mostCurrent.activityBA,3)).CenterCrop().IntoImageView(mostCurrent._profileimage.getObject());
 };
mostCurrent._profileimage.setGravity(Gravity.FILL);
mostCurrent._profileicon.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"profil.png").getObject());
mostCurrent._profileicon.setGravity(Gravity.FILL);
_pnl.setElevation(Common.DipToCurrent(4));
_setcliptooutline(_pnl);
// Row height 18.1% of the width matches the panel height set when the row was created.
_itemview.setHeight(Common.PerXToCurrent(18.1F,mostCurrent.activityBA));
return "";
}
/**
 * Builds one reusable row. The add order image, icon, name, location, date, separator sets the
 * child indices that _amir_onbindviewholder reads. The icon uses the same bounds as the image, so
 * it is drawn over it.
 */
public static String  _amir_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"Panel");
_itemview.AddView(_pnl.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerXToCurrent(18.1F,mostCurrent.activityBA));
_pnl.setColor(Colors.White);
mostCurrent._profileimage.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(mostCurrent._profileimage.getObject(),Common.PerXToCurrent(83.5F,mostCurrent.activityBA),Common.PerXToCurrent(1.5F,mostCurrent.activityBA),Common.PerXToCurrent(15F,mostCurrent.activityBA),Common.PerXToCurrent(20F,mostCurrent.activityBA));
mostCurrent._profileicon.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(mostCurrent._profileicon.getObject(),Common.PerXToCurrent(83.5F,mostCurrent.activityBA),Common.PerXToCurrent(1.5F,mostCurrent.activityBA),Common.PerXToCurrent(15F,mostCurrent.activityBA),Common.PerXToCurrent(20F,mostCurrent.activityBA));
mostCurrent._profileicon.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"profil.png").getObject());
mostCurrent._profileicon.setGravity(Gravity.FILL);
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(mostCurrent._namelabel.getObject(),Common.PerXToCurrent(10F,mostCurrent.activityBA),Common.PerXToCurrent(0F,mostCurrent.activityBA),Common.PerXToCurrent(72F,mostCurrent.activityBA),Common.PerXToCurrent(7.5F,mostCurrent.activityBA));
mostCurrent._locationlabel.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(mostCurrent._locationlabel.getObject(),Common.PerXToCurrent(20F,mostCurrent.activityBA),Common.PerXToCurrent(7.5F,mostCurrent.activityBA),Common.PerXToCurrent(62F,mostCurrent.activityBA),Common.PerXToCurrent(7.5F,mostCurrent.activityBA));
mostCurrent._datelabel.Initialize(mostCurrent.activityBA,"");
_pnl.AddView(mostCurrent._datelabel.getObject(),Common.PerXToCurrent(2F,mostCurrent.activityBA),0,Common.PerXToCurrent(20F,mostCurrent.activityBA),Common.PerXToCurrent(10F,mostCurrent.activityBA));
// separator line under the row
LabelWrapper _lblhorizontalline = new LabelWrapper();
_lblhorizontalline.Initialize(mostCurrent.activityBA,"goda2");
_pnl.AddView(_lblhorizontalline.getObject(),Common.PerXToCurrent(2F,mostCurrent.activityBA),Common.PerXToCurrent(18F,mostCurrent.activityBA),Common.PerXToCurrent(96F,mostCurrent.activityBA),Common.PerXToCurrent(0.1F,mostCurrent.activityBA));
_lblhorizontalline.setColor(Colors.RGB(198,198,198));
return "";
}
/**
 * Reads the row's tag rather than the cursor, so the values match what was bound. Parts 0 to 3
 * (ids, user, famil, picpro) go into chat's statics before biopro starts. The tag must hold all
 * four parts or an index is out of range.
 */
public static String  _amir_onitemclick(PanelWrapper _itemview,int _index) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _itemview.GetView(0).getObject());
String[] _txt = new String[0];
Arrays.fill(_txt,"");
_txt = Regex.Split("@\u06af",BA.ObjectToString(_pnl.getTag()));
chat._receivername = _txt[0];
chat._picpro = _txt[3];
chat._firstname = _txt[1];
chat._lastname = _txt[2];
Common.StartActivity(processBA,biopro.getObject());
mycode._setactivityanimation(mostCurrent.activityBA,"file3","file4");
return "";
}
public static String  _amir_onrefresh() throws Exception{
// A pull starts a new request. The spinner is stopped in _loadlike.
_fetchlikes();
return "";
}
/**
 * Runs on every create, before activity_create. It recreates the per-activity objects and resets
 * paging and load state. _appfont is loaded from assets here and used for the date labels.
 */
public static String  _globals() throws Exception{
mostCurrent._job = new httpjob();
mostCurrent._cursor = new SQL.CursorWrapper();
mostCurrent._persiandate = new PersianDate();
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._locationlabel = new LabelWrapper();
mostCurrent._datelabel = new LabelWrapper();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._jsonparser = new JSONParser();
mostCurrent._likelist = new List();
mostCurrent._appcompat = new AppCompatBase();
mostCurrent._headerpanel = new PanelWrapper();
mostCurrent._appfont = new TypefaceWrapper();
mostCurrent._appfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("irsansbold.ttf"));
mostCurrent._headerlabel = new LabelWrapper();
mostCurrent._secondarylabel = new LabelWrapper();
mostCurrent._connectinglabel = new LabelWrapper();
_xui = new B4XViewWrapper.XUI();
mostCurrent._profileimage = new ImageViewWrapper();
mostCurrent._profileicon = new ImageViewWrapper();
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._countbadge = new LabelWrapper();
mostCurrent._actionbutton1 = new ButtonWrapper();
mostCurrent._actionbutton2 = new ButtonWrapper();
mostCurrent._actionbutton3 = new ButtonWrapper();
mostCurrent._rowmap = new Map();
mostCurrent._redcircledrawable = new GradientDrawable();
mostCurrent._greencircledrawable = new GradientDrawable();
mostCurrent._redpilldrawable = new GradientDrawable();
mostCurrent._bluerounddrawable = new GradientDrawable();
mostCurrent._dialoglayout = new InputDialog.CustomLayoutDialog();
_loadstate = 0;
_requestcounter = 0;
_startindex = 0;
_loadstep = 0;
_endindex = 20;
_provincelist = new List();
_citylist = new List();
mostCurrent._polltimer = new Timer();
mostCurrent._imageloader = new Picasso();
mostCurrent._likeadapter = new Amir_RVAdapter();
mostCurrent._likerecycler = new Amir_RecyclerView();
mostCurrent._swiperefresh = new ax_rvswiperefreshlayout();
return "";
}
public static String  _home_click() throws Exception{
// Each bar handler starts its target and finishes this activity, so it does not stay on the back
// stack. It then applies the fade animation pair.
Common.StartActivity(processBA,users.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
// Nothing happens after the user has closed the screen (_loadstate 1), apart from hiding the
// progress dialog.
if (_loadstate==0) { 
if (_job._success) { 
BA.switchObjectToInt(_job._jobname,"delchat","showcontacts","showlast");
 }else {
// On failure a modal box offers two choices. The positive answer resets paging, shows a
// non-cancelable progress dialog and sends the request again. Any other answer exits the app.
int _msgreq = Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0636\u0639\u06cc\u0641 \u06cc\u0627 \u0642\u0637\u0639 \u0645\u06cc \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence(""),"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","","\u0628\u0633\u062a\u0646 \u0628\u0631\u0646\u0627\u0645\u0647",Common.LoadBitmap(File.getDirAssets(),"profob.png").getObject(),mostCurrent.activityBA);
if (_msgreq==DialogResponse.POSITIVE) { 
// retry from the beginning
_loadstate = 0;
_startindex = 0;
_loadstep = 0;
_endindex = 20;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc"),false);
_fetchlikes();
 }else {
Common.ExitApplication();
 };
 };
 };
Common.ProgressDialogHide();
return "";
}
public static String  _load() throws Exception{
// Only rows with old != 1, newest first. Re-querying and re-initializing the adapter redraws the
// whole list. The previous rows' cursor is closed first.
if (mostCurrent._cursor.IsInitialized()) {
mostCurrent._cursor.Close();
 };
mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main.dbMain.ExecQuery("SELECT * FROM like WHERE old!=1 ORDER by time DESC"));
// Re-initializing the adapter with LOOP_NEVER and setting it again makes the list read its count
// from the new cursor.
mostCurrent._likeadapter.Initialize(processBA,"Amir",mostCurrent._likeadapter.LOOP_NEVER);
mostCurrent._likerecycler.setAdapter((RecyclerView.Adapter) mostCurrent._likeadapter.getObject());
return "";
}
/**
 * Handles the reply stored in message_recieved._likedata. Rows are processed only when the reply
 * lacks "uyuyuyuy" and contains "user". Either way the spinner, timer, connecting label and
 * progress dialog are stopped.
 */
public static String  _loadlike() throws Exception{
mostCurrent._swiperefresh._setrefreshing(false);
if (!message_recieved._likedata.contains("uyuyuyuy")) { 
if (message_recieved._likedata.contains("user")) { 
mostCurrent._jsonparser.Initialize(message_recieved._likedata);
mostCurrent._likelist.Initialize();
mostCurrent._likelist = mostCurrent._jsonparser.NextArray();
_pendinglikes.Initialize();
// A reply of 20 or fewer rows becomes one page: 5 rows give _startindex 0, _endindex 4 and
// _loadstep 2. Larger replies leave paging as it was.
if (mostCurrent._likelist.getSize()<=20) { 
_endindex = mostCurrent._likelist.getSize()-1;
_startindex = 0;
_loadstep = 2;
 };
// replace the stored rows with the received ones
int _last = mostCurrent._likelist.getSize()-1;
for (int i = 0; i <= _last; i++) {
mostCurrent._rowmap.Initialize();
mostCurrent._rowmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) mostCurrent._likelist.Get(i));
// Deleting by ids before the insert makes each reply row replace any stored row with the same id
// rather than duplicate it.
main.dbMain.ExecNonQuery2("DELETE FROM like WHERE ids = ?",Common.ArrayToList(new Object[]{BA.ObjectToString(mostCurrent._rowmap.Get("id"))}));
// The values follow the table's column order: null first, then picpro, old, time, user, famil, id,
// online, red, ostan, shahr. The reply's "id" is stored in the ids column.
main.dbMain.ExecNonQuery2("INSERT INTO like VALUES (?,?, ?, ?,?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{Common.Null,mostCurrent._rowmap.Get("picpro"),mostCurrent._rowmap.Get("old"),mostCurrent._rowmap.Get("time"),mostCurrent._rowmap.Get("user"),mostCurrent._rowmap.Get("famil"),mostCurrent._rowmap.Get("id"),mostCurrent._rowmap.Get("online"),mostCurrent._rowmap.Get("red"),mostCurrent._rowmap.Get("ostan"),mostCurrent._rowmap.Get("shahr")}));
 }
_requestcounter = 0;
_load();
 };
 };
// Runs whether or not the reply was used, so a reply without rows still ends the loading state.
mostCurrent._polltimer.setEnabled(false);
mostCurrent._connectinglabel.setVisible(false);
Common.ProgressDialogHide();
return "";
}
public static String  _messag_click() throws Exception{
Common.StartActivity(processBA,messag1.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _person_click() throws Exception{
Common.StartActivity(processBA,person1.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
/**
 * Resets the process-wide statics and creates their collections and the SQL object.
 */
public static String  _process_globals() throws Exception{
_currentuser = "";
_sql = new SQL();
_lastquery = "";
_selectedchatkey = "";
_counter = 0;
_xui = new B4XViewWrapper.XUI();
_pendinglikes = new Map();
_provincelist = new List();
_citylist = new List();
return "";
}
public static String  _search_click() throws Exception{
Common.StartActivity(processBA,serch1.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _setcliptooutline(PanelWrapper _panel1) throws Exception{
Phone _p1 = new Phone();
// clipping to the outline needs API 21
if (_p1.getSdkVersion()>=21) { 
// setClipToOutline is called through JavaObject so the row's children are clipped to the panel's
// outline.
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_panel1.getObject());
_jo.RunMethod("setClipToOutline",new Object[]{true});
 };
return "";
}
public static String  _seting_click() throws Exception{
Common.StartActivity(processBA,seting1.getObject());
mostCurrent._activity.Finish();
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _fetchlikes() throws Exception{
// The timer is enabled before the request goes out; _loadlike disables it.
mostCurrent._polltimer.setEnabled(true);
// The job is named "like" and targets message_recieved rather than this activity.
mostCurrent._job._initialize(processBA,"like",message_recieved.getObject());
// Posts "me" with the URL-encoded current user to showlike.php on main.serverUrl. _currentuser
// must already be read, which _activity_create does before calling here.
mostCurrent._job._poststring(main.serverUrl+"showlike.php","me="+new StringUtils().EncodeUrl(_currentuser,"UTF8"));
return "";
}
public static String  _t1_tick() throws Exception{
return "";
}
public static Common.ResumableSubWrapper  _setlabeltextsize(LabelWrapper _lbl,String _txt,float _maxfontsize,float _minfontsize) throws Exception{
 // Runs with a null parent and is resumed at once. It contains no waits, so the whole shrink loop
 // finishes before this returns. The wrapper carries the final size.
 liked.ResumableSub_SetLabelTextSize rsub = new liked.ResumableSub_SetLabelTextSize(null,_lbl,_txt,_maxfontsize,_minfontsize);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SetLabelTextSize extends BA.ResumableSub {
public ResumableSub_SetLabelTextSize(liked parent,LabelWrapper _lbl,String _txt,float _maxfontsize,float _minfontsize) {
this.parent = parent;
this._lbl = _lbl;
this._txt = _txt;
this._maxfontsize = _maxfontsize;
this._minfontsize = _minfontsize;
}
liked parent;
LabelWrapper _lbl;
String _txt;
float _maxfontsize;
float _minfontsize;
/**
 * Working state kept between steps: the current size, the last measured text height and the
 * measuring helper.
 */
float _fontsize = 0f;
int _height = 0;
StringUtils _stu = null;

// shrinks the text size from the maximum until the text fits the label height or the minimum is reached
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Steps: state 0 applies the maximum size and measures, state 1 tests, state 3 shrinks by one
    // and measures again, and state 4 returns the size. Example with maximum 20, minimum 5 and
    // label height 60: heights 80, 65 and 58 at sizes 20, 19 and 18 give a result of 18.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_fontsize = _maxfontsize;
_height = 0;
_stu = new StringUtils();
_lbl.setTextSize(_fontsize);
// Measures the text as it wraps within the label's width at the size just set.
_height = _stu.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_txt));
break;

case 1:
this.state = 4;
// Shrinking stops at the minimum even if the text is still taller than the label, so the result is
// never below it.
if (_height>_lbl.getHeight() && _fontsize>_minfontsize) {
this.state = 3;
}
break;

case 3:
this.state = 1;
_fontsize = _fontsize-1;
_lbl.setTextSize(_fontsize);
_height = _stu.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_txt));
break;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this,_fontsize);
return;
            }
        }
    }
}
}

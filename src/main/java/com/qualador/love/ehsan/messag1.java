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
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;
import anywheresoftware.b4j.object.JavaObject;

import com.aghajari.rv.Amir_RecyclerView;
import com.aghajari.rv.simplelist.Amir_RVSimpleAdapter;
import com.aghajari.rv.simplelist.SimpleItemData;

import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class messag1 extends Activity implements B4AActivity{
	public static messag1 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

public messag1() {
}
@Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.messag1");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (messag1).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.messag1");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.messag1", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (messag1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (messag1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return messag1.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (messag1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (messag1) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            messag1 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (messag1) Resume **");
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
public static SQL _database = null;
public static String _currentuser = "";
public static String _sessionid = "";
public static Map _mainmap = null;
public static int _selectedindex = 0;
public static String _temptext = "";
public httpjob _httphelper = null;
public SQL.CursorWrapper _cursor = null;
public PanelWrapper _headerpanel = null;
public TypefaceWrapper _boldfont = null;
public PersianDate _persiandate = null;
public LabelWrapper _headerlabel = null;
public LabelWrapper _subtitlelabel = null;
public LabelWrapper _namelabel = null;
public LabelWrapper _infolabel = null;
public LabelWrapper _datelabel = null;
public LabelWrapper _badgelabel = null;
public LabelWrapper _statuslabel = null;
public LabelWrapper _titlelabel = null;
public AppCompatBase _appcompat = null;
public JSONParser _jsonparser = null;
public List _itemlist = null;
public static B4XViewWrapper.XUI _xui = null;
public static List _ostanlist = null;
public static List _shahrlist = null;
public static int _screenstate = 0;
public ImageViewWrapper _profileimage = null;
public ImageViewWrapper _profileicon = null;
public LabelWrapper _messagebadge = null;
public LabelWrapper _settingsbadge = null;
public ButtonWrapper _homebutton = null;
public ButtonWrapper _searchbutton = null;
public ButtonWrapper _settingsbutton = null;
public Map _itemmap = null;
public GradientDrawable _redgradient = null;
public GradientDrawable _greengradient = null;
public GradientDrawable _pinkgradient = null;
public GradientDrawable _bluegradient = null;
public InputDialog.CustomLayoutDialog _inputdialog = null;
public Picasso _imageloader = null;
public static int _startindex = 0;
public static int _pagesize = 0;
public static String _loadedids = "";
public static int _selectedposition = 0;
public Amir_RVSimpleAdapter _listadapter = null;
public Amir_RecyclerView _recyclerview = null;
public ax_rvswiperefreshlayout _swiperefresh = null;
public main _main = null;
public chat _chat = null;
public send_service _send_service = null;
public viweprofile _viweprofile = null;
public liked _liked = null;
public meliked _meliked = null;
public users _users = null;
public cropimg _cropimg = null;
public message_recieved _message_recieved = null;
public person1 _person = null;
public biopro _biopro = null;
public seting1 _seting = null;
public contacts1 _contacts = null;
public firebasemessaging _firebasemessaging = null;
public mycode _mycode = null;
public serch1 _serch = null;
public starter _starter = null;
public tarakonesh _tarakonesh = null;
public zarrin _zarrin = null;
public httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _login = null;
PanelWrapper _bottombar = null;
ButtonWrapper _btnhome = null;
ButtonWrapper _btnsearch = null;
ButtonWrapper _btnseting = null;
ButtonWrapper _btnmessag = null;
ButtonWrapper _btnperson = null;
GradientDrawable _badgebackground = null;
DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._redgradient = new GradientDrawable();
mostCurrent._redgradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{Colors.Red,Colors.Red});
mostCurrent._redgradient.setCornerRadius((float) (Common.DipToCurrent((int) (50))));
mostCurrent._greengradient = new GradientDrawable();
mostCurrent._greengradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.Green,Colors.Green});
mostCurrent._greengradient.setCornerRadius((float) (Common.DipToCurrent((int) (50))));
mostCurrent._pinkgradient = new GradientDrawable();
mostCurrent._pinkgradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.Red,Colors.Red});
mostCurrent._pinkgradient.setCornerRadius((float) (Common.DipToCurrent((int) (50))));
_screenstate = (int) (1);
mostCurrent._imageloader.Initialize(processBA);
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._titlelabel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("    \u067e\u06cc\u0627\u0645 \u0647\u0627"));
mostCurrent._titlelabel.setTextColor(Colors.White);
mostCurrent._titlelabel.setTextSize((float) (20));
mostCurrent._titlelabel.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._titlelabel.setColor(Colors.RGB((int) (81),(int) (125),(int) (162)));
mostCurrent._titlelabel.setTypeface(main.typeface.getObject());
_setlabeltextsize(mostCurrent._titlelabel,mostCurrent._titlelabel.getText(),(float) (20),(float) (5));
mostCurrent._recyclerview.Initializer(mostCurrent.activityBA,"Amir").ListView().Build();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recyclerview.getObject()),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (84),mostCurrent.activityBA));
mostCurrent._swiperefresh._initialize(processBA,getObject(),"Amir",mostCurrent._recyclerview);
mostCurrent._swiperefresh._setprogressbackgroundcolorschemecolor(Colors.White);
mostCurrent._swiperefresh._setcolorschemecolors(new int[]{Colors.RGB((int) (81),(int) (125),(int) (162))});
// the logged-in user's id
_login = new SQL.CursorWrapper();
_login = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(main.dbLogin.ExecQuery("SELECT * FROM login_user")));
_login.setPosition((int) (0));
_currentuser = _login.GetString("user");
_login.Close();
// bottom navigation bar
_bottombar = new PanelWrapper();
_bottombar.Initialize(mostCurrent.activityBA,"pans");
mostCurrent._activity.AddView((android.view.View)(_bottombar.getObject()),(int) (0),Common.PerYToCurrent((float) (92),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_bottombar.setColor(Colors.RGB((int) (250),(int) (250),(int) (250)));
_btnhome = new ButtonWrapper();
_btnhome.Initialize(mostCurrent.activityBA,"home");
_btnsearch = new ButtonWrapper();
_btnsearch.Initialize(mostCurrent.activityBA,"search");
_btnseting = new ButtonWrapper();
_btnseting.Initialize(mostCurrent.activityBA,"seting");
_btnmessag = new ButtonWrapper();
_btnmessag.Initialize(mostCurrent.activityBA,"messag");
_btnperson = new ButtonWrapper();
_btnperson.Initialize(mostCurrent.activityBA,"person");
_bottombar.AddView((android.view.View)(_btnperson.getObject()),(int) (Common.PerXToCurrent((float) (10),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_btnperson.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"person2.png").getObject()));
_bottombar.AddView((android.view.View)(_btnsearch.getObject()),(int) (Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_btnsearch.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"search2.png").getObject()));
_bottombar.AddView((android.view.View)(_btnhome.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_btnhome.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"home2.png").getObject()));
_bottombar.AddView((android.view.View)(_btnmessag.getObject()),(int) (Common.PerXToCurrent((float) (70),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_btnmessag.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"messag1.png").getObject()));
_badgebackground = new GradientDrawable();
_badgebackground.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{Colors.Red,Colors.Red});
_badgebackground.setCornerRadius((float) (Common.DipToCurrent((int) (50))));
mostCurrent._messagebadge.Initialize(mostCurrent.activityBA,"");
_bottombar.AddView((android.view.View)(mostCurrent._messagebadge.getObject()),(int) (Common.PerXToCurrent((float) (75),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._messagebadge.setBackground((Drawable)(_badgebackground.getObject()));
mostCurrent._messagebadge.setGravity(Gravity.CENTER);
mostCurrent._messagebadge.setTextSize((float) (9));
mostCurrent._messagebadge.setTextColor(Colors.White);
mostCurrent._messagebadge.setTypeface(main.typeface.getObject());
_bottombar.AddView((android.view.View)(_btnseting.getObject()),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_btnseting.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"seting2.png").getObject()));
mostCurrent._settingsbadge.Initialize(mostCurrent.activityBA,"");
_bottombar.AddView((android.view.View)(mostCurrent._settingsbadge.getObject()),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._settingsbadge.setVisible(Common.False);
mostCurrent._settingsbadge.setBackground((Drawable)(_badgebackground.getObject()));
mostCurrent._settingsbadge.setGravity(Gravity.CENTER);
mostCurrent._settingsbadge.setTextSize((float) (9));
mostCurrent._settingsbadge.setTextColor(Colors.White);
mostCurrent._settingsbadge.setText(BA.ObjectToCharSequence("1"));
mostCurrent._settingsbadge.setTypeface(main.typeface.getObject());
if (chat._vip==0) { 
mostCurrent._settingsbadge.setVisible(Common.True);
 };
mostCurrent._bluegradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.ARGB((int) (200),(int) (64),(int) (144),(int) (217)),Colors.ARGB((int) (200),(int) (64),(int) (144),(int) (217))});
mostCurrent._bluegradient.setCornerRadius((float) (Common.DipToCurrent((int) (15))));
mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(main.dbMain.ExecQuery("SELECT * FROM lastmaseg ORDER by time DESC")));
_load();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) {
mostCurrent._activity.Finish();
_screenstate = (int) (0);
 }else {
 };
return "";
}
public static String  _activity_resume() throws Exception{
_showlast();
_showcontacts();
// the previous rows' cursor is closed before the table is read again
mostCurrent._cursor.Close();
mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(main.dbMain.ExecQuery("SELECT * FROM lastmaseg ORDER by time DESC")));
mostCurrent._recyclerview.getAdapter2().NotifyDataItemChanged2((int) (0),mostCurrent._cursor.getRowCount());
return "";
}
public static String  _amir_onbindlayout(int _position,SimpleItemData _data) throws Exception{
PanelWrapper _pnl = null;
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_data.getParent().GetView((int) (0)).getObject()));
mostCurrent._cursor.setPosition(_position);
// ids, name, famil, img and red joined for the click handlers
_pnl.setTag(mostCurrent._cursor.GetString("ids")+"@\u06af"+mostCurrent._cursor.GetString("name")+"@\u06af"+mostCurrent._cursor.GetString("famil")+"@\u06af"+mostCurrent._cursor.GetString("img")+"@\u06af"+mostCurrent._cursor.GetString("red"));
mostCurrent._profileimage = new ImageViewWrapper();
mostCurrent._profileimage = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_pnl.GetView((int) (0)).getObject()));
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._namelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView((int) (2)).getObject()));
mostCurrent._infolabel = new LabelWrapper();
mostCurrent._infolabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView((int) (3)).getObject()));
mostCurrent._datelabel = new LabelWrapper();
mostCurrent._datelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView((int) (4)).getObject()));
mostCurrent._badgelabel = new LabelWrapper();
mostCurrent._badgelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView((int) (5)).getObject()));
mostCurrent._statuslabel = new LabelWrapper();
mostCurrent._statuslabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView((int) (6)).getObject()));
mostCurrent._namelabel.setTextColor(Colors.Black);
mostCurrent._namelabel.setTextSize((float) (20));
mostCurrent._namelabel.setTypeface(main.typeface.getObject());
mostCurrent._infolabel.setTextSize((float) (19));
mostCurrent._infolabel.setTextColor(Colors.ARGB((int) (100),(int) (50),(int) (50),(int) (50)));
mostCurrent._infolabel.setTypeface(main.typeface.getObject());
mostCurrent._datelabel.setTypeface(mostCurrent._boldfont.getObject());
mostCurrent._datelabel.setTextColor(Colors.ARGB((int) (100),(int) (50),(int) (50),(int) (50)));
mostCurrent._namelabel.setGravity(Gravity.RIGHT);
mostCurrent._infolabel.setGravity(Gravity.RIGHT);
mostCurrent._infolabel.setSingleLine(Common.True);
mostCurrent._datelabel.setGravity(Gravity.LEFT);
mostCurrent._badgelabel.setBackground((Drawable)(mostCurrent._redgradient.getObject()));
mostCurrent._badgelabel.setGravity(Gravity.CENTER);
mostCurrent._badgelabel.setTextSize((float) (15));
mostCurrent._badgelabel.setTextColor(Colors.White);
mostCurrent._badgelabel.setTypeface(main.typeface.getObject());
mostCurrent._datelabel.setText(BA.ObjectToCharSequence(mostCurrent._persiandate.getDate(DateTime.GetYear((long) (Double.parseDouble(mostCurrent._cursor.GetString("time")))),DateTime.GetMonth((long) (Double.parseDouble(mostCurrent._cursor.GetString("time")))),DateTime.GetDayOfMonth((long) (Double.parseDouble(mostCurrent._cursor.GetString("time")))),"/")));
mostCurrent._namelabel.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("name")+" "+mostCurrent._cursor.GetString("famil")));
if (chat._vip>0) { 
if ((mostCurrent._cursor.GetString("online")).equals(BA.NumberToString(0))) { 
mostCurrent._statuslabel.setBackground((Drawable)(mostCurrent._pinkgradient.getObject()));
 }else {
mostCurrent._statuslabel.setBackground((Drawable)(mostCurrent._greengradient.getObject()));
 };
if ((double)(Double.parseDouble(mostCurrent._cursor.GetString("tik")))>0) { 
mostCurrent._namelabel.setText(BA.ObjectToCharSequence("\ud83d\udc8e"+mostCurrent._cursor.GetString("name")+" "+mostCurrent._cursor.GetString("famil")));
 };
 };
if ((mostCurrent._cursor.GetString("red")).equals(BA.NumberToString(0))) { 
mostCurrent._badgelabel.setVisible(Common.False);
 }else {
mostCurrent._badgelabel.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("red")));
mostCurrent._badgelabel.setVisible(Common.True);
 };
if (mostCurrent._cursor.GetString("text").length()>20) { 
mostCurrent._infolabel.setText(BA.ObjectToCharSequence(_fittowidth(mostCurrent._cursor.GetString("text"),main.typeface,(int) (12),(int) (mostCurrent._infolabel.getWidth()-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)))+"..."));
 }else {
mostCurrent._infolabel.setText(BA.ObjectToCharSequence(_fittowidth(mostCurrent._cursor.GetString("text"),main.typeface,(int) (12),(int) (mostCurrent._infolabel.getWidth()-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)))));
 };
_setlabeltextsize(mostCurrent._namelabel,mostCurrent._namelabel.getText(),(float) (22),(float) (5));
_setlabeltextsize(mostCurrent._infolabel,mostCurrent._infolabel.getText(),(float) (20),(float) (15));
_setlabeltextsize(mostCurrent._datelabel,mostCurrent._datelabel.getText(),(float) (15),(float) (5));
// "00" and "11" stand for the default female and male pictures
if ((mostCurrent._cursor.GetString("img")).equals("00")) { 
mostCurrent._imageloader.LoadUrl("http://media.example/chaat/user_prof/woman.jpg").Resize((int) (100),(int) (130)).PlaceholderDrawable(((Drawable)(mycode._getdefaultavatar(mostCurrent.activityBA,(int) (3))))).CenterCrop().IntoImageView((ImageView)(mostCurrent._profileimage.getObject()));
 }else if((mostCurrent._cursor.GetString("img")).equals("11")) { 
mostCurrent._imageloader.LoadUrl("http://media.example/chaat/user_prof/man.jpg").Resize((int) (100),(int) (130)).PlaceholderDrawable(((Drawable)(mycode._getdefaultavatar(mostCurrent.activityBA,(int) (3))))).CenterCrop().IntoImageView((ImageView)(mostCurrent._profileimage.getObject()));
 }else {
mostCurrent._imageloader.LoadUrl(mostCurrent._cursor.GetString("img")).Resize((int) (100),(int) (130)).PlaceholderDrawable(((Drawable)(mycode._getdefaultavatar(mostCurrent.activityBA,(int) (3))))).CenterCrop().IntoImageView((ImageView)(mostCurrent._profileimage.getObject()));
 };
mostCurrent._profileimage.setGravity(Gravity.FILL);
mostCurrent._profileicon.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"profil.png").getObject()));
mostCurrent._profileicon.setGravity(Gravity.FILL);
return "";
}
public static String  _amir_oncreatelayout(SimpleItemData _data) throws Exception{
PanelWrapper _pnl = null;
LabelWrapper _lbllineseprator = null;
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"Panel");
_data.getParent().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (18.2),mostCurrent.activityBA));
mostCurrent._profileimage.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._profileimage.getObject()),Common.PerXToCurrent((float) (83.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._profileicon.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._profileicon.getObject()),Common.PerXToCurrent((float) (83.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._profileicon.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"profil.png").getObject()));
mostCurrent._profileicon.setGravity(Gravity.FILL);
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._namelabel.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (72),mostCurrent.activityBA),Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA));
mostCurrent._infolabel.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._infolabel.getObject()),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (62),mostCurrent.activityBA),Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA));
mostCurrent._datelabel.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._datelabel.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._badgelabel.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._badgelabel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._statuslabel.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._statuslabel.getObject()),Common.PerXToCurrent((float) (84.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_lbllineseprator = new LabelWrapper();
_lbllineseprator.Initialize(mostCurrent.activityBA,"goda2");
_pnl.AddView((android.view.View)(_lbllineseprator.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA));
_lbllineseprator.setColor(Colors.RGB((int) (198),(int) (198),(int) (198)));
return "";
}
public static String  _amir_onitemclick(PanelWrapper _parent,int _position) throws Exception{
PanelWrapper _pnl = null;
String[] _fields = null;
_selectedposition = _position;
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_parent.GetView((int) (0)).getObject()));
_fields = new String[(int) (0)];
java.util.Arrays.fill(_fields,"");
_fields = Regex.Split("@\u06af",BA.ObjectToString(_pnl.getTag()));
main.dbMain.ExecNonQuery2("UPDATE lastmaseg SET red=0 WHERE ids= ?",Common.ArrayToList(new Object[]{(Object)(_fields[(int) (0)])}));
chat._receivername = _fields[(int) (0)];
chat._picpro = _fields[(int) (3)];
chat._firstname = _fields[(int) (1)];
chat._lastname = _fields[(int) (2)];
Common.StartActivity(processBA,(Object)(chat.getObject()));
mycode._setactivityanimation(mostCurrent.activityBA,"file3","file4");
return "";
}
public static void  _amir_onitemlongclick(PanelWrapper _parent,int _position) throws Exception{
ResumableSub_Amir_onItemLongClick rsub = new ResumableSub_Amir_onItemLongClick(null,_parent,_position);
rsub.resume(processBA, null);
}
public static class ResumableSub_Amir_onItemLongClick extends BA.ResumableSub {
public ResumableSub_Amir_onItemLongClick(messag1 parent,PanelWrapper _parent,int _position) {
this.parent = parent;
this._parent = _parent;
this._position = _position;
}
messag1 parent;
PanelWrapper _parent;
int _position;
PanelWrapper _panel = null;
String[] _fields = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_panel = new PanelWrapper();
_panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_parent.GetView((int) (0)).getObject()));
_fields = new String[(int) (0)];
java.util.Arrays.fill(_fields,"");
_fields = Regex.Split("@\u06af",BA.ObjectToString(_panel.getTag()));
chat._receivername = _fields[(int) (0)];
chat._picpro = _fields[(int) (3)];
chat._firstname = _fields[(int) (1)];
chat._lastname = _fields[(int) (2)];
_sf = mostCurrent._inputdialog.ShowAsync("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u06af\u0641\u062a\u06af\u0648 \u0628\u0627 "+chat._firstname+" "+chat._lastname+" \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f ","\u0628\u0644\u0647","\u062e\u06cc\u0631 ","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"profil.png").getObject()),Common.True);
mostCurrent._inputdialog.SetSize(Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (21),mostCurrent.activityBA));
// resumes in state 7 when the dialog answers
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
if (_result==DialogResponse.CANCEL) { 
this.state = 3;
}else if(_result==DialogResponse.POSITIVE) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
break;

case 5:
this.state = 6;
main.dbMain.ExecNonQuery2("DELETE FROM lastmaseg WHERE ids = ?",Common.ArrayToList(new Object[]{(Object)(chat._receivername)}));
main.dbMain.ExecNonQuery2("DELETE FROM mess WHERE sender = ? and reciver = ? Or sender = ? and reciver = ?",Common.ArrayToList(new Object[]{(Object)(_currentuser),(Object)(chat._receivername),(Object)(chat._receivername),(Object)(_currentuser)}));
mostCurrent._httphelper._initialize(processBA,"delchat",messag1.getObject());
mostCurrent._httphelper._poststring(main.serverUrl+"black.php","delchat="+_currentuser+"&delreciver1="+chat._receivername);
_selectedposition = _position;
_load();
_showlast();
break;

case 6:
this.state = -1;
break;
}
        }
    }
}
public static String  _amir_onrefresh() throws Exception{
_screenstate = (int) (2);
_showcontacts();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._httphelper = new httpjob();
mostCurrent._cursor = new SQL.CursorWrapper();
mostCurrent._persiandate = new PersianDate();
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._infolabel = new LabelWrapper();
mostCurrent._datelabel = new LabelWrapper();
mostCurrent._badgelabel = new LabelWrapper();
mostCurrent._statuslabel = new LabelWrapper();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._jsonparser = new JSONParser();
mostCurrent._itemlist = new List();
mostCurrent._appcompat = new AppCompatBase();
mostCurrent._headerpanel = new PanelWrapper();
mostCurrent._boldfont = new TypefaceWrapper();
mostCurrent._boldfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("irsansbold.ttf"));
mostCurrent._headerlabel = new LabelWrapper();
mostCurrent._subtitlelabel = new LabelWrapper();
_xui = new B4XViewWrapper.XUI();
mostCurrent._profileimage = new ImageViewWrapper();
mostCurrent._profileicon = new ImageViewWrapper();
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._messagebadge = new LabelWrapper();
mostCurrent._settingsbadge = new LabelWrapper();
mostCurrent._homebutton = new ButtonWrapper();
mostCurrent._searchbutton = new ButtonWrapper();
mostCurrent._settingsbutton = new ButtonWrapper();
mostCurrent._itemmap = new Map();
mostCurrent._redgradient = new GradientDrawable();
mostCurrent._greengradient = new GradientDrawable();
mostCurrent._pinkgradient = new GradientDrawable();
mostCurrent._bluegradient = new GradientDrawable();
mostCurrent._inputdialog = new InputDialog.CustomLayoutDialog();
mostCurrent._imageloader = new Picasso();
_startindex = (int) (0);
_selectedposition = (int) (0);
_pagesize = (int) (20);
_loadedids = "";
mostCurrent._listadapter = new Amir_RVSimpleAdapter();
mostCurrent._recyclerview = new Amir_RecyclerView();
mostCurrent._swiperefresh = new ax_rvswiperefreshlayout();
return "";
}
public static String  _home_click() throws Exception{
Common.StartActivity(processBA,(Object)(users.getObject()));
_screenstate = (int) (1);
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
int _result = 0;
if (_job._success) {
switch (BA.switchObjectToInt(_job._jobname,"delchat","showcontacts","showlast")) {
case 0: {
Common.LogImpl("83932165","del",0);
 break; }
}
}else {
_result = Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0636\u0639\u06cc\u0641 \u06cc\u0627 \u0642\u0637\u0639 \u0645\u06cc \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence(""),"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","","\u0628\u0633\u062a\u0646 \u0628\u0631\u0646\u0627\u0645\u0647",(android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"profob.png").getObject()),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
_startindex = (int) (0);
_pagesize = (int) (20);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc"),Common.False);
_showcontacts();
 }else {
Common.ExitApplication();
 };
 };
Common.ProgressDialogHide();
return "";
}
public static String  _load() throws Exception{
PanelWrapper _mytemplate = null;
int _i = 0;
mostCurrent._cursor.Close();
mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(main.dbMain.ExecQuery("SELECT * FROM lastmaseg ORDER by time DESC")));
mostCurrent._listadapter.Initialize(processBA,"Amir");
mostCurrent._recyclerview.setAdapter((RecyclerView.Adapter)(mostCurrent._listadapter.getObject()));
_loadedids = "";
_mytemplate = new PanelWrapper();
_mytemplate.Initialize(mostCurrent.activityBA,"Panel");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._cursor.setPosition(_i);
_loadedids = mostCurrent._cursor.GetString("ids")+","+_loadedids;
mostCurrent._listadapter.AddCustomItem((int) (4),(Object)(_mytemplate.getObject()),Common.PerXToCurrent((float) (18.2),mostCurrent.activityBA));
 }
};
Common.ProgressDialogHide();
return "";
}
public static String  _loadmessag() throws Exception{
int _i = 0;
mostCurrent._swiperefresh._setrefreshing(Common.False);
Common.LogImpl("83866626",message_recieved._messagedata,0);
if (message_recieved._messagedata.contains("uyuyuyuy")==false && message_recieved._messagedata.contains("text")) { 
mostCurrent._jsonparser.Initialize(message_recieved._messagedata);
mostCurrent._itemlist.Initialize();
mostCurrent._itemlist = mostCurrent._jsonparser.NextArray();
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._itemlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
mostCurrent._itemmap.Initialize();
mostCurrent._itemmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._itemlist.Get(_i)));
main.dbMain.ExecNonQuery2("DELETE FROM lastmaseg WHERE ids = ?",Common.ArrayToList(new Object[]{(Object)(BA.ObjectToString(mostCurrent._itemmap.Get((Object)("id"))))}));
main.dbMain.ExecNonQuery2("INSERT INTO lastmaseg VALUES (?,?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{Common.Null,mostCurrent._itemmap.Get((Object)("id")),mostCurrent._itemmap.Get((Object)("id")),mostCurrent._itemmap.Get((Object)("text")),mostCurrent._itemmap.Get((Object)("time")),mostCurrent._itemmap.Get((Object)("user")),mostCurrent._itemmap.Get((Object)("famil")),(Object)(1),mostCurrent._itemmap.Get((Object)("picpro")),mostCurrent._itemmap.Get((Object)("online")),mostCurrent._itemmap.Get((Object)("red")),mostCurrent._itemmap.Get((Object)("tik"))}));
 }
};
_screenstate = (int) (2);
 };
if (_screenstate==2) { 
_screenstate = (int) (1);
_load();
 };
Common.ProgressDialogHide();
_showlast();
return "";
}
public static String  _person_click() throws Exception{
Common.StartActivity(processBA,(Object)(person1.getObject()));
_screenstate = (int) (1);
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _process_globals() throws Exception{
_currentuser = "";
_database = new SQL();
_sessionid = "";
_temptext = "";
_selectedindex = (int) (0);
_xui = new B4XViewWrapper.XUI();
_mainmap = new Map();
_ostanlist = new List();
_shahrlist = new List();
_screenstate = (int) (0);
return "";
}
public static String  _showlast() throws Exception{
SQL.CursorWrapper _c = null;
int _i = 0;
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(main.dbMain.ExecQuery("SELECT * FROM lastmaseg WHERE red>0")));
if (_c.getRowCount()>0) { 
users._unreadcount = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_c.setPosition(_i);
users._unreadcount += (int)(Double.parseDouble(_c.GetString("red")));
 }
};
 }else {
users._unreadcount = (int) (0);
 };
_c.Close();
mostCurrent._messagebadge.setText(BA.ObjectToCharSequence(users._unreadcount));
if (users._unreadcount>0) { 
mostCurrent._messagebadge.setVisible(Common.True);
 }else {
mostCurrent._messagebadge.setVisible(Common.False);
 };
return "";
}
public static String  _search_click() throws Exception{
Common.StartActivity(processBA,(Object)(serch1.getObject()));
_screenstate = (int) (1);
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static String  _setcliptooutline(PanelWrapper _p) throws Exception{
Phone _phone = null;
JavaObject _jo = null;
_phone = new Phone();
if (_phone.getSdkVersion()>=21) { 
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_p.getObject()));
_jo.RunMethod("setClipToOutline",new Object[]{(Object)(Common.True)});
 };
return "";
}
public static String  _seting_click() throws Exception{
Common.StartActivity(processBA,(Object)(seting1.getObject()));
_screenstate = (int) (1);
mycode._setactivityanimation(mostCurrent.activityBA,"fade1","fade2");
return "";
}
public static Common.ResumableSubWrapper  _setlabeltextsize(LabelWrapper _lbl,String _txt,float _maxfontsize,float _minfontsize) throws Exception{
ResumableSub_SetLabelTextSize rsub = new ResumableSub_SetLabelTextSize(null,_lbl,_txt,_maxfontsize,_minfontsize);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SetLabelTextSize extends BA.ResumableSub {
public ResumableSub_SetLabelTextSize(messag1 parent,LabelWrapper _lbl,String _txt,float _maxfontsize,float _minfontsize) {
this.parent = parent;
this._lbl = _lbl;
this._txt = _txt;
this._maxfontsize = _maxfontsize;
this._minfontsize = _minfontsize;
}
messag1 parent;
LabelWrapper _lbl;
String _txt;
float _maxfontsize;
float _minfontsize;
float _fontsize = 0f;
int _height = 0;
StringUtils _stu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_fontsize = _maxfontsize;
_height = (int) (0);
_stu = new StringUtils();
_lbl.setTextSize(_fontsize);
_height = _stu.MeasureMultilineTextHeight((TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
break;

case 1:
// shrink while the text is taller than the label
this.state = 4;
if (_height>_lbl.getHeight() && _fontsize>_minfontsize) {
this.state = 3;
}
break;

case 3:
this.state = 1;
_fontsize = (float) (_fontsize-1);
_lbl.setTextSize(_fontsize);
_height = _stu.MeasureMultilineTextHeight((TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
break;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this,_fontsize);
return;
}
        }
    }
}
public static String  _showcontacts() throws Exception{
mostCurrent._httphelper._initialize(processBA,"masseg",message_recieved.getObject());
mostCurrent._httphelper._poststring(main.serverUrl+"showcontacts.php","me="+_currentuser+"&poshid="+main.poshId+"&codz="+main.phone.GetSettings("android_id"));
return "";
}
public static String  _fittowidth(String _t,TypefaceWrapper _f,int _s,int _w) throws Exception{
CanvasWrapper _canvas = null;
_canvas = new CanvasWrapper();
_canvas.Initialize((android.view.View)(mostCurrent._activity.getObject()));
// drop the last character until the text fits the width
while (_canvas.MeasureStringWidth(_t,_f.getObject(),(float) (_s))>=_w) {
_t = _t.substring((int) (0),(int) (_t.length()-1));
 }
;
return _t;
}
public static void  _dialog_result(int _result) throws Exception{
}
}

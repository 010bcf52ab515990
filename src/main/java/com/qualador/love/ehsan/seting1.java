package com.qualador.love.ehsan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.sql.SQL;
import ir.cafebazaar.poolakey.b4a.B4APayment;
import ir.cafebazaar.poolakey.b4a.B4APurchaseRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class seting1 extends Activity implements B4AActivity{

    // Polls until the layout has a size, then finishes activity setup.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // This guard makes setup run once per creation. The flag is static and is reset in
            // onCreate for each new instance.
            if (seting1.afterFirstLayout) {
                return;
            }
            if (seting1.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the check is retried
            // every 5 ms until it has a size.
            if (seting1.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // This pins the layout params to the first measured size, so later relayouts keep
            // these dimensions.
            seting1.mostCurrent.layout.getLayoutParams().height = seting1.mostCurrent.layout.getHeight();
            seting1.mostCurrent.layout.getLayoutParams().width = seting1.mostCurrent.layout.getWidth();
            seting1.afterFirstLayout = true;
            seting1.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            seting1.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int i) {
            Boolean b = (Boolean) seting1.processBA.raiseEvent2(seting1.this._activity, false, "activity_keypress",
                    false, i);
            // A false result means the handler did not consume the key. The back key (4) then
            // closes the activity itself. A null or true result counts as consumed.
            if (b != null && !b) {
                if (i == 4) {
                    seting1.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            seting1 mostCurrent = seting1.mostCurrent;
            // This message acts only for the instance that posted it. The weak reference keeps a
            // queued message from holding a finished activity alive, and a resume posted by an
            // older instance is ignored.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                seting1.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (seting1) Resume **");
                // The static is read again because the log and pause-state change above run before
                // the event. If another instance became current meanwhile, the resume event is not
                // raised for this stale one.
                if (mostCurrent != seting1.mostCurrent) {
                    return;
                }
                seting1.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

public static String userId = "";
public static httpjob httpJob;
public static int viewMode;
public static String serverUrl = "";
public static int itemCount;
public static int screenWidth;
public static int cardPadding;
public static String productId2 = "";
public static String lastMessage = "";
public static int pageSize;
public static int pageIndex;
public static int lastSelectedId;
public static String pendingPhone = "";
public static int lastClickedIndex;
public static int purchaseBusy;
public static String mobileNumber = "";
public static int productId;
public static int notifCount;
public static int blockedCount;
public static int adminFlag;
	/**
	 * This flag is static and shared across instances, but it describes only the newest one.
	 */
	static boolean afterFirstLayout;
public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	static boolean isFirst = true;
	public static seting1 mostCurrent;
    public static WeakReference<Activity> previousOne;
	public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
public LabelWrapper headerLabel = null;
public SQL.CursorWrapper cursor = null;
public ButtonWrapper actionButton = null;
public PanelWrapper contentPanel = null;
public ScrollViewWrapper mainScrollView = null;
public ScrollViewWrapper messageScroll = null;
public ScrollViewWrapper footerScrollView = null;
public StringUtils stringUtils = null;
public LabelWrapper label = null;
public InputDialog.CustomLayoutDialog dialog = null;
public ListViewWrapper _listview1 = null;
public GradientDrawable background = null;
public GradientDrawable borderBackground = null;
public GradientDrawable buttonGradient = null;
public httpjob httpHelper = null;
public JSONParser jsonParser = null;
public List itemList = null;
public B4APayment payment = null;
public LabelWrapper loadingLabel = null;
public LabelWrapper countLabel = null;
public LabelWrapper leftArrowLabel = null;
public LabelWrapper dateLabel = null;
public LabelWrapper statusLabel = null;
public CompoundButtonWrapper.ToggleButtonWrapper notifyToggle = null;
public CompoundButtonWrapper.ToggleButtonWrapper notifToggle = null;
public CompoundButtonWrapper.ToggleButtonWrapper soundToggle = null;
public Map settingsMap = null;
public B4APurchaseRequest purchaseRequest = null;
public Timer refreshTimer = null;
public main mainActivity = null;
public chat chatActivity = null;
public send_service _send_service = null;
public messag1 messageRef = null;
public viweprofile profilePage = null;
public liked likedPage = null;
public meliked melikedPage = null;
public users usersActivity = null;
public cropimg cropScreen = null;
public message_recieved _message_recieved = null;
public person1 personRef = null;
public biopro bioScreen = null;
public contacts1 contactsPage = null;
public firebasemessaging firebaseService = null;
public mycode codeRef = null;
public serch1 searchScreen = null;
public starter starterService = null;
public tarakonesh scoreScreen = null;
public zarrin zarrinRef = null;
public httputils2service httpService = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.qualador.love.ehsan",
                    "com.qualador.love.ehsan.seting1")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = seting1.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                // Only a different, still-reachable instance is finished. This keeps at most one
                // instance of this screen alive.
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (seting1).");
                    activity.finish();
                }
            }
        }
        // The process stays marked paused until the first layout finishes. It is unpaused in
        // afterFirstLayout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // This clears any activity BA left by an earlier instance until afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The layout wait is posted here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // The instance may have been replaced while waiting for layout. A stale one must not build
        // views or raise events.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, seting1.processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.seting1");
        seting1.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart from 0 for each activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(seting1.processBA)) {
            if (isFirst) {
                seting1.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = seting1.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.seting1", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder("** Activity (seting1) Create ").append(isFirst ? "(first time)" : "")
                .append(" **").toString());
        seting1.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // After this line, isFirst is true only for the first create in the process, not for later
        // recreations.
        isFirst = false;
        // This is checked again because the create event may have started or replaced the current
        // instance.
        if (this != mostCurrent) {
            return;
        }
        seting1.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (seting1) Resume **");
        seting1.processBA.raiseEvent(null, "activity_resume");
        // Reflection is used because invalidateOptionsMenu exists only from API 11. The call
        // rebuilds the menu so items added during the create event appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true replaces the default menu building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // When no items were added, returning false shows no menu.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem item1 = menu.add(item.title);
            if (item.drawable != null) {
                item1.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // The value 1 is SHOW_AS_ACTION_IF_ROOM, which puts the item on the action
                        // bar when space allows.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with BA.cul, so the raised name is "<name>_click" in
            // lower case. The item title is passed as the sender.
            item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
        }
    }

    public static Class<?> getObject() {
        return seting1.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // The lookup runs once per instance and is cached for all later key presses.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back key on newer devices is handled after the current event finishes.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{i, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
            // Only an explicit false from the handler lets the key-up fall through to default
            // handling.
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyUp(i, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when pause arrives before the first layout completed, so no pause
        // event is raised.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but this instance stays current and
        // the process is not marked paused.
        if (!dontPause) {
            BA.LogInfo("** Activity (seting1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (seting1) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // The reference is kept only when the activity is not finishing, so the next onCreate can
        // finish this leftover instance.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is cleared unconditionally, even if it refers to another instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout. In that case the resume event is raised from
        // afterFirstLayout instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        processBA.onActivityResult(i, i1, intent);
        processBA.runHook("onactivityresult", this, new Object[]{i, i1});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
        for (int i1 = 0; i1 < ss.length; i1++) {
            // One event is raised per permission. A result of 0 is PERMISSION_GRANTED, so the flag
            // is true only for granted ones. This assumes both arrays have equal length.
            Object[] os = {ss[i1], is[i1] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Process globals are set up through main's static method found by name. Any failure
            // is rethrown unchecked and aborts the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

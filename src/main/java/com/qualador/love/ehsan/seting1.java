/*
 * Runs the app's settings screen. On creation it reads the signed-in user from the login database
 * and counts like and view rows in the local database. It then fills a fixed list of rows and
 * draws a header, a subscription button with two blinking arrows and a bottom navigation bar, and
 * asks the server for the account state. Every server request goes through the one shared httpJob
 * and comes back to _jobdone, which branches on the job name: "vip" fills counters and settings,
 * "vip2" and "vip3" drive a purchase, "delacc" deletes the account, and "seda" gets no reaction.
 * Static handlers reach the live screen only through mostCurrent, which onPause clears on a real
 * pause. Dialog steps are resumable state machines that return at each WaitFor or Sleep and later
 * resume at a stored state.
 */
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
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import ir.cafebazaar.poolakey.b4a.B4AException;
import ir.cafebazaar.poolakey.b4a.B4APurchaseInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class seting1 extends Activity implements B4AActivity{

    // Polls until the layout has a size, then finishes activity setup.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // onCreate can post this runnable and also hand it to the starter helper, so a copy
            // that runs after setup already finished must stop here; afterFirstLayout then runs at
            // most once per creation.
            if (seting1.afterFirstLayout) {
                return;
            }
            // The activity may have been paused, which clears mostCurrent, before the layout was
            // measured; there is then nothing to set up.
            if (seting1.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the runnable reposts
            // itself every 5 ms until a real size exists.
            if (seting1.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is copied into the layout params so the root layout keeps that
            // fixed size from here on.
            seting1.mostCurrent.layout.getLayoutParams().height = seting1.mostCurrent.layout.getHeight();
            seting1.mostCurrent.layout.getLayoutParams().width = seting1.mostCurrent.layout.getWidth();
            seting1.afterFirstLayout = true;
            seting1.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Created for each menu item in onCreateOptionsMenu. A click raises "<eventName>_click" in the
     * process BA with the item title as the sender, and always reports the click as handled.
     */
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

    /**
     * Runs the activity_keypress event. onKeyDown calls runDirectly at once for most keys, but for
     * the back key on API 18 and up it posts this object so run() handles the key after the
     * current input event.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the key counts as handled, so onKeyDown does not pass it on to the
         * platform.
         */
        public boolean runDirectly(int i) {
            Boolean b = (Boolean) seting1.processBA.raiseEvent2(seting1.this._activity, false, "activity_keypress",
                    false, i);
            // A false result means the handler did not consume the key. The back key then
            // closes the activity itself. A null or true result counts as consumed.
            if (b != null && !b) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    seting1.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Posted by onResume once the activity has been set up. It holds only a weak reference, so a
     * destroyed activity is not kept alive while the message waits in the queue.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            seting1 mostCurrent = seting1.mostCurrent;
            // The resume event is raised only if the activity that posted the message is still the
            // current one when the message runs.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                seting1.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (seting1) Resume **");
                // mostCurrent is read again after the pause flag is cleared. If another instance
                // has become current in the meantime, this instance raises no resume event.
                if (mostCurrent != seting1.mostCurrent) {
                    return;
                }
                seting1.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

/**
 * Read from the first row of login_user in _activity_create. It is sent as user_id in every
 * request and forms the second half of the purchase payload.
 */
public static String userId = "";
/**
 * A single job shared by every request of this screen (account, plans, purchase, deletion and
 * settings save). Each request reinitializes it with its own name before posting.
 */
public static httpjob httpJob;
/**
 * Only 1 counts as on for _viwenotifychk; any other value shows it off. It is posted as
 * "notviwe".
 */
public static int notviweSetting;
public static String serverUrl = "";
// Users who liked me: like rows with old!=1, plus the server's idlike.
public static int likedMeCount;
/**
 * Loaded from the server's "seda" field by the "vip" reply and changed by the toggle bound to the
 * "seda" event. Only 1 shows the toggle as on. It is posted as "seda".
 */
public static int sedaSetting;
public static int cardPadding;
// The Bazaar purchase token: kept when a purchase succeeds, consumed after the vip3 reply.
public static String productId2 = "";
public static String lastMessage = "";
// The chosen VIP plan in days (30, 60, 100 or 200), posted as "vip".
public static int pageSize;
// The chosen plan's Zarinpal price in toman (set by vip1..vip4, not posted).
public static int pageIndex;
// Users I liked: like rows with old=1.
public static int myLikesCount;
public static String pendingPhone = "";
// Users who viewed me: viwe rows, plus the server's idviwe.
public static int viewedMeCount;
// 1 while a purchase is under way; the plan labels do nothing until it is back to 0.
public static int purchaseBusy;
/**
 * Set from the server's "mobile" field in the "vip" reply.
 */
public static String mobileNumber = "";
/**
 * productId is sent as "id" when a purchase succeeds.
 * It holds the price the server answers for the chosen plan (the vip2 reply).
 */
public static int productId;
/**
 * Loaded from the server's "notif" field and changed by the toggle bound to the "notif" event. It
 * is posted as "notif" when the settings dialog closes.
 */
public static int notifSetting;
/**
 * Loaded from the server's "admin" field. It becomes the chat receiver id when that list row is
 * tapped.
 */
public static int adminId;
/**
 * Passed to EnableSecurityCheck when the payment object is built in _activity_create.
 */
public static String _securitykey = "";
/**
 * Set to 1 just before the zarrin activity starts, and back to 0 when the "vip3" reply arrives,
 * whether it succeeded or failed.
 */
public static int _paymentpending;
/**
 * Filled from the server's "zarrinpal" field in the "vip" reply.
 */
public static String _zarrinpal = "";
	/**
	 * Reset to false in onCreate and set to true by WaitForLayout once the layout has a size. It
	 * keeps afterFirstLayout from running twice.
	 */
	static boolean afterFirstLayout;
/**
 * When true, onPause still raises activity_pause, but the activity is neither marked as paused nor
 * removed from mostCurrent.
 */
public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * True until the first activity_create of this process has been raised. It is passed to that
	 * event as its firstTime argument.
	 */
	static boolean isFirst = true;
	/**
	 * The instance that every static handler works on. It is set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set.
	 */
	public static seting1 mostCurrent;
    /**
     * Set in onPause when the activity is not finishing, and cleared in onDestroy. A later
     * onCreate finishes the instance it points to so that only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Created once per process by the first onCreate and kept across instances. It holds the event
	 * subs, the hooks and the paused flag.
	 */
	public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists. The lookup runs on the first key press and
     * is reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
public LabelWrapper _headerlabel = null;
public SQL.CursorWrapper _cursor = null;
public ButtonWrapper _actionbutton = null;
public PanelWrapper contentPanel = null;
public ScrollViewWrapper mainScrollView = null;
public ScrollViewWrapper _sv = null;
public ScrollViewWrapper _sv1 = null;
public StringUtils _stringutils = null;
public LabelWrapper _label = null;
/**
 * A single dialog object shared by the logout, deletion, terms, privacy, settings and subscription
 * dialogs. Only one of them can be built at a time.
 */
public InputDialog.CustomLayoutDialog _dialog = null;
public ListViewWrapper _listview1 = null;
public GradientDrawable _bg = null;
public GradientDrawable _borderdrawable = null;
public GradientDrawable _buttongradient = null;
public httpjob httpHelper = null;
public JSONParser _parser = null;
/**
 * Holds the JSON array parsed from the "vip" reply. Only its first element is read.
 */
public List _resultlist = null;
public B4APayment _payment = null;
public LabelWrapper _loadinglabel = null;
public LabelWrapper _countlabel = null;
public LabelWrapper _leftarrowlabel = null;
public LabelWrapper _rightarrowlabel = null;
public LabelWrapper _settingsbadge = null;
/**
 * The three toggles are created from scratch each time the settings dialog is built. Each one is
 * bound to a different checkedchange handler.
 */
public CompoundButtonWrapper.ToggleButtonWrapper _notifychk = null;
public CompoundButtonWrapper.ToggleButtonWrapper _mynotifychk = null;
public CompoundButtonWrapper.ToggleButtonWrapper _viwenotifychk = null;
public Map _resultmap = null;
/**
 * Receives the product id in _poolakey_connectionsucceed and the price//user payload in the "vip2"
 * reply, before PurchaseProduct uses it.
 */
public B4APurchaseRequest purchaseRequest = null;
/**
 * Fires the "timer1" event every 500 ms while the user has no subscription. Each tick swaps which
 * arrow is visible.
 */
public Timer _arrowtimer = null;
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
public tarakonesh tarakoneshScreen = null;
public zarrin zarrinRef = null;
public httputils2service httpService = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first creation in a process builds the process BA and loads its subs. A later
        // creation instead finishes any previous instance that is still alive.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.qualador.love.ehsan",
                    "com.qualador.love.ehsan.seting1")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = seting1.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (seting1).");
                    activity.finish();
                }
            }
        }
        // The activity counts as paused until afterFirstLayout clears the flag, so events raised
        // before setup treat the screen as not shown.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The activity BA of the old instance is dropped here. afterFirstLayout stores a new one
        // once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // A true result means the starter helper lets this activity go on now, so the layout poll
        // is posted here. Otherwise the helper has been given the runnable to run later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Runs once the root layout has a size. It builds the activity BA and wrapper, runs the
     * process globals and then _globals, raises activity_create and then activity_resume, and
     * finally refreshes the options menu.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout. The stale
        // instance then does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, seting1.processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.seting1");
        seting1.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart from 0 for every new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(seting1.processBA)) {
            if (isFirst) {
                seting1.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.qualador.love.ehsan.seting1", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals must run before _globals, and _globals before activity_create,
        // because activity_create initializes the fresh wrappers that _globals assigns.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder("** Activity (seting1) Create ").append(isFirst ? "(first time)" : "")
                .append(" **").toString());
        seting1.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If another instance became current while activity_create ran, the resume step is skipped
        // for this one.
        if (this != mostCurrent) {
            return;
        }
        seting1.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (seting1) Resume **");
        seting1.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection so
        // that older platforms are not required to have it.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items added at run time. They are turned into real menu entries later in
     * onCreateOptionsMenu, and the list is created on first use.
     */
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
            // The action bar home button is enabled only when a handler for its click exists. Any
            // reflection failure is logged and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // Returning false when no items were added means no options menu is shown.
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item appears in
                        // the action bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased because subs are looked up by lowercase name.
            item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button arrives here with the android.R.id.home id and is turned into
        // the activity_actionbarhomeclick event.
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Passed to StartActivity and to httpjob._initialize, so that other modules can start this
     * screen and job replies come back to this class's _jobdone.
     */
    public static Class<?> getObject() {
        return seting1.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // The sub lookup runs only once per instance, and the result is reused for every later
        // key.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back key on newer devices is handled after the current event finishes.
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
        // A hook that returns true consumes the key release before the activity_keyup sub is
        // asked.
        if (processBA.runHook("onkeyup", this, new Object[]{i, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
            // A null or true result from activity_keyup counts as consumed. Only an explicit false
            // lets the platform handle the release.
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
        // _activity is still null when the pause happens before afterFirstLayout ran, so no pause
        // event can be raised.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Any open message box is dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (seting1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (seting1) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Clearing mostCurrent on a real pause means static handlers that run later see null until
        // onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an activity that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is dropped so that onCreate does not try to finish an instance that has
        // already been destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume sets mostCurrent before posting the message, so that ResumeMessage finds this
        // instance as the current one.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises activity_resume
        // itself. Only later resumes go through the posted message.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The process BA forwards the result to whatever is waiting for it. The hook receives the
        // request and result codes but not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the "globals" event, which runs _globals and gives every view and helper field a new
     * wrapper.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per permission, true only for granted ones. This assumes both
            // arrays have equal length.
            Object[] o = {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls the main module's initializeProcessGlobals through reflection. Any failure, including
     * a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the whole screen: the drawables, the counters, the arrows, the subscription button,
     * the loading label, the list, the payment object, the header, the navigation bar and the
     * badges. It ends by sending the "vip" request, whose reply fills in the real values.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // Current user name from the login table
        SQL.CursorWrapper loginCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main.dbLogin.ExecQuery("SELECT * FROM login_user"));
        // Only the first row of login_user is read. userId is taken from its "user" column.
        loginCursor.setPosition(0);
        userId = loginCursor.GetString("user");
        loginCursor.Close();

        // Both stops use the same color, so each gradient is a solid rounded shape. _bg marks
        // selected items, _borderdrawable unselected ones and _buttongradient the subscription
        // button.
        int[] backgroundColors = new int[2];
        backgroundColors[0] = Colors.ARGB(200, 64, 144, 217);
        backgroundColors[1] = Colors.ARGB(200, 64, 144, 217);
        mostCurrent._bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), backgroundColors);
        mostCurrent._bg.setCornerRadius(Common.DipToCurrent(15));
        int[] buttonColors = new int[2];
        buttonColors[0] = Colors.ARGB(200, 64, 144, 217);
        buttonColors[1] = Colors.ARGB(200, 64, 144, 217);
        mostCurrent._buttongradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), buttonColors);
        mostCurrent._buttongradient.setCornerRadius(Common.DipToCurrent(15));
        int[] borderColors = new int[2];
        borderColors[0] = Colors.ARGB(50, 50, 50, 50);
        borderColors[1] = Colors.ARGB(50, 50, 50, 50);
        mostCurrent._borderdrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), borderColors);
        mostCurrent._borderdrawable.setCornerRadius(Common.DipToCurrent(15));

        // The counters must be filled before _filllist, because the list row texts include them.
        _countrows();

        // The "leftvip" and "rightvip" event names have no handlers here. The two labels only
        // blink through _timer1_tick.
        mostCurrent._leftarrowlabel.Initialize(mostCurrent.activityBA, "leftvip");
        mostCurrent._activity.AddView(mostCurrent._leftarrowlabel.getObject(),
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._leftarrowlabel.setText(BA.ObjectToCharSequence("\ud83d\udc49"));
        mostCurrent._leftarrowlabel.setGravity(Gravity.CENTER);
        mostCurrent._leftarrowlabel.setTextColor(Colors.Black);
        _setlabeltextsize(mostCurrent._leftarrowlabel, mostCurrent._leftarrowlabel.getText(), 50.0F, 5.0F);
        mostCurrent._rightarrowlabel.Initialize(mostCurrent.activityBA, "rightvip");
        mostCurrent._activity.AddView(mostCurrent._rightarrowlabel.getObject(),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._rightarrowlabel.setText(BA.ObjectToCharSequence("\ud83d\udc48"));
        mostCurrent._rightarrowlabel.setGravity(Gravity.CENTER);
        mostCurrent._rightarrowlabel.setTextColor(Colors.Black);
        _setlabeltextsize(mostCurrent._rightarrowlabel, mostCurrent._rightarrowlabel.getText(), 50.0F, 5.0F);
        mostCurrent._arrowtimer.Initialize(processBA, "timer1", 500L);
        mostCurrent._arrowtimer.setEnabled(true);
        // Arrows and their timer only while the user has no subscription
        if (chat._vip > 0) {
            mostCurrent._arrowtimer.setEnabled(false);
            mostCurrent._leftarrowlabel.setVisible(false);
            mostCurrent._rightarrowlabel.setVisible(false);
        }

        // The event name "vip" routes taps on this button to _vip_click, which opens the plan
        // dialog.
        mostCurrent._actionbutton.Initialize(mostCurrent.activityBA, "vip");
        mostCurrent._activity.AddView(mostCurrent._actionbutton.getObject(),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(70.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._actionbutton.setText(BA.ObjectToCharSequence("\ud83d\udc8e\u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0644\u0645\u0627\u0633\u06cc\ud83d\udc8e"));
        mostCurrent._actionbutton.setTextColor(Colors.White);
        mostCurrent._actionbutton.setTextSize(18.0F);
        mostCurrent._actionbutton.setBackground(mostCurrent._buttongradient.getObject());
        mostCurrent._actionbutton.setTypeface(main.typeface.getObject());
        // A Button is a TextView, so it can be wrapped as a LabelWrapper to reuse _setlabeltextsize.
        _setlabeltextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) mostCurrent._actionbutton.getObject()), mostCurrent._actionbutton.getText(), 18.0F, 5.0F);

        // Shows a loading text until the "vip" reply replaces it with the days left on the
        // subscription.
        mostCurrent._loadinglabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(mostCurrent._loadinglabel.getObject(), 0,
                Common.PerYToCurrent(15.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        mostCurrent._loadinglabel.setColor(Colors.White);
        mostCurrent._loadinglabel.setTextSize(17.0F);
        mostCurrent._loadinglabel.setGravity(Gravity.CENTER);
        mostCurrent._loadinglabel.setTypeface(main.typeface.getObject());
        mostCurrent._loadinglabel.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc . . ."));
        _setlabeltextsize(mostCurrent._loadinglabel, mostCurrent._loadinglabel.getText(), 17.0F, 5.0F);

        // The event name "ListView1" routes row taps to _listview1_itemclick.
        mostCurrent._listview1.Initialize(mostCurrent.activityBA, "ListView1");
        mostCurrent._activity.AddView(mostCurrent._listview1.getObject(),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(23.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(69.0F, mostCurrent.activityBA));
        mostCurrent._activity.setColor(Colors.White);
        _filllist();
        // The single-line layout is shared by all rows, so these settings change how every row
        // looks.
        LabelWrapper itemLabel = mostCurrent._listview1.getSingleLineLayout().Label;
        mostCurrent._listview1.getSingleLineLayout()
                .setItemHeight(Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        itemLabel.setWidth(Common.PerXToCurrent(95.0F, mostCurrent.activityBA));
        itemLabel.setTextSize(18.0F);
        itemLabel.setTextColor(Colors.Black);
        itemLabel.setGravity(Gravity.CENTER_VERTICAL);
        itemLabel.setTypeface(main.typeface.getObject());

        // The Bazaar payment object is built with the security key. Later, Connect and
        // PurchaseProduct raise events prefixed "Poolakey" and "Purchase" in this class.
        mostCurrent._payment.Initialize()
                .EnableSecurityCheck(_securitykey).Build(processBA);

        mostCurrent._headerlabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(mostCurrent._headerlabel.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        mostCurrent._headerlabel.setText(BA.ObjectToCharSequence("   \u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
        mostCurrent._headerlabel.setTextColor(Colors.White);
        mostCurrent._headerlabel.setTextSize(20.0F);
        mostCurrent._headerlabel.setGravity(Gravity.CENTER_VERTICAL);
        mostCurrent._headerlabel.setColor(Colors.RGB(81, 125, 162));
        mostCurrent._headerlabel.setTypeface(main.typeface.getObject());
        _setlabeltextsize(mostCurrent._headerlabel, mostCurrent._headerlabel.getText(), 20.0F, 5.0F);

        // Bottom navigation bar
        PanelWrapper navPanel = new PanelWrapper();
        navPanel.Initialize(mostCurrent.activityBA, "pans");
        mostCurrent._activity.AddView(navPanel.getObject(), 0,
                Common.PerYToCurrent(92.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        navPanel.setColor(Colors.RGB(250, 250, 250));
        // Each button's event name selects its click handler. _search_click, _messag_click and
        // _person_click open another screen and finish this one.
        ButtonWrapper homeButton = new ButtonWrapper();
        homeButton.Initialize(mostCurrent.activityBA, "home");
        ButtonWrapper searchButton = new ButtonWrapper();
        searchButton.Initialize(mostCurrent.activityBA, "search");
        ButtonWrapper setingButton = new ButtonWrapper();
        setingButton.Initialize(mostCurrent.activityBA, "seting");
        ButtonWrapper messagButton = new ButtonWrapper();
        messagButton.Initialize(mostCurrent.activityBA, "messag");
        ButtonWrapper personButton = new ButtonWrapper();
        personButton.Initialize(mostCurrent.activityBA, "person");
        // Subtracting PerY(2) centers a button that is 4% of the height wide on the given x
        // percent. For example, on a 1080 by 1920 screen, PerX(10) is 108 and PerY(2) is 38.4, so
        // a 76.8-wide button starts near 69.6 and its center sits at 108.
        navPanel.AddView(personButton.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA));
        personButton.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "person2.png").getObject());
        navPanel.AddView(searchButton.getObject(),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA));
        searchButton.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "search2.png").getObject());
        navPanel.AddView(homeButton.getObject(),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA));
        homeButton.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "home2.png").getObject());
        navPanel.AddView(messagButton.getObject(),
                Common.PerXToCurrent(70.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA));
        messagButton.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "messag2.png").getObject());
        navPanel.AddView(setingButton.getObject(),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0F, mostCurrent.activityBA));
        setingButton.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "seting.png").getObject());

        // Red round badges on the navigation bar
        int[] badgeColors = {Colors.Red, Colors.Red};
        GradientDrawable badgeDrawable = new GradientDrawable();
        badgeDrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "BOTTOM_TOP"), badgeColors);
        badgeDrawable.setCornerRadius(Common.DipToCurrent(50));
        // The settings badge shows a fixed "1" only while chat._vip is 0.
        mostCurrent._settingsbadge.Initialize(mostCurrent.activityBA, "");
        navPanel.AddView(mostCurrent._settingsbadge.getObject(),
                Common.PerXToCurrent(95.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(0.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._settingsbadge.setVisible(false);
        mostCurrent._settingsbadge.setBackground(badgeDrawable.getObject());
        mostCurrent._settingsbadge.setGravity(Gravity.CENTER);
        mostCurrent._settingsbadge.setTextSize(9.0F);
        mostCurrent._settingsbadge.setTextColor(Colors.White);
        mostCurrent._settingsbadge.setText(BA.ObjectToCharSequence("1"));
        mostCurrent._settingsbadge.setTypeface(main.typeface.getObject());
        if (chat._vip == 0) {
            mostCurrent._settingsbadge.setVisible(true);
        }
        // Sits at 75% of the width, beside the button placed at 70%, and shows users._unreadcount.
        // It is hidden when that count is 0 or negative.
        mostCurrent._countlabel.Initialize(mostCurrent.activityBA, "");
        navPanel.AddView(mostCurrent._countlabel.getObject(),
                Common.PerXToCurrent(75.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(0.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._countlabel.setBackground(badgeDrawable.getObject());
        mostCurrent._countlabel.setGravity(Gravity.CENTER);
        mostCurrent._countlabel.setTextSize(9.0F);
        mostCurrent._countlabel.setTextColor(Colors.White);
        mostCurrent._countlabel.setTypeface(main.typeface.getObject());
        mostCurrent._countlabel.setText(BA.ObjectToCharSequence(Integer.valueOf(users._unreadcount)));
        if (users._unreadcount > 0) {
            mostCurrent._countlabel.setVisible(true);
        } else {
            mostCurrent._countlabel.setVisible(false);
        }
        // Sends the "vip" request last, after every view it updates has been created.
        _checkvip();
        return "";
    }

    /**
     * Handles the reply to every request posted through httpJob. A failed job does nothing, so any
     * progress dialog it opened stays open.
     */
    public static String _jobdone(httpjob httpjob1) throws Exception {
        if (httpjob1._success) {
            // switchObjectToInt returns the index of the matching name: delacc 0, vip 1, seda 2,
            // vip2 3, vip3 4, or -1 when none matches. The nested tests below give a branch to 0,
            // 1, 3 and 4, so "seda" and unknown job names fall through with no effect.
            int switchObjectToInt = BA.switchObjectToInt(httpjob1._jobname, "delacc", "vip", "seda",
                    "vip2", "vip3");
            if (switchObjectToInt != 0) {
                if (switchObjectToInt != 1) {
                    if (switchObjectToInt != 3) {
                        if (switchObjectToInt == 4) {
                            // The "vip3" reply ends the purchase, so the plan labels respond
                            // again.
                            purchaseBusy = 0;
                            // In Bazaar mode the purchase token saved by the purchase-succeed step
                            // is consumed, whatever the server answered.
                            if (main.bazarPay == 0) {
                                seting1 mostCurrent = seting1.mostCurrent;
                                mostCurrent._payment.ConsumeProduct(mostCurrent.activityBA,
                                        "Consume", productId2);
                            }
                            // Only the exact reply "ok" counts as success. Either way the pending
                            // flag is cleared, the progress dialog is hidden and the account state
                            // is asked for again.
                            if (httpjob1._getstring().equals("ok")) {
                                _paymentpending = 0;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),
                                        false);
                            } else {
                                Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u062e\u062a"),
                                        false);
                                _paymentpending = 0;
                            }
                            Common.ProgressDialogHide();
                            _checkvip();
                        }
                    } else {
                        // market 0 pays through Cafe Bazaar, any other value through the zarrin activity
                        if (main.bazarPay == 0) {
                            // The reply is parsed as a double and then truncated, so "150000.0"
                            // becomes 150000. A non-numeric reply throws NumberFormatException.
                            productId = (int) Double.parseDouble(httpjob1._getstring());
                            // The payload joins the price and the user id with "//". For example,
                            // a price of 150000 and user 42 give "150000//42".
                            seting1.mostCurrent.purchaseRequest.setPayload(BA.NumberToString(productId)
                                    + "//" + userId);
                            seting1 mostCurrent = seting1.mostCurrent;
                            mostCurrent._payment.PurchaseProduct(mostCurrent.activityBA,
                                    "Purchase", mostCurrent.purchaseRequest);
                        } else {
                            productId = (int) Double.parseDouble(httpjob1._getstring());
                            // The zarrin branch hands the payment to the zarrin activity and
                            // leaves purchaseBusy at 1 and the progress dialog as they are.
                            _paymentpending = 1;
                            BA processBA = seting1.processBA;
                            Common.StartActivity(processBA, zarrin.getObject());
                        }
                    }
                } else if (httpjob1._getstring().equals("uyuyuyuy")) {
                    main.dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 0 ");
                    Common.CallSubDelayed(processBA, users.getObject(), "CloseActivity");
                    seting1.mostCurrent._activity.Finish();
                    Common.StartActivity(processBA, main.getObject());
                } else {
                    // The reply is a JSON array whose first element is an object with the fields
                    // vip, seda, notif, notviwe, admin, zarrinpal, mobile, market, idlike and
                    // idviwe.
                    seting1.mostCurrent._parser.Initialize(httpjob1._getstring());
                    seting1.mostCurrent._resultlist = new List();
                    seting1 mostCurrent = seting1.mostCurrent;
                    mostCurrent._resultlist = mostCurrent._parser.NextArray();
                    seting1.mostCurrent._resultmap.Initialize();
                    seting1.mostCurrent._resultmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (java.util.Map) seting1.mostCurrent._resultlist.Get(0));
                    seting1.mostCurrent._loadinglabel.setText(BA.ObjectToCharSequence(BA.ObjectToString(seting1.mostCurrent._resultmap.Get("vip"))
                            + " \u0631\u0648\u0632 \u0627\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0645\u0627\u0646\u062f\u0647"));
                    seting1 mostCurrent1 = seting1.mostCurrent;
                    // The subscription days are stored in chat._vip and written to every row of
                    // the users table.
                    chat._vip = (int) BA.ObjectToNumber(mostCurrent1._resultmap.Get("vip"));
                    SQL sql = main.dbMain;
                    sql.ExecNonQuery("UPDATE users SET vip='" + BA.NumberToString(chat._vip) + "'");
                    sedaSetting = (int) BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("seda"));
                    notifSetting = (int) BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("notif"));
                    notviweSetting = (int) BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("notviwe"));
                    adminId = (int) BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("admin"));
                    _zarrinpal = BA.ObjectToString(seting1.mostCurrent._resultmap.Get("zarrinpal"));
                    mobileNumber = BA.ObjectToString(seting1.mostCurrent._resultmap.Get("mobile"));
                    seting1 mostCurrent2 = seting1.mostCurrent;
                    // The server's "market" field decides the payment route later taken by vip1 to
                    // vip4 and by the "vip2" reply.
                    main.bazarPay = (int) BA.ObjectToNumber(mostCurrent2._resultmap.Get("market"));
                    // The server's counts come on top of the local rows, counted again, so a
                    // reload does not add them twice.
                    _countrows();
                    likedMeCount = (int) (likedMeCount + BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("idlike")));
                    viewedMeCount = (int) (viewedMeCount + BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("idviwe")));
                    // The list is rebuilt from scratch so that its row texts show the new counts.
                    seting1.mostCurrent._listview1.Clear();
                    _filllist();
                    Common.ProgressDialogHide();
                    // A user without a subscription gets the plan dialog as soon as the account
                    // state arrives.
                    if (chat._vip == 0) {
                        _vip_click();
                    }
                }
            } else if (httpjob1._getstring().equals("no")) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a"),
                        false);
            } else {
                // account deleted: clear local data and quit
                main.dbLogin.ExecNonQuery("UPDATE login_user SET user = 0");
                main.dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 0 ");
                main.dbMain.ExecNonQuery("DELETE FROM users");
                main.dbMain.ExecNonQuery("DELETE FROM lastmaseg");
                main.dbMain.ExecNonQuery("DELETE FROM like");
                main.dbMain.ExecNonQuery("DELETE FROM mess");
                main.dbMain.ExecNonQuery("DELETE FROM viwe");
                seting1.mostCurrent._activity.Finish();
                Common.ExitApplication();
            }
        }
        return "";
    }

    /**
     * Adds eleven rows in a fixed order. Rows 1 to 3 carry the like, view and my-like counts in
     * their text, which is why the item click handler matches those rows by position instead of by
     * text.
     */
    public static String _filllist() throws Exception {
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634 \u0647\u0627 \u0648 \u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0627"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0634\u0645\u0627 \u0631\u0627 \u0644\u0627\u06cc\u06a9 \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f ("
                + BA.NumberToString(likedMeCount) + ")"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0634\u0645\u0627 \u0631\u0627 \u0628\u0627\u0632\u062f\u06cc\u062f \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f ("
                + BA.NumberToString(viewedMeCount) + ")"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0634\u0645\u0627 \u0644\u0627\u06cc\u06a9 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f ("
                + BA.NumberToString(myLikesCount) + ")"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0628\u0644\u0627\u06a9 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u0627\u0639\u0644\u0627\u0646 \u0648 \u0635\u062f\u0627 \u0647\u0627"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0648 \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u0627\u06a9\u0627\u0646\u062a"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u06a9\u0627\u0645\u0644 \u0627\u06a9\u0627\u0646\u062a"));
        return "";
    }

    /**
     * The list click runs as a resumable state machine, because some rows wait for dialog events
     * before they go on.
     */
    public static void _listview1_itemclick(int position, Object value) throws Exception {
        new ResumableSub_ListView1_ItemClick(null, position, value).resume(processBA, null);
    }

    /**
     * The next screen is started, this one is finished, and then the fade transition is applied.
     */
    public static String _messag_click() throws Exception {
        Common.StartActivity(processBA, messag1.getObject());
        seting1.mostCurrent._activity.Finish();
        mycode._setactivityanimation(mostCurrent.activityBA, "fade1", "fade2");
        return "";
    }

    /**
     * Bound to _mynotifychk through the "notif" event name. The toggle color follows the state,
     * and notifSetting becomes 1 or 0, to be posted when the settings dialog closes.
     */
    public static String _notif_checkedchange(boolean checked) throws Exception {
        if (checked) {
            mostCurrent._mynotifychk.setTextColor(Colors.White);
            mostCurrent._mynotifychk.setBackground(mostCurrent._bg.getObject());
            notifSetting = 1;
        } else {
            mostCurrent._mynotifychk.setTextColor(Colors.Black);
            mostCurrent._mynotifychk.setBackground(mostCurrent._borderdrawable.getObject());
            notifSetting = 0;
        }
        return "";
    }

    public static String _person_click() throws Exception {
        Common.StartActivity(processBA, person1.getObject());
        seting1.mostCurrent._activity.Finish();
        mycode._setactivityanimation(mostCurrent.activityBA, "fade1", "fade2");
        return "";
    }

    /**
     * Shows a message box and clears purchaseBusy. When Bazaar is not installed, it also opens the
     * store's install page in a browser; any other error shows the exception text.
     */
    public static String _poolakey_connectionfailed(B4AException e) throws Exception {
        Common.ProgressDialogHide();
        purchaseBusy = 0;
        if (e.getIsBazaarNotFoundException()) {
            Common.Msgbox(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u062f\u0631\u06af\u0627\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f"),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            new Phone.PhoneIntents();
            Common.StartActivity(processBA,
                    Phone.PhoneIntents.OpenBrowser("https://cafebazaar.ir/install?manual=1&autostart"));
        } else {
            Common.Msgbox(BA.ObjectToCharSequence(e.getObject()),
                    BA.ObjectToCharSequence("\u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),
                    mostCurrent.activityBA);
        }
        return "";
    }

    public static String _poolakey_connectionsucceed() throws Exception {
        // Maps the subscription length in days to the store product id.
        int i = pageSize;
        if (i == 200) {
            mostCurrent.purchaseRequest.setProductId("6mahe");
        } else if (i == 100) {
            mostCurrent.purchaseRequest.setProductId("3mahe");
        } else if (i == 60) {
            mostCurrent.purchaseRequest.setProductId("2mahe");
        } else if (i == 30) {
            mostCurrent.purchaseRequest.setProductId("1mahe");
        }
        // Once the product id is set, the server is asked for the price with market=bazar. The
        // reply comes back to _jobdone as "vip2", which starts the store purchase.
        httpJob._initialize(processBA, "vip2", getObject());
        httpjob job = httpJob;
        main mainModule = mostCurrent.mainActivity;
        job._poststring(main.serverUrl + "tarakon2z.php",
                "user_id=" + userId + "&item="
                + mostCurrent.purchaseRequest.getProductId() + "&market=bazar&vip="
                + BA.NumberToString(pageSize));
        return "";
    }

    /**
     * Clears purchaseBusy so that a new plan can be chosen after the store connection drops.
     */
    public static String _poolakey_disconnected() throws Exception {
        Common.ProgressDialogHide();
        purchaseBusy = 0;
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f"),
                false);
        return "";
    }

    /**
     * Runs once per process, through initializeProcessGlobals. It creates the single shared
     * httpJob that every request reinitializes.
     */
    public static String _process_globals() throws Exception {
        httpJob = new httpjob();
        mobileNumber = "";
        purchaseBusy = 0;
        pageIndex = 0;
        pageSize = 0;
        productId = 0;
        serverUrl = "";
        return "";
    }

    /**
     * Runs when the user cancels the store purchase. It hides the progress dialog, clears
     * purchaseBusy and shows a toast.
     */
    public static String _purchase_purchasecanceled() throws Exception {
        Common.ProgressDialogHide();
        purchaseBusy = 0;
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0646\u0645\u06cc\u062e\u0627\u06cc\u061f"),
                false);
        return "";
    }

    /**
     * Shows the exception text in a message box after clearing the purchase state.
     */
    public static String _purchase_purchasefailed(B4AException e) throws Exception {
        Common.ProgressDialogHide();
        purchaseBusy = 0;
        Common.Msgbox(BA.ObjectToCharSequence(e.getObject()),
                BA.ObjectToCharSequence("\u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),
                mostCurrent.activityBA);
        return "";
    }

    /**
     * The purchase-succeed handler is resumable because it sleeps for one second before it sends
     * the token.
     */
    public static void _purchase_purchasesucceed(B4APurchaseInfo info) throws Exception {
        new ResumableSub_Purchase_PurchaseSucceed(null, info).resume(processBA, null);
    }

    public static String _search_click() throws Exception {
        Common.StartActivity(processBA, serch1.getObject());
        seting1.mostCurrent._activity.Finish();
        mycode._setactivityanimation(mostCurrent.activityBA, "fade1", "fade2");
        return "";
    }

    /**
     * Bound to _notifychk through the "seda" event name. It recolors the toggle and stores 1 or 0
     * in sedaSetting.
     */
    public static String _seda_checkedchange(boolean checked) throws Exception {
        if (checked) {
            mostCurrent._notifychk.setTextColor(Colors.White);
            mostCurrent._notifychk.setBackground(mostCurrent._bg.getObject());
            sedaSetting = 1;
        } else {
            mostCurrent._notifychk.setTextColor(Colors.Black);
            mostCurrent._notifychk.setBackground(mostCurrent._borderdrawable.getObject());
            sedaSetting = 0;
        }
        return "";
    }

    /**
     * Runs the shrink-to-fit loop on the spot, since that state machine never waits, and then
     * wraps it. The callers in this class ignore the returned wrapper.
     */
    public static Common.ResumableSubWrapper _setlabeltextsize(LabelWrapper wrapper, String text, float maxSize, float minSize)
            throws Exception {
        ResumableSub_SetLabelTextSize size = new ResumableSub_SetLabelTextSize(null, wrapper, text, maxSize, minSize);
        size.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), size);
    }

    /**
     * Counts rows with three separate queries and reuses the _cursor field for each one, closing
     * it before the next. The ORDER BY has no effect on the counts.
     */
    public static String _countrows() throws Exception {
        // Counters for new likes, old likes and views
        mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main.dbMain.ExecQuery("SELECT * FROM like WHERE old!=1 ORDER by time DESC"));
        // In SQL, a row whose old column is NULL matches neither old!=1 nor old=1. Such rows are
        // counted in neither likedMeCount nor myLikesCount.
        likedMeCount = mostCurrent._cursor.getRowCount();
        mostCurrent._cursor.Close();
        mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main.dbMain.ExecQuery("SELECT * FROM like WHERE old=1 ORDER by time DESC"));
        myLikesCount = mostCurrent._cursor.getRowCount();
        mostCurrent._cursor.Close();
        mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main.dbMain.ExecQuery("SELECT * FROM viwe ORDER by time DESC"));
        viewedMeCount = mostCurrent._cursor.getRowCount();
        mostCurrent._cursor.Close();
        return "";
    }

    /**
     * Posts the user id and the device's android_id to ask for the account state. The reply is
     * handled under the "vip" branch of _jobdone.
     */
    public static String _checkvip() throws Exception {
        httpJob._initialize(processBA, "vip", getObject());
        httpjob job = httpJob;
        main mainForUrl = mostCurrent.mainActivity;
        String url = main.serverUrl + "tarakonz.php";
        String user = userId;
        main mainForPhone = mostCurrent.mainActivity;
        Phone phone = main.phone;
        job._poststring(url, "user_id=" + user + "&codz=" + Phone.GetSettings("android_id"));
        return "";
    }

    /**
     * Because exactly one arrow starts hidden after each swap, the two labels take turns being
     * visible every 500 ms.
     */
    public static String _timer1_tick() throws Exception {
        // Alternates the two views on every tick.
        if (mostCurrent._leftarrowlabel.getVisible()) {
            mostCurrent._leftarrowlabel.setVisible(false);
            mostCurrent._rightarrowlabel.setVisible(true);
        } else {
            mostCurrent._rightarrowlabel.setVisible(false);
            mostCurrent._leftarrowlabel.setVisible(true);
        }
        return "";
    }

    /**
     * Opens the plan dialog. Called by the subscription button, by the "vip" reply when the user
     * has no subscription, and by the locked list rows.
     */
    public static void _vip_click() throws Exception {
        new ResumableSub_vip_click(null).resume(processBA, null);
    }

    /**
     * The 30-day plan. While purchaseBusy is 1 a second tap is ignored. In Bazaar mode it connects
     * to the store, which continues in _poolakey_connectionsucceed. Otherwise it stores the price
     * 150000 and posts item 1mahe with market=zarrinpal and vip=30 as a "vip2" job.
     */
    public static String _vip1_click() throws Exception {
        if (purchaseBusy == 0) {
            Common.ProgressDialogShow2(seting1.mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),
                    false);
            purchaseBusy = 1;
            pageSize = 30;
            main mainModule = seting1.mostCurrent.mainActivity;
            if (main.bazarPay == 0) {
                seting1 mostCurrent = seting1.mostCurrent;
                mostCurrent._payment.Connect(mostCurrent.activityBA,
                        "Poolakey");
            } else {
                pageIndex = 150000;
                httpJob._initialize(processBA, "vip2", getObject());
                httpjob job = httpJob;
                main mainForUrl = seting1.mostCurrent.mainActivity;
                job._poststring(main.serverUrl + "tarakon2z.php",
                        "user_id=" + userId + "&item=1mahe&market=zarrinpal&vip=" + BA.NumberToString(pageSize));
            }
        }
        return "";
    }

    /**
     * The 60-day plan follows the same path as _vip1_click, with the price 230000 and the item
     * 2mahe.
     */
    public static String _vip2_click() throws Exception {
        if (purchaseBusy == 0) {
            Common.ProgressDialogShow2(seting1.mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),
                    false);
            purchaseBusy = 1;
            pageSize = 60;
            main mainModule = seting1.mostCurrent.mainActivity;
            if (main.bazarPay == 0) {
                seting1 mostCurrent = seting1.mostCurrent;
                mostCurrent._payment.Connect(mostCurrent.activityBA,
                        "Poolakey");
            } else {
                pageIndex = 230000;
                httpJob._initialize(processBA, "vip2", getObject());
                httpjob job = httpJob;
                main mainForUrl = seting1.mostCurrent.mainActivity;
                job._poststring(main.serverUrl + "tarakon2z.php",
                        "user_id=" + userId + "&item=2mahe&market=zarrinpal&vip=" + BA.NumberToString(pageSize));
            }
        }
        return "";
    }

    /**
     * The 100-day plan follows the same path, with the price 300000 and the item 3mahe.
     */
    public static String _vip3_click() throws Exception {
        if (purchaseBusy == 0) {
            Common.ProgressDialogShow2(seting1.mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),
                    false);
            purchaseBusy = 1;
            pageSize = 100;
            main mainModule = seting1.mostCurrent.mainActivity;
            if (main.bazarPay == 0) {
                seting1 mostCurrent = seting1.mostCurrent;
                mostCurrent._payment.Connect(mostCurrent.activityBA,
                        "Poolakey");
            } else {
                pageIndex = 300000;
                httpJob._initialize(processBA, "vip2", getObject());
                httpjob job = httpJob;
                main mainForUrl = seting1.mostCurrent.mainActivity;
                job._poststring(main.serverUrl + "tarakon2z.php",
                        "user_id=" + userId + "&item=3mahe&market=zarrinpal&vip=" + BA.NumberToString(pageSize));
            }
        }
        return "";
    }

    /**
     * The 200-day plan follows the same path, with the price 499000 and the item 6mahe.
     */
    public static String _vip4_click() throws Exception {
        if (purchaseBusy == 0) {
            Common.ProgressDialogShow2(seting1.mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),
                    false);
            purchaseBusy = 1;
            pageSize = 200;
            main mainModule = seting1.mostCurrent.mainActivity;
            if (main.bazarPay == 0) {
                seting1 mostCurrent = seting1.mostCurrent;
                mostCurrent._payment.Connect(mostCurrent.activityBA,
                        "Poolakey");
            } else {
                pageIndex = 499000;
                httpJob._initialize(processBA, "vip2", getObject());
                httpjob job = httpJob;
                main mainForUrl = seting1.mostCurrent.mainActivity;
                job._poststring(main.serverUrl + "tarakon2z.php",
                        "user_id=" + userId + "&item=6mahe&market=zarrinpal&vip=" + BA.NumberToString(pageSize));
            }
        }
        return "";
    }

    /**
     * Bound to _viwenotifychk through the "viwep" event name. It recolors the toggle and stores 1
     * or 0 in notviweSetting.
     */
    public static String _viwep_checkedchange(boolean checked) throws Exception {
        if (checked) {
            mostCurrent._viwenotifychk.setTextColor(Colors.White);
            mostCurrent._viwenotifychk.setBackground(mostCurrent._bg.getObject());
            notviweSetting = 1;
        } else {
            mostCurrent._viwenotifychk.setTextColor(Colors.Black);
            mostCurrent._viwenotifychk.setBackground(mostCurrent._borderdrawable.getObject());
            notviweSetting = 0;
        }
        return "";
    }

    /**
     * The dialog events are awaited by WaitFor in the resumable subs, which receive their values;
     * these plain handlers do nothing.
     */
    public static void _dialog_ready(PanelWrapper wrapper) throws Exception {}

    public static void _dialog_result(int result) throws Exception {}

    /**
     * Runs once per activity creation, before activity_create: every view, drawable and helper
     * field gets a fresh, uninitialized wrapper.
     */
    public static String _globals() throws Exception {
        mostCurrent._headerlabel = new LabelWrapper();
        mostCurrent._cursor = new SQL.CursorWrapper();
        mostCurrent._actionbutton = new ButtonWrapper();
        mostCurrent.contentPanel = new PanelWrapper();
        mostCurrent.mainScrollView = new ScrollViewWrapper();
        mostCurrent._sv = new ScrollViewWrapper();
        mostCurrent._sv1 = new ScrollViewWrapper();
        mostCurrent._stringutils = new StringUtils();
        mostCurrent._label = new LabelWrapper();
        mostCurrent._dialog = new InputDialog.CustomLayoutDialog();
        mostCurrent._listview1 = new ListViewWrapper();
        mostCurrent._bg = new GradientDrawable();
        mostCurrent._borderdrawable = new GradientDrawable();
        mostCurrent._buttongradient = new GradientDrawable();
        mostCurrent.httpHelper = new httpjob();
        mostCurrent._parser = new JSONParser();
        mostCurrent._resultlist = new List();
        mostCurrent._payment = new B4APayment();
        mostCurrent._loadinglabel = new LabelWrapper();
        mostCurrent._countlabel = new LabelWrapper();
        mostCurrent._leftarrowlabel = new LabelWrapper();
        mostCurrent._rightarrowlabel = new LabelWrapper();
        mostCurrent._settingsbadge = new LabelWrapper();
        mostCurrent._notifychk = new CompoundButtonWrapper.ToggleButtonWrapper();
        mostCurrent._mynotifychk = new CompoundButtonWrapper.ToggleButtonWrapper();
        mostCurrent._viwenotifychk = new CompoundButtonWrapper.ToggleButtonWrapper();
        mostCurrent._resultmap = new Map();
        mostCurrent.purchaseRequest = new B4APurchaseRequest();
        mostCurrent._arrowtimer = new Timer();
        return "";
    }

/**
 * The state machine behind a list row tap. State 1 picks a branch, states 77 to 81 store what a
 * WaitFor returned and lead back into the flow, and every branch ends in state 76, which stops the
 * machine.
 */
public static class ResumableSub_ListView1_ItemClick extends BA.ResumableSub {
/**
 * Holds the button result from Msgbox2 or from the dialog_result event, depending on which branch
 * ran.
 */
int _result = 0;
Object _sf = null;
PanelWrapper _pnl = null;
Phone.PhoneIntents _p = null;
LabelWrapper _aksprolab2 = null;
LabelWrapper _goda2 = null;
LabelWrapper _aksprolab3 = null;
int _position;
Object _value;

seting1 parent;

        /**
         * Created with a null parent, so the states reach the screen only through the static
         * seting1.mostCurrent.
         */
        public ResumableSub_ListView1_ItemClick(seting1 parent, int position, Object value) {
            this.parent = parent;
            _position = position;
            _value = value;
        }

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
continue;

case 1:
// pick the action for the tapped settings row: some rows by text, the subscriber lists by position
this.state = 76;
if (_value.equals("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0628\u0644\u0627\u06a9 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f")) {
    this.state = 3;
    continue;
}
if (_value.equals("\u062a\u0631\u0627\u06a9\u0646\u0634 \u0647\u0627 \u0648 \u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0627")) {
    this.state = 5;
    continue;
}
if (_value.equals("\u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u0645\u062f\u06cc\u0631\u06cc\u062a")) {
    this.state = 7;
    continue;
}
// Rows 1 to 3 are matched by position because their text changes with the counts.
if (_position == 1) {
    this.state = 9;
    continue;
}
if (_position == 2) {
    this.state = 17;
    continue;
}
if (_position == 3) {
    this.state = 25;
    continue;
}
if (_value.equals("\u062e\u0631\u0648\u062c \u0627\u0632 \u0627\u06a9\u0627\u0646\u062a")) {
    this.state = 33;
    continue;
}
if (_value.equals("\u062d\u0630\u0641 \u06a9\u0627\u0645\u0644 \u0627\u06a9\u0627\u0646\u062a")) {
    this.state = 41;
    continue;
}
if (_value.equals("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647")) {
    this.state = 49;
    continue;
}
if (_value.equals("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc")) {
    this.state = 51;
    continue;
}
if (_value.equals("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0648 \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc")) {
    this.state = 53;
    continue;
}
if (_value.equals("\u0627\u0639\u0644\u0627\u0646 \u0648 \u0635\u062f\u0627 \u0647\u0627")) {
    this.state = 55;
}
// A value that matches no branch leaves the state at 76, which ends the machine.
continue;

case 3:
this.state = 76;
Common.StartActivity(seting1.processBA, contacts1.getObject());
continue;

case 5:
this.state = 76;
Common.StartActivity(seting1.processBA, tarakonesh.getObject());
continue;

case 7:
// open a chat with the admin
this.state = 76;
chat._receiverid = BA.NumberToString(seting1.adminId);
chat._receivername = "\u0627\u062f\u0645\u06cc\u0646";
chat._applabel = B4AApplication.getLabelName();
chat._picpro = "00";
Common.StartActivity(seting1.processBA, chat.getObject());
continue;

case 9:
this.state = 10;
continue;

// Subscribers open the list screen. Others get the plan dialog and a toast.
case 10:
this.state = 15;
if (chat._vip > 0) {
    this.state = 12;
    continue;
}
this.state = 14;
continue;

case 12:
this.state = 15;
Common.StartActivity(seting1.processBA, liked.getObject());
continue;

case 14:
this.state = 15;
seting1._vip_click();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u0628\u0627\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f"), false);
continue;

case 15:
this.state = 76;
continue;

case 17:
this.state = 18;
continue;

case 18:
this.state = 23;
if (chat._vip > 0) {
    this.state = 20;
    continue;
}
this.state = 22;
continue;

case 20:
this.state = 23;
Common.StartActivity(seting1.processBA, viweprofile.getObject());
continue;

case 22:
this.state = 23;
seting1._vip_click();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u0628\u0627\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f"), false);
continue;

case 23:
this.state = 76;
continue;

case 25:
this.state = 26;
continue;

case 26:
this.state = 31;
if (chat._vip > 0) {
    this.state = 28;
    continue;
}
this.state = 30;
continue;

case 28:
this.state = 31;
Common.StartActivity(seting1.processBA, meliked.getObject());
continue;

case 30:
this.state = 31;
seting1._vip_click();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u0628\u0627\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f"), false);
continue;

case 31:
this.state = 76;
continue;

case 33:
// confirm logout
this.state = 34;
_result = 0;
// Msgbox2 is modal, so the result is already known when the machine moves on to state 34.
_result = Common.Msgbox2(BA.ObjectToCharSequence("\u062f\u0631 \u0635\u0648\u0631\u062a \u062e\u0631\u0648\u062c \u0627\u0632 \u0627\u06a9\u0627\u0646\u062a \u0633\u0627\u0628\u0642\u0647 \u0686\u062a \u0647\u0627 \u067e\u06cc\u0627\u0645 \u0647\u0627 \u0644\u0627\u06cc\u06a9 \u0648 \u0628\u0627\u0632\u062f\u06cc\u062f \u0647\u0627 \u067e\u0627\u06a9 \u062e\u0648\u0627\u0647\u0646\u062f \u0634\u062f(\u0648\u0644\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0627\u0632 \u0628\u06cc\u0646 \u0646\u0645\u06cc\u0631\u0648\u062f)\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0627\u06a9\u0627\u0646\u062a \u062e\u0648\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f"), BA.ObjectToCharSequence(""), "\u062e\u06cc\u0631", "", "\u0628\u0644\u0647", Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), seting1.mostCurrent.activityBA);
continue;

case 34:
// the positive button is "no" and the negative "yes"; only "yes" logs out
this.state = 39;
// Any result other than NEGATIVE, including CANCEL (Back), keeps the session.
if (_result != DialogResponse.NEGATIVE) {
    this.state = 36;
    continue;
}
this.state = 38;
continue;

case 36:
this.state = 39;
continue;

case 38:
// clear the local session and data, then go back to the start screen
this.state = 39;
main.dbLogin.ExecNonQuery("UPDATE login_user SET user = 0");
main.dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 0 ");
main.dbMain.ExecNonQuery("DELETE FROM users");
main.dbMain.ExecNonQuery("DELETE FROM lastmaseg");
main.dbMain.ExecNonQuery("DELETE FROM like");
main.dbMain.ExecNonQuery("DELETE FROM mess");
main.dbMain.ExecNonQuery("DELETE FROM viwe");
seting1.mostCurrent._activity.Finish();
Common.StartActivity(seting1.processBA, main.getObject());
continue;

case 39:
this.state = 76;
continue;

case 41:
// confirm account deletion
this.state = 42;
// Waits for dialog_result on this dialog and then returns. The event resumes the machine at state
// 77, which stores the button result and goes to state 42.
_sf = seting1.mostCurrent._dialog.ShowAsync("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06a9\u0627\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u06a9\u0627\u0645\u0644 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f", "\u062e\u06cc\u0631", "\u0628\u0644\u0647", "", seting1.mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), false);
seting1.mostCurrent._dialog.SetSize(Common.PerXToCurrent(90.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(20.0F, seting1.mostCurrent.activityBA));
Common.WaitFor("dialog_result", seting1.processBA, this, _sf);
this.state = 77;
return;

// Of the two buttons passed to ShowAsync, the first one (POSITIVE) only closes the dialog and the
// second one (CANCEL) posts the deletion. No other result does anything.
case 42:
this.state = 47;
if (_result == DialogResponse.POSITIVE) {
    this.state = 44;
    continue;
}
if (_result == DialogResponse.CANCEL) {
    this.state = 46;
}
continue;

case 44:
this.state = 47;
seting1.mostCurrent._dialog.CloseDialog(seting1.mostCurrent.activityBA, 0);
continue;

case 46:
this.state = 47;
seting1.httpJob._initialize(seting1.processBA, "delacc", seting1.getObject());
// Posts the user id with cod=0 and the android_id. The reply is handled under the "delacc" branch
// of _jobdone.
seting1.httpJob._poststring(main.serverUrl + "vorodxz.php", "delacc=" + seting1.userId + "&cod=" + BA.NumberToString(0) + "&codz=" + Phone.GetSettings("android_id"));
continue;

case 47:
this.state = 76;
continue;

case 49:
// terms of use
this.state = 76;
// The dialog content is built after dialog_ready. State 78 receives the dialog panel and fills it
// with the terms text.
_sf = seting1.mostCurrent._dialog.ShowAsync("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a", "\u0628\u0633\u062a\u0646", "", "", seting1.mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), true);
seting1.mostCurrent._dialog.SetSize(Common.PerXToCurrent(98.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(95.0F, seting1.mostCurrent.activityBA));
Common.WaitFor("dialog_ready", seting1.processBA, this, _sf);
this.state = 78;
return;

case 51:
// privacy policy
this.state = 76;
// This follows the same path as the terms branch, but resumes at state 79 and shows
// main.harimText.
_sf = seting1.mostCurrent._dialog.ShowAsync("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc", "\u0628\u0633\u062a\u0646", "", "", seting1.mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), true);
seting1.mostCurrent._dialog.SetSize(Common.PerXToCurrent(98.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(95.0F, seting1.mostCurrent.activityBA));
Common.WaitFor("dialog_ready", seting1.processBA, this, _sf);
this.state = 79;
return;

case 53:
// support link from the app config
this.state = 76;
_p = new Phone.PhoneIntents();
Common.StartActivity(seting1.processBA, _p.OpenBrowser(BA.ObjectToString(main.settingsMap.Get("posh"))));
continue;

case 55:
// notification and sound settings
this.state = 56;
_sf = seting1.mostCurrent._dialog.ShowAsync("", "", "\u0628\u0633\u062a\u0646", "", seting1.mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), true);
seting1.mostCurrent._dialog.SetSize(Common.PerXToCurrent(100.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(40.0F, seting1.mostCurrent.activityBA));
// The settings dialog goes through several states: state 80 builds the toggles, states 56 to 70
// set them from the stored settings, state 71 waits for dialog_result, and state 81 stores the
// result before state 72 decides whether to save.
Common.WaitFor("dialog_ready", seting1.processBA, this, _sf);
this.state = 80;
return;

// Each toggle is checked and colored to match its stored setting. Only the value 1 counts as on.
case 56:
this.state = 61;
if (seting1.sedaSetting == 1) {
    this.state = 58;
    continue;
}
this.state = 60;
continue;

case 58:
this.state = 61;
seting1.mostCurrent._notifychk.setChecked(true);
seting1.mostCurrent._notifychk.setBackground(seting1.mostCurrent._bg.getObject());
continue;

case 60:
this.state = 61;
seting1.mostCurrent._notifychk.setChecked(false);
seting1.mostCurrent._notifychk.setBackground(seting1.mostCurrent._borderdrawable.getObject());
continue;

case 61:
this.state = 66;
if (seting1.notifSetting == 1) {
    this.state = 63;
    continue;
}
this.state = 65;
continue;

case 63:
this.state = 66;
seting1.mostCurrent._mynotifychk.setChecked(true);
seting1.mostCurrent._mynotifychk.setBackground(seting1.mostCurrent._bg.getObject());
continue;

case 65:
this.state = 66;
seting1.mostCurrent._mynotifychk.setChecked(false);
seting1.mostCurrent._mynotifychk.setBackground(seting1.mostCurrent._borderdrawable.getObject());
continue;

case 66:
this.state = 71;
if (seting1.notviweSetting == 1) {
    this.state = 68;
    continue;
}
this.state = 70;
continue;

case 68:
this.state = 71;
seting1.mostCurrent._viwenotifychk.setChecked(true);
seting1.mostCurrent._viwenotifychk.setBackground(seting1.mostCurrent._bg.getObject());
continue;

case 70:
this.state = 71;
seting1.mostCurrent._viwenotifychk.setChecked(false);
seting1.mostCurrent._viwenotifychk.setBackground(seting1.mostCurrent._borderdrawable.getObject());
continue;

case 71:
this.state = 72;
// Waits on the same dialog a second time, now for its close result.
Common.WaitFor("dialog_result", seting1.processBA, this, _sf);
this.state = 81;
return;

case 72:
// the close button is the dialog's cancel button; it saves the settings
this.state = 75;
if (_result == DialogResponse.CANCEL) {
    this.state = 74;
}
continue;

// The settings are posted as a "seda" job. _jobdone takes no action on that reply.
case 74:
this.state = 75;
seting1.httpJob._initialize(seting1.processBA, "seda", seting1.getObject());
seting1.httpJob._poststring(main.serverUrl + "notification.php", "user_id=" + seting1.userId + "&seda=" + BA.NumberToString(seting1.sedaSetting) + "&notif=" + BA.NumberToString(seting1.notifSetting) + "&notviwe=" + BA.NumberToString(seting1.notviweSetting));
continue;

case 75:
this.state = 76;
continue;

case 76:
this.state = -1;
continue;

case 77:
this.state = 42;
_result = (Integer) result[0];
continue;

// Fills the dialog panel with a scroll view and a right-aligned label holding main.ghanonText. The
// inner panel height is the measured text height plus PerY(300), and the label is made PerY(10)
// taller than that panel.
case 78:
this.state = 76;
_pnl = (PanelWrapper) result[0];
seting1.mostCurrent._sv.Initialize(seting1.mostCurrent.activityBA, 10);
_pnl.AddView(seting1.mostCurrent._sv.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(0.0F, seting1.mostCurrent.activityBA), _pnl.getWidth(), _pnl.getHeight());
seting1.mostCurrent._label = new LabelWrapper();
seting1.mostCurrent._label.Initialize(seting1.mostCurrent.activityBA, "lblText");
seting1.mostCurrent._sv.getPanel().AddView(seting1.mostCurrent._label.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(2.0F, seting1.mostCurrent.activityBA), seting1.mostCurrent._sv.getWidth() - Common.PerXToCurrent(2.0F, seting1.mostCurrent.activityBA), _pnl.getHeight());
seting1.mostCurrent._sv.setColor(Colors.ARGB(0, 100, 0, 0));
seting1.mostCurrent._label.setGravity(Gravity.RIGHT);
seting1.mostCurrent._label.setTextColor(Colors.Black);
seting1.mostCurrent._label.setText(BA.ObjectToCharSequence(main.ghanonText));
seting1.mostCurrent._sv.getPanel().setHeight(seting1.mostCurrent._stringutils.MeasureMultilineTextHeight(seting1.mostCurrent._label.getObject(), BA.ObjectToCharSequence(seting1.mostCurrent._label.getText())) + Common.PerYToCurrent(300.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._label.setHeight(seting1.mostCurrent._sv.getPanel().getHeight() + Common.PerYToCurrent(10.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._label.setTextSize(18.0F);
continue;

// Works like state 78 on the second scroll view. The label starts with height -2, which is
// ViewGroup.LayoutParams.WRAP_CONTENT, and is then resized from the measured text.
case 79:
this.state = 76;
_pnl = (PanelWrapper) result[0];
seting1.mostCurrent._sv1.Initialize(seting1.mostCurrent.activityBA, 10);
_pnl.AddView(seting1.mostCurrent._sv1.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(0.0F, seting1.mostCurrent.activityBA), _pnl.getWidth(), _pnl.getHeight());
seting1.mostCurrent._label = new LabelWrapper();
seting1.mostCurrent._label.Initialize(seting1.mostCurrent.activityBA, "lblText");
seting1.mostCurrent._sv1.getPanel().AddView(seting1.mostCurrent._label.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(2.0F, seting1.mostCurrent.activityBA), seting1.mostCurrent._sv1.getWidth() - Common.PerXToCurrent(2.0F, seting1.mostCurrent.activityBA), -2);
seting1.mostCurrent._sv1.setColor(Colors.ARGB(0, 100, 0, 0));
seting1.mostCurrent._label.setGravity(Gravity.RIGHT);
seting1.mostCurrent._label.setTextColor(Colors.Black);
seting1.mostCurrent._label.setText(BA.ObjectToCharSequence(main.harimText));
seting1.mostCurrent._sv1.getPanel().setHeight(seting1.mostCurrent._stringutils.MeasureMultilineTextHeight(seting1.mostCurrent._label.getObject(), BA.ObjectToCharSequence(seting1.mostCurrent._label.getText())) + Common.PerYToCurrent(300.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._label.setHeight(seting1.mostCurrent._sv1.getPanel().getHeight() + Common.PerYToCurrent(10.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._label.setTextSize(18.0F);
continue;

case 80:
// build the three labelled toggles with separators between them
this.state = 56;
_pnl = (PanelWrapper) result[0];
_aksprolab2 = new LabelWrapper();
_aksprolab2.Initialize(seting1.mostCurrent.activityBA, "");
_pnl.AddView(_aksprolab2.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(2.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(90.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(15.0F, seting1.mostCurrent.activityBA));
_aksprolab2.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0639\u0644\u0627\u0646 \u0644\u0627\u06cc\u06a9 \u0634\u0645\u0627 :"));
_aksprolab2.setTextColor(Colors.RGB(64, 144, 217));
_aksprolab2.setGravity(Gravity.RIGHT);
_aksprolab2.setTextSize(15.0F);
_aksprolab2.setTypeface(main.typeface.getObject());
// The event names tie each toggle to its handler: _notifychk to "seda", _mynotifychk to "notif",
// _viwenotifychk to "viwep".
seting1.mostCurrent._notifychk.Initialize(seting1.mostCurrent.activityBA, "seda");
seting1.mostCurrent._mynotifychk.Initialize(seting1.mostCurrent.activityBA, "notif");
seting1.mostCurrent._viwenotifychk.Initialize(seting1.mostCurrent.activityBA, "viwep");
_pnl.AddView(seting1.mostCurrent._notifychk.getObject(), Common.PerXToCurrent(3.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(1.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(30.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(13.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._notifychk.setTextOn(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646"));
seting1.mostCurrent._notifychk.setTextOff(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634"));
seting1.mostCurrent._notifychk.setTextColor(Colors.Black);
seting1.mostCurrent._notifychk.setTextSize(15.0F);
_goda2 = new LabelWrapper();
_goda2.Initialize(seting1.mostCurrent.activityBA, "goda2");
// Vertical positions in this dialog use PerXToCurrent, so the rows at 2%, 16% and 31% of the
// width, and the separators at 15% and 30%, scale with the screen width.
_pnl.AddView(_goda2.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(15.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(100.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(0.2F, seting1.mostCurrent.activityBA));
_goda2.setColor(Colors.RGB(198, 198, 198));
_aksprolab3 = new LabelWrapper();
_aksprolab3.Initialize(seting1.mostCurrent.activityBA, "");
_pnl.AddView(_aksprolab3.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(16.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(90.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(15.0F, seting1.mostCurrent.activityBA));
_aksprolab3.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0639\u0644\u0627\u0646 \u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f :"));
_aksprolab3.setTextColor(Colors.RGB(64, 144, 217));
_aksprolab3.setGravity(Gravity.RIGHT);
_aksprolab3.setTextSize(15.0F);
_aksprolab3.setTypeface(main.typeface.getObject());
_pnl.AddView(seting1.mostCurrent._mynotifychk.getObject(), Common.PerXToCurrent(3.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(16.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(30.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(13.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._mynotifychk.setTextOn(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646"));
seting1.mostCurrent._mynotifychk.setTextOff(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634"));
seting1.mostCurrent._mynotifychk.setTextColor(Colors.Black);
seting1.mostCurrent._mynotifychk.setTextSize(15.0F);
_goda2 = new LabelWrapper();
_goda2.Initialize(seting1.mostCurrent.activityBA, "goda2");
_pnl.AddView(_goda2.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(30.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(100.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(0.2F, seting1.mostCurrent.activityBA));
_goda2.setColor(Colors.RGB(198, 198, 198));
_aksprolab3 = new LabelWrapper();
_aksprolab3.Initialize(seting1.mostCurrent.activityBA, "");
_pnl.AddView(_aksprolab3.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(31.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(90.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(15.0F, seting1.mostCurrent.activityBA));
_aksprolab3.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0639\u0644\u0627\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0634\u0645\u0627 :"));
_aksprolab3.setTextColor(Colors.RGB(64, 144, 217));
_aksprolab3.setGravity(Gravity.RIGHT);
_aksprolab3.setTextSize(15.0F);
_aksprolab3.setTypeface(main.typeface.getObject());
_pnl.AddView(seting1.mostCurrent._viwenotifychk.getObject(), Common.PerXToCurrent(3.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(31.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(30.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(13.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._viwenotifychk.setTextOn(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646"));
seting1.mostCurrent._viwenotifychk.setTextOff(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634"));
seting1.mostCurrent._viwenotifychk.setTextColor(Colors.Black);
seting1.mostCurrent._viwenotifychk.setTextSize(15.0F);
continue;

case 81:
this.state = 72;
_result = (Integer) result[0];
continue;

default:
continue;
            }
        }
    }
}

/**
 * The store reports a successful purchase here. The machine shows a progress dialog, sleeps for
 * one second, then saves the purchase token and posts it as a "vip3" job.
 */
public static class ResumableSub_Purchase_PurchaseSucceed extends BA.ResumableSub {
public ResumableSub_Purchase_PurchaseSucceed(seting1 parent, B4APurchaseInfo _purchaseinfo) {
this.parent = parent;
this._purchaseinfo = _purchaseinfo;
}
seting1 parent;
B4APurchaseInfo _purchaseinfo;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
// Sleep resumes this machine at state 1 after 1000 ms. The progress dialog stays up until the
// "vip3" reply hides it.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
 return;
case 1:
this.state = -1;
// After the pause: keep the purchase token and send it to the server
_purchaseinfo.IsInitialized();
seting1.productId2 = _purchaseinfo.getPurchaseToken();
seting1.httpJob._initialize(processBA,"vip3",seting1.getObject());
// The "id" field carries productId, the price taken from the earlier "vip2" reply. The reply goes
// to the "vip3" branch of _jobdone, which consumes the saved token.
seting1.httpJob._poststring(main.serverUrl+"tarakon2z.php","user_id="+seting1.userId+"&"+"token="+_purchaseinfo.getPurchaseToken()+"&"+"id="+BA.NumberToString(seting1.productId)+"&"+"codz="+main.phone.GetSettings("android_id"));
if (true) break;

            }
        }
    
}
}
/**
 * Shrinks a label's text one size step at a time, from the maximum size down to the minimum, until
 * the measured text height fits inside the label. It returns the final size.
 */
public static class ResumableSub_SetLabelTextSize extends BA.ResumableSub {
public ResumableSub_SetLabelTextSize(seting1 parent, LabelWrapper label,String text,float maxFontSize,float minFontSize) {
this.parent = parent;
this._lbl = label;
this._txt = text;
this._maxfontsize = maxFontSize;
this._minfontsize = minFontSize;
}
float _fontsize = 0f;
int _height = 0;
StringUtils _stu = null;
seting1 parent;
LabelWrapper _lbl;
String _txt;
float _maxfontsize;
float _minfontsize;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

// Starts at the maximum size and measures the height the text would need at that size.
case 0:
this.state = 1;
_fontsize = _maxfontsize;
_height = (int) (0);
_stu = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setTextSize(_fontsize);
_height = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
if (true) break;

case 1:
// Shrink the text size while the text is taller than the label
this.state = 4;
// Each pass through state 3 lowers the size by 1 and measures again. For example, with a maximum
// of 17 and a minimum of 5, text that first fits at size 15 stops at 15. If the maximum is not
// above the minimum, the maximum is kept.
while (_height>_lbl.getHeight() && _fontsize>_minfontsize) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
_fontsize = (float) (_fontsize-1);
_lbl.setTextSize(_fontsize);
_height = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
if (true) break;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, _fontsize);
return;

            }
        }
    
}
}
/**
 * Builds the plan dialog. parent is null, but parent.mostCurrent reads the static field, so no
 * null pointer is followed.
 */
public static class ResumableSub_vip_click extends BA.ResumableSub {
public ResumableSub_vip_click(seting1 parent) {
this.parent = parent;
}
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _vip4 = null;
anywheresoftware.b4a.objects.LabelWrapper _vip3 = null;
anywheresoftware.b4a.objects.LabelWrapper _vip2 = null;
anywheresoftware.b4a.objects.LabelWrapper _vip1 = null;
seting1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The dialog's content is built once it reports that it is ready
_sf = parent.mostCurrent._dialog.ShowAsync("\ud83d\udc8e\u06a9\u0627\u0631\u0628\u0631 \u0627\u0644\u0645\u0627\u0633\u06cc","\u0628\u0633\u062a\u0646","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"munu.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._dialog.SetSize((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)));
// Returns until dialog_ready fires. State 1 then receives the dialog panel as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 1;
return;
case 1:
this.state = -1;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
parent.mostCurrent.mainScrollView.Initialize(mostCurrent.activityBA,(int) (10));
_pnl.AddView((android.view.View)(parent.mostCurrent.mainScrollView.getObject()),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
parent.mostCurrent._label = new LabelWrapper();
parent.mostCurrent._label.Initialize(mostCurrent.activityBA,"lblText");
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(parent.mostCurrent._label.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_pnl.getHeight());
parent.mostCurrent.mainScrollView.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (100),(int) (0),(int) (0)));
parent.mostCurrent._label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
parent.mostCurrent._label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._label.setTextSize((float) (16));
parent.mostCurrent._label.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
parent.mostCurrent._label.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mtan2.txt")));
// The inner panel is as tall as the text measured at size 16 plus PerY(7). The shrink call that
// follows can make the text smaller, but the panel keeps this height.
parent.mostCurrent.mainScrollView.getPanel().setHeight((int) (parent.mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(parent.mostCurrent._label.getObject()),BA.ObjectToCharSequence(parent.mostCurrent._label.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)));
parent.mostCurrent._label.setHeight((int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
seting1._setlabeltextsize(parent.mostCurrent._label,parent.mostCurrent._label.getText(),(float) (16),(float) (5));
_vip4 = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name "vip4" routes taps on this label to _vip4_click; the other three labels use
// "vip3", "vip2" and "vip1" in the same way.
_vip4.Initialize(mostCurrent.activityBA,"vip4");
// All four plan labels use the same panel height as their base, because the height changes only
// after the last label is added. They sit at base plus 4%, 13%, 22% and 31% of the screen height,
// each 8% tall, so there is a 1% gap between them.
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(_vip4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_vip4.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06cc\u0634 200 \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 : 499 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"));
_vip4.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._bg.getObject()));
_vip4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vip4.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
_vip4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
seting1._setlabeltextsize(_vip4,_vip4.getText(),(float) (17),(float) (5));
_vip3 = new anywheresoftware.b4a.objects.LabelWrapper();
_vip3.Initialize(mostCurrent.activityBA,"vip3");
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(_vip3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_vip3.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06cc\u0634 100 \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 : 300 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"));
_vip3.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._bg.getObject()));
_vip3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vip3.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
_vip3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
seting1._setlabeltextsize(_vip3,_vip3.getText(),(float) (17),(float) (5));
_vip2 = new anywheresoftware.b4a.objects.LabelWrapper();
_vip2.Initialize(mostCurrent.activityBA,"vip2");
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(_vip2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_vip2.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06cc\u0634 60 \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 : 230 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"));
_vip2.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._bg.getObject()));
_vip2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vip2.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
_vip2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
seting1._setlabeltextsize(_vip2,_vip2.getText(),(float) (17),(float) (5));
_vip1 = new anywheresoftware.b4a.objects.LabelWrapper();
_vip1.Initialize(mostCurrent.activityBA,"vip1");
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(_vip1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_vip1.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06cc\u0634 30 \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 : 150 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"));
_vip1.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._bg.getObject()));
_vip1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vip1.setTypeface((android.graphics.Typeface)(main.typeface.getObject()));
_vip1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
seting1._setlabeltextsize(_vip1,_vip1.getText(),(float) (17),(float) (5));
// The inner panel grows by 40% of the screen height so that the last label, which ends at base
// plus 39%, can be scrolled into view.
parent.mostCurrent.mainScrollView.getPanel().setHeight((int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA)));
if (true) break;

            }
        }
    
}
}
}

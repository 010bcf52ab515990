/*
 * The Zarinpal payment screen, as a B4A activity whose Android lifecycle methods raise events that
 * are handled by the static underscore subs. onCreate polls with WaitForLayout until the layout
 * has a size. afterFirstLayout then raises globals, activity_create and activity_resume in that
 * order, so the wrappers exist before they are built on. A tap on pay gets an authority from
 * ZarinPal and posts it through an httpjob. _jobdone receives the finished job, and _showresult
 * draws the outcome. The screen shares state with seting1 only through its statics: the price, the
 * days, and the purchaseBusy and _paymentpending flags.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;

import ir.zarinpal.b4a.ZarinPal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Zarinpal step of a purchase. seting1 starts it after tarakon2z.php recorded an unpaid purchase:
 * seting1.productId holds its price (toman), seting1.pageSize its days, seting1._paymentpending is 1.
 * Paying asks the Zarinpal gateway (merchant seting1._zarrinpal, the price, seting1.mobileNumber);
 * when it answers paid with an authority code, the purchase is paid on the server (tarakon2z.php
 * user_id, token, id = price, codz; job "zarrin"), as seting1 does for Bazaar.
 * Closing the screen ends the payment step in seting1 either way.
 */
public class zarrin extends Activity implements B4AActivity{
	/**
	 * The instance in front, which every static sub works through. onPause sets it to null and
	 * onResume sets it again, so a sub that runs while the screen is paused would find null.
	 */
	public static zarrin mostCurrent;
	/**
	 * Set once WaitForLayout has run afterFirstLayout, so a second pending WaitForLayout returns
	 * at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Sent to activity_create as its first-time flag; it is true only for the first create in this
	 * process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Process-wide and built by the first onCreate only; later instances reuse it, so event
	 * lookups survive the activity being recreated.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * A paused instance that was not finishing; the next onCreate finishes it so that only one
	 * copy stays alive.
	 */
	public static WeakReference<Activity> previousOne;
public Common __c = null;
public httpjob _job = null;
public LabelWrapper _titlelabel = null;
public LabelWrapper _amountlabel = null;
public LabelWrapper _resultlabel = null;
public ButtonWrapper _pay = null;
public ButtonWrapper _cancel = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// A later create takes the else branch and closes the instance left over from the last
		// pause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.zarrin");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		// The activity counts as paused, and has no activity BA, until afterFirstLayout clears
		// both; events raised in between see a screen that is not built.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When the starter helper returns true, the layout wait is posted from here; otherwise it
		// is left to the helper, which was handed wl.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
		// A newer instance may have replaced this one between the post and this run; the stale one
		// then does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.zarrin");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart from zero for the views this create adds.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		main.initializeProcessGlobals();
		// globals must come before activity_create: _globals makes the wrappers that
		// _activity_create calls Initialize on, which would otherwise be null.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (zarrin) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let another instance take over; only the instance still current
		// is resumed.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (zarrin) Resume **");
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
			// A width of 0 means Android has not laid the view out yet; the check is retried every
			// 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout params before views are placed by
			// percentage.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	public static Class<?> getObject() {
		return zarrin.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true reply consumes the key; only an explicit false passes it on to
			// Android.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
		// A pause that comes before the first layout, or on an instance that has been replaced,
		// raises nothing.
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (zarrin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		// isFinishing serves as UserClosed, so leaving through back or cancel reaches
		// _activity_pause with true.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only a pause that does not finish the instance is remembered for the next onCreate to
		// close.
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
		// Before the first layout, resume is left to afterFirstLayout; after it, the event is
		// posted so it runs after Android's own resume.
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			zarrin mc = mostCurrent;
			// The post is dropped if another instance is in front by then, or if this one has
			// paused again.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (zarrin) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// seting1's "connecting to the gateway" dialog ends here
Common.ProgressDialogHide();
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"");
// Every view is sized in percent of the screen. Title 0–8% of the height, amount 15–30%, pay
// 35–43%, cancel 45–53% and result 55–63%, so none overlap.
mostCurrent._activity.AddView(mostCurrent._titlelabel.getObject(),0,0,Common.PerXToCurrent(100F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("    \u067e\u0631\u062f\u0627\u062e\u062a \u0632\u0631\u06cc\u0646 \u067e\u0627\u0644"));
mostCurrent._titlelabel.setTextColor(Colors.White);
mostCurrent._titlelabel.setTextSize(18F);
mostCurrent._titlelabel.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._titlelabel.setColor(Colors.RGB(81,125,162));
mostCurrent._titlelabel.setTypeface(main.typeface.getObject());
// "amount: <price> toman" and "<days> days of subscription"
mostCurrent._amountlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._amountlabel.getObject(),Common.PerXToCurrent(5F,mostCurrent.activityBA),Common.PerYToCurrent(15F,mostCurrent.activityBA),Common.PerXToCurrent(90F,mostCurrent.activityBA),Common.PerYToCurrent(15F,mostCurrent.activityBA));
// The amount and the days come from seting1 when the screen is built. They are not updated if
// seting1 changes them later.
mostCurrent._amountlabel.setText(BA.ObjectToCharSequence("\u0645\u0628\u0644\u063a \u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u062e\u062a: "+BA.NumberToString(seting1.productId)+" \u062a\u0648\u0645\u0627\u0646"+"\n"+BA.NumberToString(seting1.pageSize)+" \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9"));
mostCurrent._amountlabel.setTextColor(Colors.Black);
mostCurrent._amountlabel.setTextSize(18F);
mostCurrent._amountlabel.setGravity(Gravity.CENTER);
mostCurrent._amountlabel.setTypeface(main.typeface.getObject());
// The event name "pay" makes a tap raise _pay_click; "cancel" below does the same for
// _cancel_click.
mostCurrent._pay.Initialize(mostCurrent.activityBA,"pay");
mostCurrent._activity.AddView(mostCurrent._pay.getObject(),Common.PerXToCurrent(10F,mostCurrent.activityBA),Common.PerYToCurrent(35F,mostCurrent.activityBA),Common.PerXToCurrent(80F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._pay.setText(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a"));
mostCurrent._pay.setTypeface(main.typeface.getObject());
mostCurrent._cancel.Initialize(mostCurrent.activityBA,"cancel");
mostCurrent._activity.AddView(mostCurrent._cancel.getObject(),Common.PerXToCurrent(10F,mostCurrent.activityBA),Common.PerYToCurrent(45F,mostCurrent.activityBA),Common.PerXToCurrent(80F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._cancel.setText(BA.ObjectToCharSequence("\u0627\u0646\u0635\u0631\u0627\u0641"));
mostCurrent._cancel.setTypeface(main.typeface.getObject());
mostCurrent._resultlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._resultlabel.getObject(),Common.PerXToCurrent(5F,mostCurrent.activityBA),Common.PerYToCurrent(55F,mostCurrent.activityBA),Common.PerXToCurrent(90F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA));
mostCurrent._resultlabel.setTextSize(17F);
mostCurrent._resultlabel.setGravity(Gravity.CENTER);
mostCurrent._resultlabel.setTypeface(main.typeface.getObject());
return "";
}
/**
 * A user close ends seting1's payment step, paid or not: a new purchase may start.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A pause that does not finish the screen, such as another app coming in front, leaves both flags
// set, and the payment step continues on return.
if (_userclosed) {
seting1.purchaseBusy = 0;
seting1._paymentpending = 0;
 };
return "";
}
public static String  _cancel_click() throws Exception{
// Finishing leads to onPause with isFinishing true, and that clears seting1's flags through
// _activity_pause.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// A fresh httpjob is made on every create, so a job from an earlier instance is not reused.
mostCurrent._job = new httpjob();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._amountlabel = new LabelWrapper();
mostCurrent._resultlabel = new LabelWrapper();
mostCurrent._pay = new ButtonWrapper();
mostCurrent._cancel = new ButtonWrapper();
return "";
}
/**
 * "zarrin": only the exact reply "ok" means the server took the payment.
 */
public static String  _jobdone(httpjob _job) throws Exception{
// Hides the progress dialog that _pay_click showed before posting.
Common.ProgressDialogHide();
if (_job._success && _job._getstring().equals("ok")) {
_showresult("paid");
// Delayed, so checkvip runs in seting1 after this sub returns and not inside it.
Common.CallSubDelayed(processBA,seting1.getObject(),"checkvip");
 }else {
// A failed request and any reply other than "ok" are treated alike: the screen shows unpaid and
// pay is enabled again.
_showresult("unpaid");
 };
return "";
}
/**
 * An empty authority code from the gateway means unpaid.
 */
public static String  _pay_click() throws Exception{
String _authority = ZarinPal.Pay(seting1._zarrinpal,seting1.productId,seting1.mobileNumber);
// Nothing is sent to the server in this case, and pay stays enabled for another try.
if ((_authority).equals("")) {
_showresult("unpaid");
return "";
 };
// Disabled while the post is out so that a second tap cannot send the same authority twice; only
// an unpaid result turns it back on.
mostCurrent._pay.setEnabled(false);
// The false makes the dialog one that cannot be cancelled, so it stays until _jobdone hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),false);
mostCurrent._job._initialize(processBA,"zarrin",getObject());
// Only the authority is URL-encoded. For example, user 7, authority A1 and price 50000 give
// "user_id=7&token=A1&id=50000&codz=" followed by the device's android_id.
mostCurrent._job._poststring(main.serverUrl+"tarakon2z.php","user_id="+seting1.userId+"&token="+new StringUtils().EncodeUrl(_authority,"UTF8")+"&id="+BA.NumberToString(seting1.productId)+"&codz="+Phone.GetSettings("android_id"));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows "payment done" (paid: the pay button stays off and cancel becomes back) or "payment not
 * done" (unpaid: pay may be pressed again).
 */
public static String  _showresult(String _outcome) throws Exception{
if ((_outcome).equals("paid")) {
// Pending is cleared at once on paid, so seting1 no longer counts the purchase as waiting, whether
// or not the screen is closed.
seting1._paymentpending = 0;
mostCurrent._resultlabel.setText(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"));
mostCurrent._resultlabel.setTextColor(Colors.RGB(0,150,0));
mostCurrent._pay.setEnabled(false);
mostCurrent._cancel.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a"));
 }else {
// Any outcome other than "paid" takes this branch.
mostCurrent._resultlabel.setText(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"));
mostCurrent._resultlabel.setTextColor(Colors.Red);
mostCurrent._pay.setEnabled(true);
 };
return "";
}
}

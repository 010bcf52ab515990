/*
 * Shows one conversation between the logged-in user and _peer() as bubbles drawn from the local
 * mess table, and keeps that table in step with the server. activity_create reads _me, builds the
 * header, the scroll area and the bottom bar, and draws the stored rows before posting
 * readchet.php. The replies go to message_recieved; loadchat and loadfast read its chatdata and
 * fastchatdata and merge them through _storerows. _fasttimer runs only between resume and pause,
 * posting fastchat.php every 3000 ms with _lastid. Sending a text, sending a picture and deleting
 * never call the server here: _queue writes a row with red 3, 4 or 6 and starts send_service.
 */
package com.qualador.love.ehsan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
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
 * The conversation between the logged-in user (_me) and _peer(): local mess rows, history from
 * readchet.php (loadchat), new messages polled by _fasttimer (fastchat.php, loadfast). Sending only
 * queues a mess row (red 3 text, 4 picture, 6 delete); send_service posts it and calls refchat.
 * mess rows: red "0"/"1" = rows the server knows (ids = server id, date = server time, rr = re);
 * red 3..6 = queued (ids = a local token, the time it was queued).
 */
public class chat extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs reach this instance's
	 * views through it.
	 */
	public static chat mostCurrent;
	/**
	 * Reset by every onCreate, so each new instance waits for its own first layout before create
	 * and resume are raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process. It is passed to that sub as
	 * _firsttime.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * The last instance that was paused without finishing. A later onCreate finishes it, so at
     * most one chat screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
/**
 * If it is all digits, it is the peer's id and the header shows _firstname and _lastname.
 * Otherwise it is a caption, shown with _applabel, and _peer() returns _receiverid.
 */
public static String _receivername = "";
public static String _picpro = "";
public static String _firstname = "";
public static String _lastname = "";
public static int _vip = 0;
public static int _openchatid = 0;
public static String _receiverid = "";
public static String _applabel = "";
/**
 * Created in _process_globals with a 3000 ms interval. Its ticks run _fasttimer_tick, and it is
 * enabled only in activity_resume.
 */
public static Timer _fasttimer = null;
public static String _me = "";
/**
 * Highest server id that _storerows has seen, sent to fastchat.php as id=. activity_create resets
 * it to 0 for each conversation.
 */
public static int _lastid = 0;
public LabelWrapper _namelabel = null;
public ImageViewWrapper _img = null;
public ScrollViewWrapper _scroll = null;
public EditTextWrapper _edittext = null;
public ButtonWrapper _sendbutton = null;
public ButtonWrapper _picbutton = null;
public Picasso _picasso = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first onCreate of the process, or _process_globals before it, creates processBA
		// and loads the event subs. Later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.chat");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (chat).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised activity_create, and no activity BA is
        // attached until then.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is posted after 5 ms only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.qualador.love.ehsan", "com.qualador.love.ehsan.chat");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The order is required: main's process globals, then _globals (fresh view wrappers), then
        // activity_create, which initializes and places those wrappers.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (chat) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked because another instance may have become current during create. In that case
		// this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (chat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Reposts itself every 5 ms until the layout has a non-zero width. It then pins the layout to
	 * its measured size and runs the create path once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
		return chat.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// No activity_keypress sub: Back closes the screen.
		return super.onKeyDown(keyCode, event);
	}
    /**
     * activity_pause stops the timer and clears _openchatid before mostCurrent is cleared.
     */
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (chat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not remembered, so the next onCreate has nothing to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * activityBA stays null until afterFirstLayout, so the first resume comes from there. Only
     * later resumes post a ResumeMessage.
     */
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            chat mc = mostCurrent;
			// The message is dropped if this activity has been paused or replaced before it runs.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (chat) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Calls main.initializeProcessGlobals by reflection. Any failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Resets all conversation state and replaces _fasttimer, so each call yields a fresh timer and
 * leaves any earlier one unreferenced.
 */
public static String  _process_globals() throws Exception{
_receivername = "";
_picpro = "";
_firstname = "";
_lastname = "";
_vip = 0;
_openchatid = 0;
_receiverid = "";
_applabel = "";
_me = "";
_lastid = 0;
// The timer's events go to this module's process BA, which may not exist yet (send_service runs
// this before chat is first opened): make it here; onCreate then keeps it.
if (processBA == null) {
processBA = new BA(BA.applicationContext, null, null, "com.qualador.love.ehsan", "com.qualador.love.ehsan.chat");
processBA.loadHtSubs(chat.class);
}
_fasttimer = new Timer();
_fasttimer.Initialize(processBA,"fasttimer",(long) (3000));
return "";
}
/**
 * Gives each instance new view wrappers. It must run before activity_create, which initializes
 * them.
 */
public static String  _globals() throws Exception{
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._img = new ImageViewWrapper();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._edittext = new EditTextWrapper();
mostCurrent._sendbutton = new ButtonWrapper();
mostCurrent._picbutton = new ButtonWrapper();
mostCurrent._picasso = new Picasso();
return "";
}
/** The other user's id: _receivername, or _receiverid when seting1 put a caption there (admin row). */
public static String  _peer() throws Exception{
// Example: _receivername "42" gives "42". _receivername "Support" with _receiverid "7" gives "7".
// With _receiverid "" it gives "Support".
if (_receivername.matches("\\d+") || _receiverid.equals("")) return _receivername;
return _receiverid;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _c = new SQL.CursorWrapper();
// Requires at least one row in login_user; the first row gives _me.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main.dbLogin.ExecQuery("SELECT user FROM login_user"));
_c.setPosition((int) (0));
_me = _c.GetString("user");
_c.Close();
_lastid = 0;
// Picasso is bound to processBA, so image loads started here and in _showmessages share it.
mostCurrent._picasso.Initialize(processBA);
mostCurrent._activity.setColor(Colors.RGB((int) (236),(int) (236),(int) (236)));
// header: name and picture of the other user
PanelWrapper _head = new PanelWrapper();
_head.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_head.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_head.setColor(Colors.RGB((int) (81),(int) (125),(int) (162)));
mostCurrent._img.Initialize(mostCurrent.activityBA,"");
// The picture is a square 9% of the screen height tall, set 0.5% from the top and 0.5% of the
// height in from the right edge.
_head.AddView((View)(mostCurrent._img.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (9.5),mostCurrent.activityBA)),Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (9),mostCurrent.activityBA),Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._img.setGravity(Gravity.FILL);
// _picpro holds the picture: "00" woman, "11" man (default pictures), else its URL
if (_picpro.equals("00") || _picpro.equals("11")) {
mostCurrent._img.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),_picpro.equals("00") ? "woman.jpg" : "man.jpg").getObject());
}else if(_picpro.length()>0) {
mostCurrent._picasso.LoadUrl(_picpro).Resize(mostCurrent._img.getWidth(),mostCurrent._img.getHeight()).PlaceholderDrawable((Drawable)(mycode._getdefaultavatar(mostCurrent.activityBA,(int) (3)))).CenterCrop().IntoImageView((android.widget.ImageView)(mostCurrent._img.getObject()));
};
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"");
// The label spans 95% of the width minus 10% of the height, which leaves room for the picture on
// the right.
_head.AddView((View)(mostCurrent._namelabel.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Example: "42" with names "A" and "B" shows "A B". A caption "Support" with label "X" shows
// "Support X".
mostCurrent._namelabel.setText(BA.ObjectToCharSequence(_receivername.matches("\\d+") ? _firstname+" "+_lastname : _receivername+" "+_applabel));
mostCurrent._namelabel.setTextColor(Colors.White);
mostCurrent._namelabel.setTextSize((float) (18));
mostCurrent._namelabel.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._namelabel.setTypeface(main.typeface.getObject());
// the messages
mostCurrent._scroll.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((View)(mostCurrent._scroll.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
// bottom bar: picture button, text field, send button
mostCurrent._picbutton.Initialize(mostCurrent.activityBA,"picture");
mostCurrent._activity.AddView((View)(mostCurrent._picbutton.getObject()),(int) (0),Common.PerYToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._picbutton.setText(BA.ObjectToCharSequence("تصویر"));
mostCurrent._edittext.Initialize(mostCurrent.activityBA,"edittext");
mostCurrent._activity.AddView((View)(mostCurrent._edittext.getObject()),Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (62),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._edittext.setHint("پیام");
mostCurrent._sendbutton.Initialize(mostCurrent.activityBA,"send");
mostCurrent._activity.AddView((View)(mostCurrent._sendbutton.getObject()),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._sendbutton.setText(BA.ObjectToCharSequence("ارسال"));
// Stored rows are drawn first, so the screen is not empty while readchet.php is pending.
_showmessages();
_readchat();
return "";
}
public static String  _activity_resume() throws Exception{
// While non-zero, firebasemessaging posts no notification: the open conversation's user id.
_openchatid = _peer().matches("\\d+") ? Integer.parseInt(_peer()) : -1;
_fasttimer.setEnabled(Common.True);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_fasttimer.setEnabled(Common.False);
_openchatid = 0;
return "";
}
public static String  _readchat() throws Exception{
httpjob _job = new httpjob();
_job._initialize(processBA,"readchet",message_recieved.getObject());
// The reply is handled by message_recieved under the job name "readchet".
_job._poststring(main.serverUrl+"readchet.php","me="+_me+"&user="+_peer());
return "";
}
public static String  _fasttimer_tick() throws Exception{
httpjob _job = new httpjob();
_job._initialize(processBA,"fastchat",message_recieved.getObject());
// _lastid tells fastchat.php the highest server id already stored.
_job._poststring(main.serverUrl+"fastchat.php","me="+_me+"&user="+_peer()+"&id="+BA.NumberToString(_lastid));
return "";
}
/** History: the server's rows of this conversation replace the local ones it knows (queued rows stay). */
public static String  _loadchat() throws Exception{
// "eror" or a reply containing the marker string counts as a failure. Local rows stay as they are.
if (message_recieved._chatdata.equals("eror") || message_recieved._chatdata.contains("uyuyuyuy")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال برقرار نشد"),Common.False);
return "";
};
// Only server-known rows (red 0 or 1) of this pair are removed. Queued rows 3–6 survive the
// reload, and the reply re-inserts the rest.
main.dbMain.ExecNonQuery2("DELETE FROM mess WHERE red IN (0,1) AND ((sender=? AND reciver=?) OR (sender=? AND reciver=?))",Common.ArrayToList(new Object[]{_me,_peer(),_peer(),_me}));
_storerows(message_recieved._chatdata,false);
_showmessages();
return "";
}
public static String  _loadfast() throws Exception{
if (message_recieved._fastchatdata.equals("eror") || message_recieved._fastchatdata.contains("uyuyuyuy")) return "";
// Redraws whenever the reply has at least one row, even if every row was skipped.
if (_storerows(message_recieved._fastchatdata,true)>0) _showmessages();
return "";
}
/** Stores [{id, sender, reciver, text, time, red, rr}] rows not yet kept nor queued for deletion; polling (_theirsonly) keeps none of mine, which come through the queue. */
public static int  _storerows(String _data,boolean _theirsonly) throws Exception{
JSONParser _parser = new JSONParser();
_parser.Initialize(_data);
// The reply must be a JSON array; any other text makes the parser throw.
List _rows = _parser.NextArray();
for (int _i = 0; _i < _rows.getSize(); _i++) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_rows.Get(_i)));
String _id = BA.ObjectToString(_m.Get((Object)("id"))), _s = BA.ObjectToString(_m.Get((Object)("sender"))), _r = BA.ObjectToString(_m.Get((Object)("reciver"))), _t = BA.ObjectToString(_m.Get((Object)("text")));
// Columns: local id, sender, reciver, text, red, ids, rr, date. A row is skipped if a server row
// with the same ids exists, or if a pending delete (red 6) has the same sender, receiver and text,
// so a deleted message cannot come back. When polling, my own rows are skipped.
if (!_theirsonly || !_s.equals(_me)) main.dbMain.ExecNonQuery2("INSERT INTO mess SELECT NULL,?,?,?,?,?,?,? WHERE NOT EXISTS (SELECT 1 FROM mess WHERE (red IN (0,1) AND ids=?) OR (red=6 AND sender=? AND reciver=? AND text=?))",Common.ArrayToList(new Object[]{_s,_r,_t,BA.ObjectToString(_m.Get((Object)("red"))),_id,BA.ObjectToString(_m.Get((Object)("rr"))),BA.ObjectToString(_m.Get((Object)("time"))),_id,_s,_r,_t}));
// Raised even for skipped rows. Example: _lastid 10 and ids 12, 15, 9 give 15.
_lastid = Math.max(_lastid,(int) (BA.ObjectToNumber(_id)));
}
// Returns the number of rows in the reply, not the number inserted.
return _rows.getSize();
}
/** After send_service's send: a row polled before its reply came is kept once. */
public static String  _refchat() throws Exception{
// For each ids, keeps the server-known row with the smallest local id. Example: two rows with ids
// "88" and local ids 40 and 41 lose 41.
main.dbMain.ExecNonQuery("DELETE FROM mess WHERE red IN (0,1) AND id NOT IN (SELECT MIN(id) FROM mess WHERE red IN (0,1) GROUP BY ids)");
_showmessages();
return "";
}
public static String  _showmessages() throws Exception{
PanelWrapper _panel = mostCurrent._scroll.getPanel();
_panel.RemoveAllViews();
SQL.CursorWrapper _c = new SQL.CursorWrapper();
// Server rows come first, ordered numerically by server id, then queued rows by their queue time,
// with local id breaking ties. Pending deletes are hidden.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main.dbMain.ExecQuery2("SELECT * FROM mess WHERE red<>6 AND ((sender=? AND reciver=?) OR (sender=? AND reciver=?)) ORDER BY red IN (0,1) DESC, CAST(ids AS INTEGER), id",new String[]{_me,_peer(),_peer(),_me}));
int _top = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
for (int _i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
boolean _mine = _c.GetString("sender").equals(_me);
String _text = _c.GetString("text");
// Queued rows are drawn in grey, and their pictures come from the local copy.
boolean _sent = _c.GetString("red").equals("0") || _c.GetString("red").equals("1");
ViewWrapper<?> _v;
int _w = Common.PerXToCurrent((float) (73),mostCurrent.activityBA), _h;
// mine on the right in green, theirs on the left in white; only mine answer a long press
if (_text.startsWith(main.serverUrl+"chat_img/")) {
ImageViewWrapper _iv = new ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,_mine ? "msg" : "");
_w = _h = Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// Pictures are 50% wide. Mine start at 48% and end at 98%; theirs start at 2%.
_panel.AddView((View)(_iv.getObject()),_mine ? Common.PerXToCurrent((float) (48),mostCurrent.activityBA) : Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,_w,_h);
String _file = _text.substring((main.serverUrl+"chat_img/").length());
// A queued picture uses the file of the same name in DirInternal that _sendpicture copied. If that
// file is gone, it falls back to the URL.
if (!_sent && File.Exists(File.getDirInternal(),_file)) {
_iv.setBitmap(Common.LoadBitmap(File.getDirInternal(),_file).getObject());
}else {
mostCurrent._picasso.LoadUrl(_text).Resize(_w,_h).PlaceholderDrawable((Drawable)(mycode._getdefaultavatar(mostCurrent.activityBA,(int) (3)))).CenterCrop().IntoImageView((android.widget.ImageView)(_iv.getObject()));
};
_v = _iv;
}else {
LabelWrapper _l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,_mine ? "msg" : "");
// Counts 28 characters per line plus one line per line break; the -1 limit also counts trailing
// empty lines. Example: 60 characters with one break gives 1+2+1 = 4 lines, so 4×22 + 12 = 100
// dip.
_h = Common.DipToCurrent((int) (22))*(1+_text.length()/28+_text.split("\n",-1).length-1)+Common.DipToCurrent((int) (12));
// Mine start at 25% and, at 73% wide, end at 98%.
_panel.AddView((View)(_l.getObject()),_mine ? Common.PerXToCurrent((float) (25),mostCurrent.activityBA) : Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,_w,_h);
_l.setText(BA.ObjectToCharSequence(_text));
_l.setTextSize((float) (15));
_l.setTextColor(_sent ? Colors.Black : Colors.Gray);
_l.setColor(_mine ? Colors.RGB((int) (220),(int) (248),(int) (198)) : Colors.White);
_l.setPadding(new int[]{Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (4))});
_l.setGravity(Gravity.CENTER_VERTICAL+(_mine ? Gravity.RIGHT : Gravity.LEFT));
_v = _l;
};
// The tag carries the local row id that _msg_longclick passes to _deletemessage.
_v.setTag((Object)(_c.GetString("id")));
_top = _top+_h+Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
}
_c.Close();
// The panel grows to the total height, then scrolls to the bottom so the newest message shows.
_panel.setHeight(_top);
mostCurrent._scroll.setScrollPosition(_top);
return "";
}
/** Queues a mess row for send_service: red 3 text, 4 picture (text = its URL to be), 6 delete. */
public static String  _queue(String _text,int _red) throws Exception{
long _now = DateTime.getNow();
// ids and date come from the same clock reading, and rr starts as "0".
main.dbMain.ExecNonQuery2("INSERT INTO mess VALUES (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Common.Null,_me,_peer(),_text,(Object)(_red),BA.NumberToString(_now),"0",(Object)(_now)}));
_showmessages();
// Started on every queue. The service sends whatever queued rows it finds.
Common.StartService(processBA,(Object)(send_service.getObject()));
return "";
}
public static String  _send_click() throws Exception{
String _text = mostCurrent._edittext.getText().trim();
// Blank input queues nothing and leaves the field as it is.
if (_text.length()==0) return "";
mostCurrent._edittext.setText(BA.ObjectToCharSequence(""));
_queue(_text,(int) (3));
return "";
}
/** The user picks a picture in Android's picker; chooser_result sends it. */
public static String  _picture_click() throws Exception{
Phone.ContentChooser _chooser = new Phone.ContentChooser();
_chooser.Initialize(processBA,"chooser");
// The "chooser" prefix delivers the pick to _chooser_result.
_chooser.Show("image/*","تصویر");
return "";
}
public static String  _chooser_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) _sendpicture(_dir,_filename);
return "";
}
/** Copies the picture (a file or a content Uri) into DirInternal under a new name, keeping its extension, else .jpg; send_service uploads it to chat_img/. */
public static String  _sendpicture(String _dir,String _filename) throws Exception{
// Example: _me "5" and "IMG.PNG" give "chat_5_<now>.png". A name with no dot and word characters
// at the end gets ".jpg".
String _name = "chat_"+_me+"_"+BA.NumberToString(DateTime.getNow())+(_filename.matches(".*\\.\\w+") ? _filename.substring(_filename.lastIndexOf(".")).toLowerCase(BA.cul) : ".jpg");
File.Copy(_dir,_filename,File.getDirInternal(),_name);
// The text is the URL the picture will have once uploaded, so _showmessages already treats the row
// as a picture.
_queue(main.serverUrl+"chat_img/"+_name,(int) (4));
return "";
}
public static String  _msg_longclick() throws Exception{
ConcreteViewWrapper _v = new ConcreteViewWrapper();
_v.setObject((View)(Common.Sender(mostCurrent.activityBA)));
// The dialog blocks until answered. Only the positive button deletes.
if (Common.Msgbox2(BA.ObjectToCharSequence("این پیام حذف شود؟"),BA.ObjectToCharSequence("حذف پیام"),"بله","","خیر",null,mostCurrent.activityBA)==DialogResponse.POSITIVE) {
_deletemessage(BA.ObjectToString(_v.getTag()));
};
return "";
}
/** Deletes one of my sent messages here at once and queues its deletion (deletchat2.php, by text). */
public static String  _deletemessage(String _id) throws Exception{
SQL.CursorWrapper _c = new SQL.CursorWrapper();
// Matches only my own server-known rows. Queued rows and the peer's rows give no result, and
// nothing happens.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main.dbMain.ExecQuery2("SELECT text FROM mess WHERE id=? AND sender=? AND red IN (0,1)",new String[]{_id,_me}));
if (_c.getRowCount()==0) {
_c.Close();
return "";
};
_c.setPosition((int) (0));
String _text = _c.GetString("text");
_c.Close();
// Removes every one of my rows to this peer with the same text, not only the pressed one, because
// the server deletes by text.
main.dbMain.ExecNonQuery2("DELETE FROM mess WHERE red IN (0,1) AND sender=? AND reciver=? AND text=?",Common.ArrayToList(new Object[]{_me,_peer(),_text}));
// The red 6 row is hidden from the list and stops _storerows from re-adding the deleted text.
_queue(_text,(int) (6));
return "";
}
}

package com.qualador.love.ehsan;

import android.app.Activity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import ir.cafebazaar.poolakey.b4a.B4APayment;

/**
 * Settings screen activity. Its static fields are shared by every instance. Every UI call goes
 * through mostCurrent, so mostCurrent and all the wrapper fields declared null here must be
 * assigned before _activity_create runs.
 */
public class seting1 extends Activity implements B4AActivity {
    public static String _userid = "";
    public static int _newlikecount;
    public static int _oldlikecount;
    public static int _viewcount;
    public static String _securitykey = "";
    public static seting1 mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public LabelWrapper _headerlabel = null;
    public SQL.CursorWrapper _cursor = null;
    public ButtonWrapper _actionbutton = null;
    public ListViewWrapper _listview1 = null;
    public GradientDrawable _background = null;
    public GradientDrawable _borderbackground = null;
    public GradientDrawable _buttongradient = null;
    public B4APayment _payment = null;
    public LabelWrapper _loadinglabel = null;
    public LabelWrapper _countlabel = null;
    public LabelWrapper _leftarrowlabel = null;
    public LabelWrapper _rightarrowlabel = null;
    public LabelWrapper _chatbadgelabel = null;
    public Timer _refreshtimer = null;
    public main _mainactivity = null;
    public chat _chatactivity = null;
    public users _usersactivity = null;

    /**
     * Builds the whole screen in code, from top to bottom: a header at 0–8%Y, loading text at
     * 15–23%Y, the list at 23–92%Y and the navigation bar at 92–100%Y. It always returns an empty
     * string.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // Current user name from the login table
        SQL.CursorWrapper loginCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._loginsql.ExecQuery("SELECT * FROM login_user"));
        // This assumes login_user has at least one row. On an empty table, positioning at row 0
        // and reading "user" cannot succeed. Only the first row is used.
        loginCursor.setPosition(0);
        _userid = loginCursor.GetString("user");

        // Both stops are the same colour, so the gradient draws as a flat fill. The two-element
        // array is required by Initialize.
        int[] backgroundColors = new int[2];
        backgroundColors[0] = Colors.ARGB(200, 64, 144, 217);
        backgroundColors[1] = Colors.ARGB(200, 64, 144, 217);
        mostCurrent._background.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), backgroundColors);
        mostCurrent._background.setCornerRadius(Common.DipToCurrent(15));
        int[] buttonColors = new int[2];
        buttonColors[0] = Colors.ARGB(200, 64, 144, 217);
        buttonColors[1] = Colors.ARGB(200, 64, 144, 217);
        mostCurrent._buttongradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), buttonColors);
        mostCurrent._buttongradient.setCornerRadius(Common.DipToCurrent(15));
        int[] borderColors = new int[2];
        borderColors[0] = Colors.ARGB(50, 50, 50, 50);
        borderColors[1] = Colors.ARGB(50, 50, 50, 50);
        mostCurrent._borderbackground.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), borderColors);
        mostCurrent._borderbackground.setCornerRadius(Common.DipToCurrent(15));

        // Counters for new likes, old likes and views
        mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._datasql.ExecQuery("SELECT * FROM like WHERE old!=1 ORDER by time DESC"));
        // In SQL, a row whose old column is NULL matches neither old!=1 nor old=1. Such rows are
        // counted in neither _newlikecount nor _oldlikecount.
        _newlikecount = mostCurrent._cursor.getRowCount();
        mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._datasql.ExecQuery("SELECT * FROM like WHERE old=1 ORDER by time DESC"));
        _oldlikecount = mostCurrent._cursor.getRowCount();
        mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._datasql.ExecQuery("SELECT * FROM viwe ORDER by time DESC"));
        _viewcount = mostCurrent._cursor.getRowCount();

        // The event name ties this label's events to handlers with the prefix "leftvip".
        mostCurrent._leftarrowlabel.Initialize(mostCurrent.activityBA, "leftvip");
        // Width and height are both taken from PerY, so the arrow is square whatever the screen's
        // aspect ratio.
        mostCurrent._activity.AddView(mostCurrent._leftarrowlabel.getObject(),
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._leftarrowlabel.setText(BA.ObjectToCharSequence("\ud83d\udc49"));
        mostCurrent._leftarrowlabel.setGravity(Gravity.CENTER);
        mostCurrent._leftarrowlabel.setTextColor(Colors.Black);
        _styletext(mostCurrent._leftarrowlabel, mostCurrent._leftarrowlabel.getText(), 50.0F, 5.0F);
        mostCurrent._rightarrowlabel.Initialize(mostCurrent.activityBA, "rightvip");
        // The arrows sit on either side of the button. The left arrow is at 3%X, the button spans
        // 15%X to 85%X (15 + 70), and the right arrow starts at 85%X.
        mostCurrent._activity.AddView(mostCurrent._rightarrowlabel.getObject(),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._rightarrowlabel.setText(BA.ObjectToCharSequence("\ud83d\udc48"));
        mostCurrent._rightarrowlabel.setGravity(Gravity.CENTER);
        mostCurrent._rightarrowlabel.setTextColor(Colors.Black);
        _styletext(mostCurrent._rightarrowlabel, mostCurrent._rightarrowlabel.getText(), 50.0F, 5.0F);
        // The timer is enabled first and switched off below when viplevel > 0. A negative viplevel
        // leaves it running and the arrows shown.
        mostCurrent._refreshtimer.Initialize(processBA, "timer1", 500L);
        mostCurrent._refreshtimer.setEnabled(true);
        // Arrows and their timer only while the user has no subscription
        if (chat._viplevel > 0) {
            mostCurrent._refreshtimer.setEnabled(false);
            mostCurrent._leftarrowlabel.setVisible(false);
            mostCurrent._rightarrowlabel.setVisible(false);
        }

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
        mostCurrent._actionbutton.setTypeface(main._typeface.getObject());
        // A Button is a TextView, so it can be wrapped as a LabelWrapper to reuse _styletext.
        _styletext((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) mostCurrent._actionbutton.getObject()), mostCurrent._actionbutton.getText(), 18.0F, 5.0F);

        mostCurrent._loadinglabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(mostCurrent._loadinglabel.getObject(), 0,
                Common.PerYToCurrent(15.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        mostCurrent._loadinglabel.setColor(Colors.White);
        mostCurrent._loadinglabel.setTextSize(17.0F);
        mostCurrent._loadinglabel.setGravity(Gravity.CENTER);
        mostCurrent._loadinglabel.setTypeface(main._typeface.getObject());
        mostCurrent._loadinglabel.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc . . ."));
        _styletext(mostCurrent._loadinglabel, mostCurrent._loadinglabel.getText(), 17.0F, 5.0F);

        mostCurrent._listview1.Initialize(mostCurrent.activityBA, "ListView1");
        mostCurrent._activity.AddView(mostCurrent._listview1.getObject(),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(23.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(69.0F, mostCurrent.activityBA));
        mostCurrent._activity.setColor(Colors.White);
        // The list is filled here, before its single-line layout is sized and styled below.
        _filllist();
        LabelWrapper itemLabel = mostCurrent._listview1.getSingleLineLayout().Label;
        mostCurrent._listview1.getSingleLineLayout()
                .setItemHeight(Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        itemLabel.setWidth(Common.PerXToCurrent(95.0F, mostCurrent.activityBA));
        itemLabel.setTextSize(18.0F);
        itemLabel.setTextColor(Colors.Black);
        itemLabel.setGravity(Gravity.CENTER_VERTICAL);
        itemLabel.setTypeface(main._typeface.getObject());

        mostCurrent._payment.Initialize()
                .EnableSecurityCheck(_securitykey).Build(processBA);

        mostCurrent._headerlabel.Initialize(mostCurrent.activityBA, "");
        // The header is added after the list and loading label. Views added later are drawn on top
        // of earlier ones.
        mostCurrent._activity.AddView(mostCurrent._headerlabel.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        mostCurrent._headerlabel.setText(BA.ObjectToCharSequence("   \u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
        mostCurrent._headerlabel.setTextColor(Colors.White);
        mostCurrent._headerlabel.setTextSize(20.0F);
        mostCurrent._headerlabel.setGravity(Gravity.CENTER_VERTICAL);
        mostCurrent._headerlabel.setColor(Colors.RGB(81, 125, 162));
        mostCurrent._headerlabel.setTypeface(main._typeface.getObject());
        _styletext(mostCurrent._headerlabel, mostCurrent._headerlabel.getText(), 20.0F, 5.0F);

        // Bottom navigation bar
        PanelWrapper navPanel = new PanelWrapper();
        navPanel.Initialize(mostCurrent.activityBA, "pans");
        mostCurrent._activity.AddView(navPanel.getObject(), 0,
                Common.PerYToCurrent(92.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        navPanel.setColor(Colors.RGB(250, 250, 250));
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
        // Each icon is 4%Y square. Subtracting 2%Y (half its width) centres it on 10, 30, 50, 70
        // or 90%X. A top of 2%Y in the 8%Y panel leaves 2%Y below as well, so it is also centred
        // vertically.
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
        // Both colours are equal, so BOTTOM_TOP gives the same result as any other orientation.
        badgeDrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "BOTTOM_TOP"), badgeColors);
        // A radius of 50dip is well over half of a 2%Y side, so the badge is drawn as a circle.
        badgeDrawable.setCornerRadius(Common.DipToCurrent(50));
        mostCurrent._chatbadgelabel.Initialize(mostCurrent.activityBA, "");
        // The badge ends at 95%X, 2%Y wide, so it overlaps the top-right of the icon centred at
        // 90%X. Its top at 0.5%Y places it above that icon's 2%Y top.
        navPanel.AddView(mostCurrent._chatbadgelabel.getObject(),
                Common.PerXToCurrent(95.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(0.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        // The badge stays hidden unless viplevel is exactly 0. Any other value, including a
        // negative one, keeps it hidden.
        mostCurrent._chatbadgelabel.setVisible(false);
        mostCurrent._chatbadgelabel.setBackground(badgeDrawable.getObject());
        mostCurrent._chatbadgelabel.setGravity(Gravity.CENTER);
        mostCurrent._chatbadgelabel.setTextSize(9.0F);
        mostCurrent._chatbadgelabel.setTextColor(Colors.White);
        mostCurrent._chatbadgelabel.setText(BA.ObjectToCharSequence("1"));
        mostCurrent._chatbadgelabel.setTypeface(main._typeface.getObject());
        if (chat._viplevel == 0) {
            mostCurrent._chatbadgelabel.setVisible(true);
        }
        mostCurrent._countlabel.Initialize(mostCurrent.activityBA, "");
        // This badge ends at 75%X, at the top-right of the icon centred at 70%X.
        navPanel.AddView(mostCurrent._countlabel.getObject(),
                Common.PerXToCurrent(75.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(0.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        // Both badges use the same drawable object, so a change to badgeDrawable shows on both.
        mostCurrent._countlabel.setBackground(badgeDrawable.getObject());
        mostCurrent._countlabel.setGravity(Gravity.CENTER);
        mostCurrent._countlabel.setTextSize(9.0F);
        mostCurrent._countlabel.setTextColor(Colors.White);
        mostCurrent._countlabel.setTypeface(main._typeface.getObject());
        mostCurrent._countlabel.setText(BA.ObjectToCharSequence(Integer.valueOf(users._unreadcount)));
        // The count is only shown when it is positive. A zero or negative unreadcount hides the
        // badge.
        if (users._unreadcount > 0) {
            mostCurrent._countlabel.setVisible(true);
        } else {
            mostCurrent._countlabel.setVisible(false);
        }
        // This runs last, after every view above exists.
        _completesetup();
        return "";
    }
}

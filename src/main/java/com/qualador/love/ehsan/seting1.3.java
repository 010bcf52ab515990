package com.qualador.love.ehsan;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import ir.cafebazaar.poolakey.b4a.B4AException;
import ir.cafebazaar.poolakey.b4a.B4APayment;
import ir.cafebazaar.poolakey.b4a.B4APurchaseRequest;

/**
 * Settings screen. Static fields outlive the activity and are shared across the process, while
 * mostCurrent points at the live instance, so view fields are reached through it from static
 * handlers.
 */
public class seting1 extends Activity implements B4AActivity {
    public static String _userid = "";
    public static int _paymentpending;
    public static String _mobile = "";
    public static int _price;
    public static String _zarrinpal = "";
    public static String _purchasetoken = "";
    public static int _likedbycount;
    public static int _likedcount;
    public static int _viewedbycount;
    public static int _purchasebusy;
    public static int _notifview;
    public static int _sound;
    public static int _notif;
    public static int _admin;
    public static seting1 mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public ButtonWrapper _button = null;
    public ListViewWrapper _listview1 = null;
    public GradientDrawable _onbackground = null;
    public GradientDrawable _offbackground = null;
    public JSONParser _parser = null;
    public List _resultlist = null;
    public B4APayment _payment = null;
    public LabelWrapper _lblvip = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _notiftoggle = null;
    public Map _resultmap = null;
    public B4APurchaseRequest _purchaserequest = null;
    public main _main = null;
    public chat _chat = null;
    public messag1 _messag1 = null;
    public users _users = null;
    public person1 _person1 = null;
    public mycode _mycode = null;
    public zarrin _zarrin = null;

    public static String _jobdone(httpjob httpjob1) throws Exception {
        // A failed job skips every branch, so no progress dialog is hidden and no flag is reset
        // here.
        if (httpjob1._success) {
            // Indices map as delacc=0, vip=1, seda=2, vip2=3, vip3=4. Index 2 and unknown names
            // (-1) match no branch and change nothing.
            int switchObjectToInt = BA.switchObjectToInt(httpjob1._jobname, "delacc", "vip", "seda",
                    "vip2", "vip3");
            if (switchObjectToInt != 0) {
                if (switchObjectToInt != 1) {
                    if (switchObjectToInt != 3) {
                        if (switchObjectToInt == 4) {
                            // Cleared before consuming so a new purchase can start even if consume
                            // or the reload fails.
                            _purchasebusy = 0;
                            if (main._market == 0) {
                                seting1 mostCurrent = seting1.mostCurrent;
                                mostCurrent._payment.ConsumeProduct(mostCurrent.activityBA,
                                        "Consume", _purchasetoken);
                            }
                            // Only the exact body "ok" counts as success. Either way pending is
                            // reset, the dialog hidden and the account reloaded.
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
                            _reloadaccount();
                        }
                    } else {
                        // market 0 pays through Cafe Bazaar, any other value through the zarrin activity
                        if (main._market == 0) {
                            // The body is parsed as a double and truncated: "1500.0" gives 1500,
                            // "99.9" gives 99. A non-numeric body throws out of _jobdone.
                            _price = (int) Double.parseDouble(httpjob1._getstring());
                            // The payload is price and user id joined by "//". For example, 1500
                            // and "42" give "1500//42".
                            seting1.mostCurrent._purchaserequest.setPayload(BA.NumberToString(_price)
                                    + "//" + _userid);
                            seting1 mostCurrent = seting1.mostCurrent;
                            mostCurrent._payment.PurchaseProduct(mostCurrent.activityBA,
                                    "Purchase", mostCurrent._purchaserequest);
                        } else {
                            _price = (int) Double.parseDouble(httpjob1._getstring());
                            // The pending flag is set only on this path, before the zarrin screen
                            // starts.
                            _paymentpending = 1;
                            BA processBA = seting1.processBA;
                            Common.StartActivity(processBA, zarrin.getObject());
                        }
                    }
                } else if (httpjob1._getstring().equals("uyuyuyuy")) {
                    main._sqllogin.ExecNonQuery("UPDATE login SET show_login_panel = 0 ");
                    BA processBA = seting1.processBA;
                    // Order matters: users is asked to close, this screen finishes, then main is
                    // started fresh.
                    Common.CallSubDelayed(processBA, users.getObject(), "CloseActivity");
                    seting1.mostCurrent._activity.Finish();
                    BA processBA1 = seting1.processBA;
                    Common.StartActivity(processBA1, main.getObject());
                } else {
                    seting1.mostCurrent._parser.Initialize(httpjob1._getstring());
                    seting1.mostCurrent._resultlist = new List();
                    seting1 mostCurrent = seting1.mostCurrent;
                    // The body must be a JSON array whose first element is an object. An empty
                    // array makes Get(0) throw.
                    mostCurrent._resultlist = mostCurrent._parser.NextArray();
                    seting1.mostCurrent._resultmap.Initialize();
                    // This replaces the map initialized above with a wrapper around the first
                    // array element.
                    seting1.mostCurrent._resultmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (java.util.Map) seting1.mostCurrent._resultlist.Get(0));
                    seting1.mostCurrent._lblvip.setText(BA.ObjectToCharSequence(BA.ObjectToString(seting1.mostCurrent._resultmap.Get("vip"))
                            + " \u0631\u0648\u0632 \u0627\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0645\u0627\u0646\u062f\u0647"));
                    seting1 mostCurrent1 = seting1.mostCurrent;
                    chat._vipdays = (int) BA.ObjectToNumber(mostCurrent1._resultmap.Get("vip"));
                    SQL sql = main._sqldata;
                    // There is no WHERE clause, so every row in users gets the same vip value.
                    sql.ExecNonQuery("UPDATE users SET vip='" + BA.NumberToString(chat._vipdays) + "'");
                    _sound = (int) BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("seda"));
                    _notif = (int) BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("notif"));
                    _notifview = (int) BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("notviwe"));
                    _admin = (int) BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("admin"));
                    _zarrinpal = BA.ObjectToString(seting1.mostCurrent._resultmap.Get("zarrinpal"));
                    _mobile = BA.ObjectToString(seting1.mostCurrent._resultmap.Get("mobile"));
                    seting1 mostCurrent2 = seting1.mostCurrent;
                    // The server value overrides the market, which decides the payment path taken
                    // by a later vip2 reply.
                    main._market = (int) BA.ObjectToNumber(mostCurrent2._resultmap.Get("market"));
                    double d = _likedbycount;
                    double d1 = BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("idlike"));
                    // The server count is added to the current one, not assigned. With 3 held and
                    // idlike 2, the result is 5. Each reload adds again.
                    _likedbycount = (int) (d + d1);
                    double d2 = _viewedbycount;
                    double d3 = BA.ObjectToNumber(seting1.mostCurrent._resultmap.Get("idviwe"));
                    _viewedbycount = (int) (d2 + d3);
                    // Cleared first because _filllist appends; without this the rows would repeat
                    // on every reload.
                    seting1.mostCurrent._listview1.Clear();
                    _filllist();
                    Common.ProgressDialogHide();
                    // Zero days left opens the VIP flow right after the account loads.
                    if (chat._vipdays == 0) {
                        _vip_click();
                    }
                }
            } else if (httpjob1._getstring().equals("no")) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a"),
                        false);
            } else {
                // account deleted: clear local data and quit
                main._sqllogin.ExecNonQuery("UPDATE login_user SET user = 0");
                main._sqllogin.ExecNonQuery("UPDATE login SET show_login_panel = 0 ");
                main._sqldata.ExecNonQuery("DELETE FROM users");
                main._sqldata.ExecNonQuery("DELETE FROM lastmaseg");
                main._sqldata.ExecNonQuery("DELETE FROM like");
                main._sqldata.ExecNonQuery("DELETE FROM mess");
                main._sqldata.ExecNonQuery("DELETE FROM viwe");
                seting1.mostCurrent._activity.Finish();
                Common.ExitApplication();
            }
        }
        return "";
    }

    /**
     * Fixed row order. Counters are baked into the row text when it is added, so the list must be
     * cleared and refilled after the counts change.
     */
    public static String _filllist() throws Exception {
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634 \u0647\u0627 \u0648 \u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0627"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0634\u0645\u0627 \u0631\u0627 \u0644\u0627\u06cc\u06a9 \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f ("
                + BA.NumberToString(_likedbycount) + ")"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0634\u0645\u0627 \u0631\u0627 \u0628\u0627\u0632\u062f\u06cc\u062f \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f ("
                + BA.NumberToString(_viewedbycount) + ")"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0634\u0645\u0627 \u0644\u0627\u06cc\u06a9 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f ("
                + BA.NumberToString(_likedcount) + ")"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646\u06cc \u06a9\u0647 \u0628\u0644\u0627\u06a9 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u0627\u0639\u0644\u0627\u0646 \u0648 \u0635\u062f\u0627 \u0647\u0627"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0648 \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u0627\u06a9\u0627\u0646\u062a"));
        mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u06a9\u0627\u0645\u0644 \u0627\u06a9\u0627\u0646\u062a"));
        return "";
    }

    public static void _listview1_itemclick(int i, Object o) throws Exception {
        // Handled in a resumable sub so the click handler can suspend and continue later.
        new ResumableSub_ListView1_ItemClick(null, i, o).resume(processBA, null);
    }

    /**
     * The target starts first, this screen finishes, then the fade animation pair is applied to
     * the transition.
     */
    public static String _messag_click() throws Exception {
        BA processBA = seting1.processBA;
        Common.StartActivity(processBA, messag1.getObject());
        seting1.mostCurrent._activity.Finish();
        seting1 mostCurrent = seting1.mostCurrent;
        mycode._setanimation(mostCurrent.activityBA, "fade1", "fade2");
        return "";
    }

    public static String _notif_checkedchange(boolean z) throws Exception {
        if (z) {
            CompoundButtonWrapper.ToggleButtonWrapper wrapper = seting1.mostCurrent._notiftoggle;
            // -1 is opaque white (0xFFFFFFFF), and -16777216 below is opaque black (0xFF000000).
            wrapper.setTextColor(-1);
            seting1 mostCurrent = seting1.mostCurrent;
            mostCurrent._notiftoggle.setBackground(mostCurrent._onbackground.getObject());
            // Only the local flag changes here. Nothing is sent or stored by this handler.
            _notif = 1;
        } else {
            CompoundButtonWrapper.ToggleButtonWrapper wrapper = seting1.mostCurrent._notiftoggle;
            wrapper.setTextColor(-16777216);
            seting1 mostCurrent = seting1.mostCurrent;
            mostCurrent._notiftoggle.setBackground(mostCurrent._offbackground.getObject());
            _notif = 0;
        }
        return "";
    }

    public static String _person_click() throws Exception {
        BA processBA = seting1.processBA;
        Common.StartActivity(processBA, person1.getObject());
        seting1.mostCurrent._activity.Finish();
        seting1 mostCurrent = seting1.mostCurrent;
        mycode._setanimation(mostCurrent.activityBA, "fade1", "fade2");
        return "";
    }

    public static String _poolakey_connectionfailed(B4AException e) throws Exception {
        Common.ProgressDialogHide();
        // Reset so a later purchase attempt is not blocked by a stale busy flag.
        _purchasebusy = 0;
        if (e.getIsBazaarNotFoundException()) {
            Common.Msgbox(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u062f\u0631\u06af\u0627\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f"),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            new Phone.PhoneIntents();
            // Runs after the message box call returns, opening the store's install page in the
            // browser.
            Common.StartActivity(processBA,
                    Phone.PhoneIntents.OpenBrowser("https://cafebazaar.ir/install?manual=1&autostart"));
        } else {
            // Any other connection error shows the exception object itself as the message text.
            Common.Msgbox(BA.ObjectToCharSequence(e.getObject()),
                    BA.ObjectToCharSequence("\u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),
                    mostCurrent.activityBA);
        }
        return "";
    }
}

package com.qualador.love.ehsan;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

/**
 * Settings screen. The static fields are per process and outlive any one instance. Code inside the
 * resumable sub reaches views through mostCurrent, so it always acts on whichever instance is
 * current.
 */
public class seting1 extends Activity implements B4AActivity{
	public static seting1 mostCurrent;
	BA activityBA;
	ActivityWrapper _activity;
    
	public static BA processBA;

	public ButtonWrapper _actionbtn = null;
public ScrollViewWrapper _sv = null;
public ScrollViewWrapper _sv1 = null;
/**
 * Only 1 counts as on for _mynotifychk; any other value shows it off. It is posted as "notif".
 */
public static int _notifcount = 0;
/**
 * Only 1 counts as on for _soundnotifychk; any other value shows it off. It is posted as
 * "notviwe".
 */
public static int _viewmode = 0;
/**
 * Only 1 counts as on for _notifychk; any other value shows it off. It is posted as "seda".
 */
public static int _screenwidth = 0;
/**
 * Used as the receiver id when opening the admin chat, formatted as a number string.
 */
public static int _adminflag = 0;
public static String _userid = "";
public static String _mobilenumber = "";
public StringUtils _stringutils = null;
public LabelWrapper _label = null;
public InputDialog.CustomLayoutDialog _dialog = null;
public GradientDrawable _bg = null;
public GradientDrawable _borderdrawable = null;
public CompoundButtonWrapper.ToggleButtonWrapper _notifychk = null;
public CompoundButtonWrapper.ToggleButtonWrapper _mynotifychk = null;
public CompoundButtonWrapper.ToggleButtonWrapper _soundnotifychk = null;
/**
 * A single job shared by the account-deletion and settings-save requests. Each request
 * reinitializes it with its own name before posting.
 */
public static httpjob _job = null;
public Map _settings = null;
public main _main = null;
public chat _chat1 = null;
public viweprofile _viewprofile = null;
public liked _liked1 = null;
public meliked _meliked1 = null;
public contacts1 _contacts = null;
public tarakonesh _score = null;

/**
 * State machine for the row tap. State -1 ends it, and 76 is the common exit every branch reaches.
 * Each WaitFor saves an after-wait state (77 to 81) and returns; resume then re-enters with the
 * awaited value in result[0].
 */
public static class ResumableSub_ListView1_ItemClick extends BA.ResumableSub {
int _result = 0;
Object _sf = null;
PanelWrapper _pnl = null;
Phone.PhoneIntents _p = null;
LabelWrapper _aksprolab2 = null;
LabelWrapper _goda2 = null;
LabelWrapper _aksprolab3 = null;
int _position;
Object _value;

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
// These position checks run after the first three text checks and before the rest. A row at
// position 1, 2 or 3 therefore never reaches a later text branch, even if its text matches one.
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
// A row matching no branch falls to 76 and does nothing.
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
chat._receiverid = BA.NumberToString(seting1._adminflag);
chat._receivername = "\u0627\u062f\u0645\u06cc\u0646";
chat._applabel = B4AApplication.getLabelName();
// The chat screen receives "00" as the last time.
chat._lasttime = "00";
Common.StartActivity(seting1.processBA, chat.getObject());
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = 15;
// Only a subscription count above zero opens the list. Zero or negative starts the VIP flow and
// shows a toast instead.
if (chat._subscription > 0) {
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
if (chat._subscription > 0) {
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
if (chat._subscription > 0) {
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
// Msgbox2 is modal, so the result is available on the next line without a WaitFor. The cancel
// label is empty, so that button is not shown.
_result = Common.Msgbox2(BA.ObjectToCharSequence("\u062f\u0631 \u0635\u0648\u0631\u062a \u062e\u0631\u0648\u062c \u0627\u0632 \u0627\u06a9\u0627\u0646\u062a \u0633\u0627\u0628\u0642\u0647 \u0686\u062a \u0647\u0627 \u067e\u06cc\u0627\u0645 \u0647\u0627 \u0644\u0627\u06cc\u06a9 \u0648 \u0628\u0627\u0632\u062f\u06cc\u062f \u0647\u0627 \u067e\u0627\u06a9 \u062e\u0648\u0627\u0647\u0646\u062f \u0634\u062f(\u0648\u0644\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0627\u0632 \u0628\u06cc\u0646 \u0646\u0645\u06cc\u0631\u0648\u062f)\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0627\u06a9\u0627\u0646\u062a \u062e\u0648\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f"), BA.ObjectToCharSequence(""), "\u062e\u06cc\u0631", "", "\u0628\u0644\u0647", Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), seting1.mostCurrent.activityBA);
continue;

case 34:
// the positive button is "no"; anything else logs out
this.state = 39;
// Any result other than POSITIVE, including CANCEL, goes on to the logout.
if (_result == DialogResponse.POSITIVE) {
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
// Local login flags are reset before the user tables are emptied. Finish runs before StartActivity
// so this screen is not left behind the start screen.
main._dbadmin.ExecNonQuery("UPDATE login_user SET user = 0");
main._dbadmin.ExecNonQuery("UPDATE login SET show_login_panel = 0 ");
main._db.ExecNonQuery("DELETE FROM users");
main._db.ExecNonQuery("DELETE FROM lastmaseg");
main._db.ExecNonQuery("DELETE FROM like");
main._db.ExecNonQuery("DELETE FROM mess");
main._db.ExecNonQuery("DELETE FROM viwe");
seting1.mostCurrent._activity.Finish();
Common.StartActivity(seting1.processBA, main.getObject());
continue;

case 39:
this.state = 76;
continue;

case 41:
// confirm account deletion
this.state = 42;
// The labels are the same as in the logout prompt and in the same order. Here the second one is
// the dialog's cancel button, so deletion happens on CANCEL. The negative label is empty.
_sf = seting1.mostCurrent._dialog.ShowAsync("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06a9\u0627\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u06a9\u0627\u0645\u0644 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f", "\u062e\u06cc\u0631", "\u0628\u0644\u0647", "", seting1.mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), false);
// SetSize is applied after ShowAsync. Example: on a 720x1280 screen, 90%x by 20%y gives 648x256
// px.
seting1.mostCurrent._dialog.SetSize(Common.PerXToCurrent(90.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(20.0F, seting1.mostCurrent.activityBA));
Common.WaitFor("dialog_result", seting1.processBA, this, _sf);
this.state = 77;
return;

case 42:
this.state = 47;
// A NEGATIVE or any other result goes straight to 47 and changes nothing.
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
// The job name is what lets this request's completion be told apart from the "seda" save.
seting1._job._initialize(seting1.processBA, "delacc", seting1.getObject());
// cod is always 0, and codz carries the device's android_id setting.
seting1._job._poststring(main._serverurl + "vorodxz.php", "delacc=" + seting1._userid + "&cod=" + BA.NumberToString(0) + "&codz=" + Phone.GetSettings("android_id"));
continue;

case 47:
this.state = 76;
continue;

case 49:
// terms of use
this.state = 76;
_sf = seting1.mostCurrent._dialog.ShowAsync("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a", "\u0628\u0633\u062a\u0646", "", "", seting1.mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), true);
seting1.mostCurrent._dialog.SetSize(Common.PerXToCurrent(98.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(95.0F, seting1.mostCurrent.activityBA));
// dialog_ready gives back the dialog's content panel; state 78 fills it with the rules text.
Common.WaitFor("dialog_ready", seting1.processBA, this, _sf);
this.state = 78;
return;

case 51:
// privacy policy
this.state = 76;
_sf = seting1.mostCurrent._dialog.ShowAsync("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc", "\u0628\u0633\u062a\u0646", "", "", seting1.mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), true);
seting1.mostCurrent._dialog.SetSize(Common.PerXToCurrent(98.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(95.0F, seting1.mostCurrent.activityBA));
Common.WaitFor("dialog_ready", seting1.processBA, this, _sf);
this.state = 79;
return;

case 53:
// support link from the app config
this.state = 76;
_p = new Phone.PhoneIntents();
Common.StartActivity(seting1.processBA, _p.OpenBrowser(BA.ObjectToString(main._config.Get("posh"))));
continue;

case 55:
// notification and sound settings
this.state = 56;
// Only the cancel button has a label, so CANCEL is the sole button result the save in state 72 can
// react to.
_sf = seting1.mostCurrent._dialog.ShowAsync("", "", "\u0628\u0633\u062a\u0646", "", seting1.mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "munu.png").getObject(), true);
seting1.mostCurrent._dialog.SetSize(Common.PerXToCurrent(100.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(40.0F, seting1.mostCurrent.activityBA));
Common.WaitFor("dialog_ready", seting1.processBA, this, _sf);
this.state = 80;
return;

case 56:
this.state = 61;
if (seting1._screenwidth == 1) {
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
if (seting1._notifcount == 1) {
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
if (seting1._viewmode == 1) {
    this.state = 68;
    continue;
}
this.state = 70;
continue;

case 68:
this.state = 71;
seting1.mostCurrent._soundnotifychk.setChecked(true);
seting1.mostCurrent._soundnotifychk.setBackground(seting1.mostCurrent._bg.getObject());
continue;

case 70:
this.state = 71;
seting1.mostCurrent._soundnotifychk.setChecked(false);
seting1.mostCurrent._soundnotifychk.setBackground(seting1.mostCurrent._borderdrawable.getObject());
continue;

case 71:
this.state = 72;
// The same async object is awaited a second time, now for the button result, after the panel was
// filled in state 80 and the toggles were set in 56 to 70.
Common.WaitFor("dialog_result", seting1.processBA, this, _sf);
this.state = 81;
return;

case 72:
// the close button is the dialog's cancel button; it saves the settings
this.state = 75;
// Only CANCEL saves. Any other result closes the dialog without sending anything.
if (_result == DialogResponse.CANCEL) {
    this.state = 74;
}
continue;

case 74:
this.state = 75;
seting1._job._initialize(seting1.processBA, "seda", seting1.getObject());
// The request sends the three static values as they stand, not the toggles' checked state read at
// this point.
seting1._job._poststring(main._serverurl + "notification.php", "user_id=" + seting1._userid + "&seda=" + BA.NumberToString(seting1._screenwidth) + "&notif=" + BA.NumberToString(seting1._notifcount) + "&notviwe=" + BA.NumberToString(seting1._viewmode));
continue;

case 75:
this.state = 76;
continue;

case 76:
this.state = -1;
continue;

case 77:
this.state = 42;
// Unboxing assumes result[0] is a non-null Integer.
_result = (Integer) result[0];
continue;

case 78:
this.state = 76;
_pnl = (PanelWrapper) result[0];
// The scroll view starts 10 px tall; its inner panel is resized once the text has been measured.
seting1.mostCurrent._sv.Initialize(seting1.mostCurrent.activityBA, 10);
_pnl.AddView(seting1.mostCurrent._sv.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(0.0F, seting1.mostCurrent.activityBA), _pnl.getWidth(), _pnl.getHeight());
// The rules and privacy dialogs both overwrite this one shared label field.
seting1.mostCurrent._label = new LabelWrapper();
seting1.mostCurrent._label.Initialize(seting1.mostCurrent.activityBA, "lblText");
seting1.mostCurrent._sv.getPanel().AddView(seting1.mostCurrent._label.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(2.0F, seting1.mostCurrent.activityBA), seting1.mostCurrent._sv.getWidth() - Common.PerXToCurrent(2.0F, seting1.mostCurrent.activityBA), _pnl.getHeight());
// Alpha 0 makes the scroll view background fully transparent.
seting1.mostCurrent._sv.setColor(Colors.ARGB(0, 100, 0, 0));
seting1.mostCurrent._label.setGravity(Gravity.RIGHT);
seting1.mostCurrent._label.setTextColor(Colors.Black);
seting1.mostCurrent._label.setText(BA.ObjectToCharSequence(main._rulestext));
// The panel height is the measured text height plus 300%y. Example: with 1500 px of text on a 1280
// px tall screen, that is 1500 + 3840 = 5340 px.
seting1.mostCurrent._sv.getPanel().setHeight(seting1.mostCurrent._stringutils.MeasureMultilineTextHeight(seting1.mostCurrent._label.getObject(), BA.ObjectToCharSequence(seting1.mostCurrent._label.getText())) + Common.PerYToCurrent(300.0F, seting1.mostCurrent.activityBA));
// The label is then made 10%y taller than the panel. Example: 5340 + 128 = 5468 px on that screen.
seting1.mostCurrent._label.setHeight(seting1.mostCurrent._sv.getPanel().getHeight() + Common.PerYToCurrent(10.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._label.setTextSize(18.0F);
continue;

case 79:
this.state = 76;
_pnl = (PanelWrapper) result[0];
seting1.mostCurrent._sv1.Initialize(seting1.mostCurrent.activityBA, 10);
_pnl.AddView(seting1.mostCurrent._sv1.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(0.0F, seting1.mostCurrent.activityBA), _pnl.getWidth(), _pnl.getHeight());
seting1.mostCurrent._label = new LabelWrapper();
seting1.mostCurrent._label.Initialize(seting1.mostCurrent.activityBA, "lblText");
// -2 is Android's WRAP_CONTENT for the initial height; setHeight below replaces it.
seting1.mostCurrent._sv1.getPanel().AddView(seting1.mostCurrent._label.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(2.0F, seting1.mostCurrent.activityBA), seting1.mostCurrent._sv1.getWidth() - Common.PerXToCurrent(2.0F, seting1.mostCurrent.activityBA), -2);
seting1.mostCurrent._sv1.setColor(Colors.ARGB(0, 100, 0, 0));
seting1.mostCurrent._label.setGravity(Gravity.RIGHT);
seting1.mostCurrent._label.setTextColor(Colors.Black);
seting1.mostCurrent._label.setText(BA.ObjectToCharSequence(main._privacytext));
seting1.mostCurrent._sv1.getPanel().setHeight(seting1.mostCurrent._stringutils.MeasureMultilineTextHeight(seting1.mostCurrent._label.getObject(), BA.ObjectToCharSequence(seting1.mostCurrent._label.getText())) + Common.PerYToCurrent(300.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._label.setHeight(seting1.mostCurrent._sv1.getPanel().getHeight() + Common.PerYToCurrent(10.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._label.setTextSize(18.0F);
continue;

case 80:
// build the three labelled toggles with separators between them
this.state = 56;
// After building the panel, execution returns to 56. States 56 to 70 set each toggle from its
// static flag, with the _bg background for on and _borderdrawable for off.
_pnl = (PanelWrapper) result[0];
_aksprolab2 = new LabelWrapper();
_aksprolab2.Initialize(seting1.mostCurrent.activityBA, "");
// Row tops and heights use PerX, not PerY, so the rows scale with screen width. Example: on a 720
// px wide screen the rows start at 14, 115 and 223 px, and the separators at 108 and 216 px.
_pnl.AddView(_aksprolab2.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(2.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(90.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(15.0F, seting1.mostCurrent.activityBA));
_aksprolab2.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0639\u0644\u0627\u0646 \u0644\u0627\u06cc\u06a9 \u0634\u0645\u0627 :"));
_aksprolab2.setTextColor(Colors.RGB(64, 144, 217));
_aksprolab2.setGravity(Gravity.RIGHT);
_aksprolab2.setTextSize(15.0F);
_aksprolab2.setTypeface(main._typeface.getObject());
// The event names tie each toggle to its handler: _notifychk to "seda", _mynotifychk to "notif",
// _soundnotifychk to "viwep".
seting1.mostCurrent._notifychk.Initialize(seting1.mostCurrent.activityBA, "seda");
seting1.mostCurrent._mynotifychk.Initialize(seting1.mostCurrent.activityBA, "notif");
seting1.mostCurrent._soundnotifychk.Initialize(seting1.mostCurrent.activityBA, "viwep");
// Toggles sit at the left, 3%x in and 30%x wide. The 90%x labels are right-aligned, so their text
// stays clear of the toggles.
_pnl.AddView(seting1.mostCurrent._notifychk.getObject(), Common.PerXToCurrent(3.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(1.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(30.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(13.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._notifychk.setTextOn(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646"));
seting1.mostCurrent._notifychk.setTextOff(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634"));
seting1.mostCurrent._notifychk.setTextColor(Colors.Black);
seting1.mostCurrent._notifychk.setTextSize(15.0F);
_goda2 = new LabelWrapper();
_goda2.Initialize(seting1.mostCurrent.activityBA, "goda2");
// The separator is 0.2%y tall. Example: about 2.5 px on a 1280 px tall screen.
_pnl.AddView(_goda2.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(15.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(100.0F, seting1.mostCurrent.activityBA), Common.PerYToCurrent(0.2F, seting1.mostCurrent.activityBA));
_goda2.setColor(Colors.RGB(198, 198, 198));
_aksprolab3 = new LabelWrapper();
_aksprolab3.Initialize(seting1.mostCurrent.activityBA, "");
_pnl.AddView(_aksprolab3.getObject(), Common.PerXToCurrent(0.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(16.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(90.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(15.0F, seting1.mostCurrent.activityBA));
_aksprolab3.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0639\u0644\u0627\u0646 \u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f :"));
_aksprolab3.setTextColor(Colors.RGB(64, 144, 217));
_aksprolab3.setGravity(Gravity.RIGHT);
_aksprolab3.setTextSize(15.0F);
_aksprolab3.setTypeface(main._typeface.getObject());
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
_aksprolab3.setTypeface(main._typeface.getObject());
_pnl.AddView(seting1.mostCurrent._soundnotifychk.getObject(), Common.PerXToCurrent(3.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(31.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(30.0F, seting1.mostCurrent.activityBA), Common.PerXToCurrent(13.0F, seting1.mostCurrent.activityBA));
seting1.mostCurrent._soundnotifychk.setTextOn(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646"));
seting1.mostCurrent._soundnotifychk.setTextOff(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634"));
seting1.mostCurrent._soundnotifychk.setTextColor(Colors.Black);
seting1.mostCurrent._soundnotifychk.setTextSize(15.0F);
continue;

case 81:
this.state = 72;
// This resumes the settings dialog at 72 with the button result, which must be a non-null Integer.
_result = (Integer) result[0];
continue;

default:
continue;
            }
        }
    }
}
}

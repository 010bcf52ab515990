package com.qualador.love.ehsan;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import ir.cafebazaar.poolakey.b4a.B4APurchaseInfo;

/**
 * Each async step runs as a resumable sub. Its state field records where the next resume call
 * continues, and state -1 ends it.
 */
public class seting1 extends Activity implements B4AActivity{
public static String userId = "";
public static httpjob httpJob;
public static String mobileNumber = "";
/**
 * productId is sent as "id" when a purchase succeeds.
 */
public static int productId;
public static String productId2 = "";
	public static seting1 mostCurrent;
	public static BA processBA;
	BA activityBA;
public ScrollViewWrapper mainScrollView = null;
public StringUtils stringUtils = null;
public LabelWrapper label = null;
public InputDialog.CustomLayoutDialog dialog = null;
public GradientDrawable background = null;
public main mainActivity = null;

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
// The progress dialog is shown as not cancelable, so the user cannot dismiss it during the
// one-second pause and the request that follows.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
// Sleep returns control at once; the framework calls resume again after 1000 ms, and state 1 picks
// up from there.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
 return;
case 1:
this.state = -1;
// After the pause: keep the purchase token and send it to the server
_purchaseinfo.IsInitialized();
// productId2 keeps the purchase token, the same value that goes out as "token" in the post below.
seting1.productId2 = _purchaseinfo.getPurchaseToken();
seting1.httpJob._initialize(processBA,"vip3",seting1.getObject());
// The body is form-style key=value pairs joined by "&", e.g.
// "user_id=<userId>&token=<token>&id=3&codz=<android_id>" when productId is 3.
seting1.httpJob._poststring(mostCurrent.mainActivity.baseUrl+"tarakon2z.php","user_id="+seting1.userId+"&"+"token="+_purchaseinfo.getPurchaseToken()+"&"+"id="+BA.NumberToString(seting1.productId)+"&"+"codz="+mostCurrent.mainActivity.phone.GetSettings("android_id"));
if (true) break;

            }
        }
    
}
}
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
// This while acts as an if. Breaking out with state 3 runs one shrink step, which sets state back
// to 1, so the loop spans both states.
while (_height>_lbl.getHeight() && _fontsize>_minfontsize) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
// The size drops by 1 per step. With max 17 and min 5 there are at most 12 steps, and the label
// ends at 5 even if the text is still taller than the label.
_fontsize = (float) (_fontsize-1);
_lbl.setTextSize(_fontsize);
// Measure only after setTextSize, since the measured height depends on the TextView's current
// size.
_height = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
if (true) break;

case 4:
this.state = -1;
// The final font size is handed back as the sub's result.
Common.ReturnFromResumableSub(this, _fontsize);
return;

            }
        }
    
}
}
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
_sf = parent.mostCurrent.dialog.ShowAsync("\ud83d\udc8e\u06a9\u0627\u0631\u0628\u0631 \u0627\u0644\u0645\u0627\u0633\u06cc","\u0628\u0633\u062a\u0646","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"munu.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent.dialog.SetSize((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)));
// Passing _sf means only the ready event of this dialog resumes the sub; result[0] is then the
// dialog's content panel.
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 1;
return;
case 1:
this.state = -1;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
// The scroll view starts only 10 px tall; the inner panel's height is set from the measured text
// below.
parent.mostCurrent.mainScrollView.Initialize(mostCurrent.activityBA,(int) (10));
_pnl.AddView((android.view.View)(parent.mostCurrent.mainScrollView.getObject()),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
parent.mostCurrent.label = new LabelWrapper();
parent.mostCurrent.label.Initialize(mostCurrent.activityBA,"lblText");
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(parent.mostCurrent.label.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_pnl.getHeight());
parent.mostCurrent.mainScrollView.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (100),(int) (0),(int) (0)));
parent.mostCurrent.label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
parent.mostCurrent.label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent.label.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mtan2.txt")));
// Inner panel height is the measured text height plus 7%y, which leaves room below the text.
parent.mostCurrent.mainScrollView.getPanel().setHeight((int) (parent.mostCurrent.stringUtils.MeasureMultilineTextHeight((android.widget.TextView)(parent.mostCurrent.label.getObject()),BA.ObjectToCharSequence(parent.mostCurrent.label.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)));
parent.mostCurrent.label.setHeight((int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
parent.mostCurrent.label.setTextSize((float) (16));
parent.mostCurrent.label.setTypeface((android.graphics.Typeface)(mostCurrent.mainActivity.typeface.getObject()));
// This sub never pauses, so it runs to the end inside this call and the label's size is final
// before the next line. Its returned size is not used.
seting1.setLabelTextSize(parent.mostCurrent.label,parent.mostCurrent.label.getText(),(float) (16),(float) (5));
_vip4 = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name "vip4" routes this label's events to handlers with that prefix.
_vip4.Initialize(mostCurrent.activityBA,"vip4");
// The four labels use the panel height from before the grow below. Their tops are at +4, +13, +22
// and +31 %y and each is 8%y tall, so there is a 1%y gap between them. With 1%y = 10 px and a 1000
// px panel, the tops are 1040, 1130, 1220 and 1310, and the last label ends at 1390.
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(_vip4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_vip4.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06cc\u0634 200 \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 : 499 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"));
// All four labels share the same background drawable object.
_vip4.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent.background.getObject()));
_vip4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vip4.setTypeface((android.graphics.Typeface)(mostCurrent.mainActivity.typeface.getObject()));
_vip4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
seting1.setLabelTextSize(_vip4,_vip4.getText(),(float) (17),(float) (5));
_vip3 = new anywheresoftware.b4a.objects.LabelWrapper();
_vip3.Initialize(mostCurrent.activityBA,"vip3");
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(_vip3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_vip3.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06cc\u0634 100 \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 : 300 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"));
_vip3.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent.background.getObject()));
_vip3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vip3.setTypeface((android.graphics.Typeface)(mostCurrent.mainActivity.typeface.getObject()));
_vip3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
seting1.setLabelTextSize(_vip3,_vip3.getText(),(float) (17),(float) (5));
_vip2 = new anywheresoftware.b4a.objects.LabelWrapper();
_vip2.Initialize(mostCurrent.activityBA,"vip2");
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(_vip2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_vip2.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06cc\u0634 60 \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 : 230 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"));
_vip2.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent.background.getObject()));
_vip2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vip2.setTypeface((android.graphics.Typeface)(mostCurrent.mainActivity.typeface.getObject()));
_vip2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
seting1.setLabelTextSize(_vip2,_vip2.getText(),(float) (17),(float) (5));
_vip1 = new anywheresoftware.b4a.objects.LabelWrapper();
_vip1.Initialize(mostCurrent.activityBA,"vip1");
parent.mostCurrent.mainScrollView.getPanel().AddView((android.view.View)(_vip1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_vip1.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06cc\u0634 30 \u0631\u0648\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 : 150 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"));
_vip1.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent.background.getObject()));
_vip1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vip1.setTypeface((android.graphics.Typeface)(mostCurrent.mainActivity.typeface.getObject()));
_vip1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
seting1.setLabelTextSize(_vip1,_vip1.getText(),(float) (17),(float) (5));
// Growing by 40%y covers the labels, which reach 39%y, and leaves 1%y below them. This step must
// come after the labels are placed, or their tops would shift down.
parent.mostCurrent.mainScrollView.getPanel().setHeight((int) (parent.mostCurrent.mainScrollView.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA)));
if (true) break;

            }
        }
    
}
}
}

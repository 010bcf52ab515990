package com.qualador.love.ehsan;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.phone.Phone;

import ir.cafebazaar.poolakey.b4a.B4AException;
import ir.cafebazaar.poolakey.b4a.B4APayment;
import ir.cafebazaar.poolakey.b4a.B4APurchaseInfo;

import java.lang.ref.WeakReference;

public class seting1 extends Activity implements B4AActivity {
    public static String userId = "";
    public static httpjob httpJob;
    public static int purchaseBusy;
    public static String mobileNumber = "";
    public static int pageIndex;
    public static int pageSize;
    public static int productId;
    public static String serverUrl = "";
    public static int blockedCount;
    public static int viewMode;
    public static int screenWidth;
    static boolean afterFirstLayout;
    public static seting1 mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    public GradientDrawable background = null;
    public GradientDrawable borderBackground = null;
    public B4APayment payment = null;
    public CompoundButtonWrapper.ToggleButtonWrapper Notify = null;
    public CompoundButtonWrapper.ToggleButtonWrapper Viwep = null;
    public main mainActivity = null;
    public mycode codeRef = null;
    public serch1 searchScreen = null;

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
        httpJob._initialize(processBA, "vip2", getObject());
        httpjob job = httpJob;
        main mainModule = mostCurrent.mainActivity;
        job._poststring(main._baseurl + "tarakon2z.php",
                "user_id=" + userId + "&item="
                + mostCurrent.purchaseRequest.getProductId() + "&market=bazar&vip="
                + BA.NumberToString(pageSize));
        return "";
    }

    public static String _poolakey_disconnected() throws Exception {
        Common.ProgressDialogHide();
        blockedCount = 0;
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f"),
                false);
        return "";
    }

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

    public static String _purchase_purchasecanceled() throws Exception {
        Common.ProgressDialogHide();
        blockedCount = 0;
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0646\u0645\u06cc\u062e\u0627\u06cc\u061f"),
                false);
        return "";
    }

    public static String _purchase_purchasefailed(B4AException e) throws Exception {
        Common.ProgressDialogHide();
        blockedCount = 0;
        Common.Msgbox(BA.ObjectToCharSequence(e.getObject()),
                BA.ObjectToCharSequence("\u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),
                mostCurrent.activityBA);
        return "";
    }

    public static void _purchase_purchasesucceed(B4APurchaseInfo info) throws Exception {
        new ResumableSub_Purchase_PurchaseSucceed(null, info).resume(processBA, null);
    }

    public static String _search_click() throws Exception {
        BA processBA = seting1.processBA;
        serch1 searchModule = seting1.mostCurrent.searchScreen;
        Common.StartActivity(processBA, serch1.getObject());
        seting1.mostCurrent._activity.Finish();
        seting1 mostCurrent = seting1.mostCurrent;
        mycode codeModule = mostCurrent.codeRef;
        mycode._setanimation(mostCurrent.activityBA, "fade1", "fade2");
        return "";
    }

    public static String _seda_checkedchange(boolean checked) throws Exception {
        if (checked) {
            CompoundButtonWrapper.ToggleButtonWrapper wrapper = seting1.mostCurrent.Notify;
            Colors colors = Common.Colors;
            wrapper.setTextColor(-1);
            seting1 mostCurrent = seting1.mostCurrent;
            mostCurrent.Notify.setBackground(mostCurrent.background.getObject());
            screenWidth = 1;
        } else {
            CompoundButtonWrapper.ToggleButtonWrapper wrapper = seting1.mostCurrent.Notify;
            Colors colors = Common.Colors;
            wrapper.setTextColor(-16777216);
            seting1 mostCurrent = seting1.mostCurrent;
            mostCurrent.Notify.setBackground(mostCurrent.borderBackground.getObject());
            screenWidth = 0;
        }
        return "";
    }

    public static Common.ResumableSubWrapper _setlabeltextsize(LabelWrapper wrapper, String text, float maxSize, float minSize)
            throws Exception {
        ResumableSub_SetLabelTextSize size = new ResumableSub_SetLabelTextSize(null, wrapper, text, maxSize, minSize);
        size.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), size);
    }

    public static String _checkvip() throws Exception {
        httpJob._initialize(processBA, "vip", getObject());
        httpjob job = httpJob;
        main mainForUrl = mostCurrent.mainActivity;
        String url = main._baseurl + "tarakonz.php";
        String user = userId;
        main mainForPhone = mostCurrent.mainActivity;
        Phone phone = main._phone;
        job._poststring(url, "user_id=" + user + "&codz=" + Phone.GetSettings("android_id"));
        return "";
    }

    public static String _timer1_tick() throws Exception {
        // Alternates the two views on every tick.
        if (mostCurrent.flashView.getVisible()) {
            mostCurrent.flashView.setVisible(false);
            mostCurrent.flashViewAlt.setVisible(true);
        } else {
            mostCurrent.flashViewAlt.setVisible(false);
            mostCurrent.flashView.setVisible(true);
        }
        return "";
    }

    public static void _vip_click() throws Exception {
        new ResumableSub_vip_click(null).resume(processBA, null);
    }

    public static String _vip1_click() throws Exception {
        if (blockedCount == 0) {
            Common.ProgressDialogShow2(seting1.mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),
                    false);
            blockedCount = 1;
            pageSize = 30;
            main mainModule = seting1.mostCurrent.mainActivity;
            if (main._markettype == 0) {
                seting1 mostCurrent = seting1.mostCurrent;
                mostCurrent.payment.Connect(mostCurrent.activityBA,
                        "Poolakey");
            } else {
                pageIndex = 150000;
                httpJob._initialize(processBA, "vip2", getObject());
                httpjob job = httpJob;
                main mainForUrl = seting1.mostCurrent.mainActivity;
                job._poststring(main._baseurl + "tarakon2z.php",
                        "user_id=" + userId + "&item=1mahe&market=zarrinpal&vip=" + BA.NumberToString(pageSize));
            }
        }
        return "";
    }

    public static String _vip2_click() throws Exception {
        if (blockedCount == 0) {
            Common.ProgressDialogShow2(seting1.mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),
                    false);
            blockedCount = 1;
            pageSize = 60;
            main mainModule = seting1.mostCurrent.mainActivity;
            if (main._markettype == 0) {
                seting1 mostCurrent = seting1.mostCurrent;
                mostCurrent.payment.Connect(mostCurrent.activityBA,
                        "Poolakey");
            } else {
                pageIndex = 230000;
                httpJob._initialize(processBA, "vip2", getObject());
                httpjob job = httpJob;
                main mainForUrl = seting1.mostCurrent.mainActivity;
                job._poststring(main._baseurl + "tarakon2z.php",
                        "user_id=" + userId + "&item=2mahe&market=zarrinpal&vip=" + BA.NumberToString(pageSize));
            }
        }
        return "";
    }

    public static String _vip3_click() throws Exception {
        if (blockedCount == 0) {
            Common.ProgressDialogShow2(seting1.mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),
                    false);
            blockedCount = 1;
            pageSize = 100;
            main mainModule = seting1.mostCurrent.mainActivity;
            if (main._markettype == 0) {
                seting1 mostCurrent = seting1.mostCurrent;
                mostCurrent.payment.Connect(mostCurrent.activityBA,
                        "Poolakey");
            } else {
                pageIndex = 300000;
                httpJob._initialize(processBA, "vip2", getObject());
                httpjob job = httpJob;
                main mainForUrl = seting1.mostCurrent.mainActivity;
                job._poststring(main._baseurl + "tarakon2z.php",
                        "user_id=" + userId + "&item=3mahe&market=zarrinpal&vip=" + BA.NumberToString(pageSize));
            }
        }
        return "";
    }

    public static String _vip4_click() throws Exception {
        if (blockedCount == 0) {
            Common.ProgressDialogShow2(seting1.mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647..."),
                    false);
            blockedCount = 1;
            pageSize = 200;
            main mainModule = seting1.mostCurrent.mainActivity;
            if (main._markettype == 0) {
                seting1 mostCurrent = seting1.mostCurrent;
                mostCurrent.payment.Connect(mostCurrent.activityBA,
                        "Poolakey");
            } else {
                pageIndex = 499000;
                httpJob._initialize(processBA, "vip2", getObject());
                httpjob job = httpJob;
                main mainForUrl = seting1.mostCurrent.mainActivity;
                job._poststring(main._baseurl + "tarakon2z.php",
                        "user_id=" + userId + "&item=6mahe&market=zarrinpal&vip=" + BA.NumberToString(pageSize));
            }
        }
        return "";
    }

    public static String _viwep_checkedchange(boolean checked) throws Exception {
        if (checked) {
            CompoundButtonWrapper.ToggleButtonWrapper wrapper = seting1.mostCurrent.Viwep;
            Colors colors = Common.Colors;
            wrapper.setTextColor(-1);
            seting1 mostCurrent = seting1.mostCurrent;
            mostCurrent.Viwep.setBackground(mostCurrent.background.getObject());
            viewMode = 1;
        } else {
            CompoundButtonWrapper.ToggleButtonWrapper wrapper = seting1.mostCurrent.Viwep;
            Colors colors = Common.Colors;
            wrapper.setTextColor(-16777216);
            seting1 mostCurrent = seting1.mostCurrent;
            mostCurrent.Viwep.setBackground(mostCurrent.borderBackground.getObject());
            viewMode = 0;
        }
        return "";
    }

    public static void _dialog_ready(PanelWrapper wrapper) throws Exception {}

    public static void _dialog_result(int result) throws Exception {}

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (seting1.afterFirstLayout) {
                return;
            }
            if (seting1.mostCurrent == null) {
                return;
            }
            if (seting1.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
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

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) seting1.processBA.raiseEvent2(seting1.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (handled != null && !handled) {
                // Back key closes the activity when the event did not consume it.
                if (keyCode == 4) {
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
            if (mostCurrent != null && mostCurrent == activity.get()) {
                seting1.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (seting1) Resume **");
                if (mostCurrent != seting1.mostCurrent) {
                    return;
                }
                seting1.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    public static class ResumableSub_ListView1_ItemClick extends BA.ResumableSub {
        int _result = 0;
        Object _sf = null;
        PanelWrapper _pnl = null;
        Phone.PhoneIntents _p = null;
        LabelWrapper _aksprolab2 = null;
        LabelWrapper _goda2 = null;
        LabelWrapper _aksprolab3 = null;
        seting1 parent;
        int _position;
        Object _value;

        public ResumableSub_ListView1_ItemClick(seting1 parent, int position, Object value) {
            this.parent = parent;
            _position = position;
            _value = value;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            this.state = -1;
        }
    }
}

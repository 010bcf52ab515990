/*
 * Wraps a list view in an androidx SwipeRefreshLayout, created reflectively through JavaObject,
 * and forwards the layout's settings through thin methods. _initialize must run first: it sets up
 * the BA runtime, stores the event target, swaps the list out of its parent for the refresh
 * layout, and registers a refresh listener. A pull-to-refresh gesture then reaches _amir_event,
 * which calls <eventName>_onrefresh on the event module. Every other method calls swipeRefresh
 * directly, so each one depends on _initialize having created the layout.
 */
package com.qualador.love.ehsan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ax_rvswiperefreshlayout extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances. It is filled once from this class's subs when the first instance
     * initializes, then handed to each later BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common common=null ;
    /**
     * _class_globals sets this to 0 and _size_default to 1, the values SwipeRefreshLayout uses for
     * LARGE and DEFAULT; callers pass them to _setsize.
     */
    public  int _size_large = (int) (0);

    public  int _size_default = (int) (0);

    public Object eventModule = null; 

    public String eventName = ""; 

    public JavaObject swipeRefresh = null; 
public main mainPage=null;
    public chat chatPage=null;
    public send_service _send_service=null;
    public messag1 messagePage=null;
    public viweprofile viewProfilePage=null;
    public liked likedPage=null;
    public meliked melikedPage=null;
    public users usersPage=null;
    public cropimg cropPage=null;
    public message_recieved _message_recieved=null;
    public person1 personPage=null;
    public biopro bioPage=null;
    public seting1 settingPage=null;
    public contacts1 contactsPage=null;
    public firebasemessaging firebaseMessagingService=null;
    public mycode myCodeModule=null;
    public serch1 searchPage = null;
    public starter starterService = null;
    public tarakonesh tarakoneshPage = null;
    public zarrin zarrinPage = null;
    public httputils2service httpUtilsService=null;

/**
 * Creates this instance's BA only once, then runs _class_globals, which resets every field it
 * assigns.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.qualador.love.ehsan.ax_rvswiperefreshlayout");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    // In shell mode _class_globals is invoked directly by reflection; otherwise it is raised as an
    // event through BA.
    if (BA.isShellModeRuntimeCheck(ba))
        this.getClass().getMethod("_class_globals", ax_rvswiperefreshlayout.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

// Raised by the refresh listener; forwards "onrefresh" to <eventName>_onrefresh when the module defines it.
public String _amir_event(String _event,Object[] _args) throws Exception{
// Event names are compared case-insensitively, and the SubExists check means a module without a
// handler simply ignores refreshes.
if (_event.equalsIgnoreCase("onrefresh") && Common.SubExists(ba, eventModule, eventName+"_onrefresh")) {
Common.CallSubNew(ba, eventModule, eventName+"_onrefresh");
}
return "";
}
/**
 * Until _initialize runs, swipeRefresh is an uninitialized JavaObject and eventModule is a
 * placeholder Object.
 */
public String  _class_globals() throws Exception{
_size_large = 0;
_size_default = 1;
eventModule = new Object();
eventName = "";
swipeRefresh = new JavaObject();
return "";
}
public int  _getprogresscirclediameter() throws Exception{
// The reflective call returns a boxed value, which ObjectToNumber converts before it is narrowed
// to int.
return (int) (BA.ObjectToNumber(swipeRefresh.RunMethod("getProgressCircleDiameter",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public int  _getprogressviewendoffset() throws Exception{
return (int) (BA.ObjectToNumber(swipeRefresh.RunMethod("getProgressViewEndOffset",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public int  _getprogressviewoffset() throws Exception{
return (int) (BA.ObjectToNumber(swipeRefresh.RunMethod("getProgressViewOffset",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public boolean  _isrefreshing() throws Exception{
return BA.ObjectToBoolean(swipeRefresh.RunMethod("isRefreshing",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Returns the refresh layout, not the wrapped list, so a caller whose list had no parent adds this
 * view itself.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (swipeRefresh.getObject())));
}
// Wraps the view in a SwipeRefreshLayout that takes over its index and layout params in the parent.
public String  _initialize(BA _ba,Object _eventmodule,String _eventname,com.aghajari.rv.Amir_RecyclerView _view) throws Exception{
innerInitialize(_ba);
JavaObject _ps = null;
JavaObject _panel = null;
JavaObject _p = null;
int _i = 0;
Object _refreshlistener = null;
eventModule = _eventmodule;
eventName = _eventname;
_ps = new JavaObject();
_ps = (JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject()));
_panel = new JavaObject();
// The parent may be null. In that case _panel stays uninitialized and _p stays null.
_panel = (JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getParent()));
_p = new JavaObject();
_p = (JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), anywheresoftware.b4a.keywords.Common.Null));
_i = 0;
// The layout params and index are read before removeView detaches the list. For example, a list at
// index 2 is replaced by the refresh layout at index 2 with the same params.
if (_view.getParent()!= null) { 
_p = (JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ps.RunMethod("getLayoutParams",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_i = (int) (BA.ObjectToNumber(_panel.RunMethod("indexOfChild",new Object[]{_view.getObject()})));
_panel.RunMethod("removeView",new Object[]{_view.getObject()});
 };
// The context comes from the list, and it must be read before _ps is reused for the new layout
// params.
swipeRefresh.InitializeNewInstance("androidx.swiperefreshlayout.widget.SwipeRefreshLayout",new Object[]{_ps.RunMethod("getContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
_ps = new JavaObject();
// MATCH_PARENT, so the list fills the refresh layout in both directions.
_ps.InitializeNewInstance("android.view.ViewGroup.LayoutParams",new Object[]{(Object)(android.view.ViewGroup.LayoutParams.MATCH_PARENT),(Object)(android.view.ViewGroup.LayoutParams.MATCH_PARENT)});
swipeRefresh.RunMethod("addView",new Object[]{_view.getObject(),_ps.getObject()});
// The refresh layout takes the list's place only when the list had a parent.
if (_panel.IsInitialized()) { 
_panel.RunMethod("addView",new Object[]{swipeRefresh.getObject(),(Object)(_i),_p.getObject()});
 };
// The listener's events are routed under the prefix Amir, so they arrive in _amir_event with the
// event name onrefresh.
_refreshlistener = swipeRefresh.CreateEvent(ba,"androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener","Amir",(Object)(anywheresoftware.b4a.keywords.Common.Null));
swipeRefresh.RunMethod("setOnRefreshListener",new Object[]{_refreshlistener});
return "";
}
public String  _setdistancetotriggersync(int _distance) throws Exception{
swipeRefresh.RunMethod("setDistanceToTriggerSync",new Object[]{(Object)(_distance)});
return "";
}
public String  _setprogressbackgroundcolorschemecolor(int _color) throws Exception{
swipeRefresh.RunMethod("setProgressBackgroundColorSchemeColor",new Object[]{(Object)(_color)});
return "";
}
public String  _setcolorschemecolors(int[] _colors) throws Exception{
swipeRefresh.RunMethod("setColorSchemeColors",new Object[]{(Object)(_colors)});
return "";
}
public String  _setprogressviewendtarget(int _end) throws Exception{
// Always passes scale as true; _setprogressviewendtarget2 lets the caller choose it.
swipeRefresh.RunMethod("setProgressViewEndTarget",new Object[]{(Object)(true),(Object)(_end)});
return "";
}
public String  _setprogressviewendtarget2(boolean _scale,int _end) throws Exception{
swipeRefresh.RunMethod("setProgressViewEndTarget",new Object[]{(Object)(_scale),(Object)(_end)});
return "";
}
public String  _setprogressviewoffset(boolean _scale,int _startoffset,int _endoffset) throws Exception{
swipeRefresh.RunMethod("setProgressViewOffset",new Object[]{(Object)(_scale),(Object)(_startoffset),(Object)(_endoffset)});
return "";
}
public String  _setrefreshing(boolean _b) throws Exception{
swipeRefresh.RunMethod("setRefreshing",new Object[]{(Object)(_b)});
return "";
}
/**
 * Expects _size_large or _size_default.
 */
public String  _setsize(int _size) throws Exception{
swipeRefresh.RunMethod("setSize",new Object[]{(Object)(_size)});
return "";
}
public String  _setslingshotdistance(int _distance) throws Exception{
swipeRefresh.RunMethod("setSlingshotDistance",new Object[]{(Object)(_distance)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but returns SubNotFound, so this delegate handles no sub and every call is
// left to BA's own dispatch.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

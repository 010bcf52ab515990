/*
 * Static helpers for a B4A Android app. They draw a rounded coloured border around an edit text by
 * placing a label behind it, and build solid rounded drawables. They supply fixed lists for
 * pickers: provinces, the cities of each province, birth years, gender entries and letters. They
 * also turn a user's stored province and city numbers into display text, load a default avatar
 * drawable, apply activity transition animations by resource name, and shrink label text until it
 * fits. Every method is static and takes the caller's BA context. _placename only works because
 * _getprovincenames and _getcitiesbyprovince share one 1-based province numbering.
 */
package com.qualador.love.ehsan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class mycode {
	private static mycode mostCurrent = new mycode();
	/**
	 * Code modules expose only static members, so asking for an instance object always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
	public anywheresoftware.b4a.keywords.Common __c = null;
	public main _mainscreen = null;
	public chat _chatscreen = null;
	public send_service _send_service = null;
	public messag1 _messagescreen = null;
	public viweprofile _profilescreen = null;
	public liked _likedscreen = null;
	public meliked _melikedscreen = null;
	public users _usersscreen = null;
	public cropimg _cropimagescreen = null;
	public message_recieved _message_recieved = null;
	public person1 _personscreen = null;
	public biopro _bioproscreen = null;
	public seting1 _settingsscreen = null;
	public contacts1 _contactsscreen = null;
	public firebasemessaging _firebasemessagingservice = null;
	public serch1 _searchscreen = null;
	public starter _starterservice = null;
	public tarakonesh _tarakoneshscreen = null;
	public zarrin _zarrinscreen = null;
	public httputils2service _httputilsservice = null;
/**
 * Draws the border by stacking two views. A label with a solid bordercolor fill sits slightly
 * outside the edit text. The edit text is moved above it in the activity's z-order and given a
 * white rounded fill, so only a thin ring of the label stays visible. Each call adds a new label
 * and never removes an older one, so calling it twice on the same edit text leaves two labels
 * behind it.
 */
public static String  _highlightedittext(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.EditTextWrapper _edittext,int _bordercolor,int _cornerradius) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
// The label's corner radius is used as given, in pixels. PerXToCurrent(0.3) is 0.3% of the
// activity width. On a 1080 px wide screen that is 3 px after the int cast, so the label reaches 3
// px past each edge and is 6 px wider and 6 px taller than the edit text.
_lbl.setBackground((android.graphics.drawable.Drawable)(_creategradientbackground(_ba,_bordercolor,_cornerradius).getObject()));
// The border label is slightly larger than the edit text and sits behind it
_lbl.SetLayout((int) (_edittext.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.3),_ba)),(int) (_edittext.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.3),_ba)),(int) (_edittext.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),_ba)),(int) (_edittext.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),_ba)));
_i = 0;
{
final int step6 = 1;
// With no views in the activity the limit is -1 and the loop body never runs.
final int limit6 = (int) (_activity.getNumberOfViews()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
// Compares the underlying Android views and removes only the first match. The edit text must be a
// direct child of the activity. If it sits inside a panel, nothing matches here, and adding it
// again below fails because Android refuses to add a view that still has a parent.
if ((_activity.GetView(_i)).equals((android.view.View)(_edittext.getObject()))) { 
_activity.RemoveViewAt(_i);
break;
 };
 }
};
// The label is added before the edit text so the edit text is drawn on top of it. Swapping these
// two calls would hide the edit text behind the border.
_activity.AddView((android.view.View)(_lbl.getObject()),_lbl.getLeft(),_lbl.getTop(),_lbl.getWidth(),_lbl.getHeight());
_activity.AddView((android.view.View)(_edittext.getObject()),_edittext.getLeft(),_edittext.getTop(),_edittext.getWidth(),_edittext.getHeight());
// The white fill always uses a 12 dip radius, whatever cornerradius was passed. The tag set next
// replaces any tag the edit text already had.
_edittext.setBackground((android.graphics.drawable.Drawable)(_creategradientbackground(_ba,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))).getObject()));
// Keep a reference to the border label in the edit text's tag
_edittext.setTag((Object)(_lbl.getObject()));
return "";
}
/**
 * Builds a new drawable on every call, so views never share one instance. The radius is in pixels
 * with no dip conversion. _highlightedittext uses it for both the border label and the edit text
 * fill.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _creategradientbackground(anywheresoftware.b4a.BA _ba,int _bordercolor,int _cornerradius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _colors = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
// Both gradient stops use the same color, giving a solid fill
_colors[(int) (0)] = _bordercolor;
_colors[(int) (1)] = _bordercolor;
// The orientation is looked up from the enum by name. With both stops equal it has no visible
// effect.
_gd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),_colors);
_gd.setCornerRadius(_cornerradius);
return _gd;
}
/**
 * Holds 31 names. List position p is province number p+1, which is the number _placename receives
 * and the case number _getcitiesbyprovince switches on.
 */
public static anywheresoftware.b4a.objects.collections.List  _getprovincenames(anywheresoftware.b4a.BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آذربایجان شرقی")),((Object)("آذربایجان غربی")),((Object)("اردبیل")),((Object)("اصفهان")),((Object)("البرز")),((Object)("ایلام")),((Object)("بوشهر")),((Object)("تهران")),((Object)("چهار محال و بختیاری")),((Object)("خراسان جنوبی")),((Object)("خراسان رضوی")),((Object)("خراسان شمالی")),((Object)("خوزستان")),((Object)("زنجان")),((Object)("سمنان")),((Object)("سیستان و بلوچستان")),((Object)("فارس")),((Object)("قزوین")),((Object)("قم")),((Object)("کردستان")),((Object)("کرمان")),((Object)("کرمانشاه")),((Object)("کهگیلویه و بویر احمد")),((Object)("گلستان")),((Object)("گیلان")),((Object)("لرستان")),((Object)("مازندران")),((Object)("مرکزی")),((Object)("هرمزگان")),((Object)("همدان")),((Object)("یزد"))});
}
public static anywheresoftware.b4a.objects.collections.List  _getgenderoptions(anywheresoftware.b4a.BA _ba) throws Exception{
// Three fixed entries. Index 0 is prompt text rather than a choice, and indices 1 and 2 are the
// two options.
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("جنسیت (غیرقابل تغییر)")),((Object)("مرد")),((Object)("زن"))});
}
/**
 * Returns 84 entries: the text placeholder at index 0, then whole numbers counting down by one.
 */
public static anywheresoftware.b4a.objects.collections.List  _getbirthyears(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _years = null;
int _currentyear = 0;
int _i = 0;
_years = new anywheresoftware.b4a.objects.collections.List();
_years.Initialize();
// Placeholder entry shown first
_years.Add((Object)("متولد"));
_currentyear = (int) (1386);
{
final int step5 = 1;
final int limit5 = (int) (82);
// The bounds 0 to 82 are inclusive, so the body runs 83 times.
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
// The decrement comes before the add, so 1386 itself is never listed. The first number is 1385 and
// the last is 1303, so index k (k ≥ 1) holds 1386 − k.
_currentyear = _currentyear - 1;
_years.Add((Object)(_currentyear));
 }
};
return _years;
}
/** "province - city" for the 1-based ostan and shahr numbers a user row holds; "" while either is unset. */
public static String  _placename(anywheresoftware.b4a.BA _ba,String _ostan,String _shahr) throws Exception{
// A null ostan or shahr means the user row has no place yet.
if (_ostan == null || _shahr == null) {
return "";
 };
// parseDouble accepts both "8" and "8.0", and the int cast drops any fraction. Text that is not
// numeric throws NumberFormatException to the caller.
int _o = (int) Double.parseDouble(_ostan);
int _s = (int) Double.parseDouble(_shahr);
// Zero or a negative number also counts as unset.
if (_o<1 || _s<1) {
return "";
 };
// Example: ostan "8" and shahr "3" read item 7 of the province list and item 2 of case 8's city
// list, joined by " - ". The ostan must be 1 to 31 and the shahr within that province's city
// count, or Get is given an index outside the list.
return BA.ObjectToString(_getprovincenames(_ba).Get(_o-1))+" - "+BA.ObjectToString(_getcitiesbyprovince(_ba,_o).Get(_s-1));
}
/**
 * Province numbers are 1-based. Case 1 holds the cities of the first name from _getprovincenames,
 * and case 31 those of the 31st. Case 0 returns a one-item list.
 */
public static anywheresoftware.b4a.objects.collections.List  _getcitiesbyprovince(anywheresoftware.b4a.BA _ba,int _provinceindex) throws Exception{
// Index matches the order returned by _getprovincenames
switch (_provinceindex) {
case 0: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("شهر"))});
 }
case 1: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آذرشهر")),((Object)("اسکو ")),((Object)("اهر ")),((Object)("بستان‌آباد")),((Object)("بناب")),((Object)("تبریز")),((Object)("جلفا")),((Object)("چاراویماق")),((Object)("سراب")),((Object)("شبستر")),((Object)("عجب‌شیر")),((Object)("کلیبر")),((Object)("مراغه")),((Object)("مرند")),((Object)("ملکان")),((Object)("میانه")),((Object)("ورزقان")),((Object)("هریس")),((Object)("هشترود"))});
 }
case 2: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("ارومیه")),((Object)("اشنویه")),((Object)("بوکان")),((Object)("پیرانشهر")),((Object)("تکاب")),((Object)("چالدران")),((Object)("خوی")),((Object)("سردشت")),((Object)("سلماس")),((Object)("شاهین‌دژ")),((Object)("ماکو")),((Object)("مهاباد")),((Object)("میاندوآب")),((Object)("نقده"))});
 }
case 3: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("اردبیل")),((Object)("بیله‌سوار")),((Object)("پارس‌آباد")),((Object)("خلخال")),((Object)("کوثر")),((Object)("گِرمی")),((Object)("مِشگین‌شهر")),((Object)("نَمین")),((Object)("نیر"))});
 }
case 4: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آران و بیدگل")),((Object)("اردستان")),((Object)("اصفهان")),((Object)("برخوار و میمه")),((Object)("تیران و کرون")),((Object)("چادگان")),((Object)("خمینی‌شهر")),((Object)("خوانسار")),((Object)("سمیرم")),((Object)("شهرضا")),((Object)("سمیرم سفلی")),((Object)("فریدن")),((Object)("فریدون‌شهر")),((Object)("فلاورجان")),((Object)("کاشان")),((Object)("گلپایگان")),((Object)("لنجان")),((Object)("مبارکه")),((Object)("نائین")),((Object)("نجف‌آباد")),((Object)("نطنز"))});
 }
case 5: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("اشتهارد")),((Object)("ساوجبلاغ")),((Object)("طالقان")),((Object)("کرج")),((Object)("نظرآباد")),((Object)("فردیس"))});
 }
case 6: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آبدانان")),((Object)("ایلام")),((Object)("ایوان")),((Object)("دره‌شهر")),((Object)("دهلران")),((Object)("شیروان و چرداول")),((Object)("مهران"))});
 }
case 7: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("بوشهر")),((Object)("تنگستان")),((Object)("جم")),((Object)("دشتستان")),((Object)("دشتی")),((Object)("دیر")),((Object)("دیلم")),((Object)("کنگان")),((Object)("گناوه"))});
 }
case 8: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("اسلام‌شهر")),((Object)("پاکدشت")),((Object)("تهران")),((Object)("دماوند")),((Object)("رباط‌کریم")),((Object)("ری")),((Object)("ساوجبلاغ")),((Object)("شمیرانات")),((Object)("شهریار")),((Object)("فیروزکوه")),((Object)("کرج")),((Object)("نظرآباد")),((Object)("ورامین"))});
 }
case 9: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("اردل")),((Object)("بروجن")),((Object)("شهرکرد")),((Object)("فارسان")),((Object)("کوهرنگ")),((Object)("لردگان"))});
 }
case 10: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("بیرجند")),((Object)("درمیان")),((Object)("سرایان")),((Object)("سربیشه")),((Object)("فردوس")),((Object)("قائنات")),((Object)("نهبندان"))});
 }
case 11: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("بردسکن")),((Object)("تایباد")),((Object)("تربت جام")),((Object)("تربت حیدریه")),((Object)("چناران")),((Object)("خلیل‌آباد")),((Object)("خواف")),((Object)("درگز")),((Object)("رشتخوار")),((Object)("سبزوار")),((Object)("سرخس")),((Object)("فریمان")),((Object)("قوچان")),((Object)("کاشمر")),((Object)("کلات")),((Object)("گناباد")),((Object)("مشهد")),((Object)("مه ولات")),((Object)("نیشابور"))});
 }
case 12: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("اسفراین")),((Object)("بجنورد")),((Object)("جاجرم")),((Object)("شیروان")),((Object)("فاروج")),((Object)("مانه و سملقان"))});
 }
case 13: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آبادان")),((Object)("امیدیه")),((Object)("اندیمشک")),((Object)("اهواز")),((Object)("ایذه")),((Object)("باغ‌ملک")),((Object)("بندر ماهشهر")),((Object)("بهبهان")),((Object)("خرمشهر")),((Object)("دزفول")),((Object)("دشت آزادگان")),((Object)("رامشیر")),((Object)("رامهرمز")),((Object)("شادگان")),((Object)("شوش")),((Object)("شوشتر")),((Object)("گتوند")),((Object)("لالی")),((Object)("مسجد سلیمان")),((Object)("هندیجان"))});
 }
case 14: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("ابهر")),((Object)("ایجرود")),((Object)("خدابنده")),((Object)("خرمدره")),((Object)("زنجان")),((Object)("طارم")),((Object)("ماه‌نشان"))});
 }
case 15: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("دامغان")),((Object)("سمنان")),((Object)("شاهرود")),((Object)("گرمسار")),((Object)("مهدی‌شهر"))});
 }
case 16: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("ایرانشهر")),((Object)("چابهار")),((Object)("خاش")),((Object)("دلگان")),((Object)("زابل")),((Object)("زاهدان")),((Object)("زهک")),((Object)("سراوان")),((Object)("سرباز")),((Object)("کنارک")),((Object)("نیک‌شهر"))});
 }
case 17: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آباده")),((Object)("ارسنجان")),((Object)("استهبان")),((Object)("اقلید")),((Object)("بوانات")),((Object)("پاسارگاد")),((Object)("جهرم")),((Object)("خرم‌بید")),((Object)("خنج")),((Object)("داراب")),((Object)("زرین‌دشت")),((Object)("سپیدان")),((Object)("شیراز")),((Object)("فراشبند")),((Object)("فسا")),((Object)("فیروزآباد")),((Object)("قیر و کارزین")),((Object)("کازرون")),((Object)("لارستان")),((Object)("لامِرد")),((Object)("مرودشت")),((Object)("ممسنی")),((Object)("مهر")),((Object)("نی‌ریز"))});
 }
case 18: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آبیک")),((Object)("البرز")),((Object)("بوئین‌زهرا")),((Object)("تاکستان")),((Object)("قزوین"))});
 }
case 19: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("قم"))});
 }
case 20: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("بانه")),((Object)("بیجار")),((Object)("دیواندره")),((Object)("سروآباد")),((Object)("سقز")),((Object)("سنندج")),((Object)("قروه")),((Object)("کامیاران")),((Object)("مریوان"))});
 }
case 21: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("بافت")),((Object)("بردسیر")),((Object)("بم")),((Object)("جیرفت")),((Object)("راور")),((Object)("رفسنجان")),((Object)("رودبار جنوب")),((Object)("زرند")),((Object)("سیرجان")),((Object)("شهر بابک")),((Object)("عنبرآباد")),((Object)("قلعه گنج")),((Object)("کرمان")),((Object)("کوهبنان")),((Object)("کهنوج")),((Object)("منوجان"))});
 }
case 22: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("اسلام‌آباد غرب")),((Object)("پاوه")),((Object)("ثلاث باباجانی")),((Object)("جوانرود")),((Object)("دالاهو")),((Object)("روانسر")),((Object)("سرپل ذهاب")),((Object)("سنقر")),((Object)("صحنه")),((Object)("قصر شیرین")),((Object)("کرمانشاه")),((Object)("کنگاور")),((Object)("گیلان غرب")),((Object)("هرسین"))});
 }
case 23: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("بویراحمد")),((Object)("بهمئی")),((Object)("دنا")),((Object)("کهگیلویه")),((Object)("گچساران"))});
 }
case 24: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آزادشهر")),((Object)("آق‌قلا")),((Object)("بندر گز")),((Object)("ترکمن")),((Object)("رامیان")),((Object)("علی‌آباد")),((Object)("کردکوی")),((Object)("کلاله")),((Object)("گرگان")),((Object)("گنبد کاووس")),((Object)("مراوه‌تپه")),((Object)("مینودشت"))});
 }
case 25: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آستارا")),((Object)("آستانه اشرفیه")),((Object)("اَملَش")),((Object)("بندر انزلی")),((Object)("رشت")),((Object)("رضوانشهر")),((Object)("رودبار")),((Object)("رودسر")),((Object)("سیاهکل")),((Object)("شَفت")),((Object)("صومعه‌سرا")),((Object)("طوالش")),((Object)("فومَن")),((Object)("لاهیجان")),((Object)("لنگرود")),((Object)("ماسال"))});
 }
case 26: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("ازنا")),((Object)("الیگودرز")),((Object)("بروجرد")),((Object)("پل‌دختر")),((Object)("خرم‌آباد")),((Object)("دورود")),((Object)("دلفان")),((Object)("سلسله")),((Object)("کوهدشت"))});
 }
case 27: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آمل")),((Object)("بابل")),((Object)("بابلسر")),((Object)("بهشهر")),((Object)("تنکابن")),((Object)("جویبار")),((Object)("چالوس")),((Object)("رامسر")),((Object)("ساری")),((Object)("سوادکوه")),((Object)("قائم‌شهر")),((Object)("گلوگاه")),((Object)("محمودآباد")),((Object)("نکا")),((Object)("نور")),((Object)("نوشهر"))});
 }
case 28: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("آشتیان")),((Object)("اراک")),((Object)("تفرش")),((Object)("خمین")),((Object)("دلیجان")),((Object)("زرندیه")),((Object)("ساوه")),((Object)("شازند")),((Object)("کمیجان")),((Object)("محلات"))});
 }
case 29: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("ابوموسی")),((Object)("بستک")),((Object)("بندر عباس")),((Object)("بندر لنگه")),((Object)("جاسک")),((Object)("حاجی‌آباد")),((Object)("شهرستان خمیر")),((Object)("رودان")),((Object)("قشم")),((Object)("گاوبندی")),((Object)("میناب"))});
 }
case 30: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("اسدآباد")),((Object)("بهار")),((Object)("تویسرکان")),((Object)("رزن")),((Object)("کبودرآهنگ")),((Object)("ملایر")),((Object)("نهاوند")),((Object)("همدان"))});
 }
case 31: {
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("ابرکوه")),((Object)("اردکان")),((Object)("بافق")),((Object)("تفت")),((Object)("خاتم")),((Object)("صدوق")),((Object)("طبس")),((Object)("مهریز")),((Object)("مِیبُد")),((Object)("یزد"))});
 }
// Any other number returns a List wrapper around null, not an empty list.
default: {
return (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null));
 }
}
}
public static anywheresoftware.b4a.objects.collections.List  _getpersianletters(anywheresoftware.b4a.BA _ba) throws Exception{
// Returns 36 single-character entries. The last is a space rather than a letter.
return anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{((Object)("و")),((Object)("ن")),((Object)("م")),((Object)("ل")),((Object)("گ")),((Object)("ک")),((Object)("ق")),((Object)("غ")),((Object)("ع")),((Object)("ظ")),((Object)("ط")),((Object)("ض")),((Object)("ص")),((Object)("ش")),((Object)("س")),((Object)("ژ")),((Object)("ز")),((Object)("ر")),((Object)("ذ")),((Object)("د")),((Object)("خ")),((Object)("ح")),((Object)("چ")),((Object)("ج")),((Object)("ث")),((Object)("ت")),((Object)("ف")),((Object)("پ")),((Object)("ب")),((Object)("آ")),((Object)("ا")),((Object)("ئ")),((Object)("ی")),((Object)("ء")),((Object)("ه")),((Object)(" "))});
}
/**
 * Decodes the bitmap from the assets folder on every call and wraps it in a plain Android
 * BitmapDrawable.
 */
public static Object  _getdefaultavatar(anywheresoftware.b4a.BA _ba,int _gender) throws Exception{
anywheresoftware.b4j.object.JavaObject _drawable = null;
// JavaObject builds the Android drawable through reflection, passing the decoded bitmap to the
// BitmapDrawable constructor.
_drawable = new anywheresoftware.b4j.object.JavaObject();
// 1 = male avatar, anything else = female avatar
if (_gender==1) { 
_drawable.InitializeNewInstance("android.graphics.drawable.BitmapDrawable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"man1.jpg").getObject())});
 }else if(_gender==2) { 
_drawable.InitializeNewInstance("android.graphics.drawable.BitmapDrawable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"woman2.jpg").getObject())});
 }else {
_drawable.InitializeNewInstance("android.graphics.drawable.BitmapDrawable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"woman2.jpg").getObject())});
 };
// Returns the raw Android drawable, not a B4A wrapper, so callers cast it, for example to use it
// as a view background.
return _drawable.getObject();
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Both arguments are resource names, not ids. The matching ids are read by reflection and passed
 * to the current activity's overridePendingTransition.
 */
public static String  _setactivityanimation(anywheresoftware.b4a.BA _ba,String _enteranimation,String _exitanimation) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
String _pkgname = "";
int _enteranim = 0;
int _exitanim = 0;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Look up the animation resource ids by name in the app's R$anim class
_pkgname = BA.ObjectToString(_reflector.GetStaticField("anywheresoftware.b4a.BA","packageName"));
// A name must match a static field of the app's R$anim class exactly. An unknown name makes
// GetStaticField fail before any animation is applied.
_enteranim = (int) (BA.ObjectToNumber(_reflector.GetStaticField(_pkgname+".R$anim",_enteranimation)));
_exitanim = (int) (BA.ObjectToNumber(_reflector.GetStaticField(_pkgname+".R$anim",_exitanimation)));
// Uses processBA when one exists so the activity that owns this context is targeted.
_reflector.Target = _reflector.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
// Android applies the override to the transition just started or finished, so this belongs right
// after StartActivity or Activity.Finish.
_reflector.RunMethod4("overridePendingTransition",new Object[]{(Object)(_enteranim),(Object)(_exitanim)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * The resumable sub is started at once, and since it never pauses it finishes inside this call.
 * Callers read the final font size with Wait For on the returned wrapper.
 */
public static Common.ResumableSubWrapper  _setlabeltextsizetofit(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt,float _maxfontsize,float _minfontsize) throws Exception{
ResumableSub_SetLabelTextSize rsub = new ResumableSub_SetLabelTextSize(null,_ba,_lbl,_txt,_maxfontsize,_minfontsize);
// Resumes with processBA when one exists, the same context choice used for the activity lookup
// above.
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * A state machine for the fitting loop. State 0 sets the maximum size and measures, 1 tests the
 * fit, 3 shrinks by one and measures again, and 4 returns the size. There is no parent instance
 * because the module is static, so parent is null.
 */
public static class ResumableSub_SetLabelTextSize extends BA.ResumableSub {
public ResumableSub_SetLabelTextSize(mycode parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt,float _maxfontsize,float _minfontsize) {
this.parent = parent;
this._ba = _ba;
this._lbl = _lbl;
this._txt = _txt;
this._maxfontsize = _maxfontsize;
this._minfontsize = _minfontsize;
}
mycode parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
String _txt;
float _maxfontsize;
float _minfontsize;
float _fontsize = 0f;
int _height = 0;
anywheresoftware.b4a.objects.StringUtils _stu = null;

// Shrinks the font size step by step until the text fits the label height or the minimum size is reached
@Override
public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each pass runs one state and then loops, and states 4 and -1 leave through return.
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
// Measures the height the text would need at the current size and the label's current width.
_height = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
break;

case 1:
this.state = 4;
// Stops when the text fits or the size is no longer above the minimum. If the minimum is at or
// above the maximum, the maximum is returned unchanged. If the label's height is 0, any text with
// a positive measured height keeps shrinking down to the minimum.
if (_height>_lbl.getHeight() && _fontsize>_minfontsize) { 
this.state = 3;
}
break;

case 3:
this.state = 1;
// Example: with maximum 20, minimum 12, label height 100 and measured heights 130, 110 and 98 at
// sizes 20, 19 and 18, the loop returns 18. The step is always 1, so with minimum 12.5 a label
// that never fits ends at 12, just under the minimum.
_fontsize = (float) (_fontsize-1);
_lbl.setTextSize(_fontsize);
_height = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
break;

case 4:
this.state = -1;
// The result is the last size set on the label, so the label already shows that size when the
// caller gets it.
Common.ReturnFromResumableSub(this, _fontsize);
return;
            }
        }
    }
}
}

/*
 * Launches external map and store apps through intents, turns "yyyy-MM-dd HH:mm:ss" strings and
 * millisecond values into relative, calendar or duration text, and does decimal price and amount
 * arithmetic on numeric strings with BigDecimal and DecimalFormat. Several time helpers chain
 * through dateToStamp, which turns a date string into a millisecond string that they then parse
 * back into a long. Many helpers catch exceptions and fall back to an empty string, "0", -1, false
 * or 0 rather than throwing. Localized labels are read through
 * MyApplication.getInstance().getResources(), so that instance must exist before those helpers
 * run. The class keeps no state of its own.
 */
package com.dalmelor.exchanges.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.Gps;
import com.dalmelor.exchanges.bean.VersionBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Tools {
    /**
     * 修改control上下左右的margin值
     *
     * @param control
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void backMargin(View control, int left, int top, int right, int bottom) {
        // The new params are RelativeLayout params that wrap content on both axes and replace
        // whatever params the view had, so any size or layout rules set on it earlier are dropped
        // along with the old margins.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.setMargins(left, top, right, bottom);
        control.setLayoutParams(rl);
    }


    /**
     * 跳转百度地图
     */
    public static void jump2BaiduMap(Context context, double latitude, double longitude, String endName) {
        // The activity is started only when AppUtils reports the package installed; otherwise a
        // localized toast is shown and nothing is launched. The URI asks for walking directions to
        // the given latitude,longitude pair.
        if (AppUtils.isAppInstall(context, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=" +
                    latitude + "," +
                    longitude +
                    "&mode=walking"));
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast(MyApplication.getInstance().getResources().getString(R.string.check_baidu_map_install));

        }
    }

    /**
     * 跳转腾讯地图
     */
    public static void jump2TencentMap(Context context, double latitude, double longitude, String address) {
        // The coordinates are passed through PositionUtil.bd09_To_Gcj02 before either branch, so
        // both the app URI and the web fallback receive the converted pair from getWgLat and
        // getWgLon.
        Gps gps = PositionUtil.bd09_To_Gcj02(latitude, longitude);
        if (AppUtils.isAppInstall(context, "com.tencent.map")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to="
                            + address + "&tocoord=" + gps.getWgLat() + "," + gps.getWgLon() + "&policy=0&referer=appName"));
            context.startActivity(intent);
        } else {
            // Without the app, the same route is opened as a web URL, and the intent is pinned to
            // one browser activity by class name; if no such activity exists, startActivity throws
            // ActivityNotFoundException, which this method does not catch.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://apis.map.qq.com/uri/v1/routeplan?type=bus&from=&fromcoord=,&to="
                            + address + "&tocoord=" + gps.getWgLat() + "," + gps.getWgLon() + "&policy=0&referer=马踏飞燕"));
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            context.startActivity(intent);
        }
    }

    /**
     * 跳转高德地图
     */
    public static void jump2Amap(Context context, double latitude, double longitude, String address) {
        if (AppUtils.isAppInstall(context, "com.autonavi.minimap")) {
            try {
                Gps gps = PositionUtil.bd09_To_Gcj02(latitude, longitude);
                // Intent.getIntent parses the URI string and can throw URISyntaxException; that is
                // only logged, so on a bad string nothing is launched and no toast appears.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=" +
                        "马踏飞燕&poiname="
                        + address + "&lat=" + gps.getWgLat() + "&lon=" + gps.getWgLon() + "&dev=0");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setAction(Intent.ACTION_VIEW);
                // Setting the package limits resolution to that one app, so the system does not
                // offer a chooser of other handlers.
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.shortToast(MyApplication.getInstance().getResources().getString(R.string.check_gaode_map_install));

        }

    }


    /**
     * 获取随机生成的唯一标示
     *
     * @return
     */
    public static String getMyUUID(Context mContext) {
        // The id is generated once and saved under a fixed preference key; later calls find the
        // stored value and return it, so it stays the same across calls as long as that value is
        // kept.
        String uuid = ShareprefUtils.getString(mContext, "Phone_UUID_Key", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            ShareprefUtils.saveString(mContext, "Phone_UUID_Key", uuid);
        }
        return uuid;
    }


    public static String StringData() {
        // 获取北京的地区码
        Calendar cal = Calendar.getInstance();
        // The calendar is switched to the fixed GMT+8 zone, so year, month, day and weekday follow
        // that zone rather than the device zone.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // mouth的时间需要+1
        String year = String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January reads 0 and is shown as 1.
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each value is swapped for a
        // localized weekday label. For example, a Wednesday gives "4" and so the wednesday label.
        String week = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(week)) {
            week = MyApplication.getInstance().getResources().getString(R.string.sunday_1);
        } else if ("2".equals(week)) {
            week = MyApplication.getInstance().getResources().getString(R.string.monday_1);
        } else if ("3".equals(week)) {
            week = MyApplication.getInstance().getResources().getString(R.string.tuesday_1);
        } else if ("4".equals(week)) {
            week = MyApplication.getInstance().getResources().getString(R.string.wednesday_1);
        } else if ("5".equals(week)) {
            week = MyApplication.getInstance().getResources().getString(R.string.thursday_1);
        } else if ("6".equals(week)) {
            week = MyApplication.getInstance().getResources().getString(R.string.friday_1);
        } else if ("7".equals(week)) {
            week = MyApplication.getInstance().getResources().getString(R.string.saturday_1);
        }
        // The pieces are joined with no separators: year number and label, month number and label,
        // day number and label, then the weekday label.
        String answer = year + MyApplication.getInstance().getResources().getString(R.string.year) +
                month + MyApplication.getInstance().getResources().getString(R.string.month) +
                day + MyApplication.getInstance().getResources().getString(R.string.sun) +
                week;
        return answer;
    }


    //获取当前时间
    public static String currentTime() {

        Date date = new Date();
        // Formats the current instant in the device default zone and locale, to whole seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = format.format(date);

        return currentTime;
    }


    /**
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) {
        // Returns epoch milliseconds as a decimal string, or an empty string when s does not
        // parse, including null, since every exception is swallowed. Callers that feed the result
        // to Long.valueOf then throw on the empty string and fall back to their own defaults.
        String res = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            res = String.valueOf(ts);
        } catch (Exception e) {

        }

        return res;
    }


    /**
     * 格式化时间
     */
    public static String formatTimeStamp(String timeStamp) {

        // The current time is formatted to whole seconds and parsed back, so "now" is truncated to
        // the second. timeStamp must be epoch milliseconds; a non-numeric value makes Long.valueOf
        // throw and the method returns an empty string.
        String strTime = "";
        try {
            //现将字符串转为时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateTime = currentTime();
            //转为当前时间毫秒数
            long nowSeconds = sdf.parse(dateTime).getTime();

            //消息的毫秒数
            long timeSeconds = Long.valueOf(timeStamp).longValue();
            //判断是多久前
            long delta = (nowSeconds - timeSeconds) / 1000;
            // Buckets by elapsed seconds: under 60 shows seconds, under 3600 minutes, under 24
            // hours hours, under 3 days days, otherwise a yyyy-MM-dd date. Example: a delta of
            // 7500 s fails the first two tests and 7500 / 3600 = 2, so it shows 2 plus the
            // hours-ago label. A future timestamp gives a negative delta, which lands in the
            // seconds bucket.
            if (delta < 60l) {
                strTime = delta + MyApplication.getInstance().getResources().getString(R.string.second_ago);
            } else if (delta < 60 * 60l) {
                strTime = (delta / 60) + MyApplication.getInstance().getResources().getString(R.string.minute_ago);
            } else if (delta / 3600 < 24) {
                strTime = (delta / 3600) + MyApplication.getInstance().getResources().getString(R.string.hour_ago);
            } else if ((delta / 3600 / 24) < 3) {
                strTime = (delta / 3600 / 24) + MyApplication.getInstance().getResources().getString(R.string.day_ago);
            } else {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                strTime = sdf1.format(new Date(timeSeconds));
            }

        } catch (Exception e) {

        }

        return strTime;
    }

    /**
     * 格式化时间
     */
    public static String formatTime(String timess) {
        // Same buckets as formatTimeStamp, but the input is a date string converted by dateToStamp
        // first, and beyond three days the full date and time are shown. Unparsable input makes
        // dateToStamp return empty, Long.valueOf then throws, and the result is an empty string.
        String timeStamp = dateToStamp(timess);
        String strTime = "";
        try {
            //现将字符串转为时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateTime = currentTime();
            //转为当前时间毫秒数
            long nowSeconds = sdf.parse(dateTime).getTime();

            //消息的毫秒数
            long timeSeconds = Long.valueOf(timeStamp).longValue();
            //判断是多久前
            long delta = (nowSeconds - timeSeconds) / 1000;
            if (delta < 60l) {
                strTime = delta + MyApplication.getInstance().getResources().getString(R.string.second_ago);
            } else if (delta < 60 * 60l) {
                strTime = (delta / 60) + MyApplication.getInstance().getResources().getString(R.string.minute_ago);
            } else if (delta / 3600 < 24) {
                strTime = (delta / 3600) + MyApplication.getInstance().getResources().getString(R.string.hour_ago);
            } else if ((delta / 3600 / 24) < 3) {
                strTime = (delta / 3600 / 24) + MyApplication.getInstance().getResources().getString(R.string.day_ago);
            } else {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                strTime = sdf1.format(new Date(timeSeconds));
            }

        } catch (Exception e) {

        }

        return strTime;
    }


    /**
     * 时间转月日时分
     */
    public static String getData(String times) {
        // Re-renders a yyyy-MM-dd HH:mm:ss string as month-day hour:minute; both parsing and
        // formatting use the default zone, so the clock time is carried over unchanged. Bad input
        // returns an empty string.
        String timeStamp = dateToStamp(times);
        String strTime = "";
        try {
            //消息的毫秒数
            long timeSeconds = Long.valueOf(timeStamp).longValue();
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");
            strTime = sdf1.format(new Date(timeSeconds));
        } catch (Exception e) {

        }

        return strTime;
    }


    /**
     * 时间戳转时分
     */
    public static String getHourOrminus(String timeStamp) {
        // Expects epoch milliseconds as a string and shows only hour and minute in the default
        // zone; non-numeric input returns an empty string.
        String strTime = "";
        try {
            //消息的毫秒数
            long timeSeconds = Long.valueOf(timeStamp).longValue();
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
            strTime = sdf1.format(new Date(timeSeconds));
        } catch (Exception e) {

        }

        return strTime;
    }




    /**
     * Treats time as milliseconds and renders mm:ss, padding each part below 10 with a leading
     * zero. Example: 125000 gives 125 s, so min 2 and s 5, giving "02:05". Minutes are not wrapped
     * into hours, so 6000000 gives "100:00".
     */
    public static String timeNum(int time) {
        StringBuffer sb = new StringBuffer();

        int ms = time / 1000;
        int min = ms / 60;
        int s = ms % 60; // 秒钟

        if (min > 9) {// 分钟
            sb.append(min);
        } else {
            sb.append("0" + min);
        }
        sb.append(":");
        if (s > 9) {

            sb.append(s);
        } else {
            sb.append("0" + s);
        }

        return sb.toString();
    }


    /**
     * 判断2个时间相差的天数
     *
     * @param beforeDay
     * @param afterDay
     * @param newDays
     * @return
     */
    public static boolean updateTimeFlag(String beforeDay, String afterDay, int newDays) {
        // Returns true when afterDay is at least newDays whole days after beforeDay; either string
        // failing to parse gives false. The day count truncates toward zero, so a 47-hour gap
        // counts as one day.
        boolean flag = false;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long before = dateFormat.parse(beforeDay).getTime();// 得到指定日期的毫秒数
            long after = dateFormat.parse(afterDay).getTime();// 得到指定日期的毫秒数

            // 1000 * 60 * 60 * 24 = 86400000 fits in an int, so the divisor is computed without
            // overflow before the long division.
            long betweenDays = (after - before) / (1000 * 60 * 60 * 24);
            if (betweenDays >= newDays) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }


    /**
     * 上滑消失动画
     *
     * @param view
     */
    public static void translateToUp(final View view) {
        // Clearing first stops any running slide so the new one starts from the view's laid-out
        // position. The view moves up by its own full height over 500 ms, accelerating, and is set
        // to GONE only when the animation ends, so it keeps its space during the slide.
        view.clearAnimation();
        Animation go = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        go.setDuration(500);
        go.setInterpolator(new AccelerateInterpolator());
        go.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(go);
    }


    /**
     * 下滑显示动画
     *
     * @param view
     */
    public static void translateToDown(View view) {
        // A null view is ignored here; translateToUp has no such guard.
        if (view == null) {
            return;
        }

        view.clearAnimation();
        // The view is made visible before the animation starts so the slide from one height above
        // down to its place is drawn; it already rests in its final position, so nothing is needed
        // at the end.
        view.setVisibility(View.VISIBLE);

        Animation go = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        go.setDuration(500);
        go.setInterpolator(new AccelerateInterpolator());
        go.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        view.startAnimation(go);
    }

    /**
     * 跳转到手机商应用市场
     *
     * @param packageName
     */
    public static void goToMarket(Context context, String packageName) {
        // Builds a market details URI for packageName. When the store package is installed the
        // intent is pinned to it; otherwise any app handling market URIs may answer. If none does,
        // the ActivityNotFoundException is only logged.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            if (AppUtils.isAppInstall(context, "com.android.vending")) {
                goToMarket.setPackage("com.android.vending");
            }
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用市场
     *
     * @param context
     * @param URL
     */
    public static void downloadUrl(Context context, String URL) {
        // When the store package is installed, URL is not used: the store page for this app's own
        // package opens through goToMarket. Only otherwise is URL viewed, with a missing handler
        // just logged.
        Uri uri = Uri.parse(URL);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (AppUtils.isAppInstall(context, "com.android.vending")) {
            goToMarket(context, context.getPackageName());
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    //关于版本更新的所有数据
    public static VersionBean getJsonToList(Context context) {
        // Reads a JSON array saved under the "Version" preference, deserializes it with Gson into
        // a VersionBean list and returns its first element. An empty preference, a JSON null or an
        // empty array gives null; malformed JSON makes Gson throw, and that is not caught here.
        ArrayList<VersionBean> basicAppVersionList = null;
        String versions = ShareprefUtils.getString(context, "Version", "");
        if (!TextUtils.isEmpty(versions)) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds VersionBean objects rather than generic maps.
            Type type = new TypeToken<ArrayList<VersionBean>>() {
            }.getType();
            Gson gson = new Gson();
            basicAppVersionList = gson.fromJson(versions, type);
        }
        //开始对首页的数据操作
        if (basicAppVersionList != null && basicAppVersionList.size() > 0) {
            return basicAppVersionList.get(0);
        }
        return null;
    }


    /**
     * Unwraps ContextWrapper layers through getBaseContext, recursing until an Activity is found.
     * Returns null for a null context or when the chain ends in a context that is neither an
     * Activity nor a wrapper.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * 获取一个随机数
     *
     * @return
     */
    public static int geNewRandom() {
        // Math.random is in [0, 1), so scaling by MAX - MIN + 1 = 10 and truncating gives 0 to 9,
        // and adding 90 yields an int from 90 to 99 inclusive.
        int MAX = 99;
        int MIN = 90;
        return (int) (Math.random() * (MAX - MIN + 1)) + MIN;
    }


    /**
     * 动态更改字体颜色
     *
     * @param foreColor
     * @param src
     * @param FindStr
     */
    public static SpannableString matcherSearchTitle(int foreColor, String src, String FindStr) {
        String matcherString = FindStr.toLowerCase();
        // FindStr is quoted, so its characters match literally. Lowercasing both sides gives a
        // case-insensitive match. Only the first match is
        // colored.
        Matcher m = Pattern.compile(Pattern.quote(matcherString)).matcher(src.toLowerCase());

        SpannableString spannableString = new SpannableString(src);

        // With no match, the SpannableString comes back with no span. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted later at either edge of the match uncolored. A null src or FindStr
        // throws NullPointerException.
        if (m.find()) {
            int start = m.start();
            int end = m.end();
            //新建一个改变字体颜色的对象
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(foreColor);
            //利用setSpan 方法改变SpannableString 的字体颜色
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * The result starts with '&', so it fits only after a URL that already has a query. The price
     * unit falls back to 1 when no preference is stored, and a null context gives an empty string.
     */
    public static String urlStr(Context mContext) {
        if (mContext == null) {
            return "";
        }
        return "&priceUint="
                + ShareprefUtils.getInt(mContext, HttpAddress.PriceShow, 1) + "&domain=" + HttpAddress.APP_ADDRESS
                + "&screenWidth=" + HttpAddress.screenWidth;
    }

    /**
     * 将时间戳转为字符串
     *
     * @param timess
     * @return
     */
    public static String timeToYM(String timess) {
        // Reduces a yyyy-MM-dd HH:mm:ss string to year and month; unparsable input returns an
        // empty string.
        String timeStamp = dateToStamp(timess);
        String strTime = "";
        try {
            //消息的毫秒数
            long timeSeconds = Long.valueOf(timeStamp).longValue();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
            strTime = sdf1.format(new Date(timeSeconds));
        } catch (Exception e) {

        }

        return strTime;
    }


    public static String timeToYMD(String timess) {
        String timeStamp = dateToStamp(timess);
        // An empty stamp returns early, so the Long.valueOf below always receives a number that
        // dateToStamp produced, and no try block is needed.
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }

        //消息的毫秒数
        long timeSeconds = Long.valueOf(timeStamp).longValue();

        // The output pattern comes from a localized resource, so the date layout depends on the
        // app language.
        SimpleDateFormat sdf1 = new SimpleDateFormat(MyApplication.getInstance().getResources().getString(R.string.date_format));
        String strTime = sdf1.format(new Date(timeSeconds));

        Calendar c = Calendar.getInstance();
        c.setTime(new Date(timeSeconds));
        String week = "";
        // Same 1-to-7 weekday mapping as StringData, with the default branch covering 7, Saturday.
        // The weekday is taken in the device default zone, the same zone dateToStamp parsed in.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = MyApplication.getInstance().getResources().getString(R.string.sunday_1);
                break;
            case 2:
                week = MyApplication.getInstance().getResources().getString(R.string.monday_1);
                break;
            case 3:
                week = MyApplication.getInstance().getResources().getString(R.string.tuesday_1);
                break;
            case 4:
                week = MyApplication.getInstance().getResources().getString(R.string.wednesday_1);
                break;
            case 5:
                week = MyApplication.getInstance().getResources().getString(R.string.thursday_1);
                break;
            case 6:
                week = MyApplication.getInstance().getResources().getString(R.string.friday_1);
                break;
            default:
                week = MyApplication.getInstance().getResources().getString(R.string.saturday_1);
                break;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(strTime);
        sb.append(" ");
        sb.append(week);

        return sb.toString();
    }


    /**
     * 将时间转换为时间戳
     */
    public static long dateToStamp1(String s) {
        // Parses only the first 11 characters of s with the localized date pattern. A string
        // shorter than 11 characters, or a prefix that does not fit the pattern, gives 0;
        // SimpleDateFormat.parse ignores any trailing text after what it read.
        long ts = 0;
        try {
            String s1 = s.substring(0, 11);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(MyApplication.getInstance().getResources().getString(R.string.date_format));
            Date date = simpleDateFormat.parse(s1);
            ts = date.getTime();
        } catch (Exception e) {

        }

        return ts;
    }


    /**
     * 地址格式转换：iban 地址解码，bitcoin/ethereum 地址以冒号分割取第二段
     *
     * @param address
     * @return
     */
    public static String addsChange(String address) {
        // Everything after the first '?' is dropped before decoding, so query parameters never
        // reach it. Example: "ethereum:0xabc?value=1" becomes "ethereum:0xabc", then
        // bitcoinToAddress keeps "0xabc". Input starting with '?' reduces to an empty string.
        if (TextUtils.isEmpty(address)) {
            return "";
        }

        //先对地址进行切割，去掉后面跟着的地址识别码
        String[] addressSpit = address.split("\\?");
        if (addressSpit.length > 1) {
            address = addressSpit[0];
        }

        // The "iban:" test runs first, so it wins when several prefixes appear; each prefix is
        // matched anywhere in the string, not only at its start.
        if (address.contains("iban:")) {
            address = EthICAP.decodeICAP(address);
        } else if (address.contains("bitcoin:") || address.contains("ethereum:")) {
            address = bitcoinToAddress(address);
        }

        return address;
    }


    /**
     * Returns the second ':'-separated piece; further pieces are dropped, and with no colon the
     * input comes back unchanged. Example: "bitcoin:abc:def" gives "abc".
     */
    public static String bitcoinToAddress(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String returnStr = str;
        String[] addressSpit = returnStr.split(":");
        if (addressSpit.length > 1) {
            returnStr = addressSpit[1];
        }
        return returnStr;
    }

    /**
     * percent is in hundredths, shown with two decimals and a '%' sign; non-negative values get a
     * '+'. Examples: 1234 gives "+12.34%", -500 gives "-5.00%" and 0 gives "+0.00%".
     */
    public static String dealPercent(int percent) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (percent < 0) {
            return df.format((float) percent / 100) + "%";
        } else {
            return "+" + df.format((float) percent / 100) + "%";
        }
    }


    /**
     * 根据符号设置价格转换
     *
     * @param price
     * @return
     */
    public static String priceStr(String price, String rateStr, int symbolNum) {
        // Multiplies price by rate exactly with BigDecimal, then formats by symbolNum: 0 with two
        // decimals, 1 and 4 with three, 2 with one, 3 as a whole number, each with its own prefix;
        // any other value uses two decimals and no prefix. DecimalFormat rounds HALF_EVEN by
        // default. Example: "2.5" times "6.8" with symbolNum 0 gives the prefix plus "17.00".
        // Empty input gives an empty string; non-numeric input throws NumberFormatException.
        String priceStr = "";
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(rateStr)) {
            return priceStr;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        BigDecimal bg1 = new BigDecimal(price);
        BigDecimal bg2 = new BigDecimal(rateStr);

        switch (symbolNum) {
            case 0:
                df = new DecimalFormat("0.00");
                priceStr = "≈¥" + df.format(bg1.multiply(bg2));
                break;
            case 1:
                df = new DecimalFormat("0.000");
                priceStr = "≈$" + df.format(bg1.multiply(bg2));
                break;
            case 2:
                df = new DecimalFormat("0.0");
                priceStr = "≈円" + df.format(bg1.multiply(bg2));
                break;
            case 3:
                df = new DecimalFormat("0");
                priceStr = "≈₩" + df.format(bg1.multiply(bg2));
                break;
            case 4:
                df = new DecimalFormat("0.000");
                priceStr = "≈S$" + df.format(bg1.multiply(bg2));
                break;
            default:
                priceStr = df.format(bg1.multiply(bg2));
                break;
        }
        return priceStr;
    }


    /**
     * 当前价格根据符号设置转换
     *
     * @param price
     * @param symbolNum
     * @return
     */
    public static String priceNumPercentStr(String price, int symbolNum, String showDigits) {
        // Returns a quarter, a half, three quarters or all of price for symbolNum 1 to 4; any
        // other value keeps the 0.25 default. showDigits is the DecimalFormat pattern and
        // RoundingMode.DOWN truncates. Example: "10" with symbolNum 3 and "0.00" gives 7.5, shown
        // as "7.50". Only the exact string "0" short-circuits.
        String priceStr = "0";
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            return priceStr;
        }
        DecimalFormat df = new DecimalFormat(showDigits);
        df.setRoundingMode(RoundingMode.DOWN);
        double percent = .25;
        switch (symbolNum) {
            case 1:
                percent = .25;
                break;
            case 2:
                percent = .5;
                break;
            case 3:
                percent = .75;
                break;
            case 4:
                percent = 1;
                break;
            default:
                break;
        }
        priceStr = df.format(Double.valueOf(price) * percent);
        return priceStr;
    }


    /**
     * 价格加减
     *
     * @param price
     * @param isAdd
     * @return
     */
    public static String priceAddStr(String startPrice, boolean isAdd, String price) {
        // With either input empty, adding returns price unchanged and subtracting returns an empty
        // string.
        if (TextUtils.isEmpty(startPrice) || TextUtils.isEmpty(price)) {
            return isAdd ? price : "";
        }

        // price is both the step amount and the DecimalFormat pattern, so the step string also
        // shapes how the result is formatted.
        DecimalFormat df = new DecimalFormat(price);

        BigDecimal bg1 = new BigDecimal(startPrice);//初始值
        BigDecimal bg2 = new BigDecimal(price);//价格

        if (isAdd) {
            return df.format(bg1.add(bg2));
        } else {

            // Subtraction returns a value only when the formatted difference is above zero; zero
            // or a negative difference falls through to the empty string, so a decrement never
            // yields zero or less.
            Double amount = Double.valueOf(df.format(bg1.subtract(bg2)));
            if (amount > 0) {
                return df.format(bg1.subtract(bg2));
            }
        }
        return "";
    }


    /***
     买多少币：等于可用，除以单价
     */
    public static String buyNumStr(String useNum, String priceStr, String price, int coinNumber) {
        String symbolStr = "0";
        if (TextUtils.isEmpty(useNum) || "0".equals(useNum)) {
            return symbolStr;
        }
        if (TextUtils.isEmpty(priceStr) || "0".equals(priceStr)) {
            return symbolStr;
        }
        //入参Bigdecima。相除
        BigDecimal ghb = new BigDecimal(useNum);
        BigDecimal gu = new BigDecimal(priceStr);
        // A price such as "0.00" gets past the exact "0" string test above, so this signum check
        // is what keeps divide from throwing on a zero divisor.
        if (gu.signum() == 0) {
            return symbolStr;
        }
        // This divides to coinNumber decimals, always truncating. For example useNum "100",
        // priceStr "3", coinNumber 4 gives "33.3333". An empty value, the exact string "0" or a
        // zero price short-circuits to "0".
        symbolStr = ghb.divide(gu, coinNumber, BigDecimal.ROUND_DOWN).toString();
        return symbolStr;
    }


    /***
     卖多少币：等于可用，乘以单价
     */
    public static String sellNumStr(String useNum, String priceStr, String price) {
        // Multiplies useNum by priceStr exactly with BigDecimal, then formats with price used as
        // the DecimalFormat pattern, rounding HALF_EVEN by default. Empty inputs or the exact
        // string "0" give "0".
        String symbolStr = "0";
        if (TextUtils.isEmpty(useNum) || "0".equals(useNum)) {
            return symbolStr;
        }
        if (TextUtils.isEmpty(priceStr) || "0".equals(priceStr)) {
            return symbolStr;
        }

        //格式化公式
        DecimalFormat df = new DecimalFormat(price);

        //入参Bigdecima。相乘
        BigDecimal ghb = new BigDecimal(useNum);
        BigDecimal gu = new BigDecimal(priceStr);
        symbolStr = df.format(ghb.multiply(gu));
        return symbolStr;
    }

    /***
     * 成交额=成交量*成交价
     * @param price  成交价
     * @param num    成交量
     * @param deepNum 保留位数
     * @return
     */
    public static String moneyStr(String price, String num, String deepNum) {
        // All three inputs must be non-empty or the result is an empty string. The product is
        // exact and only formatting rounds, HALF_EVEN by default. Example: "1.25" times "3" with
        // pattern "0.0" is 3.75, shown as "3.8".
        String symbolStr = "";
        if (TextUtils.isEmpty(price)) {
            return symbolStr;
        }
        if (TextUtils.isEmpty(num)) {
            return symbolStr;
        }
        if (TextUtils.isEmpty(deepNum)) {
            return symbolStr;
        }

        //格式化公式
        DecimalFormat df = new DecimalFormat(deepNum);

        return df.format(new BigDecimal(price).multiply(new BigDecimal(num)));
    }


    /***
     * 成交额=成交量*成交价 舍弃式
     * @param price  成交价
     * @param num    成交量
     * @param deepNum 保留位数
     * @return
     */
    public static String moneyStrV2(String price, String num, String deepNum) {
        String symbolStr = "";
        if (TextUtils.isEmpty(price)) {
            return symbolStr;
        }
        if (TextUtils.isEmpty(num)) {
            return symbolStr;
        }
        if (TextUtils.isEmpty(deepNum)) {
            return symbolStr;
        }

        //格式化公式
        DecimalFormat df = new DecimalFormat(deepNum);
        // RoundingMode.DOWN truncates toward zero instead, so the same 3.75 with pattern "0.0"
        // shows "3.7".
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(new BigDecimal(price).multiply(new BigDecimal(num)));

    }


    /***
     * 比较大小
     * @param priceStr
     * @param num
     * @return
     */
    public static int compareStr(String priceStr, String num) {
        // An empty value reads as zero, so two empty values are equal. The result is -1, 0 or 1.
        if (TextUtils.isEmpty(priceStr) && TextUtils.isEmpty(num)) {
            return 0;
        }
        // BigDecimal.compareTo ignores scale, so "1.0" and "1.00" compare equal; a non-numeric
        // value throws NumberFormatException.
        return new BigDecimal(TextUtils.isEmpty(priceStr) ? "0" : priceStr).compareTo(new BigDecimal(TextUtils.isEmpty(num) ? "0" : num));
    }

    /***
     * 加法
     * @param oneStr
     * @param numStr
     * @return
     */
    public static String addStr(String oneStr, String numStr) {
        // Empty operands count as zero, and two empties give "0". The exact sum keeps the larger
        // scale, so "1.5" plus "2.25" gives "3.75".
        if (TextUtils.isEmpty(oneStr) && TextUtils.isEmpty(numStr)) {
            return "0";
        }
        return new BigDecimal(TextUtils.isEmpty(oneStr) ? "0" : oneStr).add(new BigDecimal(TextUtils.isEmpty(numStr) ? "0" : numStr)).toString();
    }

    /***
     * 减法
     * @param oneStr
     * @param numStr
     * @return
     */
    public static String subStr(String oneStr, String numStr) {
        // Same empty-as-zero rule as addStr, and the result may be negative: "1" minus "2.5" gives
        // "-1.5".
        if (TextUtils.isEmpty(oneStr) && TextUtils.isEmpty(numStr)) {
            return "0";
        }
        return new BigDecimal(TextUtils.isEmpty(oneStr) ? "0" : oneStr).subtract(new BigDecimal(TextUtils.isEmpty(numStr) ? "0" : numStr)).toString();
    }

    /***
     * 除法
     * @param oneStr
     * @param numStr
     * @return
     */
    public static String divideStr(String oneStr, String numStr) {
        if (TextUtils.isEmpty(oneStr) || TextUtils.isEmpty(numStr)) {
            return "0";
        }
        //格式化公式
        DecimalFormat df = new DecimalFormat("0.01");
        // The quotient is cut to two decimals HALF_DOWN before formatting. An empty value gives "0"
        // above; a zero divisor throws ArithmeticException.
        return df.format(new BigDecimal(oneStr).divide(new BigDecimal(numStr), 2, BigDecimal.ROUND_HALF_DOWN));
    }

    /***
     * 乘法
     * @param oneStr
     * @param numStr
     * @return
     */
    public static String multiplyStr(String oneStr, String numStr) {
        // Either operand empty gives "0". The exact product is formatted with pattern "0", so
        // decimals are rounded away HALF_EVEN: 2.5 shows "2" and 3.5 shows "4".
        if (TextUtils.isEmpty(oneStr) || TextUtils.isEmpty(numStr)) {
            return "0";
        }
        //格式化公式
        DecimalFormat df = new DecimalFormat("0");
        return df.format(new BigDecimal(oneStr).multiply(new BigDecimal(numStr)));
    }


    /**
     * 根据字符串获取code
     */
    public static int getCode(String str) {
        // Returns the integer "code" field of a JSON object string, or -1 when the text is not a
        // JSON object, the key is missing or the value is not numeric. JSONObject.getInt also
        // accepts a numeric string, so "200" in quotes yields 200.
        int code = -1;
        try {
            JSONObject object = new JSONObject(str);
            code = object.getInt("code");
        } catch (Exception e) {
        }
        return code;
    }

    /**
     * 根据Key获取valuse
     */
    public static String getChannel(String str, String value) {
        // Argument order: str is the key and value is the JSON text. getString converts a
        // non-string value, so a number 5 becomes "5"; parse failure or a missing key gives an
        // empty string.
        String valuse = "";
        try {
            JSONObject object = new JSONObject(value);
            valuse = object.getString(str);
        } catch (Exception e) {
        }
        return valuse;
    }

    /**
     * 根据字符小数点有位数
     */
    public static int getDecimalsLength(String str) {
        // Counts the characters after the first '.': empty input defaults to 2 and a string
        // without a dot gives 0. Example: "0.00120" has length 7 and the dot at 1, so 7 - 1 - 1 =
        // 5, trailing zeros included.
        int code = 2;
        try {
            if (TextUtils.isEmpty(str)) {
                return code;
            }
            if (!str.contains(".")) {
                return 0;
            }
            code = str.length() - str.indexOf(".") - 1;
        } catch (Exception e) {
        }
        return code;
    }


    /**
     * 获取杆状图高度(保留绿色部分高度* 2 / 3)
     */
    public static int getVolumeHeight(int with, int maxBean, int currentBean) {

        // A zero currentBean would divide by zero below, so 0 is returned.
        if (currentBean == 0) {
            return 0;
        }

        //百分比
        int volumeWith = (int) (Double.valueOf(with) * (Double.valueOf(maxBean) * 1.0 / Double.valueOf(currentBean)));

        if (volumeWith >= with) {
            volumeWith = with * 9 / 10;
        }

        return volumeWith * 2 / 3;
    }


    /**
     * 获取收盘价杆状图高度
     */
    public static int getCloseHeight(int with, int nowNum, int maxBean, int MinBean) {
        // Equal bounds would make the divisor zero, so 0 is returned.
        if (maxBean == MinBean) {
            return 0;
        }
        //百分比
        int closeWith = (nowNum - MinBean) * with / (maxBean - MinBean);

        if (closeWith >= with) {
            closeWith = with * 9 / 10;
        }

        if (closeWith <= 0) {
            closeWith = with / 20;
        }

        return closeWith;
    }


    /**
     * 将毫秒数换算成x时x分x秒
     *
     * @param ms
     * @return
     */
    public static String getTimeToStr(String ms) {

        // Anything under one second returns the zero-duration string. The conversion below reads
        // the value as a long before reducing it to seconds.
        if (TextUtils.isEmpty(ms) || "0".equals(ms) || Long.valueOf(ms) < 1000) {
            return MyApplication.getInstance().getResources().getString(R.string.minute_0_second_0);
        }

        //换算成秒
        int msss = (int) (Long.valueOf(ms) / 1000);

        //换算成分
        int minute = msss / 60;
        //秒
        int second = msss % 60;
        //换算成时
        int hour = minute / 60;
        //分
        minute = minute % 60;

        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            sb.append(hour + MyApplication.getInstance().getResources().getString(R.string.hour));
        }
        sb.append(minute + MyApplication.getInstance().getResources().getString(R.string.minute));
        sb.append(second + MyApplication.getInstance().getResources().getString(R.string.second));

        return sb.toString();
    }


    /**
     * 将毫秒数换算成x小时x分钟
     *
     * @param ms
     * @return
     */
    public static String getTimeToMinusStr(String ms) {

        // ms is parsed as an int, so a value beyond the int range or with a decimal point throws
        // NumberFormatException, and partial minutes are dropped. Example: "5400000" is 90
        // minutes, shown as 1 with the hour label and 30 with the minute label; "59000" gives 0
        // minutes.
        if (TextUtils.isEmpty(ms) || "0".equals(ms)) {
            return "";
        }

        //换算成分
        int minute = Integer.valueOf(ms) / (1000 * 60);

        //换算成时
        int hour = minute / 60;
        //分
        minute = minute % 60;

        if (hour > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(hour)
                    .append(MyApplication.getInstance().getResources().getString(R.string.hour))
                    .append(minute)
                    .append(MyApplication.getInstance().getResources().getString(R.string.minute_1));
            return sb.toString();
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(minute)
                    .append(MyApplication.getInstance().getResources().getString(R.string.minute_1));
            return sb.toString();
        }

    }


    /**
     * 按每页count条数据分页
     *
     * @param <T>
     * @return
     */
    public static <T> List<List<T>> getPagerData(List<T> list, int count) {
        // Splits the list into consecutive chunks of count items, the last holding the remainder.
        // Example: 7 items with count 3 gives sizes 3, 3 and 1. A null or empty list gives no
        // pages, and count 0 throws ArithmeticException from the modulo.
        List<List<T>> mariot = new ArrayList<>();
        if (list == null) {
            return mariot;
        }
        int pageCount;
        if (list.size() % count == 0) {
            pageCount = list.size() / count;
        } else {
            pageCount = list.size() / count + 1;
        }

        for (int i = 0; i < pageCount; i++) {

            //判断最后一页
            if (i == pageCount - 1) {
                // subList returns views backed by list, so a later structural change to list
                // invalidates the pages.
                List<T> date = list.subList(i * count, list.size());
                mariot.add(date);
            } else {
                List<T> date = list.subList(i * count, i * count + count);
                mariot.add(date);
            }
        }

        return mariot;
    }


    /**
     * 字符串是否包含中文
     */
    public static boolean isContainChinese(String str) {
        // Returns true when any character falls between U+4E00 and U+9FA5 of the CJK ideographs;
        // punctuation and other blocks do not count, and a null str throws.
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 读取assets中的文件内容
     *
     * @param fileName
     * @param context
     * @return
     */
    public static String getJson(Context context, String fileName) {
        // Reads the asset as UTF-8 line by line; readLine strips line breaks, so the lines are
        // joined with no separator. On IOException the trace is logged and whatever text was read
        // so far is returned, possibly empty.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {

            e.printStackTrace();
        }

        return stringBuilder.toString();
    }


    /**
     * @param absTime
     * @param ourTime
     * @param otherTime
     * @param canadianTime
     * @param roleType
     * @param roleTimeType
     * @return
     */
    public static String priceToSymbolNum(String absTime, String ourTime, String otherTime, String canadianTime, String roleType, int roleTimeType) {
        // Picks one of the five string arguments by roleTimeType 0 to 4, in argument order, and
        // returns it unchanged; any other value returns an empty string.
        String returnStr = "";
        switch (roleTimeType) {
            case 0:
                returnStr = absTime;
                break;
            case 1:
                returnStr = ourTime;
                break;
            case 2:
                returnStr = otherTime;
                break;
            case 3:
                returnStr = canadianTime;
                break;
            case 4:
                returnStr = roleType;
                break;

        }

        return returnStr;

    }


}

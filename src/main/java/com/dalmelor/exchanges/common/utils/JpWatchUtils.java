/*
 * Keeps a per-user history of watch notifications as Gson JSON in app preferences, under
 * "Wacth_bean" plus the user id, newest first and capped at 30 stored entries. mList caches the
 * loaded list between calls. saveWacthItem adds to the front of it and writes a trimmed copy,
 * getWacthList reloads it from storage, and getTimeWacthList groups the reloaded list by day for
 * display.
 */
package com.dalmelor.exchanges.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.bean.JpWacthingBean;
import com.dalmelor.exchanges.bean.JpWacthingTimeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JpWatchUtils {

    private static String SaveFlag = "Wacth_bean";
    /**
     * This cache is shared: getWacthList replaces it and clearData empties it.
     */
    private static ArrayList<JpWacthingBean> mList = new ArrayList<>();
    private static ArrayList<JpWacthingBean> mListSub = new ArrayList<>();//裁剪出来的list
    private static int saveSize = 30; //裁剪出来的数量

    public static List<JpWacthingBean> getWacthList() {
        mList = getData(ShareprefUtils.getString(MyApplication.getInstance(), SaveFlag + getUserId(), ""));
        return mList;
    }

    public static void saveWacthItem(JpWacthingBean jpWbean) {
        // The cache is reloaded from storage only when it is empty or null.
        if (mList != null && mList.size() != 0) {
        } else {
            getWacthList();
        }
        if (mList != null) {
            mList.add(0, jpWbean);
            // The in-memory list keeps every added item, but only its first saveSize are stored.
            // Example: with 30 stored, adding one gives 31 here, and the oldest is dropped from
            // storage.
            if (mList != null && mList.size() > saveSize) {//裁剪出指定数量item
                mListSub.clear();
                mListSub.addAll(mList.subList(0, saveSize));
            } else {
                mListSub.clear();
                mListSub.addAll(mList);
            }
            ShareprefUtils.saveString(MyApplication.getInstance(), SaveFlag + getUserId(), new Gson().toJson(mListSub));
        }
    }


    private static ArrayList<JpWacthingBean> getData(String data) {
        ArrayList<JpWacthingBean> mList = new ArrayList<JpWacthingBean>();
        if (!TextUtils.isEmpty(data)) {
            Type listType = new TypeToken<ArrayList<JpWacthingBean>>() {
            }.getType();
            Gson gson = new Gson();
            mList = gson.fromJson(data, listType);
        }
        // With the en-us language, each margin's 元 is replaced with yuan in the returned beans.
        if ("en-us".equals(MultiLanguageUtil.getCurrentLanguage())) {
            for (JpWacthingBean bean : mList) {
                bean.setMargin(bean.getMargin().replace("元", "yuan"));
            }
        }
        return mList;
    }

    //获取当前的userId
    private static String getUserId() {
        // Returns "" when no user info is loaded, so the storage key falls back to the bare
        // prefix.
        if (null != GlobalVariable.getUserInfo() && null != GlobalVariable.getUserInfo().getInfo()) {
            return GlobalVariable.getUserInfo().getInfo().getUserId();
        } else {
            return "";
        }
    }

    //登出时  清理当前list所有数据缓存
    public static void clearData() {
        mList.clear();
        mListSub.clear();
        // The key depends on getUserId, so this empties the current user's stored entry only while
        // user info is still set.
        ShareprefUtils.saveString(MyApplication.getInstance(), SaveFlag + getUserId(), "");
    }

    /**
     * 获取按日期分组的监测list
     */
    public static List<JpWacthingTimeBean> getTimeWacthList() {
        List<JpWacthingTimeBean> resultList=new ArrayList<>();
        List<JpWacthingBean> mList=getWacthList();
        if(mList==null||mList.size()==0){
            return resultList;
        }
        Map<String,List<JpWacthingBean>> timeMap=new HashMap<>();
        String lastTime=new String();
        // Each bean joins the group for its day string from Tools.timeToYMD and keeps its list
        // order inside that group.
        for(JpWacthingBean bean:mList){
            String strTime=Tools.timeToYMD(bean.getPushTime());
            if(!TextUtils.isEmpty(lastTime)){
                if(!strTime.equals(lastTime.toString())){
                    lastTime=new String();
                }
            }
            List<JpWacthingBean> timeList=timeMap.get(strTime);
            if(timeList==null){
                timeList=new ArrayList<JpWacthingBean>();
            }
            timeList.add(bean);
            timeMap.put(strTime,timeList);  //添加时间分类的监测消息
            lastTime=strTime;
        }

        //将分类后的信息转化成显示需要的信息
        Set<Map.Entry<String,List<JpWacthingBean>>> entrySet=timeMap.entrySet();
        // HashMap order is arbitrary, which is why the groups are sorted below.
        for(Map.Entry<String,List<JpWacthingBean>> entry:entrySet){
            String itemTime=entry.getKey();
            List<JpWacthingBean> itemList=entry.getValue();
            JpWacthingTimeBean tb=new JpWacthingTimeBean();
            tb.setTime(itemTime);
            tb.setList(itemList);
            resultList.add(tb);
        }

        //将获取到的数据按日期倒序排序
        if(resultList.size()>1){
            // Sorts days newest first, using the difference of their Tools.dateToStamp1 stamps.
            // Example: items from two days give two groups, with the later day first and each
            // holding that day's items.
            Collections.sort(resultList,(o1,o2)->{
                if(Tools.dateToStamp1(o1.getTime())!=Tools.dateToStamp1(o2.getTime())){
                    return  (int )(Tools.dateToStamp1(o2.getTime())-Tools.dateToStamp1(o1.getTime()));
                }else{
                    return 0;
                }
            });

        }
        return  resultList;
    }

}

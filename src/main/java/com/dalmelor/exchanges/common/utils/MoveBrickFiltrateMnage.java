/*
 * Stores a filter for price-gap items (exchanges, pairs, margin and margin rate) as JSON in app
 * preferences and tests incoming WsMoveBrickBean items against it. saveMoveData updates both the
 * static cache and storage. isMoveConformFlag loads the cache on first use, and any filter field
 * left empty matches everything.
 */
package com.dalmelor.exchanges.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.bean.MoveBrickFiltrateBean;
import com.dalmelor.exchanges.bean.WsMoveBrickBean;

public class MoveBrickFiltrateMnage {
  private static String SaveFlag = "MoveBrickFiltrateActivity";
  /**
   * Stays null until a filter is saved or loaded without error.
   */
  private static MoveBrickFiltrateBean mMoveBrickFiltrateBean;//用于存储过滤条件

  /**
   * 保存所有的筛选
   */
  public static void saveMoveData(MoveBrickFiltrateBean bean) {
    mMoveBrickFiltrateBean = bean;
    String data = GsonUtils.createJsonStr(mMoveBrickFiltrateBean);
    ShareprefUtils.saveString(MyApplication.getInstance(), SaveFlag, data);
  }

  /**
   * 获取所有的筛选条件
   */
  public static MoveBrickFiltrateBean getMoveData() {
    String data = ShareprefUtils.getString(MyApplication.getInstance(), SaveFlag, "");
    // A blank stored value or unparsable JSON leaves the cached filter as it was, possibly null.
    if (!TextUtils.isEmpty(data.trim())) {
      try {
        mMoveBrickFiltrateBean = new Gson().fromJson(data, MoveBrickFiltrateBean.class);
      } catch (Exception e) {
      }
    }
    return mMoveBrickFiltrateBean;
  }

  /**
   * 判断是否是符合要求的数据
   */
  public static boolean isMoveConformFlag(WsMoveBrickBean wbean) {
    if (mMoveBrickFiltrateBean == null) {
      getMoveData();
    }
    // With no filter or no item, every item passes.
    if (mMoveBrickFiltrateBean != null && wbean != null) {
      int exchangeFlag = 0, pairFlag = 0, marginFlag = 0, marginRateFlag = 0;
      if (!TextUtils.isEmpty(mMoveBrickFiltrateBean.getExchanges())) {
        // Both the buy and sell exchange names must appear as substrings of the filter string.
        if (isExchange(mMoveBrickFiltrateBean.getExchanges(), wbean.getBuy(), wbean.getSell())) {
          exchangeFlag = 1;
        }
      } else {
        exchangeFlag = 1;//为空时表示全选
      }
      if (!TextUtils.isEmpty(mMoveBrickFiltrateBean.getPairs())) {
        // The item's pair is matched as "symbol/reference", for example "ETH/USDT", anywhere
        // inside the filter string.
        if (isPairs(mMoveBrickFiltrateBean.getPairs(), pairStr(wbean.getSymbol(), wbean.getReference()))) {
          pairFlag = 1;
        }
      } else {
        pairFlag = 1;//为空时表示全选
      }
      if (!TextUtils.isEmpty(mMoveBrickFiltrateBean.getMargin())) {
        // The margin test passes when Tools.subStr of the filter value and the item's marginCny
        // parses to a number above 0.
        if ( Double.valueOf(Tools.subStr(mMoveBrickFiltrateBean.getMargin(), wbean.getMarginCny())) > 0) {
          marginFlag = 1;
        }
      } else {
        marginFlag = 1;
      }
      if (!TextUtils.isEmpty(mMoveBrickFiltrateBean.getMarginRate())) {
        // Same test, using the item ratio after marginRate strips the percent sign.
        if( Double.valueOf(Tools.subStr(mMoveBrickFiltrateBean.getMarginRate(), marginRate(wbean.getRatio()))) > 0 ){
          marginRateFlag = 1;
        }
      } else {
        // Without a saved rate filter, the rate test mirrors the margin test.
        marginRateFlag = marginFlag;

      }
      if (exchangeFlag == 1 && pairFlag == 1 && marginFlag == 1 && marginRateFlag == 1) {
        return true;
      } else {
        return false;
      }
    } else {
      return true;

    }
  }

  /**
   * 判断交易所是否符合要求
   */
  private static boolean isExchange(String exStr, String buy, String sell) {
    if (exStr.contains(buy) && exStr.contains(sell)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 判断货币对是否符合要求
   */
  private static boolean isPairs(String paStr, String pa) {

    if (paStr.contains(pa)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 合成交易对字符串
   */
  private static String pairStr(String symbol, String reference) {
    return symbol + "/" + reference;
  }

  /**
   * 获取溢价率
   */
  private static String marginRate(String str) {
    // An empty ratio maps to "0", and "3.5%" becomes "3.5".
    if (TextUtils.isEmpty(str))
      return "0";
    return str.replace("%", "");
  }

}

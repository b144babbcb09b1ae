/*
 * Keeps the reference fiat rates as JSON in shared preferences and reads them back to give a
 * conversion rate or display precision for a currency code. Saving updates both the static copy
 * and storage. Each lookup reloads from storage and replaces the static copy, so reads follow the
 * last saved value.
 */
package com.dalmelor.exchanges.common.utils;

import com.google.gson.Gson;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.bean.ReferenceRateBean;

public class ReferenceRateUtils {
    private static ReferenceRateBean mReferenceRateBean = new ReferenceRateBean();

    /**
     * Preference key for the stored JSON; saving and loading must use the same key.
     */
    private static String SaveFlag ="ReferenceRate";


    public ReferenceRateUtils() {
    }

    public static void saveReferenceRateBean(ReferenceRateBean referenceRateBean) {
        mReferenceRateBean = referenceRateBean;
        ShareprefUtils.saveString(MyApplication.getInstance().getApplicationContext(), SaveFlag, new Gson().toJson(referenceRateBean));
    }

    public static ReferenceRateBean getReferenceRateBean() {
        String strReferenceRate = ShareprefUtils.getString(MyApplication.getInstance().getApplicationContext(), SaveFlag, "");
        ReferenceRateBean referenceRateBean = new ReferenceRateBean();
        referenceRateBean = GsonUtils.changeGsonToBean(strReferenceRate, ReferenceRateBean.class);
        return referenceRateBean;
    }

    public static double getRate(int currency) {
        double rate = (double) 0;
        mReferenceRateBean = getReferenceRateBean();

        // With nothing parsed, a rate of 1 leaves amounts unconverted.
        if (mReferenceRateBean == null) {
            return 1;
        }

        // Codes 0 to 4 pick CNY, USD, JPY, KRW and SGD in that order; any other code falls through
        // and returns 0.
        switch (currency) {
            case 0:
                rate = mReferenceRateBean.getCnyRate();

                break;
            case 1:
                rate = mReferenceRateBean.getUsdRate();

                break;
            case 2:
                rate = mReferenceRateBean.getJpyRate();

                break;
            case 3:
                rate = mReferenceRateBean.getKrwRate();

                break;
            case 4:
                rate = mReferenceRateBean.getSgdRate();

                break;
        }
        return rate;
    }


    public static int getPrecision(int currency) {
        int precision = 0;

        mReferenceRateBean = getReferenceRateBean();

        // Without stored rates two decimal places are used; an unknown currency code returns 0.
        if (mReferenceRateBean == null) {
            return 2;
        }

        switch (currency) {
            case 0:
                precision = mReferenceRateBean.getCnyPrecision();

                break;
            case 1:
                precision = mReferenceRateBean.getUsdPrecision();

                break;
            case 2:
                precision = mReferenceRateBean.getJpyPrecision();

                break;
            case 3:
                precision = mReferenceRateBean.getKrwPrecision();

                break;
            case 4:
                precision = mReferenceRateBean.getSgdPrecision();

                break;
        }
        return precision;
    }
}

/*
 * Keeps two independent sets of trading pairs. The selected set holds "symbol:reference" entries
 * in memory only. The collected set holds "exchange:symbol:reference" entries and is mirrored into
 * shared preferences as one comma-joined string. Every collect save or delete first calls
 * getCollectPair so the stored entries are loaded, then changes the set, then rewrites the whole
 * stored string from it.
 */
package com.dalmelor.exchanges.common.utils;

import android.text.TextUtils;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairItemBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendItemBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 交易对的选择与收藏
 */
public class CoinUtils {

    /**
     * Entries are symbol + SPLIT_COLON + reference. Being a HashSet, adding an existing pair
     * changes nothing, and iteration order is not insertion order.
     */
    private static Set<String> mSelectPair = new HashSet<>();

    public static int MAX_SELECT_PAIR_NUM = 20;
    public static int MAX_COLLECT_PAIR_NUM = 100;

    public static void addSelectPair(ExchangePairItemBean pair) {
        String itemStr = pair.getSymbol() + HttpAddress.SPLIT_COLON + pair.getReference();
        mSelectPair.add(itemStr);
    }

    public static void removeSelectPair(ExchangePairItemBean pair) {
        String itemStr = pair.getSymbol() + HttpAddress.SPLIT_COLON + pair.getReference();
        mSelectPair.remove(itemStr);
    }

    public static boolean containSelectPair(ExchangePairItemBean pair) {
        String itemStr = pair.getSymbol() + HttpAddress.SPLIT_COLON + pair.getReference();
        return mSelectPair.contains(itemStr);
    }

    public static void clearSelectPair() {
        mSelectPair.clear();
    }

    /**
     * Returns new beans that carry only symbol and reference. split treats SPLIT_COLON as a regex.
     * An entry that splits into fewer than two parts is dropped, and any parts after the second
     * are ignored.
     */
    public static List<ExchangePairItemBean> getSelectPair() {
        List<ExchangePairItemBean> selectPair = new ArrayList<>();
        for (String itemStr : mSelectPair) {
            String[] split = itemStr.split(HttpAddress.SPLIT_COLON);
            if (split == null || split.length <= 1) {
                continue;
            }
            ExchangePairItemBean pair = new ExchangePairItemBean();
            pair.setSymbol(split[0]);
            pair.setReference(split[1]);
            selectPair.add(pair);
        }
        return selectPair;
    }

    /**
     * The clear happens before the null check, so saveSelectPair(null, true) still empties the
     * set. With clear false, the given pairs are merged into what is already there.
     */
    public static void saveSelectPair(Collection<? extends ExchangePairItemBean> selectPairs, boolean clear) {
        if (clear) {
            mSelectPair.clear();
        }
        if (selectPairs == null || selectPairs.size() <= 0) {
            return;
        }
        for (ExchangePairItemBean pair : selectPairs) {
            addSelectPair(pair);
        }
    }

    public static int getSelectPairSize() {
        return mSelectPair.size();
    }

    private static final String SP_KEY_COLLECT = "SP_KEY_COLLECT";
    private static Set<String> mCollectPair = new HashSet<>();
    /**
     * mCollectPair is filled from preferences only on the first getCollectPair call. Until then,
     * contains and size see only this process's changes. A save or delete loads the stored set
     * first, so it keeps the stored pairs.
     */
    private static boolean isInit = false;

    private static void saveCollectPair(String pairs) {
        ShareprefUtils.saveString(MyApplication.getInstance(), SP_KEY_COLLECT, pairs);
    }

    /**
     * With isAll false, only items whose isSelect() is true are stored.
     */
    public static void saveCollectPair(List<ExchangeRecommendItemBean> recommendPairs) {
        saveCollectPairInner(recommendPairs, false, false);
    }

    /**
     * A single item is stored whether or not it is marked selected.
     */
    public static void saveCollectPair(ExchangeRecommendItemBean recommendPair) {
        List<ExchangeRecommendItemBean> recommendPairs = new ArrayList<>();
        recommendPairs.add(recommendPair);
        saveCollectPairInner(recommendPairs, false, true);
    }

    /**
     * Preferences are read on every call, but the set is filled only on the first call. The stored
     * string is returned, not the set.
     */
    public static String getCollectPair() {
        String pairs = ShareprefUtils.getString(MyApplication.getInstance(), SP_KEY_COLLECT);
        if (isInit == false) {
            isInit = true;
            if (!TextUtils.isEmpty(pairs)) {
                String[] pairsSplit = pairs.split(HttpAddress.SPLIT_COMMA);
                for (int i = 0; i < pairsSplit.length; i++) {
                    String pair = pairsSplit[i];
                    mCollectPair.add(pair);
                }
            }
        }
        return pairs;
    }

    /**
     * With isAll false, only items whose isSelect() is true are removed.
     */
    public static void deleteCollectPair(List<ExchangeRecommendItemBean> recommendPairs) {
        saveCollectPairInner(recommendPairs, true, false);
    }

    public static void deleteCollectPair(ExchangeRecommendItemBean recommendPair) {
        List<ExchangeRecommendItemBean> recommendPairs = new ArrayList<>();
        recommendPairs.add(recommendPair);
        saveCollectPairInner(recommendPairs, true, true);
    }

    public static int getCollectPairSize() {
        return mCollectPair.size();
    }

    /**
     * The key must match the exchange:symbol:reference form built in saveCollectPairInner. A null
     * item is never contained.
     */
    public static boolean containCollectPair(ExchangeRecommendItemBean recommendPair) {
        if (recommendPair == null) {
            return false;
        }
        return mCollectPair.contains(recommendPair.getExchange() + HttpAddress.SPLIT_COLON + recommendPair.getSymbol() + HttpAddress.SPLIT_COLON + recommendPair.getReference());
    }

    /**
     * Only formats the items and leaves the set untouched. Two selected items (X,A,B) and (Y,C,D)
     * give "X:A:B,Y:C:D" with the configured separators, and the trailing comma is removed. A null
     * list gives "".
     */
    public static String formatPairToCollectStyle(List<ExchangeRecommendItemBean> recommendPairs, boolean isAll) {
        if (recommendPairs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (ExchangeRecommendItemBean pair : recommendPairs) {
            if (isAll || pair.isSelect()) {
                sb.append(pair.getExchange()).append(HttpAddress.SPLIT_COLON)
                        .append(pair.getSymbol()).append(HttpAddress.SPLIT_COLON)
                        .append(pair.getReference()).append(HttpAddress.SPLIT_COMMA);
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private static void saveCollectPairInner(List<ExchangeRecommendItemBean> recommendPairs, boolean isDelete, boolean isAll) {
        if (recommendPairs == null) {
            return;
        }
        // The stored set is loaded before the change; otherwise the rewrite below would overwrite
        // stored pairs that have not been read yet.
        getCollectPair();
        for (ExchangeRecommendItemBean pair : recommendPairs) {
            if (isAll || pair.isSelect()) {
                StringBuilder sb = new StringBuilder();
                sb.append(pair.getExchange()).append(HttpAddress.SPLIT_COLON)
                        .append(pair.getSymbol()).append(HttpAddress.SPLIT_COLON)
                        .append(pair.getReference());
                if (isDelete) {
                    mCollectPair.remove(sb.toString());
                } else {
                    mCollectPair.add(sb.toString());
                }
            }
        }
        // The whole set is serialised in HashSet order. Deleting the last pair stores an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (String pair : mCollectPair) {
            sb.append(pair).append(HttpAddress.SPLIT_COMMA);
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        saveCollectPair(sb.toString());
    }
}

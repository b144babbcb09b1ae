package com.dalmelor.exchanges.bean;

/**
 * One page of the user's watch (browsing) records, as WatchRecordApi.getWatchRecordList returns
 * it. No caller reads its fields.
 */
public class WatchRecordBean {
}

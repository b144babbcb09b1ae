package com.dalmelor.exchanges.bean;

/**
 * Reply of /api/trade/data/symbol/info (a pair's introduction). The only caller passes it on to
 * a view whose screen does not exist, so no field of it is read.
 */
public class DealKIntroBean {
}

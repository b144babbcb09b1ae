package com.dalmelor.exchanges.bean;

/**
 * One home banner of /api/index/banners. Its only caller hands the list to a view nobody
 * implements, so no field of it is read.
 */
public class MessageBannerBean {
}

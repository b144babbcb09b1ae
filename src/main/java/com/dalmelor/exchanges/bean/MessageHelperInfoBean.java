package com.dalmelor.exchanges.bean;

/**
 * Detail of one platform message (/api/platform_message/info). Its caller passes it to
 * MessageHelperWebView, whose screen is not in the code, so no field of it is read yet.
 */
public class MessageHelperInfoBean {
}

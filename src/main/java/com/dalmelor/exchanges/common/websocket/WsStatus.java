package com.dalmelor.exchanges.common.websocket;

/**
 * The managers set CONNECTING, CONNECT_SUCCESS and CONNECT_FAIL. Their checks compare against
 * CONNECT_SUCCESS and CONNECT_FAIL.
 */
public enum WsStatus {
    AUTH_SUCCESS,
    CONNECT_SUCCESS,//连接成功
    CONNECT_FAIL,//连接失败
    CONNECTING;//连接中
}

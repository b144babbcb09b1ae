/*
 * Empty Serializable marker; only its type carries meaning, and no state comes with it.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

//发布成功  拍照回调 刷新相册
public class RefreshPhotoBean implements Serializable {
    public RefreshPhotoBean() {
    }
}

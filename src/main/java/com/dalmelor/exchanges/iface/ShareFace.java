/*
 * Callback pair taking a Bitmap and a qrContent string, either to share or to save.
 */
package com.dalmelor.exchanges.iface;

import android.graphics.Bitmap;

public interface ShareFace {
    void share(Bitmap bitmap, String qrContent);
    void saveFile(Bitmap bitmap,String qrContent);
}

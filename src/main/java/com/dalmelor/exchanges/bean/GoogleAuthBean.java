package com.dalmelor.exchanges.bean;

/**
 * A new Google Authenticator binding: the otpauth text to show as a QR code and the secret key
 * the user can type in by hand.
 */
public class GoogleAuthBean {

    private String qrCode;
    private String secret;

    public String getQrCode() {
        return qrCode;
    }

    public String getSecret() {
        return secret;
    }
}

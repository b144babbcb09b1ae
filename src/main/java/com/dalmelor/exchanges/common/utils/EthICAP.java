package com.dalmelor.exchanges.common.utils;

import java.math.BigInteger;
import java.util.Locale;

/**
 * 以太坊 ICAP（iban:XE..）地址解码为 0x 开头的十六进制地址。
 */
public class EthICAP {

    /**
     * "iban:XE7338O073KYGTWWZN0F2WZ0R8PX5ZPPZS" gives the 40-digit hex address after the country
     * code and check digits, read as a base-36 number.
     */
    public static String decodeICAP(String icap) {
        String iban = icap.substring(icap.indexOf(':') + 1).trim().toUpperCase(Locale.ROOT);
        String hex = new BigInteger(iban.substring(4), 36).toString(16);
        StringBuilder address = new StringBuilder("0x");
        for (int i = hex.length(); i < 40; i++) {
            address.append('0');
        }
        return address.append(hex).toString();
    }
}

/*
 * Converts strings to GZIP-compressed byte arrays and back, entirely in memory. compress encodes
 * with a charset name the caller supplies, while decompress decodes with the platform default, so
 * text survives the round trip unchanged only when the two charsets agree. Null or empty input to
 * either method returns null.
 */
package com.dalmelor.exchanges.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
	/**
	 * @Description: 将字符串进行GZIP的压缩工具类
	 * @param data 传入的字符串
	 * @param encode 字符串编码
	 * @return 返回二进制流
	 */
	public static byte[] compress(String data, String encode) {
		byte[] byteArray = null;
		// A null or empty string returns null instead of a compressed empty stream.
		if (data == null || data.length() == 0) return null;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		GZIPOutputStream gzip = null;
		try {
			gzip = new GZIPOutputStream(bos);
			// An unknown charset name or a write failure is printed, not thrown, and the bytes
			// written so far are still returned.
			gzip.write(data.getBytes(encode));
			// Closing finishes the deflate stream and writes the GZIP trailer, which must happen
			// before the buffer is read.
			gzip.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (gzip != null) {
				try {
					gzip.close();
				} catch (IOException ex) {
				}
			}

			try {
				bos.close();
			} catch (IOException e) {
			}
		}

		// ByteArrayOutputStream keeps its contents after close, so reading here, after the finally
		// block, is valid.
		byteArray = bos.toByteArray();
		return byteArray;
	}

	/**
	 * @Description: 将进行GZIP压缩字符串的解压
	 * @param byteArray 获取到的压缩后的数据
	 * @return 返回值
	 */
	public static String decompress(byte[] byteArray) {
		// Null or empty input returns null without trying to decode.
		if (byteArray == null || byteArray.length == 0) return null;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ByteArrayInputStream bis = new ByteArrayInputStream(byteArray);
		GZIPInputStream gzip = null;
		try {
			gzip = new GZIPInputStream(bis);
			byte[] buf = new byte[256];
			int num = -1;
			// The loop copies 256-byte chunks until read returns -1 at the end of the stream.
			while ((num = gzip.read(buf)) >= 0) {
				bos.write(buf, 0, num);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		} finally {
			if (gzip != null) {
				try {
					gzip.close();
				} catch (IOException ex) {
				}
			}

			try {
				bis.close();
			} catch (IOException ex) {
			}

			try {
				bos.close();
			} catch (IOException ex) {
			}
		}

		// Bytes are decoded with the platform default charset. A failed read returns null.
		return bos.toString();
	}
}

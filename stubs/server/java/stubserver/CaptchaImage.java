/*
 * Stand-in for the exchange server (stubs/server): draws the picture captcha. Not the real
 * server's code. The digits are drawn from a small 5x7 dot font and written as a PNG by hand
 * (no AWT, so it runs on a headless JDK without fonts); the app shows it from base64.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class CaptchaImage {

    /** Rows of the digits 0–9, five dots wide, top row first. */
    private static final String[][] FONT = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11111", "00010", "00100", "00010", "00001", "10001", "01110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"},
    };

    private CaptchaImage() {
    }

    /** The PNG of the digits as "data:image/png;base64,…". */
    static String dataUri(String digits, int width, int height, Random random) {
        return "data:image/png;base64,"
                + Base64.getEncoder().encodeToString(png(digits, width, height, random));
    }

    static byte[] png(String digits, int width, int height, Random random) {
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0xF2F4F7);
        // Noise dots so the picture is not plain.
        for (int i = 0; i < width * height / 12; i++) {
            pixels[random.nextInt(pixels.length)] = 0xB0B8C4;
        }
        int scale = Math.max(1, Math.min(width / (digits.length() * 6 + 2), height / 9));
        int left = (width - digits.length() * 6 * scale) / 2;
        for (int d = 0; d < digits.length(); d++) {
            String[] glyph = FONT[digits.charAt(d) - '0'];
            int color = random.nextBoolean() ? 0x1F3A93 : 0x8B1E3F;
            int x0 = left + d * 6 * scale;
            int y0 = (height - 7 * scale) / 2 + random.nextInt(scale + 1) - scale / 2;
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (glyph[row].charAt(col) == '1') {
                        fill(pixels, width, height, x0 + col * scale, y0 + row * scale, scale, color);
                    }
                }
            }
        }
        return encode(pixels, width, height);
    }

    private static void fill(int[] pixels, int width, int height, int x, int y, int size, int color) {
        for (int dy = 0; dy < size; dy++) {
            for (int dx = 0; dx < size; dx++) {
                int px = x + dx;
                int py = y + dy;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    pixels[py * width + px] = color;
                }
            }
        }
    }

    /** An 8-bit RGB PNG: signature, IHDR, one IDAT of unfiltered rows, IEND. */
    private static byte[] encode(int[] pixels, int width, int height) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < width; x++) {
                        int p = pixels[y * width + x];
                        z.write(p >> 16 & 0xFF);
                        z.write(p >> 8 & 0xFF);
                        z.write(p & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(new byte[]{8, 2, 0, 0, 0}); // depth 8, RGB, deflate, no filter, no interlace
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(OutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xFF);
        out.write(value >>> 8 & 0xFF);
        out.write(value & 0xFF);
    }
}

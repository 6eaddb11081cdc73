/*
 * Builds QR code bitmaps with ZXing. Both public paths encode UTF-8 content at error correction
 * level H into a BitMatrix and turn it into an ARGB bitmap through toBitmap. The logo variant then
 * draws a scaled logo over the center. createQRCode passes WriterException to the caller, while
 * createQRCodeWithLogo logs it and returns null.
 */
package com.example.commonlib.commonutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码（ZXing），可在中间放 logo
 */
public class QrCodeUtil {

    /**
     * 默认边长（px）
     */
    private static final int DEFAULT_SIZE = 500;

    /**
     * 生成不带 logo 的二维码
     *
     * @param content    内容
     * @param size       边长（px）
     * @param color      深色模块的颜色，如 "#ff000000"（内容按 UTF-8 编码）
     */
    public static Bitmap createQRCode(String content, int size, String color) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H recovers the most damaged modules, which keeps the code readable when a logo
        // covers its center.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        // Color.parseColor throws IllegalArgumentException for a malformed color string.
        return toBitmap(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints), Color.parseColor(color));
    }

    /**
     * 生成中间带 logo 的二维码（默认边长，边距 1），失败返回 null
     */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        return createQRCodeWithLogo(content, DEFAULT_SIZE, logo, 1);
    }

    /**
     * 生成中间带 logo 的二维码，logo 占边长的 1/5；失败返回 null
     *
     * @param margin 白边宽度（二维码模块数）
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo, int margin) {
        // Empty content or a non-positive size returns null before ZXing is called.
        if (content == null || content.length() == 0 || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, margin);
            // This variant always draws dark modules in black.
            Bitmap qr = toBitmap(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints), Color.BLACK);
            if (logo == null) {
                return qr;
            }
            Canvas canvas = new Canvas(qr);
            // For size 500 the logo is 100 px square at left and top 200, covering 200 to 300; it
            // is stretched to that square whatever its aspect ratio.
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            int top = (size - logoSize) / 2;
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
            return qr;
        } catch (WriterException e) {
            MLog.e("QrCodeUtil", "createQRCodeWithLogo: " + e);
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix, int dark) {
        // Taken from the matrix because ZXing can return a larger matrix than requested when the
        // size is too small for the content.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: module (x, y) sits at y * width + x; set modules get the dark
                // color and all others white.
                pixels[y * width + x] = matrix.get(x, y) ? dark : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

/*
 * Reads QR code text from a Bitmap with ZXing by trying up to three binarizations of one luminance
 * source in order and stopping at the first success. One MultiFormatReader is configured once with
 * hints and reused for every attempt; decode resets it after each try. If all three attempts fail,
 * the result is null.
 */
package com.example.commonlib.commonutil.autoSdkUtils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片中的二维码（ZXing）
 */
public class QRCodeDecoder {

    /**
     * 依次用 HybridBinarizer、GlobalHistogramBinarizer、反色图像识别；识别不出时返回 null
     */
    public static String enhancedDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array holds width × height ARGB ints; a stride equal to width packs rows without
        // gaps, so large bitmaps need this full copy in memory.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy, POSSIBLE_FORMATS limits the search to QR codes,
        // and CHARACTER_SET tells ZXing how to decode byte-mode text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);

        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = decode(reader, new BinaryBitmap(new HybridBinarizer(source)));
        if (result == null) {
            // GlobalHistogramBinarizer uses one global threshold, which can succeed on images
            // where the hybrid local thresholds fail.
            result = decode(reader, new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        }
        if (result == null) {
            // The inverted source lets light-on-dark codes decode.
            result = decode(reader, new BinaryBitmap(new HybridBinarizer(source.invert())));
        }
        return result == null ? null : result.getText();
    }

    private static Result decode(MultiFormatReader reader, BinaryBitmap binaryBitmap) {
        try {
            // decodeWithState keeps the hints set earlier, whereas plain decode(image) would clear
            // them.
            return reader.decodeWithState(binaryBitmap);
        } catch (NotFoundException e) {
            return null;
        } finally {
            // reset runs in finally, so reader state is cleared after every attempt, whether it
            // succeeded or not.
            reader.reset();
        }
    }
}

/*
 * Copies one slice of a file into a new temporary file and reports progress, the result or the
 * failure through a listener. The constructor stores the slice's part number, stride and length,
 * and run() does the whole job synchronously on whatever thread executes this Runnable. The start
 * offset comes from the part number and stride. At most part_length bytes are copied from there
 * into a uniquely named file in the app's temp directory, and a CutPartResult carrying the temp
 * path and the request values goes to onSuccess. All listener callbacks fire on that same worker
 * thread.
 */
package com.example.commonlib.commonutil;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class CutFileAndGetPartThread implements Runnable {

    /**
     * log tag
     */
    private static final String TAG = CutFileAndGetPartThread.class.getSimpleName();
    /**
     * 源文件
     */
    private File mOriginalFile;
    /**
     * 源文件内划分的第几份
     */
    private int part_number;
    /**
     * 源文件内划分的每份的跨度，用于计算起始位置
     */
    private int part_size;

    /**
     * 源文件内划分的每份的大小
     */
    private int part_length;

    private CutFileListener mListener;
    private Context mContext;

    /**
     * Only stores its arguments and wraps the path in a File; nothing is opened or checked until
     * run() is called.
     */
    public CutFileAndGetPartThread(Context context, int part_number, int part_size, int part_length, String originalFilePath, CutFileListener listener) {
        this.part_number = part_number;
        this.part_size = part_size;
        this.part_length = part_length;
        mOriginalFile = new File(originalFilePath);
        mListener = listener;
        mContext = context;
        MLog.e("-------size>",part_number+"");
    }


    private void cutFile() {

        // Each failure before copying is reported through onFail and nothing else happens, so the
        // listener must be non-null.
        if (mOriginalFile == null || !mOriginalFile.exists()) {
            mListener.onFail(new Exception("文件不存在"));
        } else if (!mOriginalFile.isFile()) {
            mListener.onFail(new Exception("不是一个文件"));
        } else {
            MessageDigest md5 = null;
            // The buffer holds one whole part, so a single read may fill it, but the loop below
            // copes with short reads.
            byte[] bytes = new byte[part_length];
            int offset;
            FileInputStream originalFileInputStream = null;
            FileOutputStream tempFileOutputStream = null;
            int len = 0;
            File tempPartFile;
            try {
                md5 = MessageDigest.getInstance("MD5");
                tempPartFile = getUploadCutPartTempFile(mContext);
                originalFileInputStream = new FileInputStream(mOriginalFile);
                tempFileOutputStream = new FileOutputStream(tempPartFile);

                // Parts are numbered from 1: part 3 with a stride of 1024 starts at byte 2048.
                offset = (part_number - 1) * part_size;
                long skip_offset = originalFileInputStream.skip(offset);
                // A short skip, for example when the offset lies past the end of the file, is only
                // logged, and reading continues from wherever the stream actually stands.
                if (skip_offset != offset) {
                    MLog.e(TAG, "run: 请求跳过字节数：" + offset + "实际跳过字节数：" + skip_offset);
                }

                // The variable offset is reused here as the count of bytes just read. Limiting
                // each read to part_length - len keeps the total from ever exceeding part_length.
                // The loop ends at end of file, so a final part may be shorter, or once exactly
                // part_length bytes have been copied.
                while ((offset = originalFileInputStream.read(bytes, 0, part_length - len)) != -1) {

                    tempFileOutputStream.write(bytes, 0, offset);

                    md5.update(bytes);

                    len += offset;

                    // Progress is a percentage of the requested length, computed in long so that
                    // len * 100 cannot overflow int: 250 of 1000 bytes gives 25.
                    mListener.onProgress((int) ((long) len * 100 / part_length));

                    if (len == part_length) {
                        break;
                    }
                }

                tempFileOutputStream.flush();
                // The result carries the requested part_length, not the number of bytes actually
                // written.
                CutPartResult res = new CutPartResult();
                res.setPartFilePath(tempPartFile.getPath());
                res.setPart_length(part_length);
                res.setPart_number(part_number);
                res.setPart_size(part_size);
                mListener.onSuccess(res);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                mListener.onFail(e);
            } catch (IOException e) {
                e.printStackTrace();
                mListener.onFail(e);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                mListener.onFail(e);
            } finally {
                // Both streams are closed on every path, and a close failure is only printed, so
                // onSuccess or onFail has already fired by then.
                if (originalFileInputStream != null) {
                    try {
                        originalFileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (tempFileOutputStream != null) {
                    try {
                        tempFileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private File getUploadCutPartTempFile(Context mContext) throws IOException {
        // The name is the current millis followed by a random number from 0 to 999, which makes a
        // clash within the same millisecond unlikely.
        String fileName = Long.toString(System.currentTimeMillis()) + new Random().nextInt(1000) + ".text";
        File defaultDir = FileTool.getAppTempFileDefaultDir(mContext);


        File file = new File(defaultDir, fileName);
        if (!file.exists()) {
            boolean newFile = file.createNewFile();
            // A failed create is only logged and the File is still returned, so any error surfaces
            // when the FileOutputStream opens it.
            if (!newFile) {
                MLog.e(TAG, "getUploadCutPartTempFile: 创建文件失败 path:" + file.getPath());
            }
        }
        return file;
    }

    @Override
    public void run() {
        cutFile();
    }

    public interface CutFileListener {
        void onSuccess(CutPartResult result);

        void onProgress(int progress);

        void onFail(Exception e);
    }

    /**
     * A plain holder handed to onSuccess; cutFile fills the path, number, stride and length.
     */
    public static class CutPartResult {
        /// 当前请求流量
        private int part_size;
        /// 每次要请求的流量
        private int part_length;
        /// 临时文件路径
        private File tempPartFile;
        /// 当前是第几次请求(一次请求代表划分的几个文件)
        private int part_number;
        /// 临时文件路径
        private String partFilePath;

        public String getPartFilePath() {
            return partFilePath;
        }

        public void setPartFilePath(String partFilePath) {
            this.partFilePath = partFilePath;
        }

        public int getPart_size() {
            return part_size;
        }

        public void setPart_size(int part_size) {
            this.part_size = part_size;
        }

        public int getPart_length() {
            return part_length;
        }

        public void setPart_length(int part_length) {
            this.part_length = part_length;
        }

        public File getTempPartFile() {
            return tempPartFile;
        }

        public void setTempPartFile(File tempPartFile) {
            this.tempPartFile = tempPartFile;
        }

        public int getPart_number() {
            return part_number;
        }

        public void setPart_number(int part_number) {
            this.part_number = part_number;
        }

        @Override
        public String toString() {
            return "partFilePath = " + partFilePath + "r/" +
                    "tempPartFile = " + tempPartFile + "/r" +
                    "part_number = " + part_number + "/r" +
                    "part_length = " + part_length;
        }
    }
}

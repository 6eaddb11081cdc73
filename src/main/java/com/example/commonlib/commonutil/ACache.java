/*
 * Stores strings and Serializable objects as one file per key, under a directory whose instance is
 * shared. Each put turns the value into bytes (UTF-8, or Java serialization) and writes it through
 * writeBytes. Each get reads the bytes through readBytes and turns them back. Both are
 * synchronized on the instance, and get(File) returns one instance per directory, so reads and
 * writes to one directory through this class are serialized within the process. Missing keys,
 * failed reads and failed writes are reported as null or logged; no exception is thrown to the
 * caller.
 */
package com.example.commonlib.commonutil;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个 key 一个文件，放在 cacheDir/ACache 下，可存字符串和可序列化对象。
 */
public class ACache {

    private static final String CACHE_DIR_NAME = "ACache";
    /**
     * Maps an absolute directory path to its single instance, so get(context) called twice returns
     * the same object.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), CACHE_DIR_NAME));
    }

    /**
     * Static synchronized, so two threads asking for the same new directory do not each create an
     * instance.
     */
    public static synchronized ACache get(File cacheDir) {
        ACache cache = INSTANCES.get(cacheDir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(cacheDir);
            INSTANCES.put(cacheDir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * The file name is the key's String.hashCode in decimal. For example, key "a" is stored in a
     * file named "97".
     */
    private File fileOf(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    // ---------------------------------------------------------------- String

    public void put(String key, String value) {
        // Storing null deletes the entry, so a later getAsString returns null.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            writeBytes(key, value.getBytes("UTF-8"));
        } catch (IOException e) {
            MLog.e("ACache", "put " + key + ": " + e);
        }
    }

    /**
     * 没有缓存时返回 null
     */
    public String getAsString(String key) {
        // readBytes returns null both when the file is missing and when it cannot be read.
        byte[] data = readBytes(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- Serializable

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The object is first serialized fully into memory, so a NotSerializableException is
        // raised before any write and leaves the old file unchanged.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            writeBytes(key, bos.toByteArray());
        } catch (IOException e) {
            MLog.e("ACache", "put " + key + ": " + e);
        }
    }

    /**
     * 没有缓存或读取失败时返回 null
     */
    public Object getAsObject(String key) {
        byte[] data = readBytes(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            MLog.e("ACache", "getAsObject " + key + ": " + e);
            return null;
        }
    }

    /**
     * Returns false when no file existed for the key.
     */
    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    // ---------------------------------------------------------------- 文件读写

    private synchronized void writeBytes(String key, byte[] data) throws IOException {
        // Recreates the directory in case it was removed after construction, for example when the
        // system clears the app cache.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // FileOutputStream truncates the file, so a put replaces the whole old value.
        FileOutputStream out = new FileOutputStream(fileOf(key));
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    private synchronized byte[] readBytes(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Reads in 4096-byte chunks until read returns -1, so files of any length are
                // loaded whole into memory.
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                return bos.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Wraps RSA with PKCS#1 padding around a public and a private key field held per instance. The
 * constructor fills both fields by Base64-decoding stored key text through loadPublicKey and
 * loadPrivateKey. The public encodeData, encodeDataPrivate, decodeData and decodeDataPrivate
 * methods read those fields through the getters. Each encode Base64-encodes the UTF-8 text,
 * encrypts those Base64 bytes with one key and Base64-encodes the cipher bytes into a string, and
 * each decode reverses the layers with the other key. The public methods print failures and return
 * an empty string instead of throwing, while test runs both directions and writes ciphertext under
 * the app file directory.
 */
package com.example.commonlib.commonutil;

import Decoder.BASE64Decoder;

import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils;
import com.example.commonlib.widget.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils {
    /**
     * Tag passed to MLog by the constructor.
     */
    private static final String TAG = "RsaUtils";

    public static final String SIGNATURE_ALGORITHM = "";

    public static final String KEY_ALGORITHM = "RSA";
    private static final String PUBLIC_KEY = "RSAPublicKey";
    private static final String PRIVATE_KEY = "RSAPrivateKey";
    private static final int MAX_DECRYPT_BLOCK = 128;
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * Set by loadPublicKey or genKeyPair and read through getPublicKey; it stays null if loading
     * fails.
     */
    private RSAPublicKey publicKey;
    private RSAPrivateKey privateKey;
    /**
     * Lookup table mapping a 4-bit value from 0 to 15 to its lowercase hex digit, used by
     * byteArrayToString.
     */
    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * Base64 key text handed to loadPublicKey by the constructor.
     */
    private static final String DEFAULT_PUBLIC_KEY = "";

    private static final String DEFAULT_PRIVATE_KEY = "";

    /**
     * 载入默认的公钥和私钥
     */
    public RsaUtils() {
        // Each key loads in its own try, so a failed public key does not stop the private key from
        // loading; failures are only logged and leave that field null.
        try {
            this.loadPublicKey(DEFAULT_PUBLIC_KEY);
        } catch (Exception e) {
            MLog.i(TAG, "加载公钥失败," + e.getMessage());
        }
        try {
            this.loadPrivateKey(DEFAULT_PRIVATE_KEY);
            MLog.i(TAG, "加载私钥成功");
        } catch (Exception e) {
            MLog.i(TAG, "" + e.getMessage());
        }
    }

    //字节数组转成以空格分隔的十六进制字符串
    private static String byteArrayToString(byte[] data) {
        // Example: bytes {0x1F, (byte) 0xA0} give "1f a0", and an empty array gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // 取出字节的高四位 作为索引得到相应的十六进制标识符 注意无符号右移
            stringBuilder.append(HEX_CHAR[(data[i] & 0xf0) >>> 4]);
            // 取出字节的低四位 作为索引得到相应的十六进制标识符
            stringBuilder.append(HEX_CHAR[(data[i] & 0x0f)]);
            // Adds a separator only between bytes, so the result has no trailing space.
            if (i < data.length - 1) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 解密
     */
    private byte[] decrypt(RSAPrivateKey privateKey, byte[] encrypted)
            throws Exception {
        // Rejects a null key before getEncoded would be called on it.
        if (privateKey == null) {
            throw new Exception("");
        }
        try {
            // Rebuilds a PrivateKey from the key's PKCS#8 encoding through KeyFactory before
            // initialising the cipher.
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec5 = new PKCS8EncodedKeySpec(
                    privateKey.getEncoded());
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateK = keyFactory
                    .generatePrivate(pkcs8EncodedKeySpec5);
            // The transformation must match the one in encrypt so that ciphertext from one
            // decrypts with the other.
            Cipher cipher = Cipher
                    .getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateK);
            return cipher
                    .doFinal(encrypted);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此解密算法");
        } catch (NoSuchPaddingException e) {
            // A missing padding scheme is printed and yields null rather than an exception, so
            // callers must handle a null result.
            e.printStackTrace();
            return null;
        } catch (InvalidKeyException e) {
            throw new Exception("");
        } catch (IllegalBlockSizeException e) {
            // The whole input goes to one doFinal call, so ciphertext whose length does not fit a
            // single block for this key fails here.
            throw new Exception("密文长度非法");
        } catch (BadPaddingException e) {
            throw new Exception("密文数据已损坏");
        }
    }

    /**
     * 公钥解密，失败时返回null
     */
    private static byte[] decryptByRSA1(RSAPublicKey publicKey, byte[] encrypted) {
        // Decrypts with the public key, the counterpart of encryptByRSA1; every exception,
        // including the one from a null key, is swallowed and yields null.
        try {
            java.security.spec.X509EncodedKeySpec bobPubKeySpec = new java.security.spec.X509EncodedKeySpec(
                    publicKey.getEncoded());
            KeyFactory keyFactory;
            keyFactory = KeyFactory.getInstance("RSA");
            //取公钥匙对象
            PublicKey key2;
            key2 = keyFactory.generatePublic(bobPubKeySpec);
            Cipher cipher2;
            cipher2 = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher2.init(Cipher.DECRYPT_MODE, key2);
            return cipher2.doFinal(encrypted);

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 加密
     */
    private byte[] encrypt(RSAPublicKey publicKey, byte[] plainTextData)
            throws Exception {
        // Rejects a null key with a message before any cipher work.
        if (publicKey == null) {
            throw new Exception("加密公钥为空, 请设置");
        }
        try {
            // Follows the same key-rebuild path as decrypt, using the X.509 encoding that public
            // keys carry.
            java.security.spec.X509EncodedKeySpec bobPubKeySpec = new java.security.spec.X509EncodedKeySpec(
                    publicKey.getEncoded());
            KeyFactory keyFactory;
            keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key2;
            key2 = keyFactory.generatePublic(bobPubKeySpec);
            Cipher cipher2;
            cipher2 = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher2.init(Cipher.ENCRYPT_MODE, key2);
            return cipher2.doFinal(plainTextData);
        } catch (NoSuchAlgorithmException e2) {
            throw new Exception("无此加密算法");
        } catch (NoSuchPaddingException e1) {
            e1.printStackTrace();
            return null;
        } catch (InvalidKeyException e) {
            throw new Exception("");
        } catch (IllegalBlockSizeException e) {
            // Plaintext longer than one block for the key size fails here. Callers Base64-encode
            // first, so the limit applies to the encoded length, which is about four thirds of the
            // UTF-8 bytes plus line breaks.
            throw new Exception("明文长度非法");
        } catch (BadPaddingException e) {
            throw new Exception("明文数据已损坏");
        }
    }



    /**
     * 私钥加密，失败时返回null
     */
    private static byte[] encryptByRSA1(RSAPrivateKey privateK, byte[] content) {
        // Each failure prints an empty line and falls through to return null.
        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec5 = new PKCS8EncodedKeySpec(
                    privateK.getEncoded());
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory
                    .generatePrivate(pkcs8EncodedKeySpec5);
            Cipher cipher;
            cipher = Cipher
                    .getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            byte[] data = cipher.doFinal(content);
            return data;
        } catch (NoSuchAlgorithmException e) {
            System.out.println("");
        } catch (InvalidKeyException e) {
            System.out.println("");
        } catch (IllegalBlockSizeException e) {
            System.out.println("");
        } catch (BadPaddingException e) {
            System.out.println("");
        } catch (Exception e) {
            System.out.println("");
        }
        return null;
    }

    /**
     * 本地自己生成秘钥
     */
    private void genKeyPair() {
        // Replaces both key fields with a freshly generated pair, overwriting any keys loaded
        // earlier.
        KeyPairGenerator keyPairGen = null;
        try {
            keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Sets the key size to 1024 bits, seeded from a new SecureRandom.
        keyPairGen.initialize(1024, new SecureRandom());
        KeyPair keyPair = keyPairGen.generateKeyPair();
        this.privateKey = (RSAPrivateKey) keyPair.getPrivate();
        this.publicKey = (RSAPublicKey) keyPair.getPublic();
    }


    private RSAPrivateKey getPrivateKey() {
        return this.privateKey;
    }


    private RSAPublicKey getPublicKey() {
        return this.publicKey;
    }

    private static String getSdCardPath() {
        // Resolves the app file directory through StorageUtils using the application instance;
        // test writes its files under rsa_test inside it.
        File baseDir = StorageUtils.getFileDir(BaseApplication.isIntance);
        return baseDir.getAbsolutePath();
    }

    /**
     * 载入私钥
     *
     * @param privateKey 私钥
     * @throws Exception
     */
    private void loadPrivateKey(String privateKey) throws Exception {
        try {
            // The key text must be Base64 of a PKCS#8 private key. Each checked failure is
            // rethrown as a plain Exception, and a NullPointerException raised while decoding
            // becomes "私钥数据为空".
            BASE64Decoder base64Decoder = new BASE64Decoder();
            byte[] buffer = base64Decoder.decodeBuffer(privateKey);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            this.privateKey = (RSAPrivateKey) keyFactory
                    .generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("");
        } catch (InvalidKeySpecException e) {
            throw new Exception("");
        } catch (IOException e) {
            throw new Exception("");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    /**
     * 载入公钥
     *
     * @param publicKey 公钥
     * @throws Exception
     */
    private void loadPublicKey(String publicKey) throws Exception {
        try {
            BASE64Decoder base64Decoder = new BASE64Decoder();
            // The key text must be Base64 of an X.509-encoded public key; failures are rethrown
            // the same way as in loadPrivateKey.
            byte[] buffer = base64Decoder.decodeBuffer(publicKey);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            this.publicKey = (RSAPublicKey) keyFactory
                    .generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("");
        } catch (InvalidKeySpecException e) {
            throw new Exception("");
        } catch (IOException e) {
            throw new Exception("");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    public static void test() throws Exception {
        // The constructor already loads the default keys. The calls below load key text again,
        // each in its own try so that one failure does not block the other.
        RsaUtils rsaTest = new RsaUtils();
        try {
            rsaTest.loadPublicKey("");
            System.out.println("加载公钥成功");
        } catch (Exception e) {
            System.err.println(e.getMessage());
            System.err.println("加载公钥失败");
        }
        try {
            rsaTest.loadPrivateKey("");
            System.out.println("加载私钥成功");
        } catch (Exception e) {
            System.err.println(e.getMessage());
            System.err.println("");
        }
        long a = System.currentTimeMillis();
        System.out.println(a);
        System.out.println("" + "");
        try {
            // 加密
            rsaTest.testPublicPrivate(rsaTest, "");
            // Runs only if testPublicPrivate returned without throwing.
            rsaTest.testPrivatePublic(rsaTest, "");

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * 私钥加密公钥解密
     */
    private void testPrivatePublic(RsaUtils testRSA, String message)
            throws Exception {
        //加密
        byte[] cipherData = encryptByRSA1(testRSA.getPrivateKey(),
                android.util.Base64.encode(message.getBytes("UTF-8"), android.util.Base64.DEFAULT));
        // The cipher bytes are Base64-encoded for printing and storage, then decoded back before
        // decryption, so decryption starts from the same text form a receiver would get.
        String str=new String(android.util.Base64.encode(cipherData,
                android.util.Base64.DEFAULT),"UTF-8");
        System.out.println(str);
        // 保存密文到本地
        String path2 = getSdCardPath();
        // The rsa_test directory must already exist, since FileOutputStream does not create parent
        // directories and throws FileNotFoundException otherwise.
        FileOutputStream fos2 = new FileOutputStream(
                path2 + "/rsa_test/from_private");
        // This file receives the Base64 text of the ciphertext, while testPublicPrivate writes the
        // raw cipher bytes.
        fos2.write(android.util.Base64.encode(cipherData, android.util.Base64.DEFAULT), 0, android.util.Base64.encode(cipherData, android.util.Base64.DEFAULT).length);
        fos2.close();
        // 解密
        byte[] dddd = android.util.Base64.decode(str.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        byte[] plainData = decryptByRSA1(testRSA.getPublicKey(), dddd);

        // Undoes the Base64 layer added before encryption to recover the UTF-8 message bytes.
        plainData = android.util.Base64.decode(plainData, android.util.Base64.DEFAULT);
        System.out.println("" + new String(plainData, "UTF-8"));
    }

    /**
     * 公钥加密私钥解密
     *
     * @throws Exception
     */
    private void testPublicPrivate(RsaUtils testRSA, String message) throws Exception {

        // Base64-encodes the message before encryption, the same layering that encodeData uses.
        byte[] d = android.util.Base64.encode(message.getBytes("UTF-8"),
                android.util.Base64.DEFAULT);
        // 公钥加密
        byte[] cipherData = testRSA.encrypt(testRSA.getPublicKey(), d);
        String str=new String(android.util.Base64.encode(cipherData,
                android.util.Base64.DEFAULT),"UTF-8");
        System.out.println(str);
        // 保存密文到本地
        String path2 = getSdCardPath();
        FileOutputStream fos2 = new FileOutputStream(
                path2 + "/rsa_test/from_public");
        // Writes the raw cipher bytes, not their Base64 form.
        fos2.write(cipherData);
        fos2.close();
        // 私钥解密
        byte[] dddd = android.util.Base64.decode(str.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        byte[] plainData = testRSA.decrypt(testRSA.getPrivateKey(), dddd);

        plainData = android.util.Base64.decode(plainData, android.util.Base64.DEFAULT);
        System.out.println("" + new String(plainData, "UTF-8"));
    }


    /**
     * App端公钥解密
     */
    public String decodeData(String data) {
        // Expects the output of encodeDataPrivate, which is Base64 text of a ciphertext made with
        // the matching private key. The result is the original UTF-8 text, and str stays empty if
        // any step throws.
        byte[] plainData;
        String str="";
        try {
            plainData = android.util.Base64.decode(data.getBytes("UTF-8"), android.util.Base64.DEFAULT);
            plainData = decryptByRSA1(getPublicKey(), plainData);
            plainData = android.util.Base64.decode(plainData, android.util.Base64.DEFAULT);
            str=new String(plainData,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * App端私钥解密
     */
    public String decodeDataPrivate(String data) {
        // Reverses encodeData: Base64-decode, decrypt with the private key, then Base64-decode
        // again; any exception leaves the empty string.
        byte[] plainData;
        String str="";
        try {
            plainData = android.util.Base64.decode(data.getBytes("UTF-8"), android.util.Base64.DEFAULT);
            plainData = decrypt(getPrivateKey(), plainData);
            plainData = android.util.Base64.decode(plainData, android.util.Base64.DEFAULT);
            str=new String(plainData,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * APP端加密
     */
    public String encodeData(String data) {
        // Example: "hi" becomes UTF-8 bytes 68 69, then "aGk=" plus the newline that
        // Base64.DEFAULT appends. Those bytes are encrypted with the public key, and the cipher
        // bytes are Base64-encoded again into the returned string.
        byte[] cipherData;
        String str="";
        try {
            cipherData = android.util.Base64.encode(data.getBytes("UTF-8"), android.util.Base64.DEFAULT);

            cipherData = encrypt(getPublicKey(), cipherData);

            str = new String(android.util.Base64.encode(cipherData, android.util.Base64.DEFAULT), "UTF-8");
            System.out.println(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * APP私钥加密
     */
    public String encodeDataPrivate(String data) {
        // Uses the same layering as encodeData but encrypts with the private key through
        // encryptByRSA1. A null cipher result makes the next Base64.encode throw, so the empty
        // string is returned.
        byte[] cipherData;
        String str="";
        try {
            cipherData = android.util.Base64.encode(data.getBytes("UTF-8"), android.util.Base64.DEFAULT);
            cipherData = encryptByRSA1(getPrivateKey(), cipherData);

            str = new String(android.util.Base64.encode(cipherData, android.util.Base64.DEFAULT), "UTF-8");
            System.out.println(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


}

/*
 * Encrypts text with AES under a key the caller supplies and returns Base64; every failure gives
 * "", the same as empty input.
 */
package com.yb.ballworld.baselib.utils.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 字符串加密
 */
public class StringParser {

    /**
     * The text AES-encrypted (ECB, PKCS5 padding) with the 16-byte key, as Base64; "" for an empty
     * text or when it can't be encrypted.
     */
    public static String encrypt(String text, String key) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are the AES key, so they must be 16, 24 or 32 bytes long;
            // other lengths or a null key throw inside the try and give "".
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the output on one line with no trailing newline.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

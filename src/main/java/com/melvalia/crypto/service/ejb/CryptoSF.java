/*
 * Offers AES encryption and decryption of text as Base64 strings, and SHA-256 hashing as lowercase
 * hex, as a stateless session bean. encode and decode each build a fresh cipher from secretKey
 * through getCipher, so secretKey must be set before either is called; shaEncode does not use it.
 * Every failure is wrapped in a CryptoException. The encode and shaEncode messages hide the input
 * as ***, while the decode message carries the cipher text.
 */
package com.melvalia.crypto.service.ejb;

import com.melvalia.crypto.service.exception.CryptoException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.ejb.Stateless;

/**
 * Crypto Service facade session bean: AES encode and decode, SHA-256 encode
 */
@Stateless
public class CryptoSF implements CryptoSFRemote {

    /** 128-bit AES key as Base64 text, set in CryptoBD_Config.xml */
    private String secretKey;

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public String encode(String clearText) throws CryptoException {
        try {
            // Text is turned into bytes as UTF-8 here and decode turns bytes back with UTF-8, so
            // non-ASCII text such as "Grüße" comes back unchanged.
            byte[] cipherBytes = getCipher(Cipher.ENCRYPT_MODE).doFinal(clearText.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(cipherBytes);
        } catch (Exception e) {
            throw new CryptoException("encode(clearText = ***) - Catch Exception", e);
        }
    }

    @Override
    public String decode(String cipherText) throws CryptoException {
        try {
            byte[] clearBytes = getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(cipherText));
            return new String(clearBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new CryptoException(new StringBuilder("decode(cipherText = ").append(cipherText)
                    .append(") - Catch Exception").toString(), e);
        }
    }

    @Override
    public String shaEncode(String clearText) throws CryptoException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(clearText.getBytes(StandardCharsets.UTF_8));
            // Sign 1 reads the digest as a positive number. The zero padding to 64 digits keeps
            // leading zero bytes, so a digest starting with 0x00 still gives 64 hex characters
            // rather than 62.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new CryptoException("shaEncode(clearText = ***) - Catch Exception", e);
        }
    }

    /**
     * Get an AES cipher initialized with the secret key
     * 
     * @param mode
     *            Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
     * @return Cipher
     */
    private Cipher getCipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        // The key text is decoded again on each call; a 128-bit key is 16 bytes, written as 24
        // Base64 characters.
        cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(secretKey), "AES"));
        return cipher;
    }

}

package com.melvalia.crypto.service.ejb;

import com.melvalia.crypto.service.exception.CryptoException;

import javax.ejb.Remote;

/**
 * Crypto Service facade remote interface
 */
@Remote
public interface CryptoSFRemote {

    /**
     * Encode given plain text
     * 
     * @param clearText
     *            plain text
     * @return cipher text
     * @throws CryptoException
     */
    String encode(String clearText) throws CryptoException;

    /**
     * Decode given cipher text
     * 
     * @param cipherText
     *            cipher text
     * @return plain text
     * @throws CryptoException
     */
    String decode(String cipherText) throws CryptoException;

    /**
     * Sha encode given plain text
     * 
     * @param clearText
     *            plain text
     * @return SHA encoded text
     * @throws CryptoException
     */
    String shaEncode(String clearText) throws CryptoException;

}

package com.melvalia.crypto.service.exception;

/**
 * Crypto Service exception
 */
public class CryptoException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message
     *            detail message
     */
    public CryptoException(String message) {
        super(message);
    }

    /**
     * @param message
     *            detail message
     * @param cause
     *            cause
     */
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }

}

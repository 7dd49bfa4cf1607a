package com.melvalia.crypto.service.delegate;

import com.melvalia.crypto.service.ejb.CryptoSFRemote;
import com.melvalia.crypto.service.exception.CryptoException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Crypto Service Business Delegate
 */
public class CryptoBD {

    private static final Logger logger = Logger.getLogger(CryptoBD.class);

    /**
     * Built once when the class loads. If the Spring config cannot be loaded, class initialization
     * fails, and every later use of CryptoBD fails with it.
     */
    private static final CryptoBD instance = new CryptoBD("CryptoBD_Config.xml");

    private ClassPathXmlApplicationContext context;

    private CryptoBD(String configLocation) {
        this.context = new ClassPathXmlApplicationContext(configLocation);
    }

    /**
     * Return the singleton CryptoBD instance
     * 
     * @return CryptoBD instance
     */
    public static CryptoBD getInstance() {
        return instance;
    }

    /**
     * Encode given plain text
     * 
     * @param clearText
     *            plain text
     * @return cipher text
     * @throws Exception
     *             CryptoException
     */
    public String encode(String clearText) throws Exception {

        // Null, empty and whitespace-only text are rejected before any remote lookup. The message
        // can only ever echo a blank value.
        if (StringUtils.isBlank(clearText)) {
            throw new CryptoException(new StringBuilder("encode(clearText = ").append(clearText).append(") - clearText is blank")
                    .toString());
        }

        try {
            // The lookup sits inside the try, so a missing bean or a failed remote lookup also
            // comes back as a CryptoException.
            return getCryptoSFRemote().encode(clearText);
        } catch (Exception e) {
            // plain text is masked so it never reaches logs or callers' messages
            logger.error("encode(clearText = ***) - Catch Exception", e);
            throw new CryptoException("encode(clearText = ***) - Catch Exception", e);
        }

    }

    /**
     * Decode given cipher text
     * 
     * @param cipherText
     *            cipher text
     * @return plain text
     * @throws Exception
     *             CryptoException
     */
    public String decode(String cipherText) throws Exception {

        // Same blank rule as encode. Blank cipher text never reaches the facade.
        if (StringUtils.isBlank(cipherText)) {
            throw new CryptoException(new StringBuilder("decode(cipherText = ").append(cipherText).append(") - cipherText is blank")
                    .toString());
        }

        try {
            return getCryptoSFRemote().decode(cipherText);
        } catch (Exception e) {
            logger.error(new StringBuilder("decode(cipherText = ").append(cipherText).append(") - Catch Exception").toString(), e);
            throw new CryptoException(new StringBuilder("decode(cipherText = ").append(cipherText)
                    .append(") - Catch Exception").toString(), e);
        }

    }

    /**
     * Sha encode given plain text
     * 
     * @param clearText
     *            plain text
     * @return SHA encoded text
     * @throws Exception
     *             CryptoException
     */
    public String shaEncode(String clearText) throws Exception {

        if (StringUtils.isBlank(clearText)) {
            throw new CryptoException(new StringBuilder("shaEncode(clearText = ").append(clearText).append(") - clearText is blank")
                    .toString());
        }

        try {
            return getCryptoSFRemote().shaEncode(clearText);
        } catch (Exception e) {
            // plain text is masked so it never reaches logs or callers' messages
            logger.error("shaEncode(clearText = ***) - Catch Exception", e);
            throw new CryptoException("shaEncode(clearText = ***) - Catch Exception", e);
        }
    }

    /**
     * Get Crypto facade remote from the Spring context
     * 
     * @return CryptoSFRemote
     */
    private CryptoSFRemote getCryptoSFRemote() {
        // The name must match the bean id in CryptoBD_Config.xml. A bean of another type makes
        // this cast throw, and the callers wrap that in a CryptoException.
        return (CryptoSFRemote) context.getBean("cryptoSFRemote");
    }

}

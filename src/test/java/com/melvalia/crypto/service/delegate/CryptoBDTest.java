/*
 * Checks the crypto calls made through the CryptoBD singleton: an encode/decode round trip, a
 * fixed SHA-256 result, refusal of blank input, and failure on text that is not cipher text.
 */
package com.melvalia.crypto.service.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.melvalia.crypto.service.exception.CryptoException;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class CryptoBDTest {

    private final CryptoBD crypto = CryptoBD.getInstance();

    @Test
    public void encodeThenDecodeGivesTextBack() throws Exception {
        // The second text has non-ASCII characters, so the round trip also checks that the text
        // survives as UTF-8.
        for (String text : new String[] { "some text", "Grüße, señor" }) {
            String cipherText = crypto.encode(text);
            assertNotEquals(text, cipherText);
            assertEquals(text, crypto.decode(cipherText));
        }
    }

    @Test
    public void shaEncodeGivesSha256Hex() throws Exception {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", crypto.shaEncode("abc"));
    }

    @Test
    public void blankTextIsRefused() {
        // Null, empty and whitespace-only text are each expected to be refused by all three calls.
        for (String text : new String[] { null, "", " \t" }) {
            assertBlankRefused(() -> crypto.encode(text));
            assertBlankRefused(() -> crypto.decode(text));
            assertBlankRefused(() -> crypto.shaEncode(text));
        }
    }

    @Test(expected = CryptoException.class)
    public void decodeOfTextThatIsNotCipherTextFails() throws Exception {
        crypto.decode("not cipher text");
    }

    private static void assertBlankRefused(ThrowingRunnable job) {
        // Refusal means a CryptoException whose message ends with "is blank".
        assertTrue(assertThrows(CryptoException.class, job).getMessage().endsWith("is blank"));
    }

}

package com.melvalia.crypto.example;

import com.melvalia.crypto.service.delegate.CryptoBD;

/**
 * Example caller: prints what CryptoBD returns for an operation (encode, decode or sha) and a text
 */
public class CryptoExample {

    public static void main(String[] args) throws Exception {
        CryptoBD crypto = CryptoBD.getInstance();
        String text = args.length > 1 ? args[1] : null;
        switch (args.length > 0 ? args[0] : "") {
        case "encode":
            System.out.println(crypto.encode(text));
            break;
        case "decode":
            System.out.println(crypto.decode(text));
            break;
        case "sha":
            System.out.println(crypto.shaEncode(text));
            break;
        default:
            throw new IllegalArgumentException("usage: encode|decode|sha TEXT");
        }
    }

}

package app.Fendetix.GeneraTuClave;

import java.security.MessageDigest;

public class sha {
    public static byte[] encryptSHA(final byte[] data,
                                    final String sha_algorithm)
            throws Exception {
        // An unknown algorithm name makes getInstance throw. MainActivity catches this, shows a
        // toast and makes no keys.
        MessageDigest messageDigest = MessageDigest.getInstance(sha_algorithm);
        messageDigest.update(data);
        return messageDigest.digest();
    }
}

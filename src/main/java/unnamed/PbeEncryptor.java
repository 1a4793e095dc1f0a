package unnamed;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Password encryption helper using PBE code (Password-Based Encryption).
 */
public final class PbeEncryptor {
    /**
     * Fixed salt used for the key derivation.
     */
    private static final byte[] salt = {
            (byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04,
            (byte) 0x05, (byte) 0x06, (byte) 0x07, (byte) 0x08
    };

    /**
     * The password from which the encryption key is derived.
     */
    private static final char[] password = "PBE_PASSWORD_PLACEHOLDER".toCharArray();

    /**
     * Perform the conversion of a normal password into one that can be stored.
     * This encoding process only makes it a little bit harder to read the passwords just
     * by looking at them.
     *
     * @param uncoded The normal password that needs to be encoded.
     * @return The encoded password as a HEX string, or null on error.
     */

    public static String encrypt(String uncoded) {
        try {
            // Create PBE parameter set
            PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, 20);
            // Create PBE Cipher
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password);
            SecretKeyFactory keyFac = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
            SecretKey pbeKey = keyFac.generateSecret(pbeKeySpec);
            Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
            pbeCipher.init(Cipher.ENCRYPT_MODE, pbeKey, pbeParamSpec);
            // Encrypt the cleartext
            byte[] ciphertext = pbeCipher.doFinal(uncoded.getBytes());
            return toHex(ciphertext);
        } catch (Exception ex) {
            AppLogger.logAt(AppLogger.severeLevel, "Error: " + ex);
            return null;
        }
    }

    /**
     * Perform the conversion of a byte array into a printable HEX string.
     *
     * @param buffer The byte array to be converted.
     * @return The string with the HEX values for each byte in the array.
     */
    private static String toHex(byte[] buffer) {
        StringBuffer hex = new StringBuffer();
        char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        for (byte b : buffer) {
            int high = ((int) b) & 0xf0;
            high = high >> 4;
            high &= 0xf;
            int low = (int) b & 0x0f;
            hex.append(hexChar[high]);
            hex.append(hexChar[low]);
        }
        return hex.toString();
    }
}

package deliver.amllt.cn;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtility {
    /**
     * DES-encrypts data (UTF-8) with the 8-byte key, which is also the CBC vector, and returns the
     * result as Base64 text on one line.
     */
    public static String encode(String key, String data) {
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(keyBytes, 0, 8));
            return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

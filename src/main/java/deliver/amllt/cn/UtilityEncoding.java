package deliver.amllt.cn;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UtilityEncoding {
    /**
     * Decodes %XX UTF-8 sequences as JavaScript's decodeURIComponent does; unlike URLDecoder, a
     * '+' stays '+'.
     */
    public static String decodeURIComponent(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}

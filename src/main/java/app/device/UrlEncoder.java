/*
 * Decodes percent-encoded text as UTF-8 and turns '+' into a space; a malformed escape throws
 * IllegalArgumentException.
 */
package app.device;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlEncoder {
    public static String decode(String value) throws UnsupportedEncodingException {
        return URLDecoder.decode(value, "UTF-8");
    }
}

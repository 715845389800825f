// Stand-in for the hidden-string decoder runtime that the obfuscator ships with the app: it is not part of
// the first commit and is not rebuilt here. It hands back the given bytes as text and decodes nothing.
package obfuscation.strings.runtime.decoder.impl;

import java.nio.charset.StandardCharsets;

public final class StringEncoder2 {
    public static String decode(byte[] bytes, int index) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

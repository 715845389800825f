// Stand-in for the hidden-string decoder runtime that the obfuscator ships with the app: it is not part of
// the first commit and is not rebuilt here. It hands back the given bytes as text and decodes nothing.
package u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;

import java.nio.charset.StandardCharsets;

public final class u6b1au77d8u8070u77d8u77d8 {
    public static String 欚矘聰矘矘(byte[] bytes, int index) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

/*
 * Decompresses a zlib-wrapped deflate byte array by inflating into a 1 KB chunk buffer and
 * collecting the chunks, returning the output, or null when inflation throws.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;

public class InflateUtils {

    public static byte[] inflate(byte[] bArr) {
        Inflater inflater = new Inflater();
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inflater.reset();
            inflater.setInput(bArr);
            // The input length only sets the starting capacity; the stream grows as needed.
            byteArrayOutputStream = new ByteArrayOutputStream(bArr.length);
            byte[] bArr2 = new byte[1024];
            while (!inflater.finished()) {
                int inflate = inflater.inflate(bArr2);
                // Incomplete input can never finish, so stop instead of spinning
                if (inflate == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                byteArrayOutputStream.write(bArr2, 0, inflate);
            }
            // Output decoded before a stop on incomplete input is still returned.
            bArr = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            bArr = null;
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // end() frees the inflater's native memory and runs on both the success and the failure
        // path.
        inflater.end();
        return bArr;
    }
}

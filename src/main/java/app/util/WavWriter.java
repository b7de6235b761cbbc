/*
 * Turns a raw PCM file into a WAV file by writing a 44-byte header built from the sample rate,
 * channel count and bit depth, then copying the PCM bytes behind it in 8 KB reads.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavWriter {
    public static void writePcmAsWav(String str, String str2, int i, int i2, int i3) throws IOException {
        File file = new File(str2);
        if (file.exists()) {
            file.delete();

        }
        // Byte rate is rate times channels times bits divided by 8, computed in int: 44100 Hz, 2
        // channels and 16 bits give 176400.
        long j = (long) ((((i * i2) * i3) / 8));
        byte[] bArr = new byte[8192];
        FileInputStream fileInputStream = new FileInputStream(str);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(str2);
            long size = fileInputStream.getChannel().size();
            // The data length is the PCM file size, and the chunk size adds the 36 header bytes
            // that follow the first eight.
            writeWavHeader(fileOutputStream, size, size + 36, i, i2, j);
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    fileInputStream.close();
                    fileOutputStream.close();
                    return;
                }
            }
        } finally {
            try {
                fileInputStream.close();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        }
    }

    public static void writeWavHeader(FileOutputStream fileOutputStream, long j, long j2, int i, int i2, long j3) throws IOException {
        // Block align and bit depth are derived back from the byte rate: 176400 / 44100 = 4 bytes
        // per frame and 4 * 8 / 2 = 16 bits; every multi-byte field is written low byte first.
        int blockAlign = (int) (j3 / i);
        int bits = blockAlign * 8 / i2;
        fileOutputStream.write(new byte[]{82, 73, 70, 70, (byte) ((int) (j2 & 255)), (byte) ((int) ((j2 >> 8) & 255)), (byte) ((int) ((j2 >> 16) & 255)), (byte) ((int) ((j2 >> 24) & 255)), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, 0, (byte) i2, 0, (byte) (i & 255), (byte) ((i >> 8) & 255), (byte) ((i >> 16) & 255), (byte) ((i >> 24) & 255), (byte) ((int) (j3 & 255)), (byte) ((int) ((j3 >> 8) & 255)), (byte) ((int) ((j3 >> 16) & 255)), (byte) ((int) ((j3 >> 24) & 255)), (byte) (blockAlign & 255), (byte) ((blockAlign >> 8) & 255), (byte) (bits & 255), (byte) ((bits >> 8) & 255), 100, 97, 116, 97, (byte) ((int) (j & 255)), (byte) ((int) ((j >> 8) & 255)), (byte) ((int) ((j >> 16) & 255)), (byte) ((int) ((j >> 24) & 255))}, 0, 44);
    }
}

/*
 * Builds tiny GIF files byte by byte with a four-colour palette whose red value marks each index,
 * decodes them with GifDecoder and compares the red of chosen pixels. The tests cover disposal,
 * transparency and delays, interlaced row order, and a colour table arriving over two reads
 * against a file cut inside it.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Animation;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;
import org.junit.Test;

public class GifDecoderTest {
    // Frame f: GCE packed byte, delay, x, width, height, image packed byte, pixels. Palette k has red k+1.
    static byte[] gif(int w, int h, int[]... frames) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Packed byte 0x81 declares a global table of 2^(1+1) = 4 colours, the 12 bytes that
        // follow; background index is 0.
        o.writeBytes(new byte[] {'G', 'I', 'F', '8', '9', 'a', (byte) w, 0, (byte) h, 0, (byte) 0x81, 0, 0,
            1, 0, 0, 2, 0, 0, 3, 0, 0, 4, 0, 0});
        for (int[] f : frames) {
            // Transparent index is fixed at 3 and the LZW minimum code size at 2, so codes are 3
            // bits with clear 4 and end 5.
            o.writeBytes(new byte[] {0x21, (byte) 0xF9, 4, (byte) f[0], (byte) f[1], 0, 3, 0,
                0x2C, (byte) f[2], 0, 0, 0, (byte) f[3], 0, (byte) f[4], 0, (byte) f[5], 2});
            // 3-bit codes, LSB first: a clear (4) before every two pixels, then the end code (5).
            ByteArrayOutputStream d = new ByteArrayOutputStream();
            int acc = 0, n = 0;
            for (int i = 6; i <= f.length; i++) {
                boolean end = i == f.length, clear = !end && i % 2 == 0;
                acc |= (end ? 5 : clear ? 4 | f[i] << 3 : f[i]) << n;
                // A clear and its following pixel take 6 bits together; resetting the table every
                // two pixels keeps codes from growing past 3 bits.
                for (n += clear ? 6 : 3; n >= 8; n -= 8, acc >>= 8) d.write(acc);
            }
            if (n > 0) d.write(acc);
            // All codes go in one sub-block, so they must fit in 255 bytes; the 0 ends the block
            // chain.
            o.write(d.size());
            o.writeBytes(d.toByteArray());
            o.write(0);
        }
        o.write(0x3B);
        return o.toByteArray();
    }

    static GifDecoder decode(byte[] b) {
        GifDecoder d = new GifDecoder();
        d.readStream(new ByteArrayInputStream(b));
        return d;
    }

    static int red(GifDecoder d, int f, int p) {
        return ((a1.k_2) d.getFrame(f)).B().getInt(p * 4) >>> 24;
    }

    @Test
    public void composesFramesByDisposalAndTransparency() {
        // Packed 4 is disposal 1, 9 is disposal 2 with the transparency flag, 12 is disposal 3;
        // delays of 10 and 20 hundredths become 100 and 200 ms.
        byte[] b = gif(2, 1,
            new int[] {4, 10, 0, 2, 1, 0, 1, 1}, // leave
            new int[] {9, 20, 0, 2, 1, 0, 3, 2}, // background, index 3 transparent
            new int[] {12, 0, 0, 1, 1, 0, 3}, // previous
            new int[] {4, 0, 0, 1, 1, 0, 3});
        GifDecoder d = decode(b);
        assertEquals(4, d.getFrameCount());
        assertEquals(100, d.getDelay(0));
        assertEquals(200, d.getDelay(1));
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 8; i++) s.append(red(d, i / 2, i % 2));
        // 2: index 3 shows frame 0; 3: frame 1's rect cleared to background (red 1); 4: frame 1 underneath
        assertEquals("22234143", s.toString());
        Animation<b1.h_2> a = GifDecoder.read(Animation.PlayMode.LOOP, new ByteArrayInputStream(b));
        // The 100 ms first frame still shows at 0.099 s and has gone by 0.101 s.
        assertSame(a.getKeyFrame(0), a.getKeyFrame(0.099f));
        assertNotSame(a.getKeyFrame(0), a.getKeyFrame(0.101f));
    }

    @Test
    public void interlacedRowsLandInPassOrder() {
        // Flag 0x40 marks the 2 by 10 frame interlaced; rows gives where each stored row lands: 0
        // and 8, then 4, then 2 and 6, then the odd rows.
        int[] f = new int[26], rows = {0, 8, 4, 2, 6, 1, 3, 5, 7, 9};
        f[3] = 2;
        f[4] = 10;
        f[5] = 0x40;
        for (int i = 0; i < 10; i++) {
            f[6 + 2 * i] = i >> 2;
            f[7 + 2 * i] = i & 3;
        }
        GifDecoder d = decode(gif(2, 10, f));
        for (int i = 0; i < 10; i++) {
            assertEquals((i >> 2) + 1, red(d, 0, 2 * rows[i]));
            assertEquals((i & 3) + 1, red(d, 0, 2 * rows[i] + 1));
        }
        // Four rows: pass 2 starts below them, so they land at 0, 2, 1, 3.
        d = decode(gif(1, 4, new int[] {0, 0, 0, 1, 4, 0x40, 0, 1, 2, 3}));
        for (int i = 0; i < 4; i++) assertEquals("1324".charAt(i) - '0', red(d, 0, i));
    }

    @Test
    public void colourTableReadInPartsDecodesAndTruncatedIsAFormatError() {
        byte[] b = gif(1, 1, new int[] {0, 0, 0, 1, 1, 0, 2});
        GifDecoder d = new GifDecoder();
        // The first stream ends inside the global colour table, so one read returns only part of it.
        assertEquals(GifDecoder.STATUS_OK, d.readStream(new SequenceInputStream(
            new ByteArrayInputStream(b, 0, 16), new ByteArrayInputStream(b, 16, b.length - 16))));
        assertEquals(3, red(d, 0, 0));
        // Alone, the same 16 bytes end inside the colour table and must give a format error.
        assertEquals(GifDecoder.STATUS_FORMAT_ERROR, new GifDecoder().readStream(new ByteArrayInputStream(Arrays.copyOf(b, 16))));
    }
}

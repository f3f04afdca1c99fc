/*
 * Writes a 1-bit bitmap file and points the graphic LCD tab at it. A 128x64 image must be shown
 * and copied to board memory at 0x4000 in page order. An image of another size must be refused,
 * leaving that memory as it was.
 */
package SyraDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** J11: the graphic LCD design's tab. */
public class GraphicLcdTest extends BoardTestSupport {

    /** A 1-bit BMP with only its top left pixel set. */
    private static File bmp(int width, int height) throws Exception {
        // One bit per pixel, so 128 x 64 gives 1024 data bytes after the 62-byte header: 14 for
        // the file header, 40 for the info header and 8 for two palette entries.
        int data = width * height / 8;
        ByteBuffer b = ByteBuffer.allocate(62 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(62 + data).putInt(0).putInt(62);
        b.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 1).putInt(0).putInt(data);
        // The palette maps bit 0 to black (0) and bit 1 to white (0xffffff).
        b.putInt(0).putInt(0).putInt(2).putInt(0).putInt(0).putInt(0xffffff);
        // rows are stored bottom up: the top row is the last
        b.put(62 + data - width / 8, (byte) 0x80);
        // No row padding is written; that holds because rows of 128/8 = 16 and 64/8 = 8 bytes are
        // already multiples of four.
        File file = File.createTempFile("glcd", ".bmp");
        file.deleteOnExit();
        Files.write(file.toPath(), b.array());
        return file;
    }

    @Test
    public void bitmapIsShownAndWrittenInPageOrder() throws Exception {
        boot("bts_glcd");
        view.glcd.file_name = bmp(128, 64).getPath();
        edt(view::glcd_display);
        assertEquals(128, view.jLabel62.getIcon().getIconWidth());
        byte[] expected = new byte[1024];
        // page 0, column 127 holds the top left pixel in its bit 0
        expected[127] = 1;
        assertArrayEquals(expected, read(0x4000, 1024));
        // The bytes 00 40 00 00 read little-endian give 0x4000, the address the image was written
        // to.
        assertArrayEquals(new byte[] {0, 0x40, 0, 0}, read(0xc0, 4));
        assertArrayEquals(new byte[] {0x0f, 0, 0, 0}, read(0xc8, 4));
    }

    @Test
    public void bitmapOfAnotherSizeIsRefused() throws Exception {
        boot("bts_glcd");
        write(0x4000, (byte) 0x5a);
        view.glcd.file_name = bmp(64, 64).getPath();
        SwingUtilities.invokeLater(view::glcd_display);
        // Only the message's first line, up to CRLF, is compared.
        assertEquals("File size is incorrect", answerMessage().split("\r\n")[0]);
        // The 0x5a written before the attempt must survive the refusal.
        assertEquals(0x5a, read(0x4000, 1)[0]);
    }
}

/*
 * Writes a table of 32 words through the SSRAM and flash tabs, then reads them back into a zeroed
 * table. It checks the offset, the first word on the board and the last cell. Flash writes outside
 * the user space, and input that is not hex, must be refused with nothing written.
 */
package SyraDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** J8, J9: the SSRAM and flash tab, through SRAM_FLASH. */
public class SsramFlashTest extends BoardTestSupport {

    @Before
    public void bootGpio() throws Exception {
        boot("bts_general");
    }

    private static void fill(JTable table, int first) {
        for (int i = 0; i < 32; i++) {
            // Word i goes to row i/4, column 1 + i%4 (column 0 holds the offset), and each word is
            // 0x01010101 more than the last; for example, with first = 0x10203040, word 5 is
            // 0x15253545 at row 1, column 2.
            table.setValueAt(String.format("%08x", first + i * 0x01010101), i / 4, 1 + i % 4);
        }
    }

    private static void assertTable(JTable table, String firstOffset, int first) {
        assertEquals(firstOffset, table.getValueAt(0, 0));
        // Row 7, column 4 holds word 31; for first = 0x10203040 that is 0x10203040 + 0x1f1f1f1f =
        // 0x2f3f4f5f.
        assertEquals(String.format("%08x", first + 31 * 0x01010101), table.getValueAt(7, 4));
    }

    @Test
    public void ssramWriteThenReadBack() throws Exception {
        view.jTextField3.setText("00000100");
        fill(view.jTable3, 0x10203040);
        edt(view::sram_write_req);
        assertEquals(0x10203040, readInt(C3_devkit_guiView.ssram_base_address + 0x100));
        // Zeroing the table first means the read-back assertions prove that the read filled it.
        fill(view.jTable3, 0);
        edt(view::sram_read_req);
        assertTable(view.jTable3, "00000100", 0x10203040);
    }

    @Test
    public void flashWriteThenReadBackInTheUserSpace() throws Exception {
        view.jTextField4.setText("0201FFC0");
        fill(view.jTable4, 0xA0B0C0D0);
        edt(view::flash_write_req);
        long address = C3_devkit_guiView.flash_base_address + 0x0201FFC0L;
        assertEquals(0xA0B0C0D0, readInt(address));
        // 32 words of 4 bytes each, so the last word starts at offset 124.
        assertEquals(0xA0B0C0D0 + 31 * 0x01010101, readInt(address + 124));
        fill(view.jTable4, 0);
        edt(view::flash_read_req);
        // The offset comes back in lower case, so the 0201FFC0 typed above shows as 0201ffc0.
        assertTable(view.jTable4, "0201ffc0", 0xA0B0C0D0);
    }

    @Test
    public void flashIsNotWrittenOutsideTheUserSpace() throws Exception {
        // Each refused offset must leave the flash erased, so its first word reads -1, that is
        // 0xFFFFFFFF.
        for (String offset : new String[] {"01FFFFFC", "03F9FFC0", "00000000"}) {
            view.jTextField4.setText(offset);
            SwingUtilities.invokeLater(view::flash_write_req);
            assertTrue(answerMessage().startsWith("Flash can be written only in the user space"));
            assertEquals(-1, readInt(C3_devkit_guiView.flash_base_address + Long.parseLong(offset, 16)));
        }
    }

    @Test
    public void addressesAndCellsThatAreNotHexAreRefused() throws Exception {
        view.jTextField3.setText("12x4");
        SwingUtilities.invokeLater(view::sram_read_req);
        assertEquals("Please enter Hex value\n\r0x00000000 to 0xFFFFFFFF", answerMessage());
        view.jTextField3.setText("00000000");
        fill(view.jTable3, 0x55);
        // One bad cell among valid ones refuses the whole write: the first SSRAM word stays 0 even
        // though cell 0 held 0x55.
        view.jTable3.setValueAt("not hex", 3, 2);
        SwingUtilities.invokeLater(view::sram_write_req);
        assertTrue(answerMessage().startsWith("Please enter Hex value"));
        assertEquals(0, readInt(C3_devkit_guiView.ssram_base_address));
    }
}

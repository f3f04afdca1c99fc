/*
 * Reads and writes the board's SSRAM and flash through JTAGInterface, 128 bytes at a time, and
 * mirrors each block in a JTable of 8 rows: an offset column and four hex words. A read request
 * parses a hex offset from a text field and fills the table. A write request also packs the
 * table's 32 cells into a buffer in the memory master's byte order, writes it and reads it back,
 * so the table shows what the memory holds. Flash writes go unlock, erase, buffered program, and
 * each erase or program polls the status through waitFlashReady.
 */
package SyraDex;

import java.nio.ByteBuffer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * SSRAM and flash access of the GPIO, SRAM, Flash design. Each table shows 128 bytes in 8 rows:
 * column 0 the row's offset from that memory's base, columns 1 to 4 its four 32-bit words. The
 * flash is a 16-bit wide CFI flash with the Intel command set and 128 KiB blocks; it is written
 * only in the user space of the flash map in jTable2.
 */
public class SRAM_FLASH {
    static final int LENGTH128 = 128;
    static final long FLASH_BLOCK = 0x20000;
    /** Bytes the flash's write buffer holds (32 words) */
    static final int FLASH_BUFFER = 64;
    static final long USER_SPACE_START = 0x02000000;
    static final long USER_SPACE_END = 0x03F9FFFF;
    /** Status reads before an operation counts as timed out */
    static final int STATUS_POLLS = 1000;

    JTAGInterface JtagInf;
    JTable ssramTable;
    JTable flashTable;
    long flash_base;
    long ssram_base;

    public SRAM_FLASH(JTAGInterface jtaginf, JTable ssram_table, JTable flash_table)
    {
        JtagInf = jtaginf;
        ssramTable = ssram_table;
        flashTable = flash_table;
    }

    /**
     * Both bases stay zero until this runs, so any access made before it uses offsets from address
     * zero.
     */
    public void init_SRAM_FLASH(int flash_base_address, int ssram_base_address)
    {
        flash_base = flash_base_address;
        ssram_base = ssram_base_address;
    }

    public void ssram_access()
    {
        readTable(ssram_base, ssram_base, ssramTable);
    }

    public void flash_access(long address)
    {
        readTable(flash_base, address, flashTable);
    }

    public void sram_read_req(JTextField jTextField)
    {
        long offset = getOffset(jTextField);
        // getOffset returns -1 only for text that isn't hex. Any value it parses is 0 or more
        // after the 32-bit mask.
        if (offset >= 0) {
            readTable(ssram_base, ssram_base + offset, ssramTable);
        }
    }

    public void flash_read_req(JTextField jTextField)
    {
        long offset = getOffset(jTextField);
        if (offset >= 0) {
            readTable(flash_base, flash_base + offset, flashTable);
        }
    }

    /**
     * Writes the SSRAM table's 32 words at the offset and reads them back into the table.
     */
    public void sram_write_req(JTextField jTextField)
    {
        long offset = getOffset(jTextField);
        ByteBuffer wBuff = getTableWords(ssramTable);
        if (offset < 0 || wBuff == null) {
            return;
        }
        JtagInf.writeData(JtagInf.memMaster.createAddress(ssram_base + offset), wBuff, LENGTH128);
        readTable(ssram_base, ssram_base + offset, ssramTable);
    }

    /**
     * Unlocks and erases the blocks the 128 bytes fall in, programs the flash table's 32 words at
     * the offset and reads them back into the table. Outside the user space nothing is written.
     */
    public void flash_write_req(JTextField jTextField)
    {
        long offset = getOffset(jTextField);
        if (offset < 0) {
            return;
        }
        long address = flash_base + offset;
        // The first and the last byte are both checked, so a range that starts inside the user
        // space but runs past its end is refused as a whole. For example, with flash_base 0,
        // offset 0x03F9FFC0 ends at 0x03FA003F.
        if (checkFlashWritable(address) == 0 || checkFlashWritable(address + LENGTH128 - 1) == 0) {
            message("Flash can be written only in the user space\n\r0x02000000 to 0x03F9FFFF");
            return;
        }
        ByteBuffer wBuff = getTableWords(flashTable);
        if (wBuff == null) {
            return;
        }
        // Erases every 128 KiB block that the range touches. With flash_base 0 and offset
        // 0x0201FFC0, the range ends at 0x0202003F, so both 0x02000000 and 0x02020000 are erased.
        // A failed erase returns before anything is programmed.
        for (long block = address & ~(FLASH_BLOCK - 1); block < address + LENGTH128; block += FLASH_BLOCK) {
            unlockFlash(block);
            if (flashEraseBlock(block) != 0) {
                return;
            }
        }
        if (writeToFlash(address, wBuff, LENGTH128) == 0) {
            readTable(flash_base, address, flashTable);
        }
    }

    /**
     * @return 1 inside the flash's user space, 0 elsewhere
     */
    public int checkFlashWritable(long address)
    {
        long offset = address - flash_base;
        return (offset >= USER_SPACE_START && offset <= USER_SPACE_END) ? 1 : 0;
    }

    public void unlockFlash(long address)
    {
        // Masking clears the low 17 bits, so any address inside a block gives the block's start;
        // for example, 0x0203ABCD gives 0x02020000.
        long block = address & ~(FLASH_BLOCK - 1);
        flashCommand(block, 0x60);
        flashCommand(block, 0xD0);
        flashCommand(block, 0xFF);
    }

    /**
     * @return 0 when the block is erased, 1 on an error or time-out (written to the log)
     */
    public int flashEraseBlock(long address)
    {
        long block = address & ~(FLASH_BLOCK - 1);
        flashCommand(block, 0x20);
        flashCommand(block, 0xD0);
        return waitFlashReady(block, "erase");
    }

    /**
     * Programs size bytes (at most FLASH_BUFFER) through the flash's write buffer.
     * @return 0 when programmed, 1 on an error or time-out (written to the log)
     */
    public int flashBufferedProgram(long address, ByteBuffer flashWriteBuff, int size)
    {
        long block = address & ~(FLASH_BLOCK - 1);
        flashCommand(block, 0xE8);
        // The count is in 16-bit words less one, so 64 bytes give 31. Because of the division by
        // two, size must be even.
        flashCommand(block, size / 2 - 1);
        JtagInf.writeData(JtagInf.memMaster.createAddress(address), flashWriteBuff, size);
        flashCommand(block, 0xD0);
        return waitFlashReady(block, "program");
    }

    /**
     * Programs tx_length bytes in pieces the size of the flash's write buffer.
     * @return 0 when programmed, 1 when a piece failed
     */
    public int writeToFlash(long address, ByteBuffer fBuff, int tx_length)
    {
        // For 128 bytes this programs offsets 0 and 64, each a 64-byte slice; a length of 100
        // would give pieces of 64 and 36. The first failing piece returns at once and leaves the
        // later pieces unwritten.
        for (int done = 0; done < tx_length; done += FLASH_BUFFER) {
            int size = Math.min(FLASH_BUFFER, tx_length - done);
            if (flashBufferedProgram(address + done, fBuff.slice(done, size), size) != 0) {
                return 1;
            }
        }
        return 0;
    }

    /** Writes one 16-bit flash command word. */
    void flashCommand(long address, int command)
    {
        ByteBuffer cBuff = ByteBuffer.allocate(2);
        cBuff.order(JtagInf.memMaster.getByteOrder());
        cBuff.putShort((short) command);
        JtagInf.writeData(JtagInf.memMaster.createAddress(address), cBuff, 2);
    }

    /**
     * Polls the status until bit 7 (ready) is set, reports bit 5 (erase) and bit 4 (program)
     * errors, and returns the flash to read array.
     */
    int waitFlashReady(long block, String operation)
    {
        ByteBuffer sBuff = ByteBuffer.allocate(2);
        sBuff.order(JtagInf.memMaster.getByteOrder());
        int status = 0;
        // Stops at the first read with bit 7 set, or after STATUS_POLLS reads. Only the low byte
        // of each read is kept.
        for (int i = 0; i < STATUS_POLLS && (status & 0x80) == 0; i++) {
            JtagInf.readData(JtagInf.memMaster.createAddress(block), sBuff, 2);
            status = sBuff.getShort() & 0xff;
        }
        // Sent before the result is judged, so the flash leaves status mode on success, error and
        // time-out alike.
        flashCommand(block, 0xFF);
        // Failure means a time-out (bit 7 still clear) or bit 5 or bit 4 set. For example, status
        // 0xA0 is ready but reports an erase error.
        if ((status & 0x80) == 0 || (status & 0x30) != 0) {
            JtagInf.addStringonjTextArea1(String.format("Flash %s failed at 0x%08x (status 0x%02x)", operation, block, status));
            return 1;
        }
        return 0;
    }

    void readTable(long base, long address, JTable jTable)
    {
        ByteBuffer rBuff = ByteBuffer.allocate(LENGTH128);
        rBuff.order(JtagInf.memMaster.getByteOrder());
        if (JtagInf.readData(JtagInf.memMaster.createAddress(address), rBuff, LENGTH128) != 0) {
            return;
        }
        for (int row = 0; row < 8; row++) {
            // Column 0 shows the offset from base, not the absolute address. Base 0x1000 and
            // address 0x1100 give 00000100, 00000110 and so on up to 00000170.
            jTable.setValueAt(String.format("%08x", address - base + row * 16), row, 0);
            for (int col = 1; col <= 4; col++) {
                jTable.setValueAt(String.format("%08x", rBuff.getInt()), row, col);
            }
        }
    }

    /**
     * @return the hex offset in the field, or -1 (after a message) when it isn't hex
     */
    long getOffset(JTextField jTextField)
    {
        try {
            // Parsed as unsigned, so FFFFFFFF is accepted. It becomes int -1, and the mask turns
            // it back into 4294967295, which keeps -1 free to mean an error.
            return Integer.parseUnsignedInt(jTextField.getText().trim(), 16) & 0xFFFFFFFFL;
        } catch (NumberFormatException ex) {
            message("Please enter Hex value\n\r0x00000000 to 0xFFFFFFFF");
            return -1;
        }
    }

    /**
     * @return the table's 32 words, or null (after a message) when a cell isn't hex
     */
    ByteBuffer getTableWords(JTable jTable)
    {
        // Commits a cell that is still being edited, so its typed text is what gets parsed.
        if (jTable.isEditing()) {
            jTable.getCellEditor().stopCellEditing();
        }
        ByteBuffer wBuff = ByteBuffer.allocate(LENGTH128);
        wBuff.order(JtagInf.memMaster.getByteOrder());
        try {
            for (int row = 0; row < 8; row++) {
                for (int col = 1; col <= 4; col++) {
                    // Cells are read row by row, left to right, so the buffer's order matches the
                    // addresses that readTable shows.
                    wBuff.putInt(Integer.parseUnsignedInt(jTable.getValueAt(row, col).toString().trim(), 16));
                }
            }
        } catch (NumberFormatException ex) {
            message("Please enter Hex value\n\r00000000 to FFFFFFFF in every cell");
            return null;
        }
        return wBuff;
    }

    void message(String text)
    {
        JFrame frame = new JFrame();
        JOptionPane.showMessageDialog(frame, text);
    }
}

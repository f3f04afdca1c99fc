/*
 * Keeps the board's memory in 4 KiB pages made on first write. Flash addresses pass through a
 * command state machine: a setup command waits for its 0xD0 confirm, and buffered program first
 * collects the word count and the data. Programming only clears bits, by AND. Reads and writes
 * synchronize on the single instance.
 */
package boardsim;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the board (a device that can't be had here), one per process, behind the System
 * Console stand-in. Its memory is sparse and zero where never written. At 0x08000000 sits its 64 MB
 * CFI flash, 16 bits wide with 128 KiB blocks, erased to 0xFF: it answers the Intel commands read
 * array (0xFF), block unlock (0x60, 0xD0), block erase (0x20, 0xD0) and buffered program (0xE8, word
 * count less one, data, 0xD0), taking each command from the first byte written, and reads its status
 * (0x80 when ready) in between. The FPGA's configured design is the file named by BOARD_SOF
 * (environment; default board.sof in the working directory), loaded at address 0.
 */
public final class Board {

    static final Board INSTANCE = new Board();

    static final long FLASH_BASE = 0x08000000L;
    static final long FLASH_SIZE = 0x04000000L;
    static final long FLASH_BLOCK = 0x20000L;
    private static final int PAGE = 4096;
    private static final int READY = 0x80;
    private static final int SEQUENCE_ERROR = 0x30;

    private enum Flash { ARRAY, STATUS, SETUP, COUNT, DATA }

    private final Map<Long, byte[]> memory = new HashMap<>();
    private final Map<Long, byte[]> flash = new HashMap<>();
    private byte[] design;

    private Flash state = Flash.ARRAY;
    private int setup;
    private int status = READY;
    private long block;
    private int expected;
    private final Map<Long, Byte> buffer = new LinkedHashMap<>();

    private static File designFile() {
        return new File(System.getenv().getOrDefault("BOARD_SOF", "board.sof"));
    }

    /** Loads the design file at address 0 when it changed since it was last loaded. */
    synchronized void loadDesign() {
        try {
            File file = designFile();
            byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (bytes != null && !Arrays.equals(bytes, design)) {
                design = bytes;
                write(0, ByteBuffer.wrap(bytes), bytes.length);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** Configures the FPGA: the sof file becomes the design file, and is loaded. */
    void program(File sof) throws IOException {
        Files.copy(sof.toPath(), designFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        loadDesign();
    }

    synchronized int read(long address, ByteBuffer buff, int length) {
        for (int i = 0; i < length; i++) {
            buff.put(get(address + i));
        }
        return length;
    }

    synchronized int write(long address, ByteBuffer buff, int length) {
        byte[] data = new byte[length];
        buff.get(data);
        if (address >= FLASH_BASE && address < FLASH_BASE + FLASH_SIZE) {
            flashWrite(address, data);
        } else {
            for (int i = 0; i < length; i++) {
                page(memory, address + i, 0)[(int) ((address + i) % PAGE)] = data[i];
            }
        }
        return length;
    }

    private byte get(long address) {
        if (address < FLASH_BASE || address >= FLASH_BASE + FLASH_SIZE) {
            return peek(memory, address, 0);
        }
        if (state == Flash.ARRAY) {
            return peek(flash, address, 0xFF);
        }
        return (address & 1) == 0 ? (byte) status : 0;
    }

    private void flashWrite(long address, byte[] data) {
        if (state == Flash.COUNT) {
            expected = 2 * (((data[0] & 0xFF) | (data.length > 1 ? (data[1] & 0xFF) << 8 : 0)) + 1);
            buffer.clear();
            state = Flash.DATA;
            return;
        }
        if (state == Flash.DATA) {
            for (int i = 0; i < data.length; i++) {
                buffer.put(address + i, data[i]);
            }
            expected -= data.length;
            if (expected <= 0) {
                state = Flash.SETUP;
            }
            return;
        }
        int command = data[0] & 0xFF;
        if (state == Flash.SETUP) {
            // a setup command is carried out by its confirm, anything else is a sequence error
            state = Flash.STATUS;
            status = command == 0xD0 ? READY : READY | SEQUENCE_ERROR;
            if (command == 0xD0 && setup == 0x20) {
                for (long a = block; a < block + FLASH_BLOCK; a += PAGE) {
                    flash.remove(a / PAGE);
                }
            } else if (command == 0xD0 && setup == 0xE8) {
                for (Map.Entry<Long, Byte> e : buffer.entrySet()) {
                    page(flash, e.getKey(), 0xFF)[(int) (e.getKey() % PAGE)] &= e.getValue();
                }
            }
            return;
        }
        status = READY;
        setup = command;
        block = address & ~(FLASH_BLOCK - 1);
        switch (command) {
            case 0xFF:
                state = Flash.ARRAY;
                break;
            // No block is ever locked here, so an unlock confirm only sets the status; on a real
            // Intel CFI flash a locked block refuses program and erase.
            case 0x60:
            case 0x20:
                state = Flash.SETUP;
                break;
            case 0xE8:
                state = Flash.COUNT;
                break;
            default:
                state = Flash.STATUS;
                break;
        }
    }

    private static byte peek(Map<Long, byte[]> pages, long address, int fill) {
        byte[] page = pages.get(address / PAGE);
        return page == null ? (byte) fill : page[(int) (address % PAGE)];
    }

    private static byte[] page(Map<Long, byte[]> pages, long address, int fill) {
        return pages.computeIfAbsent(address / PAGE, k -> {
            byte[] page = new byte[PAGE];
            Arrays.fill(page, (byte) fill);
            return page;
        });
    }
}

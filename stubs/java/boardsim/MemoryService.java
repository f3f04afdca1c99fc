/*
 * Forwards reads and writes to the one shared Board, throws while closed, and reloads the board's
 * design on every open; an address is a plain long.
 */
package boardsim;

import com.altera.systemconsole.core.IAddress;
import com.altera.systemconsole.core.ISystemNode;
import com.altera.systemconsole.core.services.IMemoryService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Part of the stand-in for System Console and its board: the memory master of one console's FPGA
 * node. Opening it loads the board's design file when that changed.
 */
class MemoryService implements IMemoryService {

    private final ISystemNode node;
    private boolean open;

    MemoryService(ISystemNode node) {
        this.node = node;
    }

    record Address(long value) implements IAddress {
        @Override
        public String toString() {
            return String.format("0x%08x", value);
        }
    }

    public ByteOrder getByteOrder() {
        return ByteOrder.LITTLE_ENDIAN;
    }

    public IAddress createAddress(long address) {
        return new Address(address);
    }

    public int readMemory(IAddress address, ByteBuffer buffer, int length) {
        checkOpen();
        return Board.INSTANCE.read(((Address) address).value(), buffer, length);
    }

    public int writeMemory(IAddress address, ByteBuffer buffer, int length) {
        checkOpen();
        return Board.INSTANCE.write(((Address) address).value(), buffer, length);
    }

    private void checkOpen() {
        if (!open) {
            throw new IllegalStateException("The memory service is closed");
        }
    }

    public void open() {
        Board.INSTANCE.loadDesign();
        open = true;
    }

    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public ISystemNode getNode() {
        return node;
    }
}

package com.altera.systemconsole.core.services;

import com.altera.systemconsole.core.IAddress;
import com.altera.systemconsole.core.ISystemNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for System Console's Java API: a memory master's service. Reads and writes copy length
 * bytes at the buffer's position and return the count; on a closed service they throw.
 */
public interface IMemoryService {

    ByteOrder getByteOrder();

    IAddress createAddress(long address);

    int readMemory(IAddress address, ByteBuffer buffer, int length);

    int writeMemory(IAddress address, ByteBuffer buffer, int length);

    void open();

    void close();

    boolean isOpen();

    /** The node that offers this service. */
    ISystemNode getNode();
}

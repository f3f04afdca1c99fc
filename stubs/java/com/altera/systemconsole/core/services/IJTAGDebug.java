package com.altera.systemconsole.core.services;

/**
 * Stand-in for System Console's Java API: the type of a JTAG debug node, the one that offers a
 * device's memory service.
 */
public interface IJTAGDebug {
}

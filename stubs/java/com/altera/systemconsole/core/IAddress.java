package com.altera.systemconsole.core;

/**
 * Stand-in for System Console's Java API: an address made by a memory service.
 */
public interface IAddress {
}

/*
 * Declares starting the console and reaching its filesystem.
 */
package com.altera.systemconsole.core;

/**
 * Stand-in for System Console's Java API (a host program that can't be had here): a System
 * Console instance, backed by the simulated board in package boardsim.
 */
public interface ISystemConsole {

    /** Starts the console; its connections then hold the board's cables. */
    void start(boolean wait);

    ISystemFilesystem getVirtualFilesystem();
}

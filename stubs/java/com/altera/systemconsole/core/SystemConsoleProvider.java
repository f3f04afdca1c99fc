package com.altera.systemconsole.core;

import boardsim.Console;

/**
 * Stand-in for System Console's Java API: every console it makes reaches the one simulated board.
 */
public class SystemConsoleProvider {

    public static ISystemConsole createDefault() {
        return new Console();
    }
}

package com.altera.systemconsole.internal.plugin.jtag;

import boardsim.Node;

/**
 * Stand-in for System Console's Java API: the type of a JTAG cable's node.
 */
public class JtagCable extends Node {

    public JtagCable(String name) {
        super(name);
    }
}

package com.altera.systemconsole.core;

import java.util.Collection;

/**
 * Stand-in for System Console's Java API: a node of the virtual filesystem.
 */
public interface ISystemNode {

    String getName();

    ISystemNode getParent();

    Collection<ISystemNode> getChildren();

    /** The service of that type that the node offers, or null. */
    <T> T getInterface(Class<T> type);
}

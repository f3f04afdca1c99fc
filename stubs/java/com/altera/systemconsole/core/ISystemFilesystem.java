package com.altera.systemconsole.core;

import java.util.Collection;

/**
 * Stand-in for System Console's Java API: the virtual filesystem of a console's nodes.
 */
public interface ISystemFilesystem {

    enum WellKnownLocation { connections }

    ISystemNode getConnectionPoint(WellKnownLocation location);

    /** The first node below from, depth first, with that name, or null. */
    ISystemNode findDescendantByName(ISystemNode from, String name);

    /** Every node below from, depth first, that is of that type. */
    Collection<ISystemNode> findDescendantsByType(ISystemNode from, Class<?> type);
}

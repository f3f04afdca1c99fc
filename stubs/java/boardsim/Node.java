/*
 * Tree node whose getInterface looks a service up by its exact class, giving null when none was
 * added.
 */
package boardsim;

import com.altera.systemconsole.core.ISystemNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for System Console and its board: a node of the console's tree, with the
 * services it offers.
 */
public class Node implements ISystemNode {

    private final String name;
    private Node parent;
    private final List<ISystemNode> children = new ArrayList<>();
    final Map<Class<?>, Object> services = new HashMap<>();

    public Node(String name) {
        this.name = name;
    }

    Node add(Node child) {
        child.parent = this;
        children.add(child);
        return child;
    }

    public String getName() {
        return name;
    }

    public ISystemNode getParent() {
        return parent;
    }

    public Collection<ISystemNode> getChildren() {
        return children;
    }

    public <T> T getInterface(Class<T> type) {
        return type.cast(services.get(type));
    }
}

/*
 * On start, builds one branch per cable: the FPGA node offering device programming, then phy_0,
 * jtag_master and a debug node offering memory. The searches walk the tree depth first and give
 * null or an empty list when nothing matches; getConnectionPoint ignores its location.
 */
package boardsim;

import com.altera.systemconsole.core.ISystemConsole;
import com.altera.systemconsole.core.ISystemFilesystem;
import com.altera.systemconsole.core.ISystemNode;
import com.altera.systemconsole.core.services.IDeviceProgram;
import com.altera.systemconsole.core.services.IJTAGDebug;
import com.altera.systemconsole.core.services.IMemoryService;
import com.altera.systemconsole.internal.plugin.jtag.JtagCable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Part of the stand-in for System Console and its board: a console and its filesystem. Once started,
 * its connections hold BOARD_CABLES cables (environment; default 1). Each carries the board's FPGA,
 * named by its JTAG ID, and four levels below the cable the FPGA's JTAG debug node with its memory
 * service; all of them reach the one simulated board.
 */
public class Console implements ISystemConsole, ISystemFilesystem {

    public static final String FPGA_ID = "0x020F70DD";

    private final Node connections = new Node("connections");

    public void start(boolean wait) {
        int cables = Integer.parseInt(System.getenv().getOrDefault("BOARD_CABLES", "1"));
        for (int i = 0; i < cables; i++) {
            Node cable = connections.add(new JtagCable("USB-Blaster [USB-" + i + "]"));
            Node fpga = cable.add(new Node(FPGA_ID));
            fpga.services.put(IDeviceProgram.class, (IDeviceProgram) Board.INSTANCE::program);
            Node debug = fpga.add(new Node("phy_0")).add(new Node("jtag_master")).add(new DebugNode());
            debug.services.put(IMemoryService.class, new MemoryService(debug));
        }
    }

    public ISystemFilesystem getVirtualFilesystem() {
        return this;
    }

    public ISystemNode getConnectionPoint(WellKnownLocation location) {
        return connections;
    }

    public ISystemNode findDescendantByName(ISystemNode from, String name) {
        for (ISystemNode child : from.getChildren()) {
            ISystemNode found = child.getName().equals(name) ? child : findDescendantByName(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public Collection<ISystemNode> findDescendantsByType(ISystemNode from, Class<?> type) {
        List<ISystemNode> found = new ArrayList<>();
        for (ISystemNode child : from.getChildren()) {
            if (type.isInstance(child)) {
                found.add(child);
            }
            found.addAll(findDescendantsByType(child, type));
        }
        return found;
    }

    static class DebugNode extends Node implements IJTAGDebug {
        DebugNode() {
            super("master_0");
        }
    }
}

/*
 * Gives every test class one shared running program. launch starts it only while the static view
 * is null, so later classes reuse the same window and board. A test picks a board design by
 * copying a .sof file over board.sof and sets the cable count through the environment, then
 * restarts the boot with timer0 and waits for it and its bootupThread. Other helpers find
 * components, wait for windows and message dialogs within a 20-second limit, and read or write
 * board memory through the memory master as little-endian words.
 */
package SyraDex;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.junit.BeforeClass;

/**
 * Starts the program once per test run, in stubs/ (the working directory), on the stand-in board,
 * and helps the tests boot it, read and write the board and answer its dialogs.
 */
public abstract class BoardTestSupport {

    static C3_devkit_guiView view;

    @BeforeClass
    public static void launch() throws Exception {
        if (view == null) {
            setEnv("BOARD_CABLES", "1");
            design("bts_general");
            Application.launch(C3_devkit_guiApp.class, new String[0]);
            // Runs an empty task on the event thread and waits for it, so the application's
            // startup events have been handled before the main view is fetched.
            edt(() -> { });
            view = (C3_devkit_guiView) C3_devkit_guiApp.getApplication().getMainView();
            waitFor(() -> !view.timer0.isRunning(), "the boot");
            finishBoot();
        }
    }

    /** Sets a stand-in's setting in this process's environment, which child processes inherit. */
    @SuppressWarnings("unchecked")
    static void setEnv(String name, String value) throws Exception {
        Map<String, String> env = System.getenv();
        // Reaches the modifiable map behind the read-only view through its field m; this relies on
        // the JDK's own map class having that field.
        Field m = env.getClass().getDeclaredField("m");
        m.setAccessible(true);
        if (value == null) {
            ((Map<String, String>) m.get(env)).remove(name);
        } else {
            ((Map<String, String>) m.get(env)).put(name, value);
        }
    }

    /** Makes one of the stand-in designs the board's configured design. */
    static void design(String name) throws Exception {
        Files.copy(new File("sof/" + name + ".sof").toPath(), new File("board.sof").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** Boots the program on a board with that design, as timer0 does at start. */
    static void boot(String name) throws Exception {
        design(name);
        startBoot(1);
        finishBoot();
    }

    static void startBoot(int cables) throws Exception {
        setEnv("BOARD_CABLES", Integer.toString(cables));
        // timer1 is stopped first. waitFor then covers only timer0, so the boot threads it starts
        // still need finishBoot.
        edt(() -> view.timer1.stop());
        view.timer0.start();
        waitFor(() -> !view.timer0.isRunning(), "the boot");
    }

    static void finishBoot() throws InterruptedException {
        // Joins every running bootupThread for up to 20 seconds each, so the test sees the state
        // the boot leaves.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof C3_devkit_guiView.bootupThread) {
                t.join(20000);
            }
        }
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // 400 checks 50 ms apart give at most about 20 seconds. The failure message includes the
        // log and timer1's state, to show where the boot stopped.
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("Timed out waiting for " + what + "; log: " + view.jTextArea1.getText() + " timer1 " + view.timer1.isRunning());
    }

    /** The first component of that type, and of that name where one is given. */
    static <T> T find(Container c, Class<T> type, String... name) {
        // Searches depth-first, so a matching child is returned before any of its descendants are
        // searched. Only the first name given is used.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (name.length == 0 || name[0].equals(child.getName()))) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the main window's label of that name. */
    static String text(String name) {
        return find(view.getComponent(), javax.swing.JLabel.class, name).getText();
    }

    static <T extends Window> T window(Class<T> type) throws InterruptedException {
        Window[] found = new Window[1];
        waitFor(() -> {
            // Keeps the last showing window of that type in getWindows order.
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    found[0] = w;
                }
            }
            return found[0] != null;
        }, "a " + type.getSimpleName());
        return type.cast(found[0]);
    }

    /** Waits for a message dialog, closes it and returns its message. */
    static String answerMessage() throws Exception {
        JOptionPane[] pane = new JOptionPane[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && (pane[0] = find(w, JOptionPane.class)) != null) {
                    return true;
                }
            }
            return false;
        }, "a message");
        // The dialog's window is disposed on the event thread before the message is read.
        // String.valueOf gives "null" when the message is null.
        edt(() -> SwingUtilities.getWindowAncestor(pane[0]).dispose());
        return String.valueOf(pane[0].getMessage());
    }

    static byte[] read(long address, int length) {
        ByteBuffer b = ByteBuffer.allocate(length);
        // Goes straight to the memory master and skips JTAGInterface's readData.
        view.JtagInf.memMaster.readMemory(view.JtagInf.memMaster.createAddress(address), b, length);
        return b.array();
    }

    static int readInt(long address) {
        return ByteBuffer.wrap(read(address, 4)).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    static void write(long address, byte... data) {
        view.JtagInf.memMaster.writeMemory(view.JtagInf.memMaster.createAddress(address), ByteBuffer.wrap(data), data.length);
    }

    static void writeInts(long address, int... words) {
        // Each word takes 4 little-endian bytes, so writeInts(a, 1, 2) writes 01 00 00 00 02 00 00
        // 00.
        ByteBuffer b = ByteBuffer.allocate(4 * words.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int w : words) {
            b.putInt(w);
        }
        write(address, b.array());
    }
}

/*
 * Starts the simple socket server from the GPIO tab and follows its terminal window. Which tests
 * run depends on BOARD_IP: with it unset, only the test expecting an address runs; with it empty,
 * only the two expecting none run. After each test, every terminal window is disposed on the event
 * thread, so the next lookup finds that test's own window.
 */
package SyraDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * J10: the simple socket server, on the Nios II tools' stand-ins. Run twice: on a board that prints
 * its default address, and (BOARD_IP empty) on one that prints none.
 */
public class SocketServerTest extends BoardTestSupport {

    @Before
    public void bootGpio() throws Exception {
        boot("bts_general");
    }

    @After
    public void closeTerminal() throws Exception {
        edt(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof nios2_terminal_emu) {
                    w.dispose();
                }
            }
        });
    }

    @Test
    public void terminalShowsTheAddressToTelnetTo() throws Exception {
        assumeTrue(System.getenv("BOARD_IP") == null);
        edt(view::start_sss);
        // The thread is read right after start_sss, so the join below waits on this run's thread.
        Thread thread = view.gpio.telnet_t;
        nios2_terminal_emu terminal = window(nios2_terminal_emu.class);
        waitFor(() -> terminal.jTextPane1.getText().contains("to connect"), "the terminal");
        // polling resumes once the thread has shown the address
        thread.join(5000);
        assertTrue(terminal.jTextPane1.getText().contains("\"telnet 127.0.0.1 30\""));
        // A progress bar at 100 marks the terminal run as complete.
        assertEquals(100, terminal.jProgressBar1.getValue());
        assertTrue(view.JtagInf.memMaster.isOpen());
        assertTrue(view.timer1.isRunning());
    }

    @Test
    public void terminalEndingWithoutAnAddressIsReported() throws Exception {
        assumeTrue("".equals(System.getenv("BOARD_IP")));
        nios2_terminal_emu terminal = runningTerminal();
        // Killing the terminal process ends its output without an address, which the view must
        // report both in a message and at the end of the terminal text.
        endTerminal();
        assertEquals("\n\rCould not get IP address", answerMessage());
        assertTrue(terminal.jTextPane1.getText().endsWith("Could not get IP address"));
        assertTrue(view.JtagInf.memMaster.isOpen());
    }

    @Test
    public void closingTheTerminalWhileItRunsResumesPolling() throws Exception {
        assumeTrue("".equals(System.getenv("BOARD_IP")));
        nios2_terminal_emu terminal = runningTerminal();
        Thread thread = view.gpio.telnet_t;
        // WINDOW_CLOSING is dispatched on the event thread, as a user closing the window would;
        // polling must resume at once, before the process has ended.
        edt(() -> terminal.dispatchEvent(new WindowEvent(terminal, WindowEvent.WINDOW_CLOSING)));
        assertTrue(view.timer1.isRunning());
        assertTrue(view.JtagInf.memMaster.isOpen());
        endTerminal();
        // and the thread ends without its report
        thread.join(5000);
        // The thread must have finished within the five-second join.
        assertFalse(thread.isAlive());
    }

    /** Starts the socket server and waits until its terminal runs. */
    private static nios2_terminal_emu runningTerminal() throws Exception {
        edt(view::start_sss);
        nios2_terminal_emu terminal = window(nios2_terminal_emu.class);
        waitFor(() -> terminal.jTextPane1.getText().contains("listening on port 30"), "the terminal");
        return terminal;
    }

    /**
     * Destroys every descendant process of this JVM whose command line contains nios2-terminal; a
     * process whose command line the system doesn't report gives an empty string and is left
     * running.
     */
    private static void endTerminal() {
        ProcessHandle.current().descendants()
                .filter(p -> p.info().commandLine().orElse("").contains("nios2-terminal"))
                .forEach(ProcessHandle::destroy);
    }
}

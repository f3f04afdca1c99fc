/*
 * Drives FPGA configuration through the sofDownloadView dialog. Each test checks the board's
 * design file afterwards and the program's re-detection of the design. The File menu and configure
 * are invoked with invokeLater because they open that dialog, and the test thread then finds it
 * with window. finishDownload joins the threads declared in sofDownloadView so their work is done
 * before the asserts, and each test ends by clicking jButton1 or disposing the dialog.
 */
package SyraDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** J2: configuring the FPGA from the File menu, through sofDownloadView and jProgrammer.exe. */
public class ConfigureTest extends BoardTestSupport {

    @Test
    public void graphicLcdDesignIsConfiguredAndItsTabSelected() throws Exception {
        boot("bts_general");
        SwingUtilities.invokeLater(view.jMenuItem3::doClick);
        sofDownloadView sd = window(sofDownloadView.class);
        edt(sd.jButton1::doClick);
        // Both conditions must hold: the label comes from the programmer, and sof_sel from the
        // re-detection that follows it.
        waitFor(() -> sd.jLabel1.getText().equals("Configuration Complete.") && view.sof_sel == 2, "the configuration");
        finishBoot();
        finishDownload();
        // jMenuItem3 configures bts_glcd.sof, and the programmer copies it to board.sof, where the
        // re-detection reads it.
        assertArrayEquals(Files.readAllBytes(Paths.get("sof/bts_glcd.sof")), Files.readAllBytes(Paths.get("board.sof")));
        assertTrue(view.jTabbedPane1.isEnabledAt(3));
        assertEquals(3, view.jTabbedPane1.getSelectedIndex());
        assertTrue(view.jTextArea1.getText().contains("Detected Graphic LCD Project"));
        edt(sd.jButton1::doClick);
    }

    @Test
    public void missingSofFileShowsTheProgrammersError() throws Exception {
        boot("bts_general");
        SwingUtilities.invokeLater(() -> view.configure("sof/bts_missing.sof"));
        sofDownloadView sd = window(sofDownloadView.class);
        edt(sd.jButton1::doClick);
        // The programmer's error comes back as an HTML message dialog that names the unreadable
        // path.
        assertEquals("<html>Error: Can not read sof file sof/bts_missing.sof<br></html>", answerMessage());
        waitFor(() -> sd.conf_done == 1, "the programmer's end");
        finishDownload();
        assertTrue(sd.jLabel1.getText().startsWith("Process Failed"));
        assertFalse(view.jTextArea1.getText().contains("JTAG Communication Failure"));
        edt(sd.jButton1::doClick);
    }

    @Test
    public void stoppedConfigurationIsNotReportedComplete() throws Exception {
        boot("bts_general");
        // the board's design file as a pipe: the programmer's copy to it waits for the test
        File board = new File("board.sof");
        board.delete();
        // mkfifo must be on PATH. The copy into the pipe stays blocked until the read below.
        new ProcessBuilder("mkfifo", "board.sof").start().waitFor();
        try {
            SwingUtilities.invokeLater(view.jMenuItem3::doClick);
            sofDownloadView sd = window(sofDownloadView.class);
            edt(sd.jButton1::doClick);
            waitFor(() -> sd.jProgressBar1.getValue() == 75, "the programmer at 75%");
            edt(sd::stop);
            // Drains the pipe so the programmer's write completes and its output reader can end.
            Files.readAllBytes(board.toPath());
            finishDownload();
            // After stop, the label still shows the dialog's starting text, not a completion
            // message.
            assertTrue(sd.jLabel1.getText().startsWith("Configulation takes approximately 1 minute"));
            assertFalse(view.jTextArea1.getText().contains("JTAG Communication Failure"));
            edt(sd.jButton1::doClick);
        } finally {
            board.delete();
            design("bts_general");
        }
    }

    @Test
    public void missingProgrammerLeavesStartEnabledAndStopDisabled() throws Exception {
        boot("bts_general");
        SwingUtilities.invokeLater(view.jMenuItem3::doClick);
        sofDownloadView sd = window(sofDownloadView.class);
        String dir = System.getProperty("user.dir");
        // With user.dir pointing at sof/, the programmer can't be started, and the dialog reports
        // this as an exception message.
        System.setProperty("user.dir", dir + File.separator + "sof");
        try {
            SwingUtilities.invokeLater(sd.jButton1::doClick);
            assertTrue(answerMessage().startsWith("Exception in sof downloader"));
        } finally {
            System.setProperty("user.dir", dir);
        }
        // Flushes events queued by the failure before the button states are read.
        edt(() -> { });
        assertTrue(sd.jButton1.isEnabled());
        assertFalse(find(sd, JButton.class, "jButton2").isEnabled());
        edt(sd::dispose);
    }

    @Test
    public void inProcessDownloadLoadsTheDesign() throws Exception {
        boot("bts_general");
        view.conf_mode = 0;
        try {
            SwingUtilities.invokeLater(() -> view.configure("sof/bts_ddr2top.sof"));
            sofDownloadView sd = window(sofDownloadView.class);
            edt(sd::java_down);
            // jButton2 is private, so it is read by reflection. It stays disabled during the
            // in-process download.
            Field stop = sofDownloadView.class.getDeclaredField("jButton2");
            stop.setAccessible(true);
            assertFalse(((JButton) stop.get(sd)).isEnabled());
            waitFor(() -> sd.jLabel1.getText().equals("Configuration finished"), "the download");
            assertEquals(3, view.sof_sel);
            assertTrue(view.jTabbedPane1.isEnabledAt(4));
            edt(sd.jButton1::doClick);
        } finally {
            // conf_mode is set back to 1 so that later tests use jProgrammer.exe again.
            view.conf_mode = 1;
        }
    }

    /** Waits for the programmer's output reader of sofDownloadView to end. */
    private static void finishDownload() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Matches threads whose class is declared inside sofDownloadView, such as its
            // anonymous Thread subclasses; each is joined for up to 20 seconds.
            if (t.getClass().getEnclosingClass() == sofDownloadView.class) {
                t.join(20000);
            }
        }
    }
}

package SyraDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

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
        waitFor(() -> sd.jLabel1.getText().equals("Configuration Complete.") && view.sof_sel == 2, "the configuration");
        finishBoot();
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
        assertEquals("<html>Error: Can not read sof file sof/bts_missing.sof<br></html>", answerMessage());
        waitFor(() -> sd.conf_done == 1, "the programmer's end");
        edt(sd.jButton1::doClick);
    }

    @Test
    public void inProcessDownloadLoadsTheDesign() throws Exception {
        boot("bts_general");
        view.conf_mode = 0;
        try {
            SwingUtilities.invokeLater(() -> view.configure("sof/bts_ddr2top.sof"));
            sofDownloadView sd = window(sofDownloadView.class);
            edt(sd::java_down);
            waitFor(() -> sd.jLabel1.getText().equals("Configuration finished"), "the download");
            assertEquals(3, view.sof_sel);
            assertTrue(view.jTabbedPane1.isEnabledAt(4));
            edt(sd.jButton1::doClick);
        } finally {
            view.conf_mode = 1;
        }
    }
}

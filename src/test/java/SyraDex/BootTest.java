/*
 * Boots the shared program under different board designs, cable counts and device IDs. Each test
 * checks the tabs, the log in jTextArea1, the chain listing in jTextArea2, and which menu items
 * stay enabled. Tests that change the cable count or target_deviceID put them back in finally
 * blocks, and assertConfigureItemsDisabled re-enables the menu items. Later tests therefore start
 * from a one-cable board with a usable File menu.
 */
package SyraDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.Test;

/** J1: start and boot, through timer0, BootConnect and bootupThread. */
public class BootTest extends BoardTestSupport {

    @Test
    public void gpioDesignEnablesItsTabsAndListsTheChain() throws Exception {
        boot("bts_general");
        assertTrue(view.jTabbedPane1.isEnabledAt(0) && view.jTabbedPane1.isEnabledAt(1) && view.jTabbedPane1.isEnabledAt(2));
        assertFalse(view.jTabbedPane1.isEnabledAt(3) || view.jTabbedPane1.isEnabledAt(4));
        assertTrue(view.jTextArea1.getText().contains("Detected the GPIO, SRAM, Flash Project"));
        assertTrue(view.jTextArea2.getText().startsWith("USB-Blaster [USB-0]"));
        assertTrue(view.jTextArea2.getText().contains("1 : 0x020F70DD"));
        assertEquals(1, view.sof_sel);
    }

    @Test
    public void twoCablesAskForABlasterAndKeepTheChoice() throws Exception {
        design("bts_general");
        startBoot(2);
        JtagSelect select = window(JtagSelect.class);
        assertEquals("Select a Blaster", select.getTitle());
        edt(() -> {
            // Index 1 is the second cable; the view stores it as selected_blaster 2 and lists it
            // as USB-1.
            find(select, JComboBox.class).setSelectedIndex(1);
            find(select, JButton.class, "jButton1").doClick();
        });
        finishBoot();
        assertEquals(2, view.selected_blaster);
        assertTrue(view.jTextArea2.getText().startsWith("USB-Blaster [USB-1]"));
        assertTrue(view.jTabbedPane1.isEnabledAt(1));
    }

    @Test
    public void selectDialogWithAParentAsksForABlaster() throws Exception {
        setEnv("BOARD_CABLES", "2");
        try {
            JtagSelect js = new JtagSelect(view.getFrame(), true);
            // serachJTAGChain waits while the modal dialog is open, so it runs on its own thread
            // and the test thread answers the dialog.
            Thread t = new Thread(() -> {
                try {
                    js.serachJTAGChain(C3_devkit_guiView.target_deviceID);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
            t.start();
            assertSame(js, window(JtagSelect.class));
            edt(() -> {
                find(js, JComboBox.class).setSelectedIndex(1);
                find(js, JButton.class, "jButton1").doClick();
            });
            t.join(5000);
            assertEquals(2, js.selected_blaster);
        } finally {
            setEnv("BOARD_CABLES", "1");
        }
    }

    @Test
    public void deviceOnNoCableGivesTheQuartusHint() throws Exception {
        String device = C3_devkit_guiView.target_deviceID;
        C3_devkit_guiView.target_deviceID = "0x0BADBEEF";
        try {
            startBoot(1);
            finishBoot();
        } finally {
            // Restored in finally, so the real ID comes back even when the boot throws.
            C3_devkit_guiView.target_deviceID = device;
        }
        assertTrue(view.jTextArea1.getText().contains("Please ensure Quartus 9.1 is installed"));
        assertConfigureItemsDisabled();
    }

    @Test
    public void noCableDisablesConfiguring() throws Exception {
        startBoot(0);
        finishBoot();
        assertConfigureItemsDisabled();
    }

    @Test
    public void noBtsDesignIsReported() throws Exception {
        // Replaces board.sof with 16 bytes that match none of the designs; later tests restore a
        // design through boot.
        Files.write(Paths.get("board.sof"), new byte[16]);
        startBoot(1);
        // The message dialog is closed before finishBoot joins the boot threads.
        assertEquals("Please configure FPGA with a BTS design1", answerMessage());
        finishBoot();
        assertTrue(view.jTextArea1.getText().contains("No BoardTestSystem-compatible design exists in the FPGA."));
        assertFalse(view.jTabbedPane1.isEnabledAt(1));
    }

    private void assertConfigureItemsDisabled() throws Exception {
        assertFalse(view.jMenuItem1.isEnabled() || view.jMenuItem2.isEnabled() || view.jMenuItem3.isEnabled() || view.jMenuItem5.isEnabled());
        // as the next start of the program does
        edt(() -> {
            view.jMenuItem1.setEnabled(true);
            view.jMenuItem2.setEnabled(true);
            view.jMenuItem3.setEnabled(true);
            view.jMenuItem5.setEnabled(true);
        });
    }
}

/*
 * Exercises the GPIO tab against the simulated board. Each test boots the bts_general design and
 * drives a control, on the Swing event thread or by typing into a field, then checks the board
 * register that control should reach. For inputs, a test writes a register and waits for the
 * periodic poll to update the control. Refused input is checked through the text answerMessage
 * returns, and the register must be left as it was.
 */
package SyraDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** J3 to J7: the GPIO tab and the board information, on the GPIO, SRAM, Flash design. */
public class GpioTest extends BoardTestSupport {

    @Before
    public void bootGpio() throws Exception {
        boot("bts_general");
    }

    @Test
    public void eachLedButtonSetsAndClearsItsOwnBit() throws Exception {
        JToggleButton[] leds = {view.jToggleButton1, view.jToggleButton2, view.jToggleButton3, view.jToggleButton4,
            view.jToggleButton5, view.jToggleButton6, view.jToggleButton7, view.jToggleButton8};
        // Clearing the LED register first makes each click's expected value a single bit; for
        // example, the fourth button (i = 3) must leave exactly 0x08.
        write(0x10, (byte) 0);
        for (int i = 0; i < 8; i++) {
            JToggleButton led = leds[i];
            edt(led::doClick);
            // The mask stops the eighth LED's byte 0x80 from reading as -128 when it is compared
            // with 1 << 7 = 128.
            assertEquals(1 << i, read(0x10, 1)[0] & 0xff);
            assertTrue(led.isSelected());
            assertSame(view.gpio.icon_off, led.getIcon());
            edt(led::doClick);
            assertEquals(0, read(0x10, 1)[0]);
            assertFalse(led.isSelected());
        }
        // and at the next poll they show what the board holds
        write(0x10, (byte) 0x20);
        // 0x20 is bit 5, so the sixth button should turn selected once a poll has read the
        // register.
        waitFor(view.jToggleButton6::isSelected, "the polled LEDs");
    }

    @Test
    public void dipSwitchesAndPushButtonsFollowTheBoardAtThePoll() throws Exception {
        // At 0x90, 0x81 sets the lowest and highest bits, which the assertions expect on jSlider3
        // and jSlider10; at 0x80, 0x05 sets bits 0 and 2, which should select buttons 18 and 20
        // and leave 17 and 19 off.
        write(0x90, (byte) 0x81);
        write(0x80, (byte) 0x05);
        waitFor(() -> view.jSlider3.getValue() == 1 && view.jSlider10.getValue() == 1, "the polled DIP switches");
        edt(() -> { }); // the rest of that poll
        // The other sliders and buttons are checked only after that empty task, so a poll that is
        // only half applied can't pass.
        assertEquals(0, view.jSlider4.getValue() + view.jSlider5.getValue() + view.jSlider9.getValue());
        assertFalse(view.jToggleButton17.isSelected() || view.jToggleButton19.isSelected());
        assertTrue(view.jToggleButton18.isSelected() && view.jToggleButton20.isSelected());
    }

    @Test
    public void sevenSegmentTakesFourHexDigits() throws Exception {
        JTextField field = find(view.getComponent(), JTextField.class, "jTextField5");
        field.setText("12aB");
        edt(view::SSEGWrite);
        // The digits 12aB are taken case-insensitively as 0x12ab and written as an int at 0xE0;
        // the mask compares only its low 16 bits.
        assertEquals(0x12ab, readInt(0xE0) & 0xffff);
        // Waiting for the fourth digit's icon shows that the poll has reached the display; the
        // other three are then checked directly.
        waitFor(() -> view.jLabel_sseg4.getIcon() == view.gpio.sseg_b, "the polled digits");
        assertSame(view.gpio.sseg_1, view.jLabel_sseg1.getIcon());
        assertSame(view.gpio.sseg_2, view.jLabel_sseg2.getIcon());
        assertSame(view.gpio.sseg_a, view.jLabel_sseg3.getIcon());
        // 12G4 holds a non-hex digit and 10000 is 0x10000, one past 0xFFFF, so both must be
        // refused and leave 0x12ab in place.
        for (String refused : new String[] {"12G4", "10000"}) {
            field.setText(refused);
            // Queued without waiting, because the refusal shows a message box; a call that waited
            // would not return until that box was answered.
            SwingUtilities.invokeLater(view::SSEGWrite);
            assertEquals("Please enter Hex value\n\r0x0000 to 0xFFFF", answerMessage());
            assertEquals(0x12ab, readInt(0xE0) & 0xffff);
        }
    }

    @Test
    public void characterLcdTakesTwoRowsOfSixteen() throws Exception {
        view.jTextField1.setText("Hello");
        view.jTextField2.setText("World");
        edt(view::lcdWrite);
        // The byte at 0xA8 must be 'd', the last letter of the second row.
        assertEquals('d', read(0xA8, 1)[0]);
        assertEquals((byte) 0xC0, read(0xA0, 1)[0]);
        // Zeroing the three ints lets the refused write below be shown to write nothing: 0xA0 and
        // 0xA8 must still read 0.
        writeInts(0xA0, 0, 0, 0);
        // This text is 17 characters, one over the limit of 16.
        view.jTextField2.setText("Seventeen chars!!");
        SwingUtilities.invokeLater(view::lcdWrite);
        assertEquals("Can not exceed 16 charactors", answerMessage());
        assertEquals(0, readInt(0xA0) | readInt(0xA8));
        // the next boot writes the rows again
        view.jTextField2.setText("World");
    }

    @Test
    public void failedReadOrWriteIsReportedAsAFailure() throws Exception {
        // While it is closed, the stub memory service throws on every read and write; the MAX-II
        // version read must report that in the text area, not let it escape.
        view.JtagInf.memMaster.close();
        try {
            edt(() -> view.gpio.getMax2Version(view.jLabel5, view.timer1));
            assertTrue(view.jTextArea1.getText().contains("Could not read value from MAX-II"));
            // writeData's answer of 1 is checked here as its result for a failed write.
            assertEquals(1, view.JtagInf.writeData(view.JtagInf.memMaster.createAddress(0x10), ByteBuffer.allocate(4), 4));
        } finally {
            // The view is static and shared by the tests, so the master is reopened in finally,
            // even when an assertion fails.
            view.JtagInf.memMaster.open();
        }
    }

    @Test
    public void boardInformationShowsMacAddressAndMaxVersion() throws Exception {
        long mac = C3_devkit_guiView.mac_base_addrss;
        // Six MAC bytes followed by two 0xFF bytes; the block is unlocked and erased first,
        // because the flash can only clear bits when it programs them.
        byte[] flash = {0x00, 0x07, (byte) 0xed, 0x12, 0x34, 0x56, (byte) 0xff, (byte) 0xff};
        edt(() -> {
            view.unlockFlash(mac);
            view.flashEraseBlock(mac);
            view.writeToFlash(mac, ByteBuffer.wrap(flash), flash.length);
        });
        // The bytes 0x02 and 0x01 at offset 0x0A read little-endian as 0x0102 = 258, the version
        // the label must show.
        write(C3_devkit_guiView.max_reg_base_address + 0x0A, (byte) 0x02, (byte) 0x01);
        // Booting again makes the view read both values afresh.
        boot("bts_general");
        assertEquals("Mac address: 00:07:ed:12:34:56", view.jLabel27.getText());
        assertEquals("MAX II version: 258", view.jLabel5.getText());
    }
}

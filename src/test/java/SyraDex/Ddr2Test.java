/*
 * Checks the DDR2 tab by writing the board's counters directly and calling the view's poll action,
 * so the expected rates follow from the counter differences alone. The two designs differ in bus
 * width, and a locale with a decimal comma must not change the labels' format. Error insertion and
 * settings changes are checked through the words the view writes to board memory.
 */
package SyraDex;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.util.Locale;

import org.junit.Test;

/** J12: the DDR2 tab, on the DDR2 top and bottom designs. */
public class Ddr2Test extends BoardTestSupport {

    /** Puts the test's counters (timer, read, write, errors) where the board's test keeps them. */
    private static void counters(int read, int written, int errors) {
        // Writes four little-endian words starting at SC_INF_ADDR_64d. The first, -1001, is the
        // same in every call.
        writeInts(BTS_COMMON.SC_INF_ADDR_64d, -1001, read, written, errors);
    }

    /** Starts the test, polls it twice with 500 reads, 250 writes and 3 errors between, and stops it. */
    private static void twoPolls() throws Exception {
        edt(() -> {
            view.startDDR();
            counters(1000, 2000, 0);
            view.act.actionPerformed(null);
            counters(1500, 2250, 3);
            view.act.actionPerformed(null);
            view.stopDDR();
        });
    }

    @Test
    public void pollGivesRatesPercentagesAndErrorsOnBothDesigns() throws Exception {
        // For the same 500 reads, the top design's expected read rate is 5/4 of the bottom's, the
        // ratio of 40 to 32 bits.
        String[][] designs = {{"bts_ddr2top", "DDR2 Top 40-bit bus", "500.0000"}, {"bts_ddr2btm", "DDR2 Bottom 32-bit bus", "400.0000"}};
        for (String[] design : designs) {
            boot(design[0]);
            assertEquals(4, view.jTabbedPane1.getSelectedIndex());
            assertEquals(design[1], text("jLabel1"));
            twoPolls();
            assertEquals(design[2], view.jLabel_ddr2_r.getText());
            assertEquals(50, view.jProgBar_ddr2_r.getValue());
            assertEquals(25, view.jProgBar_ddr2_w.getValue());
            // 50 and 25 percent, for 500 reads and 250 writes, add up to 75 for the total.
            assertEquals(75, view.jProgBar_ddr2_t.getValue());
            assertEquals("Detected errors: 3", view.jLabel_ddr2_de.getText());
        }
        // These two values hold for the bottom design, which the loop runs last. Its 250 writes
        // give 200.0000, and the total is 400 plus 200.
        assertEquals("200.0000", view.jLabel_ddr2_w.getText());
        assertEquals("600.0000", view.jLabel_ddr2_t.getText());
    }

    @Test
    public void ratesAddUpUnderALocaleWithADecimalComma() throws Exception {
        boot("bts_ddr2top");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            twoPolls();
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("500.0000", view.jLabel_ddr2_r.getText());
        // On the top design the total is 500 plus 250, written with a dot even under the German
        // locale.
        assertEquals("750.0000", view.jLabel_ddr2_t.getText());
    }

    @Test
    public void errorsAreInsertedAndCleared() throws Exception {
        boot("bts_ddr2top");
        edt(view::insertErrorDDR);
        assertEquals('E', readInt(BTS_COMMON.SC_INF_ADDR_3d));
        edt(view::insertErrorDDR);
        assertEquals("Inserted errors: 2", text("jLabel_ddr2_ie"));
        edt(view::clearErrorDDR);
        assertEquals('F', readInt(BTS_COMMON.SC_INF_ADDR_3d));
        assertEquals("Inserted errors: 0", text("jLabel_ddr2_ie"));
    }

    @Test
    public void changesWhileRunningAreSentBeforeTheNextPass() throws Exception {
        boot("bts_ddr2top");
        // Clears four words from SC_INF1_ADDR_124d on, so the values checked later can only come
        // from the next pass.
        writeInts(DDR2.SC_INF1_ADDR_124d, 0, 0, 0, 0);
        edt(() -> {
            view.startDDR();
            view.jRadioB_DDR2_math.doClick();
            view.jRadioB_DDR2_r.doClick();
            view.jSlider_DDR2.setValue(10);
            // The slider change is finished with a dispatched mouse release, as a user's drag
            // would end.
            view.jSlider_DDR2.dispatchEvent(new MouseEvent(view.jSlider_DDR2, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
        });
        assertEquals(1, view.ddr2.changed);
        assertEquals(0, readInt(DDR2.SC_INF1_ADDR_125d));
        waitFor(() -> view.ddr2.changed == 0, "the next pass");
        edt(view::stopDDR);
        assertEquals(0x400, readInt(DDR2.SC_INF1_ADDR_124d));
        assertEquals(3, readInt(DDR2.SC_INF1_ADDR_125d));
        assertEquals(3, readInt(DDR2.SC_INF1_ADDR_126d));
        assertEquals("8192", view.jLabel_DDR2_current.getText());
    }
}

/*
 * Starts nios2-terminal on the selected cable, streams its merged output line by line into a text
 * pane, and stops at the first line that holds a dotted four-number address. A watchdog thread
 * destroys the process after TIMEOUT_SECONDS. That closes the output, ends the read loop with no
 * match, and so hock returns null.
 */
package SyraDex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Hooks the Nios II processor's terminal (nios2-terminal, found on PATH) to learn the IP address
 * that the simple socket server prints.
 */
public class nios2_terminal_hocker {
    static final Pattern IP_ADDRESS = Pattern.compile("\\b\\d{1,3}(\\.\\d{1,3}){3}\\b");
    static final long TIMEOUT_SECONDS = 60;
    JtagSelect js;

    public nios2_terminal_hocker(JtagSelect js_in) {
        js = js_in;
    }

    /**
     * Appends the terminal's output to the pane as it comes and ends the terminal once it holds an
     * IPv4 address.
     * @return the address, or null when the terminal ends, or TIMEOUT_SECONDS pass, without one
     */
    public String hock(JTextPane jTextPane) {
        try {
            final Process p = new ProcessBuilder("nios2-terminal", "-c", Integer.toString(js.selected_blaster))
                    .redirectErrorStream(true).start();
            new Thread() {
                public void run() {
                    try {
                        // waitFor returns true as soon as the process ends for any reason,
                        // including the destroy after a match, so this thread ends within
                        // TIMEOUT_SECONDS either way.
                        if (!p.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                            p.destroy();
                        }
                    } catch (InterruptedException ex) {
                        p.destroy();
                    }
                }
            }.start();
            BufferedReader stdout = new BufferedReader(new InputStreamReader(p.getInputStream()));
            Document text = jTextPane.getDocument();
            String line;
            while ((line = stdout.readLine()) != null) {
                // appended to the document, each on a new line, so that the caller's
                // getText()/setText() of the pane keeps the text's length
                text.insertString(text.getLength(), "\n" + line, null);
                Matcher m = IP_ADDRESS.matcher(line);
                if (m.find()) {
                    p.destroy();
                    return m.group();
                }
            }
        } catch (IOException | BadLocationException ex) {
            // A read or insert failure ends the hook with the exception text appended to the pane
            // and null returned.
            jTextPane.setText(jTextPane.getText() + "\n" + ex);
        }
        return null;
    }
}

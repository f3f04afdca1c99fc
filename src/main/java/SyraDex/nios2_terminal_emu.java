/*
 * Builds a fixed-size window with a progress bar above a read-only, scrollable text pane, placed
 * at fixed pixel positions; the window holds no logic of its own.
 */
package SyraDex;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Terminal window of the simple socket server: the ELF download's progress and the output of the
 * Nios II processor's terminal.
 */
public class nios2_terminal_emu extends JFrame {

    public nios2_terminal_emu() {
        initComponents();
        setResizable(false);
        setTitle("Nios II terminal");
    }

    private void initComponents() {
        jProgressBar1 = new JProgressBar();
        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();

        // Closing disposes this window rather than exiting.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N
        getContentPane().setLayout(new AbsoluteLayout());

        jProgressBar1.setName("jProgressBar1"); // NOI18N
        getContentPane().add(jProgressBar1, new AbsoluteConstraints(10, 10, 480, -1));

        jTextPane1.setEditable(false);
        jTextPane1.setName("jTextPane1"); // NOI18N
        jScrollPane1.setViewportView(jTextPane1);
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(10, 40, 480, 300));

        pack();
    }

    /**
     * Public, so that code outside the frame can drive the bar and write to the pane directly.
     */
    public JProgressBar jProgressBar1;
    private JScrollPane jScrollPane1;
    public JTextPane jTextPane1;
}

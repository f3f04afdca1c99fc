/*
 * Runs nios2-download as a child process for the cable chosen in JtagSelect, reads its merged
 * output to the end and waits for its exit code. That code sets the progress bar's final state,
 * and the output is logged only on failure.
 */
package SyraDex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JProgressBar;

/**
 * Downloads an ELF file to the board's Nios II processor with nios2-download, found on PATH.
 */
public class elf_downloader {
    JTAGInterface JtagInf;
    JtagSelect js;
    String device;
    String elf_File;
    JProgressBar jProgressBar;

    public elf_downloader(JTAGInterface jtaginf, JtagSelect js_in, String device_in, String elfFile, JProgressBar jProgressBar1) {
        JtagInf = jtaginf;
        js = js_in;
        device = device_in;
        elf_File = elfFile;
        jProgressBar = jProgressBar1;
    }

    /**
     * Closes the memory master so that the cable is free (the caller reopens it), then downloads
     * the file on the selected cable and starts the processor (-g). A failure is written to the log.
     */
    public void start_download() {
        String output = "";
        int exit;
        JtagInf.memMaster.close();
        jProgressBar.setIndeterminate(true);
        try {
            // selected_blaster is passed as the cable number. Standard error is merged into
            // standard output, so the one read loop below takes all the output.
            Process p = new ProcessBuilder("nios2-download", "-g", "-c", Integer.toString(js.selected_blaster), elf_File)
                    .redirectErrorStream(true).start();
            BufferedReader stdout = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = stdout.readLine()) != null) {
                output += line + "\n\r";
            }
            // An exception counts as exit -1, so the bar ends at 0 and the exception text is added
            // to the logged output.
            exit = p.waitFor();
        } catch (IOException | InterruptedException ex) {
            output += ex;
            exit = -1;
        }
        jProgressBar.setIndeterminate(false);
        jProgressBar.setValue(exit == 0 ? 100 : 0);
        if (exit != 0) {
            JtagInf.addStringonjTextArea1("Could not download " + elf_File + " to " + device + "\n\r" + output);
        }
    }
}

/*
 * Runs a modal dialog that programs a sof file onto the target board and reports progress.
 * StartConfiguration closes any open memMaster link, stops timer1 and calls c_down, which starts a
 * once-a-second timer and launches the external jProgrammer.exe through downloadStart. A reader
 * thread parses the program's stdout: "Prog-->> " lines drive the progress bar and labels through
 * progress_operatio, and "Error:" lines are collected by error_operation into one HTML message.
 * When the output ends, conf_done becomes 1 and the start button turns into Close, so the next
 * StartConfiguration call hides the dialog. java_down is a second path that programs in-process
 * through a sofDownload_java thread.
 */
package SyraDex;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Dialog that downloads a sof file to the target board.
 */
public class sofDownloadView extends JDialog {
    
    /**
     * Main window: its selectTab is called after a successful download, and sofDownload_java
     * writes to its text area.
     */
    C3_devkit_guiView mainclass;
    /**
     * 0 until a download finishes or is stopped, then 1. At 1, StartConfiguration hides the
     * dialog, and the reader thread does not report success.
     */
    public int conf_done;
    private String str_sof;
    /**
     * External programmer process, assigned in downloadStart. stop destroys it, which ends the
     * reader thread's loop.
     */
    Process p;
    int mode;
    /**
     * Last progress percentage parsed from a "Prog-->> " line.
     */
    int val;
    String target_device;
    /**
     * A negative value means no USB Blaster is selected, and c_down then aborts without starting a
     * process.
     */
    int selected_usb;
    GUI_update act_update=new GUI_update();
    /**
     * Fires every 1000 ms so that GUI_update appends a dot to the label. c_down starts it and
     * terminate stops it.
     */
    Timer timer_download = new Timer(1000, act_update);
    JTAGInterface JtagInf;
    /**
     * timer1 is stopped before the download starts; timer0 is started once progress reaches 100.
     */
    Timer timer1;
    Timer timer0;         

    public sofDownloadView(Frame parent,C3_devkit_guiView cb,String sof,int jc,String target_dev,int sel_usb,JTAGInterface jtaginf,Timer timer_in,Timer timer_in1) {
       super(parent);
       initComponents();

       mainclass=cb;
       conf_done=0;
       str_sof=sof;

       mode=jc;
       target_device=target_dev;
       selected_usb=sel_usb;
       setResizable(false);
       setTitle("sof downloader");
       // The stop button stays disabled until c_down starts a download.
       jButton2.setEnabled(false);

       JtagInf=jtaginf;
       timer0=timer_in;
       timer1=timer_in1;
    }                        
                        
                          
//GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jButton1 = new JButton();
        jProgressBar1 = new JProgressBar();
        jLabel1 = new JLabel();
        jButton2 = new JButton();
        
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(200, 155));
        setModal(true);
        setName("Form"); // NOI18N
        getContentPane().setLayout(new AbsoluteLayout());

        // The action map binds the buttons to the @Action methods StartConfiguration and stop by
        // name, so renaming either method breaks its button.
        ActionMap actionMap = Application.getInstance(C3_devkit_guiApp.class).getContext().getActionMap(sofDownloadView.class, this);
        jButton1.setAction(actionMap.get("StartConfiguration"));

        ResourceMap resourceMap = Application.getInstance(C3_devkit_guiApp.class).getContext().getResourceMap(sofDownloadView.class);
        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                jButton1PropertyChange(evt);
            }
        });

        // AbsoluteConstraints take x, y, width and height; -1 means the preferred size.
        getContentPane().add(jButton1, new AbsoluteConstraints(10, 40, 110, 40));
        
        jProgressBar1.setName("jProgressBar1"); // NOI18N
        getContentPane().add(jProgressBar1, new AbsoluteConstraints(20, 100, 140, -1));
        
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N
        getContentPane().add(jLabel1, new AbsoluteConstraints(5, 5, -1, -1));

        jButton2.setAction(actionMap.get("stop"));

        jButton2.setText(resourceMap.getString("jButton2.text")); // NOI18N
        jButton2.setName("jButton2"); // NOI18N
        getContentPane().add(jButton2, new AbsoluteConstraints(130, 40, -1, 40));

        pack();
    }// </editor-fold>
    //GEN-END:initComponents

    private void jButton1PropertyChange(PropertyChangeEvent evt)
    {
       
    }

    /**
     * Starts the download on the first click. Once conf_done is 1 and the button reads Close, a
     * click hides the modal dialog instead.
     */
    @Action
    public void StartConfiguration() {
        try{
            if(conf_done!=1){
                // Any open memMaster connection is closed and set to null before programming
                // begins.
                if(JtagInf.memMaster!=null){
                    JtagInf.memMaster.close();
                    JtagInf.memMaster=null;
                }
               timer1.stop();
               c_down();
            }else if(conf_done==1){
               setVisible(false);
            }
        }catch(Exception ex){
                  
        }
       
    }
    
    /**
     * Programs the device on a separate thread with no external process. The bar is indeterminate
     * because this path reports no percentage.
     */
    public void java_down(){
        sofDownload_java sd=new sofDownload_java(str_sof,jButton1,jProgressBar1,this,target_device);
        sd.js=JtagInf.js;
        sd.selected_b=selected_usb;
        jLabel1.setText("Process Started...");
        jButton1.setEnabled(false);
        // no process to stop on this path
        jButton2.setEnabled(false);
        jProgressBar1.setIndeterminate(true);
		sd.start();
    }

    /**
     * Shows the wait cursor and starts the dot timer. If no USB index is set, it shows a message
     * and terminate restores the buttons.
     */
    public void c_down(){
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        jLabel1.setText("Process Started...");
        timer_download.start(); 
        jButton1.setEnabled(false);
        jButton2.setEnabled(true);
            if(selected_usb>=0) {
            // The wait cursor is cleared before the process launches, so it does not stay up
            // during the download.
            clear_wait_cur();
            downloadStart(selected_usb,str_sof);
        }else{
            jLabel1.setText("<html>Programming Hardware isn’t <br>set to USB Blaster</html>");
            terminate();
        }
         
    }
    
    /**
     * Launches jProgrammer.exe from the working directory with a USB argument and the sof path.
     * Index 1 is passed as "1", and any other index is passed plus one: 0 gives "1" and 2 gives
     * "3".
     */
    public void downloadStart(int selected_usb,String sof_filename){
        try{
           Runtime r = Runtime.getRuntime();
           String str_dir = System.getProperty("user.dir");
           String str = str_dir + java.io.File.separator + "jProgrammer.exe";
           String usb_arg;
           
           if(selected_usb==1){
                usb_arg=Integer.toString(selected_usb);
           }else{
                usb_arg=Integer.toString((selected_usb+1));
           }
           // arguments are passed separately so paths containing spaces stay intact
           p = r.exec(new String[]{str, usb_arg, String.valueOf(sof_filename)});

            InputStream is = p.getInputStream();
            final BufferedReader stdout = new BufferedReader(new InputStreamReader(is));

            // Reads stdout until the process exits or is destroyed, then runs the completion steps
            // on this thread.
            Thread stdoutThread = new Thread() {
                public void run() {
                    // tmp starts at "-1", so the first progress value always counts as a change.
                    // error_string starts as "<html>" (6 characters), so a length above 6 means at
                    // least one error line was added.
                    String line = " ";
                    String tmp = "-1";
                    String error_string = "<html>";
                    int first_read = 0;
                    try {
                        int l = 0;

                        while ((line = stdout.readLine()) != null) {
                            
                            if (line.length() > 0) {
                                l++;
                                if (line.startsWith("Prog-->> ")) {
                                    line = line.replace("Prog-->> ", "");
                                    // first_read carries the converting/downloading state between
                                    // lines; progress_operatio returns the updated value.
                                    first_read=progress_operatio(first_read,line,tmp);
                                    tmp = line;
                                
                                } else if (line.startsWith("Error:")) {
                                    error_string = error_operation(line, error_string);
                                } else {
                                    // Lines with neither marker are only echoed to the console.
                                    System.out.println(line);
                                }
                            }
                        }

                        if (error_string.length() > 6) {
                            jLabel1.setText("Process Failed");
                           error_string = error_string + "</html>";
                            JFrame frame = new JFrame();
                            JOptionPane.showMessageDialog(frame, error_string);
                            terminate();
                        }
                            
                        // This runs after the error dialog too, so the button still turns to Close.
                        // Only a download that neither failed nor was stopped (stop sets conf_done
                        // first) reports "Configuration Complete." and selects the tab.
                        boolean configured = conf_done != 1 && error_string.length() <= 6;
                        terminate();
                        stdout.close();
                        jButton1.setEnabled(false);
                        // Makes the button act as Close from here on, both after success and after
                        // failure or stop.
                        conf_done=1;
                        jButton1.setText("Close");
                        jButton1.setEnabled(true);
                        if (configured) {
                            jLabel1.setText("Configuration Complete.");
                            mainclass.selectTab();
                        }

                    } catch (IOException ie) {
                        JFrame frame = new JFrame();
                        JOptionPane.showMessageDialog(frame, "IO exception on stdout: " + ie);
                        terminate();
                    }
                    
                }
            };

            stdoutThread.start();
            
        }catch(Exception e){
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Exception in sof downloader: " + e);
            timer_download.stop();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            terminate();
        }
        
    }
    
    /**
     * Bound to the second button.
     */
    @Action
    public void stop() {
       // Destroying the process ends the reader thread's readLine loop. That thread then runs its
       // completion steps, and conf_done, set first, keeps it from reporting success.
       jLabel1.setText("Configulation takes approximately 1 minute");

        // Set before destroy(), so the reader thread, which wakes up when the stream closes,
        // already sees it and does not report success.
        conf_done=1;
        p.destroy();
        jButton1.setText("Close");
    }

    public void clear_wait_cur(){
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Runs a small state machine on first_read and skips values equal to the previous one (tmp).
     * For input "0","0","5","5","100": the first "0" shows Converting and sets first_read to 1,
     * and the repeated "0" is skipped. "5" shows Downloading, sets first_read to 2 and moves the
     * bar to 5, and the repeated "5" is skipped. "100" stops the dot timer and starts timer0. A
     * nonzero value before any "0" leaves first_read at 0 and changes only the bar.
     */
    public int progress_operatio(int first_read,String line,String tmp){
        if (tmp.compareTo(line) != 0) {
            if (line.compareTo("0") != 0) {

                if(first_read==1){
                    jLabel1.setText("<html>download started...</html>");
                    jButton1.setText("Downloading...");
                    first_read=2;
                }
                val = Integer.parseInt(line);
                jProgressBar1.setValue(val);
                if (val == 100) {
                    // terminate re-enables the start button, but the next line disables it again
                    // while timer0 takes over.
                    terminate();
                    jButton1.setEnabled(false);
                    jButton1.setText("Connecting..");
                    jLabel1.setText("<html>Program is connecting<br> to the target board now...</html>");
                    timer0.start();
                }
            } else {
                if(first_read==0){
                    jLabel1.setText("<html>converting to bitstream data<br>..");
                    jButton1.setText("Converting..");
                    first_read=1;
                }
            }
        }
        return first_read;
    }

    /**
     * Drops any "Prog-->> " marker from an error line and appends the line with an HTML line
     * break, ready for the closing tag added by the reader thread.
     */
    public String error_operation(String line,String error_string){
        if (line.contains("Prog-->> ")) {
                line = line.replace("Prog-->> ", "");
            }
        error_string = error_string + line + "<br>";
        return error_string;
    }

    /**
     * Puts the controls back to idle: normal cursor, start enabled, stop disabled, dot timer
     * stopped. It is called on several paths and can run more than once per download.
     */
    public void terminate() {
       clear_wait_cur();
       jButton1.setEnabled(true);
       jButton2.setEnabled(false);
       timer_download.stop();
    }

    /**
     * Removes both buttons and re-adds only the start button, spanning the width less 20 px on
     * each side. For a width of 200, the button is 160 wide.
     */
    public void change_j_mode(){
        int main_w = this.getWidth();
        this.getContentPane().remove(jButton1);
        this.getContentPane().remove(jButton2);
        this.getContentPane().add(jButton1, new AbsoluteConstraints(20, 40, main_w-40, 40));
    }


//GEN-BEGIN:variables
    // Variables declaration - do not modify
    public JButton jButton1;
    private JButton jButton2;
    // End of variables declaration//GEN-END:variables

    public JLabel jLabel1;

    public JProgressBar jProgressBar1;
    
    /**
     * Each tick appends one "." to the current label text, so "Process Started..." grows by one
     * dot per second.
     */
    class GUI_update implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
		String s = jLabel1.getText();
		s += ".";
		jLabel1.setText(s);
	}
    }
}

/*
 * Programs a sof file in-process on its own thread, using an IDeviceProgram that JtagSelect finds
 * for the target device. It updates the dialog's button, progress bar and label, and on success
 * sets conf_done to 1 so the dialog's button closes it. Callers must set js and selected_b before
 * start(), as java_down does.
 */
package SyraDex;

import com.altera.systemconsole.core.ISystemNode;
import com.altera.systemconsole.core.services.IDeviceProgram;

import java.io.File;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JProgressBar;

public class sofDownload_java extends Thread{
	
	/**
	 * Static, so every instance shares it: creating a new instance replaces the path seen by any
	 * thread that is still running.
	 */
	static String str;
	JButton button;
	JProgressBar progressBar;
    sofDownloadView sdv;
    String target_device;

        /**
         * Must be set before start(), because run calls it without a null check.
         */
        public JtagSelect js;
	    public int selected_b;
        
        public sofDownload_java(String str_in,JButton jButton1,JProgressBar jProgressBar1,sofDownloadView this_in,String device){
            str=str_in;
        	button=jButton1;
        	progressBar=jProgressBar1;
        	sdv=this_in;
                target_device=device;
        }
	
	public void run() {
            
    ISystemNode jtagdevice = null;
	         try {   
            // open the file to configure
            if (str.length() == 0)
                throw new RuntimeException("can not find sof file!!");
            File sofFile = new File(str);

           //jtagsel set position
           js.setPosition(sdv.getX(),sdv.getY());
           js.selected=selected_b;
            // open the jtag device
            IDeviceProgram m = null;
            // Any failure during the search is replaced by a single "could not find target" error.
            try{
            m=js.serachIDeviceProgram(target_device);
            }catch(Exception ex){
                throw new RuntimeException("could not find target");
            }
            // When no device is found, the message goes to the main window's text area and the
            // dialog shows the failure as below.
            if (m == null) {
                    String str_out=sdv.mainclass.jTextArea1.getText();
                    str_out=str_out+"Could not open device...";
                    sdv.mainclass.jTextArea1.setText(str_out);
                    progressBar.setIndeterminate(false);
                    button.setText("failed...");
                   return ;
            }

            IDeviceProgram dp = m;

              /*******************************Start configuration*************************************/
                 Calendar now = Calendar.getInstance();
                 int hr = now.get(Calendar.HOUR_OF_DAY);
                 int min = now.get(Calendar.MINUTE);
                 int sec = now.get(Calendar.SECOND);
             

            //program
            m.programDevice(sofFile);
            button.setEnabled(false);
            button.setText("Connecting...");
            button.setText("Conf Done!!");
            // Lets the dialog's next button click hide it.
            sdv.conf_done=1;
            Calendar now_e = Calendar.getInstance();
            hr = now_e.get(Calendar.HOUR_OF_DAY);
            min = now_e.get(Calendar.MINUTE);
            sec = now_e.get(Calendar.SECOND);
            button.setEnabled(true);
            progressBar.setIndeterminate(false);
            sdv.jLabel1.setText("Configuration finished");
            
            return ;
            
            
        } catch (Throwable t) {
            t.printStackTrace();
            sdv.jLabel1.setText(t.getMessage());
            progressBar.setIndeterminate(false);
            button.setText("failed...");
            button.setEnabled(false);
            return ;
        }
    
	}

}

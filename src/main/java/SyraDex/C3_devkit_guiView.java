/*
 * Main window of a board test GUI. It connects to the FPGA over JTAG, finds out which test design
 * is loaded, and then enables only the tab and controls that design supports. Start-up runs
 * through BootConnect on timer0, which launches bootupThread; that thread calls
 * JtagInf.bootup_func and checkSOF, stores the design number in sof_sel and calls selectTab.
 * selectTab builds the per-design helpers and wires the widgets to them, and timer1 then drives
 * TimerAction, which either polls GPIO state or runs DDR2 test steps according to sof_sel. Menu
 * actions load another design through configure, whose dialog callback reconnects and calls
 * selectTab again.
 */
package SyraDex;

import com.altera.ui.util.weblauncher.WebBrowserLauncher;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/*
 * This class is the main frame window of BTS.
 * It also makes sure when a particular board is selected depending on 
 * design loaded and launches a project specific class.
 */
/**
 * The application's main frame.
 */
public class C3_devkit_guiView extends FrameView {

    // target device and memory map
    static int clk_interval = 20;
    /**
     * Base addresses in the target's address space. selectTab hands them to SRAM_FLASH and GPIO.
     * flash_base_address also seeds mac_base_addrss below, so changing it moves the MAC read
     * location as well.
     */
    static int flash_base_address       = 0x08000000;
    static int ssram_base_address       = 0x0d000000;
    static int scj_inf_base_address     = 0x00001000;
    static int max_reg_base_address     = 0x00600000;
    /**
     * 0x08000000 + 0x03FC0004 = 0x0BFC0004, an offset of 0x03FC0004 into flash. That offset lies
     * inside the 0x03FC0000 to 0x03FDFFEF row that the memory-map table on the first tab labels as
     * Ethernet option bits. getMacAddress reads from this address once a general design has been
     * detected.
     */
    static int mac_base_addrss = flash_base_address+0x03FC0004;
    /**
     * Peripheral register offsets, passed in this exact order (led, pb, dip, lcd, seven_seg) as
     * the first five arguments of the GPIO constructor in selectTab. The order of these arguments
     * must match that constructor's parameters.
     */
    static int led_address              = 0x10; 
    static int pb_address               = 0x80; 
    static int dip_address              = 0x90; 
    static int lcd_address              = 0xA0; 
    static int seven_seg_address        = 0xE0; 

    static String target_device = "EP3C120/EP4CE115";
    /**
     * Expected JTAG device ID string. The constructor hands it to JTAGInterface, bootupThread
     * passes it to bootup_func, and configure gives it to the download dialog, so one change here
     * affects all three.
     */
    static String target_deviceID = "0x020F70DD";

    // configuration mode passed to the SOF download dialog
    public int conf_mode;
    
    // Network Thruput variables
    int preserved_Tx,preserved_Rx;
    int delta_Tx,delta_Rx;
    int delta_t;

    int currentPort = -1;
    int test_onoff;

    // Flash
    int frame_size;

    // Timer and Listener
    TimerAction act = new TimerAction();
    /**
     * Polling timer that fires TimerAction every 100 ms once started; it is created stopped.
     * selectTab starts it only for design 1, and startDDR and stopDDR start and stop it for DDR2
     * runs. It is also handed to JTAGInterface, GPIO, getMax2Version, getMacAddress and the
     * download dialog, so those objects can start or stop it too.
     */
    Timer timer1 = new Timer(100,act);
    BootConnect boot = new BootConnect();
    /**
     * Boot trigger: a 1 ms timer whose listener, BootConnect, stops it on its first firing, so
     * each start yields a single boot attempt. Nothing in this class starts it. configure hands it
     * to the download dialog together with timer1.
     */
    Timer timer0 = new Timer(1,boot);
    
    // join_wait
    public int join_wait = 300;

    // design detected in the FPGA
    public int sof_sel = 0;
    
    /**
     * Blaster index and device selection, copied from JtagInf at the end of every boot attempt,
     * whether it succeeds or fails. The value -1 means no attempt has finished yet. configure
     * passes selected_blaster to the download dialog.
     */
    int selected_blaster = -1;
    int selected = -1;

    public int configcomplete = 0;
    
    
    char whichDDR2; // Used to differentiate top and bottom
    
    /**
     * One JTAG link shared by all helpers. It is created in the constructor and passed to DDR2,
     * GraphicLCD, SRAM_FLASH and GPIO, so they all reach the board through this object. Its
     * memMaster is set to null when no compatible design is found, and selectTab treats that as a
     * communication failure.
     */
    JTAGInterface JtagInf;
    /**
     * sf and gpio are created only in selectTab for design 1, so they stay null until a general
     * design has been detected. Every action and delegate that forwards to them requires that
     * detection to have happened first, or the call throws a NullPointerException.
     */
    SRAM_FLASH sf;
    GPIO gpio;
    DDR2 ddr2;
    /**
     * Carries the labels and progress bars that DDR2.doTest updates. selectTab points its public
     * fields at the DDR2 tab widgets for designs 3 and 4, before any test can be started.
     */
    Performance performance = new Performance();
    GraphicLCD glcd;
    sofDownloadView sd;
    
    BTS_COMMON bts_com;

    /**
     * initComponents must run before JTAGInterface is built, because that constructor receives
     * jTextArea1, which initComponents creates. The DDR2 and GraphicLCD helpers are created
     * eagerly here and exist for the window's whole life, unlike sf and gpio, which selectTab
     * rebuilds per detection.
     */
    public C3_devkit_guiView(SingleFrameApplication app) throws Exception{
        super(app);
        initComponents();
        
    	JtagInf = new JTAGInterface(timer1 ,target_deviceID, jTextArea1);
      	ddr2 = new DDR2(JtagInf);
      	glcd = new GraphicLCD(JtagInf);
      	
        // The window icon is optional. getResource returns null when the image is not on the class
        // path, and the frame then keeps its default icon instead of failing.
        URL filename = this.getClass().getResource("resources/favicon.PNG");
        if(filename != null){
            getFrame().setIconImage(new ImageIcon(filename, "Icon").getImage());
        }

    }
    
    /*
     * Boot up the board
     */
    class BootConnect implements ActionListener{
        /**
         * Puts the window into a neutral state before booting. All GPIO and DDR2 controls and
         * every tab are disabled, the first tab is selected and the highlight images are hidden,
         * so nothing can reach the board while the link comes up. The frame is then fixed in size
         * and given a wait cursor, which bootupThread restores on every exit path.
         */
        public void actionPerformed(ActionEvent ev){
            disableGPIO();
            disableDDR2();
            tab_disable();
            
            jTabbedPane1.setSelectedIndex(0);
            disable_highlights();
            
            // try booting up
            jTextArea1.setText("Connecting to the target...\n\r");
            
            //After booting up keep the frame size fixed
            getFrame().setResizable(false);
            getFrame().setTitle("Board Test System");
               
            // change the cursor to the hourglass mode
            getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // The frame's screen position is read here, on the thread that delivers the timer
            // event, and handed through the thread to bootup_func.
            Point p =getFrame().getLocation();
            // Booting runs on its own thread so that the event-dispatch thread, which delivers
            // Swing timer events, is not held up for the length of the JTAG start-up.
            bootupThread but = new bootupThread(target_deviceID, p);
            but.start();
            
            // Stopping timer0 makes this listener one-shot. Without it, the 1 ms timer would keep
            // firing and start a new boot thread on every tick.
            timer0.stop();
        }
    }

    /**
     * Performs one boot attempt: bootup_func, then checkSOF to learn which design is loaded, then
     * either closing the link or connecting and calling selectTab. The constructor stores its own
     * target_device and location, but run passes the outer target_deviceID to bootup_func.
     */
    public class bootupThread extends Thread{
        
        String target_device = null;
        Point p;
        
        public bootupThread(String deviceId, Point location){
            target_device = deviceId;
            p = location;
        }
        
        public void run(){
            try{
                JtagInf.bootup_func(target_deviceID, p);

            }catch (Exception ex){
                
                // String concatenation turns a null exception message into the text null, so the
                // contains checks below cannot throw a NullPointerException.
                String me = ""+ex.getMessage();
                
                // Only the two recognised failure texts disable the four configure menu items,
                // because loading a design needs a working link. Any other failure leaves the menu
                // as it was. The first text also adds an advice line to the log.
                if (me.contains("Could not find devicex")){
                   
                    addStringonjTextArea1("This problem could be caused by different version of Quartus.  Please ensure Quartus 9.1 is installed. \r\n");
                    jMenuItem1.setEnabled(false);
                    jMenuItem2.setEnabled(false);
                    jMenuItem3.setEnabled(false);
                    jMenuItem5.setEnabled(false);
                    
                }else if (me.contains("No USB Blaster detected")){
                    
                    jMenuItem1.setEnabled(false);
                    jMenuItem2.setEnabled(false);
                    jMenuItem3.setEnabled(false);
                    jMenuItem5.setEnabled(false);
                
                }
                
                // Whatever the failure, the first tab is shown, the highlights are hidden and the
                // cursor is restored before returning. The window stays usable even though no tab
                // is enabled.
                jTabbedPane1.setSelectedIndex(0);
                disable_highlights();
                getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                
                // The selections are copied on failure too, so a later configure call passes the
                // most recent blaster choice to the download dialog.
                selected_blaster = JtagInf.selected_blaster;
                selected = JtagInf.selected;
                return;

            }
            selected_blaster = JtagInf.selected_blaster;
            selected = JtagInf.selected;
            disableGPIO();            
            disableDDR2();
            
            // checkSOF reports the loaded design. 0 means no compatible design; selectTab handles
            // 1 to 4 and ignores any other value. sof_sel also drives TimerAction, open_help and
            // open_sim.
            sof_sel = JtagInf.checkSOF();
            
            if(sof_sel == 0){
                // With no compatible design, the memory master is closed and cleared. selectTab
                // checks memMaster for null and, if called in this state, would only print a
                // communication failure.
                JtagInf.memMaster.close();
                JtagInf.memMaster = null;
                addStringonjTextArea1("No BoardTestSystem-compatible design exists in the FPGA.  Please select a design from the configure menu.");
                // A new unshown JFrame serves as the dialog's parent. showMessageDialog is modal,
                // so this boot thread waits until the user dismisses it before resetting the tab
                // and highlights.
                JFrame frame = new JFrame();
                JOptionPane.showMessageDialog(frame, "Please configure FPGA with a BTS design1");

                jTabbedPane1.setSelectedIndex(0);
                disable_highlights();
                
            } else {
                getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // connect runs first. setJtagChainList then writes the JTAG chain into jTextArea2
                // on the first tab, and selectTab sets up the tab that matches sof_sel.
                JtagInf.connect();
                JtagInf.setJtagChainList(jTextArea2);
                selectTab();                
                getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));           
            }
            // This final cursor reset covers both branches, including the no-design branch, which
            // never set the default cursor itself.
            getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));           
        }
    }

    /**
     * Maps sof_sel to a tab. Design 1 enables tabs 0 to 2 and starts polling, design 2 enables tab
     * 3, and designs 3 and 4 enable tab 4 for the top or bottom DDR2 bus. The tab indices follow
     * the addTab order in initComponents, so reordering tabs there means changing every index
     * here. Any exception from the helpers is appended to the log rather than passed to the
     * caller.
     */
    public void selectTab(){
        try{
        // A null memMaster means bootupThread found no design and closed the link. In that case
        // only a message is written and no tab is enabled.
        if(JtagInf.memMaster == null){
            jTextArea1.setText("JTAG Communication Failure.\r\nPlease reconfigure the device\r\n");
        }else{
            switch(sof_sel){
                case 1:
                    // Design 1 builds new SRAM_FLASH and GPIO helpers on every call, so state held
                    // by the previous instances is dropped after each reconfiguration. SRAM_FLASH
                    // receives the two memory tables, and GPIO receives the peripheral offsets,
                    // the log area and the polling timer.
                    sf = new SRAM_FLASH(JtagInf, jTable3, jTable4);
                    gpio = new GPIO(led_address,pb_address,dip_address,lcd_address,seven_seg_address, JtagInf, jTextArea1, timer1);
                    tab_disable();
                    
                    jTabbedPane1.setEnabledAt(0, true);
                    jTabbedPane1.setEnabledAt(1, true);
                    jTabbedPane1.setEnabledAt(2, true);
                    
                    jTabbedPane1.setSelectedIndex(0);
                    
                    disable_highlights();
                    jLabel_config.setVisible(true);
                    
                    enableGPIO();
                    addStringonjTextArea1("Detected the GPIO, SRAM, Flash Project");
                    ButtonGroup group_lcd_sel;
                    group_lcd_sel = new ButtonGroup();
                    
                    // Initialisation with the interface and register base addresses runs first.
                    // Each widget group (version label, MAC label, LCD fields, switches, LEDs and
                    // buttons) is then handled once, so the tab reflects the board before the
                    // first poll tick.
                    gpio.init_gpio(scj_inf_base_address, max_reg_base_address);              
                    gpio.getMax2Version(jLabel5, timer1);
                    
                    getMacAddress();
                    gpio.lcdWrite(jTextField1, jTextField2);
                    gpio.getDipswitch(jSlider3, jSlider4, jSlider5, jSlider6, jSlider7, jSlider8, jSlider9, jSlider10);
                    gpio.getLED(jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
                    gpio.getPushButton(jToggleButton17, jToggleButton18, jToggleButton19, jToggleButton20);
                    
                    // SRAM_FLASH is initialised with the flash and SSRAM bases before either
                    // memory is accessed; flash_access receives the flash base, 0x08000000.
                    sf.init_SRAM_FLASH(flash_base_address, ssram_base_address);
                    
                    join_wait = 300;
                    sf.ssram_access();
                    sf.flash_access(flash_base_address);
                    // Polling starts only after every helper has been initialised, so the first
                    // TimerAction tick, 100 ms later, finds gpio ready.
                    timer1.setDelay(100);
                    timer1.start(); 

                    break;
                // Graphic LCD design: only tab 3 is enabled and selected. The GLCD buttons drive
                // glcd directly, so no polling is needed.
                case 2:
                    tab_disable();
                    
                    jTabbedPane1.setEnabledAt(3, true);
                    jTabbedPane1.setSelectedIndex(3);
                    
                    disable_highlights();
                    jLabel_glcd.setVisible(true);
                    
                    addStringonjTextArea1("Detected Graphic LCD Project");
                    
                    // TimerAction now sees sof_sel 2, so a timer left running from an earlier
                    // design would call glcd.select_file every 100 ms. Stopping timer1 here
                    // prevents that. The delay is reset to 100 ms first.
                    timer1.setDelay(100);
                    timer1.stop();
                    
                    break;
                // DDR2 top bus: tab 4 is enabled, the label names the 40-bit bus and whichDDR2 is
                // set to 't'. TimerAction chooses 't' or 'b' from sof_sel, not from whichDDR2.
                case 3:
                    tab_disable();
                    
                    jLabel1.setText("DDR2 Top 40-bit bus");
                    whichDDR2 = 't';
                    jTabbedPane1.setEnabledAt(4, true);
                    
                    jTabbedPane1.setSelectedIndex(4);
                    
                    disable_highlights();
                    jLabel_ddr2.setVisible(true);
                    
                    enableDDR2();
                    addStringonjTextArea1("Detected DDR2-Top Project");
                    
                    // init_DDR2 runs before the performance widgets are linked and before
                    // changeDDR reads ddr2.r for the transfer-size label.
                    ddr2.init_DDR2();

                    // link performance items with display
                    performance.jLabel_e = jLabel_ddr2_de;
                    performance.jLabel_r = jLabel_ddr2_r;
                    performance.jLabel_t = jLabel_ddr2_t;
                    performance.jLabel_w = jLabel_ddr2_w;
                    performance.jProgressBar_r = jProgBar_ddr2_r;
                    performance.jProgressBar_t = jProgBar_ddr2_t;
                    performance.jProgressBar_w = jProgBar_ddr2_w;
                
                    // New button groups make the three access modes (write/read, read, write)
                    // mutually exclusive, and likewise the three pattern types. Write/read and
                    // PRBS are selected as the defaults before being grouped.
                    ButtonGroup gr_DDR2t_res = new ButtonGroup();
                    jRadioB_DDR2_wr.setSelected(true);
                
                    gr_DDR2t_res.add(jRadioB_DDR2_wr);
                    gr_DDR2t_res.add(jRadioB_DDR2_r);
                    gr_DDR2t_res.add(jRadioB_DDR2_w);

                    ButtonGroup gr_DDR2t_type = new ButtonGroup();
                    jRadioB_DDR2_prbs.setSelected(true);
    
                    gr_DDR2t_type.add(jRadioB_DDR2_prbs);
                    gr_DDR2t_type.add(jRadioB_DDR2_mem);
                    gr_DDR2t_type.add(jRadioB_DDR2_math);

                    // The slider is reset to 5, the middle of its 1 to 10 range. Only the
                    // mouse-release handler passes slider values to ddr2, so this setValue changes
                    // the display without calling changeSlider.
                    jSlider_DDR2.setValue(5);
                
                    // changeDDR flags ddr2.changed only if timer1 happens to be running at this
                    // moment, then updates the label from ddr2.r. timer1 is stopped right
                    // afterwards, so the DDR2 test runs only after startDDR is pressed.
                    changeDDR();
                    timer1.setDelay(100);
                    timer1.stop();
                    
                    break;
                case 4:
                    tab_disable();
                    
                    // Same setup as design 3, but for the bottom 32-bit bus, with whichDDR2 set to
                    // 'b' and a different log message.
                    jLabel1.setText("DDR2 Bottom 32-bit bus");
                    whichDDR2 = 'b';
                    jTabbedPane1.setEnabledAt(4, true);
                    
                    jTabbedPane1.setSelectedIndex(4);
                    
                    disable_highlights();
                    jLabel_ddr2.setVisible(true);
                    
                    enableDDR2();
                    addStringonjTextArea1("Detected DDR2-Bottom Project");
                    
                    ddr2.init_DDR2();

                    // link performance items with display
                    performance.jLabel_e = jLabel_ddr2_de;
                    performance.jLabel_r = jLabel_ddr2_r;
                    performance.jLabel_t = jLabel_ddr2_t;
                    performance.jLabel_w = jLabel_ddr2_w;
                    performance.jProgressBar_r = jProgBar_ddr2_r;
                    performance.jProgressBar_t = jProgBar_ddr2_t;
                    performance.jProgressBar_w = jProgBar_ddr2_w;
                
                    ButtonGroup gr_DDR2b_res = new ButtonGroup();
                    jRadioB_DDR2_wr.setSelected(true);
                
                    gr_DDR2b_res.add(jRadioB_DDR2_wr);
                    gr_DDR2b_res.add(jRadioB_DDR2_r);
                    gr_DDR2b_res.add(jRadioB_DDR2_w);

                    ButtonGroup gr_DDR2b_type = new ButtonGroup();
                    jRadioB_DDR2_prbs.setSelected(true);
    
                    gr_DDR2b_type.add(jRadioB_DDR2_prbs);
                    gr_DDR2b_type.add(jRadioB_DDR2_mem);
                    gr_DDR2b_type.add(jRadioB_DDR2_math);

                    jSlider_DDR2.setValue(5);
                
                    changeDDR();
                    timer1.setDelay(100);
                    timer1.stop();
                    
                    break;
                // Any other sof_sel leaves the tabs, highlights and timer exactly as they were.
                default:
                    break;
            }
        }
        }catch(Exception ex){
            // Exceptions are logged through toString, which gives the class name plus the message,
            // instead of being thrown to the calling thread.
            addStringonjTextArea1("" + ex);
        }
    }

    /**
     * The about box is built once on first use and reused afterwards. The application's show
     * method displays it positioned relative to the main frame.
     */
    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = C3_devkit_guiApp.getApplication().getMainFrame();
            aboutBox = new C3_devkit_guiAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        C3_devkit_guiApp.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jPanel32 = new javax.swing.JPanel();
        jLabel27 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jPanel33 = new javax.swing.JPanel();
        jScrollPane7 = new javax.swing.JScrollPane();
        jTextArea2 = new javax.swing.JTextArea();
        jLabel28 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel24 = new javax.swing.JPanel();
        jLabel69 = new javax.swing.JLabel();
        jLabel71 = new javax.swing.JLabel();
        jLabel70 = new javax.swing.JLabel();
        jToggleButton17 = new javax.swing.JToggleButton();
        jToggleButton18 = new javax.swing.JToggleButton();
        jToggleButton19 = new javax.swing.JToggleButton();
        jToggleButton20 = new javax.swing.JToggleButton();
        jLabel95 = new javax.swing.JLabel();
        jPanel25 = new javax.swing.JPanel();
        jLabel54 = new javax.swing.JLabel();
        jLabel58 = new javax.swing.JLabel();
        jLabel56 = new javax.swing.JLabel();
        jLabel55 = new javax.swing.JLabel();
        jLabel60 = new javax.swing.JLabel();
        jLabel53 = new javax.swing.JLabel();
        jLabel57 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        jToggleButton1 = new javax.swing.JToggleButton();
        jToggleButton2 = new javax.swing.JToggleButton();
        jToggleButton3 = new javax.swing.JToggleButton();
        jToggleButton4 = new javax.swing.JToggleButton();
        jToggleButton5 = new javax.swing.JToggleButton();
        jToggleButton6 = new javax.swing.JToggleButton();
        jToggleButton7 = new javax.swing.JToggleButton();
        jToggleButton8 = new javax.swing.JToggleButton();
        jPanel26 = new javax.swing.JPanel();
        jSlider3 = new javax.swing.JSlider();
        jSlider4 = new javax.swing.JSlider();
        jSlider5 = new javax.swing.JSlider();
        jSlider6 = new javax.swing.JSlider();
        jSlider7 = new javax.swing.JSlider();
        jSlider8 = new javax.swing.JSlider();
        jSlider9 = new javax.swing.JSlider();
        jSlider10 = new javax.swing.JSlider();
        jLabel36 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        jLabel38 = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        jLabel40 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel51 = new javax.swing.JLabel();
        jPanel27 = new javax.swing.JPanel();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jButton11 = new javax.swing.JButton();
        jPanel37 = new javax.swing.JPanel();
        jButton24 = new javax.swing.JButton();
        jPanel38 = new javax.swing.JPanel();
        jTextField5 = new javax.swing.JTextField();
        jButton25 = new javax.swing.JButton();
        jLabel_sseg4 = new javax.swing.JLabel();
        jLabel_sseg1 = new javax.swing.JLabel();
        jLabel_sseg2 = new javax.swing.JLabel();
        jLabel_sseg3 = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        jPanel21 = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jTextField3 = new javax.swing.JTextField();
        jButton9 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jLabel88 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jPanel22 = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jButton10 = new javax.swing.JButton();
        jTextField4 = new javax.swing.JTextField();
        jLabel76 = new javax.swing.JLabel();
        jButton14 = new javax.swing.JButton();
        jLabel87 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jPanel34 = new javax.swing.JPanel();
        jButton26 = new javax.swing.JButton();
        jButton27 = new javax.swing.JButton();
        jLabel62 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jProgBar_ddr2_t = new javax.swing.JProgressBar();
        jProgBar_ddr2_w = new javax.swing.JProgressBar();
        jButt_ddr2_stop = new javax.swing.JButton();
        jButt_ddr2_start = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jProgBar_ddr2_r = new javax.swing.JProgressBar();
        jLabel15 = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();
        jSlider_DDR2 = new javax.swing.JSlider();
        jLabel_DDR2_current = new javax.swing.JLabel();
        jLabel_DDR2_min = new javax.swing.JLabel();
        jLabel_DDR2_max = new javax.swing.JLabel();
        jPanel9 = new javax.swing.JPanel();
        jRadioB_DDR2_r = new javax.swing.JRadioButton();
        jRadioB_DDR2_w = new javax.swing.JRadioButton();
        jRadioB_DDR2_wr = new javax.swing.JRadioButton();
        jPanel10 = new javax.swing.JPanel();
        jRadioB_DDR2_prbs = new javax.swing.JRadioButton();
        jRadioB_DDR2_mem = new javax.swing.JRadioButton();
        jRadioB_DDR2_math = new javax.swing.JRadioButton();
        jPanel23 = new javax.swing.JPanel();
        jButt_ddr2_error = new javax.swing.JButton();
        jLabel_ddr2_de = new javax.swing.JLabel();
        jLabel_ddr2_ie = new javax.swing.JLabel();
        jButt_ddr2_clear = new javax.swing.JButton();
        jLabel_ddr2_w = new javax.swing.JLabel();
        jLabel_ddr2_r = new javax.swing.JLabel();
        jLabel77 = new javax.swing.JLabel();
        jLabel78 = new javax.swing.JLabel();
        jLabel79 = new javax.swing.JLabel();
        jLabel_ddr2_t = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel74 = new javax.swing.JLabel();
        btsTitleLbl = new javax.swing.JLabel();
        alteraLbl = new javax.swing.JLabel();
        c3DeviceImage = new javax.swing.JLabel();
        kitTitleFrame = new javax.swing.JLabel();
        jLabel_gpio = new javax.swing.JLabel();
        jLabel_config = new javax.swing.JLabel();
        jLabel_glcd = new javax.swing.JLabel();
        jLabel_ddr2 = new javax.swing.JLabel();
        jLabel_default = new javax.swing.JLabel();
        menuBar = new javax.swing.JMenuBar();
        javax.swing.JMenu fileMenu = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();
        javax.swing.JMenuItem exitMenuItem = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jCheckBoxMenu_pgm = new javax.swing.JCheckBoxMenuItem();
        javax.swing.JMenu aboutMenu = new javax.swing.JMenu();
        javax.swing.JMenuItem aboutMenuItem = new javax.swing.JMenuItem();

        // mainPanel and every panel inside it use AbsoluteLayout. Each AbsoluteConstraints gives
        // x, y, width and height in pixels, where -1 means the component's preferred size. The
        // whole window is laid out for 700 by 520 pixels.
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new java.awt.Dimension(700, 520));
        mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Texts, fonts, colours and icons come from the application resource map, keyed by
        // component name. Most visible strings therefore live in resource files rather than in
        // this method.
        org.jdesktop.application.ResourceMap resourceMap = ((C3_devkit_guiApp)org.jdesktop.application.Application.getInstance(C3_devkit_guiApp.class)).getContext().getResourceMap(C3_devkit_guiView.class);
        jTextArea1.setBackground(resourceMap.getColor("jTextArea1.background")); // NOI18N
        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        jTextArea1.setMinimumSize(new java.awt.Dimension(104, 22));
        jTextArea1.setName("jTextArea1"); // NOI18N
        jScrollPane1.setViewportView(jTextArea1);

        // jTextArea1 is the shared log. addStringonjTextArea1, BootConnect and the JTAGInterface
        // and GPIO helpers that receive it all write into this area.
        mainPanel.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 410, 330, 92));

        jTabbedPane1.setName("jTabbedPane1"); // NOI18N
        // Highlights are updated on mouse release over the tab strip, not on a selection-change
        // event. Switching tabs from code or by keyboard therefore leaves the highlight images
        // unchanged.
        jTabbedPane1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jTabbedPane1MouseReleased(evt);
            }
        });

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, -1));

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        jTable2.setBackground(resourceMap.getColor("jTable2.background")); // NOI18N
        // Fixed flash memory map for the first tab: twelve rows listed from the highest offset
        // down. jTable2 is private and handed to no helper, so these rows are never read from or
        // written to the board.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {"0x03FE.0000 - 03FE.0080", "PFL Option Bits"},
                {"0x03FC.0000 - 03FD.FFEF", "Ethernet Option Bits"},
                {"0x0200.0000 - 03F9.FFFF", "User Space (32MB)"},
                {"0x01C0.0000 - 01FF.FFFF", "Reserved"},
                {"0x0188.0000 - 01BE.EBE1", "FPGA Design 7 (Web Content)"},
                {"0x0150.0000 - 0186.EBE1", "FPGA Design 6 (SW 1)"},
                {"0x0118.0000 - 014E.EBE1", "FPGA Design 5 (Factory SW)"},
                {"0x00E0.0000 - 0116.EBE1", "FPGA Design 4 (HW 4)"},
                {"0x00A8.0000 - 00DE.EBE1", "FPGA Design 3 (HW 3)"},
                {"0x0070.0000 - 00A6.EBE1", "FPGA Design 2 (HW 2)"},
                {"0x0038.0000 - 006E.EBE1", "FPGA Design 1 (HW 1)"},
                {"0x0000.0000 - 0036.EBE1", "FPGA Design 0 (Factory)"}
            },
            new String [] {
                "Address", "Data"
            }
        ));
        jTable2.setMinimumSize(new java.awt.Dimension(30, 190));
        jTable2.setName("jTable2"); // NOI18N
        jTable2.setPreferredSize(new java.awt.Dimension(30, 191));
        jTable2.getTableHeader().setReorderingAllowed(false);
        jScrollPane3.setViewportView(jTable2);
        // Both columns are fixed in width and cannot be reordered, so each address range stays
        // next to its description.
        jTable2.getColumnModel().getColumn(0).setResizable(false);
        jTable2.getColumnModel().getColumn(0).setPreferredWidth(5);
        jTable2.getColumnModel().getColumn(0).setHeaderValue(resourceMap.getString("jTable2.columnModel.title0")); // NOI18N
        jTable2.getColumnModel().getColumn(1).setResizable(false);
        jTable2.getColumnModel().getColumn(1).setPreferredWidth(5);
        jTable2.getColumnModel().getColumn(1).setHeaderValue(resourceMap.getString("jTable2.columnModel.title1")); // NOI18N

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 300, 220));

        jPanel32.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel32.border.title"))); // NOI18N
        jPanel32.setName("jPanel32"); // NOI18N
        jPanel32.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel27.setFont(resourceMap.getFont("jLabel27.font")); // NOI18N
        jLabel27.setText(resourceMap.getString("jLabel27.text")); // NOI18N
        jLabel27.setName("jLabel27"); // NOI18N
        jPanel32.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, -1));

        jLabel5.setFont(resourceMap.getFont("jLabel5.font")); // NOI18N
        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N
        jPanel32.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jLabel6.setFont(resourceMap.getFont("jLabel6.font")); // NOI18N
        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N
        jPanel32.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        jPanel1.add(jPanel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 300, 90));

        jPanel33.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel33.border.title"))); // NOI18N
        jPanel33.setName("jPanel33"); // NOI18N
        jPanel33.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jScrollPane7.setName("jScrollPane7"); // NOI18N

        jTextArea2.setBackground(resourceMap.getColor("jTextArea2.background")); // NOI18N
        jTextArea2.setColumns(20);
        jTextArea2.setEditable(false);
        jTextArea2.setFont(resourceMap.getFont("jTextArea2.font")); // NOI18N
        jTextArea2.setRows(5);
        jTextArea2.setAutoscrolls(false);
        // The JTAG chain box is disabled and read-only. setJtagChainList fills it after each
        // connect, both in bootupThread and in the configure callback.
        jTextArea2.setEnabled(false);
        jTextArea2.setName("jTextArea2"); // NOI18N
        jScrollPane7.setViewportView(jTextArea2);

        jPanel33.add(jScrollPane7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 270, 80));

        jLabel28.setIcon(resourceMap.getIcon("jLabel28.icon")); // NOI18N
        jLabel28.setText(resourceMap.getString("jLabel28.text")); // NOI18N
        jLabel28.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel28.setName("jLabel28"); // NOI18N
        jPanel33.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 20, 50, 30));

        jPanel1.add(jPanel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 300, 110));

        // Tab index 0. Besides the chain box and memory map, it holds jLabel5 and jLabel27, which
        // selectTab passes to getMax2Version and getMacAddress.
        jTabbedPane1.addTab(resourceMap.getString("jPanel1.TabConstraints.tabTitle"), jPanel1); // NOI18N

        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel24.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel24.border.title"))); // NOI18N
        jPanel24.setName("jPanel24"); // NOI18N
        jPanel24.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel69.setText(resourceMap.getString("jLabel69.text")); // NOI18N
        jLabel69.setName("jLabel69"); // NOI18N
        jPanel24.add(jLabel69, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, 20, -1));

        jLabel71.setText(resourceMap.getString("jLabel71.text")); // NOI18N
        jLabel71.setName("jLabel71"); // NOI18N
        jPanel24.add(jLabel71, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 30, -1, -1));

        jLabel70.setText(resourceMap.getString("jLabel70.text")); // NOI18N
        jLabel70.setName("jLabel70"); // NOI18N
        jPanel24.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 30, 10, -1));

        // The push-button indicators start disabled and have no action bound to them. They are
        // passed to gpio.getPushButton in selectTab and on every poll tick.
        jToggleButton17.setText(resourceMap.getString("jToggleButton17.text")); // NOI18N
        jToggleButton17.setEnabled(false);
        jToggleButton17.setName("jToggleButton17"); // NOI18N
        jPanel24.add(jToggleButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 10, 10));

        jToggleButton18.setText(resourceMap.getString("jToggleButton18.text")); // NOI18N
        jToggleButton18.setEnabled(false);
        jToggleButton18.setName("jToggleButton18"); // NOI18N
        jPanel24.add(jToggleButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 10, 10));

        jToggleButton19.setText(resourceMap.getString("jToggleButton19.text")); // NOI18N
        jToggleButton19.setEnabled(false);
        jToggleButton19.setName("jToggleButton19"); // NOI18N
        jPanel24.add(jToggleButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 50, 10, 10));

        jToggleButton20.setEnabled(false);
        jToggleButton20.setName("jToggleButton20"); // NOI18N
        jPanel24.add(jToggleButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 10, 10));

        jLabel95.setText(resourceMap.getString("jLabel95.text")); // NOI18N
        jLabel95.setName("jLabel95"); // NOI18N
        jPanel24.add(jLabel95, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, -1));

        jPanel2.add(jPanel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 170, 70));

        jPanel25.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel25.border.title"))); // NOI18N
        jPanel25.setName("jPanel25"); // NOI18N
        jPanel25.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel54.setText(resourceMap.getString("jLabel54.text")); // NOI18N
        jLabel54.setName("jLabel54"); // NOI18N
        jPanel25.add(jLabel54, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 20, -1, -1));

        jLabel58.setText(resourceMap.getString("jLabel58.text")); // NOI18N
        jLabel58.setName("jLabel58"); // NOI18N
        jPanel25.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, -1, -1));

        jLabel56.setText(resourceMap.getString("jLabel56.text")); // NOI18N
        jLabel56.setName("jLabel56"); // NOI18N
        jPanel25.add(jLabel56, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, -1, -1));

        jLabel55.setText(resourceMap.getString("jLabel55.text")); // NOI18N
        jLabel55.setName("jLabel55"); // NOI18N
        jPanel25.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, -1, -1));

        jLabel60.setText(resourceMap.getString("jLabel60.text")); // NOI18N
        jLabel60.setName("jLabel60"); // NOI18N
        jPanel25.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 20, -1));

        jLabel53.setText(resourceMap.getString("jLabel53.text")); // NOI18N
        jLabel53.setName("jLabel53"); // NOI18N
        jPanel25.add(jLabel53, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 10, -1));

        jLabel57.setText(resourceMap.getString("jLabel57.text")); // NOI18N
        jLabel57.setName("jLabel57"); // NOI18N
        jPanel25.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, -1, -1));

        jLabel59.setText(resourceMap.getString("jLabel59.text")); // NOI18N
        jLabel59.setName("jLabel59"); // NOI18N
        jPanel25.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 20, -1, -1));

        // Buttons are bound by name to this class's @Action methods through the application action
        // map. A name here must match a method name exactly; for example, "user_led1" binds to
        // user_led1().
        javax.swing.ActionMap actionMap = ((C3_devkit_guiApp)org.jdesktop.application.Application.getInstance(C3_devkit_guiApp.class)).getContext().getActionMap(C3_devkit_guiView.class, this);
        // The LED toggles are laid out right to left: jToggleButton1 (user_led1, mask 0x1000000)
        // sits at x 250 and jToggleButton8 (mask 0x80000000) at x 40.
        jToggleButton1.setAction(actionMap.get("user_led1")); // NOI18N
        jToggleButton1.setText(resourceMap.getString("jToggleButton1.text")); // NOI18N
        jToggleButton1.setFocusPainted(false);
        jToggleButton1.setName("jToggleButton1"); // NOI18N
        jPanel25.add(jToggleButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, 10, 17));

        jToggleButton2.setAction(actionMap.get("user_led2")); // NOI18N
        jToggleButton2.setText(resourceMap.getString("jToggleButton2.text")); // NOI18N
        jToggleButton2.setFocusPainted(false);
        jToggleButton2.setName("jToggleButton2"); // NOI18N
        jPanel25.add(jToggleButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 40, 10, 17));

        jToggleButton3.setAction(actionMap.get("user_led3")); // NOI18N
        jToggleButton3.setText(resourceMap.getString("jToggleButton3.text")); // NOI18N
        jToggleButton3.setFocusPainted(false);
        jToggleButton3.setName("jToggleButton3"); // NOI18N
        jPanel25.add(jToggleButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 40, 10, 17));

        jToggleButton4.setAction(actionMap.get("user_led4")); // NOI18N
        jToggleButton4.setText(resourceMap.getString("jToggleButton4.text")); // NOI18N
        jToggleButton4.setFocusPainted(false);
        jToggleButton4.setName("jToggleButton4"); // NOI18N
        jPanel25.add(jToggleButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, 10, 17));

        jToggleButton5.setAction(actionMap.get("user_led5")); // NOI18N
        jToggleButton5.setText(resourceMap.getString("jToggleButton5.text")); // NOI18N
        jToggleButton5.setFocusPainted(false);
        jToggleButton5.setName("jToggleButton5"); // NOI18N
        jPanel25.add(jToggleButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 10, 17));

        jToggleButton6.setAction(actionMap.get("user_led6")); // NOI18N
        jToggleButton6.setText(resourceMap.getString("jToggleButton6.text")); // NOI18N
        jToggleButton6.setFocusPainted(false);
        jToggleButton6.setName("jToggleButton6"); // NOI18N
        jPanel25.add(jToggleButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 10, 17));

        jToggleButton7.setAction(actionMap.get("user_led7")); // NOI18N
        jToggleButton7.setText(resourceMap.getString("jToggleButton7.text")); // NOI18N
        jToggleButton7.setFocusPainted(false);
        jToggleButton7.setName("jToggleButton7"); // NOI18N
        jPanel25.add(jToggleButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, 10, 17));

        jToggleButton8.setAction(actionMap.get("user_led8")); // NOI18N
        jToggleButton8.setText(resourceMap.getString("jToggleButton8.text")); // NOI18N
        jToggleButton8.setFocusPainted(false);
        jToggleButton8.setName("jToggleButton8"); // NOI18N
        jPanel25.add(jToggleButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 40, 10, 17));

        jPanel2.add(jPanel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 310, 70));

        jPanel26.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel26.border.title"))); // NOI18N
        jPanel26.setName("jPanel26"); // NOI18N
        jPanel26.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Each DIP-switch slider runs from 0 to 1, so it shows one switch as 0 or 1. All eight
        // start disabled, and enableGPIO leaves them that way, so they act as displays passed to
        // getDipswitch rather than as inputs.
        jSlider3.setMajorTickSpacing(1);
        jSlider3.setMaximum(1);
        jSlider3.setOrientation(javax.swing.JSlider.VERTICAL);
        jSlider3.setPaintTicks(true);
        jSlider3.setEnabled(false);
        jSlider3.setName("jSlider3"); // NOI18N
        jPanel26.add(jSlider3, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, 20, 30));

        jSlider4.setMajorTickSpacing(1);
        jSlider4.setMaximum(1);
        jSlider4.setOrientation(javax.swing.JSlider.VERTICAL);
        jSlider4.setPaintTicks(true);
        jSlider4.setEnabled(false);
        jSlider4.setName("jSlider4"); // NOI18N
        jPanel26.add(jSlider4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 50, 20, 30));

        jSlider5.setMajorTickSpacing(1);
        jSlider5.setMaximum(1);
        jSlider5.setOrientation(javax.swing.JSlider.VERTICAL);
        jSlider5.setPaintTicks(true);
        jSlider5.setEnabled(false);
        jSlider5.setName("jSlider5"); // NOI18N
        jPanel26.add(jSlider5, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, 20, 30));

        jSlider6.setMajorTickSpacing(1);
        jSlider6.setMaximum(1);
        jSlider6.setOrientation(javax.swing.JSlider.VERTICAL);
        jSlider6.setPaintTicks(true);
        jSlider6.setEnabled(false);
        jSlider6.setName("jSlider6"); // NOI18N
        jPanel26.add(jSlider6, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 20, 30));

        jSlider7.setMajorTickSpacing(1);
        jSlider7.setMaximum(1);
        jSlider7.setOrientation(javax.swing.JSlider.VERTICAL);
        jSlider7.setPaintTicks(true);
        jSlider7.setEnabled(false);
        jSlider7.setName("jSlider7"); // NOI18N
        jPanel26.add(jSlider7, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, 20, 30));

        jSlider8.setMajorTickSpacing(1);
        jSlider8.setMaximum(1);
        jSlider8.setOrientation(javax.swing.JSlider.VERTICAL);
        jSlider8.setPaintTicks(true);
        jSlider8.setEnabled(false);
        jSlider8.setName("jSlider8"); // NOI18N
        jPanel26.add(jSlider8, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 50, 20, 30));

        jSlider9.setMajorTickSpacing(1);
        jSlider9.setMaximum(1);
        jSlider9.setOrientation(javax.swing.JSlider.VERTICAL);
        jSlider9.setPaintTicks(true);
        jSlider9.setEnabled(false);
        jSlider9.setName("jSlider9"); // NOI18N
        jPanel26.add(jSlider9, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 50, 20, 30));

        jSlider10.setMajorTickSpacing(1);
        jSlider10.setMaximum(1);
        jSlider10.setOrientation(javax.swing.JSlider.VERTICAL);
        jSlider10.setPaintTicks(true);
        jSlider10.setEnabled(false);
        jSlider10.setName("jSlider10"); // NOI18N
        jPanel26.add(jSlider10, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 20, 30));

        jLabel36.setText(resourceMap.getString("jLabel36.text")); // NOI18N
        jLabel36.setName("jLabel36"); // NOI18N
        jPanel26.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 30, -1, -1));

        jLabel37.setText(resourceMap.getString("jLabel37.text")); // NOI18N
        jLabel37.setName("jLabel37"); // NOI18N
        jPanel26.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 30, 30, -1));

        jLabel38.setText(resourceMap.getString("jLabel38.text")); // NOI18N
        jLabel38.setName("jLabel38"); // NOI18N
        jPanel26.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 30, -1, -1));

        jLabel39.setText(resourceMap.getString("jLabel39.text")); // NOI18N
        jLabel39.setName("jLabel39"); // NOI18N
        jPanel26.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, -1, -1));

        jLabel40.setText(resourceMap.getString("jLabel40.text")); // NOI18N
        jLabel40.setName("jLabel40"); // NOI18N
        jPanel26.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 30, -1, -1));

        jLabel41.setText(resourceMap.getString("jLabel41.text")); // NOI18N
        jLabel41.setName("jLabel41"); // NOI18N
        jPanel26.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, -1, -1));

        jLabel42.setText(resourceMap.getString("jLabel42.text")); // NOI18N
        jLabel42.setName("jLabel42"); // NOI18N
        jPanel26.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, -1, -1));

        jLabel43.setText(resourceMap.getString("jLabel43.text")); // NOI18N
        jLabel43.setName("jLabel43"); // NOI18N
        jPanel26.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 30, -1, -1));

        jLabel26.setText(resourceMap.getString("jLabel26.text")); // NOI18N
        jLabel26.setName("jLabel26"); // NOI18N
        jPanel26.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));

        jLabel51.setText(resourceMap.getString("jLabel51.text")); // NOI18N
        jLabel51.setName("jLabel51"); // NOI18N
        jPanel26.add(jLabel51, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        jPanel2.add(jPanel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 310, 100));

        jPanel27.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel27.border.title"))); // NOI18N
        jPanel27.setName("jPanel27"); // NOI18N
        jPanel27.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTextField1.setBackground(resourceMap.getColor("jTextField1.background")); // NOI18N
        jTextField1.setFont(resourceMap.getFont("jTextField1.font")); // NOI18N
        jTextField1.setForeground(resourceMap.getColor("jTextField1.foreground")); // NOI18N
        jTextField1.setText(resourceMap.getString("jTextField1.text")); // NOI18N
        jTextField1.setName("jTextField1"); // NOI18N
        jPanel27.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 20, 120, -1));

        jTextField2.setBackground(resourceMap.getColor("jTextField2.background")); // NOI18N
        jTextField2.setFont(resourceMap.getFont("jTextField2.font")); // NOI18N
        jTextField2.setText(resourceMap.getString("jTextField2.text")); // NOI18N
        jTextField2.setName("jTextField2"); // NOI18N
        jPanel27.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 40, 120, -1));

        // The Write button sends jTextField1 and jTextField2 through lcdWrite. selectTab makes the
        // same gpio.lcdWrite call once after detection.
        jButton11.setAction(actionMap.get("lcdWrite")); // NOI18N
        jButton11.setText(resourceMap.getString("jButton11.text")); // NOI18N
        jButton11.setName("jButton11"); // NOI18N
        jPanel27.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 30, 80, -1));

        jPanel2.add(jPanel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 310, 70));

        jPanel37.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel37.border.title"))); // NOI18N
        jPanel37.setName("jPanel37"); // NOI18N
        jPanel37.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // start_sss stops polling before calling gpio.simple_socket_server.
        jButton24.setAction(actionMap.get("start_sss")); // NOI18N
        jButton24.setText(resourceMap.getString("jButton24.text")); // NOI18N
        jButton24.setName("jButton24"); // NOI18N
        jPanel37.add(jButton24, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 20, 180, -1));

        jPanel2.add(jPanel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 310, 60));

        jPanel38.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel38.border.title"))); // NOI18N
        jPanel38.setName("jPanel38"); // NOI18N
        jPanel38.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTextField5.setFont(resourceMap.getFont("jTextField5.font")); // NOI18N
        jTextField5.setText(resourceMap.getString("jTextField5.text")); // NOI18N
        jTextField5.setName("jTextField5"); // NOI18N
        jPanel38.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, -1));

        // SSEGWrite passes jTextField5 to gpio.set_7_seg. The four jLabel_sseg labels are passed
        // to get_7_seg on every poll tick.
        jButton25.setAction(actionMap.get("SSEGWrite")); // NOI18N
        jButton25.setText(resourceMap.getString("jButton25.text")); // NOI18N
        jButton25.setName("jButton25"); // NOI18N
        jPanel38.add(jButton25, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 40, 60, -1));

        // The digit labels sit left to right as sseg1 at x 10, sseg2 at 20, sseg3 at 30 and sseg4
        // at 40, the same order in which get_7_seg receives them.
        jLabel_sseg4.setIcon(resourceMap.getIcon("jLabel_sseg4.icon")); // NOI18N
        jLabel_sseg4.setText(resourceMap.getString("jLabel_sseg4.text")); // NOI18N
        jLabel_sseg4.setName("jLabel_sseg4"); // NOI18N
        jLabel_sseg4.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        jPanel38.add(jLabel_sseg4, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 18, 11, 20));

        jLabel_sseg1.setIcon(resourceMap.getIcon("jLabel_sseg1.icon")); // NOI18N
        jLabel_sseg1.setName("jLabel_sseg1"); // NOI18N
        jLabel_sseg1.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        jPanel38.add(jLabel_sseg1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 18, 11, 20));

        jLabel_sseg2.setIcon(resourceMap.getIcon("jLabel_sseg2.icon")); // NOI18N
        jLabel_sseg2.setName("jLabel_sseg2"); // NOI18N
        jLabel_sseg2.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        jPanel38.add(jLabel_sseg2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 18, 11, 20));

        jLabel_sseg3.setIcon(resourceMap.getIcon("jLabel_sseg3.icon")); // NOI18N
        jLabel_sseg3.setName("jLabel_sseg3"); // NOI18N
        jLabel_sseg3.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        jPanel38.add(jLabel_sseg3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 18, 11, 20));

        jPanel2.add(jPanel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 240, 130, 70));

        jTabbedPane1.addTab(resourceMap.getString("jPanel2.TabConstraints.tabTitle"), jPanel2); // NOI18N

        jPanel7.setName("jPanel7"); // NOI18N
        jPanel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel21.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel21.border.title"))); // NOI18N
        jPanel21.setName("jPanel21"); // NOI18N
        jPanel21.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jScrollPane4.setName("jScrollPane4"); // NOI18N

        // SRAM view: an address column followed by four 8-hex-digit words headed 0-3, 4-7, 8-B and
        // C-F, giving sixteen bytes per row. For example, row 00100010 spans bytes 0x00100010 to
        // 0x0010001F. This table is handed to SRAM_FLASH in selectTab.
        jTable3.setFont(resourceMap.getFont("jTable3.font")); // NOI18N
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {"00100000", "01234567", "456789ab", "89abcdef", "cdef0123"},
                {"00100010", "89abcdef", "cdef0123", "01234567", "456789ab"},
                {"00100020", "12345678", "56789abc", "9abcdef0", "def01234"},
                {"00100030", "9abcdef0", "def01234", "12345678", "56789abc"},
                {"00100040", "23456789", "6789abcd", "abcdef01", "ef012345"},
                {"00100050", "abcdef01", "ef012345", "23456789", "6789abcd"},
                {"00100060", "3456789a", "789abcde", "bcdef012", "f0123456"},
                {"00100070", "bcdef012", "f0123456", "3456789a", "789abcde"}
            },
            new String [] {
                "Address", "0 - 3", "4 - 7", "8 - B", "C - F"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
            };

            // Reports String for all five columns, so every cell is rendered and edited as plain
            // text.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        jTable3.setName("jTable3"); // NOI18N
        jScrollPane4.setViewportView(jTable3);
        jTable3.getColumnModel().getColumn(0).setResizable(false);
        jTable3.getColumnModel().getColumn(0).setPreferredWidth(30);
        jTable3.getColumnModel().getColumn(0).setHeaderValue(resourceMap.getString("jTable3.columnModel.title0")); // NOI18N
        jTable3.getColumnModel().getColumn(1).setResizable(false);
        jTable3.getColumnModel().getColumn(1).setPreferredWidth(20);
        jTable3.getColumnModel().getColumn(1).setHeaderValue(resourceMap.getString("jTable3.columnModel.title1")); // NOI18N
        jTable3.getColumnModel().getColumn(2).setResizable(false);
        jTable3.getColumnModel().getColumn(2).setPreferredWidth(20);
        jTable3.getColumnModel().getColumn(2).setHeaderValue(resourceMap.getString("jTable3.columnModel.title2")); // NOI18N
        jTable3.getColumnModel().getColumn(3).setResizable(false);
        jTable3.getColumnModel().getColumn(3).setPreferredWidth(20);
        jTable3.getColumnModel().getColumn(3).setHeaderValue(resourceMap.getString("jTable3.columnModel.title3")); // NOI18N
        jTable3.getColumnModel().getColumn(4).setResizable(false);
        jTable3.getColumnModel().getColumn(4).setPreferredWidth(20);
        jTable3.getColumnModel().getColumn(4).setHeaderValue(resourceMap.getString("jTable3.columnModel.title4")); // NOI18N

        jPanel21.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 320, 160));

        // The SRAM address field uses the jTable4.font resource, so it matches the table text.
        jTextField3.setFont(resourceMap.getFont("jTable4.font")); // NOI18N
        jTextField3.setText(resourceMap.getString("jTextField3.text")); // NOI18N
        jTextField3.setName("jTextField3"); // NOI18N
        jPanel21.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 70, -1));

        // The Read and Write buttons pass jTextField3 to SRAM_FLASH through sram_read_req and
        // sram_write_req.
        jButton9.setAction(actionMap.get("sram_read_req")); // NOI18N
        jButton9.setText(resourceMap.getString("jButton9.text")); // NOI18N
        jButton9.setName("jButton9"); // NOI18N
        jPanel21.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 35, -1, -1));

        jButton12.setAction(actionMap.get("sram_write_req")); // NOI18N
        jButton12.setText(resourceMap.getString("jButton12.text")); // NOI18N
        jButton12.setName("jButton12"); // NOI18N
        jPanel21.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 35, -1, -1));

        jLabel88.setFont(resourceMap.getFont("jLabel88.font")); // NOI18N
        jLabel88.setText(resourceMap.getString("jLabel88.text")); // NOI18N
        jLabel88.setName("jLabel88"); // NOI18N
        jPanel21.add(jLabel88, new org.netbeans.lib.awtextra.AbsoluteConstraints(158, 20, -1, -1));

        jLabel23.setText(resourceMap.getString("jLabel23.text")); // NOI18N
        jLabel23.setName("jLabel23"); // NOI18N
        jPanel21.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        jLabel29.setText(resourceMap.getString("jLabel29.text")); // NOI18N
        jLabel29.setName("jLabel29"); // NOI18N
        jPanel21.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 19, -1, -1));

        jPanel7.add(jPanel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 340, 230));

        jPanel22.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel22.border.title"))); // NOI18N
        jPanel22.setName("jPanel22"); // NOI18N
        jPanel22.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jScrollPane5.setName("jScrollPane5"); // NOI18N

        jTable4.setFont(resourceMap.getFont("jTable4.font")); // NOI18N
        // Flash view with the same sixteen-bytes-per-row layout, starting at 01000000. Unlike
        // jTable3 it is disabled, so its cells cannot be selected or edited in the UI.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {"01000000", "01234567", "456789ab", "89abcdef", "cdef0123"},
                {"01000010", "89abcdef", "cdef0123", "01234567", "456789ab"},
                {"01000020", "12345678", "56789abc", "9abcdef0", "def01234"},
                {"01000030", "9abcdef0", "def01234", "12345678", "56789abc"},
                {"01000040", "23456789", "6789abcd", "abcdef01", "ef012345"},
                {"01000050", "abcdef01", "ef012345", "23456789", "6789abcd"},
                {"01000060", "3456789a", "789abcde", "bcdef012", "f0123456"},
                {"01000070", "bcdef012", "f0123456", "3456789a", "789abcde"}
            },
            new String [] {
                "Address", "0 - 3", "4 - 7", "8 - B", "C - F"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        jTable4.setEnabled(false);
        jTable4.setName("jTable4"); // NOI18N
        jScrollPane5.setViewportView(jTable4);
        jTable4.getColumnModel().getColumn(0).setResizable(false);
        jTable4.getColumnModel().getColumn(0).setPreferredWidth(30);
        // The flash table's column headers reuse the jTable3 resource keys, so both tables always
        // show the same titles.
        jTable4.getColumnModel().getColumn(0).setHeaderValue(resourceMap.getString("jTable3.columnModel.title0")); // NOI18N
        jTable4.getColumnModel().getColumn(1).setResizable(false);
        jTable4.getColumnModel().getColumn(1).setPreferredWidth(20);
        jTable4.getColumnModel().getColumn(1).setHeaderValue(resourceMap.getString("jTable3.columnModel.title1")); // NOI18N
        jTable4.getColumnModel().getColumn(2).setResizable(false);
        jTable4.getColumnModel().getColumn(2).setPreferredWidth(20);
        jTable4.getColumnModel().getColumn(2).setHeaderValue(resourceMap.getString("jTable3.columnModel.title2")); // NOI18N
        jTable4.getColumnModel().getColumn(3).setResizable(false);
        jTable4.getColumnModel().getColumn(3).setPreferredWidth(20);
        jTable4.getColumnModel().getColumn(3).setHeaderValue(resourceMap.getString("jTable3.columnModel.title3")); // NOI18N
        jTable4.getColumnModel().getColumn(4).setResizable(false);
        jTable4.getColumnModel().getColumn(4).setPreferredWidth(20);
        jTable4.getColumnModel().getColumn(4).setHeaderValue(resourceMap.getString("jTable3.columnModel.title4")); // NOI18N

        jPanel22.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 320, 160));

        jButton10.setAction(actionMap.get("flash_read_req")); // NOI18N
        jButton10.setText(resourceMap.getString("jButton10.text")); // NOI18N
        jButton10.setName("jButton10"); // NOI18N
        jPanel22.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 35, -1, -1));

        jTextField4.setFont(resourceMap.getFont("jTable4.font")); // NOI18N
        jTextField4.setText(resourceMap.getString("jTextField4.text")); // NOI18N
        jTextField4.setName("jTextField4"); // NOI18N
        jPanel22.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 38, 70, -1));

        jLabel76.setText(resourceMap.getString("jLabel76.text")); // NOI18N
        jLabel76.setName("jLabel76"); // NOI18N
        jPanel22.add(jLabel76, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        jButton14.setAction(actionMap.get("flash_write_req")); // NOI18N
        jButton14.setText(resourceMap.getString("jButton14.text")); // NOI18N
        jButton14.setName("jButton14"); // NOI18N
        jPanel22.add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 35, -1, -1));

        jLabel87.setFont(resourceMap.getFont("jLabel87.font")); // NOI18N
        jLabel87.setText(resourceMap.getString("jLabel87.text")); // NOI18N
        jLabel87.setName("jLabel87"); // NOI18N
        jPanel22.add(jLabel87, new org.netbeans.lib.awtextra.AbsoluteConstraints(158, 20, -1, -1));

        jLabel22.setText(resourceMap.getString("jLabel22.text")); // NOI18N
        jLabel22.setName("jLabel22"); // NOI18N
        jPanel22.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 19, -1, -1));

        jPanel7.add(jPanel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 230, 340, 230));

        jTabbedPane1.addTab(resourceMap.getString("jPanel7.TabConstraints.tabTitle"), jPanel7); // NOI18N

        jPanel4.setName("jPanel4"); // NOI18N
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel34.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel34.border.title"))); // NOI18N
        jPanel34.setToolTipText(resourceMap.getString("jPanel34.toolTipText")); // NOI18N
        jPanel34.setName("jPanel34"); // NOI18N
        jPanel34.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // glcd_display passes jLabel62, a 128 by 64 image label, to glcd.display, and glcd_select
        // calls glcd.select_file.
        jButton26.setAction(actionMap.get("glcd_display")); // NOI18N
        jButton26.setText(resourceMap.getString("jButton26.text")); // NOI18N
        jButton26.setName("jButton26"); // NOI18N
        jPanel34.add(jButton26, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 60, 90, -1));

        jButton27.setAction(actionMap.get("glcd_select")); // NOI18N
        jButton27.setText(resourceMap.getString("jButton27.text")); // NOI18N
        jButton27.setName("jButton27"); // NOI18N
        jPanel34.add(jButton27, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 30, 90, -1));

        jLabel62.setIcon(resourceMap.getIcon("jLabel62.icon")); // NOI18N
        jLabel62.setName("jLabel62"); // NOI18N
        jPanel34.add(jLabel62, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, 128, 64));

        jPanel4.add(jPanel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 310, 100));

        jTabbedPane1.addTab(resourceMap.getString("jPanel4.TabConstraints.tabTitle"), jPanel4); // NOI18N

        jPanel3.setName("jPanel3"); // NOI18N
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Three vertical bars at x 10, 60 and 110 are the write, read and total bars. selectTab
        // links them to the performance object as jProgressBar_w, jProgressBar_r and
        // jProgressBar_t.
        jProgBar_ddr2_t.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jProgBar_ddr2_t.setName("jProgBar_ddr2_t"); // NOI18N
        jProgBar_ddr2_t.setStringPainted(true);
        jPanel3.add(jProgBar_ddr2_t, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 90, 40, 160));

        jProgBar_ddr2_w.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jProgBar_ddr2_w.setName("jProgBar_ddr2_w"); // NOI18N
        jProgBar_ddr2_w.setStringPainted(true);
        jPanel3.add(jProgBar_ddr2_w, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 40, 160));

        // Stop and Start run stopDDR and startDDR, which stop and start timer1, the timer that
        // runs DDR2 test steps in TimerAction.
        jButt_ddr2_stop.setAction(actionMap.get("stopDDR")); // NOI18N
        jButt_ddr2_stop.setText(resourceMap.getString("jButt_ddr2_stop.text")); // NOI18N
        jButt_ddr2_stop.setName("jButt_ddr2_stop"); // NOI18N
        jPanel3.add(jButt_ddr2_stop, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 20, -1, 50));

        jButt_ddr2_start.setAction(actionMap.get("startDDR")); // NOI18N
        jButt_ddr2_start.setText(resourceMap.getString("jButt_ddr2_start.text")); // NOI18N
        jButt_ddr2_start.setName("jButt_ddr2_start"); // NOI18N
        jPanel3.add(jButt_ddr2_start, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, -1, 50));

        jLabel13.setText(resourceMap.getString("jLabel13.text")); // NOI18N
        jLabel13.setName("jLabel13"); // NOI18N
        jPanel3.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 70, -1, -1));

        jLabel14.setText(resourceMap.getString("jLabel14.text")); // NOI18N
        jLabel14.setName("jLabel14"); // NOI18N
        jPanel3.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, -1));

        jProgBar_ddr2_r.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jProgBar_ddr2_r.setName("jProgBar_ddr2_r"); // NOI18N
        jProgBar_ddr2_r.setStringPainted(true);
        jPanel3.add(jProgBar_ddr2_r, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 90, 40, 160));

        jLabel15.setText(resourceMap.getString("jLabel15.text")); // NOI18N
        jLabel15.setName("jLabel15"); // NOI18N
        jPanel3.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, -1, -1));

        jPanel8.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel8.border.title"))); // NOI18N
        jPanel8.setName("jPanel8"); // NOI18N
        jPanel8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Transfer-size slider with whole values from 1 to 10. changeDDR shows ddr2.r times 8 in
        // jLabel_DDR2_current. The slider starts disabled and is enabled by enableDDR2.
        jSlider_DDR2.setMajorTickSpacing(2);
        jSlider_DDR2.setMaximum(10);
        jSlider_DDR2.setMinimum(1);
        jSlider_DDR2.setMinorTickSpacing(1);
        jSlider_DDR2.setPaintTicks(true);
        jSlider_DDR2.setSnapToTicks(true);
        jSlider_DDR2.setEnabled(false);
        jSlider_DDR2.setName("jSlider_DDR2"); // NOI18N
        // Slider changes reach ddr2 only on mouse release, so moving the slider by keyboard does
        // not change the test.
        jSlider_DDR2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jSlider_DDR2MouseReleased(evt);
            }
        });
        jPanel8.add(jSlider_DDR2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, 280, -1));

        jLabel_DDR2_current.setText(resourceMap.getString("jLabel_DDR2_current.text")); // NOI18N
        jLabel_DDR2_current.setName("jLabel_DDR2_current"); // NOI18N
        jPanel8.add(jLabel_DDR2_current, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 80, -1));

        jLabel_DDR2_min.setText(resourceMap.getString("jLabel_DDR2_min.text")); // NOI18N
        jLabel_DDR2_min.setName("jLabel_DDR2_min"); // NOI18N
        jPanel8.add(jLabel_DDR2_min, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        jLabel_DDR2_max.setText(resourceMap.getString("jLabel_DDR2_max.text")); // NOI18N
        jLabel_DDR2_max.setName("jLabel_DDR2_max"); // NOI18N
        jPanel8.add(jLabel_DDR2_max, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 50, -1, -1));

        jPanel3.add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 300, 70));

        jPanel9.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel9.border.title"))); // NOI18N
        jPanel9.setName("jPanel9"); // NOI18N
        jPanel9.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The access-mode buttons map to ddr2.restrict values: write/read sets 1, write sets 2 and
        // read sets 3.
        jRadioB_DDR2_r.setAction(actionMap.get("radio_R_Selected_DDR")); // NOI18N
        jRadioB_DDR2_r.setText(resourceMap.getString("jRadioB_DDR2_r.text")); // NOI18N
        jRadioB_DDR2_r.setName("jRadioB_DDR2_r"); // NOI18N
        jPanel9.add(jRadioB_DDR2_r, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, -1, -1));

        jRadioB_DDR2_w.setAction(actionMap.get("radio_W_Selected_DDR")); // NOI18N
        jRadioB_DDR2_w.setText(resourceMap.getString("jRadioB_DDR2_w.text")); // NOI18N
        jRadioB_DDR2_w.setName("jRadioB_DDR2_w"); // NOI18N
        jPanel9.add(jRadioB_DDR2_w, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, -1, -1));

        jRadioB_DDR2_wr.setAction(actionMap.get("radio_WR_Selected_DDR")); // NOI18N
        jRadioB_DDR2_wr.setText(resourceMap.getString("jRadioB_DDR2_wr.text")); // NOI18N
        jRadioB_DDR2_wr.setName("jRadioB_DDR2_wr"); // NOI18N
        jPanel9.add(jRadioB_DDR2_wr, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jPanel3.add(jPanel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 390, 300, 50));

        jPanel10.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel10.border.title"))); // NOI18N
        jPanel10.setName("jPanel10"); // NOI18N
        jPanel10.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The pattern buttons map to ddr2.type values: PRBS sets 1, memory sets 2 and math sets 3.
        jRadioB_DDR2_prbs.setAction(actionMap.get("radio_prbs_DDR")); // NOI18N
        jRadioB_DDR2_prbs.setText(resourceMap.getString("jRadioB_DDR2_prbs.text")); // NOI18N
        jRadioB_DDR2_prbs.setName("jRadioB_DDR2_prbs"); // NOI18N
        jPanel10.add(jRadioB_DDR2_prbs, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jRadioB_DDR2_mem.setAction(actionMap.get("radio_memory_DDR")); // NOI18N
        jRadioB_DDR2_mem.setText(resourceMap.getString("jRadioB_DDR2_mem.text")); // NOI18N
        jRadioB_DDR2_mem.setName("jRadioB_DDR2_mem"); // NOI18N
        jPanel10.add(jRadioB_DDR2_mem, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, -1, -1));

        jRadioB_DDR2_math.setAction(actionMap.get("radio_math_DDR")); // NOI18N
        jRadioB_DDR2_math.setText(resourceMap.getString("jRadioB_DDR2_math.text")); // NOI18N
        jRadioB_DDR2_math.setName("jRadioB_DDR2_math"); // NOI18N
        jPanel10.add(jRadioB_DDR2_math, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, -1, -1));

        jPanel3.add(jPanel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, 300, 50));

        jPanel23.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel23.border.title"))); // NOI18N
        jPanel23.setName("jPanel23"); // NOI18N
        jPanel23.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // insertErrorDDR and clearErrorDDR both pass jLabel_ddr2_ie to ddr2. jLabel_ddr2_de is the
        // error label that selectTab hands to the performance object.
        jButt_ddr2_error.setAction(actionMap.get("insertErrorDDR")); // NOI18N
        jButt_ddr2_error.setText(resourceMap.getString("jButt_ddr2_error.text")); // NOI18N
        jButt_ddr2_error.setName("jButt_ddr2_error"); // NOI18N
        jPanel23.add(jButt_ddr2_error, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        jLabel_ddr2_de.setText(resourceMap.getString("jLabel_ddr2_de.text")); // NOI18N
        jLabel_ddr2_de.setName("jLabel_ddr2_de"); // NOI18N
        jPanel23.add(jLabel_ddr2_de, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jLabel_ddr2_ie.setText(resourceMap.getString("jLabel_ddr2_ie.text")); // NOI18N
        jLabel_ddr2_ie.setName("jLabel_ddr2_ie"); // NOI18N
        jPanel23.add(jLabel_ddr2_ie, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        jButt_ddr2_clear.setAction(actionMap.get("clearErrorDDR")); // NOI18N
        jButt_ddr2_clear.setText(resourceMap.getString("jButt_ddr2_clear.text")); // NOI18N
        jButt_ddr2_clear.setName("jButt_ddr2_clear"); // NOI18N
        jPanel23.add(jButt_ddr2_clear, new org.netbeans.lib.awtextra.AbsoluteConstraints(101, 70, 60, -1));

        jPanel3.add(jPanel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 170, 100));

        // These three value labels become performance.jLabel_w, jLabel_r and jLabel_t in
        // selectTab.
        jLabel_ddr2_w.setText(resourceMap.getString("jLabel_ddr2_w.text")); // NOI18N
        jLabel_ddr2_w.setName("jLabel_ddr2_w"); // NOI18N
        jPanel3.add(jLabel_ddr2_w, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 90, -1, -1));

        jLabel_ddr2_r.setText(resourceMap.getString("jLabel_ddr2_r.text")); // NOI18N
        jLabel_ddr2_r.setName("jLabel_ddr2_r"); // NOI18N
        jPanel3.add(jLabel_ddr2_r, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 110, -1, -1));

        jLabel77.setText(resourceMap.getString("jLabel77.text")); // NOI18N
        jLabel77.setName("jLabel77"); // NOI18N
        jPanel3.add(jLabel77, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 90, -1, -1));

        jLabel78.setText(resourceMap.getString("jLabel78.text")); // NOI18N
        jLabel78.setName("jLabel78"); // NOI18N
        jPanel3.add(jLabel78, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 110, -1, -1));

        jLabel79.setText(resourceMap.getString("jLabel79.text")); // NOI18N
        jLabel79.setName("jLabel79"); // NOI18N
        jPanel3.add(jLabel79, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 130, -1, -1));

        jLabel_ddr2_t.setText(resourceMap.getString("jLabel_ddr2_t.text")); // NOI18N
        jLabel_ddr2_t.setName("jLabel_ddr2_t"); // NOI18N
        jPanel3.add(jLabel_ddr2_t, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 130, -1, -1));

        // selectTab overwrites this label's text with the bus name of the detected DDR2 design.
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N
        jPanel3.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        jLabel1.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabel1.AccessibleContext.accessibleName")); // NOI18N

        // Tab order is 0 board info, 1 GPIO, 2 SRAM/flash, 3 graphic LCD and 4 DDR2. selectTab,
        // tab_disable and the tab mouse handler all depend on these positions.
        jTabbedPane1.addTab(resourceMap.getString("jPanel3.TabConstraints.tabTitle"), jPanel3); // NOI18N

        mainPanel.add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 10, 345, 495));

        jLabel74.setText(resourceMap.getString("jLabel74.text")); // NOI18N
        jLabel74.setName("jLabel74"); // NOI18N
        mainPanel.add(jLabel74, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 395, -1, -1));

        btsTitleLbl.setFont(resourceMap.getFont("btsTitleLbl.font")); // NOI18N
        btsTitleLbl.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        btsTitleLbl.setText(resourceMap.getString("btsTitleLbl.text")); // NOI18N
        btsTitleLbl.setName("btsTitleLbl"); // NOI18N
        mainPanel.add(btsTitleLbl, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, 150, 20));

        alteraLbl.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        alteraLbl.setIcon(resourceMap.getIcon("alteraLbl.icon")); // NOI18N
        // Each of the three linked images swaps to an active icon on mouse entry and back on exit,
        // and a click opens a web page through WebBrowserLauncher.
        alteraLbl.setToolTipText(resourceMap.getString("alteraLbl.toolTipText")); // NOI18N
        alteraLbl.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        alteraLbl.setName("alteraLbl"); // NOI18N
        alteraLbl.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                alteraLblMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                alteraLblMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                alteraLblMouseExited(evt);
            }
        });
        mainPanel.add(alteraLbl, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, -1, 30));

        c3DeviceImage.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        c3DeviceImage.setIcon(resourceMap.getIcon("c3DeviceImage.icon")); // NOI18N
        c3DeviceImage.setToolTipText(resourceMap.getString("c3DeviceImage.toolTipText")); // NOI18N
        c3DeviceImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        c3DeviceImage.setMaximumSize(new java.awt.Dimension(166, 99));
        c3DeviceImage.setMinimumSize(new java.awt.Dimension(166, 99));
        c3DeviceImage.setName("c3DeviceImage"); // NOI18N
        c3DeviceImage.setPreferredSize(new java.awt.Dimension(166, 99));
        c3DeviceImage.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                c3DeviceImageMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                c3DeviceImageMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                c3DeviceImageMouseExited(evt);
            }
        });
        mainPanel.add(c3DeviceImage, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, 90));
        c3DeviceImage.getAccessibleContext().setAccessibleDescription(resourceMap.getString("c3DeviceImage.AccessibleContext.accessibleDescription")); // NOI18N

        kitTitleFrame.setIcon(resourceMap.getIcon("kitTitleFrame.icon")); // NOI18N
        kitTitleFrame.setToolTipText(resourceMap.getString("kitTitleFrame.toolTipText")); // NOI18N
        kitTitleFrame.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        kitTitleFrame.setName("kitTitleFrame"); // NOI18N
        kitTitleFrame.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                kitTitleFrameMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kitTitleFrameMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                kitTitleFrameMouseExited(evt);
            }
        });
        mainPanel.add(kitTitleFrame, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 12, 320, 30));

        // Five highlight images share one rectangle at (20,145), 300 by 258 pixels. Swing paints
        // lower-index children on top, so jLabel_gpio, added first, draws over the others, and
        // jLabel_default, added last, sits beneath them all.
        jLabel_gpio.setIcon(resourceMap.getIcon("jLabel_gpio.icon")); // NOI18N
        jLabel_gpio.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel_gpio.setName("jLabel_gpio"); // NOI18N
        mainPanel.add(jLabel_gpio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 300, 258));

        jLabel_config.setIcon(resourceMap.getIcon("jLabel_config.icon")); // NOI18N
        jLabel_config.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel_config.setName("jLabel_config"); // NOI18N
        mainPanel.add(jLabel_config, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 300, 258));

        jLabel_glcd.setIcon(resourceMap.getIcon("jLabel_glcd.icon")); // NOI18N
        jLabel_glcd.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel_glcd.setName("jLabel_glcd"); // NOI18N
        mainPanel.add(jLabel_glcd, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 300, 258));

        jLabel_ddr2.setIcon(resourceMap.getIcon("jLabel_ddr2.icon")); // NOI18N
        jLabel_ddr2.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel_ddr2.setName("jLabel_ddr2"); // NOI18N
        mainPanel.add(jLabel_ddr2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 300, 258));

        jLabel_default.setIcon(resourceMap.getIcon("jLabel_default.icon")); // NOI18N
        jLabel_default.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel_default.setName("jLabel_default"); // NOI18N
        mainPanel.add(jLabel_default, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 300, 258));

        menuBar.setName("menuBar"); // NOI18N

        // Menu items map to actions as follows: jMenuItem1 to configure_SRAM_FLASH, jMenuItem3 to
        // configure_QDR2, jMenuItem2 to configure_DDR2_top and jMenuItem5 to
        // configure_DDR2_bottom. All four start disabled, and the boot failure path disables them
        // again.
        fileMenu.setAction(actionMap.get("configure_RLDRAM")); // NOI18N
        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        jMenuItem1.setAction(actionMap.get("configure_SRAM_FLASH")); // NOI18N
        jMenuItem1.setText(resourceMap.getString("jMenuItem1.text")); // NOI18N
        jMenuItem1.setEnabled(false);
        jMenuItem1.setName("jMenuItem1"); // NOI18N
        fileMenu.add(jMenuItem1);

        jMenuItem3.setAction(actionMap.get("configure_QDR2")); // NOI18N
        jMenuItem3.setText(resourceMap.getString("jMenuItem3.text")); // NOI18N
        jMenuItem3.setEnabled(false);
        jMenuItem3.setName("jMenuItem3"); // NOI18N
        fileMenu.add(jMenuItem3);

        jMenuItem2.setAction(actionMap.get("configure_DDR2_top")); // NOI18N
        jMenuItem2.setText(resourceMap.getString("jMenuItem2.text")); // NOI18N
        jMenuItem2.setEnabled(false);
        jMenuItem2.setName("jMenuItem2"); // NOI18N
        fileMenu.add(jMenuItem2);

        jMenuItem5.setAction(actionMap.get("configure_DDR2_bottom")); // NOI18N
        jMenuItem5.setText(resourceMap.getString("jMenuItem5.text")); // NOI18N
        jMenuItem5.setEnabled(false);
        jMenuItem5.setName("jMenuItem5"); // NOI18N
        fileMenu.add(jMenuItem5);

        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        jSeparator1.setName("jSeparator1"); // NOI18N
        fileMenu.add(jSeparator1);

        // The programming-mode item starts selected but disabled, while conf_mode starts at 0.
        // Only change_conf_mode_pgm sets conf_mode to 1.
        jCheckBoxMenu_pgm.setAction(actionMap.get("change_conf_mode_pgm")); // NOI18N
        jCheckBoxMenu_pgm.setSelected(true);
        jCheckBoxMenu_pgm.setText(resourceMap.getString("jCheckBoxMenu_pgm.text")); // NOI18N
        jCheckBoxMenu_pgm.setEnabled(false);
        jCheckBoxMenu_pgm.setName("jCheckBoxMenu_pgm"); // NOI18N
        fileMenu.add(jCheckBoxMenu_pgm);

        menuBar.add(fileMenu);

        aboutMenu.setText(resourceMap.getString("aboutMenu.text")); // NOI18N
        aboutMenu.setName("aboutMenu"); // NOI18N

        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        aboutMenu.add(aboutMenuItem);

        menuBar.add(aboutMenu);

        // FrameView places the panel and the menu bar into the frame that the application shows.
        setComponent(mainPanel);
        setMenuBar(menuBar);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens a fixed web page in the default browser through WebBrowserLauncher.
     */
    private void alteraLblMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_alteraLblMouseClicked
        WebBrowserLauncher.openUrl("http://www.altera.com");
}//GEN-LAST:event_alteraLblMouseClicked

    private void alteraLblMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_alteraLblMouseEntered
        // A new ImageIcon is loaded from the class path on every entry and exit. The absolute
        // resource path starts at the package folder.
        alteraLbl.setIcon(new ImageIcon(this.getClass().getResource("/SyraDex/resources/alteraLogoActive.jpg")));
    }//GEN-LAST:event_alteraLblMouseEntered

    private void alteraLblMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_alteraLblMouseExited
        alteraLbl.setIcon(new ImageIcon(this.getClass().getResource("/SyraDex/resources/alteraLogo.jpg")));
    }//GEN-LAST:event_alteraLblMouseExited

    private void c3DeviceImageMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_c3DeviceImageMouseClicked
        WebBrowserLauncher.openUrl("http://www.altera.com/products/devices/cyclone3/cy3-index.jsp");
}//GEN-LAST:event_c3DeviceImageMouseClicked

    private void c3DeviceImageMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_c3DeviceImageMouseEntered
        c3DeviceImage.setIcon(new ImageIcon(this.getClass().getResource("/SyraDex/resources/cyc3GraphicActive.png")));
    }//GEN-LAST:event_c3DeviceImageMouseEntered

    private void c3DeviceImageMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_c3DeviceImageMouseExited
        c3DeviceImage.setIcon(new ImageIcon(this.getClass().getResource("/SyraDex/resources/cyc3Graphic.png")));
    }//GEN-LAST:event_c3DeviceImageMouseExited

    private void kitTitleFrameMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kitTitleFrameMouseClicked
        WebBrowserLauncher.openUrl("http://www.altera.com/products/devkits/altera/kit-cyc3.html");
    }//GEN-LAST:event_kitTitleFrameMouseClicked

    private void kitTitleFrameMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kitTitleFrameMouseEntered
        kitTitleFrame.setIcon(new ImageIcon(this.getClass().getResource("/SyraDex/resources/kitTitleActive.png")));
    }//GEN-LAST:event_kitTitleFrameMouseEntered

    private void kitTitleFrameMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kitTitleFrameMouseExited
        kitTitleFrame.setIcon(new ImageIcon(this.getClass().getResource("/SyraDex/resources/kitTitle.png")));
    }//GEN-LAST:event_kitTitleFrameMouseExited

    /**
     * Tab 0 shows the config highlight, tabs 1 and 2 show the GPIO highlight, and any other tab
     * hides both. jLabel_glcd and jLabel_ddr2 are not touched here, so whatever selectTab left
     * visible stays visible, and jLabel_default is always shown.
     */
    private void jTabbedPane1MouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTabbedPane1MouseReleased
        int i = jTabbedPane1.getSelectedIndex();
        switch (i) {
            case 0:
                jLabel_config.setVisible(true);
                jLabel_gpio.setVisible(false);
                jLabel_default.setVisible(true);
                break;
            case 1:
                jLabel_config.setVisible(false);
                jLabel_gpio.setVisible(true);
                jLabel_default.setVisible(true);
                break;
            case 2:
                jLabel_config.setVisible(false);
                jLabel_gpio.setVisible(true);
                jLabel_default.setVisible(true);
                break;
            default:
                jLabel_config.setVisible(false);
                jLabel_gpio.setVisible(false);
                jLabel_default.setVisible(true);
                break;
        }
    }//GEN-LAST:event_jTabbedPane1MouseReleased

    private void jSlider_DDR2MouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jSlider_DDR2MouseReleased
        // Acts only when the value has changed. For example, dragging from 5 to 7 calls
        // changeSlider(7), then datasize, then changeDDR, which refreshes the label and flags a
        // running test. Releasing on the same value does nothing.
        if(ddr2.slider != jSlider_DDR2.getValue()){
            ddr2.changeSlider(jSlider_DDR2.getValue());
            ddr2.datasize();
            changeDDR();
        }
    }//GEN-LAST:event_jSlider_DDR2MouseReleased

    /**
     * Asks for confirmation. Only Yes calls gpio.prog_change; closing the dialog returns
     * CLOSED_OPTION, which is treated like No. gpio exists only after design 1 has been detected.
     */
    @Action
    public void prog_change(){
        int val = JOptionPane.showConfirmDialog(getFrame(), "Are you sure you want to reconfigure FPGA?", "Re-configure FPGA", JOptionPane.YES_NO_OPTION);

        if(val == JOptionPane.YES_OPTION){
            gpio.prog_change();
        }
    }

    /**
     * Runs on the Swing event thread on every timer1 tick and picks its work from sof_sel. One
     * timer therefore serves GPIO polling, GLCD file selection and DDR2 test steps, depending on
     * the detected design.
     */
    class TimerAction implements ActionListener{

        public void actionPerformed(ActionEvent ev){

            try{
            
                switch(sof_sel){
                    case 1:
                            
                        // isRunning is checked before each read, so if a GPIO call stops timer1
                        // (GPIO holds a reference to it), the remaining reads in this tick are
                        // skipped.
                        if(timer1.isRunning()) gpio.getDipswitch(jSlider3, jSlider4, jSlider5, jSlider6, jSlider7, jSlider8, jSlider9, jSlider10);
                        if(timer1.isRunning()) gpio.getLED(jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
                        if(timer1.isRunning()) gpio.getPushButton(jToggleButton17, jToggleButton18, jToggleButton19, jToggleButton20);
                        if(timer1.isRunning()) gpio.get_7_seg(jLabel_sseg1, jLabel_sseg2, jLabel_sseg3, jLabel_sseg4);

                        break;
           
                    case 2:
                        if(timer1.isRunning())
                            glcd.select_file();
                        break;

                    // Parameter changes made while a test is running only set ddr2.changed. They
                    // are applied here by changeDDR2 at the start of the next tick, before doTest
                    // runs one test step with the performance widgets and 't' for the top bus.
                    case 3: // DDR2-TOP
                        if(ddr2.changed == 1)
                            ddr2.changeDDR2();
                            
                        ddr2.doTest(performance, 't');
                        break;

                    case 4: // DDR2-BOTTOM
                        if(ddr2.changed == 1)
                            ddr2.changeDDR2();

                        ddr2.doTest(performance, 'b');
                        break;
               
                    default:
                        break;
                }
            } catch (Exception ex){

                // On any failure the exception is logged once and polling stops, so a lost link
                // does not add a log line every 100 ms. startDDR or selectTab must start the timer
                // again.
                addStringonjTextArea1("" + ex);
                timer1.stop();
            }
        }
    }
    
    /**
     * Sets programming mode 1 and keeps the check item selected, so clicking it cannot clear the
     * tick. No method in this class sets conf_mode back to 0.
     */
    @Action
    public void change_conf_mode_pgm(){
        conf_mode = 1;
        jCheckBoxMenu_pgm.setSelected(true);
    }

    /**
     * Opens the modal download dialog for one design file. It hooks the dialog's jButton1 so that,
     * once that button's text reads Connecting..., this window reconnects and rebuilds its tabs.
     * Only conf_mode 0 and 1 are handled; for any other value, every configure_ action does
     * nothing.
     */
    public void configure(String sofPath){
        
    if(conf_mode == 0 || conf_mode == 1){
            JFrame mainFrame = C3_devkit_guiApp.getApplication().getMainFrame();
            sd = new sofDownloadView(mainFrame, this, sofPath, conf_mode, target_deviceID, selected_blaster, JtagInf, timer0, timer1);
            // Size and modality are set before the dialog is shown. Because it is modal, show
            // blocks until the dialog closes, and dispose then releases it.
            sd.setSize(200,155);
            sd.setModal(true);
            
            /*
             * Watch jButton1 of the download dialog; once its text reads
             * "Connecting..." reconnect to the target and select the matching tab.
             */
            sd.jButton1.addPropertyChangeListener(
                    new PropertyChangeListener(){
                        public void propertyChange(PropertyChangeEvent evt){
                            // The listener fires on every property change of the button and acts
                            // only when the text equals Connecting... exactly; compareTo returns 0
                            // for equal strings.
                            String s = sd.jButton1.getText();

                            if(s.compareTo("Connecting...")==0){

                                disableGPIO();
                                disableDDR2();
                                
                                // Waits 500 ms before reconnecting. An interrupt is only logged,
                                // and the reconnect still goes ahead.
                                try{Thread.sleep(500);}catch (InterruptedException ex){Logger.getLogger(C3_devkit_guiView.class.getName()).log(Level.SEVERE, null, ex);}

                                getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                                // In this path, connect's return value becomes sof_sel directly,
                                // whereas the boot path takes it from checkSOF. selectTab then
                                // enables the tab for the newly loaded design.
                                sof_sel = JtagInf.connect();
                                JtagInf.setJtagChainList(jTextArea2);
                                
                                selectTab();
                                
                                getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));           
                                
                            }
                        }
                    });

            // Mode 0 switches the dialog through change_j_mode and passes it JtagInf.selected as
            // the current device selection.
            if(conf_mode == 0){
                sd.change_j_mode();
                sd.selected_usb = JtagInf.selected;
            }
            
            C3_devkit_guiApp.getApplication().show(sd);
            sd.dispose();
        }
    }

    /**
     * Both handled modes load the same file, so the switch only filters out conf_mode values other
     * than 0 and 1. The general design detected as sof_sel 1 is loaded from sof/bts_general.sof.
     */
    @Action
    public void configure_SRAM_FLASH(){
        switch(conf_mode){
            case 0:
                configure("sof/bts_general.sof");
                break;
            case 1:
                configure("sof/bts_general.sof");
                break;
            default:
                break;
        }
    }

    /**
     * Loads sof/bts_ddr2top.sof in both handled modes. The jMenuItem2 menu entry is bound to this
     * action.
     */
    @Action
    public void configure_DDR2_top(){
        switch(conf_mode){
            case 0:
                configure("sof/bts_ddr2top.sof");
                break;
            case 1:
                configure("sof/bts_ddr2top.sof");
                break;
            default:
                break;
        }
    }

    /**
     * Loads sof/bts_glcd.sof, the graphic LCD design, in both handled modes. The jMenuItem3 menu
     * entry is bound to this action.
     */
    @Action
    public void configure_QDR2(){
        switch(conf_mode){
            case 0:
                configure("sof/bts_glcd.sof");
                break;
            case 1:
                configure("sof/bts_glcd.sof");
                break;
            default:
                break;
        }
    }

    /**
     * Loads sof/bts_hsmc.sof in both handled modes. No component created in initComponents is
     * bound to this action.
     */
    @Action
    public void configure_HSMC(){
        switch(conf_mode){
            case 0:
                configure("sof/bts_hsmc.sof");
                break;
            case 1:
                configure("sof/bts_hsmc.sof");
                break;
            default:
                break;
        }
    }

    /**
     * Loads sof/bts_ddr2btm.sof in both handled modes. The jMenuItem5 menu entry is bound to this
     * action.
     */
    @Action
    public void configure_DDR2_bottom(){
        switch(conf_mode){
            case 0:
                configure("sof/bts_ddr2btm.sof");
                break;
            case 1:
                configure("sof/bts_ddr2btm.sof");
                break;
            default:
                break;
        }
    }

    /**
     * Picks a PDF path from sof_sel and opens it through cmd.exe /c, which hands the file to the
     * default Windows viewer. Paths are relative to the working directory. The file's existence is
     * checked first, so a missing file produces a log line rather than a shell call.
     */
    @Action
    public void open_help(){
        try{
            Runtime rt = Runtime.getRuntime();
            String path = "";

            switch(sof_sel){
                case 1:
                    path = ".\\help\\SRAM_Flash.pdf";
                    break;
                case 2:
                    path = ".\\help\\rldramii.pdf";
                    break;
                case 3:
                    path = ".\\help\\qdrii.pdf";
                    break;
                case 4:
                    path = ".\\help\\HSMC.pdf";
                    break;
                default:
                    path = "..\\..\\documents\\ug_sive_fpga_dev_kit.pdf";
                    break;
            }

            File exeFile = new File(path);


            if (exeFile.exists()) {
                // Example: with sof_sel 1, the command becomes cmd.exe /c .\help\SRAM_Flash.pdf,
                // because each doubled backslash in the Java literal is a single backslash.
                path = "cmd.exe /c " + path ;
                rt.exec(path);
            } else {
                addStringonjTextArea1("Failed to open help file");
            }
        } catch (IOException ex) {
                addStringonjTextArea1("Failed to open help file" + ex);
        }
    }

    /**
     * Same pattern as open_help, but a file is set only for sof_sel 2 and 3.
     */
    @Action
    public void open_sim(){
        try{
            Runtime rt = Runtime.getRuntime();
            String path = "";

            switch(sof_sel){
                case 2:
                    path = ".\\help\\stratix4e_RLDRAM_sims.pdf";
                    break;
                case 3:
                    path = ".\\help\\stratix4e_QDRII_sims.pdf";
                    break;
                default:
                    break;
            }

            File exeFile = new File(path);


            if (exeFile.exists()) {
                path = "cmd.exe /c " + path ;
                rt.exec(path);
            } else {
                addStringonjTextArea1("Failed to open help file");
            }
        } catch (IOException ex) {
                addStringonjTextArea1("Failed to open help file" + ex);
        }
    }

    /**
     * Forwards the text field to gpio.set_7_seg, so it works only once design 1 has been detected.
     */
    @Action
    public void SSEGWrite(){
        gpio.set_7_seg(jTextField5);
    }

    /**
     * Reads from mac_base_addrss, 0x0BFC0004, into jLabel27; timer1 is passed along as well.
     */
    public void getMacAddress(){
        gpio.getMacAddress(mac_base_addrss, jLabel27, timer1);
    }

    @Action
    public void lcdWrite(){
        gpio.lcdWrite(jTextField1, jTextField2);
    }

    @Action
    public void glcd_select(){
        glcd.select_file();
    }

    @Action
    public void glcd_display(){
        try {
            glcd.display(jLabel62);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(C3_devkit_guiView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(C3_devkit_guiView.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * timer1 is not restarted by this method, so the GPIO displays stop refreshing until something
     * starts the timer again.
     */
    @Action
    public void start_sss(){
        // stop polling before starting the socket server
        timer1.stop();

        gpio.simple_socket_server();
    }

    

    /**
     * Public delegates that let other objects holding this view reach SRAM_FLASH. They need sf to
     * have been created by selectTab.
     */
    public void ssram_access(){
        sf.ssram_access();
    }

    public void flash_access(long address){
    sf.flash_access(address);
    }

    @Action
    public void sram_read_req(){
        // The read runs on the event thread, so the wait cursor covers a call that holds the
        // window until it returns.
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        sf.sram_read_req(jTextField3);
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void sram_write_req(){
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        sf.sram_write_req(jTextField3);
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void flash_read_req(){
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        sf.flash_read_req(jTextField4);
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void web_req(){
        // Opens a fixed web page. No component created in initComponents is bound to this action.
        WebBrowserLauncher.openUrl("http://www.altera.com");
    }

    @Action
    public void flash_write_req(){
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        sf.flash_write_req(jTextField4);
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Each LED action reads its button's new selected state and passes a single-bit mask along
     * with all eight buttons. The mask doubles per LED, from 0x1000000 (bit 24) for LED 1 up to
     * 0x80000000 (bit 31) for LED 8.
     */
    @Action
    public void user_led1(){
        boolean on = jToggleButton1.isSelected();
        gpio.led_onoff(on, 0x1000000, jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
    }

    @Action
    public void user_led2(){
        boolean on = jToggleButton2.isSelected();
        gpio.led_onoff(on, 0x2000000, jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
    }

    @Action
    public void user_led3(){
        boolean on = jToggleButton3.isSelected();
        gpio.led_onoff(on, 0x4000000, jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
    }

    @Action
    public void user_led4(){
        boolean on = jToggleButton4.isSelected();
        gpio.led_onoff(on, 0x8000000, jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
    }

    @Action
    public void user_led5(){
        boolean on = jToggleButton5.isSelected();
        gpio.led_onoff(on, 0x10000000, jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
    }

    @Action
    public void user_led6(){
        boolean on = jToggleButton6.isSelected();
        gpio.led_onoff(on, 0x20000000, jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
    }

    @Action
    public void user_led7(){
        boolean on = jToggleButton7.isSelected();
        gpio.led_onoff(on, 0x40000000, jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
    }

    @Action
    public void user_led8(){
        boolean on = jToggleButton8.isSelected();
        // As a Java int literal, 0x80000000 is negative (-2147483648), but it still has only bit
        // 31 set.
        gpio.led_onoff(on, 0x80000000, jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4, jToggleButton5, jToggleButton6, jToggleButton7, jToggleButton8);
    }

    /**
     * Runs the executable named in path from the working directory if the file exists. setText
     * replaces the whole log with that name instead of appending to it.
     */
    @Action
    public void openPwoerGUI(){

        try{
            Runtime rt = Runtime.getRuntime();
            String path = System.getProperty("user.dir");
            path = "PowerMonitor.exe";
            jTextArea1.setText(path);
            File exeFile = new File(path);

         if (exeFile.exists()) {
                    rt.exec(path);
            } else {
                    addStringonjTextArea1("Failed to open Power Monitor GUI... ");
            }
            } catch (IOException ex) {
        addStringonjTextArea1("Failed to open Power Monitor GUI... " + ex);

        }
    }

    /**
     * Passes both LCD text fields to gpio.getLCDdata. No component created in initComponents is
     * bound to this action.
     */
    @Action
    public void readLCD(){
        gpio.getLCDdata(jTextField1, jTextField2);
    }

    /**
     * Appends the text followed by a newline and a carriage return by rewriting the whole content.
     * For example, a log of "A\n\r" plus "B" becomes "A\n\rB\n\r". It is called from the boot
     * thread as well as from the event thread.
     */
    public void addStringonjTextArea1(String text){
        String current = "";

        current = jTextArea1.getText();
        current = current + text + "\n\r";
        jTextArea1.setText(current);
    }

    /**
     * Flash operations are forwarded to sf unchanged, giving other objects access to SRAM_FLASH
     * through this view. sf exists only after design 1 has been detected.
     */
    public void flashEraseBlock(long address){
        sf.flashEraseBlock(address);
    }

    public void flashBufferedProgram(long address, ByteBuffer flashWriteBuff, int size){
        sf.flashBufferedProgram(address, flashWriteBuff, size);
    }

    /**
     * Returns sf's result for the given address without interpreting it.
     */
    public int checkFlashWritable(long address){
        return sf.checkFlashWritable(address);
    }

    public void writeToFlash(long address, ByteBuffer fBuff, int tx_length){
         sf.writeToFlash(address, fBuff, tx_length);
    }

    public void unlockFlash(long address){
        sf.unlockFlash(address);
    }

    /**
     * Starts timer1 so that TimerAction runs a DDR2 test step every 100 ms. It disables Start and
     * enables Stop, error insert and clear.
     */
    @Action
    public void startDDR(){
        timer1.start();
        jButt_ddr2_start.setEnabled(false);
        jButt_ddr2_stop.setEnabled(true);
        jButt_ddr2_error.setEnabled(true);
        jButt_ddr2_clear.setEnabled(true);
    }

    /**
     * Stops the test and re-enables Start. The clear button stays enabled, so clearErrorDDR can
     * still be used after stopping.
     */
    @Action
    public void stopDDR(){
        timer1.stop();
        jButt_ddr2_start.setEnabled(true);
        jButt_ddr2_stop.setEnabled(false);
        jButt_ddr2_error.setEnabled(false);
    }

    @Action
    public void insertErrorDDR(){
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ddr2.insertError(jLabel_ddr2_ie);
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void clearErrorDDR(){
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ddr2.clearError(jLabel_ddr2_ie);
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Acts only if the button ended up selected. It sets ddr2.restrict to 3 and calls changeDDR,
     * which defers the change to the next tick if a test is running.
     */
    @Action
    public void radio_R_Selected_DDR(){
        if(jRadioB_DDR2_r.isSelected()){
            ddr2.restrict = 3;
            changeDDR();
        }
    }

    /**
     * Same pattern as the read handler, with ddr2.restrict set to 2.
     */
    @Action
    public void radio_W_Selected_DDR(){
        if(jRadioB_DDR2_w.isSelected()){
            ddr2.restrict = 2;
            changeDDR();
        }
    }

    /**
     * Same pattern, with ddr2.restrict set to 1, the default that selectTab preselects.
     */
    @Action
    public void radio_WR_Selected_DDR(){
        if(jRadioB_DDR2_wr.isSelected()){
            ddr2.restrict = 1;
            changeDDR();
        }
    }

    /**
     * Acts only if selected. It sets ddr2.type to 1, the default pattern that selectTab
     * preselects, then calls changeDDR.
     */
    @Action
    public void radio_prbs_DDR(){
        if(jRadioB_DDR2_prbs.isSelected()){
            ddr2.type = 1;
            changeDDR();
        }
    }

    /**
     * Same pattern, with ddr2.type set to 2.
     */
    @Action
    public void radio_memory_DDR(){
        if(jRadioB_DDR2_mem.isSelected()){
            ddr2.type = 2;
            changeDDR();
        }
    }

    /**
     * Same pattern, with ddr2.type set to 3.
     */
    @Action
    public void radio_math_DDR(){
        if(jRadioB_DDR2_math.isSelected()){
            ddr2.type = 3;
            changeDDR();
        }
    }

    /**
     * Marks ddr2 as changed only while timer1 is running, so that TimerAction applies the change
     * before the next doTest; when the timer is stopped, only the label is refreshed. The label
     * shows ddr2.r times 8, so an r of 4 displays 32.
     */
    public void changeDDR(){
        if(timer1.isRunning()){
            System.out.println("changeDDR timer1.isRunning");
            ddr2.changed = 1;
        }
        jLabel_DDR2_current.setText(Integer.toString(ddr2.r*8));        
    }

    /**
     * Disables every control that enableGPIO turns on, plus sliders 3 to 10 and toggles 17 to 19.
     * It is called before each boot and reconnect so that no GPIO or memory action reaches the
     * board while the link changes.
     */
    public void disableGPIO(){
        jButton11.setEnabled(false);
        jSlider3.setEnabled(false);
        jSlider4.setEnabled(false);
        jSlider5.setEnabled(false);
        jSlider6.setEnabled(false);
        jSlider7.setEnabled(false);
        jSlider8.setEnabled(false);
        jSlider9.setEnabled(false);
        jSlider10.setEnabled(false);
        jToggleButton1.setEnabled(false);
        jToggleButton2.setEnabled(false);
        jToggleButton3.setEnabled(false);
        jToggleButton4.setEnabled(false);
        jToggleButton5.setEnabled(false);
        jToggleButton6.setEnabled(false);
        jToggleButton7.setEnabled(false);
        jToggleButton8.setEnabled(false);
        jToggleButton17.setEnabled(false);
        jToggleButton18.setEnabled(false);
        jToggleButton19.setEnabled(false);
        jButton9.setEnabled(false);
        jButton10.setEnabled(false);
        jButton12.setEnabled(false);
        jButton14.setEnabled(false);
        jTextField3.setEnabled(false);
        jTextField4.setEnabled(false);
    }

    /**
     * Disables the DDR2 start, stop and error buttons, the slider and all six radio buttons. The
     * clear button is left in its current state.
     */
    public void disableDDR2(){
        jButt_ddr2_stop.setEnabled(false);
        jButt_ddr2_start.setEnabled(false);
        jButt_ddr2_error.setEnabled(false);
        jSlider_DDR2.setEnabled(false);
        jRadioB_DDR2_r.setEnabled(false);
        jRadioB_DDR2_w.setEnabled(false);
        jRadioB_DDR2_wr.setEnabled(false);
        jRadioB_DDR2_prbs.setEnabled(false);
        jRadioB_DDR2_mem.setEnabled(false);
        jRadioB_DDR2_math.setEnabled(false);
    }

    /**
     * Hides four of the overlay images. jLabel_default is never hidden, so it remains the picture
     * shown when none of the others is visible.
     */
    public void disable_highlights(){
        jLabel_gpio.setVisible(false);
        jLabel_config.setVisible(false);
        jLabel_glcd.setVisible(false);
        jLabel_ddr2.setVisible(false);
    }

    /**
     * Indices 0 to 4 cover all five tabs added in initComponents; an added tab would need its own
     * line here.
     */
    public void tab_disable(){
        //disable all tabs
        jTabbedPane1.setEnabledAt(0, false);
        jTabbedPane1.setEnabledAt(1, false);
        jTabbedPane1.setEnabledAt(2, false);
        jTabbedPane1.setEnabledAt(3, false);
        jTabbedPane1.setEnabledAt(4, false);
    }

    /**
     * Enables the LED toggles, the LCD write button and the SRAM and flash buttons and address
     * fields. The sliders and push-button indicators stay disabled and act as displays.
     */
    public void enableGPIO(){
        jButton11.setEnabled(true);
        jToggleButton1.setEnabled(true);
        jToggleButton2.setEnabled(true);
        jToggleButton3.setEnabled(true);
        jToggleButton4.setEnabled(true);
        jToggleButton5.setEnabled(true);
        jToggleButton6.setEnabled(true);
        jToggleButton7.setEnabled(true);
        jToggleButton8.setEnabled(true);
        jButton9.setEnabled(true);
        jButton10.setEnabled(true);
        jButton12.setEnabled(true);
        jButton14.setEnabled(true);
        jTextField3.setEnabled(true);
        jTextField4.setEnabled(true);
    }

    /**
     * Leaves Stop and error insert disabled so that a test must be started first; startDDR enables
     * them.
     */
    public void enableDDR2(){
        jButt_ddr2_stop.setEnabled(false);
        jButt_ddr2_start.setEnabled(true);
        jButt_ddr2_error.setEnabled(false);

        jSlider_DDR2.setEnabled(true);
        jRadioB_DDR2_r.setEnabled(true);
        jRadioB_DDR2_w.setEnabled(true);
        jRadioB_DDR2_wr.setEnabled(true);
        jRadioB_DDR2_prbs.setEnabled(true);
        jRadioB_DDR2_mem.setEnabled(true);
        jRadioB_DDR2_math.setEnabled(true);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel alteraLbl;
    /**
     * Public fields here can be reached by other classes. These include the configure menu items,
     * the log and chain areas, and the labels and widgets that the helpers update.
     */
    private javax.swing.JLabel btsTitleLbl;
    public javax.swing.JLabel c3DeviceImage;
    private javax.swing.JButton jButt_ddr2_clear;
    private javax.swing.JButton jButt_ddr2_error;
    private javax.swing.JButton jButt_ddr2_start;
    private javax.swing.JButton jButt_ddr2_stop;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton24;
    private javax.swing.JButton jButton25;
    private javax.swing.JButton jButton26;
    private javax.swing.JButton jButton27;
    private javax.swing.JButton jButton9;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenu_pgm;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel26;
    public javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    public javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel56;
    private javax.swing.JLabel jLabel57;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel59;
    public javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel60;
    public javax.swing.JLabel jLabel62;
    private javax.swing.JLabel jLabel69;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel70;
    private javax.swing.JLabel jLabel71;
    private javax.swing.JLabel jLabel74;
    private javax.swing.JLabel jLabel76;
    public javax.swing.JLabel jLabel77;
    private javax.swing.JLabel jLabel78;
    private javax.swing.JLabel jLabel79;
    private javax.swing.JLabel jLabel87;
    private javax.swing.JLabel jLabel88;
    private javax.swing.JLabel jLabel95;
    public javax.swing.JLabel jLabel_DDR2_current;
    private javax.swing.JLabel jLabel_DDR2_max;
    private javax.swing.JLabel jLabel_DDR2_min;
    private javax.swing.JLabel jLabel_config;
    private javax.swing.JLabel jLabel_ddr2;
    public javax.swing.JLabel jLabel_ddr2_de;
    private javax.swing.JLabel jLabel_ddr2_ie;
    public javax.swing.JLabel jLabel_ddr2_r;
    public javax.swing.JLabel jLabel_ddr2_t;
    public javax.swing.JLabel jLabel_ddr2_w;
    private javax.swing.JLabel jLabel_default;
    private javax.swing.JLabel jLabel_glcd;
    private javax.swing.JLabel jLabel_gpio;
    public javax.swing.JLabel jLabel_sseg1;
    public javax.swing.JLabel jLabel_sseg2;
    public javax.swing.JLabel jLabel_sseg3;
    public javax.swing.JLabel jLabel_sseg4;
    /**
     * The four configure menu items are public, so code outside this class can enable them. In
     * this class they are only ever disabled.
     */
    public javax.swing.JMenuItem jMenuItem1;
    public javax.swing.JMenuItem jMenuItem2;
    public javax.swing.JMenuItem jMenuItem3;
    public javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel25;
    private javax.swing.JPanel jPanel26;
    private javax.swing.JPanel jPanel27;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel32;
    private javax.swing.JPanel jPanel33;
    private javax.swing.JPanel jPanel34;
    private javax.swing.JPanel jPanel37;
    private javax.swing.JPanel jPanel38;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    public javax.swing.JProgressBar jProgBar_ddr2_r;
    public javax.swing.JProgressBar jProgBar_ddr2_t;
    public javax.swing.JProgressBar jProgBar_ddr2_w;
    public javax.swing.JRadioButton jRadioB_DDR2_math;
    public javax.swing.JRadioButton jRadioB_DDR2_mem;
    public javax.swing.JRadioButton jRadioB_DDR2_prbs;
    public javax.swing.JRadioButton jRadioB_DDR2_r;
    public javax.swing.JRadioButton jRadioB_DDR2_w;
    public javax.swing.JRadioButton jRadioB_DDR2_wr;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JSeparator jSeparator1;
    public javax.swing.JSlider jSlider10;
    public javax.swing.JSlider jSlider3;
    public javax.swing.JSlider jSlider4;
    public javax.swing.JSlider jSlider5;
    public javax.swing.JSlider jSlider6;
    public javax.swing.JSlider jSlider7;
    public javax.swing.JSlider jSlider8;
    public javax.swing.JSlider jSlider9;
    public javax.swing.JSlider jSlider_DDR2;
    public javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable jTable2;
    public javax.swing.JTable jTable3;
    public javax.swing.JTable jTable4;
    /**
     * jTextArea1 is the log that every helper given it writes into. jTextArea2 is the JTAG chain
     * display filled by setJtagChainList.
     */
    public javax.swing.JTextArea jTextArea1;
    public javax.swing.JTextArea jTextArea2;
    public javax.swing.JTextField jTextField1;
    public javax.swing.JTextField jTextField2;
    public javax.swing.JTextField jTextField3;
    public javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    public javax.swing.JToggleButton jToggleButton1;
    public javax.swing.JToggleButton jToggleButton17;
    public javax.swing.JToggleButton jToggleButton18;
    public javax.swing.JToggleButton jToggleButton19;
    public javax.swing.JToggleButton jToggleButton2;
    public javax.swing.JToggleButton jToggleButton20;
    public javax.swing.JToggleButton jToggleButton3;
    public javax.swing.JToggleButton jToggleButton4;
    public javax.swing.JToggleButton jToggleButton5;
    public javax.swing.JToggleButton jToggleButton6;
    public javax.swing.JToggleButton jToggleButton7;
    public javax.swing.JToggleButton jToggleButton8;
    public javax.swing.JLabel kitTitleFrame;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JMenuBar menuBar;
    // End of variables declaration//GEN-END:variables

    private JDialog aboutBox;
}

/*
 * Connects the Swing controls of a board-monitor window to memory-mapped registers on the board,
 * reaching them through JtagInf.memMaster over JTAG. The constructor only stores base addresses
 * and collaborators. init_gpio then builds the IAddress handles, byte buffers and icons, and it
 * must run before any other method. The get methods read a register and copy its bits into
 * widgets, and the change and write methods send register values or command bytes back.
 * simple_socket_server opens a terminal window and starts a worker thread that downloads a program
 * and waits for an IP address, restarting the shared timer1 when it finishes.
 */
package SyraDex;

import com.altera.systemconsole.core.IAddress;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.Timer;

/**
 * All register methods reuse the same mg_Buff, rBuff and wBuff fields with no synchronization, so
 * each call relies on the previous call having finished with them.
 */
public class GPIO {
    int led_address;
    int pb_address;
    int dip_address;
    int lcd_address;
    int sevn_address;
    /**
     * Byte counts of one transfer; LENGTH32 sizes the 4-byte register buffers.
     */
    final int LENGTH16  = 2;
    final int LENGTH32  = 4;
    /**
     * pre_psr and pre_pso hold the last widget selection seen, so the change handlers write only
     * when the user actually changed it; they start at 0 and false.
     */
    int pre_osc, pre_psr;
    boolean pre_pso;
    int scj_inf_base_address;
    int max_reg_base_address;
    IAddress mg_WriteAddress;
    IAddress mg_ReadAddress0;
    IAddress mg_ReadAddress1;
    IAddress mg_ReadAddress2;
    IAddress mg_ReadAddress3;
    IAddress mg_ReadAddress4;
    IAddress result_500;
    IAddress result_504;
    IAddress result_508;
    IAddress result_50C;
    IAddress result_510;
    IAddress result_5FC;
    IAddress max_reg_data;
    IAddress max_reg_cont;
    IAddress max_reg_write;
    IAddress max_reg_0;
    IAddress max_reg_4;
    IAddress max_reg_8;
    IAddress max_reg_c;
    IAddress max_reg_10;
    IAddress max_reg_14;
    IAddress max_reg_18;
    IAddress max_reg_1c;
    IAddress max_reg_88;
    IAddress lcd_reg_0, lcd_reg_4;
    IAddress lcd_reg_8, lcd_reg_c;
    IAddress dipsw_reg, led_reg, push_reg;
    IAddress sevn_reg;
    
    ByteBuffer mac_buff;
    
    ByteBuffer mg_Buff;
    /**
     * rBuff and wBuff keep ByteBuffer's default big-endian order: the top byte of an int is the
     * first byte at the register address, which is why values are shifted by 24 before writing and
     * after reading.
     */
    ByteBuffer rBuff, wBuff;
    ByteBuffer max_buff;
    ByteBuffer max_wbuff;
    ByteBuffer test_buff;
    IAddress dip_data;
    
    URL led_on;
    URL led_off;
    Icon icon_on;
    Icon icon_off;
    JTAGInterface JtagInf;
    JTextArea message;
    Timer timer1;
    nios2Thread telnet_t;
    
    ImageIcon sseg_0;
    ImageIcon sseg_1;
    ImageIcon sseg_2;
    ImageIcon sseg_3;
    ImageIcon sseg_4;
    ImageIcon sseg_5;
    ImageIcon sseg_6;
    ImageIcon sseg_7;
    ImageIcon sseg_8;
    ImageIcon sseg_9;
    ImageIcon sseg_a;
    ImageIcon sseg_b;
    ImageIcon sseg_c;
    ImageIcon sseg_d;
    ImageIcon sseg_e;
    ImageIcon sseg_f;

    
    
    public byte maxreg;
    
    /**
     * Only stores the arguments; no address or buffer exists until init_gpio is called.
     */
    public GPIO(int led_add, int pb_add, int dip_add, int lcd_add, int sev_seg_add, JTAGInterface jtaginf, JTextArea jTextArea_in, Timer timer1_in)
    {
        led_address = led_add;
        pb_address = pb_add;
        dip_address = dip_add;
        lcd_address = lcd_add;
        sevn_address = sev_seg_add;
        JtagInf = jtaginf;
        message = jTextArea_in;
        timer1 = timer1_in;
    }
    
    
    /**
     * Turns the stored base addresses into IAddress handles and allocates buffers, so it must
     * precede every read or write method.
     */
    public void init_gpio(int scj_add, int max_add)
    {
        scj_inf_base_address = scj_add;
        max_reg_base_address = max_add;
        mg_Buff = ByteBuffer.allocate(LENGTH32);
        // mg_Buff, max_buff, max_wbuff and mac_buff follow the device's byte order, so getInt on
        // mg_Buff yields the register word as the device stores it, unlike rBuff and wBuff.
        mg_Buff.order(JtagInf.memMaster.getByteOrder());

        wBuff = ByteBuffer.allocate(LENGTH32);
        rBuff = ByteBuffer.allocate(LENGTH32);
        max_buff = ByteBuffer.allocate(56);
        max_wbuff = ByteBuffer.allocate(LENGTH32);
        max_buff.order(JtagInf.memMaster.getByteOrder());
        max_wbuff.order(JtagInf.memMaster.getByteOrder());

        mg_WriteAddress = JtagInf.memMaster.createAddress(scj_inf_base_address+0xc);
        mg_ReadAddress0 = JtagInf.memMaster.createAddress(scj_inf_base_address);
        mg_ReadAddress1 = JtagInf.memMaster.createAddress(scj_inf_base_address+0x4);
        mg_ReadAddress2 = JtagInf.memMaster.createAddress(scj_inf_base_address+0x8);
        mg_ReadAddress3 = JtagInf.memMaster.createAddress(scj_inf_base_address+0x1c);
        mg_ReadAddress4 = JtagInf.memMaster.createAddress(scj_inf_base_address+0x100);

        result_500= JtagInf.memMaster.createAddress(scj_inf_base_address+0x100);
        result_504= JtagInf.memMaster.createAddress(scj_inf_base_address+0x104);
        result_508= JtagInf.memMaster.createAddress(scj_inf_base_address+0x108);
        result_50C= JtagInf.memMaster.createAddress(scj_inf_base_address+0x10C);
        result_510= JtagInf.memMaster.createAddress(scj_inf_base_address+0x110);
        result_5FC= JtagInf.memMaster.createAddress(scj_inf_base_address+0x1FC);
        max_reg_cont = JtagInf.memMaster.createAddress(max_reg_base_address);
        max_reg_data = JtagInf.memMaster.createAddress(max_reg_base_address);
        max_reg_write = JtagInf.memMaster.createAddress(max_reg_base_address+0x08);
        // Reads in getMax2Reg and getMax2Version use max_reg_4 at base+0x0A, while the change
        // handlers write max_reg_8 at base+0x08.
        max_reg_4 = JtagInf.memMaster.createAddress(max_reg_base_address+0x0A);
        max_reg_8 = JtagInf.memMaster.createAddress(max_reg_base_address+0x08);
        max_reg_c = JtagInf.memMaster.createAddress(max_reg_base_address+0x0c);
        mac_buff = ByteBuffer.allocate(6);
        mac_buff.order(JtagInf.memMaster.getByteOrder());
        
        lcd_reg_0 = JtagInf.memMaster.createAddress(lcd_address+0x00);
        lcd_reg_4 = JtagInf.memMaster.createAddress(lcd_address+0x04);
        lcd_reg_8 = JtagInf.memMaster.createAddress(lcd_address+0x08);
        lcd_reg_c = JtagInf.memMaster.createAddress(lcd_address+0x0c);
        dipsw_reg = JtagInf.memMaster.createAddress(dip_address);
        led_reg = JtagInf.memMaster.createAddress(led_address);
        push_reg = JtagInf.memMaster.createAddress(pb_address);
        sevn_reg = JtagInf.memMaster.createAddress(sevn_address);
        // Fixed absolute address, not derived from dip_address.
        dip_data = JtagInf.memMaster.createAddress(0x4a0L);

        // Paths are resolved relative to the SyraDex package; getResource gives a null URL when an
        // image file is absent.
        led_on = getClass().getResource("resources/led_on.PNG");
        icon_on = new ImageIcon(led_on, "Icon");
        led_off = getClass().getResource("resources/led_off.PNG");
        icon_off = new ImageIcon(led_off, "Icon");
        sseg_0 = new ImageIcon(getClass().getResource("resources/sseg_0.PNG"));
        sseg_1 = new ImageIcon(getClass().getResource("resources/sseg_1.PNG"));
        sseg_2 = new ImageIcon(getClass().getResource("resources/sseg_2.PNG"));
        sseg_3 = new ImageIcon(getClass().getResource("resources/sseg_3.PNG"));
        sseg_4 = new ImageIcon(getClass().getResource("resources/sseg_4.PNG"));
        sseg_5 = new ImageIcon(getClass().getResource("resources/sseg_5.PNG"));
        sseg_6 = new ImageIcon(getClass().getResource("resources/sseg_6.PNG"));
        sseg_7 = new ImageIcon(getClass().getResource("resources/sseg_7.PNG"));
        sseg_8 = new ImageIcon(getClass().getResource("resources/sseg_8.PNG"));
        sseg_9 = new ImageIcon(getClass().getResource("resources/sseg_9.PNG"));
        sseg_a = new ImageIcon(getClass().getResource("resources/sseg_a.PNG"));
        sseg_b = new ImageIcon(getClass().getResource("resources/sseg_b.PNG"));
        sseg_c = new ImageIcon(getClass().getResource("resources/sseg_c.PNG"));
        sseg_d = new ImageIcon(getClass().getResource("resources/sseg_d.PNG"));
        sseg_e = new ImageIcon(getClass().getResource("resources/sseg_e.PNG"));
        sseg_f = new ImageIcon(getClass().getResource("resources/sseg_f.PNG"));
    }

    
    /**
     * Acts only when the radio button's state differs from pre_pso, then reads max_reg_8 and
     * writes back a word carrying the old low nibble, the old bits 8..15 and the new flag.
     */
    public void pso_change(JRadioButton jRadioButton)
    {
        int addr1;
        boolean pso = jRadioButton.isSelected();      
        if (pre_pso!=pso)
        {
            addr1 = JtagInf.readData(max_reg_8, mg_Buff, mg_Buff.capacity());
            addr1 = mg_Buff.getInt();
            // Example: a read of 0x00000305 gives 0x05000000|0x00030000 = 0x05030000 when
            // selected, or 0x15030000 when not, since bit 28 lands in bit 4 of the first byte
            // written.
            wBuff.putInt(pso? (((addr1&0x000f)<<24)|((addr1&0x0000ff00)<<8)) :
                (((addr1&0x000f)<<24)|((addr1&0x0000ff00)<<8)|0x10000000));
            JtagInf.writeData(max_reg_8,wBuff,wBuff.capacity());
        }
        // Refreshed on every call, so an unchanged selection never triggers a write.
        pre_pso = jRadioButton.isSelected();       
    }
    
    /**
     * Writes only when the combo index differs from pre_psr; the index is placed in bits 16 and
     * up, in the second byte written.
     */
    public void psr_change(JComboBox jComboBox)
    {
        int addr1;
        long value;
        addr1 = jComboBox.getSelectedIndex();      
        if (addr1!=pre_psr)
        {
            addr1 = JtagInf.readData(max_reg_8, mg_Buff, mg_Buff.capacity());
            addr1 = mg_Buff.getInt();
            value = jComboBox.getSelectedIndex();
            value = value <<16;
            // Low byte moves to the top byte, bits 11..15 move up by 8, selection goes to bits 16..
            wBuff.putInt( (addr1<<24)|((addr1&0x0000F800)<<8) | (int)value );
            // Example: a read of 0x0000FA12 with selection 3 gives
            // 0x12000000|0x00F80000|0x00030000 = 0x12FB0000, written as bytes 12 FB 00 00.
            JtagInf.writeData(max_reg_8,wBuff,wBuff.capacity());
        }
        pre_psr = jComboBox.getSelectedIndex();        
    }

    /**
     * Runs a read-modify-write of max_reg_8 on every call, with no comparison against earlier
     * state.
     */
    public void prog_change()
    {
        int addr1;
        addr1 = JtagInf.readData(max_reg_8, mg_Buff, mg_Buff.capacity());
        addr1 = mg_Buff.getInt();
        // Mask 0xF700 drops bit 11: a read of 0x0000FF05 becomes 0x05000000|0x00F70000 =
        // 0x05F70000, so the second byte goes out as F7.
        addr1 = (addr1<<24)|((addr1&0x0000F700)<<8);
        wBuff.putInt(addr1);
        JtagInf.writeData(max_reg_8,wBuff,wBuff.capacity());
    }
    
    /**
     * On a successful read of max_reg_4, bits 8..10 choose the combo index, the low nibble fills
     * the label and bit 4 picks which radio button is set.
     */
    public void getMax2Reg(JComboBox jComboBox1, JComboBox jComboBox2, JRadioButton jRadioButton13, JRadioButton jRadioButton14, JLabel jLabel9, Timer timer1)
    {
        int addr1;
        int freq_set;

        if (JtagInf.readData(max_reg_4, mg_Buff, mg_Buff.capacity())==0) {
            addr1 = mg_Buff.getInt();
            // Example: 0x0315 gives index 3, label "PSS: 5", and bit 4 set, so jRadioButton14 is
            // selected.
            freq_set = (addr1&0x700)>>8;
            jComboBox1.setSelectedIndex(freq_set);
            jLabel9.setText("PSS: "+(addr1&0x000F));
            addr1 = (addr1&0x0010)>>4;
            if (addr1==0)
            {
                jRadioButton13.setSelected(true);
                jRadioButton14.setSelected(false);
                // pre_pso mirrors the radio state just set, so a later pso_change sees no
                // difference and does not write.
                pre_pso = true;
            }
            else
            {
                jRadioButton13.setSelected(false);
                jRadioButton14.setSelected(true);
                pre_pso = false;
            }
        } else {
            addStringonjTextArea1("Could not read from MAX-II\n\r");
            addStringonjTextArea1("Please check connections and re-start program\n\r");
            // This stops the timer passed in, which shadows the timer1 field, so polling ends
            // until the program is restarted.
            timer1.stop();
        }
    }
    
    
    /**
     * Reads the same max_reg_4 word as getMax2Reg and shows its low 16 bits as a decimal number,
     * e.g. 0x00010203 shows 515.
     */
    public void getMax2Version(JLabel jLabel, Timer timer) {
        int addr1,addr2;
        if(JtagInf.readData(max_reg_4, mg_Buff, mg_Buff.capacity())==0){
            addr1 = mg_Buff.getInt();
            addr2 = ((int)addr1&0xffff);
            jLabel.setText("MAX II version: " + addr2);
        } else {
            addStringonjTextArea1("Could not read value from MAX-II\n\r");
            addStringonjTextArea1("Please exit this program and check MAX-II\n\r");
            timer.stop();
        }
    }

    /**
     * Builds a fresh address from the given base, sends a one-byte write, then reads six bytes
     * into mac_buff and shows them as a colon-separated hex string.
     */
    public void getMacAddress(int mac_base_addrss, JLabel jLabel, Timer timer)
    {
        String mac=new String();
        ByteBuffer flash_write_Buff;

        IAddress mac_address = JtagInf.memMaster.createAddress(mac_base_addrss);
        flash_write_Buff = ByteBuffer.allocate(1);
        flash_write_Buff.order(JtagInf.memMaster.getByteOrder());
        // The six-byte read happens only after this single 0xff byte has been written to the same
        // address.
        flash_write_Buff.put((byte)0xff);
        JtagInf.writeData(mac_address, flash_write_Buff, 1);
        if (JtagInf.readData(mac_address, mac_buff, 6) == 0) {
            // Absolute get(i) ignores the buffer position, and masking with 0xff avoids sign
            // extension: bytes 00 07 ED 1A 2B 3C print as 00:07:ed:1a:2b:3c.
            mac += String.format("%02x", mac_buff.get(0)&0xff) + ":";
            mac += String.format("%02x", mac_buff.get(1)&0xff) + ":";
            mac += String.format("%02x", mac_buff.get(2)&0xff) + ":";
            mac += String.format("%02x", mac_buff.get(3)&0xff) + ":";
            mac += String.format("%02x", mac_buff.get(4)&0xff) + ":";
            mac += String.format("%02x", mac_buff.get(5)&0xff);
            jLabel.setText("Mac address: " + mac);
            System.out.println("Mac" + mac );
        } else {
            addStringonjTextArea1("Could not read from Flash\n\r");
            addStringonjTextArea1("Please check connections and re-start program\n\r");
            timer.stop();
        }
    }

    /**
     * Sends one command to lcd_reg_0, then reads lcd_reg_c sixteen times per row, waiting 1 ms
     * after each access, and puts each row into its text field.
     */
    public void getLCDdata(JTextField jTextField1, JTextField jTextField2)
    {
        String lcd_rdata;
        lcd_rdata = new String();

        try {
            // Because wBuff is big-endian, only the top byte 0x02 reaches the first register byte;
            // the other three are zero.
            wBuff.putInt((int)0x2000000);
            JtagInf.writeData(lcd_reg_0, wBuff, wBuff.capacity());
            Thread.sleep(1);
            lcd_rdata = "";
            int ii=0;
            int c=0;
            for (ii=0; ii<16; ii++) {
                JtagInf.readData(lcd_reg_c, rBuff, rBuff.capacity());
                c = rBuff.getInt();
                // c>>24 takes the first byte read, as rBuff is big-endian.
                lcd_rdata += Character.toString((char)(c>>24));
                Thread.sleep(1);
            }
            jTextField1.setText(lcd_rdata);

            // second row
            wBuff.putInt((int)0xc0000000);
            JtagInf.writeData(lcd_reg_0, wBuff, wBuff.capacity());
            Thread.sleep(1);
            lcd_rdata = "";
            for (ii=0; ii<16; ii++) {
                JtagInf.readData(lcd_reg_c, rBuff, rBuff.capacity());
                c = rBuff.getInt();
                lcd_rdata += Character.toString((char)(c>>24));
                Thread.sleep(1);
            }
            jTextField2.setText(lcd_rdata);
        } catch (Exception ex) {
            Logger.getLogger(C3_devkit_guiView.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Checks both rows before touching the display, sends four commands to lcd_reg_0, writes the
     * first row's characters to lcd_reg_8, then moves to the second row and writes its characters.
     */
    public void lcdWrite(JTextField jTextField1, JTextField jTextField2)
    {
        String lcd_wdata;
        lcd_wdata = jTextField1.getText();
        int jj = lcd_wdata.length();
        int ii;
        // A row longer than 16 characters aborts the whole write, so neither row is sent; an empty
        // row sends no characters but the command sequence still runs.
        if (jj>16) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame,"Can not exceed 16 charactors");
            return;
        }
        String lcd_wdata1;
        lcd_wdata1 = jTextField2.getText();
        int jj1 = lcd_wdata1.length();
        int ii1;
        if (jj1>16) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame,"Can not exceed 16 charactors");
            return;
        }
        try {
            // Set up the display, then write the first row
            wBuff.putInt((int)0x3f000000);
            JtagInf.writeData(lcd_reg_0, wBuff, wBuff.capacity());
            Thread.sleep(1);
            wBuff.putInt((int)0x0c000000);
            JtagInf.writeData(lcd_reg_0, wBuff, wBuff.capacity());
            Thread.sleep(1);
            wBuff.putInt((int)0x01000000);
            JtagInf.writeData(lcd_reg_0, wBuff, wBuff.capacity());
            // This step waits 4 ms instead of the usual 1 ms before the next command.
            Thread.sleep(4);
            wBuff.putInt((int)0x06000000);
            JtagInf.writeData(lcd_reg_0, wBuff, wBuff.capacity());
            Thread.sleep(1);
            char[] ca = lcd_wdata.toCharArray();
            for (ii=0; ii<jj; ii++) {
                // The char's low byte moves to the top of the int: 'A' (0x41) becomes 0x41000000
                // and is the first byte written; higher bits of a char are shifted out.
                wBuff.putInt((int)(ca[ii]<<24));
                JtagInf.writeData(lcd_reg_8, wBuff, wBuff.capacity());
                Thread.sleep(1);
            }
            // second row
            wBuff.putInt((int)0xc0000000);
            JtagInf.writeData(lcd_reg_0, wBuff, wBuff.capacity());
            Thread.sleep(1);
            ca = lcd_wdata1.toCharArray();
            for (ii1=0; ii1<jj1; ii1++) {
                wBuff.putInt((int)(ca[ii1]<<24));
                JtagInf.writeData(lcd_reg_8, wBuff, wBuff.capacity());
                Thread.sleep(1);
            }
        } catch (Exception ex) {
            Logger.getLogger(C3_devkit_guiView.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Reads one byte of the switch register into rBuff and gives each slider its own bit, bit 7 to
     * jSlider8 down to bit 0 to jSlider1.
     */
    public void getDipswitch(JSlider jSlider8, JSlider jSlider7, JSlider jSlider6, JSlider jSlider5, JSlider jSlider4, JSlider jSlider3, JSlider jSlider2, JSlider jSlider1)
    {
        int dip1;
        JtagInf.readData(dipsw_reg, rBuff, 1);
       // Each slider receives the bit's weight, not 0 or 1: switch 8 gives 0 or 128, switch 3
       // gives 0 or 4.
       dip1 = rBuff.get(0)&0x00000080;
       jSlider8.setValue(dip1);
       dip1 = rBuff.get(0)&0x00000040;
       jSlider7.setValue(dip1);
       dip1 = rBuff.get(0)&0x00000020;
       jSlider6.setValue(dip1);
       dip1 = rBuff.get(0)&0x00000010;
       jSlider5.setValue(dip1);
       dip1 = rBuff.get(0)&0x00000008;
       jSlider4.setValue(dip1);
       dip1 = rBuff.get(0)&0x00000004;
       jSlider3.setValue(dip1);
       dip1 = rBuff.get(0)&0x00000002;
       jSlider2.setValue(dip1);
       dip1 = rBuff.get(0)&0x00000001;
       jSlider1.setValue(dip1);
    }
    
    
    /**
     * Reads the LED register, sets one toggle button per bit of the first byte, and returns the
     * whole word for led_onoff.
     */
    public int getLED(JToggleButton jToggleButton1, JToggleButton jToggleButton2, JToggleButton jToggleButton3, JToggleButton jToggleButton4, JToggleButton jToggleButton5, JToggleButton jToggleButton6,
            JToggleButton jToggleButton7, JToggleButton jToggleButton8)
    {
        int ret=0;
        JtagInf.readData(led_reg, rBuff, rBuff.capacity());
        ret = rBuff.get(0)&0x000000ff;
        // A set bit shows icon_off and selects the button; a clear bit shows icon_on and deselects
        // it.
        if ((ret&0x00000001)>0)
        {
            jToggleButton1.setIcon(icon_off);
            jToggleButton1.setSelected(true);
        }
        else 
        {
            jToggleButton1.setIcon(icon_on);
            jToggleButton1.setSelected(false);
        }
        if ((ret&0x00000002)>0)
        {
            jToggleButton2.setIcon(icon_off);
            jToggleButton2.setSelected(true);
        }    
        else
        {
            jToggleButton2.setIcon(icon_on);
            jToggleButton2.setSelected(false);
        }
        if ((ret&0x00000004)>0)
        {
            jToggleButton3.setIcon(icon_off);
            jToggleButton3.setSelected(true);
        }
        else
        {
            jToggleButton3.setIcon(icon_on);
            jToggleButton3.setSelected(false);
        }
        if ((ret&0x00000008)>0)
        {
            jToggleButton4.setIcon(icon_off);
            jToggleButton4.setSelected(true);
        }
        else
        {
            jToggleButton4.setIcon(icon_on);
            jToggleButton4.setSelected(false);
        }
        if ((ret&0x00000010)>0){
            jToggleButton5.setIcon(icon_off);
            jToggleButton5.setSelected(true);
        }
        else 
        {
            jToggleButton5.setIcon(icon_on);
            jToggleButton5.setSelected(false);
        }
        if ((ret&0x00000020)>0)
        {
            jToggleButton6.setIcon(icon_off);
            jToggleButton6.setSelected(true);
        }
        else
        {
            jToggleButton6.setIcon(icon_on);
            jToggleButton6.setSelected(false);
        }
        if ((ret&0x00000040)>0)
        {
            jToggleButton7.setIcon(icon_off);
            jToggleButton7.setSelected(true);
        }
        else
        {
            jToggleButton7.setIcon(icon_on);
              jToggleButton7.setSelected(false);
        }
        if ((ret&0x00000080)>0)
        {
            jToggleButton8.setIcon(icon_off);
            jToggleButton8.setSelected(true);
        }
        else
        {
            jToggleButton8.setIcon(icon_on);
            jToggleButton8.setSelected(false);
        }
        // The returned int holds the first register byte in bits 24..31, e.g. LED byte 0x05 gives
        // 0x05000000, matching the masks led_onoff expects.
        rBuff.rewind();
        return rBuff.getInt();          
    }

    
    /**
     * Reads the push-button register and maps bits 3..0 to buttons 3..0.
     */
    public void getPushButton(JToggleButton jToggleButton_0, JToggleButton jToggleButton_1, JToggleButton jToggleButton_2, JToggleButton jToggleButton_3)
    {
        int ret=0;

        JtagInf.readData(push_reg, rBuff, rBuff.capacity());
        ret = rBuff.get(0)&0x000000ff;
        ret = ret&0x00000008;
        // Only the second setSelected call decides the final state: a set bit leaves the button
        // deselected, a clear bit leaves it selected.
        if (ret!=0)
        {
            jToggleButton_3.setSelected(true);
            jToggleButton_3.setSelected(false);
        } else {
            jToggleButton_3.setSelected(false);
            jToggleButton_3.setSelected(true);
        }
        ret = rBuff.get(0)&0x000000ff;
        ret = ret&0x00000004;
        if (ret!=0)
        {
            jToggleButton_2.setSelected(true);
            jToggleButton_2.setSelected(false);
        } else {        
            jToggleButton_2.setSelected(false);
            jToggleButton_2.setSelected(true);
        }
        ret = rBuff.get(0)&0x000000ff;
        ret = ret&0x00000002;
        if (ret!=0)
        {
            jToggleButton_1.setSelected(true);
            jToggleButton_1.setSelected(false);
        } else {
            jToggleButton_1.setSelected(false);
            jToggleButton_1.setSelected(true);
        }
  
        ret = rBuff.get(0)&0x000000ff;
        ret = ret&0x00000001;
        if (ret!=0)
        {
            jToggleButton_0.setSelected(true);
            jToggleButton_0.setSelected(false);
        } else {
            jToggleButton_0.setSelected(false);
            jToggleButton_0.setSelected(true);
        }      
    }
    
    /**
     * Reads the current LED word via getLED, sets or clears mask in it, writes it back, then reads
     * again so the buttons show what the register now holds.
     */
    public  void led_onoff(boolean on, int mask, JToggleButton jToggleButton1, JToggleButton jToggleButton2, JToggleButton jToggleButton3, JToggleButton jToggleButton4, JToggleButton jToggleButton5, JToggleButton jToggleButton6,
            JToggleButton jToggleButton7, JToggleButton jToggleButton8)
    {
        led_reg = JtagInf.memMaster.createAddress(led_address);
        // Replaces the shared wBuff with a new big-endian 4-byte buffer, which later calls of
        // other methods also use.
        wBuff = ByteBuffer.allocate(4);
        int led = getLED(jToggleButton1,jToggleButton2,jToggleButton3,jToggleButton4,jToggleButton5,jToggleButton6,jToggleButton7,jToggleButton8);
        if (on) {
            wBuff.putInt(led|mask); 
        } else {
            // Example: mask 0x01000000 becomes 0xFEFF0000, so the AND clears bit 24 and also the
            // low 16 bits of led.
            mask = 0xffff0000 - mask;
            wBuff.putInt(led&mask); 
        }
        JtagInf.writeData(led_reg,wBuff,wBuff.capacity());
        // Second read refreshes the buttons from the register instead of trusting the written
        // value.
        getLED(jToggleButton1,jToggleButton2,jToggleButton3,jToggleButton4,jToggleButton5,jToggleButton6,jToggleButton7,jToggleButton8);
    }
    

  /**
   * Callers already end their strings with "\n\r", so each message adds two line breaks to the
   * text area.
   */
  public  void addStringonjTextArea1(String str_in){
        String str = "";
        str = message.getText();
        str += str_in + "\n\r";
        message.setText(str);
        
    }
    
    /**
     * Builds the terminal window and its worker thread, hooks window closing to stop the worker,
     * shows the window and then starts the thread.
     */
    public void simple_socket_server()
    {
        String elf_File = "simple_socket_server.elf";
 
        nios2_terminal_emu terminal = new nios2_terminal_emu();

        // telnet_t is assigned before the listener is attached, so the closing handler always has
        // a thread to check.
        telnet_t = new nios2Thread(elf_File, terminal.jProgressBar1, terminal.jTextPane1);

        terminal.addWindowListener(
            new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    try {
                        // The thread is only torn down, and polling resumed, if it is still
                        // running. If it has already finished, run() has restarted timer1 itself.
                        // Interrupted, it ends after its current step without reporting.
                        if (telnet_t.isAlive()==true) {
                            telnet_t.interrupt();
                            telnet_t.stop_th();                            
                            telnet_t = null;
                            timer1.start();
                        }
                     } catch (Exception ex) {
                         Logger.getLogger(GPIO.class.getName()).log(Level.SEVERE, null, ex);
                     }
                }
        });
        terminal.setVisible(true);
        telnet_t.start();        
    }
    
    
    
    /**
     * Worker that downloads elf_File to the board, waits for the board to report an IP address in
     * jTextPane, and restarts timer1 unless it was interrupted.
     */
    public class nios2Thread extends Thread{
        String elf_File;
        elf_downloader elfLoader;
        nios2_terminal_hocker nios2_hocker;
        JProgressBar jProgressBar;
        JTextPane jTextPane;
        public nios2Thread(String file, JProgressBar jProgressBar1, JTextPane jTextPane1){
            elf_File = file;
            jProgressBar = jProgressBar1;
            jTextPane = jTextPane1;
        }
        /**
         * Called from the window-closing handler; drops the helper objects and closes and reopens
         * memMaster, ignoring any failure.
         */
        public void stop_th(){
            try {
                elfLoader = null;
                nios2_hocker = null;
                
                JtagInf.memMaster.close();
                JtagInf.memMaster.open();
            } catch (Exception ex) {}
        }
        /**
         * Each of the two long steps is followed by an interrupt check, so closing the window
         * during a step ends the thread once that step returns.
         */
        @Override
        public void run(){
            jTextPane.setText("Downloading ELF file...\n\r");
            elfLoader = new elf_downloader(JtagInf, JtagInf.js, JtagInf.target_device, elf_File, jProgressBar);
            elfLoader.start_download();

            elfLoader = null;
            if (isInterrupted()) return;
            
            nios2_hocker = new nios2_terminal_hocker(JtagInf.js);
            String ip = nios2_hocker.hock(jTextPane);
            nios2_hocker = null;
            if (isInterrupted()) return;
            try {
                // memMaster is reopened before the result is reported; a failure here is ignored
                // and the result is still shown.
                JtagInf.memMaster.open();
            } catch (Exception ex) {
                
            }
            JFrame frame = new JFrame();
            if (ip==null) {
                String str = jTextPane.getText();
                str += "\n\rCould not get IP address";
                jTextPane.setText(str);
                JOptionPane.showMessageDialog(frame,"\n\rCould not get IP address");
                // timer1 is restarted on every exit path but the interrupted ones, where closing
                // the window restarted it, so polling resumes whether or not an address was obtained.
                timer1.start();
                return;
            }
            if (ip.length()<7) {
                String str = jTextPane.getText();
                str += "\n\rCould not get IP address";
                jTextPane.setText(str);
                JOptionPane.showMessageDialog(frame,"\n\rCould not get IP address");
                timer1.start();
                return;
            }
            else {
                String str = jTextPane.getText();
                str += "\n\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\n"
                        + "Please start Command Prompt\n"
                        + "Start->Run->cmd   or   type cmd in \"Search programs and files\" field in Wndows 7\n"
                        + "then type\n    \"telnet "+ip+" 30\" \nto connect\n\n"
                        + "Window 7 users may need to activate telnet first.\n"
                        + "Control Panel->Programs->Turn Windows features on or off-> enable telnet !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!";
                jTextPane.setText(str);
                jTextPane.setCaretPosition(str.length());
                timer1.start();
            }
            return;
        }
    }
    
    
    /**
     * Builds a 16-bit value from the first two register bytes, first byte low, then shows its
     * nibbles from high to low: bytes 34 12 give 0x1234, so labels 1 to 4 show 1, 2, 3, 4.
     */
    public void get_7_seg(JLabel jLabel_sseg1, JLabel jLabel_sseg2, JLabel jLabel_sseg3, JLabel jLabel_sseg4){
        int sseg_addr;
        int digit;
        JtagInf.readData(sevn_reg, rBuff, 4);
        sseg_addr = rBuff.get(0)&0x000000ff;
        sseg_addr += (rBuff.get(1)&0x000000ff)<<8;
        digit = sseg_addr&0x0000f000;
        digit = digit >>12;
        change_sseg(digit, jLabel_sseg1);
        
        digit = sseg_addr&0x00000f00;
        digit = digit >> 8;
        change_sseg(digit, jLabel_sseg2);

        digit = sseg_addr&0x000000f0;
        digit = digit >> 4;
        change_sseg(digit, jLabel_sseg3);

        digit = sseg_addr&0x0000000f;
        change_sseg(digit, jLabel_sseg4);
    }
    
    /**
     * Parses the field as hex, rejects values above 0xFFFF, and writes the low byte first and the
     * high byte second: "1234" gives 0x34000000+0x00120000 = 0x34120000, bytes 34 12 00 00, which
     * get_7_seg reads back as 0x1234.
     */
    public void set_7_seg(JTextField jTextField){
        int sseg;
        try {
            sseg = Integer.parseInt(jTextField.getText() ,16);
        } catch (Exception ex) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame,"Please enter Hex value\n\r0x0000 to 0xFFFF");
            return;
        }
        if (sseg>0xffff){
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame,"Please enter Hex value\n\r0x0000 to 0xFFFF");
            return; 
        }
        int sseg1 = sseg&0x000000ff;
        int sseg2 = sseg&0x0000ff00;
        sseg = ((sseg2)<<8)+ ((sseg1)<<24);
        wBuff.putInt(sseg);
        JtagInf.writeData(sevn_reg,wBuff,wBuff.capacity());
    }
    
    /**
     * Any digit outside 0..15 matches no case and leaves the label's icon as it was; callers pass
     * masked nibbles.
     */
    private void change_sseg(int digit,  JLabel jLabel_sseg){
        switch (digit){
            case 0:
                jLabel_sseg.setIcon(sseg_0);
                break;
            case 1:
                jLabel_sseg.setIcon(sseg_1);
                break;
            case 2:
                jLabel_sseg.setIcon(sseg_2);
                break;
                
            case 3:
                jLabel_sseg.setIcon(sseg_3);
                break;
            case 4:
                jLabel_sseg.setIcon(sseg_4);
                break;
            case 5:
                jLabel_sseg.setIcon(sseg_5);
                break;
            case 6:
                jLabel_sseg.setIcon(sseg_6);
                break;
            case 7:
                jLabel_sseg.setIcon(sseg_7);
                break;
            case 8:
                jLabel_sseg.setIcon(sseg_8);
                break;
            case 9:
                jLabel_sseg.setIcon(sseg_9);
                break;
            case 0xa:
                jLabel_sseg.setIcon(sseg_a);
                break;
            case 0xb:
                jLabel_sseg.setIcon(sseg_b);
                break;
            case 0xc:
                jLabel_sseg.setIcon(sseg_c);
                break;
            case 0xd:
                jLabel_sseg.setIcon(sseg_d);
                break;
            case 0xe:
                jLabel_sseg.setIcon(sseg_e);
                break;
            case 0xf:
                jLabel_sseg.setIcon(sseg_f);
                break;
            
        }
    }
    
    /**
     * Same write-then-read steps as getMacAddress, but accepts the address only when the first
     * four bytes are fe 5a 00 00 and shows the next six.
     */
    public void getMacAddress1(int mac_base_addrss, JLabel jLabel, Timer timer)
    {
        String mac=new String();
        ByteBuffer flash_write_Buff;

        IAddress mac_address = JtagInf.memMaster.createAddress(mac_base_addrss);
        flash_write_Buff = ByteBuffer.allocate(1);
        flash_write_Buff.order(JtagInf.memMaster.getByteOrder());
        flash_write_Buff.put((byte)0xff);
        JtagInf.writeData(mac_address, flash_write_Buff, 1);
        // Ten bytes are read here, more than mac_buff holds
        ByteBuffer mac10_buff = ByteBuffer.allocate(10);
        mac10_buff.order(JtagInf.memMaster.getByteOrder());
        if (JtagInf.readData(mac_address, mac10_buff, 10)==0){
            // The first five bytes are joined without separators, so the string reads "fe5a0000"
            // followed by six colon-separated bytes, e.g. fe5a0000aa:bb:cc:dd:ee:ff.
            mac += String.format("%02x", mac10_buff.get(0)&0xff);
            mac += String.format("%02x", mac10_buff.get(1)&0xff);
            mac += String.format("%02x", mac10_buff.get(2)&0xff);
            mac += String.format("%02x", mac10_buff.get(3)&0xff);
            mac += String.format("%02x", mac10_buff.get(4)&0xff) + ":";
            mac += String.format("%02x", mac10_buff.get(5)&0xff) + ":";
            mac += String.format("%02x", mac10_buff.get(6)&0xff) + ":";
            mac += String.format("%02x", mac10_buff.get(7)&0xff) + ":";
            mac += String.format("%02x", mac10_buff.get(8)&0xff) + ":";
            mac += String.format("%02x", mac10_buff.get(9)&0xff);
        } else {
            addStringonjTextArea1("Could not read from Flash\n\r");
            addStringonjTextArea1("Please check connections and re-start program\n\r");
            timer.stop();
        }
        // When the read fails, mac is still empty and the prefix test also fails, so the flash
        // error messages are followed by the UNKNOWN dialog and label.
        if (mac.startsWith("fe5a0000")==true){
            mac = mac.replaceFirst("fe5a0000", "");
            System.out.println("\n mac = "+mac);
        } else {
            System.out.println(
                    "Error: Mac address is unknown, recommend factory restore. " +
                    "Please see User Guide Appendix A. " +
                    "Restoring the Flash to Factory Condition");
            mac = "UNKNOWN";
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame,
                    "Error: Mac address in flash device is unknown; recommend flash factory restore. \n" +
                    "Please see User Guide Appendix A. \"Restoring the Flash Device to the Factory Settings\".");
        }
        jLabel.setText("Mac address: " + mac);
    }
}

/*
 * Talks to a board-side command interface through the JTAGInterface memory master. Each command is
 * a character code written as a 32-bit word to the register at SC_INF_ADDR_3d. waitforresponse
 * then polls the word at SC_INF_ADDR_7d until it reads zero or a timeout passes. A parameter,
 * where a command needs one, goes to SC_INF_ADDR_127d before the command word. getTestStatus reads
 * a 32-byte counter block at 0x500 and turns it into rates and percentages on Swing controls.
 * JtagInf, wBuff and rBuff must be set by a subclass before any method runs, and the address
 * field, buffers and counters are shared across calls.
 */
package SyraDex;

import com.altera.systemconsole.core.IAddress;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class BTS_COMMON {

    /**
     * Each method reassigns this before its own reads and writes.
     */
    IAddress sc_inf_Address;
    /**
     * getTestStatus replaces this with a 32-byte little-endian buffer, so after its first call
     * every later read, including those in waitforresponse, goes into that larger buffer.
     */
    ByteBuffer rBuff;
    ByteBuffer wBuff;
    ByteBuffer rBuff1;
    /**
     * Count of 'E' commands sent since the last clearError; it is kept only on the host side.
     */
    int inserted_error;
    /**
     * Rx and Tx counter readings from the previous getTestStatus call, used to compute
     * per-interval deltas; both start at zero, so the first call's delta is the full counter
     * value.
     */
    int preserved_Rx;
    int preserved_Tx;
    JTAGInterface JtagInf;

    static final int CLEAR = 0;
    static final int SET = 1;
    public static final char CMD_FACTORY = 'F';
    public static final char CMD_PORT = 'P';
    public static final char CMD_OPTIMIZE = 'O';
    public static final char CMD_RESET = 'R';
    public static final char CMD_COMMA_DETECT = 'C';
    public static final char CMD_BOND_CHNL = 'B';
    public static final char CMD_START = 'S';
    public static final char CMD_ERROR = 'E';
    public static final char CMD_TEST_STATUS = 'T';
    public static final char CMD_DETECT_PORT = 'D';
    public static final char CMD_INPUT = 'I';
    public static final char CMD_ADDRESSING = 'A';
    public static final char CMD_QUIT = 'Q';

    /**
     * The suffix is a word index from 0x400, so 64d is 0x400 + 64 × 4 = 0x500 and 127d is 0x400 +
     * 127 × 4 = 0x5FC.
     */
    public static final long SC_INF_ADDR_BASE = 0x400;
    public static final long SC_INF_ADDR_1d = 0x404;
    public static final long SC_INF_ADDR_2d = 0x408;
    public static final long SC_INF_ADDR_3d = 0x40C;
    public static final long SC_INF_ADDR_7d = 0x41C;
    public static final long SC_INF_ADDR_64d = 0x500;
    public static final long SC_INF_ADDR_124d = 0x5F0;
    public static final long SC_INF_ADDR_125d = 0x5F4;
    public static final long SC_INF_ADDR_126d = 0x5F8;
    public static final long SC_INF_ADDR_127d = 0x5FC;
    
    public static final int BUFFSIZE32 = 32;
    public static final int BUFFSIZE16 = 16;
    public static final int BUFFSIZE12 = 12;
    public static final int BUFFSIZE4 = 4;
    /**
     * Polling gives up after 200 sleeps of 10 ms, about 2 seconds plus read time.
     */
    public static final int TIMEOUT_COUNT = 200;
    public static final int SLEEP_COUNT = 10;
    /**
     * 0xFFFFFFFF is -1 as an int, so subtracting a timer reading from it yields the bitwise
     * complement of that reading.
     */
    public static final int TIMER_MASK_FFs = 0xFFFFFFFF;
    public static final int ERR_CNT_MASK_7Fs = 0x7FFFFFFF;
    public static final int PERCENT100 = 100;
    public static final int MEG2GIG = 1000;
    public static final double NIOS_CLK_PERIOD = 0.02;
    public static final double CORE_CLK_PERIOD = 0.008;  //8ns
    public static final double CLOCK_RATIO = 0.4;
    public static final double BIT_TRANS_PER_CLK = 20;
    public static final double TRANSACTIONS_PER_COUNT = 1;
    public static final double NUM_OF_CHANNELS = 1;

    /**
     * transPerCount scales each counter step to transactions, transPerClk is the transactions per
     * timer tick counted as full load, and ms multiplies the tick count in the denominator of each
     * rate label.
     */
    public void getTestStatus( 
            JLabel label_tx, JLabel label_rx, JLabel label_er,
            JProgressBar prog_tx, JProgressBar prog_rx,
            double transPerCount, double transPerClk, double ms){

        sc_inf_Address = JtagInf.memMaster.createAddress(SC_INF_ADDR_3d); //1036
        System.out.println(  "sc_inf_Address wBUFF: "+sc_inf_Address );
        // The rewind lets the debug print read back the command word just put.
        wBuff.putInt('T');
        wBuff.rewind();
        System.out.println(  "wBUFF "+(char)wBuff.getInt() );
        JtagInf.writeData(sc_inf_Address, wBuff, 4);

        // The 32-byte block holds little-endian words read in order below: timer, Rx count, Tx
        // count, then error count.
        rBuff=ByteBuffer.allocate(BUFFSIZE32);
        rBuff.order(ByteOrder.LITTLE_ENDIAN);
        waitforresponse();

        sc_inf_Address = JtagInf.memMaster.createAddress(SC_INF_ADDR_64d); //1280
        System.out.println(  "sc_inf_Address rBUFF: "+sc_inf_Address );
        JtagInf.readData(sc_inf_Address, rBuff, BUFFSIZE32);

        rBuff.rewind();
        System.out.println(  "rBuff "+rBuff.getInt());
        // The print above advanced the position, so it is rewound again so that the timer word is
        // read first.
        rBuff.rewind(); //Timer count
        // Elapsed ticks: a timer reading of 0xFFFF0000 (-65536) gives -1 - (-65536) = 65535; a
        // negative result is made positive.
        int delta_t = TIMER_MASK_FFs - rBuff.getInt();
        if(delta_t < 0){
            delta_t *= -1;
        }

        int rx_count = rBuff.getInt(); 
        System.out.println("rx_count:"+rx_count);
        // int subtraction wraps modulo 2^32, so the delta stays right when the counter rolls over
        // once between calls. Rate example: delta_rx 1000, transPerCount 10, delta_t 50000 and ms
        // 0.02 give 10000 / 1000 = 10.0000.
        int delta_rx = rx_count - preserved_Rx;
        label_rx.setText(
                String.format(Locale.US, "%4.4f",  (double)delta_rx * transPerCount / (delta_t * ms))
                );
        preserved_Rx = rx_count;

        int tx_count = rBuff.getInt(); //Tx count
        int delta_tx = tx_count - preserved_Tx;
        label_tx.setText(
                String.format(Locale.US, "%4.4f",    (double)delta_tx * transPerCount / (delta_t * ms))
                );

        preserved_Tx = tx_count;

        // The top bit of the error word is masked off, so the shown count is 0 to 0x7FFFFFFF.
        int err_count = rBuff.getInt() & ERR_CNT_MASK_7Fs; //Error count
        label_er.setText("Detected errors: "+  Integer.toString(err_count));

        double ratio;
        int percent;
        // Load as a share of full capacity: delta_rx 25000 over 50000 ticks at one transaction per
        // tick gives 0.5, shown as 50 on the bar.
        ratio = (double)delta_rx / (double)(delta_t * transPerClk);
        percent = (int) (ratio*PERCENT100);
        prog_rx.setValue(percent);

        ratio = (double)delta_tx / (double)(delta_t * transPerClk);
        percent = (int)(ratio*PERCENT100);
        prog_tx.setValue(percent);
    }
    /**
     * Sends 'E' and counts it locally; the label shows the host-side total, not a value read back.
     */
    public void insertError(JLabel lable){
        inserted_error++;
        sc_inf_Address = JtagInf.memMaster.createAddress(SC_INF_ADDR_3d);  //1036
        wBuff.putInt('E');
        JtagInf.writeData(sc_inf_Address, wBuff, 4);
        waitforresponse();
        lable.setText( "Inserted errors: "+ Integer.toString(inserted_error) );
        System.out.println("common insertError");
    } 
    /**
     * Sends the 'F' command through factoryTest, then resets the local inserted-error count and
     * its label.
     */
    public void clearError(JLabel lable){
        factoryTest();
        inserted_error = 0;
        lable.setText( "Inserted errors: 0" );
    }  
    public void factoryTest(){
        sc_inf_Address = JtagInf.memMaster.createAddress(SC_INF_ADDR_3d);  //1036
        wBuff.putInt('F');
        JtagInf.writeData(sc_inf_Address, wBuff, 4);
        waitforresponse();
    }   
    /**
     * Returns when the flag word reads zero or after TIMEOUT_COUNT polls; a timeout is not thrown,
     * so callers see the same return either way.
     */
    public void waitforresponse(){
        // wait for response
        System.out.println(  "waitforresponse");
        sc_inf_Address = JtagInf.memMaster.createAddress(SC_INF_ADDR_7d); //1052
        JtagInf.readData(sc_inf_Address, rBuff, BUFFSIZE4);
        int count=0;
        int irq_flag = rBuff.getInt();  
        while (irq_flag != 0 ) {  // poll the interrupt flag at SC_INF_ADDR_7d until it is cleared
            try {
                JtagInf.readData(sc_inf_Address, rBuff, BUFFSIZE4);
                irq_flag = rBuff.getInt(); 
                System.out.println(  "irq_flag2: "+irq_flag );
                // Once count reaches TIMEOUT_COUNT the loop breaks, and the same value selects the
                // recovery branch below.
                if( count != TIMEOUT_COUNT ){
                    count++;
                    Thread.sleep( SLEEP_COUNT ); 
                }
                else{
                    break;
                }
            } catch (InterruptedException ex) {
                Logger.getLogger(BTS_COMMON.class.getName()).log(Level.SEVERE, null, ex);
                System.out.println("hang");
            }

        }

        // kill the no response process
        if( count ==  TIMEOUT_COUNT ){
            System.out.println( " count == TIMEOUT_COUNT" );
            JtagInf.readData(sc_inf_Address, rBuff, BUFFSIZE4);
            irq_flag = rBuff.getInt(); 
            // On timeout, zero is written to the flag word and it is read back once; a nonzero
            // readback is only reported.
            wBuff.rewind();
            wBuff.putInt(0x0); 
            JtagInf.writeData(sc_inf_Address, wBuff, BUFFSIZE4);
            JtagInf.readData(sc_inf_Address, rBuff, BUFFSIZE4);
            irq_flag = rBuff.getInt(); 
            if(irq_flag != 0)
                System.out.println( "no response!!!" );
            sc_inf_Address = JtagInf.memMaster.createAddress(0x18);
        }
    } 
    /**
     * The port number goes to the parameter word before the 'P' command word is written.
     */
    public void portChange(int port){
        sc_inf_Address= JtagInf.memMaster.createAddress(SC_INF_ADDR_127d); //1532
        wBuff.putInt(port);
        JtagInf.writeData(sc_inf_Address, wBuff, BUFFSIZE4);
        sc_inf_Address = JtagInf.memMaster.createAddress(SC_INF_ADDR_3d); //1036
        wBuff.putInt('P');
        JtagInf.writeData(sc_inf_Address, wBuff, BUFFSIZE4);
        waitforresponse();
    }
    /**
     * Reads the words at 0x400, 0x404 and 0x408 in turn; each read overwrites value, so only the
     * word at 0x408 is returned.
     */
    public int getBCR() {
        int value;

        //Read BCR value
        sc_inf_Address = JtagInf.memMaster.createAddress(SC_INF_ADDR_BASE);
        JtagInf.readData(sc_inf_Address, rBuff, BUFFSIZE4);
        value = rBuff.getInt();

        sc_inf_Address = JtagInf.memMaster.createAddress( SC_INF_ADDR_1d );
        JtagInf.readData(sc_inf_Address, rBuff, BUFFSIZE4);
        value = rBuff.getInt();

        sc_inf_Address = JtagInf.memMaster.createAddress( SC_INF_ADDR_2d );
        JtagInf.readData(sc_inf_Address, rBuff, BUFFSIZE4);
        value = rBuff.getInt();

        return value;
    }
}

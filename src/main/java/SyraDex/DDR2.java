/*
 * Runs a memory test through the inherited command interface. It keeps test settings (a slider
 * index, a type and a restrict value), writes them to the parameter words at 0x5F0 to 0x5FC and
 * issues the 'c' command. On each doTest it turns the inherited status read into write, read and
 * total figures on a Performance panel. init_DDR2 must run before any other method, since it
 * allocates the buffers the inherited methods use.
 */
package SyraDex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class DDR2 extends BTS_COMMON{    

    /**
     * Slider position 1 to 10, mapped to a byte size by datasize; init_DDR2 sets it to 4, which is
     * 8 bytes.
     */
    public int slider;
    public int type;
    public int restrict;
    public int changed;
    public int r;
    
    public static final long SC_INF1_ADDR_BASE = 0x1000;
    public static final long SC_INF1_ADDR_1d = 0x404;
    public static final long SC_INF1_ADDR_2d = 0x408;
    public static final long SC_INF1_ADDR_3d = 0x40C;
    public static final long SC_INF1_ADDR_7d = 0x41C;
    public static final long SC_INF1_ADDR_64d = 0x500;
    public static final long SC_INF1_ADDR_124d = 0x5F0;
    public static final long SC_INF1_ADDR_125d = 0x5F4;
    public static final long SC_INF1_ADDR_126d = 0x5F8;
    public static final long SC_INF1_ADDR_127d = 0x5FC;
    
    
    
    public DDR2(JTAGInterface jtaginf){
        JtagInf = jtaginf;
    }

    public void init_DDR2(){
        // The write buffer is fixed little-endian, while the read buffer takes the memory master's
        // byte order.
        wBuff=ByteBuffer.allocate(BUFFSIZE4);
        wBuff.order(ByteOrder.LITTLE_ENDIAN);
        rBuff=ByteBuffer.allocate(BUFFSIZE4);
        rBuff.order(JtagInf.memMaster.getByteOrder());
        inserted_error = 0;
        slider = 4;
        type = 1;
        restrict = 1;
        changed =0;

    }


    /**
     * A whichDDR2 of 't' uses 10 transactions per count and anything else 8; both pass 1 per clock
     * and 0.02 as the time factor.
     */
    public void doTest(Performance performance,char whichDDR2){
        if(whichDDR2 =='t'){
            super.getTestStatus(
                    performance.jLabel_w, performance.jLabel_r, performance.jLabel_e,  
                    performance.jProgressBar_w, performance.jProgressBar_r, 
                    10.0, 1 , 0.02
                    );
        }
        else{
            super.getTestStatus(
                    performance.jLabel_w, performance.jLabel_r, performance.jLabel_e,  
                    performance.jProgressBar_w, performance.jProgressBar_r, 
                    8.0, 1 , 0.02
                    );
        }

        // The total bar is the sum of the write and read percentages, so its value can reach 200.
        int val = performance.jProgressBar_w.getValue();
        val += performance.jProgressBar_r.getValue();
        performance.jProgressBar_t.setValue(val);

        // The rates are parsed back from label text, which works because getTestStatus formats
        // them with Locale.US and a dot decimal; each is then doubled, so 1.2500 becomes 2.5000.
        double d_w = Double.valueOf(performance.jLabel_w.getText() );
        double d_r = Double.valueOf(performance.jLabel_r.getText() );
        d_w *= 2.0; d_r *= 2.0;
        performance.jLabel_w.setText(
                String.format(Locale.US, "%4.4f",  d_w)
                );
        performance.jLabel_r.setText(
                String.format(Locale.US, "%4.4f",  d_r)
                );

        double d;
        d = Double.valueOf( performance.jLabel_w.getText() ) + Double.valueOf(performance.jLabel_r.getText() );
        performance.jLabel_t.setText(
                String.format(Locale.US, "%4.4f",  d)
                );

        // With restrict 3 the error count text is replaced by N.A.
        if(restrict == 3) 
            performance.jLabel_e.setText("Detected errors:N.A");
    }

    public void changeDDR2(){
        // Writes size, type and restrict to words 124 to 126 and 2 to word 127, all before the 'c'
        // command word; changed is cleared after that command word is written.
        sc_inf_Address= JtagInf.memMaster.createAddress(SC_INF1_ADDR_124d); //1520
        wBuff.putInt(datasize());
        JtagInf.writeData(sc_inf_Address, wBuff, 4);

        sc_inf_Address= JtagInf.memMaster.createAddress(SC_INF1_ADDR_125d); //1524
        wBuff.putInt(type);
        JtagInf.writeData(sc_inf_Address, wBuff, 4);

        sc_inf_Address= JtagInf.memMaster.createAddress(SC_INF1_ADDR_126d); //1528
        wBuff.putInt(restrict);
        JtagInf.writeData(sc_inf_Address, wBuff, 4);

        sc_inf_Address= JtagInf.memMaster.createAddress(SC_INF1_ADDR_127d); //1532
        wBuff.putInt(2);
        JtagInf.writeData(sc_inf_Address, wBuff, 4);

        sc_inf_Address = JtagInf.memMaster.createAddress(SC_INF1_ADDR_3d);  //1036
        wBuff.putInt('c');
        JtagInf.writeData(sc_inf_Address, wBuff, 4);
        changed = 0;

        waitforresponse();
    }
    public void changeType(int i){this.type=i;}
    public void changeRestrict(int i){this.restrict=i;} 
    public void changeSlider(int i){
        this.slider=i;
    } 

    // Maps the slider position to a data size in bytes
    public int datasize(){
        // Any other position, including 0, gives 0, and the result is also kept in the field r.
        // Example: slider 8 gives 0x2A0, which is 672 bytes.
        switch(slider){
            case 1: r = 0x1;break;      //1B
            case 2: r = 0x2;break;      //2B
            case 3: r = 0x4;break;      //4B
            case 4: r = 0x8;break;      //8B
            case 5: r = 0x10;break;     //16B
            case 6: r = 0x20;break;     //32B
            case 7: r = 0x200;break;    //512B
            case 8: r = 0x2A0;break;    //672B
            case 9: r = 0x300;break;    //768B
            case 10: r = 0x400;break;   //1024B
            default: r = 0;break;
        }
        System.out.println("r:"+r);
        return r;

    }

}

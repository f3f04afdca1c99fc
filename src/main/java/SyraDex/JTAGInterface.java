package SyraDex;

import com.altera.systemconsole.core.IAddress;
import com.altera.systemconsole.core.ISystemNode;
import com.altera.systemconsole.core.services.IMemoryService;

import java.awt.Point;
import java.nio.ByteBuffer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

/**
 * This class is responsible for establishing a connection to the board via JTAG
 * using system console, it is to be used regardless of the GUI design
 * 
 */
public class JTAGInterface 
{
     /** A IMemoryService object to handle read and write */
     public IMemoryService memMaster;
     
     /** Time in milliseconds waited before issuing a timed-out message*/
     public int join_wait=300;
     
     /** Timer stopped on a read and write failure */
     public Timer timer1;
     
     /** USB Blaster selected by the JtagSelect interface */
     public int selected_blaster;
     
     /** Index of the selected device entry */
     public int selected;
     
     /** Device to be searched for */
     public String target_device;
     
     /** JtagSelect interface*/
     public  JtagSelect js;
     
     /**
      * JTAG interface constructor.
      * 
      * @param timer Timer object
      * @param target Device to be searched or used
      * @param jTextArea_in JTextArea object 
      */
     public JTAGInterface(Timer timer, String target, JTextArea jTextArea_in)
     {
         timer1=timer;
         target_device=target;
         jTextArea=jTextArea_in;
     }
     
     /**
      * Establish a connection with the board via JTAG using the existing
      * JtagSelect interface and check the design loaded on the board.
      * 
      * @return int Index for the design found, 0 if unknown, -1 on failure
      */
     public int connect()
     {
       // Clears the log before each attempt, so only messages from this connection remain visible.
       jTextArea.setText("");
       if (memMaster==null)
        {
          try 
            {            
             // Passing the stored index lets the search skip the selection dialog when a device
             // was already chosen.
             js.selected = selected;             
             memMaster = js.serachJTAGChain(target_device);
            } 
          catch (Exception ex) 
              {
               // Failures are only written to the log; callers see -1 and must not use memMaster.
               addStringonjTextArea1(""+ex);
               return -1;
              }
        }
       return checkSOF();
    }
    
    /**
     * Establish a connection with the board via JTAG using a new
     * JtagSelect interface and check the design loaded on the board.
     * 
     * @return int Index for the design found, 0 if unknown, -1 on failure
     */
    public int connect2()
    {       
        jTextArea.setText("");
        System.out.print("connect2");
        if (memMaster==null)
        {
            try 
            {              
             // A fresh JtagSelect starts a new system console search instead of relying on the one
             // made at boot.
             js=null;
             js = new JtagSelect();                  
             js.selected = selected;             
             memMaster = js.serachJTAGChain(target_device);
            } 
            catch (Exception ex) 
            {
              addStringonjTextArea1(""+ex);
              return -1;
            }
         }
      return checkSOF();
    }
    
    /**
     * Check if board received is the right one
     * 
     * @return int Index for the device found
     */
     public int checkSOF()
     {
       int product=0,board=0,sof=0;
       // This first 4-byte buffer is replaced below and never read.
       ByteBuffer mg_Buff = ByteBuffer.allocate(4);
       // Words are decoded in the memory service's byte order, so the constants below compare as
       // read from the board.
       mg_Buff.order(memMaster.getByteOrder());
       IAddress address_in=memMaster.createAddress(0x00);
       // 32 bytes are read, but only the first four 4-byte words are used.
       mg_Buff = ByteBuffer.allocate(32);
       mg_Buff.order(memMaster.getByteOrder());                       
       // identification words at address 0: product, board, design, revision; a failed read
       // counts as an unknown design
       if (readData(address_in, mg_Buff, 32)!=0) return 0;
       product=mg_Buff.getInt();
       board=mg_Buff.getInt();
       sof=mg_Buff.getInt();
       // The fourth word is read only to advance the buffer; its value does not affect the result.
       mg_Buff.getInt();
       // Both the product and the board word must match, otherwise the design counts as unknown
       // (0).
       if (product!=0x30323634) return 0;
       if (board!=0x45504333) return 0;
       switch(sof)
       {
         case 0x4750494F:
           return 1;
         case 0x474C4344:
           return 2;
         case 0x64445232:
           return 3;
         case 0x44445232:
           return 4;
         default:
           return 0;
      }
     }
    
    /**
     * Reads data from the board. 
     * @param address_in target address to read from
     * @param buff_in ByteBuffer holder
     * @param length_in number of bytes to read
     * @return int status 0: Successful, 1:Error
     */
    public int readData(IAddress address_in, ByteBuffer buff_in, int length_in)
    {
       readThread tr;          
       tr = new readThread(address_in,buff_in,length_in);
       tr.start();
       try
       {
          // The read runs on its own thread so a hung JTAG link cannot block the caller longer
          // than join_wait (300 ms by default).
          tr.join(join_wait);
          // A thread that ended in time returns its status: 1 if run() caught an exception, which
          // also shows in the log.
          if (!tr.isAlive())
          {
             return tr.status;// 0: successful
          }
          else
          {
            // On timeout the polling timer is stopped and the user is told to restart; the thread
            // is left running.
            timer1.stop();
            String text=jTextArea.getText();
            text=text+"Connection Failure(read data)\r\n";  
            jTextArea.setText(text);                
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Connection Failure(read data)\r\nPlease check connections and restart program!!");               
            return 1;// error
          }
       }
       catch(InterruptedException ex)
       {
          return 1;
       }		
    }

    /**
     * Read thread class, this is a timed method
     */
    public class readThread extends Thread
    {
	ByteBuffer buff;
	IAddress address;
	int length;
	int status=0;
        public readThread(IAddress address_in, ByteBuffer buff_in, int length_in)
        {
           address=address_in;
	   buff=buff_in;
	   length=length_in;
        }
        public void run()
	{
	// The buffer is rewound before the read so that data lands at position 0, and again afterwards
	// so the caller reads from the start.
	int l=0;
	   try
	   {
		buff.rewind();
                l = memMaster.readMemory(address, buff, length);
                // A short read is treated as a failure, logged, and the timer is stopped.
                if (l != length) 
                {
                    throw new Exception("Could not read " + length + " bytes");
                }
                buff.rewind();                    
            } 
            catch (Exception ex) 
            {
                addStringonjTextArea1(""+ex);
                timer1.stop();
                status=1;
            }
	    // Drops this thread's reference to the buffer; the caller's buffer is still held and
	    // filled.
	    buff=null;
	}
    }
    
    JTextArea jTextArea;

   /**
    * Writes data to the board
    * @param address_in target address to write to
    * @param buff_in ByteBuffer holder
    * @param length_in number of bytes to write
    * @return int status 0: Successful, 1:Error
    */
    public int writeData(IAddress address_in, ByteBuffer buff_in, int length_in)
    {   
       writeThread tw;
       tw = new writeThread(address_in,buff_in,length_in);
       tw.start();		
       try
       {
          // Same timeout and status rules as readData: no reply within join_wait returns 1 and
          // stops the timer.
          tw.join(join_wait);
          if (!tw.isAlive())
          {
             return tw.status;
          }
          else
          {
             timer1.stop();
             String text=jTextArea.getText();
             text=text+"Connection Failure(write data)\r\n";  
             jTextArea.setText(text);                
             JFrame frame = new JFrame();
             JOptionPane.showMessageDialog(frame, "Connection Failure(write data)\r\nPlease check connections and restart program!!");               
             return 1;
          }
       }
       catch(InterruptedException ex)
       {
          return 1;
       }	
    }

    /**
     * Write thread class, this is a timed method
     */
    public class writeThread extends Thread
    {
       ByteBuffer buff;
       IAddress address;
       int length;
       int status=0;
       public writeThread(IAddress address_in, ByteBuffer buff_in, int length_in)
       {
	    address=address_in;
	    buff=buff_in;
	    length=length_in;
        }
        public void run()
        {
	    try 
	    {
	       buff.rewind();
	       memMaster.writeMemory(address, buff, length);
	       buff.rewind();
            } 
	    catch (Exception ex) 
            {
	       addStringonjTextArea1(""+ex);
               timer1.stop();
               status=1;
	    }
	    buff=null;
        }
    }
    
    /**
     * Boot up function. This will be the first connection attempted
     * to the board using SystemConsole JTAGSelect interface
     * @param finding_devide Device to be searched or used
     * @param p Point to position GUI 
     * @return IMemoryService of the device found
     * @throws java.lang.Exception 
     */
    public IMemoryService bootup_func(String finding_devide,Point p) throws Exception
    {			
	js = new JtagSelect();
        js.setPosition(p.x, p.y);
	js.setTitle("Select a Blaster");
	try
	{                      
	   // Detection runs before the search so the dialog can list every blaster that carries the
	   // device.
	   js.autoDetect(finding_devide);
	   memMaster = js.serachJTAGChain(finding_devide);
	}
	catch(Exception ex)
	{
	   // The selection is copied even on failure, so a later connect() can retry with the same
	   // choice.
	   selected_blaster=js.selected_blaster;
	   selected=js.selected;
			throw new Exception(ex);
	}				
	selected_blaster=js.selected_blaster;
	selected=js.selected;
			return memMaster;
    }
    
    /**
     * Set the list of devices found in the JTAG chain connected to the board
     * 
     * @param j JTextArea reference. 
     */
    public void setJtagChainList(JTextArea j)
    {
        // Climbs four levels from the memory node to the node whose children form the JTAG chain;
        // the tree must be at least that deep.
        ISystemNode usb_node = memMaster.getNode().getParent().getParent().getParent().getParent();
        int l=1;
	String dev_list = usb_node.getName() + "\n\r";
        for (ISystemNode child : usb_node.getChildren()) 
        { 
              
	     // Devices are numbered from 1 in the order the node returns them.
	     dev_list = dev_list + Integer.toString(l++) + " : " +child.getName() + "\n\r";
         }                
	 j.setText(dev_list);
    }
    
    /**
     * Append a String to jTextArea input
     * @param str_in String to be appended
     */
    public void addStringonjTextArea1(String str_in)
    {
	String text="";
	text=jTextArea.getText();
	// The "\n\r" order is kept as used in the rest of this log.
	text=text+str_in+"\n\r";  
       jTextArea.setText(text);                 	
    }
    
   
}

package SyraDex;

import com.altera.systemconsole.core.ISystemConsole;
import com.altera.systemconsole.core.ISystemFilesystem;
import com.altera.systemconsole.core.ISystemNode;
import com.altera.systemconsole.core.SystemConsoleProvider;
import com.altera.systemconsole.core.services.IDeviceProgram;
import com.altera.systemconsole.core.services.IJTAGDebug;
import com.altera.systemconsole.core.services.IMemoryService;
import com.altera.systemconsole.internal.plugin.jtag.JtagCable;

import java.util.Collection;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdesktop.application.Action;

/**
 * This interface is used to connect to target device using 
 * system console. It requires only a String containing the target
 * device which can be derived and stored.
 *
 */
public class JtagSelect extends javax.swing.JDialog 
{
    /**
     * System console instance used to search the connected systems.
     */
    private ISystemConsole model;
    
    /**
     * This variable stores the index of the selected device entry
     */
    public int selected;
    /**
     * Holds the device log text, captured after each successful search.
     */
    public String str;
 
    /** Array of possible devices found */
    ISystemNode[] nodelist;
    
    /** File system initializer */
    ISystemFilesystem fs = null;    
    
    
    /** Direcory connections for node handling */
    ISystemNode connections=null;    
    
    /** Collection of possible devices found*/
    Collection<ISystemNode> usb_blasters;
    
    /** Number of USB Blasters found*/
    int blaster_count=0;
    
    /** Value to be communicated to other interfaces indicating in the
     *  selected device from the array nodelist
     */
    public int selected_blaster;
    
    /** 
     * Constructor overload; like the one below, nothing is chosen yet.
     */
    public JtagSelect(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        selected_blaster=-1;
        selected=-1;
    }
    
    /**
     * -1 in both indexes means nothing has been chosen yet, so the next search decides or asks the
     * user.
     */
    public JtagSelect() {
	initComponents();		
	selected_blaster=-1;
	selected=-1;
    }
    

    /**
     * Initialize GUI components and events
     */
    private void initComponents() 
    {
	jScrollPane1 = new javax.swing.JScrollPane();
	jTextArea1 = new javax.swing.JTextArea();
	jComboBox1 = new javax.swing.JComboBox<>();
	jButton1 = new javax.swing.JButton();
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	// Modal, so setVisible(true) in the search blocks until the OK button hides the dialog.
	setModal(true);
	setName("Form"); 
        // NOI18N
	getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
	jScrollPane1.setName("jScrollPane1"); 
        // NOI18N
	jTextArea1.setColumns(20);
	jTextArea1.setEditable(false);
	jTextArea1.setRows(5);
	// Disabled as well as read-only, so the device list can't be selected or edited.
	jTextArea1.setEnabled(false);
        
	jTextArea1.setName("jTextArea1"); 
        // NOI18N
        jScrollPane1.setViewportView(jTextArea1);

	getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 250, 150));

	jComboBox1.setName("jComboBox1"); 
        // NOI18N
	getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 150, -1));

	javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(C3_devkit_guiApp.class).getContext().getActionMap(JtagSelect.class, this);
	jButton1.setAction(actionMap.get("b1_clicked")); // NOI18N
	org.jdesktop.application.ResourceMap resourceMap1 = org.jdesktop.application.Application.getInstance(C3_devkit_guiApp.class).getContext().getResourceMap(JtagSelect.class);
	jButton1.setText(resourceMap1.getString("jButton1.text")); // NOI18N
	jButton1.setName("jButton1");
	getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 170, -1, -1));
	pack();
    }
    

   /**
    * Search for a Node JTAG system console MasterService node from a usb-blaster list and return the 
    * a IMemoryService for the node.
    * @param finding_devide Device to be located
    * @return IMemoryService object
    * @throws Exception find Interface Exception 
    */
   public IMemoryService serachJTAGChain(String finding_devide) throws Exception
   {
        int device_count=0;
        // Marks, per blaster in search order, whether the device was found on it; more than 256
        // blasters would overflow.
        int[] valid_usb=new int[256];
        int valid_count=0;
        for (int i=0;i<256;i++)
        {
           valid_usb[i]=0;
        }

        try
        {       
           model = SystemConsoleProvider.createDefault();
           model.start(true);
           fs = model.getVirtualFilesystem();
           connections = fs.getConnectionPoint(ISystemFilesystem.WellKnownLocation.connections);
           usb_blasters = fs.findDescendantsByType(connections, JtagCable.class);
           for (ISystemNode ub : usb_blasters)
           {
              // Counts the collection only, since it exposes no size through this loop.
              blaster_count=blaster_count+1;
           } 
        }
        catch (Exception ex) 
         {
           throw new Exception("JAVA libraries or APIs may not be installed\n\r"+ex);
         }
         // Keeps the total blaster count, because blaster_count is later overwritten with the
         // number of matches.
         int keep_blaster_count=blaster_count;
         if (blaster_count==0)
         {
           throw new Exception("No USB Blaster detected.\r\nPlease check connections and restart the program.");
         }
         // A search again on this dialog lists only what it finds now, in nodelist's order.
         jComboBox1.removeAllItems();
         try
         {       
            nodelist=new ISystemNode[blaster_count];
            int l=0;
            for  (ISystemNode ub : usb_blasters)
            {
                try
                {
                   // Each blaster is searched on its own, so an error on one only prints to the
                   // console, counts as not carrying the device, and the rest are still checked.
                   ISystemNode sn0=fs.findDescendantByName(ub, finding_devide);
                   if (sn0!=null)
                   {
                       device_count=device_count+1;
                       valid_usb[valid_count++]=1;
                       try
                       {
                          // Takes only the first debug node under the match; if there is none,
                          // next() throws and a null entry is stored.
                          ISystemNode sn=((ISystemNode)fs.findDescendantsByType(sn0, IJTAGDebug.class).iterator().next());
                          if (sn!=null)
                          {
                             nodelist[l++]=sn;
                             String devpath=ub.getName();
                             jComboBox1.addItem(devpath);
                             devpath=devpath+"->"+finding_devide;
                             String backup=jTextArea1.getText();						
                             jTextArea1.setText(backup+devpath+"\r\n");
                          }
                       }
                       catch (Exception ex)
                       {
                          // A null entry keeps nodelist aligned with the combo box entries, but
                          // selecting it later fails with the "configure FPGA" message.
                          nodelist[l++]=null;
                          String devpath=ub.getName();
                          jComboBox1.addItem(devpath);
                          devpath=devpath+"->"+finding_devide;
                          String backup=jTextArea1.getText();                            
                          jTextArea1.setText(backup+devpath+"\r\n");                            
                       }
                   }	
                   else
                   {
                      valid_usb[valid_count++]=0;
                   }
                 }
                 catch(Exception ex)
                 {
                     System.out.println("robin");
                     valid_usb[valid_count++]=0;
                 }
              }
              // From here on blaster_count means the number of blasters carrying the device, not
              // the number connected.
              blaster_count=l;
         }
         catch (Exception ex) 
         {
            throw new Exception("Could not find JAVA libraries\r\nor could not find ISLDService\n\r"+ex);
	 }
	 if (device_count==0)
	 {
            throw new Exception("Could not find device1 "+finding_devide);
	 }
	 if (selected==-1)
	 {			                
	    // The dialog appears only with more than one choice; a single match is picked
	    // automatically as index 0.
	    if ((blaster_count>1)||(device_count>1))
	    {
               setVisible(true);
	       // Turns the combo index into a 1-based blaster number. Example: valid_usb {0,1,1},
	       // selected 1 -> 3.
	       selected_blaster=getActualBlasterCount(selected,keep_blaster_count,valid_usb);				
	    }
	    else
	    {
	       // This branch can't be reached, since device_count is above 0 here and so l is at least
	       // 1.
	       if (blaster_count==0)
	       {
	          selected=0;
	          selected_blaster=getActualBlasterCount(selected,keep_blaster_count,valid_usb);					
	       }
	       else
	       {
	          if (blaster_count==1)
	          {
	             selected=0;
	             selected_blaster=getActualBlasterCount(selected,keep_blaster_count,valid_usb);				
	          }
	       }
	    }
	 }					
         IMemoryService m=null;		
         try
         {
            // If the dialog was closed without OK, selected stays -1 and this indexing throws,
            // which shows the design message.
            m = (IMemoryService)nodelist[selected].getInterface(IMemoryService.class);
         }
         catch (Exception ex) 
         {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Please configure FPGA with a BTS design2");
            throw new Exception("No BoardTestSystem-compatible design exists in the FPGA. Please select a design from the configure menu.");
         }
         // An interface that is already open is not opened a second time.
         if (!(m.isOpen())){
           try
           {
              m.open();
           }
           catch (Exception ex) 
           {
              throw new Exception("Could not open SystemConsole interface on "+finding_devide+"\n\r"+ex);
           }
         }		                           
         str=jTextArea1.getText();
         return m;
    }
    
    /**
     * Start system console and look for the device on every usb-blaster before the search.
     * With no usb-blaster at all it returns, and the search reports it.
     * @param finding_devide Device to be located
     * @throws Exception no usb-blaster carries the device
     */
    public void autoDetect(String finding_devide) throws Exception
    {
       model = SystemConsoleProvider.createDefault();
       model.start(true);
       fs = model.getVirtualFilesystem();
       connections = fs.getConnectionPoint(ISystemFilesystem.WellKnownLocation.connections);
       Collection<ISystemNode> cables = fs.findDescendantsByType(connections, JtagCable.class);
       for (ISystemNode ub : cables)
       {
          if (fs.findDescendantByName(ub, finding_devide)!=null)
          {
             return;
          }
       }
       if (!cables.isEmpty())
       {
          throw new Exception("Could not find devicex "+finding_devide);
       }
    }

    /**
     * Find the IDeviceProgram of the device on the usb-blaster chosen by selected, counted in
     * the order of the search's list.
     * @param finding_devide Device to be programmed
     * @return IDeviceProgram object, null where that usb-blaster doesn't carry the device
     */
    public IDeviceProgram serachIDeviceProgram(String finding_devide)
    {
       int l=0;
       for (ISystemNode ub : usb_blasters)
       {
          ISystemNode sn0=fs.findDescendantByName(ub, finding_devide);
          if ((sn0!=null)&&(l++==selected))
          {
             return sn0.getInterface(IDeviceProgram.class);
          }
       }
       return null;
    }

    /**
     * Translate integer value to a system device relative to integer input 
     * @param selected actual usb-blaster number
     * @param blaster_count number of usb-blaster devices found
     * @param valid_usb  valid usb array list
     * @return updated USB Blaster number
     */
    public int getActualBlasterCount(int selected,int blaster_count,int[] valid_usb)
    {
       int selected_usb=0;
       int count=0;
       // Only the first blaster_count flags are scanned; returns 0 when the chosen match isn't
       // found.
       for (int k=0;k<blaster_count;k++)
       {
         if (valid_usb[k]==1)
         {
            if (count>=selected)
            {
                selected_usb=k+1;
                break;
            }
            count++;		
         }
       }
       return selected_usb;
    }
    
    /** 
    *  OK CLicked
    */
   @Action
   public void b1_clicked() 
   {
      // The combo order matches nodelist, so the index points straight at the chosen node.
      selected=jComboBox1.getSelectedIndex();
      setVisible(false);	
   }
   
   public void setPosition(int x, int y)
   {
       setLocation(x,y);
   }
   
   public void setWindowSize(int width, int hight)
   {
       setSize(width, hight);
   }
   

    // Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
    // End of variables declaration

}

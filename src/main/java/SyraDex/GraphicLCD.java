/*
 * Loads a monochrome BMP chosen by the user, shows it on a Swing label and sends its pixels to a
 * graphic LCD over JTAG. display first checks the 14-byte file header and the 40-byte info header
 * and accepts only a 1086-byte, 128 × 64, 1-bit, uncompressed image. It then flips the rows to
 * top-down order and regroups them into 8 pages of 128 column bytes, 1024 bytes in all. Those
 * bytes go to address 0x4000, followed by control words at 0xC0 and 0xC8. select_file must run
 * first, since display opens the path it stores in file_name.
 */
package SyraDex;

import com.altera.systemconsole.core.IAddress;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class GraphicLCD extends BTS_COMMON {
    /**
     * Absolute path of the last approved choice; a cancelled dialog leaves any earlier value in
     * place.
     */
    String file_name;
    private Preferences prefs;

    // Constructor
    public GraphicLCD(JTAGInterface jtaginf){
         JtagInf = jtaginf;
         // Preferences node for this package, where select_file stores the chosen path under the
         // key "path".
         prefs = Preferences.userNodeForPackage(getClass());
    }
    // Select a bmp file
    public void select_file(){
        String pre = null;
        JFileChooser filechooser;
        pre = System.getProperty("user.dir");
        
        // The dialog starts in the working directory when that property is set.
        if( pre!=null )
            filechooser = new JFileChooser( pre );
        else
            filechooser = new JFileChooser();
        
        FileNameExtensionFilter filter = new FileNameExtensionFilter("BMP file(*.bmp)","bmp");
        filechooser.addChoosableFileFilter(filter);
        
        int selected = filechooser.showOpenDialog(null);
        
        if (selected == JFileChooser.APPROVE_OPTION) {
            File file = filechooser.getSelectedFile();
            file_name=file.getAbsolutePath();
        }
        // The path is saved even when this dialog was cancelled, as long as an earlier choice
        // exists; a failed flush is ignored.
        if (file_name != null)
            prefs.put("path",file_name);
        try {
            prefs.flush();
        }
        catch (Exception ex) {}
    }
    
    // display the selected file
    public void display(JLabel jLabel) throws FileNotFoundException,IOException {
        // The file is opened twice: once for ImageIO to build the preview, and once to parse the
        // headers and raw pixel rows.
        InputStream is = null;
        is = new FileInputStream(file_name); // read raw data from fileName
        BufferedImage img=ImageIO.read(is) ;  // read the image
        is.close();
        Icon icon = new ImageIcon( img );     // show the image
        jLabel.setIcon(icon);
        FileHeader fileHeader = new FileHeader(); 
        InforHeader inforHeader = new InforHeader();
        byte[] r_data=null;
        
        FileInputStream in = new FileInputStream(file_name);
        
        // The BMP file header is 14 bytes and the info header 40, so with nothing between them the
        // pixel data starts at offset 54.
        byte[] BITMAPFILEHEADER = new byte[14];
        byte[] BITMAPINFOHEADER = new byte[40];
        in.read(BITMAPFILEHEADER,0,14);
        in.read(BITMAPINFOHEADER,0,40);
        // getFileHeader
        if (getFileHeader(BITMAPFILEHEADER,fileHeader) !=0) {in.close(); return;}
        // getInforHeader
        if (getInforHeader(BITMAPINFOHEADER,inforHeader) !=0) {in.close(); return;}
        // bfOffBits > 54, so skip unused part
        if(fileHeader.bfOffBits!=54 )
            {
                // A monochrome BMP has a two-entry palette of 8 bytes, which gives bfOffBits 62
                // and a skip of 8; 1086 = 14 + 40 + 8 + 1024.
                int skip_size=fileHeader.bfOffBits-54;
                in.skip(skip_size);
            }
        //reading data size is 1024 bytes   
        r_data = new byte[(inforHeader.biWidth*inforHeader.biHeight)/8];
        // 128 × 64 pixels at one bit each is 1024 bytes; each row is 16 bytes, already a multiple
        // of 4, so BMP row padding adds nothing.
        in.read(r_data,0,(inforHeader.biWidth*inforHeader.biHeight)/8);
        in.close();
        //reformat the data and then update the data of an external SRAM LCD 
        byte[]out_data = reformat(r_data,inforHeader);
        //write pixel data to external SRAM
        IAddress mg_ReadAddress1 = null; 
        ByteBuffer mg_wBuff=null;

        try {
            mg_ReadAddress1 = JtagInf.memMaster.createAddress(0x4000); 
            // 16 × 16 × 4 is 1024 bytes, exactly the length of out_data.
            mg_wBuff=ByteBuffer.allocate(BUFFSIZE16*BUFFSIZE16*4);
            mg_wBuff.rewind();
            mg_wBuff.put(out_data);
            mg_wBuff.rewind();
            JtagInf.writeData(mg_ReadAddress1, mg_wBuff, BUFFSIZE16*BUFFSIZE16*4);
        
            //For LCD: Sel_BUF=1, Addr_M =0
            mg_ReadAddress1 = JtagInf.memMaster.createAddress(0xc0);
            mg_wBuff.rewind();
            mg_wBuff.putInt(0x400000);
            mg_wBuff.rewind();
            JtagInf.writeData(mg_ReadAddress1, mg_wBuff, BUFFSIZE4);
            //For LCD: Start VGA CNT
            mg_ReadAddress1 = JtagInf.memMaster.createAddress(0xc8);
            mg_wBuff.rewind();
            mg_wBuff.putInt(0xf000000);
            mg_wBuff.rewind();
            JtagInf.writeData(mg_ReadAddress1, mg_wBuff, BUFFSIZE4);
        }
        catch(Exception ex){
            // Failures while writing over JTAG are shown in the text area, while file errors
            // earlier in the method propagate to the caller.
            JtagInf.addStringonjTextArea1(""+ex);
        }     
        
    }
    
    /**
     * Builds little-endian fields from the header: bytes 2 to 5 form bfSize and bytes 10 to 13
     * form bfOffBits, each byte shifted 8 bits more than the one before it. When the size is not
     * 1086, it shows a dialog and returns -1 with bfOffBits unset.
     */
    public static int getFileHeader(byte[] BITMAPFILEHEADER,FileHeader fileHeader){
    	fileHeader.bfSize  = BITMAPFILEHEADER[2] & 0xFF;
    	fileHeader.bfSize += (BITMAPFILEHEADER[3] & 0xFF) << 8;
    	fileHeader.bfSize += ((BITMAPFILEHEADER[4] & 0xFF) << 8)<< 8;
    	fileHeader.bfSize += ((BITMAPFILEHEADER[5] & 0xFF) << 8)<< 8 << 8; 
        // check the size
        if (fileHeader.bfSize != 1086){
        	JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "File size is incorrect"+"\r\n"+
                                                 "You might want to check the filer format"+"\r\n"+
                                                 "It has to be Monochrome Bitmap format");
    		return -1;
        }
    	fileHeader.bfOffBits = BITMAPFILEHEADER[10] & 0xFF;
    	fileHeader.bfOffBits += (BITMAPFILEHEADER[11] & 0xFF) << 8;
    	fileHeader.bfOffBits += ((BITMAPFILEHEADER[12] & 0xFF) << 8)<< 8;
    	fileHeader.bfOffBits += ((BITMAPFILEHEADER[13] & 0xFF) << 8)<< 8 << 8; 
    	return 0;
    }
    /**
     * Reads biSize, biWidth, biHeight, the 16-bit biBitCount and biCopmression from fixed
     * little-endian offsets, and returns -1 with a dialog at the first failed check. Because the
     * height must equal 64, a negative top-down height is rejected, so rows are always bottom-up
     * when reformat runs.
     */
    public static int getInforHeader(byte[] BITMAPINFOHEADER,InforHeader inforHeader){
    	inforHeader.biSize = BITMAPINFOHEADER[0] & 0xFF;
    	inforHeader.biSize += (BITMAPINFOHEADER[1] & 0xFF) << 8;
    	inforHeader.biSize += ((BITMAPINFOHEADER[2] & 0xFF) << 8)<< 8;
    	inforHeader.biSize += ((BITMAPINFOHEADER[3] & 0xFF) << 8)<< 8 << 8; 
        // check header information
        if (inforHeader.biSize != 40) {
        	JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame,"File header information is incorrect");
    		return -1;
    	}
    	inforHeader.biWidth = BITMAPINFOHEADER[4] & 0xFF;
    	inforHeader.biWidth += (BITMAPINFOHEADER[5] & 0xFF) << 8;
    	inforHeader.biWidth += ((BITMAPINFOHEADER[6] & 0xFF) << 8)<< 8;
    	inforHeader.biWidth += ((BITMAPINFOHEADER[7] & 0xFF) << 8)<< 8 << 8; 
    	
    	inforHeader.biHeight = BITMAPINFOHEADER[8] & 0xFF;
    	inforHeader.biHeight += (BITMAPINFOHEADER[9] & 0xFF) << 8;
    	inforHeader.biHeight += ((BITMAPINFOHEADER[10] & 0xFF) << 8)<< 8;
    	inforHeader.biHeight += ((BITMAPINFOHEADER[11] & 0xFF) << 8)<< 8 << 8; 
       
        // Bytes 12 and 13 are skipped.
        inforHeader.biBitCount  = BITMAPINFOHEADER[14] & 0xFF;
        inforHeader.biBitCount += (BITMAPINFOHEADER[15] & 0xFF) << 8;  
        
        inforHeader.biCopmression  = BITMAPINFOHEADER[16] & 0xFF;
        inforHeader.biCopmression += (BITMAPINFOHEADER[17] & 0xFF) << 8;    
        inforHeader.biCopmression += ((BITMAPINFOHEADER[18] & 0xFF) << 8)<< 8;
        inforHeader.biCopmression += ((BITMAPINFOHEADER[19] & 0xFF) << 8)<< 8 << 8; 
        // check the width
        if (inforHeader.biWidth !=128) {
        	JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Width has to be 128 pixel");
        	return -1;
        }
        // check the height
        if (inforHeader.biHeight != 64) {
        	JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Hight has to be 64 pixel");
            return -1;
        }
        // check the bit count(2 colors)
        if (inforHeader.biBitCount != 1) {
        	JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "File Information Error");
    		return -1;
    	}
        // check the Copmression
        if (inforHeader.biCopmression != 0) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "File Information Error");
            return -1;
        }
    	return 0;
    }
    /**
     * Turns 1024 bytes of bottom-up, row-major pixel bits into 1024 LCD bytes ordered page by
     * page, each byte holding one column of eight rows.
     */
    public static byte[] reformat(byte[] r_data,InforHeader inforHeader){
    	byte[] data = new byte[(inforHeader.biWidth*inforHeader.biHeight)/8];
        int dataIndex = 0;

        //reverse the row order of the bitmap
        for(int i = inforHeader.biHeight-1 ; i >= 0 ; i--){
            for(int l = 0 ; l < inforHeader.biWidth/8 ; l++){
            	// File row i starts at byte i × 16; taking i from 63 down puts the image's top row
            	// first in data.
            	int d = r_data[i * inforHeader.biWidth/8 +l];
                data[dataIndex++] = (byte) d;                
            }
        }

        byte[]out_data = new byte[(inforHeader.biWidth*inforHeader.biHeight)/8];
        int k = 0;                           
        // page
        for(int page=0;page<8;page++){
            //w is the column
            for(int w=4;w<132;w++){
                // w takes 128 values from 4 to 131, so (w - 4) % 8 stays within 0 to 7 and the
                // default case is never taken.
                int mask;
                //bit of the column inside its source byte
                switch((w-4) % 8){
                    case 0: mask = 0x01;break;
                    case 1: mask = 0x02;break;
                    case 2: mask = 0x04;break;
                    case 3: mask = 0x08;break;
                    case 4: mask = 0x10;break;
                    case 5: mask = 0x20;break;
                    case 6: mask = 0x40;break;
                    case 7: mask = 0x80;break;
                    default: mask =0; break;
                    
                }
                int b=0;
                for(int line=7;line>=0;line--){
                    int index;
                    // Row page × 8 + line starts at byte 128 × page + 16 × line, and (131 - w) / 8
                    // picks the byte within it. w = 4 gives byte 15 with mask 0x01, the rightmost
                    // pixel, and w = 131 gives byte 0 with mask 0x80, the leftmost, so the columns
                    // come out mirrored.
                    index = inforHeader.biWidth*page + inforHeader.biWidth/8* line + (131-w)/8;
                    // The pixel in row line of the page becomes bit line of the output byte, so
                    // the page's top row lands in bit 0.
                    if((data[index]&mask)!=0) b+=1<<line;    
                }
                // 8 pages × 128 columns fill all 1024 output bytes.
                out_data[k++] = (byte) b;

            }
        }
    	return out_data;
    }

}

/*
 * Opens telnet to the given host on port 30 in a new console window via cmd.exe, after resolving
 * the host to an IP address string. Any IOException, including a failed name lookup, is silently
 * ignored.
 */
package SyraDex;

import java.io.IOException;
import java.net.InetAddress;

public class telnet_opener {
    
    public void telent_open(String ip){
        try{
             Runtime rt = Runtime.getRuntime();
             String host = InetAddress.getByName(ip).getHostAddress();
             String osVersion = System.getProperty("os.version");
          	 String command="";
          	 // matches() takes a regular expression, so each "." matches any character. The three
          	 // listed OS versions pick the telnet under .\x64 instead of the one on the path.
          	 if(osVersion.matches("5.2") || osVersion.matches("6.2") || osVersion.matches("7.2")){
          		 command="cmd.exe /k start .\\x64\\telnet "+host+" 30";
          	 }else{
          		 command="cmd.exe /k start telnet "+host+" 30";
          	 }
            rt.exec(command);
        } catch (IOException ex) {          
        }
    }

}

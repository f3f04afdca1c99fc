package SyraDex;

import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class C3_devkit_guiApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override 
    protected void startup() {

        // If the view constructor throws, f stays null and the next line throws a
        // NullPointerException.
        C3_devkit_guiView f=null;
        try {
            f = new C3_devkit_guiView(this);
        } catch (Exception ex) {
            Logger.getLogger(C3_devkit_guiApp.class.getName()).log(Level.SEVERE, null, ex);
        }
        f.getFrame().setResizable(false);
        f.getFrame().setTitle("Board Test System");
        show(f);

        // Shows the first tab and starts the view's periodic timer only after the frame is
        // visible.
        f.jTabbedPane1.setSelectedIndex(0);
        f.timer0.start();
        f.conf_mode = 1;
        f.jMenuItem1.setEnabled(true);
        f.jMenuItem2.setEnabled(true);
        f.jMenuItem3.setEnabled(true);
        f.jMenuItem5.setEnabled(true);
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * No additional configuration is done here.
     */
    @Override 
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of C3_devkit_guiApp
     */
    public static C3_devkit_guiApp getApplication() {
        // Returns the instance created by launch in main.
        return Application.getInstance(C3_devkit_guiApp.class);
    }

    public static void main(String[] args) {
        launch(C3_devkit_guiApp.class, args);
    }

}

/*
 * Checks the frame's About box, the logo link, the Exit item and the telnet console, touching
 * Swing from the event thread. The Exit test vetoes the exit through a listener, so the test JVM
 * keeps running. The telnet test plays the board with a loopback server socket on port 30.
 */
package SyraDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.EventObject;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.junit.Test;

/** J13 to J16: About, the links, exit and the telnet console. */
public class WindowTest extends BoardTestSupport {

    @Test
    public void aboutShowsTheProgramsNameAndVersion() throws Exception {
        // Queued without waiting; the box is then found among the open windows.
        SwingUtilities.invokeLater(view::showAboutBox);
        C3_devkit_guiAboutBox about = window(C3_devkit_guiAboutBox.class);
        assertEquals("About: Board Test System", about.getTitle());
        assertEquals("Version 1.0", find(about, javax.swing.JLabel.class, "versionLabel").getText());
        edt(find(about, JButton.class, "closeButton")::doClick);
        assertTrue(!about.isShowing());
    }

    private static void mouse(int id) throws Exception {
        // Dispatches an event at (5, 5) with a click count of 1 straight to the label, so its
        // mouse listeners run without a real pointer.
        edt(() -> view.alteraLbl.dispatchEvent(new MouseEvent(view.alteraLbl, id, 0, 0, 5, 5, 1, false)));
    }

    @Test
    public void logoHandsItsAddressToTheBrowserAndSwapsItsIconOnHover() throws Exception {
        // The address handed to the browser is expected in browser.url in the working directory;
        // deleting the file first stops one left by an earlier run from passing.
        File url = new File("browser.url");
        url.delete();
        mouse(MouseEvent.MOUSE_CLICKED);
        waitFor(url::exists, "the browser");
        // Waiting for a non-empty file as well avoids reading it between its creation and its
        // write.
        waitFor(() -> url.length() > 0, "the address");
        assertEquals("http://www.altera.com", Files.readString(url.toPath()).trim());
        mouse(MouseEvent.MOUSE_ENTERED);
        // The icon's description ends with its image path, which tells the two logos apart.
        assertTrue(((ImageIcon) view.alteraLbl.getIcon()).getDescription().endsWith("/alteraLogoActive.jpg"));
        mouse(MouseEvent.MOUSE_EXITED);
        assertTrue(((ImageIcon) view.alteraLbl.getIcon()).getDescription().endsWith("/alteraLogo.jpg"));
    }

    @Test
    public void exitItemAsksTheFrameworkToExit() throws Exception {
        EventObject[] asked = new EventObject[1];
        // The listener records the event and answers false, so the framework is asked to exit but
        // never exits the test JVM.
        Application.ExitListener veto = new Application.ExitListener() {
            public boolean canExit(EventObject event) {
                asked[0] = event;
                return false;
            }

            public void willExit(EventObject event) {
            }
        };
        Application app = C3_devkit_guiApp.getApplication();
        app.addExitListener(veto);
        try {
            edt(find(view.getMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class, "exitMenuItem")::doClick);
        } finally {
            // Removed in finally, so a failed click can't leave exits vetoed for later tests.
            app.removeExitListener(veto);
        }
        assertTrue(asked[0] != null);
    }

    @Test
    public void telnetConsoleConnectsToPort30() throws Exception {
        try (ServerSocket board = new ServerSocket(30, 1, java.net.InetAddress.getLoopbackAddress())) {
            // accept gives up after 20 seconds with a SocketTimeoutException, failing the test
            // rather than hanging it.
            board.setSoTimeout(20000);
            new telnet_opener().telent_open("127.0.0.1");
            try (Socket console = board.accept()) {
                assertTrue(console.isConnected());
            }
        }
    }
}

package com.altera.ui.util.weblauncher;

import java.io.IOException;

/**
 * Stand-in for the maker's small browser helper: hands the address to the system's browser through
 * xdg-open (Debian's xdg-utils).
 */
public class WebBrowserLauncher {

    public static void openUrl(String url) {
        try {
            new ProcessBuilder("xdg-open", url).inheritIO().start();
        } catch (IOException ex) {
            System.err.println("Could not open " + url + ": " + ex);
        }
    }
}

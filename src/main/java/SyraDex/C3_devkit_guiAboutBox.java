/*
 * Shows a modal, fixed-size dialog whose title, program-name label, version label and Close button
 * text all come from the resource map for this class, placed at fixed pixel positions. The Close
 * button gets its behaviour from the closeAboutBox action looked up in the application's action
 * map, so the button and the method are tied together only by that action name.
 */
package SyraDex;

import org.jdesktop.application.Action;

/**
 * The About dialog: the program's name and version from its resource map, and a Close button.
 */
public class C3_devkit_guiAboutBox extends javax.swing.JDialog
{
    public C3_devkit_guiAboutBox(java.awt.Frame parent) {
        super(parent);
        initComponents();
    }

    /**
     * The action map finds this method by its name "closeAboutBox", so renaming it breaks the
     * Close button. Disposing also matches DISPOSE_ON_CLOSE, so closing by the button or by the
     * window frame ends the same way.
     */
    @Action
    public void closeAboutBox()
    {
        dispose();
    }

    /**
     * Initialize GUI components and events
     */
    private void initComponents()
    {
        appTitleLabel = new javax.swing.JLabel();
        versionLabel = new javax.swing.JLabel();
        closeButton = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
        setResizable(false);
        setName("aboutBox");
        // NOI18N
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The map is looked up from the running C3_devkit_guiApp instance, so the dialog can only
        // be built after that application has started. Every key read below must be in the
        // resource file for this class.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(C3_devkit_guiApp.class).getContext().getResourceMap(C3_devkit_guiAboutBox.class);
        setTitle(resourceMap.getString("title")); // NOI18N
        appTitleLabel.setText(resourceMap.getString("Application.title")); // NOI18N
        appTitleLabel.setName("appTitleLabel"); // NOI18N
        getContentPane().add(appTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        versionLabel.setText(resourceMap.getString("versionLabel.text")); // NOI18N
        versionLabel.setName("versionLabel"); // NOI18N
        getContentPane().add(versionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, -1, -1));

        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(C3_devkit_guiApp.class).getContext().getActionMap(C3_devkit_guiAboutBox.class, this);
        closeButton.setAction(actionMap.get("closeAboutBox")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N
        getContentPane().add(closeButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 100, -1));
        pack();
    }

    // Variables declaration - do not modify
    private javax.swing.JLabel appTitleLabel;
    private javax.swing.JButton closeButton;
    private javax.swing.JLabel versionLabel;
    // End of variables declaration
}

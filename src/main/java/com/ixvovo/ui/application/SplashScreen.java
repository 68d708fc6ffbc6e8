package com.ixvovo.ui.application;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * A window owned by the frame that shows the image icons/&lt;name&gt;.png while the program starts.
 */
public class SplashScreen extends JWindow {

  public SplashScreen(JFrame owner, String name) {
    super(owner);
    getContentPane().add(new JLabel(new ImageIcon(
        SplashScreen.class.getClassLoader().getResource("icons/" + name + ".png"))));
    pack();
  }

  /** Shows the window centred on the screen. */
  public void splash() {
    setLocationRelativeTo(null);
    setVisible(true);
  }
}

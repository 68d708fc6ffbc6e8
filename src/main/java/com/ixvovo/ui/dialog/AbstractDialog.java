/*
 * Base dialog panel with a black background and a two-pixel white line border.
 */
package com.ixvovo.ui.dialog;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class AbstractDialog extends JPanel
{
    public AbstractDialog()
    {
        setBorder(BorderFactory.createLineBorder(Color.WHITE, 2));
        setBackground(Color.BLACK);
    }
}

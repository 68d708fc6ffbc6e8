/*
 * Holds at most one child in the center of a BorderLayout. setValue, and the add(JComponent)
 * overload that delegates to it, hide and remove the old child, show and add the new one, and then
 * revalidate and repaint. Passing null only clears the pane.
 */
package com.ixvovo.ui.controls;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public class VariablePane extends SmoothPanel
{
    private JComponent current;

    public VariablePane()
    {
        super(new BorderLayout());
        setOpaque(false);
    }

    public void add(JComponent component)
    {
        setValue(component);
    }

    public void setValue(JComponent component)
    {
        if (current != null)
        {
            remove(current);
            current.setVisible(false);
        }
        current = component;
        if (current != null)
        {
            current.setVisible(true);
            add(current, BorderLayout.CENTER);
        }
        validate();
        repaint();
    }

    public JComponent getValue()
    {
        return current;
    }
}

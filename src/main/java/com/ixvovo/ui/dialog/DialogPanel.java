/*
 * Stacks content and a modal overlay in a JLayeredPane: the content sits on the default layer and
 * a translucent overlay holding an optional dialog view sits on the popup layer above it. The
 * content is either a fixed component given to the constructor or a VariablePane whose child
 * setValue can swap. The first setValue on a fixed-component panel replaces that component with a
 * new VariablePane. A component listener resizes the content and the overlay to fill the panel
 * whenever it is shown, moved or resized.
 */
package com.ixvovo.ui.dialog;

import com.ixvovo.ui.controls.VariablePane;
import com.ixvovo.ui.layout.FullLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;

/**
 * Dialog Panel Manager
 */
public class DialogPanel extends JLayeredPane
{
    private static final int COUNTER_RESET = -2;

    private VariablePane pane;
    private JComponent component;
    /**
     * The overlay starts hidden and is shown only while a dialog view is set.
     */
    private DialogPane progress = new DialogPane();

    public DialogPanel()
    {
        // This constructor keeps JLayeredPane's null layout, so only the EventHandler's setBounds
        // calls size the children.
        setOpaque(false);
        pane = new VariablePane();
        add(pane, DEFAULT_LAYER);
        add(progress, POPUP_LAYER);
        progress.setVisible(false);
        addComponentListener(new EventHandler());
    }

    public DialogPanel(JComponent component)
    {
        // Unlike the no-argument constructor, this one installs FullLayout; the EventHandler still
        // sets bounds as well.
        setLayout(new FullLayout());
        setOpaque(false);
        this.component = component;
        add(component, DEFAULT_LAYER);
        add(progress, POPUP_LAYER);
        progress.setVisible(false);
        addComponentListener(new EventHandler());
    }

    public JComponent getValue()
    {
        // Returns the fixed component until the first setValue, and the pane's current child after
        // that.
        if (pane == null)
            return component;
        else
            return pane.getValue();
    }

    public void setValue(JComponent component)
    {
        if (pane == null)
        {
            // The pane takes the fixed component's place.
            remove(this.component);
            pane = new VariablePane();
            add(pane, DEFAULT_LAYER);
            validate();
        }
        pane.setValue(component);
    }

    public void setDialog(JComponent component)
    {
        // Null hides the overlay but leaves the last view inside its inner pane; a non-null view
        // replaces that view and shows the overlay.
        if (component == null)
            progress.setVisible(false);
        else
            progress.setView(component);
        validate();
    }

    /**
     * Overlay that covers the whole panel, dims it with translucent black and centers the dialog
     * view through GridBagLayout with default constraints. Its mouse listeners do nothing, but
     * registering them makes Swing deliver mouse events to the overlay instead of to the content
     * beneath it.
     */
    private class DialogPane extends JComponent implements MouseListener, MouseMotionListener
    {
        private VariablePane pane = new VariablePane();

        public DialogPane()
        {
            addMouseListener(this);
            addMouseMotionListener(this);
            // It is non-opaque because paintComponent fills with a translucent color, so the
            // content must still be painted underneath.
            setOpaque(false);
            setLayout(new GridBagLayout());

            GridBagConstraints constraints = new GridBagConstraints();

            // The 100-pixel empty bottom inset raises the bordered view above the vertical center.
            pane.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(0, 0, 100, 0), BorderFactory.createLineBorder(new Color(0x304c5e), 2)));
            add(pane, constraints);
        }

        protected void paintComponent(Graphics g)
        {
            // An alpha of 96 out of 255 gives a black roughly 38 percent opaque.
            g.setColor(new Color(0, 0, 0, 96));
            g.fillRect(0, 0, getWidth(), getHeight());
        }

        public void mouseClicked(MouseEvent ev)
        {
        }

        public void mousePressed(MouseEvent ev)
        {
        }

        public void mouseReleased(MouseEvent ev)
        {
        }

        public void mouseEntered(MouseEvent ev)
        {
        }

        public void mouseExited(MouseEvent ev)
        {
        }

        public void mouseDragged(MouseEvent ev)
        {
        }

        public void mouseMoved(MouseEvent ev)
        {
        }

        public void setView(JComponent view)
        {
            pane.setValue(view);
            setVisible(true);
        }
    }

    private class EventHandler implements ComponentListener
    {
        public void componentResized(ComponentEvent ev)
        {
            layout();
        }

        public void componentMoved(ComponentEvent ev)
        {
            layout();
        }

        public void componentShown(ComponentEvent ev)
        {
            layout();
        }

        public void componentHidden(ComponentEvent ev)
        {
        }

        /**
         * Sizes whichever content holder is active to the full panel, checking pane first because
         * the fixed component is removed once pane exists, then sizes the overlay the same way and
         * revalidates.
         */
        private void layout()
        {
            if (pane != null)
                pane.setBounds(0, 0, getWidth(), getHeight());
            else if (component != null)
                component.setBounds(0, 0, getWidth(), getHeight());
            progress.setBounds(0, 0, getWidth(), getHeight());
            validate();
            repaint();
        }
    }
}

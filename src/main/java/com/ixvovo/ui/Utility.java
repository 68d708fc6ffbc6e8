package com.ixvovo.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;

/**
 * Common functions used through out the UI classes.
 *
 */
public final class Utility {

    /**
     * Derive a font from the standard label font which is customizable by the current user theme.
     * @param style The font style.
     * @param size The font size.
     * @return The font.
     */
    public static Font getFont(int style, int size) {
        // Derived from the theme's Label.font. The int size is widened to the float size taken by
        // deriveFont.
        return ((Font)UIManager.get("Label.font")).deriveFont(style, size);
    }

    public static boolean isPopupTrigger(MouseEvent ev) {
        // Tests the right-button mask directly, so the result does not depend on whether the
        // platform signals popups on press or release.
        return (ev.getModifiers() & MouseEvent.BUTTON3_MASK) != 0;
    }

    public static Graphics2D cast(Graphics graphics) {
        // Requires a Graphics2D. The hint is set on the passed object itself, so it also applies
        // to later drawing by the caller.
        Graphics2D g = (Graphics2D)graphics;
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return g;
    }

    public static void showWindow(Window frame) {
        Dimension screen = frame.getToolkit().getScreenSize();
        Dimension size = frame.getSize();

        // Centres the window on the screen. For example, a 1920-wide screen and an 800-wide window
        // give x = 560. A window larger than the screen gets a negative position.
        frame.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
        frame.validate();
        frame.setVisible(true);
    }

    /**
     * Text that fits is returned unchanged. Otherwise characters are kept while they and the "..."
     * together stay within the width. If "..." alone is wider than the width, only "..." is
     * returned.
     */
    public static String clipText(String text, FontMetrics fm, int width) {
        if (fm.stringWidth(text) > width) {
            String clipString = "...";
            int calculatedWidth = fm.stringWidth(clipString);

            int nChars;
            int max = text.length();
            for (nChars = 0; nChars < max; nChars++) {
                calculatedWidth += fm.charWidth(text.charAt(nChars));
                if (calculatedWidth > width)
                    break;
            }

            return text.substring(0, nChars) + clipString;
        }
        return text;
    }
}

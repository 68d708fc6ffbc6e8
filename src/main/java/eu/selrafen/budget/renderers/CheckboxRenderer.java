/*
 * Paints a cell with a bold 12-pixel square near its right edge and a light dotted line along its
 * bottom. The cell text is then painted in the narrowed space to the left of the square.
 */
package eu.selrafen.budget.renderers;

import com.ixvovo.ui.event.PaintEvent;
import com.ixvovo.ui.tree.renderers.DefaultRenderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class CheckboxRenderer extends DefaultRenderer {

    private final Stroke BOLD_STROKE = new BasicStroke(2);
    private final Stroke DOT_STROKE =
        new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 0.5f, new float[]{2},
                        0.0f);

    public void paint(PaintEvent ev) {
        ev.graphics.setColor(Color.BLACK);
        // Takes 22 pixels off the width so the text stops before the square. The square starts 2
        // pixels past the new width, and the line adds the 22 back to span the whole cell.
        ev.width -= 22;
        Graphics2D g = ev.graphics;
        Stroke stroke = ev.graphics.getStroke();
        g.setStroke(BOLD_STROKE);
        g.drawRect(ev.x + ev.width + 2, ev.y + 3, 12 , 12);
        g.setStroke(DOT_STROKE);
        g.setColor(new Color(0xeeeeee));
        g.drawLine(ev.x, ev.y+ev.height-1, ev.x + ev.width + 22, ev.y+ev.height-1);
        // Puts back the stroke found on entry, so paintText does not draw with the dotted stroke.
        g.setStroke(stroke);
        paintText(ev);
    }
}

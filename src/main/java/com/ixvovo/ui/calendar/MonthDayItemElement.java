/*
 * Shows one calendar item as a small coloured label inside a day cell of the month view. The
 * constructor picks a colour pair from the item's state, and paintComponent draws it as two bands.
 * A press that is a popup trigger asks the parent view's menu provider for a menu. A release
 * inside the label that is not a popup trigger is sent to the parent as a selection event. A drag
 * handler offers the current item as the dragged value.
 */
package com.ixvovo.ui.calendar;

import com.ixvovo.base.util.DateUtility;
import com.ixvovo.ui.MenuProvider;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.calendar.CalendarItem;
import com.ixvovo.ui.resources.Resources;
import com.ixvovo.ui.util.DragHandler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class MonthDayItemElement extends JLabel implements MouseListener{
    //====================================================================
    // Instance attributes
    //====================================================================

    private MonthDaysView parent;       //The parent
    /**
     * Set in the constructor and replaceable through setModel; it is what menus, selection events
     * and drags carry.
     */
    private CalendarItem model;          //The underlying activity
    /**
     * Set by mouseEntered and cleared by mouseExited; mouseReleased reads it to ignore releases
     * that happen after the pointer has left the label.
     */
    private boolean inside = false;     //Is the mouse inside
    private Color mainColor;            //The main color
    private Color hiColor;              //Highlighted color

    //====================================================================
    // Methods
    //====================================================================

    /**
     * Build the panel
     */

    public MonthDayItemElement(MonthDaysView parent, CalendarItem activity){
        //Initialise
        super();
        this.parent = parent;
        this.model = activity;

        //Text and font
        String text = "" + activity;
        this.setText(text);
        this.setToolTipText(text);
        this.setFont(Resources.SMALLER_FONT);

        //Set the cursor
        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        //Determine color

        Date today = this.getToday();
        // Completeness is checked first, so a finished item dated in the past gets the completed
        // colours, not the overdue ones.
        if(activity.isComplete()){

            this.mainColor = new Color(0xf1f1f1);
            this.hiColor = new Color(0xf7f7f7);
        }else if(activity.getDate().before(today)){
            this.mainColor = new Color(0xc3594b);
            this.hiColor = new Color(0xcc7266);
        }else{
            this.mainColor = new Color(0x92c663);
            this.hiColor = new Color(0x93b873);
        }
        this.setForeground(Color.BLACK);

        //Add borders
        this.setBorder(BorderFactory.createCompoundBorder(
            new OpaqueShadowBorder(),
            BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(mainColor.darker()),
                BorderFactory.createEmptyBorder(1, 1, 1, 1)
            )
        ));

        //Add listeners
        this.addMouseListener(this);
        // getValue reads the field at drag time, so a model set later through setModel is what
        // gets dragged.
        new DragHandler(this, "model"){
            protected Object getValue(){
                return MonthDayItemElement.this.getModel();
            }
        };
    }

    /**
     * Determine today's date without hours, minutes or seconds
     */

    private Date getToday(){
        // The start of today in the default zone, so the comparison above is by day.
        return DateUtility.getToday();
    }

    /**
     * See MouseListener.mouseClicked
     */

    public void mouseClicked(MouseEvent ev){
    }

    /**
     * See MouseListener.mousePressed
     */

    public void mousePressed(MouseEvent ev){
        // Unlike mouseReleased, the press path does not check the inside flag.
        if(Utility.isPopupTrigger(ev)){
            //Make a menu
            MenuProvider provider = this.parent.getMenuProvider();
            // When there is no provider, or it returns no menu for this item, the press does
            // nothing.
            if(provider != null){
                 Menu menu = provider.getMenu(this.model);
                 if(menu != null){
                    //Update menu data
                    menu.setValue(this.model);

                    //Show the menu
                    menu.show(this, ev.getX(), ev.getY());
                 }
            }
        }
    }

    /**
     * See MouseListener.mouseReleased
     */

    public void mouseReleased(MouseEvent ev){
        if(this.inside){
            //Did a popup occur?  By L&F
            if(Utility.isPopupTrigger(ev)){
                //Don't execute
                return;
            }else{
                // A click count above one marks the selection as a double click; the Control and
                // Shift flags are passed through unchanged.
                this.parent.fireExecuted(new SelectionEvent(this.model, ev.isControlDown(), ev.isShiftDown(), ev.getClickCount() > 1));
            }
        }
    }

    /**
     * See MouseListener.mouseEntered
     */

    public void mouseEntered(MouseEvent ev){
        this.inside = true;
    }

    /**
     * See MouseListener.mouseExited
     */

    public void mouseExited(MouseEvent ev){
        this.inside = false;
    }

    /**
     * The activity this view represents
     */

    public CalendarItem getModel(){
        return this.model;
    }

    /**
     * Only the value used by menus, selections and drags changes; the text, tooltip and colours
     * stay as the constructor computed them.
     */
    public void setModel(CalendarItem model){
        this.model = model;
    }

    /**
     * See JComponent.paintComponent
     */

    protected void paintComponent(Graphics graphics){
        // The whole area is filled with the main colour, then the top half with the highlight
        // colour. For a height of 16, rows 0 to 7 get the highlight.
        Graphics2D g = Utility.cast(graphics);
        g.setColor(this.mainColor);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(this.hiColor);
        g.fillRect(0, 0, this.getWidth(), this.getHeight() / 2);

        // The label's own painting comes last, so the text is drawn over both bands.
        super.paintComponent(g);
    }
}

package com.ixvovo.ui.calendar;

import com.ixvovo.ui.MenuProvider;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.controls.LinkButton;
import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.calendar.CalendarItem;
import com.ixvovo.ui.model.calendar.DayScheduleModel;
import com.ixvovo.ui.util.DropHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One day cell of the month grid. It is its own layout manager: it stacks activity labels under
 * the day number and replaces those that don't fit with a "more" link.
 */
class MonthDayElement extends JPanel implements MouseListener, LayoutManager{
    //====================================================================
    // Class attributes
    //====================================================================

    private static final Font DAY_FONT = new Font("SansSerif", Font.BOLD, 13);
    private static final Font MORE_FONT = new Font("SansSerif", Font.BOLD, 10);
    private static final Color SELECTED_COLOR = Color.ORANGE;
    private static final Color INACTIVE_COLOR = new Color(0xf9f9f9);
    private static final Color MORE_COLOR = new Color(0x528fa9);

    //====================================================================
    // Instance attributes
    //====================================================================

    private Color background;               //Background color
    private MonthDaysView parent;           //The parent of this panel
    private DayScheduleModel model;             //This element's model
    private boolean inside = false;         //Is the mouse inside
    private boolean currentMonth = false;   //Is this in the current month
    private List<JComponent> components;    //Components in this box
    private LinkButton moreComponent;       //More text
    private JComponent dayComponent;        //The component showing the day of the month

    //====================================================================
    // Methods
    //====================================================================

    /**
     * Build the panel
     */

    public MonthDayElement(MonthDaysView parent, int day, boolean currentMonth, DayScheduleModel model){
        //Initialize attributes
        this.components = new ArrayList<JComponent>();
        this.parent = parent;
        this.model = model;
        this.currentMonth = currentMonth;

        //Set the cursor
        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        //Where are we?
        this.setLayout(this);
        this.addMouseListener(this);
        if(currentMonth){
            this.setBackground(this.background = Color.WHITE);
        }else{
            this.setBackground(this.background = MonthDayElement.INACTIVE_COLOR);
        }

        //This is the day's component
        JLabel label = new JLabel("" + day, JLabel.RIGHT);
        label.setFont(MonthDayElement.DAY_FONT);
        label.setForeground(Color.BLACK);
        // Activity rows start at y = 20, just below this label.
        label.setPreferredSize(new Dimension(0, 20));
        this.add(label, "");
        this.dayComponent = label;

        //Add activities
        List<CalendarItem> schedule = model.getItems();
        // A null list is treated as a day with no activities.
        if(schedule != null){
            for(CalendarItem object : schedule){
                MonthDayItemElement item = new MonthDayItemElement(parent, object);
                this.components.add(item);
                this.add(item, "");
            }
        }

        //Make item for more tasks
        LinkButton item = new LinkButton("");
        item.setFont(MonthDayElement.MORE_FONT);
        item.setForeground(MonthDayElement.MORE_COLOR);
        item.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                // The "more" link selects the whole day, with no control, shift or double-click
                // flags.
                parent.fireExecuted(new SelectionEvent(model, false, false, false));
            }
        });
        this.add(item, "");
        this.moreComponent = item;

        //Make drop handler
        new DropHandler(this, new DropListener(){
            public void valueDropped(DropEvent ev){
                //Send the event to the parent
                parent.fireDropped(new DropEvent(ev.value, model.getDate()));
            }
        });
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
        // A popup opens only while the pointer is over the cell itself.
        if(this.inside){
            if(Utility.isPopupTrigger(ev)){
                //Make a menu
                MenuProvider provider = this.parent.getMenuProvider();
                if(provider != null){
                     // The menu is chosen for this day's model, then given that model as its
                     // value.
                     Menu menu = provider.getMenu(model);
                     if(menu != null){
                        //Update menu data
                        menu.setValue(this.model);

                        //Show the menu
                        menu.show(this, ev.getX(), ev.getY());
                     }
                }
            }
        }
    }

    /**
     * See MouseListener.mouseReleased
     */

    public void mouseReleased(MouseEvent ev){
        // A release after the pointer has left the cell fires nothing. In Swing, moving onto a
        // child with its own mouse listener also counts as leaving.
        if(this.inside){
            //Did a popup occur?  By L&F
            if(Utility.isPopupTrigger(ev)){
                //Don't execute
                return;
            }else{
                // More than one click is reported as a double-click.
                this.parent.fireExecuted(new SelectionEvent(MonthDayElement.this.model, ev.isControlDown(), ev.isShiftDown(), ev.getClickCount() > 1));
            }
        }
    }

    /**
     * See MouseListener.mouseEntered
     */

    public void mouseEntered(MouseEvent ev){
        //Set background
        this.setBackground(MonthDayElement.SELECTED_COLOR);
        this.inside = true;
    }

    /**
     * See MouseListener.mouseExited
     */

    public void mouseExited(MouseEvent ev){
        this.setBackground(this.background);
        this.inside = false;
    }

    /**
     * See LayoutManager.addLayoutComponent
     */

    public void addLayoutComponent(String name, Component comp){

    }

    /**
     * See LayoutManager.layoutContainer
     */

    public void layoutContainer(Container parent){
        //Get our size
        boolean showMore = false;
        Dimension size = this.getSize();

        //Update the day component
        this.dayComponent.setBounds(size.width - 24, 1, 22, 19);

        //Loopity loop of components
        int y = 20;
        // Counts items not yet placed, so the "more" text includes the first hidden item. With 5
        // items and 2 placed, it reads "(3 more )".
        int remaining = this.components.size();
        // Rows are 16 high on an 18-pixel step. An item is placed only while y is at most height −
        // 30, leaving room for the link. With height 100, items fit at 20, 38 and 56, and 74
        // overflows.
        for(JComponent icomponent : this.components){
            //If already showing overflow, they must go "hiding"
            if(showMore){
                icomponent.setVisible(false);
            }else if(y > size.height - 30){
                //No room for this activity: hide it and the rest,
                //and show the more component instead
                icomponent.setVisible(false);
                showMore = true;

                //Show more...
                this.moreComponent.setText("(" + remaining + " more )");
                // The "more" link takes the slot of the first hidden item.
                this.moreComponent.setBounds(2, y, size.width - 4, 16);
            }else{
                //There is still room for this activity
                icomponent.setVisible(true);

                //Position the component
                icomponent.setBounds(2, y, size.width - 4, 16);

                //One less activity left to place
                remaining--;
            }

            //Increment
            y += 18;
        }   //End of components loop

        //Only show the "more" link on overflow
        this.moreComponent.setVisible(showMore);
    }

    /**
     * See LayoutManager.minimumLayoutSize
     */

    public Dimension minimumLayoutSize(Container parent){
        // Both sizes are the current size. CalendarLayout sets the cell bounds directly.
        return this.getSize();
    }

    /**
     * See LayoutManager.preferredLayoutSize
     */

    public Dimension preferredLayoutSize(Container parent){
        return this.getSize();
    }

    /**
     * See LayoutManager.removeLayoutComponent
     */

    public void removeLayoutComponent(Component comp){

    }

    /**
     * See JComponent.paintComponent
     */

    protected void paintComponent(Graphics graphics){
        Graphics2D g = Utility.cast(graphics);
        super.paintComponent(g);

        //Initialise
        int divide = 18;

        //Lines between details
        Color color = (this.inside ? Color.ORANGE : new Color(this.currentMonth ? 0xf6f6f6 : 0xededed));
        g.setColor(color);
        g.drawLine(0, divide, this.getWidth(), divide);

        //Reset
        g.setColor(Color.DARK_GRAY);
    }
}

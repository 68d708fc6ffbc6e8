/*
 * Builds the row of weekday names above the month grid. It uses CalendarLayout and the same
 * background as MonthDaysView, so its seven columns follow the same width arithmetic as the day
 * cells below. Because the row holds only seven items, the layout's header case gives each label
 * the full height.
 */
package com.ixvovo.ui.calendar;

import com.ixvovo.ui.Utility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JPanel;

class MonthHeaderView extends JPanel{
    //====================================================================
    // Class attributes
    //====================================================================

    private static final Font BOLD_FONT = Utility.getFont(Font.BOLD, 12);

    //====================================================================
    // Methods
    //====================================================================

    public MonthHeaderView(){

        //Initialise
        super();
        this.setLayout(new CalendarLayout());
        this.setBackground(MonthDaysView.BACKGROUND_COLOR);

        //Make the names
        Format format = new SimpleDateFormat("EEEE");
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_WEEK, 0);

        //Create the UI
        for(int i = 0; i < 7; i++){
            //Fetch the day of this week's name
            calendar.set(Calendar.DAY_OF_WEEK, i + 1);
            // DAY_OF_WEEK runs from 1 to 7 here, so the first column is Calendar.SUNDAY and the
            // last is SATURDAY. "EEEE" gives the full day name in the default locale.
            String text = format.format(calendar.getTime());

            //This is the view for the component
            JLabel label = new JLabel(text, JLabel.CENTER){
                protected void paintComponent(Graphics graphics){
                    Graphics2D g = Utility.cast(graphics);

                    Color color = new Color(0xebecee);
                    g.setColor(color);
                    g.fillRect(0, 0, this.getWidth(), this.getHeight());
                    Color hiColor = new Color(0xeff0f1);
                    g.setColor(hiColor);
                    g.fillRect(0, 0, this.getWidth(), this.getHeight() / 2);
                    super.paintComponent(g);
                    //Add a line at the top
                    g.setColor(Color.GRAY);
                    // The top line is drawn after the label's own painting, so the text never
                    // covers it.
                    g.drawLine(0, 0, this.getWidth(), 0);
                }
            };

            //Initialise
            label.setFont(MonthHeaderView.BOLD_FONT);
            label.setForeground(Color.DARK_GRAY);

            //Add
            this.add(label, "");
        }
    }

    /**
     * Only the height of 18 matters; the width of 0 is left for the enclosing layout to decide.
     */
    public Dimension getPreferredSize(){
        return new Dimension(0, 18);
    }
}

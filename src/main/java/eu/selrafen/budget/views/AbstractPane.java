/*
 * Base for the application's views. It places a bordered center panel and, on the east, an action
 * panel over a tiled side background. One period model is shared by all panes. Period changes and
 * the application's entity and data-load events become calls to periodUpdated,
 * expensesLoadingStarted and expensesLoadingCompleted, which subclasses override. getActions
 * supplies the action panel's model.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.actionpanel.ActionPanel;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.ApplicationView;
import com.ixvovo.ui.application.event.ApplicationEvent;
import com.ixvovo.ui.application.event.DataLoadEvent;
import com.ixvovo.ui.application.event.EntityEvent;
import com.ixvovo.ui.controls.PeriodViewModel;
import com.ixvovo.ui.controls.SmoothPanel;
import com.ixvovo.ui.menu.Menu;

import eu.selrafen.budget.controls.DayView;
import eu.selrafen.budget.resources.Icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class AbstractPane extends ApplicationView
{
  /**
   * Static, so a period chosen in one pane is the period of all panes.
   */
  protected static PeriodViewModel periodModel = new PeriodViewModel();
  protected SmoothPanel centerPanel = new SmoothPanel();
  protected SmoothPanel eastPanel = new SmoothPanel()
  {
    protected void paintView(Graphics2D g)
    {
      int height = getHeight();
      int ih = Icons.SIDE_BG.getIconHeight();

      // Repeats the icon downward every icon height until the panel's height is covered.
      for(int y=0;y<height;y+=ih)
      {
        Icons.SIDE_BG.paintIcon(null, g, 0, y);
      }
    }
  };
  protected final ActionPanel actionPanel;

  public AbstractPane(Application application)
  {
    super(application);

    setLayout(new BorderLayout());

    add(centerPanel, BorderLayout.CENTER);
    centerPanel.setOpaque(false);
    centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5), BorderFactory.createLineBorder(Color.GRAY)));

    UIFactory ui = UIFactory.getDefault();

    actionPanel = new ActionPanel()
    {
      protected void addItem(JComponent item)
      {
        if(item instanceof DayView)
        {
          // Day views are added through the two-argument form with true; all other items take the
          // one-argument form.
          super.addItem(item, true);
        }
        else
        {
          super.addItem(item);
        }
      }
    };
    actionPanel.setPreferredSize(new Dimension(251, 0));
    actionPanel.setOpaque(false);
    eastPanel.add(ui.Space(actionPanel, 0, 1, 0, 0), BorderLayout.CENTER);
    eastPanel.setOpaque(false);
    add(eastPanel, BorderLayout.EAST);
    // Calls the overridable getActions with no selection, so a subclass's override runs before
    // that subclass's own constructor body.
    actionPanel.setModel(getActions(null));

    // Listen to period changes
    periodModel.addListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent ev)
      {
        // Each pane registers its own listener on the shared model, so a period change reaches the
        // periodUpdated of every pane.
        periodUpdated(periodModel.getPeriod());
      }
    });
  }

  protected void updateActionPanel(Object value)
  {
    actionPanel.setModel(getActions(value));
  }

  protected ActionModel getActions(Object value)
  {
    return new ActionModel();
  }

  protected void enter()
  {
  }

  protected void exit()
  {
  }

  public Menu getMenu(Object value)
  {
    // No menu by default in this view
    return null;
  }

  public Period getPeriod()
  {
    return periodModel.getPeriod();
  }

  protected void processEvent(ApplicationEvent ev)
  {
    // An entity change reloads nothing directly; it hands the unchanged current period to
    // periodUpdated.
    if(ev instanceof EntityEvent)
    {
      // An entity changed, refresh for the current period
      periodUpdated(getPeriod());
    }
    else if(ev instanceof DataLoadEvent)
    {
      // isStarted() true calls expensesLoadingStarted and false calls expensesLoadingCompleted,
      // which is where subclasses refill their views.
      if(((DataLoadEvent) ev).isStarted()) expensesLoadingStarted();
      else expensesLoadingCompleted();
    }
  }

  protected void expensesLoadingStarted()
  {
    // Nothing by default
  }

  protected void expensesLoadingCompleted()
  {
    // Nothing by default
  }

  protected void periodUpdated(Period period)
  {
    // Nothing by default
  }
}

/*
 * Shows bars for the rows that are visible in a tree pane. On load completion a subclass calls
 * updateView with that pane. updateView picks and flags the items, sorts them, and feeds them and
 * the totals of the given entity class to the bar graph.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.graph.BarGraph;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.AmountComparator;
import eu.selrafen.budget.data.EntityGraphModel;
import eu.selrafen.budget.store.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AbstractBarGraphPane extends DefaultPane
{
  private BarGraph barGraph;
  private Class clazz;

  public AbstractBarGraphPane(Application application, Class clazz)
  {
    super(application);
    this.clazz = clazz;
    barGraph = UIFactory.getDefault().BarGraph();
    showComponent(UIFactory.getDefault().GraphPane(barGraph));
    totalPanel.setVisible(true);
    // Fills the graph once at build time through the overridable hook, which subclasses route to
    // updateView.
    expensesLoadingCompleted();
  }

  protected void enter()
  {
  }

  protected void updateView(Period period, String text, AbstractTreePane view)
  {
    periodView.setText(text);

    List<AbstractTreeEntity> items = (List<AbstractTreeEntity>) view.tree.getVisibleItems();
    // Collects every entity that has at least one visible child.
    Set<AbstractTreeEntity> parents = new HashSet<AbstractTreeEntity>();

    for(int i = 0; i < items.size(); i++)
    {
      AbstractTreeEntity item = items.get(i);
      if(item.getParent() != null) parents.add((AbstractTreeEntity) item.getParent());
    }

    List<AbstractTreeEntity> remove = new ArrayList<AbstractTreeEntity>();

    for(int i = 0; i < items.size(); i++)
    {
      AbstractTreeEntity item = items.get(i);
      // A visible parent marked as a sum is dropped when its children are shown. For example, for
      // sum A with visible children B and C, A is removed and only B and C get bars.
      if(item.getParent() != null && items.contains(item.getParent()) && parents.contains(item.getParent()) && ((AbstractTreeEntity) item.getParent()).isSum())
      {
        remove.add((AbstractTreeEntity) item.getParent());
      }
      // The flag is true only for items with no visible child, so in that example B and C get true
      // and A gets false.
      item.setExpenseGraphSum(!parents.contains(item));
    }

    items.removeAll(remove);
    Collections.sort(items, new AmountComparator());

    barGraph().setModel(new EntityGraphModel(items));
    totalView.setModel(Store.getInstance().getTotals(clazz));
    super.expensesLoadingCompleted();
  }

  /**
   * Fires the period model that every pane shares and listens to.
   */
  public void showBarGraph()
  {
    // Show bar graph
    periodModel.fireModelUpdated();
  }

  protected BarGraph barGraph() {return barGraph;}
}

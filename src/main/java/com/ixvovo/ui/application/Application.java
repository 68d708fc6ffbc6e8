package com.ixvovo.ui.application;

import com.ixvovo.base.util.Reflection;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.application.event.ApplicationEvent;
import com.ixvovo.ui.application.event.ViewChangeEvent;
import com.ixvovo.ui.dialog.DialogPanel;
import com.ixvovo.ui.resources.Icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * IN ORDER TO DO ANYTHING, YOU NEED AN APPLICATION.
 */
public abstract class Application {

  /**
   * Only one application may exist per JVM. A second construction throws.
   */
  private static Application instance;

  private JFrame frame;
  private Map<String, ApplicationView> views = new HashMap<String, ApplicationView>();
  private List<ApplicationView> viewsList = new ArrayList<ApplicationView>();

  private DialogPanel pane;

  /**
   * Instantiates a new application with the specified title, the application will start maximized.
   *
   * @param title the frame title
   */
  protected Application(String title) {
    init(title, true);
  }

  /**
   * Instantiates a new application with the specified title and maximized or not.
   *
   * @param title          the frame title
   * @param startMaximized if the application should startup maximized
   */
  protected Application(String title, boolean startMaximized) {
    init(title, startMaximized);
  }

  public void setBackground(Color color) {
    pane.setBackground(color);
    frame.getContentPane().setBackground(color);
  }

  /**
   * Registers this object as the global instance before building the frame. The frame is 800x600
   * when not maximized.
   */
  private void init(String title, boolean startMaximized) {
    if (instance == null) {
      instance = this;
      frame = new JFrame(title);
      frame.setSize(800, 600);
      frame.setIconImage(((ImageIcon) Icons.WINDOW).getImage());
      if (startMaximized) {
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
      }
      pane = new DialogPanel();

      frame.getContentPane().setLayout(new BorderLayout());
      frame.getContentPane().add(pane, BorderLayout.CENTER);
      // Replaces the JVM-wide handler, so an uncaught exception on any thread is printed and a
      // dialog appears in the main pane.
      Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
        public void uncaughtException(Thread thread, Throwable throwable) {
          throwable.printStackTrace();
          JLabel jLabel = new JLabel("Error");
          jLabel.setPreferredSize(new Dimension(400, 300));
          jLabel.setForeground(Color.WHITE);
          jLabel.setBackground(Color.BLACK);
          jLabel.setOpaque(true);
          pane.setDialog(new JButton("Unacught Error"));

        }
      });
    } else {
      throw new RuntimeException("Application already initialized");
    }
  }

  /**
   * Returns the current instance of this application.
   *
   * @return the current application, or null if there is no application defined.
   */
  public static Application getApplication() {
    return instance;
  }

  /**
   * Returns the frame for this application.
   *
   * @return the main frame.
   */
  public JFrame getFrame() {
    return frame;
  }

  /**
   * Runs the application, shows the main frame.
   */
  public void run() {
    Utility.showWindow(frame);
  }

  /**
   * Sets the top view for the main frame.
   *
   * @param topView top component
   */
  protected void setTopView(JComponent topView) {
    frame.getContentPane().add(topView, BorderLayout.NORTH);
  }

  /**
   * Adds a windowClosing listener to the main frame.
   *
   * @param exitAction the exitAction to handle the windowClosing.
   */
  protected void setExitAction(final Action exitAction) {
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent windowEvent) {
        exitAction.run();
      }
    });
  }


  @SuppressWarnings({"unchecked"})
  public <T extends ApplicationView> T showView(Class<T> viewClass) {
    T view = getView(viewClass);
    // Asking for the view already shown does nothing: no enter() call and no change event.
    if (pane.getValue() == view) {
      return view;
    }
    // The view shown so far exits, then enter() runs before the view is placed in the pane.
    // Listeners hear of the change only afterwards.
    if (pane.getValue() instanceof ApplicationView) {
      ((ApplicationView) pane.getValue()).exit();
    }
    view.enter();
    pane.setValue(view);

    Events.fire(new ViewChangeEvent(viewClass));
    return view;
  }

  /**
   * Each view class is created once by reflection, through a constructor that takes the
   * Application, and is reused after that.
   */
  public <T extends ApplicationView> T getView(Class<T> viewClass) {
    String key = viewClass.getName();
    if (views.containsKey(key)) {
      //noinspection unchecked
      return (T) views.get(key);
    } else {
      Class[] types = new Class[]{Application.class};
      Object[] args = new Object[]{this};
      T view = (T) Reflection.newInstance(viewClass, args, types);
      views.put(key, view);
      // Keeps creation order, so fireEvent reaches views in the order they were first requested.
      viewsList.add(view);
      return view;
    }
  }

  /**
   * Only views created so far receive the event.
   */
  void fireEvent(ApplicationEvent event) {
    for (ApplicationView a : viewsList) {
      a.processEvent(event);
    }
  }

  public void showError(String title, String message) {
    JOptionPane.showMessageDialog(frame, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public void showDialog(JComponent c) {
    pane.setDialog(c);
  }

  /**
   * Accepts "--key=value", "--key value", "-key value" and bare flags, which get "". A following
   * token that starts with "-" is never taken as a value. Other tokens not consumed as values are
   * ignored. Example: ["-v", "--out", "a.txt"] gives ("v", "") and ("out", "a.txt").
   */
  protected void parseArguments(String[] args) {
    for (int i = 0; i < args.length; i++) {
      String s = args[i];
      if (s.startsWith("--")) {
        int ind = s.indexOf("=");
        if (ind != -1) {
          String key = s.substring(2, ind);
          String val = s.substring(ind + 1);
          processArgument(key, val);
        } else {
          if (args.length > i + 1 && !args[i + 1].startsWith("-")) {
            i++;
            String key = s.substring(2);
            processArgument(key, args[i]);
          } else {
            String key = s.substring(2);
            processArgument(key, "");
          }
        }
      } else if (s.startsWith("-")) {
        String key = s.substring(1);
        if (args.length > i + 1 && !args[i + 1].startsWith("-")) {
          i++;
          processArgument(key, args[i]);
        } else {
          processArgument(key, "");
        }
      }
    }

  }

  /**
   * Called once per parsed option, in argument order.
   */
  protected void processArgument(String key, String value) {
    // to override
  }
}

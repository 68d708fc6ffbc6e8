/*
 * Puts a help view in the center of an application view; entering and leaving the pane change
 * nothing.
 */
package eu.selrafen.budget.views;

import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.ApplicationView;
import com.ixvovo.ui.help.HelpView;

import java.awt.BorderLayout;

public class HelpPane extends ApplicationView
{
	private HelpView helpView = new HelpView();

	/**
	 * Constructor
	 */
	public HelpPane(Application application)
	{
		super(application);
		add(helpView, BorderLayout.CENTER);
	}

	// ApplicationView

	@Override
	protected void enter()
	{
	}

	@Override
	protected void exit()
	{
	}
}

/*
 * Read-only editor pane that renders its content as HTML.
 */
package com.ixvovo.ui.controls;

import javax.swing.JEditorPane;

public class HtmlView extends JEditorPane {

	public HtmlView() {
		setContentType("text/html");
		setEditable(false);
	}

}

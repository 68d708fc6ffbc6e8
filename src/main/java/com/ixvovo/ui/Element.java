package com.ixvovo.ui;

import javax.swing.JComponent;

/**
 * Defines a generic UI element, used primarily to provide Interface level render elements.
 *
 * The same instance is used for both rendering and editing.
 */
public interface Element {

    /**
     * Retrieve the underlying value.
     *
     * The return type is determined by the implementor, consumers must cast to expected valued.
     *
     * @return The value.
     */
    public Object getValue();

    /**
     * Set the value.
     * @param value The value.
     */
    public void setValue(Object value);

    /**
     * Provide access to the view for this element.
     * @return The view element.
     */
    public JComponent getView();

    /**
     * Focus to this element; must pass focus to underlying editor.
     */
    public void focus();

    /**
     * Indicates whether element is editable or not. Controls how element is rendered to screen.
     *
     * @return boolean.
     */
    public boolean isEditable();

}

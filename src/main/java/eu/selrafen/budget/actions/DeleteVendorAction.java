/*
 * Delete action for vendors, which are labelled as payees in the menu.
 */
package eu.selrafen.budget.actions;

import eu.selrafen.budget.data.Vendor;

public class DeleteVendorAction extends DeleteEntityAction<Vendor>
{
    public DeleteVendorAction()
    {
        super("Delete Payee");
    }
}

/*
 * Budget record holding a name, parent budget, description and amount as annotated private fields
 * with no accessors.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.ui.model.Money;

public class Budget extends AbstractEntity {

	@Property
	private String name;
	@Property
	private Budget parent;
	@Property
	private String description;
	@Property
	private Money amount;
	
}

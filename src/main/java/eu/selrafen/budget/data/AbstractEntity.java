/*
 * Base entity that keeps a numeric id and exposes it as an annotated property.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.base.model.Entity;

public abstract class AbstractEntity extends Entity {
	
	private long id;
	
	@Property
	@Override
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
}

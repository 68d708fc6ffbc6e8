/*
 * Holds the settings of one export: the period, a format name, the target file, and explicit start
 * and end dates, each with a plain getter and setter.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.base.model.Period;

import java.util.Date;

public class ExportModel extends AbstractEntity {
	
	/**
	 * Start and end are stored apart from period; nothing here derives one from the other.
	 */
	private Period period;
	private String format;
	private String file;
	private Date start;
	private Date end;
	
	@Property
	public String getFile() {
		return file;
	}
	
	public void setFile(String file) {
		this.file = file;
	}
	
	@Property
	public String getFormat() {
		return format;
	}
	
	public void setFormat(String format) {
		this.format = format;
	}

	@Property
	public Period getPeriod() {
		return period;
	}

	public void setPeriod(Period period) {
		this.period = period;
	}

	@Property
	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	@Property
	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}
}

package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;

import java.io.File;

/**
 * Holds import settings as given: the file, its format and the period text. Nothing here
 * validates them.
 */
public class ImportModel extends AbstractEntity {

	private File file;
	private String period;
	private String format;

	@Property
	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	@Property
	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	@Property
	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}

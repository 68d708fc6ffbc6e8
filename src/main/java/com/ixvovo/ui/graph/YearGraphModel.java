package com.ixvovo.ui.graph;

import com.ixvovo.ui.model.Money;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * GraphModel over an array of Money values, labelled with month abbreviations in the default
 * locale. Index 0 is January.
 */
public class YearGraphModel implements GraphModel {
	private Money[] values;
	private String[] months = new String[12];

	/**
	 * Constructs a YearGraphModel.
	 * @param values List of Money values.
	 */
	public YearGraphModel(Money[] values) {
		this.values = values;

		// "MMM" gives the short month name in the default locale.
		Format format = new SimpleDateFormat("MMM");
		Calendar date = Calendar.getInstance();
		// Day 1 exists in every month, so setting the month never rolls over
		date.set(Calendar.DAY_OF_MONTH, 1);
		for (int month = 0; month < 12; ++month) {
			date.set(Calendar.MONTH, month);
			months[month] = format.format(date.getTime());
		}
	}

	/*********************************************************
	 * GraphModel
	 *********************************************************/
	@Override
	public int size() {
		return values.length;
	}

	public String valueLabel(int index) {
		return values[index].toString();
	}

	@Override
	public int value(int index) {
		// The absolute value in cents is used, so negative amounts are plotted with positive size.
		// The label still shows the Money's own text.
		return Math.abs(values[index].cents());
	}

	@Override
	public String label(int index) {
		return months[index];
	}
}

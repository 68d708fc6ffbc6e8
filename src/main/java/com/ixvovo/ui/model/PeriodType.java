/*
 * Fixed set of recurrence period units with ids 1 to 8. The private constructor limits instances
 * to these eight constants, so callers such as Recurrence compare them with ==. The decode and
 * encode methods convert between a unit and its integer id.
 */
package com.ixvovo.ui.model;

import com.ixvovo.base.model.Decodeable;

import java.util.ArrayList;
import java.util.List;

public class PeriodType implements Decodeable<PeriodType,Integer> {

	public static final PeriodType DAY = new PeriodType(1,"Day");
	public static final PeriodType WEEK = new PeriodType(2,"Week");
	public static final PeriodType FORTNIGHT = new PeriodType(3,"Fortnight");
	public static final PeriodType MONTH = new PeriodType(4,"Month");
	public static final PeriodType TWO_MONTHS = new PeriodType(5,"Two Months");
	public static final PeriodType QUARTER = new PeriodType(6,"Quarter");
	public static final PeriodType HALF_YEAR = new PeriodType(7,"Half Year");
	public static final PeriodType YEAR = new PeriodType(8,"Year");
	
	private int id;
	private String name;
	
	private PeriodType(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	/**
	 * The int id is widened to long here; encode uses the int field directly.
	 */
	public long getId() {
		return id;
	}
	
	/**
	 * The reverse of the constants' ids. Any id outside 1 to 8 throws a RuntimeException instead
	 * of returning null.
	 */
	public static PeriodType getById(int id) {
		switch (id) {
		case 1: return DAY;
		case 2: return WEEK;
		case 3: return FORTNIGHT;
		case 4: return MONTH;
		case 5: return TWO_MONTHS;
		case 6: return QUARTER;
		case 7: return HALF_YEAR;
		case 8: return YEAR;
		default: throw new RuntimeException("");
		}
	}
	
	public String toString() {
		return name;
	}
	
	/**
	 * Lists all eight units in id order as flat roots. getChildren returns null for every unit, so
	 * the tree has no nesting.
	 */
	public static TreeDataSource getTreeDataSource() {
		List<PeriodType> ls = new ArrayList<PeriodType>();
		for (int i=1; i<=8; i++) {
			ls.add(getById(i));
		}
		return new TreeDataSource() {
			public List<? extends Object> getChildren(Object value) {
				return null;
			}

			public List<? extends Object> getRoots() {
				return ls;
			}
		};
	}

	/**
	 * Null passes through as null, but a non-null id outside 1 to 8 throws, through getById.
	 */
	@Override
	public PeriodType decode(Integer value) {
		if (value == null) {
			return null;
		}
		return getById(value);
	}

	@Override
	public Integer encode(PeriodType value) {
		if (value != null) {
			return value.id;
		} else {
			return null;
		}
	}
	
}

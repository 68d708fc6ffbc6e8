/*
 * English user-interface strings kept as constants so labels share one spelling.
 */
package com.ixvovo.ui.resources;

public class Texts {
	public static final String Print_Preview = "Print Preview";
	public static final String Close = "Close";
	public static final String Loading = "Loading";
	public static final String None = "None";
	public static final String Ok = "Ok";
	public static final String Cancel = "Cancel";
	public static final String Save = "Save";
	public static final String Help = "Help";
	public static final String Search = "Search";
	public static final String Show_Previous_Month = "Show Previous Month";
	public static final String Show_Next_Month = "Show Next Month";
	public static final String Show_Previous_Year = "Show Previous Year";
	public static final String Show_Next_Year = "Show Next Year";
	
	/**
	 * These values keep $1 and $2 as literal text, and nothing in this class replaces them.
	 * Period_1_to_2 also ends in a space that is part of its value.
	 */
	public static final String Period_1_to_2 = "Period $1 to $2 ";
	public static final String Week_1_to_2 = "Week $1 to $2";
	public static final String Year_1 = "Year $1";
	public static final String Year = "Year";
	public static final String Half_Year = "Half Year";
	public static final String Quarter = "Quarter";
	public static final String Two_Months = "Two Months";
	public static final String Month = "Month";
	public static final String Week = "Week";
	public static final String Fortnight = "Fortnight";
	public static final String Day = "Day";
	
}

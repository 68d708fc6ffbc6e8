/*
 * Fills numbered placeholders in a text. Each overload wraps its arguments in an array, the bundle
 * variants first look the text up by key, and the array form does the scan.
 */
package eu.selrafen.budget.util;

import java.util.ResourceBundle;

public class TextFormat
{
  public static String format(ResourceBundle res, String text, Object[] values)
  {
    return format(res.getString(text), values);
  }

  public static String format(ResourceBundle res, String text, Object value)
  {
    return format(res.getString(text), new Object[] {value});
  }

  public static String format(ResourceBundle res, String text, Object first, Object second)
  {
    return format(res.getString(text), new Object[] {first, second});
  }

  public static String format(String text, Object value)
  {
    return format(text, new Object[] {value});
  }

  public static String format(String text, Object first, Object second)
  {
    return format(text, new Object[] {first, second});
  }

  public static String format(String text, Object first, Object second, Object third)
  {
    return format(text, new Object[] {first, second, third});
  }

  public static String format(String text, Object[] values)
  {
    StringBuffer out = new StringBuffer();

    for(int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);

      // A '$' that is the last character fails this test and is copied as it is.
      if(c == '$' && i < text.length() - 1)
      {
        i++; c = text.charAt(i);
        if(c == '$')
        {
          // No substitution
          out.append('$');
        }
        else if(c >= '1' && c <= '9')
        {
          // Parameter substitution
          Object v = values[c - '1'];
          // "$n" for n from 1 to 9 takes values[n-1], so the array must hold at least n entries.
          // For example, "Accounts ($1)" with one value becomes "Accounts (" plus that value's
          // toString() plus ")".
          out.append(v.toString());
        }
        else
        {
          // Any other character keeps both the '$' and itself, so "$x" stays "$x".
          out.append('$'); out.append(c);
        }
      }
      else
      {
        out.append(c);
      }
    }

    return out.toString();
  }
}

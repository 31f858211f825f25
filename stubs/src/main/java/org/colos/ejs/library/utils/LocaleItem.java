package org.colos.ejs.library.utils;

import java.util.Locale;

/**
 * Stand-in for the library's locale item, written from its callers: "default", or the language or
 * language_COUNTRY name of one of the JVM's available locales.
 */
public class LocaleItem {
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** The item of that name, or null where no locale has it */
  public static LocaleItem getLocaleItem(String name) {
    if ("default".equals(name)) return new LocaleItem(name);
    for (Locale locale : Locale.getAvailableLocales())
      if (!locale.toString().isEmpty() && locale.toString().equals(name)) return new LocaleItem(name);
    return null;
  }

  public boolean isDefaultItem() { return name.equals("default"); }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name); }

  @Override
  public int hashCode() { return name.hashCode(); }
}

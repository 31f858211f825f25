package org.colos.ejs.library.utils;

/**
 * Stand-in for the library's description page entry, written from its callers. This stand-in shows
 * no description pages, so it keeps only the locale that finds the entry.
 */
public class HtmlPageInfo {
  private final LocaleItem localeItem;

  public HtmlPageInfo(LocaleItem localeItem, String page, String title) { this.localeItem = localeItem; }

  public LocaleItem getLocaleItem() { return localeItem; }
}

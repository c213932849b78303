// Replaces LocaleItem of the simulation runtime (org.colos.ejs.library): a locale the simulation
// can be shown in, or the default one.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  /** The keyword of the default locale item. */
  public static final String DEFAULT = "_default_";

  /** Null for the default item. */
  private final Locale locale;

  private LocaleItem(Locale locale) {
    this.locale = locale;
  }

  /** The item of a language tag Java knows, or of the default keyword; null for anything else. */
  public static LocaleItem getLocaleItem(String name) {
    if (name == null) return null;
    if (DEFAULT.equals(name)) return new LocaleItem(null);
    Locale locale = Locale.forLanguageTag(name.replace('_', '-'));
    if (!Arrays.asList(Locale.getAvailableLocales()).contains(locale)) return null;
    return new LocaleItem(locale);
  }

  public boolean isDefaultItem() {
    return locale == null;
  }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && java.util.Objects.equals(locale, ((LocaleItem) other).locale);
  }

  public int hashCode() {
    return java.util.Objects.hashCode(locale);
  }
}

// Replaces Model of the simulation runtime (org.colos.ejs.library): the base of a simulation's
// model, with the methods of the model that the runtime calls.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  public Simulation getSimulation() {
    return _getSimulation();
  }

  /** Puts the model back as at start (the reset button). */
  public void _reset() {
    getSimulation().reset();
  }

  /** The page of information of an element for a locale; the base model has none. */
  public HtmlPageInfo _getHtmlPageInfo(String element, LocaleItem locale) {
    return null;
  }

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();
}

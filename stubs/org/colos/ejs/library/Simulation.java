// Replaces Simulation of the simulation runtime (org.colos.ejs.library): ties a model to its view,
// resets it, and updates the view after each action of the model.
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  protected Model model;
  protected View view;
  public VideoUtil videoUtil;
  public MoodleConnection moodle;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(LocaleItem.DEFAULT);
  private boolean playing = false;

  // This model has no step loop: nothing plays it. These keep their value or do nothing more.
  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void setFPS(int fps) { }
  public void setStepsPerDisplay(int steps) { }
  public void setAutoplay(boolean autoplay) { }
  public void recreateDescriptionPanel() { }
  public void processArguments(String[] args) { }

  public boolean isPlaying() { return playing; }
  public boolean isPaused() { return !playing; }

  public void setEnded() {
    playing = false;
  }

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
    initMoodle();
  }

  /** The applet of the model, or null; a subclass may connect to Moodle through it. */
  public LauncherApplet initMoodle() {
    return model._getApplet();
  }

  public void reset() {
    model._resetModel();
    view.reset();
    model._initializeModel();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  public void setLocaleItem(LocaleItem item, boolean updateMenus) {
    localeItem = item;
    setViewLocale();
  }

  /** Sets the texts of the view for the current locale; subclasses set theirs, then call this. */
  protected void setViewLocale() { }
}

// Replaces ResourceLoader of the physics display library (org.opensourcephysics.tools): finds
// resources on the class path and in the added search folders.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The resource of that path on the class path, else in a search folder, else null. */
  public static URL getResource(String path) {
    URL url = ResourceLoader.class.getResource(path);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      File file = new File(searchPaths.get(i), path);
      try {
        if (file.isFile()) url = file.toURI().toURL();
      } catch (MalformedURLException exc) { }
    }
    return url;
  }
}

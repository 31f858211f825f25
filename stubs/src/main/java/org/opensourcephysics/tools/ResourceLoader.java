package org.opensourcephysics.tools;

import java.awt.MediaTracker;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ImageIcon;

/**
 * Stand-in for the library's resource loader, written from its callers: it finds a picture by its
 * name alone, then under each search path in turn, on the class path or at a URL.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();
  private static final Map<String, ImageIcon> icons = new ConcurrentHashMap<String, ImageIcon>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** An applet's path lies on its class path, where every search path is looked for too */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The picture, or null where none is found; a picture found once is kept */
  public static ImageIcon getImageIcon(String name) {
    return name == null ? null : icons.computeIfAbsent(name, ResourceLoader::findImageIcon);
  }

  private static ImageIcon findImageIcon(String name) {
    List<String> places = new ArrayList<String>();
    places.add(name);
    for (String path : searchPaths) places.add(path.endsWith("/") ? path + name : path + "/" + name);
    for (String place : places) {
      try {
        String normalized = URI.create(place).normalize().toString();
        URL url = ResourceLoader.class.getResource(normalized.startsWith("/") ? normalized : "/" + normalized);
        ImageIcon icon = new ImageIcon(url != null ? url : new URL(normalized));
        if (icon.getImageLoadStatus() == MediaTracker.COMPLETE) return icon;
      } catch (Exception exc) { } // not at this place: the next one is tried
    }
    return null;
  }
}

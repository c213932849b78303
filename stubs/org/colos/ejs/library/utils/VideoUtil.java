// Plain stand-in for VideoUtil of the simulation runtime (org.colos.ejs.library): the video
// recorder of a simulation; this one records nothing.
package org.colos.ejs.library.utils;

public class VideoUtil {
}

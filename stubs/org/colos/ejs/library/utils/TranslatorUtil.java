// Plain stand-in for TranslatorUtil of the simulation runtime (org.colos.ejs.library): the
// translator of a model's texts; this model's texts are set by its simulation.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}

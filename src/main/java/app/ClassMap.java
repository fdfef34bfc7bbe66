/*
 * Empty concrete subclass of BaseClassMap, named in the startup log.
 */
package app;

import com.drasator.core.BaseClassMap;

public class ClassMap extends BaseClassMap {
}

/*
 * Empty abstract type; BaseApplication asks subclasses for a subclass of it.
 */
package com.drasator.core;

public abstract class BaseClassMap {
}

/*
 * Declares a localization type that has no fields or methods.
 */
package com.melridex.common.components;

public class Localization {
}

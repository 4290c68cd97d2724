/*
 * Declares an empty public class with no fields or methods.
 */
package com.norlero.jpgpng.converter;

public class DataBindingTriggerClass {
}

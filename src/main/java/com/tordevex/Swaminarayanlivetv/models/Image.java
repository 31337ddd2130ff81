/*
 * Declares an empty model type with no fields or methods.
 */
package com.tordevex.Swaminarayanlivetv.models;

public class Image {
}

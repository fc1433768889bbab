/*
 * Declares the class bb_gamescreen, which has no fields or methods.
 */
package com.telvaza.titanattacks.humble;

class bb_gamescreen {
}

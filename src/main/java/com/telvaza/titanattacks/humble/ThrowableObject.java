package com.telvaza.titanattacks.humble;

/**
 * Monkey's Throwable base.
 */
class ThrowableObject extends RuntimeException{
}

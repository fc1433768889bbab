/*
 * Declares the class bb_asyncimageloader, with no members at all.
 */
package com.telvaza.titanattacks.humble;

class bb_asyncimageloader {
}
